/*
 * Shows a PwpItem's five score values and its comment as editable text fields, and copies them
 * back on demand. setValue loads an item into the fields and may lock them. writeDate writes the
 * current field text back into whichever item the panel holds. If setValue has not been called,
 * writeDate fills the panel's own blank PwpItem, which no caller sees. Vertically, the delivery,
 * cost, defect and time rows stack inside panelChange, followed by the performance row, the
 * comment label and the scrolled comment area.
 */
package com.ixnetra.essp.psp.view;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.essp.pwp.databean.PwpItem;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class OrganizationalOpinionPanel extends JPanel {

    /**
     * Starts as a new blank item, so writeDate works before setValue but updates nothing outside
     * this panel.
     */
    PwpItem pwpItem = new PwpItem();

    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

    JPanel panelDelivery = new JPanel();

    JLabel lblTime = new JLabel();

    JTextField txtTime = new JTextField();

    JLabel lblPerformance = new JLabel();

    JTextField txtDefect = new JTextField();

    JLabel lblCost = new JLabel();

    JTextField txtCost = new JTextField();

    FlowLayout flowLayout3 = new FlowLayout();

    JLabel lblDefect = new JLabel();

    JTextField txtPerformance = new JTextField();

    JPanel panelComment = new JPanel();

    JLabel lblComment = new JLabel();

    FlowLayout flowLayout1 = new FlowLayout();

    JPanel panelCommentContent = new JPanel();

    JScrollPane jScrollPane1 = new JScrollPane();

    JTextArea txtComment = new JTextArea();

    FlowLayout flowLayout2 = new FlowLayout();

    JPanel panelChange = new JPanel();

    JPanel panelTime = new JPanel();

    JPanel panelDefect = new JPanel();

    JPanel panelPerformance = new JPanel();

    JPanel panelCost = new JPanel();

    FlowLayout flowLayout5 = new FlowLayout();

    FlowLayout flowLayout6 = new FlowLayout();

    FlowLayout flowLayout7 = new FlowLayout();

    FlowLayout flowLayout8 = new FlowLayout();

    JLabel lblDelivery = new JLabel();

    JTextField txtDelivery = new JTextField();

    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();

    public OrganizationalOpinionPanel() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        setDebugGraphicsOptions(0);
        setPreferredSize(new Dimension(615, 78));
        setLayout(verticalFlowLayout1);

        lblTime.setPreferredSize(new Dimension(80, 16));
        lblTime.setText("Time");
        txtTime.setPreferredSize(new Dimension(60, 22));
        // These starting numbers show only until setValue replaces them with the item's scores.
        txtTime.setText("90");
        lblPerformance.setPreferredSize(new Dimension(80, 16));
        lblPerformance.setText("Performance");
        txtDefect.setPreferredSize(new Dimension(60, 22));
        txtDefect.setText("70");
        lblCost.setPreferredSize(new Dimension(80, 16));
        lblCost.setText("Cost");
        txtCost.setPreferredSize(new Dimension(60, 22));
        txtCost.setText("90");
        panelDelivery.setLayout(flowLayout3);
        flowLayout3.setAlignment(FlowLayout.LEFT);
        flowLayout3.setHgap(5);
        flowLayout3.setVgap(0);
        // Items are stacked from the top with no gaps, so the rows sit tightly one under another.
        verticalFlowLayout1.setAlignment(VerticalFlowLayout.TOP);
        verticalFlowLayout1.setHgap(0);
        verticalFlowLayout1.setVgap(0);
        lblDefect.setPreferredSize(new Dimension(80, 16));
        lblDefect.setText("Defects");
        txtPerformance.setPreferredSize(new Dimension(60, 22));
        txtPerformance.setText("90");
        lblComment.setPreferredSize(new Dimension(95, 16));
        lblComment.setText("Comment");
        panelComment.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setVgap(0);
        txtComment.setPreferredSize(new Dimension(140, 30));
        txtComment.setText("");
        jScrollPane1.setPreferredSize(new Dimension(145, 140));
        panelCommentContent.setLayout(flowLayout2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        flowLayout2.setVgap(0);
        panelChange.setLayout(verticalFlowLayout2);
        panelTime.setLayout(flowLayout5);
        flowLayout5.setAlignment(FlowLayout.LEFT);
        flowLayout5.setVgap(0);
        panelCost.setLayout(flowLayout6);
        flowLayout6.setAlignment(FlowLayout.LEFT);
        flowLayout6.setVgap(0);
        panelDefect.setLayout(flowLayout7);
        flowLayout7.setAlignment(FlowLayout.LEFT);
        flowLayout7.setVgap(0);
        panelPerformance.setLayout(flowLayout8);
        flowLayout8.setAlignment(FlowLayout.LEFT);
        lblDelivery.setPreferredSize(new Dimension(80, 16));
        lblDelivery.setText("Delivery");
        txtDelivery.setPreferredSize(new Dimension(60, 22));
        txtDelivery.setText("90");
        verticalFlowLayout2.setHgap(0);
        verticalFlowLayout2.setVgap(0);
        panelDelivery.add(lblDelivery, null);
        panelDelivery.add(txtDelivery, null);
        panelComment.add(lblComment, null);
        panelTime.add(lblTime, null);
        panelTime.add(txtTime, null);
        panelDefect.add(lblDefect, null);
        panelDefect.add(txtDefect, null);
        panelPerformance.add(lblPerformance, null);
        panelPerformance.add(txtPerformance, null);
        panelCost.add(lblCost, null);
        panelCost.add(txtCost, null);
        panelChange.add(panelDelivery, null);
        panelChange.add(panelCost, null);
        panelChange.add(panelDefect, null);
        panelChange.add(panelTime, null);
        // Under VerticalFlowLayout, the order of these adds is the top-to-bottom order of the
        // rows.
        this.add(panelChange, null);
        this.add(panelPerformance, null);
        this.add(panelComment, null);
        this.add(panelCommentContent, null);
        panelCommentContent.add(jScrollPane1, null);
        // Adding to the viewport makes the text area the scroll pane's view.
        jScrollPane1.getViewport().add(txtComment, null);
    }

    public void setValue(PwpItem item) {
        this.pwpItem = item;

        txtComment.setText(item.getPwpComment());
        txtCost.setText(item.getCostScore());
        txtDefect.setText(item.getDefectScore());
        txtDelivery.setText(item.getDeliveryScore());
        txtPerformance.setText(item.getPerformanceScore());
        txtTime.setText(item.getTimeScore());
        String userID = HandleServlet.getServerURL();
        // A false result makes every field read-only; a true result leaves editability unchanged,
        // so a panel locked by an earlier call stays locked.
        boolean permission = PWPPanel.getPermission(userID);
        if (!permission) {
            setEditable();
        }
    }

    public void writeDate() {
        // All six values are stored as the raw field text with no validation, so the scores stay
        // strings.
        pwpItem.setPwpComment(txtComment.getText());
        pwpItem.setCostScore(txtCost.getText());
        pwpItem.setDefectScore(txtDefect.getText());
        pwpItem.setDeliveryScore(txtDelivery.getText());
        pwpItem.setPerformanceScore(txtPerformance.getText());
        pwpItem.setTimeScore(txtTime.getText());

    }

    /**
     * Makes all six fields read-only; nothing in this class makes them editable again.
     */
    public void setEditable() {
        txtComment.setEditable(false);
        txtCost.setEditable(false);
        txtDefect.setEditable(false);
        txtDelivery.setEditable(false);
        txtPerformance.setEditable(false);
        txtTime.setEditable(false);
    }
}
