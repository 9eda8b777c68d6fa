/*
 * One method attaches an ISecondaryCommand, and its IPrimaryCommand return type lets calls be
 * chained.
 */
package com.n4.framework.model.command;

public interface IPrimaryCommand
{
    IPrimaryCommand addSecondaryCommand(ISecondaryCommand secondaryCommand);
}
