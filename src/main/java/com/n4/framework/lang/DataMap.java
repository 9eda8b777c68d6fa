/*
 * Keeps a key-value map on a HashMap and, while observing, turns each edit into a
 * CollectionChangeEvent and attaches change handlers to Observable values. Public edits go through
 * _set or _clear, which use _putValue and _removeValue to update m_map and handler counts; events
 * are sent only after m_map has changed. A recorded EditSetChange can be replayed with applyChange
 * or undone with revertChange.
 */
package com.n4.framework.lang;

import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.CollectionChangedItemsEntryPositionType;
import com.n4.framework.model.N4MapObserveHandler;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.Observable;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataMap<KeyT, ValueT> extends N4Object implements IDataMap<KeyT, ValueT>, SupportsNFONCustom, EditSetChangeHandler {

	private static final long serialVersionUID = -4646719131880961141L;
	protected HashMap<KeyT,ValueT> m_map;
	
	public DataMap() {
		super(false);
		m_map = new HashMap<KeyT, ValueT>();
	}
	
	/**
	 * Clones key and value with cloneCopy in the same mode and stores them with _putValue, so no
	 * change events are sent for copied entries.
	 */
	protected DataMap(DataMap<KeyT, ValueT> src, int mode) {
		super(src, mode);
		m_map = new HashMap<KeyT, ValueT>();
		Iterator<Map.Entry<KeyT,ValueT>> iter = src.m_map.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry<KeyT,ValueT> entry = iter.next();
			_putValue(cloneCopy(entry.getKey(), mode), cloneCopy(entry.getValue(),mode));
		}
	}

	public DataMap(Iterable<Map.Entry<KeyT, ValueT>> values) {
		super(false);
		m_map = new HashMap<KeyT, ValueT>();
		setAll(values);
	}

	/**
	 * Puts the value into the map and returns the old value, if any, for that key.
	 * This does NOT create change events or otherwise do change tracking.
	 * @param key the key to use when putting
	 * @param value the non-null value to put in the map
	 * @return the prior value, or null
	 */
	protected ValueT _putValue(KeyT key, ValueT value) {
		ValueT oldValue = m_map.put(key, value);
		// The new value is observed before the old one is released: if the same Observable is
		// stored again, its existing handler's count is raised before it is lowered, so the
		// handler stays attached.
		if(isObserving()) {
			observeValue(value);
			if(oldValue != null) {
				unobserveValue(oldValue);
			}
		}
		return oldValue;
	}

	/**
	 * Like _putValue this sends no events; it returns null when the key was absent, in which case
	 * nothing is unobserved.
	 */
	protected ValueT _removeValue(KeyT key) {
		ValueT oldValue = m_map.remove(key);
		if(isObserving() && oldValue != null) {
			unobserveValue(oldValue);
		}
		return oldValue;
	}
	
	@Override
	public int size() {
		return m_map.size();
	}

	@Override
	public Iterator<Map.Entry<KeyT, ValueT>> iterator() {
		return m_map.entrySet().iterator();
	}

	@Override
	public ValueT get(KeyT key) {
		return m_map.get(key);
	}

	@Override
	public boolean has(KeyT key) {
		return m_map.containsKey(key);
	}

	@Override
	public Iterable<KeyT> keys() {
		return m_map.keySet();
	}

	@Override
	public Iterable<ValueT> values() {
		return m_map.values();
	}

	@Override
	public boolean equals(Object o) {
		if(o == this) return true;
		if(o instanceof DataMap == false) return false;
		DataMap<KeyT, ValueT> other = (DataMap<KeyT, ValueT>)o;
		return m_map.equals(other.m_map);
	}
	
	public void clear() {
		_clear(false);
	}

	/**
	 * Returns whether the key was present; only a present key produces a REMOVED event holding the
	 * key and its old value.
	 */
	public boolean delete(KeyT key) {
		ValueT oldValue = _removeValue(key);
		if(oldValue != null) {
			if(isObserving()) {
				//createEvent CollectionChanged(REMOVE, key: value)
				callListeners(new CollectionChangeEvent(this, CollectionChangeType.REMOVED, new CollectionChangedItemsEntry[]{
					new CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType.KEY, key, null, oldValue)
				}));
			}
			return true;
		}
		return false;
	}

	public DataMap<KeyT, ValueT> set(KeyT key, ValueT value) {
		// Rejecting nulls here is what lets _set read a null old value as meaning the key is new.
		if(key == null || value == null) throw new IllegalArgumentException("sparse entries not allowed (both key and value must be set)");
		_set(key, value, false);
		return this;
	}

	public DataMap<KeyT, ValueT> setAll(Iterable<Map.Entry<KeyT, ValueT>> values) {
		//warning: the key and value may both be null
		Iterator<Map.Entry<KeyT,ValueT>> iter = values.iterator();
		while(iter.hasNext()){
			Map.Entry<KeyT,ValueT> entry = iter.next();
			this.set(entry.getKey(), entry.getValue());
		}
		return this;
	}

	
	public void replaceValues(IDataMap<KeyT, ValueT> values, boolean ignoreAsChangeTracking) {
		_clear(ignoreAsChangeTracking);
		for(Map.Entry<KeyT, ValueT> entry : values)
			_set(entry.getKey(), entry.getValue(), ignoreAsChangeTracking);
	}
	
	/**
	 * While observing, one REMOVED event carries an item for every removed pair, so three entries
	 * give one event with three items; an empty map sends nothing.
	 */
	private void _clear(boolean ignoreAsChangeTracking) {
		if(isObserving()) {
			int numItems = m_map.size();
			if(numItems > 0) {
				int idx = 0;
				CollectionChangedItemsEntry[] items = new CollectionChangedItemsEntry[numItems];
				for(Map.Entry<KeyT, ValueT> entry : m_map.entrySet()) {
					ValueT value = entry.getValue();
					unobserveValue(value);
					items[idx] = new CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType.KEY, entry.getKey(), null, value);
					idx++;
				}
				m_map.clear();
				CollectionChangeEvent ev = new CollectionChangeEvent(this, CollectionChangeType.REMOVED, items);
				ev.ignoreAsChangeTracking = ignoreAsChangeTracking;
				callListeners(ev);
			}
		}else
			m_map.clear();
	}

	/**
	 * A null old value gives ADDED, an unequal one gives REPLACED and an equal one gives no event;
	 * setting k to 5, then 5 again, then 7 yields ADDED, nothing, then REPLACED with old 5 and new
	 * 7.
	 */
	private void _set(KeyT key, ValueT value, boolean ignoreAsChangeTracking) {
		ValueT oldValue = _putValue(key, value);
		if(isObserving()) {
			ValueT newValue = this.get(key);
			CollectionChangeEvent collEv = null;
			if(oldValue == null) {
				//createEvent CollectionChanged(ADD, Key : value)
				collEv = new CollectionChangeEvent(this, CollectionChangeType.ADDED, new CollectionChangedItemsEntry[]{
					new CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType.KEY, key, newValue, null)
				});
			}else if(!oldValue.equals(value)){
				//createEvent CollectionChanged(REPLACE, Key : [oldValue -> value])
				collEv = new CollectionChangeEvent(this, CollectionChangeType.REPLACED, new CollectionChangedItemsEntry[]{
					new CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType.KEY, key, newValue, oldValue)
				});
			}
			
			if(collEv!= null) {
				collEv.ignoreAsChangeTracking = ignoreAsChangeTracking;
				callListeners(collEv);
			}
		}
	}

	@Override
	protected void observingChanged(boolean nowObserving) {
		if(nowObserving)
			for(ValueT value : m_map.values()) {
				observeValue(value);
			}
		else
			for(ValueT value : m_map.values()) {
				unobserveValue(value);
			}
	}
	
	/**
	 * Propagates this map's observing state to the value; if a handler equal to a fresh one for
	 * this map and value is already registered, its count is raised instead of adding another.
	 */
	protected void observeValue(ValueT value) {

		if(value instanceof Observable) {
			Observable val = (Observable)value;
			N4MapObserveHandler<DataMap<KeyT, ValueT>, KeyT, ValueT> listener = new N4MapObserveHandler<DataMap<KeyT, ValueT>, KeyT, ValueT>(this, value);
			val.observe(this.isObserving());
			boolean found = false;
			for(ChangeListener l : val.getChangeListeners()) {
				if(l.equals(listener)) {
					((N4MapObserveHandler)l).incrementRefCount();
					found = true;
					break;
				}
			}
			if(!found)
				val.addChangeListener(listener);
		}
	}
	
	/**
	 * Lowers the matching handler's count and removes it at zero or below; it walks a copy of the
	 * listener list so removal does not disturb the loop.
	 */
	protected void  unobserveValue(ValueT value) {
		if(value instanceof Observable) {
			Observable val = (Observable)value;
			N4MapObserveHandler<DataMap<KeyT, ValueT>, KeyT, ValueT> listener = new N4MapObserveHandler<DataMap<KeyT, ValueT>, KeyT, ValueT>(this, value);
			List<ChangeListener> cl = val.getChangeListeners();
			if(cl != null){
				for(ChangeListener l : new ArrayList<ChangeListener>(cl)){
					if(l.equals(listener)){
						if(((N4MapObserveHandler)l).decrementRefCount() <= 0)
							val.removeChangeListener(l);
						break;
					}
				}
			}
		}
	}
	
	//Serialization:

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI ws) throws IOException{
		ws.serializeValue("@type" , "n4.lang.Map");
		// Each entry becomes a name-value array with its own type tag plus k and v; the order
		// follows HashMap iteration.
		Object[] values = new Object[this.size()];
		int idx = 0;
		for(Map.Entry<KeyT, ValueT> entry : m_map.entrySet()){
			 values[idx] = new SupportsNFONCustom.NameValuePair[]{
			  		new SupportsNFONCustom.NameValuePair("@type", "n4.lang.MapEntry"),
			  		new SupportsNFONCustom.NameValuePair("k", entry.getKey()),
			  		new SupportsNFONCustom.NameValuePair("v", entry.getValue())
			  };
			idx++;
		}
		
		ws.serializeValue("entries", values);
	}
	
	public static <KeyT, ValueT> DataMap<KeyT, ValueT> fromNFON(
			Map<String, Object> values) {
		DataMap<KeyT, ValueT> map = new DataMap<KeyT, ValueT>();
		DataList<Map> mapEntries = (DataList<Map>) values.get("entries");
		for (Map entryValue : mapEntries) {
			KeyT key = (KeyT) entryValue.get("k");
			ValueT value = (ValueT) entryValue.get("v");
			// Pairs go straight into m_map, skipping set's null check, handler attachment and
			// events.
			map.m_map.put(key, value);
		}
		return map;
	}

	@Override
	public void applyChange(EditSetChange change) {
		// Replay goes through set and delete, so null keys or values throw and fresh events are
		// sent while observing; unlisted change types are ignored.
		CollectionChangedItemsEntry[] entries = (CollectionChangedItemsEntry[])change.clonedData;
		switch(change.type) {
		case CollectionAdded:
		case CollectionReplaced:
			for(CollectionChangedItemsEntry ent : entries) {
				this.set((KeyT)ent.getKey(), (ValueT)ent.value);
			}
			break;
		case CollectionRemoved:
			for(CollectionChangedItemsEntry ent : entries) {
				this.delete((KeyT)ent.getKey());
			}
			break;
		default:
			break;
		}		
	}

	@Override
	public void revertChange(EditSetChange change) {
		CollectionChangedItemsEntry[] entries = (CollectionChangedItemsEntry[])change.clonedData;
		switch(change.type) {
		case CollectionAdded:
			for(CollectionChangedItemsEntry ent : entries) {
				this.delete((KeyT)ent.getKey());
			}

			break;
		case CollectionReplaced:
		case CollectionRemoved:
			for(CollectionChangedItemsEntry ent : entries) {
				// Replaced and removed keys get their recorded old value back.
				this.set((KeyT)ent.getKey(), (ValueT)ent.oldValue);
			}
			break;
		default:
			break;
		}		
	}

	@Override
	public boolean looseEquals(Object other) {
		if(this == other) return true;
		if(other == null || other instanceof DataMap == false) return false;
		return this.attributesEquals((DataMap)other, false);
	}

	@Override
	public boolean strictEquals(Object other) {
		if(this == other) return true;
		if(other == null || other instanceof DataMap == false) return false;
		return this.attributesEquals((DataMap)other, true);
	}

	protected boolean attributesEquals(DataMap<?, ?> other, boolean strict){
		if(this.m_map.size() != other.m_map.size()) return false;
		for(Map.Entry<KeyT, ValueT> entry : m_map.entrySet()){
			// A key missing from other is looked up as null and left to CompareHelper to judge.
			Object other_value = other.m_map.get(entry.getKey());
			if(!CompareHelper.strictOrLooseEquals(entry.getValue(), other_value, strict )) return false;
		}
		return true;
	}
	@Override
	protected N4Object _createClone(int mode) {
		return new DataMap<KeyT, ValueT>(this, mode);
	}

}
