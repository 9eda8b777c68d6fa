/*
 * Models a persisted print job: the document or EDI data to print, the target queue and device
 * identifier, print options and a status. It also provides the commands and lookups that act on
 * such jobs. Setters run through checkImmutable and checkAndSetChangedValue, cloning through
 * _createClone into the copy constructor, and NFON output through toNFON into serializeToNFON.
 * Actions are expressed as command objects: instance methods build commands bound to this job,
 * while addFromEDI builds a static command and runs it through CommandExecutor. URIs and loading
 * use the collection segment devices_printjob under an organization.
 */
package com.n4.framework.metacompany.devices.printing;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.files.DownloadURL;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.PrintJobOptions;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimarySecondaryCommand;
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
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

// Class PrintJob
public class PrintJob extends PersistableDataObject implements SupportsNFON {
	
	// property bizDocumentType
	protected static final String PROPERTY_BIZDOCUMENTTYPE = "bizDocumentType";
	@NFON_READ
	private N4BusinessDocumentClassType m_bizDocumentType;
	
	// property deviceIdentifier
	protected static final String PROPERTY_DEVICEIDENTIFIER = "deviceIdentifier";
	@NFON_READ
	private String m_deviceIdentifier;
	
	// property document
	protected static final String PROPERTY_DOCUMENT = "document";
	@NFON_READ
	private PDORef<Document> m_document;
	
	// property ediData
	protected static final String PROPERTY_EDIDATA = "ediData";
	@NFON_READ
	private EDIFormat m_ediData;
	
	// property options
	protected static final String PROPERTY_OPTIONS = "options";
	@NFON_READ
	private PrintJobOptions m_options;
	
	// property printQueue
	protected static final String PROPERTY_PRINTQUEUE = "printQueue";
	@NFON_READ
	private PDORef<PrintQueue> m_printQueue;
	
	// property status
	protected static final String PROPERTY_STATUS = "status";
	@NFON_READ
	private PrintJobStatus m_status;
	
	private static final long serialVersionUID = 20190607183419699L;
	
	// Constructors
	public PrintJob() {
		
	}
	
	// Creates a new instance that has the corresponding non null values.
	public PrintJob(final PDORef<PrintQueue> inPrintQueue, final PrintJobStatus inStatus) {
		// Only queue and status can be set here; null arguments leave those fields null, as with
		// the no-argument constructor.
		if (inPrintQueue != null) {
			m_printQueue = this.checkProperty(PROPERTY_PRINTQUEUE, m_printQueue, inPrintQueue);
		}
		if (inStatus != null) {
			m_status = this.checkProperty(PROPERTY_STATUS, m_status, inStatus);
		}
	}
	
	protected PrintJob(final PrintJob inExisting, final int inRecursionDepth) {
		super(inExisting, inRecursionDepth);
		// Only ediData and options are cloned through cloneCopy; the other five fields, including
		// the document and queue references, are shared with the original.
		m_bizDocumentType = inExisting.m_bizDocumentType;
		m_deviceIdentifier = inExisting.m_deviceIdentifier;
		m_document = inExisting.m_document;
		m_ediData = this.<EDIFormat>checkProperty(PROPERTY_EDIDATA, null, N4Object.cloneCopy(inExisting.m_ediData, inRecursionDepth));
		m_options = this.<PrintJobOptions>checkProperty(PROPERTY_OPTIONS, null, N4Object.cloneCopy(inExisting.m_options, inRecursionDepth));
		m_printQueue = inExisting.m_printQueue;
		m_status = inExisting.m_status;
	}
	
	@Override
	protected N4Object _createClone(final int inRecursionDepth) {
		return new PrintJob(this, inRecursionDepth);
	}
	
