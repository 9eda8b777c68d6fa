/*
 * Holds a typed data-object reference to a Processor, and every constructor delegates to PDORef.
 * Cloning goes through the copy constructor, so a clone stays a ProcessorDORef.
 */
package com.n4.framework.coreservices.nodepeer;

import com.n4.framework.model.common.uri.N4URI;

/**
 * DORef for Processor
 */
public class ProcessorDORef
	extends com.n4.framework.model.PDORef<Processor>
{

    private static final long serialVersionUID = 20170214175651106L;

	public ProcessorDORef()
	{
		super();
	}

	public ProcessorDORef(Processor dataObject, com.n4.framework.model.DisplayInfo displayInfo,
						  N4URI n4URI)
	{
		super(dataObject, displayInfo, n4URI );
	}

	protected ProcessorDORef(ProcessorDORef original, int cloneLevel)
	{
		super(original, cloneLevel);
	}

	protected com.n4.framework.model.DORef<Processor> _createClone(int cloneLevel)
	{
		// Returning a ProcessorDORef keeps the Processor reference type across clones.
		return new ProcessorDORef(this, cloneLevel);
	}

}
