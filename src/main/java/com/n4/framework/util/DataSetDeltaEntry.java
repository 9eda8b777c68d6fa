/*
 * Holds one immutable record of a change to a data set: its kind, the affected items given either
 * as objects or as ID strings, and an optional target position or token array. Each constructor
 * fills exactly one of position and tokens, or neither, and wraps the single edit change it
 * receives twice via toList. So valuesOrValueIDsToChanges is never null and always has one inner
 * list, holding the change or nothing. Only the list-taking constructor checks that values and
 * valueIDs are not both set or both absent.
 */
package com.n4.framework.util;

import com.n4.framework.lang.EditSetChange;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.common.NewPosition;

import java.util.ArrayList;
import java.util.List;

public class DataSetDeltaEntry<T extends Identifiable> {
    public final DataSetDeltaEntryType type;
    public final List<T> values;
    public final List<String /* IDs */> valueIDs;
    public final NewPosition position;
    public final List<List<EditSetChange>> valuesOrValueIDsToChanges;
    public final String[] tokens;

    public DataSetDeltaEntry(
            DataSetDeltaEntryType type,
            List<T> values,
            List<String> valueIDs,
            NewPosition position,
            final EditSetChange valueToChanges) {
        super();
        // The XOR is true only when exactly one list is null, so this throws when both are null or
        // both are given; for example values=null and valueIDs=["a"] passes.
        if (((values == null) ^ (valueIDs == null)) == false) {
            throw new IllegalArgumentException(
                    "Either values or valueIDs must be defined but" + " never both");
        }
        this.type = type;
        this.values = values;
        this.valueIDs = valueIDs;
        this.position = position;
        this.tokens = null;
        // A null change still yields an outer list of size one holding an empty list, because the
        // inner toList returns an empty list rather than null.
        this.valuesOrValueIDsToChanges = toList(toList(valueToChanges));
    }

    public DataSetDeltaEntry(
            DataSetDeltaEntryType type,
            T value,
            NewPosition position,
            EditSetChange valueToChanges) {
        super();
        this.type = type;
        // A null value produces an empty list here, not a null values field.
        this.values = toList(value);
        this.valueIDs = null;
        this.position = position;
        this.tokens = null;
        this.valuesOrValueIDsToChanges = toList(toList(valueToChanges));
    }

    public DataSetDeltaEntry(
            DataSetDeltaEntryType type,
            String valueID,
            NewPosition position,
            EditSetChange valueToChanges) {
        super();
        this.type = type;
        this.values = null;
        this.valueIDs = toList(valueID);
        this.position = position;
        this.tokens = null;
        this.valuesOrValueIDsToChanges = toList(toList(valueToChanges));
    }

    public DataSetDeltaEntry(
            DataSetDeltaEntryType type,
            List<String> valueIDs,
            String[] tokens,
            EditSetChange valueToChanges) {
        super();
        this.type = type;
        this.values = null;
        this.valueIDs = valueIDs;
        this.position = null;
        // Entries built with tokens carry no position.
        this.tokens = tokens;
        this.valuesOrValueIDsToChanges = toList(toList(valueToChanges));
    }

    /**
     * Returns a new ArrayList holding the value, or an empty one when the value is null.
     */
    private static <T> List<T> toList(T value) {
        ArrayList<T> list = new ArrayList<T>();
        if (value != null) {
            list.add(value);
        }
        return list;
    }
}
