package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;
import com.n4.framework.util.StringHelper;

public class N4ResourceObject extends N4ResourceBaseType implements N4ResourceObjectBase
{
	/**
	 * The top bit of m_type is the shared flag and the low 28 bits hold the type. getType and
	 * copyInternalResourceData mask the flag off.
	 */
	protected static final int INTERNAL_DATA_SHARED = 0x80000000;
	protected static final int INTERNAL_TYPE_MASK = 0x0FFFFFFF;
	
	public static final int KEY_INVALID = -1;
	
	/**
	 * Singleton object to mark fields as Runtime. This can be e.g. for { Runtime } block ins states and motions
	 */
	public static final N4ResourceRuntimeType STATIC_RESOURCE_RUNTIME_TYPE = new N4ResourceRuntimeType();
	
	/**
	 * Internal count of created resource objects for debugging
	 */
	public static int s_created = 0;
	
	/**
	 * Singeleton empty internal data
	 */
	private static final N4InternalResourceData s_emptyResourceData = new N4InternalResourceData();
	
	/**
	 * The internal resource data for this resource object
	 */
	protected N4InternalResourceData m_resourceData = s_emptyResourceData;
	
	/**
	 * The default constructor
	 */
	public N4ResourceObject()
	{
		// Debug
		s_created++;
	}
	
	/**
	 * Internal resource data of a resource object
	 */
	protected static class N4InternalResourceData 
	{
		private static final Object[] s_emptyValues = new Object[0];
		
		/**
		 * The resource file reference
		 */
		public N4ResourceFile m_resourceFile;
		
		/**
		 * The resource object type
		 */
		public int m_type;
		
		/**
		 * The first used key id
		 */
		public int m_firstKey;
		
		/**
		 * The resource id values within this resource object
		 */
		public Object[] m_values = s_emptyValues;
		
		public N4InternalResourceData()
		{
		}
						
		/**
		 * Copy the given internal resource data to this internal resource data object.
		 * The shared flag is not copied and the values array is referenced, not copied
		 * @param p_resourceData The given internal resource data
		 * @param p_copy Not used
		 */
		public void copyInternalResourceData(N4InternalResourceData p_resourceData, boolean p_copy)
		{
			// Set this type object
			m_resourceFile = p_resourceData.m_resourceFile;
			m_type = p_resourceData.m_type & INTERNAL_TYPE_MASK;
			
			m_firstKey = p_resourceData.m_firstKey;
			
			// Reference the values array
			m_values = p_resourceData.m_values;
		}
		
		/**
		 * Return true if the referenced resource data objects, e.g. the values, are shared with
		 * another resource object
		 */
		public boolean isShared()
		{
			// When shared, the values array is referenced by more than one resource object, so it
			// must be copied before any slot is replaced.
			return (m_type & INTERNAL_DATA_SHARED) != 0;
		}
		
		public void setShared()
		{			
			m_type |= INTERNAL_DATA_SHARED;
		}
	}
	
	/**
	 * Return the resource object type
	 */
	public int getType()
	{
		return m_resourceData.m_type & INTERNAL_TYPE_MASK;
	}
	
	/**
	 * Create the internal resource data of the derived resource object
	 */
	protected N4InternalResourceData createInternalResourceData()
	{
		return new N4InternalResourceData();
	}
	
	/**
	 * Return the value index for the given key id
	 * @param p_keyId The key id
	 * @return The value index, or -1 on error
	 */
	private final int getValueIndex(int p_keyId)
	{
		// Keys map to a contiguous range starting at m_firstKey. With m_firstKey 10 and four
		// values, key 12 gives index 2, while key 9 or key 14 give -1.
		int theIdx = p_keyId - m_resourceData.m_firstKey;
		if (theIdx < 0 || theIdx >= m_resourceData.m_values.length)
			return -1;

		return theIdx;
	}
	
