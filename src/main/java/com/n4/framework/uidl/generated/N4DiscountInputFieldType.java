/*
 * Describes the DiscountInputField type. Five string keys, 1 to 5, name the icons for amount,
 * percentage, pricing engine, increment and decrement, and each is read with getString. Static
 * helpers take an input-field component configuration and fetch a nested child by an index path
 * through findChild, casting it to the expected config type. getKeyName names keys 1 to 5 and
 * defers the rest to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DiscountInputFieldType extends N4InputFieldType
{
	public static final int KEY_amountIcon = 1;
	public static final int KEY_percentageIcon = 2;
	public static final int KEY_pricingEngineIcon = 3;
	public static final int KEY_incrementIcon = 4;
	public static final int KEY_decrementIcon = 5;

	public String get_amountIcon()
	{
		return (this.getString(1));
	}

	public String get_percentageIcon()
	{
		return (this.getString(2));
	}

	public String get_pricingEngineIcon()
	{
		return (this.getString(3));
	}

	public String get_incrementIcon()
	{
		return (this.getString(4));
	}

	public String get_decrementIcon()
	{
		return (this.getString(5));
	}

	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4InputFieldComponentConfigurationType owner)
	{
		// Path {0, 0, 0} descends three levels by index. If the object found there has another
		// type, the cast throws ClassCastException, while a null result passes through the cast
		// unchanged.
		return ((N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)(owner.findChild(new int[] { 0, 0, 0 }, null)));
	}

	public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(N4InputFieldComponentConfigurationType owner)
	{
		// Takes the same first two steps as get_SingleLine but uses index 11 at the last level,
		// which selects the double-line value with additional info.
		return ((N4DoubleLineValueType)(owner.findChild(new int[] { 0, 0, 11 }, null)));
	}

	public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig get_Text(N4InputFieldComponentConfigurationType owner)
	{
		// Two-step paths start from a different top-level index: 1 here and in get_MaskedText, and
		// 4 in get_CallToAction and get_DefaultConfirmation.
		return ((N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig)(owner.findChild(new int[] { 1, 0 }, null)));
	}

	public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig get_MaskedText(N4InputFieldComponentConfigurationType owner)
	{
		return ((N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig)(owner.findChild(new int[] { 1, 2 }, null)));
	}

	public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType owner)
	{
		return ((N4CallToActionType)(owner.findChild(new int[] { 4, 1 }, null)));
	}

	public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(N4InputFieldComponentConfigurationType owner)
	{
		return ((N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig)(owner.findChild(new int[] { 4, 2 }, null)));
	}

	@Override
	public String getUIDLName()
	{
		return "DiscountInputField";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case KEY_amountIcon:
			return "amountIcon";

		case KEY_percentageIcon:
			return "percentageIcon";

		case KEY_pricingEngineIcon:
			return "pricingEngineIcon";

		case KEY_incrementIcon:
			return "incrementIcon";

		case KEY_decrementIcon:
			return "decrementIcon";

		default:
			return super.getKeyName(key);
		}
	}
}
