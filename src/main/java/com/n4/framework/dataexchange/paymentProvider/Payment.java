package com.n4.framework.dataexchange.paymentProvider;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * A Payment is the execution and settlement of all or parts of a Tab.
 * 
 */
public class Payment {
    /**
     * Returns a list of existing Payments within a date time range.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param orderedByUpdates
     *            indicates that Payments shall be ordered by update time.
     * @param startTime
     *            start of Payment date time range.
     * @param endTime
     *            end of Payment date time range.
     * @return List of Payments.
     */
    public static Promise<CommandResult<DataList<PaymentEDIFormat>, Void>, CommandError> listPayments(final String account, final Boolean orderedByUpdates,
        final DateTime startTime, final DateTime endTime) {

        // startTime and endTime are put even when null, so an open-ended range still sends both
        // keys with null values. This differs from the two-argument overload, which omits them.
        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        // orderedByUpdates is a Boolean, not a boolean, so null is accepted and forwarded as it
        // is.
        parameters.put("orderedByUpdates", orderedByUpdates);
        parameters.put("startTime", startTime);
        parameters.put("endTime", endTime);

        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.ListPaymentsCommand",
            PersistenceOperation.OTHER, "paymentProvider/listPayments", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_payment");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Returns a list of existing Payments.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param orderedByUpdates
     *            indicates that Payments shall be ordered by update time.
     * @return List of Payments.
     */
    public static Promise<CommandResult<DataList<PaymentEDIFormat>, Void>, CommandError> listPayments(final String account, final Boolean orderedByUpdates) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        parameters.put("orderedByUpdates", orderedByUpdates);

        // Shares ListPaymentsCommand and its path with the ranged overload; only the time keys are
        // missing here.
        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.ListPaymentsCommand",
            PersistenceOperation.OTHER, "paymentProvider/listPayments", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_payment");
        return CommandExecutor.executeCommand(command);

    }

}
