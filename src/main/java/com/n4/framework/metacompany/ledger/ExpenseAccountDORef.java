/*
 * Reference type for ExpenseAccount that carries display info and a space URI, and builds the
 * command that closes a booking period on the referenced account.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class ExpenseAccountDORef extends PDORef<ExpenseAccount> {
    private static final long serialVersionUID = 20200311091922064L;
    
    public ExpenseAccountDORef() {}
    
    public ExpenseAccountDORef(final ExpenseAccount orig, final DisplayInfo displayInfo, final N4URI spaceURI) {
        super(orig, displayInfo, spaceURI);
    }
    
    @Override
    protected DORef<ExpenseAccount> _createClone(int flags) {
        return new ExpenseAccountDORef(this, flags);
    }
    
    protected ExpenseAccountDORef(ExpenseAccountDORef orig, int flags) {
        super(orig, flags);
    }
    
    /**
     * The cast throws ClassCastException if the stored display info is some other DisplayInfo
     * type.
     */
    public ExpenseAccountDisplayInfo getDisplayInfo() {
        return (ExpenseAccountDisplayInfo)super.getDisplayInfo();
    }
    
    /**
     * Builds the closeBookingPeriod command for this reference and returns it without running it.
     * A null openNewPeriod becomes TRUE, and that resolved value goes both into the parameter map
     * and into the ApplyCommandParameter. The other arguments may be null and are stored as null
     * map values.
     */
    public SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> getCloseBookingPeriodCommand(Money manualBalance, DataList<CountingProtocolEntry> countingProtocol, String description, ContactRef assignee, Boolean openNewPeriod) {
        if(openNewPeriod == null) 
            openNewPeriod = Boolean.TRUE;
    
        Map<String, Object> commandParameters = new HashMap<>();
        commandParameters.put("manualBalance", manualBalance);
        commandParameters.put("countingProtocol", countingProtocol);
        commandParameters.put("description", description);
        commandParameters.put("assignee", assignee);
        commandParameters.put("openNewPeriod", openNewPeriod);

        // The command names CloseBookingPeriodCommand and the method closeBookingPeriod, and takes
        // the map built above as its parameter set; the raw constructor call makes this assignment
        // unchecked.
        SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> command = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.CloseBookingPeriodCommand", PersistenceOperation.OTHER, "closeBookingPeriod", true, commandParameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, openNewPeriod)});
        return command;
    }

        
}
