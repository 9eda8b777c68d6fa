/*
 * Concrete fiscal memory entry that adds a receipt number to the base entry's fields. Each
 * constructor runs the matching FiscalMemoryEntry constructor first and then handles the receipt
 * number, and cloning goes through _createClone to the copy constructor. toNFON tags the output
 * with an @type name, then writes the receipt number before the base fields. It also supplies
 * create and fetch commands, display data from named JSONTransformator transforms, typed DO
 * references, and URIs and loadByID built on its own type short name.
 */
package com.n4.framework.metacompany.fiscalmemory;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RKSVFiscalMemoryEntry extends FiscalMemoryEntry implements SupportsNFON
{

    /**
     * Java serialization version for this class, separate from the base class value.
     */
    static private final long serialVersionUID = 20200129110423158L;

    
    /**
     * Key used when reading the NFON map and in serializeToNFON, and the property name given to
     * checkProperty and checkAndSetChangedValue.
     */
    static protected final String PROPERTY_RECEIPTNUMBER                = "receiptNumber";
    /**
     * Handed to the create command as its allowed secondary commands; each entry joins a command
     * name and a method name with '#', and the second matches the addReferences definition in the
     * command mapping.
     */
    static protected final String[] s_allowedSecondaryCommands_create         = new String[] {
                                           "n4.metacompany.documents.commands.AddDocumentFromEDICommand#addDocumentFromEDI"
                                         , "n4.metacompany.common.commands.AddReferencesCommand#addReferences"};

    
// variables
    @NFON_READ
    private   String  m_receiptNumber;
    
    
    /**
     * Leaves the receipt number null; the base constructor provides the empty reference list.
     */
    public RKSVFiscalMemoryEntry(
    )
    {
// constructor
        super();
    }
    
    /**
     * The receipt number comes first in the argument list but is set only after the base
     * constructor has handled cash register ID and description.
     */
    public RKSVFiscalMemoryEntry(
        String receiptNumber,
        String cashRegisterID,
        String description
    )
    {
// constructor
        super(cashRegisterID, description);
        // A null receipt number skips checkProperty and leaves the field null.
        if (receiptNumber != null) {
            // The old value is still null here; the value checkProperty returns is what gets
            // stored.
            m_receiptNumber = checkProperty(PROPERTY_RECEIPTNUMBER, this.m_receiptNumber, receiptNumber);
        }
    }
    
    /**
     * Copies the receipt number directly, as strings are immutable; the base fields are copied by
     * the superclass with the same cloneMode.
     */
    protected RKSVFiscalMemoryEntry
    (
        RKSVFiscalMemoryEntry original,
        int cloneMode
    )
    {
// copyData
        super(original, cloneMode);
        

        m_receiptNumber = original.m_receiptNumber;
    }
    
    /**
     * Cloning always yields an RKSVFiscalMemoryEntry by way of the copy constructor, so both
     * subclass and base fields are carried over.
     */
    @Override
    protected N4Object _createClone(int cloneMode){
        return new RKSVFiscalMemoryEntry(this, cloneMode);
    }
    
    /**
     * The base constructor consumes its own keys from the map first; this one then removes the
     * receipt number, so the map is mutated by both.
     */
    public RKSVFiscalMemoryEntry
    (
        Map<String, Object>  nfonObject
    )
    {
// constructor
        super(nfonObject);
        // Returns without reading when the map is empty after the base constructor ran; an empty
        // input map has already taken the base default path, e.g. {} yields an entry whose only
        // set value is an empty reference list.
        if (nfonObject.isEmpty()) {
            return;
        }
        
        Object value;
        
        value = nfonObject.remove(PROPERTY_RECEIPTNUMBER);
        if (value != null)
        {
            // A non-String value under this key makes the cast throw ClassCastException; a missing
            // or null value leaves the field null.
            m_receiptNumber = checkProperty(PROPERTY_RECEIPTNUMBER, null, (String)value);
        }
    }

    /**
     * Only another RKSVFiscalMemoryEntry can be strictly equal; null or a FiscalMemoryEntry of
     * another subclass gives false.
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
        if ((other == null) || !(other instanceof RKSVFiscalMemoryEntry))
        {
            return false;
        }
        return this.attributesEquals((RKSVFiscalMemoryEntry)other, true);
    }

    /**
     * Overloads rather than overrides the base method: it compares the receipt number and, on a
     * match, calls the FiscalMemoryEntry version, which compares the base properties and then its
     * own superclass.
     */
    protected boolean attributesEquals(RKSVFiscalMemoryEntry other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_receiptNumber, other.m_receiptNumber, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    
    
    /**
     * checkImmutable first; the field is written only through the lambda given to
     * checkAndSetChangedValue along with the old and new value.
     */
    public void setReceiptNumber(String newValue)
    {
// setter
        checkImmutable();
        
        checkAndSetChangedValue(
            PROPERTY_RECEIPTNUMBER, m_receiptNumber, newValue, 
            (String v) -> { this.m_receiptNumber = v; }
        );
    }
    public String getReceiptNumber()
    {
// getter
        
        return this.m_receiptNumber;
    }
    

    /**
     * Display info comes from the transform registered under this class name with the
     * ##DisplayInfo suffix, applied to this object; the result is cast, so any other result type
     * throws ClassCastException.
     */
    @Override protected DisplayInfo _createDisplayInfo() {
        return  (DisplayInfo) JSONTransformator.transformWithName(
            "com.n4.framework.metacompany.fiscalmemory.RKSVFiscalMemoryEntry##DisplayInfo",
            this,
            true,
            null
        );
    }

    /**
     * Same mechanism, using the ##DisplayObject transform name.
     */
    @Override public DisplayObject _createDisplayObject() {
        return  (DisplayObject) JSONTransformator.transformWithName(
            "com.n4.framework.metacompany.fiscalmemory.RKSVFiscalMemoryEntry##DisplayObject",
            this,
            true,
            null
        );
    }
    /**
     * Builds a CREATE command for this entry with an empty parameter map, naming the create method
     * and the allowed secondary commands; building it changes nothing on the entry.
     */
    public PrimaryQueueCommand<RKSVFiscalMemoryEntry, Void> getCreateCommand(
    )
    {
// getter
        Map<String, Object> parameters = new HashMap<String, Object>();
        PrimaryQueueCommand<RKSVFiscalMemoryEntry, Void> result = new PrimaryQueueCommand<RKSVFiscalMemoryEntry, Void>(
            this,
            "n4.metacompany.fiscalmemory.rksv_entries.commands.CreateFiscalMemoryEntry",
            PersistenceOperation.CREATE,
            "create",
            false,
            parameters,
            s_allowedSecondaryCommands_create
        );

        return result;
    }
        /**
         * Builds a fetchDepEntry command with no parameters and persistence operation OTHER; its
         * result type is left as Object.
         */
        public BatchableQueueableCommand<Object, Void> getFetchDepEntryCommand(
    )
    {
// getter
        Map<String, Object> parameters = new HashMap<String, Object>();    
        BatchableQueueableCommand<Object, Void> result = new BatchableQueueableCommand<Object, Void>(
            this,
            "n4.metacompany.fiscalmemory.rksv_entries.commands.FetchDepEntry",
            PersistenceOperation.OTHER,
            "fetchDepEntry",
            false,
            parameters
        );
        return result;
    }

    /**
     * Delegates to _getDOReference with RKSVFiscalMemoryEntryDORef as the reference class, passing
     * copyDisplayInfo through unchanged.
     */
    @Override
    public PDORef<RKSVFiscalMemoryEntry> getDOReference(
        boolean copyDisplayInfo
    )
    {
// getter
        
        return this._getDOReference(
            RKSVFiscalMemoryEntryDORef.class,
            copyDisplayInfo
        );
    }

    /**
     * Same call as getDOReference, cast to the concrete reference type so callers need no cast of
     * their own.
     */
    public RKSVFiscalMemoryEntryDORef getRKSVFiscalMemoryEntryDOReference(
        boolean copyDisplayInfo
    )
    {
// getter
        
        return (RKSVFiscalMemoryEntryDORef)this._getDOReference(
            RKSVFiscalMemoryEntryDORef.class,
            copyDisplayInfo
        );
    }

    /**
     * Replaces the base URI with the rksv type string, built from this entry's own space
     * organization and ID.
     */
    @Override
    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "rksv_fiscalMemoryEntry", getID());
    }
    
    public static String getN4URI()
    {
        return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/rksv_fiscalMemoryEntry";
    }
    /**
     * Loads under the type URI of the organization context current at call time, not of any
     * instance; the result arrives through the returned Promise.
     */
    public static Promise<RKSVFiscalMemoryEntry, ?> loadByID(String ID) {
        return PersistableDataObject._loadByID(getN4URI(), ID);
    }
    
    
    /**
     * Writes the receipt number, if non-null, before the base fields, under the same key the map
     * constructor reads.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException
    {
        String receiptNumber = m_receiptNumber;
        if (receiptNumber != null)
        {
            nfonSerializer.serializeValue(PROPERTY_RECEIPTNUMBER, receiptNumber);
        }

        super.serializeToNFON(nfonSerializer);
    }
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
        nfonSerializer.serializeValue( "@type", "n4.metacompany.fiscalmemory.RKSVFiscalMemoryEntry" );
        serializeToNFON( nfonSerializer );
    }
    
    
    /*
     * Defines the command mapping for this data object.
     */
    
    private static Mapping getClassCommandMappings() {
        // Same structure as the base class mapping (a VALUE entry for description and a COLLECTION
        // entry with update, add and remove definitions for references), but every definition
        // carries an RKSV-specific hint constant while the command names stay the same.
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
                                        MappingCommandHint.RKSVFISCALMEMORYENTRY_SETDESCRIPTION ,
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
                                        MappingCommandHint.RKSVFISCALMEMORYENTRY_UPDATEREFERENCE ,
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
                                        MappingCommandHint.RKSVFISCALMEMORYENTRY_ADDREFERENCES ,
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
                                        MappingCommandHint.RKSVFISCALMEMORYENTRY_REMOVEREFERENCES ,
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
    
    @Override
    protected String getTypeShortName() {
        // Must match the type string used in getTargetURI and getN4URI.
        return "rksv_fiscalMemoryEntry";
    }
}
