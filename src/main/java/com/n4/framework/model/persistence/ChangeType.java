package com.n4.framework.model.persistence;

public enum ChangeType
{
    MODIFIED,    // object/property updated with new values
    DELETED,     // object/property deleted
    CREATED,     // object/property created
    MOVED_IN_SET, // object was moved inside the set
    /**
     * Constant order fixes ordinal() values; add new constants at the end.
     */
    SNAPSHOT_CREATED
}
