package com.ixnetra.essp.crm.databean;

/**
 * Plain value holder for one milestone row; the dates are kept as strings and are never parsed
 * here.
 */
public class Milestone {
    /**
     * The trailing % suggests these are meant as SQL LIKE prefixes matching payment or delivery
     * milestone types.
     */
    public static final String TYPE_OF_PAYMENT="P%";
    public static final String TYPE_OF_DELIVERY="D%";
    /**
     * Numeric flag value, separate from the status codes below.
     */
    public static final int IS_MILESTONE = 1; 
    /**
     * Status codes: normal, delayed, finished normally, finished late.
     */
    public static final String STAT_NORMAL = "N";
    public static final String STAT_DELAY = "D";
    public static final String STAT_NORMAL_FINISH = "NF";
    public static final String STAT_DELAY_FINISH = "DF";
	/**
	 * Defaults to 0 until setNo is called.
	 */
	private int no;
	private String name;
	private String principal;
	private String planStart;
	private String planEnd;
	private String actualStart;
	private String actualEnd;
	/**
	 * A new milestone starts as STAT_NORMAL; setStatus accepts any string, with no check against
	 * these codes.
	 */
	private String status = STAT_NORMAL;
	
	public Milestone() {
		super();
	}

	/**
	 * @return Returns the actualEnd.
	 */
	public String getActualEnd() {
		return actualEnd;
	}
	
	/**
	 * @param actualEnd The actualEnd to set.
	 */
	public void setActualEnd(String actualEnd) {
		this.actualEnd = actualEnd;
	}
	/**
	 * @return Returns the actualStart.
	 */
	public String getActualStart() {
		return actualStart;
	}
	/**
	 * @param actualStart The actualStart to set.
	 */
	public void setActualStart(String actualStart) {
		this.actualStart = actualStart;
	}
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return Returns the no.
	 */
	public int getNo() {
		return no;
	}
	/**
	 * @param no The no to set.
	 */
	public void setNo(int no) {
		this.no = no;
	}
	/**
	 * @return Returns the planEnd.
	 */
	public String getPlanEnd() {
		return planEnd;
	}
	/**
	 * @param planEnd The planEnd to set.
	 */
	public void setPlanEnd(String planEnd) {
		this.planEnd = planEnd;
	}
	/**
	 * @return Returns the planStart.
	 */
	public String getPlanStart() {
		return planStart;
	}
	/**
	 * @param planStart The planStart to set.
	 */
	public void setPlanStart(String planStart) {
		this.planStart = planStart;
	}
	/**
	 * @return Returns the principal.
	 */
	public String getPrincipal() {
		return principal;
	}
	/**
	 * @param principal The principal to set.
	 */
	public void setPrincipal(String principal) {
		this.principal = principal;
	}

    /**
     * @return Returns the status.
     */
    public String getStatus() {
        return status;
    }
    /**
     * @param status The status to set.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
