/*
 * Connects service option group import to the shared CSV import guided flow. The base controller
 * supplies the chosen file name and CSV content, makeCsvImportCommand turns them into an import
 * command, and after success the handler shows an alert with the count returned by the command.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4ImportCSVGuidedFlowController;
import com.n4.framework.util.I18N;

public class N4ServiceOptionGroupsImportCSVGuidedFlowController extends N4ImportCSVGuidedFlowController<Long> {

	private static final long serialVersionUID = 96850570661613032L;

	public N4ServiceOptionGroupsImportCSVGuidedFlowController(String titleKey, String successI18nKey) {
		super(titleKey, successI18nKey);
	}

	@Override
	protected Promise<CommandResult<Long, Void>, CommandError> makeCsvImportCommand(String fileName, String csvContent) {
		// Passes the fixed value 1L first, a new empty contact list and null as the last argument.
		return Service.importServiceOptionGroups(1L, fileName, csvContent, new DataList<ContactRef>(), null);
	}

	@Override
	protected Promise.SuccessHandler<CommandResult<Long, Void>> makeSuccessHandler() {
		// The command's primaryResult (a Long) becomes the "count" parameter of the success
		// message key; the handler returns null because nothing follows it.
		return result -> {
			showSuccessAlert(new StructuredText(I18N.translateWithParams(getSuccessI18nKey(), I18N.asParameterMap("count", result.primaryResult))));
			return null;
		};
	}

}
