/*
 * Offers one static call that submits a test-contact creation command for the current organization
 * and returns a Promise whose result carries a Long.
 */
package com.n4.framework.dataexchange.testData;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class Import {
    public static Promise<CommandResult<Long, Void>, CommandError> createTestContacts(String locale, Long count) {
        Map args = new HashMap<String, Object>();
        args.put("locale", locale);
        args.put("count", count);
        // The locale and count become the command's arguments, and the target URI is built from
        // the organization context current when the call runs.
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.testdata.commands.CreateTestContactsCommand", PersistenceOperation.OTHER, "testdata/importContacts", false , args, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/testdata_import"));
    }

}
