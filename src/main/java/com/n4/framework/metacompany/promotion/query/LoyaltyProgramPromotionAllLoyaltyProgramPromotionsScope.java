/*
 * Describes the query scope over LoyaltyProgramPromotion objects. It filters optionally by status
 * type and by audience smart-list references, and offers grouping by status type or by reward
 * collection target type. A clone gets new containers for objectState, conditionAttributes and
 * groupByOptions but shares the two condition lists with its source. It also runs groupBy and
 * groupValue through cloneCopy at the given depth. Both lookup maps are created on first request
 * and kept in their fields.
 */
package com.n4.framework.metacompany.promotion.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.smartlists.SmartList;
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

public class LoyaltyProgramPromotionAllLoyaltyProgramPromotionsScope extends Scope<LoyaltyProgramPromotion> implements Serializable 
{

	private static final long serialVersionUID = 20170929172820714L;

	public final Class<?> appliesTo = LoyaltyProgramPromotion.class;

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

	public final String _jtlModuleName = "com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion";



	/**
	 * Copied into a new list when cloning; null stays null.
	 */
	public List<ObjectState> objectState;


	private java.util.Map<java.lang.String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	/**
	 * Both condition lists are list-valued, so both are flagged for zero or multiple conditions.
	 */
	public List<PromotionStatusType> conditionsStatusType;


	/**
	 * Each entry references a SmartList, and a clone shares this list with its source.
	 */
	public List<PDORef<SmartList>> conditionsAudience;



	public GroupByConfiguration groupBy;

	/**
	 * A primitive, so it defaults to zero rather than null and is copied by value.
	 */
	public int itemLimitPerGroup;

	public Object groupValue;


	private Map<String, GroupByOption<?>> groupByOptions;	




	public LoyaltyProgramPromotionAllLoyaltyProgramPromotionsScope() 
	{
		// The scope name is given twice, then the qualified type string for this scope and a
		// one-entry array holding name.
		super("allLoyaltyProgramPromotions", "allLoyaltyProgramPromotions", "n4.metacompany.promotion.query.LoyaltyProgramPromotionAllLoyaltyProgramPromotionsScope", new String[] { "name" });
	}

	protected LoyaltyProgramPromotionAllLoyaltyProgramPromotionsScope(LoyaltyProgramPromotionAllLoyaltyProgramPromotionsScope p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope, int p_iDepth) 
	{
		super(p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope, p_iDepth);
		// The null checks keep an unset container null in the clone, which leaves the lazy getters
		// to build it there.
		if (p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope.objectState != null)
			this.objectState = new ArrayList<>(p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope.objectState);
		if (p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope.conditionAttributes != null)
			this.conditionAttributes = new HashMap<>(p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope.conditionAttributes);
		this.conditionsStatusType = p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope.conditionsStatusType;
		this.conditionsAudience = p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope.conditionsAudience;

		// groupBy and groupValue go through cloneCopy with the same depth as the clone.
		this.groupBy = N4Object.cloneCopy(p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope.groupBy, p_iDepth);
		this.itemLimitPerGroup = p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope.itemLimitPerGroup;
		this.groupValue = N4Object.cloneCopy(p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope.groupValue, p_iDepth);
		if (p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope.groupByOptions != null)
			this.groupByOptions = new HashMap<String, GroupByOption<?>>(p_loyaltyprogrampromotionallloyaltyprogrampromotionsscope.groupByOptions);

	}

	@Override
	protected Scope<LoyaltyProgramPromotion> _createClone(int p_iDepth) 
	{
		return new LoyaltyProgramPromotionAllLoyaltyProgramPromotionsScope(this, p_iDepth);
	}



	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() 
	{
		// The first call fills the map and later calls return the cached instance, so changes made
		// to it persist on this scope.
		if (this.conditionAttributes == null) 
		{
			this. conditionAttributes = new HashMap<>();
			this.conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			// Same flags as conditionsStatusType: both SUPPORTS_ZERO_CONDITIONS and
			// SUPPORTS_MULTIPLE_CONDITIONS.
			this.conditionAttributes.put("conditionsAudience", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));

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
			// rewardCollectionTargetType groups by the path rewardCollectionTarget.type, alongside
			// statusType on status.type.
			this.groupByOptions.put("rewardCollectionTargetType", new GroupByOption<>("rewardCollectionTargetType", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "rewardCollectionTarget.type", null, null));
		}
		return this.groupByOptions;
	}


}
