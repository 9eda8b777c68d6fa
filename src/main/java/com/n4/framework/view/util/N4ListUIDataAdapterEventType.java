package com.n4.framework.view.util;

/**
 * The set of possible event types which can be fired by the {@link N4ListUIDataAdapter}
 * at callback for changes.
 */
public enum N4ListUIDataAdapterEventType
{
	/** added */
	ADDED,
	/** removed */
	REMOVED,
	/** modified */
	MODIFIED,
	/** moved */
	MOVED,
	/** replaced */
	REPLACED;
}
