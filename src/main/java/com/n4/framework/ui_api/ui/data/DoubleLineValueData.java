/*
 * Holds two structured text lines and a status level, which defaults to NONE.
 */
package com.n4.framework.ui_api.ui.data;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;

public class DoubleLineValueData {
    public StructuredText firstLine;
    public StructuredText secondLine;
    public StatusLevel statusLevel = StatusLevel.NONE;
}
