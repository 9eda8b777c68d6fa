/*
 * Pairs a source string with a value string as a simple data object. Construction and setters
 * route every value through the superclass helpers checkProperty and checkAndSetChangedValue. A
 * protected copy constructor supports cloning with a readOnly flag. Equality compares source, then
 * value, then superclass state, and serialization writes a type tag followed by the non-null
 * fields.
 */
package com.n4.framework.metacompany.resources.cloudsearch;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CloudSearchDescription extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_SOURCE = "source";
	protected static final String PROPERTY_VALUE = "value";

	private static final long serialVersionUID = 20170622175524064L;


	public CloudSearchDescription()
	{
	}

	/**
	 * Only non-null arguments go through checkProperty; the current field value, still null at
	 * this point, is passed as the old value.
	 */
	public CloudSearchDescription(String source, String value)
	{
		if(source != null)
		{
			m_source = checkProperty(PROPERTY_SOURCE, m_source, source);
		}
		if(value != null)
		{
			m_value = checkProperty(PROPERTY_VALUE, m_value, value);
		}
	}

	/**
	 * Both fields are Strings and are copied by reference. The readOnly flag is handed to the
	 * superclass constructor only.
	 */
	@SuppressWarnings({ "unused", "CopyConstructorMissesField" })
	protected CloudSearchDescription(CloudSearchDescription cloudSearchDescription, int readOnly)
	{
		super(cloudSearchDescription, readOnly);
		m_source = cloudSearchDescription.m_source;
		m_value = cloudSearchDescription.m_value;
	}

	/**
	 * Clone hook: it delegates to the copy constructor, so any new field must also be copied
	 * there.
	 */
	@Override
	protected N4Object _createClone(int readOnly)
	{
		return new CloudSearchDescription(this, readOnly);
	}

	/**
	 * The keys are consumed from the map through the PROPERTY constants, and null is passed to
	 * checkProperty as the prior value because nothing has been set yet.
	 */
	public CloudSearchDescription(Map<String, Object> params)
	{
		super(params);
		if(params.isEmpty()) return;

		Object sourceObject = params.remove(PROPERTY_SOURCE);
		if(sourceObject != null)
		{
			m_source = checkProperty(PROPERTY_SOURCE, null,
					(String)sourceObject);
		}
		Object valueObject = params.remove(PROPERTY_VALUE);
		if(valueObject != null)
		{
			m_value = checkProperty(PROPERTY_VALUE, null,
					(String)valueObject);
		}
	}

	// state handling

	@Override
	public boolean strictEquals(Object o)
	{
		if(this == o) return true;
		if(o == null || !(o instanceof CloudSearchDescription)) return false;
		return attributesEquals((CloudSearchDescription)o, true);
	}

	@Override
	public boolean looseEquals(Object o)
	{
		if(this == o) return true;
		if(o == null || !(o instanceof CloudSearchDescription)) return false;
		return attributesEquals((CloudSearchDescription)o, false);
	}

	protected boolean attributesEquals(CloudSearchDescription cloudSearchDescription, final boolean strictEqualsCheck)
	{
		if(!CompareHelper.strictOrLooseEquals(m_source, cloudSearchDescription.m_source, strictEqualsCheck))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_value, cloudSearchDescription.m_value, strictEqualsCheck))
			return false;
		return super.attributesEquals(cloudSearchDescription, strictEqualsCheck);
	}


	// attributes/setters/getters

	@NFON_READ
	private String m_source;

	/**
	 * checkImmutable runs before any change. checkAndSetChangedValue receives the old value, the
	 * new value and a lambda that performs the actual field write.
	 */
	public void setSource(String source)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_SOURCE, m_source, source,
				o -> m_source = o);
	}

	public String getSource()
	{
		return m_source;
	}

	@NFON_READ
	private String m_value;

	/**
	 * Uses the same guarded path as setSource, under the PROPERTY_VALUE name.
	 */
	public void setValue(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_VALUE, m_value, value,
				o -> m_value = o);
	}

	public String getValue()
	{
		return m_value;
	}

	// serialization

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null fields are skipped; the superclass writes its own properties after these two.
		if(m_source != null) {
			serializer.serializeValue(PROPERTY_SOURCE, m_source);
		}
		if(m_value != null) {
			serializer.serializeValue(PROPERTY_VALUE, m_value);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.resources.cloudsearch.CloudSearchDescription");
		serializeToNFON(serializer);
	}

}
