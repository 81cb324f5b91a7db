/*
 * Presents URL download jobs in a striped table backed by its own JobTableModel; add, remove and
 * clear calls pass straight to that model. init installs the model, sizes the header and columns,
 * and adds the double-click handler. getSelectedJob converts the selected view row to a model row
 * before looking up the job, so the lookup stays correct when rows are sorted or filtered.
 */
package com.ralvilia.app.ui.urllist;

import com.ralvilia.app.ui.domponents.table.StripedTable;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Dimension;
import java.util.List;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Shows a List of UrlDownloadJobs ...
 *
 */
public class UrlDownloadTable extends StripedTable {

    private JobTableModel model;

    public UrlDownloadTable() {
        init();
    }

    @Override
    protected final void init() {
        model = new JobTableModel();
        setModel(model);


        getTableHeader().setPreferredSize(new Dimension(100, 30));
        configureColumns();

        addMouseListener(new DoubleClickListener(this));
    }

    public List getJobs() {
        return model.getJobs();
    }

    public UrlDownloadJob getSelectedJob() {
        int row = getSelectedRow();

        // With no selection, this clears the selection state and returns null, which the selection
        // and double-click listeners pass on unchanged.
        if (row == -1) {
            clearSelection();
            return null;
        }

        int modelRow = convertRowIndexToModel(row);
        return model.getJobAt(modelRow);
    }

    private void configureColumns() {
        // Entries line up, in declaration order, with the constants left after COLUMN_ID is
        // skipped: 2.0 for COLUMN_INDEX, 44.0 for COLUMN_URL, and 9.0 for each of the rest.
        float[] columnWidthPercentage = {2.0f, 44.0f, 9.0f, 9.0f, 9.0f, 9.0f,
                9.0f, 9.0f, 9.0f};

        TableColumnModel columnModel = getColumnModel();

        int colIx = -1;
        for (UrlTableColumn col : UrlTableColumn.values()) {

            if (col.equals(UrlTableColumn.COLUMN_ID)) {
                continue;
            }
            colIx++;

            TableColumn column = columnModel.getColumn(col.getIndex());
            // Only whether the enum size is zero matters here. Zero hides the column by pinning
            // all its widths to 0, as for COLUMN_RESULTS. Otherwise the array value times 100 is
            // used, giving 4400 for URL and 200 for the index column.
            if (col.getPreferredSize() == 0) {
                column.setMinWidth(0);
                column.setMaxWidth(0);
                column.setPreferredWidth(0);
            } else {
                int width = Math.round(columnWidthPercentage[colIx] * 100);
                column.setPreferredWidth(width);
            }
        }
    }

    public void addJob(UrlDownloadJob urlDownloadJob) {
        model.addJob(urlDownloadJob);
    }

    public void clearJobs() {
        model.clearJobs();
    }

    public void removeJob(UrlDownloadJob urlDownloadJob) {
        model.removeJob(urlDownloadJob);
    }

    public void removeAllJobs() {
        model.removeAllJobs();
    }

    /**
     * Clears the rows before stopping the model.
     */
    public void shutdown() {
        clearJobs();

        model.stop();
    }

    @Override
    public final void setModel(TableModel m) {
        // A null model is ignored, leaving the current one installed.
        if (m == null) {
            return;
        }

        super.setModel(m);
    }

}
