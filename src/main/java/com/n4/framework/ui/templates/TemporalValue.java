package com.n4.framework.ui.templates;

import com.n4.framework.lang.N4EnumObject;

/**
 * The temporal orientation of a template value.
 */
public enum TemporalValue implements N4EnumObject
{
    // Not in use by objects
    NONE,

    // Used with Actions
    FUTURE,

    // Used with activities
    PAST
}
