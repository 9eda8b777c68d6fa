/*
 * Typed reference to a KlierWaveCard, built from the target, name and description display info and
 * a resource ID, or produced by cloning.
 */
package com.n4.framework.custom.klier;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class KlierWaveCardDORef  extends IDORef<PersistableDataObject,KlierWaveCard>
{
	private static final long serialVersionUID = 20190721171319668L;

	public KlierWaveCardDORef()
	{
	 // Nothing to do
	}

	public KlierWaveCardDORef(KlierWaveCard 	m_target,
							DisplayInfo         m_nameInfo,
							DisplayInfo         m_descriptionInfo,
							N4URI m_resourceID )
	{
		super(m_target, m_nameInfo, m_descriptionInfo, m_resourceID);
	}

	protected KlierWaveCardDORef(KlierWaveCardDORef src,int mode)
	{
		super(src,mode);
	}

	@Override
	protected DORef<KlierWaveCard> _createClone(int mode)
	{
		// Cloning keeps the concrete reference type by going through the protected copy
		// constructor with the same mode.
		return new KlierWaveCardDORef(this,mode);
	}
}
