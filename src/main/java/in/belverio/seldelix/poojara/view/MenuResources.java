package in.belverio.seldelix.poojara.view;

/**
 * This class holds resources id of all menu.
 * 
 */
public final class MenuResources {
    /**
     * The only menu id; it is meant for MenuInflater.inflate, not for view lookups.
     */
    public static final int menu=0x7f0a0000;
}
