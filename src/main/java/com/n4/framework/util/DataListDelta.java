package com.n4.framework.util;

import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.CollectionChangedItemsEntryPositionType;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.lang.EditSetChangeType;
import com.n4.framework.lang.Identifiable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents the changes made to a list, and makes those changes easier to process.
 *
 * @param <T> The list entry type.
 */
public class DataListDelta<T> {

    /**
     * Selectors look like "[3].name" (positional) or "[#i:abc].name" (by ID). group(2) keeps the
     * separator, so "[3].name" gives "3" and ".name". The check pattern matches any bracketed
     * prefix, and its group(1) is never null once it matches.
     */
    private static Pattern
            DataListChangePattern = Pattern.compile("^\\[([0-9]+)\\](.*)"),
            DataListChangeIDPattern = Pattern.compile("^\\[#i:([^\\]]+)\\](.*)"),
            DataListChangeCheckPattern = Pattern.compile("^\\[[^\\]]+\\](.*)");

    // The list of values added to the list.
    private List<DataListDeltaEntry<T>>
            m_addEntries = new ArrayList<>(),

    // The list of values removed from the list.
    m_delEntries = new ArrayList<>(),

    // The list of values changed within the list.
    m_chgEntries = new ArrayList<>();

    // The list of changes that were superseded by others -- an item added then deleted (etc).
    private List<EditSetChange>
            m_supersedes = new ArrayList<>();

    // Removed entries, sorted by their position in the list.
    private List<DataListDeltaEntry<T>>
            m_sortedDelEntries,

    // Added entries, sorted by their position in the list.
    m_sortedAddEntries;

    /**
     * Private constructor -- to obtain a DataListDelta, call the static function createDelta().
     *
     * @param ensureP Create the lists keeping the added and removed values sorted by position.
     */
    private DataListDelta(boolean ensureP) {

        // Set the entry lists if need be.
        if (ensureP) {
            // valueAddedToList, valueRemovedFromList and valueChangedInList iterate these lists,
            // so they are only usable when ensureP is true; createDelta always passes true.
            m_sortedDelEntries = new ArrayList<>();
            m_sortedAddEntries = new ArrayList<>();
        }
    }

    /**
     * Returns a list containing the added values.
     *
     * @return The added values.
     */
    public List<DataListDeltaEntry<T>> getAddEntries() {
        // This is the live internal list, so caller edits change this delta.
        return m_addEntries;
    }

    /**
     * Returns a list containing the removed values.
     *
     * @return The removed values.
     */
    public List<DataListDeltaEntry<T>> getDelEntries() {
        return m_delEntries;
    }

    /**
     * Returns a list containing the changed values.
     *
     * @return The changed values.
     */
    public List<DataListDeltaEntry<T>> getChgEntries() {
        return m_chgEntries;
    }

    /**
     * Returns a list containing the superseded changes.
     *
     * @return The superseded changes.
     */
    public List<EditSetChange> getSupersedes() {
        // This list can hold the same change more than once, e.g. a replace whose old and new
        // values are both superseded, or an add's changes plus the removing change.
        return m_supersedes;
    }

    /**
     * Returns a list containing the added values, ordered by their position in the list.
     *
     * @return The added values, in order.
     */
    public List<DataListDeltaEntry<T>> getSortedAddEntries() {
        // This holds only positional entries; ID-based adds appear only in getAddEntries().
        return m_sortedAddEntries;
    }

    /**
     * Returns a list containing the removed values, ordered by their position in the list.
     *
     * @return The removed values, in order.
     */
    public List<DataListDeltaEntry<T>> getSortedDelEntries() {
        return m_sortedDelEntries;
    }

