package com.n4.framework.metacompany.reports.content;

import com.n4.framework.lang.N4EnumObject;

/**
 * NORMAL is the strength Item uses when none is given.
 */
public enum ItemStrength implements N4EnumObject
{
    /**
     * Normal strength (default).
     */
    NORMAL,
    /**
     * Emphasised strength (visually stronger compared to other items).
     */
    EMPHASISED,
    /**
     * De-emphasised strength (visually weaker compared to other items).
     */
    DEEMPHASISED;
}
