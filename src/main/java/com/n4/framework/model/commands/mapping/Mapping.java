/*
 * Holds an array of path mapping entries together with optional default command definitions. The
 * varargs constructor leaves the defaults null.
 */
package com.n4.framework.model.commands.mapping;

public class Mapping {

    public final MappingEntry[] mappings;
    public final MappingCommandDefinition[] defaults;

    public Mapping(MappingEntry[] mappings, MappingCommandDefinition[] defaults) {
        this.mappings = mappings;
        this.defaults = defaults;
    }
    public Mapping(MappingEntry... mappings) {
        this(mappings, null);
    }

}
