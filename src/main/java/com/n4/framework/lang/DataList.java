package com.n4.framework.lang;

import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.model.N4CollectionObserveHandler;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.Observable;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Base class, simple implementation to store data in an ArrayList
 *
 * @param <T> element type
 */
public class DataList<T extends Object> extends N4Object implements IDataList<T>, Serializable, EditSetChangeHandler {

	static public interface DeleteByPredicate<T> {
		boolean check(T value, int index);
	}
	
	private static final long serialVersionUID = -2547066947962436119L;
	public int length;
	
	private ArrayList<T> m_arr;
	
	/*
	 * public constructors
	 */
	
	public DataList() {
		super(false);
		this.length = 0;
		m_arr = new ArrayList<T>();
	}
	
	public DataList(T value) {
		super(false);
		
		this.length = 1;
		m_arr = new ArrayList<T>(4);
		if (value == null)
			throw new IllegalArgumentException("Value must be provided null is not allowed");
		m_arr.add(value);
	}

	public DataList(T[] items) {
		super(false);
		
		if (items == null)
			throw new IllegalArgumentException("Elements parameter must be provided null is not allowed");
		
		this.length = items.length;
		
		m_arr = new ArrayList<T>(this.length);
		for (T item : items) {
			if (item == null)
				throw new IllegalArgumentException("Value must be provided null is not allowed");
			m_arr.add(item);
		}
	}
	
	@SuppressWarnings("unchecked")
	public DataList(Iterable<? extends T> iterable) {
		super(false);
		
		if (iterable == null)
			throw new IllegalArgumentException("Iterable parameter must be provided null is not allowed");
		
		boolean requiresIterate = false;
		if (iterable instanceof IDataCollection) {
			final int s = ((IDataCollection)iterable).size();
			if (s <= 0) {
				m_arr = new ArrayList<T>();
			} else if (iterable instanceof DataList) {
				m_arr = new ArrayList<T>(((DataList<T>)iterable).m_arr);
			} else {
				m_arr = new ArrayList<T>(s);
				requiresIterate = true;
			}
		} else if (iterable instanceof Collection) {
			m_arr = new ArrayList<T>((Collection<T>) iterable);
			for (int i = 0, s = m_arr.size(); i < s; ++i)
				if (m_arr.get(i) == null)
					throw new IllegalArgumentException("Value must be provided null is not allowed");
		} else {
			m_arr = new ArrayList<T>();
			requiresIterate = true;
		}
		
		if (requiresIterate) {
			for (T item : iterable) {
				if (item == null)
					throw new IllegalArgumentException("Value must be provided null is not allowed");
				m_arr.add(item);
			}
		}
		
		this.length = m_arr.size();
	}
	
	/*
	 * internal constructor
	 */
	protected DataList(DataList<T> other, int code) {
		super(other, code);
		this.length = other.length;
		m_arr = new ArrayList<T>(other.m_arr.size());
		
		for (int i = 0, s = other.m_arr.size(); i < s; ++i) {
			T toClone = other.m_arr.get(i);
			
			// clone required? or duplicate?
			int clonedIndex = -1;
			for (int j = 0; j < i; ++j) {
				if (toClone == other.m_arr.get(j)) {
					clonedIndex = j;
					break;
				}
			}
			
			if (-1 != clonedIndex) {
				// the same value, so use the same clone
				m_arr.add(m_arr.get(clonedIndex));
			} else {
				// Since m_arr holds exactly i entries here, index i appends.
				_addValue(i, cloneCopy(toClone, code));
			}
		}
	}
	
	/*
	 * non-public
	 */
	
	protected T _addValue(int atIndex, T value) {
		if (atIndex == this.length)
			m_arr.add(value);
		else
			m_arr.add(atIndex, value);
		
		if (this.isObserving())
			observeItem(value);
		
		return value;
	}
	
	protected T _removeValue(int atIndex) {
		T oldValue = m_arr.remove(atIndex);
		if (this.isObserving())
			unobserveItem(oldValue);
		return oldValue;
	}
	
	/*
	 * public
	 */
	
	public boolean push(T value) {
		if (value == null)
			throw new IllegalArgumentException("Value must be provided null is not allowed");
		T newValue = _addValue(this.length, value);
		this.length++;
		if (this.isObserving()) {
			callListeners(new CollectionChangeEvent(this, CollectionChangeType.ADDED,
					new CollectionChangedItemsEntry[] { new CollectionChangedItemsEntry(this.length - 1, newValue, null) }));
		}
		return true;
	}

