// Stand-in for an outside stream helper that no registry serves under this name; it hands on to
// commons-io.
package org.apache.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public class q {

	/** Copies the whole input stream to the output stream. */
	public static int a(InputStream in, OutputStream out) throws IOException {
		return IOUtils.copy(in, out);
	}

	/** Reads the whole stream into bytes. */
	public static byte[] b(InputStream in) throws IOException {
		return IOUtils.toByteArray(in);
	}
}
