package com.ixnetra.essp.hr.workload;

import java.util.ArrayList;

/**
 *  考勤时间交集计算，两个方法均返回空的分配时间表
 */
public class AttendRecHours implements com.ixnetra.essp.hr.workload.HourIntersection
{

  public AttendRecHours(){}

/**
 * @param pLower 记录下限
 * @param pUpper 记录上限
 * @param pStartDate 开始日期
 * @param pFinishDate 结束日期
 * @return ArrayList 空的分配时间表
 */
 public ArrayList HourIntersect(String pLower, String pUpper,
                                 String pStartDate, String pFinishDate)
 throws Exception
 {
   // Returns an empty list, not a seven-entry week.
   ArrayList alReturn = new ArrayList();
   return alReturn;
 }

/**
 * @param pLower 记录下限
 * @param pUpper 记录上限
 * @param pStartDate 开始日期
 * @param pFinishDate 结束日期
 * @param pHours 周工作时间
 * @return ArrayList 空的分配时间表
 * @throws Exception
 */
 public ArrayList HourIntersect(String pLower, String pUpper,
                                String pStartDate, String pFinishDate,
                                float pHours)
 throws Exception
 {
   //TODO 没有实现
   ArrayList alReturn = new ArrayList();
   return alReturn;
 }
 /**
  * Builds an instance and does nothing else.
  */
 public static void main(String[] args)
  {
    AttendRecHours iu = new AttendRecHours();
  }

}
