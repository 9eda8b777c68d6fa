/*
 * Serializable holder for a scanner's attributes as one JSON string, used as the result type of
 * the attribute request in DocumentScanningServiceClient. The text is never parsed here.
 */
package com.n4.framework.servicemessage.documentscanning;

import java.io.Serializable;

/** Represents all the scanner attributes. */

public class Attributes implements Serializable {

	/** All the attributes as JSON object. */

	private String attributesJSON;

	public Attributes() {}

	public Attributes(String attributesJSON) {
		this();
		this.attributesJSON = attributesJSON;
	}

	/**
	 * Resets to null, the same state the no-argument constructor leaves.
	 */
	public void clear() {
		this.attributesJSON = null;
	}

	public String getAttributesJSON() {
		return this.attributesJSON;
	}

	public void setAttributesJSON(String attributesJSON) {
		this.attributesJSON = attributesJSON;
	}

	@Override
	public String toString() {
		// Prints Attributes(attributesJSON:null) after clear; the JSON is appended unescaped.
		StringBuilder sb = new StringBuilder("Attributes(");
		sb.append("attributesJSON:");
		if (this.attributesJSON == null) {
			sb.append("null");
		} else {
			sb.append(this.attributesJSON);
		}
		sb.append(")");
		return sb.toString();
	}
}
