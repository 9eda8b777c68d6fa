package com.n4.framework.model.query;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.lang.Orderable;
import com.n4.framework.lang.Range;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.datasource.AxisUnitHelper;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.internal.N4ItemsResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.I18N;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.Sortable;
import com.n4.framework.util.StringHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * <p>
 * Base class for all scopes of a type. A scope instance represents a specific
 * view on a data set, configured by filters, sorts and grouping.
 * </p>
 */
public abstract class Scope<T extends ReferenceableDataObject> implements Sortable, Serializable, N4Cloneable
{
	private static final long serialVersionUID = 8051222157539424719L;

	private Object m_axisStartUnit;

	public final String identifier;
	public final String fullName;
	public final String transportTypeName;

	/**
	 * Null when no filter is active; the methods here never leave it as an empty map. Maps a
	 * filter identifier to its condition list, or to null for zero conditions.
	 */
	private Map<String, List<Object>> m_activeFilters;

	/**
	 * Null or non-empty, in the order the sorts were added.
	 */
	private List<SortEntry> m_activeSorts;
	/**
	 * The selectors this scope allows for addSort and toggleSort.
	 */
	private final String[] m_sorts;
	private boolean m_anticipatePDOs;

	// not transported or included in comparison/hash code -> client side only
	private Function<Group<?>, Promise<Group<T>, ?>> m_groupConverter;

	/**
	 * Constructor for scopes without sorts
	 */
	protected Scope( String identifier, String fullName, String transportTypeName ) 
	{
		this.identifier = identifier;
		this.fullName = fullName;
		this.transportTypeName = transportTypeName;
		
		m_sorts = null;
	}

	protected Scope( String identifier, String fullName, String transportTypeName, String... sorts )
	{
		this.identifier = identifier;
		this.fullName = fullName;
		this.transportTypeName = transportTypeName;
		
		m_sorts = sorts;
	}

	protected Scope( Scope<T> original, int cloneKind )
	{
		this.identifier = original.identifier;
		this.fullName = original.fullName;
		this.transportTypeName = original.transportTypeName;

		// The copy gets new filter and sort containers, so adding or removing filters or sorts on
		// it leaves the original's containers unchanged. The condition lists and SortEntry objects
		// inside are shared.
		Map<String, List<Object>> originalFilters = original.m_activeFilters;
		if ( originalFilters != null ) {
			m_activeFilters = new HashMap<>( originalFilters ) ;
		}
		List<SortEntry> originalSorts = original.m_activeSorts;
		if ( originalSorts != null ) {
			m_activeSorts = new ArrayList<>( originalSorts );
		}
		m_sorts = original.m_sorts;
		m_anticipatePDOs = original.m_anticipatePDOs;
		m_groupConverter = original.m_groupConverter;
	}

	/**
	 * Returns a new DataSource that presents this specific scope configuration.
	 * 
	 * @return a data source representing this scope
	 */
	public DataSource<T> createDataSource()
	{
		DataSource<T> dataSource;
		// appliesTo is expected to hold a PDO Class. Without one, the scope must provide an N4URI;
		// otherwise no data source can be built.
		Object fieldValue = getFieldValue( "appliesTo" );
		if ( null != fieldValue )
		{
			// real scope with appliesTo set to a PDO
			Class<T> pdoType = ( Class<T> ) fieldValue;
			dataSource = new DataSource<>( pdoType );
		}
		else
		{
			// not a real scope or a scope with null as base
			N4URI n4uri = getN4URI();
			if ( null == n4uri )
			{
				throw new IllegalArgumentException( "Can not create DataSource for scope " + getClass()
						.getCanonicalName() );
			}
			// a base scope usually with appliesTo = null
			dataSource = new DataSource<>( n4uri );
		}

		dataSource.setScope( this );
		return dataSource;
	}

	/**
	 * Returns the max items per group.
	 * 
	 * @return the max items per group or 0 if no limit is set
	 */
	public int getMaxItemsPerGroup()
	{
		Object fieldValue = getFieldValue( "itemLimitPerGroup" );
		// A missing field, a null value or any non-Number value all count as no limit.
		return fieldValue instanceof Number ? ( ( Number ) fieldValue ).intValue() : 0;
	}

	/**
	 * Sets the maximum number of items to get per group
	 *
	 * @param maxNumber
	 *            to set
	 */
	public void setMaxItemsPerGroup( int maxNumber )
	{
		// Any value of zero or less clears the limit, and the getter then reports 0.
		setFieldValue( "itemLimitPerGroup", maxNumber > 0 ? maxNumber : null );
	}

	/**
	 * Returns true if the scope is a grouped scope otherwise false.
	 * 
	 * With grouping the items will be grouped by axis range (Time or Value) or an attributes value.
	 * 
	 * @return whether the scope is grouped or not
	 */
	public boolean isGroupedScope()
	{
		// A scope that has groupBy but also a groupValue has already been narrowed to a single
		// group (see getScopeForGroupValue), so it is not treated as grouped.
		return getFieldValue( "groupBy" ) != null && getFieldValue( "groupValue" ) == null;
	}

	/**
	 * Returns true if the scope uses TimeAxis grouping, false if the scope uses
	 * value grouping or no grouping.
	 * 
	 * @return true if the scope uses time axis grouping otherwise false
	 */
	public boolean isTimeAxisScope()
	{
		Object fieldValue = getFieldValue( "groupBy" );
		if ( fieldValue instanceof GroupByConfiguration && getFieldValue( "groupValue" ) == null )
		{
			return ( ( GroupByConfiguration ) fieldValue ).getAxis() instanceof TimeAxisConfiguration;
		}
		return false;
	}

	/**
	 * Returns true if the scope uses ValueAxis grouping, false if the scope uses
	 * time grouping or attribute grouping or no grouping.
	 *
	 * @return true if the scope uses value axis grouping otherwise false
	 */
	public boolean isValueAxisScope()
	{
		Object fieldValue = getFieldValue( "groupBy" );
		if ( fieldValue instanceof GroupByConfiguration && getFieldValue( "groupValue" ) == null )
		{
			return ( ( GroupByConfiguration ) fieldValue ).getAxis() instanceof ValueAxisConfiguration;
		}
		return false;
	}

	/**
	 * Returns a copy of this scope restricted to the given group value and without an item limit per group.
	 * 
	 * @param groupValue
	 *            the value to use for the specific group.
	 * @return the scope for the group
	 */
	public Scope<T> getScopeForGroupValue( Object groupValue )
	{
		if ( !isGroupedScope() )
		{
			throw new IllegalArgumentException( "Request Scope on not Grouped Scope" );
		}
		if ( getFieldValue( "groupValue" ) != null )
		{
			throw new IllegalArgumentException( "Request Scope on not Grouped Scope" );
		}
		if ( groupValue == null )
		{
			throw new IllegalArgumentException( "Request Scope with invalid GroupValue" );
		}

		// The clone keeps groupBy but is pinned to one groupValue, so it reports itself as not
		// grouped. Its per-group item limit is removed.
		Scope<T> clone = cloneObject();
		clone.setFieldValue( "groupValue", groupValue );
		clone.setFieldValue( "itemLimitPerGroup", null );
		return clone;
	}

