/*
 * Describes a "PriceOutputField" that adds no properties of its own to N4OutputFieldType. It
 * supplies static helpers that fetch typed children of a caller-supplied
 * N4OutputFieldComponentConfigurationType by fixed index paths through findChild. Since it defines
 * no keys, getKeyName is left entirely to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PriceOutputFieldType extends N4OutputFieldType
{

    /**
     * Uses the same paths as the input-field helpers for single-line values, but resolves them
     * against an output-field configuration and casts to its nested types.
     */
    public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType parent) {
        return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)parent.findChild(new int[] {0, 0, 0}, null);
    }

    public static N4SingleLineValueWithInfoType get_SingleLineWithSecondaryInfo(N4OutputFieldComponentConfigurationType parent) {
        return (N4SingleLineValueWithInfoType)parent.findChild(new int[] {0, 0, 9}, null);
    }

    public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig get_DoubleLine(N4OutputFieldComponentConfigurationType parent) {
        return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig)parent.findChild(new int[] {0, 0, 3}, null);
    }

    public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType parent) {
        // Path {1, 0} here reaches an N4ClearTextConfig, while in the input field the same path
        // leads to the text editor; a path only has meaning for its parent type.
        return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)parent.findChild(new int[] {1, 0}, null);
    }

    
    /**
     * Default constructor for reflection-based usage.
     */
    public N4PriceOutputFieldType () {
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Makes a reflective copy; it needs the public no-argument constructor and rethrows
            // failures as N4ResourceException.
            return (N4ResourceObjectBase)(getClass().getConstructor().newInstance());
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getUIDLName() {
        return "PriceOutputField";
    }
}
