/*
 * Describes the 'allServices' search over Service objects: the named filters, condition attributes
 * and group-by options the base Scope can use, plus the public condition fields a caller fills in.
 * The three lookup maps start null, are built on their first request and are then reused. Every
 * typed filter setter goes through _getFilters(), so the first such call builds the filter map.
 * The keys of the condition-attribute map are the names of the public conditions* fields. The copy
 * constructor, reached through _createClone, carries all of this state into a clone.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceClassificationType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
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
 * Search scope 'allServices' for Service.
 */

@SuppressWarnings("unused")
public class ServiceAllServicesScope extends Scope<Service> implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances of this scope
     * incompatible under standard Java serialization.
     */
    private static final long serialVersionUID = 20200507114625592L;
    /**
     * Always Service.class, the same type as the Scope type argument.
     */
    public final Class<?> appliesTo = Service.class;
    /**
     * Starts as an empty flag set, and nothing in this class adds to it.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
    /**
     * Holds the fully qualified name of Service, not of this scope class.
     */
    public final String _jtlModuleName = Service.class.getName();


    /* Filters -----------------------------------------------------------------------------------------------------------------
     */
    private Map<String, Filter> _filters;

    /* Conditions --------------------------------------------------------------------------------------------------------------
     */
    public List<ObjectState> objectState;
    /**
     * Maps each conditions* field name below to the flags allowed for it; filled by
     * _getConditionAttributes and copied into a new map by the clone constructor.
     */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    /**
     * Boxed Boolean, so unlike a primitive it can also be null; the other Boolean condition fields
     * are boxed the same way.
     */
    public Boolean conditionsCanBeOrdered;
    /**
     * List-typed conditions like this one are flagged SUPPORTS_MULTIPLE_CONDITIONS in the
     * attribute map, while the single-valued ones are not.
     */
    public List<AvailabilityStatusType> conditionsStatusType;
    public String conditionsName;
    public Boolean conditionsRequiresReservation;
    public Boolean conditionsIsSalesItem;
    public List<ResourceClassType> conditionsClassType;
    public List<StatusLevel> conditionsCustomStatusLevel;
    public Boolean conditionsHasAnyOptions;
    public Boolean conditionsHasOptions;
    public Boolean conditionsHasOptionGroups;
    public List<ServiceProviderType> conditionsServiceProviderType;
    /**
     * References to ServiceLocation objects; the attribute map allows several of them in one
     * search.
     */
    public List<PDORef<ServiceLocation>> conditionsServiceLocation;
    public List<IDORef<ServiceLocation, ServiceArea>> conditionsServiceArea;
    public Boolean conditionsIsDisabled;
    public Boolean conditionsIsInternal;
    public List<PDORef<SalesChannel>> conditionsSalesChannel;
    /**
     * Held as plain strings rather than references, yet flagged in the attribute map like the
     * other list conditions.
     */
    public List<String> conditionsServiceID;
    public List<ServiceClassificationType> conditionsClassification;
    /**
     * Has no entry in the condition attribute map; the clone passes it through N4Object.cloneCopy
     * instead of sharing the reference.
     */
    public GroupByConfiguration groupBy;
    /**
     * Primitive int, so it is 0 when never set and is copied by value into clones.
     */
    public int itemLimitPerGroup;
    /**
     * Typed as Object, and like groupBy it goes through N4Object.cloneCopy when cloned.
     */
    public Object groupValue;


    /* GroupBy options ---------------------------------------------------------------------------------------------------------
     */
    private Map<String, GroupByOption<?>> groupByOptions;


    /**
     * Passes the scope name twice, the dotted scope identifier and a one-element array holding
     * "name" to the Scope constructor; the lookup maps stay null until first requested.
     */
    public ServiceAllServicesScope() {
        super("allServices", "allServices", "n4.metacompany.resources.query.ServiceAllServicesScope", new String[]{ "name" });
    }

    /**
     * Constructor for cloning
     */
    protected ServiceAllServicesScope(ServiceAllServicesScope proto, int renderDepth) {
        // The base constructor runs first, so inherited Scope state is copied before this class's
        // own fields.
        super(proto, renderDepth);
        // The filter, condition-attribute and group-by maps and the objectState list go into new
        // containers, so adding or removing entries on the clone leaves the prototype's containers
        // unchanged, though the entries themselves are the same objects. A map that is still null
        // stays null and is built lazily on the clone's first use.
        if (proto._filters != null) this._filters = new HashMap<>(proto._filters);
        if (proto.objectState != null) this.objectState = new ArrayList<>(proto.objectState);
        if (proto.conditionAttributes != null) this.conditionAttributes = new HashMap<>(proto.conditionAttributes);
        this.conditionsCanBeOrdered = proto.conditionsCanBeOrdered;
        // Unlike objectState, the condition lists are assigned by reference, so clone and
        // prototype share the same list instances until one of them reassigns the field; changing
        // such a list in place is seen by both.
        this.conditionsStatusType = proto.conditionsStatusType;
        this.conditionsName = proto.conditionsName;
        this.conditionsRequiresReservation = proto.conditionsRequiresReservation;
        this.conditionsIsSalesItem = proto.conditionsIsSalesItem;
        this.conditionsClassType = proto.conditionsClassType;
        this.conditionsCustomStatusLevel = proto.conditionsCustomStatusLevel;
        this.conditionsHasAnyOptions = proto.conditionsHasAnyOptions;
        this.conditionsHasOptions = proto.conditionsHasOptions;
        this.conditionsHasOptionGroups = proto.conditionsHasOptionGroups;
        this.conditionsServiceProviderType = proto.conditionsServiceProviderType;
        this.conditionsServiceLocation = proto.conditionsServiceLocation;
        this.conditionsServiceArea = proto.conditionsServiceArea;
        this.conditionsIsDisabled = proto.conditionsIsDisabled;
        this.conditionsIsInternal = proto.conditionsIsInternal;
        this.conditionsSalesChannel = proto.conditionsSalesChannel;
        this.conditionsServiceID = proto.conditionsServiceID;
        this.conditionsClassification = proto.conditionsClassification;
        // groupBy and groupValue go through N4Object.cloneCopy with the same renderDepth instead
        // of a plain assignment.
        this.groupBy = N4Object.cloneCopy(proto.groupBy, renderDepth);
        this.itemLimitPerGroup = proto.itemLimitPerGroup;
        this.groupValue = N4Object.cloneCopy(proto.groupValue, renderDepth);
        if (proto.groupByOptions != null) this.groupByOptions = new HashMap<>(proto.groupByOptions);
    }

    /** 
     * Clones this instance
     */
    @Override
    protected Scope<Service> _createClone(int renderDepth) {
        // Builds the copy through the protected copy constructor, so a field added to this class
        // must also be copied there to survive cloning.
        return new ServiceAllServicesScope(this, renderDepth);
    }

    /** 
     * Returns the filters defined on this scope
     */
    @Override
    protected Map<String, Filter> _getFilters() {
        // The map is created and filled only on the first call; later calls return the same map,
        // including to every typed setter below.
        if (_filters == null) {
            _filters = new HashMap<>();
            // Filters for this object
            _filters.put("name", new Filter("name", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("generalLookup", new Filter("generalLookup", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            // managedBy, category and features are the only filters flagged
            // SUPPORTS_MULTIPLE_CONDITIONS, matching their List-typed setters; the other six
            // setters take a single String, Money or Boolean.
            _filters.put("managedBy", new Filter("managedBy", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS , ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("category", new Filter("category", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS , ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("pricePerUnit", new Filter("pricePerUnit", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("costPerUnit", new Filter("costPerUnit", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("excludeVariants", new Filter("excludeVariants", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("features", new Filter("features", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS , ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("hasHighlightColor", new Filter("hasHighlightColor", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return _filters;
    }

    /** 
     * Returns a map of condition attribute names to enumsets of flags for that particular attribute
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (conditionAttributes == null) {
            // Built on first access
            conditionAttributes = new HashMap<>();
            // The nine single-valued Boolean or String conditions get only
            // SUPPORTS_ZERO_CONDITIONS; the nine List-typed ones also get
            // SUPPORTS_MULTIPLE_CONDITIONS, 18 entries in all.
            conditionAttributes.put("conditionsCanBeOrdered", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsStatusType", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsName", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsRequiresReservation", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsIsSalesItem", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsClassType", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsCustomStatusLevel", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsHasAnyOptions", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsHasOptions", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsHasOptionGroups", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsServiceProviderType", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsServiceLocation", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsServiceArea", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsIsDisabled", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsIsInternal", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            conditionAttributes.put("conditionsSalesChannel", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsServiceID", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsClassification", new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
        }
        // objectState, groupBy, itemLimitPerGroup and groupValue are public fields too, but they
        // have no entry in this map.
        return conditionAttributes;
    }

    /** 
     * Returns a map of groupBy option names to GroupByOption objects
     */
    @Override
    protected Map<String, GroupByOption<?>> _getGroupByOptions() {
        if (groupByOptions == null) {
            // Built on first access
            groupByOptions = new HashMap<>();
            // GroupBy Options for this Object
            groupByOptions.put("serviceProviderType", new GroupByOption<>("serviceProviderType", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "serviceProviderType", null, null));
            // Both group-by keys match List-typed conditions (conditionsServiceProviderType and
            // conditionsClassification); each option offers the same two mode strings and passes
            // null for the other arguments.
            groupByOptions.put("classification", new GroupByOption<>("classification", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "classification", null, null));
        }
        return groupByOptions;
    }



    /** Set 'name' filter to value 'value'. */
	public void setNameFilter(String value) {
        // Fetches the Filter from the lazily built map, so the first filter call on an instance
        // also builds that map; the value is handed to the base _setFilter unchanged.
        _setFilter(_getFilters().get("name"), value);
    }

    /** Set 'name' filter with no value. */
	public void setNameFilter() {
        // The no-argument form calls the one-argument _setFilter overload, which is a different
        // call from passing a null value.
        _setFilter(_getFilters().get("name"));
    }

    /** Clear the condition set on filter 'name'. */
	public void clearNameFilter() {
        // Clears through the same map lookup; each filter below has this same set,
        // set-without-value and clear trio.
        _clearFilter(_getFilters().get("name"));
    }


    /** Set 'generalLookup' filter to value 'value'. */
	public void setGeneralLookupFilter(String value) {
        _setFilter(_getFilters().get("generalLookup"), value);
    }

    /** Set 'generalLookup' filter with no value. */
	public void setGeneralLookupFilter() {
        _setFilter(_getFilters().get("generalLookup"));
    }

    /** Clear the condition set on filter 'generalLookup'. */
	public void clearGeneralLookupFilter() {
        _clearFilter(_getFilters().get("generalLookup"));
    }


    /** Set 'managedBy' filter to value 'value'. */
	public void setManagedByFilter(List<IDORef<IndividualContact,ProfessionalIdentity>> value) {
        // One of the three multi-condition filters, so its value is a List rather than a single
        // reference.
        _setFilter(_getFilters().get("managedBy"), value);
    }

    /** Set 'managedBy' filter with no value. */
	public void setManagedByFilter() {
        _setFilter(_getFilters().get("managedBy"));
    }

    /** Clear the condition set on filter 'managedBy'. */
	public void clearManagedByFilter() {
        _clearFilter(_getFilters().get("managedBy"));
    }


    /** Set 'category' filter to value 'value'. */
	public void setCategoryFilter(List<PDORef<? extends PersistableDataObject>> value) {
        // Accepts references to any PersistableDataObject subtype; the element type is not
        // narrowed further here.
        _setFilter(_getFilters().get("category"), value);
    }

    /** Set 'category' filter with no value. */
	public void setCategoryFilter() {
        _setFilter(_getFilters().get("category"));
    }

    /** Clear the condition set on filter 'category'. */
	public void clearCategoryFilter() {
        _clearFilter(_getFilters().get("category"));
    }


    /** Set 'pricePerUnit' filter to value 'value'. */
	public void setPricePerUnitFilter(Money value) {
        // Takes a single Money value; costPerUnit below is registered with the same flags under
        // its own key.
        _setFilter(_getFilters().get("pricePerUnit"), value);
    }

    /** Set 'pricePerUnit' filter with no value. */
	public void setPricePerUnitFilter() {
        _setFilter(_getFilters().get("pricePerUnit"));
    }

    /** Clear the condition set on filter 'pricePerUnit'. */
	public void clearPricePerUnitFilter() {
        _clearFilter(_getFilters().get("pricePerUnit"));
    }


    /** Set 'costPerUnit' filter to value 'value'. */
	public void setCostPerUnitFilter(Money value) {
        _setFilter(_getFilters().get("costPerUnit"), value);
    }

    /** Set 'costPerUnit' filter with no value. */
	public void setCostPerUnitFilter() {
        _setFilter(_getFilters().get("costPerUnit"));
    }

    /** Clear the condition set on filter 'costPerUnit'. */
	public void clearCostPerUnitFilter() {
        _clearFilter(_getFilters().get("costPerUnit"));
    }


    /** Set 'excludeVariants' filter to value 'value'. */
	public void setExcludeVariantsFilter(Boolean value) {
        // Takes a boxed Boolean, so a caller can pass null here, which calls a different base
        // method than the no-argument overload.
        _setFilter(_getFilters().get("excludeVariants"), value);
    }

    /** Set 'excludeVariants' filter with no value. */
	public void setExcludeVariantsFilter() {
        _setFilter(_getFilters().get("excludeVariants"));
    }

    /** Clear the condition set on filter 'excludeVariants'. */
	public void clearExcludeVariantsFilter() {
        _clearFilter(_getFilters().get("excludeVariants"));
    }


    /** Set 'features' filter to value 'value'. */
	public void setFeaturesFilter(List<PDORef<? extends AbstractFeature>> value) {
        // Like managedBy and category, a multi-condition filter, so it takes a List of feature
        // references.
        _setFilter(_getFilters().get("features"), value);
    }

    /** Set 'features' filter with no value. */
	public void setFeaturesFilter() {
        _setFilter(_getFilters().get("features"));
    }

    /** Clear the condition set on filter 'features'. */
	public void clearFeaturesFilter() {
        _clearFilter(_getFilters().get("features"));
    }


    /** Set 'hasHighlightColor' filter to value 'value'. */
	public void setHasHighlightColorFilter(Boolean value) {
        _setFilter(_getFilters().get("hasHighlightColor"), value);
    }

    /** Set 'hasHighlightColor' filter with no value. */
	public void setHasHighlightColorFilter() {
        _setFilter(_getFilters().get("hasHighlightColor"));
    }

    /** Clear the condition set on filter 'hasHighlightColor'. */
	public void clearHasHighlightColorFilter() {
        // hasHighlightColor is the ninth and last key registered in _getFilters, and each of those
        // nine keys has a set, set-without-value and clear method in this class.
        _clearFilter(_getFilters().get("hasHighlightColor"));
    }

}
