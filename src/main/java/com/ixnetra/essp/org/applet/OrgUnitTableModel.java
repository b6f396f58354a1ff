/*
 * Table model with two columns listing a Unit's valid employees: column 0 holds the Employee
 * object and column 1 a comma-joined list of role names. getRowCount and getValueAt each rebuild
 * the list from unit.getValidEmployees and deduplicate it by employee id through a HashMap, so
 * rows follow HashMap iteration order. Roles come from the static caches of JAppletOrgInput, whose
 * keys combine the unit, employee and role ids.
 */
package com.ixnetra.essp.org.applet;

import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.org.databean.Role;
import com.ixnetra.essp.org.databean.Unit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class OrgUnitTableModel extends AbstractTableModel{
	Unit unit;
	String ServerUrl = "";

	public OrgUnitTableModel(Unit unit,String ServerUrl) {
		this.unit=unit;
		this.ServerUrl=ServerUrl;
	}

	public int getColumnCount() {
		return 2;
	}

	public Object getValueAt(int rowIndex,int columnIndex) {

		// A null unit gives no rows and null cells.
		if (unit == null) {
			return null;
		}

		Vector employees=unit.getValidEmployees();

		Vector valueVec=new Vector();
		HashMap employMap=new HashMap();

		for (int i=0; i < employees.size(); i++) {
			Employee employee = (Employee) employees.get(i);
			// Employees with the same id collapse into one row, the later one winning.
			employMap.put(employee.getId(), employee);
		}

		// An index past the end returns a marker string instead of throwing.
		if (rowIndex >= employMap.size()) {
			return "error row index";
		}

		// Row numbers follow HashMap key order, which matches getRowCount's count for the same
		// employee set.
		Iterator keys=employMap.keySet().iterator();
		while (keys.hasNext()) {
			String key=(String) keys.next();
			valueVec.add(employMap.get(key));
		}

		Employee employee = (Employee) valueVec.get(rowIndex);

		switch (columnIndex) {
			case 0:
				return employee;
			case 1:
				Vector roles = queryRoles(unit, employee);
				String roleString = "";
				// Example: roles A and B give "A,B"; no roles give an empty string.
				for (int i = 0; i < roles.size(); i++) {
					com.ixnetra.essp.org.databean.Role role = (Role) roles.get(i);
					if (i > 0) {
						roleString = roleString + "," + role.getName();
					} else {
						roleString = role.getName();
					}
				}

				return roleString;

			default:
				return "error column index";
		}
	}

	 public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
	}

	public String getColumnName(int column) {
		switch (column) {
			case 0:
				return "Name";
			case 1:
				return "Role";
			default:
				return "error column";
		}
	}

        public int getRowCount(){
		if (unit == null) {
			return 0;
		}

		Vector employees=unit.getValidEmployees();

		Vector valueVec=new Vector();
		HashMap employMap=new HashMap();
		for (int i=0; i < employees.size(); i++) {
			Employee employee = (Employee) employees.get(i);
			employMap.put(employee.getId(), employee);
		}

		// Must deduplicate exactly as getValueAt does, or row indexes disagree.
		return employMap.size();

	}

	public Vector queryRoles(Unit qunit, Employee qemployee) {
		try{

			Vector roles = new Vector();

			// The lookups iterate shallow copies of the shared static caches.
			HashMap assignedEmployees = (HashMap)JAppletOrgInput.assignedEmployee_cache.clone();
			HashMap allRoles = (HashMap)JAppletOrgInput.roles_cache.clone();
			if (assignedEmployees == null || assignedEmployees.size() == 0) {
				return roles;
			}

			// keys have the form "unitId@employeeId@roleId"
			Iterator keys = assignedEmployees.keySet().iterator();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				// Example: unit U1, employee E7 and key "U1@E7@R3" match, leaving role id "R3".
				if (key.startsWith(qunit.getId() + "@" + qemployee.getId() + "@")) {
					String roleId = key.replaceFirst(qunit.getId() + "@" + qemployee.getId() + "@", "");
					roles.addElement(allRoles.get(roleId));
				}
			}


			return roles;
		}catch(Exception ex){
			// Any exception during the lookup yields null instead of a vector.
			return null;
		}
	}

	public boolean isCellEditable(int rowIndex,int columnIndex) {
		// Only the role column reports itself editable; setValueAt stores nothing.
		if (columnIndex == 1)
			return true;
		else
			return false;
	}
}
