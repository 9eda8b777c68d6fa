package com.n4.framework.metacompany.jobs;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a DurationBasedJobItem that cannot be loaded through fetch. Holders can use only
 * the display info and URI it carries, not the item itself.
 */
public class DurationBasedJobItemDORef extends PDORef<DurationBasedJobItem>
{
	/**
	 * Serial version id.
	 */
	private static final long serialVersionUID = 20170214175655566L;

	/**
	 * DurationBasedJobItemDORef constructor.
	 */
	public DurationBasedJobItemDORef()
	{
	}

	/**
	 * DurationBasedJobItemDORef constructor.
	 *
	 * @param durationBasedJobItem
	 *          the referenced DurationBasedJobItem
	 * @param displayInfo
	 *          info for the display of DurationBasedJobItem
	 * @param uri
	 *          the URI that traces the object to it's origin.
	 */
	public DurationBasedJobItemDORef(DurationBasedJobItem durationBasedJobItem, DisplayInfo displayInfo, N4URI uri)
	{
		super(durationBasedJobItem, displayInfo, uri);
	}

	/**
	 * Called by {@link #_createClone(int)}.
	 *
	 * @param orig
	 *          original object
	 * @param mode
	 *          clone mode
	 */
	protected DurationBasedJobItemDORef(final DurationBasedJobItemDORef orig, final int mode)
	{
		super(orig, mode);
	}

	/**
	 * Never loads the item; every call returns a failed promise with the message "PDO has no read
	 * access".
	 */
	@Override
	public Promise<DurationBasedJobItem, ?> fetch()
	{
		return Promise.failure("PDO has no read access");
	}

	@Override
	protected DORef<DurationBasedJobItem> _createClone(final int mode)
	{
		return new DurationBasedJobItemDORef(this, mode);
	}
}
