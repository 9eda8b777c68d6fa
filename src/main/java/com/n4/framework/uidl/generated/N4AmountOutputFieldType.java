/*
 * Supplies static helpers that fetch typed children from an
 * N4OutputFieldComponentConfigurationType by fixed index paths, each cast to its expected type. It
 * also provides the reflective copy and the AmountOutputField name. It declares no slots of its
 * own, so getKeyName is inherited unchanged.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4AmountOutputFieldType extends N4OutputFieldType {

    public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(
            N4OutputFieldComponentConfigurationType component) {
        return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig) component.findChild(new int[] {
                0, 0, 0
        }, null);
    }

    public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(
            N4OutputFieldComponentConfigurationType component) {
        return (N4DoubleLineValueType) component.findChild(new int[] {
                0, 0, 11
        }, null);
    }

    /**
     * The path {1, 0} yields an N4ClearTextConfig from an output component, while the input field
     * type uses {1, 0} for a text editor. A path only has meaning for the component type it is
     * written against.
     */
    public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType component) {
        return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig) component.findChild(new int[] {
                1, 0
        }, null);
    }

    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    public String getUIDLName() {
        return "AmountOutputField";
    }
}
