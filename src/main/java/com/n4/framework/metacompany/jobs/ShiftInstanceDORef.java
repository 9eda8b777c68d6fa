package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a ShiftInstance. ShiftInstance.getDOReference requests this class, so
 * references to shift instances have this type.
 */
public class ShiftInstanceDORef extends PDORef<ShiftInstance> {
	/**
	 * Initialize serialVersionUID for serialization.
	 */
	private static final long serialVersionUID = 20170214175656231L;

	/**
	 * This constructor is to be used for creating void references and
	 * deserialization.
	 */
	public ShiftInstanceDORef()
	{
		super();
	}

	/**
	 * This constructor is to be used to create an initialized reference to the
	 * PDO including DisplayInfo and Target URI.
	 *
	 * @param p_do PDO object to be referenced.
	 * @param p_displayInfo Fully initialized DisplayInfo object.
	 * @param p_targetURI Target URI for the reference.
	 */
	public ShiftInstanceDORef(
			final ShiftInstance p_do,
			final DisplayInfo p_displayInfo,
			final N4URI p_targetURI)
	{
		super(p_do, p_displayInfo, p_targetURI);
	}

	/**
	 * This constructor is to be used for cloning.
	 *
	 * @param p_other Other ShiftInstanceDORef for which a clone is to be created.
	 * @param p_cloneMode Cloning mode to be used for cloning.
	 */
	protected ShiftInstanceDORef(
			final ShiftInstanceDORef p_other,
			final int p_cloneMode)
	{
		super(p_other, p_cloneMode);
	}

	/**
	 * Returns the DisplayInfo.
	 * Note: If required, must be fully populated by the caller.
	 *
	 * @return The specific DisplayInfo object or <i>null</i> if none stored.
	 */
	@Override
	public ShiftInstanceDisplayInfo getDisplayInfo()
	{
		// Null passes through the cast unchanged; a stored DisplayInfo of any other type throws a
		// ClassCastException.
		return (ShiftInstanceDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * This is the protected method used by clone() to create a clone
	 * of the reference.
	 *
	 * @param p_cloneMode ClassCopyMode indicating which type of clone is required
	 * @return The clone of the reference.
	 */
	@Override
	protected DORef<ShiftInstance> _createClone(final int p_cloneMode)
	{
		// Cloning keeps the subclass type, so the copy is a ShiftInstanceDORef and not a plain
		// DORef.
		return new ShiftInstanceDORef(this, p_cloneMode);
	}
}
