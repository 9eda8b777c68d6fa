package com.n4.framework.metacompany.recurrences;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DORef to {@link RecurringObject com.n4.framework.metacompany.recurrences.RecurringObject}.
 *
 */
public class RecurringObjectDORef extends PDORef<RecurringObject>
{
	/**
	 * Changing this value breaks deserialization of references serialized with the old value.
	 */
	private static final long serialVersionUID = 20170214175659371L;

	/**
	 * Default Constructor.
	 */
	public RecurringObjectDORef()
	{
		// nothing to do here.
	}

	/**
	 * Cons with all mandatory parameters.
	 */
	public RecurringObjectDORef(RecurringObject n4Object, DisplayInfo displayInfo, N4URI n4ObjectURI)
	{
		super(n4Object, displayInfo, n4ObjectURI);
	}

	/**
	 * Override of {@link com.n4.framework.model.N4ObjectBase#_createClone(int)}.
	 *
	 * @see com.n4.framework.model.DORef#_createClone(int)
	 */
	@Override
	protected DORef<RecurringObject> _createClone(int cloneDepth)
	{
		// Going through the cloning constructor keeps the clone's type as RecurringObjectDORef.
		return new RecurringObjectDORef(this, cloneDepth);
	}

	/**
	 * Cloning constructor.
	 *
	 * @param source
	 *            the source object.
	 * @param cloneDepth
	 *            the clone depth.
	 */
	protected RecurringObjectDORef(RecurringObjectDORef source, int cloneDepth)
	{
		super(source, cloneDepth);
	}

	/**
	 * @return The most concrete implementation type of {@code DisplayInfo} for this reference.
	 */
	@Override
	public RecurringObjectDisplayInfo getDisplayInfo()
	{
		// A null display info passes through unchanged. Any non-null display info that is not a
		// RecurringObjectDisplayInfo throws ClassCastException.
		return (RecurringObjectDisplayInfo) super.getDisplayInfo();
	}

}
