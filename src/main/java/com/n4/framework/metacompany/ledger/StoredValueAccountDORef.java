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
 * Reference to a StoredValueAccount that builds commands acting on the referenced account.
 */
public class StoredValueAccountDORef
    extends PDORef<StoredValueAccount>
{
  private static final long serialVersionUID = 20200311091922281L;

  public StoredValueAccountDORef()
  {
    super();
  }

  public StoredValueAccountDORef( StoredValueAccount o, DisplayInfo di, N4URI id )
  {
    super( o, di, id );
  }



  protected StoredValueAccountDORef( StoredValueAccountDORef source, int mode )
  {
    super( source, mode );
  }



  @Override
  protected DORef<StoredValueAccount> _createClone(int mode)
  {
    return new StoredValueAccountDORef( this, mode );
  }

  @Override
  public StoredValueAccountDisplayInfo getDisplayInfo()
  {
    // Throws ClassCastException if the stored display info is of another type.
    return (StoredValueAccountDisplayInfo)super.getDisplayInfo();
  }

  /**
   * Secondary commands allowed for planPaymentTransaction. recordPaymentTransaction allows only
   * PayCommand#pay.
   */
  protected static final String[] s_allowedSecondaryCommands_planPaymentTransaction = new String[]
  {
    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
    "n4.metacompany.ledger.commands.PayCommand#pay"
  };

  /**
  * Provides a command that, once executed records the specified transaction as a payment transaction on the StoredValueAccount.
  * This will create an open folio with the specified third-party account as account name.
  * The transaction will be posted to the open folio as soon as the counter-transaction (settlement) is added and recorded.
  * 
  * Parameters:
  * @param transaction the payment transaction (containing at least a transaction item) which shall be recorded on this StoredValueAccount
  *
  */
  public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getPlanPaymentTransactionCommand( PaymentTransaction transaction )
  {
    Map<String,Object> parameters = new HashMap<>();
    parameters.put( "transaction", transaction );

    PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> command = new PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void>(
                 this,
                 "n4.metacompany.ledger.commands.PlanPaymentTransactionCommand",
                 PersistenceOperation.OTHER,
                 "planPaymentTransaction",
                 true,
                 parameters,
                 s_allowedSecondaryCommands_planPaymentTransaction );
    // Only the transaction is listed as an apply parameter. It is also handed to the persistence
    // coordinator as the created object.
    command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, transaction )} );
    command.applyCreateParameterToPersistenceCoordinator( "transaction" );
    return command;
  }

  protected static final String[] s_allowedSecondaryCommands_recordPaymentTransaction = new String[]
  {
    "n4.metacompany.ledger.commands.PayCommand#pay"
  };

  /**
  * Provides a command that, once executed records the specified transaction as a payment transaction on the StoredValueAccount.
  * This will create an open folio with the specified third-party account as account name.
  * The transaction will be posted to the open folio as soon as the counter-transaction (settlement) is added and recorded.
  * 
  * Note: This is the same process as described by StoredValueAccountDORef.getPlanPaymentTransactionCommand - however, this will directly "record" the payment transaction.
  * 
  * Parameters:
  * @param transaction the payment transaction (containing at least a transaction item) which shall be recorded on this StoredValueAccount
  * @param valueDate The value date of the transaction. (Mandatory)
  * @param transactionDate Date and time of the business transaction. (Mandatory)
  *
  */
  public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand( PaymentTransaction transaction, Date valueDate, DateTime transactionDate )
  {
    // Both recordPaymentTransaction overloads send the same command name. This one adds the two
    // date keys, while the short overload omits them entirely rather than sending nulls.
    Map<String,Object> parameters = new HashMap<>();
    parameters.put( "transaction", transaction );
    parameters.put( "valueDate", valueDate );
    parameters.put( "transactionDate", transactionDate );

    PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> command = new PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void>(
                 this,
                 "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand",
                 PersistenceOperation.OTHER,
                 "recordPaymentTransaction",
                 true,
                 parameters,
                 s_allowedSecondaryCommands_recordPaymentTransaction );
    command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, transaction )} );
    command.applyCreateParameterToPersistenceCoordinator( "transaction" );
    return command;
  }

  /**
  * Provides a command that, once executed records the specified transaction as a payment transaction on the StoredValueAccount.
  * This will create an open folio with the specified third-party account as account name.
  * The transaction will be posted to the open folio as soon as the counter-transaction (settlement) is added and recorded.
  * 
  * Note: This is the same process as described by StoredValueAccountDORef.getPlanPaymentTransactionCommand - however, this will directly "record" the payment transaction.
  * 
  * Parameters:
  * @param transaction the payment transaction (containing at least a transaction item) which shall be recorded on this StoredValueAccount
  *
  */
  public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand( PaymentTransaction transaction )
  {
    Map<String,Object> parameters = new HashMap<>();
    parameters.put( "transaction", transaction );

    PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> command = new PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void>(
                 this,
                 "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand",
                 PersistenceOperation.OTHER,
                 "recordPaymentTransaction",
                 true,
                 parameters,
                 s_allowedSecondaryCommands_recordPaymentTransaction );
    command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, transaction )} );
    command.applyCreateParameterToPersistenceCoordinator( "transaction" );
    return command;
  }

  /**
  * Provides a command that, once executed records the specified money transfer, to or from this money account, at a guest folio, another folio or operator business transaction.
  * 
  * Parameters:
  * @param transaction the money transfer which shall be recorded
  * @param withContinuation whether to wait for asynchronous post processing or not
  * @param valueDate The value date of the transaction. (Mandatory)
  * @param transactionDate Date and time of the business transaction. (Mandatory)
  *
  */
  public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand( MoneyTransfer transaction, Boolean withContinuation, Date valueDate, DateTime transactionDate )
  {
    // A null withContinuation becomes FALSE, so the command always receives a Boolean.
    if( withContinuation == null ) withContinuation = Boolean.FALSE;

    Map<String,Object> parameters = new HashMap<>();
    parameters.put( "transaction", transaction );
    parameters.put( "withContinuation", withContinuation );
    parameters.put( "valueDate", valueDate );
    parameters.put( "transactionDate", transactionDate );

    BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> command = new BatchableQueueableCommand<MoneyTransfer, MoneyTransfer>(
                 this,
                 "n4.metacompany.ledger.commands.RecordMoneyTransferCommand",
                 PersistenceOperation.OTHER,
                 "recordMoneyTransfer",
                 true,
                 parameters );
    // withContinuation is an apply parameter here, but not in the one-argument overload.
    command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, transaction ), new ApplyCommandParameter( 128, null, withContinuation )} );
    command.applyCreateParameterToPersistenceCoordinator( "transaction" );
    return command;
  }

  /**
  * Provides a command that, once executed records the specified money transfer, to or from this money account, at a guest folio, another folio or operator business transaction.
  * 
  * Parameters:
  * @param transaction the money transfer which shall be recorded
  *
  */
  public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand( MoneyTransfer transaction )
  {
    // Sends withContinuation as FALSE but leaves out the valueDate and transactionDate keys. The
    // dates are then absent, not null.
    Map<String,Object> parameters = new HashMap<>();
    parameters.put( "transaction", transaction );
    parameters.put( "withContinuation", Boolean.FALSE );

    BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> command = new BatchableQueueableCommand<MoneyTransfer, MoneyTransfer>(
                 this,
                 "n4.metacompany.ledger.commands.RecordMoneyTransferCommand",
                 PersistenceOperation.OTHER,
                 "recordMoneyTransfer",
                 true,
                 parameters );
    command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, transaction )} );
    command.applyCreateParameterToPersistenceCoordinator( "transaction" );
    return command;
  }

  /**
  * This command sets the accounts name to the specified value.
  * 
  * Parameters:
  * @param name the value to set the property to
  *
  */
  public BatchableQueueableCommand<Void, Void> getSetNameCommand( String name )
  {
    Map<String,Object> parameters = new HashMap<>();
    parameters.put( "name", name );

    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                 this,
                 "n4.metacompany.ledger.commands.SetNameCommand",
                 PersistenceOperation.OTHER,
                 "setName",
                 true,
                 parameters );
    // Unlike the transaction commands, no create parameter is registered with the persistence
    // coordinator.
    command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, name )} );
    return command;
  }

  /**
  * This command closes the current booking period for the account.
  * 
  * Note: The deletion of all transactions on the account is only supported if the purpose of the account is MoneyAccountPurpose#CASH_DRAWER.
  * 
  * A new booking period is not automatically started if the parameter <code>openNewPeriod</code> is set to the value FALSE.
  * 
  * <code>manualBalance</code> is only considered if the purpose of the account is MoneyAccountPurpose#CREDIT_CHECK_RANGE.
  * With this a manual correction can be done via a BookingTransfer.
  * 
  * To handle the balance differences from the counting protocol of the cash an option can be configured in the inventory
  * technical configuration. If there is a difference between the calculated balance of the booking period and the counting
  * protocol, a correction transaction is automatically created, i.e. a staff shift on the Safe is created.
  * 
  * Parameters:
  * @param manualBalance Manually entered balance. Only used for accounts with purpose MoneyAccountPurpose#CREDIT_CHECK_RANGE. (Mandatory only for accounts with purpose MoneyAccountPurpose#CREDIT_CHECK_RANGE)
  * @param countingProtocol Optional counting protocol. When using cash drawers counting protocol is always required to close a booking period
  * @param description Optional description.
  * @param assignee Mandatory assignee.
  * @param openNewPeriod true: a new booking period will be opened from the given transaction date. Defaults to true.
  *
  */
  public SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> getCloseBookingPeriodCommand( Money manualBalance, DataList<CountingProtocolEntry> countingProtocol, String description, ContactRef assignee, Boolean openNewPeriod )
  {
    // A null openNewPeriod becomes TRUE, the documented default. The other arguments are passed on
    // as given, including nulls.
    if( openNewPeriod == null ) openNewPeriod = Boolean.TRUE;

    Map<String,Object> parameters = new HashMap<>();
    parameters.put( "manualBalance", manualBalance );
    parameters.put( "countingProtocol", countingProtocol );
    parameters.put( "description", description );
    parameters.put( "assignee", assignee );
    parameters.put( "openNewPeriod", openNewPeriod );

    // This is a SecondaryBatchQueueCommand, whereas the other commands in this class are batchable
    // queueable types.
    SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> command = new SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void>(
                 this,
                 "n4.metacompany.ledger.commands.CloseBookingPeriodCommand",
                 PersistenceOperation.OTHER,
                 "closeBookingPeriod",
                 true,
                 parameters );
    // Only openNewPeriod is listed as an apply parameter. The remaining values travel only in the
    // parameter map.
    command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, openNewPeriod )} );
    return command;
  }

} // StoredValueAccountDORef
