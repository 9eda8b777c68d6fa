/*
 * Serializable upload outcome with two optional fields, an int token and a short identifier. Each
 * field is paired with a set flag, so a zero value can be told apart from an absent one.
 */
package com.n4.framework.servicemessage.payment.configuration;

import java.io.Serializable;

public class UploadResult implements Serializable {
	private int fileTransferManagerToken;
	private boolean isSet_fileTransferManagerToken;
	private short fileIdentifier;
	private boolean isSet_fileIdentifier;
	public UploadResult(){
	}
	/**
	 * Takes the flags directly, so a caller can pass a value with its flag false, and toString
	 * will then omit that value.
	 */
	public UploadResult(
		int fileTransferManagerToken, 
		boolean isSet_fileTransferManagerToken, 
		short fileIdentifier, 
		boolean isSet_fileIdentifier
	) {
		this();
		this.fileTransferManagerToken = fileTransferManagerToken;
		this.isSet_fileTransferManagerToken = isSet_fileTransferManagerToken;
		this.fileIdentifier = fileIdentifier;
		this.isSet_fileIdentifier = isSet_fileIdentifier;
	}
	/**
	 * Clears both flags and both values. The flags, not the values, decide what toString prints.
	 */
	public void clear() {
		this.isSet_fileTransferManagerToken = false;
		this.fileTransferManagerToken = 0;
		this.isSet_fileIdentifier = false;
		this.fileIdentifier = 0;
	}
	public int getFileTransferManagerToken() {
		return fileTransferManagerToken;
	}
	public void setFileTransferManagerToken(int fileTransferManagerToken) {
		this.fileTransferManagerToken = fileTransferManagerToken;
		this.isSet_fileTransferManagerToken = true;
	}
	public short getFileIdentifier() {
		return fileIdentifier;
	}
	public void setFileIdentifier(short fileIdentifier) {
		this.fileIdentifier = fileIdentifier;
		this.isSet_fileIdentifier = true;
	}
	public boolean isSetFileTransferManagerToken() {
		return this.isSet_fileTransferManagerToken;
	}
	public boolean isSetFileIdentifier() {
		return this.isSet_fileIdentifier;
	}
	/**
	 * Prints only fields whose flag is set, and first makes sure a comma appears only between two
	 * printed fields. Token 7 alone gives UploadResult(fileTransferManagerToken:7). Both set with
	 * identifier 2 gives UploadResult(fileTransferManagerToken:7, fileIdentifier:2). Neither set
	 * gives UploadResult().
	 */
	public java.lang.String toString() {
		boolean first = true;
		StringBuilder builder = new StringBuilder("UploadResult(");
		if (isSetFileTransferManagerToken()) {
			builder.append("fileTransferManagerToken:");
			builder.append(this.fileTransferManagerToken);
			first = false;
		}
		if (isSetFileIdentifier()) {
			if (!first) builder.append(", ");
			first = false;
			builder.append("fileIdentifier:");
			builder.append(this.fileIdentifier);
		}
		builder.append(")");
		return builder.toString();
	}
}
