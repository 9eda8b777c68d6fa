/*
 * Declares a workflow by its identifier and the identifier of the action it starts with.
 */
package com.n4.framework.ui_api.app;

public final class WorkflowDeclaration
{
	public String identifier;
	public String initialActionIdentifier;
	/**
	 * Defaults to true, and the no-argument and two-argument constructors keep that value.
	 */
	public boolean reuseActionHistory = true;
	
	public WorkflowDeclaration() {}
	
	public WorkflowDeclaration(String identifier, String initialActionIdentifier)
	{
		this.identifier = identifier;
		this.initialActionIdentifier = initialActionIdentifier;
	}
	
	public WorkflowDeclaration(String identifier, String initialActionIdentifier, boolean reuseActionHistory)
	{
		this.identifier = identifier;
		this.initialActionIdentifier = initialActionIdentifier;
		this.reuseActionHistory = reuseActionHistory;
	}
}