	/**
	 * Return the value object with the given index. This method converts binary resource id values 
	 * into resource object, strings, numbers, etc. if required 
	 * @param p_index The given index object
	 * @param p_checkParent True if the parent must be checked; only for optimizing
	 */
	private final Object getValueObjectFromIndex(int p_index, boolean p_checkParent)
	{
		// A negative index means the key is outside the range, and the result is null.
		if (p_index >= 0)
		{
			N4InternalResourceData theInternData = m_resourceData;
			Object[] theValues = theInternData.m_values;
			Object theValue = theValues[p_index];
			if (theValue != null)
			{
				// Binary ids are converted lazily on first access and the result is cached in the
				// slot. A shared array therefore shows the converted value to every object sharing
				// it.
				if (theValue instanceof N4ResourceBinaryId)
				{
					// Convert the binary resource id value to the resource object representation
					theValues[p_index] = theValue = theInternData.m_resourceFile.readValue((N4ResourceBinaryId) theValue, this);
				}
				else if (p_checkParent)
				{
					// checkUpdateParent may hand back a replacement value. Only a different
					// instance is stored, and it is stored copy-on-write when the data is shared.
					Object theNewValue = checkUpdateParent(theValue);
					if (theNewValue != theValue)
					{
						if (theInternData.isShared())
						{
							// Important: we have to copy the complete internal data, including the shared flag for any other resource objects 
							// too. Otherwise we will get in endless trouble
							N4InternalResourceData theNewIntern = createInternalResourceData();
							theNewIntern.copyInternalResourceData(theInternData, true);
							theInternData = theNewIntern;
							m_resourceData = theNewIntern;
							
							// Create a clone of the theValues array and reset the only exclusive internal data
							theValues = new Object[theValues.length];
							System.arraycopy(theInternData.m_values, 0, theValues, 0, theValues.length);
							theInternData.m_values = theValues;
						}
						
						theValues[p_index] = theNewValue;
						return theNewValue;
					}
				}					
				
				return theValue;
			}
		}

		return null;
	}
	
	/**
	 * Return the value object for the given key id
	 * @param p_keyId The key id
	 */
	private final Object getValueObject(int p_keyId)
	{
		Object theValue = getValueObjectFromIndex(getValueIndex(p_keyId), true);		
		// The Runtime marker is reported as null, so opt and get treat runtime-only keys as
		// absent.
		return theValue != STATIC_RESOURCE_RUNTIME_TYPE ? theValue : null; 		
	}
	
	public boolean has(int p_keyId)
	{
		int theIdx = getValueIndex(p_keyId);
		// The raw null check skips empty slots without conversion. Passing false means the parent
		// is never updated by this query.
		return theIdx >= 0 && m_resourceData.m_values[theIdx] != null && getValueObjectFromIndex(theIdx, false) != STATIC_RESOURCE_RUNTIME_TYPE;
	}
	
	public boolean hasRuntime(int p_keyId)
	{
		int theIdx = getValueIndex(p_keyId);
		// True only when the key holds the Runtime marker, which has() reports as absent.
		return theIdx >= 0 && getValueObjectFromIndex(theIdx, false) == STATIC_RESOURCE_RUNTIME_TYPE;
	}
	
	/**
	 * Return the value of the given class
	 * @param p_class The required class type
	 */
	@SuppressWarnings("rawtypes")
	protected final Object getValueObjectOfClass(Class p_class)
	{
		N4InternalResourceData theInternData = m_resourceData;
		// The values are scanned in key order and the first match wins. Every value visited is
		// converted and may be parent-updated.
		for (int i = 0; i < theInternData.m_values.length;i++)
		{
			// Return the object only if it is the correct class 
			Object theValue = getValueObjectFromIndex(i, true);			
			if (p_class.isInstance(theValue))
				return theValue;
		}
		
		return null;
	}
	
	/**
	 * Return the object with the given key id
	 * @param p_keyId The key id
	 * @return The object
	 */
	public Object opt(int p_keyId)
	{
		return getValueObject(p_keyId);
	}
	
