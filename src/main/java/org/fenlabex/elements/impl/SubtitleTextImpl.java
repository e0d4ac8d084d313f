/*
 * Wraps one dom4j node and reads or edits it through that node: XPath helpers relative to it, its
 * text, its xml:lang attribute, and its whole content as plain text, CDATA or a parsed XML
 * fragment. setDomNode must be called before any other call, because the other methods work on
 * domNode. Nodes found by XPath are wrapped by reflection in the Impl class of this package whose
 * name matches the element's name. Type checking is handed to a LocalStringTypeImpl that is bound
 * to the same node on first use.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.SubtitleText;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SubtitleTextImpl implements SubtitleText,IDom4jNodeObject {

	/**
	 * The node this wrapper reads and edits. It stays null until setDomNode, and most methods
	 * dereference it, so they throw NullPointerException if called earlier.
	 */
	private Node domNode;
	
	public Node getDomNode()
	{
		return domNode;
	}
	
	public void setDomNode(Node tDomNode)
	{
		domNode = tDomNode;
	}
	/**
	 * Shares domNode with this wrapper. It is bound only on first use in getLocalStringType or
	 * validateType, so setDomNode has to come before either of them.
	 */
	LocalStringTypeImpl localStringType = new LocalStringTypeImpl();
	public LocalStringType getLocalStringType()
	{
		if(localStringType.getDomNode()==null)
		{
			localStringType.setDomNode(this.getDomNode());
		}
		return localStringType;
	}
public Object getNodeByXPath(String nodeXPath)
	{
		// The placeholder is replaced by String.valueOf(nodeXPath), so a null argument becomes the
		// path text "null". The result then passes through XPathBuilder.buildLocalPath before
		// selection.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
		{
			return null;
		}
		String name = node.getName();
		if(name == null)
		{
			return null;
		}
		// An element named Subtitle maps to org.fenlabex.elements.impl.SubtitleImpl. A missing
		// class, a failed instantiation or a class that is not an IDom4jNodeObject all end in
		// null.
		IDom4jNodeObject nodeObject = null;
		try
		{
			// wrap the node in the <ElementName>Impl class of this package
			nodeObject = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
			nodeObject.setDomNode(node);
		}
		catch(Exception ex)
		{
			return null;
		}
		return nodeObject;
	}
	 public List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null)
		{
			return null;
		}
		List resultList = new ArrayList();
		// A single node that cannot be wrapped makes the whole call return null instead of a
		// partial list.
		for(int i=0; i<nodeList.size(); i++)
		{
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try
			{
				String name = node.getName();
				if(name == null)
				{
					return null;
				}
				nodeObject = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		return resultList;
	}
	public String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
		{
			return null;
		}
		String text = node.getText();
		return text;
	}
	public List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null)
		{
			return null;
		}
		List resultList = new ArrayList();
		// Texts keep the order of the matched nodes, and no match gives an empty list.
		for(int i=0; i<nodeList.size(); i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			try
			{
				resultList.add(oneNode.getText());
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		return resultList;
	}
	public String getXPath()
	{
		// getUniquePath builds an absolute path from the document root, so the result does not
		// depend on how this wrapper was reached.
		return domNode.getUniquePath();
	}
	public void setValueByXPath(String nodeXPath,String text) throws XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
		{
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if(name == null)
		{
			throw new NodeNotFoundException();
		}
		// The name is trimmed before the comparison. For these four names, setContent replaces
		// every child, including child elements, with one CDATA section.
		name = name.trim();
		// these elements keep their content as CDATA
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent"))
		{
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA((text==null?null:String.valueOf(text)));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
		else
		{
			// Other matches, including attributes, get the text as given through setText.
			node.setText(text);
		}
	}
	public String asXML()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
		{
			return null;
		}
		return node.asXML();
	}
public String getText()
	{
		// The path "." refers to the node itself, so the null branch runs only if the local path
		// built from it selects nothing.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
		{
			return null;
		}
		String text = node.getText();
		return text;
	}
public SubtitleText setText(String text)
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node != null)
		{
			// Returns this even when nothing matched, so calls can be chained.
			node.setText((text==null?null:String.valueOf(text)));
		}
		return this;
	}
 public boolean hasCDATA() throws XMLException
	{
		// The cast requires domNode to be an Element. Only direct children are scanned, so CDATA
		// nested in a child element is not found.
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i=0; i<contents.size(); i++)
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
		if(node == null)
		{
			return null;
		}
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
		{
			return null;
		}
		return StringUtil.filterAllTag(node.asXML());
	}
	public SubtitleText setContentCDATA(String content)
	{
		// Replaces every existing child, whether text or element, with a single CDATA section
		// holding content.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA((content==null?null:String.valueOf(content)));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	public SubtitleText setContentXML(String domXML) throws XMLException
	{
		List contents = new ArrayList();
		if(domXML == null)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try
		{
			// The temporary root lets a fragment with several top-level nodes or bare text parse
			// as one document. Both null input and unparsable input raise the same XMLException.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch(Exception ex)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = doc.getRootElement();
		// All nodes are kept, so for "a<b/>c<d/>" the new content is a, b, c and d.
		List eles = ((Element)contentNode).content();
		for(int i=0; i<eles.size(); i++)
		{
			contents.add(eles.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
public String getLangAttr()
	{
		String xPath = "@xml:lang";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
		{
			return null;
		}
		String text = node.getText();
		return text;
	}
public SubtitleText setLangAttr(String lang)
	{
		// Unlike getLangAttr, this uses the raw path without buildLocalPath. An absent attribute
		// is added as xml:lang; an existing one has its value overwritten.
		Node node = domNode.selectSingleNode("@xml:lang");
		if(node == null)
		{
			((Element)domNode).addAttribute("xml:lang", (lang==null?null:String.valueOf(lang)));
		}
		else
		{
			node.setText((lang==null?null:String.valueOf(lang)));
		}
		return this;
	}
public boolean validateType(){
		// Same lazy binding as in getLocalStringType, so validation runs against this wrapper's
		// node.
		if(localStringType.getDomNode()==null)
		{
			localStringType.setDomNode(this.getDomNode());
		}
		return localStringType.validateType();
	}
}
