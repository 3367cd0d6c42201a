package com.seldelix.model;

/**
 * Checked exception for the model package, carrying a message, a cause, or neither.
 */
public class RssException extends Exception{
	private static final long serialVersionUID = 1L;

	public RssException() {
		super();
	}

	public RssException(String message) {
		super(message);
	}

	public RssException(Throwable throwable) {
		super(throwable);
	}
}
