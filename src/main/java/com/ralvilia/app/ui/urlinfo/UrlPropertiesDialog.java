/*
 * Modal dialog that shows a properties table above a headers table, each a HeaderStyledTable in
 * its own scroll pane, with OK and Help buttons below. The constructor builds the widgets in
 * initComponents and only then fills the scroll panes, which do not exist before that call.
 * OkButtonListener closes the dialog through closeDialog. The dialog listens to its own component
 * events and holds the height at 427 pixels while the width stays free.
 */
package com.ralvilia.app.ui.urlinfo;

import com.alee.extended.painter.BorderPainter;
import com.alee.laf.label.WebLabel;
import com.alee.managers.style.skin.web.WebLabelPainter;
import com.ralvilia.app.resources.ColorKey;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.ui.common.help.HelpLinker;
import com.ralvilia.app.ui.common.help.HelpTopic;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

public class UrlPropertiesDialog extends JDialog implements ComponentListener
{

    private JPanel buttonPanel;
    private JScrollPane headersScroll;
    private JButton okButton;
    private JScrollPane propertiesScroll;
    private JButton helpButton;

    public UrlPropertiesDialog(Frame parent, boolean modal, Map properties, Map headers)
    {
        super(parent, modal);
        // Registered before initComponents packs the dialog, so the size set by pack also passes
        // through componentResized.
        addComponentListener(this);
        initComponents();
        PropertiesTableModel propertiesTableModel =
                new PropertiesTableModel(properties);
        propertiesScroll.setViewportView(new HeaderStyledTable(propertiesTableModel));
        
        HeadersTableModel headersTableModel = new HeadersTableModel(headers);
        JTable headersJTable = new HeaderStyledTable(headersTableModel);
        // For an empty header map the table is given a grid-bag layout and a label with a rounded
        // 2-pixel green border; default constraints centre the label inside the table.
        if (headers == null || headers.isEmpty()) {
            WebLabel label = new WebLabel("No Data Retrieved.");
            BorderPainter borderPainter = new BorderPainter();
            borderPainter.setRound(12);
            borderPainter.setWidth(2);
            borderPainter.setColor(IconLoader.getColor(ColorKey.DARCY_OFFICIAL_GREEN));
            WebLabelPainter wlp = new WebLabelPainter(borderPainter);
            
            label.setPainter(wlp).setMargin(10);
            label.setSize(label.getPreferredSize());
            headersJTable.setLayout(new GridBagLayout());
            headersJTable.add(label,new GridBagConstraints());
        }
        // Filling the viewport height stretches the table to the scroll pane's full height even
        // when it has no rows, so the centred label sits in the middle of the visible area.
        headersJTable.setFillsViewportHeight(true);
        headersScroll.setViewportView(headersJTable);
        repaint();
        setMaximumSize(new Dimension(100000, 457));
        // The Help button gets no listener in initComponents; this call is where it is tied to a
        // help topic.
        HelpLinker.link(helpButton, HelpTopic.JOB_PACKAGE_URL_INFO);
    }

    private void initComponents()
    {

        propertiesScroll = new JScrollPane();
        headersScroll = new JScrollPane();
        buttonPanel = new JPanel();
        okButton = new JButton();
        helpButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("URL Properties");
        setIconImage(IconLoader.getImage(ImageKey.APP_ICON));
        setMinimumSize(new java.awt.Dimension(0, 460));
        // Overrides the modal flag passed to the constructor, so the dialog is always modal.
        setModal(true);

        buttonPanel.setPreferredSize(new java.awt.Dimension(219, 33));
        buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        okButton.setText("OK");
        okButton.setMaximumSize(new java.awt.Dimension(65, 23));
        okButton.setMinimumSize(new java.awt.Dimension(65, 23));
        okButton.setPreferredSize(new java.awt.Dimension(65, 23));
        okButton.addActionListener(new OkButtonListener(this));
        buttonPanel.add(okButton);

        helpButton.setText("Help");
        helpButton.setMaximumSize(new java.awt.Dimension(65, 23));
        helpButton.setMinimumSize(new java.awt.Dimension(65, 23));
        helpButton.setPreferredSize(new java.awt.Dimension(65, 23));
        buttonPanel.add(helpButton);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the two scroll panes share one column with a 10-pixel right gap, and a
        // stretchable gap pushes the 146-pixel button panel to the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(headersScroll)
                .addComponent(propertiesScroll))
                .addGap(10, 10, 10))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 476, Short.MAX_VALUE)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)));
        // Vertically the panes keep fixed heights of 171 and 186 pixels, followed by the button
        // panel with 10-pixel gaps above and below.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(propertiesScroll, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(headersScroll, GroupLayout.PREFERRED_SIZE, 186, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)));
        pack();
    }

    final void closeDialog(ActionEvent ignore)
    {
        dispose();
    }

    @Override
    public void componentResized(ComponentEvent ev) {
        // Handles only resizes of the dialog itself, keeping the width and resetting the height to
        // 427; e.g. a drag to 600 by 500 becomes 600 by 427. Once the height is 427, setSize
        // changes nothing, so no further resize event follows.
        if (ev.getSource() == this) {
            Dimension size = (Dimension) this.getSize().clone();
            if (size.height != 427) {
                size.height = 427;
            }
            this.setSize(size);
        }
    }

    @Override
    public void componentMoved(ComponentEvent ev) {
    }

    @Override
    public void componentHidden(ComponentEvent ev) {
    }

    @Override
    public void componentShown(ComponentEvent ev) {
        // Calls show() again once the dialog is shown; on a window that is already visible, this
        // brings it to the front.
        show();
    }
}
