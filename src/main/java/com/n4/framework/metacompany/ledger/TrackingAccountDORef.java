/*
 * Reference to a tracking account that also serves as a factory for the commands run against it:
 * planning and recording payments, recording money transfers, renaming, and closing a booking
 * period. Each getter packs its arguments into a new HashMap, builds a command with this reference
 * as first argument and lists which values become apply parameters. The transaction-based commands
 * also name transaction as the create parameter for the persistence coordinator. getDisplayInfo
 * narrows the inherited display info to the tracking account kind, and _createClone copies through
 * the protected constructor.
 */
package com.n4.framework.metacompany.ledger;

/**
 * Reference to a TrackingAccount.
 */
public class TrackingAccountDORef extends com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.TrackingAccount> {

	private static final long serialVersionUID = 20200311091922299L;

	/**
	 * Secondary commands permitted with payment planning: adding references and paying.
	 */
	protected static final String[] s_allowedSecondaryCommands_planPaymentTransaction = new String[] {
		"n4.metacompany.common.commands.AddReferencesCommand#addReferences",
		"n4.metacompany.ledger.commands.PayCommand#pay",
	};
	/**
	 * Recording a payment permits only the pay command, one entry fewer than planning.
	 */
	protected static final String[] s_allowedSecondaryCommands_recordPaymentTransaction = new String[] {
		"n4.metacompany.ledger.commands.PayCommand#pay",
	};

	public TrackingAccountDORef() { }

	/**
	 * The account, its display info and the parent URI are all handed unchanged to the PDORef
	 * constructor.
	 */
	public TrackingAccountDORef(final com.n4.framework.metacompany.ledger.TrackingAccount trackingAccount, final com.n4.framework.model.DisplayInfo displayInfo, final com.n4.framework.model.common.uri.N4URI parent) {
		super(trackingAccount, displayInfo, parent);
	}

	/**
	 * Called by _createClone with its cloneMode.
	 */
	protected TrackingAccountDORef(final TrackingAccountDORef customizedTrackingAccountDORef, final int cloneMode) {
		super(customizedTrackingAccountDORef, cloneMode);
	}

	@Override
	public com.n4.framework.metacompany.ledger.TrackingAccountDisplayInfo getDisplayInfo() {
		// Casts whatever display info the superclass holds. Display info of another class fails
		// here with ClassCastException, while null passes through as null.
		return (com.n4.framework.metacompany.ledger.TrackingAccountDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * Planning uses a PrimarySecondaryBatchQueueCommand with the planning list of allowed
	 * secondaries; the transaction is both the only map entry and the only apply parameter.
	 */
	public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.PaymentTransaction, java.lang.Void> getPlanPaymentTransactionCommand(final com.n4.framework.metacompany.ledger.PaymentTransaction transaction) {
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("transaction", transaction);
		com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.PaymentTransaction, java.lang.Void> bqc = new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.PaymentTransaction, java.lang.Void>(this, "n4.metacompany.ledger.commands.PlanPaymentTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "planPaymentTransaction", true, parameters, s_allowedSecondaryCommands_planPaymentTransaction);
		bqc.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, transaction), 
		});
		// The argument is the key under which the transaction was put into parameters above.
		bqc.applyCreateParameterToPersistenceCoordinator("transaction");
		return bqc;
	}