	/**
	 * Group value is the value of a grouped scope that needs to match to access a group.
	 * 
	 * @return the group value or null
	 */
	public Object getGroupValue()
	{
		return getFieldValue( "groupValue" );
	}

	public void setGroupConverter( Function<Group<?>, Promise<Group<T>, ?>> converter )
	{
		m_groupConverter = converter;
	}

	/**
	 * If a group converter was set by {@link #setGroupConverter(Function)} then
	 * it can be retrieved by this method.
	 *
	 * @return converter or null if non was set
	 */
	public Function<Group<?>, Promise<Group<T>, ?>> getGroupConverter()
	{
		return m_groupConverter;
	}

	/**
	 * Produces an object ready to serialize to transport to the server
	 *
	 * @return an in-memory representation of the object ready to serialize
	 */
	public Map<String, Object> toTransportObject()
	{
		Map<String, Object> result = new HashMap<>();

		result.put( "@type", transportTypeName );

		// write filters
		Map<String, List<Object>> activeFilters = m_activeFilters;
		if ( activeFilters != null )
		{
			for ( Map.Entry<String, List<Object>> entry : activeFilters.entrySet() )
			{
				// Every key in m_activeFilters is expected to be present in _getFilters();
				// otherwise def is null and reading its flags fails.
				Filter def = _getFilters().get( entry.getKey() );
				DataEnumSet<ScopeAndFilterFlags> flags = def._conditionFlags;

				String transportKey = "filter" + StringHelper.toFirstCharUpperCaseAscii( entry.getKey() );
				List<Object> filterValues = entry.getValue();
				if ( null != flags && flags.has( ScopeAndFilterFlags.USES_CONDITION_TYPE ) )
				{
					if ( flags.has( ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) )
					{
						// multiple condition allowed write list (filterValues is list)
						result.put( transportKey, filterValues );
					}
					else
					{
						// A filter set with zero conditions is stored as null (see
						// _checkAndTransformConditions), which is transported as an explicit null.
						if ( null != filterValues )
						{
							// single condition value -> write first element (filterValues is list)
							result.put( transportKey, filterValues.get( 0 ) );
						}
						else
						{
							// null -> explicitly null for single cond
							result.put( transportKey, null );
						}
					}
				}
				else
				{
					// if no condition type -> just write true (filterValues is ignored for this case)
					result.put( transportKey, Boolean.TRUE );
				}
			}
		}

		// check all attributes with conditions
		Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes = _getConditionAttributes();
		if ( conditionAttributes != null )
		{
			for ( Map.Entry<String, DataEnumSet<ScopeAndFilterFlags>> entry : conditionAttributes.entrySet() )
			{
				String name = entry.getKey();
				DataEnumSet<ScopeAndFilterFlags> flags = entry.getValue();
				Object value = checkAndTransformConditions( name, flags );
				// Condition attributes are always written, even as null, so the key is present for
				// every declared attribute.
				result.put( name, value );
			}
		}

		// add additional target attributes
		Set<String> targetAttributes = _getTargetAttributes();
		if ( targetAttributes != null )
		{
			for ( String targetAttribute : targetAttributes )
			{
				Object value = getFieldValue( targetAttribute );
				if ( value != null )
				{
					if ( !( value instanceof List ) )
					{
						value = Arrays.asList( value );
					}
					result.put( targetAttribute, value );
				}
			}
		}

		// add type
		Object typeInfo = getFieldValue( "type" );
		if ( typeInfo != null )
		{
			DataEnumSet<ScopeAndFilterFlags> flags = ( ( DataEnumSet<ScopeAndFilterFlags> ) getFieldValue( "_conditionFlags" ) );
			if ( flags != null && flags.has( ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES ) )
			{
				if ( !( typeInfo instanceof List ) )
				{
					typeInfo = Arrays.asList( typeInfo );
				}
				result.put( "types", typeInfo );
			}
			else
			{
				result.put( "types", typeInfo );
			}

			Object typeMode = getFieldValue( "typeMode" );
			if ( typeMode != null )
			{
				result.put( "typeMode", typeMode );
			}
		}

		// active
		// Note: All field checks need to be done by single field checks,
		// because not all scopes have the attribute.
		Field activeField = getField( "active" );
		if ( activeField != null )
		{
			result.put( "active", getFieldValue( activeField ) );
		}

		// objectState -> add if one is set
		Object objectState = getFieldValue( "objectState" );
		if ( objectState != null )
		{
			if ( !( objectState instanceof List ) )
			{
				objectState = Arrays.asList( objectState );
			}
			result.put( "objectState", objectState );
		}

		// deleted
		Field deletedField = getField( "deleted" );
		if ( deletedField != null )
		{
			result.put( "deleted", getFieldValue( deletedField ) );
		}

		// mode
		Field modeField = getField( "mode" );
		if ( modeField != null )
		{
			result.put( "mode", getFieldValue( modeField ) );
		}

		// group by
		Object groupByValue = getFieldValue( "groupBy" );
		if ( groupByValue != null )
		{
			// Throws IllegalArgumentException for an unsupported grouping. Since equals, hashCode
			// and isPartOfScope all build the transport object, they can throw as well.
			validateGroupByConfiguration( ( GroupByConfiguration ) groupByValue );
			result.put( "groupBy", groupByValue );
		}

		// sorts
		List<SortEntry> activeSorts = m_activeSorts;
		if ( activeSorts != null )
		{
			String[] transportSorts = new String[activeSorts.size()];
			int i = 0;
			for ( SortEntry sort : m_activeSorts )
			{
				// Each sort is encoded as a sign followed by the selector, for example "+name" or
				// "-date". toSortEntry reads this format back.
				transportSorts[ i++ ] = ( ( SortOrder.ASCENDING == sort.order ) ? ( '+' ) : ( '-' ) ) + sort.selector;
			}

			result.put( "sorts", transportSorts );
		}

		return result;
	}

	/**
	 * Generates a transport objects that can be send to the serialization
	 * layer. Scopes always have a fixed structure and can always created by
	 * {@link #toTransportObject()} in the simple case. If a scope needs a more
	 * finely tuned transport object, than this method can be overwritten to
	 * generate such object.
	 *
	 * @return transport object
	 */
	public ScopeTransportBase getTransportObject()
	{
		return new GenericScopeTransport( toTransportObject() );
	}

	/**
	 * Returns the groupby configuration.
	 * 
	 * @return the configuration or null
	 */
	public GroupByConfiguration getGroupByConfiguration()
	{
		if ( _getGroupByOptions() != null )
		{
			GroupByConfiguration groupByConfiguration = ( GroupByConfiguration ) getFieldValue( "groupBy" );
			if ( groupByConfiguration != null && getFieldValue( "groupValue" ) == null
					&& _getGroupByOptions().get( groupByConfiguration.getToken() ) != null )
			{
				return groupByConfiguration;
			}
		}
		return null;
	}

