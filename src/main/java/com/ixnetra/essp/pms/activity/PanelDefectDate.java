/*
 * Builds a date field from a text box with a fixed-size "..." button to its right. Pressing the
 * button opens a DateChooser and writes the chosen day into the text box as yyyy-MM-dd. The
 * AbstractCellEditor given to the constructor is only stored, and listeners added through
 * addActionListener run on the same button as the chooser listener.
 */
package com.ixnetra.essp.pms.activity;

import com.borland.jbcl.layout.BoxLayout2;
import com.ixnetra.component.calendar.DateChooser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PanelDefectDate extends JPanel {
	
  JPanel jPanel1 = new JPanel();
  protected JButton EditButton = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  BoxLayout2 boxLayout21 = new BoxLayout2();
  JPanel jPanel2 = new JPanel();
  JTextField textEditor = new JTextField();
  JLabel jLabel1 = new JLabel();
  BorderLayout borderLayout2 = new BorderLayout();
  protected AbstractCellEditor dateEditor;
  DateChooser dateChooser=new DateChooser();
   /**
    * Controls only whether the text box can be typed into; the button stays usable.
    */
   public  void setEditable(boolean value) {
    textEditor.setEditable(value);
  }

  /**
   * Enables or disables only the button, so the text box keeps its own state.
   */
  public void setEnabled(boolean value) {
   EditButton.setEnabled(value);
  }
  
  public PanelDefectDate(AbstractCellEditor dateEditor) {
	  	this.dateEditor = dateEditor;
	    try  {
	      jbInit();
	    }
	    catch (Exception ex) {
	      ex.printStackTrace();
	    }
	  }
  
  public String getDate(){
	  String date="";
	  return date;
  }
  public void setDate(){
	  
  }
  
  private void jbInit() throws Exception {
    // All three sizes are set to 30 by 25 so the X-axis box layout keeps the button at that size
    // instead of stretching it.
    EditButton.setMaximumSize(new Dimension(30, 25));
    EditButton.setMinimumSize(new Dimension(30, 25));
    EditButton.setPreferredSize(new Dimension(30, 25));
    EditButton.setHorizontalTextPosition(SwingConstants.CENTER);
    EditButton.setText("...");
    
    this.setLayout(borderLayout1);
    jPanel1.setLayout(boxLayout21);
    boxLayout21.setAxis(BoxLayout.X_AXIS);
    // A one-space label sits between the text box and the button as a small gap.
    jLabel1.setText(" ");
    jPanel2.setLayout(borderLayout2);
    this.add(jPanel1, BorderLayout.EAST);
    jPanel1.add(EditButton, null);
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jLabel1, BorderLayout.EAST);
    jPanel2.add(textEditor, BorderLayout.CENTER);

   
    EditButton.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e) 
		{	
			// The chooser is placed at the button's x plus its width, so a button at x 120 that is
			// 30 wide gives x 150, level with the button's y.
			dateChooser.showChooser(EditButton,EditButton.getX()+EditButton.getWidth(),EditButton.getY());
			Date selectedDate=dateChooser.getDate();
			// A null date, returned when nothing was picked, leaves the text box as it was.
			if(selectedDate!=null)
			{

				String DateValue=new SimpleDateFormat("yyyy-MM-dd").format(selectedDate);
				if(DateValue!=null) textEditor.setText(DateValue);
			}
		}
	}
    );
  }

  public void setButtonSize(Dimension dim) {
    EditButton.setPreferredSize(dim);
    EditButton.setMaximumSize(dim);
    EditButton.setMinimumSize(dim);
  }
  public Dimension getButtonSize() {
    return EditButton.getPreferredSize();
  }
  public void addActionListener(ActionListener l) {
    EditButton.addActionListener(l);
  }


}
