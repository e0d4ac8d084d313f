/*
 * Wraps one dom4j element as an Importance object, reading and writing its text, attributes and
 * child elements in place, so every change lands in the shared document. Generic lookups turn the
 * caller's string into a path, select nodes under domNode, and wrap each match in the Impl class
 * named after that node. Typed accessors do the same for Name, Description and Facet children,
 * using a zero-based index. setDomNode must run before any other method, since all of them read
 * domNode; the two type views share that node and are bound to it on first request.
 */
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
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Importance;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ImportanceImpl implements Importance, IDom4jNodeObject{
	/**
	 * The element that every operation acts on; it is held by reference, so edits made through
	 * this object and through other wrappers of the same node are seen by each other.
	 */
	private Node domNode;
	public Node getDomNode() {
		return domNode;
	}
	public void setDomNode(Node argDom) {
		domNode=argDom;
	}
	/**
	 * Both type views start unbound and are bound to domNode lazily by their getters; once bound
	 * they keep that node, so a later setDomNode does not move them.
	 */
	TopicUseMetaTypeImpl topicUseMetaType=new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType=new BaseTopicTypeImpl();
	
	public TopicUseMetaType getTopicUseMetaType(){
		// Only an unbound view is given the node, so repeated calls return the same view without
		// rebinding it.
		if (topicUseMetaType.getDomNode()==null){
			topicUseMetaType.setDomNode(getDomNode());
		}
		return (TopicUseMetaType)topicUseMetaType;
	}
	
	public BaseTopicType getBaseTopicType(){
		if (baseTopicType.getDomNode()==null){
			baseTopicType.setDomNode(getDomNode());
		}
		return (BaseTopicType)baseTopicType;
	}

	/**
	 * The wrapper class is picked by the matched node's name, e.g. a "Name" node yields
	 * org.fenlabex.elements.impl.NameImpl; no such class, or one that is not an IDom4jNodeObject,
	 * gives null.
	 */
	public Object getNodeByXPath(String argNodeXPath){
		// The template is filled with String.valueOf of the argument, so a null argument becomes
		// the literal path "null".
		String nodeXPath="${nodeXPath}";
		nodeXPath=StringUtil.replace(nodeXPath,"${nodeXPath}",String.valueOf(argNodeXPath));
		String localPath=XPathBuilder.buildLocalPath(nodeXPath);
		// Only the first match in document order is used, and no match gives null.
		Node aNode=domNode.selectSingleNode(localPath);
		if (aNode==null){
			return null;
		}
		String name=aNode.getName();
		if (name == null){
			return null;
		}
		IDom4jNodeObject object=null;
		try{
			// Reflection needs a public no-argument constructor; a failing class lookup,
			// instantiation or cast is caught and turned into null.
			object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			object.setDomNode(aNode);
		}catch(Exception ex){
			return null;
		}
		return object;
	}
	
	/**
	 * Wraps every match the same way as getNodeByXPath, but all-or-nothing: one node with no name
	 * or no matching wrapper class makes the whole call return null rather than a shorter list. No
	 * matches give an empty list.
	 */
	public List getNodesByXPath(String argNodeXPath){
		String nodeXPath="${nodeXPath}";
		nodeXPath=StringUtil.replace(nodeXPath,"${nodeXPath}",String.valueOf(argNodeXPath));
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		List aNodeList=domNode.selectNodes(localPath);
		if (aNodeList==null){
			return null;
		}
		List resultList=new ArrayList();
		for (int i=0;i<aNodeList.size();i++){
			Node aNode=(Node)aNodeList.get(i);
			IDom4jNodeObject object=null;
			try{
				String name=aNode.getName();
				if (name == null){
					return null;
				}
				object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				object.setDomNode(aNode);
				resultList.add(object);
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}

	/**
	 * Returns the text of the first matching node, or null when nothing matches; for an attribute
	 * path this is the attribute's value.
	 */
	public String getValueByXPath(String argNodeXPath){
		String nodeXPath="${nodeXPath}";
		nodeXPath=StringUtil.replace(nodeXPath,"${nodeXPath}",String.valueOf(argNodeXPath));
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=domNode.selectSingleNode(localPath);
		if (aNode==null){
			return null;
		}
		String text=aNode.getText();
		return text;
	}
	
	/**
	 * Collects the text of each match in document order, keeping duplicates; no match gives an
	 * empty list.
	 */
	public List getValuesByXPath(String argNodeXPath){
		String nodeXPath="${nodeXPath}";
		nodeXPath=StringUtil.replace(nodeXPath,"${nodeXPath}",String.valueOf(argNodeXPath));
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		List aNodeList=domNode.selectNodes(localPath);
		if (aNodeList==null){
			return null;
		}
		List resultList=new ArrayList();
		for (int i=0;i<aNodeList.size();i++){
			Node oneNode=(Node)aNodeList.get(i);
			try{
				String text= oneNode.getText();
				resultList.add(text);
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	
	public String getXPath(){
		// Delegates to dom4j's unique path for the wrapped node, which locates it by its ancestors
		// and its position among same-named siblings.
		return domNode.getUniquePath();
	}
	
	public void setValueByXPath(String argNodeXPath,String newValue)
		throws XMLException{
		String nodeXPath="${nodeXPath}";
		nodeXPath=StringUtil.replace(nodeXPath,"${nodeXPath}",String.valueOf(argNodeXPath));
		String localPath=XPathBuilder.buildLocalPath(nodeXPath);
		// Unlike the getters, a missing node or a nameless match raises NodeNotFoundException
		// instead of returning null.
		Node aNode=domNode.selectSingleNode(localPath);
		if (aNode==null){
			throw new NodeNotFoundException();
		}
		String name=aNode.getName();
		if (name==null){throw new NodeNotFoundException();}
		// The name is trimmed before comparison, so the four CDATA names below are matched
		// exactly.
		name=name.trim();
		// For these four element names, the value becomes one CDATA section that replaces all
		// children, so markup characters stay literal. Any other node just has its text set. For
		// example, setting Comment to "a<b" yields <Comment><![CDATA[a<b]]></Comment>.
		if (
			(name.equals("Abstract")==true)||
			(name.equals("Comment")==true)||
			(name.equals("DataContent")==true)||
			(name.equals("LogContent")==true)
			){
			List contents=new ArrayList();
			CDATA contentNode=DocumentHelper.createCDATA(((newValue==null)?null:String.valueOf(newValue)));
			contents.add(contentNode);
			((Element)aNode).setContent(contents);
			}
		else{
			aNode.setText(newValue);
		}
	}
	
	public String asXML(){
		// The path "." selects domNode itself, so this returns the serialization of the whole
		// element, tags included.
		String nodeXPath=".";
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=domNode.selectSingleNode(localPath);
		if (aNode==null){return null;}
		return aNode.asXML();
	}
	
	/**
	 * Reads the text of the element itself through the same "." selection.
	 */
	public String getText(){
		String nodeXPath=".";
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=domNode.selectSingleNode (localPath);
		if (aNode==null){return null;}
		String text=aNode.getText();		
		return text;
	}
	/**
	 * Returns this so that setters can be chained.
	 */
	public Importance setText(String newValue){
		String nodeXPath=".";
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=domNode.selectSingleNode(localPath);
		if (aNode!=null){aNode.setText((newValue==null)?null:String.valueOf(newValue));}
		return this;
	}
/**
 * Looks only at direct children, so CDATA nested inside a child element does not count, and an
 * element with no content returns false.
 */
public boolean hasCDATA()throws XMLException{
	Element aNode=(Element)domNode;
	List contents=aNode.content();
	for (int i=0;i<contents.size();i++){
		Node child=(Node)contents.get(i);
		if (child.getNodeType()==Node.CDATA_SECTION_NODE){return true;}
	}
	return false;
}

public String getXML(){
	String nodeXPath=".";
	String localPath = XPathBuilder.buildLocalPath(nodeXPath);
	Node aNode=domNode.selectSingleNode(localPath);
	if (aNode==null){return null;}
	// The serialized element is passed through StringUtil.removeOutsideTag.
	return StringUtil.removeOutsideTag(aNode.asXML());
}

public String getXMLText(){
	String nodeXPath=".";
	String localPath = XPathBuilder.buildLocalPath(nodeXPath);
	Node aNode=domNode.selectSingleNode(localPath);
	if (aNode==null){return null;}
	// The serialized element is passed through StringUtil.filterAllTag.
	return StringUtil.filterAllTag(aNode.asXML());
}

/**
 * Replaces every existing child, elements included, with a single CDATA section; unlike
 * setValueByXPath, this applies whatever the element's name.
 */
public Importance setContentCDATA(String newValue){
List contents=new ArrayList();
CDATA contentNode=DocumentHelper.createCDATA(((newValue==null)?null:String.valueOf(newValue)));
contents.add(contentNode);
((Element)domNode).setContent(contents);
return this;
}

/**
 * Replaces all content with the nodes parsed from domXML; null or unparsable input throws
 * XMLException and leaves the content unchanged.
 */
public Importance setContentXML(String domXML)throws XMLException{
List contents=new ArrayList();
if (domXML == null){
	throw new XMLException("输入的字符串不是合法的XML片段");
}
Document doc=null;
try{
	// Wrapping the input in one root lets input with several top-level elements or bare text parse
	// as a single document. For example, "<a/>text<b/>" becomes a root with three children.
	String frag="<fragment>"+domXML+"</fragment>";
	doc=DocumentHelper.parseText(frag);
}catch(Exception ex){
	throw new XMLException("输入的字符串不是合法的XML片段");
}
Node contentNode=doc.getRootElement();
// All nodes are copied, so text or comments between the top-level elements of the input are
// kept.
List eles=((Element)contentNode).content();
for (int i=0;i<eles.size();i++){
	contents.add(eles.get(i));
}
((Element)domNode).setContent(contents);
return this;
}

public String getIdAttr(){
	// The attribute is selected as a node, so a missing attribute yields null rather than an empty
	// string.
	String atrrPath="@id";
	String localPath = XPathBuilder.buildLocalPath(atrrPath);
	Node aNode=domNode.selectSingleNode(localPath);
	if (aNode==null){return null;}
	String attr=aNode.getText();
	return attr;
}

/**
 * addAttribute replaces an existing id attribute rather than adding a second one; the other
 * attribute setters below behave the same way.
 */
public Importance setIdAttr(String newValue){
	((Element)domNode).addAttribute("id",((newValue==null)?null:String.valueOf(newValue)));
	return this;
}

public String getEidAttr(){
	String atrrPath="@eid";
	String localPath = XPathBuilder.buildLocalPath(atrrPath);
	Node aNode=domNode.selectSingleNode(localPath);
	if (aNode==null){return null;}
	String attr=aNode.getText();
	return attr;
}

public Importance setEidAttr(String newValue){
	((Element)domNode).addAttribute("eid",((newValue==null)?null:String.valueOf(newValue)));
	return this;
}

public String getSchemeAttr(){
	String atrrPath="@scheme";
	String localPath = XPathBuilder.buildLocalPath(atrrPath);
	Node aNode=domNode.selectSingleNode(localPath);
	if (aNode==null){return null;}
	String attr=aNode.getText();
	return attr;
}

public Importance setSchemeAttr(String newValue){
	((Element)domNode).addAttribute("scheme",((newValue==null)?null:String.valueOf(newValue)));
	return this;
}

public String getTopicRefAttr(){
	String atrrPath="@topicRef";
	String localPath = XPathBuilder.buildLocalPath(atrrPath);
	Node aNode=domNode.selectSingleNode(localPath);
	if (aNode==null){return null;}
	String attr=aNode.getText();
	return attr;
}

public Importance setTopicRefAttr(String newValue){
	((Element)domNode).addAttribute("topicRef",((newValue==null)?null:String.valueOf(newValue)));
	return this;
}

public String getQNameRefAttr(){
	String atrrPath="@qNameRef";
	String localPath = XPathBuilder.buildLocalPath(atrrPath);
	Node aNode=domNode.selectSingleNode(localPath);
	if (aNode==null){return null;}
	String attr=aNode.getText();
	return attr;
}

public Importance setQNameRefAttr(String newValue){
	((Element)domNode).addAttribute("qNameRef",((newValue==null)?null:String.valueOf(newValue)));
	return this;
}



	/**
	 * Removes only the first Name child; removeAllName removes all of them, and nothing happens
	 * when there is none.
	 */
	public void removeName(){
		String nodeXPath="*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=(Node)domNode.selectSingleNode(nodeXPath);
			if (aNode!=null){
				aNode.detach();
			}
	}
	
	public Name getName(int argIndex){
		// The index is zero-based: the placeholder is replaced by the number and XPath adds one.
		// For example, argIndex 2 gives *[name()='Name'][2+1], the third Name child. A negative or
		// too-large index matches nothing and returns null.
		String nodeXPath="*[name()='Name'][${index}+1]";
		nodeXPath=StringUtil.replace(nodeXPath,"${index}",String.valueOf(argIndex));
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=(Node)domNode.selectSingleNode(nodeXPath);
		if (aNode==null){return null;}
		IDom4jNodeObject mime=new NameImpl();
		mime.setDomNode(aNode);
		return(Name)mime;
	}
	
	public String getNameText(int argIndex){
		// Matches Name children by a plain element-name step rather than the name() predicate used
		// in getName; the index is zero-based in the same way.
		String nodeXPath="Name[${index}+1]";
		nodeXPath=StringUtil.replace(nodeXPath,"${index}",String.valueOf(argIndex));
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=(Node)domNode.selectSingleNode(localPath);
		if (aNode==null){return null;}
		String text=aNode.getText();
		return text;
	}
	
	/**
	 * The texts come in document order; an element with no Name children gives an empty list,
	 * never null.
	 */
	public List getNameTextList(){
		String nodeXPath="*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		List nodeList=(List)domNode.selectNodes(nodeXPath);
		List resultList=new ArrayList();
		for (int i=0;i<nodeList.size();i++){
			Node oneNode=(Node)nodeList.get(i);
			String text=oneNode.getText();
			resultList.add(text);
		}
		return resultList;
	}
	
	/**
	 * Each wrapper holds its own Name node, so edits through the returned objects change this
	 * document.
	 */
	public List getNameList(){
		String nodeXPath="*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		List nodeList=(List)domNode.selectNodes(nodeXPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode=(Node)nodeList.get(i);
			IDom4jNodeObject mime=new NameImpl();
			mime.setDomNode(oneNode);
			resultList.add(mime);
		}
		return resultList;
	}
	
	public Name addName(){
		// The new child is appended after all existing content.
		Element element=((Element)domNode).addElement("Name");
		IDom4jNodeObject mime=new NameImpl();
		mime.setDomNode(element);
		return(Name)mime;
	}
	public Name addNameOfNameComponentType(){
		Element element=((Element)domNode).addElement("Name");
		// The attribute is added under the literal qualified name xsi:type, the same name that
		// getType looks for.
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject mime=new NameImpl();
		mime.setDomNode(element);
		return(Name)mime;
	}
	public Name addNameOfLocalStringMetaType(){
		Element element=((Element)domNode).addElement("Name");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject mime=new NameImpl();
		mime.setDomNode(element);
		return(Name)mime;
	}	
	public Name addNameWithText(String argText){
		Element element=((Element)domNode).addElement("Name");
		element.addText(((argText==null)?null:String.valueOf(argText)));
		IDom4jNodeObject mime=new NameImpl();
		mime.setDomNode(element);
		return(Name)mime;
	}
	
	/**
	 * Uses the same zero-based index as getName; an out-of-range index leaves the element
	 * unchanged.
	 */
	public void removeName(int argIndex){
		String nodeXPath="*[name()='Name'][${index}+1]";
		nodeXPath=StringUtil.replace(nodeXPath,"${index}",String.valueOf(argIndex));
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=(Node)domNode.selectSingleNode(nodeXPath);
		if (aNode!=null){
			aNode.detach();
		}
	}
	
	public void removeAllName(){
		String nodeXPath="*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		List aNodeList=(List)domNode.selectNodes(nodeXPath);
		// Detaching inside the loop works because the loop walks the list returned by selectNodes,
		// not the element's own content list.
		for (int i=0;i<aNodeList.size();i++){
			Node aNode=(Node)aNodeList.get(i);
			aNode.detach();}
	}
	public void removeDescription(){
		String nodeXPath="*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=(Node)domNode.selectSingleNode(nodeXPath);
			if (aNode!=null){
				aNode.detach();
			}
	}
	
	/**
	 * Uses the same zero-based indexing as getName, applied to Description children.
	 */
	public Description getDescription(int argIndex){
		String nodeXPath="*[name()='Description'][${index}+1]";
		nodeXPath=StringUtil.replace(nodeXPath,"${index}",String.valueOf(argIndex));
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=(Node)domNode.selectSingleNode(nodeXPath);
		if (aNode==null){return null;}
		IDom4jNodeObject mime=new DescriptionImpl();
		mime.setDomNode(aNode);
		return(Description)mime;
	}
	
	public String getDescriptionText(int argIndex){
		String nodeXPath="Description[${index}+1]";
		nodeXPath=StringUtil.replace(nodeXPath,"${index}",String.valueOf(argIndex));
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=(Node)domNode.selectSingleNode(localPath);
		if (aNode==null){return null;}
		String text=aNode.getText();
		return text;
	}
	
	public List getDescriptionTextList(){
		String nodeXPath="*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		List nodeList=(List)domNode.selectNodes(nodeXPath);
		List resultList=new ArrayList();
		for (int i=0;i<nodeList.size();i++){
			Node oneNode=(Node)nodeList.get(i);
			String text=oneNode.getText();
			resultList.add(text);
		}
		return resultList;
	}
	
	public List getDescriptionList(){
		String nodeXPath="*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		List nodeList=(List)domNode.selectNodes(nodeXPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode=(Node)nodeList.get(i);
			IDom4jNodeObject mime=new DescriptionImpl();
			mime.setDomNode(oneNode);
			resultList.add(mime);
		}
		return resultList;
	}
	
	public Description addDescription(){
		Element element=((Element)domNode).addElement("Description");
		IDom4jNodeObject mime=new DescriptionImpl();
		mime.setDomNode(element);
		return(Description)mime;
	}
	public Description addDescriptionOfNameComponentType(){
		Element element=((Element)domNode).addElement("Description");
		// Description children can carry the same two xsi:type values as Name children.
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject mime=new DescriptionImpl();
		mime.setDomNode(element);
		return(Description)mime;
	}
	public Description addDescriptionOfLocalStringMetaType(){
		Element element=((Element)domNode).addElement("Description");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject mime=new DescriptionImpl();
		mime.setDomNode(element);
		return(Description)mime;
	}	
	public Description addDescriptionWithText(String argText){
		Element element=((Element)domNode).addElement("Description");
		element.addText(((argText==null)?null:String.valueOf(argText)));
		IDom4jNodeObject mime=new DescriptionImpl();
		mime.setDomNode(element);
		return(Description)mime;
	}
	
	public void removeDescription(int argIndex){
		String nodeXPath="*[name()='Description'][${index}+1]";
		nodeXPath=StringUtil.replace(nodeXPath,"${index}",String.valueOf(argIndex));
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node aNode=(Node)domNode.selectSingleNode(nodeXPath);
		if (aNode!=null){
			aNode.detach();
		}
	}
	
	public void removeAllDescription(){
		String nodeXPath="*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(nodeXPath);
		List aNodeList=(List)domNode.selectNodes(nodeXPath);
		for (int i=0;i<aNodeList.size();i++){
			Node aNode=(Node)aNodeList.get(i);
			aNode.detach();}
	}
public void removeFacet(){
	String nodeXPath="*[name()='Facet']";
	String localPath = XPathBuilder.buildLocalPath(nodeXPath);
	Node aNode=(Node)domNode.selectSingleNode(nodeXPath);
		if (aNode!=null){
			aNode.detach();
		}
}

/**
 * Zero-based like getName; a missing Facet at that position gives null.
 */
public Facet getFacet(int argIndex){
	String nodeXPath="*[name()='Facet'][${index}+1]";
	nodeXPath=StringUtil.replace(nodeXPath,"${index}",String.valueOf(argIndex));
	String localPath = XPathBuilder.buildLocalPath(nodeXPath);
	Node aNode=(Node)domNode.selectSingleNode(nodeXPath);
	if (aNode==null){return null;}
	IDom4jNodeObject mime=new FacetImpl();
	mime.setDomNode(aNode);
	return(Facet)mime;
}


public List getFacetList(){
	String nodeXPath="*[name()='Facet']";
	String localPath = XPathBuilder.buildLocalPath(nodeXPath);
	List nodeList=(List)domNode.selectNodes(nodeXPath);
	List resultList=new ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node oneNode=(Node)nodeList.get(i);
		IDom4jNodeObject mime=new FacetImpl();
		mime.setDomNode(oneNode);
		resultList.add(mime);
	}
	return resultList;
}

public Facet addFacet(){
	Element element=((Element)domNode).addElement("Facet");
	IDom4jNodeObject mime=new FacetImpl();
	mime.setDomNode(element);
	return(Facet)mime;
}


public void removeFacet(int argIndex){
	String nodeXPath="*[name()='Facet'][${index}+1]";
	nodeXPath=StringUtil.replace(nodeXPath,"${index}",String.valueOf(argIndex));
	String localPath = XPathBuilder.buildLocalPath(nodeXPath);
	Node aNode=(Node)domNode.selectSingleNode(nodeXPath);
	if (aNode!=null){
		aNode.detach();
	}
}

/**
 * Removes every Facet child; with no Facet children, nothing happens.
 */
public void removeAllFacet(){
	String nodeXPath="*[name()='Facet']";
	String localPath = XPathBuilder.buildLocalPath(nodeXPath);
	List aNodeList=(List)domNode.selectNodes(nodeXPath);
	for (int i=0;i<aNodeList.size();i++){
		Node aNode=(Node)aNodeList.get(i);
		aNode.detach();}
}

/**
 * Maps this element's xsi:type attribute to a code, comparing case-insensitively:
 * "TopicUseMetaType" gives 0 and "BaseTopicType" gives 1, while a missing attribute or any other
 * value gives -1.
 */
public int getType(){
  // Matching on the qualified-name string finds attributes that the addNameOf and addDescriptionOf
  // methods added as "xsi:type".
  String xsitypePath="@*[name()='xsi:type']";
  Node aNode=domNode.selectSingleNode(xsitypePath);
  //处理错误
	if (aNode==null){return -1;}
	String attr=aNode.getText();
	if (attr.equalsIgnoreCase("TopicUseMetaType")==true){return 0;}
	if (attr.equalsIgnoreCase("BaseTopicType")==true){return 1;}
	return -1;
}

}
