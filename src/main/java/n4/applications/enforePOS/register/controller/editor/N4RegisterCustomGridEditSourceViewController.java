/*
 * The delegate decides what the source frame shows through its current tab. For a tab that takes
 * items, getContent builds a search toolbar and a list of sales items and keeps the list in
 * m_content. Search terms typed later replace that list's collection with a new scope from
 * createScope. m_searchTerm outlives each rebuild, so a new search component and list start with
 * the last term. The same tab test decides whether items can be dragged. Activating an item and
 * adding an item both do nothing.
 */
package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCustomGridTab;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;

/**
 * Source frame of the register layout editor. For a custom grid or a collection tab it lists the
 * sales items, searchable by name, to drag into the grid or the collection; for any other tab it
 * shows the tab's settings.
 */
public class N4RegisterCustomGridEditSourceViewController extends ContentViewController
	implements CollectionContentDelegate<QuantityBasedResource>, DragDelegate<CollectionContent<QuantityBasedResource>, QuantityBasedResource>
{
	private static final long serialVersionUID = 1484562360717915034L;

	/**
	 * One static template config is shared by every item in the list.
	 */
	private static final TemplateConfig<QuantityBasedResource> TEMPLATE_CONFIG = new TemplateConfig<>("Collection");

	private final N4RegisterCustomGridEditGridViewControllerDelegate m_delegate;
	/**
	 * Replaced on every getContent call that builds a list, so search changes go to the list built
	 * most recently.
	 */
	private CollectionContent<QuantityBasedResource> m_content;
	/**
	 * Kept across rebuilds; a null or empty term means no lookup filter.
	 */
	private String m_searchTerm;

	public N4RegisterCustomGridEditSourceViewController(N4RegisterCustomGridEditGridViewControllerDelegate delegate)
	{
		m_delegate = delegate;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// There is nothing to load here; the list fetches its items through the scope set in
		// getContent.
		return Promise.when(null);
	}

	/**
	 * A null tab gives false, because instanceof fails on null.
	 */
	private static boolean takesItems(CashRegisterAbstractTab tab)
	{
		return tab instanceof CashRegisterCustomGridTab || tab instanceof CashRegisterCollectionTab;
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		CashRegisterAbstractTab currentTab = m_delegate.getCurrentTab();
		HeaderArea headerArea = getHeaderArea();
		// Toolbars are removed before either branch, so the settings view carries no search
		// toolbar and rebuilds do not stack toolbars.
		headerArea.removeAllToolbars();
		// A null tab does not take this branch; it falls through to the empty list.
		if (currentTab != null && !takesItems(currentTab))
			return new N4CashRegisterTabContent(currentTab, getAction());

		SearchComponent searchComponent = new SearchComponent();
		searchComponent.callToAction = I18N.translate("n4.applications.enforePOS.register.controller.editor.source.search.callToAction");
		searchComponent.setSearchTerm(m_searchTerm);
		searchComponent.onSearchTermChanged.add((component, searchTerm, cause) -> {
			// Only changes made by the user are taken; an event with any other cause neither
			// stores the term nor refetches.
			if (UIEventCause.USER_INTERACTION == cause)
			{
				m_searchTerm = searchTerm;
				// The term is stored even when there is no list yet, so the next getContent
				// applies it.
				if (m_content != null)
					m_content.setCollection(createScope(m_searchTerm));
			}
		});
		headerArea.addToolbar(new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(searchComponent) }));

		CollectionContent<QuantityBasedResource> content = new CollectionContent<>();
		m_content = content;
		content.delegate = this;
		content.dragDelegate = this;
		CollectionDisplayModeList<QuantityBasedResource> list = new CollectionDisplayModeList<>();
		list.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.controller.editor.source.emptyCollectionText");
		content.displayModes = new CollectionDisplayMode[] { list };
		// Without a tab there is nothing to fill, so the list stays empty.
		if (currentTab != null)
			content.setCollection(createScope(m_searchTerm));
		return content;
	}

	/**
	 * The sales items and variant roots in use, sorted by name and narrowed by the search term.
	 */
	static QuantityBasedResourceAllQuantityBasedResourcesScope createScope(String searchTerm)
	{
		QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
		// Plain resources and variant roots are listed together, limited below to items that are
		// sold or resold and are neither disabled nor internal.
		scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
		scope.conditionsIntendedUse = Arrays.asList(IntendedUse.SELL, IntendedUse.RESELL);
		scope.conditionsIsDisabled = Boolean.FALSE;
		scope.conditionsIsInternal = Boolean.FALSE;
		// Null or "" adds no filter, so every matching item is listed; a term such as "tea"
		// narrows the list by the general lookup.
		if (!StringHelper.isEmpty(searchTerm))
			scope.setGeneralLookupFilter(searchTerm);
		scope.addSort("name");
		return scope;
	}

	@Override
	public boolean isItemDraggable(CollectionContent<QuantityBasedResource> content, QuantityBasedResource item, DragSourceInfo<QuantityBasedResource> sourceInfo)
	{
		// Checked against the tab that is current at drag time, so with no tab nothing can be
		// dragged.
		return takesItems(m_delegate.getCurrentTab());
	}

	@Override
	public TemplateConfig<QuantityBasedResource> getTemplateConfigForItem(CollectionContent<QuantityBasedResource> content, QuantityBasedResource item, CollectionTemplateUseCase useCase)
	{
		return TEMPLATE_CONFIG;
	}

	/**
	 * Items are taken by dragging them, not by activating them.
	 */
	@Override
	public boolean canActivateItem(CollectionContent<QuantityBasedResource> content, QuantityBasedResource item)
	{
		return false;
	}

	/**
	 * Nothing to do, because canActivateItem never allows activation.
	 */
	@Override
	public void handleItemActivation(CollectionContent<QuantityBasedResource> content, QuantityBasedResource item)
	{
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<QuantityBasedResource> content, QuantityBasedResource item)
	{
		// Adding from the source list changes nothing; the promise resolves at once.
		return Promise.when(null);
	}
}
