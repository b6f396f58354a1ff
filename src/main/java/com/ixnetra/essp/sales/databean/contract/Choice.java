/*
 * Models a set of numbered choice items that round-trips through XML. getInstancebyXML reads the
 * root's integer Kind attribute and turns each child element into a ChoiceItem keyed by id. getXML
 * writes a Choice root carrying Kind, with one child per item. Child element names come from
 * FieldName when writing but are ignored when reading, so FieldName must be set before getXML.
 * Items live in a TreeMap, so output and display follow ascending id.
 */
package com.ixnetra.essp.sales.databean.contract;

import java.io.StringReader;
import java.util.Iterator;
import java.util.TreeMap;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class Choice implements XMLContent {
	private String FieldName;
	private TreeMap ChoiceItems;
	private String Value;
	private int Kind;
	public static String ROOT_NAME = "Choice";
	public static  String KIND_ATTR_NAME="Kind";
	/**
	 * Values for Kind; within this class Kind is only parsed, stored and written, never branched
	 * on.
	 */
	public static int KIND_CHOICE=0;
	public static int KIND_LIST=1;

	public TreeMap getChoiceItems() {
		return ChoiceItems;
	}
	
	public String getFieldName() {
		return FieldName;
	}

	public String getValue() {
		// Regenerates the XML on every call, so the result reflects the current items and Kind
		// rather than anything passed to setValue earlier.
		Value=getXML();
		return Value;
	}

	public void setChoiceItems(TreeMap map) {
		ChoiceItems = map;
	}

	public void setFieldName(String string) {
		FieldName = string;
	}

	public void setValue(String string) {
		Value = string;
	}

	public static Choice getInstancebyXML(String XMLSourceString){
		Choice choice = new Choice();
		Document document = null;
		try {
			// 讀取XML文件 (no DOCTYPE, so external entities are never resolved)
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = reader.read(new StringReader(XMLSourceString));

			// 得到XML文件的根節點
			Element root = document.getRootElement();

			// The root must carry a numeric Kind attribute; a missing or non-numeric one throws
			// NumberFormatException, which is not among the exceptions caught here.
			choice.setKind(Integer.parseInt(root.attributeValue(KIND_ATTR_NAME)));
			
			// 得到根節點低下所有節點的屬於
			choice.setChoiceItems(getChoiceItems(root));

		} catch (DocumentException e) {
			System.out.println("[CustorInfor]" + e.toString());
		} catch (SAXException e) {
			System.out.println("[CustorInfor]" + e.toString());
		}
		return choice;		
	}
	
	public static TreeMap getChoiceItems(Element element) {
		TreeMap hashtable = new TreeMap();
		int i = 0;
		// iterate through child elements of element
		for (Iterator itXml2 = element.elementIterator(); itXml2.hasNext();) {
			Element xml2 = (Element) itXml2.next();
			ChoiceItem choiceItem = new ChoiceItem();
			choiceItem.setID(Integer.parseInt(xml2.attributeValue(ChoiceItem.ID_ATTR_NAME)));
			choiceItem.setName(xml2.attributeValue(ChoiceItem.NAME_ATTR_NAME));
			choiceItem.setContent(xml2.attributeValue(ChoiceItem.CONTENT_NAME));
			// Duplicate ids keep only the last item read.
			hashtable.put(new Integer(choiceItem.getID()), choiceItem);
		}
		
		return hashtable;
	}
	
	public String getXML() {
		Document document = DocumentHelper.createDocument();

		// 添加根節點
		Element root = document.addElement(ROOT_NAME).addAttribute(KIND_ATTR_NAME,String.valueOf(getKind()));
		getElement(root,getChoiceItems());

		String str = root.asXML();
		
		setValue(str);

		return str;
	}
	
	public Element getElement(Element root,TreeMap items){
		Element ele=null;
		for(int i=0; i < items.size(); i++) {
			ChoiceItem choiceItem=(ChoiceItem)items.values().toArray()[i];
			// Each child is named after getFieldName(): field name "test" with ids 1, 2 and 99
			// gives three test elements under the Choice root, in that id order.
			ele=root
			.addElement(getFieldName())
			.addAttribute(ChoiceItem.ID_ATTR_NAME,String.valueOf(choiceItem.getID()))
			.addAttribute(ChoiceItem.NAME_ATTR_NAME,choiceItem.getName())
			.addAttribute(ChoiceItem.CONTENT_NAME,choiceItem.getContent());
		}
		
		return ele;		
	}
	public static void main(String[] args) {
		String xml="<CustInfor><ProjectLink Name='aa' Email='test@mail.example' Tel='1234'/><ProjectLink Name='bb' Email='test@mail.example' Tel='1234'/><FinanceLink Name='fa' Tel='123'/><FinanceLink Name='fb' Email='test2@mail.example'/></CustInfor>";
		Choice choice  = new Choice();
		choice.setKind(KIND_CHOICE);
		
		ChoiceItem choiceItem = new ChoiceItem();
		choiceItem.setID(1);
		choiceItem.setContent("test");
		
		ChoiceItem choiceItem2 = new ChoiceItem();
		choiceItem2.setID(2);
		
		ChoiceItem choiceItem3 = new ChoiceItem();
		choiceItem3.setID(99);
		choiceItem3.setContent("test2");
		
	
		TreeMap tree=new TreeMap();
		tree.put(new Integer(choiceItem.getID()),choiceItem);
		tree.put(new Integer(choiceItem2.getID()),choiceItem2);
		tree.put(new Integer(choiceItem3.getID()),choiceItem3);
		
		choice.setChoiceItems(tree);
		choice.setFieldName("test");
		String str=choice.getXML();
		// Parses the generated text back to exercise the round trip; the parsed object is not used
		// further.
		Choice ctest=Choice.getInstancebyXML(str);
		System.out.println(str);
	}
	
	
	public int getKind() {
		return Kind;
	}

	public void setKind(int i) {
		Kind = i;
	}
	
	/**
	 * for display , like 1.No ; 2.Yes ; 3.aaa
	 */
	public String toDispString(){
		String value=" ";
		if  (this.ChoiceItems==null) return value;
		ChoiceItem[] chls=new ChoiceItem[ChoiceItems.size()];
		ChoiceItems.values().toArray(chls);
		for(int i=0;i<ChoiceItems.size();i++){
			// Starts from a single space and adds " ; " only before items after the first, so ids
			// 1 and 2 with contents No and Yes give " 1.No ; 2.Yes"; a null or empty map returns
			// just the space.
			value=(i==0?value:(value+" ; "))+chls[i].getID()+"."+chls[i].getContent()  ;
		}
		return value;
	}
	

}
