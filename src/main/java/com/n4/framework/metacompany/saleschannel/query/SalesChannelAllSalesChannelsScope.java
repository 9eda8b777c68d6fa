/*
 * Describes the "allSalesChannels" query over SalesChannel objects, handing the superclass that
 * name twice, a qualified scope key and a one-entry string array holding "name". Public fields
 * carry filter values for three conditions fields, plus grouping settings in groupBy,
 * itemLimitPerGroup and groupValue. _createClone copies all of them through the protected copy
 * constructor. _getConditionAttributes and _getGroupByOptions each build a map on their first call
 * and return that same map afterwards.
 */
package com.n4.framework.metacompany.saleschannel.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A lightweight query object for sales channel
 */
@SuppressWarnings("unused")
public class SalesChannelAllSalesChannelsScope extends com.n4.framework.model.query.Scope<SalesChannel> implements Serializable
{
	private static final long serialVersionUID = 20190812171325099L;
	
	/**
	 * the attribute for metadata
	 */
	public final Class<?> appliesTo  = SalesChannel.class;
	
	/**
	 * the attribute for metadata
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(
			ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
	/**
	 * the attribute for metadata
	 */
	public final String _jtlModuleName;
	
	public List<ObjectState> objectState;
	
	public List<SalesChannelType> type;
	
	public Boolean mode;
	/**
	 * the attribute for metadata
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	/**
	 * A single name for the condition; may be left empty.
	 */
	public String conditionsName;
	/**
	 * A single sales channel id for the condition; may be left empty.
	 */
	public String conditionsSalesChannelID;
	
	public List<PDORef<ServiceLocation>> conditionsLocations;
	/**
	 * the attribute for metadata
	 */
	public GroupByConfiguration groupBy;
	/**
	 * the attribute for metadata
	 */
	public int itemLimitPerGroup;
	/**
	 * the attribute for metadata
	 */
	public Object groupValue;
	/**
	 * the attribute for metadata
	 */
	private Map<String, GroupByOption<?>> groupByOptions;
	
	/**
	 * Default Constructor
	 */
	public SalesChannelAllSalesChannelsScope()
	{
		super("allSalesChannels",
			"allSalesChannels",
			"n4.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope",
			new String[] 	{

				"name"

			});
		_jtlModuleName ="com.n4.framework.metacompany.saleschannel.SalesChannel";
	}
	
	
	protected SalesChannelAllSalesChannelsScope(SalesChannelAllSalesChannelsScope source, int depth)
	{
		super(source, depth);
		// Set again because a final field must be assigned in every constructor, including this
		// one that does not chain to the default constructor.
		_jtlModuleName ="com.n4.framework.metacompany.saleschannel.SalesChannel";
	
		// objectState, conditionAttributes and groupByOptions get new collections, so the clone
		// can add entries without touching the source; the GroupByOption values inside are still
		// the same objects.
		List<ObjectState> objectStateCopy = source.objectState;
		if (objectStateCopy!= null) {
			this.objectState = new ArrayList<>(objectStateCopy);
		}
		
		// type and conditionsLocations are shared by reference with the source, while mode and the
		// two String conditions are immutable values.
		List<SalesChannelType> typeCopy = source.type;
		this.type = typeCopy;
		
		Boolean modeCopy = source.mode;
		this.mode = modeCopy;
		
		Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributesCopy = source.conditionAttributes;
		if (conditionAttributesCopy!= null) {
			this.conditionAttributes = new HashMap<>(conditionAttributesCopy);
		}
		String conditionsNameCopy = source.conditionsName;
		this.conditionsName = conditionsNameCopy;
		
		String conditionsSalesChannelIDCopy = source.conditionsSalesChannelID;
		this.conditionsSalesChannelID = conditionsSalesChannelIDCopy;
		
		List<PDORef<ServiceLocation>> conditionsLocationsCopy = source.conditionsLocations;
		this.conditionsLocations = conditionsLocationsCopy;
		
		// groupBy and groupValue go through N4Object.cloneCopy with the clone depth; these are the
		// only fields here that use depth beyond the superclass call.
		this.groupBy = N4Object.cloneCopy(source.groupBy, depth);
		
		int itemLimitPerGroupCopy = source.itemLimitPerGroup;
		this.itemLimitPerGroup = itemLimitPerGroupCopy;
		
		this.groupValue = N4Object.cloneCopy(source.groupValue, depth);
		
		Map<String, GroupByOption<?>> groupByOptionsCopy = source.groupByOptions;
		if (groupByOptionsCopy!= null) {
			this.groupByOptions = new HashMap<>(groupByOptionsCopy);
		}
	}
	
	
	/**
	 * This creates a clone of this scope.
	 * 
	 * @param	depth	the depth to which attached objects are cloned
	 */
	@Override
	protected com.n4.framework.model.query.Scope<SalesChannel> _createClone(int depth)
	{
		return new com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope(this, depth);
	}
	
	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (conditionAttributes == null)
		{
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// The two String conditions carry only SUPPORTS_ZERO_CONDITIONS; the location list
			// also gets SUPPORTS_MULTIPLE_CONDITIONS. Each key spells its field name.
			conditionAttributes.put("conditionsName", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			conditionAttributes.put("conditionsSalesChannelID", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			conditionAttributes.put("conditionsLocations", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
			ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
		}
		return conditionAttributes;
	}
	
	@Override
	protected Map<String, GroupByOption<?>> _getGroupByOptions()
	{
		if (groupByOptions == null)
		{
			groupByOptions = new HashMap<String, GroupByOption<?>>();
			// One option keyed "salesChannelType", matching its first constructor argument. It
			// lists "DISCRETE_AUTO" and "DISCRETE_EXPLICIT", and its argument "type" matches the
			// name of this class's type field.
			groupByOptions.put("salesChannelType", new GroupByOption<>("salesChannelType",
			new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null,
			"type", null, null));
		}
		return groupByOptions;
	}
}// SalesChannelAllSalesChannelsScope
