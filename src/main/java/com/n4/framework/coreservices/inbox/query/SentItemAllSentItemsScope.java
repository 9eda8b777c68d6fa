/*
 * Describes a query scope over SentItem objects named "allSentItems" and sorted by "sendDate",
 * with three filters keyed "sendDate", "priority" and "deliveryStatus". Each public set or clear
 * method looks up its Filter by key in the map from _getFilters and hands it to the base class's
 * _setFilter or _clearFilter. The key strings in those methods must match the ones put into the
 * map, or the lookup yields null. The map is built lazily on first use, and the clone constructor
 * copies it into a new HashMap.
 */
package com.n4.framework.coreservices.inbox.query;

import com.n4.framework.coreservices.inbox.DeliveryStatusType;
import com.n4.framework.coreservices.inbox.SentItem;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Priority;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Query scope over all sent items, sorted by "sendDate", with filters on
 * send date, priority and delivery status.
 */
public class SentItemAllSentItemsScope
	extends com.n4.framework.model.query.Scope<SentItem>
	implements Serializable
{
	private static final long serialVersionUID = 20170321201552246L;

	public final Class<?> appliesTo = SentItem.class;

	/**
	 * Empty flag set, so unlike the message scope this one declares no SUPPORTS_MULTIPLE_TYPES.
	 */
	public final DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags =
		new DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>();

	public final String _jtlModuleName = "com.n4.framework.coreservices.inbox.SentItem";

	/**
	 * Null until the first _getFilters call, so every set or clear method goes through _getFilters
	 * rather than reading this field directly.
	 */
	private Map<String,Filter> _filters;

	/**
	 * Passes a date range as the condition; the sendDate filter declares open ranges, so a range
	 * need not be bounded on both sides.
	 */
	public void setSendDateFilter(ObjectScopeRange<DateTime> range)
	{
		Filter f = _getFilters().get("sendDate");
		_setFilter( f, range );
	}

	/**
	 * This overload hands the filter to the one-argument _setFilter without any range.
	 */
	public void setSendDateFilter()
	{
		Filter f = _getFilters().get("sendDate");
		_setFilter( f );
	}

	public void clearSendDateFilter()
	{
		Filter f = _getFilters().get("sendDate");
		_clearFilter( f );
	}

	/**
	 * Takes a list because the priority filter declares SUPPORTS_MULTIPLE_CONDITIONS.
	 */
	public void setPriorityFilter(List<Priority> conditions)
	{
		Filter f = _getFilters().get("priority");
		_setFilter( f, conditions );
	}

	public void setPriorityFilter()
	{
		Filter f = _getFilters().get("priority");
		_setFilter( f );
	}

	public void clearPriorityFilter()
	{
		Filter f = _getFilters().get("priority");
		_clearFilter( f );
	}

	/**
	 * Takes a list because the deliveryStatus filter declares SUPPORTS_MULTIPLE_CONDITIONS.
	 */
	public void setDeliveryStatusFilter(List<DeliveryStatusType> conditions)
	{
		Filter f = _getFilters().get("deliveryStatus");
		_setFilter( f, conditions );
	}

	public void setDeliveryStatusFilter()
	{
		Filter f = _getFilters().get("deliveryStatus");
		_setFilter( f );
	}

	public void clearDeliveryStatusFilter()
	{
		Filter f = _getFilters().get("deliveryStatus");
		_clearFilter( f );
	}

	public SentItemAllSentItemsScope( )
	{		
		super( "allSentItems", "allSentItems",  
			"n4.coreservices.inbox.query.SentItemAllSentItemsScope", new String[] { "sendDate" });
	}

	protected SentItemAllSentItemsScope( SentItemAllSentItemsScope original, int cloneLevel)
	{
		super(original, cloneLevel);

		Map<String,Filter> filtersCopy = original._filters;
	  	if( filtersCopy != null ) {
			// The map is new but the Filter objects are shared with the original scope.
			this._filters = new HashMap<String,Filter>(filtersCopy);
		}

	}

	@Override
	protected com.n4.framework.model.query.Scope<SentItem> _createClone(int cloneLevel)
	{
		return new SentItemAllSentItemsScope( this, cloneLevel );
	}

	/**
	 * Retrieves a unique map of available filter attributes and their possible flags.
	 * 
	 * @return retrieves a unique map of scope/filter attributes and their possible flags.
	 */
	@Override
	protected Map<String,Filter> _getFilters()
	{
		// Built once per instance; afterwards the same map is returned on each call.
		if(_filters == null)
        {
			_filters = new HashMap<String,Filter>();

			/**
				sendDate
			
			**/
			_filters.put("sendDate",   
				new Filter("sendDate"
					, ScopeAndFilterFlags.USES_CONDITION_TYPE
					, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES
					, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
				
			/**
				priority
			
			**/
			_filters.put("priority",   
				new Filter("priority"
					, ScopeAndFilterFlags.USES_CONDITION_TYPE
					, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS
					, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
				
			/**
				deliveryStatus
			
			**/
			_filters.put("deliveryStatus",   
				new Filter("deliveryStatus"
					, ScopeAndFilterFlags.USES_CONDITION_TYPE
					, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS
					, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
				
		}
		
		return _filters;
	}

}
