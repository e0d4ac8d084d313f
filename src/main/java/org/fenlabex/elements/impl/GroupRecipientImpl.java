package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.DailySequence;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.GroupRecipient;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.ProductId;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/** *************************************************** <BR>
    * 接受类型GroupRecipient 实现类<BR>
    * 功能描述:GroupRecipient元素实现类<BR>
*/
public class GroupRecipientImpl  implements GroupRecipient, IDom4jNodeObject{
	
	/**
	 * The no-argument constructor lets wrappers be created by class name, as getNodeByXPath does.
	 * setDomNode must be called before any other method, since they all read domNode.
	 */
	public GroupRecipientImpl(){
	}
	
	/**
	 * The wrapped node. Most writers cast it to Element, so it must be an element for them to
	 * work.
	 */
	private Node domNode;
	
	
	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode=domNode;
	}

	/** *************************************************** <BR>
    * 功 能 描 述：  用XPath查找指定结点<BR>	
    * 输 入 变 量：  nodeXPath 要查找结点的XPath <BR>	
    * 输 出 变 量：  IDom4jNodeObject 
    * 如果找不到，返回null
   */
	public Object getNodeByXPath(String nodeXPath){
		// String.valueOf turns a null argument into the text "null", so a null path does not fail
		// here. It is searched like any other path.
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		String name=node.getName();
		// Unnamed nodes such as text have no wrapper class, so they are reported as not found.
		if(name==null){
			return null;
		}
		IDom4jNodeObject object=null;
		try {
			// The wrapper class is picked from the matched node's name, so an element named Name
			// yields org.fenlabex.elements.impl.NameImpl. Any failure here makes the method return
			// null, the same as when nothing matches. Failures include having no class of that
			// name, or a class that is not an IDom4jNodeObject.
			object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			object.setDomNode(node);
		} catch (Exception ex) {
			return null;
		}
		return object;
	}
	
	/** *************************************************** <BR>
	* 功 能 描 述：  用XPath查找指定组结点<BR>	
	* 输 入 变 量：  nodeXPath 要查找的一组结点XPath <BR>	
	* 输 出 变 量：  List，每一个元素为IDom4jNodeObject 
	* 如果找不到,返回null
	*/
	public List getNodesByXPath(String nodeXPath) {
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		List nodes=this.domNode.selectNodes(localPath);
		if(nodes==null){
			return null;
		}
		ArrayList resultList=new ArrayList();
		for(int i=0;i<nodes.size();i++){
			Node node=(Node)nodes.get(i);
			IDom4jNodeObject object=null;
			try {
				String name=node.getName();
				// A node with no name, such as a text node, also ends the whole call with null,
				// even if earlier nodes were wrapped.
				if(name==null){
					return null;
				}
				// One node without a usable wrapper class makes the whole call return null, not a
				// shorter list. An XPath that matches nothing gives an empty list.
				object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	
	/** *************************************************** <BR>
    * 功 能 描 述：  用XPath查找指定叶结点的值<BR>	
    * 输 入 变 量：  nodeXPath 要查找结点的XPath <BR>	
    * 输 出 变 量：  String 
    * 如果找不到，返回null
   */
	public String getValueByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		// For an attribute match this is the attribute's value; for an element, its text content.
		String result=node.getText();
		return result;
	}
	
	/** *************************************************** <BR>
	* 功 能 描 述：  用XPath查找指定组叶结点的值<BR>	
	* 输 入 变 量：  nodeXPath 要查找结点的XPath <BR>	
	* 输 出 变 量：  List 
	* 如果找不到,返回null
	*/
	public List getValuesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		List nodes=this.domNode.selectNodes(localPath);
		if(nodes==null){
			return null;
		}
		ArrayList resultList=new ArrayList();
		for(int i=0;i<nodes.size();i++){
			Node oneNode=(Node)nodes.get(i);
			String value;
			try {
				// Attribute and text matches are included as well, since only their text is read.
				value=oneNode.getText();
				resultList.add(value);
			} catch (Exception e) {
				// A failure on any one node returns null for the whole call, not a partial list.
				return null;
			}
		}
		return resultList;
	}

	
	/** *************************************************** <BR>
    * 功 能 描 述：返回本对象的XML路径<BR>	
    * 输 入 变 量：  无 <BR>	
    * 输 出 变 量：  XPath
   */
	public String getXPath() {
		// getUniquePath gives an absolute path from the document root, with positions added where
		// siblings share a name. It reflects the node's current place and changes if siblings are
		// added or removed before it.
		return domNode.getUniquePath();
	}

	/** *************************************************** <BR>
    * 功 能 描 述：  用XPath查找某叶结点，并设定其值<BR>	
    * 输 入 变 量：  nodeXPath 要查找结点的XPath <BR>	
    *                             text 要对它设值的字符串<BR>			
    * 输 出 变 量：  无
    * 如果没有找到XPath对应的结点，抛出NodeNotFoundException
   */
	public void setValueByXPath(String nodeXPath,String text) throws XMLException {
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=this.domNode.selectSingleNode(localPath);
		if(node==null){
			// A missing node is an error here, unlike the getters, which return null.
			throw new NodeNotFoundException();
		}
		String name=node.getName();
		if(name==null){
			throw new NodeNotFoundException();
		}
		name=name.trim();
		// The name is trimmed before the test. These four element names get their value as a
		// single CDATA section that replaces all existing content, child elements included. Every
		// other node gets plain text through setText. The cast below means a match with one of
		// these names must be an element.
		if (name.equals("Abstract") || name.equals("Comment") ||
        name.equals("DataContent") || name.equals("LogContent")) {
		//若为此类元素，直接将其设为CDATA
        List oldContents = new ArrayList();
        CDATA cdata;
        if (text == null) {
            cdata = DocumentHelper.createCDATA(null);
        } else {
            cdata = DocumentHelper.createCDATA(String.valueOf(text));
        }
        oldContents.add(cdata);
        ( (Element) node).setContent(oldContents);
	}else{
		node.setText(text);		
	}		
}
	
	public String asXML(){
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		return node.asXML();
	}
	
	/** *************************************************** <BR>
    * 功 能 描 述：  得到当前本对象的文本内容，返回之<BR>	
    * 输 入 变 量：  无 <BR>		
    * 输 出 变 量：  String 
    * 如果找不到，返回null
   */
	public String getText(){
		// The path "." refers to this node itself.
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		String result=node.getText();
		return result;
	}
	
	/** *************************************************** <BR>
    * 功 能 描 述： 设置当前本对象的文本内容<BR>	
    * 输 入 变 量：  text 本对象的文本内容 <BR>		
    * 输 出 变 量：  本对象 
   */
	public GroupRecipient setText(String text){
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=this.domNode.selectSingleNode(localPath);
		if(node==null){
			return this;
		}
		node.setText(text==null?null:String.valueOf(text));
		return this;
	}
	
	/** *************************************************** <BR>
    * 功 能 描 述： 判断当前本对象的内容中是否含有CDATA<BR>	
    * 输 入 变 量：  无 <BR>		
    * 输 出 变 量：  含有CDATA返回true，否则返回false 
   */
	public boolean hasCDATA() throws XMLException{
		// domNode must be an Element. Only direct children are checked, so CDATA deeper in the
		// tree does not count.
		Element node=(Element)domNode;
		List oldContents=node.content();
		for(int i=0;i<oldContents.size();i++){
			Node content=(Node)oldContents.get(i);
			if(content.getNodeType()==Node.CDATA_SECTION_NODE){
				return true;
			}
		}
		return false;
	}

	/** *************************************************** <BR>
    * 功 能 描 述： 得到当前本对象去掉外层标签后的XML内容<BR>	
    * 输 入 变 量：  无 <BR>		
    * 输 出 变 量：  String
    * 如果找不到，返回null
   */
	public String getXML(){
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		// The node is serialized and its own start and end tags removed, leaving the inner markup.
		return StringUtil.removeOutsideTag(node.asXML());		
	}
	
	/** *************************************************** <BR>
    * 功 能 描 述：  得到当前本对象去掉所有标签后的文本内容，返回之<BR>	
    * 输 入 变 量：  无 <BR>	
    * 输 出 变 量：  String 
    * 如果找不到，返回null
   */
	public String getXMLText(){
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		// Every tag is removed from the serialized node, leaving only the text between tags.
		return StringUtil.filterAllTag(node.asXML());
	}
	
	/** *************************************************** <BR>
    * 功 能 描 述： 将当前本对象的内容替换为一个CDATA<BR>	
    * 输 入 变 量：  content CDATA的内容<BR>		
    * 输 出 变 量：  本对象  
   */
	public GroupRecipient setContentCDATA(String content){		
		// Replaces every child, elements included, with one CDATA section. Attributes are not
		// content and stay as they are.
		List oldContents=new ArrayList();
		CDATA cdata;
		if(content==null){
			cdata=DocumentHelper.createCDATA(null);
		}else{
			cdata=DocumentHelper.createCDATA(String.valueOf(content));
		}
		oldContents.add(cdata);
		((Element)domNode).setContent(oldContents);
		return this;
	}

	/** *************************************************** <BR>
    * 功 能 描 述：  设置当前本对象的XML内容<BR>	
    * 输 入 变 量：  domXML XML片段的格式<BR>		
    * 输 出 变 量：  本对象
    * 如果内容为null或非法，抛出XMLException
   */
	public GroupRecipient setContentXML(String domXML) throws XMLException {
		List oldContents=new ArrayList();
		if(domXML==null){
			// Null and unparsable input raise the same XMLException, and in both cases the current
			// content is left unchanged.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc=null;
		//判断是不是合法的XML
		try {
			// Wrapping the input in one root lets it hold several top-level elements; "<a/><b/>"
			// parses as two children of fragment.
			String frag="<fragment>"+domXML+"</fragment>";
			doc=DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node node = doc.getRootElement();
		// All child nodes are kept. Text, comments and CDATA around elements are kept too, and the
		// new list replaces all current content of this element.
		List childrenNodes=((Element)node).content();
		for(int i=0;i<childrenNodes.size();i++){
			oldContents.add(childrenNodes.get(i));
		}
		((Element)domNode).setContent(oldContents);			
		return this;
	}

	 	 
	 	/** *************************************************** <BR>
	    * 功 能 描 述：  得到属性id的值，不存在时返回null 
	   */
	   public String getIdAttr() {
		   // Returns null when the attribute is absent. The matching setter passes null through to
		   // dom4j's addAttribute, which removes the attribute instead of writing an empty value.
		   String xPath="@id";
		   String localPath=XPathBuilder.buildLocalPath(xPath);
		   Node node=this.domNode.selectSingleNode(localPath);
		   if(node==null){
			   return null;
		   }
		   String result=node.getText();
		   return result;
	   }

	
	 	 	 	/** *************************************************** <BR>
	    * 功 能 描 述：  设置属性id 
	    * 输 入 变 量：  id 属性值<BR>	
	   */
	   public GroupRecipient setIdAttr(String id) {
		   ((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
		   return this;
	   }
	

	
	 	 	 	/** *************************************************** <BR>
	    * 功 能 描 述：  得到属性eid的值，不存在时返回null 
	   */
	   public String getEidAttr() {
		   // Same rule as the id attribute: null back when absent, and a null passed to the setter
		   // removes it.
		   String xPath="@eid";
		   String localPath=XPathBuilder.buildLocalPath(xPath);
		   Node node=this.domNode.selectSingleNode(localPath);
		   if(node==null){
			   return null;
		   }
		   String result=node.getText();
		   return result;
	   }

	
	 	 	 	/** *************************************************** <BR>
	    * 功 能 描 述：  设置属性eid 
	    * 输 入 变 量：  eid 属性值<BR>	
	   */
	   public GroupRecipient setEidAttr(String eid) {
		   ((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
		   return this;
	   }
	

	
	 	 	 	/** *************************************************** <BR>
	    * 功 能 描 述：  得到属性scheme的值，不存在时返回null 
	   */
	   public String getSchemeAttr() {
		   String xPath="@scheme";
		   String localPath=XPathBuilder.buildLocalPath(xPath);
		   Node node=this.domNode.selectSingleNode(localPath);
		   if(node==null){
			   return null;
		   }
		   String result=node.getText();
		   return result;
	   }

	
	 	 	 	/** *************************************************** <BR>
	    * 功 能 描 述：  设置属性scheme 
	    * 输 入 变 量：  scheme 属性值<BR>	
	   */
	   public GroupRecipient setSchemeAttr(String scheme) {
		   ((Element)domNode).addAttribute("scheme",scheme==null?null:String.valueOf(scheme));
		   return this;
	   }
	

	
	 	 	 	/** *************************************************** <BR>
	    * 功 能 描 述：  得到属性topicRef的值，不存在时返回null 
	   */
	   public String getTopicRefAttr() {
		   String xPath="@topicRef";
		   String localPath=XPathBuilder.buildLocalPath(xPath);
		   Node node=this.domNode.selectSingleNode(localPath);
		   if(node==null){
			   return null;
		   }
		   String result=node.getText();
		   return result;
	   }

	
	 	 	 	/** *************************************************** <BR>
	    * 功 能 描 述：  设置属性topicRef 
	    * 输 入 变 量：  topicRef 属性值<BR>	
	   */
	   public GroupRecipient setTopicRefAttr(String topicRef) {
		   ((Element)domNode).addAttribute("topicRef",topicRef==null?null:String.valueOf(topicRef));
		   return this;
	   }
	

	
	 	 	 	/** *************************************************** <BR>
	    * 功 能 描 述：  得到属性qNameRef的值，不存在时返回null 
	   */
	   public String getQNameRefAttr() {
		   String xPath="@qNameRef";
		   String localPath=XPathBuilder.buildLocalPath(xPath);
		   Node node=this.domNode.selectSingleNode(localPath);
		   if(node==null){
			   return null;
		   }
		   String result=node.getText();
		   return result;
	   }

	
	 	 	 	/** *************************************************** <BR>
	    * 功 能 描 述：  设置属性qNameRef 
	    * 输 入 变 量：  qNameRef 属性值<BR>	
	   */
	   public GroupRecipient setQNameRefAttr(String qNameRef) {
		   ((Element)domNode).addAttribute("qNameRef",qNameRef==null?null:String.valueOf(qNameRef));
		   return this;
	   }
	

	 	 	
	/** *************************************************** <BR>
	 *功能描述:删除第一个元素标签Name<BR>
	 */
	 public void removeName() {
		  // name() compares the full qualified name, so a prefixed element such as x:Name is not
		  // matched. Only the first Name in document order is removed, and nothing happens when
		  // there is none.
		  String xPath="*[name()='Name']";
		  XPathBuilder.buildLocalPath(xPath);
		  Node node=this.domNode.selectSingleNode(xPath);
		  if(node!=null){
		    node.detach();
		  }
	}
		
	
	/** *************************************************** <BR>
	 *功能描述:得到指定号码元素标签Name.如果不存在，返回null<BR>
	 **************************************************** <BR>
	 *输入参数:index 第index个元素标签从0计数<BR>
	 *输出参数:第index个元素标签整个wrapper对象<BR>
	 */
	 public Name getName(int index){	
	 	  // XPath positions start at 1, so the 0-based index gets +1. Index 2 becomes
	 	  // "*[name()='Name'][2+1]" and selects the third Name child. A negative index, or one
	 	  // past the last child, matches nothing and gives null.
	 	  String xPath="*[name()='Name'][${index}+1]";
	 	  xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
	 	  XPathBuilder.buildLocalPath(xPath);
	 	  Node node=this.domNode.selectSingleNode(xPath);
		  if(node==null){
		    return null;
		  }
		  IDom4jNodeObject object=new NameImpl();
	 	  object.setDomNode(node);	
	 	  return (Name)object;
	}
	
		
	/** *************************************************** <BR>
	 *功能描述:得到指定序号的元素标签Name中的文本值。如果此标签根本不存在，返回null<BR>
	 **************************************************** <BR>
	 *输入参数:index 第index个元素标签Name，从0计数<BR>
	 *输出参数:返回一个字符串 文本值<BR>
	 */
	 public String getNameText(int index){	
	 	  // Unlike getName(int), this path goes through buildLocalPath and tests the element name
	 	  // directly. The 0-based index is shifted by one in the same way.
	 	  String xPath="Name[${index}+1]";
	 	  xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
	 	  String localPath=XPathBuilder.buildLocalPath(xPath);
	 	  Node node=this.domNode.selectSingleNode(localPath);
	 	  if(node==null){
	 	      return null;
	 	  }
	 	  String result=node.getText();
	 	  return result;
	}
	
	
	/** *************************************************** <BR>
	 *功能描述:取得所有的元素标签Name的文本值<BR>
	 **************************************************** <BR>
	 *输出参数:一个List<BR>
	 */
	 public List getNameTextList(){
	 	  // Texts come back in document order, one entry per Name child. With no Name children the
	 	  // list is empty, never null.
	 	  String xPath="*[name()='Name']";
	 	  XPathBuilder.buildLocalPath(xPath);
	 	  List nodeList=domNode.selectNodes(xPath);
	 	  List resultList=new ArrayList();
	 	  for(int i=0;i<nodeList.size();i++){
	 	     Node oneNode=(Node)nodeList.get(i);
	 	     String text=oneNode.getText();
	 	     resultList.add(text);	 	  	
	 	  }
	 	  return resultList;
	}
	
		
	/** *************************************************** <BR>
	 *功能描述:列举所有的元素标签Name<BR>
	 **************************************************** <BR>
	 *输出参数:一个List，每一个元素代表一个Name<BR>
	 */
	 public List getNameList() {
		   String xPath="*[name()='Name']";
		   XPathBuilder.buildLocalPath(xPath);
		   List nodeList=domNode.selectNodes(xPath);
		   List resultList=new ArrayList(); 
		   for(int i=0;i<nodeList.size();i++){
		     Node oneNode=(Node)nodeList.get(i);
		     IDom4jNodeObject object=new NameImpl();
		     object.setDomNode(oneNode);
		     resultList.add(object);
		   }
		   return resultList;
	}
	
			/** *************************************************** <BR>
	* 功 能 描 述：创建新元素Name<BR>	
	* 输 出 变 量：新创建元素标签的wrapper对象 
	*/
		
		
	public Name addName(){
		// addElement appends after all existing children, so repeated calls give several Name
		// elements in call order.
		Element element=((Element)domNode).addElement("Name");
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(element);
			return (Name)object;
	}
	
		
		
		/** *************************************************** <BR>
	* 功 能 描 述：创建新元素Name<BR>	
	*根据xsi:type属性创建
	* 输 出 变 量：新创建元素标签的wrapper对象 
	*/
		
	public Name addNameOfNameComponentType(){
		Element element=((Element)domNode).addElement("Name");
		// The xsi:type value selects the schema type of the new Name. Only the attribute is
		// written; no namespace declaration is added here.
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(element);
			return (Name)object;
	}
		
		
		/** *************************************************** <BR>
	* 功 能 描 述：创建新元素Name<BR>	
	*根据xsi:type属性创建
	* 输 出 变 量：新创建元素标签的wrapper对象 
	*/
		
	public Name addNameOfLocalStringMetaType(){
		Element element=((Element)domNode).addElement("Name");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(element);
			return (Name)object;
	}
		
				/** *************************************************** <BR>
	* 功 能 描 述：创建新元素Name<BR>	
	* 输 入 变 量：nameVal 元素取值 <BR>	
	* 输 出 变 量：新创建元素标签的wrapper对象 
	*/
		
	public Name addNameWithText(String nameVal){
		Element element=((Element)domNode).addElement("Name");
		// A null value passes through as null; any other value becomes the text of the new
		// element.
		element.addText(nameVal==null?null:String.valueOf(nameVal));
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(element);
			return (Name)object;
	}
		

		
	/** *************************************************** <BR>
	 *功能描述:删除指定号码的元素标签Name<BR>
	 **************************************************** <BR>
	 *输入参数:index 指定元素的号码从0计数<BR>
	 */
	 public void removeName(int index){		
	 	  String xPath="*[name()='Name'][${index}+1]";
		  xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		  XPathBuilder.buildLocalPath(xPath);
		  Node node=this.domNode.selectSingleNode(xPath);
		  if(node!=null){
		    node.detach();
		  }
	}
	
		
	/** *************************************************** <BR>
	 *功能描述:删除所有的元素标签Name<BR>
	 */
	 public void removeAllName() {
	  // Every Name child is detached; with none, nothing happens.
	  String xPath="*[name()='Name']";
	  XPathBuilder.buildLocalPath(xPath);
	  List nodes=domNode.selectNodes(xPath);
	  for(int i=0;i<nodes.size();i++){
	    Node node=(Node)nodes.get(i);
	    node.detach();
	  }
	}
	
		 	 	
	/** *************************************************** <BR>
	 *功能描述:删除第一个元素标签Description<BR>
	 */
	 public void removeDescription() {
		  String xPath="*[name()='Description']";
		  XPathBuilder.buildLocalPath(xPath);
		  Node node=this.domNode.selectSingleNode(xPath);
		  if(node!=null){
		    node.detach();
		  }
	}
		
	
	/** *************************************************** <BR>
	 *功能描述:得到指定号码元素标签Description.如果不存在，返回null<BR>
	 **************************************************** <BR>
	 *输入参数:index 第index个元素标签从0计数<BR>
	 *输出参数:第index个元素标签整个wrapper对象<BR>
	 */
	 public Description getDescription(int index){	
	 	  // Same 0-based to 1-based shift as for Name; an index out of range gives null.
	 	  String xPath="*[name()='Description'][${index}+1]";
	 	  xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
	 	  XPathBuilder.buildLocalPath(xPath);
	 	  Node node=this.domNode.selectSingleNode(xPath);
		  if(node==null){
		    return null;
		  }
		  IDom4jNodeObject object=new DescriptionImpl();
	 	  object.setDomNode(node);	
	 	  return (Description)object;
	}
	
		
	/** *************************************************** <BR>
	 *功能描述:得到指定序号的元素标签Description中的文本值。如果此标签根本不存在，返回null<BR>
	 **************************************************** <BR>
	 *输入参数:index 第index个元素标签Description，从0计数<BR>
	 *输出参数:返回一个字符串 文本值<BR>
	 */
	 public String getDescriptionText(int index){	
	 	  String xPath="Description[${index}+1]";
	 	  xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
	 	  String localPath=XPathBuilder.buildLocalPath(xPath);
	 	  Node node=this.domNode.selectSingleNode(localPath);
	 	  if(node==null){
	 	      return null;
	 	  }
	 	  String result=node.getText();
	 	  return result;
	}
	
	
	/** *************************************************** <BR>
	 *功能描述:取得所有的元素标签Description的文本值<BR>
	 **************************************************** <BR>
	 *输出参数:一个List<BR>
	 */
	 public List getDescriptionTextList(){
	 	  String xPath="*[name()='Description']";
	 	  XPathBuilder.buildLocalPath(xPath);
	 	  List nodeList=domNode.selectNodes(xPath);
	 	  List resultList=new ArrayList();
	 	  for(int i=0;i<nodeList.size();i++){
	 	     Node oneNode=(Node)nodeList.get(i);
	 	     String text=oneNode.getText();
	 	     resultList.add(text);	 	  	
	 	  }
	 	  return resultList;
	}
	
		
	/** *************************************************** <BR>
	 *功能描述:列举所有的元素标签Description<BR>
	 **************************************************** <BR>
	 *输出参数:一个List，每一个元素代表一个Description<BR>
	 */
	 public List getDescriptionList() {
		   String xPath="*[name()='Description']";
		   XPathBuilder.buildLocalPath(xPath);
		   List nodeList=domNode.selectNodes(xPath);
		   List resultList=new ArrayList(); 
		   for(int i=0;i<nodeList.size();i++){
		     Node oneNode=(Node)nodeList.get(i);
		     IDom4jNodeObject object=new DescriptionImpl();
		     object.setDomNode(oneNode);
		     resultList.add(object);
		   }
		   return resultList;
	}
	
			/** *************************************************** <BR>
	* 功 能 描 述：创建新元素Description<BR>	
	* 输 出 变 量：新创建元素标签的wrapper对象 
	*/
		
		
	public Description addDescription(){
		Element element=((Element)domNode).addElement("Description");
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(element);
			return (Description)object;
	}
	
		
		
		/** *************************************************** <BR>
	* 功 能 描 述：创建新元素Description<BR>	
	*根据xsi:type属性创建
	* 输 出 变 量：新创建元素标签的wrapper对象 
	*/
		
	public Description addDescriptionOfNameComponentType(){
		Element element=((Element)domNode).addElement("Description");
		// As with Name, only the xsi:type attribute is written to pick the schema type.
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(element);
			return (Description)object;
	}
		
		
		/** *************************************************** <BR>
	* 功 能 描 述：创建新元素Description<BR>	
	*根据xsi:type属性创建
	* 输 出 变 量：新创建元素标签的wrapper对象 
	*/
		
	public Description addDescriptionOfLocalStringMetaType(){
		Element element=((Element)domNode).addElement("Description");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(element);
			return (Description)object;
	}
		
				/** *************************************************** <BR>
	* 功 能 描 述：创建新元素Description<BR>	
	* 输 入 变 量：descriptionVal 元素取值 <BR>	
	* 输 出 变 量：新创建元素标签的wrapper对象 
	*/
		
	public Description addDescriptionWithText(String descriptionVal){
		Element element=((Element)domNode).addElement("Description");
		element.addText(descriptionVal==null?null:String.valueOf(descriptionVal));
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(element);
			return (Description)object;
	}
		

		
	/** *************************************************** <BR>
	 *功能描述:删除指定号码的元素标签Description<BR>
	 **************************************************** <BR>
	 *输入参数:index 指定元素的号码从0计数<BR>
	 */
	 public void removeDescription(int index){		
	 	  String xPath="*[name()='Description'][${index}+1]";
		  xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		  XPathBuilder.buildLocalPath(xPath);
		  Node node=this.domNode.selectSingleNode(xPath);
		  if(node!=null){
		    node.detach();
		  }
	}
	
		
	/** *************************************************** <BR>
	 *功能描述:删除所有的元素标签Description<BR>
	 */
	 public void removeAllDescription() {
	  String xPath="*[name()='Description']";
	  XPathBuilder.buildLocalPath(xPath);
	  List nodes=domNode.selectNodes(xPath);
	  for(int i=0;i<nodes.size();i++){
	    Node node=(Node)nodes.get(i);
	    node.detach();
	  }
	}
	
		 	 	
	/** *************************************************** <BR>
	 *功能描述:删除第一个元素标签Facet<BR>
	 */
	 public void removeFacet() {
		  String xPath="*[name()='Facet']";
		  XPathBuilder.buildLocalPath(xPath);
		  Node node=this.domNode.selectSingleNode(xPath);
		  if(node!=null){
		    node.detach();
		  }
	}
		
	
	/** *************************************************** <BR>
	 *功能描述:得到指定号码元素标签Facet.如果不存在，返回null<BR>
	 **************************************************** <BR>
	 *输入参数:index 第index个元素标签从0计数<BR>
	 *输出参数:第index个元素标签整个wrapper对象<BR>
	 */
	 public Facet getFacet(int index){	
	 	  // Index 0 selects the first Facet child. A missing position gives null rather than an
	 	  // exception.
	 	  String xPath="*[name()='Facet'][${index}+1]";
	 	  xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
	 	  XPathBuilder.buildLocalPath(xPath);
	 	  Node node=this.domNode.selectSingleNode(xPath);
		  if(node==null){
		    return null;
		  }
		  IDom4jNodeObject object=new FacetImpl();
	 	  object.setDomNode(node);	
	 	  return (Facet)object;
	}
	
		   
	/** *************************************************** <BR>
	 *功能描述:列举所有的元素标签Facet<BR>
	 **************************************************** <BR>
	 *输出参数:一个List，每一个元素代表一个Facet<BR>
	 */
	 public List getFacetList() {
		   String xPath="*[name()='Facet']";
		   XPathBuilder.buildLocalPath(xPath);
		   List nodeList=domNode.selectNodes(xPath);
		   List resultList=new ArrayList(); 
		   for(int i=0;i<nodeList.size();i++){
		     Node oneNode=(Node)nodeList.get(i);
		     IDom4jNodeObject object=new FacetImpl();
		     object.setDomNode(oneNode);
		     resultList.add(object);
		   }
		   return resultList;
	}
	
	
	/** *************************************************** <BR>
	* 功 能 描 述：创建新元素Facet<BR>	
	* 输 出 变 量：新创建元素标签的wrapper对象 
	*/
	
	public Facet addFacet(){
		Element element=((Element)domNode).addElement("Facet");
		IDom4jNodeObject object=new FacetImpl();
		object.setDomNode(element);
			return (Facet)object;
	}
	
	
	/** *************************************************** <BR>
	 *功能描述:删除指定号码的元素标签Facet<BR>
	 **************************************************** <BR>
	 *输入参数:index 指定元素的号码从0计数<BR>
	 */
	 public void removeFacet(int index){		
	 	  String xPath="*[name()='Facet'][${index}+1]";
		  xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		  XPathBuilder.buildLocalPath(xPath);
		  Node node=this.domNode.selectSingleNode(xPath);
		  if(node!=null){
		    node.detach();
		  }
	}
	
		
	/** *************************************************** <BR>
	 *功能描述:删除所有的元素标签Facet<BR>
	 */
	 public void removeAllFacet() {
	  String xPath="*[name()='Facet']";
	  XPathBuilder.buildLocalPath(xPath);
	  List nodes=domNode.selectNodes(xPath);
	  for(int i=0;i<nodes.size();i++){
	    Node node=(Node)nodes.get(i);
	    node.detach();
	  }
	}
	

	 	 	/** *************************************************** <BR>
	 *功能描述:得到ProductId<BR>
	 **************************************************** <BR>
	 *输出参数:返回得到的ProductId元素<BR>
	*/
	   public ProductId getProductId() {
		   // Only the first ProductId in document order is wrapped; null when there is none.
		   String xPath="*[name()='ProductId']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node=this.domNode.selectSingleNode(xPath);
		   if(node==null){
		     return null;
		   }
		   //得到ProductId元素
		   IDom4jNodeObject obj=new ProductIdImpl();
		   obj.setDomNode(node);
		   return (ProductId)obj;
	 }
	 
	   
	/** *************************************************** <BR>
	 *功能描述:创建ProductId<BR>
	 **************************************************** <BR>
	 *输出参数:刚创建的ProductId<BR>
	 */
	   public ProductId createProductId() {
		   // This always adds a new ProductId, even when one exists. getProductId still returns
		   // the first one.
		   Element newElement=((Element)domNode).addElement("ProductId");
		   IDom4jNodeObject obj=new ProductIdImpl();
		   obj.setDomNode(newElement);
		   return (ProductId)obj;
	 }
	   
	   	 	 	/** *************************************************** <BR>
	* 功 能 描 述：创建新元素ProductId<BR>	
	*根据xsi:type属性创建
	* 输 出 变 量：新创建元素标签的wrapper对象 
	*/
		
	public ProductId addProductIdOfRelationType(){
		Element element=((Element)domNode).addElement("ProductId");
		element.addAttribute("xsi:type","RelationType");
		IDom4jNodeObject object=new ProductIdImpl();
		object.setDomNode(element);
			return (ProductId)object;
	}
		

	 	 	
	/** *************************************************** <BR>
	 *功能描述:删除第一个元素标签ProductId<BR>
	 */
	 public void removeProductId() {
		  String xPath="*[name()='ProductId']";
		  XPathBuilder.buildLocalPath(xPath);
		  Node node=this.domNode.selectSingleNode(xPath);
		  if(node!=null){
		    node.detach();
		  }
	}

	 /** *************************************************** <BR>
	 *功能描述:得到DailySequence<BR>
	 **************************************************** <BR>
	 *输出参数:返回得到的DailySequence元素<BR>
	*/
	   public DailySequence getDailySequence() {
		   String xPath="*[name()='DailySequence']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node=this.domNode.selectSingleNode(xPath);
		   if(node==null){
		     return null;
		   }
		   //得到DailySequence元素
		   IDom4jNodeObject obj=new DailySequenceImpl();
		   obj.setDomNode(node);
		   return (DailySequence)obj;
	 }
	 
	 	/** *************************************************** <BR>
	 *功能描述:得到DailySequence元素的字符串值<BR>
	 **************************************************** <BR>
	 *输出参数:返回得到的DailySequence元素的字符串值<BR>
	*/
	   public String getDailySequenceText() {
		   // Returns the text of the first DailySequence, or null when there is none. An element
		   // with no text gives an empty string, not null.
		   String xPath="*[name()='DailySequence']";
		   String localPath=XPathBuilder.buildLocalPath(xPath);
		   Node node=this.domNode.selectSingleNode(localPath);
		   if(node==null){
		     return null;
		   }
		   String str=node.getText();
		   return str;
	 }
	 
	   
	/** *************************************************** <BR>
	 *功能描述:创建DailySequence<BR>
	 **************************************************** <BR>
	 *输出参数:刚创建的DailySequence<BR>
	 */
	   public DailySequence createDailySequence() {
		   // Like createProductId, this adds another DailySequence even if one is already present.
		   Element newElement=((Element)domNode).addElement("DailySequence");
		   IDom4jNodeObject obj=new DailySequenceImpl();
		   obj.setDomNode(newElement);
		   return (DailySequence)obj;
	 }
	   
	   
	/** *************************************************** <BR>
	 *功能描述:创建DailySequence,并且同时设置它的字符串值<BR>
	 **************************************************** <BR>
	 *输出参数:刚创建的DailySequence<BR>
	 */
	   public DailySequence createDailySequenceWithText(String dailySequence) {
		   Element newElement=((Element)domNode).addElement("DailySequence");
		   // A null value passes through as null; otherwise the string becomes the new element's
		   // text.
		   newElement.addText(dailySequence==null?null:String.valueOf(dailySequence));
		   IDom4jNodeObject obj=new DailySequenceImpl();
		   obj.setDomNode(newElement);
		   return (DailySequence)obj;
	 }
	   
	   
	 /** *************************************************** <BR>
	 * 功 能 描 述： 设置DailySequence元素的字符串值，元素不存在时先创建<BR>	
	 * 输 入 变 量： dailySequence 字符串<BR>		
	 * 输 出 变 量：  本对象 <BR>
	 */
		 public GroupRecipient setDailySequenceText(String dailySequence){
		 	  // When there are several DailySequence elements, only the first is updated. When
		 	  // there is none, one is created, so at least one exists after this call.
		 	  Node node=this.domNode.selectSingleNode("*[name()='DailySequence']");
		 	  if(node==null){
		 		   Element newElement=((Element)domNode).addElement("DailySequence");
		 		   newElement.setText(dailySequence==null?null:String.valueOf(dailySequence));
		 	  }else{
					node.setText(dailySequence==null?null:String.valueOf(dailySequence));		 		  
		 	  }
		 	  return this;
	}

	 	 	
	/** *************************************************** <BR>
	 *功能描述:删除第一个元素标签DailySequence<BR>
	 */
	 public void removeDailySequence() {
		  String xPath="*[name()='DailySequence']";
		  XPathBuilder.buildLocalPath(xPath);
		  Node node=this.domNode.selectSingleNode(xPath);
		  if(node!=null){
		    node.detach();
		  }
	}
		

     
}
