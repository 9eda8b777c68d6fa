/*
 * Base for persisted region objects that carry an optional name and description. Values come in
 * through the constructors or the checked setters and go out through NFON serialization, which
 * omits null values; strictEquals compares them and then the persisted base state. Each setter
 * also has a command builder that pairs the new value with a command class name,
 * PersistenceOperation.OTHER and a method name. getClassCommandMappings records the same pairing
 * by property path, so the builders and the mappings must be changed together when a property is
 * added or renamed. Addresses are built from the "regions_abstract" short name.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRegion extends PersistableDataObject implements Deletable, SupportsNFON {

    private static final long serialVersionUID = 20190207131833424L;

    /**
     * Keys for the map constructor, change tracking and NFON output; the command builders and the
     * mappings spell the same strings as literals.
     */
    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_NAME = "name";

    @NFON_READ
    private String m_description;
    @NFON_READ
    private String m_name;

    public AbstractRegion() {
        super();
    }

    /**
     * Only a non-null name is checked and stored, so passing null leaves the field unset and never
     * hands null to checkProperty.
     */
    public AbstractRegion(String name) {
        super();
        if (name != null) { m_name = checkProperty(PROPERTY_NAME, m_name, name); }
    }

    /**
     * Clone support for subclasses: copies both string references and forwards the mode to
     * PersistableDataObject.
     */
    protected AbstractRegion(final AbstractRegion originalAbstractRegion, int mode) {
        super(originalAbstractRegion, mode);
        m_description = originalAbstractRegion.m_description;
        m_name = originalAbstractRegion.m_name;
    }

    /**
     * Removes its two keys from the caller's map after PersistableDataObject has taken its own, so
     * subclass constructors see only what is left. For example, a map holding name, description
     * and country leaves only country for CountryRegion. A null or absent value keeps the field
     * null, and an empty map returns before any lookup.
     */
    public AbstractRegion(Map<String, Object> _fields) {
        super(_fields);
        if (_fields.isEmpty()) {
            return;
        }
        Object value = null;
        value = _fields.remove(PROPERTY_DESCRIPTION);
        if (value != null) {
            m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) value);
        }
        value = _fields.remove(PROPERTY_NAME);
        if (value != null) {
            m_name = checkProperty(PROPERTY_NAME, null, (String) value);
        }
    }

    /**
     * Accepts any AbstractRegion, subclasses included, and hands the field comparison to
     * attributesEquals in strict mode.
     */
    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof AbstractRegion)) {
            return false;
        }
        return attributesEquals((AbstractRegion) o, true);
    }

    /**
     * Checks description, then name, then the base persisted attributes, and returns false at the
     * first mismatch without checking the rest.
     */
    protected boolean attributesEquals(AbstractRegion o, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_description, o.m_description, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name, o.m_name, strict)) {
            return false;
        }
        if (!super.attributesEquals(o, strict)) {
            return false;
        }
        return true;
    }

    /**
     * Changes the value locally: immutability is checked first, then checkAndSetChangedValue
     * receives the old and new values and writes the field through the lambda.
     * getSetDescriptionCommand builds the command form of the same change.
     */
    public void setDescription(String p) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, p, (x) -> m_description = x);
    }

    public String getDescription() {
        return m_description;
    }

    public void setName(String p) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, p, (x) -> m_name = x);
    }

    public String getName() {
        return m_name;
    }

    /**
     * Only builds and returns the command; nothing runs here. The address goes into the parameter
     * map under "address" and into the apply-parameter array, and the Boolean type argument is the
     * result type the command declares.
     */
    public BatchableQueueableCommand<Boolean, Void> getMatchesAddressCommand(Address address) {
        Map<String, Object> commandParameter = new HashMap<String, Object>();
        commandParameter.put("address", address);
        final BatchableQueueableCommand<Boolean, Void> myBatchCommand = new BatchableQueueableCommand<Boolean, Void>(this, "n4.metacompany.regions.commands.MatchesAddressCommand", PersistenceOperation.OTHER, "matchesAddress", false, commandParameter);
        myBatchCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, address),
        });
        return myBatchCommand;
    }

    /**
     * Follows the same pattern as getMatchesAddressCommand, using SetRegionNameCommand and
     * "setName"; the name travels both in the map and as an apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getSetNameCommand(String name) {
        Map<String, Object> commandParameter = new HashMap<String, Object>();
        commandParameter.put("name", name);
        final BatchableQueueableCommand<Void, Void> myBatchCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.regions.commands.SetRegionNameCommand", PersistenceOperation.OTHER, "setName", false, commandParameter);
        myBatchCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, name),
        });
        return myBatchCommand;
    }

    /**
     * Builds SetRegionDescriptionCommand with "description" in the parameter map, using the same
     * operation and method name as the description mapping.
     */
    public BatchableQueueableCommand<Void, Void> getSetDescriptionCommand(String description) {
        Map<String, Object> commandParameter = new HashMap<String, Object>();
        commandParameter.put("description", description);
        final BatchableQueueableCommand<Void, Void> myBatchCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.regions.commands.SetRegionDescriptionCommand", PersistenceOperation.OTHER, "setDescription", false, commandParameter);
        return myBatchCommand;
    }

    /**
     * The instance address uses the object's own organization from getSpaceOrg and its ID, not the
     * current context.
     */
    @Override
    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "regions_abstract", this.getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/regions_abstract";
    }

    /**
     * Writes this class's fields before the superclass fields; a null field writes nothing.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
        if (m_description != null) { s.serializeValue(PROPERTY_DESCRIPTION, m_description); }
        if (m_name != null) { s.serializeValue(PROPERTY_NAME, m_name); }
        super.serializeToNFON(s);
    }

    /**
     * Maps each of the two property paths, description and name, to the value command that changes
     * it. Each entry uses the same command class, PersistenceOperation.OTHER and method name as
     * the builder above, plus an ABSTRACTREGION hint.
     */
    @SuppressWarnings("unused")
    private static Mapping getClassCommandMappings() {
        return new Mapping(
            new MappingEntry[] {
                new MappingEntry(
                    "description",
                    new MappingCommandEntry[] {
                        new MappingCommandEntry(
                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.regions.commands.SetRegionDescriptionCommand",
                                    new MappingCommandParameterEntry[] {
                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
                                    },
                                    MappingCommandHint.ABSTRACTREGION_SETDESCRIPTION,
                                    PersistenceOperation.OTHER,
                                    false,
                                    false,
                                    "setDescription",
                                    false,
                                    null,
                                    null
                                )
                            },
                            null,
                            null
                        )
                    }
                ),
                new MappingEntry(
                    "name",
                    new MappingCommandEntry[] {
                        new MappingCommandEntry(
                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.regions.commands.SetRegionNameCommand",
                                    new MappingCommandParameterEntry[] {
                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")
                                    },
                                    MappingCommandHint.ABSTRACTREGION_SETNAME,
                                    PersistenceOperation.OTHER,
                                    false,
                                    false,
                                    "setName",
                                    false,
                                    null,
                                    null
                                )
                            },
                            null,
                            null
                        )
                    }
                )
            }
        );
    }

    /**
     * Matches the path segment used by getTargetURI and getN4URI.
     */
    @Override
    protected String getTypeShortName() {
        return "regions_abstract";
    }

}
