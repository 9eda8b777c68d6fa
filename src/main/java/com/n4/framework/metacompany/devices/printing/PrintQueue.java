/*
 * Models a persisted print queue with two properties, a count of open print jobs and a reference
 * to the printing service device that owns it. An instance is built empty, from a printing service
 * reference, by cloning, or from a property map from which it takes out its own two keys after the
 * superclass has seen the map. Setters pass through checkImmutable and then
 * checkAndSetChangedValue, and the field itself changes only inside the callback given to the
 * latter. Equality, NFON serialization and cloning all handle the two fields first and then defer
 * to the superclass, and the class also builds a command for acquiring the next print job and
 * loads queues by ID.
 */
package com.n4.framework.metacompany.devices.printing;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PrintQueue extends PersistableDataObject implements SupportsNFON
{
	// base property names
	protected static final String PROPERTY_NUMBEROFOPENPRINTJOBS = "numberOfOpenPrintJobs";
	protected static final String PROPERTY_PRINTINGSERVICE = "printingService";

    private static final long serialVersionUID = 20181204122711239L;

	@NFON_READ
	private Long 											m_numberOfOpenPrintJobs;
	@NFON_READ
	private IDORef<Device2,PrintingService>					m_printingService;

	public PrintQueue()
	{
	}
	/**
	 * A null printingService skips checkProperty entirely, so the field stays null, the same as
	 * with the no-argument constructor.
	 */
	public PrintQueue(IDORef<Device2,PrintingService> printingService)
	{
		if(printingService!=null) {
	    	// The current field is still null here, so checkProperty is handed null as the
	    	// previous value.
	    	m_printingService = checkProperty(PROPERTY_PRINTINGSERVICE, m_printingService, printingService);
		}
	}
	

    @Override
    protected N4Object _createClone(int cloneDepth) {
    	return new PrintQueue(this,cloneDepth);
    }
    protected PrintQueue(PrintQueue source, int cloneDepth)
    {
    	super(source, cloneDepth);
    	// Both fields are plain reference assignments whatever cloneDepth is, so the clone shares
    	// the same Long and IDORef instances with the source.
    	m_numberOfOpenPrintJobs = source.m_numberOfOpenPrintJobs;
    	m_printingService = source.m_printingService;
    }
    @SuppressWarnings("unchecked")
    public PrintQueue(Map<String,Object> properties) 
    {
    	// The superclass receives the map while this class's keys are still in it; they are
    	// removed only afterwards.
    	super(properties);
        // An empty map returns early and leaves both fields null.
        if (properties.isEmpty()) {
            return;
        }
        // check for base property number of open print jobs
		Object pionnumberOfOpenPrintJobs = properties.remove(PROPERTY_NUMBEROFOPENPRINTJOBS);
		if(pionnumberOfOpenPrintJobs!=null) {
			// The cast needs an actual Long, so a value stored as Integer 3 would throw
			// ClassCastException instead of becoming 3L.
			m_numberOfOpenPrintJobs = checkProperty(PROPERTY_NUMBEROFOPENPRINTJOBS, null, (Long)pionnumberOfOpenPrintJobs);
		}
        // check for base property printing service
		Object pionprintingService = properties.remove(PROPERTY_PRINTINGSERVICE);
		if(pionprintingService!=null) {
			m_printingService = checkProperty(PROPERTY_PRINTINGSERVICE, null, (IDORef<Device2,PrintingService>)pionprintingService);
		}
    }

    /**
     * Equality checks using strict code 
     * 
     * @param o the object to compare to
     */
    @Override
    public boolean strictEquals(Object o) {
        if(this == o) return true;
        // Subclasses of PrintQueue also pass this check and are compared field by field.
        if(o == null || !(o instanceof PrintQueue)) return false;
        return attributesEquals((PrintQueue)o,true);
    }
    
    /**
     * checks the equality of this object and the other, 
     * using either a strict test or a loose test
     */
    protected boolean attributesEquals(PrintQueue other, boolean strict)
    {
		// The first field that differs returns false, so the superclass comparison runs only when
		// both local fields match.
		if(!CompareHelper.strictOrLooseEquals(m_numberOfOpenPrintJobs, other.m_numberOfOpenPrintJobs, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_printingService, other.m_printingService, strict)) {
			return false;
		}
    	return super.attributesEquals(other, strict);
    }

    @Override
    protected DisplayInfo _createDisplayInfo() {
    	// The result of the named transform is cast to DisplayInfo, so the transform must produce
    	// that type.
    	return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.devices.printing.PrintQueue##DisplayInfo", this, true, null);
    }

    public BatchableQueueableCommand<PrintJob,Void> getAcquireNextPrintJobCommand() {
        HashMap<String,Object> commandProperties = new HashMap<String,Object>();
        // Each call creates a new command with an empty property map, bound to this loaded object,
        // with result type PrintJob and operation OTHER.
        return new BatchableQueueableCommand<PrintJob,Void>(this, "n4.metacompany.devices.AcquireNextPrintJobCommand", PersistenceOperation.OTHER, "acquireNextPrintJob", false, commandProperties);
    }

    @Override
    protected String getTypeShortName()
    {
    	return "devices_printqueue";
    }

    @Override
    public N4URI getTargetURI() {
        // Uses the same short name as getTypeShortName together with the object's own space
        // organization and ID.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "devices_printqueue", getID());
    }

    
    public static Promise<PrintQueue,?> loadByID(String ID){
        // The URI comes from the current organization context, not from any object's space
        // organization.
        return _loadByID(getN4URI(),ID);
    }

    public static String getN4URI(){
        return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/"+"devices_printqueue";
    }

    @Override
    public PDORef<PrintQueue> getDOReference(boolean copyDisplayInfo)
    {
    	return super._getDOReference(PrintQueueDORef.class, copyDisplayInfo);
    }
    public PrintQueueDORef getPrintQueueDOReference(boolean copyDisplayInfo)
    {
    	// Same call as getDOReference with the same class, but cast so callers get the concrete
    	// PrintQueueDORef type.
    	return (PrintQueueDORef)super._getDOReference(PrintQueueDORef.class, copyDisplayInfo);
    }
    
	public void setNumberOfOpenPrintJobs(Long numberOfOpenPrintJobs)
	{
		// The immutability check runs before the change helper, so it comes ahead of any
		// comparison or assignment.
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_NUMBEROFOPENPRINTJOBS,
			m_numberOfOpenPrintJobs, numberOfOpenPrintJobs,
				(newValue) ->
				{
					// The field is written only when checkAndSetChangedValue invokes this callback
					// with the new value.
					m_numberOfOpenPrintJobs = newValue;
				});
	}
	public Long getNumberOfOpenPrintJobs()
	{
  		return m_numberOfOpenPrintJobs;
	}
	public void setPrintingService(IDORef<Device2,PrintingService> printingService)
	{
		// Follows the same guard-then-callback order as setNumberOfOpenPrintJobs.
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_PRINTINGSERVICE,
			m_printingService, printingService,
				(newValue) ->
				{
					m_printingService = newValue;
				});
	}
	public IDORef<Device2,PrintingService> getPrintingService()
	{
  		return m_printingService;
	}

    
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerialization) throws IOException {
    	// Null fields are left out of the output entirely rather than written as null.
    	if(m_numberOfOpenPrintJobs!=null) {
		    nfonSerialization.serializeValue(PROPERTY_NUMBEROFOPENPRINTJOBS, m_numberOfOpenPrintJobs);
    	}
    	if(m_printingService!=null) {
		    nfonSerialization.serializeValue(PROPERTY_PRINTINGSERVICE, m_printingService);
    	}
        // Superclass properties are written after this class's own.
        super.serializeToNFON(nfonSerialization);
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI protocol) throws IOException
    {
    	// The type tag is written before any property, and then serializeToNFON adds the fields.
    	protocol.serializeValue("@type", "n4.metacompany.devices.printing.PrintQueue");
    	serializeToNFON(protocol);
    }
}
