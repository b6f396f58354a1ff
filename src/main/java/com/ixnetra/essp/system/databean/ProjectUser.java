/*
 * Holds one assignment of a user to a role within a project as three string IDs, and serializes
 * them by name through a fixed field list.
 */
package com.ixnetra.essp.system.databean;

import java.io.ObjectStreamField;

public class ProjectUser
	implements java.io.Serializable
{
    /**
     * 项目Id
     */
    private String ProjectId;
	
	/**
     * 用户Id
     */
    private String UserId;
	
	/**
     * 角色Id
     */
    private String RoleId;

	/**
	 * writeObject and readObject must use these exact names; PutField and GetField throw
	 * IllegalArgumentException for a name not declared here.
	 */
	private static final ObjectStreamField[] serialPersistentFields = {
		new ObjectStreamField("ProjectId", String.class),
		new ObjectStreamField("UserId",    String.class),
		new ObjectStreamField("RoleId",    String.class)
	};
	
	public String getProjectId()
	{
		return ProjectId;
	}
	
	public String getRoleId()
	{
		return RoleId;
	}
	
	public void setProjectId(String ProjectId)
	{
		this.ProjectId=ProjectId;
	}
	
	 public void setRoleId(String RoleId)
    {
        this.RoleId = RoleId;
    }
	
    /**
     * 取得用户的Id
     */
    public String getUserId()
    {
        return UserId;
    }

    public void setUserId(String UserId)
    {
        this.UserId = UserId;
    }
	
	//实现序列化接口
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		java.io.ObjectOutputStream.PutField fields = out.putFields();

		fields.put("ProjectId", ProjectId);
		fields.put("UserId",    UserId);
		fields.put("RoleId",    RoleId);
		out.writeFields();
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
		ClassNotFoundException
	{
		java.io.ObjectInputStream.GetField fields = in.readFields();
		// A field missing from the stream comes back null rather than failing the read.
		ProjectId   = (String)fields.get("ProjectId", null);
		UserId      = (String)fields.get("UserId", null);
		RoleId      = (String)fields.get("RoleId", null);
	}
}