	/**
	 * Return the object with the given key id
	 * @param p_keyId The key id
	 * @return The object
	 */
	public Object get(int p_keyId) throws N4ResourceException
	{
		Object theValue = getValueObject(p_keyId); 
		if (theValue == null)
			throw new N4ResourceException(getClass().getSimpleName() + "[" + p_keyId + "] not found.");
		
		return theValue;
	}
	
	/**
	 * Return the value object as resource object with the given key id
	 * @param p_keyId The key id
	 * @return The resource object
	 */
	public N4ResourceObject optResourceObject(int p_keyId) throws N4ResourceException
	{
		return optResourceObject(p_keyId, null);
	}
	
	
	/**
	 * Return the value object as resource object with the given key id
	 * @param p_keyId The key id
	 * @param p_defaultValue The default value
	 * @return The resource object
	 */
	public N4ResourceObject optResourceObject(int p_keyId, N4ResourceObject p_defaultValue) throws N4ResourceException
	{
		Object theValue = opt(p_keyId);
		if (theValue == null)
			return p_defaultValue;
		
		if (!(theValue instanceof N4ResourceObject))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "N4ResourceObject"));
		
		return (N4ResourceObject) theValue;
	}
	
	/**
	 * Return the value object as resource object with the given key id
	 * @param p_keyId The key id
	 * @return The resource object
	 */
	public N4ResourceObject getResourceObject(int p_keyId) throws N4ResourceException
	{
		Object theValue = get(p_keyId);
		if (!(theValue instanceof N4ResourceObject))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "N4ResourceObject"));
		
		return (N4ResourceObject) theValue;
	}
	
	/**
	 * Return the string value object with the given key id
	 * @param p_keyId The key id
	 */
	public String optString(int p_keyId) throws N4ResourceException
	{
		return optString(p_keyId, null);
	}
	
	/**
	 * Return the string value object with the given key id
	 * @param p_keyId The key id
	 */
	public String optString(int p_keyId, String p_defaultValue) throws N4ResourceException
	{
		Object theValue = opt(p_keyId);
		if (theValue == null)
			return p_defaultValue;
		
		if (!(theValue instanceof String))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "String"));
		
		return (String) theValue;
	}
	
	/**
	 * Return the string value object with the given key id
	 * @param p_keyId The key id
	 */
	public String getString(int p_keyId) throws N4ResourceException
	{
		Object theValue = get(p_keyId);
		if (!(theValue instanceof String))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "String"));
		
		return (String) theValue;
	}
	
	/**
	 * Return the boolean value object with the given key id
	 * @param p_keyId The key id
	 */
	public boolean optBoolean(int p_keyId) throws N4ResourceException
	{
		return getBoolean(p_keyId);
	}
	
	/**
	 * Return the boolean value object with the given key id
	 * @param p_keyId The key id
	 */
	public boolean optBoolean(int p_keyId, boolean p_defaultValue) throws N4ResourceException
	{
		Object theValue = opt(p_keyId);
		if (theValue == null)
			return p_defaultValue;
		
		if (!(theValue instanceof Boolean))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "boolean"));
		
		return ((Boolean)theValue).booleanValue();		
	}
	
	/**
	 * Return the boolean value object with the given key id
	 * @param p_keyId The key id
	 */
	public boolean getBoolean(int p_keyId) throws N4ResourceException
	{
		Object theValue = get(p_keyId);
		if (!(theValue instanceof Boolean))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "boolean"));
		
		return ((Boolean)theValue).booleanValue();		
	}
	
	/**
	 * Return the integer value object with the given key id
	 * @param p_keyId The key id
	 */
	public int optInt(int p_keyId) throws N4ResourceException
	{
		return getInt(p_keyId);
	}
	
	/**
	 * Return the integer value object with the given key id
	 * @param p_keyId The key id
	 */
	public int optInt(int p_keyId, int p_defaultValue) throws N4ResourceException
	{
		Object theValue = opt(p_keyId);
		if (theValue == null)
			return p_defaultValue;
		
		if (!(theValue instanceof Integer))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "int"));
		
		return ((Integer)theValue).intValue();		
	}
	
	/**
	 * Return the integer value object with the given key id
	 * @param p_keyId The key id
	 */
	public int getInt(int p_keyId) throws N4ResourceException
	{
		Object theValue = get(p_keyId);
		if (!(theValue instanceof Integer))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "int"));
		
		return ((Integer)theValue).intValue();		
	}
	
	/**
	 * Return the long value object with the given key id
	 * @param p_keyId The key id
	 */
	public long optLong(int p_keyId) throws N4ResourceException
	{
		return getLong(p_keyId);
	}
	
	/**
	 * Return the long value object with the given key id
	 * @param p_keyId The key id
	 */
	public long optLong(int p_keyId, int p_defaultValue) throws N4ResourceException
	{
		Object theValue = opt(p_keyId);
		if (theValue == null)
			return p_defaultValue;
		
		if (!(theValue instanceof Long))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "long"));
		
		return ((Long)theValue).longValue();		
	}
	
	/**
	 * Return the long value object with the given key id
	 * @param p_keyId The key id
	 */
	public long getLong(int p_keyId) throws N4ResourceException
	{
		Object theValue = get(p_keyId);
		if (!(theValue instanceof Long))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "long"));
		
		return ((Long)theValue).longValue();		
	}
	
	/**
	 * Return the float value object with the given key id
	 * @param p_keyId The key id
	 */
	public float optFloat(int p_keyId) throws N4ResourceException
	{
		return getFloat(p_keyId);
	}
	
	/**
	 * Return the float value object with the given key id
	 * @param p_keyId The key id
	 */
	public float optFloat(int p_keyId, float p_defaultValue) throws N4ResourceException
	{
		Object theValue = opt(p_keyId);
		if (theValue == null)
			return p_defaultValue;
		
		if (!(theValue instanceof Float))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "float"));
		
		return ((Float)theValue).floatValue();		
	}
	
	/**
	 * Return the float value object with the given key id
	 * @param p_keyId The key id
	 */
	public float getFloat(int p_keyId) throws N4ResourceException
	{
		Object theValue = get(p_keyId);
		if (!(theValue instanceof Float))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "float"));
		
		return ((Float)theValue).floatValue();		
	}
	
	
	
	/**
	 * Return the double value object with the given key id
	 * @param p_keyId The key id
	 */
	public double optDouble(int p_keyId) throws N4ResourceException
	{
		return getDouble(p_keyId);
	}
	
	/**
	 * Return the double value object with the given key id
	 * @param p_keyId The key id
	 */
	public double optDouble(int p_keyId, double p_defaultValue) throws N4ResourceException
	{
		Object theValue = opt(p_keyId);
		if (theValue == null)
			return p_defaultValue;
		
		if (!(theValue instanceof Double))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "double"));
		
		return ((Double)theValue).doubleValue();		
	}
	
	/**
	 * Return the double value object with the given key id
	 * @param p_keyId The key id
	 */
	public double getDouble(int p_keyId) throws N4ResourceException
	{
		Object theValue = get(p_keyId);
		if (!(theValue instanceof Double))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "double"));
		
		return ((Double)theValue).doubleValue();		
	}
	
	
	/**
	 * Return the string array with the given key id
	 * @param p_keyId The key id
	 */
	public String[] optStringArray(int p_keyId) throws N4ResourceException
	{
		return optStringArray(p_keyId, null);
	}
	
	/**
	 * Return the string array with the given key id
	 * @param p_keyId The key id
	 */
	public String[] optStringArray(int p_keyId, String[] p_defaultValue) throws N4ResourceException
	{
		Object theValue = opt(p_keyId);
		if (theValue == null)
			return p_defaultValue;
		
		if (!(theValue instanceof String[]))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "String[]"));
		
		return (String[]) theValue;
	}
	
	/**
	 * Return the string array with the given key id
	 * @param p_keyId The key id
	 */
	public String[] getStringArray(int p_keyId) throws N4ResourceException
	{
		Object theValue = get(p_keyId);
		if (!(theValue instanceof String[]))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "String[]"));
		
		return (String[]) theValue;
	}
	
	/**
	 * Return the integer array with the given key id
	 * @param p_keyId The key id
	 */
	public int[] optIntArray(int p_keyId) throws N4ResourceException
	{
		return optIntArray(p_keyId, null);
	}
	
	/**
	 * Return the integer array with the given key id
	 * @param p_keyId The key id
	 */
	public int[] optIntArray(int p_keyId, int[] p_defaultValue) throws N4ResourceException
	{
		Object theValue = opt(p_keyId);
		if (theValue == null)
			return p_defaultValue;
		
		if (!(theValue instanceof int[]))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "int[]"));
		
		return (int[]) theValue;
	}
	
	/**
	 * Return the integer array with the given key id
	 * @param p_keyId The key id
	 */
	public int[] getIntArray(int p_keyId) throws N4ResourceException
	{
		Object theValue =  get(p_keyId);
		if (!(theValue instanceof int[]))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "int[]"));
		
		return (int[]) theValue;
	}
	
	/**
	 * Return the N4Color object with the given key id
	 * @param p_keyId The key id
	 * @param p_defaultValue The default value
	 */
	public N4Color optColor(int p_keyId, N4Color p_defaultValue) throws N4ResourceException
	{
		Object theValue = opt(p_keyId);
		if (theValue == null)
			return p_defaultValue;
		
		if (!(theValue instanceof N4Color))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "N4Color"));
		
		return (N4Color) theValue;
	}
	
	/**
	 * Return the N4Color object with the given key id
	 * @param p_keyId The key id
	 */
	public N4Color getColor(int p_keyId) throws N4ResourceException
	{
		Object theValue = get(p_keyId);
		if (!(theValue instanceof N4Color))
			throw new N4ResourceException(getFormatErrorExceptionMessage(p_keyId, "N4Color"));
		
		return (N4Color) theValue;
	}
			
	/**
	 * Apply values from the given resource object to this resource object
	 * @param p_srcObject The given resource object to be applied
	 */
	protected void apply(N4ResourceObject p_srcObject)
	{
		N4InternalResourceData theInternData = m_resourceData;
		N4InternalResourceData theSrcData = p_srcObject.m_resourceData;
		
		Object[] theSrcValues = theSrcData.m_values;
		Object[] theDstValues = theInternData.m_values;
		// If both objects already share one values array, nothing is left to apply.
		if (theDstValues == theSrcValues)
			return;
		
		// Get the src range
		int theSrcLen = theSrcValues.length;
				
		int theSrcEnd = theSrcData.m_firstKey + theSrcLen;
		
		// Get the dst range
		int dstCount = theDstValues.length;
		int dstStart = theInternData.m_firstKey;
		int dstEnd = dstStart + dstCount; 
		
		// Create the new array
		boolean theNewArray = theInternData.isShared();		
		int theRangeStart = dstStart;
		
		// Set the start key
		if (theSrcData.m_firstKey < dstStart)
		{
			theNewArray = true;
			theRangeStart = theSrcData.m_firstKey;
		}			
			
		// The merged range covers both key ranges. With dst keys 5..7 and src keys 3..8, the range
		// is 3..8: a six-slot array with the old dst values copied in at offset 2.
		int theRangeEnd = (theSrcEnd > dstEnd) ? theSrcEnd : dstEnd;		
		if (theSrcEnd > dstEnd)
			theNewArray = true;
		
		// The data is copied before m_firstKey or m_values are changed below, so objects sharing
		// the old data keep their own range.
		if (theInternData.isShared())
		{
			N4InternalResourceData theNewData = createInternalResourceData();
			theNewData.copyInternalResourceData(theInternData, false);
			theInternData = theNewData;
			m_resourceData = theNewData;
		}

		if (theNewArray)
		{
			Object[] theNewValues = new Object[theRangeEnd - theRangeStart];			
			System.arraycopy(theDstValues, 0, theNewValues, dstStart - theRangeStart, dstCount);
			theInternData.m_firstKey = theRangeStart;			
			theInternData.m_values = theNewValues;
			theDstValues = theNewValues;
		}
		
		for (int i = 0; i < theSrcLen;i++)
		{
			int theKey = i + theSrcData.m_firstKey;
			
			// Get the src value and check for null			
			Object theSrcValue = p_srcObject.getValueObjectFromIndex(p_srcObject.getValueIndex(theKey), false);
			// Null source slots leave the destination value as it is, so applying only adds or
			// overrides.
			if (theSrcValue == null)
				continue;

			Object theDstValue = getValueObjectFromIndex(getValueIndex(theKey), false);
			// Nested objects are merged into a clone of the destination value, not replaced, so
			// the destination child itself is never modified.
			if (theDstValue instanceof N4ResourceObject && theSrcValue instanceof N4ResourceObject)
			{
				// Create a copy of the dst value and apply the src on it
				N4ResourceObject theNewValue = ((N4ResourceObject) theDstValue).cloneWithNewParent(this);
				theNewValue.apply((N4ResourceObject) theSrcValue);
				theSrcValue = theNewValue;
			}
			
			// Important. Don't update the parent here
			theDstValues[i + theSrcData.m_firstKey - theRangeStart] = theSrcValue;			
		}						
	}
	
	/**
	 * Return a clone of this resource object
	 */
	@Override
	protected N4ResourceObject clone()
	{
		// The clone references the same internal data object, so both calls below set the flag on
		// that one instance. Whichever object changes first takes a private copy.
		N4ResourceObject theTemplate = (N4ResourceObject) createNewInstance();
		theTemplate.m_resourceData = m_resourceData;
		
		// Important. Mark the key/value arrays in both objects as being shared
		m_resourceData.setShared();
		theTemplate.m_resourceData.setShared();
		return theTemplate;
	}

	/**
	 * Clone this resource object and - if required - replace the parent with the given new parent 
	 * @param p_parent The new parent or null
	 */
	protected N4ResourceObject cloneWithNewParent(N4ResourceBaseType p_parent)
	{
		// The base type ignores the new parent and returns a plain clone.
		return clone();
	}
	
	/**
	 * Create a new instance of this resource object type
	 */
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		// Subclasses override this so that clone keeps the concrete type.
		return new N4ResourceObject();
	}
			
	/**
	 * Return the format error exception message
	 * @param p_keyId The key identifier
	 * @param p_type The type as string
	 */
	private final static String getFormatErrorExceptionMessage(int p_keyId, String p_type)
	{
		return "N4ResourceObject[" + p_keyId + "] is not a " + p_type;
	}

	/**
	 * Initialize the resource object with the resource file and type
	 * @param p_resourceFile The resource file reference
	 * @param p_type The resource type
	 */
	@Override
	public void initData(N4ResourceFile p_resourceFile, int p_type) throws N4ResourceException
	{
		// Set the N4 resource object data
		N4InternalResourceData theResourceData = createInternalResourceData();
		// The data object is created fresh, so it is never the shared empty default. readData
		// relies on this having been done first.
		theResourceData.m_resourceFile = p_resourceFile;
		theResourceData.m_type = p_type;
		m_resourceData = theResourceData;				
	}
	
	/**
	 * Read the resource file object data with the given binary reader
	 * @param p_resourceFile The resource file object
	 * @param p_reader The given binary reader
	 */
	@Override
	public void readData(N4ResourceFile p_resourceFile, BinaryReaderWriter p_reader) throws N4ResourceException
	{
		// Read now the key-value pairs
		int theFirstKeyId = p_reader.readInt();
		// A count of zero or less leaves the values empty and m_firstKey unchanged.
		int theKeysCount = p_reader.readInt();

		if (theKeysCount > 0)
		{
			// Read now the key id array
			Object[] theValues = new Object[theKeysCount];			
			for (int i = 0; i < theValues.length; i++)
			{					
				int theResourceId = p_reader.readInt();
				// Resource id 0 means no value for that key, and the slot stays null.
				if (theResourceId != 0)
					theValues[i] = new N4ResourceBinaryId(theResourceId);								
			}
			
			// Set the key-value pairs array
			m_resourceData.m_values = theValues;
			m_resourceData.m_firstKey = theFirstKeyId;
		}
	}
	
	protected String getKeyName(int p_keyId)
	{
		return String.valueOf(p_keyId);
	}
	
	/**
	 * Return true if both resource pointed on the objects to the same resource objects
	 * @param p_obj1 The first resource object candidate
	 * @param p_obj2 The second resource object candidate
	 */
	public final static boolean isSame(N4ResourceObject p_obj1, N4ResourceObject p_obj2)
	{
		if (p_obj1 == p_obj2)
			return true;
		
		if (p_obj1 == null || p_obj2 == null)
			return false;
		
		// Clones count as the same until one of them takes a private copy of its data.
		return p_obj1.m_resourceData == p_obj2.m_resourceData;
	}
	
	protected String toString(int p_indentSize, int p_level, boolean p_expand)
	{
		// Return the resource object as string. This for debugging/traces only
		StringBuilder theStr = new StringBuilder();
		
		String theIndent = StringHelper.fillString(' ', p_indentSize * p_level);
		String theIndentKey = StringHelper.fillString(' ', p_indentSize * (p_level + 1));
		
		boolean theUIResourceType = this instanceof N4UIDLResourceType;
		if (theUIResourceType)
		{
			theStr.append(((N4UIDLResourceType) this).getUIDLName());		
			theStr.append('\n');
		}
		
		theStr.append(theIndent);
		theStr.append('{');
		theStr.append('\n');
		
		N4InternalResourceData theInternData = m_resourceData; 
		// This iterates over every key in the range; empty and out-of-range slots print nothing.
		int theCount = theInternData.m_values.length + theInternData.m_firstKey;
		for (int i = theInternData.m_firstKey; i < theCount; i++)
		{
			Object theValueObj = getValueObjectFromIndex(getValueIndex(i), false);
			if (theValueObj == null)
				continue;
			
			theStr.append(theIndentKey);
			theStr.append(getKeyName(i));
			theStr.append(':');
			if (theValueObj instanceof N4ResourceObject)
			{
				// Without expand, a nested object prints only a name, which keeps toString() to
				// one level.
				if (p_expand)
					theStr.append(((N4ResourceObject) theValueObj).toString(p_indentSize, p_level + 1, p_expand));
				else
				{
					if (theValueObj instanceof N4UIDLResourceType)
						theStr.append(((N4UIDLResourceType) theValueObj).getUIDLName());
					else
						theStr.append("set");
				}
			}
			else
				theStr.append(theValueObj.toString());
			
			theStr.append('\n');
		}
		
		String theMoreInfo = toStringStates(p_indentSize, p_level + 1, p_expand);
		if (theMoreInfo != null)
		{
			theStr.append(theMoreInfo);
			theStr.append('\n');
		}
		
		theStr.append(theIndent);
		theStr.append('}');
		return theStr.toString();
	}
		
	protected String toStringStates(int p_indentSize, int p_level, boolean p_expand)
	{
		return null;
	}
	
	@Override
	public String toString()
	{
		return this.toString(2, 0, false);
	}
	
	public void dump()
	{
		System.out.println(this.toString(2, 0, true));		
	}
	
	/**
	 * Check and update the given parent. If an other parent is required then this parent will be cloned 
	 * and the parent must also be applied within the clone operation.
	 */
	protected Object checkUpdateParent(Object p_value)
	{
		// Returning the same instance means no parent change. getValueObjectFromIndex stores a
		// value only when another instance comes back.
		return p_value;	
	}
}
