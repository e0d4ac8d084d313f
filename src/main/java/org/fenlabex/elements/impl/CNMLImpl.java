/*
 * Wraps one dom4j element that carries the schemaVersion, template and templateVersion attributes
 * and the children Catalog, Envelop, Items and Relations. It also has the same XPath-driven get
 * and set methods as the other element wrappers. Child accessors pick children by name() and
 * return new wrapper objects sharing the child node, so edits through them change this tree.
 * Catalog may repeat and is addressed by a zero-based index. Envelop, Items and Relations are
 * handled as single children. setDomNode must come first, since nearly every method dereferences
 * domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.CNML;
import org.fenlabex.elements.Catalog;
import org.fenlabex.elements.Envelop;
import org.fenlabex.elements.Items;
import org.fenlabex.elements.Relations;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CNMLImpl implements CNML, IDom4jNodeObject {
	
	/**
	 * The wrapped node, null until setDomNode is called; the child wrappers handed out keep
	 * references into its subtree.
	 */
	private Node domNode;
	
	public Node getDomNode() {
      return domNode;
  	}
  	public void setDomNode(Node domNode) {
      this.domNode = domNode;
  	}

   
	
	/**
	 * A match named "Catalog" is wrapped in org.fenlabex.elements.impl.CatalogImpl by reflection.
	 * A nameless match or a name with no such class gives null.
	 */
	public Object getNodeByXPath(String nodeXPath){
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      Node node = domNode.selectSingleNode(localPath);
      if (node==null) return null;
      String name = node.getName();
      if (name==null) return null;
      IDom4jNodeObject object = null;
	  try{
	    object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance(); 
	    object.setDomNode(node);
	    return object;
      }catch(Exception ex){
        return null;
      }
      
 	};
    /**
     * One match that cannot be wrapped makes the whole result null instead of a partial list.
     */
    public List getNodesByXPath(String nodeXPath){
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      List nodeList = domNode.selectNodes(localPath);
      if (nodeList==null) return null;
      List resultList = new ArrayList();
      for(int i=0;i<nodeList.size();i++){
       Node node = (Node)nodeList.get(i);
       IDom4jNodeObject object = null;
       try{
          String name = node.getName();
          if (name==null) return null;
          object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance(); 
          object.setDomNode(node);
          resultList.add(object);
        }catch(Exception ex){
      	 return null;
        }
      }
      return resultList;
 	};
 	public String getValueByXPath(String nodeXPath){
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      Node node = domNode.selectSingleNode(localPath);
      if (node==null) return null;
 	  String value = node.getText();
 	  return value;
    }
    public List getValuesByXPath(String nodeXPath){
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      List nodeList = domNode.selectNodes(localPath);
      if (nodeList==null) return null;
      List resultList = new ArrayList();
      for(int i=0;i<nodeList.size();i++){
       Node node = (Node)nodeList.get(i);
       String value = null;
       try{
          value = node.getText();
          resultList.add(value);
       }catch(Exception ex){
      	 return null;
       }
      }
      return resultList;
 	};
    public String getXPath(){
      return domNode.getUniquePath();
    };
    /**
     * For Abstract, Comment, DataContent and LogContent, the whole content becomes one CDATA
     * section, and other matches get plain text. No match, or a nameless one, throws
     * NodeNotFoundException.
     */
    public void setValueByXPath(String nodeXPath,String value)throws XMLException{
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      Node node = domNode.selectSingleNode(localPath);
      if (node==null) throw new NodeNotFoundException();
      String name = node.getName();
      if (name==null) throw new NodeNotFoundException();
      name = name.trim();
      if (name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
    	List contents = new ArrayList();
    	CDATA contentNode = DocumentHelper.createCDATA(value==null?null:String.valueOf(value));     
    	contents.add(contentNode);
    	((Element)node).setContent(contents);
      }else node.setText(value);
    }
    public String asXML(){
       String xPath = ".";
       String localPath = XPathBuilder.buildLocalPath(xPath);
       Node node = domNode.selectSingleNode(localPath);
       if (node==null) return null;
       return node.asXML();
    };
		
	/**
	 * Returns null when the attribute is absent.
	 */
	public String getSchemaVersionAttr(){
       	String xPath = "@schemaVersion";
       	String localPath = XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
       	if (node==null) return null;
       	String value = node.getText();
  	    return value;
    };
    
    /**
     * A null argument makes dom4j remove the attribute rather than set it.
     */
    public CNML setSchemaVersionAttr(String schemaVersion){
    	((Element)domNode).addAttribute("schemaVersion", schemaVersion == null?null:String.valueOf(schemaVersion));
       	return (CNML)this;
	};
		
	public String getTemplateAttr(){
       	String xPath = "@template";
       	String localPath = XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
       	if (node==null) return null;
       	String value = node.getText();
  	    return value;
    };
    
    public CNML setTemplateAttr(String template){
    	((Element)domNode).addAttribute("template", template == null?null:String.valueOf(template));
       	return (CNML)this;
	};
		
	public String getTemplateVersionAttr(){
       	String xPath = "@templateVersion";
       	String localPath = XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
       	if (node==null) return null;
       	String value = node.getText();
  	    return value;
    };
    
    public CNML setTemplateVersionAttr(String templateVersion){
    	((Element)domNode).addAttribute("templateVersion", templateVersion == null?null:String.valueOf(templateVersion));
       	return (CNML)this;
	};
		
	/**
	 * Detaches only the first Catalog child, and any others stay in place.
	 */
	public void removeCatalog(){
		String xPath = "*[name()='Catalog']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null) return;
		node.detach();
  	};
	/**
	 * The index is zero-based and converted to XPath's one-based position by "+1". Index 0 gives
	 * "[0+1]", the first Catalog. A negative index or one at or past the count gives null. name()
	 * compares the qualified name, so a prefixed Catalog element is not matched.
	 */
	public Catalog getCatalog(int index){
		String xPath = "*[name()='Catalog'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null) return null;
		IDom4jNodeObject object = null;
		object = new CatalogImpl();
		object.setDomNode(node);
		return (Catalog)object;
	};
    /**
     * Builds CatalogImpl wrappers directly, without reflection, and returns an empty list when
     * there is no Catalog child.
     */
    public List getCatalogList(){
		String xPath = "*[name()='Catalog']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		IDom4jNodeObject object = null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node)nodeList.get(i);
			object = new CatalogImpl();
			object.setDomNode(node);
			resultList.add(object);
		}
		return resultList;
	};
	/**
	 * Appends after all existing children, so the new Catalog takes the highest index.
	 */
	public Catalog addCatalog(){
		Element element = ((Element)domNode).addElement("Catalog");
		IDom4jNodeObject object = new CatalogImpl();
		object.setDomNode(element);
		return (Catalog)object;
	};
    
    /**
     * Later Catalog indexes shift down after a removal. With three catalogs, removeCatalog(0)
     * moves the former index 1 to index 0.
     */
    public void removeCatalog(int index){
		String xPath = "*[name()='Catalog'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}",  String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null) return;
		node.detach();
  	};
	/**
	 * selectNodes gathers every match before the loop starts, so detaching one node does not
	 * affect which nodes are visited.
	 */
	public void removeAllCatalog(){
		String xPath = "*[name()='Catalog']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node)nodeList.get(i);
			node.detach();
		}
	};

		
	/**
	 * Returns a wrapper for the first Envelop child, or null when there is none.
	 */
	public Envelop getEnvelop(){
		String xPath = "*[name()='Envelop']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null) return null;
		IDom4jNodeObject object = null;
		object = new EnvelopImpl();
		object.setDomNode(node);
		return (Envelop)object;
	};
    
    /**
     * Appends without checking for an existing Envelop, so calling it twice leaves two, and
     * getEnvelop returns the first.
     */
    public Envelop createEnvelop(){
		Element element = ((Element)domNode).addElement("Envelop");
		IDom4jNodeObject object = new EnvelopImpl();
		object.setDomNode(element);
		return (Envelop)object;
	};
    
    /**
     * Detaches only the first Envelop child, and does nothing when there is none.
     */
    public void removeEnvelop(){
		String xPath = "*[name()='Envelop']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null) return;
		node.detach();
  	};
		
	/**
	 * Returns a wrapper for the first Items child, or null when there is none.
	 */
	public Items getItems(){
		String xPath = "*[name()='Items']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null) return null;
		IDom4jNodeObject object = null;
		object = new ItemsImpl();
		object.setDomNode(node);
		return (Items)object;
	};
    
    /**
     * Does not check for an existing Items child, so a second call adds another one after it.
     */
    public Items createItems(){
		Element element = ((Element)domNode).addElement("Items");
		IDom4jNodeObject object = new ItemsImpl();
		object.setDomNode(element);
		return (Items)object;
	};
    
    /**
     * Only the first Items child is detached.
     */
    public void removeItems(){
		String xPath = "*[name()='Items']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null) return;
		node.detach();
  	};
		
	/**
	 * Returns a wrapper for the first Relations child, or null when there is none.
	 */
	public Relations getRelations(){
		String xPath = "*[name()='Relations']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null) return null;
		IDom4jNodeObject object = null;
		object = new RelationsImpl();
		object.setDomNode(node);
		return (Relations)object;
	};
    
    /**
     * Appends a new Relations element even if one exists, and getRelations keeps returning the
     * earlier one.
     */
    public Relations createRelations(){
		Element element = ((Element)domNode).addElement("Relations");
		IDom4jNodeObject object = new RelationsImpl();
		object.setDomNode(element);
		return (Relations)object;
	};
    
    /**
     * Detaches only the first Relations child, and does nothing when there is none.
     */
    public void removeRelations(){
		String xPath = "*[name()='Relations']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null) return;
		node.detach();
  	};
}
