/*
 * Holds the company and location identification data of an EDI format and compares and serializes
 * it. Values arrive either through the setters or through the map constructor, which takes each
 * property out of the given map by its PROPERTY_ key. The same keys name the values that
 * serializeToNFON writes, so the constructor can rebuild an object from the written properties.
 * Comparison and serialization handle this class's properties first and then pass to EDIFormat for
 * the inherited ones. All properties are optional and may be null, except the social media link
 * list, which is never null after construction.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Base for EDI formats that carry company and location identification data.
 */
public abstract class CompanyIdentEDIFormat extends EDIFormat implements SupportsNFON {
	/**
	 * Version stamp used by Java serialization; changing it makes objects serialized with the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 20200715112824152L;

	/**
	 * Each PROPERTY_ constant is both the map key read by the constructor and the name written by
	 * serializeToNFON, so renaming one changes both the input and the output name of that
	 * property.
	 */
	protected static final String PROPERTY_COMPANYADDRESS = "companyAddress";
	protected static final String PROPERTY_COMPANYEMAIL = "companyEMail";
	protected static final String PROPERTY_COMPANYFAX = "companyFax";
	protected static final String PROPERTY_COMPANYLEGALINFO = "companyLegalInfo";
	protected static final String PROPERTY_COMPANYLOGO = "companyLogo";
	protected static final String PROPERTY_COMPANYNAME = "companyName";
	protected static final String PROPERTY_COMPANYPHONE = "companyPhone";
	protected static final String PROPERTY_COMPANYWEBADDRESS = "companyWebAddress";
	protected static final String PROPERTY_GLOBALLOCATIONNUMBER = "globalLocationNumber";
	protected static final String PROPERTY_INFORMALWORDING = "informalWording";
	protected static final String PROPERTY_ISESCROWINVOICE = "isEscrowInvoice";
	protected static final String PROPERTY_LEGALINFO = "legalInfo";
	protected static final String PROPERTY_LOCATIONADDRESS = "locationAddress";
	protected static final String PROPERTY_LOCATIONCOMPLIMENTARYCLOSE = "locationComplimentaryClose";
	protected static final String PROPERTY_LOCATIONEMAIL = "locationEMail";
	protected static final String PROPERTY_LOCATIONFAX = "locationFax";
	protected static final String PROPERTY_LOCATIONNAME = "locationName";
	protected static final String PROPERTY_LOCATIONPHONE = "locationPhone";
	protected static final String PROPERTY_LOCATIONWEBADDRESS = "locationWebAddress";
	protected static final String PROPERTY_OPENINGHOURS = "openingHours";
	protected static final String PROPERTY_REGISTEREDBUSINESSNAME = "registeredBusinessName";
	protected static final String PROPERTY_SOCIALMEDIALINKS = "socialMediaLinks";

	/**
	 * Final and without a setter: callers change the links by editing the list returned from
	 * getSocialMediaLinks, and both constructors assign it on every path, so it is never null.
	 */
	@NFON_READ
	private final DataList<WebAddress> m_socialMediaLinks;

	@NFON_READ
	private Address m_companyAddress;

	@NFON_READ
	private String m_companyEMail;

	@NFON_READ
	private String m_companyFax;

	@NFON_READ
	private CompanyLegalEDIFormat m_companyLegalInfo;

	@NFON_READ
	private EDIImage m_companyLogo;

	@NFON_READ
	private String m_companyName;

	@NFON_READ
	private String m_companyPhone;

	@NFON_READ
	private String m_companyWebAddress;

	@NFON_READ
	private String m_globalLocationNumber;

	/**
	 * Starts as FALSE in both constructors, but setInformalWording can still set it to null, and a
	 * null value is left out of serialization.
	 */
	@NFON_READ
	private Boolean m_informalWording;

	@NFON_READ
	private Boolean m_isEscrowInvoice;

	@NFON_READ
	private String m_legalInfo;

	@NFON_READ
	private Address m_locationAddress;

	@NFON_READ
	private String m_locationComplimentaryClose;

