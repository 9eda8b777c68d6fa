/*
 * Holds the shared data of a fiscal memory entry (a cash register ID, a description, a list of
 * references and a responsible contact) for concrete subclasses to extend. Objects are built
 * empty, from two strings, as a copy for cloning, or from an NFON map whose keys are consumed with
 * remove. serializeToNFON writes the same keys back, so the property constants tie reading and
 * writing together. Setters call checkImmutable first and then route the change through
 * checkAndSetChangedValue. The command mapping and getSetDescriptionCommand link the description
 * and references properties to named commands.
 */
package com.n4.framework.metacompany.fiscalmemory;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasResponsibleContact;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.model.N4Object;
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
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract, so only subclasses such as RKSVFiscalMemoryEntry are instantiated; they supply
 * _createClone and toNFON and extend each constructor path after calling the matching constructor
 * here.
 */
public abstract class FiscalMemoryEntry extends PersistableDataObject implements HasBusinessDocuments, HasReferences, HasResponsibleContact, SupportsNFON
{

    /**
     * Java serialization version; changing it makes previously serialized instances of this class
     * unreadable.
     */
    static private final long serialVersionUID = 20200129110423151L;

    
    /**
     * These names are the NFON map keys in the map constructor and serializeToNFON, and the
     * property names given to checkProperty, checkAndSetChangedValue and checkForObserving; a
     * renamed constant would no longer match keys written under the old name.
     */
    static protected final String PROPERTY_CASHREGISTERID               = "cashRegisterID";
    static protected final String PROPERTY_DESCRIPTION                  = "description";
    static protected final String PROPERTY_REFERENCES                   = "references";
    static protected final String PROPERTY_RESPONSIBLECONTACT           = "responsibleContact";
    static private   final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[] {
                                          MappingCommandHint.FISCALMEMORYENTRY_SETDESCRIPTION
    };

    
// variables
    
    @NFON_READ
    private   String  m_cashRegisterID;
    @NFON_READ
    private   String  m_description;
    @NFON_READ
    private   ContactRef  m_responsibleContact;
 
    /**
     * Final and assigned in every constructor; the no-arg, two-argument and map paths create an
     * empty list owned by this object whenever no list is supplied.
     */
    @NFON_READ 
    private final ContentDataList<Reference> m_references;
 
    
    public FiscalMemoryEntry(
    )
    {
// constructor
        super();
        _setupPropertyDefaults();
        
        m_references = new ContentDataList<Reference>(this);
    }
    
    public FiscalMemoryEntry(
        String cashRegisterID,
        String description
    )
    {
// constructor
        super();
        // Defaults are applied before the arguments are checked, so a non-null argument overrides
        // any default.
        _setupPropertyDefaults();
        
        m_references = new ContentDataList<Reference>(this);
        
        // A null argument skips checkProperty and leaves the field null, e.g. passing ("R1", null)
        // sets only the cash register ID.
        if (cashRegisterID != null) {
            // The current field value, still null here, goes in as the old value, and the value
            // checkProperty returns is what gets stored.
            m_cashRegisterID = checkProperty(PROPERTY_CASHREGISTERID, this.m_cashRegisterID, cashRegisterID);
        }
        if (description != null) {
            m_description = checkProperty(PROPERTY_DESCRIPTION, this.m_description, description);
        }
    }
    
