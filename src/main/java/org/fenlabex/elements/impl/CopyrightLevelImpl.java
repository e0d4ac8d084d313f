package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.CopyrightLevel;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 对于元素CopyrightLevelType的实现。
 */
public class CopyrightLevelImpl implements CopyrightLevel, IDom4jNodeObject
{
/**
 * The wrapped element, held by reference, so edits made through this object change the caller's
 * tree and are seen by any other wrapper of the same node; null until setDomNode is called.
 */
private Node domNode;


/**
 * 获取该对应得dom节点。
 * @return 返回的结果是该节点得DOM节点对象
 */
public Node getDomNode() {
     return this.domNode;
}


/**
 * 设置该对象对应的dom节点。
 * @param node dom节点。
 */
public void setDomNode(Node node){
     // Rebinding does not reset topicUseMetaType or baseTopicType: once one of them has been bound
     // to an earlier node it keeps it, because their getters only fill in a null node.
     this.domNode=node;
}





/**
 * 获取TopicUseMetaType接口。
 * @return 返回TopicUseMetaType的Java接口。
 */
public TopicUseMetaType getTopicUseMetaType(){
     // On the first call the shared view is pointed at this object's node; later calls return the
     // same instance without rebinding it.
     if(this.topicUseMetaType.getDomNode()==null) this.topicUseMetaType.setDomNode(this.getDomNode());
     return this.topicUseMetaType;
}
/**
 * Created eagerly with no node; getTopicUseMetaType attaches it to domNode on demand.
 */
TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();


/**
 * 获取BaseTopicType接口。
 * @return 返回BaseTopicType的Java接口。
 */
public BaseTopicType getBaseTopicType(){
     // Same lazy binding as getTopicUseMetaType, for the BaseTopicType view.
     if(this.baseTopicType.getDomNode()==null) this.baseTopicType.setDomNode(this.getDomNode());
     return this.baseTopicType;
}
BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();



/*********************************结点操作接口***************************************/





/**
 * 获取相对位于子结点的XPath节点。
 * @param    nodeXPath  用于xpath检索的XPath字符串。
 * @return 返回的结果是该节点得DOM节点对象
 */
public Object getNodeByXPath(String nodeXPath){
    // The template swaps in nodeXPath through StringUtil.replace, and String.valueOf turns a null
    // argument into the text "null"; buildLocalPath then makes the path relative to domNode.
    String xPath="${nodeXPath}";
    xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
    String localPath=XPathBuilder.buildLocalPath(xPath);
    // Only the first match in document order is used; null here means nothing matched.
    Node node=this.domNode.selectSingleNode(localPath);	
    if(node==null)
     {
        return null;
    }
	String name = node.getName();
	// A node with no name cannot be mapped to a wrapper class, so it also yields null.
	if(name == null) return null;
	IDom4jNodeObject obj  = null;
    try{
	     // The wrapper class comes from the matched node's name, so a "Name" node becomes
	     // org.fenlabex.elements.impl.NameImpl. If the class is missing, cannot be created or is not
	     // an IDom4jNodeObject, the method returns null instead of throwing.
	     obj= (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
	     obj.setDomNode(node);
		}catch(Exception ex){
			return null;
	}
	return obj;
}




/**
 * 获取相对位于子结点的XPath节点。
 * @param    nodeXPath  用于xpath检索的XPath字符串。
 * @return 返回的结果是该节点得DOM节点对象的列表
 */
public List getNodesByXPath(String nodeXPath){
    String xPath="${nodeXPath}";
    xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
    String localPath=XPathBuilder.buildLocalPath(xPath);
    // Every match is wrapped with the same name-to-class rule as getNodeByXPath.
    List nodeList=this.domNode.selectNodes(localPath);
    if(nodeList==null)
    {
        return null;
    }
	List resultList = new ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node node = (Node)nodeList.get(i);
		IDom4jNodeObject obj  = null;
    try{
	     String name = node.getName();
	 if(name != null){
		  obj= (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		  obj.setDomNode(node);
		  resultList.add(obj);
	  }else{
		   // All or nothing: one unnamed node or unmappable name discards the wrappers built so
		   // far, and the whole call returns null rather than a partial list.
		   return null;
	  }
		}catch(Exception ex){
			return null;
		}
		
	}
	// Wrappers keep the order selectNodes gave, and a query with no matches returns an empty list.
	return resultList;
}




/**
 * 获取相对位于子结点的XPath节点。
 * @param    nodeXPath  用于xpath检索的XPath字符串。
 * @return 返回相对位于子节点的XPath对应的节点字符串值
 */
public String getValueByXPath(String nodeXPath){
	String xPath="${nodeXPath}";
	xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(localPath);
	if(node==null)
    {
        return null;
    }
	// For an attribute path such as "@scheme" the node's text is the attribute value.
	return node.getText();
}




/**
 * 获取相对位于子结点的XPath节点。
 * @param    nodeXPath  用于xpath检索的XPath字符串。
 * @return 返回相对位于子节点的XPath对应的节点字符串列表
 */
public List getValuesByXPath(String nodeXPath){
    String xPath="${nodeXPath}";
    xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
    String localPath=XPathBuilder.buildLocalPath(xPath);
    List nodeList=this.domNode.selectNodes(localPath);
    if(nodeList==null)
    {
        return null;
    }
    // One string per matched node in match order; no matches give an empty list rather than null.
    List resultList=new ArrayList();	
    for(int i=0;i<nodeList.size();i++){
        Node oneNode=(Node)nodeList.get(i);
        try{
            resultList.add(oneNode.getText());
		}catch(Exception ex){
			return null;
		}
	}
	return resultList;
}




/**
 * 获取相对该节点的XPath路径，即从根节点到该节点的xpath。
 * @return 返回xpath的字符串。
 */
public String getXPath(){
    // getUniquePath builds an absolute path from the document root, adding position predicates
    // where siblings share a name.
    return this.domNode.getUniquePath();
}



/**
 * 设置相对位于子结点的XPath节点。
 * @param    nodeXPath  用于xpath检索的XPath字符串。
 * @param    value     需要设置的值。
 */
public void setValueByXPath(String nodeXPath, String value) throws XMLException{
   String xPath="${nodeXPath}";
   xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
   String localPath=XPathBuilder.buildLocalPath(xPath);
   Node node=this.domNode.selectSingleNode(localPath);
    if(node==null)
    {
        // Unlike the getters, a missing target is an error here, so this method can only change
        // existing nodes, never create them.
        throw new NodeNotFoundException();
    }
    String name = node.getName();
    if(name == null) throw new NodeNotFoundException();
    name = name.trim();
    // For these four element names the whole content is replaced by a single CDATA section, so
    // markup characters in value stay literal text; any other match just has its text set.
    if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
          List contents = new ArrayList();
          CDATA contentNode = DocumentHelper.createCDATA(value==null?null:String.valueOf(value));
          contents.add(contentNode);
          ((Element)node).setContent(contents);
    }else{
	   // If the path selects an attribute, this overwrites the attribute's value.
	   node.setText(value);
    }
}


/**
 * 获取该节点的XML字符串。
 * @return 返回该节点的XML字符串
 */
public  String asXML(){
    String xPath=".";
  	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(localPath);
  	if(node==null)
   {
   	 return null;
   }
   // asXML output includes the element's own start and end tags, unlike getXML and getXMLText.
   return node.asXML();
}


/**
 * 获取文本结点的值。
 * @return 返回所要的值的字符串。
 */
public String getText(){
    String xPath=".";
	String localPath=XPathBuilder.buildLocalPath(xPath);	
	Node node=this.domNode.selectSingleNode(localPath);
	if(node==null)
    {
        return null;
    }
	return node.getText();
}
/**
 *　设置文本结点的值。
 * @param    _text.
 */
public CopyrightLevel setText(String _text){
    String xPath=".";
	String localPath=XPathBuilder.buildLocalPath(xPath);	
    Node node=this.domNode.selectSingleNode(localPath);
	if(node!=null)
    {
        // The element's existing text is replaced; this is returned whether or not a node was
        // found, so calls can be chained.
        node.setText(_text==null?null:String.valueOf(_text));
        return this;
    }
	return this;
}



/**
 * 判断该DOM树根结点是否含有CDATA内容。
 * @return 含有CDATA时返回true。
 */
public boolean hasCDATA() throws XMLException{
	// Only direct children are inspected, so CDATA inside a nested child element does not count;
	// the cast requires domNode to be an Element.
	Element element = (Element)this.domNode;
	List contents = element.content();
	for(int i=0;i<contents.size();i++){
		Node child = (Node)contents.get(i);
		if(child.getNodeType()==Node.CDATA_SECTION_NODE){ 
			return true;
		}
	}
	return false;
}

/**
 * 获取该DOM树内部除了根节点外的XML文件。
 * @return 返回所要的值的字符串。
 */
public String getXML(){
	String xPath=".";
	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(localPath);
	if(node==null){
		return null;
	}
	// The full serialized element, own tags included, goes through StringUtil.removeOutsideTag;
	// getXMLText differs only in using filterAllTag instead.
	return StringUtil.removeOutsideTag(node.asXML());	
}    
/**
 * 获取该DOM树内部除了根节点外的文本内容。
 * @return 返回所要的值的字符串。
 */
public String getXMLText(){
	String xPath=".";
	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(localPath);
	if(node==null){
		return null;
	}
	return StringUtil.filterAllTag(node.asXML());
}

/**
 *　设置该DOM树根结点CDATA内容。
 * @param    content.
 */
public CopyrightLevel setContentCDATA(String content){
	List contents = new ArrayList();
	// Every existing child, elements included, is discarded and replaced by one CDATA section.
	CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
    contents.add(contentNode);
    ((Element)this.domNode).setContent(contents);		
	return this;
}

/**
 *　设置该DOM树根结点内部的节点值。
 * @param  domXML  不带根的XML片段。 
 */
public CopyrightLevel setContentXML(String domXML) throws XMLException{
     List contents = new ArrayList();
     // Null is rejected before parsing, with the same message as a parse failure.
     if(domXML==null) throw new XMLException("输入的字符串不是合法的XML片段");
	 Document doc = null;
	 try{
	     // A temporary root lets fragments with several top-level elements or leading text parse
	     // as one document, e.g. "<a/><b/>" becomes "<fragment><a/><b/></fragment>".
	     String frag = "<fragment>"+domXML+"</fragment>";
	     doc = DocumentHelper.parseText(frag);
	 }catch(Exception ex){
		 throw new XMLException("输入的字符串不是合法的XML片段");
	 }
	 Node contentNode = doc.getRootElement();
     // All children are kept, so text, comments and CDATA between the elements are
     // kept too. For example, "x<a/>y<b/>" sets the content to x, a, y and b.
     List eles = ((Element)contentNode).content();
     for(int i=0;i<eles.size();i++){
	     contents.add(eles.get(i));
	 }
	 ((Element)this.domNode).setContent(contents);
	 return this;
}



	















/*********************************属性值操作接口***************************************/



/**
 * 属性id。
 */




/**
 * 获取属性id的值。
 * @return 返回属性id的值。
 */
public String getIdAttr(){
	// An absent attribute gives null, while a present but empty one gives an empty string.
	String xPath="@id";
	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(localPath);
	if(node==null)
    {
        return null;
    }
	return node.getText();
}

/**
 *　设置属性id的值。
 * @param    _id.
 */
public CopyrightLevel setIdAttr(String _id){
		((Element)this.domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
		// addAttribute above overwrites an existing id in place, and in dom4j a null value removes
		// the attribute instead of setting it.
		return this;
}




/**
 * 属性eid。
 */




/**
 * 获取属性eid的值。
 * @return 返回属性eid的值。
 */
public String getEidAttr(){
	// Same lookup as getIdAttr, for the eid attribute.
	String xPath="@eid";
	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(localPath);
	if(node==null)
    {
        return null;
    }
	return node.getText();
}

/**
 *　设置属性eid的值。
 * @param    _eid.
 */
public CopyrightLevel setEidAttr(String _eid){
		((Element)this.domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		// Returns this so attribute setters can be chained, e.g. setIdAttr(a).setEidAttr(b).
		return this;
}




/**
 * 属性scheme。
 */




/**
 * 获取属性scheme的值。
 * @return 返回属性scheme的值。
 */
public String getSchemeAttr(){
	// Same lookup as getIdAttr, for the scheme attribute.
	String xPath="@scheme";
	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(localPath);
	if(node==null)
    {
        return null;
    }
	return node.getText();
}

/**
 *　设置属性scheme的值。
 * @param    _scheme.
 */
public CopyrightLevel setSchemeAttr(String _scheme){
		((Element)this.domNode).addAttribute("scheme",_scheme==null?null:String.valueOf(_scheme));
		return this;
}




/**
 * 属性topicRef。
 */




/**
 * 获取属性topicRef的值。
 * @return 返回属性topicRef的值。
 */
public String getTopicRefAttr(){
	// Same lookup as getIdAttr, for the topicRef attribute.
	String xPath="@topicRef";
	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(localPath);
	if(node==null)
    {
        return null;
    }
	return node.getText();
}

/**
 *　设置属性topicRef的值。
 * @param    _topicRef.
 */
public CopyrightLevel setTopicRefAttr(String _topicRef){
		((Element)this.domNode).addAttribute("topicRef",_topicRef==null?null:String.valueOf(_topicRef));
		return this;
}




/**
 * 属性qNameRef。
 */




/**
 * 获取属性qNameRef的值。
 * @return 返回属性qNameRef的值。
 */
public String getQNameRefAttr(){
	// Same lookup as getIdAttr, for the qNameRef attribute.
	String xPath="@qNameRef";
	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(localPath);
	if(node==null)
    {
        return null;
    }
	return node.getText();
}

/**
 *　设置属性qNameRef的值。
 * @param    _qNameRef.
 */
public CopyrightLevel setQNameRefAttr(String _qNameRef){
		((Element)this.domNode).addAttribute("qNameRef",_qNameRef==null?null:String.valueOf(_qNameRef));
		return this;
}




/*********************************子结点的get,set操作接口***************************************/











//成员变量操作接口 for name




/**** 删除该目录下的第一个Name成员。 ****/
	public void removeName(){
		// name() compares the qualified name, so only children named exactly Name match, and only
		// the first of them in document order is detached.
		String xPath="*[name()='Name']";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		// The raw xPath string, not localPath, is evaluated here, relative to domNode.
		Node node=this.domNode.selectSingleNode(xPath);
		if(node!=null)
		{
			node.detach();
		}
	}



/**
 * 获取该对象指定下标的成员NAME。
 */
public Name getName(int index){
		 // The index is zero-based: index 0 becomes the predicate [0+1], the first Name child; a
		 // negative or too-large index matches nothing and returns null.
		 String xPath="*[name()='Name']"+"[${index}+1]";
		 xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		 String localPath=XPathBuilder.buildLocalPath(xPath);
		 Node node =this.domNode.selectSingleNode(xPath);
		 if(node ==null) return null;
		 IDom4jNodeObject obj = new NameImpl();
	     obj.setDomNode(node);
		 return (Name)obj;
}	



	


public String getNameText(int index){
		 // Unlike getName, this selects with the plain step Name through localPath and returns
		 // only the text; index 2 becomes Name[2+1], the third one.
		 String xPath="Name"+"[${index}+1]";
		 xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		 String localPath=XPathBuilder.buildLocalPath(xPath);
		 Node node =this.domNode.selectSingleNode(localPath);
		 if(node ==null) return null;
		 return node.getText();		 
}



public java.util.List getNameTextList(){
		  String xPath="*[name()='Name']";
		  String localPath=XPathBuilder.buildLocalPath(xPath);
		  // Texts come back in document order; with no Name children the list is empty.
		  List nodeList= this.domNode.selectNodes(xPath);
		  List resultList= new ArrayList(); 
		  for(int i=0;i<nodeList.size();i++){
			  Node oneNode =(Node)nodeList.get(i);
			  String text = oneNode.getText();
			  resultList.add(text);
		  }
		  return resultList;
}

/**
 * 获取该对象的全部成员NAME。
 */
public java.util.List getNameList(){
		  String xPath="*[name()='Name']";
		  String localPath=XPathBuilder.buildLocalPath(xPath);
		  // A fresh NameImpl wraps each live node, so edits through the returned wrappers change
		  // this tree.
		  List nodeList= this.domNode.selectNodes(xPath);
		  List resultList= new ArrayList(); 
		  for(int i=0;i<nodeList.size();i++){
			  Node oneNode =(Node)nodeList.get(i);
			  IDom4jNodeObject obj = new NameImpl();
	          obj.setDomNode(oneNode);
			  resultList.add(obj);
		  }
		  return resultList;
}

public Name addName(){
		 // addElement appends after all existing children, so the new Name gets the highest index.
		 Element newElement = ((Element)this.domNode).addElement("Name");
		 IDom4jNodeObject obj = new NameImpl();
	     obj.setDomNode(newElement);
		 return (Name)obj;
}

public Name addNameOfNameComponentType(){
		 Element newElement = ((Element)this.domNode).addElement("Name");
		 // Marks the new element with xsi:type set to NameComponentType; the returned wrapper is
		 // still a plain NameImpl.
		 newElement.addAttribute("xsi:type","NameComponentType");
		 IDom4jNodeObject obj = new NameImpl();
	     obj.setDomNode(newElement);
		 return (Name)obj;
	}
			
public Name addNameOfLocalStringMetaType(){
		 Element newElement = ((Element)this.domNode).addElement("Name");
		 // Same as addNameOfNameComponentType, but with xsi:type set to LocalStringMetaType.
		 newElement.addAttribute("xsi:type","LocalStringMetaType");
		 IDom4jNodeObject obj = new NameImpl();
	     obj.setDomNode(newElement);
		 return (Name)obj;
	}
			

public Name addNameWithText(String text){
		 Element newElement = ((Element)this.domNode).addElement("Name");
		 // The new element starts with exactly this text; a null text is passed on to addText as
		 // null.
		 newElement.addText(text==null?null:String.valueOf(text));
		 IDom4jNodeObject obj = new NameImpl();
	     obj.setDomNode(newElement);
		 return (Name)obj;
}

public void removeName(int index){//删除该目录下的一个Name目录。
	// Same zero-based index rule as getName(int); an out-of-range index removes nothing.
	String xPath="*[name()='Name']"+"[${index}+1]";
	xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(xPath);
	if(node!=null)
	{
		node.detach();
	}
}

public void removeAllName(){//删除该目录下的多个Name目录。
	    String xPath="*[name()='Name']";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		// selectNodes returns a separate list, so detaching nodes while looping does not shift the
		// remaining entries.
		List nodeList = this.domNode.selectNodes(xPath);		
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node)nodeList.get(i);
			node.detach();         
		}
}




//成员变量操作接口 for description




/**** 删除该目录下的第一个Description成员。 ****/
	public void removeDescription(){
		// Detaches only the first Description child in document order, using the same name() test
		// as removeName.
		String xPath="*[name()='Description']";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=this.domNode.selectSingleNode(xPath);
		if(node!=null)
		{
			node.detach();
		}
	}



/**
 * 获取该对象指定下标的成员DESCRIPTION。
 */
public Description getDescription(int index){
		 // Zero-based like getName(int): index 1 becomes [1+1], the second Description.
		 String xPath="*[name()='Description']"+"[${index}+1]";
		 xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		 String localPath=XPathBuilder.buildLocalPath(xPath);
		 Node node =this.domNode.selectSingleNode(xPath);
		 if(node ==null) return null;
		 IDom4jNodeObject obj = new DescriptionImpl();
	     obj.setDomNode(node);
		 return (Description)obj;
}	



	


public String getDescriptionText(int index){
		 // Selects by the plain step Description through localPath, as getNameText does for Name.
		 String xPath="Description"+"[${index}+1]";
		 xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		 String localPath=XPathBuilder.buildLocalPath(xPath);
		 Node node =this.domNode.selectSingleNode(localPath);
		 if(node ==null) return null;
		 return node.getText();		 
}



public java.util.List getDescriptionTextList(){
		  String xPath="*[name()='Description']";
		  String localPath=XPathBuilder.buildLocalPath(xPath);
		  // Texts in document order, one per Description child; an empty list when there are none.
		  List nodeList= this.domNode.selectNodes(xPath);
		  List resultList= new ArrayList(); 
		  for(int i=0;i<nodeList.size();i++){
			  Node oneNode =(Node)nodeList.get(i);
			  String text = oneNode.getText();
			  resultList.add(text);
		  }
		  return resultList;
}

/**
 * 获取该对象的全部成员DESCRIPTION。
 */
public java.util.List getDescriptionList(){
		  String xPath="*[name()='Description']";
		  String localPath=XPathBuilder.buildLocalPath(xPath);
		  // Each live Description node gets its own DescriptionImpl, so edits show in this tree.
		  List nodeList= this.domNode.selectNodes(xPath);
		  List resultList= new ArrayList(); 
		  for(int i=0;i<nodeList.size();i++){
			  Node oneNode =(Node)nodeList.get(i);
			  IDom4jNodeObject obj = new DescriptionImpl();
	          obj.setDomNode(oneNode);
			  resultList.add(obj);
		  }
		  return resultList;
}

public Description addDescription(){
		 // Appended after all existing children, so it takes the last Description index.
		 Element newElement = ((Element)this.domNode).addElement("Description");
		 IDom4jNodeObject obj = new DescriptionImpl();
	     obj.setDomNode(newElement);
		 return (Description)obj;
}

public Description addDescriptionOfNameComponentType(){
		 Element newElement = ((Element)this.domNode).addElement("Description");
		 // Tags the new Description with xsi:type NameComponentType; the wrapper class is
		 // unchanged.
		 newElement.addAttribute("xsi:type","NameComponentType");
		 IDom4jNodeObject obj = new DescriptionImpl();
	     obj.setDomNode(newElement);
		 return (Description)obj;
	}
			
public Description addDescriptionOfLocalStringMetaType(){
		 Element newElement = ((Element)this.domNode).addElement("Description");
		 // Tags the new Description with xsi:type LocalStringMetaType.
		 newElement.addAttribute("xsi:type","LocalStringMetaType");
		 IDom4jNodeObject obj = new DescriptionImpl();
	     obj.setDomNode(newElement);
		 return (Description)obj;
	}
			

public Description addDescriptionWithText(String text){
		 Element newElement = ((Element)this.domNode).addElement("Description");
		 // As in addNameWithText, the new element holds only the given text.
		 newElement.addText(text==null?null:String.valueOf(text));
		 IDom4jNodeObject obj = new DescriptionImpl();
	     obj.setDomNode(newElement);
		 return (Description)obj;
}

public void removeDescription(int index){//删除该目录下的一个Description目录。
	// Same zero-based rule as getDescription(int); out of range removes nothing.
	String xPath="*[name()='Description']"+"[${index}+1]";
	xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(xPath);
	if(node!=null)
	{
		node.detach();
	}
}

public void removeAllDescription(){//删除该目录下的多个Description目录。
	    String xPath="*[name()='Description']";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		// Detaching is safe here for the same reason as in removeAllName.
		List nodeList = this.domNode.selectNodes(xPath);		
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node)nodeList.get(i);
			node.detach();         
		}
}




