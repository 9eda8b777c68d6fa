/*
 * Lists storage locations as the source side of a split view, filters them by service location,
 * and opens an editor or a detail view for them. setup() creates the selection list, reads the
 * current staff member's additional service locations when that staff role is active, adds a
 * multi-select filter toolbar, and prefetches those allowed locations. getContent() builds the
 * collection and stores a filter callback that sets the collection's target service locations; the
 * toolbar's change handler calls it again. setup() must run before getContent(), which reads the
 * selection list, and the toolbar handler relies on getContent() having stored the callback.
 */
package n4.applications.enforePOS.inventory.controller.locations;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.controller.settings.N4StorageLocationComplexValueEditor;

/**
 * Acts as its own collection delegate, so item activation, add handling and context menus for the
 * list all come back to this controller.
 */
public class N4InventoryLocationsSourceViewController extends ContentViewController implements CollectionContentDelegate<StorageLocation> {
    private static final long serialVersionUID = -6314386874233337084L;

    /**
     * Sets the title and an action menu whose primary add action, shown with the plus icon, opens
     * the editor for a newly constructed StorageLocation.
     */
    public N4InventoryLocationsSourceViewController() {
	title = I18N.translate("n4.applications.enforePOS.inventory.locations.sourceViewController.title");

	PlainPrimaryAction action = new PlainPrimaryAction();
	action.label = I18N.translate("n4.applications.enforePOS.inventory.locations.sourceViewController.action.title");
	action.icon = "plus";
	action.isAddAction = true;
	action.onTriggered.add(item -> createStorageLocation());

	ActionMenu actionMenu = new ActionMenu();
	actionMenu.primaryAction = action;
	this.actionMenu = actionMenu;
    }

    private void createStorageLocation() {
	StorageLocation storageLocation = new StorageLocation();
	editStorageLocation(storageLocation);
    }

    /**
     * When the location carries a service location reference, it is resolved asynchronously,
     * cached in m_serviceLocation, and the editor is presented through asyncUI. The editor also
     * gets the allowed service locations, which are null when the staff role granted none.
     */
    private void editStorageLocation(StorageLocation storageLocation) {
	if (storageLocation.getServiceLocation() != null) {
	    storageLocation.getServiceLocation().getOrFetchObject().then(serviceLocation -> {
		m_serviceLocation = serviceLocation;

		return asyncUI.execute(() -> {

		    N4StorageLocationComplexValueEditor valueEditor = new N4StorageLocationComplexValueEditor(
			    storageLocation, m_serviceLocation, getAllowedServiceLocations());

		    getAction().getNavigation().presentValueEditor(valueEditor);

		    return Promise.when(null);
		}, null);
	    }, Promise.emptyFailureHandler());
	}

	N4StorageLocationComplexValueEditor valueEditor = new N4StorageLocationComplexValueEditor(storageLocation,
		m_serviceLocation, getAllowedServiceLocations());

	getAction().getNavigation().presentValueEditor(valueEditor);
    }

    @SuppressWarnings("unused")
    private void suspendStorageLocation(StorageLocation storageLocation) {
	PopupAlert.createWithTitleAndMessage("Error",
		I18N.translate("n4.ui.generic.controllers.placeholder.info"), PopupAlertActions.getActionsConfirm())
		.present(getAction());
    }

    /**
     * Last service location resolved by editStorageLocation; it stays set across later edits.
     */
    private ServiceLocation m_serviceLocation;

