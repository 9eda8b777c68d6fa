/*
 * Returns the status's type, or null when the status is null.
 */
package com.n4.framework.model.common;

public class StatusHelper
{
	public static <T> T toStatusType(Status<T> status) {
		return status!=null?status.getType():null;
	}

}
