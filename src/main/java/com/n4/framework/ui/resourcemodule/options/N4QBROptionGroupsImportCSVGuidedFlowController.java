/*
 * Configures the generic CSV import guided flow for quantity-based resource option groups. The
 * base class drives the flow; this class supplies the import command and the success handler,
 * which reports the count from the command result.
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

/**
 * Static configured guided flow controller for importing QBR option groups via
 * CSV data.
 *
 */
public class N4QBROptionGroupsImportCSVGuidedFlowController extends N4ImportCSVGuidedFlowController<Long> {

	private static final long serialVersionUID = 7305820512850853370L;

	/**
     * {@link N4QBROptionGroupsImportCSVGuidedFlowController} constructor.
     *
     * @param filename {@link String}
     * @param csvData {@link String}
     */
	public N4QBROptionGroupsImportCSVGuidedFlowController(String filename, String csvData) {
		super(filename, csvData);
	}

	@Override
	protected Promise<CommandResult<Long, Void>, CommandError> makeCsvImportCommand(String filename,
																						String csvData) {
		// Passes fixed arguments to the import: the value 1, an empty contact list and null,
		// together with the file's name and content.
		return QuantityBasedResource.importQuantityBasedResourceOptionGroups(Long.valueOf(1L), filename, csvData,
				new DataList<ContactRef>(), null);
	}

	@Override
	protected Promise.SuccessHandler<CommandResult<Long, Void>> makeSuccessHandler() {
		return data -> {
			// The success alert fills the count parameter with the command's primary result.
			showSuccessAlert(new StructuredText(I18N.translateWithParams(getSuccessI18nKey(),
					I18N.asParameterMap("count", data.primaryResult))));

			return null;
		};
	}
}
