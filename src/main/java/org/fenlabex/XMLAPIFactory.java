/*
 * Creates, loads and saves XML documents whose root element is one of a fixed set of names, each
 * bound to a class that wraps the dom4j root through IDom4jNodeObject. The topElems map, filled in
 * the constructor, is the registry that newObject, parse and every save check first. Each parse
 * overwrites the instance's encoding field, and the save overloads without an encoding write with
 * it, so call order on one instance decides the output charset. It also reorders sibling elements
 * and converts to and from W3C DOM by serialising and reparsing.
 */
package org.fenlabex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.fenlabex.elements.impl.CNMLImpl;
import org.fenlabex.elements.impl.CatalogImpl;
import org.fenlabex.elements.impl.ColorTypeImpl;
import org.fenlabex.elements.impl.DateTimeImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.fenlabex.elements.impl.NotesImpl;
import org.fenlabex.elements.impl.OperationImpl;
import org.fenlabex.elements.impl.OrganizationImpl;
import org.fenlabex.elements.impl.PersonImpl;
import org.fenlabex.elements.impl.PrincipalImpl;
import org.fenlabex.elements.impl.ProcessMetadataImpl;
import org.fenlabex.elements.impl.ProcessRecordImpl;
import org.fenlabex.elements.impl.ProcessRecordItemImpl;
import org.fenlabex.elements.impl.ProcessStatusImpl;
import org.fenlabex.elements.impl.ProcessorImpl;
import org.fenlabex.elements.impl.PropertyImpl;
import org.fenlabex.elements.impl.RoleImpl;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.Node;
import org.dom4j.QName;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class XMLAPIFactory {

	/**
	 * Root element names accepted as top-level documents; each is a key in topElems and the local
	 * name newObject gives the new root.
	 */
	public static final String PROCESSSTATUS = "ProcessStatus"; 
	public static final String PROCESSRECORD = "ProcessRecord"; 
	public static final String PROCESSRECORDITEM = "ProcessRecordItem"; 
	public static final String PROCESSOR = "Processor"; 
	public static final String ORGANIZATION = "Organization"; 
	public static final String PROPERTY = "Property"; 
	public static final String PERSON = "Person"; 
	public static final String OPERATION = "Operation"; 
	public static final String DATETIME = "DateTime"; 
	public static final String PROCESSMETADATA = "ProcessMetadata"; 
	public static final String NOTES = "Notes"; 
	public static final String METAINFO = "MetaInfo"; 
	public static final String PRINCIPAL = "Principal"; 
	public static final String ROLE = "Role"; 
	public static final String COLORTYPE = "ColorType"; 
	public static final String CNML = "CNML"; 
	public final static String CATALOG = "Catalog";
	
	/**
	 * Shared instance from getInstance. Because encoding is instance state, every caller of
	 * getInstance sees the encoding left by any parse made through it.
	 */
	private static XMLAPIFactory api = null;
	
	/**
	 * Created on first use by getStandardDOM and then reused by every factory instance.
	 */
	private static DocumentBuilder domBuilder = null;
	
	
	/**
	 * Maps each accepted root name to the class built for it. The class needs a no-argument
	 * constructor usable by Class.newInstance and must implement IDom4jNodeObject, or creation
	 * fails inside the caller's catch.
	 */
	private Map topElems = null;

	/**
	 * Lazily creates the shared instance on the first call; later calls return that same object.
	 */
	public static XMLAPIFactory getInstance() {
		if (api == null) {
			api = new XMLAPIFactory();
		}
		return api;
	}

	/**
	 * Gives a separate factory with its own registry and its own encoding, starting at utf-8 and
	 * unaffected by parses on other instances.
	 */
	public static XMLAPIFactory newInstance() {
		return new XMLAPIFactory();
	}
	

	/**
	 * 保存文件的字符集名称
	 */
	private String encoding = "utf-8";

	/**
	 * A new top-level document type becomes usable in newObject, parse and save only once its name
	 * and class are put here.
	 */
	private XMLAPIFactory() {
		topElems = new HashMap();
		topElems.put(PROCESSSTATUS, ProcessStatusImpl.class);
		topElems.put(PROCESSRECORD, ProcessRecordImpl.class);
		topElems.put(PROCESSRECORDITEM, ProcessRecordItemImpl.class);
		topElems.put(PROCESSOR, ProcessorImpl.class);
		topElems.put(ORGANIZATION, OrganizationImpl.class);
		topElems.put(PROPERTY, PropertyImpl.class);
		topElems.put(PERSON, PersonImpl.class);
		topElems.put(OPERATION, OperationImpl.class);
		topElems.put(DATETIME, DateTimeImpl.class);
		topElems.put(PROCESSMETADATA, ProcessMetadataImpl.class);
		topElems.put(NOTES, NotesImpl.class);
		topElems.put(METAINFO, MetaInfoImpl.class);
		topElems.put(PRINCIPAL, PrincipalImpl.class);
		topElems.put(ROLE, RoleImpl.class);
		topElems.put(COLORTYPE, ColorTypeImpl.class);
		topElems.put(CNML, CNMLImpl.class);
		topElems.put(CATALOG, CatalogImpl.class);
	}

	/**
	 * 建立新的对象
	 * 
	 * @param name
	 * @throws XMLException
	 */
	public Object newObject(String name) throws XMLException {
		try {
			Document doc;
			Element element;
			QName qname;
			// This throw sits inside the try, so the catch below rewraps it and the caller sees
			// the message behind the creation-failure prefix.
			if (topElems.get(name) == null) {
				throw new XMLException(name + "不是顶层元素");
			}

			doc = DocumentHelper.createDocument();
			// The root goes in the CNML schema namespace with an empty prefix, making it the
			// default namespace. The xsi declaration and schemaLocation are added as ordinary
			// attributes under their qualified names.
			qname = new QName(name, new Namespace("",
					"http://www.news-standards.org/2012/CNMLSchema"));
			element = DocumentHelper.createElement(qname);
			element.addAttribute("xmlns:xsi",
					"http://www.w3.org/2001/XMLSchema-instance");
			element
					.addAttribute("xsi:schemaLocation",
							"http://www.news-standards.org/2012/CNMLSchema http://www.news-standards.org/2012/CNMLSchema/CNML_v2.020120613.xsd");

			doc.setRootElement(element);

			// The implementation object is made by reflection and bound to the new document's root
			// element, the node that save later reads back.
			IDom4jNodeObject obj = (IDom4jNodeObject) ((Class) topElems
					.get(name)).newInstance();
			obj.setDomNode(doc.getRootElement());
			return obj;
		} catch (Exception e) {
			// Only the message is kept; the original exception is not attached as a cause.
			throw new XMLException("创建" + name + "实例失败:" + e.getMessage());
		}

	}

	/**
	 * 通过文件的相对或绝对路径来加载XML
	 * 
	 * @param path
	 *            处理文件的路径
	 * @return 新建对象
	 * @throws XMLException
	 *             解析文档相关异常
	 */
	public Object parse(String path) throws XMLException{
		try {
			SAXReader reader = new SAXReader();
			// External general and parameter entities are switched off before reading, so external
			// entities declared in the document are not loaded.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = reader.read(path);
			 
			// Encoding is overwritten before the root check, so even a rejected document changes
			// what the encoding-less save overloads use.
			encoding = document.getXMLEncoding();
			// The root's trimmed name must be a topElems key. The exception thrown here is caught
			// below and replaced by a new XMLException with the same message.
			if (topElems.get(document.getRootElement().getName().trim()) == null) {
				throw new XMLException("错误，输入实例文档根节点不符合Schema定义");
			}
			IDom4jNodeObject obj = (IDom4jNodeObject) ((Class) topElems
					.get(document.getRootElement().getName())).newInstance();
			obj.setDomNode(document.getRootElement());

			return obj;
		} catch (Exception e) {
			throw new XMLException(e.getMessage());
		}
	}

	/**
	 * 以指定的字符集保存文件
	 * 
	 * @param filePath
	 *            保存文件的文件路径（相对或绝对）
	 * @throws XMLException
	 *             文件IO异常
	 */
	public void save(Object xml, String filePath, String encoding)
			throws XMLException {
		// Both checks run before the file is opened, so a rejected object leaves an existing file
		// at filePath untouched; the stream overload repeats them.
		if (!(xml instanceof IDom4jNodeObject)) {
			throw new IllegalArgumentException("传入的参数类型必须为合法的XML节点对象");
		}

		if (topElems.get(((IDom4jNodeObject) xml).getDomNode().getName()
				.trim()) == null) {
			throw new XMLException("错误，输入实例文档根节点不符合Schema定义");
		}
		OutputStream os = null;

		try {
			// Opening the stream creates or truncates the file. The finally block closes it again
			// on every path and ignores any exception from that close.
			os = new FileOutputStream(filePath);
		    save(xml,os,encoding);
		    os.close();
		} catch (Exception e) {
			throw new XMLException(e.getMessage());
		} finally {
			try {
				os.close();
			} catch (Exception e) {

			}
		}

	}
	
	/**
	 * 将对象输出到指定的输出流中
	 * @param xml 指定的对象
	 * @param os 指定的输出流
	 * @param encoding 文本编码
	 * @throws XMLException 输出的对象不是合法的对象类型或输出失败则抛出XMLException异常
	 */
	public void save(Object xml,OutputStream os,String encoding)throws XMLException{
		if (!(xml instanceof IDom4jNodeObject)) {
			throw new IllegalArgumentException("传入的参数类型必须为合法的XML节点对象");
		}
		
		if (topElems.get(((IDom4jNodeObject) xml).getDomNode().getName()
				.trim()) == null) {
			throw new XMLException("错误，输入实例文档根节点不符合Schema定义");
		}
		
		try{
			Node node = ((IDom4jNodeObject) xml).getDomNode();
			// Output is pretty-printed with a four-space indent in the given charset. The whole
			// owning document is written, not just the passed node.
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding(encoding);
			format.setIndentSize(4);
			XMLWriter xmlwriter = new XMLWriter(os, format);
			xmlwriter.write(node.getDocument());
			xmlwriter.close();
		}catch(Exception e){
			throw new XMLException(e.getMessage());
		}
	}

	/**
	 * 保存文件，chartSet, 取决于上一次传过来文件的值。 缺省值utf-8
	 * 
	 * @param filePath
	 *            保存文件的文件路径（相对或绝对）
	 * @throws XMLException
	 *             文件IO异常
	 */

	public void save(Object xml, String filePath) throws XMLException {
		// Uses the encoding of the last document this instance parsed, or utf-8 if it has parsed
		// none yet.
		save(xml, filePath, this.encoding);
	}

	/**
	 * 保存输出流，chartSet, 取决于上一次传过来文件的值。 缺省值utf-8
	 * 
	 * @param os
	 *            保存文件的输出流
	 */
	public void save(Object xml, OutputStream os) throws XMLException {
		save(xml, os, this.encoding);
	}

	/**
	 * 通过文件的对象来加载XML
	 * 
	 * @throws XMLException
	 *             解析文档相关异常
	 */
	public Object parse(File file) throws XMLException {
		try {
			SAXReader reader = new SAXReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = reader.read(file);
			 
			encoding = document.getXMLEncoding();
			if (topElems.get(document.getRootElement().getName().trim()) == null) {
				throw new XMLException("错误，输入实例文档根节点不符合Schema定义");
			}
			IDom4jNodeObject obj = (IDom4jNodeObject) ((Class) topElems
					.get(document.getRootElement().getName())).newInstance();
			obj.setDomNode(document.getRootElement());

			return obj;
		} catch (Exception e) {
			throw new XMLException(e.getMessage());
		}
	}

	/**
	 * 读取指定的输入流并转换成实例文档对象
	 * 
	 * @throws XMLException
	 *             解析文档相关异常
	 */
	public Object parse(InputStream inputStream) throws XMLException {
		try {
			SAXReader reader = new SAXReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = reader.read(inputStream);
			 
			encoding = document.getXMLEncoding();
			if (topElems.get(document.getRootElement().getName().trim()) == null) {
				throw new XMLException("错误，输入实例文档根节点不符合Schema定义");
			}
			IDom4jNodeObject obj = (IDom4jNodeObject) ((Class) topElems
					.get(document.getRootElement().getName())).newInstance();
			obj.setDomNode(document.getRootElement());

			return obj;
		} catch (Exception e) {
			throw new XMLException(e.getMessage());
		}
	}

	/**
	 * 以指定的字符集保存文件
	 * 
	 * @throws XMLException
	 *             文件IO异常
	 */

	public void save(Object xml, File file, String encoding)
			throws XMLException {
		if (!(xml instanceof IDom4jNodeObject)) {
			throw new IllegalArgumentException("传入的参数类型必须为合法的XML节点对象");
		}

		if (topElems.get(((IDom4jNodeObject) xml).getDomNode().getName()
				.trim()) == null) {
			throw new XMLException("错误，输入实例文档根节点不符合Schema定义");
		}
		OutputStream os = null;
		
		try {
			os = new FileOutputStream(file );
		    save(xml,os,encoding);
		    os.close();
		} catch (Exception e) {
			throw new XMLException(e.getMessage());
		} finally {
			try {
				os.close();
			} catch (Exception e) {

			}
		}

	}

	/**
	 * 保存文件，chartSet, 取决于上一次传过来文件的值
	 * 
	 * @throws XMLException
	 *             文件IO异常
	 */
	public void save(Object xml, File file) throws XMLException {
		save(xml, file, this.encoding);

	}
	
	/**
	 * 清理XML
	 * 
	 * @param xml
	 */
	public void trim(IDom4jNodeObject xml){
		// Cleans the entire document that owns the object's node, not only that node's subtree,
		// using XMLTrimmer's rules; the document root itself is kept.
		XMLTrimmer.cleanEmptyNode(xml.getDomNode().getDocument());
	}
	
	/**
	 * 把目标对象移动到参照对象之前，参照对象为空时移动到末尾
	 * @param targetObject
	 * @param referObject
	 */
	public void moveBefore(Object targetObject,Object referObject){
		// Either argument may be null, but a non-null one must implement IDom4jNodeObject. A null
		// target, a null node, or a target and reference under different parents all make the call
		// do nothing.
		if ((targetObject!=null && !(targetObject instanceof IDom4jNodeObject)) ||
				(referObject != null && !(referObject instanceof IDom4jNodeObject))) {
			throw new IllegalArgumentException("传入的参数类型必须为IDom4jNodeObject类型");
		}
		if(targetObject==null || ((IDom4jNodeObject)targetObject).getDomNode()==null){
			return;
		}
		if(referObject != null && ((IDom4jNodeObject)referObject).getDomNode()==null){
			return;
		}
		Element targetElement = (Element)((IDom4jNodeObject)targetObject).getDomNode();
		if(referObject == null){
			//移动到末尾
			Element parent = targetElement.getParent();
			targetElement.detach();
			parent.add(targetElement);
			return;
		}
		Element referElement = (Element)((IDom4jNodeObject)referObject).getDomNode();
		// Parents are compared by identity, so only elements under the same parent are reordered.
		if(targetElement.getParent()!=referElement.getParent()){
			return;
		}
		targetElement.detach();
		Element parent = referElement.getParent();
		List subList = parent.elements();
		Stack tempStack = new Stack();
		// Siblings are detached from the last one back to and including the reference, and
		// stacked; walking backwards keeps the lower indices valid. Example: children T,A,B,C with
		// reference C. T is detached, C is stacked, T is appended after B, and C is popped back,
		// giving A,B,T,C.
		for(int i=subList.size()-1;i>=0;i--){
			Element element = (Element)subList.get(i);
			element.detach();
			tempStack.push(element);
			if(element==referElement){
				break;
			}
			
		}
		parent.add(targetElement);
		// Popping reverses the push order, so the stacked elements return in their original order
		// after the target. Non-element content such as text stays ahead of them.
		while(!tempStack.isEmpty()){
			Element element = (Element)tempStack.pop();
			parent.add(element);
		}
	}

	/**
	 * 获取标准DOM对象，以便与其它DOM模型如JDOM等对接
	 * @param node 对象
	 * @return 标准DOM对象
	 * @throws XMLException 解析或异常
	 */
	public org.w3c.dom.Element getStandardDOM(Object node) throws XMLException{
		// The node must implement IDom4jNodeObject and hold an Element, or the casts throw before
		// the try. The element is written out as text and reparsed as UTF-8 into a fresh W3C
		// document, so edits to the result do not reach the dom4j tree.
		Element e = (Element)((IDom4jNodeObject) node).getDomNode();
		String xml = e.asXML();
		try{
			if(domBuilder == null){
				domBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			}
			org.w3c.dom.Document doc = domBuilder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			return (org.w3c.dom.Element)doc.getDocumentElement();
		}catch(Exception ex){
			throw new XMLException(ex);
		}
	}
	
	/**
	 * 将标准的DOM对象转换为对象
	 * @param e 指定的DOM对象
	 * @return XML对象
	 * @throws XMLException 生成对象时解析或异常
	 */
	public Object parseStandardDOM(org.w3c.dom.Element e) throws XMLException{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try{
			// The W3C element is serialised with the factory's current encoding and read back
			// through parse(InputStream). That parse applies the same root-name check and resets
			// encoding from the serialised declaration.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty("encoding",encoding);
			DOMSource source = new DOMSource(e);
			StreamResult result = new StreamResult(baos);
			transformer.transform(source, result);
			return parse(new ByteArrayInputStream(baos.toByteArray()));
		}catch(Exception ex){
			throw new XMLException(ex);
		}
	}
}
