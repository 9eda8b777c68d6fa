package com.n4.framework.model.common.commands;

import com.n4.framework.lang.N4EnumObject;

/**
 * Operation kinds. OTHER covers anything besides create, delete and restore.
 */
public enum OperationType implements N4EnumObject {

    CREATE,

    DELETE,

    RESTORE,

    OTHER;
}
