package com.n4.framework.ui.templates.sales;

import com.n4.framework.util.CompareHelper;

/**
 * Display value for one coupon with eleven optional attributes. Any attribute may be null. A null
 * attribute is omitted from NFON output and comes back null when read. The date and duration
 * fields are plain strings, stored and written as given, with no parsing or format check here.
 */
@SuppressWarnings("javadoc")
public class CouponTemplateValue extends com.n4.framework.model.TemplateValue implements com.n4.framework.model.SupportsNFON, java.io.Serializable
{
	/******************************************************************************************************
	 * attribute names:
	 ******************************************************************************************************/

	protected static final String PROPERTY_COUPONID = "couponID";
	/**
	 * Each name is both the key serializeToNFON writes and the key the NFON constructor removes
	 * from its map. Renaming one changes the format for both writing and reading.
	 */
	protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_ISSUEDATE = "issueDate";
	protected static final String PROPERTY_LIMITATIONINFO = "limitationInfo";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_REDEMPTIONDATE = "redemptionDate";
	protected static final String PROPERTY_RESULT = "result";
	protected static final String PROPERTY_TARGET = "target";
	protected static final String PROPERTY_VALIDITYDURATION = "validityDuration";
	protected static final String PROPERTY_VARIANTID = "variantID";

	/******************************************************************************************************
	 * instance data:
	 ******************************************************************************************************/

	@com.n4.framework.NFON_READ private String m_couponID  ;
	@com.n4.framework.NFON_READ private String m_expirationDate  ;
	@com.n4.framework.NFON_READ private com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> m_identityImage  ;
	@com.n4.framework.NFON_READ private String m_issueDate  ;
	@com.n4.framework.NFON_READ private String m_limitationInfo  ;
	@com.n4.framework.NFON_READ private String m_name  ;
	@com.n4.framework.NFON_READ private String m_redemptionDate  ;
	@com.n4.framework.NFON_READ private com.n4.framework.ui.templates.util.TextWithIcon m_result  ;
	@com.n4.framework.NFON_READ private com.n4.framework.ui.templates.util.TextWithIcon m_target  ;
	@com.n4.framework.NFON_READ private String m_validityDuration  ;
	@com.n4.framework.NFON_READ private String m_variantID  ;

	/******************************************************************************************************
	 * constants:
	 ******************************************************************************************************/

	private static final long serialVersionUID = 20180206143427486L;

	/******************************************************************************************************
	 * constructors:
	 ******************************************************************************************************/

	public CouponTemplateValue()
	{
		super();
	}

	/**
	 * Attribute constructor.
	 * @param limitationInfo Initial value of 'limitationInfo' attribute.
	 * @param name Initial value of 'name' attribute.
	 * @param result Initial value of 'result' attribute.
	 * @param target Initial value of 'target' attribute.
	 * @param variantID Initial value of 'variantID' attribute.
	 */
	public CouponTemplateValue(String limitationInfo, String name, com.n4.framework.ui.templates.util.TextWithIcon result, com.n4.framework.ui.templates.util.TextWithIcon target, String variantID)
	{
		// Only limitationInfo, name, result, target and variantID can be set here. couponID, the
		// three dates, identityImage and validityDuration stay null until their setters or the
		// NFON constructor fill them. A null argument is skipped and leaves its field null.
		// checkProperty sees the field's current value, which is still null at this point.
		super();
		if (limitationInfo != null) {
			m_limitationInfo = checkProperty(PROPERTY_LIMITATIONINFO, m_limitationInfo, limitationInfo);
		}
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
		if (result != null) {
			m_result = checkProperty(PROPERTY_RESULT, m_result, result);
		}
		if (target != null) {
			m_target = checkProperty(PROPERTY_TARGET, m_target, target);
		}
		if (variantID != null) {
			m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
		}
	}

