/*
 * Builds the commands that act on the referenced online bank account, and returns each one
 * configured but not run. Every factory method follows the same steps. It puts its arguments into
 * a map under fixed keys, then constructs a command with this reference as target, a command class
 * name, an operation name and that map. It then attaches apply-command parameters. Primary and
 * primary-secondary commands also get one of the static allowed-secondary lists. Methods that take
 * a transaction or transfer object, rather than a PDORef to one, finally register the
 * "transaction" map entry with the persistence coordinator. Beyond the superclass, the reference
 * only adds cloning into this subclass and a narrowed display info getter.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.dataexchange.connector.bank.AbstractBankCredentials;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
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
 * Reference to an {@link OnlineBankAccount} that creates the commands operating on it.
 *
 */
public class OnlineBankAccountDORef extends PDORef<OnlineBankAccount> {
  /**
   * Fixed serialization version, so serialized references stay compatible while this value is
   * unchanged.
   */
  private static final long serialVersionUID = 20200311091922175L;
  
  /**
   * Secondary command identifiers in the form class#method. They are handed to the primary command
   * built by the matching factory as its allowed-secondary argument. Issue, schedule,
   * record-authorized and record each list only the pay command.
   */
  protected static final String[] s_allowedSecondaryCommands_issuePaymentTransaction = new String[] {"n4.metacompany.ledger.commands.PayCommand#pay"};
  protected static final String[] s_allowedSecondaryCommands_schedulePaymentTransaction = new String[] {"n4.metacompany.ledger.commands.PayCommand#pay"};
  protected static final String[] s_allowedSecondaryCommands_recordAuthorizedPaymentTransaction = new String[] {"n4.metacompany.ledger.commands.PayCommand#pay"};
  /**
   * Planning is the only list with two entries: it names the add-references command as well as the
   * pay command.
   */
  protected static final String[] s_allowedSecondaryCommands_planPaymentTransaction = new String[] {"n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.ledger.commands.PayCommand#pay"};
  protected static final String[] s_allowedSecondaryCommands_recordPaymentTransaction = new String[] {"n4.metacompany.ledger.commands.PayCommand#pay"};

  public OnlineBankAccountDORef() {
    super();
  }

  /**
   * All three arguments are passed unchanged to PDORef; this class keeps no fields of its own.
   */
  public OnlineBankAccountDORef(final OnlineBankAccount original,
      final DisplayInfo displayInfo,
      final N4URI transporterURI) {
    super(original, displayInfo, transporterURI);
  }

  /**
   * Copy constructor called by _createClone; how cloneMode is interpreted is left to the
   * superclass.
   */
  protected OnlineBankAccountDORef(final OnlineBankAccountDORef templateToClone,
      final int cloneMode) {
    super(templateToClone, cloneMode);
  }

  /**
   * Creating an OnlineBankAccountDORef rather than a plain DORef means clones still offer the
   * command factory methods below.
   */
  @Override
  protected DORef<OnlineBankAccount> _createClone(final int cloneMode) {
    return new OnlineBankAccountDORef(this, cloneMode);
  }
  
  /**
   * Narrows the superclass value by cast. A null passes through, but a display info of another
   * DisplayInfo type throws ClassCastException.
   */
  @Override
  public OnlineBankAccountDisplayInfo getDisplayInfo() {
    final DisplayInfo aReturnDisplayInfo = super.getDisplayInfo();
    return (OnlineBankAccountDisplayInfo)aReturnDisplayInfo;
  }

