/*
 * Holds the list of barcodes decoded from one frame as a serializable value; Result groups such
 * frames into one batch per callback.
 */
package com.n4.framework.servicemessage.barcodescanning;

import java.io.Serializable;
import java.util.List;

/**
 * The codes found in one scanned frame.
 */
public class Frame implements Serializable {

	private List<Barcode> barcodes;

	public Frame() {
	}

	public Frame(List<Barcode> barcodes) {
		this();
		this.barcodes = barcodes;
	}

	public List<Barcode> getBarcodes() {
		return this.barcodes;
	}
}
