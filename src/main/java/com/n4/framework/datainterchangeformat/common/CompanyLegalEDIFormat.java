/*
 * Holds a company's legal details (VAT and tax numbers, several URLs, a revocation text, legal
 * info lines, registration entities and bank accounts) as a value object that can be built from a
 * key/value map, compared strictly or loosely, and written to an NFON serializer. The map
 * constructor moves each known key out of the map into a field. Both equality methods funnel into
 * attributesEquals, which checks this class's fields before the parent's. toNFON writes a type tag
 * and then calls serializeToNFON, which writes this class's fields and then the parent's. The
 * three list fields are final, are never null after construction, and have no setters, so callers
 * change them in place through the getters.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.organizationfiles.LegalRegistrationEntity;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Value object for the 'CompanyLegalEDIFormat'
 */
public class CompanyLegalEDIFormat extends ValueObject implements SupportsNFON
{
	// Property name constants
	protected static final String PROPERTY_BANKACCOUNTS = "bankAccounts";
	/**
	 * Each key is used both to read the map in the constructor and to write the serializer output,
	 * so renaming one changes both directions together.
	 */
	protected static final String PROPERTY_EUVATNUMBER = "euVatNumber";
	protected static final String PROPERTY_IMPRINTURL = "imprintURL";
	protected static final String PROPERTY_LEGALINFO = "legalInfo";
	protected static final String PROPERTY_LEGALREGISTRATIONENTITIES = "legalRegistrationEntities";
	protected static final String PROPERTY_PRIVACYPOLICYURL = "privacyPolicyURL";
	protected static final String PROPERTY_REVOCATIONDECLARATION = "revocationDeclaration";
	protected static final String PROPERTY_REVOCATIONDECLARATIONURL = "revocationDeclarationURL";
	protected static final String PROPERTY_TAXNUMBER = "taxNumber";
	protected static final String PROPERTY_TERMSOFSERVICEURL = "termsOfServiceURL";

	/**
	 * Provide serial number
	 */
	private static final long serialVersionUID = 20200422080721489L;

	// Instance Fields
	@NFON_READ
	private final DataList<BankAccountEDIFormat> m_bankAccounts;

	@NFON_READ
	private String m_euVatNumber;

	@NFON_READ
	private String m_imprintURL;

	@NFON_READ
	private final DataList<String> m_legalInfo;

	@NFON_READ
	private final DataList<LegalRegistrationEntity> m_legalRegistrationEntities;

	@NFON_READ
	private String m_privacyPolicyURL;

	@NFON_READ
	private String m_revocationDeclaration;

	@NFON_READ
	private String m_revocationDeclarationURL;

	@NFON_READ
	private String m_taxNumber;

	@NFON_READ
	private String m_termsOfServiceURL;

	/**
	 * Default constructor.
	 */
	public CompanyLegalEDIFormat()
	{
		// _setupPropertyDefaults has an empty body; the lists are created here because they are
		// final and cannot be assigned later.
		_setupPropertyDefaults();
		m_bankAccounts = new DataList<>();
		m_legalInfo = new DataList<>();
		m_legalRegistrationEntities = new DataList<>();
	}

