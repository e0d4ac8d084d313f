/*
 * Wraps one dom4j element as a Comment object whose content can be read and written as plain text,
 * as a CDATA section or as parsed XML. It also carries the generic XPath helpers used by the other
 * element wrappers. setDomNode must be called first, because every other method queries or casts
 * the stored node. The content setters replace all existing children and return this so calls can
 * be chained. Attribute getters return null when the attribute is absent, and setters write
 * straight to the element.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CommentImpl implements org.fenlabex.elements.Comment , IDom4jNodeObject {
    /**
     * Held by reference, so every wrapper of the same node sees each change.
     */
    private Node domNode=null;
    public Node getDomNode(){return domNode;}
    public void setDomNode(Node domNode){this.domNode=domNode;}



    /**
     * Throws NullPointerException until a node is set.
     */
    public String getXPath(){
        return domNode.getUniquePath();
    }
    public String asXML(){
        String xPath=".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode==null) return null;
        return aNode.asXML();
    }

    //Get the value of specified xpathexpress value
    //return null if the nodexpath is not found, or the value is null
    public String getValueByXPath(String nodeXPath){
        // For example, "@kind" is evaluated on this element and gives that attribute's value, or
        // null when the attribute is missing.
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

        String localPath=XPathBuilder.buildLocalPath(xPath);

        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode==null) return null;

        String value=aNode.getText();
        return value;
    }
    //Set the value of specified xpathexpress value
    //throw XMLException if the nodexpath is not found
    public void setValueByXPath(String nodeXPath,String text) throws XMLException {
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

        String localPath=XPathBuilder.buildLocalPath(xPath);

        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode==null) throw new NodeNotFoundException();

        String name=aNode.getName()==null?null:aNode.getName().trim();
        if (name==null){
            throw new NodeNotFoundException();
        }else if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
            List contents=new ArrayList();
            // A null text stays null here instead of becoming the string "null".
            CDATA contentNode = DocumentHelper.createCDATA (text==null?null:String.valueOf(text));
			contents.add(contentNode);
            ((Element)aNode).setContent(contents);
        }else{
            aNode.setText(text);
        }

    }

    //Get the array of values by xpathexpress ,if the specified xpathexpress is unique,the length of the array is 1
    //Warn:Can not return multi-dimension array
    public List getValuesByXPath(String nodeXPath){
        // The list size is the number of matches: 0 when nothing matches.
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        
        String localPath=XPathBuilder.buildLocalPath(xPath);

        List aNodeList=this.domNode.selectNodes(localPath);
        if (aNodeList==null){
            return null;
        }

        List resultList=new ArrayList();

        for ( int i=0;i<aNodeList.size();i++ ) {
            Node oneNode=(Node)aNodeList.get(i);
            String value=null;
            try{
                value=oneNode.getText();
                resultList.add(value);
            }catch(Exception ex){
                // Any failure returns null for the whole call, not a partial list.
                return null;
            }

        }
        return resultList;
    }

    //Get the array of nodes by xpathexpress ,if the specified xpathexpress is unique,the length of the array is 1
    //Warn:Can not return multi-dimension array
    public List getNodesByXPath(String nodeXPath){
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        
        String localPath=XPathBuilder.buildLocalPath(xPath);

        List aNodeList=this.domNode.selectNodes(localPath);
        if (aNodeList==null){
            return null;
        }

        List resultList=new ArrayList();

        for ( int i=0;i<aNodeList.size();i++ ) {
            Node aNode=(Node) aNodeList.get(i);
            IDom4jNodeObject nodeObject=null;
            try{
                String name=aNode.getName();
                if (name==null){
                    return null;
                }
                // The class name comes from the node name, so a match named Abstract is wrapped as
                // org.fenlabex.elements.impl.AbstractImpl; a name with no such class, or a class
                // that does not implement IDom4jNodeObject, makes the whole call return null.
                nodeObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                nodeObject.setDomNode(aNode);
                resultList.add(nodeObject);


            }catch(Exception ex){
                return null;
            }

        }
        return resultList;

    }
    //Get the node by xpathexpress, Restrict:The node is unique in the document,ot it only gets the first one   
    public Object getNodeByXPath(String nodeXPath){
        // Reads the first match only and returns null on a missing node, a nameless node or a
        // reflection failure.
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

        String localPath=XPathBuilder.buildLocalPath(xPath);

        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode==null){
            return null;
        }

        String name=aNode.getName();
        if (name==null){
            return null;
        }else{
            IDom4jNodeObject nodeObject=null;
            try {
                nodeObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                nodeObject.setDomNode(aNode);
                return nodeObject;
            }catch (Exception ex){
                return null;
            }
        }
    }

    /**
     * Gives the element's own text without the markup of child elements; getXML gives that markup.
     */
    public String getText(){
        String xPath=".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode==null) return null;
        String value=aNode.getText();
        return value;
    }
    public org.fenlabex.elements.Comment setText(String _text){
        String xPath=".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode!=null){
           // Null stays null; this is returned even when the node was not found, so a miss is
           // silent.
           aNode.setText(_text==null?null:String.valueOf(_text));
        }
        return this;
    }
    /**
     * Checks only direct children, so a CDATA section inside a nested element is not reported; the
     * cast requires the wrapped node to be an element.
     */
    public boolean hasCDATA() throws XMLException {
    	Element element = (Element)this.domNode;
    	List contents = element.content();
		for(int i=0;i<contents.size();i++){
			Node childNode = (Node)contents.get(i);
			if(childNode.getNodeType() == Node.CDATA_SECTION_NODE){
				return true;
			}
		}
		return false;
    }
    /**
     * Passes the serialized element, including its own tags and attributes, to
     * StringUtil.removeOutsideTag.
     */
    public String getXML(){
    	String xPath=".";
    	String localPath=XPathBuilder.buildLocalPath(xPath);
		Node aNode=this.domNode.selectSingleNode(localPath);
		if (aNode==null) return null;
		return StringUtil.removeOutsideTag(aNode.asXML());
    }
    /**
     * Takes the same serialized input as getXML but passes it to StringUtil.filterAllTag.
     */
    public String getXMLText(){
    	String xPath=".";
    	String localPath=XPathBuilder.buildLocalPath(xPath);
		Node aNode=this.domNode.selectSingleNode(localPath);
		if (aNode==null) return null;
		return StringUtil.filterAllTag(aNode.asXML());
    }
    /**
     * Text and child elements are all replaced by one CDATA section; attributes are kept because
     * setContent changes content only.
     */
    public org.fenlabex.elements.Comment setContentCDATA(String content){
    	List contents = new ArrayList();
    	CDATA contentNode = DocumentHelper.createCDATA (content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)this.domNode).setContent(contents);
		return this;
	}

    public org.fenlabex.elements.Comment setContentXML(String domXML) throws XMLException {
        List contents=new ArrayList();
        // Null is rejected before parsing, with the same message as a parse failure.
        if (domXML==null) throw new XMLException("输入的字符串不是合法的XML片段");
        Document doc=null;
		try {
    		// A temporary root lets a fragment with several top-level nodes or bare text parse as
    		// one document: "<a/><b/>" becomes "<fragment><a/><b/></fragment>".
    		String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		}catch(Exception ex){
			// Parsing happens before setContent, so on failure the element's existing content is
			// left unchanged.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node rootElement = doc.getRootElement();
		// All child nodes are carried over. Text and CDATA around them are kept too, so
		// "x<a/>y" leaves x, <a/> and y.
		List eles = ((Element)rootElement).content();
    	for (int i=0;i<eles.size();i++){
    	    contents.add(eles.get(i));
    	}
		((Element)this.domNode).setContent(contents);
		return this;
    }
    public String getLangAttr(){
        // Reads the attribute in the xml namespace and returns null when it is absent.
        String xPath="@xml:lang";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode==null) return null;
        String value=aNode.getText();
        return value;
    }

    public org.fenlabex.elements.Comment setLangAttr(String _lang){
        // An existing xml:lang is updated in place; otherwise a new attribute is added under the
        // qualified name.
        Node aNode=this.domNode.selectSingleNode("@xml:lang");
        if (aNode==null){
            ((Element)this.domNode).addAttribute("xml:lang",_lang==null?null:String.valueOf(_lang));
        }else{
            aNode.setText(_lang==null?null:String.valueOf(_lang));
        }
        return this;
    }
    public String getIdAttr(){
        String xPath="@id";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode==null) return null;
        String value=aNode.getText();
        return value;
    }

    /**
     * Element.addAttribute replaces an existing attribute of the same name in dom4j, so no lookup
     * is done here, unlike setLangAttr.
     */
    public org.fenlabex.elements.Comment setIdAttr(String _id){
        ((Element)this.domNode).addAttribute("id",_id==null?null:String.valueOf(_id));

        return this;
    }
    /**
     * Returns null when the element has no eid attribute.
     */
    public String getEidAttr(){
        String xPath="@eid";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode==null) return null;
        String value=aNode.getText();
        return value;
    }

    /**
     * Overwrites any earlier eid and returns this for chaining.
     */
    public org.fenlabex.elements.Comment setEidAttr(String _eid){
        ((Element)this.domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));

        return this;
    }
    public String getKindAttr(){
        String xPath="@kind";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode==null) return null;
        String value=aNode.getText();
        return value;
    }

    /**
     * Writes the attribute straight to the element; null is passed on unchanged rather than as the
     * string "null".
     */
    public org.fenlabex.elements.Comment setKindAttr(String _kind){
        ((Element)this.domNode).addAttribute("kind",_kind==null?null:String.valueOf(_kind));

        return this;
    }
}
