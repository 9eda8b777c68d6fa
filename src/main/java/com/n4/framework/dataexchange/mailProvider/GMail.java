/*
 * Starts an import from a Google account by sending OAuth credentials and options as a Command to
 * CommandExecutor. The returned Promise resolves to a String result or a CommandError. Both
 * overloads build a fresh parameter map and target the same command class, route and
 * organization-scoped address, read from N4Environment at call time. The longer overload adds the
 * after, timeToLive and mailAnchor keys, and the shorter one leaves them out of the map entirely.
 */
package com.n4.framework.dataexchange.mailProvider;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.dataexchange.oauth.OAuthCredentials;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class GMail
{
    
    /**
     * import the google api
     *
     * @throws  CommandError
     *     if an error occurs during the execution of the command.
     * @return
     *     Future with result of the command
     */
    public static Promise<CommandResult<String, Void>, CommandError> 
    importGMail(
    OAuthCredentials credentials,
    Boolean mail,
    Boolean calendar,
    DateTime after,
    DateTime timeToLive,
    String mailAnchor
    ) 
    {
          // The mail and calendar flags are boxed Booleans, so null can be passed and is stored as
          // it is rather than becoming false.
          final Map<String, Object> paramsNFON = new HashMap<String, Object>();
          paramsNFON.put("credentials", credentials);
          paramsNFON.put("mail", mail);
          paramsNFON.put("calendar", calendar);
          paramsNFON.put("after", after);
          paramsNFON.put("timeToLive", timeToLive);
          paramsNFON.put("mailAnchor", mailAnchor);
          // The address is built from the current organization context, so the call must run where
          // that context is set; the returned promise is the caller's only handle on the result.
          return CommandExecutor.executeCommand(
            new Command(
              new StaticCommandReceiver(),
              "n4.dataexchange.mailProvider.commands.GMailImportCommand",
              PersistenceOperation.OTHER,
              "mailProvider/import",
              false, paramsNFON,
              "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_mailprovider_gmail"
            )
         );
    }
    
    
    
    /**
     * import the google api
     *
     * @throws  CommandError
     *     if an error occurs during the execution of the command.
     * @return
     *     Future with result of the command
     */
    public static Promise<CommandResult<String, Void>, CommandError> 
    importGMail(
    OAuthCredentials credentials,
    Boolean mail,
    Boolean calendar
    ) 
    {
          // Same import with only the credentials and the two flags; the date and anchor keys are
          // absent, which is not the same as putting them with null values.
          final Map<String, Object> paramsNFON = new HashMap<String, Object>();
          paramsNFON.put("credentials", credentials);
          paramsNFON.put("mail", mail);
          paramsNFON.put("calendar", calendar);
          return CommandExecutor.executeCommand(
            new Command(
              new StaticCommandReceiver(),
              "n4.dataexchange.mailProvider.commands.GMailImportCommand",
              PersistenceOperation.OTHER,
              "mailProvider/import",
              false, paramsNFON,
              "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_mailprovider_gmail"
            )
         );
    }
  
}
