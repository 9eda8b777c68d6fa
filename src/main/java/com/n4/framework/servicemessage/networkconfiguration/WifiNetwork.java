/*
 * Plain serializable value holder for seven network properties: two identifying strings, a
 * strength, an options string, a frequency and connected and known flags. Objects are built empty
 * or from all fields at once, changed through setters, reset with clear() and rendered as text by
 * toString(). No field is checked or derived, so any value is kept as given, including null
 * strings and negative numbers.
 */
package com.n4.framework.servicemessage.networkconfiguration;

import java.io.Serializable;

public class WifiNetwork implements Serializable {
	private String bssid;
	private String name;
	private int strength;
	private String options;
	private boolean connected;
	private int frequency;
	private boolean known;
	/**
	 * Leaves every field at its Java default (null strings, zero numbers, false flags), which is
	 * the same state clear() restores.
	 */
	public WifiNetwork(){
	}
	public WifiNetwork(
		String bssid, 
		String name, 
		int strength, 
		String options, 
		boolean connected, 
		int frequency, 
		boolean known
	) {
		this();
		this.bssid = bssid;
		this.name = name;
		this.strength = strength;
		this.options = options;
		this.connected = connected;
		this.frequency = frequency;
		this.known = known;
	}
	/**
	 * Resets this object in place instead of allocating a new one. Afterwards toString() prints
	 * null for the three strings, 0 for strength and frequency, and false for both flags.
	 */
	public void clear() {
		this.bssid = null;
		this.name = null;
		this.strength = 0;
		this.options = null;
		this.connected = false;
		this.frequency = 0;
		this.known = false;
	}
	public String getBssid() {
		return bssid;
	}
	public void setBssid(String bssid) {
		this.bssid = bssid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getStrength() {
		return strength;
	}
	public void setStrength(int strength) {
		this.strength = strength;
	}
	public String getOptions() {
		return options;
	}
	public void setOptions(String options) {
		this.options = options;
	}
	public boolean isConnected() {
		return connected;
	}
	public void setConnected(boolean connected) {
		this.connected = connected;
	}
	public int getFrequency() {
		return frequency;
	}
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}
	public boolean isKnown() {
		return known;
	}
	public void setKnown(boolean known) {
		this.known = known;
	}
	/**
	 * Lists all seven fields in declaration order, separated by commas. For example, name "a",
	 * strength 3, frequency 5 and all else default gives WifiNetwork(bssid:null, name:a,
	 * strength:3, options:null, connected:false, frequency:5, known:false).
	 */
	public java.lang.String toString() {
		StringBuilder builder = new StringBuilder("WifiNetwork(");
		builder.append("bssid:");
		if (null == this.bssid) {
			builder.append("null");
		} else {
			builder.append(this.bssid);
		}
		builder.append(", ");
		builder.append("name:");
		if (null == this.name) {
			builder.append("null");
		} else {
			builder.append(this.name);
		}
		builder.append(", ");
		builder.append("strength:");
		builder.append(this.strength);
		builder.append(", ");
		builder.append("options:");
		if (null == this.options) {
			builder.append("null");
		} else {
			builder.append(this.options);
		}
		builder.append(", ");
		builder.append("connected:");
		builder.append(this.connected);
		builder.append(", ");
		builder.append("frequency:");
		builder.append(this.frequency);
		builder.append(", ");
		builder.append("known:");
		builder.append(this.known);
		builder.append(")");
		return builder.toString();
	}
}