  /**
   * Builds a primary command running IssuePaymentTransactionCommand with both transaction and
   * credentials in the parameter map. Only the transaction becomes an apply parameter, so the
   * credentials reach the command through the map alone.
   */
  public PrimaryBatchQueueCommand<PaymentTransaction, Void> getIssuePaymentTransactionCommand(final PaymentTransaction transaction,
      final AbstractBankCredentials credentials) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    aCommandPrimitiveMapList.put("credentials", credentials);
    // The boolean true is passed to every command constructor in this class; what it controls lies
    // in the command classes.
    final PrimaryBatchQueueCommand<PaymentTransaction, Void> aCommand = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.IssuePaymentTransactionCommand", PersistenceOperation.OTHER, "issuePaymentTransaction", true, aCommandPrimitiveMapList, s_allowedSecondaryCommands_issuePaymentTransaction);
    // Each apply parameter here is built the same way: flag value 128, a null second argument, and
    // the value itself.
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});
    // Names the map entry by its key, so the string must match the key put into the map above.
    aCommand.applyCreateParameterToPersistenceCoordinator("transaction");

    return aCommand;
  }

  /**
   * Same command as the two-argument form. Here the map has no credentials key at all, rather than
   * a key mapped to null.
   */
  public PrimaryBatchQueueCommand<PaymentTransaction, Void> getIssuePaymentTransactionCommand(final PaymentTransaction transaction) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    final PrimaryBatchQueueCommand<PaymentTransaction, Void> aCommand = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.IssuePaymentTransactionCommand", PersistenceOperation.OTHER, "issuePaymentTransaction", true, aCommandPrimitiveMapList, s_allowedSecondaryCommands_issuePaymentTransaction);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});
    aCommand.applyCreateParameterToPersistenceCoordinator("transaction");

    return aCommand;
  }

  /**
   * Takes the transaction as a PDORef instead of an object. It therefore builds a plain batchable
   * command with no allowed-secondary list and registers nothing with the persistence coordinator.
   */
  public BatchableQueueableCommand<Void, Void> getIssuePlannedPaymentTransactionCommand(final PDORef<PaymentTransaction> transaction,
      final AbstractBankCredentials credentials) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    aCommandPrimitiveMapList.put("credentials", credentials);
    final BatchableQueueableCommand<Void, Void> aCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.IssuePlannedPaymentTransactionCommand", PersistenceOperation.OTHER, "issuePlannedPaymentTransaction", true, aCommandPrimitiveMapList);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});

    return aCommand;
  }

  /**
   * Overload of the method above that leaves the credentials key out of the map.
   */
  public BatchableQueueableCommand<Void, Void> getIssuePlannedPaymentTransactionCommand(final PDORef<PaymentTransaction> transaction) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    final BatchableQueueableCommand<Void, Void> aCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.IssuePlannedPaymentTransactionCommand", PersistenceOperation.OTHER, "issuePlannedPaymentTransaction", true, aCommandPrimitiveMapList);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});

    return aCommand;
  }

  /**
   * Like the other PDORef-based factories, this one sets only the transaction as an apply
   * parameter and skips persistence registration.
   */
  public BatchableQueueableCommand<Void, Void> getFinalizeTransactionCommand(final PDORef<PaymentTransaction> transaction) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    final BatchableQueueableCommand<Void, Void> aCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.FinalizeTransactionCommand", PersistenceOperation.OTHER, "finalizeTransaction", true, aCommandPrimitiveMapList);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});

    return aCommand;
  }

  /**
   * The command class is ScheduleNewPaymentTransactionCommand while the operation name is
   * schedulePaymentTransaction; the two strings differ.
   */
  public PrimaryBatchQueueCommand<PaymentTransaction, Void> getSchedulePaymentTransactionCommand(final PaymentTransaction transaction,
      final DateTime date) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    aCommandPrimitiveMapList.put("date", date);
    final PrimaryBatchQueueCommand<PaymentTransaction, Void> aCommand = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.ScheduleNewPaymentTransactionCommand", PersistenceOperation.OTHER, "schedulePaymentTransaction", true, aCommandPrimitiveMapList, s_allowedSecondaryCommands_schedulePaymentTransaction);
    // The transaction and the date both become apply parameters, in that order.
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction), new ApplyCommandParameter(128, null, date)});
    aCommand.applyCreateParameterToPersistenceCoordinator("transaction");

    return aCommand;
  }

  /**
   * Primary command with the pay-only secondary list; the transaction is both the sole map entry
   * and the sole apply parameter.
   */
  public PrimaryBatchQueueCommand<PaymentTransaction, Void> getRecordAuthorizedPaymentTransactionCommand(final PaymentTransaction transaction) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    final PrimaryBatchQueueCommand<PaymentTransaction, Void> aCommand = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.RecordAuthorizedPaymentTransactionCommand", PersistenceOperation.OTHER, "recordAuthorizedPaymentTransaction", true, aCommandPrimitiveMapList, s_allowedSecondaryCommands_recordAuthorizedPaymentTransaction);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});
    aCommand.applyCreateParameterToPersistenceCoordinator("transaction");

    return aCommand;
  }

  /**
   * Money transfer factories build plain batchable commands with no allowed-secondary list, even
   * when a new transfer object is registered with the persistence coordinator. Here both type
   * arguments are MoneyTransfer.
   */
  public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getIssueMoneyTransferCommand(final MoneyTransfer transaction) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    final BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> aCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.IssueMoneyTransferCommand", PersistenceOperation.OTHER, "issueMoneyTransfer", true, aCommandPrimitiveMapList);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});
    aCommand.applyCreateParameterToPersistenceCoordinator("transaction");

    return aCommand;
  }

  /**
   * Runs CancelBankMoneyTransferCommand under the operation name cancelMoneyTransfer. Because it
   * takes a PDORef, nothing is registered for persistence.
   */
  public BatchableQueueableCommand<Void, Void> getCancelMoneyTransferCommand(final PDORef<MoneyTransfer> transaction) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    final BatchableQueueableCommand<Void, Void> aCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.CancelBankMoneyTransferCommand", PersistenceOperation.OTHER, "cancelMoneyTransfer", true, aCommandPrimitiveMapList);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});

    return aCommand;
  }

  /**
   * All four arguments go into the map, but only transaction and paymentStatusType are apply
   * parameters. The two dates travel in the map alone.
   */
  public BatchableQueueableCommand<Void, Void> getFinalizeMoneyTransferCommand(final PDORef<MoneyTransfer> transaction,
      final PaymentStatusType paymentStatusType,
      final Date valueDate,
      final DateTime transactionDate) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    aCommandPrimitiveMapList.put("paymentStatusType", paymentStatusType);
    aCommandPrimitiveMapList.put("valueDate", valueDate);
    aCommandPrimitiveMapList.put("transactionDate", transactionDate);
    final BatchableQueueableCommand<Void, Void> aCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.FinalizeMoneyTransferCommand", PersistenceOperation.OTHER, "finalizeMoneyTransfer", true, aCommandPrimitiveMapList);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction), new ApplyCommandParameter(128, null, paymentStatusType)});

    return aCommand;
  }

  /**
   * Overload of the method above with the same two apply parameters; the map simply lacks the
   * valueDate and transactionDate keys.
   */
  public BatchableQueueableCommand<Void, Void> getFinalizeMoneyTransferCommand(final PDORef<MoneyTransfer> transaction,
      final PaymentStatusType paymentStatusType) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    aCommandPrimitiveMapList.put("paymentStatusType", paymentStatusType);
    final BatchableQueueableCommand<Void, Void> aCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.FinalizeMoneyTransferCommand", PersistenceOperation.OTHER, "finalizeMoneyTransfer", true, aCommandPrimitiveMapList);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction), new ApplyCommandParameter(128, null, paymentStatusType)});

    return aCommand;
  }

  /**
   * Unlike the payment-transaction schedule factory, this returns a plain batchable command. It
   * still sets the transaction and the date as apply parameters and registers the transfer.
   */
  public BatchableQueueableCommand<MoneyTransfer, Void> getScheduleMoneyTransferCommand(final MoneyTransfer transaction,
      final DateTime date) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    aCommandPrimitiveMapList.put("date", date);
    final BatchableQueueableCommand<MoneyTransfer, Void> aCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.ScheduleMoneyTransferCommand", PersistenceOperation.OTHER, "scheduleMoneyTransfer", true, aCommandPrimitiveMapList);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction), new ApplyCommandParameter(128, null, date)});
    aCommand.applyCreateParameterToPersistenceCoordinator("transaction");

    return aCommand;
  }

  /**
   * Builds a primary-secondary command, whose allowed list is the only one that also includes
   * AddReferencesCommand.
   */
  public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getPlanPaymentTransactionCommand(final PaymentTransaction transaction) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    final PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> aCommand = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.PlanPaymentTransactionCommand", PersistenceOperation.OTHER, "planPaymentTransaction", true, aCommandPrimitiveMapList, s_allowedSecondaryCommands_planPaymentTransaction);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});
    aCommand.applyCreateParameterToPersistenceCoordinator("transaction");

    return aCommand;
  }

  /**
   * The class name RecordNewPaymentTransactionCommand differs from the operation name
   * recordPaymentTransaction. The dates go into the map only; the apply parameters hold just the
   * transaction.
   */
  public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand(final PaymentTransaction transaction,
      final Date valueDate,
      final DateTime transactionDate) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    aCommandPrimitiveMapList.put("valueDate", valueDate);
    aCommandPrimitiveMapList.put("transactionDate", transactionDate);
    final PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> aCommand = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand", PersistenceOperation.OTHER, "recordPaymentTransaction", true, aCommandPrimitiveMapList, s_allowedSecondaryCommands_recordPaymentTransaction);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});
    aCommand.applyCreateParameterToPersistenceCoordinator("transaction");

    return aCommand;
  }

  /**
   * Overload of the method above without date keys in the map.
   */
  public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand(final PaymentTransaction transaction) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    final PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> aCommand = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand", PersistenceOperation.OTHER, "recordPaymentTransaction", true, aCommandPrimitiveMapList, s_allowedSecondaryCommands_recordPaymentTransaction);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});
    aCommand.applyCreateParameterToPersistenceCoordinator("transaction");

    return aCommand;
  }

  /**
   * withContinuation is not final because a null argument is replaced below.
   */
  public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand(final MoneyTransfer transaction,
      Boolean withContinuation,
      final Date valueDate,
      final DateTime transactionDate) {
    // A null flag becomes FALSE before it is stored. For example, passing null yields map entry
    // withContinuation=FALSE and a second apply parameter FALSE.
    if (withContinuation == null) {
      withContinuation = Boolean.FALSE;
    }
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    aCommandPrimitiveMapList.put("withContinuation", withContinuation);
    aCommandPrimitiveMapList.put("valueDate", valueDate);
    aCommandPrimitiveMapList.put("transactionDate", transactionDate);
    final BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> aCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", PersistenceOperation.OTHER, "recordMoneyTransfer", true, aCommandPrimitiveMapList);
    // Here withContinuation is a second apply parameter. The one-argument overload below puts
    // FALSE in the map but adds no apply parameter for it.
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction), new ApplyCommandParameter(128, null, withContinuation)});
    aCommand.applyCreateParameterToPersistenceCoordinator("transaction");

    return aCommand;
  }

  /**
   * Puts withContinuation FALSE in the map, the same value a null flag yields in the four-argument
   * form, and leaves out both date keys.
   */
  public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand(final MoneyTransfer transaction) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("transaction", transaction);
    aCommandPrimitiveMapList.put("withContinuation", Boolean.FALSE);
    final BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> aCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", PersistenceOperation.OTHER, "recordMoneyTransfer", true, aCommandPrimitiveMapList);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, transaction)});
    aCommand.applyCreateParameterToPersistenceCoordinator("transaction");

    return aCommand;
  }

  /**
   * The name is both the only map entry and the only apply parameter; a null name is stored as is,
   * since HashMap accepts null values.
   */
  public BatchableQueueableCommand<Void, Void> getSetNameCommand(final String name) {
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("name", name);
    final BatchableQueueableCommand<Void, Void> aCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.SetNameCommand", PersistenceOperation.OTHER, "setName", true, aCommandPrimitiveMapList);
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, name)});

    return aCommand;
  }

  /**
   * The only factory here that builds a SecondaryBatchQueueCommand, and it takes no
   * allowed-secondary list. openNewPeriod is not final because null is replaced below.
   */
  public SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> getCloseBookingPeriodCommand(final Money manualBalance,
      final DataList<CountingProtocolEntry> countingProtocol,
      final String description,
      final ContactRef assignee,
      Boolean openNewPeriod) {
    // A null openNewPeriod defaults to TRUE, the opposite of the FALSE default used for
    // withContinuation.
    if (openNewPeriod == null) {
      openNewPeriod = Boolean.TRUE;
    }
    final Map<String, Object> aCommandPrimitiveMapList = new HashMap<>();
    aCommandPrimitiveMapList.put("manualBalance", manualBalance);
    aCommandPrimitiveMapList.put("countingProtocol", countingProtocol);
    aCommandPrimitiveMapList.put("description", description);
    aCommandPrimitiveMapList.put("assignee", assignee);
    aCommandPrimitiveMapList.put("openNewPeriod", openNewPeriod);
    final SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> aCommand = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.CloseBookingPeriodCommand", PersistenceOperation.OTHER, "closeBookingPeriod", true, aCommandPrimitiveMapList);
    // Of the five map entries, only openNewPeriod is passed as an apply parameter.
    aCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, openNewPeriod)});

    return aCommand;
  }

}
