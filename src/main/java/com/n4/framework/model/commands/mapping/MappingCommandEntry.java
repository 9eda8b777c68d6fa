/*
 * Groups a mapping command type with the command definitions used for change, add and delete. The
 * shorter constructor supplies only the change definitions and leaves add and delete null.
 */
package com.n4.framework.model.commands.mapping;

public class MappingCommandEntry {

    public final MappingCommandType type;
    public final MappingCommandDefinition[] chgCommandDefinition;
    public final MappingCommandDefinition[] addCommandDefinition;
    public final MappingCommandDefinition[] delCommandDefinition;

    public MappingCommandEntry(MappingCommandType type, MappingCommandDefinition[] chgCommandDefinition,
                               MappingCommandDefinition[] addCommandDefinition, MappingCommandDefinition[] delCommandDefinition) {

        this.type = type;
        this.chgCommandDefinition = chgCommandDefinition;
        this.addCommandDefinition = addCommandDefinition;
        this.delCommandDefinition = delCommandDefinition;
    }

    /**
     * With this constructor the add and delete arrays are null, so readers of those fields must
     * handle null.
     */
    public MappingCommandEntry(MappingCommandType type, MappingCommandDefinition[] chgCommandDefinition) {
        this(type, chgCommandDefinition, null, null);
    }

}
