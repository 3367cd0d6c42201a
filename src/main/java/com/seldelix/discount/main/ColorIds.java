package com.seldelix.discount.main;

/**
 * <h4>Class summary</h4><br/>
 * This class contains all the ids of the colors used in the application.<br>
 *
 *
 */
public final class ColorIds {

	/**
	 * Compile-time constants that callers inline, so changing a value requires recompiling every
	 * class that uses it.
	 */
	public static final int white = 0x7f070000;
	public static final int dark_red = 0x7f070001;
	public static final int light_red = 0x7f070002;
	public static final int dark_green = 0x7f070003;
	public static final int light_green = 0x7f070004;
	public static final int dark_gray = 0x7f070005;
	public static final int light_gray = 0x7f070006;
	public static final int black = 0x7f070007;
	public static final int orange = 0x7f070008;
	public static final int gray = 0x7f070009;
}
