/*
 * Wraps a dom4j element that groups contact entries and manages its Telephone, Fax, Email and URL
 * child elements. For each of these four names there are methods to fetch the n-th child, list all
 * of them, append a new one, and remove the first, the n-th or all of them. Each fetched or
 * created child comes back in its matching ...Impl wrapper, which holds the same dom4j node, so
 * edits through it change this tree. Positions count only children of that one name, starting at
 * zero. Every method depends on setDomNode having been called first.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ElectronicAddressType;
import org.fenlabex.datatypes.impl.ElectronicAddressTypeImpl;
import org.fenlabex.elements.ElectronicAddress;
import org.fenlabex.elements.Email;
import org.fenlabex.elements.Fax;
import org.fenlabex.elements.Telephone;
import org.fenlabex.elements.URL;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 电子地址
 */
public class ElectronicAddressImpl implements ElectronicAddress,
		IDom4jNodeObject {
	/**
	 * The wrapped element; every child lookup, addition and removal runs against it in place.
	 */
	private Node domNode;

	/**
	 * 得到DOM节点对象
	 */
	public Node getDomNode() {
		return domNode;
	}

	/**
	 * 设置DOM节点对象
	 */
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Shares this wrapper's node once getElectronicAddressType binds it; after that first binding,
	 * a later setDomNode does not rebind it, so it keeps the node it had first.
	 */
	ElectronicAddressTypeImpl electronicAddressType = new ElectronicAddressTypeImpl();

	/**
	 * 得到ElectronicAddressType
	 */
	public ElectronicAddressType getElectronicAddressType() {
		// Binding is done lazily on first access because domNode is still null when this field is
		// initialized during construction.
		if (electronicAddressType.getDomNode() == null)
			electronicAddressType.setDomNode(this.getDomNode());
		return electronicAddressType;
	}

	/**
	 * 根据xpath查找节点，并返回这些节点包装的对象
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The argument is substituted into a one-placeholder template and passed through
		// XPathBuilder. The first match is wrapped in the class named org.fenlabex.elements.impl
		// plus its element name plus Impl, so a Telephone match becomes a TelephoneImpl; a missing
		// class or a failed cast yields null.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode == null) {
			return null;
		}
		// 根据节点的名，创建相应的对象
		String name = foundNode.getName();
		if (name != null) {
			// 得到相应的对象名
			IDom4jNodeObject nodeObject = null;
			try {
				nodeObject = (IDom4jNodeObject) Class.forName(
						"org.fenlabex.elements.impl." + name + "Impl")
						.newInstance();
				nodeObject.setDomNode(foundNode);
				return nodeObject;
			} catch (Exception ex) {
				// 找不到该类，无法创建实例
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * 根据xpath查找节点列表，并返回这些节点包装的对象列表
	 */
	@SuppressWarnings("unchecked")
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List<Node> nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		// One unnamed match or one failed reflective instantiation makes the whole result null and
		// discards the wrappers already built; no matches yields an empty list.
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node foundNode = (Node) nodeList.get(i);
			// 根据节点的名，创建相应的对象
			IDom4jNodeObject nodeObject = null;
			try {
				String name = foundNode.getName();
				if (name != null) {
					// 得到相应的对象名
					nodeObject = (IDom4jNodeObject) Class.forName(
							"org.fenlabex.elements.impl." + name + "Impl")
							.newInstance();
					nodeObject.setDomNode(foundNode);
					resultList.add(nodeObject);
				} else {
					return null;
				}
			} catch (Exception ex) {
				// 找不到该类，无法创建实例
				return null;
			}
		}
		return resultList;

	}

	/**
	 * 根据xpath查找节点，并返回对该节点字符串表示
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode == null) {
			return null;
		}
		String value = foundNode.getText();
		return value;

	}

	/**
	 * 根据xpath找出所有的子节点值列表
	 */
	@SuppressWarnings("unchecked")
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 得到所有的子节点
		List<Node> nodeList = (List<Node>) domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		// The text of each match is collected in the order selectNodes returns; any exception
		// returns null instead of a partial list.
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			try {
				resultList.add(oneNode.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * 得到本节点的唯一XPath
	 */
	public String getXPath() {
		// dom4j derives this from the node's current position, so it reflects later moves or
		// changes among same-named siblings.
		return domNode.getUniquePath();
	}

	/**
	 * 根据xpath把节点的字符串表示设为输入的字符串
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode != null) {
			String name = foundNode.getName() == null ? null : foundNode
					.getName().trim();
			// After trimming, the names Abstract, Comment, DataContent and LogContent get a single
			// CDATA child in place of all content; other nodes take setText. No match throws
			// NodeNotFoundException.
			if (name != null
					&& (name.equals("Abstract") || name.equals("Comment")
							|| name.equals("DataContent") || name
							.equals("LogContent"))) {
				List contents = new ArrayList();
				CDATA contentNode = DocumentHelper
						.createCDATA(text == null ? null : String
								.valueOf(text));
				contents.add(contentNode);
				((Element) foundNode).setContent(contents);
			} else {
				foundNode.setText(text);
			}
		} else {
			throw new NodeNotFoundException();
		}

	}

	/**
	 * 根据本节点的XML片段
	 */
	public String asXML() {
		// The "." expression selects the node itself, so the markup includes this element's own
		// tag and all its children.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode == null) {
			return null;
		}
		return foundNode.asXML();
	}

	/**
	 * 删除子电话
	 */
	public void removeTelephone() {
		// Only the first Telephone child is removed; name() compares the full qualified name, so a
		// prefixed p:Telephone would not match.
		String xPath = "*[name()='Telephone']";
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode != null) {
			foundNode.detach();
		}
	}

	/**
	 * 
	 * 获取子电话
	 */
	public Telephone getTelephone(int index) {
		// Positions are zero-based for callers. With ${index} replaced by the number, index 0
		// gives [0+1], the first Telephone child, and index 2 gives [2+1], the third. A negative
		// or too-large index matches nothing and returns null.
		String xPath = "*[name()='Telephone'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode == null) {
			return null;
		}
		// The wrapper holds the found node itself, so edits through the returned Telephone change
		// this element's tree.
		IDom4jNodeObject nodeObject = new TelephoneImpl();
		nodeObject.setDomNode(foundNode);
		return (Telephone) nodeObject;
	}

	/**
	 * 
	 * 获取子电话列表
	 */
	@SuppressWarnings("unchecked")
	public List getTelephoneList() {
		String xPath = "*[name()='Telephone']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		// With no Telephone children the result is an empty list rather than null; its order
		// follows the order selectNodes returns.
		List<Telephone> resultList = new ArrayList<Telephone>();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = new TelephoneImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add((Telephone) nodeObject);
		}
		return resultList;
	}

	/**
	 * 添加子电话
	 */
	public Telephone addTelephone() {
		// addElement appends at the end of the content, so the new Telephone is the last one and
		// getTelephone(getTelephoneList().size() - 1) reaches it.
		Element newElement = ((Element) domNode).addElement("Telephone");
		IDom4jNodeObject nodeObject;
		nodeObject = new TelephoneImpl();
		nodeObject.setDomNode(newElement);
		return (Telephone) nodeObject;
	}

	/**
	 * 
	 * 删除指定的子电话节点
	 */
	public void removeTelephone(int index) {
		// Uses the same zero-based mapping as getTelephone: index 1 removes the second Telephone
		// child, and an index with no match leaves the element unchanged. Later Telephone children
		// move down one position.
		String xPath = "*[name()='Telephone'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode != null) {
			foundNode.detach();
		}
	}

	/**
	 * 删除所有的子电话
	 */
	@SuppressWarnings("unchecked")
	public void removeAllTelephone() {
		String xPath = "*[name()='Telephone']";
		XPathBuilder.buildLocalPath(xPath);
		// All matches are collected before any is detached, so removing one does not change which
		// others are removed; children with other names stay.
		List nodeList = domNode.selectNodes(xPath);
		for (int i = 0; i < nodeList.size(); i++) {
			Node foundNode = (Node) nodeList.get(i);
			foundNode.detach();
		}
	}

	/**
	 * 删除子传真
	 */
	public void removeFax() {
		// Removes only the first Fax child; Telephone, Email and URL children are untouched.
		String xPath = "*[name()='Fax']";
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode != null) {
			foundNode.detach();
		}
	}

	/**
	 * 
	 * 获取子传真
	 */
	public Fax getFax(int index) {
		// Index 0 maps to [0+1], the first Fax child. Only Fax children are counted, so Telephone
		// elements before it do not shift the position.
		String xPath = "*[name()='Fax'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode == null) {
			return null;
		}
		IDom4jNodeObject nodeObject = new FaxImpl();
		nodeObject.setDomNode(foundNode);
		return (Fax) nodeObject;
	}

	/**
	 * 
	 * 获取子传真列表
	 */
	@SuppressWarnings("unchecked")
	public List getFaxList() {
		String xPath = "*[name()='Fax']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List<Fax> resultList = new ArrayList<Fax>();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = new FaxImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add((Fax) nodeObject);
		}
		return resultList;
	}

	/**
	 * 添加子传真
	 */
	public Fax addFax() {
		// The new Fax goes after all existing content, even when other Fax children come earlier,
		// so it gets the highest Fax index.
		Element newElement = ((Element) domNode).addElement("Fax");
		IDom4jNodeObject nodeObject;
		nodeObject = new FaxImpl();
		nodeObject.setDomNode(newElement);
		return (Fax) nodeObject;
	}

	/**
	 * 
	 * 删除指定的子传真节点
	 */
	public void removeFax(int index) {
		String xPath = "*[name()='Fax'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode != null) {
			foundNode.detach();
		}
	}

	/**
	 * 删除所有的子传真
	 */
	@SuppressWarnings("unchecked")
	public void removeAllFax() {
		String xPath = "*[name()='Fax']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for (int i = 0; i < nodeList.size(); i++) {
			Node foundNode = (Node) nodeList.get(i);
			foundNode.detach();
		}
	}

	/**
	 * 删除子电子邮件
	 */
	public void removeEmail() {
		String xPath = "*[name()='Email']";
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode != null) {
			foundNode.detach();
		}
	}

	/**
	 * 
	 * 获取子电邮
	 */
	public Email getEmail(int index) {
		// With index 3 the expression becomes [3+1] and returns the fourth Email child wrapped in
		// EmailImpl, or null if there are fewer than four.
		String xPath = "*[name()='Email'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode == null) {
			return null;
		}
		IDom4jNodeObject nodeObject = new EmailImpl();
		nodeObject.setDomNode(foundNode);
		return (Email) nodeObject;
	}

	/**
	 * 
	 * 获取子电邮列表
	 */
	@SuppressWarnings("unchecked")
	public List getEmailList() {
		String xPath = "*[name()='Email']";
		XPathBuilder.buildLocalPath(xPath);
		// No Email children gives an empty list.
		List nodeList = domNode.selectNodes(xPath);
		List<Email> resultList = new ArrayList<Email>();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = new EmailImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add((Email) nodeObject);
		}
		return resultList;
	}

	/**
	 * 添加子电邮
	 */
	public Email addEmail() {
		Element newElement = ((Element) domNode).addElement("Email");
		IDom4jNodeObject nodeObject;
		nodeObject = new EmailImpl();
		nodeObject.setDomNode(newElement);
		return (Email) nodeObject;
	}

	/**
	 * 
	 * 删除指定的子电邮节点
	 */
	public void removeEmail(int index) {
		String xPath = "*[name()='Email'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode != null) {
			foundNode.detach();
		}
	}

	/**
	 * 删除所有的子电邮
	 */
	@SuppressWarnings("unchecked")
	public void removeAllEmail() {
		String xPath = "*[name()='Email']";
		XPathBuilder.buildLocalPath(xPath);
		// Detaches every Email child in one pass; afterwards getEmailList returns an empty list.
		List nodeList = domNode.selectNodes(xPath);
		for (int i = 0; i < nodeList.size(); i++) {
			Node foundNode = (Node) nodeList.get(i);
			foundNode.detach();
		}
	}

	/**
	 * 删除子网络地址
	 */
	public void removeURL() {
		String xPath = "*[name()='URL']";
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode != null) {
			foundNode.detach();
		}
	}

	/**
	 * 
	 * 获取子网络地址
	 */
	public URL getURL(int index) {
		// The position counts URL children only, from zero; a negative index such as -1 becomes
		// [-1+1], which matches nothing, so null is returned.
		String xPath = "*[name()='URL'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode == null) {
			return null;
		}
		IDom4jNodeObject nodeObject = new URLImpl();
		nodeObject.setDomNode(foundNode);
		return (URL) nodeObject;
	}

	/**
	 * 
	 * 获取子网络地址列表
	 */
	@SuppressWarnings("unchecked")
	public List getURLList() {
		String xPath = "*[name()='URL']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List<URL> resultList = new ArrayList<URL>();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = new URLImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add((URL) nodeObject);
		}
		return resultList;
	}

	/**
	 * 添加子网络地址
	 */
	public URL addURL() {
		// The URL child is created empty; the caller fills it through the returned URLImpl.
		Element newElement = ((Element) domNode).addElement("URL");
		IDom4jNodeObject nodeObject;
		nodeObject = new URLImpl();
		nodeObject.setDomNode(newElement);
		return (URL) nodeObject;
	}

	/**
	 * 
	 * 删除指定的子网络地址节点
	 */
	public void removeURL(int index) {
		// Index n removes the (n+1)-th URL child; URL children after it move up one position for
		// later index-based calls.
		String xPath = "*[name()='URL'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(xPath);
		if (foundNode != null) {
			foundNode.detach();
		}
	}

	/**
	 * 删除所有的子网络地址
	 */
	@SuppressWarnings("unchecked")
	public void removeAllURL() {
		String xPath = "*[name()='URL']";
		XPathBuilder.buildLocalPath(xPath);
		// Every URL child is detached; the list is fixed before the loop starts, so detaching
		// inside the loop skips none.
		List nodeList = domNode.selectNodes(xPath);
		for (int i = 0; i < nodeList.size(); i++) {
			Node foundNode = (Node) nodeList.get(i);
			foundNode.detach();
		}
	}

}
