/*
 * Shows one stock taking in a header and lists its counting companions that are counted but not
 * yet reconciled, for one storage location at a time. setup fetches the stock taking from the
 * reference given to the constructor and installs the header. When the stock taking has more than
 * one storage location, setup also adds a text-only tab for each location. getContent then queries
 * companions for the location of the active tab or, without one, for the first location. Row
 * activation, eligibility and the context menu are delegated to N4StockTakingHelper with the
 * loaded stock taking, so setup must complete before any of them.
 */
package n4.applications.enforePOS.inventory.controller.reconciliations;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.StockCountingCompanion;
import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.metacompany.resources.StockTakingCountStatus;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StockCountingCompanionAllCountingCompanionsScope;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.inventory.controller.stocktaking.N4StockTakingHelper;

public class N4ReconciliationsDetailsViewController extends ContentViewController implements HeaderDelegate<Header<StockTaking>, StockTaking>, CollectionContentDelegate<StockCountingCompanion> {

	private static final long																serialVersionUID			= -1509306473456864009L;

	/**
	 * Header template for the stock taking; rows use the separate item template below.
	 */
	private static final TemplateConfig<StockTaking>								TEMPLATE_STOCKTAKING	= new TemplateConfig<>(
																																											"StockTakingReconciliationHeader");
	private static final TemplateConfig<StockCountingCompanion>			TEMPLATE_STOCKTAKINGITEM	= new TemplateConfig<>(
																																											"StockTakingItem");

	/**
	 * Assigned by setup; getContent and the row callbacks read it, so it stays null until the
	 * fetch has resolved.
	 */
	private StockTaking																			m_stockTaking;
	private PDORef<StockTaking>															m_ref;

	public N4ReconciliationsDetailsViewController(PDORef<StockTaking> ref) {
		m_ref = ref;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ContentViewContent getContent(final ContentUICapabilities contentCapabilities, final ContentSwitcherTab loadContext) {
		StockCountingCompanionAllCountingCompanionsScope scope = new StockCountingCompanionAllCountingCompanionsScope();
		scope.targetsPeriod = Collections.singletonList(m_ref);
		scope.conditionsCountStatus = Arrays.asList(StockTakingCountStatus.COUNTED_UNRECONCILED);
		// Tab identifiers are storage location IDs, so getByID finds the active tab's location.
		// With no tab context or no identifier, which can happen when setup built no switcher, the
		// first location is used.
		scope.targetsLocation = Collections.singletonList(loadContext == null || loadContext.identifier == null ? m_stockTaking.getStorageLocations().getFirstValue() : m_stockTaking
				.getStorageLocations()
				.getByID(loadContext.identifier));
		// Companions are restricted to this stock taking, the counted-unreconciled status and a
		// single location, and are sorted by name.
		scope.addSort("name");

		CollectionContent<StockCountingCompanion> content = new CollectionContent<>();
		content.setCollection(scope);
		content.delegate = this;
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		content.displayModes[0].showAugmentationRow = false;
		return content;
	}

	@Override
	public Promise<Void, ?> setup() {
		return m_ref.getOrFetchObject().then(stockTaking -> {
			this.m_stockTaking = stockTaking;
			Header<StockTaking> header = new com.n4.framework.ui_api.ui.headerandfooter.header.Header<StockTaking>();
			// The header gets a constant binding to the fetched stock taking rather than a live
			// binding.
			header.value = Bindings.bindConstant(m_stockTaking);
			header.delegate = this;

			HeaderArea headerArea = getHeaderArea();
			headerArea.setStyle(HeaderStyle.ACTIVE);
			headerArea.setHeader(header);

			int size;
			// A switcher is built only for two or more locations; with exactly one, no tabs appear
			// and getContent falls back to the first location.
			if (1 < (size = stockTaking.getStorageLocations().size())) {
				ContentSwitcherTab[] tabs = new ContentSwitcherTab[size];
				int index = 0;
				for (PDORef<StorageLocation> l : stockTaking.getStorageLocations()) {
					DisplayInfo info = l.getDisplayInfo();
					// Each tab's identifier is the location ID that getContent looks up; its label
					// is the display name, or the ID when no display info is available.
					tabs[index++] = new ContentSwitcherTab(l.getID(), null, null, null != info ? info.getName() : l.getID());
				}
				contentSwitcher = new ContentSwitcher(tabs);
				contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
			}

			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public TemplateConfig<StockTaking> getTemplateConfigForValue(Header<StockTaking> header, StockTaking item) {
		return TEMPLATE_STOCKTAKING;
	}

	@Override
		public TemplateConfig<StockCountingCompanion> getTemplateConfigForItem(final CollectionContent<StockCountingCompanion> item, final StockCountingCompanion ref,
				final CollectionTemplateUseCase useCase) {
			return TEMPLATE_STOCKTAKINGITEM;
		}

	@Override
		public boolean canActivateItem(final CollectionContent<StockCountingCompanion> item, final StockCountingCompanion value) {
			// Whether a row can be activated depends on the loaded stock taking as well as the
			// companion, and the shared stock-taking helper decides it.
			return N4StockTakingHelper.canActivateItem(m_stockTaking, value);
		}

	@Override
		public void handleItemActivation(final CollectionContent<StockCountingCompanion> item, final StockCountingCompanion value) {
			// Activation passes the current action, the loaded stock taking and the companion to
			// the helper; the last two arguments are fixed for this view.
			N4StockTakingHelper.handleItemActivation(getAction(), m_stockTaking, value, null, true);
		}

	@Override
		public ActionItem[] getContextMenu(final CollectionContent<StockCountingCompanion> item, final StockCountingCompanion value) {
			// The context menu is built by the same helper from the current action, the stock
			// taking and the companion.
			return N4StockTakingHelper.getContextMenu(getAction(), m_stockTaking, value, null);
		}

	@Override
	public String getGroupLabel(final CollectionContent<StockCountingCompanion> item, final Object group) {
		// Every group is labelled by the name of its data object, with no special case for any
		// status.
		return N4CoreHelper.nameFromDataObject(group);
	}

	@Override
		public Promise<Void, ?> handleAddItem(final CollectionContent<StockCountingCompanion> item, final StockCountingCompanion ref) {
			// Adding items is not supported here; returning an already resolved promise turns the
			// add request into a no-op.
			return Promise.when(null);
		}

}
