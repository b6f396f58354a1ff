/*
 * Provides the in-cell editor component for an income subject: a disabled text field holding the
 * chosen subject name, plus an arrow button that opens a subject tree in a confirm dialog. Each
 * click builds a fresh IncomeSelectSubjectPanel rooted at the "income" subject and preselects the
 * subject named in the field. On confirmation it writes the chosen subject's toString into the
 * field. Whatever the answer, it then stops editing on the owning cell editor, which reads the
 * field back as the cell value.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.essp.ebs.FinacSubject;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class IncomeSubjectPanel extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JTextField txtSelectDate = new JTextField();
	BasicArrowButton arrowButtonSelectDate = new BasicArrowButton(BasicArrowButton.SOUTH);
	IncomeSelectSubjectPanel selectSubjectPanel;
	protected AbstractCellEditor subjectEditor;

	public IncomeSubjectPanel(AbstractCellEditor subjectEditor)
	{
		this.subjectEditor = subjectEditor;
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		Calendar cld = Calendar.getInstance();
		Date dt = cld.getTime();
		txtSelectDate.setEnabled(false);
		txtSelectDate.setEditable(true);
		txtSelectDate.setText("");
		this.setLayout(borderLayout1);
		arrowButtonSelectDate.setPreferredSize(new Dimension(25, 25));
		this.add(txtSelectDate, BorderLayout.CENTER);
		this.add(arrowButtonSelectDate, BorderLayout.EAST);
		arrowButtonSelectDate.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				arrowButtonSelectDate_actionPerformed(e);
			}
		});
	}

	void arrowButtonSelectDate_actionPerformed(ActionEvent e)
	{

		// selectSubjectPanel is reset to null at the end of every click, so this branch runs each
		// time and each dialog starts from a new tree.
		if(selectSubjectPanel == null)
		{
			selectSubjectPanel = new IncomeSelectSubjectPanel("income");
			if(txtSelectDate.getText() != null && !txtSelectDate.getText().equals(""))
			{
				FinacSubject oldSubject = FinacSubject.getSubjectByName(txtSelectDate.getText());
				Vector vSubjects = new Vector();
				// Walks from the named subject up through getParent until the root's parent comes
				// back null, collecting leaf first. The copy below reverses the order so the
				// TreePath runs root to leaf: C under B under A gives [C, B, A], then [A, B, C].
				while(oldSubject != null)
				{
					vSubjects.add(oldSubject);
					oldSubject = (FinacSubject)oldSubject.getParent();
				}
				Object[] objs = new Object[vSubjects.size()];
				for(int i = 0; i < objs.length; i++)
					objs[i] = vSubjects.get(objs.length - i-1);

				// An unknown name yields no subjects, and this check skips the selection in that
				// case, since TreePath rejects an empty array.
				if(objs.length > 0)
				{
					TreePath treePath = new TreePath(objs);
					selectSubjectPanel.jTree1.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
					selectSubjectPanel.jTree1.setSelectionPath(treePath);
				}
			}
		}

		// showConfirmDialog offers Yes, No and Cancel, and OK_OPTION has the same value as
		// YES_OPTION, so Yes accepts. A Yes with nothing selected changes nothing.
		if(JOptionPane.showConfirmDialog(this, selectSubjectPanel) == JOptionPane.OK_OPTION
			&& selectSubjectPanel.jTree1.getSelectionPath() != null)
		{
			FinacSubject subject = (FinacSubject)selectSubjectPanel.jTree1.getSelectionPath().getLastPathComponent();

			txtSelectDate.setText(subject.toString());
		}
        // Runs on every outcome, including No or Cancel, so the table always ends the edit and
        // takes the field text, which is unchanged if nothing was chosen.
        subjectEditor.stopCellEditing();
		selectSubjectPanel = null;
	}


	public static void main(String[] args)
	{
	}
}
