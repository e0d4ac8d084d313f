/*
 * Wraps one dom4j element and gives XPath-based reads and writes relative to it, plus a getter and
 * setter for each of eleven attributes. The path helpers substitute the caller's expression into a
 * template and pass it through XPathBuilder.buildLocalPath before evaluating it. Node lookups turn
 * matches into wrapper objects, chosen by reflection from each node's name. Attribute getters
 * evaluate "@Name" against the element and return null when it is absent. Attribute setters cast
 * the node to Element and call addAttribute, then return this so calls can be chained. setDomNode
 * must be called first, because the other methods read the stored node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Operation;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class OperationImpl
 implements org.fenlabex.elements.Operation
           , IDom4jNodeObject
{
	
    /**
     * Must be an Element for the attribute setters and for the CDATA branch of setValueByXPath,
     * which cast it; the XPath readers only use Node methods.
     */
    private Node domNode;

    public Node getDomNode(){
        return domNode;
    }

    public void setDomNode(Node domNode){
        this.domNode = domNode;
    }
	
    public Object getNodeByXPath(String nodeXPath)
    {
		String xPath = "${nodeXPath}";
  		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	        return null;
  		String name = node.getName();
  		if(name == null)
  			return null;
  		IDom4jNodeObject nodeObject = null;
  		try{
  			// Reflection maps, for example, an element named Numeration to NumerationImpl. Any
  			// failure while loading or instantiating that class yields null.
  			Class nodeClass = Class.forName("org.fenlabex.elements.impl."+name+"Impl");
  			nodeObject = (IDom4jNodeObject)nodeClass.newInstance();
  			nodeObject.setDomNode(node);
  		}catch(Exception ex){
  			return null;
  		}
  		return nodeObject;
    }

    public List getNodesByXPath(String nodeXPath)
    {		
		String xPath = "${nodeXPath}";
  		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		List nodes = this.domNode.selectNodes(xPath);
  		if(nodes == null)
  	        return null;
  		List resultList = new ArrayList();
  		for(int i = 0;i < nodes.size();i++){
  			Node node = (Node)nodes.get(i);
  			IDom4jNodeObject nodeObject = null;
  			try{
  				String name = node.getName();
  				// Returning null here means one nameless match discards every wrapper already
  				// added to resultList.
  				if(name == null)
  					return null;
  				Class nodeClass = Class.forName("org.fenlabex.elements.impl."+name+"Impl");
  				nodeObject = (IDom4jNodeObject)nodeClass.newInstance();
  				nodeObject.setDomNode(node);
  				resultList.add(nodeObject);
  			}catch(Exception ex){
  				return null;
  			}
 	     }
 	 	return resultList;
    }

    public String getValueByXPath(String nodeXPath)
    {
		String xPath = "${nodeXPath}";
  		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		// Only the first match is used, and dom4j's getText on an element gives its own text, not
  		// the text of nested child elements.
  		String text = node.getText();
		return text;
    }

    public List getValuesByXPath(String nodeXPath)
    {
		String xPath = "${nodeXPath}";
  		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		List nodes = this.domNode.selectNodes(xPath);
  		if(nodes == null)
  	        return null;
  		List resultList = new ArrayList();
  		for(int i = 0;i < nodes.size();i++){
  			Node oneNode = (Node)nodes.get(i);
  			try{
  				resultList.add(oneNode.getText());
  			}catch(Exception ex){
  				return null;
  			}
  		}
 		return resultList;
    }

    public String getXPath(){
        return this.domNode.getUniquePath();
    }
   

    
	public void setValueByXPath(String nodeXPath,String text) 
		throws XMLException
	{
		String xPath = "${nodeXPath}";
  		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	        throw new NodeNotFoundException();
  		String name = node.getName();
  		name = name == null ? null : name.trim();
  		if(name == null)
  	        throw new NodeNotFoundException();
  		// Only these four exact, case-sensitive names replace all children with one CDATA section;
  		// every other node has its text replaced through setText.
  		if(name.equals("Abstract")||name.equals("Comment")||
  	        name.equals("DataContent")||name.equals("LogContent"))//设置CDATA节点
  		{
  		    List contents = new ArrayList();
  		    CDATA contentNode = null;
	        contentNode = DocumentHelper.createCDATA((text == null)?null:String.valueOf(text));
	        contents.add(contentNode);
	        ((Element)node).setContent(contents);
  		}
  		else//设置普通节点
  	        node.setText(text);
	}

   
    public String asXML()
    {
		String xPath = ".";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	        return null;
  		return node.asXML();
    }
        
    
	public String getDidAttr()
	{
		// Attribute paths go through buildLocalPath like caller paths. A missing attribute yields
		// null, not an empty string.
		String xPath = "@Did";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	/**
	 * addAttribute updates an existing Did attribute in place or adds a new one; in dom4j a null
	 * value removes the attribute instead.
	 */
	public Operation setDidAttr(String did) 
	{
		((Element)this.domNode).addAttribute(
			"Did",(did == null)?null:String.valueOf(did));
		return this;
	}

	
	/**
	 * For <Operation Eid="e1"/> this returns e1; for <Operation/> it returns null.
	 */
	public String getEidAttr()
	{
		String xPath = "@Eid";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	public Operation setEidAttr(String eid) 
	{
		((Element)this.domNode).addAttribute(
			"Eid",(eid == null)?null:String.valueOf(eid));
		return this;
	}

	
	public String getNormalNameAttr()
	{
		String xPath = "@NormalName";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	/**
	 * The value is not validated, so any string, including an empty one, is stored as given.
	 */
	public Operation setNormalNameAttr(String normalName) 
	{
		((Element)this.domNode).addAttribute(
			"NormalName",(normalName == null)?null:String.valueOf(normalName));
		return this;
	}

	
	public String getGlossaryAttr()
	{
		String xPath = "@Glossary";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	public Operation setGlossaryAttr(String glossary) 
	{
		((Element)this.domNode).addAttribute(
			"Glossary",(glossary == null)?null:String.valueOf(glossary));
		return this;
	}

	
	public String getSchemeAttr()
	{
		String xPath = "@Scheme";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	public Operation setSchemeAttr(String scheme) 
	{
		((Element)this.domNode).addAttribute(
			"Scheme",(scheme == null)?null:String.valueOf(scheme));
		return this;
	}

	
	public String getTopicRefAttr()
	{
		// The attribute name here starts with a lower-case t, unlike its neighbours. XPath
		// attribute names are case-sensitive, so an attribute spelled TopicRef is not found.
		String xPath = "@topicRef";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	/**
	 * Writes the same lower-case topicRef name that getTopicRefAttr reads, so the two stay paired.
	 */
	public Operation setTopicRefAttr(String topicRef) 
	{
		((Element)this.domNode).addAttribute(
			"topicRef",(topicRef == null)?null:String.valueOf(topicRef));
		return this;
	}

	
	public String getSpecifiedByAttr()
	{
		String xPath = "@SpecifiedBy";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	public Operation setSpecifiedByAttr(String specifiedBy) 
	{
		((Element)this.domNode).addAttribute(
			"SpecifiedBy",(specifiedBy == null)?null:String.valueOf(specifiedBy));
		return this;
	}

	
	public String getImportanceAttr()
	{
		String xPath = "@Importance";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	public Operation setImportanceAttr(String importance) 
	{
		((Element)this.domNode).addAttribute(
			"Importance",(importance == null)?null:String.valueOf(importance));
		return this;
	}

	
	public String getConfidenceAttr()
	{
		// The value comes back as the stored attribute text, with no numeric conversion.
		String xPath = "@Confidence";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	public Operation setConfidenceAttr(String confidence) 
	{
		((Element)this.domNode).addAttribute(
			"Confidence",(confidence == null)?null:String.valueOf(confidence));
		return this;
	}

	
	public String getHowPresentAttr()
	{
		String xPath = "@HowPresent";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	/**
	 * Each setter returns this, so calls chain, as in op.setHowPresentAttr(x).setDateTimeAttr(y).
	 */
	public Operation setHowPresentAttr(String howPresent) 
	{
		((Element)this.domNode).addAttribute(
			"HowPresent",(howPresent == null)?null:String.valueOf(howPresent));
		return this;
	}

	
	public String getDateTimeAttr()
	{
		// DateTime is read as plain text, with no date parsing or format check.
		String xPath = "@DateTime";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	/**
	 * Stored verbatim: the setter neither parses nor formats the value, so the text format is
	 * whatever the caller passes.
	 */
	public Operation setDateTimeAttr(String dateTime) 
	{
		((Element)this.domNode).addAttribute(
			"DateTime",(dateTime == null)?null:String.valueOf(dateTime));
		return this;
	}

	
}
