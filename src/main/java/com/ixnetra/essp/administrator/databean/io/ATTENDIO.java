/*
 * Carries one user's attendance data between a page and a servlet: the user, the user's unit and
 * its parent unit as ID and name string pairs, a Vector of attendance records, and a flag for
 * personal or unit attendance. Each field has a plain setter and getter with no checks, so a field
 * left unset reads back as null. Instances are Serializable, so serializing one also requires
 * every element in the Vector to be serializable.
 */
package com.ixnetra.essp.administrator.databean.io;

import java.io.Serializable;
import java.util.Vector;

/*** 页面和servlet交换数据实体*/
public class ATTENDIO implements Serializable{
    private   String    USER_ID;             //用户ID
    private   String    USER_NAME;           //用户姓名
    private   String    UNIT_ID;             //用户单位
    private   String    UNIT_NAME;           //单位名称
    private   String    UNIT_PARENT_ID;      //父单位id
    private   String    UNIT_PARENT_NAME;    //父单位名称
    /**
     * The raw Vector fixes no element type, so callers must cast what they take out.
     */
    private   Vector    vecATTEND;           //包含考勤Bean的向量
    /**
     * Nothing checks this against "0" or "1"; any other string is stored and returned unchanged.
     */
    private   String    isunit;              //标识是部门考勤还是个人考勤（0：个人，1：部门）
//-----------------------------------------------------------------------------------------
  /*** 设置部门考勤和个人考勤的标识isunit*/
    public void setIsunit(String isunit) {
      this.isunit=isunit;
    }

  /*** 得用部门考勤和个人考勤的标识isunit*/
    public String getIsunit() {
      return isunit;
    }

  /*** 设置用户id*/
    public void setUSER_ID(String USER_ID) {
      this.USER_ID = USER_ID;
    }

  /*** 设置用户姓名*/
    public void setUSER_NAME(String USER_NAME) {
      this.USER_NAME = USER_NAME;
    }

    /*** 设置单位id*/
    public void setUNIT_ID(String UNIT_ID) {
      this.UNIT_ID = UNIT_ID;
    }

  /*** 设置单位名*/
    public void setUNIT_NAME(String UNIT_NAME) {
      this.UNIT_NAME = UNIT_NAME;
    }

  /*** 设置父单位id*/
    public void setUNIT_PARENT_ID(String UNIT_PARENT_ID) {
      this.UNIT_PARENT_ID = UNIT_PARENT_ID;
    }

  /*** 设置父单位名*/
    public void setUNIT_PARENT_NAME(String UNIT_PARENT_NAME) {
      this.UNIT_PARENT_NAME = UNIT_PARENT_NAME;
    }

  /*** 设置包含考勤的向量*/
    public void setVecATTEND(Vector vecATTEND) {
      // Keeps the caller's Vector reference, so later changes the caller makes to it show through
      // getVecATTEND.
      this.vecATTEND = vecATTEND;
    }

  /*** 得用父单位id*/
    public String getUNIT_PARENT_ID() {
      return UNIT_PARENT_ID;
    }

  /*** 得用父单位名*/
    public String getUNIT_PARENT_NAME() {
      return UNIT_PARENT_NAME;
    }

  /*** 得用单位id*/
    public String getUNIT_ID() {
      return UNIT_ID;
    }

  /*** 得用单位名*/
    public String getUNIT_NAME() {
      return UNIT_NAME;
    }

  /*** 得用用户id*/
    public String getUSER_ID() {
      return USER_ID;
    }

  /*** 得用用户姓名*/
    public String getUSER_NAME() {
      return USER_NAME;
    }

  /*** 得用包含考勤的向量*/
    public Vector getVecATTEND() {
      // Returns the stored reference, not a copy, so the receiver's edits change this bean's
      // records.
      return vecATTEND;
    }
 }