	@NFON_READ
	private String m_locationEMail;

	@NFON_READ
	private String m_locationFax;

	@NFON_READ
	private String m_locationName;

	@NFON_READ
	private String m_locationPhone;

	@NFON_READ
	private String m_locationWebAddress;

	@NFON_READ
	private TimeConstraintsEDIFormat m_openingHours;

	@NFON_READ
	private String m_registeredBusinessName;

	/**
	 * Sets the defaults for the two Boolean flags; the other properties keep Java's null default.
	 * Both constructors call this on their paths that start from scratch.
	 */
	private final void _setupPropertyDefaults() {
		this.m_informalWording = Boolean.FALSE;
		this.m_isEscrowInvoice = Boolean.FALSE;
	}

	/** Creates a new object with default values for all attributes. */
	public CompanyIdentEDIFormat() {
		// The superclass must be initialized before the defaults are set here.
		super();
		this._setupPropertyDefaults();
		// The final list must be assigned exactly once in every constructor path, so this cannot
		// move into _setupPropertyDefaults, which is also reachable from the map path.
		this.m_socialMediaLinks = new DataList<WebAddress>();
	}

	/** Creates a new object and fills in default values with the ones from the given map. */
	public CompanyIdentEDIFormat( Map<String, Object> attrs ) {
		// The map goes to the superclass first; after that, this constructor removes each of its
		// own keys, so the caller's map is changed by the call.
		super(attrs);
		// An empty map gives the same state as the no-arg constructor; returning early keeps the
		// final list from being assigned twice.
		if (attrs.isEmpty()) {
			this._setupPropertyDefaults();
			this.m_socialMediaLinks = new DataList<WebAddress>();
			return;
		}
		// Each step below removes one key and assigns only a non-null value, so a missing key or a
		// null value leaves the property null. A value of the wrong type fails the cast with
		// ClassCastException, which ends construction.
		Object value;
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_COMPANYADDRESS);
		if (value != null) {
			this.m_companyAddress = (com.n4.framework.model.common.Address)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_COMPANYEMAIL);
		if (value != null) {
			this.m_companyEMail = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_COMPANYFAX);
		if (value != null) {
			this.m_companyFax = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_COMPANYLEGALINFO);
		if (value != null) {
			this.m_companyLegalInfo = (CompanyLegalEDIFormat)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_COMPANYLOGO);
		if (value != null) {
			this.m_companyLogo = (EDIImage)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_COMPANYNAME);
		if (value != null) {
			this.m_companyName = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_COMPANYPHONE);
		if (value != null) {
			this.m_companyPhone = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_COMPANYWEBADDRESS);
		if (value != null) {
			this.m_companyWebAddress = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_GLOBALLOCATIONNUMBER);
		if (value != null) {
			this.m_globalLocationNumber = (String)value;
		}
		// A missing or null informalWording becomes FALSE, the same as the default. For example, a
		// map holding only companyName yields informalWording FALSE, not null.
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_INFORMALWORDING);
		if (value != null) {
			this.m_informalWording = (Boolean)value;
		} else {
			this.m_informalWording = Boolean.FALSE;
		}
		// Same rule as informalWording: a missing or null value gives FALSE.
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_ISESCROWINVOICE);
		if (value != null) {
			this.m_isEscrowInvoice = (Boolean)value;
		} else {
			this.m_isEscrowInvoice = Boolean.FALSE;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_LEGALINFO);
		if (value != null) {
			this.m_legalInfo = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_LOCATIONADDRESS);
		if (value != null) {
			this.m_locationAddress = (com.n4.framework.model.common.Address)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_LOCATIONCOMPLIMENTARYCLOSE);
		if (value != null) {
			this.m_locationComplimentaryClose = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_LOCATIONEMAIL);
		if (value != null) {
			this.m_locationEMail = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_LOCATIONFAX);
		if (value != null) {
			this.m_locationFax = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_LOCATIONNAME);
		if (value != null) {
			this.m_locationName = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_LOCATIONPHONE);
		if (value != null) {
			this.m_locationPhone = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_LOCATIONWEBADDRESS);
		if (value != null) {
			this.m_locationWebAddress = (String)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_OPENINGHOURS);
		if (value != null) {
			this.m_openingHours = (TimeConstraintsEDIFormat)value;
		}
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_REGISTEREDBUSINESSNAME);
		if (value != null) {
			this.m_registeredBusinessName = (String)value;
		}
		// A supplied list is stored as the same object, not copied, so later changes to it by the
		// caller show up in this object. The generic cast cannot check element types at run time.
		value = attrs.remove(CompanyIdentEDIFormat.PROPERTY_SOCIALMEDIALINKS);
		if (value != null) {
			this.m_socialMediaLinks = (com.n4.framework.lang.DataList<com.n4.framework.model.common.WebAddress>)value;
		} else {
			// Without a supplied list, a fresh empty one keeps the never-null rule for this field.
			this.m_socialMediaLinks = new DataList<WebAddress>();
		}
	}

	/**
	 * Compares all attributes of the given object with this object in strict mode.
	 *
	 * If all compared attributes are equal this method returns true.
	 */
	@Override
	public boolean strictEquals( Object other ) {
		// Same instance is equal at once. The instanceof test accepts any subclass, and it also
		// rejects null.
		if (this == other) return true;
		if (other == null || !(other instanceof CompanyIdentEDIFormat)) return false;
		return attributesEquals((CompanyIdentEDIFormat)other, true);
	}

	/**
	 * Compares all attributes of the given object with this object in loose mode.
	 *
	 * If all compared attributes are equal this method returns true.
	 */
	@Override
	public boolean looseEquals( Object other ) {
		// Same checks as strictEquals; only the mode flag passed on differs.
		if (this == other) return true;
		if (other == null || !(other instanceof CompanyIdentEDIFormat)) return false;
		return attributesEquals((CompanyIdentEDIFormat)other, false);
	}

	/**
	 * Compares the properties one by one in a fixed order and returns false at the first mismatch,
	 * so for two objects that differ only in companyFax, the third check returns false and the
	 * superclass is never consulted. The strict flag goes to CompareHelper unchanged; what loose
	 * mode tolerates is decided there.
	 */
	protected boolean attributesEquals( CompanyIdentEDIFormat other, boolean strict ) {
		if (!CompareHelper.strictOrLooseEquals(this.m_companyAddress, other.m_companyAddress, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_companyEMail, other.m_companyEMail, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_companyFax, other.m_companyFax, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_companyLegalInfo, other.m_companyLegalInfo, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_companyLogo, other.m_companyLogo, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_companyName, other.m_companyName, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_companyPhone, other.m_companyPhone, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_companyWebAddress, other.m_companyWebAddress, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_globalLocationNumber, other.m_globalLocationNumber, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_informalWording, other.m_informalWording, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_isEscrowInvoice, other.m_isEscrowInvoice, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_legalInfo, other.m_legalInfo, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_locationAddress, other.m_locationAddress, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_locationComplimentaryClose, other.m_locationComplimentaryClose, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_locationEMail, other.m_locationEMail, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_locationFax, other.m_locationFax, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_locationName, other.m_locationName, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_locationPhone, other.m_locationPhone, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_locationWebAddress, other.m_locationWebAddress, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_openingHours, other.m_openingHours, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_registeredBusinessName, other.m_registeredBusinessName, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_socialMediaLinks, other.m_socialMediaLinks, strict)) return false;
		// The inherited attributes are checked last, after all of this class's properties have
		// matched.
		return super.attributesEquals(other, strict);
	}

	/**
	 * None of the setters validate their input; passing null clears the property, and
	 * serializeToNFON then leaves it out.
	 */
	public void setCompanyAddress( com.n4.framework.model.common.Address to ) {
		this.m_companyAddress = to;
	}

	public com.n4.framework.model.common.Address getCompanyAddress() {
		return this.m_companyAddress;
	}

	public void setCompanyEMail( String to ) {
		this.m_companyEMail = to;
	}

	public String getCompanyEMail() {
		return this.m_companyEMail;
	}

	public void setCompanyFax( String to ) {
		this.m_companyFax = to;
	}

	public String getCompanyFax() {
		return this.m_companyFax;
	}

	public void setCompanyLegalInfo( CompanyLegalEDIFormat to ) {
		this.m_companyLegalInfo = to;
	}

	public CompanyLegalEDIFormat getCompanyLegalInfo() {
		return this.m_companyLegalInfo;
	}

	public void setCompanyLogo( EDIImage to ) {
		this.m_companyLogo = to;
	}

	public EDIImage getCompanyLogo() {
		return this.m_companyLogo;
	}

	public void setCompanyName( String to ) {
		this.m_companyName = to;
	}

	public String getCompanyName() {
		return this.m_companyName;
	}

	public void setCompanyPhone( String to ) {
		this.m_companyPhone = to;
	}

	public String getCompanyPhone() {
		return this.m_companyPhone;
	}

	public void setCompanyWebAddress( String to ) {
		this.m_companyWebAddress = to;
	}

	public String getCompanyWebAddress() {
		return this.m_companyWebAddress;
	}

	public void setGlobalLocationNumber( String to ) {
		this.m_globalLocationNumber = to;
	}

	public String getGlobalLocationNumber() {
		return this.m_globalLocationNumber;
	}

	/**
	 * Accepts null, which replaces the FALSE default; a null flag is then omitted from
	 * serialization, and the map constructor turns it back into FALSE.
	 */
	public void setInformalWording( Boolean to ) {
		this.m_informalWording = to;
	}

	public Boolean getInformalWording() {
		return this.m_informalWording;
	}

	/**
	 * Same null rule as setInformalWording: null replaces the FALSE default and is dropped from
	 * serialization.
	 */
	public void setIsEscrowInvoice( Boolean to ) {
		this.m_isEscrowInvoice = to;
	}

	public Boolean getIsEscrowInvoice() {
		return this.m_isEscrowInvoice;
	}

	public void setLegalInfo( String to ) {
		this.m_legalInfo = to;
	}

	public String getLegalInfo() {
		return this.m_legalInfo;
	}

	public void setLocationAddress( com.n4.framework.model.common.Address to ) {
		this.m_locationAddress = to;
	}

	public com.n4.framework.model.common.Address getLocationAddress() {
		return this.m_locationAddress;
	}

	public void setLocationComplimentaryClose( String to ) {
		this.m_locationComplimentaryClose = to;
	}

	public String getLocationComplimentaryClose() {
		return this.m_locationComplimentaryClose;
	}

	public void setLocationEMail( String to ) {
		this.m_locationEMail = to;
	}

	public String getLocationEMail() {
		return this.m_locationEMail;
	}

	public void setLocationFax( String to ) {
		this.m_locationFax = to;
	}

	public String getLocationFax() {
		return this.m_locationFax;
	}

	public void setLocationName( String to ) {
		this.m_locationName = to;
	}

	public String getLocationName() {
		return this.m_locationName;
	}

	public void setLocationPhone( String to ) {
		this.m_locationPhone = to;
	}

	public String getLocationPhone() {
		return this.m_locationPhone;
	}

	public void setLocationWebAddress( String to ) {
		this.m_locationWebAddress = to;
	}

	public String getLocationWebAddress() {
		return this.m_locationWebAddress;
	}

	public void setOpeningHours( TimeConstraintsEDIFormat to ) {
		this.m_openingHours = to;
	}

	public TimeConstraintsEDIFormat getOpeningHours() {
		return this.m_openingHours;
	}

	public void setRegisteredBusinessName( String to ) {
		this.m_registeredBusinessName = to;
	}

	public String getRegisteredBusinessName() {
		return this.m_registeredBusinessName;
	}

	/**
	 * Returns the live list, not a copy, so items added or removed through it are compared and
	 * serialized with this object.
	 */
	public DataList<WebAddress> getSocialMediaLinks() {
		return this.m_socialMediaLinks;
	}

	/**
	 * Writes each non-null property under its PROPERTY_ name, in the same order as
	 * attributesEquals, and skips null ones. Feeding the written properties back through the map
	 * constructor restores the same values, except that the two Boolean flags come back as FALSE
	 * where they had been null. An IOException from the serializer ends the write at that point.
	 */
	@Override
	protected void serializeToNFON( NFONSerializerAPI out ) throws IOException {
		if (this.m_companyAddress != null) {
			out.serializeValue(PROPERTY_COMPANYADDRESS,this.m_companyAddress);
		}
		if (this.m_companyEMail != null) {
			out.serializeValue(PROPERTY_COMPANYEMAIL,this.m_companyEMail);
		}
		if (this.m_companyFax != null) {
			out.serializeValue(PROPERTY_COMPANYFAX,this.m_companyFax);
		}
		if (this.m_companyLegalInfo != null) {
			out.serializeValue(PROPERTY_COMPANYLEGALINFO,this.m_companyLegalInfo);
		}
		if (this.m_companyLogo != null) {
			out.serializeValue(PROPERTY_COMPANYLOGO,this.m_companyLogo);
		}
		if (this.m_companyName != null) {
			out.serializeValue(PROPERTY_COMPANYNAME,this.m_companyName);
		}
		if (this.m_companyPhone != null) {
			out.serializeValue(PROPERTY_COMPANYPHONE,this.m_companyPhone);
		}
		if (this.m_companyWebAddress != null) {
			out.serializeValue(PROPERTY_COMPANYWEBADDRESS,this.m_companyWebAddress);
		}
		if (this.m_globalLocationNumber != null) {
			out.serializeValue(PROPERTY_GLOBALLOCATIONNUMBER,this.m_globalLocationNumber);
		}
		// Only a null flag is skipped; a FALSE flag is still written.
		if (this.m_informalWording != null) {
			out.serializeValue(PROPERTY_INFORMALWORDING,this.m_informalWording);
		}
		if (this.m_isEscrowInvoice != null) {
			out.serializeValue(PROPERTY_ISESCROWINVOICE,this.m_isEscrowInvoice);
		}
		if (this.m_legalInfo != null) {
			out.serializeValue(PROPERTY_LEGALINFO,this.m_legalInfo);
		}
		if (this.m_locationAddress != null) {
			out.serializeValue(PROPERTY_LOCATIONADDRESS,this.m_locationAddress);
		}
		if (this.m_locationComplimentaryClose != null) {
			out.serializeValue(PROPERTY_LOCATIONCOMPLIMENTARYCLOSE,this.m_locationComplimentaryClose);
		}
		if (this.m_locationEMail != null) {
			out.serializeValue(PROPERTY_LOCATIONEMAIL,this.m_locationEMail);
		}
		if (this.m_locationFax != null) {
			out.serializeValue(PROPERTY_LOCATIONFAX,this.m_locationFax);
		}
		if (this.m_locationName != null) {
			out.serializeValue(PROPERTY_LOCATIONNAME,this.m_locationName);
		}
		if (this.m_locationPhone != null) {
			out.serializeValue(PROPERTY_LOCATIONPHONE,this.m_locationPhone);
		}
		if (this.m_locationWebAddress != null) {
			out.serializeValue(PROPERTY_LOCATIONWEBADDRESS,this.m_locationWebAddress);
		}
		if (this.m_openingHours != null) {
			out.serializeValue(PROPERTY_OPENINGHOURS,this.m_openingHours);
		}
		if (this.m_registeredBusinessName != null) {
			out.serializeValue(PROPERTY_REGISTEREDBUSINESSNAME,this.m_registeredBusinessName);
		}
		// Written with no null check because the list is never null; an empty list is still
		// written.
		out.serializeValue(PROPERTY_SOCIALMEDIALINKS,this.m_socialMediaLinks);
		// The superclass properties follow this class's own properties in the output.
		super.serializeToNFON(out);
	}
}
