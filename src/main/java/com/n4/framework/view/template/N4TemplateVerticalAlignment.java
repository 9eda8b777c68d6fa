package com.n4.framework.view.template;

/**
 * Enum for vertical alignment within a template cell.
 */
public enum N4TemplateVerticalAlignment
{
    /**
     * Align to top of cell.
     */
     TOP,
    /**
     * Align to center of cell.
     */
    CENTER,
    /**
     * Align toward bottom of cell.
     */
    BOTTOM,

    /**
     * Align to top of text in cell.
     */
    TEXT_TOP,

    /**
     * Align to center of text in cell.
     */
    TEXT_CENTER,

    /**
     * Align to base line of text in cell.
     */
    TEXT_BASELINE
}
