package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DatetimeMetaType;
import org.fenlabex.datatypes.TimePointType;
import org.fenlabex.datatypes.impl.DatetimeMetaTypeImpl;
import org.fenlabex.datatypes.impl.TimePointTypeImpl;
import org.fenlabex.elements.LicenseApprovedDate;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * LicenseApprovedDate的实现
 *
 */
public class LicenseApprovedDateImpl implements LicenseApprovedDate,IDom4jNodeObject {

	/**
	 * 结点
	 */
	private Node domNode;
	
	
	/**
	 * 取得结点对象
	 * @return 结点对象
	 */
	public Node getDomNode(){
		return this.domNode;
	}
	
	/**
	 * 设置结点对象
	 * @param domNode 结点对象
	 */
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}
	
	//成员变量
	DatetimeMetaTypeImpl datetimeMetaType = new DatetimeMetaTypeImpl();
	TimePointTypeImpl timePointType = new TimePointTypeImpl();
	
	//成员函数
	
	/**
	 * 得到目前指向的Type控件:Type控件
	 * @return Type控件
	 */
	public DatetimeMetaType getDatetimeMetaType() {
		// Binds the helper to this element's own node on first use only. A later setDomNode on
		// this object does not rebind a helper that is already bound.
		if(datetimeMetaType.getDomNode()==null){
			datetimeMetaType.setDomNode(this.getDomNode());
		}
		return datetimeMetaType;
	}

	/**
	 * 得到目前指向的Type控件:Type控件
	 * @return Type控件
	 */
	public TimePointType getTimePointType() {
		if(timePointType.getDomNode()==null){
			timePointType.setDomNode(this.getDomNode());
		}
		return timePointType;
	}

	
	/**
	 * 按照XPath方式找到子结点,构造子Element类
	 * @param  nodeXPath XPath
	 * @return 找到的结点,若干Element类型之一;若无找到,返回null;找到但无法确定类型也返回null
	 */
	public Object getNodeByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		// The template is the bare placeholder, so the path is the argument itself. A null
		// argument is turned into the text "null" before substitution.
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		//修改xpath路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//用XPath方式找到子结点
		Node node = domNode.selectSingleNode(localPath);
		if(node == null){ //没找到该节点
			
			return null;
			
		}else{
			
			//取结点名字
			String name = node.getName();
			if(name == null){ //找到该节点,但无法取到该节点名,无法判断类型时
				return null;
			}
			
			IDom4jNodeObject child = null;
			
			//生成该节点类及其子节点类
			try {
				// The Java class is chosen by the node name. For example, a node named
				// LicenseApprover becomes org.fenlabex.elements.impl.LicenseApproverImpl. Any failure
				// returns null: no such class, a class that is not an IDom4jNodeObject, or no
				// public no-argument constructor.
				child = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				child.setDomNode(node);
				return child;
			} catch (Exception ex) {
				return null;
			}
			
		}

		
	}
	
	/**
	 * 按照XPath方式找到子结点,构造子Element类
	 * @param  nodeXPath XPath
	 * @return 找到的结点,若干Element类型之一;若无找到,返回null;找到但无法确定类型也返回null
	 */
	public List getNodesByXPath(String nodeXPath){
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		
		//修改xpath路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//用XPath方式找到子结点
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null){ //没找到该节点
			
			return null;
			
		}else{
			
			// All or nothing. One node without a name or without a matching Impl class makes the
			// whole call return null, and the children already built are dropped.
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++){
				Node node = (Node)nodeList.get(i);
				
				IDom4jNodeObject child=null;
			
				//生成该节点类及其子节点类
				try {
					String name = node.getName();
					if(name == null){ //找到该节点,但无法取到该节点名,无法判断类型时
						return null;
					}
					child = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
					child.setDomNode(node);
					resultList.add(child);
				} catch (Exception ex) {
					return null;
				}
				
			}
			return resultList;
			
		}
		
	}
	
	
	/**
	 * 按照XPath方式找到目标结点,并取得结点的文本值
	 * @param  nodeXPath 目标结点的XPath,
	 * 例:/table/field[1]/textbox[contains(@enable,'true')]<br>
	 *    "."时表示本结点;<br>
	 *    "@id"时表示本结点属性值
	 * @return 找到的结点的文本值;无找到结点时返回null
	 */
	public String getValueByXPath(String nodeXPath){
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		
		//修改xpath路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//取结点
		Node node = domNode.selectSingleNode(localPath);
		if(node == null){ //无法找到
			
			return null;
			
		}else{
			
			String value = node.getText();
			return value;
			
		}

	}
	
	/**
	 * 封装：取得全部目标结点的文本值列表
	 * @param nodeXPath 目标结点的XPath
	 * @return 文本值列表;无法找到时返回null
	 */
	public  List getValuesByXPath(String nodeXPath){
	
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

		//修改xpath路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//取结点
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null){ //无法找到
			
			return null;
			
		}else{
			
			// Any exception while reading one entry discards the whole list and returns null.
			List resultList = new ArrayList();
			
			for(int i=0;i<nodeList.size();i++){
				try {
					Node oneNode = (Node)nodeList.get(i);
					
					resultList.add(oneNode.getText());

				} catch (Exception ex) {
					return null;
				}
				
				
			}
			
			return resultList;
		}
	}
	
	/**
	 * 得到这个结点的XPath
	 * @param  无
	 * @return XPath
	 */
	public String getXPath(){
		// This is an absolute path from the document root, not a path relative to this element.
		return domNode.getUniquePath();
	}

	/**
	 * 按照XPath方式找到目标结点,并对结点设定文本值
	 * @param nodeXPath 目标结点的XPath,
	 * 例:/table/field[1]/textbox[contains(@enable,'true')]<br>
	 *    "."时表示本结点;<br>
	 *    "@id"时表示本结点属性值
	 * @param text 待设定的文本值
	 */
	public void setValueByXPath(String nodeXPath,String text) throws XMLException{
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		
		//修改xpath路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//取结点
		Node node = domNode.selectSingleNode(localPath);
		// Unlike the getters, a missing target is an error here rather than a silent no-op.
		if(node == null){ //无法找到
			
			throw new NodeNotFoundException();
			
		}else{
			
			//取结点名字
			String name = node.getName();
			if(name == null){ //无法取到该节点名时
				throw new NodeNotFoundException();
			}
			name = name.trim();
			
			//针对特殊情况，设值CDATA
			if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") 
					|| name.equals("LogContent")){

				// These four element names get their whole content replaced by one CDATA section,
				// so markup characters in text survive unescaped. All other names go through
				// setText.
				List contents = new ArrayList();
				
				//取cdata
				CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));

				//添加
				contents.add(contentNode);

				//设定
				((Element)node).setContent(contents);
			}else{
				//一般情况，设值普通对象
				node.setText(text);
			}
		}

	}	

	/**
	 * 取得本结点的XML字符串
	 * @param  无
	 * @return 输出的字符串
	 */
	public String asXML(){

		//修改xpath路径
		String xPath = ".";
		// "." is still passed through buildLocalPath so that every accessor resolves its node the
		// same way. If that yields no node, the result is null.
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//取结点
		Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}else{
			return node.asXML();
		}
	
	}

	/**
	 * 取得本结点的文本值
	 * @return 本结点的文本值;无找到结点时返回null
	 */
	public String getText(){
		
		//修改xpath路径
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//取结点
		Node node = domNode.selectSingleNode(localPath);
		if(node == null){ //无法找到
			
			return null;
			
		}else{
			
			String value = node.getText();
			return value;
			
		}
		
	}
	
	/**
	 * 对本结点设定文本值
	 * @param  _text 待设定的文本值
	 * @return 本结点
	 */
	public LicenseApprovedDate setText(String _text) {

		//修改xpath路径
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//取结点
		Node node = domNode.selectSingleNode(localPath);
		if(node != null){
			node.setText(_text==null?null:String.valueOf(_text));
		}


		return this;
	}
	
	/**
	 * 判断当前节点是否有CDATA
	 * @return 否[无CDATA信息],是[有CDATA信息]
	 */
	public boolean hasCDATA() throws XMLException {
		//取结点列表
		Element element = (Element)domNode;
		// Only direct children are checked. A CDATA section deeper in a child element does not
		// count. The node must be an Element or the cast fails.
		List contents=element.content();

		for(int i=0;i<contents.size();i++){
			Node childNode = (Node)contents.get(i);
			if(childNode.getNodeType()==Node.CDATA_SECTION_NODE){
				//该结点是CDATA节点
				return true;
			}
		}

		//线索未被碰撞，因此该结点无CDATA信息
		return false;
	}

	
	/**
	 * 取得本结点的XML输出,并将本结点的外层tag去掉<br>
	 * 例:<br>
	 *    <tag>
	 *       <tag1>xxx</tag1>
	 *       <tag1>xxx</tag1>
	 *    </tag>
	 *    <br>将变为<br>
	 *    <tag1>xxx</tag1>
	 *    <tag1>xxx</tag1>
	 * @param  无
	 * @return 去掉外层tag的内容
	 */
	public String getXML(){
		
		//修改xpath路径
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//取结点
		Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}else{
			// The result is the serialised inner markup. On a node with no children it depends
			// only on StringUtil.removeOutsideTag.
			return StringUtil.removeOutsideTag(node.asXML());
		}
	}
	
	/**
	 * 取得本结点内部XML的文本输出,本结点外层tag,以及内部tag都不显示<br>
	 * 例:<br>
	 *    <tag>
	 *       <tag1>xxx</tag1>
	 *       <tag1>xxx</tag1>
	 *    </tag>
	 *    <br>将变为<br>
	 *    xxx
	 *    xxx
	 * @param  无
	 * @return 过滤内容
	 */
	public String getXMLText(){
		
		//修改xpath路径
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//取结点
		Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}else{
			return StringUtil.filterAllTag(node.asXML());
		}		
	}
	
	/**
	 * 在当前结点下添加内容<br>
	 * 例:<br>
	 *    若当前结点为<br>
	 *    <tag></tag>
	 *    <br>调用setContent("xxxx")后,变为<br>
	 *    <tag>xxxx</tag>
	 * @param content 内容(以CDATA形式保存,防止破坏XML结构)
	 * @return 本结点
	 */
	public LicenseApprovedDate setContentCDATA(String content){
		
		List contents = new ArrayList();
		
		//取cdata
		CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));

		//添加
		contents.add(contentNode);

		//设定
		((Element)domNode).setContent(contents);	
		

		return this;
	}
	
	/**
	 * 在当前结点下添加内容<br>
	 * 例:<br>
	 *    若当前结点为<br>
	 *    <tag></tag>
	 *    <br>调用setContent("<tag1/><tag2/>")后,变为<br>
	 *    <tag>
	 *       <tag1/>
	 *       <tag2/>
	 *    </tag>
	 * @param domXML XML片段
	 * @return 本结点
	 */
	@SuppressWarnings("unchecked") 
	public  LicenseApprovedDate setContentXML(String domXML) throws XMLException{
		
		// The fragment is parsed before anything is changed, so null or malformed input throws
		// XMLException and leaves the current content intact.
		List contents = new ArrayList();
		if(domXML == null){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		
		//将文本内容转变为文档
		Document doc = null;
		try{
			//用外层节点包括这个字符串文本
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		
		//取根节点
		Node contentNode = doc.getRootElement();

		//取出所有孩子节点
		List eles = ((Element)contentNode).content();

		//添加
		for(int i=0;i<eles.size();i++){
			// All child nodes are kept. Text, comments and CDATA between elements are kept too,
			// so "x<a/>y" becomes x, <a/> and y.
			contents.add(eles.get(i));
		}

		//设定
		((Element)domNode).setContent(contents);	
		

		return this;
	}
	
		
    /**
     * 获得属性值:id
     * @param 无
	 * @return id值
     */
    public String getIdAttr(){
    	//修改xpath路径
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//取结点
		Node node = domNode.selectSingleNode(localPath);
		if(node == null){ //无法找到
			
			return null;
			
		}else{
			
			String value = node.getText();//找到文本值
			return value;
			
		}
    } 

    /**
     * 设定属性值:id
     * @param  _id id值
     * @return LicenseApprovedDateImpl
     */
        
    public LicenseApprovedDate  setIdAttr(String _id){
		Element e = (Element)domNode;
		// In dom4j, a null value removes the attribute instead of adding an empty one.
		e.addAttribute("id",_id==null?null:String.valueOf(_id));
		return this;
    } 	
		
    /**
     * 获得属性值:eid
     * @param 无
	 * @return eid值
     */
    public String getEidAttr(){
    	//修改xpath路径
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		//取结点
		Node node = domNode.selectSingleNode(localPath);
		if(node == null){ //无法找到
			
			return null;
			
		}else{
			
			String value = node.getText();//找到文本值
			return value;
			
		}
    } 

    /**
     * 设定属性值:eid
     * @param  _eid eid值
     * @return LicenseApprovedDateImpl
     */
        
    public LicenseApprovedDate  setEidAttr(String _eid){
		Element e = (Element)domNode;
		e.addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		return this;
    } 	
		
	//方法
	
	/**
	 * 检验聚态结构选择是否合法
	 * @return true[合法]/false[不合法]
	 */
	public boolean validateType() {

		// Only the TimePointType helper decides the result. DatetimeMetaType is never consulted,
		// whatever xsi:type says.
		boolean isLegal = false;
		
		//优先子节点的选择
		if(timePointType.getDomNode()==null){
			timePointType.setDomNode(this.getDomNode());
		}
		isLegal = timePointType.validateType();//直接判断
		
		return isLegal ;

	}
	
	
	/**
	 * 返回当前所选的类型
	 * @return 0:DatetimeMetaType,1:TimePointType,-1:无法定位
	 */
	public int getType(){
		
		//取xsi:type属性
		String xPath = "@*[name()='xsi:type']";
 		// This path skips buildLocalPath and matches the attribute by its qualified name, so the
 		// prefix must be exactly "xsi". The comparison below ignores case, so "timepointtype"
 		// gives 1, while a prefixed value such as "x:TimePointType" gives -1.
 		Node node = domNode.selectSingleNode(xPath);
		
		if(node == null){ //没找到该节点
			return -1;
		}else{
			String value = node.getText();
			if(value.equalsIgnoreCase("DatetimeMetaType")){
				return 0;
			}else 
			if(value.equalsIgnoreCase("TimePointType")){
				return 1;
			}else {
				return -1;	
			}
		}
		
	}
	
}
