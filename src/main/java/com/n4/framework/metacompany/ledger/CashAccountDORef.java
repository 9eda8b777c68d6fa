/*
 * Builds command objects aimed at this cash account reference, one factory method per operation.
 * Each method puts its arguments into a name-to-value map and passes that map to a command
 * constructor, together with this reference, a command class name, an operation name and
 * PersistenceOperation.OTHER. It then sets the apply parameters. The payment-transaction factories
 * build primary-secondary commands and also pass one of the two static arrays of secondary command
 * identifiers. The transaction and transfer factories also pass the "transaction" key to
 * applyCreateParameterToPersistenceCoordinator before returning, and nothing here runs the
 * command.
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

public class CashAccountDORef extends PDORef<CashAccount> {

  private static final long serialVersionUID = 20200311091921948L;
  /**
   * Secondary command identifiers passed to every command built by
   * getPlanPaymentTransactionCommand, so a change here affects all of them.
   */
  protected static final String[] s_allowedSecondaryCommands_planPaymentTransaction = {
    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
    "n4.metacompany.ledger.commands.PayCommand#pay"
  };
  /**
   * Passed by both getRecordPaymentTransactionCommand overloads, so they always allow the same
   * secondary commands.
   */
  protected static final String[] s_allowedSecondaryCommands_recordPaymentTransaction = {
    "n4.metacompany.ledger.commands.PayCommand#pay"
  };

  public CashAccountDORef() {
    super();
  }

  public CashAccountDORef(CashAccount ref, DisplayInfo displayInfo, N4URI uri) {
    super(ref, displayInfo, uri);
  }

  /**
   * Reached through _createClone, which forwards the clone mode unchanged to the superclass.
   */
  protected CashAccountDORef(CashAccountDORef original, int copyMode) {
    super(original, copyMode);
  }

  /**
   * The string "transaction" is both the map key and the name passed to
   * applyCreateParameterToPersistenceCoordinator, so keep the two in step.
   */
  public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getPlanPaymentTransactionCommand(PaymentTransaction transaction) {
    final Map<String, Object> m_params = new HashMap<>();
    m_params.put("transaction", transaction);

    final PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> cmd = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.PlanPaymentTransactionCommand", PersistenceOperation.OTHER, "planPaymentTransaction", true, m_params, s_allowedSecondaryCommands_planPaymentTransaction);

    cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
      new ApplyCommandParameter(128, null, transaction)
    });
    cmd.applyCreateParameterToPersistenceCoordinator("transaction");
    return cmd;
  }

  /**
   * All three arguments go into the map, and a null date is stored as a null entry, but only the
   * transaction is listed in the apply parameters.
   */
  public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand(PaymentTransaction transaction, Date valueDate, DateTime transactionDate) {
    final Map<String, Object> m_params = new HashMap<>();
    m_params.put("transaction", transaction);
    m_params.put("valueDate", valueDate);
    m_params.put("transactionDate", transactionDate);

    final PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> cmd = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand", PersistenceOperation.OTHER, "recordPaymentTransaction", true, m_params, s_allowedSecondaryCommands_recordPaymentTransaction);

    cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
      new ApplyCommandParameter(128, null, transaction)
    });
    cmd.applyCreateParameterToPersistenceCoordinator("transaction");
    return cmd;
  }

  /**
   * Uses the same command name and secondary list as the three-argument overload, but the map has
   * no valueDate or transactionDate key at all, rather than null values.
   */
  public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand(PaymentTransaction transaction) {
    final Map<String, Object> m_params = new HashMap<>();
    m_params.put("transaction", transaction);

    final PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> cmd = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand", PersistenceOperation.OTHER, "recordPaymentTransaction", true, m_params, s_allowedSecondaryCommands_recordPaymentTransaction);

    cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
      new ApplyCommandParameter(128, null, transaction)
    });
    cmd.applyCreateParameterToPersistenceCoordinator("transaction");
    return cmd;
  }

  /**
   * A null withContinuation becomes false before it is stored, so the command always receives a
   * Boolean; the dates are stored as given, null included.
   */
  public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand(MoneyTransfer transaction, Boolean withContinuation, Date valueDate, DateTime transactionDate) {
    if (withContinuation == null) {
      withContinuation = Boolean.valueOf(false);
    }

    final Map<String, Object> m_params = new HashMap<>();
    m_params.put("transaction", transaction);
    m_params.put("withContinuation", withContinuation);
    m_params.put("valueDate", valueDate);
    m_params.put("transactionDate", transactionDate);

    final BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", PersistenceOperation.OTHER, "recordMoneyTransfer", true, m_params);

    // Lists both transaction and withContinuation here, whereas the one-argument overload lists
    // only the transaction.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
      new ApplyCommandParameter(128, null, transaction),
      new ApplyCommandParameter(128, null, withContinuation)
    });
    cmd.applyCreateParameterToPersistenceCoordinator("transaction");
    return cmd;
  }

  /**
   * Stores withContinuation as false directly, leaves out both date keys and lists only the
   * transaction in the apply parameters.
   */
  public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand(MoneyTransfer transaction) {
    final Map<String, Object> m_params = new HashMap<>();
    m_params.put("transaction", transaction);
    m_params.put("withContinuation", Boolean.valueOf(false));

    final BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", PersistenceOperation.OTHER, "recordMoneyTransfer", true, m_params);

    cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
      new ApplyCommandParameter(128, null, transaction)
    });
    cmd.applyCreateParameterToPersistenceCoordinator("transaction");
    return cmd;
  }

  /**
   * Unlike the transaction factories, this one passes no create parameter to the persistence
   * coordinator; only the name string is sent.
   */
  public BatchableQueueableCommand<Void, Void> getSetNameCommand(String name) {
    final Map<String, Object> m_params = new HashMap<>();
    m_params.put("name", name);

    final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.SetNameCommand", PersistenceOperation.OTHER, "setName", true, m_params);

    cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
      new ApplyCommandParameter(128, null, name)
    });
    return cmd;
  }

  /**
   * A null openNewPeriod becomes true, and the other four arguments are stored unchanged, null
   * included. Only openNewPeriod appears in the apply parameters. The constructor takes no
   * secondary command list.
   */
  public SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> getCloseBookingPeriodCommand(Money manualBalance, DataList<CountingProtocolEntry> countingProtocol, String description, ContactRef assignee, Boolean openNewPeriod) {
    if (openNewPeriod == null) {
      openNewPeriod = Boolean.valueOf(true);
    }

    final Map<String, Object> m_params = new HashMap<>();
    m_params.put("manualBalance", manualBalance);
    m_params.put("countingProtocol", countingProtocol);
    m_params.put("description", description);
    m_params.put("assignee", assignee);
    m_params.put("openNewPeriod", openNewPeriod);

    final SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> cmd = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.CloseBookingPeriodCommand", PersistenceOperation.OTHER, "closeBookingPeriod", true, m_params);

    cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
      new ApplyCommandParameter(128, null, openNewPeriod)
    });
    return cmd;
  }

  /**
   * Returns a CashAccountDORef, never a plain DORef, by going through the protected copy
   * constructor.
   */
  @Override
  protected DORef<CashAccount> _createClone(int cloneMode) {
    return new CashAccountDORef(this, cloneMode);
  }
}
