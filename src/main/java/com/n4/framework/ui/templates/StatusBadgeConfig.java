package com.n4.framework.ui.templates;

import com.n4.framework.model.common.StatusLevel;

/**
 * <p>
 * Configuration of a StatusBadge to be shown.
 * </p>
 *
 */
final public class StatusBadgeConfig
{
    /**
     * <p>
     * The membership to define the display mode of the template in which the
     * item is shown.
     * </p>
     */
    public RibbonAndBadgeCellDisplayMode displayMode;

    /**
     * <p>
     * The membership to define the severity of the status.
     * </p>
     *
     */
    public StatusLevel statusLevel;

    /**
     * <p>
     * The text to be shown in the state-indicator component.
     * </p>
     *
     */
    public String text;

    /**
     * <p>
     * The context to provide additional information
     * </p>
     */
    public String context;
}
