/*
 * Holds the organization-wide resource settings record: references to a customer-account resource,
 * a misc resource and a misc sales category, three resource counters, storage-location KPIs, a
 * reconfirmation-timer flag and a list of per-location entries. Instances come from one of four
 * constructors: default, singleton ID, clone or property map. After construction the class exposes
 * only getters, with no setters. The same property-name constants key the map constructor, change
 * observation and NFON output, so a renamed key has to match in all of them. Static helpers build
 * the organization URI and load the record by ID or as the singleton through the command executor.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ResourceSingleton
extends PersistableDataObject
implements Singleton,
SupportsNFON {
    private static final long serialVersionUID = 202007061946250723L;
    /**
     * Each property name below is used as the map key read by the map constructor, as the name
     * passed to checkProperty and checkForObserving, and as the NFON field name, and it is paired
     * with the field that follows it.
     */
    protected static final String PROPERTY_CUSTOMERACCOUNTRESOURCE = "customerAccountResource";
    @NFON_READ
    private PDORef<QuantityBasedResource> m_customerAccountResource;
    protected static final String PROPERTY_HUMANRESOURCECOUNT = "humanResourceCount";
    @NFON_READ
    private ResourceCount m_humanResourceCount;
    protected static final String PROPERTY_KPI = "kpi";
    @NFON_READ
    private StorageLocationKPI m_kpi;
    protected static final String PROPERTY_KPIS = "kpis";
    @NFON_READ
    private StorageLocationKPIs m_kpis;
    protected static final String PROPERTY_LOCATIONS = "locations";
    /**
     * Final, so every constructor must assign it exactly once; the default and ID constructors
     * create an empty list with this instance passed as owner.
     */
    @NFON_READ
    private final ContentDataList<ResourceSingletonLocation> m_locations;
    protected static final String PROPERTY_MISCRESOURCE = "miscResource";
    @NFON_READ
    private PDORef<QuantityBasedResource> m_miscResource;
    protected static final String PROPERTY_MISCSALESCATEGORY = "miscSalesCategory";
    @NFON_READ
    private PDORef<Category> m_miscSalesCategory;
    protected static final String PROPERTY_QUANTITYBASEDRESOURCECOUNT = "quantityBasedResourceCount";
    @NFON_READ
    private ResourceCount m_quantityBasedResourceCount;
    protected static final String PROPERTY_RECONFIRMATIONTIMERACTIVE = "reconfirmationTimerActive";
    /**
     * Boxed; the default setup and the map constructor fall back to FALSE, while the clone
     * constructor takes whatever the source holds, null included.
     */
    @NFON_READ
    private Boolean m_reconfirmationTimerActive;
    protected static final String PROPERTY_TIMEBASEDRESOURCECOUNT = "timeBasedResourceCount";
    @NFON_READ
    private ResourceCount m_timeBasedResourceCount;
    protected static final String PROPERTY_SINGLETONID = "singletonID";
    @NFON_READ
    private SingletonID m_singletonID;

    /**
     * Gives the three counters fresh empty ResourceCount objects and the flag FALSE, leaving kpi,
     * kpis, the three references and singletonID null. It does not touch m_locations, which each
     * constructor assigns itself because the field is final.
     */
    private final void _setupPropertyDefaults() {
        this.m_humanResourceCount = new ResourceCount();
        this.m_quantityBasedResourceCount = new ResourceCount();
        this.m_reconfirmationTimerActive = Boolean.FALSE;
        this.m_timeBasedResourceCount = new ResourceCount();
    }

    public ResourceSingleton() {
        this._setupPropertyDefaults();
        this.m_locations = new ContentDataList<>(this);
    }

    public ResourceSingleton(SingletonID sid) {
        this._setupPropertyDefaults();
        this.m_locations = new ContentDataList<>(this);
        // A null ID is ignored, leaving m_singletonID null; otherwise it goes through
        // checkProperty with the current field value as the old value.
        if (sid != null) {
            this.m_singletonID = this.checkProperty(PROPERTY_SINGLETONID, this.m_singletonID, sid);
        }
    }

    /**
     * Copy constructor used by _createClone. The counters, the KPI objects and the locations list
     * are passed through N4Object.cloneCopy with the same cloneMode and then through checkProperty
     * with a null old value. The three references, the flag and singletonID are assigned from
     * source as the same objects. _setupPropertyDefaults is not called, so every field takes the
     * source's value, including null.
     */
    protected ResourceSingleton(ResourceSingleton source, int cloneMode) {
        super(source, cloneMode);
        this.m_customerAccountResource = source.m_customerAccountResource;
        this.m_humanResourceCount = this.checkProperty(PROPERTY_HUMANRESOURCECOUNT, null, N4Object.cloneCopy(source.m_humanResourceCount, cloneMode));
        this.m_kpi = this.checkProperty(PROPERTY_KPI, null, N4Object.cloneCopy(source.m_kpi, cloneMode));
        this.m_kpis = this.checkProperty(PROPERTY_KPIS, null, N4Object.cloneCopy(source.m_kpis, cloneMode));
        this.m_locations = this.checkProperty(PROPERTY_LOCATIONS, null, N4Object.cloneCopy(source.m_locations, cloneMode));
        this.m_miscResource = source.m_miscResource;
        this.m_miscSalesCategory = source.m_miscSalesCategory;
        this.m_quantityBasedResourceCount = this.checkProperty(PROPERTY_QUANTITYBASEDRESOURCECOUNT, null, N4Object.cloneCopy(source.m_quantityBasedResourceCount, cloneMode));
        this.m_reconfirmationTimerActive = source.m_reconfirmationTimerActive;
        this.m_timeBasedResourceCount = this.checkProperty(PROPERTY_TIMEBASEDRESOURCECOUNT, null, N4Object.cloneCopy(source.m_timeBasedResourceCount, cloneMode));
        this.m_singletonID = source.m_singletonID;
    }

    /**
     * Returns the copy constructor's result, so a clone keeps this concrete type.
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new ResourceSingleton(this, cloneMode);
    }

    /**
     * Builds an instance from a decoded property map after super(map) has received it. An empty
     * map gets the same defaults as the no-argument constructor and returns early. Otherwise each
     * key is taken out with remove, so the caller's map loses those entries. A missing counter or
     * flag gets its default value, while a missing KPI, reference or singletonID stays null. A
     * value of the wrong type makes its cast throw ClassCastException.
     */
    public ResourceSingleton(Map<String, Object> map) {
        super((Map)map);
        if (map.isEmpty()) {
            this._setupPropertyDefaults();
            this.m_locations = new ContentDataList<>(this);
            return;
        }
        Object customerAccountResource = map.remove(PROPERTY_CUSTOMERACCOUNTRESOURCE);
        if (customerAccountResource != null) {
            this.m_customerAccountResource = this.checkProperty(PROPERTY_CUSTOMERACCOUNTRESOURCE, null, (PDORef<QuantityBasedResource>)((PDORef)customerAccountResource));
        }
        Object humanResourceCount = map.remove(PROPERTY_HUMANRESOURCECOUNT);
        if (humanResourceCount != null) {
            this.m_humanResourceCount = this.checkProperty(PROPERTY_HUMANRESOURCECOUNT, null, ((ResourceCount)humanResourceCount));
        } else {
            this.m_humanResourceCount = new ResourceCount();
        }
        Object kpi = map.remove(PROPERTY_KPI);
        if (kpi != null) {
            this.m_kpi = this.checkProperty(PROPERTY_KPI, null, ((StorageLocationKPI)kpi));
        }
        Object kpis = map.remove(PROPERTY_KPIS);
        if (kpis != null) {
            this.m_kpis = this.checkProperty(PROPERTY_KPIS, null, ((StorageLocationKPIs)kpis));
        }
        Object locations = map.remove(PROPERTY_LOCATIONS);
        // When absent, locations falls back to a new empty list owned by this instance; a present
        // value is cast to ContentDataList, so it must be one at runtime.
        this.m_locations = locations != null ? (ContentDataList)this.checkProperty(PROPERTY_LOCATIONS, null, (DataList<ResourceSingletonLocation>)((DataList)locations)) : new ContentDataList<>(this);
        Object miscResource = map.remove(PROPERTY_MISCRESOURCE);
        if (miscResource != null) {
            this.m_miscResource = this.checkProperty(PROPERTY_MISCRESOURCE, null, (PDORef<QuantityBasedResource>)((PDORef)miscResource));
        }
        Object miscSalesCategory = map.remove(PROPERTY_MISCSALESCATEGORY);
        if (miscSalesCategory != null) {
            this.m_miscSalesCategory = this.checkProperty(PROPERTY_MISCSALESCATEGORY, null, (PDORef<Category>)((PDORef)miscSalesCategory));
        }
        Object quantityBasedResourceCount = map.remove(PROPERTY_QUANTITYBASEDRESOURCECOUNT);
        if (quantityBasedResourceCount != null) {
            this.m_quantityBasedResourceCount = this.checkProperty(PROPERTY_QUANTITYBASEDRESOURCECOUNT, null, ((ResourceCount)quantityBasedResourceCount));
        } else {
            this.m_quantityBasedResourceCount = new ResourceCount();
        }
        Object reconfirmationTimerActive = map.remove(PROPERTY_RECONFIRMATIONTIMERACTIVE);
        if (reconfirmationTimerActive != null) {
            this.m_reconfirmationTimerActive = this.checkProperty(PROPERTY_RECONFIRMATIONTIMERACTIVE, null, ((Boolean)reconfirmationTimerActive));
        } else {
            this.m_reconfirmationTimerActive = Boolean.FALSE;
        }
        Object timeBasedResourceCount = map.remove(PROPERTY_TIMEBASEDRESOURCECOUNT);
        if (timeBasedResourceCount != null) {
            this.m_timeBasedResourceCount = this.checkProperty(PROPERTY_TIMEBASEDRESOURCECOUNT, null, ((ResourceCount)timeBasedResourceCount));
        } else {
            this.m_timeBasedResourceCount = new ResourceCount();
        }
        Object singletonID = map.remove(PROPERTY_SINGLETONID);
        if (singletonID != null) {
            this.m_singletonID = this.checkProperty(PROPERTY_SINGLETONID, null, ((SingletonID)singletonID));
        }
    }

    /**
     * The same instance returns true at once, and anything that is not a ResourceSingleton, null
     * included, returns false. Everything else goes to a strict comparison of every field.
     */
    @Override
    public boolean strictEquals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        if (rhs == null || !(rhs instanceof ResourceSingleton)) {
            return false;
        }
        return this.attributesEquals((ResourceSingleton)rhs, true);
    }

    /**
     * Compares the eleven fields in order with CompareHelper.strictOrLooseEquals and returns false
     * at the first mismatch. Only when all of them match does it ask the superclass to compare its
     * own attributes, passing the strict flag through unchanged.
     */
    protected boolean attributesEquals(ResourceSingleton other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_customerAccountResource, other.m_customerAccountResource, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_humanResourceCount, other.m_humanResourceCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_kpi, other.m_kpi, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_kpis, other.m_kpis, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_locations, other.m_locations, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_miscResource, other.m_miscResource, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_miscSalesCategory, other.m_miscSalesCategory, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_quantityBasedResourceCount, other.m_quantityBasedResourceCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_reconfirmationTimerActive, other.m_reconfirmationTimerActive, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_timeBasedResourceCount, other.m_timeBasedResourceCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_singletonID, other.m_singletonID, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Getters return the fields directly. The counters are non-null after the default, ID and map
     * constructors, while kpi, kpis, the references and singletonID may be null.
     */
    public PDORef<QuantityBasedResource> getCustomerAccountResource() {
        return this.m_customerAccountResource;
    }

    public ResourceCount getHumanResourceCount() {
        return this.m_humanResourceCount;
    }

    public StorageLocationKPI getKpi() {
        return this.m_kpi;
    }

    public StorageLocationKPIs getKpis() {
        return this.m_kpis;
    }

    /**
     * Returns the field itself rather than a copy, typed as DataList.
     */
    public DataList<ResourceSingletonLocation> getLocations() {
        return this.m_locations;
    }

    public PDORef<QuantityBasedResource> getMiscResource() {
        return this.m_miscResource;
    }

    public PDORef<Category> getMiscSalesCategory() {
        return this.m_miscSalesCategory;
    }

    public ResourceCount getQuantityBasedResourceCount() {
        return this.m_quantityBasedResourceCount;
    }

    public Boolean getReconfirmationTimerActive() {
        return this.m_reconfirmationTimerActive;
    }

    public ResourceCount getTimeBasedResourceCount() {
        return this.m_timeBasedResourceCount;
    }

    @Override
    public SingletonID getSingletonID() {
        return this.m_singletonID;
    }

    /**
     * Switches observation for the six nested values (the three counters, kpi, kpis and locations)
     * before the base class handles its own. The references, the flag and singletonID are not
     * passed to checkForObserving.
     */
    @Override
    protected void observingChanged(boolean observing) {
        this.checkForObserving(observing, PROPERTY_HUMANRESOURCECOUNT, this.m_humanResourceCount);
        this.checkForObserving(observing, PROPERTY_KPI, this.m_kpi);
        this.checkForObserving(observing, PROPERTY_KPIS, this.m_kpis);
        this.checkForObserving(observing, PROPERTY_LOCATIONS, this.m_locations);
        this.checkForObserving(observing, PROPERTY_QUANTITYBASEDRESOURCECOUNT, this.m_quantityBasedResourceCount);
        this.checkForObserving(observing, PROPERTY_TIMEBASEDRESOURCECOUNT, this.m_timeBasedResourceCount);
        super.observingChanged(observing);
    }

    /**
     * Each of the three command getters builds a BatchableQueueableCommand aimed at this instance,
     * with an empty parameter map, the command type name, PersistenceOperation.OTHER and the
     * remote method name. The getter only returns the command; getSingleton below shows how a
     * command is handed to CommandExecutor.executeCommand.
     */
    public BatchableQueueableCommand<PDORef<Category>, Void> getGetMiscSalesCategoryCommand() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        return new BatchableQueueableCommand<PDORef<Category>, Void>(this, "n4.metacompany.resources.commands.GetMiscSalesCategoryCommand", PersistenceOperation.OTHER, "getMiscSalesCategory", false, params);
    }

    public BatchableQueueableCommand<PDORef<QuantityBasedResource>, Void> getGetMiscResourceCommand() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        return new BatchableQueueableCommand<PDORef<QuantityBasedResource>, Void>(this, "n4.metacompany.resources.commands.GetMiscResourceCommand", PersistenceOperation.OTHER, "getMiscResource", false, params);
    }

    public BatchableQueueableCommand<PDORef<QuantityBasedResource>, Void> getGetCustomerAccountResourceCommand() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        return new BatchableQueueableCommand<PDORef<QuantityBasedResource>, Void>(this, "n4.metacompany.resources.commands.GetCustomerAccountResourceCommand", PersistenceOperation.OTHER, "getCustomerAccountResource", false, params);
    }

    /**
     * Static, so there is no instance to act as receiver and a StaticCommandReceiver is passed
     * instead. The target is the collection URI for the current organization, the same string that
     * getN4URI builds.
     */
    public static Command<Singleton, Void> getGetSingletonCommand() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        return new Command<Singleton, Void>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand", PersistenceOperation.OTHER, "getSingleton", false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_resourcesingleton");
    }

    /**
     * Executes the singleton command immediately and returns the executor's promise, which
     * resolves to the command result or to a CommandError.
     */
    public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton() {
        return CommandExecutor.executeCommand(ResourceSingleton.getGetSingletonCommand());
    }

    @Override
    public PDORef<ResourceSingleton> getDOReference(boolean copyDisplayInfo) {
        return this._getDOReference(ResourceSingletonDORef.class, copyDisplayInfo);
    }

    /**
     * Performs the same lookup as getDOReference but returns it typed as ResourceSingletonDORef;
     * the cast relies on _getDOReference returning an instance of the class it is given.
     */
    public ResourceSingletonDORef getResourceSingletonDOReference(boolean copyDisplayInfo) {
        return (ResourceSingletonDORef)this._getDOReference(ResourceSingletonDORef.class, copyDisplayInfo);
    }

    /**
     * Uses this object's own space organization and ID, whereas getN4URI uses the current
     * organization context and names only the collection.
     */
    @Override
    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "resources_resourcesingleton", this.getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_resourcesingleton";
    }

    /**
     * Loads asynchronously by ID from the collection of the current organization context, not from
     * the organization of any existing object.
     */
    public static Promise<ResourceSingleton, ?> loadByID(String id) {
        return PersistableDataObject._loadByID(ResourceSingleton.getN4URI(), id);
    }

    /**
     * Writes each non-null field under its property name and skips null ones, so the key is absent
     * and the map constructor reads it back as the default or null. Locations is written without a
     * null check. The superclass fields are written last.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        if (this.m_customerAccountResource != null) {
            api.serializeValue(PROPERTY_CUSTOMERACCOUNTRESOURCE, this.m_customerAccountResource);
        }
        if (this.m_humanResourceCount != null) {
            api.serializeValue(PROPERTY_HUMANRESOURCECOUNT, this.m_humanResourceCount);
        }
        if (this.m_kpi != null) {
            api.serializeValue(PROPERTY_KPI, this.m_kpi);
        }
        if (this.m_kpis != null) {
            api.serializeValue(PROPERTY_KPIS, this.m_kpis);
        }
        api.serializeValue(PROPERTY_LOCATIONS, this.m_locations);
        if (this.m_miscResource != null) {
            api.serializeValue(PROPERTY_MISCRESOURCE, this.m_miscResource);
        }
        if (this.m_miscSalesCategory != null) {
            api.serializeValue(PROPERTY_MISCSALESCATEGORY, this.m_miscSalesCategory);
        }
        if (this.m_quantityBasedResourceCount != null) {
            api.serializeValue(PROPERTY_QUANTITYBASEDRESOURCECOUNT, this.m_quantityBasedResourceCount);
        }
        if (this.m_reconfirmationTimerActive != null) {
            api.serializeValue(PROPERTY_RECONFIRMATIONTIMERACTIVE, this.m_reconfirmationTimerActive);
        }
        if (this.m_timeBasedResourceCount != null) {
            api.serializeValue(PROPERTY_TIMEBASEDRESOURCECOUNT, this.m_timeBasedResourceCount);
        }
        if (this.m_singletonID != null) {
            api.serializeValue(PROPERTY_SINGLETONID, this.m_singletonID);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // The type tag is written before any property, and serializeToNFON then writes the fields.
        api.serializeValue("@type", "n4.metacompany.resources.ResourceSingleton");
        this.serializeToNFON(api);
    }

    /**
     * Matches the collection segment used in getTargetURI and getN4URI.
     */
    @Override
    protected String getTypeShortName() {
        return "resources_resourcesingleton";
    }
}
