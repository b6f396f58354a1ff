package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.crm.databean.commonBean;

/**
 * All valid functions (a Vector of crm.databean.upms_function), for AuthorizeFunction's function tree.
 */
public class GetAllFunction extends GetAllRole
{
	protected Object getAnswer()
	{
		// Only the answer differs; reading, logging and writing are GetAllRole's.
		return commonBean.getAllFun();
	}
}
