/*
 * Wraps one dom4j node as a PublishTime element. It offers path-based reads and writes, id and eid
 * attribute access, and two data-type views of the same node. Every call depends on domNode having
 * been set through setDomNode first. The two type helpers are created with the object and are
 * bound to domNode lazily, the first time they are requested or validated. getType reports which
 * view the xsi:type attribute names, while validateType always delegates to the time-point view.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

public class PublishTimeImpl implements org.fenlabex.elements.PublishTime, org.fenlabex.IDom4jNodeObject {

	//the node of dom
	private org.dom4j.Node domNode;

	public org.dom4j.Node getDomNode() {
		return domNode;
	}

	public void setDomNode(org.dom4j.Node domNode) {
		this.domNode = domNode;
	}
	
	/**
	 * Created without a node. getDatetimeMetaType binds it only while its node is still null, so a
	 * later setDomNode on this object leaves it on the earlier node.
	 */
	org.fenlabex.datatypes.impl.DatetimeMetaTypeImpl datetimeMetaType=new org.fenlabex.datatypes.impl.DatetimeMetaTypeImpl();
	/**
	 * Follows the same lazy binding as datetimeMetaType. Either getTimePointType or validateType
	 * may perform the binding.
	 */
	org.fenlabex.datatypes.impl.TimePointTypeImpl timePointType=new org.fenlabex.datatypes.impl.TimePointTypeImpl();
			
	public org.fenlabex.datatypes.DatetimeMetaType getDatetimeMetaType(){
		if(datetimeMetaType.getDomNode()==null)datetimeMetaType.setDomNode(getDomNode());
		return datetimeMetaType;
	}

	public org.fenlabex.datatypes.TimePointType getTimePointType(){
		if(timePointType.getDomNode()==null)timePointType.setDomNode(getDomNode());
		return timePointType;
	}

	public Object getNodeByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		// Because the template is only the placeholder, the query string equals the argument, and
		// a null argument becomes "null".
		xPath =org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		String name = node.getName();
		// A nameless match has no wrapper class to instantiate, so the result is null.
		if(name == null){
			return null;
		}
		// wrap the node in the element implementation class named after it
		org.fenlabex.IDom4jNodeObject nodeObject = null;
		try{
			// The element name picks the class: PublishTime becomes
			// org.fenlabex.elements.impl.PublishTimeImpl. A lookup, creation or cast failure returns
			// null.
			nodeObject = (org.fenlabex.IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance());
			nodeObject.setDomNode(node);	
			return nodeObject;
		}catch(Exception ex){ return null; }
	}


	public List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath =org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes == null){
			return null;			
		}
		// An empty selection gives an empty list. A single nameless node or wrapper failure inside
		// the loop returns null for the whole call and discards the partial list.
		List resultList = new ArrayList();
		for(int i = 0;i < nodes.size();i ++){
			org.dom4j.Node node = (org.dom4j.Node)(nodes.get(i));
			org.fenlabex.IDom4jNodeObject nodeObject = null;
			try{				
				String name = node.getName();
				if(name == null){
					return null;
				}
				nodeObject = (org.fenlabex.IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance());
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}catch(Exception ex){ return null; }
		}
		return resultList;
	}


	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath =org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		String text = node.getText();
		return text;
	}


	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath =org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes == null){
			return null;			
		}
		List resultList = new ArrayList();
		for(int i = 0;i < nodes.size();i ++){
			org.dom4j.Node node = (org.dom4j.Node)(nodes.get(i));
			try{
				// Texts are collected per matched node, in selection order.
				resultList.add(node.getText());
			}catch(Exception ex){ return null; }
		}
		return resultList;
	}


	public String getXPath(){
		// Derived from domNode's place in the document rather than from any caller-supplied
		// expression.
		return domNode.getUniquePath();
	}


	public void setValueByXPath(String nodeXPath, String text) throws org.fenlabex.XMLException{
		String xPath = "${nodeXPath}";
		xPath =org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null) {
			throw new org.fenlabex.NodeNotFoundException();
		}
		String name = node.getName();
		// A missing match and a nameless match both surface as NodeNotFoundException.
		if(name == null) throw new org.fenlabex.NodeNotFoundException();
		name = name.trim();
		// The name is trimmed before comparison. Abstract, Comment, DataContent and LogContent
		// receive a lone CDATA child, and every other node is set through setText.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent")|| name.equals("LogContent")){
			List contents = new ArrayList();
			org.dom4j.CDATA cdata = org.dom4j.DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(cdata);
			((org.dom4j.Element)node).setContent(contents);
		}else{
			node.setText(text);
		}
	}


	/**
	* Selective property include the nodes
	*/

	public String asXML(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		return node.asXML();
	}


	/**
	* Selective property getting operation
	*/

	public String getText(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		String text = node.getText();
		return text;
	}


	public org.fenlabex.elements.PublishTime setText(String _text){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node != null){
			// Without a match, the node is left untouched and this is still returned.
			node.setText(_text==null?null:String.valueOf(_text));
		}
		return this;
	}


	public boolean hasCDATA() throws org.fenlabex.XMLException{
		// Only immediate children are checked, and domNode must be an element for the cast to
		// succeed.
		org.dom4j.Element element = (org.dom4j.Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++){
			org.dom4j.Node child = (org.dom4j.Node)contents.get(i);
			if(child.getNodeType()==org.dom4j.Node.CDATA_SECTION_NODE ) return true;
		}
		return false;
	}


	public String getXML(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		// The node's full serialization is passed to StringUtil.removeOutsideTag, and getXMLText
		// hands the same string to StringUtil.filterAllTag.
		return org.fenlabex.StringUtil.removeOutsideTag(node.asXML());
	}


	public String getXMLText(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		return org.fenlabex.StringUtil.filterAllTag(node.asXML());
	}


	public org.fenlabex.elements.PublishTime setContentCDATA(String content) {
		List contents = new ArrayList();
		// All current children give way to a single CDATA section, while attributes stay because
		// they are not content.
		org.dom4j.CDATA cdata = org.dom4j.DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(cdata);
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}


	public org.fenlabex.elements.PublishTime setContentXML(String domXML) throws org.fenlabex.XMLException{
		List contents = new ArrayList();
		if(domXML == null) {
			// Null input fails with the same exception and message as text that does not parse.
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}		
		org.dom4j.Document doc = null;
		try{
			// The fragment root lets several or zero top-level elements parse. All child
			// nodes are copied, so loose text is kept.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = org.dom4j.DocumentHelper.parseText(frag);
		}catch(Exception ex){
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}
		org.dom4j.Node root = doc.getRootElement();
		List elements = ((org.dom4j.Element)root).content();
		for(int i=0;i<elements.size();i++){
			contents.add((org.dom4j.Node)(elements.get(i)));	
		}
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}


	/**
	* Selective property getting operation
	* @return String
	* selective property getting operation, only for SimpleAttribute
	*/

	public String getIdAttr(){
		// Returns the id attribute's text, or null when the attribute is absent.
		String xPath = "@id";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		String text = node.getText();
		return text;
	}


	public org.fenlabex.elements.PublishTime setIdAttr(String _id){
		((org.dom4j.Element)domNode).addAttribute("id",_id==null?null: String.valueOf(_id));
		return this;
	}


	/**
	* Selective property getting operation
	* @return String
	* selective property getting operation, only for SimpleAttribute
	*/

	public String getEidAttr(){
		String xPath = "@eid";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		String text = node.getText();
		return text;
	}


	public org.fenlabex.elements.PublishTime setEidAttr(String _eid){
		((org.dom4j.Element)domNode).addAttribute("eid",_eid==null?null: String.valueOf(_eid));
		return this;
	}


	public boolean validateType(){
		// Validation always goes through the TimePointType view, whatever getType reports, and
		// binds that view first if needed.
		if(timePointType.getDomNode()==null)timePointType.setDomNode(getDomNode());
		return timePointType.validateType();
	}


	public int getType(){
		// The attribute is matched by its qualified name, so only one written with the xsi prefix
		// is found. This query goes to dom4j directly, without buildLocalPath.
		String xPath = "@*[name()='xsi:type']";
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null){
			return -1;
		}
		String text = node.getText();
		// The comparison ignores case. For example, xsi:type="timepointtype" gives 1 and
		// "DatetimeMetaType" gives 0, while a missing attribute or any other value gives -1.
		if(text.equalsIgnoreCase("DatetimeMetaType")){
			return 0;
		}
		if(text.equalsIgnoreCase("TimePointType")){
			return 1;
		}
		return -1;
	}

}