	/**
	 * Clone constructor.
	 * @param copy Object to clone.
	 * @param cloneMode Clone mode. See {@link com.n4.framework.model.N4Object} Model Object classification.
	 */
	protected CouponTemplateValue(CouponTemplateValue copy, int cloneMode)
	{
		super( copy , cloneMode);
		// All fields except result and target are assigned directly. The clone therefore shares
		// them with the copy, including the identityImage reference.
		m_couponID = copy.m_couponID;
		m_expirationDate = copy.m_expirationDate;
		m_identityImage = copy.m_identityImage;
		m_issueDate = copy.m_issueDate;
		m_limitationInfo = copy.m_limitationInfo;
		m_name = copy.m_name;
		m_redemptionDate = copy.m_redemptionDate;
		// Only the two TextWithIcon fields are passed through cloneCopy and follow cloneMode.
		m_result = cloneCopy( copy.m_result , cloneMode);
		m_target = cloneCopy( copy.m_target , cloneMode);
		m_validityDuration = copy.m_validityDuration;
		m_variantID = copy.m_variantID;
	}

	/**
	 * NFON constructor.
	 * @param map Map of property values to assign.
	 */
	public CouponTemplateValue(java.util.Map<String,Object> map)
	{
		// The base class receives the map before this class takes out its own keys.
		super(map);
		// With an empty map there is nothing to read, so every attribute stays null.
		if (map.isEmpty()) {
			return;
		}
		// Keys are removed, not just read, so the caller's map loses these entries. A missing key
		// or a null value leaves the field null. A value of the wrong type throws
		// ClassCastException.
		Object couponID_value = map.remove(PROPERTY_COUPONID);
		if (couponID_value != null) {
			m_couponID = (String) couponID_value;
		}
		Object expirationDate_value = map.remove(PROPERTY_EXPIRATIONDATE);
		if (expirationDate_value != null) {
			m_expirationDate = (String) expirationDate_value;
		}
		// The cast checks only that the value is a PDORef. The type argument is erased, so a
		// PDORef of any element type is accepted here and no error appears at this point.
		Object identityImage_value = map.remove(PROPERTY_IDENTITYIMAGE);
		if (identityImage_value != null) {
			m_identityImage = (com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>) identityImage_value;
		}
		Object issueDate_value = map.remove(PROPERTY_ISSUEDATE);
		if (issueDate_value != null) {
			m_issueDate = (String) issueDate_value;
		}
		Object limitationInfo_value = map.remove(PROPERTY_LIMITATIONINFO);
		if (limitationInfo_value != null) {
			m_limitationInfo = (String) limitationInfo_value;
		}
		Object name_value = map.remove(PROPERTY_NAME);
		if (name_value != null) {
			m_name = (String) name_value;
		}
		Object redemptionDate_value = map.remove(PROPERTY_REDEMPTIONDATE);
		if (redemptionDate_value != null) {
			m_redemptionDate = (String) redemptionDate_value;
		}
		Object result_value = map.remove(PROPERTY_RESULT);
		if (result_value != null) {
			m_result = (com.n4.framework.ui.templates.util.TextWithIcon) result_value;
		}
		Object target_value = map.remove(PROPERTY_TARGET);
		if (target_value != null) {
			m_target = (com.n4.framework.ui.templates.util.TextWithIcon) target_value;
		}
		Object validityDuration_value = map.remove(PROPERTY_VALIDITYDURATION);
		if (validityDuration_value != null) {
			m_validityDuration = (String) validityDuration_value;
		}
		Object variantID_value = map.remove(PROPERTY_VARIANTID);
		if (variantID_value != null) {
			m_variantID = (String) variantID_value;
		}
	}

	/******************************************************************************************************
	 * accessor methods:
	 ******************************************************************************************************/

