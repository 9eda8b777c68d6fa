/*
 * A request to run a workflow by identifier; parameterData is optional and stays null with the
 * one-argument constructor.
 */
package com.n4.framework.ui_api.app;

import com.n4.framework.model.SupportsNFON;

public class Workflow
{
	public String identifier;
	public SupportsNFON parameterData;
	
	public Workflow(String identifier)
	{
		this.identifier = identifier;
	}
	
	public Workflow(String identifier, SupportsNFON parameterData)
	{
		this.identifier = identifier;
		this.parameterData = parameterData;
	}
}
