package com.n4.framework.coreservices.user;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userfiles.UserFile;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class Globals {

    /**
     * Retrieves the user file for the current user
     *
     * @return The user file for the current user.
     */
    public static Promise<CommandResult<UserFile, Void>, CommandError> getUserFileForCurrentUser() {
        // A new receiver and an empty argument map are built on every call.
        return CommandExecutor.executeCommand(new Command<>(
                new StaticCommandReceiver(),
                "n4.coreservices.userfiles.commands.GetUserFileForCurrentUserCommand",
                PersistenceOperation.OTHER,
                "getUserFileForCurrentUser",
                false,
                new HashMap<String, Object>(),
                "n4://graph/userfile_globals")
        );
    }

    /**
     * Retrieves the unlocked user file for the current user
     *
     * @return The unlocked user file for the current user.
     */
    public static Promise<CommandResult<UserFile, Void>, CommandError> getUnlockedUserFileForCurrentUser() {
        // Same shape as getUserFileForCurrentUser; only the command class and method name differ.
        return CommandExecutor.executeCommand(new Command<>(
                new StaticCommandReceiver(),
                "n4.coreservices.userfiles.commands.GetUnlockedUserFileForCurrentUserCommand",
                PersistenceOperation.OTHER,
                "getUnlockedUserFileForCurrentUser",
                false,
                new HashMap<String, Object>(),
                "n4://graph/userfile_globals")
        );
    }

    /**
     * Get the staff information for the user.
     *
     * @param orgID The org ID to get the user staff information from.
     * @return The staff information.
     */
    public static Promise<CommandResult<String, Void>, CommandError> getStaffInfo(String orgID) {
        // orgID is stored as given, including null, because HashMap accepts null values.
        Map<String, Object> args = new HashMap<>();
        args.put("orgID", orgID);
        return CommandExecutor.executeCommand(new Command<>(
                new StaticCommandReceiver(),
                "n4.coreservices.userfiles.commands.GetStaffInfoCommand",
                PersistenceOperation.OTHER,
                "getStaffInfo",
                false,
                args,
                "n4://graph/userfile_globals")
        );
    }

}
