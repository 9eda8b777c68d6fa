/*
 * Holds a registration entity and a registration number as two optional strings, filled by the
 * constructors, the setters or a property map whose matching keys are consumed. Equality checks
 * both strings through CompareHelper in strict or loose mode, then defers to the superclass
 * attribute comparison. Serialization writes only the non-null strings under the PROPERTY_ keys,
 * then the superclass properties, and toNFON writes the type tag before all of them. A value left
 * out of the output stays null when the map constructor reads that output back.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * the type for elements of a legal registration
 *
 */
public class LegalRegistrationEntity extends com.n4.framework.model.ValueObject implements com.n4.framework.model.SupportsNFON
{

	/**
	 * The map constructor and serializeToNFON share these key names, so renaming one on only one
	 * side breaks reading back what was written.
	 */
	protected static final String PROPERTY_REGISTRATIONENTITY = "registrationEntity";
	protected static final String PROPERTY_REGISTRATIONNUMBER = "registrationNumber";
	private static final long serialVersionUID = 20200422080723464L;

	@NFON_READ
	private String m_registrationEntity;

	@NFON_READ
	private String m_registrationNumber;

	/**
	 * default constructor
	 */

	public LegalRegistrationEntity()
	{
	}

	/**
	 * Null arguments are skipped, which leaves the field at its default null, the same as
	 * assigning it.
	 */
	public LegalRegistrationEntity(String registrationEntity, String registrationNumber)
	{

		if (registrationEntity != null)
		{
			this.m_registrationEntity = registrationEntity;
		}
		if (registrationNumber != null)
		{
			this.m_registrationNumber = registrationNumber;
		}
	}

	@SuppressWarnings("unchecked")
	public LegalRegistrationEntity(Map<String, Object> map)
	{
		// The superclass constructor sees the map first, and an empty map then leaves both fields
		// null.
		super(map);

		if (map.isEmpty())
		{
			return;
		}

		// registrationEntity
		Object registrationEntity = map.remove(PROPERTY_REGISTRATIONENTITY);
		if (registrationEntity != null)
		{
			this.m_registrationEntity = (String)registrationEntity;
		}
		// registrationNumber
		Object registrationNumber = map.remove(PROPERTY_REGISTRATIONNUMBER);
		if (registrationNumber != null)
		{
			this.m_registrationNumber = (String)registrationNumber;
		}
	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		// instanceof also accepts subclasses, so the comparison runs on this class's attributes
		// only.
		if (other == null || !(other instanceof LegalRegistrationEntity))
		{
			return false;
		}
		return attributesEquals((LegalRegistrationEntity)other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof LegalRegistrationEntity))
		{
			return false;
		}
		return attributesEquals((LegalRegistrationEntity)other, false);
	}

	/**
	 * Stops at the first difference: with equal entities but numbers "1" and "2" it returns false
	 * without reaching the superclass check.
	 */
	protected boolean attributesEquals(LegalRegistrationEntity other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_registrationEntity, other.m_registrationEntity, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_registrationNumber, other.m_registrationNumber, strict))
		{
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * sets the property 'registrationEntity'.
	 *
	 * @param registrationEntity
	 *           the value to set.
	 */
	public void setRegistrationEntity(String registrationEntity)
	{
		this.m_registrationEntity = registrationEntity;
	}

	/**
	 * @return the value of the property 'registrationEntity'.
	 */
	public String getRegistrationEntity()
	{
		return m_registrationEntity;
	}

	/**
	 * sets the property 'registrationNumber'.
	 *
	 * @param registrationNumber
	 *           the value to set.
	 */
	public void setRegistrationNumber(String registrationNumber)
	{
		this.m_registrationNumber = registrationNumber;
	}

	/**
	 * @return the value of the property 'registrationNumber'.
	 */
	public String getRegistrationNumber()
	{
		return m_registrationNumber;
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{

		// Null fields are omitted: entity "X" with a null number writes only registrationEntity
		// and then the superclass output.
		if (this.m_registrationEntity != null)
		{
			nfonSerializer.serializeValue(PROPERTY_REGISTRATIONENTITY, this.m_registrationEntity);
		}
		if (this.m_registrationNumber != null)
		{
			nfonSerializer.serializeValue(PROPERTY_REGISTRATIONNUMBER, this.m_registrationNumber);
		}
		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{
		// The type tag is written before any property.
		nfonSerializer.serializeValue("@type", "n4.metacompany.organizationfiles.LegalRegistrationEntity");
		this.serializeToNFON(nfonSerializer);
	}

}
