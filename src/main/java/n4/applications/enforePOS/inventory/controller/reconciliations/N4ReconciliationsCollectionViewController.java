/*
 * Lists stock takings that still need reconciliation at the storage locations of one internal
 * sales channel, and opens the selected one in the reconciliation action. setup waits for the
 * shared application data, takes its sales channel and loads that channel's storage locations into
 * m_locations. getContent then builds the collection and a refresh callback that queries stock
 * takings for those locations. Picking another channel in the toolbar reloads the locations and
 * runs the same callback, so setup must finish before getContent, and getContent must run before
 * any channel change.
 */
package n4.applications.enforePOS.inventory.controller.reconciliations;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.RangeSpecifier;
import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.metacompany.resources.StockTakingStatusType;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StockTakingAllStockTakingsScope;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.query.NumberScopeRange;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.action.inventory.N4ReconciliationsAction;
import n4.applications.enforePOS.app.N4ApplicationData;

public class N4ReconciliationsCollectionViewController extends ContentViewController implements CollectionContentDelegate<StockTaking> {

	private static final long																serialVersionUID					= -1330532085419043397L;

	/**
	 * Every row of the list is rendered with this one template, whatever the item or use case.
	 */
	private static final TemplateConfig<StockTaking>	TEMPLATE_STOCKTAKINGRECONCILIATION	= new TemplateConfig<>(
																																											"StockTakingReconciliation");

	/**
	 * Storage locations of the selected channel; created in setup and refilled in place by
	 * fetchStorageLocations, and an empty list makes the collection show nothing.
	 */
	private DataList<StorageLocation>												m_locations;
	private InternalSalesChannel														m_selectedSalesChannel;

	/**
	 * Refresh callback assigned by getContent; it captures the collection built there so that a
	 * channel change can query it again.
	 */
	private Consumer<Void>																	m_updateCollection;

	/**
	 * Replaces the contents of m_locations with the storage locations at the selected channel's
	 * location; the returned promise resolves once the list has been refilled.
	 */
	private Promise<Void, ?> fetchStorageLocations() {
		StorageLocationAllStorageLocationsScope scope = new StorageLocationAllStorageLocationsScope();
		scope.targetsServiceLocation = Collections.singletonList(m_selectedSalesChannel.getLocation());
		return scope.createDataSource().fetchAll().then(source -> {
			// The list is cleared inside the success callback, so the previous channel's locations
			// stay in place until the new fetch has returned; null entries in the data source are
			// skipped.
			this.m_locations.clear();
			long numberOfItems = source.getNumberOfItems();
			for (long l = 0; l < numberOfItems; l++) {
				StorageLocation location = source.get(l);
				if (null != location) {
					this.m_locations.push(location);
				}
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
		// The selector is bound both ways to the selectedSalesChannel property; its callback
		// stores the new channel, reloads the locations and only then reruns the collection query,
		// so the query uses the new channel's locations.
		ToolbarComponentGroup scgroup = N4ServiceLocationFilterToolbarHelper.getInternalSalesChannelToolbarComponentGroupWithSingleSelectionForCurrentStaff(Bindings.bidiBind(this, "selectedSalesChannel"), selectedSalesChannel -> {
			this.m_selectedSalesChannel = selectedSalesChannel;
			asyncUI.execute(this::fetchStorageLocations, null).then(new N4UIControllerPromiseSuccessHandler<>(N4ReconciliationsCollectionViewController.this, (v) -> {
				this.m_updateCollection.accept(null);
				return null;
			}), Promise.emptyFailureHandler());
		}, false);
		// When the helper yields no group, null is returned rather than a collection.
		return null != scgroup ? Collections.singleton(scgroup) : null;
	}

	@Override
	public ContentViewContent getContent(final ContentUICapabilities contentCapabilities, final ContentSwitcherTab loadContext) {
		CollectionContent<StockTaking> collection = new CollectionContent<>();
		collection.delegate = this;
		collection.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		collection.displayModes[0].showAugmentationRow = false;

		// An empty location list sets an empty collection instead of running a query with no
		// location targets.
		this.m_updateCollection = v -> {
			if (0 == this.m_locations.size()) {
				collection.setCollection(Collections.emptyList());
			} else {
				StockTakingAllStockTakingsScope scope = new StockTakingAllStockTakingsScope();
				scope.addSort("description");
				scope.targetsLocation = this.m_locations.stream().map(l -> l.getDOReference(false)).collect(Collectors.toList());
				// Only stock takings in progress or in reconciliation are listed, restricted to
				// the loaded locations and sorted by description.
				scope.conditionsStockTakingStatusType = Arrays.asList(StockTakingStatusType.IN_RECONCILIATION, StockTakingStatusType.IN_PROGRESS);
				// With lower bound 1 and a closed-open specifier, 1 itself is included, so a stock
				// taking with 0 unreconciled counted resources falls outside the range and one
				// with 1 is inside it.
				NumberScopeRange<Long> range = new NumberScopeRange<>();
				range.setLower(1l);
				range.setSpecifier(RangeSpecifier.CLOSED_OPEN);
				scope.conditionsCurrentUnreconciledCountedResources = range;

				collection.setCollection(scope);
			}
		};
		// Runs the query once right away, so the first display reflects the locations loaded in
		// setup.
		this.m_updateCollection.accept(null);

		return collection;
	}

	@Override
	public Promise<Void, ?> setup() {
		N4ApplicationData instance = N4ApplicationData.getInstance();
		return instance.setup().then(v -> {
			// The channel and the location list must exist before the first fetch, because
			// fetchStorageLocations reads the channel and fills the list.
			this.m_selectedSalesChannel = instance.getSalesChannel();
			this.m_locations = new DataList<>();
			return this.fetchStorageLocations();
		}, Promise.emptyFailureHandler());
	}

	@Override
	public String getGroupLabel(final CollectionContent<StockTaking> item, final Object group) {
		// The group is compared by identity with the completed-reconciliation status; that status
		// gets a translated label, and any other group is named from its data object.
		if (StockTakingStatusType.COMPLETED_RECONCILIATION == group) {
			return I18N.translate("n4.applications.enforePOS.inventory.reconciliations.group.completed");
		}
		return N4CoreHelper.nameFromDataObject(group);
	}

	@Override
	public void handleItemActivation(CollectionContent<StockTaking> content, StockTaking item) {
		// Opens the reconciliation action for the activated stock taking, passing its reference
		// and invoking it in the same layer.
		N4ReconciliationsAction action = new N4ReconciliationsAction(item.getDOReference(false));
		action.invokeInSameLayer();
	}

	// Ignore "+"-button, items cannot be added from this view
	@Override
	public Promise<Void, ?> handleAddItem(final CollectionContent<StockTaking> item, final StockTaking ref) {
		return Promise.when(null);
	}

	@Override
	public TemplateConfig<StockTaking> getTemplateConfigForItem(CollectionContent<StockTaking> parent, StockTaking item, CollectionTemplateUseCase useCase) {
		return TEMPLATE_STOCKTAKINGRECONCILIATION;
	}

	@Override
	public boolean canActivateItem(CollectionContent<StockTaking> parent, StockTaking item) {
		// Every stock taking in the list can be activated.
		return true;
	}

}
