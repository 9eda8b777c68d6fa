/*
 * Holds a single structured text value and a status level, which defaults to NONE.
 */
package com.n4.framework.ui_api.ui.data;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;

public class SingleLineValueData {
    public StructuredText value;
    public StatusLevel statusLevel = StatusLevel.NONE;
}
