/*
 * Wraps a dom4j element that holds repeated Subtitle child elements. It reads and writes the
 * element's id and eid attributes, and it looks up, lists, appends and removes Subtitle children
 * by index. The generic XPath helpers wrap matches by reflection in the Impl class named after
 * each element, while the Subtitle methods build SubtitleImpl wrappers directly. setDomNode must
 * be called first, because nearly every method dereferences domNode. Indexes passed to the
 * Subtitle methods are zero-based and are turned into XPath's one-based positions.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Subtitle;
import org.fenlabex.elements.Subtitles;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SubtitlesImpl implements Subtitles,IDom4jNodeObject {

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
 * Resolves one node under domNode and returns it wrapped in org.fenlabex.elements.impl.<name>Impl.
 * It returns null when nothing matches or when the class cannot be loaded, created or cast.
 */
public Object getNodeByXPath(String nodeXPath)
	{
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
		// If any single node cannot be wrapped, the whole result is dropped and null is returned.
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
		// The absolute path from the document root, built by dom4j from the node's position.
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
		// The name is trimmed before the comparison. These four names get their whole content
		// replaced by one CDATA section, and every other match gets plain setText.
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
public String getIdAttr()
	{
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
		{
			return null;
		}
		String text = node.getText();
		return text;
	}
/**
 * addAttribute sets the value and replaces an existing id attribute, so no lookup is needed,
 * unlike in getIdAttr.
 */
public Subtitles setIdAttr(String id)
	{
		((Element)domNode).addAttribute("id", (id==null?null:String.valueOf(id)));
		return this;
	}
public String getEidAttr()
	{
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
		{
			return null;
		}
		String text = node.getText();
		return text;
	}
/**
 * Works the same way as setIdAttr, for the eid attribute.
 */
public Subtitles setEidAttr(String eid)
	{
		((Element)domNode).addAttribute("eid", (eid==null?null:String.valueOf(eid)));
		return this;
	}
public void removeSubtitle()
	{
		// Only the first Subtitle child in document order is detached; the others stay.
		String xPath = "*[name()='Subtitle']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node != null)
		{
			node.detach();
		}
	}
public Subtitle getSubtitle(int index)
	{
		// Index 0 yields *[name()='Subtitle'][0+1], which XPath evaluates to position 1, the first
		// Subtitle. An index of -1 gives position 0, and an index past the end matches nothing;
		// both return null.
		String xPath = "*[name()='Subtitle']"+"[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node == null)
		{
			return null;
		}
		IDom4jNodeObject subtitle = new SubtitleImpl();
		subtitle.setDomNode(node);
		return (Subtitle)subtitle;
	}
public List getSubtitleList()
	{
		// The name() test compares the qualified name. Each direct Subtitle child is wrapped in a
		// new SubtitleImpl, in document order, and no match gives an empty list.
		String xPath = "*[name()='Subtitle']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject subtitle = new SubtitleImpl();
			subtitle.setDomNode(oneNode);
			resultList.add(subtitle);
		}
		return resultList;
	}
public Subtitle addSubtitle()
	{
		// The new element is appended after the existing children, so getSubtitle reaches it at an
		// index equal to the previous Subtitle count.
		Element newElement = ((Element)domNode).addElement("Subtitle");
		IDom4jNodeObject subtitle = new SubtitleImpl();
		subtitle.setDomNode(newElement);
		return (Subtitle)subtitle;
	}
public void removeSubtitle(int index)
	{
		// Uses the same one-based translation as getSubtitle. An index with no match is silently
		// ignored.
		String xPath = "*[name()='Subtitle']"+"[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node != null)
		{
			node.detach();
		}
	}
public void removeAllSubtitle()
	{
		String xPath = "*[name()='Subtitle']";
		XPathBuilder.buildLocalPath(xPath);
		// All matches are collected before any detach, so removing nodes does not shift the loop
		// over nodeList.
		List nodeList = domNode.selectNodes(xPath);
		for(int i=0; i<nodeList.size(); i++)
		{
			Node node = (Node)nodeList.get(i);
			node.detach();
		}
	}

}
