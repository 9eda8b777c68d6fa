/*
 * Triggers a company info update by packing the account id into a parameter map and submitting a
 * Command through CommandExecutor, returning its Promise.
 */
package com.n4.framework.dataexchange.business;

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

public class CompanyInfo {

	/**
	 * The Java parameter accountId is sent under the key "accountID", matching the address book
	 * import, so the key spelling differs from the argument name.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> updateCompanyInfo(String accountId) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("accountID", accountId);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.business.commands.UpdateCompanyInfoCommand", PersistenceOperation.OTHER, "business/updateCompanyInfo", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_business_companyinfo"));
	}

}
