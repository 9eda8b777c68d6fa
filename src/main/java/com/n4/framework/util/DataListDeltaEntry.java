package com.n4.framework.util;

import com.n4.framework.lang.EditSetChange;

/**
 * Represents an entry in a list that was changed.
 *
 * @param <T> The entry type.
 */
public class DataListDeltaEntry<T> extends DataCollectionDeltaEntry<T> {

    // The position the entry was or should be applied.
    public int
            applyPos,

    // The current position in the list.
    realPos;

    // For identity list changes, the ID of the referenced value.
    public final String valueID;

    /**
     * This is a positional entry: valueID stays null, which is how createDelta decides whether to
     * fill the value from the list.
     */
    public DataListDeltaEntry(T value, EditSetChange change, int pos) {

        // Base class handles the value and changes.
        super(value, change);

        // Remember the apply/real position.
        applyPos = pos;
        realPos = pos;

        // No value ID for positional entries.
        valueID = null;
    }

    /**
     * This is an ID-based entry: -1 marks that it has no position.
     */
    public DataListDeltaEntry(T value, EditSetChange change, String valueID) {

        // Base class handles the value and changes.
        super(value, change);

        // No position for ID-based entries.
        applyPos = -1;
        realPos = -1;

        // Save the ID.
        this.valueID = valueID;
    }
}
