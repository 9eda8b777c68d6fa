package com.n4.framework.ui.templates.sales;

import com.n4.framework.util.CompareHelper;

/**
 * Display value for one active discount with six optional attributes. Any attribute may be null. A
 * null attribute is left out of NFON output and reads back as null.
 */
@SuppressWarnings("javadoc")
public class ActiveDiscountsTemplateValue extends com.n4.framework.model.TemplateValue implements com.n4.framework.model.SupportsNFON, java.io.Serializable
{
	/******************************************************************************************************
	 * attribute names:
	 ******************************************************************************************************/

	protected static final String PROPERTY_DISCOUNTAMOUNT = "discountAmount";
	/**
	 * Each name is both the key serializeToNFON writes and the key the NFON constructor removes
	 * from its map. Changing one changes the format for both writing and reading.
	 */
	protected static final String PROPERTY_DISCOUNTNAME = "discountName";
	protected static final String PROPERTY_DISCOUNTTYPE = "discountType";
	protected static final String PROPERTY_IDENTITYICONIDENTIFIER = "identityIconIdentifier";
	protected static final String PROPERTY_RESULT = "result";
	protected static final String PROPERTY_TARGET = "target";

	/******************************************************************************************************
	 * instance data:
	 ******************************************************************************************************/

	@com.n4.framework.NFON_READ private com.n4.framework.model.common.Money m_discountAmount  ;
	@com.n4.framework.NFON_READ private String m_discountName  ;
	@com.n4.framework.NFON_READ private String m_discountType  ;
	@com.n4.framework.NFON_READ private String m_identityIconIdentifier  ;
	@com.n4.framework.NFON_READ private com.n4.framework.ui.templates.util.TextWithIcon m_result  ;
	@com.n4.framework.NFON_READ private com.n4.framework.ui.templates.util.TextWithIcon m_target  ;

	/******************************************************************************************************
	 * constants:
	 ******************************************************************************************************/

	private static final long serialVersionUID = 20180222130133254L;

	/******************************************************************************************************
	 * constructors:
	 ******************************************************************************************************/

	public ActiveDiscountsTemplateValue()
	{
		super();
	}

	/**
	 * Attribute constructor.
	 * @param discountAmount Initial value of 'discountAmount' attribute.
	 * @param discountName Initial value of 'discountName' attribute.
	 * @param discountType Initial value of 'discountType' attribute.
	 * @param identityIconIdentifier Initial value of 'identityIconIdentifier' attribute.
	 * @param result Initial value of 'result' attribute.
	 */
	public ActiveDiscountsTemplateValue(com.n4.framework.model.common.Money discountAmount, String discountName, String discountType, String identityIconIdentifier, com.n4.framework.ui.templates.util.TextWithIcon result)
	{
		// Target is not a parameter here, so it stays null until setTarget or the NFON constructor
		// fills it. A null argument is skipped and leaves its field null. checkProperty sees the
		// field's current value, which is still null at this point.
		super();
		if (discountAmount != null) {
			m_discountAmount = checkProperty(PROPERTY_DISCOUNTAMOUNT, m_discountAmount, discountAmount);
		}
		if (discountName != null) {
			m_discountName = checkProperty(PROPERTY_DISCOUNTNAME, m_discountName, discountName);
		}
		if (discountType != null) {
			m_discountType = checkProperty(PROPERTY_DISCOUNTTYPE, m_discountType, discountType);
		}
		if (identityIconIdentifier != null) {
			m_identityIconIdentifier = checkProperty(PROPERTY_IDENTITYICONIDENTIFIER, m_identityIconIdentifier, identityIconIdentifier);
		}
		if (result != null) {
			m_result = checkProperty(PROPERTY_RESULT, m_result, result);
		}
	}

	/**
	 * Clone constructor.
	 * @param copy Object to clone.
	 * @param cloneMode Clone mode. See {@link com.n4.framework.model.N4Object} Model Object classification.
	 */
	protected ActiveDiscountsTemplateValue(ActiveDiscountsTemplateValue copy, int cloneMode)
	{
		super( copy , cloneMode);
		// Money and the strings are assigned directly, so the clone shares these references with
		// the copy.
		m_discountAmount = copy.m_discountAmount;
		m_discountName = copy.m_discountName;
		m_discountType = copy.m_discountType;
		m_identityIconIdentifier = copy.m_identityIconIdentifier;
		// Only the two TextWithIcon fields go through cloneCopy and so follow cloneMode.
		m_result = cloneCopy( copy.m_result , cloneMode);
		m_target = cloneCopy( copy.m_target , cloneMode);
	}

	/**
	 * NFON constructor.
	 * @param map Map of property values to assign.
	 */
	public ActiveDiscountsTemplateValue(java.util.Map<String,Object> map)
	{
		// The base class receives the map before any key of this class is taken out of it.
		super(map);
		// With an empty map there is nothing to read, so every attribute stays null.
		if (map.isEmpty()) {
			return;
		}
		// Each key is removed, not just read, so the caller's map loses these entries. A missing
		// key or a null value leaves the field null. A value of the wrong type throws
		// ClassCastException.
		Object discountAmount_value = map.remove(PROPERTY_DISCOUNTAMOUNT);
		if (discountAmount_value != null) {
			m_discountAmount = (com.n4.framework.model.common.Money) discountAmount_value;
		}
		Object discountName_value = map.remove(PROPERTY_DISCOUNTNAME);
		if (discountName_value != null) {
			m_discountName = (String) discountName_value;
		}
		Object discountType_value = map.remove(PROPERTY_DISCOUNTTYPE);
		if (discountType_value != null) {
			m_discountType = (String) discountType_value;
		}
		Object identityIconIdentifier_value = map.remove(PROPERTY_IDENTITYICONIDENTIFIER);
		if (identityIconIdentifier_value != null) {
			m_identityIconIdentifier = (String) identityIconIdentifier_value;
		}
		Object result_value = map.remove(PROPERTY_RESULT);
		if (result_value != null) {
			m_result = (com.n4.framework.ui.templates.util.TextWithIcon) result_value;
		}
		Object target_value = map.remove(PROPERTY_TARGET);
		if (target_value != null) {
			m_target = (com.n4.framework.ui.templates.util.TextWithIcon) target_value;
		}
	}

