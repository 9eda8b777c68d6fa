/*
 * Pairs preconditions with their apply-command parameters, keeping both arrays exactly as passed.
 */
package com.n4.framework.model.internal;

public class CommandCondition {
	
	public final CommandPrecondition[] conditions;
	public final ApplyCommandParameter[] parameters;

	public CommandCondition(CommandPrecondition[] conditions, ApplyCommandParameter[] parameters) {
		this.conditions = conditions;
		this.parameters = parameters;
	}
}
