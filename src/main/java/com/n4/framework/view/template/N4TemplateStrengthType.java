package com.n4.framework.view.template;

/**
 * Enum specifying the strength of a cell.
 */
public enum N4TemplateStrengthType
{
    /**
     * The normal strength means a normal appearance.
     */
     NORMAL,
    /**
     * An emphasised cell has a more highlighted appearance.
     */
    EMPHASISED,
    /**
     * A de-emphasised cell has a less highlighted appearance.
     */
    DEEMPHASISED
}
