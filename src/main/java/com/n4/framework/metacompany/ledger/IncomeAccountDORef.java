/*
 * Typed persistable reference to an IncomeAccount. It narrows the display info type and builds the
 * command that closes a booking period on the referenced account. Holders of only a reference can
 * queue that work without loading the account itself.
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

@SuppressWarnings("nls")
public class IncomeAccountDORef extends PDORef<IncomeAccount>
{
    private static final long serialVersionUID = 20200311091922100L;

    public IncomeAccountDORef()
    {
        super();
    }

    public IncomeAccountDORef(final IncomeAccount p_do, final DisplayInfo p_displayInformation, final N4URI p_targetURI)
    {
        super(p_do, p_displayInformation, p_targetURI);
    }

    protected IncomeAccountDORef(final IncomeAccountDORef p_original, final int p_cloneMode)
    {
        super(p_original, p_cloneMode);
    }

    /**
     * The cast assumes the stored display info is an IncomeAccountDisplayInfo; any other type
     * throws ClassCastException.
     */
    @Override
    public IncomeAccountDisplayInfo getDisplayInfo()
    {
        return (IncomeAccountDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Collects the five arguments into a parameter map keyed by name and wraps it in a secondary
     * batch queue command. The command targets this reference, names the command class, and calls
     * "closeBookingPeriod". Null arguments are stored as null, except openNewPeriod.
     */
    public SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> getCloseBookingPeriodCommand(final Money p_manualBalance, final DataList<CountingProtocolEntry> p_countingProtocol, final String p_description,
            final ContactRef p_assignee, final Boolean p_openNewPeriod)
    {
        Boolean openNewPeriod = p_openNewPeriod;
        // A null openNewPeriod means open a new period. For example, passing null stores
        // Boolean.TRUE both in the map and in the apply parameter.
        if (openNewPeriod == null)
        {
            openNewPeriod = Boolean.TRUE;
        }
        Map<String, Object> commandParametersAsMap = new HashMap<>();
        commandParametersAsMap.put("manualBalance", p_manualBalance);
        commandParametersAsMap.put("countingProtocol", p_countingProtocol);
        commandParametersAsMap.put("description", p_description);
        commandParametersAsMap.put("assignee", p_assignee);
        commandParametersAsMap.put("openNewPeriod", openNewPeriod);

        SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> cmd = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.CloseBookingPeriodCommand", PersistenceOperation.OTHER,
                "closeBookingPeriod", true, commandParametersAsMap);
        // The apply parameter carries the same resolved openNewPeriod flag as the map, so both
        // views of the command agree.
        ApplyCommandParameter applyCommandParam = new ApplyCommandParameter(128, null, openNewPeriod);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]
        { applyCommandParam });
        return cmd;
    }

    @Override
    protected DORef<IncomeAccount> _createClone(final int p_cloneMode)
    {
        return new IncomeAccountDORef(this, p_cloneMode);
    }
}
