/*
 * Adds an icon string to the shared label and status of ComplexValueData.
 */
package com.n4.framework.ui_api.ui.data.complex;

public class ComplexIconValueData extends ComplexValueData {
    public String icon;
}
