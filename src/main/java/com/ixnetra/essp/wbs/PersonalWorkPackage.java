package com.ixnetra.essp.wbs;

public class PersonalWorkPackage extends AbstractWbs{
	
	private String assignPerson;

	public double getWeight()
	{
		AbstractWbs parent = getParentWbs();
		// A package without a parent carries the full weight.
		if(parent == null)
			return 1;
		
		double result;
		long total = parent.getPlanEndDate().getTime() - parent.getPlanBeginDate().getTime();
		long theWbs = this.getPlanEndDate().getTime() - this.getPlanBeginDate().getTime();
		// Ratio of planned spans, e.g. 2 days inside a 10-day parent gives 0.2; a zero-length
		// parent yields Infinity or NaN.
		result = (double)theWbs/(double) total;
		return result;
		
	}
	/**
	 * @return the assignPerson
	 */
	public String getAssignPerson()
	{
		return assignPerson;
	}	

	public void setAssignPerson(String assignPerson)
	{
		this.assignPerson = assignPerson;
	}
}
