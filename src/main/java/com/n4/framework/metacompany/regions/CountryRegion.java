/*
 * A concrete region tied to a Country, adding that field to AbstractRegion's name and description.
 * Creation and changes are expressed as commands: getCreateCommand builds a secondary-queue create
 * command with an empty parameter map, and getSetCountryCommand builds a batchable country change.
 * The class mappings tie country, description and name to their commands with COUNTRYREGION hints.
 * Loading goes through loadByID, references through CountryRegionDORef and display data through a
 * named JSON transform. Serialization writes the "@type" marker, then country, then the inherited
 * fields.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CountryRegion extends AbstractRegion implements SupportsNFON {

    private static final long serialVersionUID = 20200707164029058L;

    /**
     * Key for the map constructor, change tracking and NFON output.
     */
    protected static final String PROPERTY_COUNTRY = "country";

    @NFON_READ
    private Country m_country;

    public CountryRegion() {
        super();
    }

    /**
     * The name passes through AbstractRegion's null check, and the country is stored only when it
     * is non-null.
     */
    public CountryRegion(final Country country, final String name) {
        super(name);
        if (country != null) { m_country = checkProperty(PROPERTY_COUNTRY, m_country, country); }
    }

    /**
     * Copy constructor for _createClone; the Country reference is shared with the original, not
     * duplicated.
     */
    protected CountryRegion(CountryRegion originalCountryRegion, int mode) {
        super(originalCountryRegion, mode);
        m_country = originalCountryRegion.m_country;
    }

    @Override
    protected N4Object _createClone(int mode) {
        return new CountryRegion(this, mode);
    }

    /**
     * Runs after AbstractRegion has removed name and description, so only country is taken here; a
     * non-Country value under that key fails the cast.
     */
    public CountryRegion(Map<String, Object> _fields) {
        super(_fields);
        if (_fields.isEmpty()) {
            return;
        }
        Object value = null;
        value = _fields.remove(PROPERTY_COUNTRY);
        if (value != null) {
            m_country = checkProperty(PROPERTY_COUNTRY, null, (Country) value);
        }
    }

    /**
     * Requires a CountryRegion and compares in strict mode; the cast selects this class's
     * attributesEquals overload, which checks country and then the inherited fields.
     */
    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof CountryRegion)) {
            return false;
        }
        return attributesEquals((CountryRegion) o, true);
    }

    /**
     * Checks country first, then AbstractRegion's description and name, then the persisted base
     * state, and stops at the first mismatch.
     */
    protected boolean attributesEquals(CountryRegion o, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_country, o.m_country, strict)) {
            return false;
        }
        if (!super.attributesEquals(o, strict)) {
            return false;
        }
        return true;
    }

    /**
     * The same checked, tracked local change as the inherited setters; getSetCountryCommand is its
     * command counterpart.
     */
    public void setCountry(Country p) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COUNTRY, m_country, p, (x) -> m_country = x);
    }

    public Country getCountry() {
        return m_country;
    }

    /**
     * Display data comes from the transform registered under this class name with the
     * "##DisplayInfo" suffix, and the result is cast to DisplayInfo.
     */
    @Override
    protected DisplayInfo _createDisplayInfo() {
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.regions.CountryRegion##DisplayInfo", this, true, null);
    }

    /**
     * Builds without running; the create command uses PersistenceOperation.CREATE and its
     * parameter map stays empty.
     */
    public SecondaryQueueCommand<CountryRegion, Void> getCreateCommand() {
        Map<String, Object> commandParameter = new HashMap<String, Object>();
        return new SecondaryQueueCommand<>(this, "n4.metacompany.regions.commands.CreateCountryRegionCommand", PersistenceOperation.CREATE, "create", false, commandParameter);
    }

    /**
     * The country goes into the map under "country" and again as an apply parameter, the same way
     * the name command carries its name.
     */
    public BatchableQueueableCommand<Void, Void> getSetCountryCommand(Country country) {
        Map<String, Object> commandParameter = new HashMap<String, Object>();
        commandParameter.put("country", country);
        final BatchableQueueableCommand<Void, Void> myBatchCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.regions.commands.SetCountryRegionCountryCommand", PersistenceOperation.OTHER, "setCountry", false, commandParameter);
        myBatchCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, country),
        });
        return myBatchCommand;
    }

    /**
     * Both reference getters call _getDOReference with CountryRegionDORef. This override keeps the
     * generic PDORef return type, and the next method casts to the concrete class.
     */
    @Override
    public PDORef<CountryRegion> getDOReference(boolean copyDisplayInfo) {
        return _getDOReference(CountryRegionDORef.class, copyDisplayInfo);
    }

    public CountryRegionDORef getCountryRegionDOReference(boolean copyDisplayInfo) {
        return (CountryRegionDORef) _getDOReference(CountryRegionDORef.class, copyDisplayInfo);
    }

    /**
     * Uses the object's own organization and ID under the regions_country segment.
     */
    @Override
    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "regions_country", this.getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/regions_country";
    }

    public static Promise<CountryRegion, ?> loadByID(String id) {
        return PersistableDataObject._loadByID(getN4URI(), id);
    }

    /**
     * Writes country before the inherited description and name, and omits a null country.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
        if (m_country != null) { s.serializeValue(PROPERTY_COUNTRY, m_country); }
        super.serializeToNFON(s);
    }

    /**
     * Writes the type marker first, then every level's fields through the serializeToNFON chain.
     */
    @Override
    public void toNFON(NFONSerializerAPI s) throws IOException {
        s.serializeValue("@type", "n4.metacompany.regions.CountryRegion");
        serializeToNFON(s);
    }

    /**
     * Holds three entries, one per property. Description and name repeat AbstractRegion's commands
     * but with COUNTRYREGION hints, so a change to an inherited command has to be made in both
     * mappings.
     */
    @SuppressWarnings("unused")
    private static Mapping getClassCommandMappings() {
        return new Mapping(
            new MappingEntry[] {
                new MappingEntry(
                    "country",
                    new MappingCommandEntry[] {
                        new MappingCommandEntry(
                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                    "n4.metacompany.regions.commands.SetCountryRegionCountryCommand",
                                    new MappingCommandParameterEntry[] {
                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "country")
                                    },
                                    MappingCommandHint.COUNTRYREGION_SETCOUNTRY,
                                    PersistenceOperation.OTHER,
                                    false,
                                    false,
                                    "setCountry",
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
                                    MappingCommandHint.COUNTRYREGION_SETDESCRIPTION,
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
                                    MappingCommandHint.COUNTRYREGION_SETNAME,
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
     * Matches the regions_country segment used by both URI builders.
     */
    @Override
    protected String getTypeShortName() {
        return "regions_country";
    }

}