	/**
	 * Returns a list of Values which could be relevant for grouping of the given pdo
	 *
	 * @param serverData
	 *            the pdo to check
	 * @param stopAtFirst
	 *            whether to stop at the first discovered group
	 * @return list of group values or null if no grouping is used
	 */
	public List<Object> getGroupValuesOfPDO( T serverData, boolean stopAtFirst )
	{
		Object groupConfig = getFieldValue( "groupBy" );
		if ( groupConfig == null )
		{
			return null;
		}
		GroupByConfiguration groupBy = ( GroupByConfiguration ) groupConfig;

		validateGroupByConfiguration( groupBy );

		@SuppressWarnings( "unchecked" )
		GroupByOption<T> definition = ( GroupByOption<T> ) _getGroupByOptions().get( groupBy.getToken() );
		Object rangeStart = null;
		Object rangeEnd = null;
		List<Object> result = new ArrayList<>();
		if ( groupBy.getAxis() != null )
		{
			AxisConfiguration axis = groupBy.getAxis();

			if ( definition.start != null && definition.end != null )
			{
				rangeStart = PathSelector.select( serverData, definition.start );
				rangeEnd = PathSelector.select( serverData, definition.end );
			}
			else if ( definition.duration != null )
			{
				Object s = PathSelector.select( serverData, definition.duration );
				if ( s instanceof TimeSpan )
				{
					rangeStart = ( ( TimeSpan ) s ).getStart();
					rangeEnd = ( ( TimeSpan ) s ).getEnd();
				}
			}
			if ( rangeStart != null && rangeEnd != null )
			{
				if ( axis instanceof TimeAxisConfiguration )
				{
					TimeAxisConfiguration timeBasedAxis = ( TimeAxisConfiguration ) axis;
					long firstGroupNumber = AxisUnitHelper.getGroupNumber( ( DateTime ) rangeStart, timeBasedAxis );
					long lastGroupNumber = AxisUnitHelper.getLastGroupNumber( ( DateTime ) rangeEnd, timeBasedAxis );
					// The loop below is half-open and stops before lastGroupNumber. When a range
					// starts and ends at the same instant, both numbers can be equal and the PDO
					// would fall in no group. Bumping the end by one keeps that single group.
					if ( firstGroupNumber == lastGroupNumber && ( ( ( DateTime ) rangeStart ).compareTo( ( DateTime ) rangeEnd ) == 0 ) )
					{
						lastGroupNumber++;
					}
					// Clamps the PDO's group span to the axis bounds. If the clamped first number
					// is not below the last, the loop runs zero times and the PDO belongs to no
					// group.
					if ( timeBasedAxis.getStart() != null )
					{
						long rangeBaseGroup = AxisUnitHelper.getGroupNumber( timeBasedAxis.getStart(), timeBasedAxis );
						firstGroupNumber = rangeBaseGroup > firstGroupNumber ? rangeBaseGroup : firstGroupNumber;
					}
					if ( timeBasedAxis.getEnd() != null )
					{
						long rangeBaseGroup = AxisUnitHelper.getLastGroupNumber( timeBasedAxis.getEnd(), timeBasedAxis );
						lastGroupNumber = rangeBaseGroup < lastGroupNumber ? rangeBaseGroup : lastGroupNumber;
					}
					for ( long groupNum = firstGroupNumber; groupNum < lastGroupNumber; groupNum++ )
					{
						Object groupValue = AxisUnitHelper.addToGroupOrigin( groupNum, timeBasedAxis );
						result.add( groupValue );
						if ( stopAtFirst )
						{
							break;
						}
					}
				}
				else
				{
					ValueAxisConfiguration valueBasedAxis = ( ValueAxisConfiguration ) axis;
					// Both range ends must be Numbers. They are truncated with longValue before
					// lookup, so 2.7 is treated as 2.
					if ( rangeStart instanceof Number && rangeEnd instanceof Number )
					{
						long firstGroupNumber = AxisUnitHelper.getGroupNumber( Long.valueOf( ( ( Number ) rangeStart ).longValue() ), valueBasedAxis );
						long lastGroupNumber = AxisUnitHelper.getLastGroupNumber( Long.valueOf( ( ( Number ) rangeEnd ).longValue() ), valueBasedAxis );
						if ( firstGroupNumber == lastGroupNumber && rangeStart.equals( rangeEnd ) )
						{
							lastGroupNumber++;
						}
						if ( valueBasedAxis.getStart() != null )
						{
							if ( valueBasedAxis.getStart() instanceof Number )
							{
								long rangeBaseGroup = AxisUnitHelper
										.getGroupNumber( Long.valueOf( ( ( Number ) valueBasedAxis.getStart() ).longValue() ), valueBasedAxis );
								firstGroupNumber = rangeBaseGroup > firstGroupNumber ? rangeBaseGroup : firstGroupNumber;
							}
							else
							{
								throw new IllegalArgumentException(
										"Can't handle ValueAxisConfiguration - don't use Number value" );
							}
						}
						if ( valueBasedAxis.getEnd() != null )
						{
							if ( valueBasedAxis.getEnd() instanceof Number )
							{
								long rangeBaseGroup = AxisUnitHelper
										.getLastGroupNumber( Long.valueOf( ( ( Number ) valueBasedAxis.getEnd() ).longValue() ), valueBasedAxis );
								lastGroupNumber = rangeBaseGroup < lastGroupNumber ? rangeBaseGroup : lastGroupNumber;
							}
							else
							{
								throw new IllegalArgumentException(
										"Can't handle ValueAxisConfiguration - don't use Number value" );
							}
						}
						for ( long groupNum = firstGroupNumber; groupNum < lastGroupNumber; groupNum++ )
						{
							Object groupValue = AxisUnitHelper.addToGroupOrigin( groupNum, valueBasedAxis );
							result.add( groupValue );
							if ( stopAtFirst )
							{
								break;
							}
						}
					}
					else
					{
						throw new IllegalArgumentException(
								"Can't handle ValueAxisConfiguration - don't use Number value" );
					}
				}
				// Axis grouping with a resolvable range returns here. If the range cannot be
				// resolved (missing start or end, or a duration that is not a TimeSpan), execution
				// falls through to the empty list at the end. Null is returned only when the scope
				// has no groupBy at all.
				return Collections.unmodifiableList( result );
			}
		}
		else
		{
			Object groupValue = null;
			if ( definition.selector != null )
			{
				groupValue = PathSelector.select( serverData, definition.selector );
			}

			boolean done = false;
			if ( groupValue != null )
			{
				if ( groupBy.getGroups() != null && groupBy.getGroups().size() > 0 )
				{
					// explicit groups have to be found - separate collection
					for ( GroupDefinition def : groupBy.getGroups() )
					{
						if ( groupValue.getClass().isArray() )
						{
							int length = Array.getLength( groupValue );
							for ( int i = 0; !done && i < length; i++ )
							{
								done = addToGroupValue( result, Array.get( groupValue, i ), def, stopAtFirst );
							}
						}
						else
						{
							done = addToGroupValue( result, groupValue, def, stopAtFirst );
						}
						if ( done )
						{
							break;
						}
					}
				}
				else
				{
					if ( groupValue.getClass().isArray() )
					{
						// create a sorted list of available values to guarantee stable results (not depending on the order sent by the server)
						int length = Array.getLength( groupValue );
						// In this branch the values keep the order sent by the server. Sorting
						// happens only when more than one value is returned and stopAtFirst is
						// false.
						if ( stopAtFirst || 1 >= length )
						{
							// no sorting necessary - use original array order
							for ( int i = 0; i < length; ++i )
							{
								result.add( Array.get( groupValue, i ) );
							}
						}
						else
						{
							Object[] array = new Object[length];
							System.arraycopy( groupValue, 0, array, 0, length );
							
							// Requires the elements to be mutually Comparable; otherwise
							// Arrays.sort throws ClassCastException.
							Arrays.sort( array );  // is ascending by default
							if ( GroupSortBy.VALUE_DESCENDING == groupBy.getSort() )
							{
								// Reverses the array in place by swapping from both ends. For a
								// length of 4, indices 0 and 3 are swapped, then 1 and 2.
								for ( int i = 0, n = length - 1; i < n; ++i, --n )
								{
									Object temp = array[ i ];
									array[ i ] = array[ n ];
									array[ n ] = temp;
								}
							}

							for ( int i = 0; i < length; ++i )
							{
								Object value = array[ i ];
								result.add( value );
							}
						}
					}
					else
					{
						result.add( groupValue );
					}
				}
			}
		}

		return Collections.unmodifiableList( result );
	}

