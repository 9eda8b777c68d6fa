/*
 * Command result that carries one ReceiptActionSnapshot as the property "data". The map
 * constructor, the clone constructor and setData all pass the value through the SimpleDataObject
 * property helpers. Comparison, observation and NFON output handle this one field and then defer
 * to the superclass.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.receipt.ReceiptActionSnapshot;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

//class GetReceiptActionForSalesChannelCommandResult
public class GetReceiptActionForSalesChannelCommandResult extends SimpleDataObject implements SupportsNFON
{

	// static variables
	protected static final String PROPERTY_DATA = "data";

	private static final long serialVersionUID = 20200721124623999L;

	// instance variables
	@NFON_READ
	private ReceiptActionSnapshot m_data;

	// constructors
	public GetReceiptActionForSalesChannelCommandResult()
	{
		super();
	}

	// clone constructor
	protected GetReceiptActionForSalesChannelCommandResult(GetReceiptActionForSalesChannelCommandResult original, int flags)
	{
		// The superclass copies its state first; the snapshot then goes through cloneCopy with the
		// same flags and checkProperty with a null old value.
		super(original, flags);
		// clone properties
		m_data = checkProperty(PROPERTY_DATA, null, cloneCopy(original.m_data, flags));
	}

	@Override
	protected N4Object _createClone(int flags)
	{
		// Builds the clone through the copy constructor, so the result is still this concrete
		// type.
		return new GetReceiptActionForSalesChannelCommandResult(this, flags);
	}

	// EMBEDDED INSTANCE

	public GetReceiptActionForSalesChannelCommandResult(Map<String, Object> copyMembers)
	{
		super(copyMembers);
		if (copyMembers.isEmpty())
		{
			return;
		}
		Object mapEntry;

		// Reading "data" removes it from the caller's map; a null entry leaves m_data null, and
		// any value that is not a ReceiptActionSnapshot throws ClassCastException.
		mapEntry = copyMembers.remove("data");
		if (mapEntry != null)
			m_data = checkProperty(PROPERTY_DATA, null, (ReceiptActionSnapshot) mapEntry);

	}

	// looseEquals(), strictEquals(), attributesEquals()
	@Override
	public boolean strictEquals(Object compareTo)
	{
		// Identity is equal and any object that is not an instance of this class is unequal;
		// otherwise the strict flag chooses how attributesEquals compares.
		if (this == compareTo)
			return true;
		if (compareTo == null || !(compareTo instanceof GetReceiptActionForSalesChannelCommandResult))
			return false;
		return this.attributesEquals((GetReceiptActionForSalesChannelCommandResult) compareTo, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
			return true;
		if (other == null || !(other instanceof GetReceiptActionForSalesChannelCommandResult))
			return false;
		return this.attributesEquals((GetReceiptActionForSalesChannelCommandResult) other, false);
	}

	protected boolean attributesEquals(GetReceiptActionForSalesChannelCommandResult otherInstance,
		boolean strictEquals)
	{
		// A snapshot mismatch ends the check early, before the superclass attributes are compared.
		if (!CompareHelper.strictOrLooseEquals(m_data, otherInstance.m_data, strictEquals))
			return false;
		return super.attributesEquals(otherInstance, strictEquals);
	}

	// setter for m_data
	public void setData(ReceiptActionSnapshot data)
	{
		// The immutability check comes first; checkAndSetChangedValue gets the old and new values
		// and assigns m_data only through the lambda.
		checkImmutable();
		final ReceiptActionSnapshot oldData = m_data;
		checkAndSetChangedValue(PROPERTY_DATA, oldData, data, newData -> m_data = newData);
	}

	// getter for m_data
	public ReceiptActionSnapshot getData()
	{
		return m_data;
	}

	// observingChanged()
	@Override
	protected void observingChanged(boolean justNowObserving)
	{
		// The data property is handed to checkForObserving with the observing state, and then the
		// superclass is notified.
		checkForObserving(justNowObserving, PROPERTY_DATA, m_data);
		super.observingChanged(justNowObserving);
	}

	// toNFON(), serializeToNFON()
	@Override
	protected void serializeToNFON(@SuppressWarnings("rawtypes") final SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// When no snapshot is set, the "data" property is omitted rather than written as null.
		if (m_data != null)
		{
			serializer.serializeValue(PROPERTY_DATA, m_data);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(@SuppressWarnings("rawtypes") final SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// The "@type" marker goes out ahead of the properties written by serializeToNFON.
		serializer.serializeValue("@type", "n4.metacompany.saleschannel.GetReceiptActionForSalesChannelCommandResult");
		serializeToNFON(serializer);
	}

}
