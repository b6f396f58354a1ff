/*
 * Shows a borderless window, attached to an owner, holding one text label inside a raised etched
 * frame, used for short status messages. The public constructor finds the window that encloses the
 * given component, passes it to JWindow as the owner, and then builds the layout. setMessage
 * replaces the label text at any time after construction.
 */
package com.ixnetra.essp.bill.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class JWinMessage extends JWindow
{
	BorderLayout borderLayout1 = new BorderLayout();
	
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JLabel jLabelMessage = new JLabel();
	JPanel jPanel2 = new JPanel();
	
	protected JWinMessage()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public JWinMessage(JComponent ownerComp)
	{
		// The owner must be found before the superclass constructor runs, so the lookup is a
		// static call. If the component is not yet inside a window, the lookup returns null.
		super(JWinMessage.getCompWinOwner(ownerComp));
	
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//Main method
	public static void main(String[] args)
	{
		JWinMessage JWinMessage1 = new JWinMessage();
		JWinMessage1.setSize(640, 480);
		JWinMessage1.show();
	}
	
	//Component initialization
    Border border1;
	private void jbInit() throws Exception
	{
        border1 = new EtchedBorder(EtchedBorder.RAISED,SystemColor.activeCaption,new Color(165, 163, 151));
		this.getContentPane().setLayout(borderLayout1);
		jPanel3.setLayout(borderLayout2);
		jLabelMessage.setText("Message");
		// This empty west panel acts as a 30-pixel left margin, so the label text does not touch
		// the border.
		jPanel2.setPreferredSize(new Dimension(30, 10));
		jPanel3.setBorder(border1);
		this.getContentPane().add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jPanel1, BorderLayout.SOUTH);
		jPanel3.add(jLabelMessage, BorderLayout.CENTER);
		jPanel3.add(jPanel2, BorderLayout.WEST);
	}
    
    public void setMessage(String msg)
    {
    	jLabelMessage.setText(msg);
    }
    
	/**
	 * Starts at the parent, never the component itself, and climbs until it meets a Window. At the
	 * top of a hierarchy with no window the loop ends with parent set to null, and casting null
	 * returns null.
	 */
	static Window getCompWinOwner(Component aComp)
	{
		Container parent = aComp.getParent();
		while (!(parent instanceof Window))
		{
			if (parent == null)
				break;
			parent = parent.getParent();
		}
		return (Window) parent;
	}
	/**
	 * Performs the same upward walk as getCompWinOwner but stops only at a Frame, so a dialog or
	 * plain window on the way is passed over.
	 */
	static Frame getCompFrameOwner(Component aComp)
	{
		Container parent = aComp.getParent();
		while (!(parent instanceof Frame))
		{
			if (parent == null)
				break;
			parent = parent.getParent();
		}
		return (Frame) parent;
	}

}
