/*
 * Carries a status code and a list of locker entries, where the list stays null until it is set or
 * the first entry is added. The size and iterator accessors treat that null list differently.
 */
package com.n4.ServiceMessage.Locker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LockerListResult implements Serializable {

	private LockerStatusCode resultCode;

	private List<LockerListEntry> lockers;

	public LockerListResult() {
	}

	public LockerListResult(LockerStatusCode resultCode, List<LockerListEntry> lockers) {
		this();
		this.resultCode = resultCode;
		this.lockers = lockers;
	}

	public void clear() {
		this.resultCode = null;
		this.lockers = null;
	}

	public LockerStatusCode getResultCode() {
		return this.resultCode;
	}

	public void setResultCode(LockerStatusCode resultCode) {
		this.resultCode = resultCode;
	}

	/**
	 * Returns 0 for both a null list and an empty one, so the two cases cannot be told apart here.
	 */
	public int getLockersSize() {
		return (this.lockers == null) ? 0 : this.lockers.size();
	}

	/**
	 * Unlike getLockersSize, this returns null rather than an empty iterator when no list exists,
	 * so callers must check before looping.
	 */
	public Iterator<LockerListEntry> getLockersIterator() {
		return (this.lockers == null) ? null : this.lockers.iterator();
	}

	/**
	 * Creates an ArrayList on the first add; if the constructor or setLockers supplied a list,
	 * elements go into that caller-owned list instead.
	 */
	public void addToLockers(LockerListEntry elem) {
		if (this.lockers == null) {
			this.lockers = new ArrayList<LockerListEntry>();
		}
		this.lockers.add(elem);
	}

	public List<LockerListEntry> getLockers() {
		return this.lockers;
	}

	public void setLockers(List<LockerListEntry> lockers) {
		this.lockers = lockers;
	}

	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("LockerListResult(");
		stringBuilder.append("resultCode:");
		if (this.resultCode == null) {
			stringBuilder.append("null");
		} else {
			stringBuilder.append(this.resultCode);
		}

		stringBuilder.append(", ");
		stringBuilder.append("lockers:");
		if (this.lockers == null) {
			stringBuilder.append("null");
		} else {
			stringBuilder.append(this.lockers);
		}

		stringBuilder.append(")");
		return stringBuilder.toString();
	}

}
