/*
 * Draws a tree model as an organisation chart on a panel. calNodeRect lays the tree out from the
 * root and stores each node's cell rectangle in htNodeRectBuf. paint walks the same tree, drawing
 * each cell from that table and joining parents to children with straight or elbow lines. Changing
 * the model, renderer or row height calls fresh, which rebuilds the table, and both painting and
 * hit-testing read it. Mouse presses update focusNode and the selectedNodes vector, then notify
 * TreeSelectionListeners with a root-to-node path; the panel can also print itself scaled onto one
 * page.
 */
package com.ixnetra.essp.org.applet;

import com.ixnetra.essp.org.databean.Unit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A specialization of the JComponent class that can be used to
 * graphically view the nodes of a tree in a Org Graph.
 *
 */
public class OrgGraph extends JPanel implements Printable{

	/** Model for the tree. */
	private TreeModel            model;
	/** Activated to render the nodes in the tree. */
	private OrgCellRenderer  cellRenderer;

	/**
	 * Vertical distance between the tops of consecutive levels; elbow lines bend halfway through
	 * the gap between a parent cell's bottom and the next row.
	 */
	private int rowHeight;

	/**
	 * Shared by all instances; it stays null if loading throws, and paintChildren then skips the
	 * background.
	 */
	static ImageIcon backgroupImage = null;

	static {
		try{
			// The leading slash makes getResource search from the classpath root rather than from
			// this class's package.
			backgroupImage = new ImageIcon(OrgGraph.class.getResource("/background.jpg"));
		}
		catch(Exception e){

		}

	}

	/** Cell rectangle of every laid-out node, keyed by TreeNode. */
	private Hashtable htNodeRectBuf  = new Hashtable();

	/**
	 * Lays out the sub tree starting at the given node (recursively) and
	 * stores the cell rectangle of each node.
	 * @param ori Point top left corner of this sub tree
	 * @see TreeNode
	 * @return Rectangle the bounds of the whole sub tree
	 * */
	private Rectangle calNodeRect(Point ori, TreeNode node){
			// Leaf case: the cell keeps the renderer's size at ori. For example, an 80-wide cell
			// at (0,60) returns bounds (0,60,84,rowHeight).
			if(node.isLeaf() || node.getChildCount() == 0 ){
					Component cell = cellRenderer.getOrgCellRendererComponent
							(this,
							node,
							false,
							false,
							true,
							true);

                                        Rectangle cellRect = new Rectangle(ori, cell.getSize());

					htNodeRectBuf.put(node, cellRect);


					// The extra 4 pixels make the next sibling start after a gap; a leaf occupies
					// exactly one row.
					return new Rectangle(ori.x,ori.y,
							cellRect.width + 4, // gap between neighbouring cells
                                                        rowHeight);

				}
			else{
                                // children are laid out side by side one row below
                                Rectangle allSubRect =  new Rectangle(ori.x, ori.y + rowHeight, 0, 0);


				// Each child starts where the previous child's bounds ended, so siblings run left
				// to right; allSubRect accumulates their total width and the tallest child's
				// height.
				for(int i =0; i< node.getChildCount(); i++){
					Point newOri = new Point(ori.x + allSubRect.width, ori.y+rowHeight);
					Rectangle aSubRect =calNodeRect(newOri, node.getChildAt(i));
					allSubRect.width += aSubRect.width;
					allSubRect.height =  Math.max(allSubRect.height, aSubRect.height);
				}

				// parent cell is centered above its children
				Component cell = cellRenderer.getOrgCellRendererComponent(
					this, node, false, false, true, true);
				// For example, children spanning 300 pixels under an 80-wide parent at ori.x=0
				// give cellRect.x=(300-80)/2=110.
				Rectangle cellRect = new Rectangle(
						ori.x + (allSubRect.width - cell.getSize().width)/2,
						ori.y,
						cell.getSize().width,
						cell.getSize().height
					 );

				htNodeRectBuf.put(node, cellRect);

				// parent wider than its children: shift the whole sub tree right
				if(cellRect.x < ori.x){
					// If the children span 40 pixels under a 100-wide parent, x is ori.x-30;
					// shifting the whole subtree, parent included, by 30 puts the parent at ori.x
					// and centres the children beneath it.
					subTreeRightMove(node, ori.x - cellRect.x);
				}

				// Width is the larger of the children's span and the parent cell, so a wide parent
				// reserves its own space; height adds the parent's row.
				return new Rectangle(ori.x, ori.y,
					Math.max(allSubRect.width, cellRect.width),
					allSubRect.height + rowHeight);

			}

	}

