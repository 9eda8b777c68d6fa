/*
 * Is a typed reference to a CreditorAccount that can build commands without loading the account.
 * getDisplayInfo narrows the inherited display info to CreditorAccountDisplayInfo.
 * getCloseBookingPeriodCommand builds a secondary batch command that closes the account's current
 * booking period.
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

public class CreditorAccountDORef extends PDORef<CreditorAccount> {

	private static final long serialVersionUID = 20200311091922005L;

	public CreditorAccountDORef()
	{
	}

	public CreditorAccountDORef(CreditorAccount document, DisplayInfo displayInfo, N4URI doUri)
	{
		super(document, displayInfo, doUri);
	}

	protected CreditorAccountDORef(CreditorAccountDORef original, int cloneMode)
	{
		super(original, cloneMode);
	}

	/**
	 * The cast throws ClassCastException if the reference holds any other kind of display info.
	 */
	@Override
	public CreditorAccountDisplayInfo getDisplayInfo()
	{
		return (CreditorAccountDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * A null openNewPeriod becomes TRUE, so a new period is opened unless false is passed. All
	 * five values go into the parameter map, but only openNewPeriod is also given as an
	 * apply-parameter.
	 */
	public SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> getCloseBookingPeriodCommand(final Money manualBalance,final DataList<CountingProtocolEntry> countingProtocol,final String description,final ContactRef assignee,final Boolean openNewPeriod)
	{
		Boolean fOpenNewPeriod = null;
		if (openNewPeriod == null)
		{
			fOpenNewPeriod = Boolean.TRUE;
		}
		else
		{
			fOpenNewPeriod = openNewPeriod;
		}
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("manualBalance", manualBalance);
		parameters.put("countingProtocol", countingProtocol);
		parameters.put("description", description);
		parameters.put("assignee", assignee);
		parameters.put("openNewPeriod", fOpenNewPeriod);
		SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> cmd = new SecondaryBatchQueueCommand<>(this,"n4.metacompany.ledger.commands.CloseBookingPeriodCommand",PersistenceOperation.OTHER,"closeBookingPeriod",true,parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,fOpenNewPeriod)});
		return cmd;
	}

	/**
	 * Needed so that cloning a reference keeps the CreditorAccountDORef type and its command
	 * getter.
	 */
	@Override
	protected DORef<CreditorAccount> _createClone(int cloneMode)
	{
		return new CreditorAccountDORef(this, cloneMode);
	}
}
