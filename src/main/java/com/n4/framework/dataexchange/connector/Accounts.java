/*
 * Four static methods send account requests: create and remove come in two overloads each, plus
 * updateCredentials. Each call puts its arguments into a new parameter map and wraps that map in a
 * Command. The Command carries a static receiver, a command type name, PersistenceOperation.OTHER,
 * a connector route and a resource URI. The URI is scoped to the organization context current at
 * call time. CommandExecutor then runs the Command, and its Promise is returned unchanged. The
 * class keeps no state, so calls need no order.
 */
package com.n4.framework.dataexchange.connector;

import com.n4.framework.N4Environment;

import java.util.HashMap;
import java.util.Map;

/**
 * API functions for "connector/accounts".
 *
 */
public class Accounts {

    /**
     * Registers a new account
     *
     * @param args Account creation arguments
     * @param enableNotification Enables notification
     * @return Account ID
     */
    public static com.n4.framework.async.Promise<com.n4.framework.model.command.CommandResult<com.n4.framework.dataexchange.GeneralStringResponse, Void>, com.n4.framework.model.command.CommandError> create(com.n4.framework.lang.DataMap<String, Object> args, Boolean enableNotification) {
        // A fresh map per call keeps the parameters of concurrent or repeated calls apart.
        Map<String, Object> commandParameters;
        commandParameters = new HashMap<String, Object>();

        // The DataMap is stored by reference, so changes the caller makes to it before the command
        // runs may be seen.
        commandParameters.put("args", args);
        // The key is put even when enableNotification is null, so the map then holds an explicit
        // null entry.
        commandParameters.put("enableNotification", enableNotification);

        // The resource URI is read from N4Environment on every call, so an organization switch
        // between calls changes the target.
        com.n4.framework.model.command.Command command = new com.n4.framework.model.command.Command(
                new com.n4.framework.model.internal.StaticCommandReceiver(),
                "n4.dataexchange.connector.commands.CreateAccountCommand",
                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                "connector/createAccount",
                false,
                commandParameters,
                "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_connector_accounts"
        );

        // The Promise settles with a CommandResult typed to GeneralStringResponse on success, or
        // with a CommandError on failure.
        return com.n4.framework.model.command.CommandExecutor.executeCommand(
                command
        );
    }

    /**
     * Registers a new account
     *
     * @param args Account creation arguments
     * @return Account ID
     */
    public static com.n4.framework.async.Promise<com.n4.framework.model.command.CommandResult<com.n4.framework.dataexchange.GeneralStringResponse, Void>, com.n4.framework.model.command.CommandError> create(com.n4.framework.lang.DataMap<String, Object> args) {
        // This overload builds the same map as the one above but without an enableNotification
        // entry.
        Map<String, Object> commandParameters;
        commandParameters = new HashMap<String, Object>();

        // Only "args" is put, so the command sees one key instead of a key holding null.
        commandParameters.put("args", args);

        // Same type, route and URI as the two-argument create, so both overloads reach the same
        // command.
        com.n4.framework.model.command.Command command = new com.n4.framework.model.command.Command(
                new com.n4.framework.model.internal.StaticCommandReceiver(),
                "n4.dataexchange.connector.commands.CreateAccountCommand",
                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                "connector/createAccount",
                false,
                commandParameters,
                "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_connector_accounts"
        );

        // The result type matches the other create, so callers can treat both overloads alike.
        return com.n4.framework.model.command.CommandExecutor.executeCommand(
                command
        );
    }

    /**
     * Updates the credentials of an existing account
     *
     * @param AccountID Already existing account ID
     * @param credentials New credentials for the account
     */
    public static com.n4.framework.async.Promise<com.n4.framework.model.command.CommandResult<com.n4.framework.dataexchange.GeneralVoidResponse, Void>, com.n4.framework.model.command.CommandError> updateCredentials(String AccountID, com.n4.framework.dataexchange.oauth.OAuthCredentials credentials) {
        // The map holds exactly two keys, and either value may be null because nothing is checked
        // here.
        Map<String, Object> commandParameters;
        commandParameters = new HashMap<String, Object>();

        // The map key is spelled "accountID", unlike the Java parameter AccountID; the key is what
        // travels with the command.
        commandParameters.put("accountID", AccountID);
        commandParameters.put("credentials", credentials);

        // The URI names the accounts resource, the same one that create and remove use.
        com.n4.framework.model.command.Command command = new com.n4.framework.model.command.Command(
                new com.n4.framework.model.internal.StaticCommandReceiver(),
                "n4.dataexchange.connector.commands.UpdateCredentialsCommand",
                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                "connector/updateCredentials",
                false,
                commandParameters,
                "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_connector_accounts"
        );

        // The success payload here is GeneralVoidResponse, so the command returns no value beyond
        // completion.
        return com.n4.framework.model.command.CommandExecutor.executeCommand(
                command
        );
    }

    /**
     * Deletes an existing account
     *
     * @param AccountID Already existing account ID
     * @param disableNotification Disables notification
     */
    public static com.n4.framework.async.Promise<com.n4.framework.model.command.CommandResult<com.n4.framework.dataexchange.GeneralVoidResponse, Void>, com.n4.framework.model.command.CommandError> remove(String AccountID, Boolean disableNotification) {
        // The remove overloads mirror create, one with an optional flag and one without.
        Map<String, Object> commandParameters;
        commandParameters = new HashMap<String, Object>();

        // Same "accountID" key as updateCredentials, so both commands name the account the same
        // way.
        commandParameters.put("accountID", AccountID);
        commandParameters.put("disableNotification", disableNotification);

        // Like create, the URI takes the organization context at the moment of the call.
        com.n4.framework.model.command.Command command = new com.n4.framework.model.command.Command(
                new com.n4.framework.model.internal.StaticCommandReceiver(),
                "n4.dataexchange.connector.commands.RemoveAccountCommand",
                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                "connector/removeAccount",
                false,
                commandParameters,
                "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_connector_accounts"
        );

        // The Promise is returned without waiting, so callers must attach handlers to learn the
        // outcome.
        return com.n4.framework.model.command.CommandExecutor.executeCommand(
                command
        );
    }

    /**
     * Deletes an existing account
     *
     * @param AccountID Already existing account ID
     */
    public static com.n4.framework.async.Promise<com.n4.framework.model.command.CommandResult<com.n4.framework.dataexchange.GeneralVoidResponse, Void>, com.n4.framework.model.command.CommandError> remove(String AccountID) {
        // This overload omits disableNotification from the map rather than storing null.
        Map<String, Object> commandParameters;
        commandParameters = new HashMap<String, Object>();

        // A null AccountID is still put under the key; nothing here rejects it.
        commandParameters.put("accountID", AccountID);

        // The command type and route are identical to the two-argument remove.
        com.n4.framework.model.command.Command command = new com.n4.framework.model.command.Command(
                new com.n4.framework.model.internal.StaticCommandReceiver(),
                "n4.dataexchange.connector.commands.RemoveAccountCommand",
                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                "connector/removeAccount",
                false,
                commandParameters,
                "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_connector_accounts"
        );

        // The return type is the same as the other remove, a Promise typed to GeneralVoidResponse
        // or CommandError.
        return com.n4.framework.model.command.CommandExecutor.executeCommand(
                command
        );
    }

}
