/*
 * Serializable scan result whose isSet_document flag records whether a document was given,
 * separately from whether it is null.
 */
package com.n4.framework.servicemessage.documentscanning;

import java.io.Serializable;

/** Represents the result of the scanning operation:
 * a status code and, if set, a handle to the scanned document.
 * */

public class Result implements Serializable {

	private StatusCode status;
	private DocumentFileHandle document;
	/**
	 * True after setDocument even when null is passed, so toString can print document:null. The
	 * full constructor takes the flag as given, so it need not match document.
	 */
	private boolean isSet_document;

	public Result() {}

	public Result(StatusCode status, DocumentFileHandle document, boolean isSet_document) {
		this();
		this.status = status;
		this.document = document;
		this.isSet_document = isSet_document;
	}

	/**
	 * Also lowers the flag, so toString afterwards shows only status:null.
	 */
	public void clear() {
		this.status = null;
		this.document = null;
		this.isSet_document = false;
	}

	public StatusCode getStatus() {
		return this.status;
	}

	public void setStatus(StatusCode status) {
		this.status = status;
	}

	public DocumentFileHandle getDocument() {
		return this.document;
	}

	public void setDocument(DocumentFileHandle document) {
		this.document = document;
		this.isSet_document = true;
	}

	public boolean isSetDocument() {
		return this.isSet_document;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Result(");
		sb.append("status:");
		if (this.status == null) {
			sb.append("null");
		} else {
			sb.append(this.status);
		}
		// For example, status SUCCESS without a set document prints Result(status:SUCCESS).
		if (this.isSet_document) {
			sb.append(", ");
			sb.append("document:");
			if (this.document == null) {
				sb.append("null");
			} else {
				sb.append(this.document);
			}
		}
		sb.append(")");
		return sb.toString();
	}
}
