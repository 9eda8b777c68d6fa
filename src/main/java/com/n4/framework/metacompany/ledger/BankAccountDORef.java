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

/**
 * This class is a proxy for the contract type BankAccount.
 */
public class BankAccountDORef extends PDORef<BankAccount> {

	/**
	 * Changing this value breaks deserialization of references serialized earlier.
	 */
	private static final long serialVersionUID = 20200311091921912L;

	/**
	 * Keep this list identical to the allowed-secondary-commands tag on
	 * getPlanPaymentTransactionCommand.
	 */
	protected static final String[] s_allowedSecondaryCommands_planPaymentTransaction = {
		"n4.metacompany.common.commands.AddReferencesCommand#addReferences",
		"n4.metacompany.ledger.commands.PayCommand#pay"
	};

	/**
	 * Shared by both getRecordPaymentTransactionCommand overloads, matching their
	 * allowed-secondary-commands tags.
	 */
	protected static final String[] s_allowedSecondaryCommands_recordPaymentTransaction = {
		"n4.metacompany.ledger.commands.PayCommand#pay"
	};

	/**
	 * Creates the DO reference.
	 */
	public BankAccountDORef() {
		super();
	}

	public BankAccountDORef(BankAccount a_parent, DisplayInfo a_displayInfo, N4URI a_targetURI) {
		super(a_parent, a_displayInfo, a_targetURI);
	}

	/**
	 * Used by _createClone so that clones stay BankAccountDORef instances.
	 */
	protected BankAccountDORef(BankAccountDORef a_original, int a_cloneMode) {
		super(a_original, a_cloneMode);
	}

