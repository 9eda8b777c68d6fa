/*
 * Adds a value string and an additional value string to ComplexValueData.
 */
package com.n4.framework.ui_api.ui.data.complex;

public class ComplexTextValueData extends ComplexValueData {
    public String value;
    public String additionalValue;
}
