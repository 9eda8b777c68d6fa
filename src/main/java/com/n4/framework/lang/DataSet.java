/*
 * Keeps a set of Identifiable values keyed by ID, with a second map from each ID to a position key
 * whose string order gives the iteration order; the ordered list is built lazily and cached until
 * the next mutation. Add, delete, move, set and clear update both maps together and, while
 * observing, fire CollectionChangeEvents carrying the old position keys, so that revertChange and
 * applyChange can undo or replay them. A server round trip uses a fixed call order:
 * serverChangesStarts records which values the client has re-keyed, setPkey applies keys coming
 * back, and serverChangesDone assigns final keys and returns Change records. NFON serialization,
 * cloning and equality checks round out the type.
 */
package com.n4.framework.lang;

import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.CollectionChangedItemsEntryPositionType;
import com.n4.framework.model.N4DataSetObserveHandler;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.Observable;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeType;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Invariant kept by the mutators: m_values and m_pkeys hold the same ID set, every stored value is
 * non-null, and m_orderedValues is either null or the values sorted by their position key.
 */
public class DataSet<T extends Identifiable> extends N4Object
    implements IDataSet<T>, SupportsNFONCustom, EditSetChangeHandler
{	
	private static final long serialVersionUID = 972214055078202333L;
	/**
	 * Shared default for add, move and set when no position is given, so those calls append after
	 * the current last value.
	 */
	private static NewPosition s_defaultInsPos = new NewPosition(PositionType.AT_END);
	/**
	 * Counter kept in step with the number of stored values by each mutator; the constructors
	 * recompute it after dropping duplicate IDs.
	 */
	public int length;
	/**
	 * IDs in client key order, captured by serverChangesStarts and non-null only until
	 * serverChangesDone; setPkey reorders it as server keys arrive.
	 */
	private List<String> m_clientOrderedValues;
	/**
	 * IDs whose client key no longer matches the server-known key, sorted by client key; null
	 * outside a server change session or when nothing differs.
	 */
	private List<String> m_clientChangedValues; 
	/**
	 * Cache of values sorted by position key; set to null after every change to either map so the
	 * next read rebuilds it.
	 */
	private List<T> m_orderedValues;
    /**
     * Position keys the server is taken to know, copied from m_pkeys when observing starts and
     * kept current by setPkey.
     */
    private Map<String, String> m_srvPKeys;

    protected Map<String, T> m_values;
	protected Map<String, String> m_pkeys;
	
	public DataSet()
	{
		super(false);
		length = 0;
		m_values = new HashMap<>();
		m_pkeys = new HashMap<>();
	}
	
	@SuppressWarnings("unchecked")
	public DataSet(T[] elements)
	{
		super(false);
		if(elements == null)
			throw new IllegalArgumentException("Elements parameter must be provided null is not allowed");
	
		length = elements.length;
		m_values = new HashMap<>(length);
		m_pkeys = new HashMap<>(length);
		Base62SubTreeIterator iter = new Base62SubTreeIterator("", length);
	
		for(T value : elements) {
		    // A null element fails the instanceof test, so nulls are rejected here before getID is
		    // called.
		    if(!(value instanceof Identifiable))
                throw new IllegalArgumentException("Value must be provided null is not allowed");
    		String id = value.getID();
    		if(!m_values.containsKey(id)) {
    			m_values.put(id, value);
    			m_pkeys.put(id, iter.next());
    		}
		}
		// The array length counts duplicates, so length is reset to the number of distinct IDs
		// actually stored.
		length = m_values.size();
	}
	
	public DataSet(T value)
	{
		super(false);
	    if(!(value instanceof Identifiable))
            throw new IllegalArgumentException("Value must be provided null is not allowed");
		length = 1;
		m_values = new HashMap<>();
        m_pkeys = new HashMap<>();
        Base62SubTreeIterator iter = new Base62SubTreeIterator("", 1);

		String id = value.getID();
		m_values.put(id, value);
        m_pkeys.put(id, iter.next());
	}
	
	@SuppressWarnings("unchecked")
	public DataSet(Iterable<T> iterable)
	{
		super(false);
		Iterator<T> value_iterator;
		if(iterable == null)
			throw new IllegalArgumentException("Iterable parameter must be provided null is not allowed");

		// Copying a DataSet keeps its position keys, so the copy has the same order; the value
		// instances themselves are shared, not cloned.
		if(iterable instanceof DataSet == true) {
			DataSet<T> that = (DataSet<T>)iterable;
			length = that.length;
            if(length > 0) {
                m_values = new HashMap<>(length);
                m_pkeys = new HashMap<>(length);
                m_values.putAll(that.m_values);
                m_pkeys.putAll(that.m_pkeys);
            } else {
                m_values = new HashMap<>();
                m_pkeys = new HashMap<>();
            }
		} else {
			// When the size is known, keys can be handed out in a single pass; otherwise the size
			// is treated as 0 and the values are gathered first.
			if(iterable instanceof IDataCollection) 
				length = ((IDataCollection<T>)iterable).size();
			else if(iterable instanceof Collection) 
				length = ((Collection<T>)iterable).size();
			else 
				length = 0;
			m_values = new HashMap<>(length);
            m_pkeys = new HashMap<>(length);
            // With an unknown size the key iterator cannot be sized in advance, so IDs are
            // collected first and the iterator is created for the distinct count.
            if(length == 0) {
                List<String> keys = new ArrayList<>();
                
                value_iterator = iterable.iterator();
                while( value_iterator.hasNext()) {
                    T value = value_iterator.next() ;
                    if(!(value instanceof Identifiable))
                        throw new IllegalArgumentException("Value must be provided null is not allowed");
                    String key = value.getID() ;
                    if(!m_values.containsKey(key)) {
                        m_values.put(key, value);
                        keys.add(key);
                    }
                }
                length = m_values.size();
                Base62SubTreeIterator keys_iterator = new Base62SubTreeIterator("", length);
                for(String pkey : keys) {
                    m_pkeys.put(pkey, keys_iterator.next());
                }
            } else {
                Base62SubTreeIterator keys_iterator = new Base62SubTreeIterator("", length);
                value_iterator = iterable.iterator();
                while( value_iterator.hasNext()) {
                    T value = value_iterator.next() ;
                    if(!(value instanceof Identifiable))
                        throw new IllegalArgumentException("Value must be provided null is not allowed");
                    String key = value.getID() ;
                    if(!m_values.containsKey(key)) {
                        m_values.put(key, value);
                        m_pkeys.put(key, keys_iterator.next());
                    }
                }
                length = m_values.size();
            }
        }
	}

	protected DataSet(DataList<T> items, Map<String, String> keys)
    {
	    super(false);
        length = items.length;
        m_values = new HashMap<>(length);
        for(T item : items)
            m_values.put(item.getID(), item);
        if(keys != null) {
            m_pkeys = new HashMap<>(keys);
        } else {
            m_pkeys = new HashMap<>();
            // An empty list needs no keys, so the iterator is never created.
            if(m_values.isEmpty()) return;
            Base62SubTreeIterator iter = new Base62SubTreeIterator("", length);
            for(T item : items)
                m_pkeys.put(item.getID(), iter.next());
        }
    }
	
	@SuppressWarnings("unchecked")
	protected DataSet(DataSet<T> fromSet, int flags)
	{
	    super(fromSet, flags);
        m_values = new HashMap<>();
        m_pkeys = new HashMap<>();
	    length = fromSet.length;
        Iterator<Entry<String, T>> it = fromSet.m_values.entrySet().iterator();
        while(it.hasNext()) {
            Entry<String, T> entry = it.next();
          T origin = entry.getValue();
          // Goes through _putValue so that, if this set is already observing, the clone is
          // observed as well.
          T clone = N4Object.cloneCopy(entry.getValue(), flags);
          String id = clone.getID();
          _putValue(id, clone);
          // The position key is read from the source under the original's ID and stored under the
          // clone's ID, which keeps the source order.
          m_pkeys.put(id, fromSet.m_pkeys.get(origin.getID()));
        }
	}
	
    protected T _putValue(String id, T value)
    {
        T old = m_values.put(id, value);
        if(isObserving()) {
            if(old != null) unobserveValue(old);
            observeValue(value);
        }
        m_orderedValues = null;
        return value;
    }
	
    protected void handleRemoveValue(T value, String vID)
    {
        m_pkeys.remove(vID);
        T old = m_values.remove(vID);
        if(isObserving() && old != null) unobserveValue(old);
        length--;
        m_orderedValues = null;
    }
    
	public boolean add(T value, NewPosition position)
	{
	    // Duplicate check by ID, not by instance: a different object with an ID already in the set
	    // is not added.
	    if(m_values.containsKey(value.getID())) return false;
		final Collection<T> v = Collections.singleton(value);
		return addAll(v, position) != 0;
	}
	
	public boolean add(T value)
	{
		return add(value, s_defaultInsPos);
	}
		
	public int addAll(Iterable<T> values, NewPosition position) 
	{
        return _addAll(values, position, false);
	}
	
	public int addAll(Iterable<T> values) 
	{
	    return _addAll(values, null, false);
	}
	
	public void clear()
	{
        _clear(false);
	}
	
	public boolean delete(T value)
	{
	    if(value == null) return false;
	    String vID = value.getID();
	    if(!m_values.containsKey(vID)) return false;
		// Read before handleRemoveValue deletes the mapping; afterwards the key would be gone.
		String oldPKey = m_pkeys.get(vID);
		handleRemoveValue(value, vID);
		if(isObserving()) {
	        CollectionChangedItemsEntry entry = new CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType.IDENTIFIER, vID, null, value);
	        entry.oldPKey = oldPKey;
	        callListeners(new CollectionChangeEvent(this, null, CollectionChangeType.REMOVED, new CollectionChangedItemsEntry[] { entry}));
        }
		return true;
	}
	
    public void move(T value, NewPosition position)
    {
        if(value == null) throw new IllegalArgumentException("The value must be provided");
        if(!m_values.containsKey(value.getID())) throw new IllegalArgumentException("The value must be part of the set");
        final Collection<T> v = Collections.singleton(value);
        moveAll(v, position);
    }	
	
	public void move(T value)
	{
		move(value, s_defaultInsPos);
	}

    public void moveAll(Iterable<T> values, NewPosition position)
    {
        List<T> inferiories = null;
        Iterator<String> iter;
        String[] freekeys = null;
        CollectionChangeEvent event;
        // An anchor ID is resolved only for AFTER and BEFORE, taken from the position's refID or
        // else looked up from its refPkey.
        String anchorID, anchorPKey, targetID = PositionType.AFTER == position.getType() || PositionType.BEFORE == position.getType() 
                ?    position.getRefID() != null
                        ? position.getRefID() : getValueIDByPKey(m_pkeys, position.getRefPkey()) : null;
        for(T v : values) {
            String vID = v.getID();
            // A value cannot be moved relative to itself, because the anchor's own key is
            // rewritten below.
            if(targetID != null && targetID.equals(vID)) {
                throw new IllegalArgumentException("Not allowed to move the referenced object");
            }
            T oldV = m_values.get(vID);
            if(oldV == v) {
                if(inferiories == null) inferiories = new ArrayList<>();
                inferiories.add(oldV);
            } else {
                throw new IllegalArgumentException("Not allowed to move objects not existing in the set");
            }
        }
        // Every value was found in the set, so from here the set is non-empty and get(0) and
        // get(size - 1) are valid.
        if(inferiories == null || inferiories.isEmpty()) return;
        List<T> myOrderedValues = getOrderedValues();
        int insertAt;
        switch(position.getType())
        {
        case AT_START:
            {
                String vID = myOrderedValues.get(0).getID();
                String pkey = m_pkeys.get(vID);
                // Keys for the front are drawn from an iterator seeded with the first value's key
                // and written into freekeys back to front, so with three values freekeys[2] gets
                // the first key drawn and freekeys[0] the last.
                iter = new Base62HeadTailIterator(pkey, true);
                freekeys = new String[inferiories.size()];
                for(int i = freekeys.length; i > 0; i--) {
                    freekeys[i - 1] = iter.next();
                }
                anchorID = null;
                anchorPKey = null;
                insertAt = 0;
            }
            break;
        case AT_END:
            {
                insertAt = myOrderedValues.size();
                String vID = myOrderedValues.get(insertAt - 1).getID();
                String pkey = m_pkeys.get(vID);
                // For AT_END, freekeys stays null and the loop below draws keys from iter in the
                // order of the moved values.
                iter = new Base62HeadTailIterator(pkey, false);
                anchorID = null;
                anchorPKey = null;
            }
            break;
        case AFTER:
            {
                int indx = existsInArray(myOrderedValues, targetID);
                if(-1 == indx) throw new IllegalArgumentException("Unknown position - referenced value not found");
                T tgt = myOrderedValues.get(indx);
                anchorID = tgt.getID();
                anchorPKey = m_pkeys.get(anchorID);
                // The anchor takes the iterator's first key and the moved values take the
                // following ones; the anchor's old key is kept in anchorPKey for the event.
                iter = new Base62SubTreeIterator(anchorPKey, inferiories.size(), false);
                m_pkeys.put(anchorID, iter.next());
                insertAt = indx + 1;
            }
            break;
        case BEFORE:
            {
            	int indx = existsInArray(myOrderedValues, targetID);
                if(-1 == indx) throw new IllegalArgumentException("Unknown position - referenced value not found");
                T tgt = myOrderedValues.get(indx);
                anchorID = tgt.getID();
                anchorPKey = m_pkeys.get(anchorID);
                // Same as AFTER, but reversed and stored into freekeys from the back, matching the
                // AT_START order.
                iter = new Base62SubTreeIterator(anchorPKey, inferiories.size(), true);
                m_pkeys.put(anchorID, iter.next());
                freekeys = new String[inferiories.size()];
                for(int i = freekeys.length; i > 0; i--) {
                    freekeys[i - 1] = iter.next();
                }
                insertAt = indx;
            }
            break;
        default:
            throw new IllegalArgumentException("Unknown position type defined - " + position.getType());
        }
        // The event records the anchor's key from before it was replaced, which revertChange
        // writes back.
        if(isObserving()) {
            event = new CollectionChangeEvent(this, null, CollectionChangeType.MOVED, new CollectionChangedItemsEntry[inferiories.size()] );
            event.position = new NewPosition(position.getType());
            event.position.setRefID(anchorID);
            event.position.setRefPkey(anchorPKey);
        } else {
            event = null;
        }
        // When observing, myOrderedValues, the cached list itself, is edited in place to mirror
        // each move so that every entry can name its new neighbour; the cache is dropped
        // afterwards.
        for(int z = 0, count = inferiories.size(); z < count; z++) {
            T v = inferiories.get(z);
            String vID = v.getID();
            CollectionChangedItemsEntry entry;
            m_values.put(vID, v); // move always refer to the current (newest) version of the value
            String oldPKey = m_pkeys.get(vID);
            m_pkeys.put(vID,  freekeys != null 
            					? freekeys[z]
            					: iter.next());
            if(isObserving()) {
                int idx = existsInArray(myOrderedValues, vID);
                entry = new CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType.IDENTIFIER, vID, v, null);
                entry.oldPKey = oldPKey;
                // Removing a value that sits before insertAt shifts the slot down by one. With
                // [a,b,c,d] and a moved AFTER c, insertAt goes from 3 to 2, the list becomes
                // [b,c,a,d], and the entry says AFTER c.
                if(idx != insertAt) {
                    if(idx < insertAt) insertAt--;
                    if(idx != insertAt) {
                        myOrderedValues.remove(idx);
                        if(myOrderedValues.size() == insertAt) myOrderedValues.add(v); else myOrderedValues.add(insertAt, v);
                        // At index 0 there is no left neighbour, so the entry names the value that
                        // follows instead.
                        if(insertAt == 0) {
                            entry.movedToIndexOrNewPositon = new NewPosition(PositionType.BEFORE);
                            ((NewPosition)entry.movedToIndexOrNewPositon).setRefID(myOrderedValues.get(insertAt + 1).getID());
                        } else {
                            entry.movedToIndexOrNewPositon = new NewPosition(PositionType.AFTER);
                            ((NewPosition)entry.movedToIndexOrNewPositon).setRefID(myOrderedValues.get(insertAt - 1).getID());
                        }
                    }
                }
                // A value already at insertAt gets an entry without a new position but still
                // advances insertAt.
                event.items[z] = entry;
                insertAt++;
            }
        }
        m_orderedValues = null;
        if(event != null)
            callListeners(event);
    }

    public void moveAll(Iterable<T> values)
    {
    	moveAll(values, s_defaultInsPos);
    }
    
	public void set(T obj)
	{
		if(obj == null) throw new IllegalArgumentException("The value must be provided");
		String id = obj.getID();
		T old = m_values.get(id);
		if(old != null) {
		    T v = _putValue(id, obj);
		    if(isObserving()) {
		        callListeners(new CollectionChangeEvent(this, null, CollectionChangeType.REPLACED, new CollectionChangedItemsEntry[]{new CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType.IDENTIFIER, id, v, old)}));
		    }
			return;
		}
		add(obj, s_defaultInsPos);
	}
	
	public void replaceValues(IDataSet<T> other, boolean ignoreAsChangeTracking)
	{
    	_clear(ignoreAsChangeTracking);
    	_addAll(other, null, ignoreAsChangeTracking);
	}
	
	protected void _clear(boolean ignoreAsChangeTracking)
	{
		CollectionChangedItemsEntry[] removed = null;
		if(isObserving() && m_values.size() > 0) {
		    removed = new CollectionChangedItemsEntry[m_values.size()];
		    int l = 0;
		    for(Entry<String, T> entry : m_values.entrySet()) {
		        unobserveValue(entry.getValue());
		        removed[l] = new CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType.IDENTIFIER, entry.getKey(), null, entry.getValue());
		        removed[l].oldPKey = m_pkeys.get(entry.getValue().getID());
		        l++;
		    }
		}
		// Fresh maps are installed instead of clearing the old ones, which the removal entries
		// built above no longer need.
		m_values = new HashMap<>();
		m_pkeys = new HashMap<>();
		length = 0;
		m_orderedValues = null;
		if(removed != null) {
	        CollectionChangeEvent event = new CollectionChangeEvent(this, null, CollectionChangeType.REMOVED, removed);
            event.ignoreAsChangeTracking = ignoreAsChangeTracking;
	        callListeners(event);
		}
	}

    protected int _addAll(Iterable<T> values, NewPosition position, boolean ignoreAsChangeTracking)
    {
        if(position == null) position = s_defaultInsPos;
        List<T> inferiories = null;
        List<T> myOrderedValues;
        PositionType posType;
        String targetID, targetPKey;
        Iterator<String> iter;
        String[] freekeys = null;
        CollectionChangeEvent event;
        Set<String> seenIDs = new HashSet<>();
        for(T v : values) {
            if(!m_values.containsKey(v.getID()) && seenIDs.add(v.getID())) {
                if(inferiories == null) inferiories = new ArrayList<>();
                inferiories.add(v);
            }
        }
        if((inferiories == null) || inferiories.isEmpty()) return 0;
        // look at existing elements first 
        // to compute pkeys before adding the inferiories to the set
        myOrderedValues = getOrderedValues(); 
        // On an empty set the requested position is ignored and AT_START with a root key iterator
        // is used, so AFTER or BEFORE with any reference does not throw here.
        posType = m_values.isEmpty() ? PositionType.AT_START : position.getType();
        switch(posType)
        {
        case AT_START:
            if(m_values.isEmpty()) {
                iter = new Base62SubTreeIterator("", inferiories.size(), false);
                targetID = null;
                targetPKey = null;
            } else {
                String vID = myOrderedValues.get(0).getID();
                String pkey = m_pkeys.get(vID);

	            iter = new Base62HeadTailIterator(pkey, true);
	            freekeys = new String[inferiories.size()];
	            for(int i = freekeys.length; i > 0; i--) {
	                freekeys[i - 1] = iter.next();
	            }
	            targetID = null;
	            targetPKey = null;
            }
            break;
            
        case AT_END:
        	{
	            // The last existing key seeds the forward iterator, and the loop draws the new
	            // keys from it in input order.
	            String vID = myOrderedValues.get(m_values.size() - 1).getID();
	            String pkey = m_pkeys.get(vID);
	            iter = new Base62HeadTailIterator(pkey, false);
	            targetID = null;
            	targetPKey = null;
            }
            break;
            
        case AFTER:
            // refID wins over refPkey; getValueIDByPKey needs a non-null refPkey when refID is
            // absent.
            targetID = position.getRefID() != null
	            ? position.getRefID() : getValueIDByPKey(m_pkeys, position.getRefPkey());
            if(-1 == existsInArray(myOrderedValues, targetID)) throw new IllegalArgumentException("Unknown position - referenced value not found");
            targetPKey = m_pkeys.get(targetID);
            iter = new Base62SubTreeIterator(targetPKey, inferiories.size(), false);
            // The anchor is re-keyed with the first key drawn, so the new values can take the keys
            // that follow it.
            m_pkeys.put(targetID, iter.next());
            break;
            
        case BEFORE:
            targetID = position.getRefID() != null
	            ? position.getRefID() : getValueIDByPKey(m_pkeys, position.getRefPkey());
	        if(-1 == existsInArray(myOrderedValues, targetID)) throw new IllegalArgumentException("Unknown position - referenced value not found");
            targetPKey = m_pkeys.get(targetID);
            iter = new Base62SubTreeIterator(targetPKey, inferiories.size(), true);
            // Keys are reversed as for AT_START; for three values the anchor takes the first key
            // and freekeys[2], [1] and [0] take the next three.
            m_pkeys.put(targetID, iter.next());
            freekeys = new String[inferiories.size()];
            for(int i = freekeys.length; i > 0; i--) {
                freekeys[i - 1] = iter.next();
            }
            break;

        default:
            throw new IllegalArgumentException("Unknown position type defined - " + position.getType());
        }
        if(isObserving()) {
            event = new CollectionChangeEvent(this, null, CollectionChangeType.ADDED, new CollectionChangedItemsEntry[inferiories.size()] );
            // The event carries the anchor's key from before it was replaced, which revertChange
            // uses to restore the anchor.
            event.ignoreAsChangeTracking = ignoreAsChangeTracking;
            event.position = new NewPosition(posType);
            event.position.setRefID(targetID);
            event.position.setRefPkey(targetPKey);
        } else {
            event = null;
        }
        for(int z = 0, count = inferiories.size(); z < count; z++) {
            T v = inferiories.get(z);
            T storedValue;
            String vID = v.getID();
            // _putValue observes the value when needed and drops the ordered cache.
            storedValue = _putValue(vID, v);
            m_pkeys.put(vID,  freekeys != null 
                                ? freekeys[z]
                                : iter.next());
            length++;
            if(event != null) {
            	event.items[z] = new CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType.IDENTIFIER, vID, storedValue, null);
            }
        }
        m_orderedValues = null;
        if(event != null)
            callListeners(event);
        return inferiories.size();	// More than 0
    }	

	@Override
    public boolean hasByID(String id)
    {
        return getByID(id) != null;
    }
	
	@Override
	public T getFirstValue()
	{
		if(m_values.isEmpty()) return null;
		return getOrderedValues().get(0);
	}
	
	@Override
	public T getLastValue()
	{
		if(m_values.isEmpty()) return null;
		List<T> myOrderedValues = getOrderedValues();
		return myOrderedValues.get(myOrderedValues.size() - 1);
	}
	
	@Override
	public int size()
	{
		return m_values.size();
	}
	
	@Override
	public T getByID(String id)
	{
		return m_values.get(id);
	}
		
	@Override
	public Iterator<T> iterator()
	{
		final Iterator<T> arrIter = getOrderedValues().iterator();
		return new Iterator<T>() {
			@Override
			public boolean hasNext()
			{
				return arrIter.hasNext();
			}

			@Override
			public T next()
			{
				return arrIter.next();
			}
		};
	}
	
	@Override
	protected void observingChanged(boolean b)
	{
		if(b) {
		    m_values.values().forEach(v -> observeValue(v));
		    m_srvPKeys = new HashMap<>(m_pkeys);
		} else {
	        m_values.values().forEach(v -> unobserveValue(v));
		}
	}

	public String getPkey(String objID) {
		return m_pkeys.get(objID);
	}

	public String getServerKnownPkey(String objID) {
		return m_srvPKeys == null ? null : m_srvPKeys.get(objID);
	}

	/**
	 * Applies a key assigned from outside; a null key drops the ID from the session lists and the
	 * server key map. A value that had no key before is treated as newly arrived.
	 */
	public void setPkey(String objID, String newPKey, String oldPKey) {
		boolean wasob;
		T value = m_values.get(objID);
		final int oldIdx, chnIdx;
		{
			final List<String> colls;
			if((colls = m_clientOrderedValues) != null) {
				oldIdx = colls.indexOf(objID);
				chnIdx = m_clientChangedValues.indexOf(objID);
			} else {
				oldIdx = chnIdx = -1;
			}
		}
		if(value != null && newPKey != null) {
		    final Map<String, String> keys, svrKeys;
		    List<String> oldSrvOrder, oldClntOrder, newClntOrder, newSrvOrder;
			String oldKey;
			int newIdx;
			// During a session the server keys decide where the value goes in the client order;
			// outside one, the client order is simply re-sorted by the updated keys.
			if(m_clientOrderedValues != null) {
			    svrKeys = m_srvPKeys;
				oldKey = svrKeys.get(objID);
				oldSrvOrder = sortValueIDsByPKeys(svrKeys);
				svrKeys.put(objID, newPKey);
				m_pkeys.put(objID, newPKey);
				// svrKeys is m_srvPKeys itself, so returning when the server-order index is
				// unchanged loses no update.
				if(oldSrvOrder.indexOf(objID) == sortValueIDsByPKeys(svrKeys).indexOf(objID)) {
					return;
				}
				oldClntOrder = new ArrayList<>(m_clientOrderedValues);
				if(-1 != chnIdx) {
					// String.matches needs the whole suffix to match, so this is true only for a
					// one-character suffix other than 0 or z. The ID leaves the changed list
					// unless the new key extends the old one with some other suffix; a null oldKey
					// short-circuits before substring is called.
					boolean oportab = oldKey != null && newPKey.startsWith(oldKey);
					if(!oportab || newPKey.substring(oldKey.length()).matches("[^0z]"))
						m_clientChangedValues.remove(chnIdx);
				}
				if(-1 != oldIdx)
					m_clientOrderedValues.remove(oldIdx);
				newSrvOrder = sortValueIDsByPKeys(svrKeys);
				// Walks the new server order while keeping a matching index into the client list,
				// skipping client IDs the server order lacks, and inserts objID where the server
				// order reaches it.
				for(int oldIdx1 = 0, newSrvOrderCnt = newSrvOrder.size(), newServerOrderIdx = 0; oldIdx1 < newSrvOrderCnt; oldIdx1++, newServerOrderIdx++) {
					if(newSrvOrder.get(oldIdx1).equals(objID)) {
						m_clientOrderedValues.add(newServerOrderIdx, objID);
						break;
					}
					while(-1 == newSrvOrder.indexOf(m_clientOrderedValues.get(newServerOrderIdx))) {
						newServerOrderIdx++;
					}
				}
				newClntOrder = m_clientOrderedValues;
			} else {
			    keys = m_pkeys;
				oldKey = keys.get(objID);
				oldClntOrder = sortValueIDsByPKeys(keys);
				keys.put(objID, newPKey);
				newClntOrder = sortValueIDsByPKeys(keys);
			}
			wasob = oldKey != null || newPKey == null;
			if(wasob) {
				// Compares the orders before and after up to the first index that differs, and
				// fires at most one MOVED event.
				for(int k = 0, ordValsCount = oldClntOrder.size(); k < ordValsCount; k++) {
					if(!oldClntOrder.get(k).equals(newClntOrder.get(k))) {
						m_orderedValues = null;
						if(isObserving()) {
							NewPosition newPos;
							if(oldClntOrder.get(k).equals(objID)) {
								// The moved value was at k; the scan stops one before its new
								// index and k is sent in the entry. Example: with [a,b,c], if c
								// moves to the front, k is 0 and the other branch gives AT_START.
								while(true) {
									if(k >= oldClntOrder.size()) break;
									if(newClntOrder.get(k).equals(objID)) {
										k--;
										break;
									}
									k++;
								}
								newPos = k + 1 == oldClntOrder.size() ? new NewPosition(PositionType.AT_END) : new NewPosition(PositionType.AFTER);
							} else {
								for(newIdx = k; newIdx < oldClntOrder.size(); newIdx++) {
									if(oldClntOrder.get(newIdx).equals(objID)) {
										break;
									} 
								}
								newPos = k == 0 ? new NewPosition(PositionType.AT_START) : new NewPosition(PositionType.AFTER);
							} 
							CollectionChangedItemsEntry entry = new CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType.IDENTIFIER, objID, value, null);
							entry.movedToIndexOrNewPositon = new Long(k);
							CollectionChangeEvent event = new CollectionChangeEvent(this, CollectionChangeType.MOVED, new CollectionChangedItemsEntry[] { entry});
							event.position = newPos;
							callListeners(event);
						}
						break;
					}
				}
			} else {
				// The value was already in m_values but had no key, so it is counted here and
				// announced as ADDED at its place in the new order.
				m_orderedValues = null;
				length++;
				if(isObserving()) {
					observeValue(value);
					for(int i = 0, l = newClntOrder.size(); i < l; i++) {
						if(newClntOrder.get(i).equals(objID)) {
							CollectionChangeEvent event = new CollectionChangeEvent(this, CollectionChangeType.ADDED, new CollectionChangedItemsEntry[] { new CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType.IDENTIFIER, objID, value, null)});
							event.position = new NewPosition(i > 0 ? PositionType.AFTER : PositionType.AT_START);
							callListeners(event);
							break;
						}
					}
				}
			}
		} else {
			// A null key removes the ID from the session lists using the indexes found at the top.
			if(newPKey == null) {
				if(-1 != oldIdx) 
				    m_clientOrderedValues.remove(oldIdx);
				if(-1 != chnIdx) 
				    m_clientChangedValues.remove(chnIdx);
			}
		}
		if(m_srvPKeys != null) {
			if(newPKey != null) {
				m_srvPKeys.put(objID, newPKey);
			} else if(newPKey == null) {
				m_srvPKeys.remove(objID);
			}
		}
	}

	/**
	 * Opens a server change session. It records which values are new or re-keyed by the client and
	 * snapshots the client order, or leaves the session lists unset when nothing differs.
	 */
	public void serverChangesStarts() {		
		final Set<Entry<String, String>> allKeys;
		if(m_srvPKeys != null) {
			final int keysCount = m_pkeys.size();
			m_clientChangedValues = new ArrayList<String>(keysCount);
			allKeys = m_pkeys.entrySet();
			for(Entry<String, String> obj : allKeys) {
				String serverPKey = m_srvPKeys.get(obj.getKey());
				// A value counts as changed if the server has no key for it, or its client key
				// does not start with the server key, or the rest is exactly one character other
				// than 0 or z; with server key "a", client "a5" counts as changed and "a" or "az"
				// do not.
				if(serverPKey == null ? true : !(obj.getValue().startsWith(serverPKey) && !obj.getValue().substring(serverPKey.length()).matches("[^0z]"))) {
					m_clientChangedValues.add(obj.getKey());
				}
			}
			// Sorting by client key lets serverChangesDone find runs of changes that sit next to
			// each other in the client order.
			m_clientChangedValues.sort((a, b) -> m_pkeys.get(a).compareTo(m_pkeys.get(b)));
		} else {
			m_clientChangedValues = null;
		}

		final List<String> changedVals = m_clientChangedValues;
		if(changedVals != null) {
			if(changedVals.isEmpty()) {
				m_clientChangedValues = null;
			} else {
				m_clientOrderedValues = sortValueIDsByPKeys(m_pkeys);
			}
		}
	}

    public List<Change> serverChangesDone(String setBasePath)
    {
        if(m_clientOrderedValues == null) return Collections.emptyList();
    	
    	// update keys on server change except new objects
    	// by this all untouched objects are on server position
    	for(Entry<String, String> pkey : m_srvPKeys.entrySet()) {
    		String oldPKey = m_pkeys.get(pkey.getKey());
    		if(oldPKey != null && !oldPKey.equals(pkey.getValue())) // new objects are not in m_pkeys at this point
    			m_pkeys.put(pkey.getKey(), pkey.getValue());
    	}
    	
        ArrayList<Change> changes = new ArrayList<>(m_clientOrderedValues.size());
        // i is advanced by the inner loops that handle a run; values that no longer have a key are
        // skipped.
        for(int i = 0, li = 0, baseIdx, inc, l = m_clientOrderedValues.size(), changedValsCnt = m_clientChangedValues.size(); i < changedValsCnt; i++) {
            String obID = m_clientChangedValues.get(i);
            final String curKey = m_pkeys.get(obID);
            if(curKey != null) {
              String origKey = m_srvPKeys.get(obID);
              
              if(origKey == null) {
                // Extends the run while the next changed ID is also the next one in client order
                // and also has no server key. Example: order [p,n1,n2,q] with new n1 and n2 gives
                // baseIdx 1 and inc 2, both keyed AFTER p.
                baseIdx = m_clientOrderedValues.indexOf(obID);
                inc = 1;
                for(li = i + 1; li < changedValsCnt && baseIdx + inc < l; li++) {
                  String lookID = m_clientChangedValues.get(li);
                  final String nxtLook = m_clientOrderedValues.get(baseIdx + inc);
                  if(lookID.equals(nxtLook) && m_srvPKeys.get(lookID) == null)
                    inc++;
                  else 
                    break;
                }
                if(baseIdx > 0) {
                  NewPosition newPos;
                  String relKey, refID;
                  Base62SubTreeIterator iter;
                  refID = m_clientOrderedValues.get(baseIdx - 1);
                  relKey = m_pkeys.get(refID);
                  // The anchor takes the first key drawn and the run takes the following ones,
                  // which matches how _addAll inserts AFTER.
                  iter = new Base62SubTreeIterator(relKey, inc);
                  newPos = new NewPosition(PositionType.AFTER);
                  newPos.setRefID(refID);
                  newPos.setRefPkey(relKey);
                  m_pkeys.put(refID, iter.next());
                  for(; i < li; i++, baseIdx++) {
                    final String obID_ = m_clientOrderedValues.get(baseIdx);
                    final String newKey = iter.next();
                    m_pkeys.put(obID_, newKey);
                    final T cur = m_values.get(obID_);
                    changes.add(new Change(ChangeType.CREATED, setBasePath + "[#i:" + obID_ + "]", null, cur, newPos, false));
                  }
                } else {
                  NewPosition newPos;
                  int refIdx = baseIdx + inc;
                  // With no value in front, the value just after the run becomes the anchor and
                  // keys are handed out in reverse.
                  if(refIdx < l) {
                    String relKey;
                    final String refID = m_clientOrderedValues.get(refIdx);
                    relKey = m_pkeys.get(refID);
                    Base62SubTreeIterator stiter = new Base62SubTreeIterator(relKey, inc, true);
                    newPos = new NewPosition(PositionType.BEFORE);
                    newPos.setRefID(refID);
                    newPos.setRefPkey(relKey);
                    m_pkeys.put(refID, stiter.next());
                    // keys are handed out backwards, starting next to the reference
                    for(refIdx--; i < li; i++, refIdx--) {
                      final String obID_ = m_clientOrderedValues.get(refIdx);
                      final String newKey = stiter.next();
                      m_pkeys.put(obID_, newKey);
                      T cur = m_values.get(obID_);
                      changes.add(new Change(ChangeType.CREATED, setBasePath + "[#i:" + obID_ + "]",null, cur, newPos, false));
                    }
                  } else {
                    // The run covers the whole client list, so keys start from an empty root and
                    // every value is reported as AT_START.
                    Base62HeadTailIterator iter = new Base62HeadTailIterator("", false);
                    newPos = new NewPosition(PositionType.AT_START);
                    for(; i < li; i++, baseIdx++) {
                      final String obID_ = m_clientOrderedValues.get(baseIdx);
                      final String newKey = iter.next();
                      m_pkeys.put(obID_, newKey);
                      T cur = m_values.get(obID_);
                      changes.add(new Change(ChangeType.CREATED, setBasePath + "[#i:" + obID_ + "]",null, cur, newPos, false));
                    }
                  }
                }
              } else {
                // Same grouping as for new values, but only for IDs the server already knows;
                // these produce MOVED_IN_SET without a value.
                baseIdx = m_clientOrderedValues.indexOf(obID);
                inc = 1;
                
                for(li = i + 1; li < changedValsCnt && baseIdx + inc < l; li++) {
                  String lookID = m_clientChangedValues.get(li);
                  String nxtLook = m_clientOrderedValues.get(baseIdx + inc);
                  if(lookID.equals(nxtLook) && m_srvPKeys.get(lookID) != null)
                    inc++;
                  else 
                    break;
                }
                if(baseIdx > 0) {
                  NewPosition newPos;
                  final String relKey, refID;
                  Base62SubTreeIterator iter;
                  refID = m_clientOrderedValues.get(baseIdx - 1);
                  relKey = m_pkeys.get(refID);
                  iter = new Base62SubTreeIterator(relKey, inc);
                  newPos = new NewPosition(PositionType.AFTER);
                  newPos.setRefID(refID);
                  newPos.setRefPkey(relKey);
                  m_pkeys.put(refID, iter.next());
                  for(; i < li; i++, baseIdx++) {
                    final String obID_ = m_clientOrderedValues.get(baseIdx);
                    final String newKey = iter.next();
                    m_pkeys.put(obID_, newKey);
                    changes.add(new Change(ChangeType.MOVED_IN_SET, setBasePath + "[#i:" + obID_ + "]", null, null, newPos ,false));
                  }
                } else {
                  NewPosition newPos;
                  int refIdx = baseIdx + inc;
                  if(refIdx < l) {
                    String relKey;
                    final String refID = m_clientOrderedValues.get(refIdx);
                    relKey = m_pkeys.get(refID);
                    Base62SubTreeIterator stiter = new Base62SubTreeIterator(relKey, inc, true);
                    newPos = new NewPosition(PositionType.BEFORE);
                    newPos.setRefID(refID);
                    newPos.setRefPkey(relKey);
                    m_pkeys.put(refID, stiter.next());
                    // keys are handed out backwards, starting next to the reference
                    for(refIdx--; i < li; i++, refIdx--) {
                      final String obID_ = m_clientOrderedValues.get(refIdx);
                      final String newKey = stiter.next();
                      m_pkeys.put(obID_, newKey);
                      changes.add(new Change(ChangeType.MOVED_IN_SET, setBasePath + "[#i:" + obID_ + "]",null, null, newPos, false));
                    }
                  } else {
                    Base62HeadTailIterator iter = new Base62HeadTailIterator("", false);
                    newPos = new NewPosition(PositionType.AT_START);
                    for(; i < li; i++, baseIdx++) {
                      final String obID_ = m_clientOrderedValues.get(baseIdx);
                      final String newKey = iter.next();
                      m_pkeys.put(obID_, newKey);
                      changes.add(new Change(ChangeType.MOVED_IN_SET, setBasePath + "[#i:" + obID_ + "]",null, null, newPos, false));
                    }
                  }
                }
              }
              // The inner loop left i just past the run, so this offsets the outer loop's
              // increment.
              i--;
            }  
        }
        
        // Ends the session; later setPkey calls work outside a session.
        m_clientOrderedValues = null;
        m_clientChangedValues = null;
		m_orderedValues = null;
        return changes;
    }

	private static List<String> sortValueIDsByPKeys(final Map<String, String> keys) {
		// Sorts by plain String.compareTo, so keys "a", "b" and "ab" give the order a, ab, b.
		return keys.entrySet().stream().sorted((a, b) -> a.getValue().compareTo(b.getValue())).map(e -> e.getKey()).collect(Collectors.toList());
	}

    protected void observeValue(T value)
    {
        if(value instanceof Observable) {
            Observable v = (Observable)value;
            N4DataSetObserveHandler<DataSet<T>, T> handler = new N4DataSetObserveHandler<DataSet<T>, T>(this, value);
            // The value's observing state is set to match this set before the listener is
            // attached.
            v.observe(isObserving());
            for(ChangeListener listener : v.getChangeListeners()) {
                if(listener.equals(handler)) {
                    N4DataSetObserveHandler<DataSet<T>, T> sh = (N4DataSetObserveHandler<DataSet<T>, T>)listener;
                    sh.incrementRefCount();
                    return ;
                }
            }
            v.addChangeListener(handler);
        }
    }
    
    protected void unobserveValue(T value)
    {
        if(value instanceof Observable) {
            Observable v = (Observable)value;
            N4DataSetObserveHandler<DataSet<T>, T> handler = new N4DataSetObserveHandler<>(this, value);
            List<ChangeListener> listeners = v.getChangeListeners();
            if(listeners != null) {
                // Iterating a copy lets removeChangeListener change the real list during the loop.
                listeners = new ArrayList<ChangeListener>(listeners);
                for(ChangeListener listener : listeners) {
                    if(listener.equals(handler)) {
                        N4DataSetObserveHandler<DataSet<T>, T> sh = (N4DataSetObserveHandler<DataSet<T>, T>)listener;
                        if(sh.decrementRefCount() <= 0)
                            v.removeChangeListener(listener);

                        break;
                    }
                }
            }
        }
    }
    	
	public List<T> getOrderedValues()
	{
		if(m_orderedValues == null) {
			List<T> orderedValues = new ArrayList<>(m_values.size()); 
			List<Entry<String, String>> entries = new ArrayList<>(m_pkeys.entrySet());

			Collections.sort(entries, (e1, e2) -> e1.getValue().compareTo(e2.getValue()) );

			for(Entry<String, String> entry : entries) {
				orderedValues.add(m_values.get(entry.getKey()));
			}

			m_orderedValues = orderedValues;
		}
		
		return m_orderedValues;
	}
	
	private static String getValueIDByPKey(final Map<String, String> map, final String pkey)
	{
		for(Entry<String, String> entry : map.entrySet()) {
			if(pkey.equals(entry.getValue())) return entry.getKey();
		}
		return null;
	}
	
	protected int existsInArray(final List<T> array, final String objectID)
	{
		final Object obj = m_values.get(objectID);
		return array.indexOf(obj);
	}
		
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof DataSet)) return false;
		DataSet<?> other = (DataSet<?>) obj;
		if (!m_pkeys.equals(other.m_pkeys)) return false;
		if (!m_values.equals(other.m_values)) return false;
		return true;
	}

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        api.serializeValue("@type", "n4.lang.Set");
        serializeToNFON(api);
    }

    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        api.serializeValue("items", m_values.values());
        if(!m_values.isEmpty()) {
            api.serializeValue("pkeys", m_pkeys);
        }
    }
    
    @SuppressWarnings("unchecked")
    public static <T extends Identifiable> DataSet<T> fromNFON(Map<String, Object> in)
    {
        DataList<T> items = (DataList<T>)in.get("items");
        if(items != null) {
            Map<String, String> keys = (Map<String, String>)in.get("pkeys");
            if(keys == null || keys.size() != items.size())
                return new DataSet<T>(items);
            else
                return new DataSet<T>(items, keys);
        } else {
            return new DataSet<T>();
        }
    }

    /**
     * Picks the iterator the same way the insert paths do: root keys when there is no reference
     * key, head/tail for AT_START or AT_END, and a sub-tree under the key for AFTER or BEFORE,
     * reversed for AT_START and BEFORE.
     */
    public static Iterator<String> pkeyIterOfPos(PositionType type, final String pkey, int expectedInserts) {
        boolean rev = PositionType.AT_START == type || PositionType.BEFORE == type;
        if(pkey == null || pkey.isEmpty())
            return new Base62SubTreeIterator("", expectedInserts, false);
        if(PositionType.AT_START == type || PositionType.AT_END == type)
            return new Base62HeadTailIterator(pkey, rev);
        return new Base62SubTreeIterator(pkey, expectedInserts, rev);
    }

	public Stream<T> stream() {
		// Sequential stream in key order, built on iterator().
		return StreamSupport.stream(((Iterable<T>) () -> iterator()).spliterator(), false);
	}
	
	/**
	 * Builds the set with add, so for repeated IDs the first element wins and the order follows
	 * the stream.
	 */
	public static <T extends Identifiable> Collector<T, DataSet<T>, DataSet<T>> toDataSet() {
		return new Collector<T, DataSet<T>, DataSet<T>>() {

			@Override
			public Supplier<DataSet<T>> supplier() {
				return () -> new DataSet<>();
			}

			@Override
			public BiConsumer<DataSet<T>, T> accumulator() {
				return (a, b) -> a.add(b);
			}

			@Override
			public BinaryOperator<DataSet<T>> combiner() {
				return null;
			}

			@Override
			public Function<DataSet<T>, DataSet<T>> finisher() {
				return a -> a;
			}

			@Override
			public Set<Characteristics> characteristics() {
				return Collections.singleton(Characteristics.IDENTITY_FINISH);
			}
			
		};
	}

	@Override
	public void applyChange(EditSetChange change) {
		final CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[])change.clonedData;
		switch(change.type) {
		case CollectionAdded:
			{
				List<T> objects = new ArrayList<>();
				for(CollectionChangedItemsEntry cur : items) {
					@SuppressWarnings("unchecked")
					T value = (T)cur.value;
					objects.add(value);
				}
				addAll(objects, change.position);
			}
			break;
			
		case CollectionReplaced:
			for(CollectionChangedItemsEntry cur : items) {
				@SuppressWarnings("unchecked")
				T value = (T)cur.value;
				set(value);
			}
			break;
			
		case CollectionRemoved:
			for(CollectionChangedItemsEntry cur : items) {
				@SuppressWarnings("unchecked")
				final T oldValue = (T)cur.oldValue;
				delete(oldValue);
			}
			break;
			
		case CollectionMoved:
			{
				List<T> objects = new ArrayList<>();
				for(CollectionChangedItemsEntry cur : items) {
					@SuppressWarnings("unchecked")
					T value = (T)cur.value;
					// moveAll demands the very instances the set holds, so the recorded values are
					// swapped for the current ones by ID.
					objects.add(m_values.get(value.getID()));
				}
				moveAll(objects, change.position);
			}
			break;
			
		default:
			break;
		}
	}

	@Override
	public void revertChange(EditSetChange change) {
		final CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[])change.clonedData;
		switch(change.type) {
		case CollectionAdded:
			for(CollectionChangedItemsEntry cur : items) {
				@SuppressWarnings("unchecked")
				T obj = (T)cur.value;
				delete(obj);
			}
			// Adding AFTER or BEFORE re-keyed the anchor, so its recorded earlier key is restored
			// after the added values are deleted.
			if(change.position.getType() == PositionType.AFTER || change.position.getType() == PositionType.BEFORE) {
				if(m_pkeys.containsKey(change.position.getRefID()) == true) {
					m_pkeys.put(change.position.getRefID(), change.position.getRefPkey());
				}
			}
			break;
			
		case CollectionReplaced:
			for(CollectionChangedItemsEntry cur : items) {
				@SuppressWarnings("unchecked")
				T oldValue = (T)cur.oldValue;
				set(oldValue);
			}
			break;
			
		case CollectionRemoved:
			for(CollectionChangedItemsEntry cur : items) {
				@SuppressWarnings("unchecked")
				T oldValue = (T)cur.oldValue;
				final String vid = oldValue.getID();
				// Reinserting with the recorded old key puts the value back where it was; IDs
				// already present are left alone.
				if(m_pkeys.containsKey(vid) == false) {
					m_pkeys.put(vid, cur.oldPKey);
					m_values.put(vid, oldValue);
					if(isObserving()) observeValue(oldValue);
					length++;
				}
			}
			m_orderedValues = null;
			break;
			
		case CollectionMoved:
			// Each moved value gets its old key back, and the anchor's old key is restored as
			// well.
			for(CollectionChangedItemsEntry cur : items) {
				String vid = ((Identifiable)cur.value).getID();
				if(m_pkeys.containsKey(vid)) {
					m_pkeys.put(vid, cur.oldPKey);
				}
			}
			if(change.position.getType() == PositionType.AFTER || change.position.getType() == PositionType.BEFORE ) {
				if(m_pkeys.containsKey(change.position.getRefID())) {
					m_pkeys.put(change.position.getRefID(), change.position.getRefPkey());
				}
			}
			m_orderedValues = null;
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public boolean looseEquals(Object other)
	{
		if(this == other) return true;
		if(other != null && other instanceof DataSet) {
			return attributesEquals((DataSet<?>)other, false);
		}
		return false;
	}

	@Override
	public boolean strictEquals(Object other)
	{
		if(this == other) return true;
		if(other != null && other instanceof DataSet) {
			return attributesEquals((DataSet<?>)other, true);
		}
		return false;
	}

	protected boolean attributesEquals(DataSet<?> other, boolean strictMode)
	{
	    if(m_values.size() != other.m_values.size()) return false;
	    if(m_pkeys.equals(other.m_pkeys) == false) return false;
	    for(Entry<String, T> entry : m_values.entrySet()) {
	    	Object otherValue = other.m_values.get(entry.getKey());
	    	if(!CompareHelper.strictOrLooseEquals(entry.getValue(), otherValue, strictMode)) {
	    		return false;
	    	}
	    }
	    return true;
	}

	@Override
	protected N4Object _createClone(int flags)
	{
		return new DataSet<>(this, flags);
	}
}
