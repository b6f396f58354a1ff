/*
 * Static string helpers for the calendar. They convert between a TY year, which is the CY year
 * minus 1911, and eight-digit yyyyMMdd dates. They also split, join and prefix comma-separated id
 * lists, and the list helpers print their progress to standard output.
 */
package com.ixnetra.essp.calendar.essp;

import com.ixnetra.essp.common.util.Log;

import java.util.Vector;

public class ComConv {
    
    public ComConv() {
    }
    
    /*
     * convert the TY year to the CY year
     * @param year_ty the TY year
     * @param mm the month
     * @param dd the day
     * @return a yyyyMMdd (cy) string
     */
    public static String ConverToCy(String year_ty,String mm,String dd){
    	// Any null or empty part returns an empty string. mm and dd are appended as given, so they
    	// must already be two digits: "92", "02", "15" gives "20030215".
    	if (year_ty==null || mm==null || dd==null || year_ty.equals("") || mm.equals("") || dd.equals(""))
    	  return "";
    	else{
    		int iYear_cy=Integer.parseInt(year_ty)+1911;
    		return (String.valueOf(iYear_cy)+mm+dd);//the date format 20030215
    	}
    }

    /**
     * Returns {TY year, CY year, month, day}, so "20030215" gives {"92", "2003", "02", "15"}; any
     * other length gives four nulls, and a null input throws.
     */
    public static String[] ConverToTy(String cyData){
		String[] retString=new String[4];
		if (cyData.length() != 8 ){
			return retString;
		}else{
			String year_ty = String.valueOf(Integer.parseInt(cyData.substring(0,4))-1911);
			String year_cy = cyData.substring(0,4);
			String mm = cyData.substring(4,6);
		    String dd = cyData.substring(6,8);
			retString[0] = year_ty;
			retString[1] = year_cy;
			retString[2] = mm;
			retString[3] = dd;
			return retString;
    	}
    }

    public static String filterNull(String inputData){
      if (inputData==null){
        return "";
      }else{
        return inputData;
      }
    }


		public static String ConvToBIG5(String inputData) {
		    return inputData;
		}

		public static String ConvToISO(String inputData) {
		    return inputData;
		}
		/*
		 * @param A String contain teacher and comma
		 * @return A string[]
		 */
		 public  static String[]  ConvTeaToArray(String teacher){
				String[] teacherArray=null;
				int i=0;		
				String rTeacher="";
				Vector vTeacher=new Vector();
				
				// Null or empty input returns null, not an empty array.
				if(teacher==null || teacher.equals("")){
					return null;
				}else{
					// Cuts at each comma in turn and keeps empty pieces: "1,,2" gives {"1", "",
					// "2"} and "1," gives {"1", ""}.
					while(teacher.indexOf(',')>=0){				
						vTeacher.addElement(teacher.substring(0,teacher.indexOf(',')));
						System.out.print("teacher is"+teacher.substring(0,teacher.indexOf(','))+"\n");
						if(teacher.indexOf(",")+1 <=teacher.length()){
							teacher=teacher.substring(teacher.indexOf(',')+1);
						}
						System.out.print("the teacher string is "+teacher);
					}
					vTeacher.addElement(teacher);
					teacherArray=(String[])vTeacher.toArray(new String[0]);
					
					for(int j=0;j<vTeacher.size();j++){
						System.out.print("teacherArray  is  j "+j+ teacherArray[j]);
					}
					return teacherArray;
				}				
		}		

			public static String ConvArrayToTea(String[] teacherArr){
				String sTeacher="";
				// A null or empty array gives an empty string.
				if(teacherArr==null || teacherArr.length==0){
					return sTeacher;					
				}else{
					int iLen=teacherArr.length;
					int i;
					// Entries equal to "0" are skipped, so {"3", "0", "5"} joins to "3,5"; a null
					// entry throws.
					for(i=0;i<iLen-1;i++){
						if(!teacherArr[i].equals("0")){
						  sTeacher= sTeacher+teacherArr[i]+",";
						  System.out.print("teacherArr "+i+ "is "+teacherArr[i]);
						  Log.write(1000,"the teacherArr ["+i+"] is "+teacherArr[i]);
					    }
					}
					if(!teacherArr[i].equals("0"))  //last teacher
						sTeacher=sTeacher+teacherArr[i];
					return sTeacher;
				}				
			}	

		/*
		 * @param inputData A string contain teacher and comma
		 */
		public static String getTeaNameById(String inputData){
			String teacherRet="";
			int i=0;		
			String rTeacher="";
			String temp="";
			
			// Null or empty input returns an empty string.
			if(inputData==null || inputData.equals("")){
				return "";
			}else{
				// Prefixes each comma-separated piece with "NO" and keeps the commas, so "1,2,3,5"
				// becomes "NO1,NO2,NO3,NO5".
				while(inputData.indexOf(',')>=0){				
					temp="NO"+inputData.substring(0,inputData.indexOf(','))+",";
					
					teacherRet=teacherRet+temp;
					if(inputData.indexOf(",")+1 <=inputData.length()){
						inputData=inputData.substring(inputData.indexOf(',')+1);
					}
				}
				temp="NO"+inputData;
				teacherRet=teacherRet+temp;	
				System.out.print("the teacher string is "+teacherRet);
				return teacherRet;
			}
				
			
		}

		public static void main(String[] argc){
			ComConv.getTeaNameById("1,2,3,5");
		}
}
