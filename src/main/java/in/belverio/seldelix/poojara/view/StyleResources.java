package in.belverio.seldelix.poojara.view;

/**
 * This class holds resources id of all the styles.
 * 
 */
public final class StyleResources {
    /**
     * The single style id, with the 0x7f09 prefix.
     */
    public static final int styleOrderText=0x7f090000;
}
