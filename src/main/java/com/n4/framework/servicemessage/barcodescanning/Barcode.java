package com.n4.framework.servicemessage.barcodescanning;

import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * One code read by a scanner: its symbology, its text and the raw bytes as scanned.
 */
public class Barcode implements Serializable {

	private BarcodeType type;
	private String code;
	private transient ByteBuffer rawData;

	public Barcode() {
	}

	public Barcode(BarcodeType type, String code, ByteBuffer rawData) {
		this();
		this.type = type;
		this.code = code;
		this.rawData = rawData;
	}

	public BarcodeType getType() {
		return this.type;
	}

	public String getCode() {
		return this.code;
	}

	public ByteBuffer getRawData() {
		return this.rawData;
	}
}
