/*
 * Wraps one dom4j element as a Columns object and answers its queries with XPath evaluated
 * relative to that element, so setDomNode must be called before any other method. The generic
 * helpers either return node text or wrap matched nodes in an Impl class that reflection picks
 * from the node name. The typed helpers add, fetch and detach Column and Notes children directly
 * in the tree. Wrappers hold the node by reference, so a change made through one wrapper is seen
 * by every other wrapper of the same node. The ColumnsTypeImpl field shares this element's node
 * and is bound to it lazily.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ColumnsType;
import org.fenlabex.datatypes.impl.ColumnsTypeImpl;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ColumnsImpl implements org.fenlabex.elements.Columns , IDom4jNodeObject {
    /**
     * The wrapped element, null until setDomNode runs; every method except these two accessors
     * dereferences it.
     */
    private Node domNode=null;
    public Node getDomNode(){return domNode;}
    public void setDomNode(Node domNode){this.domNode=domNode;}

    //Bound to this element's node on first use
    ColumnsTypeImpl columnsType=new ColumnsTypeImpl();
    /**
     * Binds the helper only while its node is still null, so a later setDomNode on this wrapper
     * does not rebind it.
     */
    public ColumnsType getColumnsType(){
        if (columnsType.getDomNode()==null) columnsType.setDomNode(this.getDomNode());
        return columnsType;
    }

    /**
     * Absolute path computed by dom4j from the node's position in its document; throws
     * NullPointerException before a node is set.
     */
    public String getXPath(){
        return domNode.getUniquePath();
    }
    public String asXML(){
        // The "." expression selects the element itself, so the result includes its own tags,
        // attributes and children.
        String xPath=".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode==null) return null;
        return aNode.asXML();
    }

    //Get the value of specified xpathexpress value
    //return null if the nodexpath is not found, or the value is null
    public String getValueByXPath(String nodeXPath){
        // The caller's expression is placed whole into the template and evaluated relative to this
        // element; a null argument becomes the string "null".
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

        String localPath=XPathBuilder.buildLocalPath(xPath);

        Node aNode=this.domNode.selectSingleNode(localPath);
        if (aNode==null) return null;

        // Only the first match is read; getValuesByXPath returns every match.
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
            // For elements with these four names, all content, child elements included, is
            // replaced by one CDATA section holding text, so markup characters in it are not
            // escaped.
            List contents=new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA (text==null?null:String.valueOf(text));
			contents.add(contentNode);
            ((Element)aNode).setContent(contents);
        }else{
            // Any other named match, an attribute for example, takes the text through setText.
            aNode.setText(text);
        }

    }

    //Get the array of values by xpathexpress ,if the specified xpathexpress is unique,the length of the array is 1
    //Warn:Can not return multi-dimension array
    public List getValuesByXPath(String nodeXPath){
        // One string per match, so no match gives an empty list and a single match gives a list of
        // size 1.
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
                // A failure on any node discards the values already collected and returns null, so
                // callers get all values or none.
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

        // The node list is walked in the order dom4j returns it, and each match gets its own new
        // wrapper.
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
                // A nameless match aborts the whole call with null rather than being skipped.
                if (name==null){
                    return null;
                }
                // The wrapper class comes from the node name, so a node named "Column" becomes
                // org.fenlabex.elements.impl.ColumnImpl. A name with no such class makes the whole
                // call return null.
                nodeObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                // The wrapper is built with its no-argument constructor, so it stays unbound until
                // this call.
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
        // Same reflective wrapping as getNodesByXPath, but for the first match only; an unknown
        // name or a failed cast returns null instead of throwing.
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
     * Binds the shared helper and then delegates to it, while createNotes appends a Notes element
     * itself.
     */
    public org.fenlabex.elements.Notes addNotes(){
        if (columnsType.getDomNode()==null) columnsType.setDomNode(this.getDomNode());
        return columnsType.addNotes();
    }
    public org.fenlabex.elements.Notes createNotes(){
        // addElement appends a new last child even if a Notes element already exists, so repeated
        // calls give several Notes children.
        Element newElement=((Element)this.domNode).addElement("Notes");
        IDom4jNodeObject nodeObject=new org.fenlabex.elements.impl.NotesImpl();
        nodeObject.setDomNode(newElement);

        return (org.fenlabex.elements.Notes)nodeObject;
    }
    public org.fenlabex.elements.Notes getNotes(){
        // name() compares qualified names, so an unprefixed Notes matches in any default
        // namespace, but a prefixed one such as x:Notes does not.
        String xPath="*[name()='Notes']";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node aNode=this.domNode.selectSingleNode(xPath);
        if (aNode==null) return null;

        IDom4jNodeObject nodeObject=new org.fenlabex.elements.impl.NotesImpl();
        nodeObject.setDomNode(aNode);
        return (org.fenlabex.elements.Notes)nodeObject;
    }

    public void removeNotes(){
        // Detaches only the first Notes child; any others stay.
        String xPath="*[name()='Notes']";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node aNode=this.domNode.selectSingleNode(xPath);
        if (aNode!=null) aNode.detach();
    }


    public org.fenlabex.elements.Column addColumn(){
    	// The new element becomes the last child, so its getColumn index equals the number of
    	// Column children before the call.
    	Element newElement=((Element)this.domNode).addElement("Column");
    	IDom4jNodeObject nodeObject=new org.fenlabex.elements.impl.ColumnImpl();
    	nodeObject.setDomNode(newElement);

    	return (org.fenlabex.elements.Column)nodeObject;
    }

    public org.fenlabex.elements.Column getColumn(int i){
        // Callers pass zero-based indexes: i=2 gives "[2+1]", which XPath evaluates to position 3,
        // the third Column child; a negative i or one past the end matches nothing and returns
        // null.
        String xPath="*[name()='Column'][${i}+1]";
        xPath=StringUtil.replace(xPath,"${i}",String.valueOf(i));
    	String localPath=XPathBuilder.buildLocalPath(xPath);
    	Node aNode=this.domNode.selectSingleNode(xPath);
    	if (aNode==null) return null;

    	IDom4jNodeObject nodeObject=new org.fenlabex.elements.impl.ColumnImpl();
    	nodeObject.setDomNode(aNode);
    	return (org.fenlabex.elements.Column)nodeObject;
    }

    public void removeColumn(int i){
        // Uses the same zero-based index as getColumn, and the columns after it move down by one.
        String xPath="*[name()='Column'][${i}+1]";
        xPath=StringUtil.replace(xPath,"${i}",String.valueOf(i));
    	String localPath=XPathBuilder.buildLocalPath(xPath);
    	Node aNode=this.domNode.selectSingleNode(xPath);
    	if (aNode!=null) aNode.detach();
    }

    /**
     * Without an index, only the first Column child is removed.
     */
    public void removeColumn(){
        String xPath="*[name()='Column']";
        String localPath=XPathBuilder.buildLocalPath(xPath);
    	Node aNode=this.domNode.selectSingleNode(xPath);
    	if (aNode!=null) aNode.detach();
    }
    /**
     * Detaches every Column child and leaves other children in place.
     */
    public void removeAllColumn(){
        String xPath="*[name()='Column']";
        String localPath=XPathBuilder.buildLocalPath(xPath);
    	List aNodeList=this.domNode.selectNodes(xPath);
		for (int i=0;i<aNodeList.size();i++) {
			Node aNode=(Node) aNodeList.get(i);
			aNode.detach();
		}
    }


    /**
     * Each call builds new ColumnImpl wrappers in a fresh list, so columns added later do not
     * appear in a list already returned; with no Column children the list is empty.
     */
    public List getColumnList(){
        String xPath="*[name()='Column']";
        String localPath=XPathBuilder.buildLocalPath(xPath);
		List nodeList=this.domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for (int i=0;i<nodeList.size();i++) {
			Node oneNode=(Node) nodeList.get(i);
			IDom4jNodeObject nodeObject=new org.fenlabex.elements.impl.ColumnImpl();
            nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
        }
        return resultList;
    }
}
