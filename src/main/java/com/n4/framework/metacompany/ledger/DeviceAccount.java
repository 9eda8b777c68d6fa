/*
 * Models a money account tied to a device, adding an optional service-location reference to the
 * inherited account state. The static table defaults type and purpose to the asset and device
 * values. The no-argument, explicit and empty-map constructors apply those defaults, the field-map
 * constructor also takes the service location out of the map, and the clone constructor copies it
 * from the original. The getXCommand methods do not change the object; each packs its arguments
 * into a parameter map plus apply parameters and returns a command that names a server-side
 * command class and method. NFON serialization writes the type tag, then the service location,
 * then the inherited fields, and the class command mapping ties property edits to the matching
 * set-commands.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Konto, das mit einem Gerät assoziiert ist.
 */
public class DeviceAccount extends MoneyAccount implements SupportsNFON {
    private static final long serialVersionUID = 20200717183726267L;

    /**
     * Key under which the service location is taken from a field map and reported to change
     * tracking by the setter; serialization and the command mapping spell the same name as a
     * literal, so a rename has to touch all of them.
     */
    protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";
    /**
     * The only secondary command that may be attached to the command built by
     * getCreateDeviceAccountCommand, written as command class and method joined by '#'.
     */
    protected static final String[] s_allowedSecondaryCommands_createDeviceAccount = { "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag" };
    /**
     * Holds four defaults: asset type, device purpose, active and no booking periods;
     * _setupPropertyDefaults applies only type and purpose.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    /**
     * Standort des Geräts.
     */
    @NFON_READ
    private PDORef<ServiceLocation> m_serviceLocation;

    static {
        // Filled at class load, before any constructor runs, so the table is complete for the
        // first instance.
        s_platformDefaultValues.put("type", AccountType.ASSET);
        s_platformDefaultValues.put("purpose", MoneyAccountPurpose.DEVICE);
        s_platformDefaultValues.put("isActive", Boolean.TRUE);
        s_platformDefaultValues.put("useBookingPeriods", Boolean.FALSE);
    }

    /**
     * sets the platform default values for type and purpose
     */
    private final void _setupPropertyDefaults() {
        // Both values are written with setPropertyValueWithoutChangeEvent, unlike
        // setServiceLocation, which goes through checkAndSetChangedValue.
        setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
        setPropertyValueWithoutChangeEvent("purpose", _getPlatformDefaultAndUpdateState("purpose"));
    }

    /**
     * Defaults are applied after super(), so they are set after the inherited initialization has
     * run.
     */
    public DeviceAccount() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * {@inheritDoc}
     */
    public DeviceAccount(MoneyAccountPurpose purpose, Currency currency, String displayname, AccountType type) {
        // The platform defaults for type and purpose apply only where none is given here.
        super(purpose, currency, displayname, type);
        // Defaults are set first and then replaced by the non-null arguments; with purpose null
        // and a type T, the account ends with purpose DEVICE from the table and type T.
        _setupPropertyDefaults();
        if (purpose != null)
            setPropertyValueWithoutChangeEvent("purpose", purpose);
        if (type != null)
            setPropertyValueWithoutChangeEvent("type", type);
    }

    /**
     * The inherited state is handed to the super constructor with cloneMode, but the service
     * location is a plain field assignment, so clone and original hold the same PDORef instance
     * whatever the mode.
     */
    protected DeviceAccount(DeviceAccount orig, int cloneMode) {
        super(orig, cloneMode);

        this.m_serviceLocation = orig.m_serviceLocation;
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        // Returns this subclass so a clone keeps the service location and DeviceAccount type.
        return new DeviceAccount(this, cloneMode);
    }

