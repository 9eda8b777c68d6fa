/*
 * How a changed entry's position is given: not at all, by key, by identifier, or by numeric index.
 */
package com.n4.framework.event;

public enum CollectionChangedItemsEntryPositionType {
	NONE,
	KEY,
	IDENTIFIER,
	INDEX
}
