/*
 * Wraps one dom4j node as a Status element and answers XPath reads and writes relative to that
 * node. Lookups that return nodes build a wrapper for each match by reflection on its element name
 * and hand it the matched node. The XPath and content methods dereference domNode with no null
 * check, so setDomNode must be called first. The id and eid attributes and type checks are
 * delegated to a StringMetaTypeImpl that takes the same node on first use.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.Status;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class StatusImpl implements Status,IDom4jNodeObject
{

	private Node domNode;
	
	public Node getDomNode()
	{
		return domNode;
	}
	public void setDomNode(Node domNode2)
	{
		//TODO:对于空指针的检查..
		domNode=domNode2;
	}	
	
	
	/**
	 * Filled with domNode only while its own node is null, so after first use it keeps the first
	 * node even if setDomNode is later given another.
	 */
	StringMetaTypeImpl stringMetaType;	
	public StatusImpl() { stringMetaType = new StringMetaTypeImpl(); }
	public StringMetaType getStringMetaType() {
	   	if(stringMetaType.getDomNode()==null) stringMetaType.setDomNode(getDomNode());
	   	return stringMetaType;
	}
	
	

	
	public Object getNodeByXPath(String nodeXPath)
	{
		//TODO 处理非法的B元素类型
		String xPath="${nodeXPath}";
		
		// The template is only the placeholder, so the result is String.valueOf(nodeXPath), which
		// is the text "null" for a null argument.
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		// Only the first match is used; later matches are ignored.
		Node foundNode=domNode.selectSingleNode(localPath);
		if (foundNode==null) return null;
		
		//以元素类型名字为类名，动态初始化相应的类。
		String name=foundNode.getName();
		// Nodes such as text nodes can have no name, and no wrapper class can be built for them.
		if (name==null) return null;
		
		IDom4jNodeObject childObject=null;
		try 
		{
			// Builds the wrapper class from the element name, so an element named Status maps to
			// org.fenlabex.elements.impl.StatusImpl. That class needs a public no-argument constructor
			// and must implement IDom4jNodeObject, otherwise the call returns null.
			childObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			// The wrapper holds the same node, not a copy, so writes through it change this
			// document.
			childObject.setDomNode(foundNode);
			return childObject;
		} catch (Exception ex) { return null; }
	}

	

	public List getNodesByXPath(String nodeXPath)
	{
		String xPath="${nodeXPath}";

		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

		String localPath=XPathBuilder.buildLocalPath(xPath);
		// Unlike getNodeByXPath, every match is wrapped, in document order.
		List foundNodes=domNode.selectNodes(localPath);
		if (foundNodes==null) return null;

		List resultList=new ArrayList();
		for(int i=0;i<foundNodes.size();i++)
		{
			Node foundNode=(Node)foundNodes.get(i);
			//以元素类型名字为类名，动态初始化相应的类。
			String name=foundNode.getName();
			// One unnamed match drops the whole result, including wrappers already built, and
			// returns null rather than a partial list.
			if (name==null) return null;
			
			IDom4jNodeObject childObject=null;
			try 
			{
				// Any failure to load, create or cast the wrapper class also discards the whole
				// list.
				childObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				childObject.setDomNode(foundNode);
				resultList.add(childObject);
			} catch (Exception ex) { return null; }
		}
		return resultList;
	}



	public String getValueByXPath(String nodeXPath)
	{
		//TODO 处理非法的B元素类型
		String xPath="${nodeXPath}";
		String content=null;
		
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node foundNode=domNode.selectSingleNode(localPath);
		if (foundNode==null) return null;
		// For an element this is its text content, and for an attribute its value.
		content = foundNode.getText();
		
		return content;
	}

	public List getValuesByXPath(String nodeXPath)
	{
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		List foundNodes=domNode.selectNodes(localPath);
		if (foundNodes==null) return null;
		
		List resultList=new ArrayList();

		for(int i=0;i<foundNodes.size();i++)
		{
			Node oneNode=(Node)foundNodes.get(i);
			String oneValue;
			try
			{
				// Values keep the order of the matches, and an empty match list gives an empty
				// list.
				oneValue=oneNode.getText();
				resultList.add(oneValue);
			}
			catch (Exception ex) { return null; }
		}
		return resultList;	
	}

	public String getXPath()
	{
		// 获得自己的XPATH，自己是%复杂类型元素自身..
		return domNode.getUniquePath();
	}
	
	public void setValueByXPath(String nodeXPath,String text) throws XMLException
	{
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node foundNode=domNode.selectSingleNode(localPath);
		// A missing target is an error here, while the read methods return null.
		if (foundNode==null) throw new NodeNotFoundException();
		
		String name=foundNode.getName();
		if (name==null) throw new NodeNotFoundException();
		name=name.trim();
		// These four names get their text wrapped in CDATA, so a value like a<b is stored as
		// character data; other names get plain text.
		if (name.equals("Abstract")||name.equals("Comment") ||name.equals("DataContent") || name.equals("LogContent") )
		{
			List contents=new ArrayList();

			// The null check keeps null as null rather than the text "null".
			CDATA contentNode=DocumentHelper.createCDATA(text==null ? null : String.valueOf(text));
			
			contents.add(contentNode);
			((Element)foundNode).setContent(contents);
		}else
			foundNode.setText(text);
	}

	
	
	public String asXML()
	{
		String xPath=".";
		
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node foundNode=domNode.selectSingleNode(localPath);
		if (foundNode==null) return null;
		// The node is serialized with its own start and end tags.
		return foundNode.asXML();
	}
	
	
	public String getText()
	{
		String xPath=".";
		
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node foundNode=domNode.selectSingleNode(localPath);
		if (foundNode==null) return null;
		
		String value = foundNode.getText();
		
		return value;
		
	}

	public Status setText(String text)
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node foundNode=domNode.selectSingleNode(localPath);
		// A missing node is silently skipped, and this is still returned for chaining.
		if (foundNode==null) {}
		else
		foundNode.setText(text==null ? null : String.valueOf(text));
		return this;
	}



	public boolean hasCDATA() throws XMLException
	{
		//首先得到复杂元素...
		Element element = (Element)domNode;
		// Only direct children are checked, so CDATA inside a nested element is not found; a
		// non-element node fails the cast.
		List c = element.content();
		for (int i= 0;i< c.size();i++ )
		{
			Node child = (Node) c.get(i);
			if (child.getNodeType()==Node.CDATA_SECTION_NODE) return true;
		}
		return false;
	}
	
	
	
	public String getXML()
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node foundNode=domNode.selectSingleNode(localPath);
		if (foundNode==null) return null;
		// Unlike asXML, the serialized markup is passed through removeOutsideTag before it is
		// returned.
		return StringUtil.removeOutsideTag(foundNode.asXML());
	}
	
	
	public String getXMLText()
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node foundNode=domNode.selectSingleNode(localPath);
		if (foundNode==null) return null;
		return StringUtil.filterAllTag(foundNode.asXML());
	}
	

	public Status setContentCDATA(String content)
	{
		List contents=new ArrayList();
		// All existing content, child elements included, is replaced by this single CDATA node.
		CDATA contentNode=DocumentHelper.createCDATA(content==null ? null : String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	public Status setContentXML(String domXML) throws XMLException
	{
		List contents=new ArrayList();
		// Null is refused before parsing, with the same message as a parse failure.
		if (domXML==null) throw new XMLException("输入的字符串不是合法的XML片段");
		Document doc=null;
		try
		{
			//TODO 直接解析成功了，先应付一下吧，但是效率不高。
			String frag="<fragment>"+domXML+"</fragment>";
			doc=DocumentHelper.parseText(frag);
		}catch(Exception ex){throw new XMLException("输入的字符串不是合法的XML片段");}
		Node contentNode = doc.getRootElement();
		// All child nodes are kept, so text between them is kept too. The element's existing
		// content is replaced, not appended to.
		List children=((Element)contentNode).content();
		for (int i=0;i<children.size();i++)
		{
			contents.add(children.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}

		public String getIdAttr() { 
	   	// Each attribute accessor makes sure the delegate has a node before calling it.
	   	if(stringMetaType.getDomNode()==null) stringMetaType.setDomNode(getDomNode());
	   	return stringMetaType.getIdAttr();
		}
    	public StringMetaType setIdAttr(String id) {
	   	if(stringMetaType.getDomNode()==null) stringMetaType.setDomNode(getDomNode());
	   	return stringMetaType.setIdAttr(id);
	  }
		public String getEidAttr() { 
	   	if(stringMetaType.getDomNode()==null) stringMetaType.setDomNode(getDomNode());
	   	return stringMetaType.getEidAttr();
		}
    	public StringMetaType setEidAttr(String eid) {
	   	if(stringMetaType.getDomNode()==null) stringMetaType.setDomNode(getDomNode());
	   	return stringMetaType.setEidAttr(eid);
	  }

		


	
	public boolean validateType()
	{
	   	// Validation is fully delegated to the string meta type bound to this same node.
	   	if(stringMetaType.getDomNode()==null) stringMetaType.setDomNode(getDomNode());
	   	return stringMetaType.validateType();
	}

	
	

}
