/*
 * Checked exception for the parser package, carrying a message, a cause, or neither.
 */
package com.seldelix.rss.parser;

public class RssParseException extends Exception {
	private static final long serialVersionUID = 1832364515370306693L;

	public RssParseException() {
		super();
	}

	public RssParseException(String message) {
		super(message);
	}

	public RssParseException(Throwable throwable) {
		super(throwable);
	}
}
