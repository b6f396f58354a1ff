/*
 * Models one organizational unit as a node of a Swing tree. Each unit keeps a parent link,
 * upperUnit, and a map of its child units keyed by unit name. addSubUnit, setUpperUnit and
 * setUnitName update the parent's map and the child's back-link together, so both stay in step.
 * The TreeNode index methods walk that map in key order, so a child's position depends on its
 * name. clone copies the whole subtree, while serialization writes only the id and the name.
 */
package com.ixnetra.essp.org.applet;

import com.ixnetra.essp.org.databean.Unit_manage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * 描述单位的属性
 */
public class Organization implements Cloneable,MutableTreeNode,Serializable {
	/**
	 * 单位名称
	 */
	private String unitName;
	/**
	 * 单位标识
	 */
	private String id = "";
	/**
	 * 与SERVER交互属性
	 */
	public Unit_manage unit = new Unit_manage();
	/**
	 * 单位负责人
	 */
	private String personInCharge = "N/A";
	/**
	 * 单位定员，等于-1时标识为非叶子单位
	 */
	protected int headCount = -1;
	/**
	 * 上级单位
	 */
	protected Organization upperUnit;
	/**
	 * addSubUnit,remove 使用
	 */
	protected TreeMap subUnit = new IgnoreCastTreeMap();
	/**
	 * 存储该单位的预测员工数据
	 */
	private TreeMap forecastHeadcountData = new TreeMap();
	/**
	 * 成本费用预算
	 */
	private double costExpense = 0;
	/**
	 * R&D费用预算
	 */
	private double RDExpense = 0;
	/**
	 * S&M费用预算
	 */
	private double SMExpense = 0;
	/**
	 * G&A费用预算
	 */
	private double GAExpense = 0;
	/**
	 * 单位工资%
	 */
	private double salaryPercent = 0;
	/**
	 * 单位工资
	 */
	private double salary = 0;

	/**
	 * 克隆单位的所有属性，该单位下的所有子孙单位也随之克隆
	 * @return
	 */
	public Object clone() {
		// super.clone() copies fields shallowly, so the child map and the parent link are replaced
		// below.
		Organization newUnitRoot = null;
		try {
			newUnitRoot = (Organization) super.clone();
		}
		catch (CloneNotSupportedException ex) {}
		newUnitRoot.personInCharge = this.personInCharge;
		newUnitRoot.headCount = this.headCount;
		// The copy starts detached and gets its own empty map; otherwise it would share the
		// original's children.
		newUnitRoot.upperUnit = null;
		newUnitRoot.subUnit = new IgnoreCastTreeMap();
		Object[] subUnits = this.subUnit.values().toArray();
		for (int i = 0; i < subUnits.length; i++) {
			// Each child is cloned recursively, pointed at the new root and re-keyed by its name,
			// so A→B→C becomes a separate tree A'→B'→C'.
			Organization aSubUnit = (Organization) ( (Organization) subUnits[i]).
					clone();
			aSubUnit.upperUnit = newUnitRoot;
			newUnitRoot.subUnit.put(aSubUnit.unitName, aSubUnit);
		}
		return newUnitRoot;
	}

	/**
	 * 获取该单位所有的子孙单位，包括子单位，子单位的子单位，子单位的子单位，。。。
	 * @return
	 */
	public Vector getAllSubUnits() {
		// A unit with no children yields an empty Vector, which also ends the recursion below.
		if (this.subUnit.size() == 0) {
			return new Vector();
		}
		// Direct children come first, and each child's descendants are appended after them: for A
		// with children B and C, where B has child D, the result is [B, C, D].
		Vector vSub = new Vector(this.subUnit.values());
		Object[] subUnits = vSub.toArray();
		for (int i = 0; i < subUnits.length; i++) {
			Organization aUnit = (Organization) subUnits[i];
			vSub.addAll(aUnit.getAllSubUnits());
		}
		return vSub;
	}

	/**
	 * 默认构造函数
	 */
	public Organization() {
		this("N/A");
	}

	/**
	 * 指定单位名称的构造函数
	 * @param name
	 */
	public Organization(String name) {
		this.unitName = name;
	}

