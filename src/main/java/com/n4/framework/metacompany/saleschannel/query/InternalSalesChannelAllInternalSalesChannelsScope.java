/*
 * Describes the "allInternalSalesChannels" query over InternalSalesChannel objects. The default
 * constructor hands the superclass that name twice, a qualified scope key and a one-entry string
 * array holding "name". Callers fill the public list, flag and conditions fields. _createClone
 * duplicates them through the protected copy constructor, and _getConditionAttributes lazily
 * builds the map that tags which conditions fields may be left empty or hold several values.
 */
package com.n4.framework.metacompany.saleschannel.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A lightweight query object for internal sales channel
 */
@SuppressWarnings("unused")
public class InternalSalesChannelAllInternalSalesChannelsScope extends com.n4.framework.model.query.Scope<InternalSalesChannel> implements Serializable
{
	private static final long serialVersionUID = 20181009185520932L;
	
	/**
	 * the attribute for metadata
	 */
	public final Class<?> appliesTo  = InternalSalesChannel.class;
	
	/**
	 * the attribute for metadata
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(
			ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
	/**
	 * the attribute for metadata
	 */
	public final String _jtlModuleName;
	
	/**
	 * objectState, type and mode are not entries in the map built by _getConditionAttributes; only
	 * the three conditions fields are.
	 */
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
	
	public List<PDORef<ServiceLocation>> conditionsLocations;
	
	public List<SalesType> conditionsSalesType;
	
	
	
	/**
	 * Default Constructor
	 */
	public InternalSalesChannelAllInternalSalesChannelsScope()
	{
		super("allInternalSalesChannels",
			"allInternalSalesChannels",
			"n4.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope",
			new String[] 	{

				"name"

			});
		// A blank final must be assigned in every constructor, so the copy constructor below sets
		// the same module name again rather than reading it from the source.
		_jtlModuleName ="com.n4.framework.metacompany.saleschannel.InternalSalesChannel";
	}
	
	
	protected InternalSalesChannelAllInternalSalesChannelsScope(InternalSalesChannelAllInternalSalesChannelsScope source, int depth)
	{
		super(source, depth);
		_jtlModuleName ="com.n4.framework.metacompany.saleschannel.InternalSalesChannel";
	
		// objectState and conditionAttributes get fresh collections, so adding to the clone's list
		// or map leaves the source untouched; a null source value stays null.
		List<ObjectState> objectStateCopy = source.objectState;
		if (objectStateCopy!= null) {
			this.objectState = new ArrayList<>(objectStateCopy);
		}
		
		// type, conditionsLocations and conditionsSalesType are assigned by reference, so source
		// and clone share the same list objects; the depth argument is used only by the superclass
		// constructor.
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
		
		List<PDORef<ServiceLocation>> conditionsLocationsCopy = source.conditionsLocations;
		this.conditionsLocations = conditionsLocationsCopy;
		
		List<SalesType> conditionsSalesTypeCopy = source.conditionsSalesType;
		this.conditionsSalesType = conditionsSalesTypeCopy;
	}
	
	
	/**
	 * This creates a clone of this scope.
	 * 
	 * @param	depth	the depth to which attached objects are cloned
	 */
	@Override
	protected com.n4.framework.model.query.Scope<InternalSalesChannel> _createClone(int depth)
	{
		return new com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope(this, depth);
	}
	
	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		// Built once on the first call and reused afterwards; a clone that copied a non-null map
		// holds its own HashMap, so later puts on either side are not seen by the other.
		if (conditionAttributes == null)
		{
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// conditionsName, a single String, carries only SUPPORTS_ZERO_CONDITIONS, while the
			// two list fields add SUPPORTS_MULTIPLE_CONDITIONS; each key spells its field name
			// exactly.
			conditionAttributes.put("conditionsName", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			conditionAttributes.put("conditionsLocations", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
			ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			conditionAttributes.put("conditionsSalesType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
			ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
		}
		return conditionAttributes;
	}
}// InternalSalesChannelAllInternalSalesChannelsScope
