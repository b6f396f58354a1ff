/*
 * Holds one choice entry (an integer id with name and content strings) along with the attribute
 * names Choice uses when reading and writing it.
 */
package com.ixnetra.essp.sales.databean.contract;

public class ChoiceItem{
	private int ID;
	private String Name;
	public static String ID_ATTR_NAME="id";
	public static String NAME_ATTR_NAME="name";
	
	

	public String getContent() {
		return Content;
	}

	public int getID() {
		return ID;
	}

	public static String CONTENT_NAME = "content";

	public void setContent(String string) {
		Content = string;
	}

	public void setID(int i) {
		ID = i;
	}

	private String Content;

	public String getName() {
		return Name;
	}

	public void setName(String string) {
		Name = string;
	}

}
