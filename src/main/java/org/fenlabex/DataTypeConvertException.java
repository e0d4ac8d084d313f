/*
 * A checked XMLException subtype whose four constructors only forward message and cause to
 * XMLException, so a catch of XMLException also catches it.
 */
package org.fenlabex;

/**
 * 属性转换异常
 * 
 */
public class DataTypeConvertException extends XMLException {

	private static final long serialVersionUID = 2108927175196215235L;

	public DataTypeConvertException() {
		super();
	}

	public DataTypeConvertException(String arg0) {
		super(arg0);
	}

	public DataTypeConvertException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

	public DataTypeConvertException(Throwable arg0) {
		super(arg0);
	}

}
