package in.belverio.seldelix.poojara.view;

/**
 * This class holds resources id of all the configurations.
 * 
 */
public final class ConfigResources {
	/**
	 * Both ids share the 0x7f05 prefix, as entries 0 and 1.
	 */
	public static final int searchable= 0x7f050000;
	
	public static final int settings= 0x7f050001;
}
