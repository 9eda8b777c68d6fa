/*
 * Numeric input field node that adds two icon string attributes and one popover child on top of
 * N4InputFieldType, with getKeyName naming keys 1 to 3 and leaving the rest to the superclass. A
 * second group of static helpers reads nothing from this object. Each one takes an
 * N4InputFieldComponentConfigurationType, asks it for the child at a fixed index path through
 * findChild, and casts the result.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4NumericInputFieldType extends N4InputFieldType
{
    /**
     * The "incrementIcon" attribute.
     */
    public static final int KEY_incrementIcon = 1;
    /**
     * The "decrementIcon" attribute.
     */
    public static final int KEY_decrementIcon = 2;
    /**
     * The {@code N4anchoredSystemPopover} instance.
     */
    public static final int KEY_anchoredSystemPopover = 3;

    /**
     * Returns the "incrementIcon" value.
     */
    public String get_incrementIcon()
    {
        return getString(KEY_incrementIcon);
    }

    /**
     * Returns the "decrementIcon" value.
     */
    public String get_decrementIcon()
    {
        return getString(KEY_decrementIcon);
    }

    /**
     * Returns the {@code N4anchoredSystemPopover} instance.
     */
    public N4anchoredSystemPopover get_anchoredSystemPopover()
    {
        return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
    }

    /**
     * The path array and the cast type are coupled. Changing {0, 0, 0} without changing the cast,
     * or the reverse, turns a wrong match into a ClassCastException at run time, while a null
     * result passes through the cast.
     */
    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4InputFieldComponentConfigurationType target)
    {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)target.findChild(new int[]{0, 0, 0}, null);
    }

    /**
     * Shares the 0, 0 prefix with get_SingleLine and differs only in the last index, 11, and the
     * result is cast to N4DoubleLineValueType rather than a nested config class.
     */
    public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(N4InputFieldComponentConfigurationType target)
    {
        return (N4DoubleLineValueType)target.findChild(new int[]{0, 0, 11}, null);
    }

    /**
     * Paths starting with 1 are cast to N4EditorsConfig types, and those starting with 4 to
     * N4CallToActionType or an N4OtherConfig type. Every helper here passes null as the second
     * argument.
     */
    public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig get_Text(N4InputFieldComponentConfigurationType target)
    {
        return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig)target.findChild(new int[]{1, 0}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig get_MaskedText(N4InputFieldComponentConfigurationType target)
    {
        return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig)target.findChild(new int[]{1, 2}, null);
    }

    public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType target)
    {
        return (N4CallToActionType)target.findChild(new int[]{4, 1}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(N4InputFieldComponentConfigurationType target)
    {
        return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig)target.findChild(new int[]{4, 2}, null);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    /**
     * getKeyName(3) returns "anchoredSystemPopover", while getKeyName(0) has no case here and is
     * named by N4InputFieldType.
     */
    @Override
    public String getKeyName(int key)
    {
        switch(key)
        {
            case KEY_incrementIcon:
                return "incrementIcon";
            case KEY_decrementIcon:
                return "decrementIcon";
            case KEY_anchoredSystemPopover:
                return "anchoredSystemPopover";
            default:
                return super.getKeyName(key);
        }
    }
    
    @Override
    public String getUIDLName()
    {
        return "NumericInputField";
    }
    

}
