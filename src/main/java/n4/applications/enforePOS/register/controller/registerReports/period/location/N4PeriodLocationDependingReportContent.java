/*
 * Presents booking-period entries as a grouped list. Each item renders through its own template
 * config, and grouping uses the helper's group ID and label text. Activating an item opens a
 * period view controller in administration mode for that item's owner and revenue period.
 * closingMode picks the collection, the helper's blocking reports or its single reports, and is
 * also passed to the opened view.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.location;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.util.N4UIUtilities;

import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodAccountData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodViewController;

public class N4PeriodLocationDependingReportContent extends CollectionContent<N4BookingPeriodCDO> {

	public N4PeriodLocationDependingReportContent(N4PeriodLocationHelper helper,boolean closingMode) {
		displayModes = N4UIUtilities.getListCollectionDisplayModes();
		delegate = new CollectionContentDelegate<N4BookingPeriodCDO>() {
			
			@Override
			public TemplateConfig<N4BookingPeriodCDO> getTemplateConfigForItem(CollectionContent<N4BookingPeriodCDO> content,N4BookingPeriodCDO item, CollectionTemplateUseCase templateUseCase) {
				return item.getTemplateConfig();
			}		
			@Override
			public void handleItemActivation(CollectionContent<N4BookingPeriodCDO> content, N4BookingPeriodCDO item) {
				N4PeriodAccountData data = item.getPeriodAccountData();
				// Items whose owner is neither a device nor an IndividualContact have no account
				// data. Activating them does nothing, even though canActivateItem returns true.
				if(data==null)
					return;
				N4PeriodViewController periodViewController = new N4PeriodViewController(helper.getRegisterReportData(),null,data,item.getRevenuePeriod(), 0);
				periodViewController.setAdministrationMode(true);
				// In closing mode the summary stays in the same view, and the same flag is handed
				// to showPeriodViewController.
				periodViewController.setShowSummaryInSameView(closingMode);
				helper.getPeriodViewContentController().showPeriodViewController(periodViewController,closingMode);
			}	
			public boolean canActivateItem(CollectionContent<N4BookingPeriodCDO> content, N4BookingPeriodCDO item) {
				return true;
			}
			@Override
			public Promise<Void,?> handleAddItem(CollectionContent<N4BookingPeriodCDO> content, N4BookingPeriodCDO item) {
				return null;
			}
			@Override
			public String getGroupValueForItem(CollectionContent<N4BookingPeriodCDO> content, N4BookingPeriodCDO item) {
				return helper.getGroupID(item);
			}
			@Override
			public String getGroupLabel(CollectionContent<N4BookingPeriodCDO> content,Object groupValue) {
				return helper.getGroupLabelText(groupValue);
			}
			@Override
			public boolean shouldPerformCustomGrouping(CollectionContent<N4BookingPeriodCDO> content) {
				// Grouping relies entirely on the helper's getGroupID and getGroupLabelText.
				return true;
			}
		};
		// The collection is fetched once, when the content is built.
		this.setCollection(closingMode ? helper.getBlockingReports() : helper.getSingleReports());
	}
}
