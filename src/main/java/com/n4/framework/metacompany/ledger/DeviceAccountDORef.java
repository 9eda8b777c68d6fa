/*
 * Reference to a device account that builds, without sending, command objects acting on the
 * referenced account: planning and recording payments, recording money transfers, renaming, and
 * closing the current booking period. Each builder collects its arguments under fixed keys in a
 * new map, names a server-side command class and method, and lists the apply parameters. The
 * builders that take a transaction also register the transaction parameter with the persistence
 * coordinator. Null flags are defaulted before they are stored, so the map and the apply
 * parameters carry the same value, and the allowed-secondary lists restrict what may be attached
 * to the payment commands.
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

/**
 * Referenz auf ein DeviceAccount-Konto.
 */
public class DeviceAccountDORef extends PDORef<DeviceAccount> {
    private static final long serialVersionUID = 20200311091922031L;

    /**
     * Planning a payment allows adding references and paying as secondary commands.
     */
    protected static final String[] s_allowedSecondaryCommands_planPaymentTransaction = {
            "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
            "n4.metacompany.ledger.commands.PayCommand#pay"};
    /**
     * Recording a payment allows only paying as a secondary command.
     */
    protected static final String[] s_allowedSecondaryCommands_recordPaymentTransaction = {
            "n4.metacompany.ledger.commands.PayCommand#pay"};

    public DeviceAccountDORef() {}

    /**
     * {@inheritDoc}
     */
    public DeviceAccountDORef(DeviceAccount of, DisplayInfo ds, N4URI documentOwner) {
        super(of, ds, documentOwner);
    }

    /**
     * Clone constructor; all copying is left to the inherited constructor with cloneMode.
     */
    protected DeviceAccountDORef(DeviceAccountDORef orig, int cloneMode) {
        super(orig, cloneMode);
    }

    @Override
    protected DORef<DeviceAccount> _createClone(int cloneMode) {
        // Returns this subclass so a clone keeps the device-account command builders.
        return new DeviceAccountDORef(this, cloneMode);
    }

    /**
     * getter for the display object
     *
     * @return the display object
     */
    @Override
    public DeviceAccountDisplayInfo getDisplayInfo() {
        // The cast assumes the stored display info is a DeviceAccountDisplayInfo; any other type
        // throws ClassCastException, while null passes as null.
        return (DeviceAccountDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Plant eine Zahlung an diesem Konto.
     *
     * @param transaction zu buchendes Objekt.
     * @return PrimarySecondaryBatchQueueCommand-Objekt.
     */
    public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getPlanPaymentTransactionCommand(
            PaymentTransaction transaction) {

        // transaction is not checked, so null is stored as the map value.
        Map<String, Object> planPaymentTransactionCommandParameters = new HashMap<String, Object>();
        planPaymentTransactionCommandParameters.put("transaction", transaction);

        // The batchable primary/secondary command lets the secondaries in
        // s_allowedSecondaryCommands_planPaymentTransaction be attached.
        PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> result = new PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void>(
                this, "n4.metacompany.ledger.commands.PlanPaymentTransactionCommand", PersistenceOperation.OTHER,
                "planPaymentTransaction", true, planPaymentTransactionCommandParameters,
                s_allowedSecondaryCommands_planPaymentTransaction);
        result.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128,
                        null, transaction) });
        // The name given here must match the map key put above, or the coordinator is pointed at a
        // missing parameter.
        result.applyCreateParameterToPersistenceCoordinator("transaction");

