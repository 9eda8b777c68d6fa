package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.ScanJobOptions;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a device service that usually runs on a document scanning device.
 * 
 */
public class DocumentScanningService extends DeviceService implements SupportsNFON
{
    private static final long serialVersionUID = 201812041227132723L;
    /**
     * Holds the same single entry as the parent's table; this class adds no properties of its own.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    /* define platform defaults */
    static
    {
        s_platformDefaultValues.put(PROPERTY_DEVICESERVICETYPE, DeviceServiceType.UNDEFINED);
    }

    /**
     * Default constructor for deserialization
     */
    public DocumentScanningService()
    {
        super();
    }

    /**
     * Constructs a new DocumentScanningService with the given values
     * 
     * @param deviceServiceType The type of service represented by the DeviceService
     */
    public DocumentScanningService(DeviceServiceType deviceServiceType)
    {
        super(deviceServiceType);
    }

    /**
     * Constructor for clone operation
     * 
     * @param dataObject The instance to be cloned
     * @param cloningFlags defines what values will be copied
     */
    protected DocumentScanningService(DocumentScanningService dataObject, int cloningFlags)
    {
        // No fields of its own, so the parent copies everything.
        super(dataObject, cloningFlags);
    }

    @Override
    protected N4Object _createClone(int cloningFlags)
    {
        return new DocumentScanningService(this, cloningFlags);
    }

    /**
     * Constructor for NFON deserialization
     * 
     * @param attributes A map of attributes passed to the constructor from the NFON parser
     */
    public DocumentScanningService(Map<String, Object> attributes)
    {
        // The parent consumes and applies every key this class knows about.
        super(attributes);
    }

    /**
     * Compares this instance with another object.
     * 
     * @param other The object that should be compared to this object
     * @return Returns true if all attributes of both objects has the same state, false otherwise.
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
            return true;
        // Subclass instances also pass this check. Null is already rejected by instanceof.
        if (other == null || !(other instanceof DocumentScanningService))
            return false;
        return attributesEquals((DocumentScanningService)other, true);
    }

    /**
     * Returns true if all attributes of both objects has the same state, false otherwise.
     * 
     * @param strict If true a strict check will be performed
     * @param other The object that should be compared to this object
     */
    protected boolean attributesEquals(DocumentScanningService other, boolean strict)
    {
        // With no fields of its own, equality is exactly the parent's. Any field added here must
        // be compared before delegating.
        return super.attributesEquals(other, strict);
    }

    /**
     * Creates a command that scans a new document with this scanning service.
     * 
     * @param documentName (String):
     * Name of the document to scan
     * @param jobSettings (ScanJobOptions):
     * Specifies the job settings for a scan process
     * @param documentBelongsTo (PDORef):
     * PDORef to the owner object of the new document
     * @param documentTargetFolder (PDORef):
     * PDORef to the target folder of the new document
     * @return a command to scan a new document.
     */
    public BatchableQueueableCommand<PDORef<Document>, Void> getScanCommand(String documentName, ScanJobOptions jobSettings, PDORef<? extends PersistableDataObject> documentBelongsTo, PDORef<? extends PersistableDataObject> documentTargetFolder)
    {
        Map<String, Object> commandParameters = new HashMap<>();
        // The map key for jobSettings is "jobOptions", not the parameter's name.
        commandParameters.put("documentName", documentName);
        commandParameters.put("jobOptions", jobSettings);
        commandParameters.put("documentBelongsTo", documentBelongsTo);
        commandParameters.put("documentTargetFolder", documentTargetFolder);
        // Both overloads use the same command name and the "scan" operation. They differ only in
        // whether the map holds a documentTargetFolder entry.
        BatchableQueueableCommand<PDORef<Document>, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.devices.DocumentScanningService.ScanCommand", PersistenceOperation.OTHER, "scan", true, commandParameters, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
        // Entries follow the order documentName, jobSettings, documentBelongsTo in both overloads.
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, documentName),
            new ApplyCommandParameter(128, null, jobSettings),
            new ApplyCommandParameter(128, null, documentBelongsTo)
        });
        return result;
    }
    
    /**
     * Creates a command that scans a new document with this scanning service.
     * 
     * @param documentName (String):
     * Name of the document to scan
     * @param jobSettings (ScanJobOptions):
     * Specifies the job settings for a scan process
     * @param documentBelongsTo (PDORef):
     * PDORef to the owner object of the new document
     * @return a command to scan a new document.
     */
    public BatchableQueueableCommand<PDORef<Document>, Void> getScanCommand(String documentName, ScanJobOptions jobSettings, PDORef<? extends PersistableDataObject> documentBelongsTo)
    {
        // This overload puts no documentTargetFolder key at all, so the map lacks it rather than
        // mapping it to null.
        Map<String, Object> commandParameters = new HashMap<>();
        commandParameters.put("documentName", documentName);
        commandParameters.put("jobOptions", jobSettings);
        commandParameters.put("documentBelongsTo", documentBelongsTo);
        BatchableQueueableCommand<PDORef<Document>, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.devices.DocumentScanningService.ScanCommand", PersistenceOperation.OTHER, "scan", true, commandParameters, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, documentName),
            new ApplyCommandParameter(128, null, jobSettings),
            new ApplyCommandParameter(128, null, documentBelongsTo)
        });
        return result;
    }

    @Override
    public IDORef<Device2, DocumentScanningService> getDOReference(boolean reduced)
    {
        // The cast to the generic reference type is unchecked.
        return (IDORef<Device2, DocumentScanningService>)_getDOReference(DocumentScanningServiceDORef.class, reduced);
    }

    /**
     * @return Returns the reference to this objects <b>root</b> business object if there is one (or null if none, but !noThrow) - behaves exactly as
     *         {@link #getDOReference(boolean)} besides that the specific type is returned incl. its specific type specific additional methods
     */
    public DocumentScanningServiceDORef getDocumentScanningServiceDOReference(boolean reduced)
    {
        return (DocumentScanningServiceDORef)_getDOReference(DocumentScanningServiceDORef.class, reduced);
    }

    /**
     * Serializes this object to its NFON presentation.
     * 
     * @param serializer The NFON serializer to use
     * 
     * @throws IOException
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // No own attributes, so only the parent's are written.
        super.serializeToNFON(serializer);
    }

    /**
     * This method needs to be implemented in order to get a write API
     * 
     * @param api The serializer API
     * @throws IOException if something goes wrong
     * 
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // Names this concrete class. The parent's toNFON is not called, so only this @type is
        // written.
        api.serializeValue("@type", "n4.organization.devices.DocumentScanningService");
        serializeToNFON(api);
    }

    /*
     * @see com.n4.framework.model.N4Object#getTypeShortName()
     */
    @Override
    protected String getTypeShortName()
    {
        return "devices_documentscanningservice";
    }
}
