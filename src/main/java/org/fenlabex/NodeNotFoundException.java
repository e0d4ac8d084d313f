/*
 * An XMLException subtype built only through a no-argument constructor.
 */
package org.fenlabex;

/**
 * 节点不存在异常
 * 
 */
public class NodeNotFoundException extends XMLException {


	private static final long serialVersionUID = 2714326512837512640L;

	public NodeNotFoundException() {
		super();
	}

}
