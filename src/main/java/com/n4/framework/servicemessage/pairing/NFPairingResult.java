/*
 * Serializable result of a pairing request: a Status plus an optional token whose presence is
 * tracked by a separate flag rather than by null.
 */
package com.n4.framework.servicemessage.pairing;

import java.io.Serializable;

/**
 *  If the pair request was successfully processed a token is returned to the caller.
        In case of failure only the status contains valid data.
 */
public class NFPairingResult implements Serializable {
	
	private Status status;
	private String token;
	/**
	 * Becomes true once setToken runs, even with a null argument, so a null token can be told
	 * apart from one never set. clear() and the no-arg constructor leave it false.
	 */
	private boolean isSet_token;
	public NFPairingResult(){
	}
	public NFPairingResult(
		Status status, 
		String token, 
		boolean isSet_token
	) {
		this();
		this.status = status;
		this.token = token;
		this.isSet_token = isSet_token;
	}
	public void clear() {
		this.status = null;
		this.token = null;
		this.isSet_token = false;
	}
	public Status getStatus() {
		return status;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
		this.isSet_token = true;
	}
	public boolean isSetToken() {
		return this.isSet_token;
	}
	public java.lang.String toString() {
		StringBuilder builder = new StringBuilder("NFPairingResult(");
		builder.append("status:");
		if (null == this.status) {
			builder.append("null");
		} else {
			builder.append(this.status);
		}
		// The token part is printed only when flagged as set. Status SUCCESS with token t gives
		// NFPairingResult(status:SUCCESS, token:t), while an unset token gives
		// NFPairingResult(status:SUCCESS).
		if (isSetToken()) {
			builder.append(", ");
			builder.append("token:");
			if (null == this.token) {
				builder.append("null");
			} else {
				builder.append(this.token);
			}
		}
		builder.append(")");
		return builder.toString();
	}
}
