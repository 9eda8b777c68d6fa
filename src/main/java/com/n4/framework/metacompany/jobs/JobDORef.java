/*
 * Persistable reference to a Job whose fetch never loads the Job: every call returns a failed
 * Promise, so the reference cannot be resolved to a Job through this class.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class JobDORef extends PDORef<Job>
{
	private static final long serialVersionUID = 20170214175655690L;

	public JobDORef()
	{
		super();
	}
	
	public JobDORef(Job job, DisplayInfo displayInfo, N4URI uri)
	{
		super(job, displayInfo, uri);
	}
	
	protected JobDORef(JobDORef orig, int mode)
	{
		super(orig, mode);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Promise<Job, ?> fetch()
	{
		return Promise.failure("PDO has no read access");
	}
	
	/**
	 * Clones keep the JobDORef type.
	 */
	@Override
	protected DORef<Job> _createClone(int mode)
	{
		return new JobDORef(this, mode);
	}
	
}