//成员变量操作接口 for facet




public void removeFacet(){
		// Only the first Facet child in document order is removed.
		String xPath="*[name()='Facet']";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=this.domNode.selectSingleNode(xPath);
		if(node!=null)
		{
			node.detach();
		}
}

/**
 * 获取该对象指定下标的成员Facet。
 */

public Facet getFacet(int index){
	 // Zero-based index: 0 gives [0+1], the first Facet; anything out of range returns null.
	 String xPath="*[name()='Facet']"+"[${index}+1]";
	 xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
	 String localPath=XPathBuilder.buildLocalPath(xPath);
	 Node node =this.domNode.selectSingleNode(xPath);
	 if(node ==null) return null;
	 IDom4jNodeObject obj = new FacetImpl();
     obj.setDomNode(node);
	 return (Facet)obj;
}	

public java.util.List getFacetList(){
		  String xPath="*[name()='Facet']";
		  String localPath=XPathBuilder.buildLocalPath(xPath);
		  // An empty list, not null, when there are no Facet children.
		  List nodeList= this.domNode.selectNodes(xPath);
		  List resultList= new ArrayList(); 
		  for(int i=0;i<nodeList.size();i++){
			  Node oneNode =(Node)nodeList.get(i);
			  IDom4jNodeObject obj = new FacetImpl();
	          obj.setDomNode(oneNode);
			  resultList.add(obj);
		  }
		  return resultList;
}

