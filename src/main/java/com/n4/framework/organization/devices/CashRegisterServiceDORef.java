/*
 * Typed reference to a CashRegisterService. Besides the constructor and clone hooks it shares with
 * the other service references, it builds a command that changes the referenced service's
 * receiptIsRequired flag. The method only assembles the command from a parameter map and returns
 * it to the caller.
 */
package com.n4.framework.organization.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Reference to a DeviceService of type <i>CASH_REGISTER</i>
 * 
 */
public class CashRegisterServiceDORef extends IDORef<Device2, CashRegisterService>
{
    /**
     * Java serialization version. Changing it breaks deserialization of instances written under
     * the old value.
     */
    private static final long serialVersionUID = 20200205161030172L;

    /**
     * Default constructor for deserialization
     */
    public CashRegisterServiceDORef()
    {
    }

    /**
     * Constructor.
     */
    public CashRegisterServiceDORef(CashRegisterService dataObject, DisplayInfo displayInfo, DisplayInfo alternateDisplayInfo, N4URI serviceAccessPoint)
    {
        super(dataObject, displayInfo, alternateDisplayInfo, serviceAccessPoint);
    }

    /**
     * @return a command that sets the flag <i>receiptIsRequired</i> of the referenced CashRegisterService
     * @param receiptIsRequired (Boolean): the new value of the flag
     */
    public BatchableQueueableCommand<Void, Void> getSetReceiptIsRequiredCommand(Boolean receiptIsRequired)
    {
        // Parameters are keyed by name, and the key below is the one carried by the command. A
        // null argument is stored as a null map value, because HashMap accepts null values.
        Map<String, Object> commandParameters = new HashMap<>();
        commandParameters.put("receiptIsRequired", receiptIsRequired);
        // The command is bound to this reference, so it targets whatever service this reference
        // points at. Both result type arguments are Void, so the command produces no value.
        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<>(this, "n4.metacompany.devices.SetReceiptIsRequiredCommand", PersistenceOperation.OTHER, "setReceiptIsRequired", false, commandParameters);
        return result;
    }

    /**
     * Constructor.
     */
    protected CashRegisterServiceDORef(CashRegisterServiceDORef doRef, int cloningFlags)
    {
        super(doRef, cloningFlags);
    }

    @Override
    protected DORef<CashRegisterService> _createClone(int cloningFlags)
    {
        // Keeps clones at this concrete type, which preserves getSetReceiptIsRequiredCommand on
        // the copy.
        return new CashRegisterServiceDORef(this, cloningFlags);
    }
}
