/*
 * Base type for complex values: a label and a status level, defaulting to NONE.
 */
package com.n4.framework.ui_api.ui.data.complex;

import com.n4.framework.model.common.StatusLevel;

public abstract class ComplexValueData {
    public String label;
    public StatusLevel statusLevel = StatusLevel.NONE;
}
