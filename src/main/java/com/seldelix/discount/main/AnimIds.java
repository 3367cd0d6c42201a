/*
 * Holds two int constants, one for each slide animation name.
 */
package com.seldelix.discount.main;

public final class AnimIds {
	
	public static final int slide_in_up = 0x7f040000;
	public static final int slide_out_down = 0x7f040001;
}