	/**
	 * 获取该单位的所有子单位
	 * @return 子单位数组
	 */
	public Organization[] getSubUnit() {
		Organization[] arrOrg = new Organization[this.subUnit.size()];
		this.subUnit.values().toArray(arrOrg);
		return arrOrg;
	}

	/**
	 * 指定该单位上级单位
	 * @param newUpperUnit
	 */
	public void setUpperUnit(Organization newUpperUnit) {
		// On a move to a different parent, the old parent's entry under this name is dropped. An
		// Error is thrown if this node is still in that map under another key.
		if (this.upperUnit != null && this.upperUnit != newUpperUnit) {
			this.upperUnit.subUnit.remove(this.unitName);
			if (this.upperUnit.subUnit.containsValue(this)) {
				throw new Error(" Internal Error: subUnit must index by unitName!");
			}
		}
		if (newUpperUnit != null) {
			// addSubUnit refuses cycles and sets upperUnit itself; the next line also covers null,
			// which detaches the unit.
			newUpperUnit.addSubUnit(this);
		}
		this.upperUnit = newUpperUnit;
		if (newUpperUnit != null && newUpperUnit.getChildCount() > 0) {
			Organization aUnit = (Organization) newUpperUnit.getChildAt(0);

		}
	}

	/**
	 * 判断本单位是否属于给定单位所属下，包括自身
	 * @param aUnit
	 * @return
	 */
	public boolean isMeOrUpper(Organization aUnit) {
		// Walks up the ancestors until it reaches aUnit or runs past the root. A null argument
		// also yields true, because the walk ends at null.
		Organization tmp = this;
		while (tmp != aUnit && tmp != null) {
			tmp = tmp.upperUnit;
		}
		return tmp == aUnit;
	}

	/**
	 * 添加该单位的子单位
	 * @param subUnit
	 */
	public void addSubUnit(Organization subUnit) {
		//判断是否形成递归:即该单位的上级单位
		if (this.isMeOrUpper(subUnit)) {
			// Adding this unit itself or one of its ancestors would make a cycle: with A→B,
			// B.addSubUnit(A) climbs from B to A and throws.
			throw new Error("recurrence Organization");
		}
		// The key is the unit name, so a put with a key the map treats as equal replaces the
		// existing entry.
		this.subUnit.put(subUnit.unitName, subUnit);
		subUnit.upperUnit = this;
		return;
	}

	/**
	 * 获取该单位的定员
	 * @return
	 */
	public int getheadCount() {
		return this.headCount;
	}

	/**
	 * 默认不做任何计算
	 */
	public void caculate() {
	}

	//Method from TreeNode
	public TreeNode getChildAt(int childIndex) {
		// The index counts children in the map's key order; an index that is out of range returns
		// null.
		int i = 0;
		for (Iterator iter = this.subUnit.keySet().iterator(); iter.hasNext(); ) {
			Object ob = iter.next();
			Organization subUnit = (Organization) this.subUnit.get(ob);
			if (i == childIndex) {
				return subUnit;
			}
			i++;
		}
		return null;
	}

	public int getChildCount() {
		return this.subUnit.size();
	}

	public TreeNode getParent() {
		return this.upperUnit;
	}

	/**
	 * Uses equals() and the same key order as getChildAt; returns -1 when node is not a child.
	 */
	public int getIndex(TreeNode node) {
		int i = 0;
		for (Iterator iter = this.subUnit.keySet().iterator(); iter.hasNext(); ) {
			Object ob = iter.next();
			Organization subUnit = (Organization) this.subUnit.get(ob);
			if (subUnit.equals(node)) {
				return i;
			}
			i++;
		}
		return -1;
	}

	//子单位可加入
	public boolean getAllowsSubUnit() {
		// A headCount of -1 marks a non-leaf unit, and only such a unit accepts sub-units.
		return this.headCount == -1;
	}

	public boolean getAllowsChildren() {
		// Reports whether children are present now, not whether any may be added.
		return this.subUnit.size() != 0;
	}

