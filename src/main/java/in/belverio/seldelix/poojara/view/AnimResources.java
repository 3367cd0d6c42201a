package in.belverio.seldelix.poojara.view;

/**
 * This class holds resources id of all the anim.
 * 
 */
public final class AnimResources {
    /**
     * These are ids, not animations; both share the 0x7f04 prefix used only by this class.
     */
    public static final int slide_in_up=0x7f040000;
    public static final int slide_out_down=0x7f040001;
}
