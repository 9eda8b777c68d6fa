/*
 * Pairs a parameter type and name with an optional path or literal value held as an Object. The
 * two-argument constructor leaves that value null.
 */
package com.n4.framework.model.commands.mapping;

public class MappingCommandParameterEntry {

    public final MappingCommandParameterType type;
    public final String name;
    public final Object pathOrValue;

    public MappingCommandParameterEntry(MappingCommandParameterType type, String name, Object pathOrValue) {
        this.type = type;
        this.name = name;
        this.pathOrValue = pathOrValue;
    }
    public MappingCommandParameterEntry(MappingCommandParameterType type, String name) {
        this(type, name, null);
    }

}
