/*
 * Shows the selected download job as two side-by-side tables: a details table (URL, parent URL,
 * depth, saved file, and HTTP status, content type, encoding and size when metadata exists) and a
 * table of HTTP reply headers. The panel starts hidden. The first update with a non-null job shows
 * it, and a null job hides it again. Each update refills the reply table first and then the
 * request table from the same job.
 */
package com.ralvilia.app.ui.main.tabs.urllist.details;

import com.ralvilia.app.util.BrowserUtils;
import com.ralvilia.app.ui.domponents.table.MapTable;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.GridLayout;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

public class HttpDetailsPanel extends JPanel {

	/**
	 * Tracks visibility so that update calls setVisible(true) only when the panel goes from hidden
	 * to shown.
	 */
	private boolean shown = false;
	
	private MapTable requestTable;
    private JScrollPane replyScroll;
    private JScrollPane requestScroll;
    private JPanel replyPanel;
    private MapTable replyTable;
    private JPanel requestPanel;

	public HttpDetailsPanel() {

		init();
	}

	private void init() {

		initComponents();
		
		// The tables are created in initComponents, so configure must run after it; called
		// earlier, these fields would still be null.
		requestTable.configure();
		replyTable.configure();
		
		setVisible(shown);
	}
	
	public void update(UrlDownloadJob job) {
		
		// A null job only hides the panel; both tables keep the previous job's rows.
		if(job == null) {
			
			shown = false;
			setVisible(shown);
			return;
		}
		
		updateReplyTable(job);
		updateRequestTable(job);
		
		if(!shown) {
			
			shown = true;
			setVisible(shown);
		}
	}

	private void updateRequestTable(UrlDownloadJob job) {
		
		Map detailMap = buildDetailsMap(job);
		requestTable.setMap(detailMap);
	}

	private void updateReplyTable(UrlDownloadJob job) {
		
		// The cast assumes the job's metadata is an HttpMetadata or null; any other metadata type
		// throws ClassCastException here.
		HttpMetadata metadata = (HttpMetadata) job.getMetadata();
		Map replyHeaderMap;
		if(metadata != null) {

			replyHeaderMap = metadata.getReplyHeaders();
		} else {
			// Without metadata the table gets an empty map instead of null.
			replyHeaderMap = new HashMap();	
		}

		replyTable.setMap(replyHeaderMap);
	}

	private Map buildDetailsMap(UrlDownloadJob job) {

		// LinkedHashMap keeps insertion order, so iteration yields URL, Parent URL, Depth, Saved
		// File On Disk and then the four metadata keys.
		Map detailsMap = new LinkedHashMap();
		
		// Every value is a one-element String array.
		detailsMap.put("URL", new String[] { job.getUrl().toString() } );
		
		if(job.getParent() != null) {
			// The parent is cast to UrlDownloadJob, so a parent of another job type throws
			// ClassCastException.
			detailsMap.put("Parent URL", new String[] { ((UrlDownloadJob) job.getParent() ).getUrl().toString() } );
		}
		
		detailsMap.put("Depth", new String[] { String.valueOf(job.getDepth()) } );
		detailsMap.put("Saved File On Disk", new String[] { job.getFileLocation() } );
		
		HttpMetadata metadata = (HttpMetadata) job.getMetadata();
		if(metadata != null) {

			detailsMap.put("Reply Status", new String[] { metadata.getStatus() } );
			detailsMap.put("Content Type", new String[] { metadata.getContentType() } );
			detailsMap.put("Encoding", new String[] { metadata.getEncoding() } );
			// The raw content length is turned into display text by BrowserUtils.formatSize.
			detailsMap.put("Size", new String[] { BrowserUtils.formatSize( metadata.getContentLength() ) } );
		}
		
		return detailsMap;
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        requestPanel = new JPanel();
        requestScroll = new JScrollPane();
        requestTable = new MapTable();
        replyPanel = new JPanel();
        replyScroll = new JScrollPane();
        replyTable = new MapTable();

        // One row with any number of columns, so the request and reply panels split the width
        // equally.
        setLayout(new GridLayout(1, 0));

        requestPanel.setBorder(BorderFactory.createTitledBorder("HTTP Details"));
        requestPanel.setLayout(new BoxLayout(requestPanel, BoxLayout.LINE_AXIS));

        requestTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        requestScroll.setViewportView(requestTable);

        requestPanel.add(requestScroll);

        add(requestPanel);

        replyPanel.setBorder(BorderFactory.createTitledBorder("HTTP Reply Headers"));
        replyPanel.setLayout(new BoxLayout(replyPanel, BoxLayout.LINE_AXIS));

        replyTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        replyScroll.setViewportView(replyTable);

        replyPanel.add(replyScroll);

        add(replyPanel);
    }
// </editor-fold>                        
}
