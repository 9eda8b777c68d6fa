package com.n4.framework.ui.templates.sales.register;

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
 * Template value for the inline footer of a register receipt, holding discounts, earned rewards and the total.
 */
@SuppressWarnings("all")
public class RegisterBonInlineFooterTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * Changing this value makes Java deserialization of instances written with the old value fail.
	 */
	private static final long serialVersionUID = 20180302103427790L;

	protected static final String PROPERTY_DISCOUNTS = "discounts";
	protected static final String PROPERTY_EARNEDREWARDS = "earnedRewards";
	protected static final String PROPERTY_TOTAL = "total";

	@NFON_READ
	private DataList<TextPairWithIcon> m_discounts;
	@NFON_READ
	private DataList<TextPairWithIcon> m_earnedRewards;
	@NFON_READ
	private TextPair m_total;

	public void setDiscounts(DataList<TextPairWithIcon> m_discounts) {
		// The given list reference itself is stored, unlike the constructors, which push elements
		// into their own list.
		if (!CompareHelper.strictOrLooseEquals(this.m_discounts, m_discounts, true)) this.m_discounts = m_discounts;
	}
	public DataList<TextPairWithIcon> getDiscounts() {
		return m_discounts;
	}
	public void setEarnedRewards(DataList<TextPairWithIcon> m_earnedRewards) {
		if (!CompareHelper.strictOrLooseEquals(this.m_earnedRewards, m_earnedRewards, true)) this.m_earnedRewards = m_earnedRewards;
	}
	public DataList<TextPairWithIcon> getEarnedRewards() {
		return m_earnedRewards;
	}
	public void setTotal(TextPair m_total) {
		if (!CompareHelper.strictOrLooseEquals(this.m_total, m_total, true)) this.m_total = m_total;
	}
	public TextPair getTotal() {
		return m_total;
	}

	/**
	 * Both lists start empty and non-null. Total has no default and stays null until set.
	 */
	private final void _setupPropertyDefaults()
	{
		m_discounts = new DataList<TextPairWithIcon>();
		m_earnedRewards = new DataList<TextPairWithIcon>();
	}

	/**
	 * Creates a new RegisterBonInlineFooterTemplateValue object.
	 */
	public RegisterBonInlineFooterTemplateValue()
	{
		_setupPropertyDefaults();
	}

	/**
	 * Creates a new RegisterBonInlineFooterTemplateValue with the given discounts, earned rewards and total.
	 *
	 * @param discounts the discounts
	 * @param earnedRewards the earned rewards
	 * @param total the total
	 */
	public RegisterBonInlineFooterTemplateValue(DataList<TextPairWithIcon> discounts, DataList<TextPairWithIcon> earnedRewards, TextPair total)
	{
		_setupPropertyDefaults();
		if(discounts != null) {
			// pushAll adds the elements to the list created by _setupPropertyDefaults, so the
			// caller's list object is not kept.
			m_discounts.pushAll(discounts);
		}
		if(earnedRewards != null) {
			m_earnedRewards.pushAll(earnedRewards);
		}
		if(total != null) {
			m_total = checkProperty(PROPERTY_TOTAL, m_total, total);
		}
	}

	/**
	 * Creates a new RegisterBonInlineFooterTemplateValue with the given total.
	 *
	 * @param total the total
	 */
	public RegisterBonInlineFooterTemplateValue(TextPair total)
	{
		// Both lists stay empty; only total may be set.
		_setupPropertyDefaults();
		if(total != null) {
			m_total = checkProperty(PROPERTY_TOTAL, m_total, total);
		}
	}

	/**
	 * Creates a copy of the given RegisterBonInlineFooterTemplateValue.
	 *
	 * @param value the object to copy
	 * @param copyDepth the copy depth
	 */
	protected RegisterBonInlineFooterTemplateValue(RegisterBonInlineFooterTemplateValue value, int copyDepth)
	{
		super(value, copyDepth);

		// Lists and total go through N4Object.cloneCopy with the same copyDepth, so that call
		// decides how deep the copy reaches.
		m_discounts = N4Object.cloneCopy(value.m_discounts, copyDepth);
		m_earnedRewards = N4Object.cloneCopy(value.m_earnedRewards, copyDepth);
		m_total = N4Object.cloneCopy(value.m_total, copyDepth);
	}

	/**
	 * Creates a RegisterBonInlineFooterTemplateValue from a map of property values.
	 * If an empty map is provided the property defaults will be set.
	 *
	 * @param map map containing the attributes and their corresponding values for the RegisterBonInlineFooterTemplateValue
	 */
	public RegisterBonInlineFooterTemplateValue(Map<String, Object> map)
	{
		super(map);

		// This test runs after super(map) and sees whatever entries remain. An empty map gets
		// empty lists and a null total.
		if(map.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// Reading removes the key from the caller's map. A missing list yields a new empty list,
		// so both lists stay non-null. A present list is stored as checkProperty returns it, with
		// null as the old value. A value that is not a DataList fails the cast.
		Object discountsObj = map.remove(PROPERTY_DISCOUNTS);
		m_discounts = discountsObj != null ? checkProperty(PROPERTY_DISCOUNTS, null, (DataList<TextPairWithIcon>)discountsObj) : new DataList<TextPairWithIcon>();
		Object earnedRewardsObj = map.remove(PROPERTY_EARNEDREWARDS);
		m_earnedRewards = earnedRewardsObj != null ? checkProperty(PROPERTY_EARNEDREWARDS, null, (DataList<TextPairWithIcon>)earnedRewardsObj) : new DataList<TextPairWithIcon>();
		// Total has no default and stays null when the key is absent.
		Object totalObj = map.remove(PROPERTY_TOTAL);
		if(totalObj != null) {
			m_total = (TextPair)totalObj;
		}
	}

	/**
	 * Creates a copy of the RegisterBonInlineFooterTemplateValue object.
	 *
	 * @param copyDepth the copy depth
	 * @return the copy of the RegisterBonInlineFooterTemplateValue object
	 */
	@Override
	protected N4Object _createClone(int copyDepth)
	{
		return new RegisterBonInlineFooterTemplateValue(this, copyDepth);
	}

	/**
	 * Serializes the set properties of this object, followed by those of the super class.
	 *
	 * @param nfonSerializerAPI the serializer
	 * @exception IOException IOException
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws IOException
	{
		// The lists are written even when empty. They are skipped only if a setter stored null.
		// Own properties come before the super class's.
		DataList<TextPairWithIcon> discounts = m_discounts;
		if(discounts != null)
		{
			nfonSerializerAPI.serializeValue(PROPERTY_DISCOUNTS, discounts);
		}
		DataList<TextPairWithIcon> earnedRewards = m_earnedRewards;
		if(earnedRewards != null)
		{
			nfonSerializerAPI.serializeValue(PROPERTY_EARNEDREWARDS, earnedRewards);
		}
		TextPair total = m_total;
		if(total != null)
		{
			nfonSerializerAPI.serializeValue(PROPERTY_TOTAL, total);
		}
		super.serializeToNFON(nfonSerializerAPI);
	}

	/**
	 * Serializes the type name followed by the properties.
	 *
	 * @param nfonSerializerAPI the serializer
	 * @throws IOException IOException
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws IOException
	{
		// The type name is written before any property. Changing this string changes the type name
		// in every serialized value.
		nfonSerializerAPI.serializeValue("@type", "n4.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue");
		serializeToNFON(nfonSerializerAPI);
	}
}
