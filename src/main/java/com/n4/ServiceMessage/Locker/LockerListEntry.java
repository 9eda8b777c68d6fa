/*
 * Pairs a locker's description with its state as one serializable list entry; both fields start
 * null and are set by the constructor or the setters.
 */
package com.n4.ServiceMessage.Locker;

import java.io.Serializable;

public class LockerListEntry implements Serializable {

	private LockerDescription description;

	private LockerState state;

	public LockerListEntry() {
	}

	public LockerListEntry(LockerDescription description, LockerState state) {
		this();
		this.description = description;
		this.state = state;
	}

	/**
	 * Only the references are dropped: the LockerDescription that was held is not cleared, so
	 * anything else pointing to it keeps its values.
	 */
	public void clear() {
		this.description = null;
		this.state = null;
	}

	public LockerDescription getDescription() {
		return this.description;
	}

	public void setDescription(LockerDescription description) {
		this.description = description;
	}

	public LockerState getState() {
		return this.state;
	}

	public void setState(LockerState state) {
		this.state = state;
	}

	/**
	 * Nests the description's own text, e.g. LockerListEntry(description:LockerDescription(id:...,
	 * lockerSize:...), state:...).
	 */
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("LockerListEntry(");
		stringBuilder.append("description:");
		if (this.description == null) {
			stringBuilder.append("null");
		} else {
			stringBuilder.append(this.description);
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
