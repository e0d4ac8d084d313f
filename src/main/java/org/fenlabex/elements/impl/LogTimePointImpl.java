/*
 * Wraps a dom4j element as a LogTimePoint and offers path-based reading and writing, plus
 * accessors for its id and eid attributes. The object is created with two type views, a
 * DatetimeMetaType and a TimePointType, and each is bound to the wrapped node on first use, so
 * both read and change the same element. getType reports which of the two the element's xsi:type
 * names, and validateType checks through the TimePointType view. setDomNode must be called first,
 * because every operation dereferences the node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DatetimeMetaType;
import org.fenlabex.datatypes.TimePointType;
import org.fenlabex.datatypes.impl.DatetimeMetaTypeImpl;
import org.fenlabex.datatypes.impl.TimePointTypeImpl;
import org.fenlabex.elements.LogTimePoint;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class LogTimePointImpl implements LogTimePoint,IDom4jNodeObject
{
	/**
	 * The wrapped node; the two type views share this same node once they are bound.
	 */
	private org.dom4j.Node domNode;
	public org.dom4j.Node getDomNode()
	{
		return domNode;
	}
	public void setDomNode(org.dom4j.Node domNode)
	{
		this.domNode = domNode;
	}
	/**
	 * Created with the object but not bound; the getter binds it on first call. After that, a
	 * later setDomNode does not move a view that is already bound.
	 */
	DatetimeMetaTypeImpl datetimeMetaType = new DatetimeMetaTypeImpl();
	TimePointTypeImpl timePointType = new TimePointTypeImpl();
	public DatetimeMetaType getDatetimeMetaType()
	{
		// The binding happens once; later calls return the same view object.
		if(datetimeMetaType.getDomNode() == null) {datetimeMetaType.setDomNode(getDomNode());}
		
		return datetimeMetaType;
	}
	public TimePointType getTimePointType()
	{
		if(timePointType.getDomNode() == null) {timePointType.setDomNode(getDomNode());}
		
		return timePointType;
	}
	public Object getNodeByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		// The substituted path is the caller's text; a null argument becomes the string "null"
		// through String.valueOf.
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String name = node.getName();
		if(name==null) return null;
		IDom4jNodeObject nodeObject = null;
		try {
			// The matched node's name chooses the wrapper class; newInstance needs a public
			// no-argument constructor, and any reflection failure returns null instead of
			// throwing.
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception ex) {
			return null;
		}	
	}
	public List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList==null) return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node node = (Node)nodeList.get(i);		
			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				// A nameless node or a wrapper that cannot be built makes the whole call return
				// null, not a shorter list.
				if(name==null) return null;
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);			
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	public String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";	
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);	
		Node node = domNode.selectSingleNode(localPath);	
		if(node == null) return null;
		// For an attribute match this is the attribute value; for an element it is its text
		// content.
		String value = node.getText();	
		return value;	
	}
	public List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";	
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);	
		List nodeList = domNode.selectNodes(localPath);	
		if(nodeList==null) return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node node = (Node)nodeList.get(i);
			try {
				resultList.add(node.getText());					
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;	
	}
	public String getXPath()
	{
		// The unique path includes position predicates where same-named siblings exist.
		return domNode.getUniquePath();
	}
	public void setValueByXPath(String nodeXPath,String text) throws XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) throw new NodeNotFoundException();
		String name = node.getName();
		if(name == null) throw new NodeNotFoundException();
		name = name.trim();
		// These four names get a single CDATA child that replaces all content; other nodes,
		// attributes included, take plain text through setText.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent")||name.equals("LogContent"))
		{
			List contents = new ArrayList();						
			CDATA contentNode = DocumentHelper.createCDATA((text == null ? null : String.valueOf(text)));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
		else
		{
			node.setText(text);
		}
	}
	public String asXML()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		// Includes the node's own start and end tags.
		return node.asXML();
	}
	public String getText()
	{ 
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String value = node.getText();
		return value; 
	}
	public LogTimePoint setText(String _text)
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node!=null) 
			node.setText((_text == null ? null : String.valueOf(_text))); 
		return this;
	}	
	public boolean hasCDATA()  throws XMLException
	{
		// Only direct children are checked, and the cast requires the wrapped node to be an
		// element.
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++)
		{
			Node child = (Node)contents.get(i);
			if(child.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				return true;
			} 
		}
		return false;	
	}
	public String getXML() 
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		// removeOutsideTag receives the full serialization, including the node's own tags.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText() 
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		return StringUtil.filterAllTag(node.asXML());
	}
	public LogTimePoint setContentCDATA(String content)
	{	
		List contents = new ArrayList();						
		// All current children are replaced by this one CDATA section.
		CDATA contentNode = DocumentHelper.createCDATA((content == null ? null : String.valueOf(content)));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;		
	}
	public LogTimePoint setContentXML(String domXML) throws XMLException
	{
		List contents = new ArrayList();	
        // read a string as a document
        Document doc = null;
        // Null input is rejected with the same exception as text that does not parse.
        if (domXML == null) throw new XMLException("输入的字符串不是合法的XML片段");
        try {
        	// The synthetic root lets several top-level nodes or bare text parse as one document;
        	// "x<a/>" becomes "<fragment>x<a/></fragment>".
        	domXML = "<fragment>"+domXML+"</fragment>";
        	doc = DocumentHelper.parseText(domXML);
        }catch(Exception ex)
        {
        	throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Node contentNode = doc.getRootElement();
        // All child nodes move over. Text and comments between them are kept.
        List elements = ((Element)contentNode).content(); 
        for(int i=0;i<elements.size();i++)
        {
        	contents.add(elements.get(i));
        }
		((Element)domNode).setContent(contents);
		return this;	
	}
	public String getIdAttr()
	{
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		// A missing id attribute gives null; an empty one gives the empty string.
		if(node==null) return null;
		String value = node.getText();
		return value;
	}
	public LogTimePoint setIdAttr(String _id)
	{
		((Element)domNode).addAttribute("id",(_id==null?null:String.valueOf(_id)));
		return this;
	}
	public String getEidAttr()
	{
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String value = node.getText();
		return value;
	}
	public LogTimePoint setEidAttr(String _eid)
	{
		((Element)domNode).addAttribute("eid",(_eid==null?null:String.valueOf(_eid)));
		return this;
	}
	
	public boolean validateType() 
	{
		// Validation uses the TimePointType view whatever getType reports, and binds that view
		// first if no getter has done so yet.
		if(timePointType.getDomNode() == null) {timePointType.setDomNode(getDomNode());}
		return timePointType.validateType();
	}
	
	// 0 for DatetimeMetaType, 1 for TimePointType, -1 if the xsi:type is missing or unknown
	public int getType()
	{
		// The attribute is matched by its literal qualified name, so the prefix must be exactly
		// xsi, and this path goes to dom4j without buildLocalPath.
		String xPath = "@*[name()='xsi:type']";
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null) return -1;
		String value = node.getText();
		// The comparison ignores case, so "timepointtype" also gives 1; whitespace is not trimmed,
		// so " TimePointType" gives -1.
		if(value.equalsIgnoreCase("DatetimeMetaType"))
		{
			return 0;
		}
		else if(value.equalsIgnoreCase("TimePointType"))
		{
			return 1;
		}
		else
		{
			return -1;
		}	
	}
}