	/**
	 * Constructor with NFON Map constructor.
	 * <p>
	 *
	 * @param map NFON friendly Map of objects
	 */
	public CompanyLegalEDIFormat(Map<String, Object> map)
	{
		super(map);

		// An empty map falls back to the same state as the default constructor. Because the lists
		// are final, this branch and the main path must each assign all three exactly once before
		// the constructor ends.
		if (map.isEmpty())
		{
			_setupPropertyDefaults();
			m_bankAccounts = new DataList<>();
			m_legalInfo = new DataList<>();
			m_legalRegistrationEntities = new DataList<>();
			return;
		}

		Object _property;

		// Map.remove both reads and deletes the entry, so the caller's map loses every key this
		// constructor handles.
		_property = map.remove(PROPERTY_BANKACCOUNTS);
		// The cast is unchecked: a value that is not a DataList throws ClassCastException here,
		// but wrong element types are only caught later when elements are read. An absent key or a
		// null value gives an empty list, e.g. a map without "bankAccounts" yields
		// getBankAccounts().size() == 0.
		m_bankAccounts = _property != null ? (DataList<BankAccountEDIFormat>) _property : new DataList<>();

		_property = map.remove(PROPERTY_EUVATNUMBER);
		if (_property != null)
		{
			// A value that is not a String throws ClassCastException; an absent key leaves the
			// field null, unlike the list fields.
			m_euVatNumber = (String) _property;
		}

		_property = map.remove(PROPERTY_IMPRINTURL);
		if (_property != null)
		{
			m_imprintURL = (String) _property;
		}

		_property = map.remove(PROPERTY_LEGALINFO);
		m_legalInfo = _property != null ? (DataList<String>) _property : new DataList<>();

		_property = map.remove(PROPERTY_LEGALREGISTRATIONENTITIES);
		// Same rule as the other lists: an absent key gives a new empty list, so this field is
		// never null.
		m_legalRegistrationEntities = _property != null ? (DataList<LegalRegistrationEntity>) _property : new
				DataList<>();

		_property = map.remove(PROPERTY_PRIVACYPOLICYURL);
		if (_property != null)
		{
			m_privacyPolicyURL = (String) _property;
		}

		_property = map.remove(PROPERTY_REVOCATIONDECLARATION);
		if (_property != null)
		{
			m_revocationDeclaration = (String) _property;
		}

		_property = map.remove(PROPERTY_REVOCATIONDECLARATIONURL);
		if (_property != null)
		{
			m_revocationDeclarationURL = (String) _property;
		}

		_property = map.remove(PROPERTY_TAXNUMBER);
		if (_property != null)
		{
			m_taxNumber = (String) _property;
		}

		_property = map.remove(PROPERTY_TERMSOFSERVICEURL);
		if (_property != null)
		{
			m_termsOfServiceURL = (String) _property;
		}
	}

