/*
 * Enumerates three command modes as a plain N4EnumObject enum without fields.
 */
package com.n4.framework.model.common.commands;

import com.n4.framework.lang.N4EnumObject;

public enum CommandMode implements N4EnumObject {

    PRIMARY,

    SECONDARY,

    SUB;
}
