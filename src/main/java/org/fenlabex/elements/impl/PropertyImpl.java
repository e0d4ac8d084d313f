/*
 * Wraps one dom4j element named Property and reads or changes it in place: every method evaluates
 * a relative path against the stored domNode. So setDomNode must be called before any other
 * method, and wrappers that share a node see each other's changes. Generic XPath helpers return
 * either text values or new wrapper objects whose class is picked from the matched node's name.
 * Fixed getters and setters handle a set of named attributes. Child Property elements are listed,
 * fetched by position, appended and detached through paths of the form *[name()='Property'], each
 * one wrapped in a fresh PropertyImpl that shares the child node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Property;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/*
 * 属性构件。属性可以带有子属性（Property）。
 */

public   class PropertyImpl   implements org.fenlabex.elements.Property ,IDom4jNodeObject  {
    /**
     * The wrapped node is held by reference, so edits made through this object change the document
     * that owns it. The attribute setters and addProperty cast it to Element, so for them it must
     * be an element.
     */
    private            Node domNode ;
    public             Node getDomNode(){
					      return   this.domNode;
    }
    public             void setDomNode( Node _domNode){
							  this.domNode = _domNode;
    }
    /** 
    * XPath带有特指性，因此不产生错误取出结果里的第一个。
    */
    public Object  getNodeByXPath( String nodeXPath)  {
						// String.valueOf turns a null argument into the four letters null, so a
						// null path is passed on as that text instead of failing here.
						String xPath ="${nodeXPath}" ;
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						String localPath = XPathBuilder.buildLocalPath(xPath);
						// Only the first match in document order is used; further matches are
						// ignored.
						Node node= (Node)domNode.selectSingleNode(localPath);
						if (node == null) return null;
						String name= node.getName();
						// A node with no name gives null, since no wrapper class name can be built
						// from it.
						if (name==null) return null;
						IDom4jNodeObject obj=null;
						try {
  						// The wrapper class is chosen from the node name, for example element
  						// "Property" gives org.fenlabex.elements.impl.PropertyImpl; a missing class, a
  						// class that is not an IDom4jNodeObject or a failed instantiation all end
  						// in null.
  						obj = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
	  					// The wrapper is bound to the matched node itself, so changes made through
	  					// the returned object alter this document.
	  					obj.setDomNode(node);	
						   return obj;
      } catch(Exception ex){ 
	      return null;
      }
    }

    /** 
    * 按照XPath取出所有匹配的构件，任一节点无法转换时返回null。
    */
    public List   getNodesByXPath( String nodeXPath)  {
						String xPath ="${nodeXPath}" ;
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						String localPath = XPathBuilder.buildLocalPath(xPath);
						// Matches are wrapped one by one in the order selectNodes yields them; a
						// path that matches nothing gives an empty list, not null.
						List nodes= (List)domNode.selectNodes(localPath);
						if (nodes == null) return null;
						List resultList= new ArrayList();
						for (int i=0;i<nodes.size();i++){
							  Node node= (Node)nodes.get(i);
						    IDom4jNodeObject obj=null;
						    try {
  							String name= node.getName();
  							if (name==null) return null;
  							obj = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
	  					  obj.setDomNode(node);	
						   	resultList.add(obj);
        	   } catch(Exception ex){ 
	      			return null;
           };    
						}
						return resultList;
    }

    /** 
    * 按照XPATH取出节点值，XPATH带有特指性，因此不产生错误取出结果里的第一个。
    */
    
    public String  getValueByXPath( String nodeXPath)  {
						String xPath ="${nodeXPath}" ;
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						String localPath = XPathBuilder.buildLocalPath(xPath);
						Node node= (Node)domNode.selectSingleNode(localPath);
						if (node == null) return null;
						// For an element this is its text content; for an attribute match such as
						// "@Value" it is the attribute value.
						String value= node.getText();
						return value;
    }

    
    /** 
    * 按照XPATH取出所有匹配节点的值列表。
    */
    
