package com.n4.framework.ui.templates.register;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.ui.templates.util.TextPairWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Value model of the UI toolkit's predefined Template for a
 * template-based rendering of a register bon discount footer.
 */
public class RegisterBonDiscountFooterTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{

	/**
	 * Changing this value makes previously serialized instances fail to deserialize with Java
	 * serialization.
	 */
	private static final long serialVersionUID = 20180207162225800L;
	protected static final String PROPERTY_DISCOUNTS = "discounts";
	protected static final String PROPERTY_TOTAL = "total";

	@NFON_READ
	private TextPair m_total;
	@NFON_READ
	private DataList<TextPairWithIcon> m_discounts;

	/**
	 * Gives discounts an empty list so the public constructors never leave it null. Total has no
	 * default and stays null until it is set.
	 */
	private final void _setupPropertyDefaults()
	{
		m_discounts = new DataList<TextPairWithIcon>();
	}

	/**
	 * Constructor for an empty Value object.
	 *
	 */
	public RegisterBonDiscountFooterTemplateValue()
	{
		_setupPropertyDefaults();
	}

	/**
	 * Constructor taking all required property values.
	 * 
	 * @param arg_discounts
	 * @param arg_total
	 
	 */
	public RegisterBonDiscountFooterTemplateValue(
		DataList<TextPairWithIcon> arg_discounts,
		TextPair arg_total)
	{
		_setupPropertyDefaults();
		// Elements are added to the list created above; arg_discounts itself is never stored in
		// the field.
		if ( arg_discounts != null ) {
			m_discounts.pushAll(arg_discounts);
		}
		if ( arg_total != null )
			m_total = checkProperty(PROPERTY_TOTAL, m_total,  arg_total);
	}

	/**
	 * Constructor taking required properties without a collection.
	 * 
	 * @param arg_total
	 
	 */
	public RegisterBonDiscountFooterTemplateValue(
		TextPair arg_total)
	{
		_setupPropertyDefaults();
		if ( arg_total != null )
			m_total = checkProperty(PROPERTY_TOTAL, m_total,  arg_total);
	}

	protected RegisterBonDiscountFooterTemplateValue(RegisterBonDiscountFooterTemplateValue other, int cloneStatus)
	{
		super(other, cloneStatus);
		// Both properties are passed through cloneCopy with cloneStatus rather than assigned
		// directly.
		m_discounts = N4Object.cloneCopy((other).m_discounts, cloneStatus);
		m_total = N4Object.cloneCopy((other).m_total, cloneStatus);
	}

	/**
	 * Constructor 
	 * 
	 * @param props contains a properties map with all properties (required and
	 * optional) to be set.
	 */
	public RegisterBonDiscountFooterTemplateValue(Map<String, Object> props)
	{
		super( props);
		// An empty map still gets the empty discounts list. A non-empty map without a discounts
		// entry gets one below, so discounts is never null after this constructor.
		if (props.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object v;
		v = props.remove(PROPERTY_DISCOUNTS);
		// A list that is present goes through checkProperty with no previous value.
		m_discounts = (v!=null)?((checkProperty(PROPERTY_DISCOUNTS, null, (DataList<TextPairWithIcon>) v))):new DataList<TextPairWithIcon>();

		v = props.remove(PROPERTY_TOTAL);
		if ( v != null )
			m_total = (TextPair) (v);
	}

	/**
	 * Sets discounts.
	 * 
	 * @param discounts
	 */
	public void setDiscounts(DataList<TextPairWithIcon> discounts)
	{
		// The given list is stored as is, so discounts can become null here; serializeToNFON
		// checks for that case.
		if ( !CompareHelper.strictOrLooseEquals(m_discounts, discounts, true) )
			this.m_discounts = discounts;
	}
	/**
	 * Returns the value of property discounts.
	 *
	 * @return m_discounts
	 */
	public DataList<TextPairWithIcon> getDiscounts()
	{
		return m_discounts;
	}

	/**
	 * Sets total.
	 * 
	 * @param total
	 */
	public void setTotal(TextPair total)
	{
		if ( !CompareHelper.strictOrLooseEquals(m_total, total, true) )
			this.m_total = total;
	}
	/**
	 * Returns the value of property total.
	 *
	 * @return m_total
	 */
	public TextPair getTotal()
	{
		return m_total;
	}

	@Override
	protected N4Object _createClone( int cloneStatus)
	{
		return new RegisterBonDiscountFooterTemplateValue(this, cloneStatus);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		DataList<TextPairWithIcon> discounts = m_discounts;
		if ( discounts != null ) {
			serializer.serializeValue("discounts", discounts);
		}
		TextPair total = m_total;
		if ( total != null ) {
			serializer.serializeValue("total", total);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue( "@type", "n4.ui.templates.register.RegisterBonDiscountFooterTemplateValue");
		serializeToNFON(serializer);
	}
}
