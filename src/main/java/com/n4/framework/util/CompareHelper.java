/*
 * Static helpers that compare arbitrary values with null handling, either as ordered results or as
 * equality checks. compareValueTo maps two values to a CompareToResult by trying standard
 * Comparable, Orderable, then the framework's loose and strict comparison interfaces. compareTo
 * gives an int ordering and falls back to a caller-supplied function. strictOrLooseEquals picks
 * loose or strict equality and recurses through lists, and both indexOfByLooseEquals overloads
 * search collections with it in loose mode. looseEqualsDOOrRef matches data objects, display
 * objects and references by the id or key they carry, and isEqualsToAddressHACK compares two
 * addresses field by field.
 */
package com.n4.framework.util;

import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.lang.Orderable;
import com.n4.framework.lang.StrictlyComparable;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.search.SearchResultObject;

import java.util.List;
import java.util.ListIterator;
import java.util.function.BiFunction;

/**
 * Simple Helper to compare two objects whether they are equal or not.
 *
 */
public class CompareHelper {
	/**
	 * Tag passed to N4Log when compareTo cannot order two values.
	 */
	private static final String LOG_TAG = CompareHelper.class.getSimpleName();

	/**
	 * Null sorts below any value, so (null, "a") gives LESS and ("a", null) gives GREATER; for
	 * non-null values the first capability of value1 that matches decides, and only the ordering
	 * branches yield LESS or GREATER while the equality branches yield EQUAL or DIFFERENT.
	 */
	public static CompareToResult compareValueTo(final Object value1, final Object value2) {
		if (value1 == value2)
		{
			return CompareToResult.EQUAL;
		}
		
		/* 
		 * if only one of the values is null then the null value is the lesser one,
		 * otherwise check if both values are null
		 */
		final boolean v1Null = value1 == null;
		
		// The XOR is true when exactly one side is null; both null falls through to the next
		// check.
		if ((v1Null ^ value2 == null))
		{
			return v1Null?CompareToResult.LESS:CompareToResult.GREATER;
		}
		else if (v1Null) // value1 == null && value2 == null
		{
			return CompareToResult.EQUAL;
		}
		
		Object tvalue1 = value1, tvalue2 = value2;
		
		
		if (value1 instanceof Comparable<?>)
		{
			// Framework enum objects are ordered by their name strings, not by their own
			// compareTo.
			if (value1 instanceof N4EnumObject && value2 instanceof N4EnumObject) {
				tvalue1 = ((N4EnumObject)value1).name();
				tvalue2 = ((N4EnumObject)value2).name();
			}
			int compareResult = ((Comparable) tvalue1).compareTo(tvalue2);
			if (compareResult == 0)
			{
				return CompareToResult.EQUAL;
			}
			return (compareResult < 0 ? CompareToResult.LESS :CompareToResult.GREATER);
		}
		else if (value1 instanceof Orderable && value1.getClass().isAssignableFrom(value2.getClass()))
		{
			int compareResult = ((Orderable)value1).compareTo(value2);
			if (compareResult == 0)
			{
				return CompareToResult.EQUAL;
			}
			return (compareResult < 0 ? CompareToResult.LESS :CompareToResult.GREATER);
		}
		else if (value1 instanceof com.n4.framework.lang.Comparable)
		{
			return ((com.n4.framework.lang.Comparable)value1).looseEquals(value2) ?
				CompareToResult.EQUAL : CompareToResult.DIFFERENT;
		}
		else if (value1 instanceof StrictlyComparable)
		{
			return ((StrictlyComparable)value1).strictEquals(value2) ?
				CompareToResult.EQUAL : CompareToResult.DIFFERENT;
		}
		else
		{
			// Values with no comparison capability are DIFFERENT even when equals would hold.
			return CompareToResult.DIFFERENT;
		}
	}
	
	/**
	 * Null-safe equals: true for the same reference or two nulls, false when only one is null,
	 * otherwise value1.equals(value2).
	 */
	@Deprecated
	public static boolean equalsValueTo(final Object value1, final Object value2)
	{
		if (value1 == value2)
		{
			return true;
		}
		
		if (value1 == null)
		{
			return false;
		}
		
		if (value2 == null)
		{
			return false;
		}
		
		return value1.equals(value2);
	}
	
