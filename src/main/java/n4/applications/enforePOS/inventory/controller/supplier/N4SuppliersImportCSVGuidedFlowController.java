/*
 * Supplies the supplier-specific parts of the framework CSV import flow, whose base class receives
 * the title and success message keys. makeCsvImportCommand turns CSV text and its separator into
 * organization contacts. makeSuccessHandler reports how many contacts the command returned,
 * through the success key's count parameter.
 */
package n4.applications.enforePOS.inventory.controller.supplier;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4ImportCSVGuidedFlowController;
import com.n4.framework.util.I18N;

public class N4SuppliersImportCSVGuidedFlowController extends N4ImportCSVGuidedFlowController<DataList<PDORef<OrganizationContact>>> {

    private static final long serialVersionUID = -9051246249065784093L;

    public N4SuppliersImportCSVGuidedFlowController(final String i_titleI18nKey, final String i_successI18nKey) {
        super(i_titleI18nKey, i_successI18nKey);
    }

    @Override
    protected Promise<CommandResult<DataList<PDORef<OrganizationContact>>, Void>, CommandError> makeCsvImportCommand(final String i_csvContent, final String i_separator) {
        // The CSV text and separator are passed through unchanged, together with an empty
        // ContactRef list.
        return OrganizationContact.importOrganizationContacts(Long.valueOf(1L), i_csvContent, i_separator, new DataList<ContactRef>());
    }

    @Override
    protected Promise.SuccessHandler<CommandResult<DataList<PDORef<OrganizationContact>>, Void>> makeSuccessHandler() {
        return i_result -> {
            DataList<PDORef<OrganizationContact>> results = i_result.primaryResult;
            // A null primary result counts as zero; otherwise the count is the list length. For
            // example, twelve imported contacts fill the count parameter with 12.
            final Long count = results != null ? Long.valueOf(results.length) : 0L;
            showSuccessAlert(new StructuredText(I18N.translateWithParams(getSuccessI18nKey(), I18N.asParameterMap("count", count))));
            return null;
        };
    }
}
