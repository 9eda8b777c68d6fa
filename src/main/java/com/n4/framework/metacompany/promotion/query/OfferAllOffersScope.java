/*
 * Describes the query scope over Offer objects with three optional filters: status type, whether
 * redemption is required, and external IDs. Clones get their own copies of the objectState list
 * and the two lookup maps and share the condition values with the source. They also pass groupBy
 * and groupValue through cloneCopy at the given depth. The condition flags and group-by options
 * are created lazily and cached, so every later call returns the same map.
 */
package com.n4.framework.metacompany.promotion.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.model.N4Object;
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

public class OfferAllOffersScope extends Scope<Offer> implements Serializable 
{

	private static final long serialVersionUID = 20190721142831206L;

	public final Class<?> appliesTo = Offer.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	public final String _jtlModuleName = "com.n4.framework.metacompany.promotion.Offer";



	public List<ObjectState> objectState;


	private java.util.Map<java.lang.String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	public List<PromotionStatusType> conditionsStatusType;


	/**
	 * A boxed Boolean, so it can be null as well as true or false.
	 */
	public Boolean conditionsRequiresRedemption;


	/**
	 * Unlike the coupon scope's single string, this is a list and is flagged for multiple
	 * conditions.
	 */
	public List<String> conditionsExternalID;



	public GroupByConfiguration groupBy;

	public int itemLimitPerGroup;

	public Object groupValue;


	private Map<String, GroupByOption<?>> groupByOptions;	




	public OfferAllOffersScope() 
	{
		// The scope name appears twice, followed by the qualified type string and a one-entry
		// array holding name.
		super("allOffers", "allOffers", "n4.metacompany.promotion.query.OfferAllOffersScope", new String[] { "name" });
	}

	protected OfferAllOffersScope(OfferAllOffersScope p_offeralloffersscope, int p_iDepth) 
	{
		super(p_offeralloffersscope, p_iDepth);
		if (p_offeralloffersscope.objectState != null)
			this.objectState = new ArrayList<>(p_offeralloffersscope.objectState);
		if (p_offeralloffersscope.conditionAttributes != null)
			this.conditionAttributes = new HashMap<>(p_offeralloffersscope.conditionAttributes);
		// The three condition values are assigned directly, so the two lists are shared with the
		// source.
		this.conditionsStatusType = p_offeralloffersscope.conditionsStatusType;
		this.conditionsRequiresRedemption = p_offeralloffersscope.conditionsRequiresRedemption;
		this.conditionsExternalID = p_offeralloffersscope.conditionsExternalID;

		this.groupBy = N4Object.cloneCopy(p_offeralloffersscope.groupBy, p_iDepth);
		this.itemLimitPerGroup = p_offeralloffersscope.itemLimitPerGroup;
		this.groupValue = N4Object.cloneCopy(p_offeralloffersscope.groupValue, p_iDepth);
		if (p_offeralloffersscope.groupByOptions != null)
			this.groupByOptions = new HashMap<String, GroupByOption<?>>(p_offeralloffersscope.groupByOptions);

	}

	@Override
	protected Scope<Offer> _createClone(int p_iDepth) 
	{
		return new OfferAllOffersScope(this, p_iDepth);
	}



	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() 
	{
		if (this.conditionAttributes == null) 
		{
			// Created on the first call only; a clone of a scope whose map is already built starts
			// with its own copy of it.
			this. conditionAttributes = new HashMap<>();
			this.conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			// The single-valued Boolean filter gets only SUPPORTS_ZERO_CONDITIONS, while the two
			// list-valued filters also get SUPPORTS_MULTIPLE_CONDITIONS.
			this.conditionAttributes.put("conditionsRequiresRedemption", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			this.conditionAttributes.put("conditionsExternalID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));

		}
		return this.conditionAttributes;
	}

	@Override
	protected Map<String, GroupByOption<?>> _getGroupByOptions() 
	{
		if (this.groupByOptions == null) 
		{
			this.groupByOptions = new HashMap<>();
			this.groupByOptions.put("statusType", new GroupByOption<>("statusType", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "status.type", null, null));
			// offerTargetType groups by the path offerTarget.type, and statusType by status.type.
			this.groupByOptions.put("offerTargetType", new GroupByOption<>("offerTargetType", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "offerTarget.type", null, null));
		}
		return this.groupByOptions;
	}


}