	/**
	 * Recursively adds dx to every stored rectangle in the subtree; a node without an entry is
	 * skipped, but its children are still visited.
	 */
	private void subTreeRightMove(TreeNode node, int dx){
		Rectangle cellRect = (Rectangle)htNodeRectBuf.get(node);
		if(cellRect != null){
			cellRect.x += dx;
		}

		int childCount = node.getChildCount();
		for(int i =0; i < childCount; i++){
			subTreeRightMove(node.getChildAt(i), dx);
		}

	}

        /**
         * Bounds of the whole tree from the last fresh; it sets the preferred size.
         */
        private Rectangle rect;

	public OrgGraph(TreeModel newModel) {
		setBackground(SystemColor.info);

		// No layout manager is used; cells are painted directly rather than added as child
		// components.
		setLayout(null);

		rowHeight = 60;

		cellRenderer = new OrgChartCellRenderer();


		setOpaque(true);

		// setModel lays the tree out at once, so the renderer and rowHeight must already be set.
		setModel(newModel);

		try {
			// An exception from jbInit is only printed, so construction still completes, possibly
			// without the mouse listener.
			jbInit();


		} catch (Exception e) {
			e.printStackTrace();
		}

	}


        /**
         * Recalculates the layout of all nodes and the preferred size.
         */
        public void fresh(){

        	// Clearing first drops rectangles of nodes no longer in the model, which getNodeAt and
        	// mouse presses could otherwise still hit.
        	htNodeRectBuf.clear();
        	Rectangle maxRect = calNodeRect(
        		new Point(0, 0),
        		(TreeNode)model.getRoot());
                rect = maxRect;

        	// The preferred size matches the laid-out tree, so an enclosing JScrollPane can scroll
        	// to the whole chart.
        	setPreferredSize(rect.getSize());
                this.updateUI();
        }

	public OrgGraph() {
		// Shows the built-in sample tree.
		this(getDefaultTreeModel());
	}

	/**
	 * The table's entries become children of a new node named "root".
	 */
	public OrgGraph(Hashtable value) {
		this(createTreeModel(value));
	}

	public OrgGraph(Object[] value) {
		this(createTreeModel(value));
	}


	public void paint(Graphics g){

		// super.paint fills the background and calls paintChildren, which draws the image, so the
		// tree is drawn on top afterwards.
		super.paint(g);
		getPreferredSize();


		// Drawing uses the rectangles from the last layout, starting at the root.
		paintSubTree(g, (TreeNode)getModel().getRoot());

	}

	public void paintChildren(Graphics g) {

		if (backgroupImage != null &&
			backgroupImage.getImage() != null) {
			// The image is stretched to the panel's current size.
			g.drawImage(backgroupImage.getImage(), 0, 0, getWidth(), getHeight(), this);
		}

		super.paintChildren(g);

	}

	/**
	* Draws the node cells of the sub tree and the lines to the child nodes.
	*/
	public void paintSubTree(Graphics g, TreeNode node){

		Rectangle rect = null;
		if(htNodeRectBuf.containsKey(node)){
			rect = (Rectangle)htNodeRectBuf.get(node);
			// Selection and focus come from selectedNodes and focusNode, both set by mouse
			// presses.
			boolean selected = selectedNodes.contains(node);
			boolean focus = focusNode == node;
			Component cell = cellRenderer.
				getOrgCellRendererComponent(
					this, node, selected, false, true, focus);

			// g.create returns a graphics translated and clipped to the cell rectangle, so the
			// renderer component paints at its own origin.
			cell.paint(
				g.create(
					rect.x,
					rect.y,
					rect.width,
					rect.height
				)
			);


		}


		// Elbow lines bend at the parent's bottom plus half the remaining row gap: rect.y=0,
		// height 40, rowHeight 60 gives y=50.
		for(int i = 0; i< node.getChildCount(); i++){
			TreeNode subNode = node.getChildAt(i);
			Rectangle subRect = (Rectangle) htNodeRectBuf.get(subNode);
			// Example: parent centre 150 and child centre 152 differ by 2, below 4, so one
			// vertical line is drawn instead of an elbow.
			if(Math.abs((rect.x + rect.width/2) - ((subRect.x + subRect.width/2))) < 4){
				// child is (almost) straight below: one vertical line

				g.drawLine(
					rect.x + rect.width / 2,
					rect.y + rect.height,
					rect.x + rect.width / 2,
					subRect.y);

				paintSubTree(g, subNode);

			}else{
				//out 1
				g.drawLine(
					rect.x + rect.width / 2,
					rect.y + rect.height,
					rect.x + rect.width / 2,
					rect.y + rect.height + (rowHeight - rect.height)/2
				);

				//mid
				g.drawLine(
					rect.x + rect.width/2,
					rect.y + rect.height + (rowHeight - rect.height)/2,
					subRect.x + subRect.width/2,
					rect.y + rect.height + (rowHeight - rect.height)/2
				);
				//in .
				g.drawLine(
					subRect.x + subRect.width/2,
					rect.y + rect.height + (rowHeight - rect.height)/2,
					subRect.x + subRect.width/2,
					subRect.y);


			}

			// Recursion draws the child's cell and its own connecting lines.
			paintSubTree(g, subNode);

		}

	}


