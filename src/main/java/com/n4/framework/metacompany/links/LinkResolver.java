package com.n4.framework.metacompany.links;

import com.n4.framework.N4Environment;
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

/**
 * Static helpers that only build a command and hand it to CommandExecutor; nothing is resolved
 * locally, and each result arrives through the returned promise.
 */
public class LinkResolver {
    
    /**
     * 
     * @param link the link to resolve
     * @return promise of the command result with the resolved link
     */
    public static Promise<CommandResult<ResolveLinkResult, Void>, CommandError> resolveLink(final String link) {
        final Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("link", link);
        // The target address is built from the organization context current at call time, so the
        // same link can resolve differently under another organization.
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
                "n4.metacompany.links.commands.ResolveLinkCommand",
                PersistenceOperation.OTHER,
                "resolveLink",
                false,
                commandArguments ,
                "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/links_linkresolver"));
    }
    
    /**
     * 
     * @param identifier the openly exposed id known by the user
     * @param intents the DataList with the intentions to identify
     * @return promise of the command result with the resolved links
     */
    public static Promise<CommandResult<DataList<ResolveLinkResult>, Void>, CommandError> resolveIdentifier(final String identifier, final DataList<LinkIntent> intents) {
        // Both resolveIdentifier overloads send the same command name and method; this one differs
        // only by passing intents, which may narrow the match.
        final Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("identifier", identifier);
        commandArguments.put("intents", intents);
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
                "n4.metacompany.links.commands.ResolveIdentiferCommand",
                PersistenceOperation.OTHER,
                "resolveIdentifier",
                false,
                commandArguments ,
                "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/links_linkresolver"));
    }
    
    /**
     * 
     * @param identifier the openly exposed id known by the user
     * @return promise of the command result with the resolved links
     */
    public static Promise<CommandResult<DataList<ResolveLinkResult>, Void>, CommandError> resolveIdentifier(final String identifier) {
        // Here the intents key is absent from the arguments, not present with a null value.
        final Map<String, Object> commandArguments = new HashMap<>();
        commandArguments.put("identifier", identifier);
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
                "n4.metacompany.links.commands.ResolveIdentiferCommand",
                PersistenceOperation.OTHER,
                "resolveIdentifier",
                false,
                commandArguments ,
                "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/links_linkresolver"));
    }
}
