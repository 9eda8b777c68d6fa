package com.n4.framework.servicemessage.barcodescanning;

/**
 * Symbology of a scanned code, as the scanning service reports it. __NOT_SET: the scanner did not
 * report one.
 */
public enum BarcodeType {
	__NOT_SET(0),
	EAN13(1),
	EAN8(2),
	EAN5(3),
	EAN2(4),
	UPCE(5),
	QRCODE(6),
	CODE128(7),
	CODE39(8),
	CODE93(9),
	CODABAR(10),
	DATAMATRIX(11),
	ITF(12),
	PDF417(13),
	DATABAR(14),
	DATABAR_EXPANDED(15),
	INTERLEAVED2_5(16);

	private final int value;

	private BarcodeType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for a number that no constant carries.
	 */
	public static BarcodeType findByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