    /**
     * If one of the objects is null, then return false!
     * If both objects are same instance, then return true!
     * 
     * @param value1 
     * @param value2
     * @param asStrict TRUE=strict / FALSE=loose
     * @return
     */
    public static boolean strictOrLooseEquals( final Object value1, final Object value2, final boolean asStrict)
    {
        if (value1 == value2)
        {
            return true;
        }
        
        /**
         * Check if both are NOT null first!
         */
        if ((value1 == null) || (value2 == null))
        {
            return false;
        }
        
        // In loose mode value1's looseEquals is preferred and value2's is tried only when value1
        // lacks it, so a loose match can succeed even when value1 is a plain object.
        if (!asStrict)
        {
            if (value1 instanceof com.n4.framework.lang.Comparable)
                return ((com.n4.framework.lang.Comparable)value1).looseEquals(value2);
            if (value2 instanceof com.n4.framework.lang.Comparable)
                return ((com.n4.framework.lang.Comparable)value2).looseEquals(value1);
        }
        
        /**
         * if it is StrictlyComparable, then compare these
         */
        if (value1 instanceof StrictlyComparable)
        {
            // Strict mode relies on value1 only; if just value2 is StrictlyComparable, the check
            // falls through to the list or equals path.
            return ((StrictlyComparable)value1).strictEquals(value2);
        }
        
        // Lists are compared element by element in the same mode, so nested lists recurse;
        // ["a","b"] against ["a"] matches the first pair, then the leftover element makes the
        // result false.
        if (value1 instanceof List<?> && value2 instanceof List<?>)
        {
            final ListIterator<?> it1 = ((List<?>)value1).listIterator();
            final ListIterator<?> it2 = ((List<?>)value2).listIterator();
            
            while(it1.hasNext() && it2.hasNext())
            {
                /**
                 * false if any element is not 'strict or loose' equals
                 */
                if (!CompareHelper.strictOrLooseEquals(it1.next(), it2.next(), asStrict))
                    return false;
            }
            
            /**
             * if any list has more data
             */
            if (it1.hasNext() || it2.hasNext())
                return false;
            
            /**
             * no diff found!
             */
            return true;
        }
        
        return value1.equals(value2);
    }
    
    /**
     * Looseley compare the values or as DO/RefObject.
     * 
     * @param value1
     * @param value2
     * @return
     */
    public static boolean looseEqualsDOOrRef( final Object value1, final Object value2)
    {
        // Identifies value1 either by an id string or, for a Reference, by its ReferenceKey, then
        // compares it with the matching identifier taken from value2; any combination not handled
        // below returns false.
        if (value1 == value2)
        {
            return true;
        }
        
        /**
         * Check if both are NOT null first!
         */
        if ((value1 == null) || (value2 == null))
        {
            return false;
        }
        
        // At most one of these gets set; both stay null when value1 is of none of the handled
        // kinds or has no target URI yet.
        String value1Id = null;
        ReferenceKey value1Key = null;
        
        // Kinds are tested in this order, so a value of several kinds is identified by the first
        // one that matches.
        if (value1 instanceof PersistableDataObject)
        {
            value1Id = ((PersistableDataObject)value1).getTargetURI().toString();
        }
        else if (value1 instanceof IdentifiableDataObject)
        {
            if (value1 instanceof SearchResultObject)
            {
                value1Id = ((SearchResultObject)value1).getDisplayObject().getReference().getRef();
            }
            else if (value1 instanceof Reference)
            {
                final Reference value1Ref = (Reference) value1;
                value1Key = value1Ref.getKey();
                value1Ref.getValue();
            }
            else
            {
                // getTargetURI can throw IllegalArgumentException for an object without an id;
                // value1Id then stays null and every id comparison below yields false.
                try
                {
                    value1Id = ((IdentifiableDataObject)value1).getTargetURI().toString();
                }
                catch (IllegalArgumentException iae)
                {
                    /**
                     * IDO might been not persisted yet, so there is no id!
                     */
                }
            }
        }
        else if (value1 instanceof DisplayObject)
        {
            value1Id = (((DisplayObject)value1).getReference().getRef());
        }
        else if (value1 instanceof DORef)
        {
            value1Id = ((DORef<?>)value1).getRef();
        }
        
        // Every branch for value2 needs a non-null value1Id, except the Reference branch, which
        // compares keys instead.
        if (value2 instanceof PersistableDataObject)
        {
            final String value2Id = ((PersistableDataObject)value2).getTargetURI().toString();
            return ((value1Id != null) && value1Id.equals(value2Id));
        }
        else if (value2 instanceof IdentifiableDataObject)
        {
            if (value2 instanceof SearchResultObject)
            {
                final DORef<?> ref = ((SearchResultObject)value2).getDisplayObject().getReference();
                return ((value1Id != null) && value1Id.equals(ref.getRef()));
            }
            else if (value1Key != null && (value2 instanceof Reference))
            {
                Reference value2Ref = (Reference) value2;
                value2Ref.getValue();
                return value1Key.equals(value2Ref.getKey());
            }
            else
            {
                try
                {
                    final String value2Id = ((IdentifiableDataObject)value2).getTargetURI().toString();
                    return ((value1Id != null) && value1Id.equals(value2Id));
                }
                catch (IllegalArgumentException iae)
                {
                    /**
                     * Value2 might not been assigned yet!
                     */
                    return false;
                }
            }
        }
        else if (value2 instanceof DORef)
        {
            // Calling equals on value2's ref means a null value1Id simply yields false.
            return ((DORef<?>)value2).getRef().equals(value1Id);
        }
        
        return false;
    }
    
