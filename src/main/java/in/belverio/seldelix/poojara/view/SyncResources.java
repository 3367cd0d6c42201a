package in.belverio.seldelix.poojara.view;

/**
 * This class holds resources id of all the arrays.
 * 
 */
public final class SyncResources {
	/**
	 * Array ids sharing the 0x7f06 prefix; each must equal the id the build assigns.
	 */
	public static final int sync_server_frequency=0x7f060000;
	public static final int sync_server_values=0x7f060001;
	public static final int quantity_items=0x7f060002;
}
