/*
 * Enumerates the three mapping command kinds: value, set and collection.
 */
package com.n4.framework.model.commands.mapping;

public enum MappingCommandType {
    VALUE,
    SET,
    COLLECTION
}
