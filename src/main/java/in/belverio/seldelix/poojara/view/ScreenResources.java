package in.belverio.seldelix.poojara.view;

/**
 * This class holds resources id of all the attributes.
 * 
 */
public final class ScreenResources {
    /**
     * Must stay equal to StyleableResources.FlipperSpace[0], which holds this same attribute id.
     */
    public static final int default_screen=0x7f010000;
}
