/*
 * Holds one template row as plain String properties, each with a getter and setter that store and
 * return the value unchanged, with no parsing, validation or cross-field checks. Every field
 * except id starts as null, while id starts as the empty string. Instances are Serializable, and
 * the private writeObject and readObject hooks just run default serialization, so every field is
 * saved and restored by the standard mechanism.
 */
package com.ixnetra.essp.pms.template;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 *  模板数据bean
*/
public class TemplateDatabean implements Serializable {
	//ID
	private String id="";
	//子项名
	private String clnitem;	
	//实际工期
	private String actualduration;	
	//实际日期
	private String actualdate;	
	//完成百分比
	private String completed;	
	//活动类型
	private String activity_type;	
	//计划状态
	private String activity_status;	
	//优先权
	private String priority;	
	//计划完成
	private String planned_completion;	
	//实际完成
	private String actual_completion;	
	//账目
	private String account;	
	//实际
	private String actual;	
	//预算
	private String budget;	
	//WBSID
	private String wbs_id;	
	//限制类型
	private String cstr_type;
	//限制日期
	private String cstr_date;
	//限制类型2
	private String cstr_type2;	
	//限制日期2
	private String cstr_date2;
	//原缺陷
	private String original_defect;	
	//起始日期
	private String plan_start_date;	
	/**
	 * Has no comment of its own; like every field except id, it stays null until its setter runs,
	 * so a caller reading it before a set must handle null.
	 */
	private String compute_start_date;	
	/**
	 * Kept apart from compute_start_date: nothing in this class checks that the two dates are both
	 * present or in order.
	 */
	private String compute_end_date;
	//预计工期
	private String est_wt;	
	//活动负责人
	private String activity_manager;	
	//本期计划
	private String activity_brief;	
	//工作编号
	private String task_id;	
	//单位计划
	private String plan_unit;	
	//单位实际
	private String actual_unit;	
	//单位剩余
	private String remain_unit;	
	//单位完成
	private String complete_unit;
	//当前缺陷
	private String current_defect;	
	/**
	 * A separate string from original_defect and current_defect; the bean never derives one defect
	 * value from another.
	 */
	private String distribute_defect;	
	/**
	 * Independent of completed: neither setter touches the other, so a caller that changes one
	 * must set the other itself if both are shown.
	 */
	private String completed_rate;

	public void TemplateDatabean(){	
	}
	
