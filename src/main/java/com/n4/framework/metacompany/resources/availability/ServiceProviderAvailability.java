/*
 * Holds one availability result: a time span, a flag for an existing reservation, and a reference
 * to the time-based resource it applies to. It can be built from explicit values or from a
 * parameter map whose matching keys it consumes. strictEquals and looseEquals compare the three
 * fields in a fixed order and then defer to the superclass. toNFON writes a type tag first and
 * then only the fields that are not null, followed by the superclass fields. It is the element
 * type of the lists returned by AvailabilityUtility.
 */
package com.n4.framework.metacompany.resources.availability;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ServiceProviderAvailability extends ValueObject implements SupportsNFON
{
	protected static final String PROPERTY_AVAILABLETIMESPAN = "availableTimeSpan";
	protected static final String PROPERTY_ISALREADYRESERVED = "isAlreadyReserved";
	protected static final String PROPERTY_RESOURCE = "resource";

	private static final long serialVersionUID = 20190816162608215L;


	public ServiceProviderAvailability()
	{
	}

	/**
	 * A null argument just skips the assignment, so the field keeps its default null and is later
	 * left out of serialization.
	 */
	public ServiceProviderAvailability(TimeSpan availableTimeSpan, Boolean isAlreadyReserved, PDORef<? extends AbstractTimeBasedResource> resource) {
		if(availableTimeSpan != null) {
			m_availableTimeSpan = availableTimeSpan;
		}
		if(isAlreadyReserved != null) {
			m_isAlreadyReserved = isAlreadyReserved;
		}
		if(resource != null) {
			m_resource = resource;
		}
	}
	/**
	 * super(params) sees the full map first. Each known key is then removed, so keys not consumed
	 * here stay in the caller's map. A value of the wrong type fails the cast with
	 * ClassCastException. The resource cast is unchecked, so its generic bound is not verified
	 * here.
	 */
	public ServiceProviderAvailability(Map<String, Object> params) {
		super(params);
		if(params.isEmpty()) return;

		Object availableTimeSpanObject = params.remove("availableTimeSpan");
		if(availableTimeSpanObject != null) {
			m_availableTimeSpan = (TimeSpan)availableTimeSpanObject;
		}
		Object isAlreadyReservedObject = params.remove("isAlreadyReserved");
		if(isAlreadyReservedObject != null) {
			m_isAlreadyReserved = (Boolean)isAlreadyReservedObject;
		}
		Object resourceObject = params.remove("resource");
		if(resourceObject != null) {
			m_resource = (PDORef<? extends AbstractTimeBasedResource>)resourceObject;
		}
	}

	// state handling

	@Override
	public boolean strictEquals(Object o) {
		if(this == o) return true;
		if(o == null || !(o instanceof ServiceProviderAvailability)) return false;
		return attributesEquals((ServiceProviderAvailability)o, true);
	}

	@Override
	public boolean looseEquals(Object o) {
		if(this == o) return true;
		if(o == null || !(o instanceof ServiceProviderAvailability)) return false;
		return attributesEquals((ServiceProviderAvailability)o, false);
	}

	/**
	 * Stops at the first differing field. The strict flag is passed through to CompareHelper for
	 * each field and then to the superclass, so both levels use the same mode.
	 */
	protected boolean attributesEquals(ServiceProviderAvailability serviceProviderAvailability, final boolean strictEqualsCheck) {
		if(!CompareHelper.strictOrLooseEquals(m_availableTimeSpan, serviceProviderAvailability.m_availableTimeSpan, strictEqualsCheck))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_isAlreadyReserved, serviceProviderAvailability.m_isAlreadyReserved, strictEqualsCheck))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_resource, serviceProviderAvailability.m_resource, strictEqualsCheck))
			return false;
		return super.attributesEquals(serviceProviderAvailability, strictEqualsCheck);
	}


	// attributes/setters/getters

	@NFON_READ
	private TimeSpan m_availableTimeSpan;

	/**
	 * Assigns the field directly; passing null clears it, and serializeToNFON then omits the
	 * property.
	 */
	public void setAvailableTimeSpan(TimeSpan availableTimeSpan)
	{
		m_availableTimeSpan = availableTimeSpan;
	}

	public TimeSpan getAvailableTimeSpan()
	{
		return m_availableTimeSpan;
	}

	@NFON_READ
	private Boolean m_isAlreadyReserved;

	public void setIsAlreadyReserved(Boolean isAlreadyReserved)
	{
		m_isAlreadyReserved = isAlreadyReserved;
	}

	public Boolean getIsAlreadyReserved()
	{
		return m_isAlreadyReserved;
	}

	@NFON_READ
	private PDORef<? extends AbstractTimeBasedResource> m_resource;

	public void setResource(PDORef<? extends AbstractTimeBasedResource> resource)
	{
		m_resource = resource;
	}

	public PDORef<? extends AbstractTimeBasedResource> getResource()
	{
		return m_resource;
	}

	// serialization

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// A null field writes no property at all rather than an explicit null, so a reader sees
		// the key as absent.
		if(m_availableTimeSpan != null) {
			serializer.serializeValue(PROPERTY_AVAILABLETIMESPAN, m_availableTimeSpan);
		}
		if(m_isAlreadyReserved != null) {
			serializer.serializeValue(PROPERTY_ISALREADYRESERVED, m_isAlreadyReserved);
		}
		if(m_resource != null) {
			serializer.serializeValue(PROPERTY_RESOURCE, m_resource);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.resources.availability.ServiceProviderAvailability");
		serializeToNFON(serializer);
	}

}