	/**
	 * Computed without htNodeRectBuf: a leaf counts its cell width plus the 4-pixel gap, and an
	 * inner node sums its children, ignoring its own cell width, unlike calNodeRect, which takes
	 * the maximum.
	 */
	protected int getSubTreeWidth(TreeNode node){
		if(node.isLeaf()){

			Component cell = cellRenderer.
				getOrgCellRendererComponent(
					this, node, false, false, true, false);
			return cell.getWidth()+4;

		}else{
			int width = 0 ;
			for(int i=0; i<node.getChildCount(); i++){
				width += getSubTreeWidth(node.getChildAt(i));
			}
			return width;
		}

	}

	/**
	 * A leaf counts one row and an inner node adds one row to its deepest child; with rowHeight
	 * 60, a tree three levels deep gives 180.
	 */
	protected int getSubTreeHeight(TreeNode node){
		if(node.isLeaf()){
			return rowHeight;
		}else{
			int subMaxHeight = 0;
			for(int i =0; i<node.getChildCount();i++){
				subMaxHeight = Math.max(subMaxHeight, getSubTreeHeight(node.getChildAt(i)));
			}

			return rowHeight +subMaxHeight;

		}

	}

	public static void main(String[] args){
	   run();
	}

        /**
         * Shows the sample chart inside a scroll pane in a modal message dialog.
         */
        public static void run(){

            OrgGraph orgGraph1 = new OrgGraph();
            JScrollPane scrollPane = new JScrollPane();
            scrollPane.getViewport().add(orgGraph1);JOptionPane.showMessageDialog(null, scrollPane);
        }

	/*** ---------------------- model ----------------------*/

	public void setModel(TreeModel model){
		this.model = model;
		// The root must be a TreeNode, because layout casts it.
		fresh();
	}

	public TreeModel getModel(){
		return model;
	}

	/*** ---------------------- cellRenderer ----------------------*/

	public void setCellRenderer(OrgCellRenderer cellRenderer){
		this.cellRenderer = cellRenderer;
		// Cell sizes come from the renderer, so the layout is rebuilt.
		fresh();
	}

	public OrgCellRenderer getCellRenderer(){
		return cellRenderer;
	}

	/*** constructor help methods ---------------------- */

	static TreeModel createTreeModel(Object value) {
		DefaultMutableTreeNode root;

		// Arrays, Hashtables and Vectors become children of a fresh "root" node; any other value
		// is wrapped as the root itself.
		if (value instanceof Object[] || value instanceof Hashtable || value instanceof Vector) {
			root = new DefaultMutableTreeNode("root");
			JTree.DynamicUtilTreeNode.createChildren(root, value);
		}
		else {
			root = new JTree.DynamicUtilTreeNode("root", value);
		}
		// With asksAllowsChildren false, a node counts as a leaf when it has no children.
		return new DefaultTreeModel(root, false);
	}

