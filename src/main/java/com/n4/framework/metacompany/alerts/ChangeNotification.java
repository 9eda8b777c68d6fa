/*
 * Static entry points that ask the change_notification endpoint to register, refresh or drop
 * change registrations for one object or for a scope. Each method packs its arguments into a
 * property map, wraps it in a Command with a StaticCommandReceiver and a target URI built from the
 * current organization context at call time, and hands it to CommandExecutor, returning its
 * Promise. The registering methods promise a RegistrationResult; refresh and unregister promise no
 * value.
 */
package com.n4.framework.metacompany.alerts;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.model.query.ScopeTransportBase;

import java.util.HashMap;
import java.util.Map;

public class ChangeNotification
{
  /**
   * A null forAllDevices or applicationIdentifier is still stored, as a null map value, whereas
   * the one-argument overload leaves these keys out entirely.
   */
  public static Promise<CommandResult<RegistrationResult, Void>, CommandError> registerForObject(PDORef<? extends PersistableDataObject> sourceObject, Boolean forAllDevices, String applicationIdentifier)
  {
    Map<String, Object> baseProperties = new HashMap();
    baseProperties.put("sourceObject", sourceObject);
    baseProperties.put("forAllDevices", forAllDevices);
    baseProperties.put("applicationIdentifier", applicationIdentifier);
    
    Command<RegistrationResult, Void> cmd = new Command(new StaticCommandReceiver(), "n4.metacompany.alerts.commands.RegisterForObjectCommand", PersistenceOperation.OTHER, "registerForObject", false, baseProperties, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/change_notification");
    


    // The caller gets the Promise and must read the outcome from it, either a CommandResult or a
    // CommandError.
    return CommandExecutor.executeCommand(cmd);
  }
  
  /**
   * Sends only sourceObject; the forAllDevices and applicationIdentifier keys are absent rather
   * than null.
   */
  public static Promise<CommandResult<RegistrationResult, Void>, CommandError> registerForObject(PDORef<? extends PersistableDataObject> sourceObject)
  {
    Map<String, Object> baseProperties = new HashMap();
    baseProperties.put("sourceObject", sourceObject);
    
    Command<RegistrationResult, Void> cmd = new Command(new StaticCommandReceiver(), "n4.metacompany.alerts.commands.RegisterForObjectCommand", PersistenceOperation.OTHER, "registerForObject", false, baseProperties, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/change_notification");
    


    return CommandExecutor.executeCommand(cmd);
  }
  
  /**
   * Same shape as the object registration, but the argument goes under "scope" and the command is
   * RegisterForScopeCommand.
   */
  public static Promise<CommandResult<RegistrationResult, Void>, CommandError> registerForScope(ScopeTransportBase scope, Boolean forAllDevices, String applicationIdentifier)
  {
    Map<String, Object> baseProperties = new HashMap();
    baseProperties.put("scope", scope);
    baseProperties.put("forAllDevices", forAllDevices);
    baseProperties.put("applicationIdentifier", applicationIdentifier);
    
    Command<RegistrationResult, Void> cmd = new Command(new StaticCommandReceiver(), "n4.metacompany.alerts.commands.RegisterForScopeCommand", PersistenceOperation.OTHER, "registerForScope", false, baseProperties, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/change_notification");
    


    return CommandExecutor.executeCommand(cmd);
  }
  
  /**
   * Only the scope key is sent, like the one-argument object overload.
   */
  public static Promise<CommandResult<RegistrationResult, Void>, CommandError> registerForScope(ScopeTransportBase scope)
  {
    Map<String, Object> baseProperties = new HashMap();
    baseProperties.put("scope", scope);
    
    Command<RegistrationResult, Void> cmd = new Command(new StaticCommandReceiver(), "n4.metacompany.alerts.commands.RegisterForScopeCommand", PersistenceOperation.OTHER, "registerForScope", false, baseProperties, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/change_notification");
    


    return CommandExecutor.executeCommand(cmd);
  }
  
  /**
   * The identifier goes under the key "identifier", the same key RegistrationResult reads and
   * writes for its own identifier.
   */
  public static Promise<CommandResult<Void, Void>, CommandError> refreshRegistration(String identifier)
  {
    Map<String, Object> baseProperties = new HashMap();
    baseProperties.put("identifier", identifier);
    
    Command<Void, Void> cmd = new Command(new StaticCommandReceiver(), "n4.metacompany.alerts.commands.RefreshRegistrationCommand", PersistenceOperation.OTHER, "refreshRegistration", false, baseProperties, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/change_notification");
    


    return CommandExecutor.executeCommand(cmd);
  }
  
  /**
   * Builds the same single-key map as refreshRegistration; only the command name and method name
   * differ.
   */
  public static Promise<CommandResult<Void, Void>, CommandError> unregister(String identifier)
  {
    Map<String, Object> baseProperties = new HashMap();
    baseProperties.put("identifier", identifier);
    
    Command<Void, Void> cmd = new Command(new StaticCommandReceiver(), "n4.metacompany.alerts.commands.UnregisterCommand", PersistenceOperation.OTHER, "unregister", false, baseProperties, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/change_notification");
    


    return CommandExecutor.executeCommand(cmd);
  }
}