    /**
     * Copy constructor behind cloning: the strings are assigned directly, which is enough because
     * Java strings are immutable, while the list and contact go through N4Object.cloneCopy with
     * the same cloneMode.
     */
    protected FiscalMemoryEntry
    (
        FiscalMemoryEntry original,
        int cloneMode
    )
    {
// copyData
        super(original, cloneMode);

        m_cashRegisterID = original.m_cashRegisterID;
        m_description = original.m_description;
        // Null is passed as the old value because the new object has no previous value for these
        // properties.
        m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(original.m_references, cloneMode));
    m_responsibleContact = checkProperty(PROPERTY_RESPONSIBLECONTACT, null, N4Object.cloneCopy(original.m_responsibleContact, cloneMode));
    }
    
    /**
     * Reads an entry from a decoded NFON map and mutates that map: every key recognized here is
     * removed, so a subclass constructor running afterwards sees only what is left.
     */
    public FiscalMemoryEntry
    (
        Map<String, Object>  nfonObject
    )
    {
// constructor
        super(nfonObject);

        // Checked after super(nfonObject) has run; an empty map takes the same path as the no-arg
        // constructor and returns before any key lookup.
        if (nfonObject.isEmpty()) {
            _setupPropertyDefaults();
            
            m_references = new ContentDataList<Reference>(this);
            
            return;
        }
        
        Object value;
        
        // remove both reads and deletes the key; a missing key and a key mapped to null both yield
        // null and leave the field unset.
        value = nfonObject.remove(PROPERTY_CASHREGISTERID);
        if (value != null)
        {
            // The cast throws ClassCastException when the map holds a non-String under this key.
            m_cashRegisterID = checkProperty(PROPERTY_CASHREGISTERID, null, (String)value);
        }
        value = nfonObject.remove(PROPERTY_DESCRIPTION);
        if (value != null)
        {
            m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)value);
        }
        
        value = nfonObject.remove(PROPERTY_REFERENCES);
        // A supplied list must already be a ContentDataList or the cast fails; without one the
        // entry gets a fresh empty list, e.g. a map holding only description still yields an
        // empty, non-null reference list.
        m_references = value != null ? (ContentDataList<Reference>)checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>)value) : new ContentDataList<Reference>(this);
        
        value = nfonObject.remove(PROPERTY_RESPONSIBLECONTACT);
        if (value != null)
        {
            m_responsibleContact = checkProperty(PROPERTY_RESPONSIBLECONTACT, null, (ContactRef)value);
        }
    }

    /**
     * Identity short-cuts to true; anything that is not a FiscalMemoryEntry, null included, is
     * unequal; otherwise all attributes are compared in strict mode.
     */
    @Override
    public boolean strictEquals(
        Object other
    )
    {
            
        if (this == other)
        {
            return true;
        }
        if ((other == null) || !(other instanceof FiscalMemoryEntry))
        {
            return false;
        }
        return this.attributesEquals((FiscalMemoryEntry)other, true);
    }

    /**
     * Compares cash register ID, description, references and responsible contact in that order and
     * returns false at the first difference; only after all four match does the superclass compare
     * its own attributes. The strict flag goes unchanged to CompareHelper.strictOrLooseEquals.
     */
    protected boolean attributesEquals(FiscalMemoryEntry other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_cashRegisterID, other.m_cashRegisterID, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_references, other.m_references, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_responsibleContact, other.m_responsibleContact, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    
    
    public String getCashRegisterID()
    {
// getter
        return this.m_cashRegisterID;
    }
    
    
    /**
     * checkImmutable runs ahead of any change handling; the field itself is written only inside
     * the lambda handed to checkAndSetChangedValue together with the old and new value.
     */
    public void setDescription(String newValue)
    {
// setter
        checkImmutable();
        
        checkAndSetChangedValue(
            PROPERTY_DESCRIPTION, m_description, newValue, 
            (String v) -> { this.m_description = v; }
        );
    }
    public String getDescription()
    {
// getter
        
        return this.m_description;
    }
    

    /**
     * Returns the live list held in the final field, so callers work on the entry's own references
     * rather than a copy.
     */
    @Override
    public DataList<Reference> getReferences()
    {
        return m_references;
    }
    
    /**
     * Same pattern as setDescription: checkImmutable first, then the field is written only through
     * the lambda given to checkAndSetChangedValue.
     */
    @Override
    public void setResponsibleContact(ContactRef newValue)
    {
// setter
        checkImmutable();
        
        this.checkAndSetChangedValue(
            PROPERTY_RESPONSIBLECONTACT, m_responsibleContact, newValue, 
            (ContactRef v) -> { this.m_responsibleContact = v; }
        );
    }
    
    @Override
    public ContactRef getResponsibleContact()
    {
// getter
        return this.m_responsibleContact;
    }
    
/**
 * Only the two object-valued properties, references and responsible contact, are passed to
 * checkForObserving when observation switches; the string properties are not, and the superclass
 * is told last.
 */
@Override
protected void observingChanged( boolean observing )
{
    checkForObserving( observing, PROPERTY_REFERENCES, m_references );
    checkForObserving( observing, PROPERTY_RESPONSIBLECONTACT, m_responsibleContact );
    super.observingChanged( observing );
}
 
    /**
     * Builds, but does not run, a command that sets the description; the field stays unchanged
     * here. The new value goes both into the parameter map under "description" and into a single
     * ApplyCommandParameter. Command name and method name match the description entry of
     * getClassCommandMappings.
     */
    public BatchableQueueableCommand<Void, Void> getSetDescriptionCommand(String description) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        
        parameters.put("description", description);
        
        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(
            this,
            "n4.metacompany.fiscalmemory.entries.commands.SetDescription",
            PersistenceOperation.OTHER,
            "setDescription",
            false,
            parameters
        );
        
        ApplyCommandParameter applyCommandParameter = new ApplyCommandParameter(
            128,
            null,
            description
        );
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            applyCommandParameter
        });
        
        return result;
    }

    /**
     * Instance URI from the organization space, this entry's own space organization, the type
     * short name and its ID; the type string matches getTypeShortName.
     */
    @Override
    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "base_fiscalMemoryEntry", getID());
    }
    
    public static String getN4URI()
    {
        return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/base_fiscalMemoryEntry";
    }
    
    /**
     * Writes the same keys the map constructor reads; null strings and a null contact are left
     * out, references are written even when empty, and the superclass fields follow last.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException
    {
        String cashRegisterID = m_cashRegisterID;
        if (cashRegisterID != null)
        {
            nfonSerializer.serializeValue(PROPERTY_CASHREGISTERID, cashRegisterID);
        }
        String description = m_description;
        if (description != null)
        {
            nfonSerializer.serializeValue(PROPERTY_DESCRIPTION, description);
        }
        nfonSerializer.serializeValue(PROPERTY_REFERENCES, m_references);
        ContactRef responsibleContact = m_responsibleContact;
        if (responsibleContact != null)
        {
            nfonSerializer.serializeValue(PROPERTY_RESPONSIBLECONTACT, responsibleContact);
        }

        super.serializeToNFON(nfonSerializer);
    }
    
    
    private final void _setupPropertyDefaults() {
    }
    
    /*
     * Defines the command mapping for this data object.
     */
    
    private static Mapping getClassCommandMappings() {
        // The description entry binds that property to the SetDescription command as a single
        // VALUE command with a PATH parameter. The references entry is a COLLECTION with three
        // definition arrays, for update, add and remove. Removal names its parameter by REFPATH
        // instead of PATH, and each definition carries its own hint constant.
        Mapping result = new Mapping(
            // Command mapping entries
            new MappingEntry[]
                {
                    // Mapping entry for description
                    new MappingEntry(
                        "description",
                        new MappingCommandEntry[]
                        {
                            // single command
                            new  MappingCommandEntry(
                                MappingCommandType.VALUE ,
                                new  MappingCommandDefinition[]
                                {
                                    new MappingCommandDefinition(
                                        "n4.metacompany.fiscalmemory.entries.commands.SetDescription" ,
                                        // parameters
                                        new MappingCommandParameterEntry[]{
                                            new MappingCommandParameterEntry(
                                                MappingCommandParameterType.PATH ,
                                                "description"
                                             ),
                                        }, 
                                        MappingCommandHint.FISCALMEMORYENTRY_SETDESCRIPTION ,
                                        PersistenceOperation.OTHER ,
                                        false  ,
                                        false  ,
                                        "setDescription" ,
                                        false  ,
                                        null ,
                                        null
                                    )
                                     
                                },
                                null ,
                                null
                            ),
                        }
                    ),
                    // Mapping entry for references
                    new MappingEntry(
                        "references",
                        new MappingCommandEntry[]
                        {
                            // collection command
                            new  MappingCommandEntry(
                                MappingCommandType.COLLECTION ,
                                new  MappingCommandDefinition[]
                                {
                                    new MappingCommandDefinition(
                                        "n4.metacompany.common.commands.UpdateReferenceCommand" ,
                                        // parameters
                                        new MappingCommandParameterEntry[]{
                                            new MappingCommandParameterEntry(
                                                MappingCommandParameterType.PATH ,
                                                "reference"
                                             ),
                                        }, 
                                        MappingCommandHint.FISCALMEMORYENTRY_UPDATEREFERENCE ,
                                        PersistenceOperation.OTHER ,
                                        true  ,
                                        false  ,
                                        "updateReference" ,
                                        false  ,
                                        null ,
                                        null
                                    )
                                                                        
                                },
                                new  MappingCommandDefinition[]                                 
                                {
                                    new MappingCommandDefinition(
                                        "n4.metacompany.common.commands.AddReferencesCommand" ,
                                        // parameters
                                        new MappingCommandParameterEntry[]{
                                            new MappingCommandParameterEntry(
                                                MappingCommandParameterType.PATH ,
                                                "references"
                                             ),
                                        }, 
                                        MappingCommandHint.FISCALMEMORYENTRY_ADDREFERENCES ,
                                        PersistenceOperation.OTHER ,
                                        true  ,
                                        false  ,
                                        "addReferences" ,
                                        true  ,
                                        null ,
                                        null
                                    )
                                                                        
                                },
                                new  MappingCommandDefinition[]                                 
                                {
                                    new MappingCommandDefinition(
                                        "n4.metacompany.common.commands.RemoveReferencesCommand" ,
                                        // parameters
                                        new MappingCommandParameterEntry[]{
                                            new MappingCommandParameterEntry(
                                                MappingCommandParameterType.REFPATH ,
                                                "references"
                                             ),
                                        }, 
                                        MappingCommandHint.FISCALMEMORYENTRY_REMOVEREFERENCES ,
                                        PersistenceOperation.OTHER ,
                                        true  ,
                                        false  ,
                                        "removeReferences" ,
                                        true  ,
                                        null ,
                                        null
                                    )
                                                                        
                                }
                            )                            
                        }
                    ),
                }
        );
        return result;
    }
    
    /**
     * Must stay equal to the type string used in getTargetURI and getN4URI.
     */
    @Override
    protected String getTypeShortName() {
        return "base_fiscalMemoryEntry";
    }
 
}
