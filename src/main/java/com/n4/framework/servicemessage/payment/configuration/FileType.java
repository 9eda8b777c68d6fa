package com.n4.framework.servicemessage.payment.configuration;

/**
 *  Use this enumeration to define the type optionally associated with the files
        uploaded via ConfigurationClient.uploadFile. A NativeUI image may be eg.
        associated with a certain category for later indexing purposes.
        FlashCacheForeignFile is not a regular entry but may be used by applications to
        cache files expecting the file system like RevocationList.
 */
public enum FileType {
	/**
	 * Codes 0 to 8 are fixed and matched one to one in findByValue.
	 */
	Unknown(0),
	RevocationList(1),
	ExceptionFile(2),
	SignatureImage(3),
	ExtFlashImage(4),
	RAMImage(5),
	NuiData(6),
	ConfigFile(7),
	FlashCacheForeignFile(8),
	;
	
	private final int value;
	
	private FileType(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Returns null, not Unknown, for numbers outside 0 to 8, so an unrecognised code stays
	 * distinct from Unknown.
	 */
	public static FileType findByValue(int value) {
		switch (value) {
			case 0:
				return Unknown;
			case 1:
				return RevocationList;
			case 2:
				return ExceptionFile;
			case 3:
				return SignatureImage;
			case 4:
				return ExtFlashImage;
			case 5:
				return RAMImage;
			case 6:
				return NuiData;
			case 7:
				return ConfigFile;
			case 8:
				return FlashCacheForeignFile;
			default:
				return null;
		}
	}
}
