/*
 * Static helpers that each put their arguments into a parameter map and wrap it in a Command. The
 * Command has a StaticCommandReceiver, the persistence operation OTHER and the files graph target.
 * Each helper passes the Command to CommandExecutor and returns its Promise without chaining
 * anything onto it.
 */
package com.n4.framework.coreservices.files;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class FileService {

    public static Promise<CommandResult<DownloadURL, Void>, CommandError> createDownloadURI(String enforeURL) {
        Map<String, Object> params = new HashMap<>();
        // The key is spelled exactly like the parameter, enforeURL. A null argument is still put
        // into the map.
        params.put("enforeURL", enforeURL);
        Command createDownloadURLCommand = new Command(new StaticCommandReceiver(),
                "n4.coreservices.files.commands.CreateDownloadURLCommand", PersistenceOperation.OTHER, "downloadURL",
                false, params, "n4://graph/files");
        return CommandExecutor.executeCommand(createDownloadURLCommand);
    }

    public static Promise<CommandResult<String, Void>, CommandError> createUploadPutURI(String uniqueFileID,
            String contentType) {
        Map<String, Object> params = new HashMap<>();
        params.put("uniqueFileID", uniqueFileID);
        params.put("contentType", contentType);
        // Unlike the download helper, this one declares a plain String as its result type, under
        // the result name uploadPutURL.
        Command createUploadPutURLCommand = new Command(new StaticCommandReceiver(),
                "n4.coreservices.files.commands.CreateUploadPutURLCommand", PersistenceOperation.OTHER, "uploadPutURL",
                false, params, "n4://graph/files");
        return CommandExecutor.executeCommand(createUploadPutURLCommand);
    }
}
