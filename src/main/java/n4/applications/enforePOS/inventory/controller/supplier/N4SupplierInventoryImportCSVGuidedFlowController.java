/*
 * Imports supplier inventory from CSV text through the shared guided CSV import flow. It supplies
 * the import command and the success handler.
 */
package n4.applications.enforePOS.inventory.controller.supplier;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4ImportCSVGuidedFlowController;
import com.n4.framework.util.I18N;

public class N4SupplierInventoryImportCSVGuidedFlowController extends N4ImportCSVGuidedFlowController<Void> {

	private static final long serialVersionUID = -7853523091146177092L;

	public N4SupplierInventoryImportCSVGuidedFlowController(String csvData, String fileName){
		super(csvData, fileName);
	}

	@Override
	protected Promise<CommandResult<Void, Void>, CommandError> makeCsvImportCommand(String csvData, String filename) {
		// Passes the CSV text and file name together with a fixed 1L, an empty ContactRef list and
		// null.
		return QuantityBasedResource.importSupplierInventory(1L, csvData, filename,new DataList<ContactRef>() , null);
	}

	@Override
	protected Promise.SuccessHandler<CommandResult<Void, Void>> makeSuccessHandler() {
		// Shows the translated success alert and returns null; the command result's content is not
		// read.
		return (success) -> {
			showSuccessAlert(
					new StructuredText(
							I18N.translate(getSuccessI18nKey())
					)
			);

			return null;
		};
	}
}
