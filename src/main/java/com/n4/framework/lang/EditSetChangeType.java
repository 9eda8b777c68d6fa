package com.n4.framework.lang;

/**
 * Types of changes that may occur on a single object.
 *
 * @see EditSetChange
 *
 */
public enum EditSetChangeType {
    /**
     * Names starting with Collection mark collection changes; change events never produce Marker.
     */
    Modified, CollectionAdded, CollectionRemoved, CollectionMoved, CollectionReplaced, Marker
}
