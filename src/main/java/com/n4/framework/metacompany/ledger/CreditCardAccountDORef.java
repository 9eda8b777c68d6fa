/*
 * A typed reference to a CreditCardAccount that builds commands aimed at that account. Each getter
 * puts its arguments into a parameter map keyed by name and builds a command carrying a command
 * class name, a method name and, for the primary-secondary kind, a list of allowed secondary
 * commands. It then attaches ApplyCommandParameter entries (all with code 128) for some of the
 * values. Transaction commands also name their transaction parameter to the persistence
 * coordinator.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class CreditCardAccountDORef extends PDORef<CreditCardAccount> {
	public CreditCardAccountDORef() {
	}

	/**
	 * Clone constructor. It adds no state of its own beyond the PDORef copy.
	 */
	protected CreditCardAccountDORef(final CreditCardAccountDORef original, final int cloneMode) {
		super(original, cloneMode);
	}

	public CreditCardAccountDORef(final CreditCardAccount p_pdo, final DisplayInfo p_displayInfo, final N4URI p_uri) {
		super(p_pdo, p_displayInfo, p_uri);
	}

	// secondary commands

	public PrimarySecondaryBatchQueueCommand<PaymentTransaction,Void> getPlanPaymentTransactionCommand(final PaymentTransaction p_transaction) {
		// The transaction goes both into the map under transaction and into the apply parameters.
		final Map<String,Object> p = new HashMap<>();
		p.put("transaction",p_transaction);
		
		final PrimarySecondaryBatchQueueCommand<PaymentTransaction,Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.PlanPaymentTransactionCommand", PersistenceOperation.OTHER, "planPaymentTransaction", true, p, s_allowedSecondaryCommands_planPaymentTransaction);
		c.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,p_transaction)});
		// The key passed here must match the map key set above, or the coordinator gets a
		// different parameter name.
		c.applyCreateParameterToPersistenceCoordinator("transaction");
		
		return c;
	}

	/**
	 * After planPaymentTransaction, only addReferences and pay may be queued as secondary
	 * commands.
	 */
	protected static final String[] s_allowedSecondaryCommands_planPaymentTransaction = new String[]{"n4.metacompany.common.commands.AddReferencesCommand#addReferences",
																																										"n4.metacompany.ledger.commands.PayCommand#pay"
																																									};

	/**
	 * Both dates go into the map only. The apply parameters carry just the transaction.
	 */
	public PrimarySecondaryBatchQueueCommand<PaymentTransaction,Void> getRecordPaymentTransactionCommand(final PaymentTransaction p_transaction, final Date p_valueDate, final DateTime p_transactionDate) {
		final Map<String,Object> p = new HashMap<>();
		p.put("transaction",p_transaction);
		p.put("valueDate",p_valueDate);
		p.put("transactionDate",p_transactionDate);
		
		final PrimarySecondaryBatchQueueCommand<PaymentTransaction,Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand", PersistenceOperation.OTHER, "recordPaymentTransaction", true, p, s_allowedSecondaryCommands_recordPaymentTransaction);
		c.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,p_transaction)});
		c.applyCreateParameterToPersistenceCoordinator("transaction");
		
		return c;
	}

	/**
	 * Unlike the dated overload, the map has no valueDate or transactionDate keys at all rather
	 * than null values.
	 */
	public PrimarySecondaryBatchQueueCommand<PaymentTransaction,Void> getRecordPaymentTransactionCommand(final PaymentTransaction p_transaction) {
		final Map<String,Object> p = new HashMap<>();
		p.put("transaction",p_transaction);
		
		final PrimarySecondaryBatchQueueCommand<PaymentTransaction,Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand", PersistenceOperation.OTHER, "recordPaymentTransaction", true, p, s_allowedSecondaryCommands_recordPaymentTransaction);
		c.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,p_transaction)});
		c.applyCreateParameterToPersistenceCoordinator("transaction");
		
		return c;
	}

	/**
	 * Only pay may follow recordPaymentTransaction as a secondary command.
	 */
	protected static final String[] s_allowedSecondaryCommands_recordPaymentTransaction = new String[]{"n4.metacompany.ledger.commands.PayCommand#pay"
																																									};

	public BatchableQueueableCommand<MoneyTransfer,MoneyTransfer> getRecordMoneyTransferCommand(final MoneyTransfer p_transaction, final Boolean p_withContinuation, final Date p_valueDate, final DateTime p_transactionDate) {
		final Boolean p_withContinuation_default = Boolean.FALSE;
		// A null withContinuation becomes FALSE. The resolved value goes both into the map and
		// into the second apply parameter.
		final Boolean p_withContinuationX = (p_withContinuation != null ? p_withContinuation : p_withContinuation_default);
		
		final Map<String,Object> p = new HashMap<>();
		p.put("transaction",p_transaction);
		p.put("withContinuation",p_withContinuationX);
		p.put("valueDate",p_valueDate);
		p.put("transactionDate",p_transactionDate);
		
		// Built as a BatchableQueueableCommand with no allowed-secondary list, and it returns the
		// MoneyTransfer.
		final BatchableQueueableCommand<MoneyTransfer,MoneyTransfer> c = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", PersistenceOperation.OTHER, "recordMoneyTransfer", true, p);
		c.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,p_transaction),
																	new ApplyCommandParameter(128,null,p_withContinuationX)});
		c.applyCreateParameterToPersistenceCoordinator("transaction");
		
		return c;
	}

	/**
	 * Puts FALSE into the map for withContinuation. The apply parameters list only the
	 * transaction.
	 */
	public BatchableQueueableCommand<MoneyTransfer,MoneyTransfer> getRecordMoneyTransferCommand(final MoneyTransfer p_transaction) {
		final Map<String,Object> p = new HashMap<>();
		p.put("transaction",p_transaction);
		p.put("withContinuation",Boolean.FALSE);
		
		final BatchableQueueableCommand<MoneyTransfer,MoneyTransfer> c = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", PersistenceOperation.OTHER, "recordMoneyTransfer", true, p);
		c.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,p_transaction)});
		c.applyCreateParameterToPersistenceCoordinator("transaction");
		
		return c;
	}

	/**
	 * The new name is both a map entry and the single apply parameter. This command names no
	 * coordinator parameter.
	 */
	public BatchableQueueableCommand<Void,Void> getSetNameCommand(final String p_name) {
		final Map<String,Object> p = new HashMap<>();
		p.put("name",p_name);
		
		final BatchableQueueableCommand<Void,Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.SetNameCommand", PersistenceOperation.OTHER, "setName", true, p);
		c.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,p_name)});
		
		return c;
	}

	public SecondaryBatchQueueCommand<CloseBookingPeriodResult,Void> getCloseBookingPeriodCommand(final Money p_manualBalance, final DataList<CountingProtocolEntry> p_countingProtocol, final String p_description, final ContactRef p_assignee, final Boolean p_openNewPeriod) {
		final Boolean p_openNewPeriod_default = Boolean.TRUE;
		// A null openNewPeriod becomes TRUE, so closing opens a new period unless the caller
		// passes FALSE.
		final Boolean p_openNewPeriodX = (p_openNewPeriod != null ? p_openNewPeriod : p_openNewPeriod_default);
		
		// The other four arguments go into the map as given, nulls included.
		final Map<String,Object> p = new HashMap<>();
		p.put("manualBalance",p_manualBalance);
		p.put("countingProtocol",p_countingProtocol);
		p.put("description",p_description);
		p.put("assignee",p_assignee);
		p.put("openNewPeriod",p_openNewPeriodX);
		
		// Built as a secondary command and returns a CloseBookingPeriodResult. Only openNewPeriod
		// is attached as an apply parameter.
		final SecondaryBatchQueueCommand<CloseBookingPeriodResult,Void> c = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.CloseBookingPeriodCommand", PersistenceOperation.OTHER, "closeBookingPeriod", true, p);
		c.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128,null,p_openNewPeriodX)});
		
		return c;
	}

	@Override public CreditCardAccountDisplayInfo getDisplayInfo() {
		// The cast assumes the stored display info is a CreditCardAccountDisplayInfo. Any other
		// type fails here with ClassCastException.
		return (CreditCardAccountDisplayInfo) super.getDisplayInfo();
	}

	@Override protected DORef<CreditCardAccount> _createClone(final int cloneMode) {
		// Copies through the protected clone constructor, passing the clone mode on.
		return new CreditCardAccountDORef(this, cloneMode);
	}

	private static final long serialVersionUID = 20200311091921991L;

}
