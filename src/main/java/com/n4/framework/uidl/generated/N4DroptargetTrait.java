/*
 * Contract for resources exposing a drop-target sub-object, plus the state values for its
 * validity.
 */
package com.n4.framework.uidl.generated;

public interface N4DroptargetTrait {

	/* state../droptarget */
	public static final long STATE_droptarget_droptargetValid = 128;
	public static final long STATE_droptarget_droptargetValidWithConflict = 256;
	/**
	 * 384 is 128 plus 256, so invalid sets both bits and equals the mask; compare (states & MASK)
	 * to a value rather than testing one bit.
	 */
	public static final long STATE_droptarget_droptargetInvalid = 384;
	public static final long STATE_droptarget_MASK = 384;

	N4droptarget get_droptarget();
}
