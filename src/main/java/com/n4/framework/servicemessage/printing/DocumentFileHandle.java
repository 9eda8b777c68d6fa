/*
 * Pairs an int resource identifier with an int expiry date as a serializable value object; the
 * expiry date is kept as a plain int, and no unit or check is applied to it here.
 */
package com.n4.framework.servicemessage.printing;

import java.io.Serializable;

public class DocumentFileHandle implements Serializable {

	private int resourceIdentifier;

	private int expiryDate;


	public DocumentFileHandle() {
	}

	public DocumentFileHandle(
		int resourceIdentifier,
		int expiryDate) {
		this();
		this.resourceIdentifier = resourceIdentifier;
		this.expiryDate = expiryDate;
	}

	/**
	 * Resets both fields to 0, the same values a no-argument instance starts with.
	 */
	public void clear() {
		resourceIdentifier = 0;
		expiryDate = 0;
	}

	public int getResourceIdentifier() {
		return resourceIdentifier;
	}

	public void setResourceIdentifier(int resourceIdentifier) {
		this.resourceIdentifier = resourceIdentifier;
	}

	public int getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(int expiryDate) {
		this.expiryDate = expiryDate;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("DocumentFileHandle(");
		sb.append("resourceIdentifier:");
		sb.append(resourceIdentifier);
		sb.append(", ");
		sb.append("expiryDate:");
		sb.append(expiryDate);
		sb.append(")");
		return sb.toString();
	}

}
