/*
 * Describes the query scope over CouponPromotion objects, with optional filters on external ID and
 * status type and two group-by options. The copy constructor gives a clone its own lists and maps
 * but shares their elements. It copies groupBy and groupValue through cloneCopy at the requested
 * depth. The filter flags and group-by options are built lazily on first request and cached in
 * fields, so later calls return the same map.
 */
package com.n4.framework.metacompany.promotion.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.promotion.CouponPromotion;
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

public class CouponPromotionAllCouponPromotionsScope extends Scope<CouponPromotion> implements Serializable 
{

	private static final long serialVersionUID = 20191016100124347L;

	public final Class<?> appliesTo = CouponPromotion.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	public final String _jtlModuleName = "com.n4.framework.metacompany.promotion.CouponPromotion";



	public List<ObjectState> objectState;


	/**
	 * Filled lazily by _getConditionAttributes and null until first asked for.
	 */
	private java.util.Map<java.lang.String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	public String conditionsExternalID;


	/**
	 * A list, so its filter is flagged for multiple conditions, unlike the single
	 * conditionsExternalID string.
	 */
	public List<PromotionStatusType> conditionsStatusType;




	public GroupByConfiguration groupBy;

	public int itemLimitPerGroup;

	public Object groupValue;


	private Map<String, GroupByOption<?>> groupByOptions;	




	public CouponPromotionAllCouponPromotionsScope() 
	{
		// Passes the scope name twice, then the qualified scope type string and a one-entry array
		// holding name.
		super("allCouponPromotions", "allCouponPromotions", "n4.metacompany.promotion.query.CouponPromotionAllCouponPromotionsScope", new String[] { "name" });
	}

	protected CouponPromotionAllCouponPromotionsScope(CouponPromotionAllCouponPromotionsScope p_couponpromotionallcouponpromotionsscope, int p_iDepth) 
	{
		super(p_couponpromotionallcouponpromotionsscope, p_iDepth);
		// A fresh list holding the same elements, so adding to one scope's list leaves the other
		// unchanged.
		if (p_couponpromotionallcouponpromotionsscope.objectState != null)
			this.objectState = new ArrayList<>(p_couponpromotionallcouponpromotionsscope.objectState);
		if (p_couponpromotionallcouponpromotionsscope.conditionAttributes != null)
			this.conditionAttributes = new HashMap<>(p_couponpromotionallcouponpromotionsscope.conditionAttributes);
		this.conditionsExternalID = p_couponpromotionallcouponpromotionsscope.conditionsExternalID;
		// Assigned directly, so both scopes share the same list instance.
		this.conditionsStatusType = p_couponpromotionallcouponpromotionsscope.conditionsStatusType;

		// cloneCopy receives the same depth as the rest of the clone.
		this.groupBy = N4Object.cloneCopy(p_couponpromotionallcouponpromotionsscope.groupBy, p_iDepth);
		this.itemLimitPerGroup = p_couponpromotionallcouponpromotionsscope.itemLimitPerGroup;
		this.groupValue = N4Object.cloneCopy(p_couponpromotionallcouponpromotionsscope.groupValue, p_iDepth);
		if (p_couponpromotionallcouponpromotionsscope.groupByOptions != null)
			this.groupByOptions = new HashMap<String, GroupByOption<?>>(p_couponpromotionallcouponpromotionsscope.groupByOptions);

	}

	@Override
	protected Scope<CouponPromotion> _createClone(int p_iDepth) 
	{
		return new CouponPromotionAllCouponPromotionsScope(this, p_iDepth);
	}



	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() 
	{
		// Built once; a copy made after the first call gets its own map holding the same flag
		// sets.
		if (this.conditionAttributes == null) 
		{
			this. conditionAttributes = new HashMap<>();
			// conditionsExternalID gets only SUPPORTS_ZERO_CONDITIONS, while the list-valued
			// conditionsStatusType also gets SUPPORTS_MULTIPLE_CONDITIONS.
			this.conditionAttributes.put("conditionsExternalID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			this.conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));

		}
		return this.conditionAttributes;
	}

	@Override
	protected Map<String, GroupByOption<?>> _getGroupByOptions() 
	{
		if (this.groupByOptions == null) 
		{
			this.groupByOptions = new HashMap<>();
			// Each option maps a group-by key to a property path, for example couponTargetType to
			// couponTarget.type.
			this.groupByOptions.put("statusType", new GroupByOption<>("statusType", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "status.type", null, null));
			this.groupByOptions.put("couponTargetType", new GroupByOption<>("couponTargetType", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "couponTarget.type", null, null));
		}
		return this.groupByOptions;
	}


}
