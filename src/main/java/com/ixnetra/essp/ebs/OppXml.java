package com.ixnetra.essp.ebs;

import java.util.Iterator;
import java.util.TreeMap;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * An opportunity's monthly budget as XML, with the API of sales.databean.contract.Choice: one
 * element named by the field name per OppXmlBean of the items.
 */
public class OppXml {
	private String fieldName;
	private TreeMap choiceItems;

	public void setChoiceItems(TreeMap items) {
		choiceItems = items;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getXML() {
		Element root = DocumentHelper.createDocument().addElement("OppBudget");
		// Items come out in the TreeMap's key order. The items and the field name must be set
		// first.
		for (Iterator it = choiceItems.values().iterator(); it.hasNext();) {
			OppXmlBean bean = (OppXmlBean) it.next();
			Element ele = root.addElement(fieldName).addAttribute("Oppid", bean.getOppid())
				.addAttribute("Year", bean.getYeaar()).addAttribute("Month", bean.getMonth())
				.addAttribute("Total", bean.getTotal()).addAttribute("Expenses", bean.getExpenses())
				.addAttribute("NonLabCost", bean.getNonLabCost());
			// Always writes all ten attributes JC0..JC9; getJC must have at least ten elements.
			for (int i = 0; i < 10; i++)
				ele.addAttribute("JC" + i, bean.getJC()[i]);
		}
		return root.asXML();
	}
}
