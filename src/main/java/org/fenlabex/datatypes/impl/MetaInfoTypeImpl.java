package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.MetaInfoType;
import org.fenlabex.elements.MetaGroup;
import org.fenlabex.elements.impl.MetaGroupImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Wraps a dom4j node and reads or edits its children through XPath. Every method reads domNode, so
 * setDomNode must be called before any other method.
 */
public class MetaInfoTypeImpl implements MetaInfoType, IDom4jNodeObject {

    private Node domNode;

    /** 
    * Accessor for domNode
    * @return Node
    */ 
    public Node getDomNode(){
        return domNode;
    }

    /** 
    * Setter for domNode;
    * @param domNode
    */ 
    public void setDomNode(Node domNode){
        this.domNode = domNode;
    }


	/**
	 * Wraps the node selected by the given XPath in the element
	 * implementation class named after the node.
	 * 
	 * @param nodeXPath
	 * @return the wrapped node, or null if none matches or it cannot be wrapped
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		// String.valueOf turns a null argument into the literal path "null" instead of throwing.
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		
		if(node == null)
			return null;
			
		String name = node.getName();
		
		// Nodes with no name cannot be mapped to a wrapper class.
		if(name == null)
			return null;
			
		IDom4jNodeObject object = null;
		try
		{
			// The wrapper class is chosen from the node's name: a node named "MetaGroup" becomes
			// org.fenlabex.elements.impl.MetaGroupImpl. That class needs a public no-argument
			// constructor and must implement IDom4jNodeObject. Otherwise an exception is thrown
			// and null is returned.
			object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name  + "Impl").newInstance();
			object.setDomNode(node);
			return object;
		}
		catch(Exception ex)
		{
			return null;
		}
		
	}

	/**
	 * Wraps every node selected by the given XPath in the element
	 * implementation class named after the node.
	 * 
	 * @param nodeXPath
	 * @return the wrapped nodes, or null if any node cannot be wrapped
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		
		if(nodes == null)
		{
			return null;
		}
		
		List resultList = new ArrayList();
		
		for(int i=0; i<nodes.size(); i++)
		{
			Node node = (Node)nodes.get(i);
			
			IDom4jNodeObject object = null;
			try
			{
				// Nodes without a name also end the whole call with null.
				String name = node.getName();
				if(name == null)
					return null;
				
				// A single node that cannot be wrapped makes the whole call return null rather
				// than a partial list. If no nodes match, the result is an empty list.
				object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name  + "Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			}
			catch(Exception ex)
			{
				return null;
			}

		}
		
		return resultList;
	}

	/**
	 * Returns the text of the node selected by the given XPath.
	 * 
	 * @param nodeXPath
	 * @return the text, or null if no node matches
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		// A match of any node type is accepted, and its text is returned as-is.
		String value = node.getText();
		return value;
	}

	/**
	 * Returns this node serialized as XML.
	 */
	public String asXML() {
		// "." selects the wrapped node itself.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		return node.asXML();
	}

	/**
	 * Returns all MetaGroup children.
	 */
	public List getMetaGroupList() {
		
		String xPath = "*[name()='MetaGroup']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			// Every match is wrapped as MetaGroupImpl, whatever its xsi:type. No reflection is
			// used here.
			IDom4jNodeObject metaGroup = new MetaGroupImpl();
			metaGroup.setDomNode(oneNode);
			resultList.add(metaGroup);
		}
		
		return resultList;
	}

	/**
	 * Returns the MetaGroup child at the given zero-based index.
	 * 
	 * @param index
	 * @return the MetaGroup, or null if there is none
	 */
	public MetaGroup getMetaGroup(int index) {
		
		// Positions in XPath start at 1, so the zero-based index is shifted here: index 0 becomes
		// "[0+1]" and selects the first MetaGroup child. A negative index gives a position of 0 or
		// less, which matches nothing, so null is returned.
		String xPath = "*[name()='MetaGroup'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(node);
		return (MetaGroup)metaGroup;
	}
	
	
	/**
	 * this method is used to remove metaGroup.
	 * @param index
	 */
	public void removeMetaGroup(int index){
		// Same zero-based to one-based shift as getMetaGroup. After a removal, each later
		// MetaGroup moves down one index, so loops that remove several groups by index must
		// account for this.
		String xPath = "*[name()='MetaGroup'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}
	
	/**
	 * this method is used to add metaGroup.
	 */
	public MetaGroup addMetaGroup(){
		// domNode must be an Element here, or the cast fails. The new group is appended last, so
		// its index equals the group count before the call.
		Element element = ((Element)domNode).addElement("MetaGroup");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>AdministrationMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfAdministrationMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		// All these variants share the element name MetaGroup. Only the xsi:type attribute tells
		// them apart.
		element.addAttribute("xsi:type", "AdministrationMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>XinhuaAdminstrativeMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfXinhuaAdminstrativeMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "XinhuaAdminstrativeMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>DescriptionMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfDescriptionMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "DescriptionMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>RightsMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfRightsMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "RightsMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>TextCIMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfTextCIMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "TextCIMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>ImageCIMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfImageCIMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "ImageCIMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>KeyFrameMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfKeyFrameMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "KeyFrameMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>GraphCIMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfGraphCIMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "GraphCIMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>MultimediaCIMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfMultimediaCIMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "MultimediaCIMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>AudioCIMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfAudioCIMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "AudioCIMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>AVCIMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfAVCIMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "AVCIMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>VideoCIMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfVideoCIMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "VideoCIMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>AppCIMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfAppCIMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "AppCIMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
	
	/**
	 * this method is used to add metaGroup of <code>XinhuaCharacteristicMetaGroupType </code> type.
	 */
	public MetaGroup addMetaGroupOfXinhuaCharacteristicMetaGroupType(){
		Element element = ((Element)domNode).addElement("MetaGroup");
		element.addAttribute("xsi:type", "XinhuaCharacteristicMetaGroupType");
		IDom4jNodeObject metaGroup = new MetaGroupImpl();
		metaGroup.setDomNode(element);
		return (MetaGroup)metaGroup;
	}
}