	/**
	 * The first pass rejects nulls before anything is added, so a null leaves the list unchanged;
	 * values is iterated twice and must be re-iterable.
	 */
	public boolean pushAll(Iterable<? extends T> values) {
		int s = 0;
		for (T value : values) {
			if (value == null)
				throw new IllegalArgumentException("Value must be provided null is not allowed");
			++s;
		}
		
		_pushAll(values, s, false);
		return s > 0;
	}

	public boolean unshift(T value) {
		return insertAt(0, value);
	}
	
	public boolean insertAt(int index, T value) {
		if (value == null)
			throw new IllegalArgumentException("Value must be provided null is not allowed");
		
		T newValue = _addValue(index, value);
		this.length++;
		if (this.isObserving()) {
			callListeners(new CollectionChangeEvent(this, CollectionChangeType.ADDED,
					new CollectionChangedItemsEntry[] { new CollectionChangedItemsEntry(index, newValue, null) }));
		}
		return true;
	}
	
	/**
	 * An out-of-range index throws from ArrayList before length is changed.
	 */
	public T delete(int index) {
		T oldValue = _removeValue(index);
		this.length--;
		if (this.isObserving()) {
			callListeners(new CollectionChangeEvent(this, CollectionChangeType.REMOVED,
					new CollectionChangedItemsEntry[] { new CollectionChangedItemsEntry(index, null, oldValue) }));
		}
		return oldValue;
	}

	/**
	 * Because null is never stored, a null result means the list was empty.
	 */
	public T pop() {
		int s = this.m_arr.size();
		if (s == 0)
			return null;
		return this.delete(s - 1);
	}
	
	public T shift() {
		int s = this.m_arr.size();
		if (s == 0)
			return null;
		return this.delete(0);
	}

	/**
	 * Matches with equals() through ArrayList.indexOf, unlike indexOf(T, int), which compares
	 * identity; every equal entry is removed, one REMOVED event each.
	 */
	public boolean deleteByValue(T value) {
		if (value == null)
			return false;
		
		int index;
		boolean any = false;
		
		if (this.isObserving()) {
			while (-1 != (index = this.m_arr.indexOf(value))) {
				T oldValue = _removeValue(index);
				this.length--;
				callListeners(new CollectionChangeEvent(this, CollectionChangeType.REMOVED,
						new CollectionChangedItemsEntry[] { new CollectionChangedItemsEntry(index, null, oldValue) }));
				any = true;
			}
		} else {
			while (-1 != (index = this.m_arr.indexOf(value))) {
				_removeValue(index);
				this.length--;
				any = true;
			}
		}
		
		return any;
	}

	/**
	 * Indices are collected first, in ascending order, then removed from highest to lowest so the
	 * remaining ones stay valid. E.g. matches at 1, 3 and 4 are removed as 4, 3, 1, each event
	 * carrying its original index, and the result is ordered [item1, item3, item4].
	 */
	public Iterable<T> deleteByPredicate(DeleteByPredicate<T> predicate) {
		int[] indices = new int[Math.min(16, m_arr.size())];
		{
			// find out which items to delete
			int idx = 0;
			int len = 0;
			for (T item : m_arr) {
				if (predicate.check(item, idx)) {
					if (len >= indices.length) {
						// Grows in steps of 16; an empty list starts with a zero-length array and
						// never reaches here.
						int[] newIndices = new int[indices.length + 16];
						System.arraycopy(indices, 0, newIndices, 0, len);
						indices = newIndices;
					}
					
					indices[len++] = idx;
				}
				++idx;
			}
			
			ArrayList<T> removed = new ArrayList<T>(len);
			
			// do the delete
			if (this.isObserving()) {
				while (len > 0) {
					--len;
					int index = indices[len];
					T oldValue = _removeValue(index);
					this.length--;
					removed.add(0, oldValue);
					callListeners(new CollectionChangeEvent(this, CollectionChangeType.REMOVED,
							new CollectionChangedItemsEntry[] { new CollectionChangedItemsEntry(index, null, oldValue) }));
				}
			} else {
				while (len > 0) {
					--len;
					T oldValue = _removeValue(indices[len]);
					this.length--;
					removed.add(0, oldValue);
				}
			}
			
			return removed;
		}
	}
	
