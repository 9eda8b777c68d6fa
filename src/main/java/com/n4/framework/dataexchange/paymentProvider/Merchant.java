package com.n4.framework.dataexchange.paymentProvider;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.common.EntityEDIFormat;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Merchant information consists of business metadata about a payment provider registration.
 * 
 */
public class Merchant {
    /**
     * Returns information about the Merchant.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @return Information about the Merchant.
     */
    public static Promise<CommandResult<EntityEDIFormat, Void>, CommandError> getMerchantInfo(final String account) {

        // Same command pattern as Location, but the resource URI ends in
        // "dataexchange_paymentprovider_merchant". Only the account is sent, and a null account is
        // still stored under its key.
        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);

        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.GetMerchantInfoCommand",
            PersistenceOperation.OTHER, "paymentProvider/getMerchantInfo", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_merchant");
        return CommandExecutor.executeCommand(command);

    }

}
