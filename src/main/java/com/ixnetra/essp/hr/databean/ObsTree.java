/*
 * Builds a flat, pre-order list of TreeNode rows from the unit hierarchy and saves edits to a
 * single node. getTree finds the unit without a parent and passes it to the recursive
 * getTreeDepth. That walk emits a unit node, then one leaf per valid employee carrying the user's
 * functions, then each child unit's subtree, all over one connection that getTree opens.
 * updateTree takes one edited node and, with auto-commit off, either rewrites a user's function
 * rows and login or moves a unit's employees into that unit.
 */
package com.ixnetra.essp.hr.databean;

import com.ixnetra.essp.common.workflow.DBConnect;
import com.ixnetra.essp.org.databean.Emp;
import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.org.databean.LoginUser;
import com.ixnetra.essp.org.databean.Unit;
import com.ixnetra.essp.org.databean.user_unit;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;

/**
 * Flattens the unit hierarchy into a pre-order list of TreeNode rows and writes node edits back.
 * index1 is static; getTree is synchronized and resets it, so each call numbers its nodes from 0.
 */
public class ObsTree {
	/**
	 * Position counter shared by every recursive call; it is bumped before each non-root unit node
	 * and each user node, so after a full build it equals the node count minus one.
	 */
	static int index1 = 0;
	private Unit unit = null;

	public ObsTree() {
	}

	public static synchronized Vector getTree() {
		index1 = 0;
		try {
			long c8 = System.currentTimeMillis();
			DBConnect mydb = new DBConnect();
			Connection con = mydb.getDbConnection();
			long c9 = System.currentTimeMillis();
			System.out.println("db=" + (c9 - c8));
			Vector vrtnTree = new Vector();
			long c1 = System.currentTimeMillis();
			Vector unitall = Unit.getAllUnit();
			long c2 = System.currentTimeMillis();
			System.out.println("getAllUnit=" + (c2 - c1));

			Unit curunit = null;
			// find the top unit (the one without a parent)
			for (int i = 0; i < unitall.size(); i++) {
				curunit = (Unit) unitall.elementAt(i);
				if (curunit.getParent() == null) {
					// Setting i to the size ends the loop with curunit on the first parentless
					// unit; if none has a null parent it is left on the last unit, and on an empty
					// list it stays null.
					i = unitall.size();
				}
			}
			long c3 = System.currentTimeMillis();
			System.out.println("getTopUnit=" + (c3 - c2));

			vrtnTree.addAll(getTreeDepth(con, curunit, "true", 1, 0));
			
			con.close();
			long c10 = System.currentTimeMillis();
			System.out.println("all=" + (c10 - c8));
			return vrtnTree;
		} catch (Exception e) {
			System.out.println(e);
			return null;
		}

	}

