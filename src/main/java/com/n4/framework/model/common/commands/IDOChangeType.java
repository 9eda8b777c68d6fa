package com.n4.framework.model.common.commands;

import com.n4.framework.lang.N4EnumObject;

/**
 * Kind of change an IDOChange carries in its type property.
 */
public enum IDOChangeType implements N4EnumObject {

    ADD,

    UPDATE,

    REMOVE;
}
