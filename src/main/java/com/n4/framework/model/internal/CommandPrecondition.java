/*
 * Describes one precondition: a selector path into the checked object, a check type, an optional
 * failure message and the values to compare against. An optional pair of selectors picks the
 * compared parts from each side. CheckValueAgainst resolves each value either as a literal or by
 * selecting a path from the checked object.
 */
package com.n4.framework.model.internal;

import com.n4.framework.util.PathSelector;

public class CommandPrecondition {
	
	public final String selector;
	public final CommandPreconditionType type;
	public final String message;
	public final CheckValueAgainst[] values;
	public final String objectSelector;
	public final String expectedSelector;

	public CommandPrecondition(String selector, CommandPreconditionType type, String message, CheckValueAgainst[] values) {
		this.selector = selector;
		this.type     = type;
		this.message  = message;
		this.values   = values;
		this.objectSelector = null;
		this.expectedSelector = null;
	}
	
	public CommandPrecondition(String selector, CommandPreconditionType type, String message, CheckValueAgainst[] values, String objectSelector, String expectedSelector) {
		this.selector = selector;
		this.type     = type;
		this.message  = message;
		this.values   = values;
		this.objectSelector = objectSelector;
		this.expectedSelector = expectedSelector;
	}

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(100);
        // Yields "[selector,TYPE]", which RulesAndConditions returns in place of a null message.
        builder.append('[').append(this.selector).append(',').append(this.type.toString()).append(']');
        return builder.toString();
    }

	public static class CheckValueAgainst {
	    private final boolean dynamicValue;
	    private final Object value;
	    
	    public CheckValueAgainst(boolean dynamicValue, Object value) {
	        this.dynamicValue = dynamicValue;
	        this.value = value;
	    }
	    
	    public Object getValueOf(Object dataObject) {
	        // A dynamic value must be a path String, otherwise the cast throws ClassCastException.
	        return this.dynamicValue ? PathSelector.select(dataObject, (String)this.value) : this.value;
	    }
	    
	}
}
