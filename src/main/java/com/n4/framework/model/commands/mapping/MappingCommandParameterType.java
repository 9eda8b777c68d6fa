/*
 * Enumerates the six kinds of mapping command parameter entry.
 */
package com.n4.framework.model.commands.mapping;

public enum MappingCommandParameterType {
    VALUE,
    PATH,
    REFPATH,
    RELPATH,
    CHANGESET,
    PARENT
} ;
