/*
 * Models a receipt marketing campaign action as a persistable object: a name, receipt data,
 * landing page data, sales channels, start and end dates, a KPI reference and a status that starts
 * as DRAFT. Instances are built by the populated constructors, from a property map, or by cloning,
 * and each of these routes values through checkProperty. The setters pass changes through
 * checkImmutable and checkAndSetChangedValue. Server-side changes are expressed as queueable
 * command objects built here. NFON serialization writes an @type tag and then each set field, and
 * the same "marketing_receiptaction" type name is used for target URIs, the load URI and the short
 * type name.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.receipt;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign;
import com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction;
import com.n4.framework.metacompany.marketing.campaigns.actions.SpecialIntent;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.PageData;
import com.n4.framework.metacompany.marketing.campaigns.actions.receipt.data.ReceiptData;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ReceiptAction extends MarketingCampaignAction implements SupportsNFON {
    private static final long serialVersionUID = 20200717112825377L;

    /**
     * These keys name each property in the map constructor, in checkProperty and change
     * notifications, in observing and in NFON output, so renaming one changes the name seen by all
     * of those at once.
     */
    protected static final String PROPERTY_ENDDATE = "endDate";
    protected static final String PROPERTY_KPIS = "kpis";
    protected static final String PROPERTY_LANDINGPAGEDATA = "landingPageData";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_RECEIPTDATA = "receiptData";
    protected static final String PROPERTY_SALESCHANNELS = "salesChannels";
    protected static final String PROPERTY_STARTDATE = "startDate";
    protected static final String PROPERTY_STATUS = "status";

    /**
     * No setter exists for this date; it is filled only by the map constructor or by cloning, and
     * the same holds for m_startDate and m_kpis.
     */
    @NFON_READ
    private DateTime m_endDate;

    /**
     * Unlike the other object-valued fields, this reference is shared rather than cloned by the
     * copy constructor and is not registered in observingChanged.
     */
    @NFON_READ
    private PDORef<ReceiptActionKPIs> m_kpis;

    @NFON_READ
    private PageData m_landingPageData;

    @NFON_READ
    private String m_name;

    @NFON_READ
    private ReceiptData m_receiptData;

    /**
     * The field is final, so each constructor assigns it exactly once. The constructors that build
     * the list themselves create an empty one when no value is given, and serializeToNFON writes
     * it without a null check.
     */
    @NFON_READ
    private final DataList<PDORef<InternalSalesChannel>> m_salesChannels;

    @NFON_READ
    private DateTime m_startDate;

    @NFON_READ
    private Status<ReceiptActionStatusType> m_status;

    /**
     * Called by the no-argument, populated and empty-map constructors. The copy constructor and
     * the non-empty map path do not call it, so the map path sets DRAFT itself when no status is
     * supplied.
     */
    private final void _setupPropertyDefaults() {
        m_status = new Status<ReceiptActionStatusType>(ReceiptActionStatusType.DRAFT);
    }

    /**
     * Creates a new unpopulated instance.
     */
    public ReceiptAction() {
        _setupPropertyDefaults();
        m_salesChannels = new DataList<PDORef<InternalSalesChannel>>();
    }

    /**
     * Creates a new populated instance.
     *
     * @param name corresponds to {@link #getName()}
     * @param receiptData corresponds to {@link #getReceiptData()}
     * @param salesChannels corresponds to {@link #getSalesChannels()}
     * @param status corresponds to {@link #getStatus()}
     * @param campaignRef reference to the campaign, passed to the parent class
     * @param intent the special intent, passed to the parent class
     */
    public ReceiptAction(String name, ReceiptData receiptData, DataList<PDORef<InternalSalesChannel>> salesChannels, Status<ReceiptActionStatusType> status, PDORef<MarketingCampaign> campaignRef, SpecialIntent intent) {
        // Defaults are set before the arguments are applied, so a non-null status argument
        // replaces DRAFT, while a null argument leaves the default in place.
        super(campaignRef, intent);
        _setupPropertyDefaults();
        m_salesChannels = new DataList<PDORef<InternalSalesChannel>>();
        if ((null != name)) {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }
        if ((null != receiptData)) {
            m_receiptData = checkProperty(PROPERTY_RECEIPTDATA, m_receiptData, receiptData);
        }
        if ((null != salesChannels)) {
            // The entries are added to this object's own new list, so the field never refers to
            // the caller's list object.
            m_salesChannels.pushAll(salesChannels);
        }
        if ((null != status)) {
            m_status = checkProperty(PROPERTY_STATUS, m_status, status);
        }
    }

    /**
     * Creates a new populated instance.
     *
     * @param name corresponds to {@link #getName()}
     * @param receiptData corresponds to {@link #getReceiptData()}
     * @param campaignRef reference to the campaign, passed to the parent class
     * @param intent the special intent, passed to the parent class
     */
    public ReceiptAction(String name, ReceiptData receiptData, PDORef<MarketingCampaign> campaignRef, SpecialIntent intent) {
        // This overload leaves the sales channels empty and the status at DRAFT.
        super(campaignRef, intent);
        _setupPropertyDefaults();
        m_salesChannels = new DataList<PDORef<InternalSalesChannel>>();
        if ((null != name)) {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }
        if ((null != receiptData)) {
            m_receiptData = checkProperty(PROPERTY_RECEIPTDATA, m_receiptData, receiptData);
        }
    }

    /**
     * Object-valued properties are cloned with cloneDepth via N4Object.cloneCopy and registered
     * through checkProperty with a null old value. The name (an immutable String) and the KPI
     * reference are shared with the source.
     */
    protected ReceiptAction(ReceiptAction other, int cloneDepth) {
        super(other, cloneDepth);
        m_endDate = checkProperty(PROPERTY_ENDDATE, null, N4Object.cloneCopy(other.m_endDate, cloneDepth));
        m_kpis = other.m_kpis;
        m_landingPageData = checkProperty(PROPERTY_LANDINGPAGEDATA, null, N4Object.cloneCopy(other.m_landingPageData, cloneDepth));
        m_name = other.m_name;
        m_receiptData = checkProperty(PROPERTY_RECEIPTDATA, null, N4Object.cloneCopy(other.m_receiptData, cloneDepth));
        m_salesChannels = checkProperty(PROPERTY_SALESCHANNELS, null, N4Object.cloneCopy(other.m_salesChannels, cloneDepth));
        m_startDate = checkProperty(PROPERTY_STARTDATE, null, N4Object.cloneCopy(other.m_startDate, cloneDepth));
        m_status = checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(other.m_status, cloneDepth));
    }

    @Override
    protected N4Object _createClone(int cloneDepth) {
        // Routing the clone through the copy constructor keeps the runtime type ReceiptAction and
        // copies all receipt fields.
        return (new ReceiptAction(this, cloneDepth));
    }
    /**
     * Creates an instance from a map of property values; recognized entries are removed from the map.
     */
    public ReceiptAction(Map<String, Object> parameters) {
        // The emptiness check runs after the parent constructor call. An empty map yields the same
        // state as the no-argument constructor: DRAFT status and an empty sales-channel list.
        super(parameters);
        if(parameters.isEmpty()) {
            _setupPropertyDefaults();
            m_salesChannels = new DataList<PDORef<InternalSalesChannel>>();
            return;
        }
        Object p;

        // Each key is removed as it is read. A value of the wrong class fails the cast with
        // ClassCastException, and generic casts such as the PDORef one check only the raw class.
        p = parameters.remove(PROPERTY_ENDDATE);
        if ((null != p)) {
            m_endDate = checkProperty(PROPERTY_ENDDATE, null, (DateTime)p);
        }

        p = parameters.remove(PROPERTY_KPIS);
        if ((null != p)) {
            m_kpis = checkProperty(PROPERTY_KPIS, null, (PDORef<ReceiptActionKPIs>)p);
        }

        p = parameters.remove(PROPERTY_LANDINGPAGEDATA);
        if ((null != p)) {
            m_landingPageData = checkProperty(PROPERTY_LANDINGPAGEDATA, null, (PageData)p);
        }

        p = parameters.remove(PROPERTY_NAME);
        if ((null != p)) {
            m_name = checkProperty(PROPERTY_NAME, null, (String)p);
        }

        p = parameters.remove(PROPERTY_RECEIPTDATA);
        if ((null != p)) {
            m_receiptData = checkProperty(PROPERTY_RECEIPTDATA, null, (ReceiptData)p);
        }

        p = parameters.remove(PROPERTY_SALESCHANNELS);
        // A conditional expression is used so that the final field is assigned exactly once on
        // both branches; a missing key yields an empty list.
        m_salesChannels = null != p ? checkProperty(PROPERTY_SALESCHANNELS, null, (DataList<PDORef<InternalSalesChannel>>)p) : new DataList<PDORef<InternalSalesChannel>>();

        p = parameters.remove(PROPERTY_STARTDATE);
        if ((null != p)) {
            m_startDate = checkProperty(PROPERTY_STARTDATE, null, (DateTime)p);
        }

        p = parameters.remove(PROPERTY_STATUS);
        if ((null != p)) {
            m_status = checkProperty(PROPERTY_STATUS, null, (Status<ReceiptActionStatusType>)p);
        } else {
            // Needed because _setupPropertyDefaults is not called on the non-empty path; without
            // it a map lacking "status" would leave m_status null.
            m_status = new Status<ReceiptActionStatusType>(ReceiptActionStatusType.DRAFT);
        }
    }

    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // isInstance also accepts subclasses of ReceiptAction, after which the attribute
        // comparison decides.
        if (!(ReceiptAction.class.isInstance(obj))) {
            return false;
        }
        return attributesEquals((ReceiptAction)obj, true);
    }

    /**
     * Compares the fields in a fixed order, stops at the first difference, and only then compares
     * the inherited fields through the parent class. The strict flag is passed unchanged to every
     * CompareHelper call.
     */
    protected boolean attributesEquals(ReceiptAction obj, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_endDate, obj.m_endDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_kpis, obj.m_kpis, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_landingPageData, obj.m_landingPageData, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name, obj.m_name, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_receiptData, obj.m_receiptData, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesChannels, obj.m_salesChannels, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_startDate, obj.m_startDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_status, obj.m_status, strict)) {
            return false;
        }
         return super.attributesEquals(obj, strict);
    }

    /**
     * Returns the endDate property.
     *
     * @return endDate property
     */
    public DateTime getEndDate() {
        return m_endDate;
    }

    /**
     * Returns the kpis property.
     *
     * @return kpis property
     */
    public PDORef<ReceiptActionKPIs> getKpis() {
        return m_kpis;
    }

    /**
     * Sets the landingPageData property.
     *
     * @param value new value of the property
     */
    public void setLandingPageData(PageData value) {
        // checkImmutable runs first, so an immutable instance rejects the change before any field
        // write or notification. The lambda is the only place this setter writes the field, and it
        // receives the value after checkAndSetChangedValue has compared it against the old one.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LANDINGPAGEDATA, m_landingPageData, value, v -> {
            m_landingPageData = v;
        });
    }

    /**
     * Returns the landingPageData property.
     *
     * @return landingPageData property
     */
    public PageData getLandingPageData() {
        return m_landingPageData;
    }

    /**
     * Sets the name property.
     *
     * @param value new value of the property
     */
    public void setName(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, value, v -> {
            m_name = v;
        });
    }

    /**
     * Returns the name property.
     *
     * @return name property
     */
    public String getName() {
        return m_name;
    }

    /**
     * Sets the receiptData property.
     *
     * @param value new value of the property
     */
    public void setReceiptData(ReceiptData value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RECEIPTDATA, m_receiptData, value, v -> {
            m_receiptData = v;
        });
    }

    /**
     * Returns the receiptData property.
     *
     * @return receiptData property
     */
    public ReceiptData getReceiptData() {
        return m_receiptData;
    }

    /**
     * Returns the salesChannels property.
     *
     * @return salesChannels property
     */
    public DataList<PDORef<InternalSalesChannel>> getSalesChannels() {
        // Returns the field itself, not a copy, so edits to the returned list change this object.
        // There is no setter, so the list is the only way to change channels locally.
        return m_salesChannels;
    }

    /**
     * Returns the startDate property.
     *
     * @return startDate property
     */
    public DateTime getStartDate() {
        return m_startDate;
    }

    /**
     * Returns the status property.
     *
     * @return status property
     */
    public Status<ReceiptActionStatusType> getStatus() {
        return m_status;
    }

    /**
     * Toggles observation for every nested property except the name and the KPI reference, and
     * then lets the parent handle its own fields.
     */
    @Override
    protected void observingChanged(boolean isObserving) {
        checkForObserving(isObserving, PROPERTY_ENDDATE, m_endDate);
        checkForObserving(isObserving, PROPERTY_LANDINGPAGEDATA, m_landingPageData);
        checkForObserving(isObserving, PROPERTY_RECEIPTDATA, m_receiptData);
        checkForObserving(isObserving, PROPERTY_SALESCHANNELS, m_salesChannels);
        checkForObserving(isObserving, PROPERTY_STARTDATE, m_startDate);
        checkForObserving(isObserving, PROPERTY_STATUS, m_status);
        super.observingChanged(isObserving);
    }

    @Override
    protected DisplayInfo _createDisplayInfo() {
        // Built by a named JSON transformation keyed by the class name plus "##DisplayInfo".
        // ReceiptActionDORef casts its display info to ReceiptActionDisplayInfo, so this
        // transformation and that cast must agree.
        return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.campaigns.actions.receipt.ReceiptAction##DisplayInfo", this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.campaigns.actions.receipt.ReceiptAction##DisplayObject", this, true, null);
    }

    /**
     * The create command carries no parameters because the command receives this object itself,
     * and it is tied to PersistenceOperation.CREATE. It is a plain QueueableCommand, not the
     * batchable kind used by the other commands.
     */
    public QueueableCommand<ReceiptAction, Void> getCreateCommand() {
        Map<String, Object> params = new HashMap<String, Object>();
        return new QueueableCommand<ReceiptAction, Void>(this, "n4.metacompany.marketing.campaigns.actions.receipt.commands.CreateReceiptActionCommand", PersistenceOperation.CREATE, "create", false, params, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });
    }

    /**
     * A null channel list is replaced by an empty one, so the command always carries a list. The
     * params map holds all four values under their property names, while the apply parameters list
     * only the name, receipt data and channels, in that order.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateCommand(String name, ReceiptData receiptData, PageData landingPageData, DataList<PDORef<InternalSalesChannel>> salesChannels) {
        DataList<PDORef<InternalSalesChannel>> _salesChannels = salesChannels == null ? new DataList<PDORef<InternalSalesChannel>>() : salesChannels;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("name", name);
        params.put("receiptData", receiptData);
        params.put("landingPageData", landingPageData);
        params.put("salesChannels", _salesChannels);
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.marketing.campaigns.actions.receipt.commands.UpdateReceiptActionCommand", PersistenceOperation.OTHER, "update", true, params, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, name),
            new ApplyCommandParameter(128, null, receiptData),
            new ApplyCommandParameter(128, null, _salesChannels),
        });
        return cmd;
    }

    /**
     * This overload always sends an empty salesChannels list and no landingPageData entry, and its
     * apply parameters cover only the name and receipt data.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateCommand(String name, ReceiptData receiptData) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("name", name);
        params.put("receiptData", receiptData);
        DataList<PDORef<InternalSalesChannel>> _salesChannels = new DataList<PDORef<InternalSalesChannel>>();
        params.put("salesChannels", _salesChannels);
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.marketing.campaigns.actions.receipt.commands.UpdateReceiptActionCommand", PersistenceOperation.OTHER, "update", true, params, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, name),
            new ApplyCommandParameter(128, null, receiptData)
        });
        return cmd;
    }

    /**
     * The activate, archive, pause and unpause commands share the same shape: no parameters,
     * PersistenceOperation.OTHER, batchable, the token-scope permission group. They differ only in
     * command id and verb.
     */
    public BatchableQueueableCommand<Void, Void> getActivateCommand() {
        Map<String, Object> params = new HashMap<String, Object>();
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.marketing.campaigns.actions.receipt.commands.ActivateReceiptActionCommand", PersistenceOperation.OTHER, "activate", true, params, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });
    }

    public BatchableQueueableCommand<Void, Void> getArchiveCommand() {
        Map<String, Object> params = new HashMap<String, Object>();
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.marketing.campaigns.actions.receipt.commands.ArchiveReceiptActionCommand", PersistenceOperation.OTHER, "archive", true, params, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });
    }

    public BatchableQueueableCommand<Void, Void> getPauseCommand() {
        Map<String, Object> params = new HashMap<String, Object>();
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.marketing.campaigns.actions.receipt.commands.PauseReceiptActionCommand", PersistenceOperation.OTHER, "pause", true, params, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });
    }

    public BatchableQueueableCommand<Void, Void> getUnpauseCommand() {
        Map<String, Object> params = new HashMap<String, Object>();
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.marketing.campaigns.actions.receipt.commands.UnpauseReceiptActionCommand", PersistenceOperation.OTHER, "unpause", true, params, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });
    }

    @Override
    public PDORef<ReceiptAction> getDOReference(boolean copyDisplayInfo) {
        // Passing ReceiptActionDORef.class makes the reference typed, so its display info can be
        // read as ReceiptActionDisplayInfo. getReceiptActionDOReference below returns the same
        // object already cast.
        return _getDOReference(ReceiptActionDORef.class, copyDisplayInfo);
    }

    public ReceiptActionDORef getReceiptActionDOReference(boolean copyDisplayInfo) {
        return (ReceiptActionDORef)_getDOReference(ReceiptActionDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI() {
        // The "marketing_receiptaction" segment must stay equal to getN4URI and getTypeShortName,
        // or this object's URI would not match the collection it is loaded from.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "marketing_receiptaction", getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/marketing_receiptaction";
    }

    public static Promise<ReceiptAction, ?> loadByID(String id) {
        // The lookup URI comes from the current organization context, so a call made under a
        // different context searches a different organization.
        return PersistableDataObject._loadByID(getN4URI(), id);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // Fields are written only when non-null, except the sales channels, and the parent's
        // fields follow. A fresh no-argument instance therefore writes an empty salesChannels list
        // and the DRAFT status before the inherited values.
        if (null != m_endDate) {
            api.serializeValue(PROPERTY_ENDDATE, m_endDate);
        }
        if (null != m_kpis) {
            api.serializeValue(PROPERTY_KPIS, m_kpis);
        }
        if (null != m_landingPageData) {
            api.serializeValue(PROPERTY_LANDINGPAGEDATA, m_landingPageData);
        }
        if (null != m_name) {
            api.serializeValue(PROPERTY_NAME, m_name);
        }
        if (null != m_receiptData) {
            api.serializeValue(PROPERTY_RECEIPTDATA, m_receiptData);
        }
        api.serializeValue(PROPERTY_SALESCHANNELS, m_salesChannels);
        if (null != m_startDate) {
            api.serializeValue(PROPERTY_STARTDATE, m_startDate);
        }
        if (null != m_status) {
            api.serializeValue(PROPERTY_STATUS, m_status);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // The @type entry is written before any property so the output names its concrete class
        // first.
        api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.receipt.ReceiptAction");
        serializeToNFON(api);
    }

    /**
     * Maps each of the four editable properties (landingPageData, name, receiptData,
     * salesChannels) to UpdateReceiptActionCommand. The changed property is listed with a single
     * path, and the other three with a path and a parameter name. Dates, status and KPIs have no
     * mapping.
     */
    private static Mapping getClassCommandMappings() {
        return new Mapping(new MappingEntry[] {
            new MappingEntry("landingPageData", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
                    new MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.receipt.commands.UpdateReceiptActionCommand", new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name", "name"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "receiptData", "receiptData"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "landingPageData"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesChannels", "salesChannels") }, MappingCommandHint.RECEIPTACTION_UPDATE, PersistenceOperation.OTHER,
                        true, false, "update", false, null, null) }, null, null) }),
            new MappingEntry("name", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
                    new MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.receipt.commands.UpdateReceiptActionCommand", new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "receiptData", "receiptData"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "landingPageData", "landingPageData"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesChannels", "salesChannels") }, MappingCommandHint.RECEIPTACTION_UPDATE, PersistenceOperation.OTHER,
                        true, false, "update", false, null, null) }, null, null) }),
            new MappingEntry("receiptData", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
                    new MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.receipt.commands.UpdateReceiptActionCommand", new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name", "name"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "receiptData"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "landingPageData", "landingPageData"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesChannels", "salesChannels") }, MappingCommandHint.RECEIPTACTION_UPDATE, PersistenceOperation.OTHER,
                        true, false, "update", false, null, null) }, null, null) }),
            new MappingEntry("salesChannels", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
                    new MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.receipt.commands.UpdateReceiptActionCommand", new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name", "name"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "receiptData", "receiptData"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "landingPageData", "landingPageData"),
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesChannels") }, MappingCommandHint.RECEIPTACTION_UPDATE, PersistenceOperation.OTHER,
                        true, false, "update", false, null, null) }, null, null) }),
         });
    }

    @Override
    protected String getTypeShortName() {
        // Same type name as used in getTargetURI and getN4URI.
        return "marketing_receiptaction";
    }

}
