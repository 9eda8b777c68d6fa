/*
 * Extends PaymentAccountInfo without adding fields: the constructors, cloning, attribute
 * comparison and field serialization all pass straight through to the superclass. What it adds is
 * type identity. Clones are built as this class, strict equality requires this class, references
 * are made as StoredValueAccountInfoDORef, and the NFON tag and short type name carry this class's
 * own names.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class StoredValueAccountInfo extends PaymentAccountInfo implements SupportsNFON
{
	private static final long serialVersionUID = 20171207185520757L;

	/* ********************************************************************************************************* */
	/* **** Constructor Area ************************************************************************************ */
	/* ********************************************************************************************************* */
	
	/**
	  * Primary constructor
	  */
	public StoredValueAccountInfo()	{
		super();
	}
	
	/* ********************************************************************************************************* */
	/* **** Cloning Constructor Area **************************************************************************** */
	/* ********************************************************************************************************* */

	/**
	  * Cloning constructor for use when cloning
	  */
	protected StoredValueAccountInfo(StoredValueAccountInfo other, int flags) {
		// With no fields of its own, copying is left entirely to PaymentAccountInfo with the same
		// flags.
		super(other, flags);
	}

	@Override
	protected N4Object _createClone(int flags) {
		// Ensures a clone is created as a StoredValueAccountInfo.
		return new StoredValueAccountInfo(this, flags);
	}

	/* ********************************************************************************************************* */
	/* **** Deserialization Constructor Area ******************************************************************** */
	/* ********************************************************************************************************* */

	/**
	  * Javabean constructor for creating an instance from previously extracted properties
	  */
	public StoredValueAccountInfo(Map<String, Object> properties)
	{
		// The superclass reads whatever keys it knows from the map; this class consumes none.
		super(properties);
	}

	/* ********************************************************************************************************* */
	/* **** Object Public Method Area *************************************************************************** */
	/* ********************************************************************************************************* */
	
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) return true;
		// Requires a StoredValueAccountInfo or subclass, so a plain PaymentAccountInfo with equal
		// attributes is not strictly equal; loose comparison is the one inherited from
		// PaymentAccountInfo.
		if ((other == null) || !(other instanceof StoredValueAccountInfo)) return false;
		return this.attributesEquals((StoredValueAccountInfo) other, true);
	}

	/**
	  * Common base method for comparing the attributes in an object, including a call up to
	  * super.attributesEquals()
	  */
	protected boolean attributesEquals(StoredValueAccountInfo other, boolean strict)
	{
		// No fields here, so the result is the superclass comparison alone.
		return super.attributesEquals(other, strict);
	}

	/* ********************************************************************************************************* */
	/* **** Other Method Area *********************************************************************************** */
	/* ********************************************************************************************************* */

	@Override
	public IDORef<? extends PersistableDataObject, StoredValueAccountInfo> getDOReference(boolean reduced) {
		// Passes StoredValueAccountInfoDORef.class and the reduced flag to _getDOReference and
		// returns the result under the general IDORef type.
		return this._getDOReference(StoredValueAccountInfoDORef.class, reduced);
	}
	
	public StoredValueAccountInfoDORef getStoredValueAccountInfoDOReference(boolean reduced) {
		// Same call as getDOReference, cast to the concrete reference class for callers that need
		// it; the cast throws ClassCastException if _getDOReference returns a different class.
		return (StoredValueAccountInfoDORef) this._getDOReference(StoredValueAccountInfoDORef.class, reduced);
	}

	/* ********************************************************************************************************* */
	/* **** Serialization Method Area *************************************************************************** */
	/* ********************************************************************************************************* */
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
		// Nothing of its own to write, so the output is only the superclass fields.
		super.serializeToNFON(serializerAPI);
	}

	/* ********************************************************************************************************* */
	/* **** SupportsNFON Method Area **************************************************************************** */
	/* ********************************************************************************************************* */
	
	@Override
	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException 
	{
		// Writes this class's own tag before the fields, so the output names
		// StoredValueAccountInfo rather than the superclass.
		serializerAPI.serializeValue("@type", "n4.model.common.StoredValueAccountInfo");
		this.serializeToNFON(serializerAPI);
	}

	/* ********************************************************************************************************* */
	/* **** Short Type Name Area ******************************************************************************** */
	/* ********************************************************************************************************* */
	
	@Override
	protected String getTypeShortName() 
	{
		// A fixed lower-case form of the class name, returned in place of the superclass's value.
		return "storedvalueaccountinfo";
	}

}
