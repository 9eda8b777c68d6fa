package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a Dependency that carries two display infos and a tracing URI. The no-argument
 * constructor leaves all of them to the base class.
 */
public class DependencyDORef extends IDORef<PersistableDataObject, Dependency>
{
	/**
	 * Serial version uid.
	 */
	private static final long serialVersionUID = 20170214175655487L;

	/**
	 * DependencyDORef constructor.
	 */
	public DependencyDORef()
	{
	}

	/**
	 * DependencyDORef constructor.
	 * 
	 * @param dependency
	 *          the referenced Dependency
	 * @param displayInfo
	 *          info for the id of Dependency
	 * @param altDisplayInfo
	 *          info for the display of Dependency
	 * @param uri
	 *          The tracing URI for this DependencyDORef.
	 */
	public DependencyDORef(Dependency dependency, DisplayInfo displayInfo, DisplayInfo altDisplayInfo, N4URI uri)
	{
		super(dependency, displayInfo, altDisplayInfo, uri);
	}

	/**
	 * Called by {@link #_createClone(int)}.
	 * 
	 * @param orig
	 *          original object
	 * @param mode
	 *          clone mode
	 */
	protected DependencyDORef(final DependencyDORef orig, final int mode)
	{
		super(orig, mode);
	}

	/**
	 * Returns this subclass, so a clone keeps the DependencyDORef type instead of falling back to
	 * the base reference type.
	 */
	@Override
	protected DORef<Dependency> _createClone(final int mode)
	{
		return new DependencyDORef(this, mode);
	}

}
