package org.fenlabex;

public class XMLException extends Exception {


	private static final long serialVersionUID = -3593008165052164499L;

	public XMLException() {
		super();
	}

	public XMLException(String arg0) {
		super(arg0);
	}

	/**
	 * arg0 must not be null. Its message is kept, and it is chained as the cause.
	 */
	public XMLException(Throwable arg0) {
		super(arg0.getMessage(), arg0);

	}

	public XMLException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

}
