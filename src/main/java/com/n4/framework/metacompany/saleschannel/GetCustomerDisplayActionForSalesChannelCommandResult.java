/*
 * Command result that carries one CustomerDisplayActionSnapshot as the property "data". The value
 * arrives through the map constructor, the clone constructor or setData, and each path passes it
 * through the SimpleDataObject property helpers. Equality, observation and NFON output each handle
 * this one field before delegating to the superclass.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayActionSnapshot;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

//class GetCustomerDisplayActionForSalesChannelCommandResult
public class GetCustomerDisplayActionForSalesChannelCommandResult extends SimpleDataObject implements SupportsNFON
{

	// static variables
	protected static final String PROPERTY_DATA = "data";

	private static final long serialVersionUID = 20200721124623997L;

	// instance variables
	@NFON_READ
	private CustomerDisplayActionSnapshot m_data;

	// constructors
	public GetCustomerDisplayActionForSalesChannelCommandResult()
	{
		super();
	}

	// clone constructor
	protected GetCustomerDisplayActionForSalesChannelCommandResult(GetCustomerDisplayActionForSalesChannelCommandResult original,
		int flags)
	{
		// After the superclass copy, the snapshot is passed through cloneCopy with the same flags
		// and then through checkProperty with a null old value.
		super(original, flags);
		// clone properties
		m_data = checkProperty(PROPERTY_DATA, null, cloneCopy(original.m_data, flags));
	}

	@Override
	protected N4Object _createClone(int flags)
	{
		// Cloning goes through the copy constructor, so clones keep this concrete type.
		return new GetCustomerDisplayActionForSalesChannelCommandResult(this, flags);
	}

	// EMBEDDED INSTANCE

	public GetCustomerDisplayActionForSalesChannelCommandResult(Map<String, Object> copyMembers)
	{
		super(copyMembers);
		if (copyMembers.isEmpty())
		{
			return;
		}
		Object mapEntry;

		// Only the "data" key is consumed here, and it is removed from the caller's map; a value
		// that is not a CustomerDisplayActionSnapshot throws ClassCastException.
		mapEntry = copyMembers.remove("data");
		if (mapEntry != null)
			m_data = checkProperty(PROPERTY_DATA, null, (CustomerDisplayActionSnapshot) mapEntry);

	}

	// looseEquals(), strictEquals(), attributesEquals()
	@Override
	public boolean strictEquals(Object compareTo)
	{
		// Strict and loose comparison differ only in the flag passed to attributesEquals; both
		// treat the same instance as equal and anything that is not an instance of this class
		// (subclasses pass) as unequal.
		if (this == compareTo)
			return true;
		if (compareTo == null || !(compareTo instanceof GetCustomerDisplayActionForSalesChannelCommandResult))
			return false;
		return this.attributesEquals((GetCustomerDisplayActionForSalesChannelCommandResult) compareTo, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
			return true;
		if (other == null || !(other instanceof GetCustomerDisplayActionForSalesChannelCommandResult))
			return false;
		return this.attributesEquals((GetCustomerDisplayActionForSalesChannelCommandResult) other, false);
	}

	protected boolean attributesEquals(GetCustomerDisplayActionForSalesChannelCommandResult otherInstance,
		boolean strictEquals)
	{
		// The snapshot is compared first, so a mismatch returns false without reaching the
		// superclass comparison.
		if (!CompareHelper.strictOrLooseEquals(m_data, otherInstance.m_data, strictEquals))
			return false;
		return super.attributesEquals(otherInstance, strictEquals);
	}

	// setter for m_data
	public void setData(CustomerDisplayActionSnapshot data)
	{
		// checkImmutable runs before the old value is captured; after construction, m_data is
		// assigned only through the setter lambda handed to checkAndSetChangedValue along with the
		// old and new values.
		checkImmutable();
		final CustomerDisplayActionSnapshot oldData = m_data;
		checkAndSetChangedValue(PROPERTY_DATA, oldData, data, newData -> m_data = newData);
	}

	// getter for m_data
	public CustomerDisplayActionSnapshot getData()
	{
		return m_data;
	}

	// observingChanged()
	@Override
	protected void observingChanged(boolean justNowObserving)
	{
		// The data property goes to checkForObserving with the new observing state before the
		// superclass is told.
		checkForObserving(justNowObserving, PROPERTY_DATA, m_data);
		super.observingChanged(justNowObserving);
	}

	// toNFON(), serializeToNFON()
	@Override
	protected void serializeToNFON(@SuppressWarnings("rawtypes") final SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// A null snapshot is left out of the output rather than written as null.
		if (m_data != null)
		{
			serializer.serializeValue(PROPERTY_DATA, m_data);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(@SuppressWarnings("rawtypes") final SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// The "@type" marker is written before any property.
		serializer.serializeValue("@type", "n4.metacompany.saleschannel.GetCustomerDisplayActionForSalesChannelCommandResult");
		serializeToNFON(serializer);
	}

}
