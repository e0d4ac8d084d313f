/*
 * Wraps one dom4j node, held in domNode, as a DescriptionMetaGroup element, and reads or edits its
 * XML in place. Lookups run XPath relative to that node. Single-child getters return the first
 * matching child, and list getters return every match in document order. Each found node is
 * wrapped in an Impl class bound to that same node, so edits made through a wrapper change this
 * tree. Create and add methods append new children at the end of the element, and remove methods
 * detach matches. Two composed type objects share domNode and are bound to it lazily on first use,
 * and setDomNode must be called before most other methods.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseMetaGroupType;
import org.fenlabex.datatypes.DescriptionMetaGroupType;
import org.fenlabex.datatypes.impl.BaseMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.DescriptionMetaGroupTypeImpl;
import org.fenlabex.elements.Abstract;
import org.fenlabex.elements.AudienceInfo;
import org.fenlabex.elements.Characters;
import org.fenlabex.elements.Comment;
import org.fenlabex.elements.Contributors;
import org.fenlabex.elements.Coverages;
import org.fenlabex.elements.Creators;
import org.fenlabex.elements.DateTimes;
import org.fenlabex.elements.DescriptionMetaGroup;
import org.fenlabex.elements.Features;
import org.fenlabex.elements.Genres;
import org.fenlabex.elements.ISRC;
import org.fenlabex.elements.Keywords;
import org.fenlabex.elements.Language;
import org.fenlabex.elements.Locations;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.ProgramForm;
import org.fenlabex.elements.ProgramType;
import org.fenlabex.elements.SourceInfo;
import org.fenlabex.elements.SubjectCodes;
import org.fenlabex.elements.SubtitleForm;
import org.fenlabex.elements.Subtitles;
import org.fenlabex.elements.Titles;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * dom4j接口实现类
 * 对应XML元素名：DescriptionMetaGroup
 * 对应元素类型名称：DescriptionMetaGroupType
 *
 */
