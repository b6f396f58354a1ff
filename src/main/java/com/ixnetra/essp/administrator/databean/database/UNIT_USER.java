package com.ixnetra.essp.administrator.databean.database;

/**
 * This is an Object Data Base Mapping Class
 */
public class UNIT_USER
{

	/**
	 * Field _USER_ID
	 */
	private String USER_ID;

	/**
	 * Field _UNIT_ID
	 */
	private String UNIT_ID;

	 /**
	 * Method getUSER_ID
	 *
	 */
	public String getUSER_ID()
	{
		// A plain pair of user and unit ids. It is not Serializable, and neither setter rejects
		// null or empty values.
		return USER_ID;
	}

	/**
	 * Method setUSER_ID
	 *
	 */
	public void setUSER_ID(String USER_ID)
	{
		this.USER_ID = USER_ID;
	}

	/**
	  * Method getUNIT_ID
	  *
	*/
	public String getUNIT_ID()
	{
		return UNIT_ID;
	}

	/**
	 * Method setUNIT_ID
	 *
	*/
	public void setUNIT_ID(String UNIT_ID)
	{
		this.UNIT_ID = UNIT_ID;
	}
}
