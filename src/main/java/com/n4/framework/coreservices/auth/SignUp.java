/*
 * Sends authentication and sign-up requests to the server as named commands: organization and user
 * sign-up, verification, access-rights grants and revocations, identity claims, and password
 * changes and recovery. Every public method is static and follows the same path. It fills a new
 * HashMap with the arguments under fixed string keys, wraps that map in a Command
 * (StaticCommandReceiver, PersistenceOperation.OTHER, auditable false, a command name, a command
 * key and a target URI), and returns the promise from CommandExecutor.executeCommand. The class
 * holds no fields, so calls share no state, and nothing here forces one call to come before
 * another. Variants differ in their extra keys, the target URI and whether an AuthPermissionGroup
 * is passed as the last constructor argument.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.graph.Organization;
import com.n4.framework.coreservices.userfiles.UserFile;
import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.auth.AuthAccessContext;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class SignUp {

	/**
	 * Sends an empty argument map, so nothing in this call picks which user is meant. The promise
	 * resolves to a CommandResult holding a PDORef to a UserFile, or fails with a CommandError.
	 */
	public static Promise<CommandResult<PDORef<UserFile>, Void>, CommandError> getCurrentUserFileRef() {

		// A new map is built on every call, so concurrent calls never share or overwrite each
		// other's arguments.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.GetCurrentUserFileRefCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/getCurrentUserFileRef", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup");

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Full sign-up of a new organization together with its first user, passing user, organization,
	 * schema and staff. The result value is a String.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> newOrganizationNewUser(SignUpUser user,
			SignUpOrganization organization, String schema, DataList<SignUpStaff> staff) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		// The map keys are the names the command reads its arguments by, so renaming a key changes
		// what the receiver gets. A null argument is still stored under its key, because HashMap
		// allows null values.
		commandArgs.put("user", user);
		commandArgs.put("organization", organization);
		commandArgs.put("schema", schema);
		commandArgs.put("staff", staff);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SignUpOrganizationAndUserCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/organizationAndUser", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup");

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Same command name, key and target as the four-argument newOrganizationNewUser. The only
	 * difference in what is sent is the extra "test" entry set to true.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> newOrganizationNewUser_Test(SignUpUser user,
			SignUpOrganization organization, String schema, DataList<SignUpStaff> staff) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("test", true);
		commandArgs.put("user", user);
		commandArgs.put("organization", organization);
		commandArgs.put("schema", schema);
		commandArgs.put("staff", staff);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SignUpOrganizationAndUserCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/organizationAndUser", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup");

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Two-argument overload: the "schema" and "staff" keys are left out of the map entirely rather
	 * than sent as null. The receiver can tell the two apart with containsKey.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> newOrganizationNewUser(SignUpUser user,
			SignUpOrganization organization) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("user", user);
		commandArgs.put("organization", organization);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SignUpOrganizationAndUserCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/organizationAndUser", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup");

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Test counterpart of the two-argument overload: the "test" flag plus user and organization,
	 * and no "schema" or "staff" keys.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> newOrganizationNewUser_Test(SignUpUser user,
			SignUpOrganization organization) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("test", true);
		commandArgs.put("user", user);
		commandArgs.put("organization", organization);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SignUpOrganizationAndUserCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/organizationAndUser", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup");

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Passes the verifyData string through unchanged as the only argument. The result is a
	 * VerifySignUpOrganizationAndUserResult rather than the String returned by the sign-up calls.
	 */
	public static Promise<CommandResult<VerifySignUpOrganizationAndUserResult, Void>, CommandError> verifyNewOrganizationNewUser(
			String verifyData) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();

		commandArgs.put("verifyData", verifyData);

		Command command = new Command(
				new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.VerifySignUpOrganizationAndUserCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/verifyOrganizationAndUser", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup");

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Creates an organization for an existing representation. Unlike the calls above it uses the
	 * eight-argument Command constructor and passes AuthPermissionGroup.N4_TOKEN_SCOPE. It
	 * resolves to an AuthAccessContext.
	 */
	public static Promise<CommandResult<AuthAccessContext, Void>, CommandError> newOrganization(
			PDORef<? extends Representation> representation, SignUpOrganization organization) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("representation", representation);
		commandArgs.put("organization", organization);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SignUpOrganizationCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/organization", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup", AuthPermissionGroup.N4_TOKEN_SCOPE);

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}
	
	/**
	 * Takes the same arguments as newOrganization but sends a different command name and key. Its
	 * target URI is built from the current user context instead of the fixed graph URI.
	 */
	public static Promise<CommandResult<AuthAccessContext, Void>, CommandError> newOrganization2(
			PDORef<? extends Representation> representation, SignUpOrganization organization) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("representation", representation);
		commandArgs.put("organization", organization);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SignUpOrganizationCommand2", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/organization2", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://user:" + N4Environment.getCurrentUserContext() + "/signup", AuthPermissionGroup.N4_TOKEN_SCOPE);

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Grants permission groups to a user representation within the given organization, with a
	 * schema. It passes AuthPermissionGroup.AUTH as the permission group argument.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> setAccessRights(
			PDORef<Organization> organization, ContactRef userRepresentation,
			DataEnumSet<AuthPermissionGroup> permissionGroups, String schema) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("organization", organization);
		commandArgs.put("userRepresentation", userRepresentation);
		commandArgs.put("permissionGroups", permissionGroups);
		commandArgs.put("schema", schema);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SetAccessRightsCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/setAccessRightsCommand", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup", AuthPermissionGroup.AUTH);

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Same as the four-argument setAccessRights, except that the "schema" key is left out of the
	 * map instead of being sent as null.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> setAccessRights(
			PDORef<Organization> organization, ContactRef userRepresentation,
			DataEnumSet<AuthPermissionGroup> permissionGroups) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("organization", organization);
		commandArgs.put("userRepresentation", userRepresentation);
		commandArgs.put("permissionGroups", permissionGroups);
		

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SetAccessRightsCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/setAccessRightsCommand", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup", AuthPermissionGroup.AUTH);

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Test counterpart of setAccessRights with schema: the same command, key, target and group,
	 * plus "test" set to true.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> setAccessRights_Test(
			PDORef<Organization> organization, ContactRef userRepresentation,
			DataEnumSet<AuthPermissionGroup> permissionGroups, String schema) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("test", true);
		commandArgs.put("organization", organization);
		commandArgs.put("userRepresentation", userRepresentation);
		commandArgs.put("permissionGroups", permissionGroups);
		commandArgs.put("schema", schema);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SetAccessRightsCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/setAccessRightsCommand", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup", AuthPermissionGroup.AUTH);

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Test counterpart without schema: "test" true and three arguments, with no "schema" key.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> setAccessRights_Test(
			PDORef<Organization> organization, ContactRef userRepresentation,
			DataEnumSet<AuthPermissionGroup> permissionGroups) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("test", true);
		commandArgs.put("organization", organization);
		commandArgs.put("userRepresentation", userRepresentation);
		commandArgs.put("permissionGroups", permissionGroups);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SetAccessRightsCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/setAccessRightsCommand", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup", AuthPermissionGroup.AUTH);

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * No organization argument is sent. The organization is instead carried in the target URI
	 * taken from N4Environment.getCurrentOrganizationContext(), so it follows whichever
	 * organization context is current at the call.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> setAccessRights2(
			ContactRef userRepresentation,DataEnumSet<AuthPermissionGroup> permissionGroups, String schema) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("userRepresentation", userRepresentation);
		commandArgs.put("permissionGroups", permissionGroups);
		commandArgs.put("schema", schema);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SetAccessRightsCommand2", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/setAccessRightsCommand2", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/signup", AuthPermissionGroup.AUTH);

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * setAccessRights2 without a schema: the "schema" key is absent from the map, and the target
	 * is still built from the current organization context.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> setAccessRights2(
			ContactRef userRepresentation,DataEnumSet<AuthPermissionGroup> permissionGroups) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("userRepresentation", userRepresentation);
		commandArgs.put("permissionGroups", permissionGroups);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SetAccessRightsCommand2", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/setAccessRightsCommand2", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/signup", AuthPermissionGroup.AUTH);

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}
	
	/**
	 * Test counterpart of setAccessRights2 with schema. It sends "test" true alongside the same
	 * keys to the same organization-context target.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> setAccessRights_Test2(
			ContactRef userRepresentation,DataEnumSet<AuthPermissionGroup> permissionGroups, String schema) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("test", true);
		commandArgs.put("userRepresentation", userRepresentation);
		commandArgs.put("permissionGroups", permissionGroups);
		commandArgs.put("schema", schema);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SetAccessRightsCommand2", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/setAccessRightsCommand2", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/signup", AuthPermissionGroup.AUTH);

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}
	
	/**
	 * Test counterpart of setAccessRights2 without schema: "test", userRepresentation and
	 * permissionGroups only.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> setAccessRights_Test2(
			ContactRef userRepresentation,DataEnumSet<AuthPermissionGroup> permissionGroups) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("test", true);
		commandArgs.put("userRepresentation", userRepresentation);
		commandArgs.put("permissionGroups", permissionGroups);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SetAccessRightsCommand2", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/setAccessRightsCommand2", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/signup", AuthPermissionGroup.AUTH);

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Sends the given contextId to a target built from the current user context. No permission
	 * group is passed, and the result carries no value (Void).
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> claimUserIdentity(String contextId) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("contextId", contextId);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.ClaimUserIdentityCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/claimUserIdentity", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://user:" + N4Environment.getCurrentUserContext() + "/signup");

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Looks up information tied to a verifyData string against the fixed graph target. No
	 * permission group is passed, and it resolves to a GetAcceptAccessRightsInfoResult.
	 */
	public static Promise<CommandResult<GetAcceptAccessRightsInfoResult, Void>, CommandError> getAcceptAccessRightsInfo(
			String verifyData) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();

		commandArgs.put("verifyData", verifyData);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.GetAcceptAccessRightsInfoCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/getAcceptAccessRightsInfoCommand", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup");

		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Sends the AuthAccessContext to revoke under the fixed graph target with
	 * AuthPermissionGroup.AUTH.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> revokeAccessRights(AuthAccessContext accessContext) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();

		commandArgs.put("accessContext", accessContext);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.RevokeAccessRightsCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/revokeAccessRightsCommand", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup", AuthPermissionGroup.AUTH);

		return CommandExecutor.executeCommand(command);
	}
	
	/**
	 * Same argument as revokeAccessRights, but a different command and key. The target is built
	 * from the current organization context at call time.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> revokeAccessRights2(AuthAccessContext accessContext) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();

		commandArgs.put("accessContext", accessContext);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.RevokeAccessRightsCommand2", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/revokeAccessRightsCommand2", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/signup", AuthPermissionGroup.AUTH);

		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Sends only verifyData. The target comes from the current user context, and N4_TOKEN_SCOPE is
	 * the permission group. On success it resolves to the resulting AuthAccessContext.
	 */
	public static Promise<CommandResult<AuthAccessContext, Void>, CommandError> acceptAccessRights(String verifyData) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("verifyData", verifyData);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.AcceptAccessRightsCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/acceptAccessRightsCommand", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://user:" + N4Environment.getCurrentUserContext() + "/signup", AuthPermissionGroup.N4_TOKEN_SCOPE);

		// Return asynchronous promise to execute the command
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Combines user registration with acceptance: verifyData and the SignUpUser go together in one
	 * command to the fixed graph target, with no permission group.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> signUpUserAndAcceptAccessRights(String verifyData,
			SignUpUser user) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("verifyData", verifyData);
		commandArgs.put("user", user);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.SignUpUserAndAcceptAccessRightsCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/signUpUserAndAcceptAccessRightsCommand", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup");

		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Sends old and new passwords plus the invalidation flag. A null Boolean is stored as a null
	 * value under "invalidateOAuthTokens", which differs from the two-argument overload where the
	 * key is absent.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> changePassword(String oldPassword,
			String newPassword, Boolean invalidateOAuthTokens) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("oldPassword", oldPassword);
		commandArgs.put("newPassword", newPassword);
		commandArgs.put("invalidateOAuthTokens", invalidateOAuthTokens);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.ChangePasswordCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/changePassword", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup", AuthPermissionGroup.AUTH);

		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Same command and key as the three-argument changePassword, with the "invalidateOAuthTokens"
	 * key left out.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> changePassword(String oldPassword,
			String newPassword) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("oldPassword", oldPassword);
		commandArgs.put("newPassword", newPassword);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.ChangePasswordCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/changePassword", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup", AuthPermissionGroup.AUTH);

		return CommandExecutor.executeCommand(command);
	}

	/**
	 * No old password is sent. The command is addressed to the current user context with
	 * AuthPermissionGroup.AUTH.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> changePassword2(String newPassword,
			Boolean invalidateOAuthTokens) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("newPassword", newPassword);
		commandArgs.put("invalidateOAuthTokens", invalidateOAuthTokens);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.ChangePasswordCommand2", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/changePassword2", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://user:" + N4Environment.getCurrentUserContext() + "/signup", AuthPermissionGroup.AUTH);
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * changePassword2 without the invalidation flag: only "newPassword" is in the map.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> changePassword2(String newPassword) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("newPassword", newPassword);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.ChangePasswordCommand2", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/changePassword2", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://user:" + N4Environment.getCurrentUserContext() + "/signup", AuthPermissionGroup.AUTH);
		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Sends only the email address to the fixed graph target, with no permission group. The result
	 * carries no value.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> requestRecoverPassword(String email) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("email", email);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.RequestRecoverPasswordCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/requestRecoverPassword", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup");

		return CommandExecutor.executeCommand(command);
	}

	/**
	 * Pairs the new password with the verifyData string under the fixed graph target, without a
	 * permission group.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> recoverPassword(String newPassword,
			String verifyData) {

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("newPassword", newPassword);
		commandArgs.put("verifyData", verifyData);

		Command command = new Command(new StaticCommandReceiver(), // commandReceiver
				"n4.coreservices.auth.commands.RecoverPasswordCommand", // commandName
				PersistenceOperation.OTHER, // persistenceOperation
				"signup/recoverPassword", // commandKey
				false, // auditable,
				commandArgs, // commandArgs,
				"n4://graph/signup");

		return CommandExecutor.executeCommand(command);
	}

}
