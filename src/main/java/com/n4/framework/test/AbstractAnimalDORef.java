package com.n4.framework.test;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * This type represents the checked reference of AbstractAnimal.
 * {@link AbstractAnimal}
 **/
public class AbstractAnimalDORef extends PDORef<AbstractAnimal>
{
	/** Version anchor for Serializable. */
	private static final long serialVersionUID = 20170214175703691L;

	// -- Constructors
	/**
	 * Constructor for deserialization.
	 * Your application should never call this constructor.
	 **/
	public AbstractAnimalDORef()
	{
		super();
	}

	/**
	 * Constructor for server side creation of PDORef.
	 * The passed parameters are used to set corresponding members.
	 *
	 * @param source DataObject to create objectref for
	 * @param displayInfo The display information for {@link #getDisplayInfo()}
	 * @param targetURI The targetURI for {@link #getTargetURI()}
	 **/
	public AbstractAnimalDORef(
		final AbstractAnimal source,
		final DisplayInfo displayInfo,
		final N4URI targetURI)
	{
		super(source, displayInfo, targetURI);
	}

	/**
	 * Constructor for clone creation with specific clone scenario.
	 *
	 * @param origin DORef to clone from
	 * @param cloneType clone scenario
	 **/
	protected AbstractAnimalDORef(final AbstractAnimalDORef origin, final int cloneType)
	{
		super(origin, cloneType);
	}

	// -- Inherited Methods
	@Override
	public Promise<AbstractAnimal, ?> fetch()
	{
		// Every call returns a failed promise, so this reference can never load its object.
		return Promise.failure("PDO has no read access");
	}

	/**
	 * {@inheritDoc}
	 **/
	@Override
	protected DORef<AbstractAnimal> _createClone(final int cloneType)
	{
		// Cloning keeps the concrete type, so a clone's fetch also always fails.
		return new AbstractAnimalDORef(this, cloneType);
	}
}
