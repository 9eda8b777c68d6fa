/*
 * Provides the base for observable model objects: change notification, per-property default
 * values, reflective property access, cloning, constraint checks and serialization. A property
 * passes through checkAndSetChangedValue or checkProperty. There a null value is replaced by a
 * developer default or by a class-wide platform default, which is read reflectively from a static
 * final s_platformDefaultValues map. The kind of default in force is recorded, nested Observable
 * values are re-wired and a PropertyChangeEvent is fired. Reflection maps a property name p to a
 * field m_p and a public setter setP; setDefaultFor, setPropertyValue and updateFrom depend on
 * that mapping. Clones come from the abstract _createClone plus the copy constructor, which copies
 * the default bookkeeping but not listeners.
 */
package com.n4.framework.model;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.IDataList;
import com.n4.framework.lang.IDataMap;
import com.n4.framework.lang.IDataSet;
import com.n4.framework.lang.IDataSetWithDefaults;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.constraint.ConstraintFailure;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToThreadLocal;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4ObjectOutputStream;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Is itself a ChangeListener, so one N4Object can listen to another. The onChanged it supplies
 * does nothing.
 */
public abstract class N4Object implements Observable, ChangeListener, Serializable, N4Cloneable {
	
	private static final long serialVersionUID = 8429205446941694246L;

	private static final String LOG_TAG = N4Object.class.getSimpleName();
	
	/**
	 * The three default-state codes are stored as these exact Integer instances. The code compares
	 * them with == as well as equals, which works because every state put into
	 * m_propertyValueDefaultStates is one of these constants.
	 */
	private static final Integer VALUE_IS_PLATFORM_DEFAULT = Integer.valueOf(0);
	
	private static final Integer VALUE_IS_DEVELOPER_DEFAULT = Integer.valueOf(1);
	
	private static final Integer VALUE_IS_NO_DEFAULT = Integer.valueOf(2);
	
	/**
	 * Most-recently-used cache of platform default maps with a fixed 50 slots. Each slot is null
	 * or an Object[2] of {class, defaults map or null}. Slot 0 is the newest. Filled slots are
	 * contiguous from the front, because new entries are always shifted in at index 0.
	 */
	private static final Object[] s_classToPlatfromDefaultsArray = new Object[50]; 
	
	/**
	 * Created lazily under the lock on this; validateConstraints copies it under the same lock.
	 */
	private List<CustomConstraint> m_customConstraints;
	
	/**
	 * When false, fireChangeNotification and checkForObservingAndFireChangeNotification do
	 * nothing. checkForObserving passes this value on to nested Observables.
	 */
	private boolean 							m_observing;
	/**
	 * Synchronized list. It is null when the object was built as non-observing or through the copy
	 * constructor, until observe(true) creates it. Every listener method is a no-op while it is
	 * null.
	 */
	private List<ChangeListener> 				m_listeners;
	private boolean 							mi_isImmutable;
	/**
	 * Developer-set defaults by property name. Created on the first setDefaultFor with a non-null
	 * value.
	 */
	private Map<String, CustomDefaultEntry> m_customDefaults;
	/**
	 * Null until a Supplier default, a developer default or a copied original needs it. While it
	 * is null, getDefaultStateFor works out the platform-default state by comparing identity with
	 * the platform default. Once it exists, only recorded states count.
	 */
	private Map<String, Integer> m_propertyValueDefaultStates;

	/**
	 * Starts observing with an empty listener list sized for two.
	 */
	protected N4Object() {
		m_observing = true;
		m_listeners = Collections.synchronizedList(new ArrayList<ChangeListener>(2));
	}

	/**
	 * A non-observing instance gets no listener list at all. observe(true) creates one later.
	 */
	protected N4Object(boolean p_observing) {
		m_observing = p_observing;
		m_listeners = p_observing ? Collections.synchronizedList(new ArrayList<ChangeListener>(2)) : null;
	}

	/**
	 * Used by _createClone implementations. The immutable flag is cleared only when the original
	 * is immutable and the mode has the CLONECOPYFLAGS_ISMUTABLECLONE bit; otherwise it is copied.
	 * m_observing stays false and m_listeners stays null here, which is why the clone methods call
	 * observe(true) afterwards. Custom constraints are not copied.
	 */
	protected N4Object(N4Object p_original, int p_cloneModes) {
		mi_isImmutable = p_original.mi_isImmutable && (CLONECOPYFLAGS_ISMUTABLECLONE & p_cloneModes) != 0 ? false : p_original.mi_isImmutable;
		
		if (p_original.m_customDefaults != null) {
			// Collections.synchronizedMap locks on the wrapper itself. Holding that lock keeps the
			// original's map from changing while the HashMap copy constructor iterates it.
			synchronized (p_original.m_customDefaults) {
				m_customDefaults = Collections.synchronizedMap(new HashMap<String, CustomDefaultEntry>(p_original.m_customDefaults));
			}
		}
		
		if (p_original.m_propertyValueDefaultStates != null) {
			synchronized (p_original.m_propertyValueDefaultStates) {
				m_propertyValueDefaultStates = Collections.synchronizedMap(new HashMap<String, Integer>(p_original.m_propertyValueDefaultStates));
			}
		}
	}
	
	protected void fireChangeNotification(String p_property, Object p_oldValue, Object p_newValue) {
		fireChangeNotification(p_property, p_oldValue, p_newValue, false);
	}
	
	
	/**
	 * The ignoreAsChangeTracking flag travels on the event. setPropertyValue sets it to true;
	 * updateFrom passes on its caller's choice.
	 */
	protected void fireChangeNotification(String p_property, Object p_oldValue, Object p_newValue, boolean p_ignoreAsChangeTracking) {
		if (m_observing) {
			PropertyChangeEvent event = new PropertyChangeEvent(this, p_property, p_oldValue, p_newValue);
			event.ignoreAsChangeTracking = p_ignoreAsChangeTracking;
			callListeners(event);
		}
	}
	
