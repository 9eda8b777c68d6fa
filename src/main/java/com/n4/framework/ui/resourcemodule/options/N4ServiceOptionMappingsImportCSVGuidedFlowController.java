/*
 * Connects the import of option mappings for quantity-based resources to the shared CSV import
 * guided flow. The base controller hands over file name and CSV content, makeCsvImportCommand
 * builds the import command from them, and on success an alert reports the count returned by the
 * command.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4ImportCSVGuidedFlowController;
import com.n4.framework.util.I18N;

public class N4ServiceOptionMappingsImportCSVGuidedFlowController extends N4ImportCSVGuidedFlowController<Long> {

	private static final long serialVersionUID = 7354057801229981136L;

	public N4ServiceOptionMappingsImportCSVGuidedFlowController(String titleKey, String successI18nKey) {
		super(titleKey, successI18nKey);
	}

	@Override
	protected Promise<CommandResult<Long, Void>, CommandError> makeCsvImportCommand(String fileName, String csvContent) {
		// Same argument shape as the option group import: fixed 1L, a fresh empty contact list and
		// null last.
		return QuantityBasedResource.importQuantityBasedResourceOptionMappings(1L, fileName, csvContent, new DataList<ContactRef>(), null);
	}

	@Override
	protected Promise.SuccessHandler<CommandResult<Long, Void>> makeSuccessHandler() {
		return result -> {
			// For example, a primaryResult of 12 is passed as count=12 into the translation of the
			// success key.
			showSuccessAlert(new StructuredText(I18N.translateWithParams(getSuccessI18nKey(), I18N.asParameterMap("count", result.primaryResult))));
			return null;
		};
	}

}
