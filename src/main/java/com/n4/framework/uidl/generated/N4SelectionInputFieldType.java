/*
 * Wraps a SelectionInputField resource. Two instance accessors read the field's own slots 1 and 2,
 * while static helpers reach into a separate N4InputFieldComponentConfigurationType by index path.
 * The helpers take that configuration as an explicit this_ argument because they act on it, not on
 * the field itself.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * A SelectionInputField is a (configurable) input field for choosing a single
 * value from a list of available options.
 */
public class N4SelectionInputFieldType extends N4InputFieldType
{
    /**
     * The name of an icon that should appear at the right end of the
     * "SelectionInputField" and visually communicate the popover semantics.
     */
    public String get_toggleIcon()
    {
        // Slot 1 holds a plain string read with getString, not a child object, so it needs no cast
        // or factory case.
        return getString(1);
    }
    
    /**
     * The popover-specific strategy for opening the SelectionPopover
     */
    public N4anchoredSystemPopover get_anchoredSystemPopover()
    {
        // The cast throws ClassCastException if slot 2 holds another type. This class has no
        // createResourceObject override, so creating this object is left to inherited code.
        return (N4anchoredSystemPopover)getResourceObject(2);
    }
    
    /**
     * Each helper passes an index path to findChild and casts the result. Paths starting 0, 0 are
     * cast to configs nested in N4ValuesConfig.N4SingleConfig, paths starting 0, 1 to value types,
     * and paths starting 4 to N4OtherConfig.N4PromptConfig or N4CallToActionType. Within one
     * prefix, the last step selects the sibling: 4 gives Template here, while SingleLine uses 0. A
     * path that reaches an object of another type throws ClassCastException.
     */
    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig get_Template(N4InputFieldComponentConfigurationType this_)
    {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig)this_.findChild(new int[]{0, 0, 4}, null); 
    }
    
    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4InputFieldComponentConfigurationType this_)
    {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)this_.findChild(new int[]{0, 0, 0}, null); 
    }
    
    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig get_DoubleLine(N4InputFieldComponentConfigurationType this_)
    {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig)this_.findChild(new int[]{0, 0, 3}, null); 
    }
    
    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig get_SoftWrapped(N4InputFieldComponentConfigurationType this_)
    {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig)this_.findChild(new int[]{0, 0, 8}, null); 
    }
    
    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4NoValueConfig get_NoValue(N4InputFieldComponentConfigurationType this_)
    {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4NoValueConfig)this_.findChild(new int[]{0, 0, 7}, null); 
    }
    
    public static N4ImageListValueType get_ImageList(N4InputFieldComponentConfigurationType this_)
    {
        return (N4ImageListValueType)this_.findChild(new int[]{0, 1, 3}, null); 
    }
    
    public static N4ObjectEnumerationValueType get_ObjectEnumeration(N4InputFieldComponentConfigurationType this_)
    {
        return (N4ObjectEnumerationValueType)this_.findChild(new int[]{0, 1, 4}, null); 
    }
    
    /**
     * Returns the same type as get_ObjectEnumeration. Only the last path step, 5 instead of 4,
     * tells them apart, so swapping the digits would silently return the other child with no type
     * error.
     */
    public static N4ObjectEnumerationValueType get_SoftWrappedObjectEnumeration(N4InputFieldComponentConfigurationType this_)
    {
        return (N4ObjectEnumerationValueType)this_.findChild(new int[]{0, 1, 5}, null); 
    }
    
    public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4PromptConfig get_Prompt(N4InputFieldComponentConfigurationType this_)
    {
        // The shortest paths have two steps under 4, one for Prompt and one for CallToAction.
        return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4PromptConfig)this_.findChild(new int[]{4, 0}, null); 
    }
    
    public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType this_)
    {
        return (N4CallToActionType)this_.findChild(new int[]{4, 1}, null); 
    }
    
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch(Exception ex)
        {
            throw new N4ResourceException(ex);
        }
    }
    
    @Override
    public String getKeyName(int key)
    {
        // Names only slots 1 and 2; every other key goes to N4InputFieldType.
        if (key == 1)
            return "toggleIcon";
        if (key == 2)
            return "anchoredSystemPopover";
        
        return super.getKeyName(key);
    }
    
    @Override
    public String getUIDLName()
    {
        return "SelectionInputField";
    }

    public static final int KEY_toggleIcon = 1;
    public static final int KEY_anchoredSystemPopover = 2;
}
