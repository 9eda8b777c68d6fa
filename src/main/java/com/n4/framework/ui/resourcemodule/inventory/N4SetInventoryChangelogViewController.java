/*
 * Lists the stock changes of a set-inventory CDO as one-line rows, each built from the change's
 * reconciling-header template text with the formatted count placed before it when there is one.
 * setup lends this view's footer area to the management controller so it can add its action
 * toolbar there. getContent binds the collection to the CDO's "stockChanges" property and supplies
 * a delegate that builds each row's template.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.StockChange;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.metacompany.resources.StockChangeTemplateConvertAPI;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

final class N4SetInventoryChangelogViewController extends ContentViewController {
	private static final long serialVersionUID = 713983209390873065L;

	private N4InventoryManagmentViewController m_delegate;
	private N4InventorySetInventoryCDO m_cdo;

	public N4SetInventoryChangelogViewController(N4InventoryManagmentViewController delegate, N4InventorySetInventoryCDO cdo) {
		m_delegate = delegate;
		m_cdo = cdo;
	}

	@Override
	public Promise<Void,?> setup() {
		// The footer toolbar's actions belong to the management controller; this view only
		// provides the area it is placed in.
		m_delegate.addActionFooterToolbar(getFooterArea());
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		CollectionContent<StockChange> content = new CollectionContent<>();
		// The list is bound to the CDO's "stockChanges" property, so rows are read through the
		// binding and not copied here.
		content.setCollection(Bindings.bindDataList(m_cdo, "stockChanges"));
		// There is exactly one display mode: a small-item list whose empty-collection text is
		// shown when the CDO has no stock changes.
		CollectionDisplayMode[] modes = new CollectionDisplayMode[1];
		CollectionDisplayModeList list =new CollectionDisplayModeList<StockChange>();
		list.itemSize = ItemSize3.S;
		list.emptyCollectionText = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.controller.changeLog.collection.empty");
		modes[0] = list;
		content.displayModes = modes;
		content.delegate = new CollectionContentDelegate<StockChange>() {
			@Override
			public TemplateConfig<StockChange> getTemplateConfigForItem(CollectionContent<StockChange> content, StockChange instance, CollectionTemplateUseCase useCase) {
				int resourceCount = m_cdo.getResourceCDOs().size();
				
				TemplateConfig config = new TemplateConfig<>();
				SingleLineTemplateValue templateValue =new SingleLineTemplateValue();
				 // The converted template value is cast to the with-icon type, which assumes the
				 // converter returns that type for stock changes; only its primary text is reused,
				 // because the row uses a plain single-line value.
				 SingleLineTemplateValueWithIcon templateValue2 = (SingleLineTemplateValueWithIcon) StockChangeTemplateConvertAPI.convertInstanceForTemplateReconcilingHeader(instance).templateValue;
				String aString = templateValue2.getPrimaryInfo();
				// For example, a change whose template text is "Recount" and whose count the
				// controller formats as "5" shows "5: Recount"; a null count leaves just
				// "Recount".
				templateValue.setPrimaryInfo( instance.getCount()!=null ? m_delegate.formatKpiValueForChangeLog(instance.getCount())+": "+aString : aString);
				config.templateValue = templateValue;				
		        return config;
			}

			@Override
			public Promise<Void,?> handleAddItem(CollectionContent<StockChange> content, StockChange instance) {
				return null;
			}
		};
		return content;
	}
}