	/**
	 * Pre-order walk: this unit's node, its employees, then each child subtree in getValidChilds
	 * order. Example: a root with two employees and one child unit holding one employee gives
	 * indexes 0, 1, 2, then 3 for the child and 4 for its employee.
	 */
	private static Vector getTreeDepth(Connection con, Unit rootUnit, String isRoot, int index, int layerInt) {
		Vector result = new Vector();
		ObsTree T1 = new ObsTree();
		try {
			Vector vectorCur = new Vector();
			Vector vecTemp = new Vector();
			Vector vecFinal = new Vector();
			Vector vecEmployee = new Vector();

			Unit curunit = rootUnit;
			TreeNode noderoot = new TreeNode();
			noderoot.setIsLeaf("0");
			noderoot.setName(curunit.getName());
			noderoot.setTag("unit");
			noderoot.setUnitId(curunit.getId());
			// Only the root gets an empty parent id; other units read their parent's id, so a
			// non-root unit whose getParent is null makes this call return null.
			if (isRoot.equals("true")) {
				noderoot.setLayer("1");
				noderoot.setParentId("");
				noderoot.setIndex("0");
				noderoot.setVecEmployee(TreeNode.getVecEmployee(curunit));
			} else {
				index1++;
				noderoot.setLayer(String.valueOf(layerInt));
				noderoot.setParentId(curunit.getParent().getId());
				noderoot.setIndex(String.valueOf(index1));
				long c4 = System.currentTimeMillis();
				noderoot.setVecEmployee(TreeNode.getVecEmployee(curunit));
				long c5 = System.currentTimeMillis();
				System.out.println("setVecEmp=" + (c5 - c4));

			}
			result.addElement(noderoot);
			System.out.println(
				curunit.getId()
					+ "||"
					+ noderoot.getName()
					+ "|| index"
					+ index1
					+ " || layer"
					+ layerInt);

			// add employee in unit
			vecEmployee = curunit.getValidEmployees();
			// layer keeps the incoming value L while layerInt moves to L+1, the layer given to
			// this unit's employee nodes.
			int layer = layerInt++;

			for (int r = 0; r < vecEmployee.size(); r++) {
				TreeNode userNode = new TreeNode();
				userNode.setIsLeaf("1");
				userNode.setLayer(String.valueOf(layerInt));
				userNode.setTag("user");
				// For user nodes the unit id field holds the employee id, which updateTree later
				// binds as USER_ID.
				userNode.setUnitId(((Employee) vecEmployee.get(r)).getId());
				userNode.setName(((Employee) vecEmployee.get(r)).getName());
				userNode.setParentId(curunit.getId());
				// get user's funcs
				long c6 = System.currentTimeMillis();
				userNode.setFuncs(userNode.getFuncs(con, ((Employee) vecEmployee.get(r)).getId()));
				long c7 = System.currentTimeMillis();
				System.out.println("getFuncs=" + (c7 - c6));

				index1++;
				userNode.setIndex(String.valueOf(index1));
				result.addElement(userNode);
				System.out.println(
					userNode.getUnitId()
						+ "||"
						+ userNode.getName()
						+ "|| index"
						+ index1
						+ " || layer"
						+ layerInt
						+ "  ||funcs"
						+ userNode.getFuncs());
			}

			Vector userUnit = null;

			Unit unitchild = null;
			vectorCur.addAll(curunit.getValidChilds());
			Vector vecRtn = null;
			// Now layer is L+1, so child unit nodes share the layer of this unit's employees; the
			// root is forced to 1 while its employees and children also get 1.
			layer = layerInt++;
			for (int i = 0; i < vectorCur.size(); i++) {
				userUnit = user_unit.getRecordByUnitID(curunit.getId());

				// A failed child returns null, and vecRtn.size() then throws into this method's
				// catch, so the null travels up to getTree.
				vecRtn = getTreeDepth(con, (Unit) vectorCur.get(i), "false", index1, layer);
				for (int j = 0; j < vecRtn.size(); j++) {
					result.addElement(vecRtn.get(j));
				}
			}
			return result;
		} catch (Exception e) {
			System.out.println(e);
			return null;
		}

	}

