/*
 * Holds a locker's id and size in a mutable serializable object, filled by the two-argument
 * constructor or the setters and reset by clear.
 */
package com.n4.ServiceMessage.Locker;

import java.io.Serializable;

public class LockerDescription implements Serializable {

	private String id;

	private LockerSize lockerSize;

	public LockerDescription() {
	}

	public LockerDescription(String id, LockerSize lockerSize) {
		this();
		this.id = id;
		this.lockerSize = lockerSize;
	}

	/**
	 * Resets both fields to null so the instance can be refilled; after this, toString prints both
	 * fields as null.
	 */
	public void clear() {
		this.id = null;
		this.lockerSize = null;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public LockerSize getLockerSize() {
		return this.lockerSize;
	}

	public void setLockerSize(LockerSize lockerSize) {
		this.lockerSize = lockerSize;
	}

	/**
	 * Builds text such as LockerDescription(id:A1, lockerSize:...), writing null for an unset
	 * field instead of failing.
	 */
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("LockerDescription(");
		stringBuilder.append("id:");
		if (this.id == null) {
			stringBuilder.append("null");
		} else {
			stringBuilder.append(this.id);
		}

		stringBuilder.append(", ");
		stringBuilder.append("lockerSize:");
		if (this.lockerSize == null) {
			stringBuilder.append("null");
		} else {
			stringBuilder.append(this.lockerSize);
		}

		stringBuilder.append(")");
		return stringBuilder.toString();
	}

}
