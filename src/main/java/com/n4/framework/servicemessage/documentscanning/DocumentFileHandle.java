package com.n4.framework.servicemessage.documentscanning;

import java.io.Serializable;

/** A handle to a document file stored on the device. */

public class DocumentFileHandle implements Serializable {

	/** An opaque resource identifier of the document file. */

	private int resourceIdentifier;

	/** The expiry date of the document file. */

	private int expiryDate;

	/**
	 * Both fields start at 0.
	 */
	public DocumentFileHandle() {}

	public DocumentFileHandle(int resourceIdentifier, int expiryDate) {
		this();
		this.resourceIdentifier = resourceIdentifier;
		this.expiryDate = expiryDate;
	}

	/**
	 * Zeroes both fields, the same values the no-arg constructor leaves.
	 */
	public void clear() {
		this.resourceIdentifier = 0;
		this.expiryDate = 0;
	}

	public int getResourceIdentifier() {
		return this.resourceIdentifier;
	}

	public void setResourceIdentifier(int resourceIdentifier) {
		this.resourceIdentifier = resourceIdentifier;
	}

	/**
	 * A plain int; this class does not interpret how the date is encoded.
	 */
	public int getExpiryDate() {
		return this.expiryDate;
	}

	public void setExpiryDate(int expiryDate) {
		this.expiryDate = expiryDate;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("DocumentFileHandle(");
		sb.append("resourceIdentifier:");
			// Both fields are always printed, since they have no set flags.
			sb.append(this.resourceIdentifier);
		sb.append(", ");
		sb.append("expiryDate:");
			sb.append(this.expiryDate);
		sb.append(")");
		return sb.toString();
	}
}
