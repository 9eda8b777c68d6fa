package com.n4.framework.metacompany.activitylog;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * ref implementation of {@link ActivityLike}
 */
public class ActivityLikeDORef
	extends
		PDORef<ActivityLike>
{
	/**
	 * Changing this value stops Java deserialization of instances serialized with the current one.
	 */
	private static final long serialVersionUID = 20170214175653209L;

	/**
	 * Default ref constructor
	 */
	public ActivityLikeDORef()
	{
		// nothing to do with default constructor
	}

	/**
	 * @param activitylike
	 * @param displayInfo
	 * @param targetURI
	 */
	public ActivityLikeDORef(ActivityLike activitylike, DisplayInfo displayInfo, N4URI targetURI)
	{
		super(activitylike, displayInfo, targetURI);
	}

	/**
	 * Clone constructor
	 * 
	 * Special clone constructor to support cloning completely by N4 framework.
	 * The clone constructor is only used for N4 internal purposes.
	 * 
	 * @param object
	 * @param cloneIndex
	 */
	protected ActivityLikeDORef(ActivityLikeDORef object, int cloneIndex)
	{
		super(object, cloneIndex);
	}

	@Override
	public Promise<ActivityLike, ?> fetch()
	{
		// Always fails without loading; callers must use the data already held in the reference.
		return Promise.failure("PDO has no read access");
	}

	@Override
	protected DORef<ActivityLike> _createClone(int cloneIndex)
	{
		// Lets the framework's clone mechanism produce a reference of this exact subtype.
		return new ActivityLikeDORef(this, cloneIndex);
	}
}