    @Override
    public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab tab) {
	// Each call creates a new scope and content. The filter callback captures both, so a later
	// toolbar change re-filters the content returned here.
	StorageLocationAllStorageLocationsScope collection = new StorageLocationAllStorageLocationsScope();

	CollectionContent<StorageLocation> content = new CollectionContent<>();
	content.delegate = this;
	content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

	m_serviceLocationFilter = v -> {
	    collection.targetsServiceLocation = getFilterServiceLocations();
	    content.setCollection(collection);
	};
	// Runs the filter once so the returned content already has a collection.
	m_serviceLocationFilter.accept(null);

	return content;
    }

    /**
     * Set only by getContent(); the toolbar change handler calls it.
     */
    private Consumer<Void> m_serviceLocationFilter;
    /**
     * Refs from the active staff role's additional service locations; null when there is no staff
     * object, no role, or the role is not active.
     */
    private List<PDORef<ServiceLocation>> m_allowedServiceLocations;
    /**
     * Filled through the filter toolbar; when it is not empty, it takes priority over the allowed
     * list.
     */
    private DataList<PDORef<ServiceLocation>> m_selectedServiceLocations;

    @Override
    public Promise<Void, ?> setup() {
	// Created before the toolbar helper receives it, because the change handler and
	// getFilterServiceLocations read this same instance.
	m_selectedServiceLocations = new DataList<PDORef<ServiceLocation>>();

	PDORef<IndividualContact> individualContactRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
	if (individualContactRef.getObject() != null) {
	    StaffRole role = individualContactRef.getObject().getStaffRole();
	    if (role != null && Boolean.TRUE.equals(role.getIsActiveStaff())) {
		m_allowedServiceLocations = role.getAdditionalServiceLocations().stream()
			.collect(Collectors.toList());
	    }

	}

	ToolbarComponentGroup filterToolbarComponentGroup = N4ServiceLocationFilterToolbarHelper
		.getServiceLocationToolbarComponentGroupWithMultiSelectionForCurrentStaff(
			m_selectedServiceLocations, v -> {
			    m_serviceLocationFilter.accept(null);

			    Layer topLayer = getAction().getNavigation().getTopLayer();
			    UIStack detailStack = topLayer.getUIStackOfType(UIStackType.SPLIT_TARGET);

			    // Clears the detail stack when its first controller's identifier, the service
			    // location ID set in handleItemActivation, matches none of the selected refs. For
			    // example, with detail ID "A" and selection {B}, the detail closes. With an empty
			    // selection, any detail that has an identifier closes.
			    if (detailStack != null && detailStack.getSize() > 0) {
				// Close detail view
				String identifier = detailStack.getControllerAtIndex(0).identifier;
				if (identifier != null
					&& !m_selectedServiceLocations.stream()
						.anyMatch(ref -> identifier.equals(ref.getID()))) {
				    detailStack.replaceAll(null);
				}
			    }

			});

	// The helper can return null, and then no filter toolbar is added.
	if (filterToolbarComponentGroup != null) {
	    Toolbar filterToolbar = new Toolbar(new AbstractToolbarElement[] { filterToolbarComponentGroup });
	    getHeaderArea().addToolbar(filterToolbar);
	}

	if (m_allowedServiceLocations != null) {
	    // Prefetches every allowed ref so that getObject() in getAllowedServiceLocations returns
	    // loaded objects. setup's promise completes only when this fetch does.
	    N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();

	    m_allowedServiceLocations.forEach(sourceRef -> fetchHelper.get(sourceRef, null));

	    return fetchHelper.fetch();
	}

	return Promise.when(null);
    }

    /**
     * Resolves at once without doing anything; adding goes through the action menu instead.
     */
    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<StorageLocation> content,
	    StorageLocation storageLocation) {
	return Promise.when(null);
    }

    @Override
    public void handleItemActivation(CollectionContent<StorageLocation> content, StorageLocation storageLocation) {
	// The identifier lets the filter handler decide later whether this detail still matches the
	// selection.
	N4InventoryStorageLocationViewController storageLocationDetailViewController = new N4InventoryStorageLocationViewController(
		storageLocation, getAllowedServiceLocations());

	if (storageLocation.getServiceLocation() != null) {
	    storageLocationDetailViewController.identifier = storageLocation.getServiceLocation().getID();
	}

	Layer topLayer = getAction().getNavigation().getTopLayer();
	// In a split source, the target stack is filled if empty or replaced otherwise, so at most one
	// detail is shown there. Outside a split, the detail is pushed onto the top layer.
	if (UIStackType.SPLIT_SOURCE == getUIStack().getType()) {
	    UIStack detailStack = topLayer.getUIStackOfType(UIStackType.SPLIT_TARGET);
	    if (detailStack.getSize() == 0) {
		detailStack.push(storageLocationDetailViewController);
	    } else {
		detailStack.replaceAll(storageLocationDetailViewController);
	    }

	} else {

	    topLayer.push(storageLocationDetailViewController);
	}
    }

    /**
     * Returns null rather than an empty list when no allowed refs exist; each ref becomes its
     * loaded object through getObject().
     */
    private List<ServiceLocation> getAllowedServiceLocations() {

	return m_allowedServiceLocations != null ? m_allowedServiceLocations.stream()
		.map(pdoRef -> pdoRef.getObject()).collect(Collectors.toList()) : null;
    }

    /**
     * The selection wins and is copied into a new list. For example, selected {A} gives [A]; no
     * selection with allowed [B, C] gives [B, C]; no selection and no allowed list gives an empty
     * list.
     */
    private List<PDORef<ServiceLocation>> getFilterServiceLocations() {
	if (m_selectedServiceLocations.size() > 0) {
	    return m_selectedServiceLocations.stream().collect(Collectors.toList());
	}

	return m_allowedServiceLocations == null ? Collections.emptyList() : m_allowedServiceLocations;
    }

    @Override
    public boolean canActivateItem(CollectionContent<StorageLocation> content, StorageLocation storageLocation) {
	return true;
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<StorageLocation> content, StorageLocation storageLocation) {
	return null;
    }

}
