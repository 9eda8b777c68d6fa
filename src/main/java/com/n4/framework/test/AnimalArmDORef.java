package com.n4.framework.test;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * This type represents the checked reference of AnimalArm.
 * {@link AnimalArm}
 **/
public class AnimalArmDORef extends IDORef<PersistableDataObject, AnimalArm>
{
	/** Version anchor for Serializable. */
	private static final long serialVersionUID = 20170214175703767L;

	// -- Constructors
	/**
	 * Constructor for deserialization.
	 * Your application should never call this constructor.
	 **/
	public AnimalArmDORef()
	{
		super();
	}

	/**
	 * Constructor for server side creation of IDORef.
	 * The passed parameters are used to set corresponding members.
	 *
	 * @param source DataObject to create objectref for
	 * @param displayInfo The display information for {@link #getDisplayInfo()}
	 * @param displayObject The display information for {@link #getDisplayObject()}
	 * @param targetURI The targetURI for {@link #getTargetURI()}
	 **/
	public AnimalArmDORef(
		final AnimalArm source,
		final DisplayInfo displayInfo,
		final DisplayInfo displayObject,
		final N4URI targetURI)
	{
		// Unlike the PDORef-based references, this one also takes a separate displayObject.
		super(source, displayInfo, displayObject, targetURI);
	}

	/**
	 * Constructor for clone creation with specific clone scenario.
	 *
	 * @param origin DORef to clone from
	 * @param cloneType  clone scenario
	 **/
	protected AnimalArmDORef(final AnimalArmDORef origin, final int cloneType)
	{
		super(origin, cloneType);
	}

	// -- Inherited Methods
	/**
	 * {@inheritDoc}
	 **/
	@Override
	protected DORef<AnimalArm> _createClone(final int cloneType)
	{
		// A clone stays an AnimalArmDORef, so the generic types of the reference are kept.
		return new AnimalArmDORef(this, cloneType);
	}
}
