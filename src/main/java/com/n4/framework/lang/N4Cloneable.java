package com.n4.framework.lang;

/**
 * Provides methods to clone/copy this object.
 * <p>
 * The CLONECOPYFLAGS constants describe which kind of duplicate is created.
 */
public interface N4Cloneable
{
	/**
	 * The flag values are distinct powers of two, so they can be combined as a bit mask.
	 */
	public static final int
		CLONECOPYFLAGS_ISCLONE = 1,
		CLONECOPYFLAGS_ISCOPY = 2,
		CLONECOPYFLAGS_ISMUTABLECLONE = 4;

	/**
	 * Creates a clone of this object.
	 */
	<CLONE_T> CLONE_T cloneObject();

	<CLONE_T> CLONE_T copyObject();

	<CLONE_T> CLONE_T createMutableClone();
}
