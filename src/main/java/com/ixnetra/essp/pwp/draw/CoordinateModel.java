package com.ixnetra.essp.pwp.draw;

import java.util.Vector;

/**
 * Data source for Coordinate; tick indexes passed to the label methods are zero-based.
 */
public interface CoordinateModel
{
    String getXAxisLabel();//X轴名称
    String getYAxisLabel();//Y轴名称
    int getXAxisCount();//x轴上刻度个数
    int getYAxisCount();//y轴上刻度个数
    String getXAxisDotLabel(int xIndex);//x轴上刻度数据
    String getYAxisDotLabel(int yIndex);//y轴上刻度数据
    String getTitleName();//图形标题
    String[] getKeys();//上面线条的索引组
    /**
     * Elements are XYSerial in axis units, drawn in list order with consecutive points joined.
     */
    Vector getLinePoints(String key);//获取某条线上的描点，元素是XYSerial
}
