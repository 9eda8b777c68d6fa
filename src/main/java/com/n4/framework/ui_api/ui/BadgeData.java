package com.n4.framework.ui_api.ui;

import com.n4.framework.model.common.StatusLevel;

/**
 * Data to display a badge mark on an item.
 */
public class BadgeData {
    /**
     * Defaults give a plain text badge at normal strength with no status level; value stays null
     * until set.
     */
    public BadgeType type = BadgeType.TEXT;
    public BadgeStrength strength = BadgeStrength.NORMAL;
    public StatusLevel statusLevel = StatusLevel.NONE;
    public String value;

}
