/*
 * Holds a list of Change entries plus an optional revision number, and applies or filters them as
 * a group. Instances are built from arrays, iterables or a deserialized NFON map, and toNFON
 * writes them back with a type tag. applyTo hands the whole list to Change.applyToObjects against
 * one root object. hasChangesFor picks out the changes whose selector matches.
 */
package com.n4.framework.model.persistence;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.N4Log;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChangeSet implements SupportsNFON, Serializable {
    private static final long serialVersionUID = 2989692470099541084L;
    private static final String LOG_TAG = ChangeSet.class.getSimpleName();

    @NFON_READ
    private DataList<Change> m_changes;
    @NFON_READ
    private Long m_revision;

    public ChangeSet() {
        m_changes = new DataList<>();
    }

    public ChangeSet(Change[] changes) {
        m_changes = new DataList<>(changes);
    }

    public ChangeSet(Iterable<Change> changes) {
        m_changes = new DataList<>(changes);
    }

    /**
     * Helper constructor for NFON de-serialization of ChangeSet instances.
     *
     * @param mapShorthandClass A NFON map containing the read properties and their values.
     */
    public ChangeSet(Map<String, Object> mapShorthandClass) {
        // Each recognised key is removed from the caller's map, and a missing or null value leaves
        // that field unset.
        Object changesObj = mapShorthandClass.remove("changes");
        if (changesObj != null) {
            m_changes = (DataList<Change>) changesObj;
        }
        Object revObj = mapShorthandClass.remove("revision");
        if (revObj != null) {
            m_revision = (Long) revObj;
        }
    }

    public boolean hasChanges() {
        return m_changes.size() > 0;
    }

    public DataList<Change> getChanges() {
        return m_changes;
    }

    public Long getRevision() {
        return m_revision;
    }

    /**
     * Returns a new list of the matching changes in their original order, empty when none match;
     * the set itself is not modified.
     */
    public List<Change> hasChangesFor(String selector, boolean isRootSelected) {
        List<Change> hasChanges = new ArrayList<>();

        m_changes.forEach(change -> {
            boolean matchSelector = change.matchSelector(selector, isRootSelected);
            if (matchSelector) {
                hasChanges.add(change);
            }
        });
        return hasChanges;
    }

    public List<Change> hasChangesFor(String selector) {
        return hasChangesFor(selector, false);
    }

    public void applyTo(Object rootObject) {
        N4Log.v(LOG_TAG, "applyTo start - cnt: %d", m_changes.size());
        // Passes the full list, with null as the third argument.
        Change.applyToObjects(m_changes, rootObject, null);
        N4Log.v(LOG_TAG, "applyTo end");
    }

    protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
        s.serializeValue("changes", m_changes);
        // Revision is written only when set, matching the map constructor's optional read.
        if (m_revision != null) {
            s.serializeValue("revision", m_revision);
        }
    }

    @Override
    public void toNFON(NFONSerializerAPI s) throws IOException {
        // The type tag is written first, then the fields through serializeToNFON.
        s.serializeValue("@type", "n4.model.persistence.ChangeSet");
        serializeToNFON(s);
    }
}