    public  List  getValuesByXPath( String nodeXPath)  {
						String xPath ="${nodeXPath}" ;
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						String localPath = XPathBuilder.buildLocalPath(xPath);
						List nodes= (List)domNode.selectNodes(localPath);
						if (nodes == null) return null;
						// Each match adds its text in match order, so three matched elements give
						// a three-item list; a path matching nothing gives an empty list.
						List resultList= new ArrayList();
						for (int i=0;i<nodes.size();i++){
						   Node oneNode= (Node)nodes.get(i);
						   try{
						      resultList.add(oneNode.getText());
						   } catch(Exception ex){
	      			   return null;
               };    
						}
						return resultList;
    }
    /** 
    * 取出XPATH 
    */
    
    public String  getXPath(){
						// dom4j builds an absolute path from the document root, adding position
						// predicates where same-named siblings must be told apart, e.g. a second
						// Property child ends in Property[2].
						return domNode.getUniquePath();
    }
    /** 
    * 如果是特殊的节点就输出CDATA。
    */
    public void   setValueByXPath( String nodeXPath,String text) throws XMLException {
						String xPath ="${nodeXPath}" ;
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						String localPath = XPathBuilder.buildLocalPath(xPath);
						Node node= (Node)domNode.selectSingleNode(localPath);
						// Unlike the getters, a missing target is an error here:
						// NodeNotFoundException is thrown instead of returning quietly.
						if (node == null) throw new NodeNotFoundException();
						// Leading and trailing spaces are cut before the name is compared with the
						// four names below.
						String name= node.getName() == null ? null : node.getName().trim();
						if (name==null) throw new NodeNotFoundException();
	  				// For these four names the whole content, text and child elements alike, is
	  				// replaced by one CDATA section holding text, so markup characters stay as
	  				// written; e.g. setting Comment to "a<b" stores <![CDATA[a<b]]>.
	  				if (name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
		  		   List contents= new ArrayList();
			  		 CDATA contentNode=DocumentHelper.createCDATA(text ==null ? null : String.valueOf(text));
				  	 contents.add(contentNode);
				  	 ((Element)node).setContent(contents);
	  			}else{
					   // Any other node has its text set by dom4j directly; for an attribute match
					   // this sets the attribute value.
					   node.setText(text);
						}
    }
    /** 
    * 按照XPATH取出XML 
    */
    
    public String  asXML()  {
						// Serializes whatever the path built from "." selects from domNode, its
						// own tags included; null when it selects nothing.
						String xPath =".";
						String localPath = XPathBuilder.buildLocalPath(xPath);
						Node node= (Node)domNode.selectSingleNode(localPath);
						if (node==null) return null;
						return node.asXML();
    }

    
    /**
    *获取 Did
    **/
    