	/**
	 * Checks all values of pdo for match of group definitions
	 */
	public List<Object> getGroupValuesOfPDO( T serverData )
	{
		return getGroupValuesOfPDO( serverData, false );
	}

	/**
	 * Same range rules as getGroupValuesOfPDO, but returns raw group numbers. Returns null when
	 * there is no axis grouping, and an empty list when the range cannot be resolved.
	 */
	public List<Long> getAxisGroupValueIndiciesOfPDO( final T serverData, boolean stopAtFirst )
	{
		GroupByConfiguration groupBy = ( GroupByConfiguration ) getFieldValue( "groupBy" );
		Object rangeStart = null;
		Object rangeEnd = null;
		if ( groupBy != null && groupBy.getAxis() != null )
		{
			validateGroupByConfiguration( groupBy );
			AxisConfiguration axis = groupBy.getAxis();
			@SuppressWarnings( "unchecked" )
			GroupByOption<T> definition = ( GroupByOption<T> ) _getGroupByOptions().get( groupBy.getToken() );
			List<Long> result = new ArrayList<>();

			if ( definition.start != null && definition.end != null )
			{
				rangeStart = PathSelector.select( serverData, definition.start );
				rangeEnd = PathSelector.select( serverData, definition.end );
			}
			else if ( definition.duration != null )
			{
				Object timeSpanValue = PathSelector.select( serverData, definition.duration );
				if (timeSpanValue instanceof TimeSpan){
					rangeStart = (( TimeSpan ) timeSpanValue).getStart();
					rangeEnd = (( TimeSpan ) timeSpanValue).getEnd();
				}
			}
			if ( rangeStart != null && rangeEnd != null )
			{
				if ( axis instanceof TimeAxisConfiguration )
				{
					TimeAxisConfiguration timeBasedAxis = ( TimeAxisConfiguration ) axis;
					long firstGroupNumber = AxisUnitHelper.getGroupNumber( ( DateTime ) rangeStart, timeBasedAxis );
					long lastGroupNumber = AxisUnitHelper.getLastGroupNumber( ( DateTime ) rangeEnd, timeBasedAxis );
					if ( firstGroupNumber == lastGroupNumber && ( ( ( DateTime ) rangeStart ).compareTo( ( DateTime ) rangeEnd ) == 0 ) )
					{
						lastGroupNumber++;
					}
					if ( timeBasedAxis.getStart() != null )
					{
						long rangeBaseGroup = AxisUnitHelper.getGroupNumber( timeBasedAxis.getStart(), timeBasedAxis );
						firstGroupNumber = rangeBaseGroup > firstGroupNumber ? rangeBaseGroup : firstGroupNumber;
					}
					if ( timeBasedAxis.getEnd() != null )
					{
						long rangeBaseGroup = AxisUnitHelper.getLastGroupNumber( timeBasedAxis.getEnd(), timeBasedAxis );
						lastGroupNumber = rangeBaseGroup < lastGroupNumber ? rangeBaseGroup : lastGroupNumber;
					}
					for ( long groupNum = firstGroupNumber; groupNum < lastGroupNumber; groupNum++ )
					{
						result.add( groupNum );
						if ( stopAtFirst )
						{
							break;
						}
					}
				}
				else
				{
					ValueAxisConfiguration valueBasedAxis = ( ValueAxisConfiguration ) axis;
					if ( rangeStart instanceof Number && rangeEnd instanceof Number )
					{
						long firstGroupNumber = AxisUnitHelper.getGroupNumber( Long.valueOf( ( ( Number ) rangeStart ).longValue() ), valueBasedAxis );
						long lastGroupNumber = AxisUnitHelper.getLastGroupNumber( Long.valueOf( ( ( Number ) rangeEnd ).longValue() ), valueBasedAxis );
						if ( firstGroupNumber == lastGroupNumber && rangeStart.equals( rangeEnd ) )
						{
							lastGroupNumber++;
						}
						if ( valueBasedAxis.getStart() != null )
						{
							if ( valueBasedAxis.getStart() instanceof Number )
							{
								long rangeBaseGroup = AxisUnitHelper
										.getGroupNumber( Long.valueOf( ( ( Number ) valueBasedAxis.getStart() ).longValue() ), valueBasedAxis );
								firstGroupNumber = rangeBaseGroup > firstGroupNumber ? rangeBaseGroup : firstGroupNumber;
							}
							else
							{
								throw new IllegalArgumentException(
										"Can't handle ValueAxisConfiguration - don't use Number value" );
							}
						}
						if ( valueBasedAxis.getEnd() != null )
						{
							if ( valueBasedAxis.getEnd() instanceof Number )
							{
								long rangeBaseGroup = AxisUnitHelper
										.getLastGroupNumber( Long.valueOf( ( ( Number ) valueBasedAxis.getEnd() ).longValue() ), valueBasedAxis );
								lastGroupNumber = rangeBaseGroup < lastGroupNumber ? rangeBaseGroup : lastGroupNumber;
							}
							else
							{
								throw new IllegalArgumentException(
										"Can't handle ValueAxisConfiguration - don't use Number value" );
							}
						}
						for ( long groupNum = firstGroupNumber; groupNum < lastGroupNumber; groupNum++ )
						{
							result.add( groupNum );
							if ( stopAtFirst )
							{
								break;
							}
						}
					}
					else
					{
						throw new IllegalArgumentException(
								"Can't handle ValueAxisConfiguration - don't use Number value" );
					}
				}
				return Collections.unmodifiableList( result );
			}
		}
		else
		{
			return null;
		}
		return Collections.emptyList();
	}

