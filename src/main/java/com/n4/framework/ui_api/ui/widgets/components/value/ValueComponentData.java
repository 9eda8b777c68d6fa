/*
 * Plain data for one value component display; the status level starts as NONE rather than null.
 */
package com.n4.framework.ui_api.ui.widgets.components.value;

import com.n4.framework.model.common.StatusLevel;

public class ValueComponentData {

    public String title;
    public String value;
    public String valueIcon;
    public String additionalValue;
    public StatusLevel statusLevel = StatusLevel.NONE;
}
