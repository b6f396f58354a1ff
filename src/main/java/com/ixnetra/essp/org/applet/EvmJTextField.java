/*
 * Extends JTextField so that setting the text or gaining focus selects all of it, Escape restores
 * the text recorded at the last setText or focus gain, and Enter moves focus to the next
 * component. A right click opens a Copy/Cut/Paste popup whose items are enabled according to the
 * current selection. One static slot, shared by all instances, remembers the last field to gain
 * focus, so focusing that same field again does not reselect its text. Every focus listener added
 * to the field goes through a wrapper that drops temporary and nested focus events.
 */
package com.ixnetra.essp.org.applet;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

public class EvmJTextField extends JTextField
{
  /**
   * Holds the last field that gained focus; it is compared by identity only and updated only when
   * a different field gains focus.
   */
  static JTextComponent singleTextComp = null;
  protected JPopupMenu jPopupMenu1 = new JPopupMenu();
  /**
   * Restore point for Escape; refreshed by setText and by every permanent focus gain.
   */
  protected String oldText;
  JMenuItem jMenuItemCut = new JMenuItem();
  JMenuItem jMenuItemPaste = new JMenuItem();
  JMenuItem jMenuItemCopy = new JMenuItem();

  public static synchronized JTextComponent getSingleInstance()
  {
    return singleTextComp;
  }

  public static synchronized void setSingleInstance(JTextComponent aTextComp)
  {
    singleTextComp = aTextComp;
  }
  
  public EvmJTextField()
  {
    // null resolves to the String constructor, since an int parameter cannot take null.
    this(null);
  }
  
  public EvmJTextField(int columns)
  {
    super(columns);
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public EvmJTextField(String text)
  {
    super(text);
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public void setText(String text)
  {
    super.setText(text);
    selectAll();
    // Recorded after the text is set, so Escape rolls back to exactly this value.
    oldText = super.getText();
  }

  private void jbInit() throws Exception
  {
    jMenuItemCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK, false));
    jMenuItemCopy.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        jMenuItemCopy_actionPerformed(e);
      }
    });
    jMenuItemCopy.setText("Copy");
    jMenuItemCopy.setMnemonic('C');
    jMenuItemPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK, false));
    jMenuItemPaste.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        jMenuItemPaste_actionPerformed(e);
      }
    });
    jMenuItemPaste.setText("Paste");
    jMenuItemPaste.setMnemonic('P');
    jMenuItemCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK, false));
    jMenuItemCut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        jMenuItemCut_actionPerformed(e);
      }
    });
    jMenuItemCut.setText("Cut");
    jMenuItemCut.setMnemonic('U');
    jPopupMenu1.add(jMenuItemCopy);
    jPopupMenu1.add(jMenuItemCut);
    jPopupMenu1.add(jMenuItemPaste);
    addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e)
      {
        this_mouseClicked(e);
      }
    });
    addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        this_actionPerformed(e);
      }
    });
    addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(KeyEvent e)
      {
        this_keyPressed(e);
      }
    });
    // This goes through the overridden addFocusListener, so this listener is wrapped as well.
    addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(FocusEvent e)
      {
        this_focusGained(e);
      }
    });
  }

  void this_focusGained(FocusEvent e)
  {
    oldText = super.getText();
    JTextComponent lstTextComp = getSingleInstance();
    // Only a field other than the last one focused gets its text selected: focusing A and then B
    // makes A reselect when it is focused again, but a second focus gain on A alone does not.
    if (lstTextComp != this)
    {
      oldText = super.getText();
      selectAll();
      setSingleInstance(this);
    }
  }

  void this_keyPressed(KeyEvent e)
  {
    if ((e.getKeyCode() == KeyEvent.VK_ESCAPE))
    {
      // super.setText restores the text without selecting all and without moving the restore
      // point.
      super.setText(oldText);
    }
  }

  public String getOldText()
  {
    return oldText;
  }

  public static void setSelectRowColm(JTable jTable, int row, int colm)
  {
    // Only upper bounds are checked: with 5 rows, row 4 is accepted and row 5 is ignored.
    if (row <= jTable.getRowCount()-1 && colm <= jTable.getColumnCount()-1)
    {
      jTable.getSelectionModel().setLeadSelectionIndex(row);
      jTable.getColumnModel().getSelectionModel().setLeadSelectionIndex(colm);
    }
  }

  void this_actionPerformed(ActionEvent e)
  {
    // Enter, or an action fired on focus loss, moves focus on to the next component.
    transferFocus();
  }

  public static void setJTableEditSelectAll(JTable jTable)
  {
    final EvmJTextField editor = new EvmJTextField();
    final JTable ownerTable = jTable;
    // DefaultCellEditor listens for the field's action event, so any action fired on the editor
    // commits the cell edit.
    jTable.setDefaultEditor(Object.class, new DefaultCellEditor(editor));
    
    editor.addFocusListener(new FocusAdapter(){
      public void focusGained(FocusEvent e)
      {
      }
      public void focusLost(FocusEvent e)
      {
        // Losing focus fires the same action as Enter, which commits the edit and also runs
        // this_actionPerformed.
        editor.fireActionPerformed();
      }
    });
  }

  void this_mouseClicked(MouseEvent e)
  {
    // In AWT, isMetaDown is true for right-button mouse events, so this handles the right-click
    // popup.
    if (e.isMetaDown())
    {
      String selectText = this.getSelectedText();
      
      if (selectText != null && selectText.length() > 0)
      {
        jMenuItemCopy.setEnabled(true);
        // Cut also requires that the field accept edits.
        jMenuItemCut.setEnabled(isEditable() && isEnabled());
      }
      else
      {
        jMenuItemCopy.setEnabled(false);
        jMenuItemCut.setEnabled(false);
      }
      
      jPopupMenu1.show(this, e.getX(), e.getY());
    }
  }

  void jMenuItemCopy_actionPerformed(ActionEvent e)
  {
    // the selection is read but not put on the clipboard
    getSelectedText();
  }

  void jMenuItemCut_actionPerformed(ActionEvent e)
  {
    jMenuItemCopy_actionPerformed(e);
    // Removes the selected text from the field.
    replaceSelection("");
  }

  void jMenuItemPaste_actionPerformed(ActionEvent e)
  {
  }

  public void addFocusListener(FocusListener l)
  {
    // Every listener is wrapped, including those registered in jbInit, so temporary and re-entrant
    // focus events never reach it.
    super.addFocusListener(new NoLoopFocusListenerDecorator(l));
  }

  /**
   * Ignores temporary focus events and re-entrant calls while the wrapped
   * listener is being notified.
   */
  public static class  NoLoopFocusListenerDecorator implements FocusListener
  {
    private FocusListener realListener;
    /**
     * True only while realListener runs; a focus event raised on the same thread from inside it
     * re-enters the synchronized method and is dropped.
     */
    private boolean inProcessing = false;

    public NoLoopFocusListenerDecorator(FocusListener aListener)
    {
      realListener = aListener;
    }

    public synchronized void focusGained(FocusEvent e)
    {
      if (e.isTemporary()) 
      {
        return;
      }
      if (!inProcessing) 
      {
        inProcessing = true;
        realListener.focusGained(e);
        inProcessing = false;
      }
    }

    public synchronized void focusLost(FocusEvent e)
    {
      if (e.isTemporary())
      {
        return;
      }
      if (!inProcessing)
      {
        inProcessing = true;
        realListener.focusLost(e);
        inProcessing = false;
      }
    }
  }
}