	/**
	 * Checks if the pdo is matching the scope
	 *
	 * @param pdo
	 *            the pdo to check
	 * @return whether the pdo matches the scope or not
	 */
	public boolean isPartOfScope( T pdo )
	{
		Class<?> appliesTo = ( Class<?> ) getFieldValue( "appliesTo" );
		if ( appliesTo == null )
		{
			appliesTo = ( Class<?> ) getFieldValue( "_staticAppliesTo" );
		}
		String jtlModule = ( String ) getFieldValue( "_jtlModuleName" );
		// A match requires a target type (appliesTo, or _staticAppliesTo as fallback), a fullName,
		// a JTL module name, and a PDO of that type.
		if ( null == appliesTo || null == fullName || null == jtlModule || !appliesTo.isInstance( pdo ) )
		{
			return false;
		}

		// For example, module "m" and fullName "a.B" give "m##scope_match_a.B".
		String transformationName = jtlModule + "##scope_match_" + fullName;

		if ( !JSONTransformator.existsTransformation( transformationName ) )
		{
			// no match rules available just check against static group and no jtl
			return checkIfPartOfGroup( pdo );
		}

		// This runs outside the try block, so a grouping validation error propagates to the caller
		// instead of becoming false.
		Map<String, Object> scopeData = toTransportObject();

		try
		{
			Object match = JSONTransformator.transformWithName( transformationName, scopeData, false, I18N.asParameterMap( "pdo", pdo, "scope", scopeData ) );
			// assume no match if match is not true
			return Boolean.TRUE.equals( match ) && checkIfPartOfGroup( pdo );
		}
		catch ( Exception e )
		{
			System.err.println( "JTL scope_match check Error: " + e );
			return false;
		}
	}

	/**
	 * Returns true if the scope applies to fullyQualifiedJavaType.
	 * 
	 * @param fullyQualifiedJavaType
	 *            the fullyQualifiedJavaType
	 * @return whether it applies or not
	 */
	public boolean appliesTo( Class<?> fullyQualifiedJavaType )
	{
		Class<?> appliesTo = ( Class<?> ) getFieldValue( "appliesTo" );
		if ( appliesTo == null )
		{
			appliesTo = ( Class<?> ) getFieldValue( "_staticAppliesTo" );
		}
		// Subtypes of the target type also match.
		return appliesTo != null && appliesTo.isAssignableFrom( fullyQualifiedJavaType );
	}

	/**
	 * Enables Anticipation for the scope
	 * 
	 * @param enable
	 *            whether anticipation is enabled
	 */
	public void setAnticipatePDOs( boolean enable )
	{
		m_anticipatePDOs = enable;
	}

	/**
	 * Determines if anticipation is enabled for the scope
	 * 
	 * @return true when anticipation is enabled, false otherwise
	 */
	public boolean getAnticipatePDOs()
	{
		return m_anticipatePDOs;
	}

	/**
	 * Method to set the initial axis start unit
	 *
	 * @param axisUnitStart
	 *            unit to start the axis with
	 */
	public void setInitialAxisStartUnit( Object axisUnitStart )
	{
		m_axisStartUnit = axisUnitStart;
	}

	public Object getInitialAxisStartUnit()
	{
		return m_axisStartUnit;
	}

	/**
	 * A leading '-' means descending and a leading '+' means ascending. Without a prefix the whole
	 * string is the selector and the order is ascending. The string must not be empty, or charAt
	 * fails.
	 */
	private static SortEntry toSortEntry( String stringSort )
	{
		char sortOrderChar = stringSort.charAt( 0 );
		if ( '-' == sortOrderChar )
		{
			return new SortEntry( stringSort.substring( 1 ), SortOrder.DESCENDING );
		}
		else if ( '+' == sortOrderChar )
		{
			return new SortEntry( stringSort.substring( 1 ), SortOrder.ASCENDING );
		}

		return new SortEntry( stringSort, SortOrder.ASCENDING );
	}

	public List<SortEntry> getAllActiveSortEntries( boolean addId )
	{
		List<SortEntry> allSorts = new ArrayList<>();
		
		Field baseSortsField = getField( "baseSorts" );
		if ( baseSortsField != null )
		{
			try
			{
				// baseSorts is read with a null receiver, so it is expected to be a static field.
				// Access errors are ignored and no base sorts are added.
				String[] baseSorts = ( String[] ) baseSortsField.get( null );
				if ( baseSorts != null )
				{
					for ( String entry : baseSorts )
					{
						allSorts.add( toSortEntry( entry ) );
					}
				}
			}
			catch ( IllegalArgumentException | IllegalAccessException ignore )
			{
				// base sorts not accessible -> ignore
			}
		}

		// The default sort is used only when the user has no active sorts. Base sorts are always
		// kept in front.
		if ( m_activeSorts != null && m_activeSorts.size() > 0 )
		{
			allSorts.addAll( m_activeSorts );
		}
		else
		{
			// only if activeSorts are empty - use default sort
			String defaultSort = ( String ) getFieldValue( "defaultSort" );

			if ( defaultSort != null && !defaultSort.isEmpty() )
			{
				allSorts.add( toSortEntry( defaultSort ) );
			}
		}

		if ( _getGroupByOptions() != null )
		{
			GroupByConfiguration groupByConfiguration = ( GroupByConfiguration ) getFieldValue( "groupBy" );
			// grouped scope -> sort by the selector of the groupBy option first
			if ( groupByConfiguration != null && getFieldValue( "groupValue" ) == null )
			{
				GroupByOption<?> definition = _getGroupByOptions().get( groupByConfiguration.getToken() );
				if ( definition != null )
				{
					// has groupBy -> add as first sort entry
					if ( definition.selector != null )
					{
						// Inserting at index 0 makes the group key the primary sort, so items of
						// one group stay together. The selector is preferred over start, and start
						// over end.
						allSorts.add( 0, new SortEntry( definition.selector, SortOrder.ASCENDING ) );
					}
					else if ( definition.start != null )
					{
						allSorts.add( 0, new SortEntry( definition.start, SortOrder.ASCENDING ) );
					}
					else if ( definition.end != null )
					{
						allSorts.add( 0, new SortEntry( definition.end, SortOrder.ASCENDING ) );
					}
				}
			}
		}

		// The id goes last, as a final tie-breaker that makes the order total.
		if ( addId )
		{
			// make result complete unique by adding id
			allSorts.add( new SortEntry( "id", SortOrder.ASCENDING ) );
		}

		return allSorts;
	}

	public List<SortEntry> getAllActiveSortEntries()
	{
		return getAllActiveSortEntries( false );
	}

	/**
	 * Returns a list of all available filters identifiers.
	 * 
	 * @return the list of all available filters identifiers.
	 */
	public List<String> listAvailableFilters()
	{
		Map<String, Filter> filters = _getFilters();
		// Returns null, not an empty list, when the scope defines no filters.
		return filters != null ? new ArrayList<>( filters.keySet() ) : null;
	}

