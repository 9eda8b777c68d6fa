/*
 * Enumerates three result kinds: place, named location and address.
 */
package com.n4.framework.view.editorspickers;

public enum PlaceInputFieldResultType {
    PLACE,
    NAMED_LOCATION,
    ADDRESS
}
