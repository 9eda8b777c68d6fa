/*
 * Binds a path string to the command entries mapped for it, which are passed as varargs.
 */
package com.n4.framework.model.commands.mapping;

public class MappingEntry {

    public final String path;
    public final MappingCommandEntry[] entries;

    public MappingEntry(String path, MappingCommandEntry... entries) {
        this.path = path;
        this.entries = entries;
    }
}
