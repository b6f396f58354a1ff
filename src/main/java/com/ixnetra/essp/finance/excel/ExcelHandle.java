/*
 * Exposes one native Excel call; loading this class loads the EXCELAPI library.
 */
package com.ixnetra.essp.finance.excel;

public class ExcelHandle
{
	
	public native String invoke(String fileTypeName, int row, int col, String conName, String val);
	

	static 
	{
			System.loadLibrary("EXCELAPI");
	}

}