    /**
     * Looseley compairing by equals.
     * 
     * @param collection
     * @param value
     * @return
     */
    public static int indexOfByLooseEquals(final List<?> collection, final Object value)
    {
        // A null search value is never found, even when the list holds nulls.
        if (value == null)
            return -1;
        
        final int size = collection.size();
        
        for (int index = 0; index < size; ++index)
        {
            // value is passed first so its own looseEquals is tried before the element's.
            if (CompareHelper.strictOrLooseEquals(value, collection.get(index), false))
                return index;
        }
        
        return -1;
    }
    
    /**
     * Looseley compairing by equals.
     * 
     * @param collection
     * @param value
     * @return
     */
    public static int indexOfByLooseEquals(final Iterable<?> collection, final Object value)
    {
        if (value == null)
            return -1;
        
        // Positions are counted by hand because an Iterable has no indices; for the same element
        // order the result matches the List overload.
        int index = 0;
        
        for ( final Object iterable_element : collection)
        {
        	if (CompareHelper.strictOrLooseEquals(value, iterable_element, false))
        		return index;
        	
        	++index;
        }
        
        return -1;
    }
	
	/**
	 * Two nulls count as equal; a null against a number does not.
	 */
	private static boolean isEquals(Double v1, Double v2) {
		return v1 != null ? v1.equals(v2) : v2 == null;
	}
	
	/**
	 * Both addresses must be non-null since their getters are called directly; type and country
	 * are compared by identity, and use types strictly as lists.
	 */
	public static boolean isEqualsToAddressHACK(Address a1, Address a2) {		
		
		// The full address text is compared only when a1 has no city, postal code or street,
		// otherwise the structured fields decide; geolocations match when both are absent or both
		// are present with equal latitude and longitude.
		return  StringHelper.equals(a1.getAdditionalInformation(), a2.getAdditionalInformation()) &&
				a1.getAddressType() == a2.getAddressType() &&
				strictOrLooseEquals(a1.getUseTypes(), a2.getUseTypes(), true) &&
				StringHelper.equals(a1.getCity(), a2.getCity()) &&
				a1.getCountry() == a2.getCountry() &&
				StringHelper.equals(a1.getDescription(), a2.getDescription()) &&
				
				( StringHelper.isEmpty(a1.getCity()) && StringHelper.isEmpty(a1.getPostalCode()) &&
						StringHelper.isEmpty(a1.getStreet()) ?
								StringHelper.equals(a1.getFullAddress(), a2.getFullAddress()) : true) &&
				
				( a1.getGeoLocation() != null ?
						a2.getGeoLocation() != null && 
						isEquals(a1.getGeoLocation().getLatitude(), a2.getGeoLocation().getLatitude()) &&
						isEquals(a1.getGeoLocation().getLongitude(), a2.getGeoLocation().getLongitude()) :
								a2.getGeoLocation() == null ) &&
				
				StringHelper.equals(a1.getPostalCode(), a2.getPostalCode()) &&
				StringHelper.equals(a1.getState(), a2.getState()) &&
				StringHelper.equals(a1.getStreet(), a2.getStreet()) &&
				StringHelper.equals(a1.getStreetNumber(), a2.getStreetNumber()) &&
				StringHelper.equals(a1.getPhoneNumber(), a2.getPhoneNumber()) &&
				
				StringHelper.equals(a1.getName(), a2.getName()) &&
				StringHelper.equals(a1.getCareOfLine(), a2.getCareOfLine());		
	}
	
	/**
	 * Nulls order first: (null, x) gives -1, (x, null) gives 1 and two nulls give 0; Orderable is
	 * tried before Comparable, and fn is used only when neither applies to both values.
	 */
	public static <T> int compareTo(T v1, T v2, BiFunction<T, T, Integer> fn) {
		if (v1 == null)
			return v2 != null ? -1 : 0;
		if (v2 == null)
			return 1;
		if (v1 == v2)
			return 0;
		
		if (v1 instanceof Orderable && v2 instanceof Orderable) {
			return ((Orderable) v1).compareTo((Orderable) v2);
		} else if (v1 instanceof Comparable<?> && v2 instanceof Comparable<?>) {
			@SuppressWarnings("unchecked")
			int res = ((Comparable<T>) v1).compareTo(v2);
			return res;
		} else {
			// Without fn the values cannot be ordered, so a warning is logged and v1 is treated as
			// greater.
			if (fn != null)
				return fn.apply(v1, v2);
			N4Log.w(LOG_TAG, "Can't compare the values, because of missing function");
			return 1;
		}
	}
}