public class DescriptionMetaGroupImpl implements DescriptionMetaGroup, IDom4jNodeObject{
	/**
	 * The node that every lookup and edit runs against. Most methods dereference it, so it must be
	 * set through setDomNode first; a null value causes a NullPointerException. Many methods also
	 * cast it to Element, so it must be an element, or those casts throw ClassCastException.
	 */
	private Node domNode;
	public Node getDomNode(){
		return domNode;
	}
	/**
	 * Replaces only this object's node. The composed type objects copy domNode only while their
	 * own node is still null. After their first use they keep the node they saw then, even if this
	 * method is later called with a different node.
	 */
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}

	//组合的类实例
	DescriptionMetaGroupTypeImpl descriptionMetaGroupType = new DescriptionMetaGroupTypeImpl();
	/**
	 * Composed like descriptionMetaGroupType and bound in the same lazy way, but it is read only
	 * through getBaseMetaGroupType.
	 */
	BaseMetaGroupTypeImpl baseMetaGroupType = new BaseMetaGroupTypeImpl();


	/**
	 * Binds the composed object to this element's node on the first call and returns the same
	 * instance every time, so reads and edits through it act on this element's XML.
	 * getBaseMetaGroupType follows the same lazy rule for its own object.
	 */
	public DescriptionMetaGroupType getDescriptionMetaGroupType(){
		if (descriptionMetaGroupType.getDomNode()== null)
			descriptionMetaGroupType.setDomNode(getDomNode());
		return (DescriptionMetaGroupType)descriptionMetaGroupType;
	}
	//得到对应元素类型的父类
	public BaseMetaGroupType getBaseMetaGroupType(){
		if (baseMetaGroupType.getDomNode()== null)
			baseMetaGroupType.setDomNode(getDomNode());
		return (BaseMetaGroupType)baseMetaGroupType;
	}
	/**
	 * 通过Xpath查找唯一节点
	 *@param nodeXPath 相对于元素自身的XPath，需要Xpath的格式，如"*[@id='a']/Location"
	 *@return 查找到的节点，如果不存在返回null。
	 */
	public Object getNodeByXPath(String nodeXPath){
		// After substitution the path is just the caller's argument. String.valueOf first turns a
		// null argument into the text "null", so a null path becomes a query for that name.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// selectSingleNode yields the first match in document order. A path that matches several
		// nodes therefore returns only the first, and no match returns null.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		// Nodes such as text nodes can have no name. They are reported as not found instead of
		// being wrapped.
		String name = node.getName();
		if (name == null) return null;
		IDom4jNodeObject nodeObject  = null ;
		try{
			// The wrapper class is derived from the node name. An element named Titles becomes
			// org.fenlabex.elements.impl.TitlesImpl. If that class can't be loaded, can't be
			// instantiated with a no-argument constructor, or doesn't implement IDom4jNodeObject,
			// the catch returns null, the same result as no match.
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
		}catch(Exception ex){
			return null;
		}
		return nodeObject;
	}
	/**
	 * 通过Xpath查找一组子节点
	 *@param nodeXPath 相对于元素自身的XPath，需要Xpath的格式，如"*[@id='a']/Location"
	 *@return 查找到的节点列表，出错时返回null
	 */
	public List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// Every matched node must map to a wrapper class by its name, as in getNodeByXPath, and
		// the first failure abandons the whole list.
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null ) return null;
		List resultList = new ArrayList();
		for(int i = 0; i < nodes.size(); ++i){
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject nodeObject = null;
			try{
				String name = node.getName();
				// An unnamed match ends the call with null and drops the wrappers already built.
				// For example, a path matching two Titles elements and one text node returns null,
				// not a list of two.
				if (name == null) return null;
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
				// Wrappers are added in the order selectNodes returned them, so when nothing
				// fails, resultList index i matches nodes index i.
				resultList.add(nodeObject);
			}catch(Exception ex){
				// Any failed class lookup also makes the whole result null, for example a match
				// whose name has no Impl class in this package.
				return null;
			}
		}
		return resultList;
	}
	/**
	 * 通过Xpath查找唯一节点的值
	 *@param nodeXPath 相对于元素自身的XPath，需要Xpath的格式，如"*[@id='a']/Location"
	 *@return 查找到的节点的文本，如果不存在返回null。
	 */
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		// getText gives the matched node's text, and for an attribute match its value. A node that
		// exists but is empty returns an empty string, which callers can tell apart from the null
		// returned for no match.
		String value = node.getText();
		return value;
	}
	/**
	 * 通过Xpath查找一组节点的值
	 *@param nodeXPath 相对于元素自身的XPath，需要Xpath的格式，如"*[@id='a']/Location"
	 *@return 查找到的节点值列表，出错时返回null。
	 */

	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) return null;
		List resultList = new ArrayList();
		// Values keep the order of the matched nodes. An empty match list gives an empty result
		// list, not null.
		for(int i = 0; i < nodes.size(); ++i){
			Node oneNode = (Node) nodes.get(i);
			try{
				String value = oneNode.getText();
				resultList.add(value);
			}catch(Exception ex){
				// If any getText call throws, the partial list is discarded and null is returned.
				return null;
			}
		}
		return resultList;
	}
	/**
	 * 获取该元素的XPATH
	 * 该函数是采用自动生成XPATH的规则，若修改了XML文件，则该xPath可能找不到对应的元素,或指向其他元素
	 *@return 指定元素在XML内的XPATH字符串
	 */
	public String getXPath(){
		// The path is absolute, starting at the document root rather than at domNode. It changes
		// whenever an ancestor or an earlier sibling is inserted or removed.
		return domNode.getUniquePath();
	}
	/**
	 * 通过Xpath设置节点的值
	 *@param nodeXPath 相对于元素自身的XPath
	 *@param value
	 *@throws XMLException
	 */
	public void setValueByXPath(String nodeXPath,String value) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			// Unlike the getters, a path with no match throws NodeNotFoundException instead of
			// returning quietly. A missing node therefore cannot be created through this method.
			if (node == null) throw new NodeNotFoundException();
		String name = node.getName();
		if (name == null) throw new NodeNotFoundException();
		name = name.trim();
		// These four names keep their value as a single CDATA section, so markup characters are
		// stored as they are inside it. Every other name goes through setText. Example: writing
		// "a<b" to an Abstract child replaces all of its content with one CDATA node holding a<b.
		// The same value written to a Titles child becomes ordinary text, which is escaped when
		// serialized.
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
			//需要使用CDATA格式保存内容
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA((value == null) ? null : String.valueOf(value));
			contents.add(contentNode);
			// The match must be an element here, because setContent exists only on Element. An
			// attribute that happens to be named Comment would fail this cast.
			Element element = (Element)node;
			element.setContent(contents);
		}else{
			//使用纯文本保存内容
			node.setText(value);
		}
	}
	/**
	 * 获取节点内容
	 *@return 节点内容的XML片段
	 */
	public String asXML(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// asXML serializes the matched node with its own start and end tags, its attributes and
		// every descendant. The result is null only when the "." lookup finds nothing.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		return node.asXML();
	}

	/**
	 * 获取节点内容
	 * 该函数主要用于获取包含了CDATA节点，以及该节点下面的所有节点的内容。
	 *@return 节点内容的纯文本
	 */
	public String getText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Same "." lookup as asXML, but it returns text without markup. The result is null only
		// when the lookup fails, and it can be an empty string.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;
	}

	/**
	 * 设置节点内容
	 *@return 本元素
	 */
	public DescriptionMetaGroup setText(String _text){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		// A failed lookup leaves the tree unchanged and still returns this, so a chained call
		// cannot tell whether the text was written.
		if (node != null) node.setText((_text == null) ? null : String.valueOf(_text));
	return this;
	}
	/**
	 * 该元素是否包含形如CDATA的文本
	 *@return 是否包含CDATA节点
	 */
	public boolean hasCDATA() throws XMLException {
		// Scans only the direct children of this element, so a CDATA section inside a nested child
		// element does not count. The scan stops at the first CDATA found, so mixed text and CDATA
		// content still gives true. The cast requires domNode to be an element.
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i=0; i<contents.size(); ++i){
			Node childNode = (Node)contents.get(i);
			int nodeType = childNode.getNodeType();
			if (nodeType == Node.CDATA_SECTION_NODE) return true;
		}
		return false;
	}

	/**
	 * 把元素保存成纯XML字符串
	 *@return 去掉元素包装后的XML字符串
	 */
	public String getXML(){
		//使用StringUtil.removeOutsideTag过滤
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		// Uses the same "." lookup as asXML. The full serialization, outer tags included, is what
		// StringUtil.removeOutsideTag receives.
		return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * 把元素中的纯文本内容保存成字符串
	 * 该函数把所有的标签去除后返回文本
	 *@return 去掉所有标签后的字符串
	 */
	public String getXMLText(){
		//使用StringUtil.filterAllTag过滤
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		// getText reads the node's text directly, but this method serializes first and then
		// filters the string. The result therefore depends on how StringUtil.filterAllTag treats
		// the serialized markup.
		return StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * 把元素保存成CDATA格式
	 *@param content 需要保存的内容
	 *@return 本元素
	 */
	public DescriptionMetaGroup setContentCDATA(String content){
		// The whole content list, child elements and earlier text included, is replaced by one
		// CDATA section, and attributes are untouched. Afterwards hasCDATA returns true. Example:
		// an element holding a Titles child and the text "x" ends up with only the new CDATA
		// content.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA((content == null) ? null : String.valueOf(content));
		contents.add(contentNode);
		Element element = (Element)domNode;
		element.setContent(contents);
	return this;
	}
	
	/**
	 * 把XML片段设置为元素内容
	 *@param domXML XML片段
	 *@throws XMLException 输入的字符串不能解析成DOM结构
	 *@return 本元素
	 */
	public DescriptionMetaGroup setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		// A null fragment is rejected before wrapping; otherwise the concatenation would parse the
		// text "null" as content.
		if (domXML == null) throw new XMLException("输入的字符串不是合法的XML片段");
		Document document = null ;
		Node rootNode = null ;
		try{
			// The fragment is wrapped in a temporary root so that input with several top-level
			// elements, or only text, still parses as one document. All children of that
			// root are kept. For example, "x<a/>y<b/>" yields <a/> and <b/>, and the text "x"
			// and "y" is kept.
			domXML =  "<fragment>"+domXML+"</fragment>";
			document = DocumentHelper.parseText(domXML);
		}catch(Exception ex){
			// Every parse failure is reported with the same message. The parser's exception is not
			// passed on, so the caller gets no detail about what was malformed.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		rootNode = document.getRootElement();
		List elements = ((Element)rootNode).content();
		// Every content item of the temporary root is taken in order, text included, so this
		// element receives the fragment's own ordering.
		for(int i=0;i<elements.size();i++){
			contents.add(elements.get(i));
		}
		Element element = (Element)domNode;
		// setContent replaces every existing child node of this element, including text and CDATA,
		// with the parsed nodes. Attributes are not part of the content list and stay as they
		// are.
		element.setContent(contents);
		return this;
	}

	/**
	 * 获取属性id 
	 *@return 属性值
	 */
	public String getIdAttr(){
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Selecting the attribute node separates a missing id, which gives null, from an empty
		// one, which gives an empty string.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;
	}
	
	/**
	 * 设置属性id
	 *@param _id 属性值
	 *@return 本元素
	 */
	public DescriptionMetaGroup setIdAttr(String _id){
		Element element = (Element)domNode;
		// addAttribute replaces an attribute of the same name, so calling this again overwrites
		// the id instead of adding a second one.
		element.addAttribute("id", (_id == null) ? null : String.valueOf(_id));
	return this;
	}

	/**
	 * 获取属性eid 
	 *@return 属性值
	 */
	public String getEidAttr(){
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Same rule as getIdAttr: null means the eid attribute is absent.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;
	}
	
	/**
	 * 设置属性eid
	 *@param _eid 属性值
	 *@return 本元素
	 */
	public DescriptionMetaGroup setEidAttr(String _eid){
		Element element = (Element)domNode;
		element.addAttribute("eid", (_eid == null) ? null : String.valueOf(_eid));
	return this;
	}

	/**
	 * 取得唯一子元素MetaItemNotes
	 *@return MetaItemNotes
	 */
	 public MetaItemNotes getMetaItemNotes(){
		// name() compares the full qualified name, so a prefixed element such as x:MetaItemNotes
		// does not match. The wrapper class is chosen directly here, not loaded by name as in
		// getNodeByXPath, and only the first match is wrapped.
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new MetaItemNotesImpl();
		nodeObject.setDomNode(node);
		return (MetaItemNotes)nodeObject;
	}

	/**
	 * 创建一个子元素MetaItemNotes
	 *@return MetaItemNotes
	 */
	public MetaItemNotes createMetaItemNotes(){
		Element element = (Element)domNode;
		// Appends a new MetaItemNotes at the end even when one already exists. getMetaItemNotes
		// keeps returning the earlier one, so after two calls the second element is never reached
		// by the single getter.
		element = element.addElement("MetaItemNotes");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new MetaItemNotesImpl();
		nodeObject.setDomNode((Element)element);
		return (MetaItemNotes)nodeObject;
	}
	/**
	 * 删除元素MetaItemNotes
	 */
	public void removeMetaItemNotes(){
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		// Detaches only the first matching child; any later duplicates stay.
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素Titles
	 *@return Titles
	 */
	 public Titles getTitles(){
		String xPath = "*[name()='Titles']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new TitlesImpl();
		nodeObject.setDomNode(node);
		return (Titles)nodeObject;
	}

	/**
	 * 创建一个子元素Titles
	 *@return Titles
	 */
	public Titles createTitles(){
		Element element = (Element)domNode;
		// Like every create method here, this makes the new element the last child. Its position
		// among the other children therefore follows call order, and a caller who needs a
		// particular child order must create the children in that order.
		element = element.addElement("Titles");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new TitlesImpl();
		nodeObject.setDomNode((Element)element);
		return (Titles)nodeObject;
	}
	/**
	 * 删除元素Titles
	 */
	public void removeTitles(){
		String xPath = "*[name()='Titles']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素Language
	 *@return Language
	 */
	 public Language getLanguage(){
		String xPath = "*[name()='Language']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new LanguageImpl();
		nodeObject.setDomNode(node);
		return (Language)nodeObject;
	}

	/**
	 * 创建一个子元素Language
	 *@return Language
	 */
	public Language createLanguage(){
		Element element = (Element)domNode;
		element = element.addElement("Language");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new LanguageImpl();
		nodeObject.setDomNode((Element)element);
		return (Language)nodeObject;
	}

	/**
	 * 创建一个RelationType类型的子元素Language
	 *@return Language
	 */
	public Language addLanguageOfRelationType(){
		Element element = (Element)domNode;
		element = element.addElement("Language");
		// Same as createLanguage, except that the new child also gets an xsi:type attribute with
		// the value RelationType.
		element.addAttribute("xsi:type", "RelationType");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new LanguageImpl();
		nodeObject.setDomNode((Element)element);
		return (Language)nodeObject;
	}
	/**
	 * 删除元素Language
	 */
	public void removeLanguage(){
		String xPath = "*[name()='Language']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素Creators
	 *@return Creators
	 */
	 public Creators getCreators(){
		String xPath = "*[name()='Creators']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new CreatorsImpl();
		nodeObject.setDomNode(node);
		return (Creators)nodeObject;
	}

	/**
	 * 创建一个子元素Creators
	 *@return Creators
	 */
	public Creators createCreators(){
		Element element = (Element)domNode;
		element = element.addElement("Creators");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new CreatorsImpl();
		nodeObject.setDomNode((Element)element);
		return (Creators)nodeObject;
	}
	/**
	 * 删除元素Creators
	 */
	public void removeCreators(){
		String xPath = "*[name()='Creators']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素DateTimes
	 *@return DateTimes
	 */
	 public DateTimes getDateTimes(){
		String xPath = "*[name()='DateTimes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new DateTimesImpl();
		nodeObject.setDomNode(node);
		return (DateTimes)nodeObject;
	}

	/**
	 * 创建一个子元素DateTimes
	 *@return DateTimes
	 */
	public DateTimes createDateTimes(){
		Element element = (Element)domNode;
		element = element.addElement("DateTimes");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new DateTimesImpl();
		nodeObject.setDomNode((Element)element);
		return (DateTimes)nodeObject;
	}
	/**
	 * 删除元素DateTimes
	 */
	public void removeDateTimes(){
		String xPath = "*[name()='DateTimes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 删除元素Abstract
	 */
	public void removeAbstract(){
		// Removes only the first Abstract. removeAllAbstract clears all of them, and
		// removeAbstract(int) targets one position.
		String xPath = "*[name()='Abstract']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得Abstract集合列表指定对象
	 *@return Abstract
	 */
	public Abstract getAbstract(int index){
	// The index is zero-based and becomes a one-based XPath position through the +1 inside the
	// predicate, counting only Abstract siblings. Example: index 2 gives
	// *[name()='Abstract'][2+1], the third Abstract. Index -1 gives position 0, which matches
	// nothing, so null is returned.
	String xPath = "*[name()='Abstract'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new AbstractImpl();
		nodeObject.setDomNode(node);
		return (Abstract)nodeObject;
	}

	/**
	 * 取得Abstract集合列表指定对象的文本内容
	 *@return Abstract的文本
	 */
	public String getAbstractText(int index){
		// This query uses a plain name test instead of name() and runs the path returned by
		// XPathBuilder, but the position rule is the same: index 0 reads the text of the first
		// Abstract.
		String xPath = "Abstract[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;
	}

	/**
	 * 取得Abstract集合文本列表
	 *@return Abstract文本列表
	 */
	public List getAbstractTextList(){
		String xPath = "*[name()='Abstract']";
		XPathBuilder.buildLocalPath(xPath);
		// With no Abstract children the loop adds nothing and the result is an empty list.
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); ++i){
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return resultList;
	}
	
	/**
	 * 取得Abstract集合列表
	 *@return AbstractList
	 */
	public List getAbstractList(){
		String xPath = "*[name()='Abstract']";
		XPathBuilder.buildLocalPath(xPath);
		// Each wrapper is bound to the live node, so edits through a list entry change this
		// element. The list itself is a new ArrayList, so adding entries to it or removing them
		// does not change the XML.
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); ++i){
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = new AbstractImpl() ;
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}
	/**
	 * 创建集合Abstract子元素
	 *@return Abstract
	 */
	public Abstract addAbstract(){
		Element element = (Element)domNode;
		// The new Abstract is appended last. With n existing Abstract children it becomes index n
		// for getAbstract.
		element = element.addElement("Abstract");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new AbstractImpl();
		nodeObject.setDomNode((Element)element);
		return (Abstract)nodeObject;
	}

	/**
	 * 创建一个NameComponentType类型的子元素Abstract
	 *@return Abstract
	 */
	public Abstract addAbstractOfNameComponentType(){
		Element element = (Element)domNode;
		element = element.addElement("Abstract");
		// Same as addAbstract, plus an attribute written under the literal name xsi:type with the
		// value NameComponentType.
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new AbstractImpl();
		nodeObject.setDomNode((Element)element);
		return (Abstract)nodeObject;
	}

	/**
	 * 创建一个LocalStringMetaType类型的子元素Abstract
	 *@return Abstract
	 */
	public Abstract addAbstractOfLocalStringMetaType(){
		Element element = (Element)domNode;
		element = element.addElement("Abstract");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new AbstractImpl();
		nodeObject.setDomNode((Element)element);
		return (Abstract)nodeObject;
	}
	
	public Abstract addAbstractWithText(String text){
		Element element = (Element)domNode;
		element = element.addElement("Abstract");
		// The text is added as an ordinary text node, not as CDATA. setValueByXPath and
		// setContentCDATA would store Abstract content as CDATA instead.
		element.addText((text == null)?null:String.valueOf(text));
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new AbstractImpl();
		nodeObject.setDomNode((Element)element);
		return (Abstract)nodeObject;
	}
	
	/**
	 * 删除集合Abstract子元素
	 *@param index 序号
	 */
	public void removeAbstract(int index){
		// Same index rule as getAbstract. Later Abstract children shift down afterwards: removing
		// index 0 out of three makes the former index 1 the new index 0.
		String xPath = "*[name()='Abstract'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}
	/**
	 * 删除集合Abstract所有子元素
	 */
	public void removeAllAbstract(){
		String xPath = "*[name()='Abstract']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		// Each matched Abstract is detached in document order, and the remaining children keep
		// their relative order.
		for(int i=0; i<nodes.size(); ++i){
		Node node = (Node)nodes.get(i);
			node.detach();
		}
	}

	/**
	 * 取得唯一子元素SubjectCodes
	 *@return SubjectCodes
	 */
	 public SubjectCodes getSubjectCodes(){
		String xPath = "*[name()='SubjectCodes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new SubjectCodesImpl();
		nodeObject.setDomNode(node);
		return (SubjectCodes)nodeObject;
	}

	/**
	 * 创建一个子元素SubjectCodes
	 *@return SubjectCodes
	 */
	public SubjectCodes createSubjectCodes(){
		Element element = (Element)domNode;
		element = element.addElement("SubjectCodes");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new SubjectCodesImpl();
		nodeObject.setDomNode((Element)element);
		return (SubjectCodes)nodeObject;
	}
	/**
	 * 删除元素SubjectCodes
	 */
	public void removeSubjectCodes(){
		String xPath = "*[name()='SubjectCodes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素Keywords
	 *@return Keywords
	 */
	 public Keywords getKeywords(){
		String xPath = "*[name()='Keywords']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new KeywordsImpl();
		nodeObject.setDomNode(node);
		return (Keywords)nodeObject;
	}

	/**
	 * 创建一个子元素Keywords
	 *@return Keywords
	 */
	public Keywords createKeywords(){
		Element element = (Element)domNode;
		element = element.addElement("Keywords");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new KeywordsImpl();
		nodeObject.setDomNode((Element)element);
		return (Keywords)nodeObject;
	}
	/**
	 * 删除元素Keywords
	 */
	public void removeKeywords(){
		String xPath = "*[name()='Keywords']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素Genres
	 *@return Genres
	 */
	 public Genres getGenres(){
		String xPath = "*[name()='Genres']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new GenresImpl();
		nodeObject.setDomNode(node);
		return (Genres)nodeObject;
	}

	/**
	 * 创建一个子元素Genres
	 *@return Genres
	 */
	public Genres createGenres(){
		Element element = (Element)domNode;
		element = element.addElement("Genres");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new GenresImpl();
		nodeObject.setDomNode((Element)element);
		return (Genres)nodeObject;
	}
	/**
	 * 删除元素Genres
	 */
	public void removeGenres(){
		String xPath = "*[name()='Genres']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素Features
	 *@return Features
	 */
	 public Features getFeatures(){
		String xPath = "*[name()='Features']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new FeaturesImpl();
		nodeObject.setDomNode(node);
		return (Features)nodeObject;
	}

	/**
	 * 创建一个子元素Features
	 *@return Features
	 */
	public Features createFeatures(){
		Element element = (Element)domNode;
		element = element.addElement("Features");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new FeaturesImpl();
		nodeObject.setDomNode((Element)element);
		return (Features)nodeObject;
	}
	/**
	 * 删除元素Features
	 */
	public void removeFeatures(){
		String xPath = "*[name()='Features']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素Contributors
	 *@return Contributors
	 */
	 public Contributors getContributors(){
		String xPath = "*[name()='Contributors']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new ContributorsImpl();
		nodeObject.setDomNode(node);
		return (Contributors)nodeObject;
	}

	/**
	 * 创建一个子元素Contributors
	 *@return Contributors
	 */
	public Contributors createContributors(){
		Element element = (Element)domNode;
		element = element.addElement("Contributors");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new ContributorsImpl();
		nodeObject.setDomNode((Element)element);
		return (Contributors)nodeObject;
	}
	/**
	 * 删除元素Contributors
	 */
	public void removeContributors(){
		String xPath = "*[name()='Contributors']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素SourceInfo
	 *@return SourceInfo
	 */
	 public SourceInfo getSourceInfo(){
		String xPath = "*[name()='SourceInfo']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new SourceInfoImpl();
		nodeObject.setDomNode(node);
		return (SourceInfo)nodeObject;
	}

	/**
	 * 创建一个子元素SourceInfo
	 *@return SourceInfo
	 */
	public SourceInfo createSourceInfo(){
		Element element = (Element)domNode;
		element = element.addElement("SourceInfo");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new SourceInfoImpl();
		nodeObject.setDomNode((Element)element);
		return (SourceInfo)nodeObject;
	}
	/**
	 * 删除元素SourceInfo
	 */
	public void removeSourceInfo(){
		String xPath = "*[name()='SourceInfo']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素Locations
	 *@return Locations
	 */
	 public Locations getLocations(){
		String xPath = "*[name()='Locations']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new LocationsImpl();
		nodeObject.setDomNode(node);
		return (Locations)nodeObject;
	}

	/**
	 * 创建一个子元素Locations
	 *@return Locations
	 */
	public Locations createLocations(){
		Element element = (Element)domNode;
		element = element.addElement("Locations");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new LocationsImpl();
		nodeObject.setDomNode((Element)element);
		return (Locations)nodeObject;
	}
	/**
	 * 删除元素Locations
	 */
	public void removeLocations(){
		String xPath = "*[name()='Locations']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素AudienceInfo
	 *@return AudienceInfo
	 */
	 public AudienceInfo getAudienceInfo(){
		String xPath = "*[name()='AudienceInfo']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new AudienceInfoImpl();
		nodeObject.setDomNode(node);
		return (AudienceInfo)nodeObject;
	}

	/**
	 * 创建一个子元素AudienceInfo
	 *@return AudienceInfo
	 */
	public AudienceInfo createAudienceInfo(){
		Element element = (Element)domNode;
		element = element.addElement("AudienceInfo");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new AudienceInfoImpl();
		nodeObject.setDomNode((Element)element);
		return (AudienceInfo)nodeObject;
	}
	/**
	 * 删除元素AudienceInfo
	 */
	public void removeAudienceInfo(){
		String xPath = "*[name()='AudienceInfo']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素SubtitleForm
	 *@return SubtitleForm
	 */
	 public SubtitleForm getSubtitleForm(){
		String xPath = "*[name()='SubtitleForm']";
		XPathBuilder.buildLocalPath(xPath);
		// name() compares the whole name, so this query never matches a Subtitles child, and the
		// Subtitles query never matches SubtitleForm.
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new SubtitleFormImpl();
		nodeObject.setDomNode(node);
		return (SubtitleForm)nodeObject;
	}

	/**
	 * 创建一个子元素SubtitleForm
	 *@return SubtitleForm
	 */
	public SubtitleForm createSubtitleForm(){
		Element element = (Element)domNode;
		element = element.addElement("SubtitleForm");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new SubtitleFormImpl();
		nodeObject.setDomNode((Element)element);
		return (SubtitleForm)nodeObject;
	}

	/**
	 * 创建一个RelationType类型的子元素SubtitleForm
	 *@return SubtitleForm
	 */
	public SubtitleForm addSubtitleFormOfRelationType(){
		Element element = (Element)domNode;
		element = element.addElement("SubtitleForm");
		element.addAttribute("xsi:type", "RelationType");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new SubtitleFormImpl();
		nodeObject.setDomNode((Element)element);
		return (SubtitleForm)nodeObject;
	}
	/**
	 * 删除元素SubtitleForm
	 */
	public void removeSubtitleForm(){
		String xPath = "*[name()='SubtitleForm']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素Subtitles
	 *@return Subtitles
	 */
	 public Subtitles getSubtitles(){
		String xPath = "*[name()='Subtitles']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new SubtitlesImpl();
		nodeObject.setDomNode(node);
		return (Subtitles)nodeObject;
	}

	/**
	 * 创建一个子元素Subtitles
	 *@return Subtitles
	 */
	public Subtitles createSubtitles(){
		Element element = (Element)domNode;
		element = element.addElement("Subtitles");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new SubtitlesImpl();
		nodeObject.setDomNode((Element)element);
		return (Subtitles)nodeObject;
	}
	/**
	 * 删除元素Subtitles
	 */
	public void removeSubtitles(){
		String xPath = "*[name()='Subtitles']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素ProgramType
	 *@return ProgramType
	 */
	 public ProgramType getProgramType(){
		String xPath = "*[name()='ProgramType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new ProgramTypeImpl();
		nodeObject.setDomNode(node);
		return (ProgramType)nodeObject;
	}
	/**
	 * Reads the text of the first ProgramType through the path from XPathBuilder. The result is
	 * null when there is no ProgramType, and an empty string when one exists but is empty.
	 */
	public String getProgramTypeText(){
		String xPath = "*[name()='ProgramType']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		String value = node.getText();
			return value;

	}

	/**
	 * 创建一个子元素ProgramType
	 *@return ProgramType
	 */
	public ProgramType createProgramType(){
		Element element = (Element)domNode;
		element = element.addElement("ProgramType");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new ProgramTypeImpl();
		nodeObject.setDomNode((Element)element);
		return (ProgramType)nodeObject;
	}

	/**
	 * 创建一个带文本的子元素ProgramType
	 *@param _programType 文本
	 */
	public ProgramType createProgramTypeWithText(String _programType){
		Element element = (Element)domNode;
		element = element.addElement("ProgramType");
		// Unlike setProgramTypeText, this always appends a new ProgramType, even when one is
		// already present.
		element.addText((_programType == null)?null:String.valueOf(_programType));
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new ProgramTypeImpl();
		nodeObject.setDomNode((Element)element);
		return (ProgramType)nodeObject;
	}
	
	/**
	 * 设置子元素ProgramType节点的值
	 *@param _programType
	 */
	public DescriptionMetaGroup setProgramTypeText(String _programType ){
		// Updates the first existing ProgramType, or appends one when none exists. Repeated calls
		// therefore keep a single ProgramType instead of adding more.
		Node node = domNode.selectSingleNode("*[name()='ProgramType']");
		if ( node == null ){
			Element element = (Element)domNode;
			element = element.addElement("ProgramType");
			element.setText((_programType == null)?null:String.valueOf(_programType));
		}else {
			node.setText((_programType == null)?null:String.valueOf(_programType));
		}
	return this;
	}
	/**
	 * 删除元素ProgramType
	 */
	public void removeProgramType(){
		String xPath = "*[name()='ProgramType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素ProgramForm
	 *@return ProgramForm
	 */
	 public ProgramForm getProgramForm(){
		String xPath = "*[name()='ProgramForm']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new ProgramFormImpl();
		nodeObject.setDomNode(node);
		return (ProgramForm)nodeObject;
	}
	public String getProgramFormText(){
		String xPath = "*[name()='ProgramForm']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		String value = node.getText();
			return value;

	}

	/**
	 * 创建一个子元素ProgramForm
	 *@return ProgramForm
	 */
	public ProgramForm createProgramForm(){
		Element element = (Element)domNode;
		element = element.addElement("ProgramForm");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new ProgramFormImpl();
		nodeObject.setDomNode((Element)element);
		return (ProgramForm)nodeObject;
	}

	/**
	 * 创建一个带文本的子元素ProgramForm
	 *@param _programForm 文本
	 */
	public ProgramForm createProgramFormWithText(String _programForm){
		Element element = (Element)domNode;
		element = element.addElement("ProgramForm");
		element.addText((_programForm == null)?null:String.valueOf(_programForm));
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new ProgramFormImpl();
		nodeObject.setDomNode((Element)element);
		return (ProgramForm)nodeObject;
	}
	
	/**
	 * 设置子元素ProgramForm节点的值
	 *@param _programForm
	 */
	public DescriptionMetaGroup setProgramFormText(String _programForm ){
		// Same rule as setProgramTypeText: the first existing ProgramForm is updated, otherwise
		// one is appended.
		Node node = domNode.selectSingleNode("*[name()='ProgramForm']");
		if ( node == null ){
			Element element = (Element)domNode;
			element = element.addElement("ProgramForm");
			element.setText((_programForm == null)?null:String.valueOf(_programForm));
		}else {
			node.setText((_programForm == null)?null:String.valueOf(_programForm));
		}
	return this;
	}
	/**
	 * 删除元素ProgramForm
	 */
	public void removeProgramForm(){
		String xPath = "*[name()='ProgramForm']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素Coverages
	 *@return Coverages
	 */
	 public Coverages getCoverages(){
		String xPath = "*[name()='Coverages']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new CoveragesImpl();
		nodeObject.setDomNode(node);
		return (Coverages)nodeObject;
	}

	/**
	 * 创建一个子元素Coverages
	 *@return Coverages
	 */
	public Coverages createCoverages(){
		Element element = (Element)domNode;
		element = element.addElement("Coverages");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new CoveragesImpl();
		nodeObject.setDomNode((Element)element);
		return (Coverages)nodeObject;
	}
	/**
	 * 删除元素Coverages
	 */
	public void removeCoverages(){
		String xPath = "*[name()='Coverages']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素Characters
	 *@return Characters
	 */
	 public Characters getCharacters(){
		String xPath = "*[name()='Characters']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new CharactersImpl();
		nodeObject.setDomNode(node);
		return (Characters)nodeObject;
	}

	/**
	 * 创建一个子元素Characters
	 *@return Characters
	 */
	public Characters createCharacters(){
		Element element = (Element)domNode;
		element = element.addElement("Characters");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new CharactersImpl();
		nodeObject.setDomNode((Element)element);
		return (Characters)nodeObject;
	}
	/**
	 * 删除元素Characters
	 */
	public void removeCharacters(){
		String xPath = "*[name()='Characters']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得唯一子元素ISRC
	 *@return ISRC
	 */
	 public ISRC getISRC(){
		// XPath name comparison is case-sensitive, so only an element spelled exactly ISRC is
		// found.
		String xPath = "*[name()='ISRC']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new ISRCImpl();
		nodeObject.setDomNode(node);
		return (ISRC)nodeObject;
	}
	public String getISRCText(){
		String xPath = "*[name()='ISRC']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		String value = node.getText();
			return value;

	}

	/**
	 * 创建一个子元素ISRC
	 *@return ISRC
	 */
	public ISRC createISRC(){
		Element element = (Element)domNode;
		element = element.addElement("ISRC");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new ISRCImpl();
		nodeObject.setDomNode((Element)element);
		return (ISRC)nodeObject;
	}

	/**
	 * 创建一个带文本的子元素ISRC
	 *@param _iSRC 文本
	 */
	public ISRC createISRCWithText(String _iSRC){
		Element element = (Element)domNode;
		element = element.addElement("ISRC");
		element.addText((_iSRC == null)?null:String.valueOf(_iSRC));
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new ISRCImpl();
		nodeObject.setDomNode((Element)element);
		return (ISRC)nodeObject;
	}
	
	/**
	 * 设置子元素ISRC节点的值
	 *@param _iSRC
	 */
	public DescriptionMetaGroup setISRCText(String _iSRC ){
		// Updates the first ISRC if one exists, otherwise appends one, so calling this twice still
		// leaves one ISRC.
		Node node = domNode.selectSingleNode("*[name()='ISRC']");
		if ( node == null ){
			Element element = (Element)domNode;
			element = element.addElement("ISRC");
			element.setText((_iSRC == null)?null:String.valueOf(_iSRC));
		}else {
			node.setText((_iSRC == null)?null:String.valueOf(_iSRC));
		}
	return this;
	}
	/**
	 * 删除元素ISRC
	 */
	public void removeISRC(){
		String xPath = "*[name()='ISRC']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 删除元素Comment
	 */
	public void removeComment(){
		// Removes only the first Comment child.
		String xPath = "*[name()='Comment']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}

	/**
	 * 取得Comment集合列表指定对象
	 *@return Comment
	 */
	public Comment getComment(int index){
	// The zero-based index maps to an XPath position through +1, so index 1 gives the second
	// Comment. The * step selects elements only, so these are Comment elements, never XML comment
	// nodes.
	String xPath = "*[name()='Comment'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new CommentImpl();
		nodeObject.setDomNode(node);
		return (Comment)nodeObject;
	}

	/**
	 * 取得Comment集合列表指定对象的文本内容
	 *@return Comment的文本
	 */
	public String getCommentText(int index){
		// Same position rule as getComment, run on the path returned by XPathBuilder. The result
		// is null when the position is past the last Comment.
		String xPath = "Comment[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;
	}

	/**
	 * 取得Comment集合文本列表
	 *@return Comment文本列表
	 */
	public List getCommentTextList(){
		// Texts come in document order. With no Comment children the result is an empty list.
		String xPath = "*[name()='Comment']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); ++i){
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return resultList;
	}
	
	/**
	 * 取得Comment集合列表
	 *@return CommentList
	 */
	public List getCommentList(){
		// The entries are live wrappers around each Comment element, in document order, and the
		// list is independent of the XML.
		String xPath = "*[name()='Comment']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); ++i){
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = new CommentImpl() ;
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}
	/**
	 * 创建集合Comment子元素
	 *@return Comment
	 */
	public Comment addComment(){
		Element element = (Element)domNode;
		element = element.addElement("Comment");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new CommentImpl();
		nodeObject.setDomNode((Element)element);
		return (Comment)nodeObject;
	}

	/**
	 * 创建一个NameComponentType类型的子元素Comment
	 *@return Comment
	 */
	public Comment addCommentOfNameComponentType(){
		Element element = (Element)domNode;
		element = element.addElement("Comment");
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new CommentImpl();
		nodeObject.setDomNode((Element)element);
		return (Comment)nodeObject;
	}

	/**
	 * 创建一个LocalStringMetaType类型的子元素Comment
	 *@return Comment
	 */
	public Comment addCommentOfLocalStringMetaType(){
		Element element = (Element)domNode;
		element = element.addElement("Comment");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new CommentImpl();
		nodeObject.setDomNode((Element)element);
		return (Comment)nodeObject;
	}
	
	public Comment addCommentWithText(String text){
		Element element = (Element)domNode;
		element = element.addElement("Comment");
		// Stored as a plain text node, whereas setValueByXPath would store Comment content as
		// CDATA.
		element.addText((text == null)?null:String.valueOf(text));
		IDom4jNodeObject nodeObject = null ;
		nodeObject = new CommentImpl();
		nodeObject.setDomNode((Element)element);
		return (Comment)nodeObject;
	}
	
	/**
	 * 删除集合Comment子元素
	 *@param index 序号
	 */
	public void removeComment(int index){
		// Positions shift after removal as in removeAbstract(int): removing index 1 makes the
		// former index 2 the new index 1.
		String xPath = "*[name()='Comment'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return;
		node.detach();
	}
	/**
	 * 删除集合Comment所有子元素
	 */
	public void removeAllComment(){
		String xPath = "*[name()='Comment']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		// Every Comment element is detached; other children are untouched.
		for(int i=0; i<nodes.size(); ++i){
		Node node = (Node)nodes.get(i);
			node.detach();
		}
	}

	/**
	 * 创建一个子元素MetaItemNotes
	 *@return MetaItemNotes
	 */
		public MetaItemNotes addMetaItemNotes(){
			// Unlike createMetaItemNotes, this binds the composed type object to this node on
			// first use and then forwards to its addMetaItemNotes, so the result comes from that
			// object.
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addMetaItemNotes();
	}

	/**
	 * 创建一个子元素Titles
	 *@return Titles
	 */
		public Titles addTitles(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addTitles();
	}

	/**
	 * 创建一个子元素Language
	 *@return Language
	 */
		public Language addLanguage(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addLanguage();
	}

	/**
	 * 创建一个子元素Creators
	 *@return Creators
	 */
		public Creators addCreators(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addCreators();
	}

	/**
	 * 创建一个子元素DateTimes
	 *@return DateTimes
	 */
		public DateTimes addDateTimes(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addDateTimes();
	}

	/**
	 * 创建一个子元素SubjectCodes
	 *@return SubjectCodes
	 */
		public SubjectCodes addSubjectCodes(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addSubjectCodes();
	}

	/**
	 * 创建一个子元素Keywords
	 *@return Keywords
	 */
		public Keywords addKeywords(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addKeywords();
	}

	/**
	 * 创建一个子元素Genres
	 *@return Genres
	 */
		public Genres addGenres(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addGenres();
	}

	/**
	 * 创建一个子元素Features
	 *@return Features
	 */
		public Features addFeatures(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addFeatures();
	}

	/**
	 * 创建一个子元素Contributors
	 *@return Contributors
	 */
		public Contributors addContributors(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addContributors();
	}

	/**
	 * 创建一个子元素SourceInfo
	 *@return SourceInfo
	 */
		public SourceInfo addSourceInfo(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addSourceInfo();
	}

	/**
	 * 创建一个子元素Locations
	 *@return Locations
	 */
		public Locations addLocations(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addLocations();
	}

	/**
	 * 创建一个子元素AudienceInfo
	 *@return AudienceInfo
	 */
		public AudienceInfo addAudienceInfo(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addAudienceInfo();
	}

	/**
	 * 创建一个子元素SubtitleForm
	 *@return SubtitleForm
	 */
		public SubtitleForm addSubtitleForm(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addSubtitleForm();
	}

	/**
	 * 创建一个子元素Subtitles
	 *@return Subtitles
	 */
		public Subtitles addSubtitles(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addSubtitles();
	}

	/**
	 * 创建一个子元素ProgramType
	 *@return ProgramType
	 */
		public ProgramType addProgramType(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addProgramType();
	}

	/**
	 * 创建一个子元素ProgramForm
	 *@return ProgramForm
	 */
		public ProgramForm addProgramForm(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addProgramForm();
	}

	/**
	 * 创建一个子元素Coverages
	 *@return Coverages
	 */
		public Coverages addCoverages(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addCoverages();
	}

	/**
	 * 创建一个子元素Characters
	 *@return Characters
	 */
		public Characters addCharacters(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			return descriptionMetaGroupType.addCharacters();
	}

	/**
	 * 创建一个子元素ISRC
	 *@return ISRC
	 */
		public ISRC addISRC(){
			if (descriptionMetaGroupType.getDomNode() == null)
			descriptionMetaGroupType.setDomNode(getDomNode());
			// Each add method above forwards in the same way, after the same lazy binding, to the
			// composed object's method of the same name.
			return descriptionMetaGroupType.addISRC();
	}

	/**
	 * 获取元素属于哪个子类
	 *@return 0 表示DescriptionMetaGroupType，1 表示BaseMetaGroupType，-1 表示未知
	 */
	public int getType(){
		// Reads this element's attribute by its qualified name xsi:type. The add...Of...Type
		// methods write an attribute of that same name on new children.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return -1;
		String value = node.getText();
		// The comparison ignores case, so "descriptionmetagrouptype" also gives 0. Any other value
		// gives -1, as does a missing attribute.
		if (value.equalsIgnoreCase("DescriptionMetaGroupType")) return 0;
		if (value.equalsIgnoreCase("BaseMetaGroupType")) return 1;
		return -1;
	}
}