	/**
	 * Indicates if a filter with the specified identifier is available
	 * @param identifier
	 *            the filter identifier
	 * @return true iff the filter exists
	 */
	public boolean isFilterAvailable( String identifier )
	{
		Map<String, Filter> filters = _getFilters();
		return filters != null ? filters.containsKey( identifier ) : false;
	}

	/**
	 * Clears all filters on the scope.
	 */
	public void clearAllFilters()
	{
		m_activeFilters = null;
	}

	@Override
	public String[] getSorts()
	{
		return m_sorts;
	}

	@Override
	public boolean hasSort()
	{
		return m_activeSorts != null && !m_activeSorts.isEmpty();
	}

	@Override
	public SortOrder isSortedBy( String scopeName )
	{
		if ( m_activeSorts != null )
		{
			for ( SortEntry sort : m_activeSorts )
			{
				if ( scopeName.equals( sort.selector ) )
				{
					return sort.order;
				}
			}
		}
		return null;
	}

	@Override
	public void addSort( String scopeName, SortOrder sortOrder )
	{
		// Only selectors listed in m_sorts may be sorted by. A null m_sorts forbids all sorting.
		if ( m_sorts == null || -1 == StringHelper.indexOf( m_sorts, scopeName ) )
		{
			throw new IllegalArgumentException( getClass().getSimpleName() + " cannot sort by '" + scopeName + "'" );
		}

		if ( m_activeSorts != null )
		{
			int i = 0;
			for ( SortEntry sort : m_activeSorts )
			{
				if ( scopeName.equals( sort.selector ) )
				{
					// remove the old sort and add new at last
					m_activeSorts.remove( i );
					break;
				}
				++i;
			}
		}
		else
		{
			m_activeSorts = new ArrayList<>();
		}
		m_activeSorts.add( new SortEntry( scopeName, sortOrder ) );
	}

	@Override
	public void removeSort( String scopeName )
	{
		if ( m_activeSorts != null )
		{
			int i = 0;
			for ( SortEntry sort : m_activeSorts )
			{
				if ( scopeName.equals( sort.selector ) )
				{
					m_activeSorts.remove( i );
					break;
				}
				++i;
			}

			// An empty list is turned back into null, so hasSort and the transport object (which
			// omits sorts when null) treat it as having no sorts.
			if ( m_activeSorts.isEmpty() )
			{
				m_activeSorts = null;
			}
		}
	}

	@Override
	public void toggleSort( String scopeName )
	{
		boolean processed = false;

		if ( m_activeSorts != null )
		{
			for ( SortEntry sort : m_activeSorts )
			{
				if ( scopeName.equals( sort.selector ) )
				{
					// An existing entry flips its order in place. A selector not yet active is
					// validated against m_sorts and added as ascending.
					sort.order = ( ( SortOrder.ASCENDING == sort.order ) ? ( SortOrder.DESCENDING ) : ( SortOrder.ASCENDING ) );

					processed = true;
					break;
				}
			}
		}

		if ( !processed )
		{
			if ( m_sorts == null || -1 == StringHelper.indexOf( m_sorts, scopeName ) )
			{
				throw new IllegalArgumentException( getClass().getSimpleName() + " cannot sort by '" + scopeName + "'" );
			}

			if ( m_activeSorts == null )
			{
				m_activeSorts = new ArrayList<>();
			}

			m_activeSorts.add( new SortEntry( scopeName, SortOrder.ASCENDING ) );
		}
	}

	@Override
	public void clearSorts()
	{
		m_activeSorts = null;
	}

	@Override
	public boolean equals( Object obj )
	{
		if ( this == obj )
		{
			return true;
		}

		if ( obj == null || getClass() != obj.getClass() )
		{
			return false;
		}

		Scope<?> that = ( Scope<?> ) obj;

		// compare the serialized transport objects
		return NFON.serializeToJSONString( this.toTransportObject() ).equals( NFON.serializeToJSONString( that.toTransportObject() ) );
	}