	/**
	 * Returns at once when there are no listeners, so the thread-local consumer is consulted only
	 * when someone is listening. Listeners are notified from a snapshot, so they can add or remove
	 * listeners during notification without a ConcurrentModificationException.
	 */
	public void callListeners(Event p_event) {
		if (m_listeners != null && !m_listeners.isEmpty()) {
			// Set by modifyByOneChangeEvent for this object on the current thread. An event it
			// consumes is not delivered to listeners now.
			ChangeApplyToThreadLocal changeEventConsumer = ChangeApplyToThreadLocal.getChangeEventConsumerFor(this);
			if (changeEventConsumer != null && changeEventConsumer.consumeChangeEvent(p_event)) {
					return;
			}
			List<ChangeListener> listeners = new ArrayList<>(m_listeners);
			for (int i = 0, n = listeners.size() ; i < n ; ++i) {
				ChangeListener change = listeners.get(i);
				// Invalid N4PropertyObserveHandlers are pruned here instead of being notified.
				if (change instanceof N4PropertyObserveHandler && !((N4PropertyObserveHandler)change).isValid()){
					m_listeners.remove(change);
				}
				else {
					if (n != m_listeners.size() || change != m_listeners.get(i)){ //if the list changed, entries of the copy may have been removed from m_listeners meanwhile
						if (!m_listeners.contains(change)){ //check that the entry still is contained in Observables's changelisteners
							continue;
						}
					}
					change.onChanged(p_event);
				}
			}
		}
	}
	
	/**
	 * The old Observable loses every N4PropertyObserveHandler that is invalid or that links it to
	 * this object and property. A new Observable takes on this object's observing flag and gets a
	 * fresh handler for the property. Old and new may both be null or non-Observable; each side is
	 * then skipped.
	 */
	private void checkForObserving(String p_property, Object p_oldValue, Object p_newValue) {
		if (p_oldValue instanceof Observable) {
			Observable oldObservable = (Observable)p_oldValue;
			List<ChangeListener> listeners = oldObservable.getChangeListeners();
			if (listeners != null){
				List<ChangeListener> listenersCopy = new ArrayList<>(listeners);
				for (int i = 0, n = listenersCopy.size() ; i < n ; ++i) {
					ChangeListener change = listenersCopy.get(i);
					if (change instanceof N4PropertyObserveHandler){
						N4PropertyObserveHandler propertyObserverHandler = (N4PropertyObserveHandler)change; 
						if (!propertyObserverHandler.isValid() || propertyObserverHandler.match(this, p_property)){
							listeners.remove(change);
						}
					}
				}
			}
		}
		if (p_newValue instanceof Observable) {
			Observable observable = (Observable)p_newValue;
			observable.observe(m_observing);
			N4PropertyObserveHandler observeHandler = new N4PropertyObserveHandler<>(this, p_property);
			observable.addChangeListener(observeHandler);
		}
	}

	/**
	 * Does nothing while not observing, so nested values are neither attached nor detached then.
	 */
	protected void checkForObservingAndFireChangeNotification(String p_property, Object p_oldValue, Object p_newValue) {
		if (m_observing) {
			checkForObserving(p_property, p_oldValue, p_newValue);
			fireChangeNotification(p_property, p_oldValue, p_newValue);
		}
	}
	
	@SuppressWarnings("unchecked")
	protected <T> T checkProperty(String p_property, T p_oldValue, T p_newValue) {
		Object value;
		Integer state;
		boolean checkDefaults;
		
		checkDefaults = false;
		// A non-null value counts as a platform default only if it is the very same object as the
		// platform default entry. An equal but distinct object is NO_DEFAULT.
		if (p_newValue != null) {
			state = VALUE_IS_NO_DEFAULT;
			if (m_propertyValueDefaultStates != null) {
				Object platformDefault = getPlatformDefaultEntryFor(p_property);
				if (platformDefault != null && platformDefault == p_newValue){
					state = VALUE_IS_PLATFORM_DEFAULT;
				}
			}
			value = null;
		}
		else {
			value = null;
			state = VALUE_IS_NO_DEFAULT;

			if (m_customDefaults != null) {
				CustomDefaultEntry cde = m_customDefaults.get(p_property);
				// A custom default whose value (or Supplier result) is null falls through to the
				// platform default below.
				if (cde != null) {
					checkDefaults = true;
					state = VALUE_IS_DEVELOPER_DEFAULT;
					value = cde.getValue();
				}
			}

			// With no platform default either, the state is still PLATFORM_DEFAULT and null is
			// returned.
			if (value == null) {
				state = VALUE_IS_PLATFORM_DEFAULT;
				Object platformDefault = getPlatformDefaultEntryFor(p_property);

				if (platformDefault != null) {
					if (platformDefault instanceof Supplier) {
						value = ((Supplier) platformDefault).get();
						checkDefaults = true;
					}
					else {
						// A plain platform value does not force creation of the state map, because
						// identity comparison can detect it later.
						value = platformDefault;
					}
				}
			}

			if (value != null){
				p_newValue = (T)value;
			}
		}
		
		if (checkDefaults && m_propertyValueDefaultStates == null) {
			createPropertyValueDefaultStates();
		}
		
		if (m_propertyValueDefaultStates != null) {
			m_propertyValueDefaultStates.put(p_property, state);
		}
		
		return p_newValue;
	}
	
