/*
 * A checked exception in the XMLException family; each of its four constructors hands its message
 * and cause unchanged to the matching XMLException constructor.
 */
package org.fenlabex;

/**
 * 属性不存在异常
 * 
 */
public class AttributeNotFoundException extends XMLException {


	private static final long serialVersionUID = 709060017183206409L;

	public AttributeNotFoundException() {
		super();
	}

	public AttributeNotFoundException(String arg0) {
		super(arg0);

	}

	public AttributeNotFoundException(Throwable arg0) {
		super(arg0);

	}

	public AttributeNotFoundException(String arg0, Throwable arg1) {
		super(arg0, arg1);

	}

}
