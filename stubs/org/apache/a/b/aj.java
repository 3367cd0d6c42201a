// Stand-in for an outside string helper that no registry serves under this name; it hands on to
// commons-lang3.
package org.apache.a.b;

import org.apache.commons.lang3.StringUtils;

public class aj {

	/** True when the text is null, empty or whitespace only. */
	public static boolean c(CharSequence text) {
		return StringUtils.isBlank(text);
	}

	/** True when the text holds something other than whitespace. */
	public static boolean d(CharSequence text) {
		return StringUtils.isNotBlank(text);
	}
}
