/*
 * Typed reference to a BalanceSheetAccount that can also build the close-booking-period command
 * aimed at the referenced account. The display info accessor and cloning are narrowed to
 * BalanceSheetAccountDisplayInfo and this class, so callers get concrete types without casting.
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

public class BalanceSheetAccountDORef extends PDORef<BalanceSheetAccount> {
    private static final long serialVersionUID = 20200311091921889L;

    /**
     * Creates a new instance.
     */
    public BalanceSheetAccountDORef() {
        super();
    }

    public BalanceSheetAccountDORef(BalanceSheetAccount dataObject, DisplayInfo displayInfo, N4URI targetURI) {
        super(dataObject, displayInfo, targetURI);
    }

    protected BalanceSheetAccountDORef(final BalanceSheetAccountDORef source, final int mode) {
        super(source, mode);
    }

    @Override
    public BalanceSheetAccountDisplayInfo getDisplayInfo() {
        // The cast holds only if the stored display info is a BalanceSheetAccountDisplayInfo; any
        // other DisplayInfo throws ClassCastException.
        return (BalanceSheetAccountDisplayInfo) super.getDisplayInfo();
    }

    // ---- Secondary targeted batch queue command access to the command CloseBookingPeriodCommand ----
    public SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> getCloseBookingPeriodCommand(Money manualBalance,
            DataList<CountingProtocolEntry> countingProtocol, String description, ContactRef assignee, Boolean openNewPeriod) {
        // Null becomes true before either use, so the parameter map and the apply-command
        // parameter always carry the same non-null value; passing null yields true in both places.
        if (openNewPeriod == null) {
            openNewPeriod = true;
        }

        // The other four arguments go into the map unchanged, nulls included, under keys matching
        // their parameter names.
        Map commandParams = new HashMap();
        commandParams.put("manualBalance", manualBalance);
        commandParams.put("countingProtocol", countingProtocol);
        commandParams.put("description", description);
        commandParams.put("assignee", assignee);
        commandParams.put("openNewPeriod", openNewPeriod);
        @SuppressWarnings("unchecked")
        SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> command = new SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void>(
                this, "n4.metacompany.ledger.commands.CloseBookingPeriodCommand", PersistenceOperation.OTHER,
                "closeBookingPeriod", true, commandParams);
        // The resolved openNewPeriod is attached a second time, as an apply-command parameter next
        // to the command parameters.
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                null, openNewPeriod) });
        return command;
    }
    // ---- End of secondary targeted batch queue command access to the command CloseBookingPeriodCommand ----

    @SuppressWarnings("unchecked")
    protected DORef<BalanceSheetAccount> _createClone(final int mode) {
        // Keeps clones typed as BalanceSheetAccountDORef.
        return new BalanceSheetAccountDORef(this, mode);
    }
}
