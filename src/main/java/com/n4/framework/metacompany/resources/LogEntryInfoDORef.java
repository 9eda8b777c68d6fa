package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * IDORef<PersistableDataObject,LogEntryInfo> implementation for LogEntryInfo
 *
 */
public class LogEntryInfoDORef
	extends IDORef<PersistableDataObject,LogEntryInfo>
{
	// * Field Summary
	// **************************************************************

	/** Serial version UID */
	private static final long serialVersionUID = 20170214175659591L;

	// * Constructor Summary
	// **************************************************************

	/**
	 * Constructor with no args.
	 */
	public LogEntryInfoDORef()
	{
		super();
	}

	/**
	 * Creates a reference to the specified LogEntryInfo.
	 *
	 * @param info The referenced log entry info.
	 * @param type The display info.
	 * @param superType The display info of the owner.
	 * @param uri The URI of the referenced object.
	 */
	public LogEntryInfoDORef(LogEntryInfo info, DisplayInfo type, DisplayInfo superType, N4URI uri)
	{
		// Unlike ManagedAssetDORef, this reference also takes the display info of the owner,
		// matching its two-type IDORef base with PersistableDataObject as the owner type.
		super(info, type, superType, uri);
	}

	/**
	 * Internal constructor that is used primarily for cloning.
	 *
	 * @param src Source to clone the association from.
	 * @param flags Clone flags.
	 */
	protected LogEntryInfoDORef(LogEntryInfoDORef src, int flags)
	{
		super(src, flags);
	}

	// * Methods
	// **************************************************************

	/* (non-Javadoc)
	 * @see com.n4.framework.model.DORef#_createClone(int)
	 */
	@Override
	protected DORef<LogEntryInfo> _createClone(int flags)
	{
		// Overridden so that a clone of this reference is again a LogEntryInfoDORef; the protected
		// copy constructor passes src and flags straight to the superclass.
		return new LogEntryInfoDORef(this, flags);
	}
}
