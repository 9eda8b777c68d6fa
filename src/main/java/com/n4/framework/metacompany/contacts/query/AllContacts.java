/*
 * Defines a contact query scope over ContactBase whose public fields hold the query's inputs: a
 * list of ContactType2 values with a LogicalOperator mode, a list of organization targets,
 * nineteen conditionsXxx values, grouping settings, and two named filters. Four maps describe
 * these inputs through protected getters: filters, target attribute names, condition flags and
 * group-by options. Each map is built on its first call and then reused. Cloning goes through
 * _createClone into the copy constructor, which gives the clone new collections for those maps and
 * for objectState but shares every other list and range with the source. The command URI is
 * rebuilt from the current organization context on each call.
 */
package com.n4.framework.metacompany.contacts.query;

import com.n4.framework.N4Environment;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.LogicalOperator;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AllContacts extends Scope<ContactBase> implements Serializable {

  /**
   * Fixed serialization version; changing it makes instances serialized under the old value fail
   * to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 20200317150127376L;
  /**
   * SUPPORTS_MULTIPLE_TYPES is the only scope-level flag here, and it sits alongside the
   * list-valued type field and its typeMode operator; the other two contact scopes in this package
   * use an empty set.
   */
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });
  public final Class<?> _staticAppliesTo = ContactBase.class;
  public final String _jtlModuleName = "global";
  public final String _endpoint = "contacts/all";

  public AllContacts() {
    // Passes the scope name, the same qualified identifier twice, and a one-element array naming
    // sortName; what each slot means is decided by Scope.
    super("AllContacts", "n4.metacompany.contacts.query.AllContacts", "n4.metacompany.contacts.query.AllContacts", new String[] {  "sortName" });
  }
  
  /**
   * Lets the base class copy its own state first. Each map, set and the objectState list is then
   * rebuilt as a new collection, so adding or removing entries on the clone leaves the source
   * unchanged, but the Filter and DataEnumSet values inside are the same objects. A null
   * collection in the source stays null here, so the lazy getters rebuild it on the clone's first
   * access.
   */
  protected AllContacts(final AllContacts other, final int cloneType) {
    super(other, cloneType);
    
    if (other._filters != null) {
      _filters = new HashMap<String,Filter>(other._filters);
    }
    if (other.objectState != null) {
      this.objectState = new ArrayList<ObjectState>(other.objectState);
    }
    // The type list, targets and every conditionsXxx value are copied by reference, so a list or
    // range changed in place is seen by both clone and source; assigning a new list changes only
    // one of them.
    this.type = other.type;
    this.typeMode = other.typeMode;
    if (other.targetAttributes != null) {
      this.targetAttributes = new HashSet<String>(other.targetAttributes);
    }
    this.targets = other.targets;
    if (other.conditionAttributes != null) {
      this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(other.conditionAttributes);
    }
    this.conditionsRelatedOnly = other.conditionsRelatedOnly;
    this.conditionsName = other.conditionsName;
    this.conditionsIsPlaceholderCustomer = other.conditionsIsPlaceholderCustomer;
    this.conditionsCustomerID = other.conditionsCustomerID;
    this.conditionsSupplierID = other.conditionsSupplierID;
    this.conditionsInvitedReward = other.conditionsInvitedReward;
    this.conditionsRedeemableID = other.conditionsRedeemableID;
    this.conditionsUsedOffer = other.conditionsUsedOffer;
    this.conditionsUsedCouponPromotion = other.conditionsUsedCouponPromotion;
    this.conditionsUsedRewardPromotion = other.conditionsUsedRewardPromotion;
    this.conditionsUsedLoyaltyProgramPromotion = other.conditionsUsedLoyaltyProgramPromotion;
    this.conditionsCustomStatusLevel = other.conditionsCustomStatusLevel;
    this.conditionsIsInternal = other.conditionsIsInternal;
    this.conditionsLastOrderDate = other.conditionsLastOrderDate;
    this.conditionsCustomerSince = other.conditionsCustomerSince;
    this.conditionsCustomerCategory = other.conditionsCustomerCategory;
    this.conditionsServiceLocation = other.conditionsServiceLocation;
    this.conditionsAnyServiceLocation = other.conditionsAnyServiceLocation;
    this.conditionsModifiedSince = other.conditionsModifiedSince;
    // groupBy and groupValue are passed through N4Object.cloneCopy with the same cloneType instead
    // of being assigned directly, so their copying follows the requested clone kind.
    this.groupBy = N4Object.cloneCopy(other.groupBy, cloneType);
    this.itemLimitPerGroup = other.itemLimitPerGroup;
    this.groupValue = N4Object.cloneCopy(other.groupValue, cloneType);
    if (other.groupByOptions != null) {
      this.groupByOptions = new HashMap<String,GroupByOption<?>>(other.groupByOptions);
    }
    
  }

  /**
   * Routes cloning through the copy constructor, so the result is an AllContacts with all its
   * fields rather than a bare Scope.
   */
  protected Scope<ContactBase> _createClone(final int cloneType) {
    return new AllContacts(this, cloneType);
  }

  private Map<String,Filter> _filters;

  /**
   * Builds the map on the first call and returns the same map afterwards. Both filters carry
   * USES_CONDITION_TYPE and SUPPORTS_ZERO_CONDITIONS. Each key equals the name given to its
   * Filter, and the set and clear methods below look filters up by these keys, so a misspelt key
   * would hand them null.
   */
  protected Map<String,Filter> _getFilters() {
    if (_filters == null) {
      _filters = new HashMap<String,Filter>();
      _filters.put("hasHighlightColor", new Filter("hasHighlightColor",ScopeAndFilterFlags.USES_CONDITION_TYPE,ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
      _filters.put("generalLookup", new Filter("generalLookup",ScopeAndFilterFlags.USES_CONDITION_TYPE,ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));

    }
    return _filters;
  }

  /**
   * The only public list that the copy constructor copies into a fresh ArrayList; the other public
   * lists are shared with the source.
   */
  public List<ObjectState> objectState;

  private Set<String> targetAttributes;

  /**
   * Names the fields that hold targets; here there is just one, the targets list of organization
   * references, built once and reused.
   */
  protected Set<String> _getTargetAttributes() {
    if (targetAttributes == null) {
      targetAttributes = new HashSet<String>();
      targetAttributes.add("targets");
    }
    return targetAttributes;
  }

  public List<ContactType2> type;
  public LogicalOperator typeMode;
  public List<PDORef<OrganizationContact>> targets;
  /**
   * Lazily filled flag map; the getter below fills it and the copy constructor gives a clone its
   * own map.
   */
  private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

  /**
   * Maps each condition field, by its exact field name, to its flags; every conditionsXxx field
   * below has exactly one entry. All nineteen entries allow zero conditions. The eight list-valued
   * fields (offer, three promotion kinds, status level, category and both service-location lists)
   * also take SUPPORTS_MULTIPLE_CONDITIONS. The two range fields also take SUPPORTS_OPEN_RANGES.
   */
  protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
    if (conditionAttributes == null) {
      conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
      conditionAttributes.put("conditionsRelatedOnly", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      conditionAttributes.put("conditionsName", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      conditionAttributes.put("conditionsIsPlaceholderCustomer", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      conditionAttributes.put("conditionsCustomerID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      conditionAttributes.put("conditionsSupplierID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      conditionAttributes.put("conditionsInvitedReward", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      conditionAttributes.put("conditionsRedeemableID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      conditionAttributes.put("conditionsUsedOffer", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      conditionAttributes.put("conditionsUsedCouponPromotion", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      conditionAttributes.put("conditionsUsedRewardPromotion", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      conditionAttributes.put("conditionsUsedLoyaltyProgramPromotion", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      conditionAttributes.put("conditionsCustomStatusLevel", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      conditionAttributes.put("conditionsIsInternal", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      // Both ObjectScopeRange conditions carry SUPPORTS_OPEN_RANGES, the only entries that do.
      conditionAttributes.put("conditionsLastOrderDate", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES }));
      conditionAttributes.put("conditionsCustomerSince", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES }));
      conditionAttributes.put("conditionsCustomerCategory", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      conditionAttributes.put("conditionsServiceLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      conditionAttributes.put("conditionsAnyServiceLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      conditionAttributes.put("conditionsModifiedSince", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
    }
    return conditionAttributes;
  }

  /**
   * The Boolean conditions are boxed rather than primitive, so each can also be null, unlike a
   * boolean field.
   */
  public Boolean conditionsRelatedOnly;
  public String conditionsName;
  public Boolean conditionsIsPlaceholderCustomer;
  public String conditionsCustomerID;
  public String conditionsSupplierID;
  public String conditionsInvitedReward;
  public String conditionsRedeemableID;
  public List<PDORef<Offer>> conditionsUsedOffer;
  public List<PDORef<CouponPromotion>> conditionsUsedCouponPromotion;
  public List<PDORef<RewardPromotion>> conditionsUsedRewardPromotion;
  public List<PDORef<LoyaltyProgramPromotion>> conditionsUsedLoyaltyProgramPromotion;
  public List<StatusLevel> conditionsCustomStatusLevel;
  public Boolean conditionsIsInternal;
  /**
   * The two ranges differ in precision: last order date uses DateTime, customer-since uses Date.
   */
  public ObjectScopeRange<DateTime> conditionsLastOrderDate;
  public ObjectScopeRange<Date> conditionsCustomerSince;
  public List<PDORef<? extends AbstractCategory>> conditionsCustomerCategory;
  public List<PDORef<ServiceLocation>> conditionsServiceLocation;
  public List<PDORef<ServiceLocation>> conditionsAnyServiceLocation;
  public DateTime conditionsModifiedSince;
  public GroupByConfiguration groupBy;
  /**
   * A primitive int, so it starts at 0 and is never null, unlike the reference-typed grouping
   * fields around it.
   */
  public int itemLimitPerGroup;
  public Object groupValue;
  private Map<String,GroupByOption<?>> groupByOptions;

  /**
   * Defines one grouping option, userAccessLevel, with the two listed strings and the property
   * path staffRole.accessLevel; its other constructor slots are null. The map is built once and,
   * like the other maps, copied into a new map on clone.
   */
  protected Map<String,GroupByOption<?>> _getGroupByOptions() {
    if (groupByOptions == null) {
      groupByOptions = new HashMap<String,GroupByOption<?>>();
      groupByOptions.put("userAccessLevel", new GroupByOption<String>("userAccessLevel",new String[] { "DISCRETE_AUTO","DISCRETE_EXPLICIT" },null,null,null,"staffRole.accessLevel",null,null));
    }
    return groupByOptions;
  }

  /**
   * Each filter has three entry points: set with a value, set with no value, and clear. Each looks
   * its Filter up by key through _getFilters, which builds the map if it is still null.
   * hasHighlightColor takes a Boolean value.
   */
  public void setHasHighlightColorFilter(Boolean value) {
    _setFilter(_getFilters().get("hasHighlightColor"), value);
  }

  public void setHasHighlightColorFilter() {
    _setFilter(_getFilters().get("hasHighlightColor"));
  }

  public void clearHasHighlightColorFilter() {
    _clearFilter(_getFilters().get("hasHighlightColor"));
  }

  /**
   * Same three-method pattern for generalLookup, which takes a String where hasHighlightColor
   * takes a Boolean.
   */
  public void setGeneralLookupFilter(String value) {
    _setFilter(_getFilters().get("generalLookup"), value);
  }

  public void setGeneralLookupFilter() {
    _setFilter(_getFilters().get("generalLookup"));
  }

  public void clearGeneralLookupFilter() {
    _clearFilter(_getFilters().get("generalLookup"));
  }


  protected N4URI getN4URI() {
    return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/allcontactscope");
  }
}
