/*
 * Holds two int fields, a resource identifier and an expiry date, as the serializable result of
 * the driver upload preparation request; clear() resets both to 0, the same state the no-argument
 * constructor leaves.
 */
package com.n4.framework.servicemessage.installing;

import java.io.Serializable;

public class DriverFileHandle implements Serializable
{
	public DriverFileHandle()
	{
	}

	public DriverFileHandle(int resourceIdentifier,int expiryDate)
	{
		this();
		this.resourceIdentifier = resourceIdentifier;
		this.expiryDate = expiryDate;
	}

	/** Sets all mandatory and optional fields of this class to type specific null value.*/
	public void clear()
	{
		resourceIdentifier = 0;
		expiryDate = 0;
	}

	private int resourceIdentifier;

	private int expiryDate;

	public int getResourceIdentifier()
	{
		return this.resourceIdentifier;
	}

	public void setResourceIdentifier(int resourceIdentifier)
	{
		this.resourceIdentifier = resourceIdentifier;
	}

	public int getExpiryDate()
	{
		return this.expiryDate;
	}

	public void setExpiryDate(int expiryDate)
	{
		this.expiryDate = expiryDate;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("DriverFileHandle").append("(");
		builder.append("resourceIdentifier:").append(resourceIdentifier).append(", ");
		// Example: fields 7 and 0 produce DriverFileHandle(resourceIdentifier:7, expiryDate:0).
		builder.append("expiryDate:").append(expiryDate).append(")");
		return builder.toString();
	}
}