	/******************************************************************************************************
	 * accessor methods:
	 ******************************************************************************************************/

	/**
	 * Accessor for '{@value #PROPERTY_DISCOUNTAMOUNT}' attribute.
	 * @param discountAmount New value of '{@value #PROPERTY_DISCOUNTAMOUNT}' attribute.
	 */
	public void setDiscountAmount(com.n4.framework.model.common.Money discountAmount)
	{
		// The field is replaced only when CompareHelper.strictOrLooseEquals, called with true,
		// reports a difference. Otherwise the existing reference is kept. The other setters follow
		// the same rule.
		if (!CompareHelper.strictOrLooseEquals(m_discountAmount, discountAmount , true)) {
			m_discountAmount = discountAmount ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_DISCOUNTAMOUNT}' attribute.
	 * @return Value of '{@value #PROPERTY_DISCOUNTAMOUNT}' attribute.
	 */
	public com.n4.framework.model.common.Money getDiscountAmount()
	{
		return m_discountAmount;
	}

	/**
	 * Accessor for '{@value #PROPERTY_DISCOUNTNAME}' attribute.
	 * @param discountName New value of '{@value #PROPERTY_DISCOUNTNAME}' attribute.
	 */
	public void setDiscountName(String discountName)
	{
		if (!CompareHelper.strictOrLooseEquals(m_discountName, discountName , true)) {
			m_discountName = discountName ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_DISCOUNTNAME}' attribute.
	 * @return Value of '{@value #PROPERTY_DISCOUNTNAME}' attribute.
	 */
	public String getDiscountName()
	{
		return m_discountName;
	}

	/**
	 * Accessor for '{@value #PROPERTY_DISCOUNTTYPE}' attribute.
	 * @param discountType New value of '{@value #PROPERTY_DISCOUNTTYPE}' attribute.
	 */
	public void setDiscountType(String discountType)
	{
		if (!CompareHelper.strictOrLooseEquals(m_discountType, discountType , true)) {
			m_discountType = discountType ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_DISCOUNTTYPE}' attribute.
	 * @return Value of '{@value #PROPERTY_DISCOUNTTYPE}' attribute.
	 */
	public String getDiscountType()
	{
		return m_discountType;
	}

	/**
	 * Accessor for '{@value #PROPERTY_IDENTITYICONIDENTIFIER}' attribute.
	 * @param identityIconIdentifier New value of '{@value #PROPERTY_IDENTITYICONIDENTIFIER}' attribute.
	 */
	public void setIdentityIconIdentifier(String identityIconIdentifier)
	{
		if (!CompareHelper.strictOrLooseEquals(m_identityIconIdentifier, identityIconIdentifier , true)) {
			m_identityIconIdentifier = identityIconIdentifier ;
		}
	}

	/**
	 * Accessor for '{@value #PROPERTY_IDENTITYICONIDENTIFIER}' attribute.
	 * @return Value of '{@value #PROPERTY_IDENTITYICONIDENTIFIER}' attribute.
	 */
	public String getIdentityIconIdentifier()
	{
		return m_identityIconIdentifier;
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

	/******************************************************************************************************
	 * N4Object method overrides:
	 ******************************************************************************************************/

	@Override
	protected com.n4.framework.model.N4Object _createClone( int cloneMode )
	{
		// This goes through the clone constructor, so the same per-field copy rules apply.
		return new ActiveDiscountsTemplateValue( this, cloneMode );
	}

	@Override
	protected void serializeToNFON( com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer ) throws java.io.IOException
	{
		// Null attributes are left out of the output. This matches the NFON constructor, which
		// treats a missing key as null.
		if ( m_discountAmount != null  ) {
			serializer.serializeValue( PROPERTY_DISCOUNTAMOUNT , m_discountAmount );
		}
		if ( m_discountName != null  ) {
			serializer.serializeValue( PROPERTY_DISCOUNTNAME , m_discountName );
		}
		if ( m_discountType != null  ) {
			serializer.serializeValue( PROPERTY_DISCOUNTTYPE , m_discountType );
		}
		if ( m_identityIconIdentifier != null  ) {
			serializer.serializeValue( PROPERTY_IDENTITYICONIDENTIFIER , m_identityIconIdentifier );
		}
		if ( m_result != null  ) {
			serializer.serializeValue( PROPERTY_RESULT , m_result );
		}
		if ( m_target != null  ) {
			serializer.serializeValue( PROPERTY_TARGET , m_target );
		}
		// This class's properties are written before those of the base class.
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
		// The type tag is written before any property. The literal is not derived from the Java
		// class name, so moving or renaming the class leaves it unchanged.
		serializer.serializeValue("@type", "n4.ui.templates.sales.ActiveDiscountsTemplateValue");
		serializeToNFON( serializer );
	}

} // ActiveDiscountsTemplateValue