        return result;
    }

    /**
     * Bucht eine Zahlung auf dem Konto.
     *
     * @param transaction zu buchendes Objekt.
     * @param valueDate   Datum, an dem die Transaktion wirksam wird.
     * @param date        Datum der Transaktion.
     * @return PrimarySecondaryBatchQueueCommand-Objekt.
     */
    public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand(
            PaymentTransaction transaction, Date valueDate, DateTime date) {

        // The date argument is stored under transactionDate, not date, so that key is what the
        // command receives.
        Map<String, Object> recordPaymentTransactionCommandParameters = new HashMap<String, Object>();
        recordPaymentTransactionCommandParameters.put("transaction", transaction);
        recordPaymentTransactionCommandParameters.put("valueDate", valueDate);
        recordPaymentTransactionCommandParameters.put("transactionDate", date);

        PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> result = new PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void>(
                this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand",
                PersistenceOperation.OTHER, "recordPaymentTransaction", true,
                recordPaymentTransactionCommandParameters, s_allowedSecondaryCommands_recordPaymentTransaction);
        // Only the transaction becomes an apply parameter; the dates travel in the map alone.
        result.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128,
                        null, transaction) });
        result.applyCreateParameterToPersistenceCoordinator("transaction");

        return result;
    }

    /**
     * Bucht eine Zahlung auf dem Konto.
     *
     * @param transaction zu buchendes Objekt.
     * @return PrimarySecondaryBatchQueueCommand-Objekt.
     */
    public PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand(
            PaymentTransaction transaction) {

        // Without the dates, the map holds only the transaction, so valueDate and transactionDate
        // are absent rather than null.
        Map<String, Object> recordPaymentTransactionCommandParameters = new HashMap<String, Object>();
        recordPaymentTransactionCommandParameters.put("transaction", transaction);

        PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> result = new PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void>(
                this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand",
                PersistenceOperation.OTHER, "recordPaymentTransaction", true,
                recordPaymentTransactionCommandParameters, s_allowedSecondaryCommands_recordPaymentTransaction);
        result.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128,
                        null, transaction) });
        result.applyCreateParameterToPersistenceCoordinator("transaction");

        return result;
    }

    /**
     * Bucht einen Geldtransfer auf dem Konto.
     *
     * @param transaction      zu buchendes Objekt.
     * @param withContinuation Vermerk, ob mit Fortsetzung gebucht werden soll.
     * @param valueDate        Datum, an dem die Transaktion wirksam wird.
     * @param date             Datum der Transaktion.
     * @return BatchableQueueableCommand-Objekt.
     */
    public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand(
            MoneyTransfer transaction, Boolean withContinuation, Date valueDate, DateTime date) {

        // null means no continuation; the defaulted value is stored in the map and used in the
        // apply parameters.
        if (withContinuation == null) {
            withContinuation = Boolean.FALSE;
        }
        Map<String, Object> recordMoneyTransferCommandParameters = new HashMap<String, Object>();
        recordMoneyTransferCommandParameters.put("transaction", transaction);
        recordMoneyTransferCommandParameters.put("withContinuation", withContinuation);
        recordMoneyTransferCommandParameters.put("valueDate", valueDate);
        recordMoneyTransferCommandParameters.put("transactionDate", date);

        BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> result = new BatchableQueueableCommand<MoneyTransfer, MoneyTransfer>(
                this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", PersistenceOperation.OTHER,
                "recordMoneyTransfer", true, recordMoneyTransferCommandParameters);
        // Transaction and continuation flag are apply parameters, in that order; the dates are
        // not.
        result.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128,
                        null, transaction),
                new ApplyCommandParameter(128,
                        null, withContinuation) });
        result.applyCreateParameterToPersistenceCoordinator("transaction");

        return result;
    }

    /**
     * Bucht einen Geldtransfer auf dem Konto.
     *
     * @param transaction zu buchendes Objekt.
     * @return BatchableQueueableCommand-Objekt.
     */
    public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand(
            MoneyTransfer transaction) {

        Map<String, Object> recordMoneyTransferCommandParameters = new HashMap<String, Object>();
        recordMoneyTransferCommandParameters.put("transaction", transaction);
        // FALSE is stored explicitly, matching what the four-argument overload does for a null
        // flag.
        recordMoneyTransferCommandParameters.put("withContinuation", Boolean.FALSE);

        BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> result = new BatchableQueueableCommand<MoneyTransfer, MoneyTransfer>(
                this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", PersistenceOperation.OTHER,
                "recordMoneyTransfer", true, recordMoneyTransferCommandParameters);
        // Only the transaction is an apply parameter, although the map also holds the continuation
        // flag.
        result.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128,
                        null, transaction) });
        result.applyCreateParameterToPersistenceCoordinator("transaction");

        return result;
    }

    /**
     * Ändert den Namen eines Kontos.
     *
     * @param name Neuer Name
     * @return Queueable command des Namens.
     */
    public BatchableQueueableCommand<Void, Void> getSetNameCommand(
            String name) {

        // The name is not checked, so null or an empty string is passed on as given.
        Map<String, Object> setNameCommandParameters = new HashMap<String, Object>();
        setNameCommandParameters.put("name", name);

        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.SetNameCommand", PersistenceOperation.OTHER, "setName", true,
                setNameCommandParameters);
        // The new name is the only apply parameter.
        result.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128,
                        null, name) });

        return result;
    }

    /**
     * Schließt die aktuelle Buchungsperiode des Kontos.
     *
     * @param manualBalance    manuell ermittelter Saldo.
     * @param countingProtocol Zählprotokoll.
     * @param description      Beschreibung.
     * @param assignee         (optional) Ausführender.
     * @param openNewPeriod    Definiert, ob eine neue Periode eröffnet werden soll.
     * @return SecondaryBatchQueueCommand-Objekt für das Schließen der Buchungsperiode.
     */
    public SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> getCloseBookingPeriodCommand(
            Money manualBalance,
            DataList<CountingProtocolEntry> countingProtocol,
            String description,
            ContactRef assignee,
            Boolean openNewPeriod) {

        // null means a new period is opened, the same default as getCreateDeviceAccountCommand.
        if ( openNewPeriod == null ) { openNewPeriod = Boolean.TRUE;};
        Map<String, Object> closeBookingPeriodCommandParameters = new HashMap<String, Object>();
        closeBookingPeriodCommandParameters.put("manualBalance", manualBalance);
        closeBookingPeriodCommandParameters.put("countingProtocol", countingProtocol);
        closeBookingPeriodCommandParameters.put("description", description);
        // assignee is optional, so null is stored as the map value.
        closeBookingPeriodCommandParameters.put("assignee", assignee);
        closeBookingPeriodCommandParameters.put("openNewPeriod", openNewPeriod);

        // A SecondaryBatchQueueCommand with no list of allowed secondary commands, unlike the
        // payment commands.
        SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> result = new SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void>(this, "n4.metacompany.ledger.commands.CloseBookingPeriodCommand", PersistenceOperation.OTHER, "closeBookingPeriod", true, closeBookingPeriodCommandParameters);
 		    // Only openNewPeriod is an apply parameter; balance, counting protocol, description
 		    // and assignee travel in the map alone.
 		    result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, openNewPeriod) });

 		    return result;

    }
}
