/*
 * Static helpers that each build a Command for one server-side command and hand it to
 * CommandExecutor, returning the executor's promise. Each packs its arguments into a map keyed by
 * parameter name. Each targets a StaticCommandReceiver with PersistenceOperation.OTHER and an
 * object URI derived from the current organization context. They differ only in the command type,
 * the route string and the arguments passed. deprecate has two overloads, one of which also
 * carries a ChangeSet. merge completes with a MergeCommandResult, and getDuplicates completes with
 * a list of object references.
 */
package com.n4.framework.metacompany.duplicates;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.ChangeSet;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper for Deprecation related commands (Deprecate/Merge)
 * 
 */
public class Deprecation {

	/**
	 * Deprecation, passing the submitted ChangeSet along with the command.
	 */
    public static Promise<CommandResult<Void,Void>, CommandError> deprecate(
    		DataList<PDORef<? extends PersistableDataObject>> deprecate
    		, PDORef<? extends PersistableDataObject> successor
    		, ChangeSet changes) {
        // The map keys are the parameter names the command reads. HashMap stores null arguments as
        // null entries rather than rejecting them.
        Map<String,Object> passed = new HashMap<>();
                passed.put("deprecate", deprecate);
                passed.put("successor", successor);
                passed.put("changes", changes);
        Command argc = new Command(
            new StaticCommandReceiver()
            , "n4.metacompany.duplicates.DeprecateCommand"
            , PersistenceOperation.OTHER
            , "duplicates/deprecate"
            , false
            , passed
            , "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/deprecation");
        // The returned promise is typed to complete with a CommandResult that has no payload, or
        // to fail with a CommandError.
        return CommandExecutor.executeCommand(argc);
    }
    
    /**
	 * Deprecation without a ChangeSet.
	 */
    public static Promise<CommandResult<Void,Void>, CommandError> deprecate(
    		DataList<PDORef<? extends PersistableDataObject>> deprecate
    		, PDORef<? extends PersistableDataObject> successor
    		) {
        // Identical to the overload above except that no "changes" key is put at all, so the
        // command sees the key absent rather than holding null.
        Map<String,Object> passed = new HashMap<>();
                passed.put("deprecate", deprecate);
                passed.put("successor", successor);
        Command argc = new Command(
            new StaticCommandReceiver()
            , "n4.metacompany.duplicates.DeprecateCommand"
            , PersistenceOperation.OTHER
            , "duplicates/deprecate"
            , false
            , passed
            , "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/deprecation");
        return CommandExecutor.executeCommand(argc);
    }
    
    /**
	 * Merges all objects of the deprecate list into the successor object.
     * Returns a MergeCommandResult describing the changes and conflicts.
	 */
    public static Promise<CommandResult<MergeCommandResult,Void>, CommandError> merge(
    		DataList<PDORef<? extends PersistableDataObject>> deprecate
    		, PDORef<? extends PersistableDataObject> successor
    		) {
        Map<String,Object> passed = new HashMap<>();
                passed.put("deprecate", deprecate);
                passed.put("successor", successor);
        // Uses the same receiver, operation and URI as deprecate; only the command type and the
        // route differ.
        Command argc = new Command(
            new StaticCommandReceiver()
            , "n4.metacompany.duplicates.MergeCommand"
            , PersistenceOperation.OTHER
            , "duplicates/merge"
            , false
            , passed
            , "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/deprecation");
        // The first type argument of the result is MergeCommandResult, which carries the merged
        // ChangeSet, the conflicts and the per-object changes.
        return CommandExecutor.executeCommand(argc);
    }
    
    /**
	 * Queries for duplicates by their group ID.
	 */
    public static Promise<CommandResult<DataList<PDORef<? extends PersistableDataObject>>,Void>, CommandError> getDuplicates(
    		String groupID
    		) {
        // groupID is the only argument, and it is forwarded as given, including null.
        Map<String,Object> passed = new HashMap<>();
                passed.put("groupID", groupID);
        Command argc = new Command(
            new StaticCommandReceiver()
            , "n4.metacompany.duplicates.GetDuplicatesCommand"
            , PersistenceOperation.OTHER
            , "duplicates/getDuplicates"
            , false
            , passed
            , "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/deprecation");
        return CommandExecutor.executeCommand(argc);
    }



}
