package com.n4.framework.metacompany.jobs;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a DurationBasedJob that cannot be loaded through fetch. Holders can use only the
 * display info and URI it carries.
 */
public class DurationBasedJobDORef extends PDORef<DurationBasedJob>
{
	/**
	 * Serial version id.
	 */
	private static final long serialVersionUID = 20170214175655555L;

	/**
	 * DurationBasedJobDORef constructor.
	 */
	public DurationBasedJobDORef()
	{
	}

	/**
	 * DurationBasedJobDORef constructor.
	 *
	 * @param durationBasedJob
	 *          the referenced DurationBasedJob
	 * @param displayInfo
	 *          info for the display of DurationBasedJob
	 * @param uri
	 *          the URI that traces the object to it's origin.
	 */
	public DurationBasedJobDORef(DurationBasedJob durationBasedJob, DisplayInfo displayInfo, N4URI uri)
	{
		super(durationBasedJob, displayInfo, uri);
	}

	/**
	 * Called by {@link #_createClone(int)}.
	 *
	 * @param orig
	 *          original object
	 * @param mode
	 *          clone mode
	 */
	protected DurationBasedJobDORef(final DurationBasedJobDORef orig, final int mode)
	{
		super(orig, mode);
	}

	/**
	 * Never loads the object; always returns a failed promise with the message "PDO has no read
	 * access".
	 */
	@Override
	public Promise<DurationBasedJob, ?> fetch()
	{
		return Promise.failure("PDO has no read access");
	}

	@Override
	protected DORef<DurationBasedJob> _createClone(final int mode)
	{
		return new DurationBasedJobDORef(this, mode);
	}
}