	/**
	 * Returns the display info.
	 *
	 * @return the display info instance or null.
	 */
	@Override
	public BankAccountDisplayInfo getDisplayInfo() {
		// Assumes the stored display info is a BankAccountDisplayInfo. Any other type throws
		// ClassCastException here.
		return (BankAccountDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * @param a_transaction The payment transaction to add.
	 *
	 * @pdo.command n4.metacompany.ledger.commands.PlanPaymentTransactionCommand
	 * @pdo.command.target-persistence-operation OTHER
	 * @pdo.command.allowed-secondary-commands n4.metacompany.common.commands.AddReferencesCommand#addReferences,n4.metacompany.ledger.commands.PayCommand#pay
	 *
	 * Creates a command to plan a payment transaction.
	 *
	 * @return The new plan payment transaction command instance.
	 */
	public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getPlanPaymentTransactionCommand(PaymentTransaction a_transaction) {
		Map<String, Object> createParameters = new HashMap<>();
		createParameters.put("transaction", a_transaction);

		PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> command = 
			new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.PlanPaymentTransactionCommand",
			                                        PersistenceOperation.OTHER, "planPaymentTransaction", true, createParameters,
			                                        s_allowedSecondaryCommands_planPaymentTransaction);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, a_transaction)
		});
		// The name refers to the "transaction" key put into createParameters above, so both
		// spellings must stay identical.
		command.applyCreateParameterToPersistenceCoordinator("transaction");

		return command;
	}

	/**
	 * @param a_transaction The payment transaction to record.
	 * @param a_valueDate The value date.
	 * @param a_instrumentDate The transaction date.
	 *
	 * @pdo.command n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand
	 * @pdo.command.target-persistence-operation OTHER
	 * @pdo.command.allowed-secondary-commands n4.metacompany.ledger.commands.PayCommand#pay
	 *
	 * Creates a command to record a payment transaction.
	 *
	 * @return The new command instance.
	 */
	public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand(
			PaymentTransaction a_transaction, Date a_valueDate, DateTime a_instrumentDate) {
		Map<String, Object> createParameters = new HashMap<>();
		// The instrument date is stored under "transactionDate", not "instrumentDate". A null date
		// is stored as a null entry, not left out.
		createParameters.put("transaction", a_transaction);
		createParameters.put("valueDate", a_valueDate);
		createParameters.put("transactionDate", a_instrumentDate);

		PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> command = 
			new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand",
			                                        PersistenceOperation.OTHER, "recordPaymentTransaction", true, createParameters,
			                                        s_allowedSecondaryCommands_recordPaymentTransaction);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, a_transaction)
		});
		command.applyCreateParameterToPersistenceCoordinator("transaction");

		return command;
	}

	/**
	 * @param a_transaction The payment transaction to record.
	 *
	 * @pdo.command n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand
	 * @pdo.command.target-persistence-operation OTHER
	 * @pdo.command.allowed-secondary-commands n4.metacompany.ledger.commands.PayCommand#pay
	 *
	 * Creates a command to record a payment transaction.
	 *
	 * @return The new command instance.
	 */
	public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand(
			PaymentTransaction a_transaction) {
		Map<String, Object> createParameters = new HashMap<>();
		// Unlike the dated overload, this map has no "valueDate" or "transactionDate" keys at all.
		createParameters.put("transaction", a_transaction);

		PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> command = 
			new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand",
			                                        PersistenceOperation.OTHER, "recordPaymentTransaction", true, createParameters,
			                                        s_allowedSecondaryCommands_recordPaymentTransaction);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, a_transaction)
		});
		command.applyCreateParameterToPersistenceCoordinator("transaction");

		return command;
	}

	/**
	 * @param a_transaction The money transfer to record.
	 * @param a_withContinuation Whether a continuation is requested (optional, default is false).
	 * @param a_valueDate The value date.
	 * @param a_instrumentDate The transaction date.
	 *
	 * @pdo.command n4.metacompany.ledger.commands.RecordMoneyTransferCommand
	 * @pdo.command.target-persistence-operation OTHER
	 *
	 * Creates a command to record a money transfer in this account.
	 *
	 * @return The new command instance.
	 */
	public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand(
			MoneyTransfer a_transaction, Boolean a_withContinuation, Date a_valueDate, DateTime a_instrumentDate) {
		// A null flag becomes FALSE, so the parameter map never holds null for "withContinuation".
		if (a_withContinuation == null) a_withContinuation = Boolean.FALSE;

		Map<String, Object> createParameters = new HashMap<>();
		createParameters.put("transaction", a_transaction);
		createParameters.put("withContinuation", a_withContinuation);
		createParameters.put("valueDate", a_valueDate);
		createParameters.put("transactionDate", a_instrumentDate);

		BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> command =
			new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand",
			                                PersistenceOperation.OTHER, "recordMoneyTransfer", true, createParameters);
		// Applies the transaction and then the continuation flag, in that order.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, a_transaction),
			new ApplyCommandParameter(128, null, a_withContinuation)
		});
		command.applyCreateParameterToPersistenceCoordinator("transaction");

		return command;
	}

	/**
	 * @param a_transaction The money transfer to record.
	 *
	 * @pdo.command n4.metacompany.ledger.commands.RecordMoneyTransferCommand
	 * @pdo.command.target-persistence-operation OTHER
	 *
	 * Creates a command to record a money transfer in this account.
	 *
	 * @return The new command instance.
	 */
	public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand(
			MoneyTransfer a_transaction) {
		Map<String, Object> createParameters = new HashMap<>();
		createParameters.put("transaction", a_transaction);
		// Always FALSE here, matching the default of the four-argument overload.
		createParameters.put("withContinuation", Boolean.FALSE);

		BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> command =
			new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand",
			                                PersistenceOperation.OTHER, "recordMoneyTransfer", true, createParameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, a_transaction)
		});
		command.applyCreateParameterToPersistenceCoordinator("transaction");

		return command;
	}

	/**
	 * Creates a command to set the name of this account.
	 *
	 * @param a_name the name of the account.
	 *
	 * @pdo.command n4.metacompany.ledger.commands.SetNameCommand
	 * @pdo.command.target-persistence-operation OTHER
	 */
	public BatchableQueueableCommand<Void, Void> getSetNameCommand(String a_name) {
		Map<String, Object> createParameters = new HashMap<>();
		createParameters.put("name", a_name);

		BatchableQueueableCommand<Void, Void> command =
			new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.SetNameCommand",
			                                PersistenceOperation.OTHER, "setName", true, createParameters);
		// No persistence coordinator step follows, because this command carries no transaction
		// object.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, a_name)
		});

		return command;
	}

	/**
	 * @param a_manualBalance The manually determined balance.
	 * @param a_countingProtocol The counting protocol.
	 * @param a_description The textual description of the booking period.
	 * @param a_assignee The identification of a responsible person.
	 * @param a_openNewPeriod Whether a new booking period is opened (optional, default is true).
	 *
	 * @pdo.command n4.metacompany.ledger.commands.CloseBookingPeriodCommand
	 * @pdo.command.target-persistence-operation OTHER
	 *
	 * Closes a booking period of this account.
	 *
	 * @return The new command instance.
	 */
	public SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> getCloseBookingPeriodCommand(
			Money a_manualBalance, DataList<CountingProtocolEntry> a_countingProtocol, String a_description, ContactRef a_assignee,
			Boolean a_openNewPeriod) {
		// A null flag becomes TRUE, per the documented default, so a new period is opened unless
		// FALSE is passed explicitly.
		if (a_openNewPeriod == null) a_openNewPeriod = Boolean.TRUE;

		Map<String, Object> createParameters = new HashMap<>();
		createParameters.put("manualBalance", a_manualBalance);
		createParameters.put("countingProtocol", a_countingProtocol);
		createParameters.put("description", a_description);
		createParameters.put("assignee", a_assignee);
		createParameters.put("openNewPeriod", a_openNewPeriod);

		SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> command =
			new SecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.CloseBookingPeriodCommand",
			                                 PersistenceOperation.OTHER, "closeBookingPeriod", true, createParameters);
		// Only the open-new-period flag is applied. The other values travel only in
		// createParameters.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, a_openNewPeriod)
		});

		return command;
	}

	@Override
	protected DORef<BankAccount> _createClone(int a_cloneMode) {
		return new BankAccountDORef(this, a_cloneMode);
	}
}
