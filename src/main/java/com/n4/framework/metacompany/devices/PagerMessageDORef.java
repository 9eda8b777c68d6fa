/*
 * A typed reference to a PagerMessage, which PagerMessage obtains by passing this class to its
 * reference factory; all construction and copying is handed to the IDORef superclass, and this
 * class only fixes the target type.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class PagerMessageDORef extends IDORef<PersistableDataObject, PagerMessage>
{
	/**
	 * Constructs an empty <code>PagerMessageDORef</code>.
	 */
	public PagerMessageDORef()
	{
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	public PagerMessageDORef(final PagerMessage reference, final DisplayInfo displayNameRegistrar, final DisplayInfo displayNameEmitter, final N4URI url)
	{
		super(reference, displayNameRegistrar, displayNameEmitter, url);
	}

	/**
	 * {@inheritDoc}
	 */
	protected PagerMessageDORef(final PagerMessageDORef original, final int numberOfCopies)
	{
		super(original, numberOfCopies);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected DORef<PagerMessage> _createClone(final int numberOfCopies)
	{
		// Building the copy through the protected constructor keeps clones of this subclass type
		// rather than a plain IDORef, with the copy level passed on unchanged.
		return new PagerMessageDORef(this, numberOfCopies);
	}

	private static final long serialVersionUID = 20190306190423414L;

}
