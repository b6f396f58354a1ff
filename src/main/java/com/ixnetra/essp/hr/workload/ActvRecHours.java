package com.ixnetra.essp.hr.workload;

import com.ixnetra.essp.administrator.timecard.util.DateElements;
import com.ixnetra.essp.administrator.workday.Workday;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Spreads a load percentage over a seven-day week starting at pStartDate, keeping only days that
 * fall inside the record range [pLower, pUpper].
 */
public class ActvRecHours
      implements HourIntersection
{

/**
 * @param pLower 记录下限
 * @param pUpper 记录上限
 * @param pStartDate 开始日期
 * @param pFinishDate 结束日期
 * @return ArrayList 空的分配时间表
 */
  public ArrayList HourIntersect(String pLower, String pUpper,
                                 String pStartDate, String pFinishDate)
  {
    return UsageHoursIntersect(pLower, pUpper, pStartDate, pFinishDate);
  }

/**
 * @param pLower 记录下限
 * @param pUpper 记录上限
 * @param pStartDate 开始日期
 * @param pFinishDate 结束日期
 * @return ArrayList 空的分配时间表
 */
  private ArrayList UsageHoursIntersect(String pLower, String pUpper,
                                        String pStartDate, String pFinishDate)
  {
    ArrayList alReturn = new ArrayList(7);
    return alReturn;
  }

/**
 * @param pLower 记录下限
 * @param pUpper 记录上限
 * @param pStartDate 开始日期
 * @param pFinishDate 结束日期
 * @param pHours 负荷百分比
 * @return ArrayList 返回经过和日期范围相交运算后的分配时间表
 * @throws Exception
 */
  public ArrayList HourIntersect(String pLower, String pUpper,
                                 String pStartDate, String pFinishDate,
                                 float pHours)
      //-- throw exception
      throws Exception
  {
    return UsageHoursIntersect(pLower, pUpper, pStartDate, pFinishDate, pHours);
  }

/**
 * @param pLower 记录下限
 * @param pUpper 记录上限
 * @param pStartDate 开始日期
 * @param pFinishDate 结束日期
 * @param fUsage 负荷百分比
 * @return ArrayList 返回经过和日期范围相交运算后的分配时间表
 */
  private ArrayList UsageHoursIntersect(String pLower, String pUpper,
                                        String pStartDate, String pFinishDate,
                                        float fUsage)
      //-- throw exception
      throws Exception
  {
    ArrayList alReturn = new ArrayList(7);

    //-- 将文字时间转化成日期
    Date dLower, dUpper, dStart, dFinish;
   // Parsed dates carry the current milliseconds; they are cut so that equal dates compare equal.
   dLower = new Date(DateElements.DateStrToCalDate(pLower).getTime() / 1000 * 1000);
   dUpper = new Date(DateElements.DateStrToCalDate(pUpper).getTime() / 1000 * 1000);
   dStart = new Date(DateElements.DateStrToCalDate(pStartDate).getTime() / 1000 * 1000);
    dFinish = new Date(DateElements.DateStrToCalDate(pFinishDate).getTime() / 1000 * 1000);
    //##===========
     int iDays = 0; //##负荷天数
    int iStartPos = 0; //##起始位置
    // Ranges that do not overlap give seven zeros; the test is inclusive, so a record ending
    // exactly on pStartDate overlaps by one day.
    if (!dLower.after(dFinish) && !dUpper.before(dStart))
      //正常
    {
      //判断情况并作相应处理，#设置起始位置指针，#设置天数。
      // case1 !dLower.after(dStart) && !dUpper.after(dFinish)
      if (!dLower.after(dStart) && !dUpper.after(dFinish))
      {
        iDays = DaysCount(pStartDate, pUpper, false); //##决定天数

		iDays= iDays + 1;//-- 闭区间，包括最后一天

        iStartPos = 0; //##决定起始位置
      }
      // case2 !dStart.after(dLower) && !dUpper.after(dFinish)
      else if (!dStart.after(dLower) && !dUpper.after(dFinish))
      {
        iDays = DaysCount(pLower, pUpper, false); //-- 决定天数
        iDays= iDays + 1;  //-- 闭区间，包括最后一天
        iStartPos = DaysCount(pStartDate, pLower); //-- 决定起始位置
      }
      // case3 !dStart.after(dLower) && !dFinish.after(dUpper)
      else if (!dStart.after(dLower) && !dFinish.after(dUpper))
      {
        iDays = DaysCount(pLower, pFinishDate, false); //-- 决定天数
        iDays= iDays + 1;  //-- 闭区间，包括最后一天
        iStartPos = DaysCount(pStartDate, pLower);
      }

      // case4 !dLower.after(dStart) && !dFinish.after(dUpper)
      else if (!dLower.after(dStart) && !dFinish.after(dUpper))
      {
        iDays = DaysCount(pStartDate, pFinishDate, false); //-- 决定天数
        iDays= iDays + 1; //-- 闭区间，包括最后一天
        iStartPos = 0;
      }
      //-- end 判断情系和作处理

      //-- 开始循环
      float fHour = fUsage * 8 / 100;
      //-- originital hour divide by the time interval which means the percentage of the usage
      int iPos = iStartPos; //-- set start position pointer
      //-- 结束循环指针，指向实际负荷的天数的末尾

//------- 星期标识修改
      com.ixnetra.essp.administrator.workday.Workday WkUtil =
          new com.ixnetra.essp.administrator.
          workday.Workday();
      Calendar calIsWorkDay = Calendar.getInstance();
      int[] iaTMP = new int[6];
      iaTMP = DateElements.DateStringToElements(pStartDate);
      DateElements.ElementsToDate(iaTMP, calIsWorkDay);
//-------
      for (int i = 0; i < 7; i++) //--
      //星期的表示
      {
        // Only the slot equal to iPos may get hours; iPos moves on below while overlap days
        // remain, so the working days of the overlap are filled.
        if (i < iPos)
          //-- 如果当前位置小于起始位置
        {
          alReturn.add(new Float(0));
        }
        else if (i == iPos)
          //-- 如果当前位置等于实际的起始位置
        {
//------- 根据实际工作日填入时间。
          if(WkUtil.isWorkDay(calIsWorkDay))
          {
            //-- 是工作日，填时间
            alReturn.add(new Float(fHour));
          }
          else
          {
            //-- 不是工作日，不填时间
            alReturn.add(new Float(0));
          }
//-------
        }
        else if (i > iPos)
          //-- 如果当前位置大于起始位置
        {
          alReturn.add(new Float(0));
        }
        if (i >= iStartPos)
          //-- 如果当前位置大于等于起始位置，起始位置向后增加一个位置
        {
          // iDays counts down the calendar days in the overlap; iPos advances only while days
          // remain, so a one-day overlap stops iPos at the start slot.
          if (--iDays > 0) //-- 减天数
          //-- 天数会一直被减到0为止，此时如果在开始位置和当前位置相差的天数
          //-- 小于= 实际天数，认为可以位置可以增加，否则不增加
          {
            iPos++; //-- 如果实际天数还没有减到0，以后的起始位置增加
          }
        }

//-- 日期实体变换，日期加一天Calendar封装类自己完成了
calIsWorkDay.add(calIsWorkDay.DATE, 1);
      }
    }
    else
    {
      for (int j = 0; j < 7; j++)
      {
        alReturn.add(new Float(0));
      }
    }
    //-----------------

    return alReturn;
  }

///*_____________________________________________________________
// * 功能： 计算两个给定日期之间的有效天数（工作日）
// * 参数：起始日期，截止日期，如果需要考虑是否收费，是在此处计算参数就需要为ture
// * 返回：两个日期之间的工作日天数（不含截止日）
// ___________________________________________________________*/
  public static int DaysCount(String pDateFrom, String pDateTo, boolean IsNeedCharg)
      throws Exception
  {
    if (!IsNeedCharg)
    {
      //如果标志表示不需要收费的情况下调用另外的方法
      //由于最一般的情况是需要考虑收费的，因此不计算收费的可以单独处理。
      return DaysCount(pDateFrom, pDateTo);
    }
    int iReturn = 0; //返回值
    Calendar calUtilFrom = Calendar.getInstance(); //起始时间工具
    int[] iaTMP = new int[6];
    iaTMP = DateElements.DateStringToElements(pDateFrom);
    DateElements.ElementsToDate(iaTMP, calUtilFrom);
    Calendar calUtilTo = (Calendar) calUtilFrom.clone(); //截止时间工具
    iaTMP = DateElements.DateStringToElements(pDateTo);
    DateElements.ElementsToDate(iaTMP, calUtilTo);
    if (calUtilFrom.getTime().after(calUtilTo.getTime()))
    {
      return iReturn;
    }

    com.ixnetra.essp.administrator.workday.Workday WkUtil =
        new com.ixnetra.essp.administrator.
        workday.Workday();
    // Compares year, month and day instead of times so the hour part of the parsed dates cannot
    // stop the loop early or late.
    while ( (calUtilFrom.get(calUtilFrom.YEAR) != calUtilTo.get(calUtilTo.YEAR))
           || (calUtilFrom.get(calUtilFrom.MONTH) !=
               calUtilTo.get(calUtilTo.MONTH))
           || (calUtilFrom.get(calUtilFrom.DATE) !=
               calUtilTo.get(calUtilTo.DATE)))
    {
          if (WkUtil.isWorkDay(calUtilFrom))
      {
        //如果当前是工作日，天数加一
        iReturn++;
      }
      calUtilFrom.add(calUtilFrom.DATE, 1); //周期加一，考察下一天
    }
    return iReturn;
  }

/*_____________________________________________________________
 * 功能： 计算两个给定日期之间的有效天数
 *         此方法会在以前的方法中被调用，但是除去了收费这一过程
 * 参数：起始日期，截止日期
 * 返回：两个日期之间的天数（不含截止日）
 ___________________________________________________________*/
  public static int DaysCount(String pDateFrom, String pDateTo)
      throws Exception
  {
    int iReturn = 0; //返回值
    Calendar calUtilFrom = Calendar.getInstance(); //起始时间工具
    int[] iaTMP = new int[6];
    iaTMP = DateElements.DateStringToElements(pDateFrom);
    DateElements.ElementsToDate(iaTMP, calUtilFrom);
    Calendar calUtilTo = (Calendar) calUtilFrom.clone(); //截止时间工具
    iaTMP = DateElements.DateStringToElements(pDateTo);
    DateElements.ElementsToDate(iaTMP, calUtilTo);
    if (calUtilFrom.getTime().after(calUtilTo.getTime()))
    {
      // 如果最初的时间晚于截止时间，天数为零毫无疑问
      return iReturn;
    }

    while ( (calUtilFrom.get(calUtilFrom.YEAR) != calUtilTo.get(calUtilTo.YEAR))
           || (calUtilFrom.get(calUtilFrom.MONTH) !=
               calUtilTo.get(calUtilTo.MONTH))
           || (calUtilFrom.get(calUtilFrom.DATE) !=
               calUtilTo.get(calUtilTo.DATE)))
    {
      //算法分析：
      //循环开始时间为起始时间，终止时间为截止时间，包括第一天，但是第一天被认为是不计天的（即截至时间-开始时间），此结论勿变
      //终止条件为年月日分别满足要求
      //每次跳转条件应该在判断后执行，否则跳转到截止时间时就不运行天数累加了

      iReturn++;

      //跳转天数，这里不考虑是否是工作日了
      calUtilFrom.add(calUtilFrom.DATE, 1);
    }
    return iReturn;
  }
  public static void main(String[] args)
  {
    ActvRecHours iu = new ActvRecHours();
    try
    {
      int iDay = iu.DaysCount("2004-01-29", "2005-01-07");
      System.out.println(iDay);
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
    }

  }
}
