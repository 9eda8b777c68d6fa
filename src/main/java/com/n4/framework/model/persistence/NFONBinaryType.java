/*
 * Turns the bytes of a ByteBuffer into base64 text for the binary values that NFON writes, and
 * turns that text back into a new buffer. The encoder reads the remaining bytes through a
 * duplicate, so the caller's buffer position does not move. An instance writes no properties, so
 * NFON emits nothing for it.
 */
package com.n4.framework.model.persistence;

import android.util.Base64;

import com.n4.framework.N4Instance;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

class NFONBinaryType implements SupportsNFONCustom
{
 @Override
 public void toNFON(SupportsNFON.NFONSerializerAPI _serializer) throws IOException
 {
  // intentionally empty - binary values are written by NFON directly
 } // toNFON

 static String toNFON(ByteBuffer _buffer)
 {
  byte[] lBytes = new byte[_buffer.remaining()];
  _buffer.duplicate().get(lBytes);
  return N4Instance.getInstance().getJavaAndroidMappingAPIs().base64EncodeToString(lBytes, Base64.DEFAULT);
 } // toNFON

 static ByteBuffer fromNFON(Map<String, Object> _nfonData)
 {
  String lPropStr = (String)_nfonData.get("value");

  return ByteBuffer.wrap(N4Instance.getInstance().getJavaAndroidMappingAPIs().base64Decode(lPropStr, Base64.DEFAULT /* take care ! because encoded with Base64.DEFAULT */));
 } // fromNFON
}