	//ID
	public String getId() {
		// On a new instance this returns the empty string because of the field initializer, unlike
		// the other getters, which return null until set.
		return id;
	}
	public void setId(String id) {
		// Stores the argument as given; passing null replaces the empty-string default, so getId
		// can then return null.
		this.id = id;
	}
	//子项名
	public String getClnitem() {
		return clnitem;
	}
	public void setClnitem(String clnitem) {
		this.clnitem = clnitem;
	}
	//实际工期
	public String getActualduration() {
		return actualduration;
	}
	public void setActualduration(String actualduration) {
		this.actualduration = actualduration;
	}
	//实际日期
	public String getActualdate() {
		return actualdate;
	}
	public void setActualdate(String actualdate) {
		this.actualdate = actualdate;
	}
	//完成百分比
	public String getCompleted() {
		return completed;
	}
	public void setCompleted(String completed) {
		// Any string is accepted: a value such as "150" or "abc" is stored unchanged, since no
		// range or number check is made here.
		this.completed = completed;
	}
	//活动类型
	public String getActivity_type() {
		return activity_type;
	}
	public void setActivity_type(String activity_type) {
		this.activity_type = activity_type;
	}
	//计划状态
	public String getActivity_status() {
		return activity_status;
	}
	public void setActivity_status(String activity_status) {
		this.activity_status = activity_status;
	}
	//优先权
	public String getPriority() {
		return priority;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}
	//计划完成
	public String getPlanned_completion() {
		return planned_completion;
	}
	public void setPlanned_completion(String planned_completion) {
		this.planned_completion = planned_completion;
	}
	//实际完成
	public String getActual_completion() {
		return actual_completion;
	}
	public void setActual_completion(String actual_completion) {
		this.actual_completion = actual_completion;
	}
	//账目
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	//实际
	public String getActual() {
		return actual;
	}
	public void setActual(String actual) {
		this.actual = actual;
	}
	//预算
	public String getBudget() {
		return budget;
	}
	public void setBudget(String budget) {
		this.budget = budget;
	}
	//WBSID
	public String getWbs_id() {
		return wbs_id;
	}
	public void setWbs_id(String wbs_id) {
		this.wbs_id = wbs_id;
	}
	//限制类型
	public String getCstr_type() {
		return cstr_type;
	}
	public void setCstr_type(String cstr_type) {
		this.cstr_type = cstr_type;
	}
	//限制日期
	public String getCstr_date() {
		return cstr_date;
	}
	public void setCstr_date(String cstr_date) {
		// Dates are kept as text in whatever format the caller supplies and are never parsed here,
		// so code that compares them must agree on one format.
		this.cstr_date = cstr_date;
	}
	//限制类型2
	public String getCstr_type2() {
		return cstr_type2;
	}
	public void setCstr_type2(String cstr_type2) {
		// The second type and date pair is stored apart from the first; setting one pair leaves
		// the other untouched.
		this.cstr_type2 = cstr_type2;
	}
	//限制日期2
	public String getCstr_date2() {
		return cstr_date2;
	}
	public void setCstr_date2(String cstr_date2) {
		this.cstr_date2 = cstr_date2;
	}	
	//原缺陷
	public String getOriginal_defect() {
		return original_defect;
	}
	public void setOriginal_defect(String original_defect) {
		this.original_defect = original_defect;
	}
	//起始日期
	public String getPlan_start_date() {
		return plan_start_date;
	}
	public void setPlan_start_date(String plan_start_date) {
		this.plan_start_date = plan_start_date;
	}
	public String getCompute_start_date() {
		return compute_start_date;
	}
	public void setCompute_start_date(String compute_start_date) {
		this.compute_start_date = compute_start_date;
	}
	public String getCompute_end_date() {
		return compute_end_date;
	}
	public void setCompute_end_date(String compute_end_date) {
		this.compute_end_date = compute_end_date;
	}
	//预计工期
	public String getEst_wt() {
		return est_wt;
	}
	public void setEst_wt(String est_wt) {
		this.est_wt = est_wt;
	}
	//活动负责人
	public String getActivity_manager() {
		return activity_manager;
	}
	public void setActivity_manager(String activity_manager) {
		this.activity_manager = activity_manager;
	}
	//本期计划
	public String getActivity_brief() {
		return activity_brief;
	}
	public void setActivity_brief(String activity_brief) {
		this.activity_brief = activity_brief;
	}
	//工作编号
	public String getTask_id() {
		return task_id;
	}
	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}
	//单位计划
	public String getPlan_unit() {
		return plan_unit;
	}
	public void setPlan_unit(String plan_unit) {
		this.plan_unit = plan_unit;
	}
	//单位实际
	public String getActual_unit() {
		return actual_unit;
	}
	public void setActual_unit(String actual_unit) {
		this.actual_unit = actual_unit;
	}
	//单位剩余
	public String getRemain_unit() {
		return remain_unit;
	}
	public void setRemain_unit(String remain_unit) {
		this.remain_unit = remain_unit;
	}
	//单位完成
	public String getComplete_unit() {
		return complete_unit;
	}
	public void setComplete_unit(String complete_unit) {
		this.complete_unit = complete_unit;
	}
	//当前缺陷
	public String getCurrent_defect() {
		return current_defect;
	}
	public void setCurrent_defect(String current_defect) {
		this.current_defect = current_defect;
	}
	public String getDistribute_defect() {
		return distribute_defect;
	}
	public void setDistribute_defect(String distribute_defect) {
		this.distribute_defect = distribute_defect;
	}
	public String getCompleted_rate() {
		return completed_rate;
	}
	public void setCompleted_rate(String completed_rate) {
		this.completed_rate = completed_rate;
	}
	
    private void writeObject(ObjectOutputStream oos) throws IOException {
        // Default serialization writes this class's instance fields, so adding, removing or
        // renaming a field changes the stream; with no serialVersionUID declared, Java computes
        // one from the class shape, and such a change also stops older streams from being read.
        oos.defaultWriteObject();
    }

    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        // Field initializers do not run for a deserialized object, so id gets whatever value was
        // written, including null, rather than the empty string.
        ois.defaultReadObject();
    }
	
}