	protected static TreeModel getDefaultTreeModel() {
		// Sample tree: a root with three subtrees of four leaves each.
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Root");
		DefaultMutableTreeNode      parent;
		parent = new DefaultMutableTreeNode("SubTree");
		root.add(parent);
		parent.add(new DefaultMutableTreeNode("SubTree1"));
		parent.add(new DefaultMutableTreeNode("SubTree2"));
		parent.add(new DefaultMutableTreeNode("SubTree3"));
		parent.add(new DefaultMutableTreeNode("SubTree4"));
		parent = new DefaultMutableTreeNode("sports");
		root.add(parent);
		parent.add(new DefaultMutableTreeNode("basketball"));
		parent.add(new DefaultMutableTreeNode("soccer"));
		parent.add(new DefaultMutableTreeNode("football"));
		parent.add(new DefaultMutableTreeNode("hockey"));
		parent = new DefaultMutableTreeNode("food");
		root.add(parent);
		parent.add(new DefaultMutableTreeNode("hot dogs"));
		parent.add(new DefaultMutableTreeNode("pizza"));
		parent.add(new DefaultMutableTreeNode("ravioli"));
		parent.add(new DefaultMutableTreeNode("bananas"));
		return new DefaultTreeModel(root);
	}


	/*** Methods from Unit ---------------------- */

	public static void AddNode(DefaultMutableTreeNode node, Unit unit) throws Exception {
		// Copies the Unit hierarchy depth first under node, recursing until a unit's child
		// collection is empty.
		Collection childscol = unit.getChilds();
		if(childscol.isEmpty()){
			return;
		}
		DefaultMutableTreeNode childnode;
		Unit child;

		for(Iterator childs = childscol.iterator();childs.hasNext();){
			child = (Unit)childs.next();
			// Only the unit's name is stored as the user object, not the Unit.
			childnode = new DefaultMutableTreeNode(child.getName());
			node.add(childnode);
			AddNode(childnode, child);
		}
	}


	/*** basic properties */

	public void setRowHeight(int rowHeight) {
		this.rowHeight = rowHeight;
		fresh();
	}

	public int getRowHeight() {
		return rowHeight;
	}

