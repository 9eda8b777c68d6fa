/*
 * Describes one media format by name, int width and length, and a Rect of margins, as a
 * serializable value object that Attributes keeps in its list.
 */
package com.n4.framework.servicemessage.printing;

import java.io.Serializable;

public class MediaFormat implements Serializable {

	private String name;

	private int width;

	private int length;

	private Rect margins;


	public MediaFormat() {
	}

	public MediaFormat(
		String name,
		int width,
		int length,
		Rect margins) {
		this();
		this.name = name;
		this.width = width;
		this.length = length;
		this.margins = margins;
	}

	/**
	 * Returns every field to its default: null for name and margins, 0 for width and length.
	 */
	public void clear() {
		name = null;
		width = 0;
		length = 0;
		margins = null;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public Rect getMargins() {
		return margins;
	}

	public void setMargins(Rect margins) {
		this.margins = margins;
	}
	
	/**
	 * Writes fields in declaration order and prints a null name or null margins as null; non-null
	 * margins are appended through their own toString.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("MediaFormat(");
		sb.append("name:");
		if (name == null) {
			sb.append("null");
		} else {
			sb.append(name);
		}
		sb.append(", ");
		sb.append("width:");
		sb.append(width);
		sb.append(", ");
		sb.append("length:");
		sb.append(length);
		sb.append(", ");
		sb.append("margins:");
		if (margins == null) {
			sb.append("null");
		} else {
			sb.append(margins);
		}
		sb.append(")");
		return sb.toString();
	}

}