	public boolean isLeaf() {
		return this.subUnit.size() == 0;
	}

	//Method from MutableTreeNode
	public Enumeration children() {
		// The enumeration runs over a fresh Vector, so later changes to the map do not affect it.
		return new Vector(this.subUnit.values()).elements();
	}

	public void insert(MutableTreeNode child, int index) {
		// The index is ignored; where the child appears follows from its name's place in the key
		// order.
		this.addSubUnit( (Organization) child);
	}

	public void remove(int index) {
		int i = 0;
		for (Iterator iter = this.subUnit.keySet().iterator(); iter.hasNext(); ) {
			Object ob = iter.next();
			Organization subUnit = (Organization) this.subUnit.get(ob);
			if (i == index) {
				this.subUnit.remove(subUnit.unitName);
				return;
			}
			i++;
		}
	}

	public void remove(MutableTreeNode node) {
		int i = 0;
		for (Iterator iter = this.subUnit.keySet().iterator(); iter.hasNext(); ) {
			Object ob = iter.next();
			Organization subUnit = (Organization) this.subUnit.get(ob);
			// Matches by identity or by equals(), then removes the entry by its map key.
			if (subUnit == node || subUnit.equals(node)) {
				this.subUnit.remove(ob);
				return;
			}
			i++;
		}
	}

	public void setUserObject(Object object) {}

	public void removeFromParent() {
		this.upperUnit.remove(this);
	}

	public void setParent(MutableTreeNode newParent) {
		// A parent that is not an Organization is ignored; the parent's child map is not touched
		// here.
		if (newParent instanceof Organization) {
			this.upperUnit = (Organization) newParent;
		}
	}

	/**
	 * 获取该单位的层次
	 * @return
	 */
	public String getLevel() {
		// A root is level "0" and each step down adds one, so a grandchild of the root returns
		// "2".
		if (this.upperUnit == null) {
			return "0";
		}
		int iLevel = Integer.parseInt(upperUnit.getLevel());
		return "" + (iLevel + 1);
	}

	public String getPersonInCharge() {
		return personInCharge;
	}

	public void setPersonInCharge(String personInCharge) {
		this.personInCharge = personInCharge;
	}

	public String getUnitName() {
		return unitName;
	}

	/**
	 * 修改单位名称，并同步更新上级单位中的索引
	 * @param newUnitName
	 */
	public void setUnitName(String newUnitName) {
		// The entry must be moved before unitName changes, because remove() needs the old name as
		// the key.
		if (this.upperUnit != null) {
			this.upperUnit.subUnit.remove(this.unitName);
			this.upperUnit.subUnit.put(newUnitName, this);
		}
		this.unitName = newUnitName;
	}

	public Organization getUpperUnit() {
		return upperUnit;
	}

	public Organization getRoot() {
		Organization tempOrg = this;
		// Climbs upperUnit links until it reaches a unit with no parent.
		while (tempOrg.getUpperUnit() != null) {
			tempOrg = tempOrg.upperUnit;
		}
		return tempOrg;
	}

	/**
	 * 返回单位名称，用于树形显示
	 *
	 * @return String unitName
	 */
	public String toString() {
		// JTree uses toString() as the node label.
		return unitName;
	}

	public void setHeadCount(int headCount) {
		this.headCount = headCount;
	}

	public TreeMap getForecastHeadcountData() {
		return forecastHeadcountData;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 自定义序列化
	 * @param out
	 *
	 * @throws IOException
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Only these two strings are written; the tree links and the other attributes are not.
		out.writeUTF(this.id);
		out.writeUTF(this.unitName);
	}

	/**
	 * 自定义反序列化
	 * @param in
	 *
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// Reads in the order writeObject wrote. Every field not read is reset, so a deserialized
		// unit has no children, headCount -1 and a null upperUnit.
		this.id = in.readUTF();
		this.unitName = in.readUTF();
		this.unit = new Unit_manage();
		this.personInCharge = "N/A";
		this.headCount = -1;
		this.subUnit = new IgnoreCastTreeMap();
		this.forecastHeadcountData = new TreeMap();
	}
}