	/**
	 * Setter helper: value stores the result in the subclass field. For equal values nothing is
	 * stored. An event is still fired if the default state of a non-null value changed compared
	 * with a state already recorded, for example when an equal value replaces the platform default
	 * object itself.
	 */
	protected <T> void checkAndSetChangedValue(String p_property, T p_oldValue, T p_newValue, Consumer<T> value) {
		if (CompareHelper.strictOrLooseEquals(p_oldValue, p_newValue, true)) {
			if (p_newValue != null && m_propertyValueDefaultStates != null) {
				Integer state = VALUE_IS_NO_DEFAULT;
				Object platformDefault = getPlatformDefaultEntryFor(p_property);
				if (platformDefault != null && platformDefault == p_newValue){
					state = VALUE_IS_PLATFORM_DEFAULT;
				}
				Integer oldValue = m_propertyValueDefaultStates.get(p_property);
				if (oldValue != null && !state.equals(oldValue)){
					m_propertyValueDefaultStates.put(p_property, state);
					fireChangeNotification(p_property, p_oldValue, p_newValue);
				}
			}
		}
		else {
			// The value may be swapped for a default before it is stored, and the event carries
			// that stored value.
			p_newValue = checkProperty(p_property, p_oldValue, p_newValue);

			value.accept(p_newValue);
			checkForObservingAndFireChangeNotification(p_property, p_oldValue, p_newValue);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, Object> getPlatformDefaults(Class<? extends N4Object> p_type) {
		try {
			Field field = p_type.getDeclaredField("s_platformDefaultValues");
			if ((Modifier.STATIC | Modifier.FINAL) == (field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) && (field.getType().isAssignableFrom(Map.class)) ) {
				if (!field.isAccessible()) {
					field.setAccessible(true);
				}
				return (Map<String, Object>)field.get(null);
			}
		}
		catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
		}
		
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public final <T> T getPlatformDefaultFor(String p_property) {
		Object platformValue = getPlatformDefaultEntryFor(p_property);
		if (platformValue == null) {
			return null;
		}
		
		if (platformValue instanceof Supplier) {
			return (T)((Supplier<?>)platformValue).get();
		}
		return (T)platformValue;
	}
	
	private Object getPlatformDefaultEntryFor(String p_property){
		Object platformValue = null;
		Map<String, Object> classAllDefaults = getPlatformDefaultsForClass(getClass());
		if (classAllDefaults != null) {
			platformValue = classAllDefaults.get(p_property);
		}
		
		return platformValue;
	}
	
	// Cache of the platform defaults of the most recently used classes, the most recent one is always the first entry
	private static Map<String, Object> getPlatformDefaultsForClass(Class<?> p_class) {
		Object[] classToPlatformDefaultsArray = (Object[])s_classToPlatfromDefaultsArray[0];//Optimize for the most cases, where the class is already the first
		if (classToPlatformDefaultsArray == null || classToPlatformDefaultsArray[0] != p_class) {//Slow path
			synchronized (s_classToPlatfromDefaultsArray) {
				boolean exactMatch = false;
				for (int i = 0, n = s_classToPlatfromDefaultsArray.length ; i < n ; ++i) {
					classToPlatformDefaultsArray = (Object[])s_classToPlatfromDefaultsArray[i];
					if (classToPlatformDefaultsArray != null) {
						if (classToPlatformDefaultsArray[0] == p_class) {//Use second cache level in array
							if (i > 0) {
								System.arraycopy(s_classToPlatfromDefaultsArray, 0, s_classToPlatfromDefaultsArray, 1, i);
								s_classToPlatfromDefaultsArray[0] = classToPlatformDefaultsArray;
							}
							exactMatch = true;
							break;
						}
					}
					else {//Nothing in the array, so make a new entry
						break;
					}
				}//for cache
				// On a miss the field is looked up on the class, then on superclasses whose simple
				// name ends in "_gen", stopping at N4Object. The result, possibly a null map, is
				// pushed to the front and the last slot is dropped.
				if (!exactMatch) {//Not Found in cache
					classToPlatformDefaultsArray = new Object[2];
					classToPlatformDefaultsArray[0] = p_class;
					while (p_class != null) {
						try {
							Field field = p_class.getDeclaredField("s_platformDefaultValues");
							if ((Modifier.STATIC | Modifier.FINAL) == (field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) && (field.getType().isAssignableFrom(Map.class)) ) {
								if (!field.isAccessible()) {
									field.setAccessible(true);
								}
								classToPlatformDefaultsArray[1] = field.get(null);
								break;
							}
						}
						catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
						}
						p_class = p_class.getSuperclass();
						// p_class now points at the superclass, but slot 0 of the new entry
						// already holds the class that was asked for.
						if (N4Object.class == p_class) {
							break;
						}
						if (p_class == null || !p_class.getSimpleName().endsWith("_gen")) { //Only generated super classes are searched as well
							break;
						}
					}//while
					System.arraycopy(s_classToPlatfromDefaultsArray, 0, s_classToPlatfromDefaultsArray, 1, s_classToPlatfromDefaultsArray.length - 1);
					s_classToPlatfromDefaultsArray[0] = classToPlatformDefaultsArray;
				}//if not found in cache
			}//synchronized
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> classAllDefaults = (Map<String, Object>) classToPlatformDefaultsArray[1];
		return classAllDefaults;
	}
	
	@SuppressWarnings("unchecked")
	protected <T> T _getPlatformDefaultAndUpdateState(String p_property) {
		Object platformValue = getPlatformDefaultEntryFor(p_property);
		if (platformValue == null) {
			return null;
		}
		
		if (platformValue instanceof Supplier) {
			platformValue = ((Supplier<?>)platformValue).get();
			if (m_propertyValueDefaultStates == null) {
				createPropertyValueDefaultStates();
			}
		}
		
		if (m_propertyValueDefaultStates != null) {
			m_propertyValueDefaultStates.put(p_property, VALUE_IS_PLATFORM_DEFAULT);
		}
		
		return (T)platformValue;
	}
	
	/**
	 * Throws IllegalArgumentException on immutable objects. A null value removes the custom
	 * default. If that default was in force, the setter is called with null, so checkProperty
	 * falls back to the platform default. A non-null value replaces the entry and is applied at
	 * once only when the property currently holds its platform default.
	 */
	public void setDefaultFor(String p_property, Object p_value, boolean p_isSuggestedValue) {
		N4Log.v(LOG_TAG, "setDefaultFor start");
		try {
			if (mi_isImmutable) {
				throw new IllegalArgumentException("setDefaultFor is not allowed to call on immutable objects");
			}
			
			
			if (p_value == null) {
				if (m_customDefaults != null) {
					CustomDefaultEntry oldEntry = m_customDefaults.remove(p_property);
					if (oldEntry != null && m_propertyValueDefaultStates != null) {
						Integer state = m_propertyValueDefaultStates.get(p_property);
						// Reverting needs a public one-arg setter. If none is found the entry is
						// still removed but the field keeps the old developer default value.
						if (VALUE_IS_DEVELOPER_DEFAULT == state) {
							Method setterMethod = getSetMethodForPropery(p_property, oldEntry.getValue() );
							if (setterMethod != null) {
								setterMethod.setAccessible(true);
								try {
									setterMethod.invoke(this, new Object[] {null});
								} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
									throw new IllegalArgumentException("Can't revert custom default to platform default");
								}
							}
						}
					}
				}
			}
			else {
				CustomDefaultEntry newEntry = new CustomDefaultEntry(p_value, p_isSuggestedValue);
				
				if (m_customDefaults == null) {
					m_customDefaults = Collections.synchronizedMap(new HashMap<String, CustomDefaultEntry>());
				}
				
				CustomDefaultEntry oldEntry = m_customDefaults.remove(p_property);
				
				PropertyDefaultState currentState;
				Method setterMethod;
				if (oldEntry != null && m_propertyValueDefaultStates != null) {
					Integer state = m_propertyValueDefaultStates.get(p_property);
					// The old entry is already removed here, so calling the setter with null
					// resolves to the platform default. The following getDefaultStateFor then
					// reports PLATFORM_DEFAULT and the new default gets applied.
					if (VALUE_IS_DEVELOPER_DEFAULT == state) {
						if (!CompareHelper.strictOrLooseEquals(oldEntry.getValue(), newEntry.getValue(), true)) {
							setterMethod = getSetMethodForPropery(p_property, newEntry.getValue() );
							if (setterMethod == null) {
								throw new IllegalArgumentException("setDefaultFor is not allowed to call for immutable properties");
							}
							setterMethod.setAccessible(true);
							try {
								setterMethod.invoke(this, new Object[] {null});
							} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
								throw new IllegalArgumentException("Can't revert custom default to platform default");
							}
						}
					}
				}

				// The state is read before the new entry is stored. A DEVELOPER state whose entry
				// was just removed reads as NO_DEFAULT. For an equal value, therefore, only the
				// entry and its suggestion flag change.
				currentState = getDefaultStateFor(p_property);
				
				m_customDefaults.put(p_property, newEntry);
				
				// Example: the field holds platform default P and D is the new default.
				// checkProperty returns D, the state becomes DEVELOPER_DEFAULT, and since D
				// differs from P the field is written directly, without the setter, and an event
				// fires.
				if (PropertyDefaultState.PLATFORM_DEFAULT == currentState) {
					Field f = getPropertyField(p_property);
					if (f != null) {
						try {
							Object valueNow = f.get(this);
							Object value = checkProperty(p_property, valueNow, newEntry.getValue());
							if (m_propertyValueDefaultStates == null) {
								createPropertyValueDefaultStates();
							}
							m_propertyValueDefaultStates.put(p_property, VALUE_IS_DEVELOPER_DEFAULT);
							if (!CompareHelper.strictOrLooseEquals(value, valueNow, true)) {
								f.set(this, value);
								checkForObservingAndFireChangeNotification(p_property, valueNow, value);
							}
						} catch (SecurityException | IllegalArgumentException | IllegalAccessException e) {
							//The field value can't be accessed, nothing to do then
						}
					}
				}
			}
		}
		finally {
			N4Log.v(LOG_TAG, "setDefaultFor end");
		}		
	}

