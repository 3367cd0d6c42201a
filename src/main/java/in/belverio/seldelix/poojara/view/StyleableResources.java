package in.belverio.seldelix.poojara.view;

/**
 * This class holds resources id of all the styleables.
 * 
 */
public final class StyleableResources {
	/**
	 * Index 0 into FlipperSpace, whose one entry equals ScreenResources.default_screen.
	 */
	public static final int FlipperSpace_default_screen=0;
	public static final int[] FlipperSpace={
		0x7f010000
	};
}