    /**
     * Processes an added value change.
     *
     * @param pos    The position the value was added to in the list.
     * @param value  The value added to the list.
     * @param change The original change that added the value.
     */
    private void valueAddedToList(int pos, T value, EditSetChange change) {

        // Every pending value in a later position has to be adjusted.
        for (DataListDeltaEntry<T> dde : m_chgEntries)
            if (dde.applyPos >= pos)
                dde.applyPos++;

        // Every removed item at or before our position shifts it (+1 for each).
        for (DataListDeltaEntry<T> dde : m_sortedDelEntries)
            if (dde.realPos <= pos)
                pos++;

        // Removed items at or beyond the adjusted position have to be adjusted.
        for (DataListDeltaEntry<T> dde : m_sortedDelEntries)
            if (dde.realPos >= pos) {
                // The removed item keeps its slot in both coordinate spaces, so both positions
                // shift.
                dde.realPos++;
                dde.applyPos++;
            }

        // Every item in the added list at or beyond the adjusted position has to move along.
        for (DataListDeltaEntry<T> dde : m_sortedAddEntries)
            if (dde.realPos >= pos)
                dde.realPos++;

        // Represent the added value.
        DataListDeltaEntry<T> entry = new DataListDeltaEntry<>(value, change, pos);

        // Add to each list.
        int ipos = Collections.binarySearch(m_sortedAddEntries, entry, (o1, o2) -> o1.realPos - o2.realPos);
        // Every entry at realPos >= pos was shifted above, so no entry equals pos. binarySearch
        // therefore returns a negative insertion point, e.g. -3 means index 2.
        m_sortedAddEntries.add((-(ipos + 1)), entry);
        m_addEntries.add(entry);
    }

    /**
     * Processes a removed value change.
     *
     * @param pos    The position the value was removed from in the list.
     * @param value  The value removed from the list.
     * @param change The original change that removed the value.
     * @return True if the change was superseded, false otherwise.
     */
    private boolean valueRemovedFromList(int pos, T value, EditSetChange change) {

        // Remove/adjust any pending items beyond our new position.
        for (ListIterator<DataListDeltaEntry<T>> iter = m_chgEntries.listIterator(); iter.hasNext(); ) {
            // Pending changes to the removed item are dropped here, not moved to the supersedes
            // list.
            DataListDeltaEntry<T> dde = iter.next();
            // If this is the item, remove the entry.
            if (dde.applyPos == pos)
                iter.remove();
            else if (dde.applyPos > pos)
                dde.applyPos--;
        }

        // Removed items at or before this one shift its real position (+1 for every item "before").
        DataListDeltaEntry<T> entry = new DataListDeltaEntry<>(value, change, pos);
        // This relies on ascending order. With removed realPos 2 and 3 and pos 2, the entry goes
        // to 3, then to 4.
        for (DataListDeltaEntry<T> dde : m_sortedDelEntries)
            if (dde.realPos <= entry.realPos)
                entry.realPos++;

        // See if this is an add.
        for (int ndx = 0, sz = m_addEntries.size(); ndx < sz; ndx++) {

            // Get this add entry.
            DataListDeltaEntry<T> dde = m_addEntries.get(ndx);

            // If this item was at our position.
            if (dde.realPos == entry.realPos) {

                // This is superseded!
                m_supersedes.addAll(dde.changes);
                // The add and this removal cancel out, so neither is reported as a delta.
                m_supersedes.add(change);

                // Remove this value.
                m_addEntries.remove(ndx);
                m_sortedAddEntries.remove(dde);
                sz--;

                // Move down any items beyond the removal.
                while (ndx < sz) {
                    // These entries come after the cancelled add in insertion order. Their
                    // applyPos moves back one if they sit at or beyond it.
                    dde = m_addEntries.get(ndx);
                    if (dde.realPos >= entry.realPos)
                        dde.applyPos--;
                    ndx++;
                }

                // Move down the position of any later added entries.
                for (DataListDeltaEntry<T> sae : m_sortedAddEntries)
                    if (sae.realPos >= entry.realPos)
                        sae.realPos--;

                // Adjust any removed item beyond our position.
                for (DataListDeltaEntry<T> sde : m_sortedDelEntries)
                    if (sde.realPos >= entry.realPos) {
                        sde.realPos--;
                        sde.applyPos--;
                    }

                // The cancelled removal is not placed in either removed list.
                return true;
            }
        }

        // Ensure placement into the sorted list, and add the entry.
        int ipos = Collections.binarySearch(m_sortedDelEntries, entry, (o1, o2) -> o1.realPos - o2.realPos);
        // As for adds, earlier shifting guarantees no equal realPos, so ipos is always negative.
        m_sortedDelEntries.add((-(ipos + 1)), entry);
        m_delEntries.add(entry);

        return false;
    }

