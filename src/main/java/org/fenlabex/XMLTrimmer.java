/*
 * Loads XML from a path, InputSource or File, or takes a parsed Document, and prunes it.
 * Attributes with blank values are removed at every level, and below the root any element left
 * with no attributes, no child elements and only blank text is detached. Children are pruned
 * before their parent is tested, so removals cascade upward. The loading overloads return the
 * pruned Document, or print the stack trace and return null when reading fails.
 */
package org.fenlabex;

import java.io.File;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * XML文件或XML字符串清理空节点，根节点除外。
 * 
 * 
 */
public class XMLTrimmer {

	/**
	 * One reader serves all callers, so each read runs inside synchronized(reader). External
	 * entity loading is turned off once here, and a failure to set it is only printed.
	 */
	private static SAXReader reader = new SAXReader();

	static {
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 根据路径读取XML文件并清理空节点
	 * @param xmlPath
	 */
	public static Document cleanEmptyNode(String xmlPath){
		try {
			Document document;
			synchronized (reader) {
				document = reader.read(xmlPath);
			}
			cleanEmptyNode(document);
			return document;
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		return null;
	}
	public static Document cleanEmptyNode(InputSource source){
		try {
			Document document;
			synchronized (reader) {
				document = reader.read(source);
			}
			cleanEmptyNode(document);
			return document;
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		return null;
	}
	public static Document cleanEmptyNode(File file){
		try {
			Document document;
			synchronized (reader) {
				document = reader.read(file);
			}
			cleanEmptyNode(document);
			return document;
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 清理XML中的空节点
	 * @param document
	 */
	public static void cleanEmptyNode(Document document){
		Element rootElement = document.getRootElement();
		cleanEmptyNode(rootElement);
	}
	
	/**
	 * The root is never detached here, even if empty; only its blank attributes are removed, after
	 * its children are processed.
	 */
	public static void cleanEmptyNode(Element rootElement){
		List subElements = rootElement.elements();
		if(subElements.size()>0){
			for(int i=0;i<subElements.size();i++){
				Element subElement = (Element)subElements.get(i);
				cleanEmptyNodeFormElement(subElement);
			}
		}
		List attributes = rootElement.attributes();
		// Indices run downward so that removing an attribute does not shift the ones still to be
		// checked.
		for(int i=attributes.size()-1;i>-1;i--){
			Attribute attribute = (Attribute)attributes.get(i);
			if(attribute.getText().trim().length() == 0){
				rootElement.remove(attribute);
			}
		}
	}
	
	private static void cleanEmptyNodeFormElement(Element rootElement){
		List subElements = rootElement.elements();
		if(subElements.size()>0){
			for(int i=0;i<subElements.size();i++){
				Element subElement = (Element)subElements.get(i);
				cleanEmptyNodeFormElement(subElement);
			}
		}
		List attributes = rootElement.attributes();
		for(int i=attributes.size()-1;i>-1;i--){
			Attribute attribute = (Attribute)attributes.get(i);
			if(attribute.getText().trim().length() == 0){
				rootElement.remove(attribute);
			}
		}
		// Checked after children and blank attributes are gone, so an element emptied by those
		// removals is detached as well.
		if(rootElement.attributes().size()==0 && rootElement.elements().size()==0 && rootElement.getTextTrim().length()==0){
			rootElement.detach();
		}
	}

}
