/*
 * Plain holder for twelve revenue figures, twelve manpower figures, a region and a project, all
 * kept as strings with no parsing, conversion or validation.
 */
package com.ixnetra.essp.sales;

public class RevenueBean {

	/**
	 * The figures start at "0" and the text fields at "", so a bean nobody has filled reads as
	 * zero and empty. Setters store whatever reference they receive, null included, so a getter
	 * can return null after a matching setX(null).
	 */
	private String REVENUE1 = "0";
	private String REVENUE2 = "0";
	private String REVENUE3 = "0";

	private String REVENUE4 = "0";
	private String REVENUE5 = "0";
	private String REVENUE6 = "0";
	private String REVENUE7 = "0";
	private String REVENUE8 = "0";
	private String REVENUE9 = "0";
	private String REVENUE10 = "0";
	private String REVENUE11 = "0";
	private String REVENUE12 = "0";
	/**
	 * Each getter and setter touches only its own field, and nothing links revenue N to manpower N
	 * or checks that the two sets are filled together.
	 */
	private String MANPOWER1 = "0";
	private String MANPOWER2 = "0";
	private String MANPOWER3 = "0";
	private String MANPOWER4 = "0";
	private String MANPOWER5 = "0";
	private String MANPOWER6 = "0";
	private String MANPOWER7 = "0";
	private String MANPOWER8 = "0";
	private String MANPOWER9 = "0";
	private String MANPOWER10 = "0";
	private String MANPOWER11 = "0";
	private String MANPOWER12 = "0";
	/**
	 * Region and Project start empty rather than null, so string operations on an unset bean do
	 * not need a null check.
	 */
	private String Region = "";
	private String Project = "";

	public RevenueBean() {
	}

	public String getMANPOWER11() {
		return MANPOWER11;
	}

	public String getMANPOWER12() {
		return MANPOWER12;
	}

	public String getMANPOWER2() {
		return MANPOWER2;
	}

	public String getMANPOWER3() {
		return MANPOWER3;
	}

	public String getMANPOWER4() {
		return MANPOWER4;
	}

	public String getMANPOWER5() {
		return MANPOWER5;
	}

	public String getMANPOWER6() {
		return MANPOWER6;
	}

	public String getMANPOWER7() {
		return MANPOWER7;
	}

	public String getMANPOWER8() {
		return MANPOWER8;
	}

	public String getMANPOWER9() {
		return MANPOWER9;
	}

	public String getREVENUE1() {
		return REVENUE1;
	}

	public String getREVENUE10() {
		return REVENUE10;
	}

	public String getREVENUE11() {
		return REVENUE11;
	}

	public String getREVENUE12() {
		return REVENUE12;
	}

	public String getREVENUE2() {
		return REVENUE2;
	}

	public String getREVENUE4() {
		return REVENUE4;
	}

	public String getREVENUE3() {
		return REVENUE3;
	}

	public String getREVENUE5() {
		return REVENUE5;
	}

	public String getREVENUE6() {
		return REVENUE6;
	}

	public String getREVENUE7() {
		return REVENUE7;
	}

	public String getREVENUE8() {
		return REVENUE8;
	}

	public String getREVENUE9() {
		return REVENUE9;
	}

	public String getMANPOWER10() {
		return MANPOWER10;
	}

	public String getMANPOWER1() {
		return MANPOWER1;
	}

	public void setMANPOWER1(String MANPOWER1) {
		this.MANPOWER1 = MANPOWER1;
	}

	public void setMANPOWER10(String MANPOWER10) {
		this.MANPOWER10 = MANPOWER10;
	}

	public void setMANPOWER11(String MANPOWER11) {
		this.MANPOWER11 = MANPOWER11;
	}

	public void setMANPOWER12(String MANPOWER12) {
		this.MANPOWER12 = MANPOWER12;
	}

	public void setMANPOWER2(String MANPOWER2) {
		this.MANPOWER2 = MANPOWER2;
	}

	public void setMANPOWER3(String MANPOWER3) {
		this.MANPOWER3 = MANPOWER3;
	}

	public void setMANPOWER4(String MANPOWER4) {
		this.MANPOWER4 = MANPOWER4;
	}

	public void setMANPOWER5(String MANPOWER5) {
		this.MANPOWER5 = MANPOWER5;
	}

	public void setMANPOWER6(String MANPOWER6) {
		this.MANPOWER6 = MANPOWER6;
	}

	public void setMANPOWER7(String MANPOWER7) {
		this.MANPOWER7 = MANPOWER7;
	}

	public void setMANPOWER8(String MANPOWER8) {
		this.MANPOWER8 = MANPOWER8;
	}

	public void setMANPOWER9(String MANPOWER9) {
		this.MANPOWER9 = MANPOWER9;
	}

	public void setREVENUE1(String REVENUE1) {
		this.REVENUE1 = REVENUE1;
	}

	public void setREVENUE10(String REVENUE10) {
		this.REVENUE10 = REVENUE10;
	}

	public void setREVENUE11(String REVENUE11) {
		this.REVENUE11 = REVENUE11;
	}

	public void setREVENUE12(String REVENUE12) {
		this.REVENUE12 = REVENUE12;
	}

	public void setREVENUE2(String REVENUE2) {
		this.REVENUE2 = REVENUE2;
	}

	public void setREVENUE3(String REVENUE3) {
		this.REVENUE3 = REVENUE3;
	}

	public void setREVENUE4(String REVENUE4) {
		this.REVENUE4 = REVENUE4;
	}

	public void setREVENUE5(String REVENUE5) {
		this.REVENUE5 = REVENUE5;
	}

	public void setREVENUE6(String REVENUE6) {
		this.REVENUE6 = REVENUE6;
	}

	public void setREVENUE7(String REVENUE7) {
		this.REVENUE7 = REVENUE7;
	}

	public void setREVENUE8(String REVENUE8) {
		this.REVENUE8 = REVENUE8;
	}

	public void setREVENUE9(String REVENUE9) {
		this.REVENUE9 = REVENUE9;
	}

	public String getRegion() {
		return Region;
	}

	public void setRegion(String Region) {
		this.Region = Region;
	}

	public String getProject() {
		return Project;
	}

	public void setProject(String Project) {
		this.Project = Project;
	}

}
