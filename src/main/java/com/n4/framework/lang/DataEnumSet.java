/*
 * Keeps an ordered list of enum constants as an observable N4Object that serializes to NFON. While
 * isObserving is true, the mutators snapshot the list with _createClone before and after a change
 * and pass both snapshots to fireChangeNotification. clear skips an empty list, add skips a value
 * already present, and delete skips null or an empty set. fromNFON reads an "items" DataList, and
 * toNFON writes a type tag and the items array. looseEquals and strictEquals ignore order, while
 * same compares in order.
 */
package com.n4.framework.lang;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class DataEnumSet<T extends Enum<T>> extends N4Object implements IDataEnumSet<T>, SupportsNFONCustom {

    private static final long serialVersionUID = -256451499257701072L;

    /**
     * Insertion order is kept; add and the collection constructors skip duplicates, but the map
     * constructor copies the DataList result without checking.
     */
    private List<T> m_enumSet;

    public DataEnumSet () {
        super (false);

        m_enumSet = new ArrayList<T> ();
    }

    protected DataEnumSet (DataEnumSet<T> masterObject, int cloneOptions) {
        super (masterObject, cloneOptions);

        // Copies the list, so clone and master change independently while sharing the enum
        // constants, which are singletons.
        m_enumSet = new ArrayList<T> (masterObject.m_enumSet);
    }

    public DataEnumSet (Iterable<T> iterable) {
        this ();

        if (iterable == null) {
            throw new IllegalArgumentException ("Iterable must be provided");
        }

        // Drops repeats and keeps the first position, e.g. [B, A, B] gives [B, A]; contains makes
        // this quadratic in size.
        for (T e : iterable) {
            if (!m_enumSet.contains (e)) {
                m_enumSet.add (e);
            }
        }
    }

    public DataEnumSet (T... values) {
        this ();

        // Only a null array is rejected; null elements pass, and the duplicate check keeps at most
        // one of them.
        if (values == null) {
            throw new IllegalArgumentException ("Array must be provided");
        } else {
            for (T e : values) {
                if (!m_enumSet.contains (e)) {
                    m_enumSet.add (e);
                }
            }
        }
    }

    public DataEnumSet (T value) {
        this ();

        // Unlike add, there is no null check, so a null argument becomes a null entry.
        m_enumSet.add (value);
    }

    @SuppressWarnings ("unchecked") // unfortunatly we cannot check for a generic type
    private DataEnumSet (Map<String, Object> src) {
        super (false);

        DataList<T> dl = (DataList<T>) src.get ("items");
        m_enumSet = new ArrayList<T> (dl.getArrayForDataEnumSet ());
    }

    public void clear () {
        if (m_enumSet.size () > 0) {
            // The snapshot is taken before modifying, so listeners receive both the old and the
            // new contents.
            N4Object oValue = isObserving () ? _createClone (1) : null;

            // modify
            m_enumSet.clear ();

            if (isObserving ()) {
                fireChangeNotification (null, oValue, _createClone (1));
            }
        }
    }

    public boolean delete (T value) {
        // Returns false without notifying for null or an empty set; otherwise a notification fires
        // even when value was absent and rc is false.
        if (value != null && m_enumSet.size () > 0) {
            N4Object oValue = isObserving () ? _createClone (1) : null;

            // modify
            boolean rc = m_enumSet.remove (value);

            if (isObserving ()) {
                fireChangeNotification (null, oValue, _createClone (1));
            }

            return rc;
        }

        return false;
    }

    public DataEnumSet<T> add (T value) {
        if (value == null) {
            throw new IllegalArgumentException ("Enum value must be provided");
        }

        // Adding a value already present leaves the list unchanged, sends no notification and
        // still returns this for chaining.
        if (!m_enumSet.contains (value)) {
            N4Object oValue = isObserving () ? _createClone (1) : null;

            // modify
            m_enumSet.add (value);

            if (isObserving ()) {
                fireChangeNotification (null, oValue, _createClone (1));
            }
        }

        return this;
    }

    public boolean same (Object value) {
        if (!(value instanceof DataEnumSet<?>)) {
            return false;
        }

        DataEnumSet<?> des = (DataEnumSet<?>) value;
        // Order-sensitive through List.equals: [A, B] and [B, A] are not the same here, though
        // looseEquals accepts them.
        return m_enumSet.equals (des.m_enumSet);
    }

    //=============================================================
    // DataEnumSet implementation
    //-------------------------------------------------------------
    @Override
    public int size () {
        return m_enumSet.size ();
    }

    @Override
    public Iterator<T> iterator () {
        return m_enumSet.iterator ();
    }

    public Stream<T> stream () {
        // Wraps iterator in an Iterable lambda to get a sequential, non-parallel stream.
        return StreamSupport.stream (((Iterable<T>) () -> iterator ()).spliterator (), false);
    }

    @Override
    public boolean has (T value) {
        return m_enumSet.contains (value);
    }

    //=============================================================
    // SupportsNFON implementation
    //-------------------------------------------------------------

    @Override
    public void toNFON (SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue ("@type", "n4.lang.EnumSet");
        // Items are written as an Object array in list order, after the type tag.
        serializer.serializeValue (
                "items",
                m_enumSet.toArray (new Object [m_enumSet.size ()])
        );
    }

    public static <T extends Enum<T>> DataEnumSet<T> fromNFON (Map<String, Object> source) {
        return new DataEnumSet<T> (source);
    }

    //=============================================================
    // Comparable implementation
    //-------------------------------------------------------------

    @Override
    public boolean looseEquals (Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof DataEnumSet<?>)) {
            return false;
        }

        // strictEquals reaches the same comparison, because attributesEquals ignores its strict
        // flag.
        return attributesEquals ((DataEnumSet<?>)obj, false);
    }

    @Override
    public boolean strictEquals (Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof DataEnumSet<?>)) {
            return false;
        }

        return attributesEquals ((DataEnumSet<?>)obj, true);
    }

    //=============================================================
    // N4Object implementation
    //-------------------------------------------------------------
    @Override
    protected void observingChanged (boolean observing) {

    }

    @Override
    protected N4Object _createClone (int cloneOptions) {
        return new DataEnumSet<T> (this, cloneOptions);
    }

    /**
     * Equal sizes plus each element of this list contained in the other; for duplicate-free lists
     * this means the same members, so [A, B] vs [B, A] is true and [A, B] vs [A, C] fails at B.
     */
    protected boolean attributesEquals (DataEnumSet<?> otherList, boolean strict) {
        // evaluate size
        if (m_enumSet.size () != otherList.m_enumSet.size ()) {
            return false;
        }

        // reference Enum Constants ARE NEVER CLONE
        // arrays sequence is ignored
        // now compare all elements
        for (T value : m_enumSet) {
            if (!otherList.m_enumSet.contains (value)) {
                return false;
            }
        }

        return true;
    }

}
