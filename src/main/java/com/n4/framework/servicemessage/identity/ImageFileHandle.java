/*
 * Holds three int fields, a resource identifier, an expiry date and a file size in bytes, as the
 * serializable result type of the identity image request; clear() and the no-argument constructor
 * both leave all three at 0.
 */
package com.n4.framework.servicemessage.identity;

import java.io.Serializable;

public class ImageFileHandle implements Serializable
{
	public ImageFileHandle()
	{
	}

	/**
	 * Chains to the no-argument constructor first, then sets all three fields.
	 */
	public ImageFileHandle(int resourceIdentifier,int expiryDate,int fileSizeInBytes)
	{
		this();
		this.resourceIdentifier = resourceIdentifier;
		this.expiryDate = expiryDate;
		this.fileSizeInBytes = fileSizeInBytes;
	}

	/** Sets all mandatory and optional fields of this class to type specific null value.*/
	public void clear()
	{
		resourceIdentifier = 0;
		expiryDate = 0;
		fileSizeInBytes = 0;
	}

	private int resourceIdentifier;

	private int expiryDate;

	private int fileSizeInBytes;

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

	public int getFileSizeInBytes()
	{
		return this.fileSizeInBytes;
	}

	public void setFileSizeInBytes(int fileSizeInBytes)
	{
		this.fileSizeInBytes = fileSizeInBytes;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("ImageFileHandle").append("(");
		builder.append("resourceIdentifier:").append(resourceIdentifier).append(", ");
		builder.append("expiryDate:").append(expiryDate).append(", ");
		// Example: fields 5, 100 and 2048 print as ImageFileHandle(resourceIdentifier:5,
		// expiryDate:100, fileSizeInBytes:2048).
		builder.append("fileSizeInBytes:").append(fileSizeInBytes).append(")");
		return builder.toString();
	}
}
