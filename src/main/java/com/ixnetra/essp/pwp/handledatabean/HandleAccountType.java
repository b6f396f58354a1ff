/*
 * Loads the account-type parameter rows from ESSP_EBS_PARAMETERS_T through
 * InvokeServlet.executeQuery and turns each row into an AccountType bean holding id, name and
 * description. It returns an empty Vector when the query reports failure or finds no rows.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.pwp.databean.AccountType;

import java.util.Vector;

public class HandleAccountType {
	public static Vector getAccountTypeList(String serverURL) {
		Vector vecResultSet = new Vector();
		Vector vecAccountTypeList = new Vector();

		String sql = "SELECT CODE,NAME,DESCRIPTION FROM ESSP_EBS_PARAMETERS_T "
				+ "WHERE KIND_CODE='AccountType'";

		Object[] parameters = {};

		boolean bRtn = InvokeServlet.executeQuery(serverURL, sql,
				parameters, vecResultSet);

		if (bRtn) {
			// Element 0 of the result is the header Vector and data rows start at index 1, so the
			// loop begins at 1. Columns are read by position in the order CODE, NAME, DESCRIPTION.
			Vector vecHead = (Vector) vecResultSet.get(0);
			int column = vecHead.size();
			Object[] recorder = new Object[column];

			for (int i = 1; i < vecResultSet.size(); i++) {
				recorder = (Object[]) vecResultSet.get(i);
				AccountType accountType = new AccountType();
				accountType.setId((String) recorder[0]);
				accountType.setName((String) recorder[1]);
				accountType.setDescription((String) recorder[2]);
				vecAccountTypeList.add(accountType);
			}
			return vecAccountTypeList;
		} else {
			return vecAccountTypeList;
		}
	}

}
