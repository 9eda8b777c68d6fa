/*
 * Describes the AmountInputField resource as an input field with two icon-name strings and an
 * anchored popover slot. It also supplies static helpers that locate typed children inside an
 * N4InputFieldComponentConfigurationType. Each helper passes a fixed index path and null to
 * findChild, then casts the result to the type expected at that path. A child of another type at
 * that path makes the cast throw ClassCastException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4AmountInputFieldType extends N4InputFieldType {

    /**
     * Keys 1 to 3 are this type's own slots; getKeyName names only these and hands other ids to
     * N4InputFieldType.
     */
    public static final int KEY_incrementIcon = 1;
    public static final int KEY_decrementIcon = 2;
    public static final int KEY_anchoredSystemPopover = 3;

    /**
     * The icons are string slots read with getString, not resource objects.
     */
    public String get_incrementIcon() {
        return getString(1);
    }

    public String get_decrementIcon() {
        return getString(2);
    }

    public N4anchoredSystemPopover get_anchoredSystemPopover() {
        return (N4anchoredSystemPopover) getResourceObject(3);
    }

    /**
     * Static, so it reads nothing from this field and searches only the component passed in. A
     * null component throws NullPointerException at the findChild call.
     */
    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(
            N4InputFieldComponentConfigurationType component) {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig) component.findChild(new int[] {
                0, 0, 0
        }, null);
    }

    public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(
            N4InputFieldComponentConfigurationType component) {
        return (N4DoubleLineValueType) component.findChild(new int[] {
                0, 0, 11
        }, null);
    }

    public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig get_Text(N4InputFieldComponentConfigurationType component) {
        return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig) component.findChild(new int[] {
                1, 0
        }, null);
    }

    public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig get_MaskedText(
            N4InputFieldComponentConfigurationType component) {
        return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig) component.findChild(new int[] {
                1, 2
        }, null);
    }

    /**
     * The path and the return type are tied together only by this cast, so editing one without the
     * other shows up as a ClassCastException at run time.
     */
    public static N4CallToActionType get_CallToAction(
            N4InputFieldComponentConfigurationType component) {
        return (N4CallToActionType) component.findChild(new int[] {
                4, 1
        }, null);
    }

    public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(
            N4InputFieldComponentConfigurationType component) {
        return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig) component.findChild(new int[] {
                4, 2
        }, null);
    }

    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    public String getKeyName(int keyId) {
        switch (keyId) {
        case 1:
            return "incrementIcon";
        case 2:
            return "decrementIcon";
        case 3:
            return "anchoredSystemPopover";
        default:
            return super.getKeyName(keyId);
        }
    }

    public String getUIDLName() {
        return "AmountInputField";
    }
}
