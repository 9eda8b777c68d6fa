/*
 * Builds queued command objects for one PayPal account reference; nothing is run here, and each
 * getter returns a configured command. Every getter takes the same path. It puts its arguments
 * into a fresh HashMap under fixed string keys. It then builds a command with this reference, a
 * command class name, PersistenceOperation.OTHER, a method name, true and the map. Finally it
 * attaches an ApplyCommandParameter array holding some of the same arguments. Primary and
 * primary-secondary commands also get one of the static allowed-secondary lists, and getters
 * taking a whole transaction object pass its "transaction" key to
 * applyCreateParameterToPersistenceCoordinator.
 */
package com.n4.framework.metacompany.ledger;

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
 * Reference to a {@link PayPalAccount} that creates the commands available on it.
 */
public class PayPalAccountDORef
    extends PDORef<PayPalAccount>
{
    private static final long serialVersionUID = 20200311091922188L;

    /**
     * Each allowed-secondary list holds strings in class#method form and is handed unchanged to
     * the command built by the getter of the same suffix; this one belongs to
     * getSchedulePaymentTransactionCommand.
     */
    protected static final String[] s_allowedSecondaryCommands_schedulePaymentTransaction = new String[]
        {
            "n4.metacompany.ledger.commands.PayCommand#pay",
        };

    /**
     * Used only by getIssuePaymentTransactionCommand; its single entry equals the schedule list,
     * but it is a separate array, so editing one list leaves the others as they are.
     */
    protected static final String[] s_allowedSecondaryCommands_issuePaymentTransaction = new String[]
        {
            "n4.metacompany.ledger.commands.PayCommand#pay",
        };

    /**
     * Used only by getAuthorizePaymentTransactionCommand, again with pay as its single entry.
     */
    protected static final String[] s_allowedSecondaryCommands_authorizePaymentTransaction = new String[]
        {
            "n4.metacompany.ledger.commands.PayCommand#pay",
        };

    /**
     * The only list with two entries: besides pay it names addReferences, and it is passed to the
     * PrimarySecondaryBatchQueueCommand built by getPlanPaymentTransactionCommand.
     */
    protected static final String[] s_allowedSecondaryCommands_planPaymentTransaction = new String[]
        {
            "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
            "n4.metacompany.ledger.commands.PayCommand#pay",
        };

    /**
     * Shared by both getRecordPaymentTransactionCommand overloads, so a change here affects the
     * three-argument and one-argument forms alike.
     */
    protected static final String[] s_allowedSecondaryCommands_recordPaymentTransaction = new String[]
        {
            "n4.metacompany.ledger.commands.PayCommand#pay",
        };


    /**
     * Creates a new empty {@link PayPalAccountDORef}.
     */
    public PayPalAccountDORef()
    {
        super();
    }

    /**
     * Creates a new {@link PayPalAccountDORef} referencing the given {@link PayPalAccount} and {@link DisplayInfo}.
     */
    public PayPalAccountDORef(
        PayPalAccount m_entity,
        DisplayInfo m_displayInfo,
        N4URI uri )
    {
        // All three values go straight to PDORef; the display info is typed only as DisplayInfo
        // here, but getDisplayInfo below casts whatever the superclass returns.
        super( m_entity, m_displayInfo, uri );
    }

    /**
     * Copy-Constructor to clone a {@link PayPalAccountDORef}.
     */
    protected PayPalAccountDORef( final PayPalAccountDORef dORefToClone, final int cloneMode )
    {
        // cloneMode is passed through unchanged to the superclass copy constructor.
        super( dORefToClone, cloneMode );
    }


    @Override
    public PayPalAccountDisplayInfo getDisplayInfo()
    {
        // Narrows the return type by a cast. A null passes the cast, but if the superclass returns
        // another DisplayInfo subclass, this call throws ClassCastException.
        return (PayPalAccountDisplayInfo) super.getDisplayInfo();
    }

    @Override
    protected DORef<PayPalAccount> _createClone( final int cloneMode )
    {
        // Clones are built through the protected copy constructor, so a clone keeps the
        // PayPalAccountDORef type and with it all the command getters below.
        return new PayPalAccountDORef( this, cloneMode );
    }

    /**
     * Schedules a payment transaction in PayPal.
     */
    public PrimaryBatchQueueCommand<PaymentTransaction, Void> getSchedulePaymentTransactionCommand( 
        PaymentTransaction transaction,
        DateTime executionDate )
    {
        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The map is keyed by these strings, not by the Java parameter names, so executionDate is
        // stored under "date".
        parameters.put( "transaction", transaction );
        parameters.put( "date", executionDate );

        //Create command
        PrimaryBatchQueueCommand<PaymentTransaction, Void> command = new PrimaryBatchQueueCommand<PaymentTransaction, Void>(
                        this,
                        "n4.metacompany.ledger.commands.ScheduleNewPayPalTransactionCommand",
                        PersistenceOperation.OTHER,
                        "schedulePaymentTransaction",
                        true,
                        parameters,
                        s_allowedSecondaryCommands_schedulePaymentTransaction );

        // Both arguments go into the apply array in the order transaction, then date. Each is
        // wrapped with the same constant 128 and a null middle argument, as in every getter here.
        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, transaction ),
                new ApplyCommandParameter( 128, null, executionDate )
            } );

        // The string must equal the map key put above. Only the getters that take a full
        // transaction entity make this call; the ones taking a PDORef, and also setName and
        // closeBookingPeriod, skip it.
        command.applyCreateParameterToPersistenceCoordinator( "transaction" );
        return command;
    }

    /**
     * Issues a payment transaction in PayPal.
     */
    public PrimaryBatchQueueCommand<PaymentTransaction, Void> getIssuePaymentTransactionCommand( 
        PaymentTransaction transaction )
    {
        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        // Same shape as scheduling but with one argument, so the map and the apply array each hold
        // only the transaction.
        parameters.put( "transaction", transaction );

        //Create command
        PrimaryBatchQueueCommand<PaymentTransaction, Void> command = new PrimaryBatchQueueCommand<PaymentTransaction, Void>(
                        this,
                        "n4.metacompany.ledger.commands.IssuePayPalTransactionCommand",
                        PersistenceOperation.OTHER,
                        "issuePaymentTransaction",
                        true,
                        parameters,
                        s_allowedSecondaryCommands_issuePaymentTransaction );

        // One-entry apply array, so its content matches the map's single value.
        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, transaction )
            } );

        command.applyCreateParameterToPersistenceCoordinator( "transaction" );
        return command;
    }

    /**
     * Issues a planned payment transaction in PayPal.
     */
    public BatchableQueueableCommand<Void, Void> getIssuePlannedPaymentTransactionCommand( 
        PDORef<PaymentTransaction> transaction )
    {
        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        // Here the transaction arrives as a PDORef rather than an entity, and the map stores that
        // reference as given.
        parameters.put( "transaction", transaction );

        //Create command
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                        this,
                        "n4.metacompany.ledger.commands.IssuePlannedPayPalTransactionCommand",
                        PersistenceOperation.OTHER,
                        "issuePlannedPaymentTransaction",
                        true,
                        parameters );

        // BatchableQueueableCommand takes no allowed-secondary list. No coordinator call follows,
        // so the command is returned right after this step.
        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, transaction )
            } );

        return command;
    }

    /**
     * Authorizes a payment transaction in PayPal.
     */
    public PrimaryBatchQueueCommand<PaymentTransaction, Void> getAuthorizePaymentTransactionCommand( 
        PaymentTransaction transaction )
    {
        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put( "transaction", transaction );

        //Create command
        PrimaryBatchQueueCommand<PaymentTransaction, Void> command = new PrimaryBatchQueueCommand<PaymentTransaction, Void>(
                        this,
                        "n4.metacompany.ledger.commands.AuthorizePayPalTransactionCommand",
                        PersistenceOperation.OTHER,
                        "authorizePaymentTransaction",
                        true,
                        parameters,
                        s_allowedSecondaryCommands_authorizePaymentTransaction );

        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, transaction )
            } );

        // The entity-taking getters pair this coordinator call with the "transaction" map key;
        // renaming that key in only one of the two places breaks the link.
        command.applyCreateParameterToPersistenceCoordinator( "transaction" );
        return command;
    }

    /**
     * Captures a payment authorization transaction in PayPal.
     */
    public BatchableQueueableCommand<Void, Void> getCapturePaymentTransactionCommand( 
        PDORef<PaymentTransaction> transaction )
    {
        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        // Capture, planned-issue and cancel share one form: a PDORef argument, a one-entry map, a
        // one-entry apply array and no coordinator call.
        parameters.put( "transaction", transaction );

        //Create command
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                        this,
                        "n4.metacompany.ledger.commands.CapturePayPalTransactionCommand",
                        PersistenceOperation.OTHER,
                        "capturePaymentTransaction",
                        true,
                        parameters );

        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, transaction )
            } );

        return command;
    }

    /**
     * Cancels a payment transaction in PayPal.
     */
    public BatchableQueueableCommand<Void, Void> getCancelTransactionInProcessCommand( 
        PDORef<PaymentTransaction> transaction )
    {
        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put( "transaction", transaction );

        //Create command
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                        this,
                        "n4.metacompany.ledger.commands.CancelPayPalTransactionCommand",
                        PersistenceOperation.OTHER,
                        "cancelTransactionInProcess",
                        true,
                        parameters );

        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, transaction )
            } );

        return command;
    }

    /**
     * Plans a payment transaction into the PayPal account.
     */
    public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getPlanPaymentTransactionCommand( 
        PaymentTransaction transaction )
    {
        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put( "transaction", transaction );

        //Create command
        PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> command = new PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void>(
                        this,
                        "n4.metacompany.ledger.commands.PlanPaymentTransactionCommand",
                        PersistenceOperation.OTHER,
                        "planPaymentTransaction",
                        true,
                        parameters,
                        s_allowedSecondaryCommands_planPaymentTransaction );

        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, transaction )
            } );

        command.applyCreateParameterToPersistenceCoordinator( "transaction" );
        return command;
    }

    /**
     * Records a payment transaction into the PayPal account.
     */
    public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand( 
        PaymentTransaction transaction,
        Date valueDate,
        DateTime transactionDate )
    {
        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        // All three arguments go into the map, nulls included, since a HashMap accepts null
        // values.
        parameters.put( "transaction", transaction );
        parameters.put( "valueDate", valueDate );
        parameters.put( "transactionDate", transactionDate );

        //Create command
        PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> command = new PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void>(
                        this,
                        "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand",
                        PersistenceOperation.OTHER,
                        "recordPaymentTransaction",
                        true,
                        parameters,
                        s_allowedSecondaryCommands_recordPaymentTransaction );

        // The dates travel only in the map; the apply array holds just the transaction.
        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, transaction )
            } );

        command.applyCreateParameterToPersistenceCoordinator( "transaction" );
        return command;
    }

    /**
     * Records a payment transaction into the PayPal account.
     */
    public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand( 
        PaymentTransaction transaction )
    {
        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The date keys are left out of the map entirely instead of being stored as nulls. A
        // containsKey check tells this overload from the three-argument one, while get returns
        // null for both.
        parameters.put( "transaction", transaction );

        //Create command
        PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> command = new PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void>(
                        this,
                        "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand",
                        PersistenceOperation.OTHER,
                        "recordPaymentTransaction",
                        true,
                        parameters,
                        s_allowedSecondaryCommands_recordPaymentTransaction );

        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, transaction )
            } );

        command.applyCreateParameterToPersistenceCoordinator( "transaction" );
        return command;
    }

    /**
     * Records a money transfer into the PayPal account.
     */
    public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand( 
        MoneyTransfer transaction,
        Boolean withContinuation,
        Date valueDate,
        DateTime transactionDate )
    {
        //Set defaults where applicable
        if ( withContinuation == null )
        {
             // Defaulting happens before the map is built, so the map entry and the apply
             // parameter below both see FALSE. For example, passing null yields withContinuation =
             // FALSE in both places, never null.
             withContinuation = Boolean.FALSE;
        }

        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put( "transaction", transaction );
        parameters.put( "withContinuation", withContinuation );
        parameters.put( "valueDate", valueDate );
        parameters.put( "transactionDate", transactionDate );

        //Create command
        BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> command = new BatchableQueueableCommand<MoneyTransfer, MoneyTransfer>(
                        this,
                        "n4.metacompany.ledger.commands.RecordMoneyTransferCommand",
                        PersistenceOperation.OTHER,
                        "recordMoneyTransfer",
                        true,
                        parameters );

        // Unlike the other transaction getters, this apply array has two entries, transaction then
        // withContinuation; valueDate and transactionDate stay in the map only.
        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, transaction ),
                new ApplyCommandParameter( 128, null, withContinuation )
            } );

        command.applyCreateParameterToPersistenceCoordinator( "transaction" );
        return command;
    }

    /**
     * Records a money transfer into the PayPal account.
     */
    public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand( 
        MoneyTransfer transaction )
    {
        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put( "transaction", transaction );
        // Stores the same FALSE the four-argument overload uses as its default, so the map carries
        // withContinuation in both forms. The apply array here holds only the transaction.
        parameters.put( "withContinuation", Boolean.FALSE );

        //Create command
        BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> command = new BatchableQueueableCommand<MoneyTransfer, MoneyTransfer>(
                        this,
                        "n4.metacompany.ledger.commands.RecordMoneyTransferCommand",
                        PersistenceOperation.OTHER,
                        "recordMoneyTransfer",
                        true,
                        parameters );

        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, transaction )
            } );

        command.applyCreateParameterToPersistenceCoordinator( "transaction" );
        return command;
    }

    /**
     * Sets the name of the PayPal account.
     */
    public BatchableQueueableCommand<Void, Void> getSetNameCommand( 
        String name )
    {
        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The name is stored as given; nothing here checks it for null or emptiness.
        parameters.put( "name", name );

        //Create command
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
                        this,
                        "n4.metacompany.ledger.commands.SetNameCommand",
                        PersistenceOperation.OTHER,
                        "setName",
                        true,
                        parameters );

        // No coordinator call follows, as with every getter that takes no transaction entity.
        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, name )
            } );

        return command;
    }

    /**
     * Closes the booking period of this PayPal account.
     */
    public SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> getCloseBookingPeriodCommand( 
        Money manualBalance,
        DataList<CountingProtocolEntry> countingProtocol,
        String description,
        ContactRef assignee,
        Boolean openNewPeriod )
    {
        //Set defaults where applicable
        if ( openNewPeriod == null )
        {
             // A null openNewPeriod becomes TRUE, the opposite of withContinuation's FALSE
             // default. It is set before the map, so the map and the apply parameter agree.
             openNewPeriod = Boolean.TRUE;
        }

        //Create parameter map
        Map<String, Object> parameters = new HashMap<String, Object>();
        // manualBalance, countingProtocol, description and assignee are stored as given, nulls
        // included, with no defaults.
        parameters.put( "manualBalance", manualBalance );
        parameters.put( "countingProtocol", countingProtocol );
        parameters.put( "description", description );
        parameters.put( "assignee", assignee );
        parameters.put( "openNewPeriod", openNewPeriod );

        //Create command
        SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> command = new SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void>(
                        this,
                        "n4.metacompany.ledger.commands.CloseBookingPeriodCommand",
                        PersistenceOperation.OTHER,
                        "closeBookingPeriod",
                        true,
                        parameters );

        // Only openNewPeriod goes into the apply array; the other four arguments reach the command
        // only through the map.
        command.setApplyCommandParameters( new ApplyCommandParameter[]
            {
                new ApplyCommandParameter( 128, null, openNewPeriod )
            } );

        return command;
    }

}
