/*
 * Lists yearly total sales report previews up to the first day of the current year and opens a
 * single year on demand. Activating a row pushes an N4AccountingCollectionViewController for that
 * row's year onto the UI stack, and that controller shows the year's monthly reports and exports.
 * The controller defines no menu or tabs, so getContent ignores the tab it is given.
 */
package n4.applications.enforePOS.register.controller.registerReports.accounting;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.reports.sales.SalesReportTimePeriodType;
import com.n4.framework.metacompany.reports.sales.query.SalesReportPreview;
import com.n4.framework.metacompany.reports.sales.query.SalesReportPreviewsScope;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;

public class N4AccountingHistoryViewController extends ContentViewController implements CollectionContentDelegate<SalesReportPreview>
{
	private static final long serialVersionUID = -6090434984717676568L;

	public N4AccountingHistoryViewController()
	{
		/*
		 * Assign the controller title:
		 */
		title = I18N.translate("n4.applications.enforePOS.reports.controller.salesReportAccountingHistoryViewController.title");
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when((Void) null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities contentCapabilities, ContentSwitcherTab currentTab)
	{

		SalesReportPreviewsScope scope = new SalesReportPreviewsScope();
		scope.conditionsContextType = SalesReportContextType.TOTAL;
		scope.conditionsTimePeriodType = SalesReportTimePeriodType.YEAR;
		// The null lower bound leaves the range open at the start, so every earlier year is
		// included. The upper bound is built from the current year's first day.
		scope.conditionsTimePeriodStart = new ObjectScopeRange<Date>(null, new Date((new Date()).getYear().intValue(), 1, 1));
		CollectionContent<SalesReportPreview> collectionContent = new CollectionContent<SalesReportPreview>();
		collectionContent.setCollection(scope);
		collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		collectionContent.delegate = this;
		return collectionContent;
	}

	@Override
	public boolean canActivateItem(CollectionContent<SalesReportPreview> content, SalesReportPreview item)
	{
		// Every row can be activated; activation opens that year in handleItemActivation.
		return true;
	}

	@Override
	public TemplateConfig<SalesReportPreview> getTemplateConfigForItem(CollectionContent<SalesReportPreview> content, SalesReportPreview item, CollectionTemplateUseCase templateUseCase)
	{
		// Uses the same label helper as the monthly rows, but here the period type is YEAR.
		SingleLineTemplateValue value = new SingleLineTemplateValue(N4EmailPickerAndReportHelper.getLocalizedTimePeriodDescription(item.getTimePeriodType(), item.getTimePeriodStart()));
		TemplateConfig<SalesReportPreview> config = new TemplateConfig<SalesReportPreview>();
		config.templateValue = value;
		return config;
	}

	@Override
	public void handleItemActivation(CollectionContent<SalesReportPreview> content, SalesReportPreview item)
	{
		// The year comes from the row's period start. The new controller compares that year with
		// the current one to choose its title.
		N4AccountingCollectionViewController iController = new N4AccountingCollectionViewController(item.getTimePeriodStart().getYear().intValue());
		getUIStack().push(iController);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<SalesReportPreview> content, SalesReportPreview item)
	{
		return null;
	}
}
