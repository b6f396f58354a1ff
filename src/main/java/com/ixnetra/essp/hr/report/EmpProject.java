package com.ixnetra.essp.hr.report;

/**
 * One allocation of an employee to a project (a row of essp_hr_alloc_emp_project with the
 * employee's number and name); dates are "yyyy-MM-dd", the end date is null when open.
 */
public class EmpProject
{
	/**
	 * Every field is null (Percent 0) until its setter runs; the getters fill in no defaults.
	 */
	private String EmpCode;
	private String ProjCode;
	private String BeginDate;
	private String EndDate;
	/**
	 * Stored as given; nothing here checks its range or its total across rows.
	 */
	private float Percent;
	private String EmpID;
	private String EmpName;

	public String getEmpCode() {
		return EmpCode;
	}
	public void setEmpCode(String empCode) {
		EmpCode = empCode;
	}
	public String getProjCode() {
		return ProjCode;
	}
	public void setProjCode(String projCode) {
		ProjCode = projCode;
	}
	public String getBeginDate() {
		return BeginDate;
	}
	public void setBeginDate(String beginDate) {
		BeginDate = beginDate;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public float getPercent() {
		return Percent;
	}
	public void setPercent(float percent) {
		Percent = percent;
	}
	public String getEmpID() {
		return EmpID;
	}
	public void setEmpID(String empID) {
		EmpID = empID;
	}
	public String getEmpName() {
		return EmpName;
	}
	public void setEmpName(String empName) {
		EmpName = empName;
	}
}
