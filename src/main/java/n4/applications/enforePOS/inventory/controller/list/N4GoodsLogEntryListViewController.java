/*
 * Lists goods movements, limited to the storage locations that setup loads, for one resource or
 * for all of them. setup fetches every storage location sorted by place name into a shared list.
 * getContent reads that list twice: once as references that limit the collection content, and once
 * as the objects handed to the content's header toolbar. setup has to finish before getContent, or
 * both see an empty list.
 */
package n4.applications.enforePOS.inventory.controller.list;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods movements of all storage locations, or only those of one resource. The storage
 * locations are fetched in setup; the list and its toolbar filters come from
 * GoodsLogEntriesCollectionContent.
 */
public class N4GoodsLogEntryListViewController extends ContentViewController
{
	private static final long serialVersionUID = -6101377428562003562L;

	private final QuantityBasedResource m_resource;
	/**
	 * Filled only by setup and read on every getContent call, so later content reflects the most
	 * recent fetch.
	 */
	private final DataList<StorageLocation> m_storageLocations = new DataList<>();

	public N4GoodsLogEntryListViewController()
	{
		// A null resource selects the constructor path that lists all resources.
		this(null);
	}

	/**
	 * A null resource lists the movements of all resources.
	 */
	public N4GoodsLogEntryListViewController(QuantityBasedResource resource)
	{
		m_resource = resource;
		title = I18N.translate("n4.applications.enforePOS.inventory.list.viewswitcher.label.movements");
	}

	@Override
	public Promise<Void, ?> setup()
	{
		StorageLocationAllStorageLocationsScope scope = new StorageLocationAllStorageLocationsScope();
		// The toolbar receives the locations in this place-name order.
		scope.addSort("place.name");
		return DataSourceHelper.fetchAll(scope).then(storageLocations -> {
			// Cleared before refilling, so running setup again replaces the locations instead of
			// adding duplicates.
			m_storageLocations.clear();
			m_storageLocations.pushAll(storageLocations);
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		// Rebuilt on each call from whatever setup last loaded, so no stale references remain
		// between calls.
		List<PDORef<StorageLocation>> allowedLocations = new ArrayList<>();
		for (StorageLocation storageLocation : m_storageLocations)
			allowedLocations.add(storageLocation.getDOReference(false));

		// With a resource, the content is built for that resource; without one, it uses only the
		// allowed locations.
		GoodsLogEntriesCollectionContent content = (m_resource != null)
			? new GoodsLogEntriesCollectionContent(allowedLocations, m_resource)
			: new GoodsLogEntriesCollectionContent(allowedLocations);
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		// The scope is updated after the display modes are set, once the content is fully
		// configured.
		content.updateScope();

		// The toolbar is rebuilt with the content, so an earlier one is dropped first.
		HeaderArea headerArea = getHeaderArea();
		headerArea.removeAllToolbars();
		Toolbar toolbar = content.createHeaderToolbar(this, getAction(), m_storageLocations);
		// A null toolbar leaves the header without a toolbar, since the old ones were already
		// removed.
		if (toolbar != null)
			headerArea.addToolbar(toolbar);
		return content;
	}
}
