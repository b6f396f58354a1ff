/*
 * A Swing label that renders one org-chart cell. getOrgCellRendererComponent builds
 * newline-separated text from the value, measures each line to size the label, records selection
 * and focus, and returns the same instance. paint then fills the background by selection state,
 * draws a focus border, centres each text line and outlines the cell. Because one instance is
 * reused for every cell, getOrgCellRendererComponent must run before each paint so the stored
 * state matches the cell. Property-change events are dropped except those named "text" that carry
 * object values.
 */
package com.ixnetra.essp.org.applet;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class OrgChartCellRenderer extends  JLabel implements OrgCellRenderer{
    /**
     * When true, an Organization becomes three lines (unit name, spacer, person in charge); when
     * false, only the unit name.
     */
    private boolean isShowHeadcount = true;
    protected boolean selected;//是否选中单元
    protected boolean hasFocus;//是否有焦点
    /**
     * Floor for the computed cell size: 60 wide and 10 high.
     */
    protected Dimension miniSize = new Dimension(60,10);//单元最小尺寸
    protected Color textSelectionColor;
    protected Color textNonSelectionColor;
    protected Color backgroundSelectionColor;
    protected Color backgroundNonSelectionColor;
    protected Color borderSelectionColor;
    /**
     * Colors come from the look-and-feel Tree keys and may be null; paint skips the fill when the
     * chosen background color is null.
     */
    public OrgChartCellRenderer() {
        setTextSelectionColor(UIManager.getColor(
                "Tree.selectionForeground"));
        setTextNonSelectionColor(UIManager.getColor("Tree.textForeground"));
        setBackgroundSelectionColor(UIManager.getColor(
                "Tree.selectionBackground"));
        setBackgroundNonSelectionColor(UIManager.getColor(
                "Tree.textBackground"));
        setBorderSelectionColor(UIManager.getColor("Tree.selectionBorderColor"));

    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    }
    /**
     * Same setup as the no-argument constructor, but lets the caller turn off the three-line
     * layout.
     */
    public OrgChartCellRenderer(boolean isShowHeadcount){
      setTextSelectionColor(UIManager.getColor(
              "Tree.selectionForeground"));
      setTextNonSelectionColor(UIManager.getColor("Tree.textForeground"));
      setBackgroundSelectionColor(UIManager.getColor(
              "Tree.selectionBackground"));
      setBackgroundNonSelectionColor(UIManager.getColor(
              "Tree.textBackground"));
      setBorderSelectionColor(UIManager.getColor("Tree.selectionBorderColor"));
      this.isShowHeadcount=isShowHeadcount;
      try {
        jbInit();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    public void paint(Graphics g){
      Color bColor;

      if(selected) {
          bColor = getBackgroundSelectionColor();
      } else {
          bColor = getBackgroundNonSelectionColor();
          if(bColor == null)
              bColor = getBackground();
      }

      // Starting at -1 with width getWidth()-1+1 makes the fill span the whole width; e.g. width
      // 80 gives fillRect(-1,0,80,h).
      int imageOffset=-1;

      if(bColor != null) {
          g.setColor(bColor);
          if(getComponentOrientation().isLeftToRight()) {
              g.fillRect(imageOffset, 0, getWidth() - 1 - imageOffset,
                         getHeight());
          } else {
              g.fillRect(0, 0, getWidth() - 1 - imageOffset,
                         getHeight());
          }
      }

      if(hasFocus) {
          bColor = getBorderSelectionColor();
          if(bColor != null) {
              g.setColor(bColor);
              if(getComponentOrientation().isLeftToRight()) {
                  g.drawRect(0, 0, getWidth() - 1 - 0, getHeight() - 1);
              } else {
                  g.drawRect(0, 0, getWidth() - 1 - 0, getHeight() - 1);
              }
          }
      }
      g.setColor(this.getForeground());
      //drow
      String text=this.getText();
      int lineNo=0;
      int maxLength=0;
      Graphics2D g2d = (Graphics2D)g;
      FontRenderContext frc = ((Graphics2D)g).getFontRenderContext();
      Font fg= g.getFont();

      // StringTokenizer never returns empty tokens, so TextLayout (which rejects zero-length text)
      // is never given one, and consecutive newlines collapse into one.
      StringTokenizer tokenizer=new StringTokenizer(text,"\n");
      while(tokenizer.hasMoreElements()){
        String lineString= tokenizer.nextToken();
        lineNo++;
        // Each line is centred on its measured width; baselines step by the font size plus 2, so
        // size 12 gives baselines at 14, 26 and 38.
        g.drawString(lineString,(this.getWidth() - getFontWidth(fg, lineString, frc))/2 ,lineNo*fg.getSize()+2 );
        maxLength = Math.max(lineString.getBytes().length,maxLength);
      }
      // Inner outline inset from the edges, drawn after the text in the foreground color.
      g.drawRect(1,1,this.getWidth()-4,this.getHeight()-3);
    }

    /**
     * Returns the visual bounds width of the laid-out text, truncated to an int.
     */
    int getFontWidth(Font font, String szText, FontRenderContext frc) {
        TextLayout tl = new TextLayout( szText, font, frc );
        Rectangle2D r2d = tl.getBounds();
        int nWidth = (int) r2d.getWidth();
        return nWidth;
    }

    public Component getOrgCellRendererComponent(OrgGraph o, Object value,
                                                 boolean selected, boolean expanded,
                                                 boolean leaf, boolean hasFocus) {
      String resultText="";
      if(value instanceof Organization){
        Organization org=(Organization)value;
        String leftBraces="";
        String rightBraces="*";
        if(isShowHeadcount){
           // The middle line is a single space rather than empty, so the tokenizer keeps it and a
           // blank row separates name from person.
           resultText=org.getUnitName()+"\n"+" "+"\n"+org.getPersonInCharge();
        }else{
          resultText = org.getUnitName();
        }
      }else{
        // Non-Organization values use toString(), so value must not be null.
        resultText=value.toString();
      }
      int lineNo=0;
      int maxLength=0;
      StringTokenizer tokenizer=new StringTokenizer(resultText,"\n");
      this.hasFocus = hasFocus;
      // The text is stored before measuring because paint later re-reads it through getText().
      super.setText(resultText);

      Font fg=this.getFont();
      // Without a font, the label falls back to the look-and-feel label font so metrics can be
      // taken.
      if(fg==null){
        this.setFont(UIManager.getFont("Label.font"));
        fg=this.getFont();
      }
      FontMetrics fm =this.getFontMetrics(fg);

      while(tokenizer.hasMoreElements()){
        String lineString= tokenizer.nextToken();
        //该行值
        lineNo++;
        //行计数
        int lineLength=0;
        char[] chs=lineString.toCharArray();
        // Each line's pixel width gets 12 pixels of padding; lines of 50, 70 and 30 pixels give
        // 62, 82 and 42, so the width is 82.
        lineLength=fm.charsWidth(chs, 0, chs.length)+12;
        maxLength = Math.max(lineLength,maxLength);
      }
      //构建新的尺寸
      Dimension size = new Dimension(maxLength,lineNo*fg.getSize()+8);
      if(size.width < this.miniSize.width){
        size.width = this.miniSize.width;
      }
      if(size.height < this.miniSize.height){
        size.height = this.miniSize.height;
      }
      this.setSize(size);
      if(selected) {
          setForeground(getTextSelectionColor());
      } else {
          setForeground(getTextNonSelectionColor());
      }
      this.setEnabled(true);
      this.setComponentOrientation(o.getComponentOrientation());
      // paint reads this field to pick the selection or non-selection fill.
      this.selected = selected;//很重要，否则画框，没有底色了
      return this;
    }

    /**
     * Stand-alone demo that shows the renderer with its placeholder text in a message dialog, then
     * exits.
     */
    public static void main(String[] args) {
      OrgChartCellRenderer ml= new OrgChartCellRenderer();
      ml.setSize(100,100);
      ml.updateUI();

      javax.swing.JOptionPane.showMessageDialog(null, ml);
      System.exit(0);
  }

    private void jbInit() throws Exception {
      // Placeholder two-line text, replaced on the first getOrgCellRendererComponent call.
      this.setText("tes\ntest2");

    }
    public Color getBackgroundNonSelectionColor(){
      return backgroundNonSelectionColor;
    }
    public void setBackgroundNonSelectionColor(Color backgroundNonSelectionColor){
      this.backgroundNonSelectionColor=backgroundNonSelectionColor;
    }
    public Color getBackgroundSelectionColor(){
      return backgroundSelectionColor;
    }
    public Color getBorderSelectionColor(){
      return borderSelectionColor;
    }
    public Color getTextNonSelectionColor(){
      return textNonSelectionColor;
    }
    public Color getTextSelectionColor(){
      return textSelectionColor;
    }
    /**
     * The reference comparison matches only the interned literal "text"; every other name is
     * silently dropped.
     */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    // Strings get interned...
    if (propertyName=="text") {

      super.firePropertyChange(propertyName, oldValue, newValue);
    }
    }

    /**
     * The primitive-valued overloads fire nothing, so these property changes are never reported.
     */
    public void firePropertyChange(String propertyName, byte oldValue, byte newValue) {
    }
    public void firePropertyChange(String propertyName, char oldValue, char newValue) {
    }
    public void firePropertyChange(String propertyName, short oldValue, short newValue) {
    }
    public void firePropertyChange(String propertyName, int oldValue, int newValue) {
    }
    public void firePropertyChange(String propertyName, long oldValue, long newValue) {
    }
    public void firePropertyChange(String propertyName, float oldValue, float newValue) {
    }
    public void firePropertyChange(String propertyName, double oldValue, double newValue) {
    }
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
    }

    public void setTextNonSelectionColor(Color textNonSelectionColor){
      this.textNonSelectionColor=textNonSelectionColor;
    }
    public void setTextSelectionColor(Color textSelectionColor){
      this.textSelectionColor=textSelectionColor;
    }

    public void setBorderSelectionColor(Color borderSelectionColor){
      this.borderSelectionColor= borderSelectionColor;
    }


    public void setBackgroundSelectionColor(Color backgroundSelectionColor){
      this.backgroundSelectionColor=backgroundSelectionColor;
    }
}