	// Deserialization from unparsed properties; consumed entries are removed from the map.
	@SuppressWarnings({"unused", "unchecked"})
	public PrintJob(final Map<String, Object> inUnparsedProperties) {
		super(inUnparsedProperties);
		// An empty map leaves all seven own properties null; unlike a final field, none of them
		// has to be assigned before returning.
		if (inUnparsedProperties.isEmpty()) {
			return;
		}
		// Each key is removed from the map as it is read; a present value of the wrong type makes
		// its cast throw ClassCastException.
		Object propertyValue = inUnparsedProperties.remove(PROPERTY_BIZDOCUMENTTYPE);
		if (propertyValue != null) {
			m_bizDocumentType = this.<N4BusinessDocumentClassType>checkProperty(PROPERTY_BIZDOCUMENTTYPE, null, (N4BusinessDocumentClassType)propertyValue);
		}
		propertyValue = inUnparsedProperties.remove(PROPERTY_DEVICEIDENTIFIER);
		if (propertyValue != null) {
			m_deviceIdentifier = this.<String>checkProperty(PROPERTY_DEVICEIDENTIFIER, null, (String)propertyValue);
		}
		propertyValue = inUnparsedProperties.remove(PROPERTY_DOCUMENT);
		if (propertyValue != null) {
			m_document = this.<PDORef<Document>>checkProperty(PROPERTY_DOCUMENT, null, (PDORef<Document>)propertyValue);
		}
		propertyValue = inUnparsedProperties.remove(PROPERTY_EDIDATA);
		if (propertyValue != null) {
			m_ediData = this.<EDIFormat>checkProperty(PROPERTY_EDIDATA, null, (EDIFormat)propertyValue);
		}
		propertyValue = inUnparsedProperties.remove(PROPERTY_OPTIONS);
		if (propertyValue != null) {
			m_options = this.<PrintJobOptions>checkProperty(PROPERTY_OPTIONS, null, (PrintJobOptions)propertyValue);
		}
		propertyValue = inUnparsedProperties.remove(PROPERTY_PRINTQUEUE);
		if (propertyValue != null) {
			m_printQueue = this.<PDORef<PrintQueue>>checkProperty(PROPERTY_PRINTQUEUE, null, (PDORef<PrintQueue>)propertyValue);
		}
		propertyValue = inUnparsedProperties.remove(PROPERTY_STATUS);
		if (propertyValue != null) {
			m_status = this.<PrintJobStatus>checkProperty(PROPERTY_STATUS, null, (PrintJobStatus)propertyValue);
		}
	}
	
	// strict equals
	@Override
	public boolean strictEquals(final Object inOther) {
		if (this == inOther) {
			return true;
		}
		if (inOther == null || !(inOther instanceof PrintJob)) {
			return false;
		}
		// Only the strict variant is defined in this class, so it always passes true here.
		return this.attributesEquals((PrintJob)inOther, true);
	}
	
	/**
	 * Checks the seven own properties in declaration order, stopping at the first mismatch, before
	 * delegating to the superclass comparison.
	 */
	protected boolean attributesEquals(final PrintJob inOther, final boolean inIsStrict) {
		if (!CompareHelper.<N4BusinessDocumentClassType>strictOrLooseEquals(m_bizDocumentType, inOther.m_bizDocumentType, inIsStrict)) {
			return false;
		}
		if (!CompareHelper.<String>strictOrLooseEquals(m_deviceIdentifier, inOther.m_deviceIdentifier, inIsStrict)) {
			return false;
		}
		if (!CompareHelper.<PDORef<Document>>strictOrLooseEquals(m_document, inOther.m_document, inIsStrict)) {
			return false;
		}
		if (!CompareHelper.<EDIFormat>strictOrLooseEquals(m_ediData, inOther.m_ediData, inIsStrict)) {
			return false;
		}
		if (!CompareHelper.<PrintJobOptions>strictOrLooseEquals(m_options, inOther.m_options, inIsStrict)) {
			return false;
		}
		if (!CompareHelper.<PDORef<PrintQueue>>strictOrLooseEquals(m_printQueue, inOther.m_printQueue, inIsStrict)) {
			return false;
		}
		if (!CompareHelper.<PrintJobStatus>strictOrLooseEquals(m_status, inOther.m_status, inIsStrict)) {
			return false;
		}
		return super.attributesEquals(inOther, inIsStrict);
	}
	
