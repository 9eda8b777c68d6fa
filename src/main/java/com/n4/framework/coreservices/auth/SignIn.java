/*
 * Static entry points that sign a user in across all spaces or refresh a token. Each packs its
 * arguments into a property map and hands a new Command to CommandExecutor, which returns a
 * Promise of a typed CommandResult or a CommandError. Each shorter overload uses the same command
 * name, path and graph URI as its fuller sibling and differs only in which keys the map holds.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class SignIn {

  public static Promise<CommandResult<SignInAllSpacesResult, Void>, CommandError> signInAllSpaces(
      SignInCredential credentials, DataList<String> scope) {

    // The map keys are the property names passed to the command. scope is added even when null,
    // whereas the overload below leaves the key out entirely.
    Map<String, Object> props = new HashMap<String, Object>();
    props.put("credentials", credentials);
    props.put("scope", scope);

    // A new Command and StaticCommandReceiver are built on every call, and nothing is kept in this
    // class between calls. The result type SignInAllSpacesResult is fixed here only by the generic
    // return type.
    return CommandExecutor
        .executeCommand(new Command(new StaticCommandReceiver(),
            "n4.coreservices.auth.commands.SignInAllSpacesCommand", PersistenceOperation.OTHER,
            "signin/grant_type_password_all_spaces", false, props, "n4://graph/signin"));
  }

  public static Promise<CommandResult<SignInAllSpacesResult, Void>, CommandError> signInAllSpaces(
      SignInCredential credentials) {

    Map<String, Object> props = new HashMap<String, Object>();
    props.put("credentials", credentials);

    return CommandExecutor
        .executeCommand(new Command(new StaticCommandReceiver(),
            "n4.coreservices.auth.commands.SignInAllSpacesCommand", PersistenceOperation.OTHER,
            "signin/grant_type_password_all_spaces", false, props, "n4://graph/signin"));
  }

  /**
   * Sends the refresh token together with the target space and client credentials. Any argument
   * may be null and is still placed in the map under its key.
   */
  public static Promise<CommandResult<RefreshTokenResult, Void>, CommandError> refreshToken(
      String refreshToken, String spaceId, String clientId, String clientSecret,
      DataList<String> scope) {

    Map<String, Object> props = new HashMap<String, Object>();
    props.put("refreshToken", refreshToken);
    props.put("spaceId", spaceId);
    props.put("clientId", clientId);
    props.put("clientSecret", clientSecret);
    props.put("scope", scope);

    return CommandExecutor.executeCommand(
        new Command(new StaticCommandReceiver(), "n4.coreservices.auth.commands.RefreshTokenCommand",
            PersistenceOperation.OTHER, "signin/grant_type_refresh_token", false, props,
            "n4://graph/signin"));
  }

  /**
   * Omits clientSecret and scope from the map altogether rather than sending them as null.
   */
  public static Promise<CommandResult<RefreshTokenResult, Void>, CommandError> refreshToken(
      String refreshToken, String spaceId, String clientId) {

    Map<String, Object> props = new HashMap<String, Object>();
    props.put("refreshToken", refreshToken);
    props.put("spaceId", spaceId);
    props.put("clientId", clientId);

    return CommandExecutor.executeCommand(
        new Command(new StaticCommandReceiver(), "n4.coreservices.auth.commands.RefreshTokenCommand",
            PersistenceOperation.OTHER, "signin/grant_type_refresh_token", false, props,
            "n4://graph/signin"));
  }
}