	// update the access right and the unit
	public static void updateTree(TreeNode node) {
		if (node.getTag().equals("user")) {
			DBConnect mydb = new DBConnect();
			Connection con = mydb.getDbConnection();
			ResultSet rs = null;

			// funcs is a string of 1 and 0 telling whether the employee has each function
			String funcFlag = node.getFuncs();

			String sqlFun = "";
			String sqlFunDel = "";
			Map funcMap = Function.getValidFunc(con);
			// Flag position i maps to the i-th key of this map, so funcs must follow the map's key
			// iteration order; a longer string throws out of bounds into the catch below.
			Object[] AllFunc = funcMap.keySet().toArray();

			// replace the user's functions with the flagged ones
			sqlFunDel = "DELETE FROM aessp_upms_user_fun WHERE USER_ID=?";

			System.out.println(sqlFunDel);

			try {
				con.setAutoCommit(false);

				Vector counts = new Vector();
				counts.addElement(new Integer(executeUpdate(con, sqlFunDel, new String[] { node.getUnitId() })));

				for (int i = 0; i < funcFlag.length(); i++) {
					if (funcFlag.charAt(i) == '1') {
						sqlFun = "INSERT INTO aessp_upms_user_fun VALUES(?,?)";

						System.out.println(sqlFun);

						counts.addElement(
							new Integer(
								executeUpdate(
									con,
									sqlFun,
									new String[] { node.getUnitId(), String.valueOf(AllFunc[i])})));
					}
				}

				// create a login user with a random password if the employee has none
				String psw = "";
				SecureRandom random = new SecureRandom();
				// The password is the first six characters of the absolute value of a random int.
				psw = String.valueOf(Math.abs(random.nextInt()));
				String sqlPsw = "";
				String sqlPswUpdt = "";
				boolean lginOK = false;
				boolean lginDup = false;
				// lginOK marks an existing login for this user id and lginDup a login already
				// using the node's name. With neither, a login is added under the name; with only
				// the duplicate, under the name with "1" appended; with an existing login nothing
				// is added.
				for (int j = 0; j < LoginUser.getAllLoginUser().size(); j++) {
					if (((LoginUser) LoginUser.getAllLoginUser().get(j)).getId().equals(node.getUnitId())) {
						lginOK = true;
					}
					if (((LoginUser) LoginUser.getAllLoginUser().get(j)).getLogin_name().equals(node.getName())) {
						lginDup = true;
					}
				}
				if (!lginOK && !lginDup) {
					sqlPswUpdt = "INSERT INTO aessp_upms_loginuser VALUES (?,?,?)";
					counts.addElement(
						new Integer(
							executeUpdate(
								con,
								sqlPswUpdt,
								new String[] { node.getUnitId(), node.getName(), psw.substring(0, 6)})));

				}
				if (!lginOK && lginDup) {
					sqlPsw = "INSERT INTO aessp_upms_loginuser VALUES (?,?,?)";
					counts.addElement(
						new Integer(
							executeUpdate(
								con,
								sqlPsw,
								new String[] { node.getUnitId(), node.getName() + "1", psw.substring(0, 6)})));
				}

				// Any zero count after the initial delete rolls everything back; the delete itself
				// may return 0 for a user with no prior function rows. A length of 1 means only the
				// delete ran, as with all flags "0" for a user who already has a login; that case
				// also rolls back.
				int[] batch = toIntArray(counts);
				boolean batchOK = true;
				for (int j = 1; j < batch.length; j++) {
					System.out.println("batch[" + j + "]=" + j);
					if (batch[j] == 0) {
						batchOK = false;
						break;
					}
				}
				if (batchOK && batch.length > 1) {
					con.commit();
				} else {
					con.rollback();
				}
				con.close();

			} catch (Exception e) {
				System.out.println(e);
			}

		} else {
			try {
				// move the unit's employees to this unit
				DBConnect mydb = new DBConnect();
				Connection con = mydb.getDbConnection();
				ResultSet rs = null;
				con.setAutoCommit(false);
				String sqlUsr = "";
				String sqlUsrDel = "";
				String sqlUsrAdd = "";
				//update the unit <--> user info
				Vector vecEmp = node.getVecEmployee();
				// Each employee gets its own commit or rollback, so earlier employees stay moved
				// if a later one fails. Elements are cast both to Emp and Employee, so each must
				// be both.
				for (int i = 0; i < vecEmp.size(); i++) {
					Vector counts = new Vector();
					if (((Emp) vecEmp.get(i)).getValidUnits().size() != 0) {
						for (int j = 0; j < ((Emp) vecEmp.get(i)).getValidUnits().size(); j++) {
							// For each current unit other than the target, all the user's unit
							// rows are deleted and one target row inserted; an employee in two
							// other units runs this pair twice and ends with one target row. An
							// employee only in the target adds no counts.
							if (!((Unit) ((Emp) vecEmp.get(i)).getValidUnits().get(j)).getId().equals(
								node.getUnitId())) {
								sqlUsrDel = "DELETE FROM aessp_upms_unit_user WHERE USER_ID=?";
								System.out.println(sqlUsrDel);
								counts.addElement(
									new Integer(
										executeUpdate(
											con,
											sqlUsrDel,
											new String[] {((Employee) vecEmp.get(i)).getId()})));

								sqlUsr = "INSERT INTO aessp_upms_unit_user VALUES(?,?)";
								System.out.println(sqlUsr);
								counts.addElement(
									new Integer(
										executeUpdate(
											con,
											sqlUsr,
											new String[] {((Employee) vecEmp.get(i)).getId(), node.getUnitId()})));

							}
						}
					} else {
						sqlUsrAdd = "INSERT INTO aessp_upms_unit_user VALUES(?,?)";
						System.out.println(sqlUsrAdd);
						counts.addElement(
							new Integer(
								executeUpdate(
									con,
									sqlUsrAdd,
									new String[] {((Employee) vecEmp.get(i)).getId(), node.getUnitId()})));

					}

					int[] batch = toIntArray(counts);
					boolean batchOK = true;
					// Unlike the user branch, every count is checked here, and an empty list
					// commits.
					for (int j = 0; j < batch.length; j++) {
						System.out.println("batch[" + j + "]=" + j);
						if (batch[j] == 0) {
							batchOK = false;
							break;
						}
					}
					if (batchOK) {
						con.commit();
					} else {
						con.rollback();
					}
				}
				con.close();
			} catch (Exception e) {
				System.out.println(e);

			}

		}

	}
	/**
	 * Binds each parameter as a string at 1-based positions, returns the affected row count, and
	 * closes the statement even when execution throws.
	 */
	private static int executeUpdate(Connection con, String sql, String[] params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			for (int i = 0; i < params.length; i++) {
				ps.setString(i + 1, params[i]);
			}
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static int[] toIntArray(Vector counts) {
		int[] result = new int[counts.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ((Integer) counts.get(i)).intValue();
		}
		return result;
	}

	/**
	 * Runs one build; the result is discarded, so only the printed timings and node lines show
	 * anything.
	 */
	public static void main(String[] args)
	{
		ObsTree.getTree(); 
	}
	
}