	/**
	 * Remove then add at the same index leaves length unchanged and fires one REPLACED event
	 * instead of REMOVED plus ADDED.
	 */
	public boolean set(int index, T value) {
		if (value == null)
			throw new IllegalArgumentException("Value must be provided null is not allowed");
		
		T oldValue = _removeValue(index);
		T newValue = _addValue(index, value);
		
		if (this.isObserving()) {
			callListeners(new CollectionChangeEvent(this, CollectionChangeType.REPLACED,
					new CollectionChangedItemsEntry[] { new CollectionChangedItemsEntry(index, newValue, oldValue) }));
		}
		
		return true;
	}

	public void clear() {
		_clear(false);
	}

	@SuppressWarnings("unchecked")
	public T[] getItems(Class<?> clazz) {
		// clazz must match the runtime element type, otherwise toArray throws ArrayStoreException;
		// the array is sized exactly so toArray fills it in place.
		Object dummyArray = Array.newInstance(clazz, m_arr.size());
		return m_arr.toArray((T[]) dummyArray);
	}
	
	public DataList<T> sort(Comparator<T> comp) {
		// Reorders in place without firing any change event.
		Collections.sort(m_arr, comp);
		return this;
	}
	
	public DataList<T> sort() {
		return sort(new Comparator<T>() {
			@Override
			public int compare(T o1, T o2) {
				CompareToResult res = CompareHelper.compareValueTo(o1, o2);
				// Any result other than EQUAL or LESS is treated as greater.
				if (CompareToResult.EQUAL == res)
					return 0;
				else if (CompareToResult.LESS == res)
					return -1;
				else
					return +1;
			}
		});
	}
	
	@Override
	public int size() {
		return this.m_arr.size();
	}
	
	@Override
	public T get(int index) {
		return this.m_arr.get(index);
	}
	
	@Override
	public int indexOf(T value, int from) {
		// Identity comparison; a negative from makes get throw.
		for (int i = from, s = m_arr.size(); i < s; ++i) {
			if (m_arr.get(i) == value)
				return i;
		}
		return -1;
	}
	
	@Override
	public Iterator<T> iterator() {
		// wraps the backing iterator, so remove() is not supported
		Iterator<T> arrIter = m_arr.iterator();
		
		// Removal through the iterator would bypass length and the change events.
		return new Iterator<T>() {
			public boolean hasNext() { return arrIter.hasNext(); }
			public T next() { return arrIter.next(); }
		};
	}
	
	@Override
	public int findIndex(Predicate<T> predicate) {
		if (predicate == null)
			throw new IllegalArgumentException("Predicate must be provided");
		int idx = 0;
		for (T item : m_arr) {
			if (predicate.check(item, idx++)) {
				return idx - 1;
			}
		}
		
		return -1;
	}
	
