/*
 * Packs digits into a byte buffer, two per byte, high nibble first; position counts digits, so
 * successive append calls build one digit string left to right.
 */
package com.n4.framework.util;

import java.util.Arrays;

public class BCDWriter {
  private byte[] buffer;
  private int position = 0;
  
  BCDWriter(byte[] buffer_) {
	  buffer = buffer_;
	  // Unwritten nibbles stay 0xF, which BCDReader takes as the end of the number.
	  Arrays.fill(buffer, (byte)0xff);
  }
  
  private int toDigit(char c) throws Exception {
	  return Hex.fromHex(c);
  }
  
  // writes one digit into the nibble at the given digit position
  private int set(int digit, int position) {
	  
	  int p = position >> 1; 
	  int d = buffer[p];
	  if((position&0x1) == 0) {
		  buffer[p] = (byte)((digit << 4)|(d&0xf));
	  } else {
		  buffer[p] = (byte)(digit|(d&0xf0));
	  }
	  
	  return buffer[p];
  }
  
  boolean append(long value, int numberOfDigits) {
	  // Fills digits from the rightmost slot back, so 42 over 3 digits gives 0,4,2; returns false
	  // if value had more digits.
	  for(int p = position + numberOfDigits; p > position;) {
		  long r = value%10;
		  value /= 10;
		  set((int)r, --p);
	  }
	  
	  position += numberOfDigits;
	  return value == 0;
  }
  
  boolean appendHex(long value, int numberOfDigits) {
	  for(int p = position + numberOfDigits; p > position;) {
		  long r = value%16;
		  value /= 16;
		  set((int)r, --p);
	  }
	  
	  position += numberOfDigits;
	  return value == 0;
  }
  
  public int append(char c) throws Exception {
	  set(toDigit(c), position);
	  return ++position;
  }
  
  static boolean writeBCD(long value, byte[] buffer, int length) {
	  // Fills bytes from the end, low digit in the low nibble, and stops once value is 0, leaving
	  // leading bytes zero.
	  Arrays.fill(buffer, (byte)0x00);
	  while(length > 0) {
		  if(value != 0) {
			long v1 = value%10;
			value /= 10;
			long v2 = value%10;
			value /= 10;
			
			long v = v1 | (v2<<4);
			
			buffer[--length]=(byte)v;
		  } else
			  break;
	  }
	  return value == 0;
  }
  
  public static boolean writeBCD(long value, byte[] buffer) {
	  return writeBCD(value, buffer, buffer.length);
  }
}