    public String  getDidAttr () {
								// Each attribute getter reads the attribute of that name on the
								// wrapped element itself: an absent attribute gives null, while
								// one written as Did="" gives an empty string.
								String xPath ="@Did";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 Did
    **/
    
    public Property   setDidAttr ( String    _did ) {
								 ((Element)domNode).addAttribute("Did",_did ==null ? null : String.valueOf(_did)); 
								 // The attribute added above replaces any existing Did on this
								 // element, and passing null removes it; returning this lets
								 // setters chain, e.g. p.setDidAttr("1").setEidAttr("2").
								 return this;
    }
    /**
    *获取 Eid
    **/
    
    public String  getEidAttr () {
								String xPath ="@Eid";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 Eid
    **/
    
    public Property   setEidAttr ( String    _eid ) {
								 ((Element)domNode).addAttribute("Eid",_eid ==null ? null : String.valueOf(_eid)); 
								 return this;
    }
    /**
    *获取 NormalName
    **/
    
    public String  getNormalNameAttr () {
								String xPath ="@NormalName";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 NormalName
    **/
    
    public Property   setNormalNameAttr ( String    _normalName ) {
								 ((Element)domNode).addAttribute("NormalName",_normalName ==null ? null : String.valueOf(_normalName)); 
								 return this;
    }
    /**
    *获取 Glossary
    **/
    
    public String  getGlossaryAttr () {
								String xPath ="@Glossary";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 Glossary
    **/
    
    public Property   setGlossaryAttr ( String    _glossary ) {
								 ((Element)domNode).addAttribute("Glossary",_glossary ==null ? null : String.valueOf(_glossary)); 
								 return this;
    }
    /**
    *获取 Scheme
    **/
    
    public String  getSchemeAttr () {
								String xPath ="@Scheme";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 Scheme
    **/
    
    public Property   setSchemeAttr ( String    _scheme ) {
								 ((Element)domNode).addAttribute("Scheme",_scheme ==null ? null : String.valueOf(_scheme)); 
								 return this;
    }
    /**
    *获取 topicRef
    **/
    
    public String  getTopicRefAttr () {
								// Attribute names are matched case-sensitively, so this reads
								// topicRef and would not see an attribute spelled TopicRef.
								String xPath ="@topicRef";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 topicRef
    **/
    
    public Property   setTopicRefAttr ( String    _topicRef ) {
								 ((Element)domNode).addAttribute("topicRef",_topicRef ==null ? null : String.valueOf(_topicRef)); 
								 return this;
    }
    /**
    *获取 SpecifiedBy
    **/
    
    public String  getSpecifiedByAttr () {
								String xPath ="@SpecifiedBy";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 SpecifiedBy
    **/
    
    public Property   setSpecifiedByAttr ( String    _specifiedBy ) {
								 ((Element)domNode).addAttribute("SpecifiedBy",_specifiedBy ==null ? null : String.valueOf(_specifiedBy)); 
								 return this;
    }
    /**
    *获取 Importance
    **/
    
    public String  getImportanceAttr () {
								String xPath ="@Importance";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 Importance
    **/
    
    public Property   setImportanceAttr ( String    _importance ) {
								 ((Element)domNode).addAttribute("Importance",_importance ==null ? null : String.valueOf(_importance)); 
								 return this;
    }
    /**
    *获取 Confidence
    **/
    
    public String  getConfidenceAttr () {
								String xPath ="@Confidence";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 Confidence
    **/
    
    public Property   setConfidenceAttr ( String    _confidence ) {
								 ((Element)domNode).addAttribute("Confidence",_confidence ==null ? null : String.valueOf(_confidence)); 
								 return this;
    }
    /**
    *获取 HowPresent
    **/
    
    public String  getHowPresentAttr () {
								String xPath ="@HowPresent";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 HowPresent
    **/
    
    public Property   setHowPresentAttr ( String    _howPresent ) {
								 ((Element)domNode).addAttribute("HowPresent",_howPresent ==null ? null : String.valueOf(_howPresent)); 
								 return this;
    }
    /**
    *获取 DateTime
    **/
    
    public String  getDateTimeAttr () {
								String xPath ="@DateTime";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 DateTime
    **/
    
    public Property   setDateTimeAttr ( String    _dateTime ) {
								 ((Element)domNode).addAttribute("DateTime",_dateTime ==null ? null : String.valueOf(_dateTime)); 
								 return this;
    }
    /**
    *获取 Value
    **/
    
    public String  getValueAttr () {
								// This reads the Value attribute, which is separate from the
								// element text that getValueByXPath returns for a matched element.
								String xPath ="@Value";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 Value
    **/
    
    public Property   setValueAttr ( String    _value ) {
								 ((Element)domNode).addAttribute("Value",_value ==null ? null : String.valueOf(_value)); 
								 // Like every setter here, the value is stored as given, with no
								 // check against AllowedValues or any other attribute.
								 return this;
    }
    /**
    *获取 ValueRef
    **/
    
    public String  getValueRefAttr () {
								String xPath ="@ValueRef";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 ValueRef
    **/
    
    public Property   setValueRefAttr ( String    _valueRef ) {
								 ((Element)domNode).addAttribute("ValueRef",_valueRef ==null ? null : String.valueOf(_valueRef)); 
								 return this;
    }
    /**
    *获取 AllowedValues
    **/
    
    public String  getAllowedValuesAttr () {
								String xPath ="@AllowedValues";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 AllowedValues
    **/
    
    public Property   setAllowedValuesAttr ( String    _allowedValues ) {
								 ((Element)domNode).addAttribute("AllowedValues",_allowedValues ==null ? null : String.valueOf(_allowedValues)); 
								 return this;
    }
    /**
    *获取 AllowedSchemes
    **/
    
    public String  getAllowedSchemesAttr () {
								String xPath ="@AllowedSchemes";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 AllowedSchemes
    **/
    
    public Property   setAllowedSchemesAttr ( String    _allowedSchemes ) {
								 ((Element)domNode).addAttribute("AllowedSchemes",_allowedSchemes ==null ? null : String.valueOf(_allowedSchemes)); 
								 return this;
    }
    /**
    *获取 Alias
    **/
    
    public String  getAliasAttr () {
								String xPath ="@Alias";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 Alias
    **/
    
    public Property   setAliasAttr ( String    _alias ) {
								 ((Element)domNode).addAttribute("Alias",_alias ==null ? null : String.valueOf(_alias)); 
								 return this;
    }
    /**
    *获取 Type
    **/
    
    public String  getTypeAttr () {
								String xPath ="@Type";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 Type
    **/
    
    public Property   setTypeAttr ( String    _type ) {
								 ((Element)domNode).addAttribute("Type",_type ==null ? null : String.valueOf(_type)); 
								 return this;
    }
    /**
    *获取 Rule
    **/
    
    public String  getRuleAttr () {
								String xPath ="@Rule";
								String localPath = XPathBuilder.buildLocalPath(xPath);
								Node node= (Node)domNode.selectSingleNode(localPath);
								if (node==null) return null;
								String value= node.getText();
								return value;
    }
    /**
    *设置 Rule
    **/
    
    public Property   setRuleAttr ( String    _rule ) {
								 ((Element)domNode).addAttribute("Rule",_rule ==null ? null : String.valueOf(_rule)); 
								 return this;
    }
    
    public void  removeProperty(){
							 // Only the first Property child in document order is detached; later
							 // ones and grandchildren stay, and nothing happens when there is no
							 // Property child.
							 String xPath="*[name()='Property']";
							 XPathBuilder.buildLocalPath(xPath);
							 Node node= (Node)domNode.selectSingleNode(xPath);
							 if (node == null) return ;
							 node.detach();
    } 
    /**
    * 按序号（从0开始）取出子属性。
    */
    
    public Property  getProperty(int index){
							 // XPath positions start at 1, so the zero-based index is shifted
							 // inside the expression: index 0 becomes *[name()='Property'][0+1],
							 // the first Property child, while a negative index or one past the
							 // end matches nothing and returns null.
							 String xPath="*[name()='Property'][${index}+1]";
							 xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
							 XPathBuilder.buildLocalPath(xPath);
							 Node node= (Node)domNode.selectSingleNode(xPath);
							 if (node == null) return null;
							 // The child gets a new PropertyImpl that shares the child node, so
							 // edits through it change this element's subtree.
							 IDom4jNodeObject obj = new PropertyImpl();
							 obj.setDomNode(node);
							 return (Property) obj;
    } 
    /**
    * 取出所有子属性。
    */
    
    public List  getPropertyList(){
							 String xPath="*[name()='Property']";
							 XPathBuilder.buildLocalPath(xPath);
							 // Only direct children are listed, in document order; an element with
							 // no Property child gives an empty list.
							 List  nodeList=(List)domNode.selectNodes(xPath);
							 List  resultList= new ArrayList();
						   for (int i =0;i<nodeList.size(); i ++) {
							   Node oneNode= (Node)nodeList.get(i);
								 IDom4jNodeObject obj = new PropertyImpl();
	  					 obj.setDomNode(oneNode);	
							   resultList.add(obj);
						   }
							 return resultList;
    } 
    
    public Property  addProperty(){
							 // The new empty Property element is appended after all existing
							 // children, so it becomes the last entry of getPropertyList.
							 Element newElement= ((Element)domNode).addElement("Property");
							 IDom4jNodeObject obj = new PropertyImpl();
							 obj.setDomNode(newElement);
							 return (Property) obj;	
    } 
    
    public void  removeProperty( int index){
							 // Same one-based shift as getProperty: index 2 removes the third
							 // Property child, and an index outside the list leaves the element
							 // unchanged.
							 String xPath="*[name()='Property'][${index}+1]";
							 xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
							 XPathBuilder.buildLocalPath(xPath);
							 Node node= (Node)domNode.selectSingleNode(xPath);
							 if (node == null) return ;
							 node.detach();
    } 
    
    public void  removeAllProperty(){
							 String xPath="*[name()='Property']";
							 XPathBuilder.buildLocalPath(xPath);
							 // All Property children are collected first and then detached one by
							 // one, so each is removed while children with other names stay.
							 List nodes= (List)domNode.selectNodes(xPath);
							 for (int i =0;i<nodes.size(); i ++) {	
	      			   Node node= (Node)nodes.get(i);
								 node.detach();
							 }
    } 
}
