/*
 * Declares platform helpers for Base64 decoding and encoding and for PNG export of raw pixels. The
 * int constants are the values passed as the flags arguments.
 */
package com.n4.framework;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public interface JavaAndroidMappingAPIs {

	public static final int BASE64_DEFAULT = 0;
	public static final int BASE64_URL_SAFE = 1;
	public static final int BASE64_NOPADDING = 2;

	public byte[] base64Decode(String base64, int flags);

	public String base64EncodeToString(ByteBuffer in, int flags);

	public String base64EncodeToString(byte[] in, int flags);

	/**
	 * @return true if succeeded, false otherwise
	 */
	boolean exportBitmapPixelsAsPNG(int[] pixels, int width, int height, OutputStream out);

}
