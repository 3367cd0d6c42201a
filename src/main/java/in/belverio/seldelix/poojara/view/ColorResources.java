/*
 * Maps color names to Android resource ids; each is a compile-time int constant that callers
 * inline, so a changed value takes effect only after the classes using it are recompiled.
 */
package in.belverio.seldelix.poojara.view;

/**
 * This class holds resources id of all the colors.
 * 
 */
public final class ColorResources {
	public static final int white=0x7f070000;
    public static final int dark_red=0x7f070001;
    public static final int light_red=0x7f070002;
    public static final int dark_green=0x7f070003;
    public static final int light_green=0x7f070004;
    public static final int dark_gray=0x7f070005;
    public static final int light_gray=0x7f070006;
    public static final int black=0x7f070007;
    public static final int orange=0x7f070008;
    public static final int gray=0x7f070009;
}
