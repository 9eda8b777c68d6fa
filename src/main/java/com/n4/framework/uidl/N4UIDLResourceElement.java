/*
 * Resource element with a parent link and an optional table of state entries, each mapping a state
 * bitmask to a value that is a binary id in the resource file, an already resolved element, or an
 * array of these. applyStates takes a set of masks, forms OR combinations of them, and for each
 * combination found in the table clones this element once and applies the stored value onto the
 * clone; the result is cached under the complete state. apply merges another element's state table
 * into this one, first copying internal data reported as shared. readData reads the base data,
 * then the state map and supported state lists through hooks that subclasses override, and
 * hasStates decides whether the internal data has room for a state table.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;
import com.n4.framework.util.StringHelper;

public abstract class N4UIDLResourceElement extends N4UIDLResourceObject {
	
	/**
	 * Only subclasses that return true from hasStates get the internal data type carrying the
	 * state table and cache; readStateMap and internalApplyState cast m_resourceData to it.
	 */
	@Override
	protected N4InternalResourceData createInternalResourceData() {
		return hasStates() ? new N4InternalUIDLResourceData() : super.createInternalResourceData();
	}

	/**
	 * An element stored under another parent is replaced by a clone reparented to this element, so
	 * getParent and findType walk up from where the value is actually held.
	 */
	@Override
	protected Object checkUpdateParent(Object object) {
		if (object instanceof N4UIDLResourceElement) {
			N4UIDLResourceElement e = (N4UIDLResourceElement) object;
			if (e.m_parent != this) {
				object = e.cloneWithNewParent(this);
			}
		}
		return object;
	}

	public N4UIDLResourceElement getParent() {
		return m_parent;
	}

	/**
	 * Checks this element, then a value of the class held by it, then repeats up the parent chain;
	 * returns null once the root is passed without a match.
	 */
	public N4UIDLResourceElement findType(Class<?> clazz) {
		if (clazz.isInstance(this))
			return this;
		Object o = getValueObjectOfClass(clazz);
		if (o instanceof N4UIDLResourceElement)
			return (N4UIDLResourceElement) o;
		if (m_parent == null)
			return null;
		return m_parent.findType(clazz);
	}
	
	/**
	 * With a null path the element found by type is returned; otherwise the path indices are
	 * followed from it, with the states given for each depth.
	 */
	public Object findPath(Class<?> clazz, int path[], N4States[] statesPerStep)
	{
		N4UIDLResourceElement e = findType(clazz);
		if (e == null) {
			return null;
		}
		if (path == null) {
			return e;
		}
		
		return e.findChild(path, statesPerStep);
	}

	@Override
	protected void readResourceObjectData(N4ResourceFile resourceFile,
			int classId, N4ResourceObjectBase rbt, BinaryReaderWriter brw) {
		// A freshly read child element gets this element as parent.
		super.readResourceObjectData(resourceFile, classId, rbt, brw);
		if (rbt instanceof N4UIDLResourceElement)
		{
			((N4UIDLResourceElement)rbt).m_parent = this;
		}
	}
	

	/**
	 * The clone keeps the same parent; cloneWithNewParent then replaces it, and its argument must
	 * be an N4UIDLResourceElement or the cast fails.
	 */
	@Override
	protected N4UIDLResourceElement clone() {
		N4UIDLResourceElement result = (N4UIDLResourceElement) super.clone();
		result.m_parent = m_parent;
		return result;
	}

	@Override
	protected N4ResourceObject cloneWithNewParent(N4ResourceBaseType newParent) {
		N4UIDLResourceElement clone = clone();
		clone.m_parent = (N4UIDLResourceElement) newParent;
		return clone;
	}
	
	
	/**
	 * A binary id is read from the file relative to the parent; an array is resolved element by
	 * element, the first non-null result becomes the base and later ones are applied onto it in
	 * order; any other value is taken as an already resolved element.
	 */
	private final N4UIDLResourceElement getResourceElementValueFromObjectValue(N4ResourceFile resourceFile, Object stateValue)
	{
		N4UIDLResourceElement result = null; 
		if (stateValue instanceof N4ResourceBinaryId)
		{
			result = (N4UIDLResourceElement) resourceFile.readValue((N4ResourceBinaryId) stateValue, m_parent);
		}
		else if (stateValue instanceof Object[])
		{
			boolean first = true;
			for (Object o:(Object[])stateValue)
			{
	    		N4UIDLResourceElement e = getResourceElementValueFromObjectValue(resourceFile, o);
	    		if (result == null)
	    		{
	    			result = e;
	    		}
	    		else
	    		{
	    			if (first)
	    			{
	    				first = false;
	    				// The clone is made on the first merge only, so the stored element is
	    				// never changed by the applies that follow.
	    				result = result.clone();
	    			}
	    			result.apply(e);
	    		}
			}
		}
		else
		{
			result = (N4UIDLResourceElement) stateValue;
		}
		return result;
	}

	@Override
	protected void apply(N4ResourceObject other) {
		super.apply(other);
		N4InternalResourceData myData = m_resourceData;
		if (m_resourceData instanceof N4InternalUIDLResourceData)
		{
			N4InternalUIDLResourceData myInternalData = (N4InternalUIDLResourceData) myData;
			N4UIDLResourceElement otherUIDLResourceElement = (N4UIDLResourceElement) other;
			N4InternalResourceData theirData = otherUIDLResourceElement.m_resourceData;
			N4InternalUIDLResourceData theirInternalData = (N4InternalUIDLResourceData) theirData;
			N4InternalStateData[] theirStates = theirInternalData.m_stateData;
			if (theirStates != null)
			{
				if (myInternalData.isShared())
				{
					// Copying with objectsOnly false leaves the state cache behind, so the private
					// copy starts with no cache; the values array is duplicated as well so that
					// later changes to it do not reach the other holders of the old data.
					N4InternalUIDLResourceData newInternalData = (N4InternalUIDLResourceData) createInternalResourceData();
					newInternalData.copyInternalResourceData(myInternalData, false);
					int objectCount = newInternalData.m_values.length;
					if (objectCount > 0)
					{
						Object dest[] = new Object[objectCount]; 
						System.arraycopy(newInternalData.m_values, 0, dest, 0, objectCount);
						newInternalData.m_values = dest;
					}
					m_resourceData = newInternalData;
					myInternalData = newInternalData;
				}
				N4InternalStateData[] myStates = myInternalData.m_stateData;
				if (myStates == null) {
					// The other table is referenced, not copied.
					myInternalData.m_stateData = theirStates;
				} else {
					// Both tables are sorted by state; the result is sized for the worst case and
					// trimmed afterwards. Since their states also come in ascending order, each
					// search starts at the last insertion point. Example: mine {1,4}, theirs
					// {2,4}: 2 is inserted at index 1 giving {1,2,4}, and 4 is found at index 2,
					// where the values are combined.
					int myStatesCount = myStates.length;
					int theirStatesCount = theirStates.length;
					N4InternalStateData result[] = new N4InternalStateData[myStatesCount+ theirStatesCount];
					System.arraycopy(myStates, 0, result, 0, myStatesCount);
					int resultStatesCount = myStatesCount;
					int pos = 0;
					for (int i=0; i<theirStatesCount; i++)
					{
						N4InternalStateData internalStateData = theirStates[i];
						
						long state =  internalStateData.m_state;
						Object stateValue = internalStateData.m_stateValue;
						int index = binarySearch(result, state, pos, resultStatesCount);
						if (index < 0)
						{
							pos = -(index+1);
							System.arraycopy(result, pos, result, pos+1, resultStatesCount-pos);
							result[pos] = new N4InternalStateData(state, stateValue);
							resultStatesCount++;
						}
						else
						{
							Object resultStateValue = result[index].m_stateValue;
							// In the same file values can stay unresolved and are merged into an
							// array that getResourceElementValueFromObjectValue later resolves and
							// applies in order; an identical value or a null existing value leaves
							// the entry as it is.
							if (myData.m_resourceFile == theirData.m_resourceFile)
							{
								// We can combine
								if (resultStateValue != null && resultStateValue != stateValue)
								{
									// We have to combine the state values into arrays
									Object[] combinedStateValues;
									// Arrays are flattened, e.g. existing [a,b] and new c give
									// [a,b,c].
									if (resultStateValue instanceof Object[])
									{
										if (stateValue instanceof Object[])
										{
											Object[] ssv = (Object[]) stateValue;
											Object[] rsv = (Object[]) resultStateValue;
											combinedStateValues = new Object[rsv.length + ssv.length];
											System.arraycopy(rsv, 0, combinedStateValues, 0, rsv.length);
											System.arraycopy(ssv, 0, combinedStateValues, rsv.length, ssv.length);
										}
										else
										{
											Object[] rsv = (Object[]) resultStateValue;
											combinedStateValues = new Object[rsv.length + 1];
											System.arraycopy(rsv, 0, combinedStateValues, 0, rsv.length);
											combinedStateValues[rsv.length] = stateValue;
										}
									}
									else
									{
										if (stateValue instanceof Object[])
										{
											Object[] ssv = (Object[]) stateValue;
											combinedStateValues = new Object[ssv.length + 1];
											combinedStateValues[0] = resultStateValue;
											System.arraycopy(ssv, 0, combinedStateValues, 1, ssv.length);
										}
										else
										{
											combinedStateValues = new Object[] {resultStateValue, stateValue};
										}
									}
									result[index] = new N4InternalStateData(state, combinedStateValues);
								}
							}
							else
							{
								// Binary ids from different files cannot be mixed, so both sides
								// are resolved now, each against its own file and parent. Only the
								// very same binary id object keeps the existing entry unchanged; an
								// equal offset in the other file is other data.
								N4UIDLResourceElement resultStateResourceElement;
								if (resultStateValue instanceof N4ResourceBinaryId)
								{
									if (resultStateValue == stateValue)
									{
										resultStateResourceElement = null;
									}
									else
									{
										resultStateResourceElement = (N4UIDLResourceElement) myInternalData.m_resourceFile.readValue((N4ResourceBinaryId) resultStateValue, m_parent);
									}
								}
								else
								{
									resultStateResourceElement = (N4UIDLResourceElement) resultStateValue;
								}
								if (resultStateResourceElement != null)
								{
									N4UIDLResourceElement theirStateResourceElement;
									
									if (stateValue instanceof N4ResourceBinaryId)
									{
										theirStateResourceElement = (N4UIDLResourceElement) theirInternalData.m_resourceFile.readValue((N4ResourceBinaryId) stateValue, otherUIDLResourceElement.m_parent);
									}
									else
									{
										theirStateResourceElement = (N4UIDLResourceElement) stateValue;
									}
									// If both sides resolve to the same object nothing changes;
									// otherwise a clone of the existing element receives theirs,
									// so an element used elsewhere is not altered.
									if (resultStateResourceElement != theirStateResourceElement)
									{
										N4UIDLResourceElement newStateResourceElement = resultStateResourceElement.clone();
										newStateResourceElement.apply(theirStateResourceElement);
										result[index] = new N4InternalStateData(state, newStateResourceElement);										
									}
								}
							}
						}
					}
					// Trimmed only when entries were combined rather than inserted.
					if (resultStatesCount != result.length)
					{
						N4InternalStateData[] newResult = new N4InternalStateData[resultStatesCount];
						System.arraycopy(result, 0, newResult, 0, resultStatesCount);
						result = newResult;
					}
					myInternalData.m_stateData = result;
				}
			}
		}
	}
	
	/**
	 * Needs a non-null state table and looks up an exact state match. The clone is made only on
	 * the first match, so with no match at all the caller gets null back and knows nothing was
	 * applied.
	 */
	private N4UIDLResourceElement internalApplyState(N4UIDLResourceElement newElement, long state)
	{
		N4InternalUIDLResourceData internalData = (N4InternalUIDLResourceData) m_resourceData;  
		N4InternalStateData[] states = internalData.m_stateData;
		int index = binarySearch(states, state, 0, states.length);
		if (index>=0)
		{
			N4InternalStateData internalStateData = states[index];
			Object stateValue = internalStateData.m_stateValue;
			N4UIDLResourceElement stateObject = getResourceElementValueFromObjectValue(internalData.m_resourceFile, stateValue);
			// Remember the result, so we can reuse it later
			internalStateData.m_stateValue = stateObject;
			if (newElement == null)
			{
				newElement = clone();
			}
			newElement.apply(stateObject);
		}
		return newElement;
	}

	
	/**
	 * Applies arr[startPos] together with restStateCount further masks. With restStateCount 0 the
	 * single mask is applied; otherwise the mask is combined with a run of restStateCount-1
	 * following masks plus one later mask, and the run start moves forward while currentNextState
	 * is positive. Trace for masks [a,b,c] as called from internalApplyAllStates: first a, b and c
	 * alone, then a|b, a|c, b|c, then a|b|c, so combinations with more masks are applied on top of
	 * smaller ones.
	 */
	private N4UIDLResourceElement internalApplyStates(N4UIDLResourceElement newElement, long arr[], int startPos, int restStateCount) {
		
		if (restStateCount == 0)
		{
			newElement = internalApplyState(newElement, arr[startPos]);
		}
		else
		{
			int nextCount = arr.length;
			long maskToApply = arr[startPos];
			int currentNextState = 0;
			if (restStateCount > 1)
			{
				// With a single extra mask no run is needed and the loop body runs once.
				currentNextState = nextCount-(restStateCount+startPos);
			}
			do
			{
				startPos++;
				currentNextState--;
				int nextPos = startPos;
				long newState = maskToApply;
				for (int i=restStateCount-1;i>0;i--)
				{
					newState |= arr[nextPos++];
				}
				while (nextPos<nextCount)
				{
					newElement = internalApplyState(newElement, arr[nextPos++] | newState);
				}
			} while (currentNextState>0);
		}
		return newElement;
	}

	/**
	 * The checkStates hook runs before anything is applied and may abort with an exception. The
	 * outer loop raises restStateCount by one per round while nextCount shrinks, so each start
	 * position still leaves enough masks after it.
	 */
	private final N4UIDLResourceElement internalApplyAllStates(N4UIDLResourceElement newElement, long completeState, N4States states) throws N4ResourceStateException
	{
		N4InternalUIDLResourceData internalData = (N4InternalUIDLResourceData) m_resourceData;  
		if (internalData.m_stateData == null)
		{
			return this;
		}
		this.checkStates(completeState);
		long[] stateMasks = states.getStates();		
		int nextCount = stateMasks.length;
		int restStateCount = 0;
		do
		{
			int startPos = 0;
			do
			{
				newElement = internalApplyStates(newElement, stateMasks, startPos, restStateCount);
			}
			while (++startPos < nextCount);
			nextCount--;
			restStateCount++;
		} while (nextCount>0);
		return newElement;
	}
	
	/**
	 * The cache key is the OR of all masks, so two state sets with the same OR share an entry. The
	 * cache is created on the first miss.
	 */
	private final N4ResourceObject internalApplyStates(N4States states) throws N4ResourceStateException
	{
		if (states == null || !states.hasStates())
		{
			return this;
		}
		if (!(m_resourceData instanceof N4InternalUIDLResourceData) )
		{
			return this;
		}
		N4InternalUIDLResourceData internalData = (N4InternalUIDLResourceData) m_resourceData;
		long completeState = states.getCompleteState();
		if (internalData.m_stateCache != null)
		{
			N4ResourceObject cachedResult = internalData.m_stateCache.get(completeState);
			if (cachedResult != null)
			{
				return cachedResult;
			}
		}
		else if (internalData.m_stateCache == null)
		{
			internalData.m_stateCache = new N4StateCache(); 
		}
		
		N4UIDLResourceElement result = internalApplyAllStates(null, completeState, states);
		// A null or unchanged result means no entry matched; it is not cached, so such a lookup is
		// repeated on every call.
		if (result != null && result != this) {
			if (internalData.m_stateCache != null)
			{
				internalData.m_stateCache.put(completeState, result);
			}
			return result;
		}
		return this;
	}
	
	/**
	 * Default accepts every state; subclasses throw to reject a combination.
	 */
	public void checkStates(long completeState) throws N4ResourceStateException {
		//Override this, in order to check requirements for states
	}

	/**
	 * Throws when none of the group's bits is set, e.g. mask 0x6 against complete state 0x1 gives
	 * 0.
	 */
	protected void checkRequiredState(String stateGroupName, long newCompleteState, long stateMask) throws N4ResourceStateException {
		if ((newCompleteState & stateMask) == 0)
		{
			throw new N4ResourceStateException("No state specified for a required group: " + stateGroupName);
		}
	}
	
	
	public void enableStateCaching(int stateCaching) {
		//Override this, in order to set state caching enabled/disabled
	}

	public N4ResourceObject applyStates(N4States states) throws N4ResourceStateException
	{
		return internalApplyStates(states);
	}

	
	/**
	 * Reads a count, then pairs of state mask and value position; values stay binary ids until
	 * first used. Entries are kept in stream order, and binarySearch relies on them ascending by
	 * state. Needs the UIDL internal data, so hasStates must return true. A count of zero or less
	 * leaves the table unchanged.
	 */
	protected void readStateMap(BinaryReaderWriter brw) throws N4ResourceException {
		int stateCount = brw.readInt();
		if (stateCount > 0)
		{
			N4InternalStateData[] stateMap = new N4InternalStateData[stateCount];
			int i = 0;
			do
			{
				long state = brw.readLong();
				int valuePos = brw.readInt();
				stateMap[i] = new N4InternalStateData(state, new N4ResourceBinaryId(valuePos));
			} while (++i<stateCount);
			N4InternalUIDLResourceData internalData = (N4InternalUIDLResourceData) m_resourceData;
		    internalData.m_stateData = stateMap;
		}
	}
	
	/**
	 * Default false, so plain elements get the base internal data and carry no state table.
	 */
	protected boolean hasStates()
	{
		return false;
	}
	
	protected void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
	{
		//Override this, in order to read the state map
	}


	/**
	 * The order of these reads follows the layout of the stream.
	 */
	@Override
	public void readData(N4ResourceFile resourceFile, BinaryReaderWriter brw) throws N4ResourceException {
		super.readData(resourceFile, brw);		
		readStateMapData(brw);
		readSupportedStateListsData(brw);
	}
	
	protected long[] readSupportedStateList(BinaryReaderWriter brw) throws N4ResourceException {
		long[] result = brw.readLongArray();
		// An empty list is returned as null.
		return result.length == 0 ? null : result;
	}

	protected void readSupportedStateListsData(BinaryReaderWriter brw) throws N4ResourceException
	{
		//Override this, in order to read the supported state lists
	}
	
	/**
	 * Returns the index of the key, or -(insertion point + 1). Example: states {1,4}, key 2: low
	 * ends at 1, giving -2, so the insertion point is 1.
	 */
	private static final int binarySearch(N4InternalStateData a[], long key, int fromIndex, int toIndex) {
		int low = fromIndex;
		int high = toIndex - 1;

		while (low <= high) {
			int mid = (low + high) >>> 1;
			long midVal = a[mid].m_state;

			if (midVal < key)
				low = mid + 1;
			else if (midVal > key)
				high = mid - 1;
			else
				return mid; // key found
		}
		return -(low + 1); // key not found
	}

	public String getFullUIDLPath()
	{
		// Names from the root down, joined by dots, e.g. "a.b.c".
		return (m_parent != null ?  m_parent.getFullUIDLPath() + "." : "") + getUIDLName();
	}

	protected String getStateName(long state)
	{
		// State 0x10 prints as "10".
		return Long.toHexString(state);
	}

	@Override
	protected String toStringStates(int typeWidth, int valueWidth, boolean hideLiterals)
	{
		if (!(m_resourceData instanceof N4InternalUIDLResourceData)) {
			return null;
		} 
		N4InternalUIDLResourceData internalData = (N4InternalUIDLResourceData) m_resourceData;
		N4InternalStateData[] states = internalData.m_stateData;
		if (states == null) {
			return null;
		}
		if (states.length == 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		String fillStringValueWidth = StringHelper.fillString(' ', typeWidth*valueWidth);
		valueWidth++;		
		String fillStringNextValueWidth = StringHelper.fillString(' ', typeWidth*valueWidth);
		for (int i=0; i<states.length; i++) {
			sb.append('\n');
			sb.append(fillStringValueWidth);
			sb.append("State: ");
			sb.append(getStateName(states[i].m_state));
			sb.append('\n');
			sb.append(fillStringValueWidth);
			sb.append('{');
			sb.append('\n');
			sb.append(fillStringNextValueWidth);
			N4InternalStateData ed = states[i];
			Object stateValue = ed.m_stateValue;
			N4UIDLResourceElement stateObject = getResourceElementValueFromObjectValue(internalData.m_resourceFile, stateValue);
			// Remember the result, so we can reuse it later
			ed.m_stateValue = stateObject;
			sb.append(stateObject.toString(typeWidth, valueWidth, hideLiterals));
			sb.append('\n');
			sb.append(fillStringValueWidth);
			sb.append('}');
		}
		return sb.toString();
	}

	/**
	 * One table entry: the state mask and its value, being a binary id, a resolved element or an
	 * array of these.
	 */
	protected static final class N4InternalStateData {
		public N4InternalStateData(long state, Object stateValue) {
			m_state = state;
			m_stateValue = stateValue;
		}

		public long m_state;
		public Object m_stateValue;
	}

	protected static final class N4InternalUIDLResourceData extends
			N4InternalResourceData {
		@Override
		public void copyInternalResourceData(N4InternalResourceData resourceData, boolean objectsOnly)
		{
			super.copyInternalResourceData(resourceData, objectsOnly);
			N4InternalUIDLResourceData source = (N4InternalUIDLResourceData) resourceData;
			m_stateData = source.m_stateData;
			if (objectsOnly)
			{
				m_stateCache = source.m_stateCache;
			}
		}
		/**
		 * Sorted ascending by state; null when the element has no states.
		 */
		public N4InternalStateData[] m_stateData;
		public N4StateCache m_stateCache;
	}

	/**
	 * Set when the element is read, cloned with a new parent, or replaced in checkUpdateParent;
	 * null at the root.
	 */
	private N4UIDLResourceElement m_parent;
}