    /**
     * Processes a specific path change within the list.
     *
     * @param pos      The position in the list with the value that had a new value set.
     * @param selector The selector path within the list element that changed.
     * @param value    The value that was set at the path.
     * @param change   The original change that changed the value.
     */
    private void valueChangedInList(int pos, String selector, Object value, EditSetChange change) {

        // Make adjustments for changes before our position.
        int apos = pos;
        // apos is in realPos space, to match added entries. pos stays in list space, to match
        // applyPos of pending changes.
        for (DataListDeltaEntry<T> dde : m_sortedDelEntries)
            if (dde.realPos <= apos)
                apos++;

        // The value of the item might have changed after, check the add list.
        for (int ndx = 0, sz = m_addEntries.size(); ndx < sz; ndx++) {

            // Get this entry.
            DataListDeltaEntry<T> dde = m_addEntries.get(ndx);

            // If this item was at our position.
            if (dde.realPos == apos) {

                // Collection changes operate on the collection at the selector path of this value.
                Object lval;

                // Let's process.
                switch (change.type) {

                    case CollectionAdded:

                        // Collection changes carry a CollectionChangedItemsEntry array in
                        // clonedData. If the selected value is not a DataSet, DataList or DataMap,
                        // nothing is applied, but the change is still recorded.
                        lval = PathSelector.select(dde.value, selector);
                        if (lval instanceof DataSet) {
                            DataSet<Identifiable> sci = (DataSet<Identifiable>) lval;
                            CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[]) change.clonedData;
                            for (CollectionChangedItemsEntry item : items)
                                sci.add((Identifiable) item.value);
                        } else if (lval instanceof DataList) {
                            DataList<Object> dli = (DataList<Object>) lval;
                            CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[]) change.clonedData;
                            for (CollectionChangedItemsEntry item : items)
                                if (CollectionChangedItemsEntryPositionType.IDENTIFIER == item.positionType)
                                    dli.push(item.value);
                                else {
                                    // An index past the end is skipped without error. Index size
                                    // appends.
                                    int i = (int) item.getIndex();
                                    if (i <= dli.size())
                                        dli.insertAt(i, item.value);
                                }
                        } else if (lval instanceof DataMap) {
                            DataMap<Object, Object> dmi = (DataMap<Object, Object>) lval;
                            CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[]) change.clonedData;
                            for (CollectionChangedItemsEntry item : items)
                                dmi.set(item.getKey(), item.value);
                        }

                        break;

                    case CollectionRemoved:

                        lval = PathSelector.select(dde.value, selector);
                        if (lval instanceof DataSet) {
                            DataSet<Identifiable> sci = (DataSet<Identifiable>) lval;
                            CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[]) change.clonedData;
                            for (CollectionChangedItemsEntry item : items) {
                                Identifiable byID = sci.getByID(item.getID());
                                if (byID != null)
                                    sci.delete(byID);
                            }
                        } else if (lval instanceof DataList) {
                            DataList<Object> dli = (DataList<Object>) lval;
                            CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[]) change.clonedData;
                            for (CollectionChangedItemsEntry item : items)
                                if (CollectionChangedItemsEntryPositionType.IDENTIFIER == item.positionType) {
                                    Object byID = dli.getByID(item.getID());
                                    if (byID != null)
                                        dli.deleteByValue(byID);
                                } else {
                                    int i = (int) item.getIndex();
                                    // Only existing indexes are deleted. Out-of-range ones are
                                    // ignored.
                                    if (i < dli.size())
                                        dli.delete(i);
                                }
                        } else if (lval instanceof DataMap) {
                            DataMap<Object, Object> dmi = (DataMap<Object, Object>) lval;
                            CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[]) change.clonedData;
                            for (CollectionChangedItemsEntry item : items)
                                dmi.delete(item.getKey());
                        }

                        break;

                    case CollectionReplaced:

                        lval = PathSelector.select(dde.value, selector);
                        if (lval instanceof DataSet) {
                            DataSet<Identifiable> sci = (DataSet<Identifiable>) lval;
                            CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[]) change.clonedData;
                            for (CollectionChangedItemsEntry item : items)
                                sci.set((Identifiable) item.value);
                        } else if (lval instanceof DataList) {
                            DataList<Object> dli = (DataList<Object>) lval;
                            CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[]) change.clonedData;
                            int[] iref = null;
                            for (CollectionChangedItemsEntry item : items)
                                if (CollectionChangedItemsEntryPositionType.IDENTIFIER == item.positionType) {
                                    // getByID reports the found index through iref[0], and the
                                    // same array is reused for every item.
                                    if (iref == null)
                                        iref = new int[1];
                                    Object byID = dli.getByID(item.getID(), iref);
                                    if (byID != null)
                                        dli.set(iref[0], item.value);
                                } else {
                                    int i = (int) item.getIndex();
                                    if (i < dli.size())
                                        dli.set(i, item.value);
                                }
                        } else if (lval instanceof DataMap) {
                            DataMap<Object, Object> dmi = (DataMap<Object, Object>) lval;
                            CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[]) change.clonedData;
                            for (CollectionChangedItemsEntry item : items)
                                dmi.set(item.getKey(), item.value);
                        }

                        break;

                    // Plain sets write the value into the added element itself, so the add carries
                    // its final state.
                    default:

                        // In the list, the value is changed.
                        PathSelector.set(dde.value, selector, value);

                        break;
                }

                // Record the change against the added value.
                dde.changes.add(change);

                // A change to an added value never creates a separate change entry.
                return;
            }
        }

        // Not dealing with an add -- maybe a change.
        boolean fnd = false;
        // Pending changes are keyed by list position (applyPos), so the unshifted pos is compared.
        for (DataListDeltaEntry<T> dde : m_chgEntries)
            if (dde.applyPos == pos) {
                fnd = true;
                dde.changes.add(change);
                break;
            }

        // Change entry.
        if (!fnd)
            m_chgEntries.add(new DataListDeltaEntry<>(null, change, pos));
    }

    /**
     * Creates a DataListDelta object from a list and a List of changes made.
     *
     * @param list    The list.
     * @param changes The changes made to the list.
     * @param <T>     The list entry type.
     * @return A descriptive DataListDelta object.
     */
    public static <T> DataListDelta<T> createDelta(DataList<T> list, List<EditSetChange> changes) {
        // Null or empty changes still yield an empty delta with empty lists.
        DataListDelta<T> result = new DataListDelta<>(true);
        if (changes != null && !changes.isEmpty()) {
            // These are IDs of added values no longer in the list. A later removal of such an ID
            // is superseded as well.
            List<String> ntadds = new ArrayList<>();
            ListIDPredicate<T> pred = new ListIDPredicate<T>();
            for (EditSetChange change : changes) {
                EditSetChangeType type = change.type;
                if (EditSetChangeType.Modified != type) {
                    // A selector with a bracketed prefix targets inside an element, so it is
                    // treated as Modified whatever its type. A null selector makes matcher throw.
                    Matcher m = DataListChangeCheckPattern.matcher(change.selector);
                    if (m.matches() && m.group(1) != null)
                        type = EditSetChangeType.Modified;
                }
                switch (type) {
                    case CollectionAdded:
                        for (CollectionChangedItemsEntry item : (CollectionChangedItemsEntry[]) change.clonedData) {
                            Object value = item.value;
                            if (value instanceof Identifiable) {
                                String valueID = ((Identifiable) value).getID();
                                pred.setValueID(valueID);
                                // count() scans the whole list. The predicate keeps the first
                                // match in fndT, and the entry uses that current list value rather
                                // than the change's value.
                                if (0L != list.stream().filter(pred).count())
                                    result.m_addEntries.add(new DataListDeltaEntry<>(pred.fndT, change, valueID));
                                else {
                                    // The added value is gone from the list, so the add is
                                    // superseded.
                                    ntadds.add(valueID);
                                    result.m_supersedes.add(change);
                                }
                            } else
                                result.valueAddedToList((int) item.getIndex(), (T) value, change);
                        }
                        break;
                    case CollectionRemoved:
                        for (CollectionChangedItemsEntry item : (CollectionChangedItemsEntry[]) change.clonedData) {
                            Object value = item.oldValue;
                            if (value instanceof Identifiable) {
                                String valueID = ((Identifiable) value).getID();
                                // This removes a value whose add was already superseded, so the
                                // removal is superseded too.
                                if (-1 == ntadds.indexOf(valueID))
                                    result.m_delEntries.add(new DataListDeltaEntry<>((T) value, change, valueID));
                                else
                                    result.m_supersedes.add(change);
                            } else
                                result.valueRemovedFromList((int) item.getIndex(), (T) value, change);
                        }
                        break;
                    case CollectionReplaced:
                        for (CollectionChangedItemsEntry item : (CollectionChangedItemsEntry[]) change.clonedData) {
                            Object value = item.oldValue;
                            if (value instanceof Identifiable) {
                                String valueID = ((Identifiable) value).getID();
                                if (-1 == ntadds.indexOf(valueID))
                                    result.m_delEntries.add(new DataListDeltaEntry<>((T) value, change, valueID));
                                else
                                    result.m_supersedes.add(change);
                            } else
                                result.valueRemovedFromList((int) item.getIndex(), (T) value, change);
                            // A replace is handled as a removal of oldValue followed by an add of
                            // value at the same index.
                            value = item.value;
                            if (value instanceof Identifiable) {
                                String valueID = ((Identifiable) value).getID();
                                pred.setValueID(valueID);
                                if (0L != list.stream().filter(pred).count())
                                    result.m_addEntries.add(new DataListDeltaEntry<>(pred.fndT, change, valueID));
                                else {
                                    ntadds.add(valueID);
                                    result.m_supersedes.add(change);
                                }
                            } else
                                result.valueAddedToList((int) item.getIndex(), (T) value, change);
                        }
                        break;
                    case Modified:
                        Matcher lm = DataListChangePattern.matcher(change.selector);
                        if (lm.matches() && lm.group(2) != null) {
                            try {
                                // substring(1) drops the separator, so ".name" becomes "name". An
                                // index too large for int is ignored.
                                result.valueChangedInList(Integer.parseInt(lm.group(1)), lm.group(2).isEmpty() ? "" : lm.group(2).substring(1), change.clonedData, change);
                            }
                            // Ignore a bad index.
                            catch (NumberFormatException nfe) {
                            }
                            break;
                        } else {
                            lm = DataListChangeIDPattern.matcher(change.selector);
                            if (lm.matches() && lm.group(2) != null) {
                                final String valueID = lm.group(1);
                                pred.setValueID(valueID);
                                // See if the found item is still in the list.
                                if (0L != list.stream().filter(pred).count()) {
                                    // An anonymous class can only capture effectively final
                                    // locals, so a one-element array carries the match out.
                                    final DataListDeltaEntry<T>[] fndEntryArr = (DataListDeltaEntry<T>[]) new DataListDeltaEntry[1];
                                    // See if the found item is in either addition or change list...
                                    Predicate<DataListDeltaEntry<T>> pred2 = new Predicate<DataListDeltaEntry<T>>() {
                                        @Override
                                        public boolean test(DataListDeltaEntry<T> t) {
                                            Object o = t.value;
                                            if (o instanceof Identifiable && valueID.equals(((Identifiable) o).getID())) {
                                                fndEntryArr[0] = t;
                                                return true;
                                            }
                                            return false;
                                        }
                                    };
                                    // The && short-circuits, so the change list is scanned only
                                    // when no add matched. A new entry already holds this change,
                                    // and fndEntryArr stays null then, so it is not added twice.
                                    if (0L == result.m_addEntries.stream().filter(pred2).count() &&
                                            0L == result.m_chgEntries.stream().filter(pred2).count())
                                        result.m_chgEntries.add(new DataListDeltaEntry<>(pred.fndT, change, valueID));
                                    if (fndEntryArr[0] != null)
                                        fndEntryArr[0].changes.add(change);
                                } else
                                    result.m_supersedes.add(change);
                            }
                            break;
                        }
                }
            }
            // Elements in the chg list need to be populated.
            for (DataListDeltaEntry<T> dde : result.m_chgEntries)
                if (dde.valueID == null)
                    dde.value = list.get(dde.applyPos);
        }
        return result;
    }

    /**
     * Workhorse predicate that finds values by ID.
     *
     * @param <T> The list entry type.
     */
    private static class ListIDPredicate<T> implements Predicate<T> {
        private String m_valueID;
        T fndT;

        ListIDPredicate() {
        }

        /**
         * fndT is reset so the next search reports only its own match.
         */
        void setValueID(String valueID) {
            m_valueID = valueID;
            fndT = null;
        }

        @Override
        public boolean test(T t) {
            Object o = t;
            // setValueID must be called first, or m_valueID is null and this throws.
            if (o instanceof Identifiable && m_valueID.equals(((Identifiable) o).getID())) {
                // Only the first match is kept, even though later matches still return true.
                if (fndT == null)
                    fndT = t;
                return true;
            }
            return false;
        }
    }
}
