/*
 * Wraps one dom4j element as an AudioSamplingFrequency, and reads and edits it through XPath
 * queries run against the node given to setDomNode. The query and edit methods all use that node,
 * so setDomNode has to be called before them. Child Name, Description and Facet elements come back
 * as new NameImpl, DescriptionImpl or FacetImpl wrappers that point into the same tree, so edits
 * made through them change this element's document. The generic XPath methods instead choose the
 * wrapper class by reflection from the matched element's name. The TopicUseMetaType and
 * BaseTopicType views are bound to this same node when first fetched.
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
import org.fenlabex.elements.AudioSamplingFrequency;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AudioSamplingFrequencyImpl implements AudioSamplingFrequency,IDom4jNodeObject{
	public AudioSamplingFrequencyImpl(){
	}
	/**
	 * The wrapped node stays null until setDomNode is called, and the query methods dereference
	 * it, so calling them earlier throws NullPointerException.
	 */
	private Node domNode;
	public Node getDomNode(){
		return domNode;
	}
	public void setDomNode(Node _domNode){
		domNode=_domNode;
	}
	/**
	 * Helper views are created once per instance by the initializer below and are bound to this
	 * wrapper's node when first accessed.
	 */
	TopicUseMetaTypeImpl topicUseMetaType;
	BaseTopicTypeImpl baseTopicType;
	//init
	{
		topicUseMetaType=new TopicUseMetaTypeImpl();
		baseTopicType=new BaseTopicTypeImpl();
	}
	public TopicUseMetaType getTopicUseMetaType(){
		// The helper is bound only while it reports no node. After a later setDomNode on this
		// wrapper, a helper that was already fetched keeps the earlier node.
		if(topicUseMetaType.getDomNode()==null){
			topicUseMetaType.setDomNode(this.getDomNode());
		}
		return topicUseMetaType;
	}
	public BaseTopicType getBaseTopicType(){
		// Uses the same lazy binding as getTopicUseMetaType, so a helper that is already bound is
		// not rebound.
		if(baseTopicType.getDomNode()==null){
			baseTopicType.setDomNode(this.getDomNode());
		}
		return baseTopicType;
	}
	/**
	 * The wrapper class comes from the matched element's name, so a node named "Name" becomes
	 * org.fenlabex.elements.impl.NameImpl. Any failure, including a name with no such class, returns
	 * null instead of throwing.
	 */
	public Object getNodeByXPath(String nodeXPath){
		// The argument is put into a placeholder template. String.valueOf turns a null argument
		// into the path "null", so a null query looks for a child named null instead of failing
		// here.
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String name=node.getName();
		if(name==null) return null;
		IDom4jNodeObject object=null;
		try{
			// Reflection needs a class with a public no-argument constructor that implements
			// IDom4jNodeObject. A match on an attribute named id, for example, looks up idImpl,
			// fails, and lands in the catch.
			object=(IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
			object.setDomNode(node);
			return (Object)object;
		}
		catch(Exception ex){return null;}
	}
	/**
	 * Resolves each match the same way as getNodeByXPath, and keeps document order in the result.
	 */
	public List getNodesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		List nodes=domNode.selectNodes(localPath);
		if(nodes==null) return null;
		List resultList=new ArrayList();
		for(int i=0;i<nodes.size();i++){
			Node node=(Node)nodes.get(i);
			IDom4jNodeObject object=null;
			try{
				String name=node.getName();
				// One unnamed node or one failed wrapper makes the whole call return null and
				// discards the wrappers already built.
				if(name==null) return null;
				object=(IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
				object.setDomNode(node);
				resultList.add((Object)object);
			}
			catch(Exception ex){return null;}
		}
		return resultList;
	}
	/**
	 * On an element, getText gives its own text without recursing into child elements. On an
	 * attribute match, it gives the attribute value.
	 */
	public String getValueByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String text = ((Node)node).getText();
		return (String)text;
	}
	public List getValuesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		List nodes=domNode.selectNodes(localPath);
		if(nodes==null) return null;
		List resultList=new ArrayList();
		for(int i=0;i<nodes.size();i++){
			Node oneNode=(Node)nodes.get(i);
			try{
				// A failure on any node returns null for the whole call and drops the texts
				// already gathered.
				resultList.add(oneNode.getText());
			}
			catch(Exception ex){ return null;}
		}
		return resultList;
	}
	public String getXPath(){
		// dom4j builds an absolute path that adds position predicates where siblings share a name.
		return domNode.getUniquePath();
	}
	public void setValueByXPath(String nodeXPath,String text)
		throws XMLException{
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		// Unlike the getters, a missing target throws NodeNotFoundException instead of returning
		// null.
		if(node==null) throw new NodeNotFoundException();
		String name=node.getName();
		if(name==null) throw new NodeNotFoundException();
		name=name.trim();
		// For these four element names, all existing content, including child elements, is
		// replaced by a single CDATA section. Every other match, whether element or attribute,
		// goes through setText.
		if(name.equals("Abstract")||name.equals("Comment")||
		name.equals("DataContent")||name.equals("LogContent")){
			List contents=new ArrayList();
			CDATA contentNode=DocumentHelper.createCDATA((text==null)?null:String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
		else{
			((Node)node).setText(text);
		}
	}
	public String asXML(){
		//select the topic node itself
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		return node.asXML();
	}
	public String getText(){
		//node self text
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String text = ((Node)node).getText();
		return (String)text;
	}
	public AudioSamplingFrequency setText(String _text){
		//select the topic node itself
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		// When nothing is selected, the element is left unchanged and the wrapper is still
		// returned for chaining.
		Node node=domNode.selectSingleNode(localPath);
		if(node!=null){
			((Node)node).setText((_text==null)?null:String.valueOf(_text));
		}
		return this;
	}
	public boolean hasCDATA()
	throws XMLException{
		// Only direct children are checked, so a CDATA section inside a nested child is not
		// counted. The cast requires the wrapped node to be an element.
		Element element=(Element)domNode;
		List contents=element.content();
		for(int i=0;i<contents.size();i++){
			Node child=(Node)contents.get(i);
			if(child.getNodeType()==Node.CDATA_SECTION_NODE){
				return true;
			}
		}
		return false;
		
	}
	public String  getXML(){
		// Starts from the same serialized element as asXML, with its own tags, before handing it
		// to StringUtil.
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String  getXMLText(){
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		return StringUtil.filterAllTag(node.asXML());
	}
	public AudioSamplingFrequency setContentCDATA(String content){
		// The new CDATA section becomes the element's only content, so existing text and child
		// elements are removed.
		List contents=new ArrayList();
		CDATA contentNode=DocumentHelper.createCDATA((content==null)?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	public AudioSamplingFrequency  setContentXML(String domXML)
	throws XMLException{
		List contents=new ArrayList();
		// A null argument is refused before parsing, with the same message as a parse failure.
		if(domXML==null) throw new XMLException("输入的字符串不是合法的XML片段");
		Document doc=null;
		try{
			// Wrapping the input in a temporary root lets the fragment hold several top-level
			// nodes or bare text, which parseText would reject as a whole document.
			String frag="<fragment>"+domXML+"</fragment>";
			doc=DocumentHelper.parseText(frag);
		} catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// The temporary root is not copied. Only its content becomes this element's content and
		// replaces whatever was there.
		Node contentNode=doc.getRootElement();
		// All children are kept. Text and comments between them are kept too, so
		// "a<b/>c<d/>" leaves a, b, c and d.
		List eles=((Element)contentNode).content();
		for(int i=0;i<eles.size();i++){
			contents.add(eles.get(i));
		}
		((Element)domNode).setContent(contents);
	
		return this;
	}
	public String getIdAttr(){
		// Each attribute getter selects the attribute node and returns its value, or null when the
		// attribute is absent.
		String xPath="@id";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String text = ((Node)node).getText();
		return (String)text;
	}
	/**
	 * In dom4j, addAttribute replaces an existing attribute of the same name, and a null value
	 * removes it. The other attribute setters below follow the same rule.
	 */
	public AudioSamplingFrequency setIdAttr( String _id ){
		((Element)domNode).addAttribute("id",(_id==null)?null:String.valueOf(_id));
		return this;
	}
	public String getEidAttr(){
		String xPath="@eid";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String text = ((Node)node).getText();
		return (String)text;
	}
	public AudioSamplingFrequency setEidAttr( String _eid ){
		((Element)domNode).addAttribute("eid",(_eid==null)?null:String.valueOf(_eid));
		return this;
	}
	public String getSchemeAttr(){
		String xPath="@scheme";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String text = ((Node)node).getText();
		return (String)text;
	}
	public AudioSamplingFrequency setSchemeAttr( String _scheme ){
		((Element)domNode).addAttribute("scheme",(_scheme==null)?null:String.valueOf(_scheme));
		return this;
	}
	public String getTopicRefAttr(){
		String xPath="@topicRef";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String text = ((Node)node).getText();
		return (String)text;
	}
	public AudioSamplingFrequency setTopicRefAttr( String _topicRef ){
		((Element)domNode).addAttribute("topicRef",(_topicRef==null)?null:String.valueOf(_topicRef));
		return this;
	}
	public String getQNameRefAttr(){
		String xPath="@qNameRef";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String text = ((Node)node).getText();
		return (String)text;
	}
	public AudioSamplingFrequency setQNameRefAttr( String _qNameRef ){
		((Element)domNode).addAttribute("qNameRef",(_qNameRef==null)?null:String.valueOf(_qNameRef));
		return this;
	}
	public void removeName(){
		// Detaches only the first Name child, while removeAllName detaches every one.
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node!=null) ((Node)node).detach();
	}
	public Name getName(int index){
		// The index is zero-based, so getName(2) builds *[name()='Name'][2+1] and selects the
		// third Name child. A negative index gives a position of zero or less, which matches
		// nothing, so null is returned.
		String xPath="*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node==null) return null;
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(node);
		return (Name)object;
	}
	public String getNameText(int index){
		// Returns the text of the Name child at the zero-based index, or null when the index is
		// past the end.
		String xPath="Name[${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String text = ((Node)node).getText();
		return (String)text;
	}
	public List getNameTextList(){
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		// Returns an empty list when there are no Name children, with texts in document order.
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode=(Node)nodeList.get(i);
			String text = ((Node)oneNode).getText();
			resultList.add((String)text);
		}
		return resultList;
	}
	public List getNameList(){
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode=(Node)nodeList.get(i);
			IDom4jNodeObject object=new NameImpl();
			object.setDomNode(oneNode);
			resultList.add((Name)object);
		}
		return resultList;
	}
	public Name addName(){
		// addElement appends at the end of the child list, so the new Name gets the highest index.
		Element element=((Element)domNode).addElement("Name");
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}
	public Name addNameOfNameComponentType(){
		Element element=((Element)domNode).addElement("Name");
		// Tags the new element with an xsi:type attribute that names the schema type, and leaves
		// its content empty.
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}
	public Name addNameOfLocalStringMetaType(){
		Element element=((Element)domNode).addElement("Name");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}
	public Name addNameWithText(String text){
		Element element=((Element)domNode).addElement("Name");
		element.addText((text==null)?null:String.valueOf(text));
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}
	public void removeName(int index){
		// The index is zero-based like getName, so an index past the end removes nothing.
		String xPath="*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node!=null) ((Node)node).detach();
	}
	public void removeAllName(){
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes=domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++){
			Node node=(Node)nodes.get(i);
			node.detach();
		}
	}
	public void removeDescription(){
		// The Description accessors follow the Name rules: zero-based index, removal of only the
		// first child here, and add methods that append at the end.
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node!=null) ((Node)node).detach();
	}
	public Description getDescription(int index){
		String xPath="*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node==null) return null;
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(node);
		return (Description)object;
	}
	public String getDescriptionText(int index){
		String xPath="Description[${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String text = ((Node)node).getText();
		return (String)text;
	}
	public List getDescriptionTextList(){
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode=(Node)nodeList.get(i);
			String text = ((Node)oneNode).getText();
			resultList.add((String)text);
		}
		return resultList;
	}
	public List getDescriptionList(){
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode=(Node)nodeList.get(i);
			IDom4jNodeObject object=new DescriptionImpl();
			object.setDomNode(oneNode);
			resultList.add((Description)object);
		}
		return resultList;
	}
	public Description addDescription(){
		Element element=((Element)domNode).addElement("Description");
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}
	public Description addDescriptionOfNameComponentType(){
		Element element=((Element)domNode).addElement("Description");
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}
	public Description addDescriptionOfLocalStringMetaType(){
		Element element=((Element)domNode).addElement("Description");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}
	public Description addDescriptionWithText(String text){
		Element element=((Element)domNode).addElement("Description");
		element.addText((text==null)?null:String.valueOf(text));
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}
	public void removeDescription(int index){
		String xPath="*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node!=null) ((Node)node).detach();
	}
	public void removeAllDescription(){
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes=domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++){
			Node node=(Node)nodes.get(i);
			node.detach();
		}
	}
	public void removeFacet(){
		// Facet uses the same remove, get and add rules as Name, but has no text accessors or
		// typed variants.
		String xPath="*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node!=null) ((Node)node).detach();
	}
	public Facet getFacet(int index){
		String xPath="*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node==null) return null;
		IDom4jNodeObject object=new FacetImpl();
		object.setDomNode(node);
		return (Facet)object;
	}
	public List getFacetList(){
		String xPath="*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode=(Node)nodeList.get(i);
			IDom4jNodeObject object=new FacetImpl();
			object.setDomNode(oneNode);
			resultList.add((Facet)object);
		}
		return resultList;
	}
	public Facet addFacet(){
		
		Element element=((Element)domNode).addElement("Facet");
		IDom4jNodeObject object=new FacetImpl();
		object.setDomNode(element);
		return (Facet)object;
	}
	public void removeFacet(int index){
		String xPath="*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node!=null) ((Node)node).detach();
	}
	public void removeAllFacet(){
		String xPath="*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes=domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++){
			Node node=(Node)nodes.get(i);
			node.detach();
		}
	}
	public int getType(){
		// The attribute is matched by its qualified name, so it is found only with the xsi prefix.
		// The value comparison ignores case, so "basetopictype" gives 1, while any other value or
		// a missing attribute gives -1.
		String xPath="@*[name()='xsi:type']";
		Node node=domNode.selectSingleNode(xPath);
		if(node==null) return -1;
		String type=node.getText();
		if(type.equalsIgnoreCase("TopicUseMetaType")) return 0;
		if(type.equalsIgnoreCase("BaseTopicType")) return 1;
		return -1;
	}
}