	private void jbInit() throws Exception {


		this.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e){
				this_mousePressed(e);
			}

		});

	}


	/*主要用来把坐标转换成tree的节点 (TreeNode),并返回*/
	public TreeNode getNodeAt(Point point){
		// Linear scan that returns the first rectangle containing the point, or null; Hashtable
		// order is unspecified.
		Enumeration enumeration = htNodeRectBuf.keys();
		while(enumeration.hasMoreElements()){
			TreeNode node = (TreeNode)enumeration.nextElement();
			Rectangle rect = (Rectangle) htNodeRectBuf.get(node);
			if(rect.contains(point))
				return node;
		}
		return null;
	}

	void this_mousePressed(MouseEvent e) {
		requestFocus();
		// Every node whose rectangle contains the point is processed; laid-out rectangles normally
		// do not overlap.
		Enumeration enumeration = htNodeRectBuf.keys();
		while(enumeration.hasMoreElements()){
			TreeNode node = (TreeNode)enumeration.nextElement();
			Rectangle rect = (Rectangle) htNodeRectBuf.get(node);
			if(rect.contains(e.getPoint())){
				focusNode  = node;
				// With Ctrl held, the press toggles the node in the multi-selection; a plain press
				// replaces the selection with this node.
				if(e.isControlDown()){
					if(!selectedNodes.contains(node)){
						addSelectedNode(node);
					}else{
						// Removal changes only the vector; no selection event is fired, unlike
						// adding.
						selectedNodes.remove(node);
					}
				}else{
					setSelectedNode(node);
				}
				updateUI();
			}
		}
	}


	private TreeNode focusNode = null ;

	/**
	 * Kept in selection order; getSelectedNode reports the last element.
	 */
	private Vector selectedNodes = new Vector();
 	public TreeNode[] getSelectedNodes(){
		TreeNode[] nodes = new TreeNode[selectedNodes.size()];
		selectedNodes.toArray(nodes);
		return nodes;
	}

	public TreeNode getSelectedNode(){
		// Requires a non-empty selection, since index -1 makes Vector.get throw.
		return (TreeNode)(selectedNodes.get(selectedNodes.size()-1));
	}

	public TreeNode getFocusNode(){
		return focusNode;
	}

	public Dimension getPreferredScrollableViewportSize() {
		// Rebuilds the layout from scratch, replacing the stored rectangles.
		htNodeRectBuf.clear();
		Rectangle rect = calNodeRect(
			new Point(0, 0),
			(TreeNode)model.getRoot());
			System.out.println("getPreferredScrollableViewportSize!1");
		return new Dimension(rect.getSize());
	}

	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		System.out.println( "getScrollableUnitIncrement!!2");
		return 10;

	}

	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
		System.out.println( "getScrollableBlockIncrement!!!3");
		return 10;
	}

	public boolean getScrollableTracksViewportWidth() {
		System.out.println( "getScrollableTracksViewportWidth!!!!4");
		// Returning false keeps the panel at its preferred width, so the viewport scrolls instead
		// of squeezing it.
		return false;
	}

	public boolean getScrollableTracksViewportHeight() {
			System.out.println( "getScrollableTracksViewportHeight!!!!!5");
		return false;
	}

	public void setSelectedNode(TreeNode selectedNode){
		// Passing null clears the selection without firing an event.
		selectedNodes.removeAllElements();
		if(selectedNode != null)
			addSelectedNode(selectedNode);
	}

	public void addSelectedNode(TreeNode selectedNode){
		// Appends even if the node is already present; the mouse handler checks before calling.
		selectedNodes.add(selectedNode);
		TreeNode root = (TreeNode)model.getRoot();
		if(selectedNode == root){
			TreePath selPath = new TreePath(selectedNode);
			fireValueChanged(new TreeSelectionEvent(this,selPath,true, null,selPath));
			return;
		}

		// build the path from the root down to the selected node
		TreeNode tempNode = selectedNode.getParent();
		Vector v = new Vector();
		v.add(selectedNode);

		// Walks up the parents, prepending each, and stops at the root, at null (the node is not
		// under this root), or on a cycle back to the node.
		while((tempNode != null) && (tempNode != root)&&(tempNode != selectedNode)){
			v.add(0,tempNode);
			tempNode = tempNode.getParent();
		}

		// The root is prepended only if it was reached; otherwise the path starts at the topmost
		// ancestor found.
		if(tempNode == root)
			v.add(0,root);
		TreePath selPath = new TreePath(v.toArray());
		fireValueChanged(new TreeSelectionEvent(this,selPath,true, null,selPath));

	}

	/**
	 * Copy-on-write list: add and remove install a modified clone, so fireValueChanged iterates a
	 * stable snapshot; transient keeps it out of serialization.
	 */
	private transient Vector treeSelectionListeners;

	public synchronized void removeTreeSelectionListener(TreeSelectionListener x) {

		if (treeSelectionListeners != null &&
			treeSelectionListeners.contains(x)) {
			Vector        v = (Vector)treeSelectionListeners.clone();
			v.removeElement(x);
			treeSelectionListeners = v;

		}

	}


	public synchronized void addTreeSelectionListener(TreeSelectionListener x) {
		Vector        v = (treeSelectionListeners == null) ?
			new Vector(2) : (Vector)treeSelectionListeners.clone();

		// A listener already registered is not added twice.
		if (!v.contains(x)) {
			v.addElement(x);
			treeSelectionListeners = v;
		}
	}


	/**
	 * Notifies the registered listeners that the selection has changed.
	 */
	protected void fireValueChanged(TreeSelectionEvent e) {
		if (treeSelectionListeners != null) {
			Vector listeners = treeSelectionListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((TreeSelectionListener)listeners.elementAt(i)).
					valueChanged(e);
			}
		}
	}

	public void setFocusNode(TreeNode o){
		this.focusNode = o;
	}


        /**
   * Prints the graph on one page, scaled down to fit the imageable area.
   */
  public int print(Graphics g, PageFormat pf, int page)
        throws PrinterException
  {

        // The whole chart fits on page 0, so any later page index ends printing.
        if (page > 0)
          return NO_SUCH_PAGE;

        Graphics2D g2 = (Graphics2D) g;

        // Moves the origin to the imageable area's corner.
        g2.translate(pf.getImageableX(), pf.getImageableY());

        double sxy = 1.0;
        double prtHeight = pf.getImageableHeight();
        double prtWidth = pf.getImageableWidth();
        double thisHeight  = this.getPreferredSize().getHeight();
        double thisWidth  = this.getPreferredSize().getWidth();

        // Scaling only shrinks: a 1200x800 chart on a 600x700 area gives 0.5 for width and 0.875
        // for height, so 0.5 is used.
        if (prtWidth < thisWidth )
          sxy = prtWidth/ thisWidth;
        if (prtHeight < thisHeight )
                sxy = Math.min(sxy,prtHeight/ thisHeight);
        g2.setPaint(Color.black);

        g2.scale(sxy,sxy);
        this.printAll(g2);

        // tell the caller that this page is part of the printed document
        return PAGE_EXISTS;
  }
}
