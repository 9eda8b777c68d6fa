package com.n4.framework.coreservices.registry;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class registry {

    /**
     * add and update send the same "entries" parameter and differ only in the command class and
     * path.
     */
    public static Promise<CommandResult<Void, Void>, CommandError> add(DataList<RegistryEntry> entries) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("entries", entries);
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.coreservices.registry.commands.AddRegistryEntryCommand", PersistenceOperation.OTHER, "registry/add", false, parameters, "n4://graph/registry"));
    }

    public static Promise<CommandResult<Void, Void>, CommandError> update(DataList<RegistryEntry> entries) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("entries", entries);
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.coreservices.registry.commands.UpdateRegistryEntryCommand", PersistenceOperation.OTHER, "registry/update", false, parameters, "n4://graph/registry"));
    }

    /**
     * The keys go under "keys", and the result is typed as a list of Booleans.
     */
    public static Promise<CommandResult<DataList<Boolean>, Void>, CommandError> remove(DataList<String> keys) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("keys", keys);
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.coreservices.registry.commands.RemoveRegistryEntryCommand", PersistenceOperation.OTHER, "registry/remove", false, parameters, "n4://graph/registry"));
    }

    /**
     * The single-key form uses the parameter name "key" and returns an untyped Object; mget takes
     * "keys" and returns a map keyed by String.
     */
    public static Promise<CommandResult<Object, Void>, CommandError> get(String key) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("key", key);
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.coreservices.registry.commands.GetRegistryEntryCommand", PersistenceOperation.OTHER, "registry/get", false, parameters, "n4://graph/registry"));
    }

    public static Promise<CommandResult<DataMap<String, Object>, Void>, CommandError> mget(DataList<String> keys) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("keys", keys);
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.coreservices.registry.commands.MgetRegistryEntryCommand", PersistenceOperation.OTHER, "registry/mget", false, parameters, "n4://graph/registry"));
    }

    /**
     * The parameter name here is "patterns", and the result is a list of key strings.
     */
    public static Promise<CommandResult<DataList<String>, Void>, CommandError> getKeys(DataList<String> patterns) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("patterns", patterns);
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.coreservices.registry.commands.GetRegistryKeysCommand", PersistenceOperation.OTHER, "registry/getkeys", false, parameters, "n4://graph/registry"));
    }
}
