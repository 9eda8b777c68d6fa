/*
 * Kinds of collection change; only MODIFIED events get a bracketed element selector.
 */
package com.n4.framework.event;

public enum CollectionChangeType {
	ADDED, REMOVED, REPLACED, MODIFIED, MOVED, REFRESHED
}
