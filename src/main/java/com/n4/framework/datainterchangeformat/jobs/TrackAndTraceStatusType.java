/*
 * Lists the eight states a TrackAndTraceAlert tracking status can hold through
 * Status<TrackAndTraceStatusType>.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.lang.N4EnumObject;

@SuppressWarnings("unused")
public enum TrackAndTraceStatusType implements N4EnumObject {
	CANCELLED,
	FAILED,
	RETURN_IN_PROCESS,
	RETURN_SHIPPED,
	RETURN_RECEIVED,
	IN_PROCESS,
	SHIPPED,
	RECEIVED,
}
