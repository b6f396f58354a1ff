/*
 * A panel with a read-only small-font text field and a downward arrow button. The first press
 * builds a JWinSubject 180 by 200 with the current subject, and each press shows it just below the
 * field. getValue returns the stored subject until that window exists, then the window's
 * selection. A left click on a tree path copies getValue's text into the field and hides the
 * window; a meta-down click only hides it, as does hiding the panel.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.ebs.FinacSubject;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.tree.TreePath;

public class TextButton extends JPanel {
    JWinSubject win1;
    BorderLayout borderLayout1 = new BorderLayout();
    BasicArrowButton button = new BasicArrowButton(SwingConstants.SOUTH);
    JTextField textField = new JTextField();
    FinacSubject data;
    public TextButton() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        new TextButton();
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        textField.setEditable(false);
        textField.setText("");
        Font font = new Font("dialog",Font.PLAIN ,10);
        textField.setFont(font);
        button.addActionListener(new TextButton_button_actionAdapter(this));
        this.add(button, BorderLayout.EAST);
        this.add(textField, BorderLayout.CENTER);



    }

    public BasicArrowButton getButton() {
        return button;
    }

    public JTextField getTextField(){
        return textField;
    }
    /**
     * Before the first button press this is the last subject passed to setValue, or null if none
     * was set.
     */
    public Object getValue(){
        if ( win1 == null)
            return data;
       return win1.getSelectSubject();
    }
    /**
     * A null argument is ignored, so the field keeps its earlier text and value.
     */
    public void setValue(FinacSubject data){
        if ( data != null){
            this.data = data;
            textField.setText(data.toString());
            if ( win1 != null)
            win1.setSelectSubject(data);
        }
    }
    /**
     * The window and its tree listener are built once; later presses only move and reshow it, so
     * the listener is never added twice.
     */
    void button_actionPerformed(ActionEvent e) {
        if ( win1 == null) {
            win1 = new JWinSubject(button);
            win1.setSize(180,200);
            win1.jTreeSubject.addMouseListener(new TextButton_win1_mouseAdapter(this));
            win1.setSelectSubject(data);
        }
        // getLocationOnScreen needs the field to be showing; the window goes 15 pixels below the
        // field's top-left corner.
        Point p = textField.getLocationOnScreen();
        win1.setLocation(p.x,p.y+15);
        win1.show();
    }
    public void setVisible(boolean visible  ){
        super.setVisible(visible);
        if ( win1 != null)
            win1.hide();
    }

    void win1_mouseClicked(MouseEvent e) {
        if ( !e.isMetaDown()){
            JTree tree = win1.jTreeSubject;
            TreePath clickPath = tree.getPathForLocation(e.getX(),e.getY());
            if ( clickPath != null){
                textField.setText(getValue().toString());
                win1.hide();
            }
        }else{
            win1.hide();
        }
    }
}
