package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a LoyaltyProgramKPI. LoyaltyProgramKPI casts its _getDOReference results to
 * this class.
 */
public class LoyaltyProgramKPIDORef extends IDORef<PersistableDataObject, LoyaltyProgramKPI>
{
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 20170214175658698L;
		
	/**
	 * Default constructor
	 */
	public LoyaltyProgramKPIDORef()
	{
	}
	
	/** The LoyaltyProgramKPI DO Reference.
	 * @param Object
	 *			The LoyaltyProgramKPI data object.
	 * @param pdoInfo
	 *			The display info
	 * @param diffInfo
	 *			The diff display info
	 * @param pdoURI
	 *			The LoyaltyProgramKPI URI
	 */
	public LoyaltyProgramKPIDORef(LoyaltyProgramKPI Object, DisplayInfo pdoInfo, DisplayInfo diffInfo, N4URI pdoURI)
	{
		// All four arguments are handed to IDORef unchanged.
		super(Object, pdoInfo, diffInfo, pdoURI);
	}

	/**
	 * Constructor (used for cloning)
	 */
	protected LoyaltyProgramKPIDORef(LoyaltyProgramKPIDORef clonedFrom, int cloneMode)
	{
		super(clonedFrom, cloneMode);
	}
	
	/**
	 * Create a clone from this reference
	 * @param cloneMode The clone mode
	 * @return the cloned reference
	 */
	@Override
	protected DORef<LoyaltyProgramKPI> _createClone(int cloneMode)
	{
		// Returning this subclass rather than a plain DORef keeps the concrete type on a clone.
		return new LoyaltyProgramKPIDORef(this, cloneMode);
	}
}
