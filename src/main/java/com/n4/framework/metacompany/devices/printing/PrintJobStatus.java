/*
 * Status values a PrintJob holds in its status property and serializes.
 */
package com.n4.framework.metacompany.devices.printing;

import com.n4.framework.lang.N4EnumObject;

// Enum PrintJobStatus
public enum PrintJobStatus implements N4EnumObject {
	
	QUEUED,
	
	ACQUIRED,
	
	DONE,
	
	FAILED,
	
	CANCELED
	
}
