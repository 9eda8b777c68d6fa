/*
 * Typed reference for transferring a KlierColorCard, the class that KlierColorCard passes to
 * _getDOReference. Unlike the PDORef-based settings reference, it takes a separate type
 * DisplayInfo alongside the display info, and it overrides cloning so copies keep this class.
 */
package com.n4.framework.custom.klier;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Client-Server reference to transfer {@link KlierColorCard}.
 */
public class KlierColorCardDORef extends IDORef<PersistableDataObject, KlierColorCard>
{
	/**
	 * Version.
	 */
	private static final long serialVersionUID = 20190721171319665L;

	/**
	 * Constructor for NFON.
	 */
	public KlierColorCardDORef()
	{
		// The empty form is the one NFON construction uses.
		super();
	}

	/**
	 * Standard Constructor.
	 */
	public KlierColorCardDORef(final KlierColorCard in_dataObject, final DisplayInfo in_typeDisplayInfo, final DisplayInfo in_displayInfo, final N4URI in_accesPointURI)
	{
		super(in_dataObject, in_typeDisplayInfo, in_displayInfo, in_accesPointURI);
	}

	/**
	 * Copy Constructor.
	 */
	protected KlierColorCardDORef(final KlierColorCardDORef in_doRef, final int in_copyDepth)
	{
		super(in_doRef, in_copyDepth);
	}

	/**
	 * Create a clone.
	 */
	@Override
	protected DORef<KlierColorCard> _createClone(final int in_copyDepth)
	{
		// Copying through this class's own constructor keeps clones typed as KlierColorCardDORef;
		// in_copyDepth is passed through unchanged.
		return new KlierColorCardDORef(this, in_copyDepth);
	}
}