	///////////////////////////////////////////////////////////////////////
	// Property Getter/Setter
	
	// property bizDocumentType
	public void setBizDocumentType(final N4BusinessDocumentClassType inValue) {
		// As in every setter here, checkImmutable runs before any change, and the field is written
		// only by the lambda given to checkAndSetChangedValue.
		this.checkImmutable();
		this.<N4BusinessDocumentClassType>checkAndSetChangedValue(PROPERTY_BIZDOCUMENTTYPE, m_bizDocumentType, inValue, (inValue2)->m_bizDocumentType=inValue2);
	}
	public N4BusinessDocumentClassType getBizDocumentType() {
		return m_bizDocumentType;
	}
	
	// property deviceIdentifier
	public void setDeviceIdentifier(final String inValue) {
		this.checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_DEVICEIDENTIFIER, m_deviceIdentifier, inValue, (inValue2)->m_deviceIdentifier=inValue2);
	}
	public String getDeviceIdentifier() {
		return m_deviceIdentifier;
	}
	
	// property document
	public void setDocument(final PDORef<Document> inValue) {
		this.checkImmutable();
		this.<PDORef<Document>>checkAndSetChangedValue(PROPERTY_DOCUMENT, m_document, inValue, (inValue2)->m_document=inValue2);
	}
	public PDORef<Document> getDocument() {
		return m_document;
	}
	
	// property ediData
	public void setEdiData(final EDIFormat inValue) {
		this.checkImmutable();
		this.<EDIFormat>checkAndSetChangedValue(PROPERTY_EDIDATA, m_ediData, inValue, (inValue2)->m_ediData=inValue2);
	}
	public EDIFormat getEdiData() {
		return m_ediData;
	}
	
	// property options
	public void setOptions(final PrintJobOptions inValue) {
		this.checkImmutable();
		this.<PrintJobOptions>checkAndSetChangedValue(PROPERTY_OPTIONS, m_options, inValue, (inValue2)->m_options=inValue2);
	}
	public PrintJobOptions getOptions() {
		return m_options;
	}
	
	// property printQueue
	public void setPrintQueue(final PDORef<PrintQueue> inValue) {
		this.checkImmutable();
		this.<PDORef<PrintQueue>>checkAndSetChangedValue(PROPERTY_PRINTQUEUE, m_printQueue, inValue, (inValue2)->m_printQueue=inValue2);
	}
	public PDORef<PrintQueue> getPrintQueue() {
		return m_printQueue;
	}
	
	// property status
	public void setStatus(final PrintJobStatus inValue) {
		this.checkImmutable();
		this.<PrintJobStatus>checkAndSetChangedValue(PROPERTY_STATUS, m_status, inValue, (inValue2)->m_status=inValue2);
	}
	public PrintJobStatus getStatus() {
		return m_status;
	}
	
	@Override
	protected void observingChanged(final boolean inObserve) {
		// These are the same two nested objects the copy constructor clones through cloneCopy; the
		// remaining fields are not registered.
		this.checkForObserving(inObserve, PROPERTY_EDIDATA, m_ediData);
		this.checkForObserving(inObserve, PROPERTY_OPTIONS, m_options);
		super.observingChanged(inObserve);
	}
	
	// Builds the display info through the named JSON transformation
	@Override
	protected DisplayInfo _createDisplayInfo() {
		DisplayInfo printJobDisplayInfo;
		// The transformation is looked up by this fixed name, the class name plus ##DisplayInfo;
		// the result is cast, so a transformation yielding another type throws ClassCastException.
		printJobDisplayInfo = (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.devices.printing.PrintJob##DisplayInfo", this, true,
		null);
		return printJobDisplayInfo;
	}
	
	// Entity Methods
	// Changes the PrintJobStatus of the PrintJob.
	public BatchableQueueableCommand<Void,Void> getChangePrintJobStatusCommand(final PrintJobStatus inStatus) {
		// Builds the command without running it; the status travels twice, once in the named
		// parameter map and once as an ApplyCommandParameter.
		final Map<String,Object> parameters = new HashMap<String,Object>();
		parameters.put("status",inStatus);
		// The receiver is this job, and the command name and method name changePrintJobStatus
		// match the definition in getClassCommandMappings.
		final BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.devices.printing.ChangePrintJobStatusCommand", PersistenceOperation.OTHER,"changePrintJobStatus",true,parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,inStatus)});
		return command;
	}
	
	// Gets the DownloadURL and returns the url for download.
	public BatchableQueueableCommand<DownloadURL,Void> getGetDownloadURLCommand() {
		// Takes no arguments, so the parameter map stays empty and no apply parameters are set;
		// the DownloadURL is the command's result type.
		final Map<String,Object> parameters = new HashMap<String,Object>();
		return new BatchableQueueableCommand<DownloadURL,Void>(this,"n4.metacompany.devices.printing.GetDownloadURLCommand", PersistenceOperation.OTHER,"getDownloadURL",true,parameters);
	}
	
	// Static Methods
	// Generates a print job from EDI print data.
	protected static final String[] s_allowedSecondaryCommands_addFromEDI = new String[]{"n4.metacompany.devices.printing.AddFromEDICommand#addFromEDI"};
	
	public static PrimarySecondaryCommand<Void,Void> getAddFromEDICommand(final N4BusinessDocumentClassType inBizDocumentType, final EDIFormat inEDIData, final DataList<IDORef<Device2,PrintingService>> inPrinters) {
		final Map<String,Object> parameters = new HashMap<String,Object>();
		// Two keys reuse the property-name constants, so they equal the serialized names
		// bizDocumentType and ediData; the printer list goes under the literal key printers.
		parameters.put(PROPERTY_BIZDOCUMENTTYPE,inBizDocumentType);
		parameters.put(PROPERTY_EDIDATA,inEDIData);
		parameters.put("printers",inPrinters);
		
		final PrimarySecondaryCommand<Void,Void> command = new PrimarySecondaryCommand<Void,Void>(new StaticCommandReceiver(),"n4.metacompany.devices.printing.AddFromEDICommand", PersistenceOperation.OTHER,"addFromEDI",false,parameters,"n4://organization:"+ N4Environment.getCurrentOrganizationContext()+"/devices_printjob",s_allowedSecondaryCommands_addFromEDI);
		// The apply parameters follow the method's argument order: document type, EDI data,
		// printers.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,inBizDocumentType), new ApplyCommandParameter(128,null,inEDIData), new ApplyCommandParameter(128,null,inPrinters)});
		return command;
		
	}
	
	// Generates a print job from EDI print data.
	public static Promise<CommandResult<Void,Void>,CommandError> addFromEDI(final N4BusinessDocumentClassType inBizDocumentType, final EDIFormat inEDIData, final DataList<IDORef<Device2,PrintingService>> inPrinters) {
		// Builds and immediately executes the command; the returned promise settles with a
		// CommandResult or a CommandError.
		return CommandExecutor.executeCommand(getAddFromEDICommand(inBizDocumentType,inEDIData,inPrinters));
	}
	
	// Persistence methods
	@Override
	public PDORef<PrintJob> getDOReference(boolean copyDisplayInfo) {
		// Both reference getters ask _getDOReference for a PrintJobDORef; this one keeps the
		// generic return type the override requires.
		return _getDOReference(PrintJobDORef.class,copyDisplayInfo);
	}
	public PrintJobDORef getPrintJobDOReference(boolean copyDisplayInfo) {
		return (PrintJobDORef)_getDOReference(PrintJobDORef.class,copyDisplayInfo);
	}
	
	@Override
	public N4URI getTargetURI() {
		// Uses the job's own space organization and ID, whereas getN4URI uses the current
		// organization context, so the two can name different organizations.
		return new N4URI(SpaceType.ORGANIZATION,this.getSpaceOrg(),"devices_printjob",getID());
	}
	
	public static String getN4URI() {
		// Same string as the target built in getAddFromEDICommand; both depend on the organization
		// context current at call time.
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/devices_printjob";
	}
	
	public static Promise<PrintJob,?> loadByID(String inID) {
		// Resolves the ID within the collection URI returned by getN4URI, so the lookup is scoped
		// to the current organization context.
		return PersistableDataObject._loadByID( getN4URI(),inID);
	}
	
	// NFON Serialization
	@Override
	protected void serializeToNFON(final NFONSerializerAPI inSerializerAPI) throws IOException {
		{
			// Every property is optional in the output: each of the seven is skipped when null,
			// and the superclass fields follow.
			final N4BusinessDocumentClassType propertyValue = m_bizDocumentType;
			if (propertyValue != null) {
				inSerializerAPI.<N4BusinessDocumentClassType>serializeValue(PROPERTY_BIZDOCUMENTTYPE, propertyValue);
			}
		}
		{
			final String propertyValue = m_deviceIdentifier;
			if (propertyValue != null) {
				inSerializerAPI.<String>serializeValue(PROPERTY_DEVICEIDENTIFIER, propertyValue);
			}
		}
		{
			final PDORef<Document> propertyValue = m_document;
			if (propertyValue != null) {
				inSerializerAPI.<PDORef<Document>>serializeValue(PROPERTY_DOCUMENT, propertyValue);
			}
		}
		{
			final EDIFormat propertyValue = m_ediData;
			if (propertyValue != null) {
				inSerializerAPI.<EDIFormat>serializeValue(PROPERTY_EDIDATA, propertyValue);
			}
		}
		{
			final PrintJobOptions propertyValue = m_options;
			if (propertyValue != null) {
				inSerializerAPI.<PrintJobOptions>serializeValue(PROPERTY_OPTIONS, propertyValue);
			}
		}
		{
			final PDORef<PrintQueue> propertyValue = m_printQueue;
			if (propertyValue != null) {
				inSerializerAPI.<PDORef<PrintQueue>>serializeValue(PROPERTY_PRINTQUEUE, propertyValue);
			}
		}
		{
			final PrintJobStatus propertyValue = m_status;
			if (propertyValue != null) {
				inSerializerAPI.<PrintJobStatus>serializeValue(PROPERTY_STATUS, propertyValue);
			}
		}
		super.serializeToNFON(inSerializerAPI);
	}
	
	@Override
	public void toNFON(final NFONSerializerAPI inSerializerAPI) throws IOException {
		// @type goes first, then own fields, then inherited ones through serializeToNFON.
		inSerializerAPI.serializeValue("@type", "n4.metacompany.devices.printing.PrintJob");
		this.serializeToNFON(inSerializerAPI);
	}
	
	///////////////////////////////////////////////////////////////////////
	// COMMAND MAPPINGS
	private static Mapping getClassCommandMappings() {
		// Declares one mapping: a VALUE change of the status property maps to
		// ChangePrintJobStatusCommand, whose single parameter is read by PATH from status, with
		// method name changePrintJobStatus.
		return new Mapping(new MappingEntry[] {
		new MappingEntry(PROPERTY_STATUS,
		new MappingCommandEntry[] {
		new MappingCommandEntry(MappingCommandType.VALUE,
		new MappingCommandDefinition[] {
		new MappingCommandDefinition("n4.metacompany.devices.printing.ChangePrintJobStatusCommand",
		new MappingCommandParameterEntry[] {
		new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
		PROPERTY_STATUS)},
		MappingCommandHint.PRINTJOB_CHANGEPRINTJOBSTATUS,
		PersistenceOperation.OTHER,
		true,
		false,
		"changePrintJobStatus",
		false,
		null,
		null)},
		null,
		null)})});
	}
	
	@Override
	protected String getTypeShortName() { return "devices_printjob"; }
}
