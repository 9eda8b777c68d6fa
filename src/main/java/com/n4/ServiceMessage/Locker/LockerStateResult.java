/*
 * Bundles the status code and locker state that answer a single-locker state query into a mutable
 * serializable object, with null meaning unset for either field.
 */
package com.n4.ServiceMessage.Locker;

import java.io.Serializable;

public class LockerStateResult implements Serializable {

	private LockerStatusCode resultCode;

	private LockerState state;

	public LockerStateResult() {
	}

	public LockerStateResult(LockerStatusCode resultCode, LockerState state) {
		this();
		this.resultCode = resultCode;
		this.state = state;
	}

	/**
	 * Sets both fields back to null, the same values that a default-constructed instance holds.
	 */
	public void clear() {
		this.resultCode = null;
		this.state = null;
	}

	public LockerStatusCode getResultCode() {
		return this.resultCode;
	}

	public void setResultCode(LockerStatusCode resultCode) {
		this.resultCode = resultCode;
	}

	public LockerState getState() {
		return this.state;
	}

	public void setState(LockerState state) {
		this.state = state;
	}

	/**
	 * For a cleared object this prints LockerStateResult(resultCode:null, state:null) instead of
	 * throwing.
	 */
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("LockerStateResult(");
		stringBuilder.append("resultCode:");
		if (this.resultCode == null) {
			stringBuilder.append("null");
		} else {
			stringBuilder.append(this.resultCode);
		}

		stringBuilder.append(", ");
		stringBuilder.append("state:");
		if (this.state == null) {
			stringBuilder.append("null");
		} else {
			stringBuilder.append(this.state);
		}

		stringBuilder.append(")");
		return stringBuilder.toString();
	}

}
