/*
 * Plugs service CSV import into the shared guided import flow. The base class receives the file
 * name and content and calls makeCsvImportCommand to start Service.importServices. On success it
 * runs the handler from makeSuccessHandler, which shows how many resources were imported.
 */
package n4.applications.enforePOS.service.controller.services;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4ImportCSVGuidedFlowController;
import com.n4.framework.util.I18N;

public class N4ServicesImportCSVGuidedFlowController extends N4ImportCSVGuidedFlowController<DataList<PDORef<? extends Resource>>>
{
	private static final long serialVersionUID = 8906424648201843254L;

	public N4ServicesImportCSVGuidedFlowController(String fileName, String fileContent)
	{
		super(fileName, fileContent);
	}

	@Override
	protected Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> makeCsvImportCommand(String fileName, String fileContent)
	{
		// The import parameters are fixed here: overwriteExisting is off, removeExcess and
		// reorderNewLines are on, and the sales-channel and sales-representative lists are empty.
		Long startAt = Long.valueOf(2);
		Boolean overwriteExisting = Boolean.FALSE;
		Boolean removeExcess = Boolean.TRUE;
		Boolean reorderNewLines = Boolean.TRUE;
		DataList<PDORef<SalesChannel>> carrierSalesChannels = new DataList<PDORef<SalesChannel>>(); 
		DataList<ContactRef> salesRepresentatives = new DataList<ContactRef>(); 
		
		return Service.importServices(startAt, fileName, fileContent, null, null,
			null, overwriteExisting, removeExcess, reorderNewLines, carrierSalesChannels, salesRepresentatives, null, null);
	}

	@Override
	protected Promise.SuccessHandler<CommandResult<DataList<PDORef<? extends Resource>>, Void>> makeSuccessHandler()
	{
		return commandResult -> {
			DataList<PDORef<? extends Resource>> dataList = commandResult.primaryResult;
			// The count is the length of the returned reference list, or 0 when there is no list.
			// Example: three imported references give a count of 3.
			Long count = (dataList != null) ? (long) dataList.length : Long.valueOf(0);
			// The count fills the "count" parameter of the success key supplied by the base class.
			showSuccessAlert(new StructuredText(I18N.translateWithParams(getSuccessI18nKey(), I18N.asParameterMap("count", count))));
			return null;
		};
	}
}
