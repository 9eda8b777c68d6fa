package com.n4.framework.metacompany.util;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Import utility command executor class.
 */
public class ImportUtility
{
  /**
   * Imports a CSV file.
   *
   * @param subject the identifiable subject
   * @param targetUri The targeted URI
   * @param schemaVersion The schema version
   * @param content The CSV file content
   * @param multiValueSeparator The delimiter
   * @param notificationTarget The recipients
   * @param subType the subject type
   */
  public static Promise<CommandResult<Long, Void>, CommandError> importCSV(String subject, String targetUri, Long schemaVersion, String content, String multiValueSeparator, DataList<ContactRef> notificationTarget, String subType)
  {
    // Some map keys differ from the parameter names: multiValueSeparator is sent as "delimiter"
    // and notificationTarget as "recipients". Renaming a key changes what the command receives.
    // Null arguments are still put in, since HashMap accepts null values.
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("subject", subject);
    parameters.put("targetUri", targetUri);
    parameters.put("schemaVersion", schemaVersion);
    parameters.put("content", content);
    parameters.put("delimiter", multiValueSeparator);
    parameters.put("recipients", notificationTarget);
    parameters.put("subType", subType);
    // The URI uses the organization context current at call time.
    return  CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.metacompany.util.commands.CommonImportCSVCommand", 
        PersistenceOperation.OTHER, "importCSV", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/util_import"));
  }
  /**
   * Imports a CSV file.
   *
   * @param subject the identifiable subject
   * @param targetUri The targeted URI
   * @param schemaVersion The schema version
   * @param content The CSV file content
   */
  public static Promise<CommandResult<Long, Void>, CommandError> importCSV(String subject, String targetUri, Long schemaVersion, String content)
  {
    // Same command and URI as the longer overload, but "delimiter", "recipients" and "subType" are
    // absent from the map rather than present as null.
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("subject", subject);
    parameters.put("targetUri", targetUri);
    parameters.put("schemaVersion", schemaVersion);
    parameters.put("content", content);
    return  CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.metacompany.util.commands.CommonImportCSVCommand", 
        PersistenceOperation.OTHER, "importCSV", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/util_import"));
  }
}
