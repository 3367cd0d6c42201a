/*
 * Offers an in-memory byte array as a read-only activation DataSource, so mail code can attach
 * text or data without a file. MailSender uses it for plain-text bodies.
 */
package com.seldelix.discount.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

public class ByteArrayDataSource implements DataSource {

	private byte[] data;
	private String contentType;

	 final MailSender owner;

	public ByteArrayDataSource(MailSender sender,byte[] data) {
		owner = sender;
		this.data = data;
	}

	public ByteArrayDataSource(MailSender sender,byte[] data, String contentType) {
		owner = sender;
		this.data = data;
		this.contentType = contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentType() {
		// Without a set type, the data is declared as generic binary.
		if (contentType == null) return "application/octet-stream";
		else return contentType;
	}

	public InputStream getInputStream() {
		// Each call returns a new stream positioned at the start of the same array, so the content
		// can be read more than once.
		return new ByteArrayInputStream(data);
	}

	public String getName() {
		return "ByteArrayDataSource";
	}

	public OutputStream getOutputStream() throws IOException {
		// Writing to this source is refused.
		throw new IOException("Not Supported");
	}

}
