/*
 * Declares a collection input-field type that adds a string addIcon at key 1 and a popover at key
 * 2, and provides lookup helpers into related trees. Each static helper takes an
 * N4InputFieldComponentConfigurationType and calls findChild with a fixed int array and null. It
 * casts the result to the expected nested or value type and uses no state of this instance.
 * get_ObjectPicker instead searches from this object via findPath, passing N4PickersType.class and
 * the array {0}.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4CollectionInputFieldType extends N4InputFieldType
{
    public static final int KEY_addIcon = 1;
    public static final int KEY_anchoredSystemPopover = 2;

    public String get_addIcon()
    {
        return getString(KEY_addIcon);
    }

    public N4anchoredSystemPopover get_anchoredSystemPopover()
    {
        return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
    }

    /**
     * A null component throws NullPointerException before any lookup, and a child of a class other
     * than the cast target throws ClassCastException.
     */
    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig get_Template( N4InputFieldComponentConfigurationType uiComponent )
    {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig)uiComponent.findChild(new int[]{0, 0, 4}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine( N4InputFieldComponentConfigurationType uiComponent )
    {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)uiComponent.findChild(new int[]{0, 0, 0}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig get_DoubleLine( N4InputFieldComponentConfigurationType uiComponent )
    {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig)uiComponent.findChild(new int[]{0, 0, 3}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig get_SoftWrapped( N4InputFieldComponentConfigurationType uiComponent )
    {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig)uiComponent.findChild(new int[]{0, 0, 8}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4NoValueConfig get_NoValue( N4InputFieldComponentConfigurationType uiComponent )
    {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4NoValueConfig)uiComponent.findChild(new int[]{0, 0, 7}, null);
    }

    /**
     * The first five helpers pass arrays that start 0, 0, and these three pass arrays that start
     * 0, 1. Each returns whatever findChild gives, cast to the declared type.
     */
    public static N4ImageListValueType get_ImageList( N4InputFieldComponentConfigurationType uiComponent )
    {
        return (N4ImageListValueType)uiComponent.findChild(new int[]{0, 1, 3}, null);
    }

    public static N4ObjectEnumerationValueType get_ObjectEnumeration( N4InputFieldComponentConfigurationType uiComponent )
    {
        return (N4ObjectEnumerationValueType)uiComponent.findChild(new int[]{0, 1, 4}, null);
    }

    /**
     * Has the same result type as get_ObjectEnumeration but passes a different array, {0, 1, 5},
     * so the two can return different objects.
     */
    public static N4ObjectEnumerationValueType get_SoftWrappedObjectEnumeration( N4InputFieldComponentConfigurationType uiComponent )
    {
        return (N4ObjectEnumerationValueType)uiComponent.findChild(new int[]{0, 1, 5}, null);
    }

    /**
     * The only helper that passes a two-element array, {4, 1}.
     */
    public static N4CallToActionType get_CallToAction( N4InputFieldComponentConfigurationType uiComponent )
    {
        return (N4CallToActionType)uiComponent.findChild(new int[]{4, 1}, null);
    }

    /**
     * Unlike the static helpers, this one works from this object, passing the pickers class, the
     * array {0} and null to findPath.
     */
    public N4ObjectPickerType get_ObjectPicker()
    {
        return (N4ObjectPickerType)findPath(N4PickersType.class, new int[]{0}, null);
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

    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_addIcon:
                return "addIcon";
            case KEY_anchoredSystemPopover:
                return "anchoredSystemPopover";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName()
    {
        return "CollectionInputField";
    }
}
