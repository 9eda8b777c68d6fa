/*
 * Marker interface with no methods, accepted by IPrimaryCommand.addSecondaryCommand.
 */
package com.n4.framework.model.command;

public interface ISecondaryCommand
{
}
