/*
 * Typed reference to a PrintQueue that returns its display info as PrintQueueDisplayInfo and
 * offers the same acquire-next-print-job command as the queue itself. The command is bound to the
 * reference rather than to a loaded PrintQueue. Cloning goes through the protected copy
 * constructor with the requested depth.
 */
package com.n4.framework.metacompany.devices.printing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;

public class PrintQueueDORef extends PDORef<PrintQueue> {

    private static final long serialVersionUID = 20181204122711239L;

    public PrintQueueDORef() {}
    
    public PrintQueueDORef(PrintQueue adoTarget, DisplayInfo diSet, N4URI targetURI) {
        super(adoTarget, diSet, targetURI);
    }
    protected PrintQueueDORef(PrintQueueDORef source, int cloneDepth) {
    	super(source, cloneDepth);
    }
    @Override
    protected DORef<PrintQueue> _createClone(int cloneDepth) {
    	return new PrintQueueDORef(this, cloneDepth);
    }

    @Override
    public PrintQueueDisplayInfo getDisplayInfo() {
        // The cast throws ClassCastException if the stored display info is some other DisplayInfo
        // subtype.
        return (PrintQueueDisplayInfo)super.getDisplayInfo();
    }

	public BatchableQueueableCommand<PrintJob,Void> getAcquireNextPrintJobCommand() {
		HashMap<String,Object> commandProperties = new HashMap<String,Object>();
	    // Same command name, operation and empty properties as PrintQueue's version, but the
	    // command targets this reference.
	    return new BatchableQueueableCommand<PrintJob,Void>(this, "n4.metacompany.devices.AcquireNextPrintJobCommand", PersistenceOperation.OTHER, "acquireNextPrintJob", false, commandProperties);
	}	
}
