package com.ixnetra.essp.ebs;

/**
 * PMS 功能界面需要实现的接口
 * 
 */
public interface PmsFunction {
	/**
	 * 设置当前项目
	 * 
	 * @param account
	 *            所选的项目
	 */
	void setAccount(Object account);

	/**
	 * 告知实现类页面是否被修改过，是否需要提交或刷新
	 * 
	 * @return flag ,真：表示被修改过，假：未被修改过
	 */
	boolean isChanged();

	/**
	 * 提交数据的更改或新增
	 *
	 */
	void submit();
}