	/**
	 * valueDate and transactionDate go into the parameter map, nulls included, but not into the
	 * apply parameters, which hold only the transaction; the persistence coordinator again
	 * receives the transaction key.
	 */
	public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.PaymentTransaction, java.lang.Void> getRecordPaymentTransactionCommand(final com.n4.framework.metacompany.ledger.PaymentTransaction transaction, final com.n4.framework.model.common.Date valueDate, final com.n4.framework.model.common.DateTime transactionDate) {
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("transaction", transaction);
		parameters.put("valueDate", valueDate);
		parameters.put("transactionDate", transactionDate);
		com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.PaymentTransaction, java.lang.Void> bqc = new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.PaymentTransaction, java.lang.Void>(this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordPaymentTransaction", true, parameters, s_allowedSecondaryCommands_recordPaymentTransaction);
		bqc.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, transaction), 
		});
		bqc.applyCreateParameterToPersistenceCoordinator("transaction");
		return bqc;
	}

	/**
	 * The single-argument form leaves the date keys out of the map entirely, while the
	 * three-argument form stores them even when null. A reader of this map therefore finds no key,
	 * rather than a null value.
	 */
	public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.PaymentTransaction, java.lang.Void> getRecordPaymentTransactionCommand(final com.n4.framework.metacompany.ledger.PaymentTransaction transaction) {
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("transaction", transaction);
		com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.PaymentTransaction, java.lang.Void> bqc = new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.PaymentTransaction, java.lang.Void>(this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordPaymentTransaction", true, parameters, s_allowedSecondaryCommands_recordPaymentTransaction);
		bqc.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, transaction), 
		});
		bqc.applyCreateParameterToPersistenceCoordinator("transaction");
		return bqc;
	}

	public com.n4.framework.model.command.BatchableQueueableCommand<com.n4.framework.metacompany.ledger.MoneyTransfer, com.n4.framework.metacompany.ledger.MoneyTransfer> getRecordMoneyTransferCommand(final com.n4.framework.metacompany.ledger.MoneyTransfer transaction, Boolean withContinuation, final com.n4.framework.model.common.Date valueDate, final com.n4.framework.model.common.DateTime transactionDate) {
		// A null withContinuation becomes FALSE before it is stored, so neither the map nor the
		// apply list carries null for it. Unlike the payment commands, this builds a
		// BatchableQueueableCommand without an allowed secondary list, typed MoneyTransfer for
		// both type arguments.
		if (withContinuation == null) {
			withContinuation = Boolean.FALSE;
		}
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("transaction", transaction);
		parameters.put("withContinuation", withContinuation);
		parameters.put("valueDate", valueDate);
		parameters.put("transactionDate", transactionDate);
		com.n4.framework.model.command.BatchableQueueableCommand<com.n4.framework.metacompany.ledger.MoneyTransfer, com.n4.framework.metacompany.ledger.MoneyTransfer> bqc = new com.n4.framework.model.command.BatchableQueueableCommand<com.n4.framework.metacompany.ledger.MoneyTransfer, com.n4.framework.metacompany.ledger.MoneyTransfer>(this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordMoneyTransfer", true, parameters);
		// Only transaction and withContinuation become apply parameters; the two dates stay in the
		// map.
		bqc.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, transaction), 
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, withContinuation), 
		});
		bqc.applyCreateParameterToPersistenceCoordinator("transaction");
		return bqc;
	}

	/**
	 * In the short form withContinuation is fixed to FALSE in the map but, unlike the
	 * four-argument form, is not added to the apply parameters, and no date keys are stored.
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<com.n4.framework.metacompany.ledger.MoneyTransfer, com.n4.framework.metacompany.ledger.MoneyTransfer> getRecordMoneyTransferCommand(final com.n4.framework.metacompany.ledger.MoneyTransfer transaction) {
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("transaction", transaction);
		parameters.put("withContinuation", Boolean.FALSE);
		com.n4.framework.model.command.BatchableQueueableCommand<com.n4.framework.metacompany.ledger.MoneyTransfer, com.n4.framework.metacompany.ledger.MoneyTransfer> bqc = new com.n4.framework.model.command.BatchableQueueableCommand<com.n4.framework.metacompany.ledger.MoneyTransfer, com.n4.framework.metacompany.ledger.MoneyTransfer>(this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordMoneyTransfer", true, parameters);
		bqc.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, transaction), 
		});
		bqc.applyCreateParameterToPersistenceCoordinator("transaction");
		return bqc;
	}

	/**
	 * The value is stored under the key name, the same key the name entry uses in the
	 * TrackingAccount command mappings for setName.
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetNameCommand(final String value) {
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("name", value);
		com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> bqc = new com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.ledger.commands.SetNameCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "setName", true, parameters);
		bqc.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, value), 
		});
		return bqc;
	}

	/**
	 * Creates the command that closes the booking period; a new period is opened unless openNewPeriod is false.
	 */
	public com.n4.framework.model.command.SecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.CloseBookingPeriodResult, java.lang.Void> getCloseBookingPeriodCommand(final com.n4.framework.model.common.Money manualBalance, final com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.CountingProtocolEntry> countingProtocol, final String description, final com.n4.framework.model.common.ContactRef assignee, Boolean openNewPeriod) {
		if (openNewPeriod == null) {
			openNewPeriod = Boolean.TRUE;
		}
		// manualBalance, countingProtocol, description and assignee are stored as given, nulls
		// included, and only openNewPeriod is listed as an apply parameter. The command is a
		// SecondaryBatchQueueCommand without an allowed secondary list, and unlike the transaction
		// commands no create parameter is named.
		java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
		parameters.put("manualBalance", manualBalance);
		parameters.put("countingProtocol", countingProtocol);
		parameters.put("description", description);
		parameters.put("assignee", assignee);
		parameters.put("openNewPeriod", openNewPeriod);
		com.n4.framework.model.command.SecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.CloseBookingPeriodResult, java.lang.Void> bqc = new com.n4.framework.model.command.SecondaryBatchQueueCommand<com.n4.framework.metacompany.ledger.CloseBookingPeriodResult, java.lang.Void>(this, "n4.metacompany.ledger.commands.CloseBookingPeriodCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "closeBookingPeriod", true, parameters);
		bqc.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			new com.n4.framework.model.internal.ApplyCommandParameter(128, null, openNewPeriod), 
		});
		return bqc;
	}

	@Override
	protected com.n4.framework.model.DORef<com.n4.framework.metacompany.ledger.TrackingAccount> _createClone(final int cloneMode) {
		// Returns a new reference through the clone constructor, declared as DORef to fit the
		// overridden method.
		return new com.n4.framework.metacompany.ledger.TrackingAccountDORef(this, cloneMode);
	}
}
