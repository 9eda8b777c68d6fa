/*
 * Typed reference to an AnimalPegLeg, fixed as an IDORef over PersistableDataObject. Each
 * constructor forwards to IDORef, and _createClone overrides the parent so that cloning a
 * reference yields an AnimalPegLegDORef again.
 */
package com.n4.framework.test;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.common.uri.N4URI;

public class AnimalPegLegDORef
		extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, AnimalPegLeg>
{
	private static final long serialVersionUID = 20170214175703777L;


	public AnimalPegLegDORef()
	{
		
	}

	public AnimalPegLegDORef(AnimalPegLeg animalLeg, DisplayInfo displayInfo, DisplayInfo displaySubTitleInfo, N4URI dourl)
	{
		super(animalLeg, displayInfo, displaySubTitleInfo, dourl);
	}

	protected AnimalPegLegDORef(AnimalPegLegDORef source, int cloneMode)
	{
		super(source, cloneMode);
	}

	@Override
	protected com.n4.framework.model.DORef<AnimalPegLeg> _createClone(int cloneMode)
	{
		return new AnimalPegLegDORef(this, cloneMode);
	}
	
}
