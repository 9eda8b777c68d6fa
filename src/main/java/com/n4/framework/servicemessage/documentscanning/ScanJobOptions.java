/*
 * Serializable scan job settings in which each of the three fields has a flag telling whether it
 * was set. Setters raise their flag and clear lowers all of them. toString lists only the set
 * fields, separated by commas. The options list is created on first add.
 */
package com.n4.framework.servicemessage.documentscanning;

import com.n4.framework.metacompany.devices.ScanJobOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Represents the options of the scan job. */

public class ScanJobOptions implements Serializable {

	/** Represents the image format. */

	private String imageFormat;
	private boolean isSet_imageFormat;

	/** Represents the image quality. */

	private int imageQuality;
	/**
	 * Lets a quality explicitly set to 0 be told apart from an unset one.
	 */
	private boolean isSet_imageQuality;

	/** Additional or advanced options supported by the device. */

	private List<ScanJobOption> options;
	/**
	 * Only setOptions raises it; addToOptions fills the list but leaves it false, so toString
	 * omits options added that way.
	 */
	private boolean isSet_options;

	public ScanJobOptions() {}

	public void clear() {
		this.imageFormat = null;
		this.isSet_imageFormat = false;
		this.isSet_imageQuality = false;
		this.imageQuality = 0;
		this.options = null;
		this.isSet_options = false;
	}

	public String getImageFormat() {
		return this.imageFormat;
	}

	public void setImageFormat(String imageFormat) {
		this.imageFormat = imageFormat;
		this.isSet_imageFormat = true;
	}

	public int getImageQuality() {
		return this.imageQuality;
	}

	public void setImageQuality(int imageQuality) {
		this.imageQuality = imageQuality;
		this.isSet_imageQuality = true;
	}

	public int getOptionsSize() {
		// A missing list counts as size 0.
		return this.options == null ? 0 : this.options.size();
	}

	public Iterator<ScanJobOption> getOptionsIterator() {
		// Returns null, not an empty iterator, while no list exists.
		return this.options == null ? null : this.options.iterator();
	}

	public void addToOptions(ScanJobOption elem) {
		if (this.options == null) {
			this.options = new ArrayList<ScanJobOption>();
		}
		this.options.add(elem);
	}

	public List<ScanJobOption> getOptions() {
		// Returns the stored list itself, so changes the caller makes show up in these options.
		return this.options;
	}

	public void setOptions(List<ScanJobOption> options) {
		// Stores the caller's list as is, null included, and marks it as set.
		this.options = options;
		this.isSet_options = true;
	}

	public boolean isSetImageFormat() {
		return this.isSet_imageFormat;
	}

	public boolean isSetImageQuality() {
		return this.isSet_imageQuality;
	}

	public boolean isSetOptions() {
		return this.isSet_options;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ScanJobOptions(");
		// Tracks whether a separator is needed; for example, only quality 80 set gives
		// ScanJobOptions(imageQuality:80).
		boolean isFirstSet = true;
		if (this.isSet_imageFormat) {
			isFirstSet = false;
			sb.append("imageFormat:");
			if (this.imageFormat == null) {
				sb.append("null");
			} else {
				sb.append(this.imageFormat);
			}
		}
		if (this.isSet_imageQuality) {
			if (!isFirstSet) {
				sb.append(", ");
			}
			isFirstSet = false;
			sb.append("imageQuality:");
				sb.append(this.imageQuality);
		}
		if (this.isSet_options) {
			if (!isFirstSet) {
				sb.append(", ");
			}
			isFirstSet = false;
			sb.append("options:");
			if (this.options == null) {
				sb.append("null");
			} else {
				sb.append(this.options);
			}
		}
		sb.append(")");
		return sb.toString();
	}
}
