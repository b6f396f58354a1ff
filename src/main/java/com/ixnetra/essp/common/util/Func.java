package com.ixnetra.essp.common.util;

import javax.servlet.http.HttpServletRequest;

public class Func{
	/**
	 * 获取服务器的路径信息
	 * @param request
	 */
	public static String getServerPath(HttpServletRequest request) 
	{
		String urls = request.getRequestURL().toString();
		String ServerletPath = request.getServletPath();
		String ContextPath = request.getContextPath();
		String tmpString = ContextPath + ServerletPath;
		// The context and servlet path are used as a regex by replaceAll, so regex characters in
		// them change the match. For example, ".../app/do" with "/app/do" gives the scheme, host
		// and port.
		String retString = urls.replaceAll(tmpString, "");	
		return retString;
	}
	
}
