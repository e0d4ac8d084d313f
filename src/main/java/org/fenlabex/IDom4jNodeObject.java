package org.fenlabex;

import org.dom4j.Node;

/**
 * 基于dom4j节点的对象统一公用接口
 * 
 */
public interface IDom4jNodeObject {

	/**
	 * 获取DOM节点
	 * @return 获取DOM节点
	 */
	public Node getDomNode();
	
	/**
	 * 设置DOM节点
	 * @param node 参数值
	 */
	public void setDomNode(Node node);
	
}