	/**
	 * Overridden: Check equivalence with another value object.
	 *
	 * @param obj Another Object
	 * @return true if the same reference, or an instance of this class whose properties are strictly equal
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
		// Identity short-circuits the field-by-field comparison.
		if (this == obj)
		{
			return true;
		}
		// A subclass instance also passes this check and is compared only through this class's
		// attributesEquals overload.
		if (obj != null && obj instanceof CompanyLegalEDIFormat)
		{
			return attributesEquals((CompanyLegalEDIFormat) obj, true);
		}
		return false;
	}

	/**
	 * Overridden: Check equivalence with another value object.
	 *
	 * @param obj Another Object
	 * @return true if the same reference, or an instance of this class whose properties are loosely equal
	 */
	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj != null && obj instanceof CompanyLegalEDIFormat)
		{
			return attributesEquals((CompanyLegalEDIFormat) obj, false);
		}
		return false;
	}

	/**
	 * Check equivalence of the properties with another instance.
	 *
	 * @param attrs The other instance
	 * @param same  State on how to check (false means loose check, true means strict check)
	 * @return false if values are not equal to the other instance, otherwise true.
	 */
	protected boolean attributesEquals(CompanyLegalEDIFormat attrs, boolean same)
	{
		// Fields are compared in declaration order and the first mismatch returns false. The same
		// strict/loose flag is passed unchanged to every comparison and to the parent.
		if(!CompareHelper.strictOrLooseEquals(m_bankAccounts, attrs.m_bankAccounts, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_euVatNumber, attrs.m_euVatNumber, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_imprintURL, attrs.m_imprintURL, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_legalInfo, attrs.m_legalInfo, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_legalRegistrationEntities, attrs.m_legalRegistrationEntities, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_privacyPolicyURL, attrs.m_privacyPolicyURL, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_revocationDeclaration, attrs.m_revocationDeclaration, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_revocationDeclarationURL, attrs.m_revocationDeclarationURL, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_taxNumber, attrs.m_taxNumber, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_termsOfServiceURL, attrs.m_termsOfServiceURL, same))
		{
			return false;
		}

		// Parent attributes are checked only after all of this class's fields match.
		return super.attributesEquals(attrs, same);
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Association part: Accessors
	// -----------------------------------------------------------------------------------------------------------------

	public DataList<BankAccountEDIFormat> getBankAccounts()
	{
		// Returns the live list rather than a copy, so adding to it changes what equality checks
		// and serialization see.
		return m_bankAccounts;
	}

	/**
	 * Setting null is allowed and makes serializeToNFON omit this property.
	 */
	public void setEuVatNumber(String euVatNumber)
	{
		m_euVatNumber = euVatNumber;
	}

	public String getEuVatNumber()
	{
		return m_euVatNumber;
	}

	public void setImprintURL(String imprintURL)
	{
		m_imprintURL = imprintURL;
	}

	public String getImprintURL()
	{
		return m_imprintURL;
	}

	/**
	 * Live list with no setter; mutate it in place.
	 */
	public DataList<String> getLegalInfo()
	{
		return m_legalInfo;
	}

	public DataList<LegalRegistrationEntity> getLegalRegistrationEntities()
	{
		return m_legalRegistrationEntities;
	}

	public void setPrivacyPolicyURL(String privacyPolicyURL)
	{
		m_privacyPolicyURL = privacyPolicyURL;
	}

	public String getPrivacyPolicyURL()
	{
		return m_privacyPolicyURL;
	}

	public void setRevocationDeclaration(String revocationDeclaration)
	{
		m_revocationDeclaration = revocationDeclaration;
	}

	public String getRevocationDeclaration()
	{
		return m_revocationDeclaration;
	}

	public void setRevocationDeclarationURL(String revocationDeclarationURL)
	{
		m_revocationDeclarationURL = revocationDeclarationURL;
	}

	public String getRevocationDeclarationURL()
	{
		return m_revocationDeclarationURL;
	}

	public void setTaxNumber(String taxNumber)
	{
		m_taxNumber = taxNumber;
	}

	public String getTaxNumber()
	{
		return m_taxNumber;
	}

	public void setTermsOfServiceURL(String termsOfServiceURL)
	{
		m_termsOfServiceURL = termsOfServiceURL;
	}

	public String getTermsOfServiceURL()
	{
		return m_termsOfServiceURL;
	}


	// NFON serialisation

	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException
	{
		// The lists are written even when empty, while each string is written only when non-null.
		// For example, a freshly built instance writes three empty lists and none of the seven
		// string properties.
		s.serializeValue(PROPERTY_BANKACCOUNTS, m_bankAccounts);

		// The field is read once into a local variable, so the null test and the write use the
		// same value.
		String _euVatNumber = m_euVatNumber;
		if (_euVatNumber != null)
		{
			s.serializeValue(PROPERTY_EUVATNUMBER, _euVatNumber);
		}

		String _imprintURL = m_imprintURL;
		if (_imprintURL != null)
		{
			s.serializeValue(PROPERTY_IMPRINTURL, _imprintURL);
		}

		s.serializeValue(PROPERTY_LEGALINFO, m_legalInfo);

		// The output follows declaration order rather than a null-first or list-first order; the
		// map constructor reads by key, so order does not matter when reading.
		s.serializeValue(PROPERTY_LEGALREGISTRATIONENTITIES, m_legalRegistrationEntities);

		String _privacyPolicyURL = m_privacyPolicyURL;
		if (_privacyPolicyURL != null)
		{
			s.serializeValue(PROPERTY_PRIVACYPOLICYURL, _privacyPolicyURL);
		}

		String _revocationDeclaration = m_revocationDeclaration;
		if (_revocationDeclaration != null)
		{
			s.serializeValue(PROPERTY_REVOCATIONDECLARATION, _revocationDeclaration);
		}

		String _revocationDeclarationURL = m_revocationDeclarationURL;
		if (_revocationDeclarationURL != null)
		{
			s.serializeValue(PROPERTY_REVOCATIONDECLARATIONURL, _revocationDeclarationURL);
		}

		String _taxNumber = m_taxNumber;
		if (_taxNumber != null)
		{
			s.serializeValue(PROPERTY_TAXNUMBER, _taxNumber);
		}

		String _termsOfServiceURL = m_termsOfServiceURL;
		if (_termsOfServiceURL != null)
		{
			s.serializeValue(PROPERTY_TERMSOFSERVICEURL, _termsOfServiceURL);
		}

		// Parent properties follow this class's properties in the output.
		super.serializeToNFON(s);
	}

	/**
	 * Serialize myself to a NFON serialization stream.
	 *
	 * @param s The NFON serialization API
	 * @throws IOException if writing to the stream fails
	 */
	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException
	{
		// The type tag is written before any property. serializeToNFON is protected, so a subclass
		// override can write its own fields and chain to this one without writing a second tag.
		s.serializeValue("@type", "n4.datainterchangeformat.common.CompanyLegalEDIFormat");
		serializeToNFON(s);
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Internal, private helper methods
	// -----------------------------------------------------------------------------------------------------------------

	/**
	 * Defaults for mandatory properties; there are none (lists / collections are initialized by the constructors as
	 * they cannot be null)
	 */
	private final void _setupPropertyDefaults()
	{
	}
}
