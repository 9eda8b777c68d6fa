/*
 * Models a persistable pass record that holds a JSON string, a pass string and a list of named
 * PassData entries, and builds the commands that create, update, fetch or derive passes from EDI
 * data. Instances come from arguments, from cloning or from a parsed JSON map whose recognised
 * keys are removed as they are read. NFON serialization writes those same three property names
 * back out. The JSON value changes only through the change-tracking setter, while the additional
 * list is a ContentDataList tied to this object and kept in step with observation through
 * observingChanged. Every command factory stores its arguments twice, by name in a parameter map
 * and in an ordered array of apply parameters.
 */
package com.n4.framework.metacompany.passbook;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.AbstractContactRef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Identified by the type short name passbook_pass, which is used both in the instance target URI
 * and in the organization-wide URI used for loading and static creation.
 */
public class Pass
extends PersistableDataObject
implements Deletable, HasMCLocations, SupportsNFON {
    private static final long serialVersionUID = 20190214100146192L;
    /**
     * Property keys shared by the JSON map constructor, checkProperty, change tracking,
     * equality-free serialization and the UpdatePassCommand parameter maps, so renaming one
     * changes the wire format.
     */
    protected static final String PROPERTY_ADDITIONAL = "additional";
    protected static final String PROPERTY_JSON = "json";
    protected static final String PROPERTY_PASS = "pass";
    /**
     * Final and assigned by every constructor, so callers can add to it but never swap it; it is
     * created with this object as its owner.
     */
    @NFON_READ
    private final ContentDataList<PassData> m_additional;
    @NFON_READ
    private String m_json;
    /**
     * Has no setter, so it is only ever filled from a JSON map or copied by the clone constructor.
     */
    @NFON_READ
    private String m_pass;
    private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[]{MappingCommandHint.PASS_UPDATE};

    /**
     * Produces a pass with an empty additional list and null json and pass values.
     */
    public Pass() {
        this._setupPropertyDefaults();
        this.m_additional = new ContentDataList(this);
    }

    /**
     * The caller's list is not kept: its elements are pushed into this object's own list, so later
     * changes to the argument do not reach the pass. A null json leaves the field null rather than
     * running checkProperty on it.
     */
    public Pass(DataList<PassData> additional, String json) {
        this._setupPropertyDefaults();
        this.m_additional = new ContentDataList(this);
        if (additional != null) {
            this.m_additional.pushAll(additional);
        }
        if (json != null) {
            // The current value handed to checkProperty is still null here because the field has
            // not been written yet.
            this.m_json = this.checkProperty(PROPERTY_JSON, this.m_json, json);
        }
    }

    public Pass(String json) {
        this._setupPropertyDefaults();
        this.m_additional = new ContentDataList(this);
        if (json != null) {
            this.m_json = this.checkProperty(PROPERTY_JSON, this.m_json, json);
        }
    }

    /**
     * The additional list is copied through N4Object.cloneCopy at the given depth and then passed
     * through checkProperty, while the two strings are shared because Java strings cannot change.
     */
    protected Pass(Pass dataObject, int cloneDepth) {
        super(dataObject, cloneDepth);
        this.m_additional = this.checkProperty(PROPERTY_ADDITIONAL, null, N4Object.cloneCopy(dataObject.m_additional, cloneDepth));
        this.m_json = dataObject.m_json;
        this.m_pass = dataObject.m_pass;
    }

    @Override
    protected N4Object _createClone(int cloneDepth) {
        return new Pass(this, cloneDepth);
    }

    /**
     * Reads keys out of the map with remove, so the caller's map loses them. For example
     * {"json":"{}"} gives m_json "{}", a new empty additional list and a null pass. A value of the
     * wrong type fails the cast with ClassCastException.
     */
    public Pass(Map<String, Object> jsonValue) {
        super(jsonValue);
        // An empty map skips all key reads and ends with the same state as the no-argument
        // constructor.
        if (jsonValue.isEmpty()) {
            this._setupPropertyDefaults();
            this.m_additional = new ContentDataList(this);
            return;
        }
        Object o = jsonValue.remove(PROPERTY_ADDITIONAL);
        // A missing additional key still yields an empty owned list, keeping the field non-null
        // for serialization.
        this.m_additional = o != null ? (ContentDataList)this.checkProperty(PROPERTY_ADDITIONAL, null, (DataList)o) : new ContentDataList(this);
        o = jsonValue.remove(PROPERTY_JSON);
        if (o != null) {
            this.m_json = this.checkProperty(PROPERTY_JSON, null, (String)o);
        }
        if ((o = jsonValue.remove(PROPERTY_PASS)) != null) {
            this.m_pass = this.checkProperty(PROPERTY_PASS, null, (String)o);
        }
    }

    /**
     * Returns true for the same instance, false for null or a non-Pass, and otherwise compares all
     * fields including identifiers.
     */
    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Pass)) {
            return false;
        }
        return this.attributesEquals((Pass)obj, true);
    }

    /**
     * Compares the list, json and pass values in turn, stopping at the first difference, then
     * defers to the superclass. The withId flag is passed into each comparison, so a loose compare
     * also compares the nested PassData entries loosely.
     */
    protected boolean attributesEquals(Pass obj, boolean withId) {
        if (!CompareHelper.strictOrLooseEquals(this.m_additional, obj.m_additional, withId)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_json, obj.m_json, withId)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_pass, obj.m_pass, withId)) {
            return false;
        }
        return super.attributesEquals(obj, withId);
    }

    /**
     * Returns the live owned list, not a copy, so edits through it change this pass.
     */
    public DataList<PassData> getAdditional() {
        return this.m_additional;
    }

    public void setJson(String val) {
        // Runs before any change is considered, so a frozen instance is refused before the
        // change-tracking call is reached.
        this.checkImmutable();
        // The field is written only through the callback given to checkAndSetChangedValue, never
        // directly, so change tracking sees the old and new value under the json key.
        this.checkAndSetChangedValue(PROPERTY_JSON, this.m_json, val, m_json -> {
            this.m_json = m_json;
        });
    }

    public String getJson() {
        return this.m_json;
    }

    public String getPass() {
        return this.m_pass;
    }

    @Override
    protected void observingChanged(boolean isObserving) {
        // Passes the new observing state to the additional list before the superclass handles its
        // own properties.
        this.checkForObserving(isObserving, PROPERTY_ADDITIONAL, this.m_additional);
        super.observingChanged(isObserving);
    }

    @Override
    protected DisplayInfo _createDisplayInfo() {
        // Display data is produced by a named JSON transform of this object rather than built
        // field by field here.
        return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.passbook.Pass##DisplayInfo", this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.passbook.Pass##DisplayObject", this, true, null);
    }

    /**
     * A null addressee list becomes an empty one. The same list is stored under "addressees" and
     * given as the only apply parameter. The command is marked as a CREATE persistence operation,
     * unlike the update and fetch commands, which use OTHER.
     */
    public QueueableCommand<Pass, Void> getCreatePassCommand(DataList<? extends AbstractContactRef> addressees) {
        if (null == addressees) {
            addressees = new DataList();
        }
        HashMap<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put("addressees", addressees);
        QueueableCommand<Pass, Void> command = new QueueableCommand<Pass, Void>(this, "n4.metacompany.passbook.commands.CreatePassCommand", PersistenceOperation.CREATE, "createPass", false, commandParams);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, addressees)});
        return command;
    }

    /**
     * Puts json, additional and addressees into the map and passes them as three apply parameters
     * in that order. A null addressee list becomes an empty one, but null json or additional
     * values are passed on as they are.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateCommand(String json, DataList<PassData> additional, DataList<ContactRef> addressees) {
        if (null == addressees) {
            addressees = new DataList();
        }
        HashMap<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put(PROPERTY_JSON, json);
        commandParams.put(PROPERTY_ADDITIONAL, additional);
        commandParams.put("addressees", addressees);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.passbook.commands.UpdatePassCommand", PersistenceOperation.OTHER, "update", true, commandParams);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, json), new ApplyCommandParameter(128, null, additional), new ApplyCommandParameter(128, null, addressees)});
        return command;
    }

    /**
     * Still places an empty addressee list in the map, but gives only json and additional as apply
     * parameters.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateCommand(String json, DataList<PassData> additional) {
        DataList<ContactRef> addressees = new DataList<ContactRef>();
        HashMap<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put(PROPERTY_JSON, json);
        commandParams.put(PROPERTY_ADDITIONAL, additional);
        commandParams.put("addressees", addressees);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.passbook.commands.UpdatePassCommand", PersistenceOperation.OTHER, "update", true, commandParams);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, json), new ApplyCommandParameter(128, null, additional)});
        return command;
    }

    /**
     * Takes no arguments, so its parameter map is empty; its result type is String, unlike the
     * update commands, which return Void.
     */
    public BatchableQueueableCommand<String, Void> getGetPassCommand() {
        HashMap<String, Object> commandParams = new HashMap<String, Object>();
        BatchableQueueableCommand<String, Void> command = new BatchableQueueableCommand<String, Void>(this, "n4.metacompany.passbook.commands.GetPassCommand", PersistenceOperation.OTHER, "getPass", true, commandParams);
        return command;
    }

    /**
     * Same shape as the three-argument update: the EDI data, the document type and the addressees
     * go both into the map and into the apply parameters, with null addressees turned into an
     * empty list.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateFromEDICommand(EDIFormat ediData, N4BusinessDocumentClassType bizDocumentType, DataList<ContactRef> addressees) {
        if (null == addressees) {
            addressees = new DataList();
        }
        HashMap<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put("ediData", ediData);
        commandParams.put("bizDocumentType", bizDocumentType);
        commandParams.put("addressees", addressees);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.passbook.commands.UpdatePassFromEDICommand", PersistenceOperation.OTHER, "updateFromEDI", true, commandParams);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ediData), new ApplyCommandParameter(128, null, bizDocumentType), new ApplyCommandParameter(128, null, addressees)});
        return command;
    }

    /**
     * Places an empty addressee list in the map but passes only the EDI data and the document type
     * as apply parameters.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateFromEDICommand(EDIFormat ediData, N4BusinessDocumentClassType bizDocumentType) {
        DataList<ContactRef> addressees = new DataList<ContactRef>();
        HashMap<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put("ediData", ediData);
        commandParams.put("bizDocumentType", bizDocumentType);
        commandParams.put("addressees", addressees);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.passbook.commands.UpdatePassFromEDICommand", PersistenceOperation.OTHER, "updateFromEDI", true, commandParams);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ediData), new ApplyCommandParameter(128, null, bizDocumentType)});
        return command;
    }

    /**
     * Static because no pass exists yet: the command uses a StaticCommandReceiver and targets the
     * current organization's passbook_pass URI. The passID goes into the map but not into the
     * apply parameters.
     */
    public static Command<Pass, Void> getCreateFromEDICommand(EDIFormat ediData, N4BusinessDocumentClassType bizDocumentType, DataList<? extends AbstractContactRef> addressees, String passID) {
        if (null == addressees) {
            addressees = new DataList();
        }
        HashMap<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put("ediData", ediData);
        commandParams.put("bizDocumentType", bizDocumentType);
        commandParams.put("addressees", addressees);
        commandParams.put("passID", passID);
        Command<Pass, Void> command = new Command<Pass, Void>(new StaticCommandReceiver(), "n4.metacompany.passbook.commands.CreatePassFromEDICommand", PersistenceOperation.OTHER, "createFromEDI", false, commandParams, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/passbook_pass");
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ediData), new ApplyCommandParameter(128, null, bizDocumentType), new ApplyCommandParameter(128, null, addressees)});
        return command;
    }

    /**
     * Builds the command and hands it straight to CommandExecutor, returning its promise instead
     * of the command.
     */
    public static Promise<CommandResult<Pass, Void>, CommandError> createFromEDI(EDIFormat ediData, N4BusinessDocumentClassType bizDocumentType, DataList<? extends AbstractContactRef> addressees, String passID) {
        return CommandExecutor.executeCommand(Pass.getCreateFromEDICommand(ediData, bizDocumentType, addressees, passID));
    }

    /**
     * Like the four-argument form but with no pass ID key and an empty addressee list that appears
     * only in the map.
     */
    public static Command<Pass, Void> getCreateFromEDICommand(EDIFormat ediData, N4BusinessDocumentClassType bizDocumentType) {
        DataList<ContactRef> addressees = new DataList<ContactRef>();
        HashMap<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put("ediData", ediData);
        commandParams.put("bizDocumentType", bizDocumentType);
        commandParams.put("addressees", addressees);
        Command<Pass, Void> command = new Command<Pass, Void>(new StaticCommandReceiver(), "n4.metacompany.passbook.commands.CreatePassFromEDICommand", PersistenceOperation.OTHER, "createFromEDI", false, commandParams, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/passbook_pass");
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ediData), new ApplyCommandParameter(128, null, bizDocumentType)});
        return command;
    }

    public static Promise<CommandResult<Pass, Void>, CommandError> createFromEDI(EDIFormat ediData, N4BusinessDocumentClassType bizDocumentType) {
        return CommandExecutor.executeCommand(Pass.getCreateFromEDICommand(ediData, bizDocumentType));
    }

    @Override
    public PDORef<Pass> getDOReference(boolean copyDisplayInfo) {
        // Asks the base class for a reference of class PassDORef, so the result can be cast to
        // that type, as getPassDOReference does.
        return this._getDOReference(PassDORef.class, copyDisplayInfo);
    }

    public PassDORef getPassDOReference(boolean copyDisplayInfo) {
        return (PassDORef)this._getDOReference(PassDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI() {
        // Built from this object's own space organization and ID, whereas getN4URI uses the
        // current organization context and names no object.
        return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "passbook_pass", this.getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/passbook_pass";
    }

    public static Promise<Pass, ?> loadByID(String id) {
        // Loads from the collection URI of the current organization, not from the organization the
        // pass was created in.
        return PersistableDataObject._loadByID(Pass.getN4URI(), id);
    }

    @Override
    protected String getTypeShortName() {
        return "passbook_pass";
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The additional list is always written, even when empty, while json and pass are written
        // only when non-null, so absent strings do not appear in the output.
        serializer.serializeValue(PROPERTY_ADDITIONAL, this.m_additional);
        if (null != this.m_json) {
            serializer.serializeValue(PROPERTY_JSON, this.m_json);
        }
        if (null != this.m_pass) {
            serializer.serializeValue(PROPERTY_PASS, this.m_pass);
        }
        // The superclass fields come after this class's own, so the output order is additional,
        // json, pass, then the inherited properties.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The "@type" tag is written before any field.
        serializer.serializeValue("@type", "n4.metacompany.passbook.Pass");
        this.serializeToNFON(serializer);
    }

    private static Mapping getClassCommandMappings() {
        return new Mapping(new MappingEntry[]{new MappingEntry(PROPERTY_ADDITIONAL, new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.passbook.commands.UpdatePassCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_ADDITIONAL), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_JSON, PROPERTY_JSON)}, MappingCommandHint.PASS_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null)}, null, null)}), new MappingEntry(PROPERTY_JSON, new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.passbook.commands.UpdatePassCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_JSON), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_ADDITIONAL, PROPERTY_ADDITIONAL)}, MappingCommandHint.PASS_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null)}, null, null)})});
    }

    private final void _setupPropertyDefaults() {
    }
}
