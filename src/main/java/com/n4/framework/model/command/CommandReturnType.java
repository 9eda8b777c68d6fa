/*
 * Four constants whose names match the serverChanges, displayInfo, displayObject and fullObject
 * properties of CommandResult_gen.
 */
package com.n4.framework.model.command;

public enum CommandReturnType
{
    SERVER_CHANGES,
    DISPLAY_INFO,
    DISPLAY_OBJECT,
    FULL_OBJECT;
}
