/*
 * Supplies a fixed default user for the calendar. Field initializers set one group of values, then
 * the constructor overwrites user, room, role, connection ip, user, module and time, so a new
 * object carries the constructor's values. The rest is plain getters and setters.
 */
package com.ixnetra.essp.calendar.essp;

import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.common.util.SysTime;

import javax.servlet.http.HttpSession;

public class DefaultUser {

    public String  user="1111";
    public String  room="1";
    public String  role="0";
    public String  con_ip=null;
    /**
     * These copy user during field initialization, before the constructor runs, which is why the
     * constructor assigns them again after changing user.
     */
    public String  con_user = user;
    public String  user_id = user;
    public String  con_module = null;
    public String  con_time = SysTime.getSysTime();

    private HttpSession     session;
    
    public DefaultUser() {
        user="000024";
        room="1";
        role="0";
        // Reads calendar.con_ip from the config named "config" on every construction.
        con_ip=new Config("config").getValue("calendar.con_ip");
        con_user = user;
        user_id = user;
        con_module = "m001";
        con_time = SysTime.getSysTime();
    }
    
    public String getRoom()
    {
    	return this.room;
    }

    public void setRoom(String room)
    {
    	this.room=room;
    }

    public String getRole()
    {
    	return this.role;
    }

    public void setRole(String role)
    {
    	this.role=role;
    }

    public String getUser()
    {
    	return this.user;
    }

    /**
     * Changes only user; con_user and user_id keep their earlier values.
     */
    public void setUser(String user)
    {
    	this.user=user;
    }

    public String getCon_ip()
    {
    	return this.con_ip;
    }

    public void setCon_ip(String con_ip)
    {
    	this.con_ip=con_ip;
    }

    public String getCon_user()
    {
    	return this.con_user;
    }
    
    public String getUser_id()
    {
    	return this.user_id;
    }    

    public void setCon_user(String con_user)
    {
    	this.con_user=con_user;
    }
    
    public void setUser_id(String user_id)
    {
    	this.user_id=user_id;
    }    

    public String getCon_time()
    {
    	return this.con_time;
    }

    public void setCon_time(String con_time)
    {
    	this.con_time=con_time;
    }      

}