	@Override
	protected void observingChanged(boolean start) {
		// needs to observe all elements
		if (start)
			m_arr.forEach(i -> observeItem(i));
		else
			m_arr.forEach(i -> unobserveItem(i));
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof DataList)) {
			return false;
		} else {
			return m_arr.equals(((DataList<?>)obj).m_arr);
		}
	}
	
	/**
	 * Binary search for a {@link DataList} that is sorted with the same comparator
	 * @param item The item to search for
	 * @param comp The same comparator that was used to {@link DataList#sort(Comparator)} the collection
	 * @return Index of where the item matches, otherwise (-(insertion point) - 1), where the insertion point keeps the collection sorted
	 */
	public int binarySearch(T item, Comparator<T> comp) {
		return Collections.<T>binarySearch(m_arr, item, comp);
	}
	
	public Stream<T> stream() {
		// Sequential stream over the wrapping iterator.
		return StreamSupport.stream(((Iterable<T>) () -> iterator()).spliterator(), false);
	}
	
	/**
	 * Use as type of {@link Stream#collect(Collector)}.
	 * No combiner is provided, so it is not suitable for parallel streams.
	 * @see Stream
	 * @see Collector
	 */
	public static <T> Collector<T, DataList<T>, DataList<T>> toDataList() {
        return new Collector<T, DataList<T>, DataList<T>>() {
            @Override
            public Supplier<DataList<T>> supplier() {
                return () -> {
                	return new DataList<T>();
                };
            }
            @Override
            public BiConsumer<DataList<T>, T> accumulator() {
                return (l, i) -> {
                	// push rejects nulls, so a stream containing null throws
                	// IllegalArgumentException.
                	l.push(i);
                };
            }

            // no parallel operation, no combiner required
            @Override
            public BinaryOperator<DataList<T>> combiner() {
                return null;
            }
            @Override
            public Function<DataList<T>, DataList<T>> finisher() {
                return i -> i;
            }
            @Override
            public Set<Characteristics> characteristics() {
                return Collections.singleton(Characteristics.IDENTITY_FINISH);
            }
        };
	}
	
	/**
	 * @param id The ID of the {@link Identifiable} to search for
	 * @param foundIndex May be null; if provided, index 0 will be filled with the index of the found item
	 * @return Item matching the id, null if not found
	 */
	public T getByID(String id, int foundIndex[]) {
		if (id == null || id.isEmpty())
			return null;
		int idx = 0;		
		// Items that are not Identifiable are skipped but still counted, so foundIndex receives
		// the position in the list; foundIndex needs length of at least 1.
		for (T item : m_arr) {
			if (item instanceof Identifiable) {
				if (id.equals(((Identifiable)item).getID())) {
					if (foundIndex != null)
						foundIndex[0] = idx;
					return item;
				}
			}
			++idx;
		}
		return null;
	}
	
	/**
	 * @param id The ID of an item within the list
	 * @return Item matching the id, null if not found
	 * @see DataList#getByID(String, int[])
	 */
	public T getByID(String id) {
		return this.getByID(id, null);
	}
	
	/**
	 * Adds the value to the end of the array, if the value is an instance of {@link Identifiable},
	 * if the list already contains an item with the same ID, then nothing is added and false is returned
	 * @param value The value to add
	 * @return True if added, false if not added due to uniqueness.
	 */
	public boolean addUnique(T value) {
		// A null value falls through to push, which throws; an Identifiable whose ID is null or
		// empty is always added.
		if (value instanceof Identifiable) {
			if (this.getByID(((Identifiable)value).getID()) != null)
				return false;
		}
		this.push(value);
		return true;
	}
	
	/**
	 * Replaces all values
	 * @param source List to replace our existing items with
	 * @param applyingChange Whether the resulting change events are ignored for change tracking
	 */
	public void replaceValues(IDataList<T> source, boolean applyingChange) {
		// remove all values
		_clear(applyingChange);
		
		// add the new values
		_pushAll(source, source.size(), applyingChange);
	}
	
	/*
	 * non-public
	 */
	
	private void _clear(boolean applyingChange) {
		// remove all the items
		if (this.m_arr.size() > 0) {
			CollectionChangedItemsEntry items[] = null;
			
			if (this.isObserving())
				items = new CollectionChangedItemsEntry[this.length];
			
			T oldValue;
			int i = this.m_arr.size();
			// Removing from the end avoids shifting; items is filled in removal order, so the single
			// REMOVED event lists entries in descending index order.
			while (i > 0) {
				--i;
				oldValue = _removeValue(i);
				if (null != items)
					items[this.length - 1 - i] = new CollectionChangedItemsEntry(i, null, oldValue);
			}
			this.length = 0;
			
			if (null != items) {
				CollectionChangeEvent cce = new CollectionChangeEvent(this, CollectionChangeType.REMOVED, items);
				cce.ignoreAsChangeTracking = applyingChange;
				callListeners(cce);
			}
		}
	}
	
	/**
	 * totalItemCount must equal the number of elements in values: it sizes the event array, so
	 * more elements overflow it and fewer leave null slots.
	 */
	private void _pushAll(Iterable<? extends T> values, int totalItemCount, boolean applyingChange) {
		T newValue;
		CollectionChangeEvent cce = null;
		int ci = 0;
		
		for (T value : values) {
			newValue = _addValue(this.length, value);
			this.length++;

			if (this.isObserving()) {
				// Created on the first element only, so an empty input fires no event.
				if (null == cce) {
					cce = new CollectionChangeEvent(this, CollectionChangeType.ADDED, new CollectionChangedItemsEntry[totalItemCount]);
					cce.ignoreAsChangeTracking = applyingChange;
				}
				
				cce.items[ci++] = new CollectionChangedItemsEntry(this.length - 1, newValue, null);
			}
		}
		
		if (null != cce) {
			callListeners(cce);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void observeItem(T item) {
		if (!(item instanceof Observable))
			return;
		
		final Observable observableMember = (Observable) item;
		// Handlers are matched with equals() rather than identity, so a fresh instance finds the
		// one already registered for this list and item.
		final N4CollectionObserveHandler observeHandler = new N4CollectionObserveHandler(this, item);
		observableMember.observe(isObserving());
		
		for (ChangeListener currentListener : observableMember.getChangeListeners()) {
			if (currentListener.equals(observeHandler)) {
				((N4CollectionObserveHandler) currentListener).incrementRefCount();
				return;
			}
		}
		
		observableMember.addChangeListener(observeHandler);
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void unobserveItem(T item) {
		if (!(item instanceof Observable))
			return;
		
		Observable observableMember = (Observable) item;
		N4CollectionObserveHandler observeHandler = new N4CollectionObserveHandler(this, item);
		
		List<ChangeListener> listeners = observableMember.getChangeListeners();
		if (null == listeners)
			return;
		
		// iterate over a copy while we remove listeners
		for (ChangeListener currentListener : new ArrayList<>(listeners)) {
			if (currentListener.equals(observeHandler)) {
				// The listener is removed only when the last reference from this list goes away;
				// only the first matching handler is considered.
				if (((N4CollectionObserveHandler)currentListener).decrementRefCount() <= 0) {
					// remove the listener
					observableMember.removeChangeListener(currentListener);
				}
				return;
			}
		}
	}

	@Override
	public void forEach(Consumer<? super T> action) {
		m_arr.forEach(action);
	}
	
	/*
	 * Support for edit sets
	 */

	@SuppressWarnings("unchecked")
	@Override
	public void applyChange(EditSetChange change) {
		// clonedData must be a CollectionChangedItemsEntry[], otherwise this cast throws
		// ClassCastException.
		CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[]) change.clonedData;
		switch (change.type) {
		case CollectionAdded:
			// insert in same order, from beginning, each at it's index
			for (int i = 0, s = items.length; i < s; ++i) {
				CollectionChangedItemsEntry item = items[i];
				T newValue = (T) item.value;
				insertAt((int)item.getIndex(), newValue);
			}
			break;
		case CollectionRemoved:
			// delete in same order, from beginning, each at it's index
			for (int i = 0, s = items.length; i < s; ++i) {
				CollectionChangedItemsEntry item = items[i];
				delete((int)item.getIndex());
			}
			break;
		case CollectionReplaced:
			// replace values at indices
			for (int i = 0, s = items.length; i < s; ++i) {
				CollectionChangedItemsEntry item = items[i]; 
				T newValue = (T) item.value;
				set((int)item.getIndex(), newValue);
			}
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void revertChange(EditSetChange change) {
		CollectionChangedItemsEntry[] items = (CollectionChangedItemsEntry[]) change.clonedData;
		switch (change.type) {
		case CollectionAdded:
			// inverse the action for added
			// delete old values from the end
			for (int i = items.length; i > 0;) {
				--i;
				CollectionChangedItemsEntry item = items[i];
				delete((int)item.getIndex());
			}
			break;
		case CollectionRemoved:
			// inverse the action for removed
			for (int i = items.length; i > 0;) {
				--i;
				CollectionChangedItemsEntry item = items[i];
				T oldValue = (T) item.oldValue;
				insertAt((int)item.getIndex(), oldValue);
			}
			break;
		case CollectionReplaced:
			// inverse the action for replaced
			for (CollectionChangedItemsEntry item : items) {
				T oldValue = (T) item.oldValue;
				set((int)item.getIndex(), oldValue);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Custom implementation for this type
	 */
	@Override
	public boolean looseEquals(Object other) {
		if (this == other)
			return true;
		if (null == other || !(other instanceof DataList))
			return false;
		return attributesEquals((DataList<?>)other, false);
	}
	
	/**
	 * Custom implementation for this type.
	 * Identical to {@link #looseEquals(Object)}, but uses strict equality on values stored within the {@link DataList}.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;
		if (null == other || !(other instanceof DataList))
			return false;
		return attributesEquals((DataList<?>)other, true);
	}
	
	/**
	 * Check if our attributes are equal to those of another {@link DataList}
	 * @param other The other DataList to compare to
	 * @param strict Are equality comparisons strict? used to test elements in the {@link #m_arr} values.
	 */
	protected boolean attributesEquals(DataList<?> other, boolean strict) {
		// test the array
		int s = m_arr.size();
		if (s != other.m_arr.size())
			return false;
		for (int i = 0; i < s; ++i)
			if (!CompareHelper.strictOrLooseEquals(m_arr.get(i), other.m_arr.get(i), strict))
				return false;
		return true;
	}
	
	/**
	 * Creates a clone of the same type.
	 */
	@Override
	protected N4Object _createClone(int cloneCode) {
		return new DataList<T>(this, cloneCode);
	}

	/**
	 * Internal use, gets the ArrayList
	 * @return ArrayList backing this DataList (used for creating {@link DataEnumSet}s)
	 */
	ArrayList<T> getArrayForDataEnumSet() {
		return this.m_arr;
	}
}
