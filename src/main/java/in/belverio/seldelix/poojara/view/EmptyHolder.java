package in.belverio.seldelix.poojara.view;

/**
 * This class holds no resource ids.
 * 
 */
public final class EmptyHolder {
	/* NO Resources.*/
}
