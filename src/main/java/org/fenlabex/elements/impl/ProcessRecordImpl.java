/*
 * Wraps one dom4j node that stands for a process record, and reads or edits it through XPath
 * expressions evaluated relative to that node. A caller first hands in the node with setDomNode;
 * every other method reads the shared domNode field, and the attribute setters and child-item
 * methods cast it to Element. The generic lookups turn each matched element into a wrapper object
 * by loading a class named after the element, while the ProcessRecordItem methods build
 * ProcessRecordItemImpl directly. Getters return null when nothing matches, and the item index
 * methods count from zero.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.ProcessRecord;
import org.fenlabex.elements.ProcessRecordItem;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProcessRecordImpl implements ProcessRecord,IDom4jNodeObject
{
		/**
		 * The wrapped node stays null until setDomNode is called, so any other method called
		 * earlier fails on the null reference.
		 */
		private Node domNode;
		
		public Node getDomNode()
		{
			return domNode;
		}	
	
		public void setDomNode(Node domNode)
		{
			this.domNode=domNode;
		}
		
		public Object getNodeByXPath(String nodeXPath)
		{
			String xPath = "${nodeXPath}";
			// String.valueOf turns a null argument into the text "null", so a null path is
			// searched as that literal expression rather than rejected.
			xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node aNode = (Node) domNode.selectSingleNode(localPath);
			// selectSingleNode yields the first match in document order and returns null when
			// nothing matches, so a missing node gives null instead of an exception.
			if (aNode==null)return null;
			String name = aNode.getName();
			if(name==null)return null;
			IDom4jNodeObject nodeObject =null;
			try
			{
				// The wrapper class comes from the element name: a node named ProcessRecordItem
				// becomes org.fenlabex.elements.impl.ProcessRecordItemImpl. Any name without such a
				// class gives null.
				nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			}catch(Exception ex)
			{
				return null;
			}
			nodeObject.setDomNode(aNode);
			return nodeObject;
		
		}
		public List getNodesByXPath(String nodeXPath)
		{
			
			String xPath = "${nodeXPath}";
			xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
			String localPath = XPathBuilder.buildLocalPath(xPath);
			List aNodeList = (List) domNode.selectNodes(localPath);
			if (aNodeList==null)return null;
			List resultList = new ArrayList();
			for(int i=0;i<aNodeList.size();i++)
			{
				Node aNode = (Node) aNodeList.get(i);
				IDom4jNodeObject nodeObject =null;
				try
				{
				String name = aNode.getName();
					// A single nameless node, or a name with no matching wrapper class, makes the
					// whole call return null and drops the wrappers already built; a path that
					// matches nothing gives an empty list.
					if(name==null) return null;
				nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				}catch(Exception ex)
				{
					return null;
				}
				nodeObject.setDomNode(aNode);
				resultList.add(nodeObject);
			}
			
			return resultList;
		
		}
		public String getValueByXPath(String nodeXPath)
		{
			String xPath = "${nodeXPath}";
			xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node aNode = (Node) domNode.selectSingleNode(localPath);
			if(aNode==null) return null;
			// getText on an element gives its text content, and on an attribute it gives the
			// attribute's value.
			String value= aNode.getText();
			return value;
		
		}
		public List getValuesByXPath(String nodeXPath)
		{
			String xPath = "${nodeXPath}";
			xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
			String localPath = XPathBuilder.buildLocalPath(xPath);
			List aNodeList = (List) domNode.selectNodes(localPath);
			if (aNodeList==null)return null;
			List resultList  = new ArrayList();
			for(int i=0;i<aNodeList.size();i++)
			{
				Node oneNode = (Node) aNodeList.get(i);
				// One failing node turns the whole result into null rather than skipping that
				// entry.
				try{
				resultList.add(oneNode.getText())
;
				}catch(Exception ex)
				{
					return null;
				}
			
			}
			return resultList;
		}
		// method to get the current node's xpath
		public String getXPath()
		{
			// getUniquePath builds an absolute path meant to select just this node from the
			// document root.
			return domNode.getUniquePath();
		}
		/** 
	* method to set the value of a node by the node's xpath
	*/
	
	public void setValueByXPath(String nodeXPath,String text) throws XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node) domNode.selectSingleNode(localPath);
		if(aNode==null)throw new NodeNotFoundException();
		// The name is trimmed before the comparison below, and a missing or nameless node raises
		// NodeNotFoundException instead of being silently skipped.
		String name = aNode.getName()==null?null:aNode.getName().trim();
		if(name==null) throw new NodeNotFoundException();
		
			// For these four element names, the new text replaces all existing children with one
			// CDATA section, so markup characters in it are kept verbatim; the cast assumes the
			// match is an element. Any other node, including an attribute, gets plain setText.
			if(name.equals("Abstract")||name.equals("Comment")||(name.equals("DataContent"))||(name.equals("LogContent")))
		     {
		     List contents = new ArrayList();
			 CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			 contents.add(contentNode);
			((Element)aNode).setContent(contents) ;
			
		    }else
			   aNode.setText(text);
	}
	public String asXML()
	{
	// The expression "." selects the context node itself, so this serialises the wrapped node
	// together with its children.
	String xPath = ".";	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node aNode = (Node) domNode.selectSingleNode(localPath);
	if(aNode==null)return null;
	return aNode.asXML();
	} 
	public String getDidAttr()
	{
	// Each attribute getter returns null when the attribute is absent, not an empty string.
	String xPath = "@Did";	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node aNode = (Node) domNode.selectSingleNode(localPath);
	if(aNode==null)return null;
	String value= aNode.getText();
	return value;
	} 
	/**
	 * addAttribute replaces an existing Did attribute. Each setter returns this, so calls can be
	 * chained, for example setDidAttr("a").setEidAttr("b").
	 */
	public ProcessRecord setDidAttr(String _did)
	
	{
	((Element)domNode).addAttribute("Did", _did==null?null:String.valueOf(_did));
	return this;
	} 
	public String getEidAttr()
	{
	String xPath = "@Eid";	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node aNode = (Node) domNode.selectSingleNode(localPath);
	if(aNode==null)return null;
	String value= aNode.getText();
	return value;
	} 
	public ProcessRecord setEidAttr(String _eid)
	
	{
	((Element)domNode).addAttribute("Eid", _eid==null?null:String.valueOf(_eid));
	return this;
	} 
	public String getSpecifiedByAttr()
	{
	String xPath = "@SpecifiedBy";	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node aNode = (Node) domNode.selectSingleNode(localPath);
	if(aNode==null)return null;
	String value= aNode.getText();
	return value;
	} 
	public ProcessRecord setSpecifiedByAttr(String _specifiedBy)
	
	{
	((Element)domNode).addAttribute("SpecifiedBy", _specifiedBy==null?null:String.valueOf(_specifiedBy));
	return this;
	} 
	public String getImportanceAttr()
	{
	// Attribute values are returned as raw strings; no parsing or range check is applied here.
	String xPath = "@Importance";	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node aNode = (Node) domNode.selectSingleNode(localPath);
	if(aNode==null)return null;
	String value= aNode.getText();
	return value;
	} 
	public ProcessRecord setImportanceAttr(String _importance)
	
	{
	((Element)domNode).addAttribute("Importance", _importance==null?null:String.valueOf(_importance));
	return this;
	} 
	public String getConfidenceAttr()
	{
	String xPath = "@Confidence";	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node aNode = (Node) domNode.selectSingleNode(localPath);
	if(aNode==null)return null;
	String value= aNode.getText();
	return value;
	} 
	public ProcessRecord setConfidenceAttr(String _confidence)
	
	{
	((Element)domNode).addAttribute("Confidence", _confidence==null?null:String.valueOf(_confidence));
	return this;
	} 
	public String getHowPresentAttr()
	{
	String xPath = "@HowPresent";	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node aNode = (Node) domNode.selectSingleNode(localPath);
	if(aNode==null)return null;
	String value= aNode.getText();
	return value;
	} 
	public ProcessRecord setHowPresentAttr(String _howPresent)
	
	{
	((Element)domNode).addAttribute("HowPresent", _howPresent==null?null:String.valueOf(_howPresent));
	return this;
	} 
	public String getDateTimeAttr()
	{
	String xPath = "@DateTime";	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node aNode = (Node) domNode.selectSingleNode(localPath);
	if(aNode==null)return null;
	String value= aNode.getText();
	return value;
	} 
	public ProcessRecord setDateTimeAttr(String _dateTime)
	
	{
	((Element)domNode).addAttribute("DateTime", _dateTime==null?null:String.valueOf(_dateTime));
	return this;
	} 
