/*
 * Command-line probe that opens a connection to a fixed servlet address with flag=check, reads the
 * response and discards it, printing any exception's stack trace to stdout.
 */
package com.ixnetra.essp.common.util;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

  public class testServlet {
  	public static void main(String[] args){
  		new testServlet();
		try{
	        URL url=new URL("http://203.0.113.10:8080/essp/servlet/obetest.obetest1?flag=check");
			URLConnection urlcon=url.openConnection();
			urlcon.setDoInput(true);
			urlcon.setDoOutput(true);
			urlcon.setUseCaches(false);
			urlcon.setRequestProperty("Content_type","application/x-www-form-urlencoded");
	        
			//使用URLConnection对象的getInputStream（）方法获得一个InputStream对象
			 //接着，进行读操作 
			InputStream in = urlcon.getInputStream();
			// Reads byte by byte until -1 so the whole response is consumed.
			while(in.read()!=-1){
			}
			in.close();

		}catch(Exception ex){
			ex.printStackTrace(System.out);
		}
  	}
}
