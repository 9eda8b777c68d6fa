/*
 * Builds a guided-flow step where the user picks one or more product categories for a voucher.
 * getContent lists active, non-global categories of the resource browse type and binds the chosen
 * set to the CDO's productCategory list. Through the delegate, convertToValue turns each picked
 * search result into a category reference. Each change to the selection invalidates the flow's
 * actions, so the flow's action state is refreshed whenever the choice changes.
 */
package n4.applications.enforePOS.register.controller.voucher;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.categories.CategoriesHelper;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchableCategory;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;

public class N4CreateVoucherGuidedFlowCategoryStepController extends GuidedFlowStepController implements
        SectionSelectionDelegate<PDORef<? extends AbstractCategory>, SearchResultObject>
{
    private static final long serialVersionUID = -2635142910216548406L;

    private N4VoucherCDO m_cdo;
    public N4CreateVoucherGuidedFlowCategoryStepController(N4VoucherCDO cdo)
    {
        m_cdo = cdo;
        // The title comes from the static getStepInfo, which can also be called without an
        // instance.
        info = getStepInfo();
    }

    public static final GuidedFlowStepInfo getStepInfo()
    {
        return new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.sales.voucher.category.flow.label"));
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities context)
    {
        SectionMultiSelection<PDORef<? extends AbstractCategory>, SearchResultObject> selection = new SectionMultiSelection<>();

        selection.title = I18N.translate("n4.applications.enforePOS.sales.voucher.category.selection.title");
        selection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.sales.voucher.category.selection.intro"));

        BrowseScope2 scope = new BrowseScope2();

        // Browsing is limited to categories that are active, not global and of the resource browse
        // type.
        scope.targets = Collections.singletonList(new SearchableCategory().matchIsActive(Boolean.TRUE).matchType(CategoryType.RESOURCE_BROWSE_TYPE).matchIsGlobal(Boolean.FALSE).createBrowseTarget());

        SelectionDisplayModeList list = new SelectionDisplayModeList();
        list.itemSize = ItemSize3.M;
        selection.displayMode = list;
        selection.options = scope;
        // Selected references are kept as a list in the CDO's productCategory property.
        selection.binding = Bindings.bindDataList(m_cdo, "productCategory");
        // Setting this controller as delegate routes each selected search result through
        // convertToValue.
        selection.delegate = this;

        selection.onSelectionChanged.add(new EventDelegateHandler2<SectionMultiSelection<PDORef<? extends AbstractCategory>, SearchResultObject>, Iterable<PDORef<? extends AbstractCategory>>, UIEventCause>()
        {
            @Override
            public void onEvent(SectionMultiSelection<PDORef<? extends AbstractCategory>, SearchResultObject> data, Iterable<PDORef<? extends AbstractCategory>> value, UIEventCause cause)
            {
                // Invalidating actions on each selection change lets the flow refresh its actions
                // for the new choice.
                getGuidedFlowController().invalidateActions();
            }
        });

        DetailContent content = new DetailContent();
        SelectionSection section = new SelectionSection();
        section.addSelection(selection);
        content.addSection(section);
        return content;
    }

    @Override
    public Promise<PDORef<? extends AbstractCategory>, ?> convertToValue(SectionSelection<PDORef<? extends AbstractCategory>, SearchResultObject> section, SearchResultObject searchResultEntry)
    {
        // The search result is first resolved to a data object reference so its target class can
        // be checked.
        DORef ref = N4CoreHelper.dataObjectRefFromObject(searchResultEntry);
        // Only persistent references whose target class is AbstractCategory or a subclass are
        // accepted.
        if (ref instanceof PDORef && AbstractCategory.class.isAssignableFrom(ref.getTargetURI().getPdoClass()))
        {
            @SuppressWarnings("unchecked")
            final PDORef<? extends AbstractCategory> categoryRef = (PDORef<? extends AbstractCategory>) ref;
            // Each accepted category is marked as used before the reference is returned.
            CategoriesHelper.markPDORefUsed(categoryRef);
            return Promise.when(categoryRef);
        }
        else
        {
            // Anything that is not a category reference yields a failed promise with a null
            // failure value, so it never becomes a selected value.
            return Promise.failure(null);
        }
    }
}
