package in.belverio.seldelix.poojara.view;

/**
 * This class holds debug flags.
 * 
 */
public final class DebugFlags {

	/**
	 * Debug flag, switched off.
	 */
	public  final static boolean enabled = false;
}