public Facet addFacet(){
		 // The new Facet is appended last and starts empty.
		 Element newElement = ((Element)this.domNode).addElement("Facet");
		 IDom4jNodeObject obj = new FacetImpl();
	     obj.setDomNode(newElement);
		 return (Facet)obj;
}

public void removeFacet(int index){
	// Same zero-based rule as getFacet(int).
	String xPath="*[name()='Facet']"+"[${index}+1]";
	xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
	String localPath=XPathBuilder.buildLocalPath(xPath);
	Node node=this.domNode.selectSingleNode(xPath);
	if(node!=null)
	{
		node.detach();
	}
}

public void removeAllFacet(){
	    String xPath="*[name()='Facet']";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		// Removes every Facet child; the selected list is not affected by the detaching.
		List nodeList = this.domNode.selectNodes(xPath);		
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node)nodeList.get(i);
			node.detach();         
		}
}




//成员变量操作接口 for type 




public int getType(){
		 // Maps the xsi:type attribute to a code, ignoring case: TopicUseMetaType gives 0,
		 // BaseTopicType gives 1, and a missing attribute or any other value gives -1; e.g.
		 // "basetopictype" returns 1.
		 String xPath="@*[name()='xsi:type']";
		 Node node=this.domNode.selectSingleNode(xPath);// 获取属性xsi:type。
		 if (node==null){		     
			 return -1;
		 }
		 String text = node.getText();
		 if (text.equalsIgnoreCase("TopicUseMetaType")){
			 return 0;
		 }
		 if (text.equalsIgnoreCase("BaseTopicType")){
			 return 1;
		 }
		 return -1;
}
}
