/*
 * Holds a JSON string of attributes together with a list of MediaFormat entries, as a serializable
 * value object. The list may stay null until addToMediaFormats creates it, so the size and
 * iterator accessors check for null, and toString prints each absent field as null.
 */
package com.n4.framework.servicemessage.printing;

import java.io.Serializable;
import java.util.List;

public class Attributes implements Serializable {

	private String attributesJSON;

	private List<MediaFormat> mediaFormats;


	public Attributes() {
	}

	public Attributes(
		String attributesJSON,
		List<MediaFormat> mediaFormats) {
		this();
		this.attributesJSON = attributesJSON;
		this.mediaFormats = mediaFormats;
	}

	public void clear() {
		attributesJSON = null;
		mediaFormats = null;
	}

	public String getAttributesJSON() {
		return attributesJSON;
	}

	public void setAttributesJSON(String attributesJSON) {
		this.attributesJSON = attributesJSON;
	}

	/**
	 * Treats a null list as empty, so callers need not check for null before reading the count.
	 */
	public int getMediaFormatsSize() {
		return (mediaFormats == null) ? 0 : mediaFormats.size();
	}

	/**
	 * Unlike the size accessor, returns null rather than an empty iterator when no list exists.
	 */
	public java.util.Iterator<MediaFormat> getMediaFormatsIterator() {
		return (mediaFormats == null) ? null : mediaFormats.iterator();
	}

	/**
	 * Creates an ArrayList on the first call and then appends.
	 */
	public void addToMediaFormats(MediaFormat elem) {
		if (mediaFormats == null) {
			mediaFormats = new java.util.ArrayList<MediaFormat>();
		}
		mediaFormats.add(elem);
	}

	public java.util.List<MediaFormat> getMediaFormats() {
		return mediaFormats;
	}

	public void setMediaFormats(java.util.List<MediaFormat> mediaFormats) {
		this.mediaFormats = mediaFormats;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Attributes(");
		sb.append("attributesJSON:");
		if (attributesJSON == null) {
			sb.append("null");
		} else {
			sb.append(attributesJSON);
		}
		sb.append(", ");
		sb.append("mediaFormats:");
		if (mediaFormats == null) {
			sb.append("null");
		} else {
			sb.append(mediaFormats);
		}
		sb.append(")");
		return sb.toString();
	}

}