	@Override
	public int hashCode()
	{
		// Built from the same serialized string as equals, so equal scopes always have equal hash
		// codes.
		return NFON.serializeToJSONString( this.toTransportObject() ).hashCode();
	}

	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		return null;
	}

	protected Map<String, Filter> _getFilters()
	{
		return null;
	}

	protected void _setFilter( Filter filter )
	{
		_setFilter( filter, null );
	}

	protected void _setFilter( Filter filter, Object firstCondValue )
	{
		if ( null == filter )
		{
			throw new IllegalArgumentException( "No filter provided, Scope " + identifier );
		}

		if ( m_activeFilters == null )
		{
			m_activeFilters = new HashMap<>();
		}

		final List<Object> condValues;
		// With this overload, a null value means zero conditions. A List argument is stored as
		// given, not copied.
		if ( null != firstCondValue )
		{
			if ( firstCondValue instanceof List )
			{
				condValues = ( ( List<Object> ) firstCondValue );
			}
			else
			{
				condValues = Arrays.asList( firstCondValue );
			}
		} 
		else
		{
			condValues = Collections.emptyList();
		}
		List<Object> conditionValues = ( List<Object> ) checkAndTransformConditions( filter, condValues );
		m_activeFilters.put( filter.identifier, conditionValues );
	}

	protected void _setFilter( Filter filter, Object firstCondValue, Object... additionalCond )
	{
		if ( null == filter )
		{
			throw new IllegalArgumentException( "No filter provided, Scope " + identifier );
		}

		// Unlike the two-argument overload, a null firstCondValue is kept as a real condition, so
		// this call always passes at least one value.
		List<Object> condValues = new ArrayList<>( additionalCond.length + 1 );
		condValues.add( firstCondValue );
		for ( Object cond : additionalCond )
		{
			condValues.add( cond );
		}

		if ( m_activeFilters == null )
		{
			m_activeFilters = new HashMap<>();
		}

		List<Object> conditionValues = ( List<Object> ) checkAndTransformConditions( filter, condValues );
		m_activeFilters.put( filter.identifier, conditionValues );
	}

	protected void _clearFilter( Filter filter )
	{
		if ( null == filter )
		{
			throw new IllegalArgumentException( "No filter provided, Scope " + identifier );
		}

		if ( m_activeFilters != null )
		{
			m_activeFilters.remove( filter.identifier );

			// Keeps m_activeFilters null instead of empty once the last filter is removed.
			if ( m_activeFilters.isEmpty() )
			{
				m_activeFilters = null;
			}
		}
	}

	protected Set<String> _getTargetAttributes()
	{
		return null;
	}

	protected Map<String, GroupByOption<?>> _getGroupByOptions()
	{
		return null;
	}

	protected N4URI getN4URI()
	{
		return null;
	}

	/**
	 * creates the internal structure for filters
	 * 
	 * @param filter
	 *            the {@link Filter} for which conditions are checked
	 * @param condValues
	 *            conditions to use
	 * 
	 * @return the conditions (list or null)
	 */
	private Object checkAndTransformConditions( Filter filter, List<Object> condValues )
	{
		String name = filter.identifier;
		DataEnumSet<ScopeAndFilterFlags> flags = filter._conditionFlags;
		// Filters without USES_CONDITION_TYPE accept no condition values at all.
		boolean noConditionsSupported = null == flags || !flags.has( ScopeAndFilterFlags.USES_CONDITION_TYPE );

		return _checkAndTransformConditions( "Filter '" + name + "'", condValues, noConditionsSupported, flags, false );
	}

	/**
	 * checks our own attributes (for target ids and type)
	 * @param attribute
	 *            name of the attribute to check
	 * @param flags
	 *            the {@link DataEnumSet} containing the flags of the conditions
	 * @return the conditions (single value including null or list)
	 */
	private Object checkAndTransformConditions( String attribute, DataEnumSet<ScopeAndFilterFlags> flags )
	{
		// For example, identifier "orders" and attribute "type" give the name 'orders.type', used
		// in error messages.
		String name = '\'' + identifier + '.' + attribute + '\'';
		Object fieldValue = getFieldValue( attribute );
		final List<Object> condValues;
		if ( null != fieldValue )
		{
			if ( fieldValue instanceof List )
			{
				condValues = ( ( List<Object> ) fieldValue );
			}
			else
			{
				condValues = Arrays.asList( fieldValue );
			}
		}
		else
		{
			condValues = Collections.emptyList();
		}
		
		// Attributes always use the condition checks, and come back as a single value unless
		// multiple conditions are supported.
		return _checkAndTransformConditions( name, condValues, false, flags, true );
	}

	/**
	 * Internal method to do the "filter checks" with the given flags. Handles all cases.
	 * 
	 * @param name
	 *            name to use in error messages
	 * @param condValues
	 *            condition values to check
	 * @param noConditionsSupported
	 *            if set to true - the check will fail when condition values are found.
	 * @param flags
	 *            flags holding the real information about what is allowed and what is not
	 * @param simpleCheck
	 *            if set to true - a single value is returned unless multiple conditions are supported
	 * 
	 * @return either a list or a single item dependent on the flags
	 */
	private Object _checkAndTransformConditions( String name, List<Object> condValues, boolean noConditionsSupported, DataEnumSet<ScopeAndFilterFlags> flags, boolean simpleCheck )
	{
		boolean supportsMultipleConditions = false;
		boolean supportsZeroConditions = false;
		boolean supportsRange = false;
		boolean supportsOpen = false;

		if ( null != flags )
		{
			supportsMultipleConditions = flags.has( ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS );
			supportsZeroConditions = flags.has( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS );
			supportsRange = flags.has( ScopeAndFilterFlags.SUPPORTS_RANGES );
		}

		int condSize = condValues.size();

		if ( noConditionsSupported )
		{
			if ( condSize > 0 )
			{
				throw new IllegalArgumentException( name + " does not support conditions" );
			}
		}
		else
		{
			// uses condition type

			if ( 1 < condSize && !supportsMultipleConditions )
			{
				throw new IllegalArgumentException( name + " does not support multiple conditions" );
			}
			if ( condSize == 0 && !supportsZeroConditions && !noConditionsSupported )
			{
				throw new IllegalArgumentException( "No condition specified but " + name + " requires condition(s)" );
			}

			if ( supportsRange )
			{
				supportsOpen = ( null != flags && flags.has(  ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES ) );
				for ( int i = 0; i < condSize; ++i )
				{
					Object value = condValues.get( i );
					if ( !( value instanceof Range ) )
					{
						if ( value instanceof Long )
						{
							Long castedValue = ( Long ) value;
							// A plain Long or Orderable is replaced by a range from the value to
							// itself, written directly into the caller's list.
							condValues.set( i, new NumberScopeRange<>( castedValue, castedValue ) );
						}
						else if ( value instanceof Orderable )
						{
							Orderable castedValue = ( Orderable ) value;
							condValues.set( i, new ObjectScopeRange<>( castedValue, castedValue ) );
						}
						else
						{
							throw new IllegalArgumentException( "Can't convert to value to ObjectRange" );
						}
					}
					else if ( !supportsOpen && ( ( ( Range<?> ) value ).isLowerOpen() || ( ( Range<?> ) value ).isUpperOpen() ) )
					{
						throw new IllegalArgumentException( "Condition " + i + " is an open range and "
								+ name + " does not support open ranges." );
					}
				}
			}
		}

		// Filters always get a list, or null when empty. Attributes get the first value or null,
		// unless multiple conditions are supported.
		if ( !simpleCheck || supportsMultipleConditions )
		{
			// list for filters and multiple conditions
			// no empty lists
			return condSize > 0 ? condValues : null;
		}
		else
		{
			// single condition (including null)
			return condSize > 0 ? condValues.get( 0 ) : null;
		}
	}

	private void validateGroupByConfiguration( GroupByConfiguration groupBy )
	{
		Map<String, GroupByOption<?>> allOptions = _getGroupByOptions();
		if ( allOptions == null )
		{
			throw new IllegalArgumentException( "Scope " + identifier + " does not support grouping." );
		}

		String groupToken = groupBy.getToken();
		GroupByOption<?> definition = allOptions.get( groupToken );
		if ( definition == null )
		{
			throw new IllegalArgumentException( "Scope " + identifier + " does not support grouping by '"
					+ groupToken + "'." );
		}
		else
		{
			DataList<GroupDefinition> groups = groupBy.getGroups();
			AxisConfiguration axis = groupBy.getAxis();
			String[] supportedGroupTypes = definition.types;
			// An axis and explicit groups are mutually exclusive. An empty groups list counts as
			// no groups.
			if ( axis != null && groups != null && groups.size() > 0 )
			{
				throw new IllegalArgumentException( "GroupBy configuration must not contain both, axis and groups" );
			}
			if ( axis != null )
			{
				boolean timeAxis = axis instanceof TimeAxisConfiguration;
				if ( timeAxis )
				{
					// The definition's types must list AXIS_TIME, AXIS_VALUE, DISCRETE_EXPLICIT or
					// DISCRETE_AUTO for the matching kind of grouping. A null types array supports
					// none of them.
					if ( supportedGroupTypes == null || -1 == StringHelper.indexOf( supportedGroupTypes, "AXIS_TIME" ) )
					{
						throw new IllegalArgumentException( "Grouping '" + groupToken
								+ "' does not support a time axis." );
					}
				}
				else
				{
					if ( supportedGroupTypes == null || -1 == StringHelper.indexOf( supportedGroupTypes, "AXIS_VALUE" ) )
					{
						throw new IllegalArgumentException( "Grouping '" + groupToken
								+ "' does not support a value axis." );
					}
				}
			}
			else if ( groups != null && groups.size() > 0 )
			{
				if ( supportedGroupTypes == null
						|| -1 == StringHelper.indexOf( supportedGroupTypes, "DISCRETE_EXPLICIT" ) )
				{
					throw new IllegalArgumentException( "Grouping '" + groupToken
							+ "' does not support explicit discrete groups." );
				}
			}
			else
			{
				if ( supportedGroupTypes == null
						|| -1 == StringHelper.indexOf( supportedGroupTypes, "DISCRETE_AUTO" ) )
				{
					throw new IllegalArgumentException( "Grouping '" + groupToken
							+ "' does not support automatic discrete groups." );
				}
			}
		}
	}

	private boolean checkIfPartOfGroup( T pdo )
	{

		List<Object> groupValues = getGroupValuesOfPDO( pdo, true );
		// Null means the scope is not grouped, so every PDO passes. An empty list means the PDO
		// falls into no group. stopAtFirst is used because a single group is enough to decide.
		return groupValues == null || !groupValues.isEmpty();

	}

	private Object getFieldValue( String name )
	{
		return getFieldValue( getField( name ) );
	}

	/**
	 * A null field, which means the attribute does not exist, gives null. An access failure prints
	 * the stack trace and also gives null, so callers cannot tell a missing attribute from one
	 * that holds null.
	 */
	private Object getFieldValue( Field field )
	{
		Object value = null;
		try
		{
			if ( field != null )
			{
				value = field.get( this );
			}
		}
		catch ( IllegalArgumentException | IllegalAccessException e )
		{
			e.printStackTrace();
		}
		return value;
	}

	private Field getField( String name )
	{
		// Walks from the runtime class up to, but not including, Scope, so fields declared on
		// Scope itself are never found this way. A name declared in several subclasses resolves to
		// the most derived declaration. Returns null when no class declares the name.
		for ( Class<?> clazz = getClass(); clazz != null && Scope.class != clazz; clazz = clazz.getSuperclass() )
		{
			try
			{
				return clazz.getDeclaredField( name );
			} 
			catch ( IllegalArgumentException | SecurityException 
					| NoSuchFieldException ignore )
			{
				// field not found in this class -> check the next super class
			}
		}
		return null;
	}

	private void setFieldValue( String name, Object value )
	{
		// Unlike getField, this does not stop at the first match: every class in the chain that
		// declares the name has its field set. A missing field, or a value of the wrong type, is
		// silently ignored, so setting an attribute a scope lacks has no effect.
		for ( Class<?> clazz = getClass(); clazz != null && Scope.class != clazz; clazz = clazz.getSuperclass() ) 
		{
			try
			{
				Field field = clazz.getDeclaredField( name );

				// Accessibility is switched on only for the write and then restored, so the
				// field's access flag is the same after the call as before it.
				boolean accessibleBackup = field.isAccessible();
				
				if ( ! accessibleBackup )
				{
					field.setAccessible( true );
				}

				field.set( this, value );
				
				// reset to original state, only if necessary
				if ( ! accessibleBackup )
				{
					field.setAccessible( false );
				}
			}
			catch ( IllegalArgumentException | IllegalAccessException 
					| SecurityException | NoSuchFieldException ignore )
			{
				// ignore, check for next class
			}
		}
	}

	private static boolean addToGroupValue( List<Object> result, Object serverGroupValue, GroupDefinition def, boolean stopAtFirst )
	{
		// Each group definition is added to the result at most once, however many array elements
		// match it.
		if ( -1 == result.indexOf( def.getIdentifier() ) )
		{
			boolean matchedGroup = false;
			Range<Object> range = def.getRange();
			if ( range != null )
			{
				// lower bound is inclusive, upper bound is exclusive
				CompareToResult lowerResult = range.getLower() == null ? CompareToResult.EQUAL
						: CompareHelper.compareValueTo( range.getLower(), serverGroupValue );
				if ( ( CompareToResult.EQUAL == lowerResult || CompareToResult.LESS == lowerResult )
						&& ( range.getUpper() == null || CompareToResult.LESS == CompareHelper.compareValueTo( serverGroupValue, range.getUpper() ) ) )
				{
					matchedGroup = true;
				}
			}
			else if ( def.getValues() != null )
			{
				for ( Object value : def.getValues() )
				{
					if ( CompareToResult.EQUAL == CompareHelper.compareValueTo( value, serverGroupValue ) )
					{
						matchedGroup = true;
						break;
					}
				}
			}
			if ( matchedGroup )
			{
				result.add( def.getIdentifier() );

				// Returns true only when a match was found and stopAtFirst is set. The caller uses
				// this to end both the element loop and the definition loop.
				return stopAtFirst;
			}
		}
		return false;
	}

	/**
	 * @see N4Cloneable#createMutableClone()
	 */
	@Override
	public <CLONE_T> CLONE_T createMutableClone()
	{
		return ( CLONE_T ) _createClone( 4 );
	}

	/**
	 * @see N4Cloneable#copyObject()
	 */
	@Override
	public <CLONE_T> CLONE_T copyObject()
	{
		return ( CLONE_T ) _createClone( 2 );
	}

	/**
	 * @see N4Cloneable#cloneObject()
	 */
	@Override
	public <CLONE_T> CLONE_T cloneObject()
	{
		return ( CLONE_T ) _createClone( 1 );
	}

	/**
	 * cloneType is 1 from cloneObject, 2 from copyObject and 4 from createMutableClone.
	 */
	protected abstract Scope<T> _createClone( int cloneType );

	/**
	 * Fetches a slice of the items of this scope from the server.
	 * 
	 * @param offset
	 *            offset from the beginning of the scope
	 * @param limit
	 *            limit for the number of returned items
	 * @return a promise that receives an object with the count of available items and the list of fetched items or an
	 *         error object.
	 */
	public Promise<ItemsResult<T>, Object> fetchRange( long offset, long limit )
	{
		Map<String, Object> transport = new HashMap<>();
		transport.put( "scope", toTransportObject() );
		transport.put( "offset", offset );
		transport.put( "limit", limit );

		final StaticCommandReceiver<N4ItemsResult<T>, Void> commandReceiver = new StaticCommandReceiver<N4ItemsResult<T>, Void>();
		// Requires getN4URI() to be non-null, since the base implementation returns null.
		CommandObject commandObject = new CommandObject( commandReceiver, "n4.model.query.FetchItemsQuery", PersistenceOperation.OTHER, "fetchItemsQuery", false, transport, getN4URI().toString(), null );
		// Resolves the promise with only the primary result of the command.
		return commandReceiver.<N4ItemsResult<T>, Void>_applyCommand( commandObject ).then( ( CommandResult<N4ItemsResult<T>, Void> input ) -> input.primaryResult, Promise.emptyFailureHandler() );
	}

	/**
	 * Only Scope can create entries. toggleSort changes order in place.
	 */
	public static class SortEntry implements Serializable
	{
		private static final long serialVersionUID = -8588189404923715207L;

		private String selector;
		private SortOrder order;

		private SortEntry( String selector, SortOrder order )
		{
			this.selector = selector;
			this.order = order;
		}

		public String getSelector()
		{
			return selector;
		}

		public SortOrder getOrder()
		{
			return order;
		}
	}
}
