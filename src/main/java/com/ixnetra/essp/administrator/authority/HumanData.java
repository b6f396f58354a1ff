/*
 * Holds one person's name and code, plus the table of functions granted to them. Index-based
 * accessors map 0 to the name and 1 to the code.
 */
package com.ixnetra.essp.administrator.authority;

import java.util.Hashtable;

public class HumanData
{

 private String name ="";

 private String code="";

 // null until the person's functions are loaded (then the table of granted functions)
 private Hashtable Authority = null; //function

 public HumanData()
 {
 }

    public String getCode()
    {
		return code;
    }

    public Hashtable getAuthority()
    {
		return Authority;
    }

    public String getName()
    {
		return name;
    }

    public void setCode(String code)
    {
		this.code = code;
    }

    public void setAuthority(Hashtable Authority)
    {
	this.Authority = Authority;
    }

    public void setName(String name)
    {
		this.name = name;
    }

    /**
     * Any index other than 0 or 1 gives an empty string.
     */
    public String getValue(int index)
    {
	switch(index)
	{
			case 0:
			   return name;
			case 1:
				return code;
			default:
				return "";
	}
    }
    /**
     * Indexes other than 0 and 1 are ignored.
     */
    public void setValue(String value ,int index)
    {
	switch(index)
	{
			case 0:
	    name = value;
	    break;
	    case 1:
	    code = value;
		default:

	}
    }

}