    public DeviceAccount(Map<String, Object> fields) {
        super(fields);

        // An empty map is treated as a fresh object and gets the defaults; a non-empty map is
        // taken as loaded state, so no defaults are set and type and purpose stay as the inherited
        // constructor left them.
        if (fields.isEmpty()) {
            _setupPropertyDefaults();
        }
        else {
            // remove runs after super(fields) has already seen the map, and it takes the key out
            // of the caller's map; an unmodifiable map makes remove throw
            // UnsupportedOperationException.
            Object value = fields.remove(PROPERTY_SERVICELOCATION);
            if (value != null) {
                // The value goes through checkProperty with a null second argument, and what it
                // returns is stored, so its checks apply before the field is set.
                this.m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, (PDORef<ServiceLocation>) value);
            }
        }
    }

    /**
     * Identity returns true at once; any DeviceAccount, including a subclass, goes to the strict
     * attribute comparison, and every other type is unequal.
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof DeviceAccount) {
            return attributesEquals((DeviceAccount) other, true);
        }
        return false;
    }

    protected boolean attributesEquals(DeviceAccount other, boolean strictTest) {
        // The service location is compared first, and a mismatch returns before the inherited
        // attributes are compared; strictTest picks strict or loose comparison in CompareHelper.
        if (!CompareHelper.strictOrLooseEquals(m_serviceLocation, other.m_serviceLocation, strictTest)) {
            return false;
        }

        return super.attributesEquals(other, strictTest);
    }

    // --------- Getter & Setter for this class -----------------------------------------------------
    /**
     * @param m_serviceLocation neuer Standort
     */
    public void setServiceLocation(PDORef<ServiceLocation> m_serviceLocation) {
        // checkImmutable runs before anything is touched, so an immutable instance is rejected
        // with no partial update; the lambda is the only place the field is written here.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SERVICELOCATION, this.m_serviceLocation, m_serviceLocation, im -> {this.m_serviceLocation = im;});
    }

    /**
     * @return aktueller Standort
     */
    public PDORef<ServiceLocation> getServiceLocation() {
        return this.m_serviceLocation;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected DisplayInfo _createDisplayInfo() {
        // Built by a JSONTransformator template named after this class; the result is cast, so a
        // template that yields something other than a DisplayInfo makes the cast throw.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.DeviceAccount##DisplayInfo", this, true, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DisplayObject _createDisplayObject() {
        // Same named-template approach as _createDisplayInfo, cast to DisplayObject.
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.DeviceAccount##DisplayObject", this, true, null);
    }

    /**
     * Legt ein DeviceAccount-Konto an.
     * @see PrimarySecondaryQueueCommand
     *
     * @param openNewPeriod Definiert, ob eine neue Periode eröffnet werden soll.
     * @return ein PrimarySecondaryQueueCommand-Objekt für das Anlegen des DeviceAccount-Objekts
     */
    public PrimarySecondaryQueueCommand<DeviceAccount, Void> getCreateDeviceAccountCommand(Boolean openNewPeriod) {


                // null counts as true, and the defaulted value goes both into the parameter map
                // and into the single apply parameter, so the two always carry the same flag.
                if ( openNewPeriod == null ) { openNewPeriod = Boolean.TRUE;};
                Map<String, Object> createDeviceAccountCommandParameters = new HashMap<String, Object>();
                    createDeviceAccountCommandParameters.put("openNewPeriod", openNewPeriod);

        // Targets this account with a CREATE operation and permits only the secondary commands
        // listed in s_allowedSecondaryCommands_createDeviceAccount.
        PrimarySecondaryQueueCommand<DeviceAccount, Void> result = new PrimarySecondaryQueueCommand<DeviceAccount, Void>(this, "n4.metacompany.ledger.commands.CreateDeviceAccountCommand", PersistenceOperation.CREATE, "createDeviceAccount", false, createDeviceAccountCommandParameters, s_allowedSecondaryCommands_createDeviceAccount);
        result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, openNewPeriod) });

        return result;
    }

    /**
     * Ermöglicht das Setzen einer ServiceLocation fuer das DeviceAccount.
     * @see BatchableQueueableCommand
     * @param serviceLocation
     * @return ein BatchableQueueableCommand-Objekt für das Setzen einer ServiceLocation
     */
    public BatchableQueueableCommand<Void, Void> getSetServiceLocationCommand(PDORef<ServiceLocation> serviceLocation) {
        // serviceLocation is not checked, so null is stored as the map value.
        Map<String, Object> setServiceLocationCommandParameters = new HashMap<String, Object>();
            setServiceLocationCommandParameters.put("serviceLocation", serviceLocation);

        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.ledger.commands.SetDeviceServiceLocationCommand", PersistenceOperation.OTHER, "setServiceLocation", true, setServiceLocationCommandParameters);
        // Unlike the fixed-value apply parameters elsewhere, this one is built with
        // withDynamicValue and names the path THIS.serviceLocation and the parameter key
        // serviceLocation instead of carrying a value itself.
        result.setApplyCommandParameters(new ApplyCommandParameter[] { ApplyCommandParameter.withDynamicValue(256, "THIS.serviceLocation", "serviceLocation") });

        return result;
    }

    /**
     * Creates a PDF-file for the Z-Bon reports without sending anything.
     * @see BatchableQueueableCommand
     * 
     * @param bookingPeriods the periods the report should be created for
     * @param locale 
     * @param options 
     * @return a BatchableQueueableCommand-object for creating a PDF from data
     */
    public BatchableQueueableCommand<String, String> getCreatePDFForZBonReportsCommand(DataList<PDORef<BookingPeriod>> bookingPeriods, String locale, ZBonReportOptions options) {

        // null options become a fresh default ZBonReportOptions before they are stored, so this
        // overload never puts null report options into the map.
        if (options == null) {
            options = new ZBonReportOptions();
        }
                Map<String, Object> createPDFForZBonReportsCommandParameters = new HashMap<String, Object>();
                    createPDFForZBonReportsCommandParameters.put("bookingPeriods", bookingPeriods);
                    createPDFForZBonReportsCommandParameters.put("locale", locale);
                    createPDFForZBonReportsCommandParameters.put("reportOptions", options);

        BatchableQueueableCommand<String, String> result = new BatchableQueueableCommand<String, String>(this, "n4.metacompany.ledger.DeviceAccountCreatePDFForZBonReportsCommand", PersistenceOperation.OTHER, "createPDFForZBonReports", false, createPDFForZBonReportsCommandParameters);
        // The apply parameters follow the argument order: periods, locale, options.
        result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, bookingPeriods), new ApplyCommandParameter(128, null, locale), new ApplyCommandParameter(128, null, options) });

        return result;
    }

    /**
     * @see BatchableQueueableCommand
     *
     * @param bookingPeriods the Periods to create the PDF for
     * @param locale the language to create the PDF in
     * @return a BatchableQueueableCommand-object for creating a PDF from data
     */
    public BatchableQueueableCommand<String, String> getCreatePDFForZBonReportsCommand(DataList<PDORef<BookingPeriod>> bookingPeriods, String locale) {

        // This overload always puts a new default options object into the map, while its apply
        // list holds only periods and locale.
        Map<String, Object> createPDFForZBonReportsCommandParameters = new HashMap<String, Object>();
            createPDFForZBonReportsCommandParameters.put("bookingPeriods", bookingPeriods);
            createPDFForZBonReportsCommandParameters.put("locale", locale);
            createPDFForZBonReportsCommandParameters.put("reportOptions", new ZBonReportOptions());

        // Same command class and method name as the three-argument overload, so both overloads
        // build the same kind of command.
        BatchableQueueableCommand<String, String> result = new BatchableQueueableCommand<String, String>(this, "n4.metacompany.ledger.DeviceAccountCreatePDFForZBonReportsCommand", PersistenceOperation.OTHER, "createPDFForZBonReports", false, createPDFForZBonReportsCommandParameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, bookingPeriods), new ApplyCommandParameter(128, null, locale) });

        return result;
    }

    /**
     * Sends the Z-Bon reports of the given booking periods to the recipients.
     *
     * @see BatchableQueueableCommand
     *
     * @param bookingPeriods the periods the documents should be created for
     * @param locale the language to create the documents in
     * @param recipients list of all recipients
     * @param options option object
     * @return a BatchableQueueableCommand-object for sending the reports
     */
    public BatchableQueueableCommand<Void, Void> getSendZBonReportsCommand(DataList<PDORef<BookingPeriod>> bookingPeriods, String locale, DataList<ContactRef> recipients, ZBonReportOptions options) {

        // Same null-to-default handling of options as the PDF overload.
        if (options == null) {
            options = new ZBonReportOptions();
        }
                Map<String, Object> sendZBonReportsCommandParameters = new HashMap<String, Object>();
                    sendZBonReportsCommandParameters.put("bookingPeriods", bookingPeriods);
                    sendZBonReportsCommandParameters.put("locale", locale);
                    sendZBonReportsCommandParameters.put("recipients", recipients);
                    sendZBonReportsCommandParameters.put("reportOptions", options);

        // Returns Void/Void, where the PDF commands return String/String.
        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.ledger.DeviceAccountSendZBonReportsCommand", PersistenceOperation.OTHER, "sendZBonReports", false, sendZBonReportsCommandParameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, bookingPeriods), new ApplyCommandParameter(128, null, locale), new ApplyCommandParameter(128, null, recipients), new ApplyCommandParameter(128, null, options) });

        return result;
    }

    /**
     * Sends the Z-Bon reports of the given booking periods to the recipients.
     *
     * @see BatchableQueueableCommand
     *
     * @param bookingPeriods the periods to send the documents for
     * @param locale the language to create the documents in
     * @param recipients list of all recipients
     * @return a BatchableQueueableCommand-object for sending the reports
     */
    public BatchableQueueableCommand<Void, Void> getSendZBonReportsCommand(DataList<PDORef<BookingPeriod>> bookingPeriods, String locale, DataList<ContactRef> recipients) {

        // Recipients go in unchecked, and a new default options object is added to the map; the
        // apply list stops at recipients.
        Map<String, Object> sendZBonReportsCommandParameters = new HashMap<String, Object>();
            sendZBonReportsCommandParameters.put("bookingPeriods", bookingPeriods);
            sendZBonReportsCommandParameters.put("locale", locale);
            sendZBonReportsCommandParameters.put("recipients", recipients);
            sendZBonReportsCommandParameters.put("reportOptions", new ZBonReportOptions());

        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.ledger.DeviceAccountSendZBonReportsCommand", PersistenceOperation.OTHER, "sendZBonReports", false, sendZBonReportsCommandParameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, bookingPeriods), new ApplyCommandParameter(128, null, locale), new ApplyCommandParameter(128, null, recipients) });

        return result;
    }

    // --------- Factories and static accessors for this class -----------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public PDORef<DeviceAccount> getDOReference(boolean copyDisplayInfo) {
        // Passes DeviceAccountDORef.class, so the reference has that subclass even though the
        // declared type is PDORef<DeviceAccount>.
        return _getDOReference(DeviceAccountDORef.class, copyDisplayInfo);
    }

    /**
     * Ermöglicht die Erstellung einer DeviceAccount-Referenz.
     *
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     *
     * @return eine DeviceAccountDORef-Referenz
     */
    public DeviceAccountDORef getDeviceAccountDOReference(boolean copyDisplayInfo) {
        // Same call as getDOReference, cast so callers reach the DeviceAccountDORef command
        // builders without casting themselves.
        return (DeviceAccountDORef) _getDOReference(DeviceAccountDORef.class, copyDisplayInfo);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public N4URI getTargetURI() {
        // Per-instance address: organization space, this account's spaceOrg, the type short name
        // and its ID.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_deviceaccount", getID());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getTypeShortName() {
        return "ledger_deviceaccount";
    }

    /**
     * Builds the N4 URI of the device accounts in the current organization.
     */
    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_deviceaccount" ;
    }

    /**
     * Load a device account by ID
     */
    public static Promise<DeviceAccount, ? extends Object> loadByID(String id) {
        // The lookup runs in the current organization context taken by getN4URI.
        return PersistableDataObject._loadByID(getN4URI(), id);
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {

        // The field is read once into a local, and the null check and the write both use that
        // local.
        PDORef<ServiceLocation> serviceLocationStrongReference = this.m_serviceLocation;

        // A null service location is left out rather than written as null.
        if((serviceLocationStrongReference != null))
        {
            serializer.serializeValue("serviceLocation", serviceLocationStrongReference);
        }

        // This class's field is written before the inherited fields.
        super.serializeToNFON(serializer);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any field.
        serializer.serializeValue("@type", "n4.metacompany.ledger.DeviceAccount");

        serializeToNFON(serializer);
    }

    /**
     * initiates the mapping with the class-specific command mappings
     */
    private static Mapping getClassCommandMappings() {
        // Six property entries, each of type VALUE with one command: currency, description,
        // managedBy, name and serviceLocation pass the property path under their own name, while
        // data passes a CHANGESET under the key changes; the serviceLocation entry names the same
        // command and method as getSetServiceLocationCommand.
        Mapping result = new Mapping(
            new MappingEntry[] {
                new MappingEntry("currency", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetCurrencyCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency") }, MappingCommandHint.DEVICEACCOUNT_SETCURRENCY, PersistenceOperation.OTHER, true, false, "setCurrency", false, null, null) }, null, null) }) ,
                new MappingEntry("data", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") }, MappingCommandHint.DEVICEACCOUNT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null) }, null, null) }) ,
                new MappingEntry("description", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDescriptionCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") }, MappingCommandHint.DEVICEACCOUNT_SETDESCRIPTION, PersistenceOperation.OTHER, true, false, "setDescription", false, null, null) }, null, null) }) ,
                new MappingEntry("managedBy", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetManagedByCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy") }, MappingCommandHint.DEVICEACCOUNT_SETMANAGEDBY, PersistenceOperation.OTHER, true, false, "setManagedBy", false, null, null) }, null, null) }) ,
                new MappingEntry("name", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetNameCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name") }, MappingCommandHint.DEVICEACCOUNT_SETNAME, PersistenceOperation.OTHER, true, false, "setName", false, null, null) }, null, null) }) ,
                new MappingEntry("serviceLocation", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDeviceServiceLocationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation") }, MappingCommandHint.DEVICEACCOUNT_SETSERVICELOCATION, PersistenceOperation.OTHER, true, false, "setServiceLocation", false, null, null) }, null, null) }) }
        );

        return result;
    }
}