/**
 * Only the first ProcessRecordItem child is detached; removeAllProcessRecordItem clears every one.
 */
public  void removeProcessRecordItem()
{
	String xPath = "*[name()='ProcessRecordItem']";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node aNode = (Node) domNode.selectSingleNode(xPath);
			if (aNode!=null)aNode.detach();
}

public ProcessRecordItem getProcessRecordItem(int index)
{
	// XPath positions start at 1, so the zero-based index is shifted inside the expression. For
	// example, index 2 gives *[name()='ProcessRecordItem'][2+1], the third item. A negative index,
	// or one past the end, matches nothing and returns null.
	String xPath = "*[name()='ProcessRecordItem'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node aNode = (Node) domNode.selectSingleNode(xPath);
	if(aNode==null) return null;
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.ProcessRecordItemImpl();
	nodeObject.setDomNode(aNode);
	return (ProcessRecordItem) nodeObject;
	
}

public List getProcessRecordItemList()
{
	String xPath = "*[name()='ProcessRecordItem']";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	
	// name() compares the full qualified name, so only children named exactly ProcessRecordItem
	// match; when there are none, the result is an empty list, never null.
	List nodeList = (List) domNode.selectNodes(xPath);
	List resultList = new ArrayList();
	for(int i=0;i<nodeList.size();i++)
	{
		Node oneNode = (Node) nodeList.get(i);
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.ProcessRecordItemImpl();
		nodeObject.setDomNode(oneNode);
		resultList.add(nodeObject);
	}
	return resultList;
}

public ProcessRecordItem addProcessRecordItem()
{
	// addElement appends the new child after all existing children, so the new item gets the
	// highest index seen by getProcessRecordItem.
	Element newElement = ((Element)domNode).addElement("ProcessRecordItem");
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.ProcessRecordItemImpl();
	nodeObject.setDomNode(newElement);
	return (ProcessRecordItem) nodeObject;
}

public  void removeProcessRecordItem(int index)
{
	// This uses the same zero-based shift as getProcessRecordItem, and an index that matches
	// nothing leaves the tree unchanged.
	String xPath = "*[name()='ProcessRecordItem'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node aNode = (Node) domNode.selectSingleNode(xPath);
			if (aNode!=null)aNode.detach();
}

public  void removeAllProcessRecordItem()
{
	String xPath = "*[name()='ProcessRecordItem']";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	// All matches are collected before any is detached, so the loop works through the list already
	// gathered.
	List aNodeList = (List) domNode.selectNodes(xPath);
	for(int i=0;i<aNodeList.size();i++)
	{
		Node aNode = (Node)aNodeList.get(i);
		aNode.detach();
	}
}

	
}
