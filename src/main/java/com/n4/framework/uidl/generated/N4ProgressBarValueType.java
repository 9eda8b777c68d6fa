/*
 * Describes a "ProgressBarValue" flow box made of two child resources, a single-line value and a
 * progress bar with legend. Each is fetched by key with getResourceObject and cast. The class
 * defines no states or factory override, so its children come from the inherited
 * createResourceObject.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ProgressBarValueType extends N4FlowBoxType
{
    /**
     * Child keys 13 and 14; other flow box types in this package use the same numbers for their
     * own children.
     */
    public static final int KEY_Value = 13;
    public static final int KEY_ProgressBar = 14;

    /**
     * The cast expects the resource under KEY_Value to be an N4SingleLineValueType; anything else
     * throws ClassCastException.
     */
    public N4SingleLineValueType get_Value() {
        return (N4SingleLineValueType)getResourceObject(KEY_Value);
    }

    public N4ProgressBarWithLegendType get_ProgressBar() {
        return (N4ProgressBarWithLegendType)getResourceObject(KEY_ProgressBar);
    }

    
    /**
     * Default constructor for reflection-based usage.
     */
    public N4ProgressBarValueType () {
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Makes a reflective copy; it relies on the public no-argument constructor and wraps
            // any failure in N4ResourceException.
            return (N4ResourceObjectBase)(getClass().getConstructor().newInstance());
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        switch (key) {
            case KEY_Value:	return "Value";
            case KEY_ProgressBar:	return "ProgressBar";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "ProgressBarValue";
    }
}
