/*
 * Persistable reference to a JobItem that cannot load its target: fetch always yields a failed
 * Promise with a fixed message, and construction and cloning are passed to PDORef.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class JobItemDORef extends PDORef<JobItem>
{
	private static final long serialVersionUID = 20170214175655714L;
	
	public JobItemDORef()
	{
		super();
	}
	
	public JobItemDORef(JobItem jobItem, DisplayInfo displayInfo, N4URI uri)
	{
		super(jobItem, displayInfo, uri);
	}
	
	protected JobItemDORef(JobItemDORef orig, int mode)
	{
		super(orig, mode);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Promise<JobItem, ?> fetch()
	{
		return Promise.failure("PDO has no read access");
	}
	
	/**
	 * Returns a JobItemDORef so clones keep this subclass.
	 */
	@Override
	protected DORef<JobItem> _createClone(int mode)
	{
		return new JobItemDORef(this, mode);
	}
	
}
