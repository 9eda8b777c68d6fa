package com.n4.framework.dataexchange.paymentProvider;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.dataexchange.common.LoginForm;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Supports the setup of online payment accounts for merchants.
 * 
 */
public class Setup {
    /**
     * This call starts a “dialog” with the payment provider for setting up online accounts. A Query object contains all information required to render a user
     * interface for the next step of the dialog.
     * 
     * @param locale
     *            the preferred language for rendering forms.
     * @return Setup Object containing the initial list of Query objects, corresponding to the list of Payment Accounts that can be selected by the merchant.
     */
    public static Promise<CommandResult<SetupResult, Void>, CommandError> initSetupOnlineAccount(final String locale) {

        // Setup calls send no account key, unlike every other class here. Only the locale is
        // passed, plus the response when continuing.
        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("locale", locale);

        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.SetupInitCommand",
            PersistenceOperation.OTHER, "paymentProvider/initSetupOnlineAccounts", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_setup");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * The Setup.continueSetupOnlineAccounts API call passes the user’s selection (or other response) to the payment provider backend.
     * 
     * @param locale
     *            the preferred language for rendering forms.
     * @param response
     *            the response.
     * @return Setup Object containing the result of the current step.
     */
    public static Promise<CommandResult<SetupResult, Void>, CommandError> continueSetupOnlineAccounts(final String locale, final LoginForm response) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("locale", locale);
        parameters.put("response", response);

        // The response is forwarded unchanged. SetupResult carries a LoginForm as its query, which
        // is the same type accepted here.
        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.SetupContinueCommand",
            PersistenceOperation.OTHER, "paymentProvider/continueSetupOnlineAccounts", false, parameters, "n4://organization:"
                + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_setup");
        return CommandExecutor.executeCommand(command);

    }

}
