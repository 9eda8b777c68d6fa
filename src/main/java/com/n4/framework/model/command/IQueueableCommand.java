/*
 * Marker interface with no methods; a type opts in by implementing it.
 */
package com.n4.framework.model.command;

public interface IQueueableCommand
{
}
