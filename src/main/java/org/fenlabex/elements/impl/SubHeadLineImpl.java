/*
 * Wraps one dom4j node as a SubHeadLine element and reads or writes content relative to it by
 * XPath. Node lookups create a wrapper per match, choosing the class by reflection from the
 * element name and passing it the matched node. The xml:lang attribute is read and written on the
 * node directly, while type validation goes through a LocalStringTypeImpl that receives the same
 * node the first time it is needed. setDomNode must come before the other methods, which use
 * domNode without a null check.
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
import org.fenlabex.elements.SubHeadLine;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SubHeadLineImpl implements SubHeadLine,IDom4jNodeObject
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
	 * Bound to domNode lazily and only while unset, so it stays on the first node it received.
	 */
	LocalStringTypeImpl localStringType;	
	public SubHeadLineImpl() { localStringType = new LocalStringTypeImpl(); }
	public LocalStringType getLocalStringType() {
	   	if(localStringType.getDomNode()==null) localStringType.setDomNode(getDomNode());
	   	return localStringType;
	}
	
	

	
	public Object getNodeByXPath(String nodeXPath)
	{
		//TODO 处理非法的B元素类型
		String xPath="${nodeXPath}";
		
		// The replacement value is String.valueOf(nodeXPath), giving the text "null" for a null
		// path.
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node foundNode=domNode.selectSingleNode(localPath);
		if (foundNode==null) return null;
		
		//以元素类型名字为类名，动态初始化相应的类。
		String name=foundNode.getName();
		if (name==null) return null;
		
		IDom4jNodeObject childObject=null;
		try 
		{
			// Element Title would load org.fenlabex.elements.impl.TitleImpl; any failure to load,
			// create or cast it gives null.
			childObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			childObject.setDomNode(foundNode);
			return childObject;
		} catch (Exception ex) { return null; }
	}

	

	public List getNodesByXPath(String nodeXPath)
	{
		String xPath="${nodeXPath}";

		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

		String localPath=XPathBuilder.buildLocalPath(xPath);
		List foundNodes=domNode.selectNodes(localPath);
		if (foundNodes==null) return null;

		List resultList=new ArrayList();
		for(int i=0;i<foundNodes.size();i++)
		{
			Node foundNode=(Node)foundNodes.get(i);
			//以元素类型名字为类名，动态初始化相应的类。
			String name=foundNode.getName();
			// A single nameless match makes the whole call return null instead of a partial list.
			if (name==null) return null;
			
			IDom4jNodeObject childObject=null;
			try 
			{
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
		// Text of the first match only; null is returned when nothing matches.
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
				// Each match contributes its text, so an element and an attribute can both appear
				// in one result.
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
		// A missing target throws, unlike the read methods, which return null.
		if (foundNode==null) throw new NodeNotFoundException();
		
		String name=foundNode.getName();
		if (name==null) throw new NodeNotFoundException();
		name=name.trim();
		// Only these four names are written as CDATA, which replaces all their content; others
		// take plain text.
		if (name.equals("Abstract")||name.equals("Comment") ||name.equals("DataContent") || name.equals("LogContent") )
		{
			List contents=new ArrayList();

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
		return foundNode.asXML();
	}
	
	
	public String getText()
	{
		String xPath=".";
		
		String localPath=XPathBuilder.buildLocalPath(xPath);
		// The node is looked up through XPathBuilder instead of being used directly, so a failed
		// lookup returns null.
		Node foundNode=domNode.selectSingleNode(localPath);
		if (foundNode==null) return null;
		
		String value = foundNode.getText();
		
		return value;
		
	}

	public SubHeadLine setText(String text)
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node foundNode=domNode.selectSingleNode(localPath);
		// When the lookup fails nothing is written, yet this is returned.
		if (foundNode==null) {}
		else
		foundNode.setText(text==null ? null : String.valueOf(text));
		return this;
	}



	public boolean hasCDATA() throws XMLException
	{
		//首先得到复杂元素...
		Element element = (Element)domNode;
		// Only the immediate content list is scanned.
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
		// removeOutsideTag is applied to the node's full serialization.
		return StringUtil.removeOutsideTag(foundNode.asXML());
	}
	
	
	public String getXMLText()
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node foundNode=domNode.selectSingleNode(localPath);
		if (foundNode==null) return null;
		// filterAllTag is applied to the serialized markup.
		return StringUtil.filterAllTag(foundNode.asXML());
	}
	

	public SubHeadLine setContentCDATA(String content)
	{
		List contents=new ArrayList();
		// Any child elements or text already present are dropped and replaced by one CDATA node.
		CDATA contentNode=DocumentHelper.createCDATA(content==null ? null : String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	public SubHeadLine setContentXML(String domXML) throws XMLException
	{
		List contents=new ArrayList();
		// A null string is rejected with the same error as unparseable input.
		if (domXML==null) throw new XMLException("输入的字符串不是合法的XML片段");
		Document doc=null;
		try
		{
			//TODO 直接解析成功了，先应付一下吧，但是效率不高。
			String frag="<fragment>"+domXML+"</fragment>";
			doc=DocumentHelper.parseText(frag);
		}catch(Exception ex){throw new XMLException("输入的字符串不是合法的XML片段");}
		Node contentNode = doc.getRootElement();
		// All child nodes are copied, so text outside them is kept. The current content is
		// replaced.
		List children=((Element)contentNode).content();
		for (int i=0;i<children.size();i++)
		{
			contents.add(children.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}

	  public String getLangAttr() { 
        // The lookup goes through XPathBuilder; null comes back when the attribute is absent.
        String xPath="@xml:lang";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node foundNode=domNode.selectSingleNode(localPath);
        if (foundNode==null) return null;
        String value = foundNode.getText();

        return value;
	   }		   

    public SubHeadLine setLangAttr(String lang) {        	
		// The setter looks up the attribute with the raw path, not through XPathBuilder as the
		// getter does.
		Node foundNode=domNode.selectSingleNode("@xml:lang");
		// When the attribute is absent it is added; when present only its value is changed.
		if (foundNode==null) ((Element)domNode).addAttribute("xml:lang",lang==null ? null : String.valueOf(lang));
		else 
			foundNode.setText(lang==null ? null : String.valueOf(lang));		
		return this;
    }

	
	
	public boolean validateType()
	{
	   	// Validation is handed to the local string type once it has this node.
	   	if(localStringType.getDomNode()==null) localStringType.setDomNode(getDomNode());
	   	return localStringType.validateType();
	}

	
	

}
