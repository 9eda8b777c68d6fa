/*
 * Maps each item to a StatusLevel through a function and sets the indicator's side, left by
 * default.
 */
package com.n4.framework.ui_api.ui;

import com.n4.framework.model.common.StatusLevel;

import java.util.function.Function;

/**
 * Configuration of a status indicator
 */
public class StatusIndicatorConfig<T> {
    public Function<T, StatusLevel> statusLevelProvider;
    public LeftRightAlignment alignment = LeftRightAlignment.LEFT;
}
