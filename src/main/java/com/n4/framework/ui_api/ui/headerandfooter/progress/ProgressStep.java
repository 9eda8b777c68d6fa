/*
 * One labelled step whose status level starts at StatusLevel.NONE and whose label starts null.
 */
package com.n4.framework.ui_api.ui.headerandfooter.progress;

import com.n4.framework.model.common.StatusLevel;

public class ProgressStep {
    public String label;
    public StatusLevel statusLevel = StatusLevel.NONE;

    public ProgressStep() {
    }
}
