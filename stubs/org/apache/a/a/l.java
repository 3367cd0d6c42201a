// Stand-in for an outside file helper that no registry serves under this name; it hands on to
// commons-io.
package org.apache.a.a;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class l {

	/** Deletes a file, or a folder with all its contents. */
	public static void d(File file) throws IOException {
		FileUtils.forceDelete(file);
	}
}
