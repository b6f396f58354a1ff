/*
 * Sends SQL to remote servlets over HTTP using Java object serialization and copies their replies
 * into caller-supplied containers. Each method connects to the server URL plus "/servlet/" and a
 * servlet class name, writes the request objects, closes the output, then reads a String flag
 * followed by a result object. A flag equal to "true" in any letter case means success.
 * executeQuery and executeUpdate send the SQL and then each parameter as a separate object, while
 * update sends one Vector of statements. Any exception is printed and turns into a false return.
 */
package com.ixnetra.essp.pwp.handledatabean;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

/**
 * 操作指定的Servlet
 */
public class InvokeServlet{
      
    /**
     * Controls only whether the catch blocks print an extra console line after the stack trace.
     */
    private static boolean DEBUG = true;
    /**
	* executeQuery msg
	*
	* 
	* @param inServeltURL server URL
	* @param inSql sql statement
	* @param inParameters sql parameters
	* @param outResultSet query result set, or the error message on failure
	*/
    public static boolean executeQuery(String inServeltURL,String inSql ,Object[] inParameters,Vector outResultSet){
        String ServletName = "com.ixnetra.essp.common.servlet.JdbcQuery";
        // All three inputs are required; any null ends the call with false before a connection is
        // opened.
        if(inServeltURL == null || inSql==null || inParameters==null){
            outResultSet = new Vector();
            outResultSet.add("输入参数为空");
            return false;
        }
        boolean bRtn = true;
        try {        
            URL url = new URL(inServeltURL + "/servlet/"+ServletName);
            URLConnection urlcon = url.openConnection();
        
            // Output must be enabled before the stream is requested, and the body must be written
            // and closed before getInputStream, because asking for the reply completes the request
            // and nothing more can be written after it.
            urlcon.setDoOutput(true); //提示URLConnection对象要求主体（body）数据
            urlcon.setDoInput(true);  //提示URLConnection对象一直等到服务器端传来了数据后才有效 
            urlcon.setUseCaches(false);             //设置不用ＷＥＢ缓存
            urlcon.setRequestProperty("Content_type","application/x-www-form-urlencoded");
            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());
            oos.writeObject(inSql); 
            // Parameters follow the SQL as separate objects in array order, so an empty array
            // sends the SQL alone.
            for(int i=0;i<inParameters.length;i++){
                Object parameter = inParameters[i];
                oos.writeObject(parameter); 
            }
            oos.flush();
            oos.close();
            //Get Data from the servlet
            ObjectInputStream ois = new ObjectInputStream(urlcon.getInputStream());
       
            String isSucceed = (String)ois.readObject();  
            // On success the second object is a Vector that replaces the caller's contents;
            // HandleWBS treats its element 0 as the column header and the rest as Object[] rows.
            if(isSucceed.equalsIgnoreCase("true")){
            	bRtn = true;
            	Vector v = (Vector)ois.readObject();  
            	outResultSet.clear();
				outResultSet.addAll(v);
            }
            else{
				// On failure the second object is a String message, which becomes the only element
				// of outResultSet.
				bRtn = false;
				//发生异常时,返回异常的提示信息
				String v = (String)ois.readObject();  
				outResultSet.clear();
				outResultSet.add(v);
            }
			ois.close(); 
			return bRtn;
        } 
        catch (Exception ex){
            ex.printStackTrace();
            if(DEBUG)
                System.out.println("HandleServlet.executeQuery()："+"更新数据库上失败");
            bRtn = false;
            // After an exception a non-null caller Vector is emptied and left holding just the
            // exception message, which may itself be null.
            if (outResultSet != null){
				Vector v = new Vector();
				v.add(ex.getMessage()) ;
				outResultSet.clear();
				outResultSet.addAll(v);
            }
            return bRtn;
        }
    }

    public static boolean executeUpdate(String inServeltURL,String inSql ,Object[] inParameters,Vector outResultSet){
        String ServletName = "com.ixnetra.essp.common.servlet.JdbcExec";
        if(inServeltURL == null || inSql==null || inParameters==null){
            outResultSet = new Vector();
            outResultSet.add("输入参数为空");
            return false;
        }
        boolean bRtn = true;
        try {
            URL url = new URL(inServeltURL + "/servlet/"+ServletName);
            URLConnection urlcon = url.openConnection();

            urlcon.setDoOutput(true); //提示URLConnection对象要求主体（body）数据
            urlcon.setDoInput(true);  //提示URLConnection对象一直等到服务器端传来了数据后才有效
            urlcon.setUseCaches(false);             //设置不用ＷＥＢ缓存
            urlcon.setRequestProperty("Content_type","application/x-www-form-urlencoded");
            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());
            oos.writeObject(inSql);
            for(int i=0;i<inParameters.length;i++){
                Object parameter = inParameters[i];
                oos.writeObject(parameter);
            }
            oos.flush();
            oos.close();
            //Get Data from the servlet
            ObjectInputStream ois = new ObjectInputStream(urlcon.getInputStream());

            //获取是否成功的标志
            String isSucceed = (String)ois.readObject();
            //获取出操作结果集,不管成功还是失败或发生异常,都反馈操作结果集
            Vector vecResult = (Vector)ois.readObject();
            outResultSet.clear();
            outResultSet.addAll(vecResult);
            //判断是否成功
            if(isSucceed.equalsIgnoreCase("true")){
            	bRtn = true;
            }else{
            	bRtn = false;
            }
			ois.close();
			return bRtn;
        }
        catch (Exception ex){
            ex.printStackTrace();
            if(DEBUG)
                System.out.println("HandleServlet.executeQuery()："+"更新数据库上失败");
            bRtn = false;
            if (outResultSet != null){
				Vector v = new Vector();
				v.add(ex.getMessage()) ;
				outResultSet.clear();
				outResultSet.addAll(v);
            }
            return bRtn;
        }
    }
    
    
    
    
    public static boolean update(String inServeltURL ,Vector inSqlList,Object[] outResult) {
        boolean bRtn = false;
        if(inSqlList==null){
            return false;
        }
        String ServeltURL = "/servlet/com.ixnetra.essp.common.servlet.JdbcBatchExec";
        try {        
            URL url = new URL(inServeltURL + ServeltURL);
            URLConnection urlcon = url.openConnection();
        
            urlcon.setDoOutput(true); //提示URLConnection对象要求主体（body）数据
            urlcon.setDoInput(true);  //提示URLConnection对象一直等到服务器端传来了数据后才有效 
            urlcon.setUseCaches(false);             //设置不用ＷＥＢ缓存
            urlcon.setRequestProperty("Content_type","application/x-www-form-urlencoded");
            ObjectOutputStream oos = new ObjectOutputStream(urlcon.getOutputStream());
            oos.writeObject(inSqlList);
            oos.flush();
            oos.close();
            //Get Data from the servlet
            ObjectInputStream ois = new ObjectInputStream(urlcon.getInputStream());
            String isSucceed = (String)ois.readObject();  //判断是否成功
            if(isSucceed.equalsIgnoreCase("true")){
            	bRtn = true;
            	//如果错误的SQL列表
            	Object[] failedList = (Object[])ois.readObject();
            	if(outResult != null && failedList != null){
            		System.arraycopy(failedList, 0, outResult, 0, Math.min(failedList.length, outResult.length));
            	}
            }
            else{
            	// No further object is read for a false flag, and outResult is left as the caller
            	// passed it.
            	bRtn = false;
            }
            ois.close(); 
            return bRtn;
        } 
        catch (Exception ex) {
    	ex.printStackTrace();
            if(DEBUG)
                System.out.println("HandleServlet.insertPwp()："+"更新数据库上失败");
            bRtn = false;
        }
    return bRtn;
    }


    public InvokeServlet() {
    }
	public static void main(String[] args) {
		InvokeServlet invokeServlet = new InvokeServlet();
		
	}
}
