/*
 * Builds 24-hex-digit ids from seconds since the epoch (8 digits), a machine id kept in local
 * storage (6), a per-load random process id (4) and a counter (6), all under one lock.
 */
package com.n4.framework.util;

import com.n4.framework.N4Instance;

import java.util.Date;

public class MongoID {
	private static int machineID = 0;
	private static int processID = (int) (Math.random() * (1 << 16));
	private static int randomCount = (int) (Math.random() * (1 << 24));
		
	public  static synchronized String create() {
		// A stored 0 counts as unset, so a fresh random id is saved.
		if (machineID == 0) {
			final LocalStorageAccess local = N4Instance.getInstance().getLocalStorageAccess();
			machineID = local.getIntItem("n4-mongo-machine-id", 0);
			if (machineID == 0) {
				machineID = (int) (Math.random() * (1 << 24));
				local.setIntItem("n4-mongo-machine-id", machineID);
			}
		}
		
		// At 0xFFFFFF the counter restarts at 0 and processID steps on, wrapping at 0xFFFF.
		if (randomCount < ((1 << 24) - 1)) {
			++randomCount;
		} else {
			randomCount = 0;
			processID = (processID < ((1 << 16) - 1)) ? processID + 1 : 0;
		}
		
		StringBuilder id = new StringBuilder();
		appendHex(id,(int) (new Date().getTime()/1000),8);
		appendHex(id,machineID,6);
		appendHex(id,processID,4);
		appendHex(id,randomCount,6);
		
		return id.toString();
	}
	
	/**
	 * bits counts hex digits: 0x1a with 6 gives 00001a, and longer values keep only their low
	 * digits.
	 */
	private static void appendHex(StringBuilder id, int value, int bits) {
		final String hex = Integer.toHexString(value);
		int l = hex.length();
		if (bits > l) {
			id.append("0000000000".substring(0,bits-l));
			id.append(hex);
		} else if (bits < l) {
			id.append(hex.substring(l-bits,l));
		} else {
			id.append(hex);
		}
	}
}
