/*
 * Decodes packed BCD, high nibble first, into a long; a nibble above 9, such as 0xF padding, ends
 * decoding.
 */
package com.n4.framework.util;

public class BCDReader {
	public static long readLongFromBCD(byte[] buffer,int start, int length) {
		long value = 0;
		for(int i=start;i<length;) {
			byte d = buffer[i++];
			int c = (d >> 4)&0xf;
			if(c > 9)
				break;
			
			value *= 10;
			value += c;
			
			c = d &0xf;
			if(c > 9)
				break;
			
			value *= 10;
			value += c;
		}
		return value;
	}
}
