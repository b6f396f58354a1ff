/*
 * Paints a line chart onto a Swing component from a CoordinateModel, which supplies the axis text,
 * the tick counts, the line keys and each line's points. The pixel size is xSize = 2*grid +
 * xCount*xGrid and ySize = 2*grid + yCount*yGrid. Each constructor, setModel and each spacing
 * setter recomputes it, and so does paintChart before it draws. paintChart draws the axes and
 * grid, then the text, then each keyed line in the colour set for that key. Points are scaled by
 * the tick spacing, so one data unit equals one tick. main builds a two-line demo and shows it in
 * a dialog.
 */
package com.ixnetra.essp.pwp.draw;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class Coordinate extends JComponent
{
    /**
     * Every constructor, setter and paint call reads this directly, so it must not be null.
     */
    private CoordinateModel model;
    //x轴上相邻间隔距离,y轴上相邻间隔距离
    private int xGrid = 20;
    private int yGrid = 13;
    //坐标显示时初始间隔距离
    private int grid = 50;

    //坐标图的尺寸
    public int xSize;
    /**
     * These are public but derived; any spacing setter and every paint overwrite a value written
     * here. In the demo, 20 labels per axis with xGrid 30, yGrid 20 and grid 50 give 100+600=700
     * by 100+400=500.
     */
    public int ySize;
    /**
     * When false, only the point dots are drawn and the segments between them are not.
     */
    private boolean showLine = true;

    /**
     * The four colours below copy this value once, when the object is created, so setDefaultColor
     * later affects only lines with no colour of their own.
     */
    private Color defaultColor = Color.cyan;
    private Color colorXYGrid = defaultColor;
    private Color colorTitle = defaultColor;
    private Color colorXLabel = defaultColor;
    private Color colorYLable = defaultColor;
    //每条线对应的颜色
    private Hashtable colorKeys = new Hashtable();

    public Coordinate(String[] xLabels,String[] yLabels,Hashtable tablePoints)
    {
        model=new DefaultCoordinateModel(xLabels,yLabels,tablePoints);
        xSize=grid*2+model.getXAxisCount()*xGrid;
        ySize=grid*2+model.getYAxisCount()*yGrid;
    }
    public Coordinate()
    {
        // Builds a model with no labels and no points, so the size is 2*grid square and painting
        // stops after the axes and title.
        this(null,null,null);
    }
    public Coordinate(CoordinateModel model)
    {
        this.model = model;
        xSize=grid*2+model.getXAxisCount()*xGrid;
        ySize=grid*2+model.getYAxisCount()*yGrid;
    }
    public void setModel(CoordinateModel model)
    {
        this.model = model;
        // Does not request a repaint; the new model shows on the next paint.
        xSize=grid*2+model.getXAxisCount()*xGrid;
        ySize=grid*2+model.getYAxisCount()*yGrid;
    }
    //为某条线设置颜色
    public void setColorByKey(String key, Color color)
    {
        // Hashtable throws NullPointerException for a null key or colour.
        colorKeys.put(key, color);
    }
    //获取某条线颜色
    public Color getColorByKey(String key)
    {
        Color color = (Color) colorKeys.get(key);
        // A key with no colour of its own falls back to defaultColor as it is at lookup time.
        if (color == null)
            color = defaultColor;
        return color;
    }

    //画坐标
    public void paintChart(Graphics g)
    {
        int i;
        int xCount=model.getXAxisCount();
        int yCount=model.getYAxisCount();
        // Recomputed so that a model whose counts changed since the last setter still fits the
        // drawing.
        xSize=grid*2+model.getXAxisCount()*xGrid;
        ySize=grid*2+model.getYAxisCount()*yGrid;

        g.getColor();
        g.setColor(colorXYGrid);
        /**
         *   | /
         *   |/
         *   |
         *   | ---------------
         */

        //当初始点为(grid,ySize-grid)时,画坐标轴上箭头
        Font oldFont = g.getFont();
        // The origin is at (grid, ySize-grid). The y axis runs up to the top edge and the x axis
        // runs to the right edge. Each arrowhead is 10 px long and 5 px to each side.
        g.drawLine(grid, ySize - grid, grid, 0);
        g.drawLine(grid, ySize - grid, xSize, ySize - grid);
        g.drawLine(grid, 0, grid - 5, 10);
        g.drawLine(grid, 0, grid + 5, 10);
        g.drawLine(xSize, ySize - grid, xSize - 10, ySize - grid - 5);
        g.drawLine(xSize, ySize - grid, xSize - 10, ySize - grid + 5);

        //画纵向网格线
        for(i = 0; i <= xCount; i++)
            g.drawLine(grid + i * xGrid, grid, grid + i * xGrid, ySize - grid);
        //画横向网格线
        for (i = 0; i <= yCount; i++)
            g.drawLine(grid, grid + i * yGrid, xSize - grid, grid + i * yGrid);

        /*   | Y轴
         *   |
         *   ___________ X轴
         **/
        //画x,y轴刻度
        //标题
        g.setColor(colorTitle);
        // Uses the current font's name and style at 20 pt. The text starts at xSize/2 and is not
        // centred.
        g.setFont(new Font(oldFont.getName(),oldFont.getStyle(),20));
        g.drawString(model.getTitleName(), xSize / 2, grid - 30);
        //X轴名称
        g.setColor(colorXLabel);
        g.drawString(model.getXAxisLabel(), xSize - grid + 20, ySize - grid + 30);
        //Y轴名称
        g.setColor(colorYLable);
        g.drawString(model.getYAxisLabel(), grid - 48, grid - 20);
        //原点的刻度值
        g.drawString("0", grid - 20, ySize - grid + 20);
        // Restores the font so the tick labels and legend use the caller's size.
        g.setFont(oldFont);

        //画刻度值
        for(i = 1; i <= xCount; i++)
            g.drawString(model.getXAxisDotLabel(i-1), grid + xGrid * i, ySize - grid + 20);
        // Label k is drawn at tick k+1, level with data value k+1. In the demo the y labels read
        // 10, 20 and so on, so a y of 4.5 lands midway between the ticks labelled 40 and 50.
        for (i = 1; i <= yCount; i++) //Y轴刻度值
                g.drawString(model.getYAxisDotLabel(i-1), grid - 30, ySize -
                             grid - yGrid * i);
                // dx is the legend's horizontal offset: 100 px per key index.
                int dx;
        //画线，条线(遍历线条集合）
        String[] keys=model.getKeys();
        // A null key array ends painting after the axes and labels; DefaultCoordinateModel returns
        // null when it has no point table.
        if (keys == null)
            return;
        for (i = 0; i < keys.length; i++)
        {
            g.setColor(getColorByKey(keys[i])); //设置线条的颜色
            // Each element must be an XYSerial, or the cast below throws ClassCastException.
            Vector linePoints=model.getLinePoints(keys[i]);
            //画线条上的描点
            if (linePoints.size() > 0)
            {
                // The first point is drawn here so that a one-point line still shows. Its x is
                // (int)(x*xGrid)+grid and its y is ySize-((int)(y*yGrid)+grid), offset by 3 to
                // centre the 6 px dot. With the demo spacing and ySize 500, x 2 and y 4.5 give
                // (110, 360).
                XYSerial point=(XYSerial)linePoints.get(0);
                //描点
                g.fillOval( ( (int) (point.x * xGrid)) - 3 + grid,
                           ySize - ( ( (int) (point.y * yGrid)) + grid) - 3, 6,6);
                //画标识
                dx=i * 100;
                // The legend appears only for non-empty lines, but its offset uses the key index,
                // so an empty line leaves a 100 px gap.
                g.fillRect(grid + dx, ySize - grid + 30, 10, 10); //首先画一个图标
                g.drawString(keys[i], grid + 10 + 5 + dx,
                             ySize - grid + 30 + 10 - 2);
            }
            //画线条上的描点和直线
            for (int j = 0; j < linePoints.size() - 1; j++)
            {
                XYSerial  point1=(XYSerial)linePoints.get(j);
                XYSerial  point2=(XYSerial)linePoints.get(j + 1);

                // Each segment also redraws both of its end dots, so every point is plotted even
                // with showLine false.
                if (showLine)
                {
                    g.drawLine( ( (int) (point1.x * xGrid)) + grid,
                                ySize - ( ( (int) (point1.y * yGrid)) + grid),
                                (int) (point2.x * xGrid) + grid,
                                ySize - ( ( (int) (point2.y * yGrid)) + grid));
                }
                //描出描点，通过(point1.x,point1.y)，画一椭圆
                g.fillOval( ( (int) (point1.x * xGrid)) + grid - 3,
                           ySize - ( ( (int) (point1.y * yGrid)) + grid) - 3, 6,
                           6);
                //描出描点，通过(point2.x,point2.y)，画一椭圆
                g.fillOval( ( (int) (point2.x * xGrid)) - 3 + grid,
                           ySize - ( ( (int) (point2.y * yGrid)) + grid) - 3, 6,
                           6);
            }

        }

    }

    public void paint(Graphics g)
    {
        paintChart(g);
    }

    public static void main(String[] args)
    {
        int x;

        String[] yTitle = new String[20];
        String[] xTitle = new String[20];
        for (x = 1; x <= 20; x++)
        {
            xTitle[x - 1] = x + "";
            yTitle[x - 1] = (x * 10) + "";
        }
        Hashtable tablePoints=new Hashtable();
       Vector points=new Vector();
       points.add(new XYSerial(2,4.5f));
       points.add(new XYSerial(3,6.0f));
       points.add(new XYSerial(4,7.0f));
       points.add(new XYSerial(5,5f));
       points.add(new XYSerial(6,10));
       points.add(new XYSerial(7,9.5f));
       points.add(new XYSerial(8,4f));
       points.add(new XYSerial(9,8f));
       tablePoints.put("defects",points);
       points=new Vector();
       points.add(new XYSerial(2,5f));
       points.add(new XYSerial(3,6f));
       points.add(new XYSerial(4,6.5f));
       points.add(new XYSerial(5,5.5f));
       points.add(new XYSerial(6,10));
       points.add(new XYSerial(7,10f));
       points.add(new XYSerial(8,4.5f));
       points.add(new XYSerial(9,8.5f));
       tablePoints.put("time",points);
        Coordinate coo=new Coordinate(xTitle,yTitle,tablePoints);
        coo.setColorByKey("defects",Color.red);
        coo.setColorByKey("time",Color.black);

        // These setters recompute xSize and ySize, so the preferred size below is the 700 by 500
        // that the new spacing needs.
        coo.setXGrid(30);
        coo.setYGrid(20);
        coo.setPreferredSize(new Dimension(coo.xSize, coo.ySize));
        // The dialog shows the component as its message and blocks until it is closed; then the
        // JVM exits.
        javax.swing.JOptionPane.showMessageDialog(null, coo);
        System.exit(0);
    }

    public void setColorTitle(Color colorTitle)
    {
        this.colorTitle = colorTitle;
    }

    public void setColorXLabel(Color colorXLabel)
    {
        this.colorXLabel = colorXLabel;
    }

    public void setColorXYGrid(Color colorXYGrid)
    {
        this.colorXYGrid = colorXYGrid;
    }

    public void setColorYLable(Color colorYLable)
    {
        this.colorYLable = colorYLable;
    }

    public void setDefaultColor(Color defaultColor)
    {
        this.defaultColor = defaultColor;
    }

    public void setGrid(int grid)
    {
        this.grid = grid;
        // Changing the margin shifts the origin and adds 2 px of size per pixel of grid.
        xSize=grid*2+model.getXAxisCount()*xGrid;
        ySize=grid*2+model.getYAxisCount()*yGrid;

    }

    public int getGrid()
    {
        return grid;
    }

    public boolean isShowLine()
    {
        return showLine;
    }

    public void setShowLine(boolean showLine)
    {
        this.showLine = showLine;
    }

    /**
     * @return Returns the xGrid.
     */
    public int getXGrid()
    {
        return xGrid;
    }
    /**
     * @param xGrid The xGrid to set.
     */
    public void setXGrid(int xGrid)
    {
        this.xGrid = xGrid;
        xSize=grid*2+model.getXAxisCount()*xGrid;
        ySize=grid*2+model.getYAxisCount()*yGrid;
    }
    /**
     * @return Returns the yGrid.
     */
    public int getYGrid()
    {
        return yGrid;
    }
    /**
     * @param yGrid The yGrid to set.
     */
    public void setYGrid(int yGrid)
    {
        this.yGrid = yGrid;
        xSize=grid*2+model.getXAxisCount()*xGrid;
        ySize=grid*2+model.getYAxisCount()*yGrid;
    }
}