	public void setDefaultFor(String p_property, Object p_value) {
		setDefaultFor(p_property, p_value, false);
	}
	
	/**
	 * With a recorded state, DEVELOPER_DEFAULT becomes a suggestion or a plain developer default
	 * according to the stored entry. Without one, a null field counts as PLATFORM_DEFAULT. A
	 * non-null field can only be a platform default by identity, and that is checked only when no
	 * state map exists.
	 */
	public PropertyDefaultState getDefaultStateFor(String p_property) {
		PropertyDefaultState result;
		Integer state;
		
		result = PropertyDefaultState.NO_DEFAULT;
		
		if (m_propertyValueDefaultStates != null) {
			state = m_propertyValueDefaultStates.get(p_property);
		}
		else {
			state = null;
		}
		
		if (state != null) {
			if (VALUE_IS_PLATFORM_DEFAULT == state) {
				result = PropertyDefaultState.PLATFORM_DEFAULT;
			}
			else if (VALUE_IS_DEVELOPER_DEFAULT == state) {
				CustomDefaultEntry cde = m_customDefaults.get(p_property);
				if (cde != null) {
					result = cde.isSuggestion ? PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT : PropertyDefaultState.DEVELOPER_DEFAULT;
				}
			}
		}
		else {
			Field field = getPropertyField(p_property);
			if (field != null) {
				try {
					Object value = field.get(this);
					if (value == null) {
						result = PropertyDefaultState.PLATFORM_DEFAULT;
					}
					else {
						if (m_propertyValueDefaultStates == null) {
							// Developer defaults would've been detected already. We just need to check for a platform default.
							Object platformDefault = getPlatformDefaultEntryFor(p_property);
							if ((platformDefault != null && platformDefault == value)) {
							result = PropertyDefaultState.PLATFORM_DEFAULT;
							}
						}
					}
				} catch (IllegalArgumentException | IllegalAccessException e) {
					//Can't access the field, this should not happen from inside the class
					//do nothing then
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Seeds the new map with PLATFORM_DEFAULT for each platform-default key whose m_ field
	 * currently holds that exact default object. A Supplier entry matches only if the field holds
	 * the Supplier itself.
	 */
	private void createPropertyValueDefaultStates() {
		
		m_propertyValueDefaultStates = Collections.synchronizedMap(new HashMap<String, Integer>());
		
		Class<?> classToCheck = getClass();
		
		Map<String, Object> classAllDefaults = getPlatformDefaultsForClass(classToCheck);
		if (classAllDefaults != null) {
			for (Map.Entry<String, Object> entry : classAllDefaults.entrySet()) {
				Field f;
				try {
					// Fields named "m_" plus the key are looked up on the concrete class and its
					// superclasses below N4Object. Keys without such a field get no entry.
					f = getPropertyField(entry.getKey());
					if (f == null) {
						throw new NoSuchFieldException("m_"+entry.getKey());
					}
					if (!f.isAccessible()) {
						f.setAccessible(true);
					}
					Object value = f.get(this);
					
					if (value == entry.getValue()) {
						m_propertyValueDefaultStates.put(entry.getKey(), VALUE_IS_PLATFORM_DEFAULT);
					}
				}
				catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
					//Every property with a platform default is expected to have a field m_xxx
				}
			}
		}		
	}
	
	/**
	 * Read-only means there is no public void setter with one parameter for the property,
	 * inherited ones included.
	 */
	public boolean getIsReadonlyFor(String p_property) {
		return getSetMethodForPropery(p_property, null) == null;
	}

	
	/**
	 * For "name" it looks for "setName", upper-casing only the first character; the property name
	 * must not be empty. The first public match is returned. A non-null p_value also has to be an
	 * instance of the parameter type, which Class.isInstance never allows for a primitive
	 * parameter.
	 */
	private Method getSetMethodForPropery(String p_property, Object p_value) {
		N4Log.v(LOG_TAG, "getSetMethodForPropery start - name: %s", p_property);
		try {
			StringBuilder sb = new StringBuilder(p_property.length() + 3);
			sb.append("set");
			sb.append(p_property);
			sb.setCharAt(3, Character.toUpperCase(sb.charAt(3)));
			
			String setterName = sb.toString();
			
			Class<?> classToCheck = getClass();
			for (Method method : classToCheck.getMethods()) {
				if (void.class == method.getReturnType() && method.getName().equals(setterName) ) {
					Class<?>[] parameterTypes = method.getParameterTypes();
					if (1 == parameterTypes.length) {
						if (p_value == null || parameterTypes[0].isInstance(p_value)) {
							return method;
						}
					}
				}
			}
			return null;
		}
		finally {
			N4Log.v(LOG_TAG, "getSetMethodForPropery end");
		}
	}
	
	/**
	 * Searches from the concrete class up to, but not including, N4Object, so fields declared on
	 * N4Object are never found. The first class declaring m_<property> wins.
	 */
	private Field getPropertyField(String p_property) {
		String fieldName = "m_" + p_property;
		Class<?> classToCheck = getClass();
		while (classToCheck != null && N4Object.class != classToCheck) {
			try {
				Field field = classToCheck.getDeclaredField(fieldName);
				field.setAccessible(true);
				
				return field;
			} 
			catch (NoSuchFieldException | SecurityException | IllegalArgumentException e) {
				classToCheck = classToCheck.getSuperclass();
			}
		}
		return null;
	}
	
	/**
	 * Applies defaults and default-state bookkeeping through checkProperty. It skips the equality
	 * check, observation wiring and events, so listeners do not learn of the change.
	 */
	public void setPropertyValueWithoutChangeEvent(String p_property, Object p_value) {
		Field field = getPropertyField(p_property);
		if (field == null) {
			return;
		}
		
		try {
			if (p_value != null) {
				Class<?> valueClass = p_value.getClass();
				// Integer values are widened for Long fields. Without this, Field.set would reject
				// an Integer for a Long field and the value would be dropped.
				if (Integer.class == valueClass) {
					Class<?> fieldClass = field.getType();
					if (Long.class == fieldClass) {
						p_value = new Long(((Integer)p_value).intValue());
					}
				}
			}
			
			Object oldValue = field.get(this);
			p_value = checkProperty(p_property, oldValue, p_value);
			field.set(this, p_value);
		} 
		catch (IllegalArgumentException e) {
			//Value of the wrong type for the field, ignored
		} 
		catch (IllegalAccessException e) {
			//Can't access the field, this should not happen from inside the class
			//do nothing then
		}	
	}

	public void setPropertyValue(String p_property, Object p_value) {
		Field field = getPropertyField(p_property);
		if (field == null) {
			return;
		}
		
		try {
			if (p_value != null) {
				Class<?> valueClass = p_value.getClass();
				if (Integer.class == valueClass) {
					Class<?> fieldClass = field.getType();
					if (Long.class == fieldClass) {
						p_value = new Long(((Integer)p_value).intValue());
					}
				}
			}
			
			Object oldValue = field.get(this);
			// A final field is never reassigned: list, set and map containers get their content
			// replaced, and the container fires its own events, if any. Any other final field type
			// makes replaceFinalFieldWithContent throw IllegalArgumentException, which the catch
			// below swallows.
			if ((field.getModifiers() & Modifier.FINAL) != 0) {
				replaceFinalFieldWithContent(oldValue, p_value, true);
			}
			else if (!CompareHelper.strictOrLooseEquals(oldValue, p_value, true)) {
				p_value = checkProperty(p_property, oldValue, p_value);
				field.set(this, p_value);
				checkForObserving(p_property, oldValue, p_value);
				// Marked ignoreAsChangeTracking, unlike setter-driven changes through
				// checkAndSetChangedValue.
				fireChangeNotification(p_property, oldValue, p_value, true);
			}
		} 
		catch (IllegalArgumentException e) {
			//Value of the wrong type for the field, ignored
		} 
		catch (IllegalAccessException e) {
			//Can't access the field, this should not happen from inside the class
			//do nothing then
		}
	}
	
	/**
	 * Events for this object that the thread-local consumer takes during modify are held back. The
	 * consumer's combined ChangeEvent, if any, is delivered once afterwards. If modify throws, the
	 * consumer is still removed but no combined event is sent.
	 */
	public void modifyByOneChangeEvent(Consumer<Void> modify) {
		ChangeApplyToThreadLocal changeApplier = new ChangeApplyToThreadLocal(this);
		ChangeApplyToThreadLocal.setChangeEventConsumer(changeApplier);
		try {
			modify.accept(null);
		}
		finally {
			ChangeApplyToThreadLocal.unsetChangeEventConsumer();
		}
		ChangeEvent changeEvent = changeApplier.getChangeEvent();
		if (changeEvent != null){
			callListeners(changeEvent);
		}
	}
	
	/**
	 * Index 0 makes this listener the first one notified by callListeners.
	 */
	public void addChangeListenerAsFirst(ChangeListener change) {
		if (m_listeners != null) {
			m_listeners.add(0,change);
		}
	}
	
	/**
	 * Tests a snapshot, so the predicate may itself add or remove listeners.
	 */
	public void removeChangeListener(Function<ChangeListener, Boolean> test) {
		if (m_listeners != null) {
			List<ChangeListener> listeners = new ArrayList<>(m_listeners);
			for (int i = 0, n = listeners.size() ; i < n ; ++i) {
				ChangeListener change = listeners.get(i);
				if (test.apply(change)){
					m_listeners.remove(change);
				}
			}
		}
	}
	
	@Override
	public List<ChangeListener> getChangeListeners() {
		return m_listeners;
	}
	
	@Override
	public void addChangeListener(ChangeListener change) {
		if (m_listeners != null) {
			m_listeners.add(change);
		}
	}
	
	@Override
	public void removeChangeListener(ChangeListener change) {
		if (m_listeners != null) {
			m_listeners.remove(change);
		}
	}
	
	@Override
	public void addChangeListenerOnce(ChangeListener change) {
		if (m_listeners != null && !m_listeners.contains(change)) {
			m_listeners.add(change);
		}
	}
	
	@Override
	public void observe(boolean p_observe) {
		if (m_observing != p_observe) {
			m_observing = p_observe;
			
			if (p_observe && m_listeners == null){
				m_listeners = Collections.synchronizedList(new ArrayList<ChangeListener>(2));
			}
			
			observingChanged(p_observe);
		}
	}
	
	/**
	 * Walks the m_ fields of the concrete class and its superclasses below N4Object, skipping
	 * fields marked IgnoreFor.OBSERVABLE. Enabling attaches a handler to each Observable value and
	 * passes on the flag. Disabling only removes those handlers; it does not switch off observing
	 * in the nested values.
	 */
	protected void observingChanged(boolean p_isObserved) {
		N4Log.v(LOG_TAG, "observingChanged called - should be implemented by the caller: %s", this.getClass().getName());
		Class<?> classToInspect = this.getClass();
		while (classToInspect != null && classToInspect != N4Object.class) {
			for (Field field : classToInspect.getDeclaredFields()) {
				IgnoreFor ignoreFor = field.getAnnotation(IgnoreFor.class);
				if (field.getName().startsWith("m_") 
						&& (ignoreFor == null || (ignoreFor.value() & IgnoreFor.OBSERVABLE) == 0)		
					){
					field.setAccessible(true);
					try {
						Object value = field.get(this);
						if (value instanceof Observable) {
							if (p_isObserved) {
								checkForObserving(field.getName().substring(2), null, value);
							}
							else {
								checkForObserving(field.getName().substring(2), value, null);
							}
						}
					} 
					catch (IllegalAccessException e) {}
				}
			}
			classToInspect = classToInspect.getSuperclass();
			if (classToInspect == null || classToInspect == N4Object.class){
				break;
			}
		}
	}

	/**
	 * Lets subclasses attach or detach one nested value in the same way as observingChanged.
	 */
	protected void checkForObserving(boolean p_isObserved, String p_property, Object p_value) {
		if (p_isObserved) {
			checkForObserving(p_property, null, p_value);
		}
		else {
			checkForObserving(p_property, p_value, null);
		}
	}
	
	
	@Override
	public boolean isObserving() {
		return m_observing;
	}
	
	protected final void checkImmutable() {
		if (mi_isImmutable) {
		}
	}

	
	/**
	 * The same instance gives an empty unmodifiable list. A null argument or a different concrete
	 * class throws IllegalArgumentException. Otherwise CalculateChangesBetween fills the result.
	 */
	public List<Change> calculateChangesBetween(N4Object p_other) {
		if (this == p_other) {
			return Collections.emptyList();
		}
		
		if (p_other == null) {
			throw new IllegalArgumentException("Not allowed to call with null");
		}
		
		if (getClass() != p_other.getClass()) {
			throw new IllegalArgumentException("Not allowed to call with different class: "+getClass().getSimpleName()+" != "+p_other.getClass().getSimpleName());
		}
		
		ArrayList<Change> result = new ArrayList<>();
		CalculateChangesBetween.calculate(this, p_other, null, result);
		
		return result;
	}
	
	
	public final boolean isImmutable() {
		return mi_isImmutable;
	}
	
	/**
	 * Sets the immutable flag of the object. This should only be used by the parser for a new instance of the object while it is created.
	 */
	public final void impl_setImmutableByNFONParser() {
		mi_isImmutable = true;
	}
	
	/**
	 * Creates a mutable clone of this object, which is observing.
	 * @return the mutable clone
	 */
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		// The copy constructor clears the immutable flag for this mode. The clone always observes,
		// whatever this object's state is.
		N4Object result = _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
		
		result.observe(true);
		
		@SuppressWarnings("unchecked")
		CLONE_T mutableClone = (CLONE_T)result;
		return mutableClone;
	}
	
	/**
	 * Creates an exact copy of this object via _createClone.
	 * The copy is observing if this object is observing.
	 * @return the copy
	 */
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		N4Object cloned = _createClone(CLONECOPYFLAGS_ISCOPY);
		if (isObserving()) {
			cloned.observe(true);
		}
		@SuppressWarnings("unchecked")
		CLONE_T result = (CLONE_T)cloned;
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public static <CLONE_T extends N4Object> CLONE_T copyObject(CLONE_T p_other) {
		CLONE_T result;
		
		if (p_other != null) {
			result = (CLONE_T)p_other.copyObject();
		}
		else {
			result = null;
		}
		
		return result;
	}

	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		N4Object cloned = _createClone(CLONECOPYFLAGS_ISCLONE);
		if (isObserving()) {
			cloned.observe(true);
		}
		@SuppressWarnings("unchecked")
		CLONE_T result = (CLONE_T)cloned;
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public static <CLONE_T extends N4Object> CLONE_T cloneObject(CLONE_T p_other) {
		CLONE_T result;
		
		if (p_other != null) {
			result = (CLONE_T)p_other.cloneObject();
		}
		else {
			result = null;
		}
		
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public static <CLONE_T> CLONE_T cloneCopy(CLONE_T p_other, int p_copyMode) {
		CLONE_T result;
		
		if (p_other != null) {
			if (p_other instanceof N4Cloneable) {
				result = null;
				switch(p_copyMode) {
				case CLONECOPYFLAGS_ISCOPY:
					result = (CLONE_T)((N4Cloneable)p_other).copyObject();
					break;
					
				case CLONECOPYFLAGS_ISCLONE:
					result = (CLONE_T)((N4Cloneable)p_other).cloneObject();
					break;
					
				case CLONECOPYFLAGS_ISMUTABLECLONE:
					result = (CLONE_T)((N4Cloneable)p_other).createMutableClone();
					break;
				}

				if (result.getClass() != p_other.getClass()) {
					throw new IllegalCloneCopyCallException("Wrong class from copy/clone, expected: "+p_other.getClass().getName()+" but is; "+result.getClass().getName());
				}
			}
			else if (p_other.getClass().isArray()) {
				int length = Array.getLength(p_other);
				if (length != 0) {
					result = (CLONE_T)Array.newInstance(p_other.getClass().getComponentType(), length);
					for (int i = 0 ; i != length ; i++) {
						Array.set(result, i, cloneCopy(Array.get(p_other, i), p_copyMode));
					}
				}
				else {
					result = p_other;
				}
			}
			else {
				result = p_other;
			}
		}
		else {
			result = null;
		}
		
		return result;
	}
	
	
	/**
	 * Updates all NFON_READ fields of this object with the values taken from the other object.
	 * Final data containers (lists, sets and maps) get their content replaced, all other fields are assigned.
	 * @param other the object to take the values from, must be of the same class
	 */
	public void updateFrom(N4Object other, boolean p_ignoreAsChangeTracking) {
		
		if (other == null) {
			throw new IllegalArgumentException("UpdateFrom called with invalid from (null)");
		}
		
		Class<?> classToInspect = other.getClass();
		
		if (getClass() != classToInspect) {
			throw new IllegalArgumentException("UpdateFrom called with invalid from class");
			
		}
		// Computed once. When not observing the && stops before m_listeners is used, because that
		// list may be null.
		boolean applyChanges = m_observing && !m_listeners.isEmpty();
		
		while (classToInspect != null && classToInspect != N4Object.class) {
			
			for (Field field : classToInspect.getDeclaredFields()) {
				IgnoreFor ignoreFor = field.getAnnotation(IgnoreFor.class);
				// Only NFON_READ fields not marked IgnoreFor.UPDATEFROM take part. The walk runs
				// over the other object's class chain, which equals this one's, down to N4Object.
				if (field.getAnnotation(NFON_READ.class) != null 
						&& (ignoreFor == null || (ignoreFor.value() & IgnoreFor.UPDATEFROM) == 0)
					){
					field.setAccessible(true);

					try {
						Object updateKeyValue = field.get(this);
						Object newValue = field.get(other);
						
						if (!CompareHelper.strictOrLooseEquals(updateKeyValue, newValue, true)) {
							if (field.getName().startsWith("m_")) {
								String property = field.getName().substring(2);
								if ((field.getModifiers() & Modifier.FINAL) != 0) {
									replaceFinalFieldWithContent(updateKeyValue, newValue, p_ignoreAsChangeTracking);
								}
								else {
									// Defaults are resolved exactly as in a setter, so a null
									// coming from other can become this object's default.
									newValue = checkProperty(property, updateKeyValue, newValue);
									field.set(this, newValue);

									if (ignoreFor == null || (ignoreFor.value() & IgnoreFor.OBSERVABLE) == 0) {
										checkForObserving(property, updateKeyValue, newValue);
									}
									
									if (applyChanges) {
										fireChangeNotification(property, updateKeyValue, newValue, p_ignoreAsChangeTracking);
									}
								}
							}
							else {
								// Fields without the m_ prefix have no property name, so they get
								// no default handling, observation or event.
								field.set(this, newValue);
							}
						}
					} catch (IllegalAccessException e) {
							//Can't do anything
					}
				}
			}
			classToInspect = classToInspect.getSuperclass();
			if (classToInspect == null || classToInspect == N4Object.class){
				break;
			}
		}
	}
	
	/**
	 * A null new value leaves the container unchanged. DataSetWithDefaults is tested before
	 * DataSet, so a value that is both takes the IDataSetWithDefaults overload. Any other kind of
	 * old value throws IllegalArgumentException.
	 */
	private static void replaceFinalFieldWithContent(Object p_oldValue, Object p_newValue, boolean p_ignoreAsChangeTracking) {
		if (p_oldValue instanceof DataList) {
			DataList lst = (DataList) p_oldValue;
			if (p_newValue != null) {
				lst.replaceValues((IDataList) p_newValue, p_ignoreAsChangeTracking);
			}
		} else if (p_oldValue instanceof DataSetWithDefaults) {
			DataSetWithDefaults lst = (DataSetWithDefaults) p_oldValue;
			if (p_newValue != null) {
				lst.replaceValues((IDataSetWithDefaults) p_newValue, p_ignoreAsChangeTracking);
			}
		} else if (p_oldValue instanceof DataSet) {
			DataSet lst = (DataSet) p_oldValue;
			if (p_newValue != null) {
				lst.replaceValues((IDataSet) p_newValue, p_ignoreAsChangeTracking);
			}
		} else if (p_oldValue instanceof DataMap) {
			DataMap lst = (DataMap) p_oldValue;
			if (p_newValue != null) {
				lst.replaceValues((IDataMap) p_newValue, p_ignoreAsChangeTracking);
			}
		} else {
			throw new IllegalArgumentException("Unknown field class to update: " + p_oldValue.getClass().getSimpleName());
		}
	}

	public void addCustomConstraint(CustomConstraint p_constraint) {
		synchronized (this) {
			if (m_customConstraints == null) {
				m_customConstraints = new ArrayList<>(4);
			}
			
			m_customConstraints.add(p_constraint);
		}
	}
	
	/**
	 * The constraints are copied under the lock and validated outside it, so validation does not
	 * hold the lock on this. With no constraints, an already-settled promise of null is returned.
	 * Otherwise each constraint's promise is combined with Promise.all. The first callback yields
	 * null; the second keeps only the non-null entries of its list, cast to ConstraintFailure.
	 */
	public Promise<Void, List<ConstraintFailure>> validateConstraints() {
		List<CustomConstraint> constraints;
		
		synchronized (this) {
			if (m_customConstraints == null) {
				constraints = null;
			}
			else {
				constraints = new ArrayList<>(m_customConstraints);
			}
		}
		
		if (constraints == null || constraints.isEmpty()) {
			return Promise.when(null);
		}
		else {
			return Promise.<ConstraintFailure>all(
				constraints.stream()
					.map(cc -> cc.validate(this))
					.collect(Collectors.toList())
				).<Void,List<ConstraintFailure>>then(
					(cfs) -> null,
					(cfs) -> {
						List<ConstraintFailure> failures = new ArrayList<>(cfs.size());
						for (Object cc : cfs) {
							if (cc != null) {
								failures.add((ConstraintFailure) cc);
							}
						}
						return failures;
					}
				);
		}
	}
	
	protected abstract N4Object _createClone(int p_cloneModes);

	/**
	 * Serialize the N4Object, record if we are interested in observing information and a flag which indicates if the object is immutable.
	 * The immutable flag is written as false if the stream is an N4ObjectOutputStream with flag 2 set.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Written as a boxed Boolean followed by a primitive boolean. readObject must read them in
		// this order and in these forms. Listeners are not written.
		out.writeObject(m_observing);
		
		boolean isImmutable = mi_isImmutable;
		
		// With the CLONE_MUTABLE flag on an N4ObjectOutputStream, the deserialized copy comes back
		// mutable while this object stays immutable.
		if (isImmutable && out instanceof N4ObjectOutputStream && (((N4ObjectOutputStream)out).getFlags() & N4ObjectOutputStream.CLONE_MUTABLE) != 0) {
			isImmutable = false;
		}
		
		out.writeBoolean(isImmutable);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		m_observing = (Boolean)in.readObject();
		mi_isImmutable = in.readBoolean();
		// Listeners are not serialized, so the copy starts with an empty list.
		m_listeners = Collections.synchronizedList(new ArrayList<ChangeListener>(2));
	}
	
	protected Object readResolve() {
		// The flag is reset first so that observe(true) sees a change and runs observingChanged.
		// That re-attaches handlers to nested Observable fields, which are not restored by
		// deserialization.
		if (m_observing) {
			m_observing = false;
			observe(true);
		}
		
		return this;
	}

	
	@Override
	public void onChanged(Event p_event) {
	}
	
	/**
	 * Holds a custom default value of a property and whether it is only a suggestion
	 */
	private static class CustomDefaultEntry {
		
		/**
		 * Either a plain value or a Supplier that is evaluated on each read.
		 */
		private final Object value;
		private final boolean isSuggestion;

		CustomDefaultEntry(Object p_value, boolean isSuggestion) {
			this.value = p_value;
			this.isSuggestion = isSuggestion;
		}
		
		Object getValue() {
			// Returns a new Supplier result on every call. setDefaultFor compares two such results
			// when it decides whether to revert.
			return value instanceof Supplier ? ((Supplier<?>)value).get() : value;
		}
	}
	
}