	/**
	 * Accessor for '{@value #PROPERTY_COUPONID}' attribute.
	 * @param couponID New value of '{@value #PROPERTY_COUPONID}' attribute.
	 */
	public void setCouponID(String couponID)
	{
		// The field is replaced only when CompareHelper.strictOrLooseEquals, called with true,
		// reports a difference. An equal value keeps the existing reference. Every setter in this
		// class follows this rule.
		if (!CompareHelper.strictOrLooseEquals(m_couponID, couponID , true)) {
			m_couponID = couponID ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_COUPONID}' attribute.
	 * @return Value of '{@value #PROPERTY_COUPONID}' attribute.
	 */
	public String getCouponID()
	{
		return m_couponID;
	}

	/**
	 * Accessor for '{@value #PROPERTY_EXPIRATIONDATE}' attribute.
	 * @param expirationDate New value of '{@value #PROPERTY_EXPIRATIONDATE}' attribute.
	 */
	public void setExpirationDate(String expirationDate)
	{
		if (!CompareHelper.strictOrLooseEquals(m_expirationDate, expirationDate , true)) {
			m_expirationDate = expirationDate ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_EXPIRATIONDATE}' attribute.
	 * @return Value of '{@value #PROPERTY_EXPIRATIONDATE}' attribute.
	 */
	public String getExpirationDate()
	{
		return m_expirationDate;
	}

	/**
	 * Accessor for '{@value #PROPERTY_IDENTITYIMAGE}' attribute.
	 * @param identityImage New value of '{@value #PROPERTY_IDENTITYIMAGE}' attribute.
	 */
	public void setIdentityImage(com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> identityImage)
	{
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage , true)) {
			m_identityImage = identityImage ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_IDENTITYIMAGE}' attribute.
	 * @return Value of '{@value #PROPERTY_IDENTITYIMAGE}' attribute.
	 */
	public com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> getIdentityImage()
	{
		return m_identityImage;
	}

	/**
	 * Accessor for '{@value #PROPERTY_ISSUEDATE}' attribute.
	 * @param issueDate New value of '{@value #PROPERTY_ISSUEDATE}' attribute.
	 */
	public void setIssueDate(String issueDate)
	{
		if (!CompareHelper.strictOrLooseEquals(m_issueDate, issueDate , true)) {
			m_issueDate = issueDate ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_ISSUEDATE}' attribute.
	 * @return Value of '{@value #PROPERTY_ISSUEDATE}' attribute.
	 */
	public String getIssueDate()
	{
		return m_issueDate;
	}

	/**
	 * Accessor for '{@value #PROPERTY_LIMITATIONINFO}' attribute.
	 * @param limitationInfo New value of '{@value #PROPERTY_LIMITATIONINFO}' attribute.
	 */
	public void setLimitationInfo(String limitationInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(m_limitationInfo, limitationInfo , true)) {
			m_limitationInfo = limitationInfo ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_LIMITATIONINFO}' attribute.
	 * @return Value of '{@value #PROPERTY_LIMITATIONINFO}' attribute.
	 */
	public String getLimitationInfo()
	{
		return m_limitationInfo;
	}

	/**
	 * Accessor for '{@value #PROPERTY_NAME}' attribute.
	 * @param name New value of '{@value #PROPERTY_NAME}' attribute.
	 */
	public void setName(String name)
	{
		if (!CompareHelper.strictOrLooseEquals(m_name, name , true)) {
			m_name = name ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_NAME}' attribute.
	 * @return Value of '{@value #PROPERTY_NAME}' attribute.
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Accessor for '{@value #PROPERTY_REDEMPTIONDATE}' attribute.
	 * @param redemptionDate New value of '{@value #PROPERTY_REDEMPTIONDATE}' attribute.
	 */
	public void setRedemptionDate(String redemptionDate)
	{
		if (!CompareHelper.strictOrLooseEquals(m_redemptionDate, redemptionDate , true)) {
			m_redemptionDate = redemptionDate ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_REDEMPTIONDATE}' attribute.
	 * @return Value of '{@value #PROPERTY_REDEMPTIONDATE}' attribute.
	 */
	public String getRedemptionDate()
	{
		return m_redemptionDate;
	}

	/**
	 * Accessor for '{@value #PROPERTY_RESULT}' attribute.
	 * @param result New value of '{@value #PROPERTY_RESULT}' attribute.
	 */
	public void setResult(com.n4.framework.ui.templates.util.TextWithIcon result)
	{
		if (!CompareHelper.strictOrLooseEquals(m_result, result , true)) {
			m_result = result ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_RESULT}' attribute.
	 * @return Value of '{@value #PROPERTY_RESULT}' attribute.
	 */
	public com.n4.framework.ui.templates.util.TextWithIcon getResult()
	{
		return m_result;
	}

	/**
	 * Accessor for '{@value #PROPERTY_TARGET}' attribute.
	 * @param target New value of '{@value #PROPERTY_TARGET}' attribute.
	 */
	public void setTarget(com.n4.framework.ui.templates.util.TextWithIcon target)
	{
		if (!CompareHelper.strictOrLooseEquals(m_target, target , true)) {
			m_target = target ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_TARGET}' attribute.
	 * @return Value of '{@value #PROPERTY_TARGET}' attribute.
	 */
	public com.n4.framework.ui.templates.util.TextWithIcon getTarget()
	{
		return m_target;
	}

	/**
	 * Accessor for '{@value #PROPERTY_VALIDITYDURATION}' attribute.
	 * @param validityDuration New value of '{@value #PROPERTY_VALIDITYDURATION}' attribute.
	 */
	public void setValidityDuration(String validityDuration)
	{
		if (!CompareHelper.strictOrLooseEquals(m_validityDuration, validityDuration , true)) {
			m_validityDuration = validityDuration ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_VALIDITYDURATION}' attribute.
	 * @return Value of '{@value #PROPERTY_VALIDITYDURATION}' attribute.
	 */
	public String getValidityDuration()
	{
		return m_validityDuration;
	}

	/**
	 * Accessor for '{@value #PROPERTY_VARIANTID}' attribute.
	 * @param variantID New value of '{@value #PROPERTY_VARIANTID}' attribute.
	 */
	public void setVariantID(String variantID)
	{
		if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID , true)) {
			m_variantID = variantID ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_VARIANTID}' attribute.
	 * @return Value of '{@value #PROPERTY_VARIANTID}' attribute.
	 */
	public String getVariantID()
	{
		return m_variantID;
	}

	/******************************************************************************************************
	 * N4Object method overrides:
	 ******************************************************************************************************/

	@Override
	protected com.n4.framework.model.N4Object _createClone( int cloneMode )
	{
		// This goes through the clone constructor, so the same per-field copy rules apply,
		// including the shared identityImage reference.
		return new CouponTemplateValue( this, cloneMode );
	}

	@Override
	protected void serializeToNFON( com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer ) throws java.io.IOException
	{
		// Null attributes are omitted, matching the NFON constructor, which treats a missing key
		// as null. An attribute set to null therefore disappears from the output rather than being
		// written as an explicit null.
		if ( m_couponID != null  ) {
			serializer.serializeValue( PROPERTY_COUPONID , m_couponID );
		}
		if ( m_expirationDate != null  ) {
			serializer.serializeValue( PROPERTY_EXPIRATIONDATE , m_expirationDate );
		}
		if ( m_identityImage != null  ) {
			serializer.serializeValue( PROPERTY_IDENTITYIMAGE , m_identityImage );
		}
		if ( m_issueDate != null  ) {
			serializer.serializeValue( PROPERTY_ISSUEDATE , m_issueDate );
		}
		if ( m_limitationInfo != null  ) {
			serializer.serializeValue( PROPERTY_LIMITATIONINFO , m_limitationInfo );
		}
		if ( m_name != null  ) {
			serializer.serializeValue( PROPERTY_NAME , m_name );
		}
		if ( m_redemptionDate != null  ) {
			serializer.serializeValue( PROPERTY_REDEMPTIONDATE , m_redemptionDate );
		}
		if ( m_result != null  ) {
			serializer.serializeValue( PROPERTY_RESULT , m_result );
		}
		if ( m_target != null  ) {
			serializer.serializeValue( PROPERTY_TARGET , m_target );
		}
		if ( m_validityDuration != null  ) {
			serializer.serializeValue( PROPERTY_VALIDITYDURATION , m_validityDuration );
		}
		if ( m_variantID != null  ) {
			serializer.serializeValue( PROPERTY_VARIANTID , m_variantID );
		}
		// This class's properties come before those of the base class in the output.
		super.serializeToNFON( serializer );
	}

	/**
	 * Converts this object to NFON format.
	 * @param serializer Serialisation API.
	 * @throws java.io.IOException Failure in output stream.
	 */
	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
	{
		// The type tag is written before any property. The literal is independent of the Java
		// class name, so moving or renaming the class does not change it.
		serializer.serializeValue("@type", "n4.ui.templates.sales.CouponTemplateValue");
		serializeToNFON( serializer );
	}

} // CouponTemplateValue
