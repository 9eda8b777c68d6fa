/*
 * Describes the "allPriceLists" query over PriceList objects, handing the superclass that name
 * twice, a qualified scope key and a one-entry string array holding "createdOn". Besides its
 * condition field conditionsStatusType, it has a target field, targetsSalesChannel.
 * _getTargetAttributes and _getConditionAttributes each lazily build a collection naming these
 * fields, and _createClone duplicates the scope through the protected copy constructor.
 */
package com.n4.framework.metacompany.saleschannel.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.saleschannel.PriceList;
import com.n4.framework.metacompany.saleschannel.PriceListStatusType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A lightweight query object for price list
 */
@SuppressWarnings("unused")
public class PriceListAllPriceListsScope extends Scope<PriceList> implements Serializable
{
	private static final long serialVersionUID = 20170321201559545L;
	
	/**
	 * the attribute for metadata
	 */
	public final Class<?> appliesTo  = PriceList.class;
	
	/**
	 * the attribute for metadata
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	/**
	 * the attribute for metadata
	 */
	public final String _jtlModuleName;
	
	public List<ObjectState> objectState;
	/**
	 * the attribute for metadata
	 */
	private Set<String> targetAttributes;
	public List<PDORef<SalesChannel>> targetsSalesChannel;
	/**
	 * the attribute for metadata
	 */
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public List<PriceListStatusType> conditionsStatusType;

	/**
	 * Default Constructor
	 */
	public PriceListAllPriceListsScope()
	{
		super("allPriceLists",
			"allPriceLists",
			"n4.metacompany.saleschannel.query.PriceListAllPriceListsScope",
			new String[] 	{

				"createdOn"
			});
		_jtlModuleName ="com.n4.framework.metacompany.saleschannel.PriceList";
	}
	
	protected PriceListAllPriceListsScope(PriceListAllPriceListsScope source, int depth)
	{
		super(source, depth);
		// Repeated here because the final field must be assigned in each constructor, and this one
		// does not chain to the default constructor.
		_jtlModuleName ="com.n4.framework.metacompany.saleschannel.PriceList";

		// objectState, targetAttributes and conditionAttributes are copied into new collections,
		// so edits to the clone's collections do not reach the source; null stays null.
		List<ObjectState> objectStateCopy = source.objectState;
		if (objectStateCopy != null) {
			this.objectState = new ArrayList<ObjectState>(objectStateCopy);
		}
		
		Set<String> targetAttributesCopy = source.targetAttributes;
		if (targetAttributesCopy != null) {
			this.targetAttributes = new HashSet<String>(targetAttributesCopy);
		}
		
		// The two public list fields are shared by reference: changing the contents of
		// targetsSalesChannel or conditionsStatusType on the clone changes them on the source too.
		List<PDORef<SalesChannel>> targetsSalesChannelCopy = source.targetsSalesChannel;
		this.targetsSalesChannel = targetsSalesChannelCopy;
		
		Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributesCopy = source.conditionAttributes;
		if (conditionAttributesCopy != null) {
			this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(conditionAttributesCopy);
		}
		
		List<PriceListStatusType> conditionsStatusTypeCopy = source.conditionsStatusType;
		this.conditionsStatusType = conditionsStatusTypeCopy;
	}
	
	/**
	 * This creates a clone of this scope.
	 * 
	 * @param	depth	the depth to which attached objects are cloned
	 */
	@Override
	protected Scope<PriceList> _createClone(int depth)
	{
		return new PriceListAllPriceListsScope(this, depth);
	}
	
	@Override
	protected Set<String> _getTargetAttributes() {
		// Filled on the first call and reused afterwards; the single entry spells the name of the
		// targetsSalesChannel field.
		if (targetAttributes == null)
		{
			targetAttributes = new HashSet<String>();
			targetAttributes.add("targetsSalesChannel");
		}
		return targetAttributes;
	}
	
	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (conditionAttributes == null)
		{
			conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
			// conditionsStatusType is a list, so it is flagged with both SUPPORTS_ZERO_CONDITIONS
			// and SUPPORTS_MULTIPLE_CONDITIONS; like the target set, the map is built once and
			// then reused.
			conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
			ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
		}
		return conditionAttributes;
	}
}// PriceListAllPriceListsScope
