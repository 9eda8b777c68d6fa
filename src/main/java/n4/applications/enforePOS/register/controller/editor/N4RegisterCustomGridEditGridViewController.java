/*
 * Edits the tabs of a cash register definition and the contents of the selected tab. setup()
 * builds a tab switcher in edit mode, where tabs can be added through the delegate and reordered
 * by drag and drop, and each reorder is also applied to the definition's tab set. getContent()
 * adds drag, drop and reorder handling: custom grid tabs store items in a slot-keyed map, while
 * collection tabs load a smart list and keep two index-aligned lists (resources and smart list
 * elements) that are cached per tab ID. The tab-switch handler restores the current-tab fields
 * from those caches, and accept() deletes an item after a yes/no popup, so setup() must run before
 * accept().
 */
package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCustomGridTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterGridItem;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDragSourceInfo;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDropTargetInfo;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.content.FlatContentSwitcherAddTabAction;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.ReorderTargetLocation;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.draganddrop.AssemblyGridDragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.AssemblyGridDropTargetInfo;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropMode;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropTargetInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.ui_api.ui.draganddrop.DropTargetInfo;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.grids.assemby.content.AssemblyGrid;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.N4RegisterGridViewHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.register.data.N4ResourceCache;

/**
 * Grid view controller for displaying the register editor's container
 *
 */
public class N4RegisterCustomGridEditGridViewController extends ContentViewController
		implements
			Consumer<Object>
{
	private static final long serialVersionUID = -5823943243211461902L;

	/**
	 * Data
	 */
	private N4RegisterData m_data;

	/**
	 * Definition
	 */
	private CashRegisterDefinition m_definition;

	/**
	 * Delegate
	 */
	private N4RegisterCustomGridEditGridViewControllerDelegate m_delegate;

	/**
	 * Current tab
	 */
	private CashRegisterAbstractTab m_currentTab;

	/**
	 * Current grid map
	 */
	private DataMap<Long, CashRegisterGridItem> m_currentGridMap;

	/**
	 * Smart list related host data maps per tab
	 */
	private HashMap<String, SmartList> m_smartListForTabs;
	/**
	 * Smart list elements cached per collection tab ID, in the list's element order; each list's
	 * index i belongs to the resource at index i in the matching entry of
	 * m_resourceListsForSmartListTabs.
	 */
	private HashMap<String, List<SmartListElement>> m_smartListElementsForTabs;
	/**
	 * Resolved resources cached per collection tab ID; they are filled only after the asynchronous
	 * load in getContent completes.
	 */
	private HashMap<String, DataList<Resource>> m_resourceListsForSmartListTabs;

	/**
	 * Smart list related host data list for current tab
	 */
	private SmartList m_currentSmartList;
	/**
	 * Elements of the current smart list, aligned by index with m_currentResourceListForSmartList;
	 * every insert, move and removal changes both lists at the same index.
	 */
	private List<SmartListElement> m_currentSmartListElements;
	/**
	 * Stays null until the current collection tab's resources have loaded; until then, drops into
	 * a collection are reported as invalid.
	 */
	private DataList<Resource> m_currentResourceListForSmartList;

	/**
	 * Constructor
	 *
	 * @param data
	 * @param definition
	 * @param delegate
	 */
	public N4RegisterCustomGridEditGridViewController(N4RegisterData data,
			CashRegisterDefinition definition,
			N4RegisterCustomGridEditGridViewControllerDelegate delegate)
	{
		m_data = data;
		m_definition = definition;
		m_delegate = delegate;
		// The starting tab comes from the delegate, so the first updateSearchBar and
		// createContentSwitcher calls reflect it; after that, the tab-switch handler in setup
		// keeps it up to date.
		m_currentTab = delegate.getCurrentTab();

		// These caches are filled by the load callbacks in getContent and read by the tab-switch
		// handler when a collection tab becomes current again.
		m_smartListForTabs = new HashMap<>(16);
		m_smartListElementsForTabs = new HashMap<>(16);
		m_resourceListsForSmartListTabs = new HashMap<>(16);
	}

	// -------------------------------------------------------------------------

	/**
	 * Update search bar for current tab (quantity-based only)
	 */
	private void updateSearchBar()
	{
		// A search bar is wanted only for a quantity-based tab whose hide flag is not TRUE; a null
		// flag counts as "show".
		boolean searchBar = m_currentTab != null && m_currentTab instanceof CashRegisterQuantityBasedResourcesTab
				&& !Boolean
						.TRUE
						.equals(((CashRegisterQuantityBasedResourcesTab) m_currentTab)
								.getHideSearchAndFilterBar());

		HeaderArea area = getHeaderArea();
		// All toolbars are removed first, so switching from a quantity-based tab to any other tab
		// also removes its bar.
		area.removeAllToolbars();
		// In mobile mode getDummySearchToolbar returns null, so no toolbar is added even when
		// searchBar is true.
		Toolbar toolbar = searchBar ? getDummySearchToolbar() : null;
		if (toolbar != null)
		{
			area.addToolbar(toolbar);
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * @return an empty dummy search toolbar if we are in desktop mode, null otherwise
	 */
	private static Toolbar getDummySearchToolbar()
	{
		// Mobile mode gets no toolbar at all; desktop mode gets a toolbar with zero elements.
		if (N4GlobalConfig.USE_MOBILE_MODE)
		{
			return null;
		}
		else
		{
			Toolbar toolbar = new Toolbar(new AbstractToolbarElement[0]);
			return toolbar;
		}
	}

	// -------------------------------------------------------------------------

	/**
	 * Setup header
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		// toolbar
		{
			// This reads m_currentTab, which the constructor took from the delegate.
			updateSearchBar();
		}

		// content
		{
			// The helper may return null; in that case no handlers are attached and the
			// contentSwitcher field is set to null.
			ContentSwitcher contentSwitcher = N4RegisterGridViewHelper.createContentSwitcher(
					m_definition,
					m_currentTab,
					false,
					null,
					false,
					true);
			if (contentSwitcher != null)
			{
				// Runs on every tab switch and moves the controller's current-tab state to the
				// newly selected definition tab.
				contentSwitcher.onSwitchedToTab.add(new EventDelegateHandler2<ContentSwitcher, ContentSwitcherTab, UIEventCause>()
				{
					@Override
					public void onEvent(ContentSwitcher sender, ContentSwitcherTab tab,
							UIEventCause cause)
					{
						if (tab != null)
						{
							// callback for tab switched
							CashRegisterAbstractTab newTab = m_definition.getTabs()
									.getByID(tab.identifier);
							m_currentTab = newTab;
							m_currentGridMap = null;
							m_currentResourceListForSmartList = null;

							// A custom grid tab supplies its item map directly, whereas a
							// collection tab restores its three lists from the per-tab caches;
							// these are null if the tab's load has not finished yet, and the load
							// callback fills them in later once it sees this tab is current.
							if (newTab instanceof CashRegisterCustomGridTab)
							{
								CashRegisterCustomGridTab gridTab = (CashRegisterCustomGridTab) newTab;
								m_currentGridMap = gridTab.getItems();
							}
							else if (newTab instanceof CashRegisterCollectionTab)
							{
								CashRegisterCollectionTab collectionTab = (CashRegisterCollectionTab) newTab;
								m_currentSmartList = m_smartListForTabs.get(collectionTab.getID());
								m_currentSmartListElements = m_smartListElementsForTabs
										.get(collectionTab.getID());
								m_currentResourceListForSmartList = m_resourceListsForSmartListTabs
										.get(collectionTab.getID());
							}

							// This must come after m_currentTab is assigned, because it reads that
							// field.
							updateSearchBar();

							// forward callback
							m_delegate.didSwitchTab((CashRegisterAbstractTab) m_definition.getTabs()
									.getByID(tab.identifier));
						}
					}
				});

				// The add-tab action does not create a tab here; it only forwards to the delegate.
				FlatContentSwitcherAddTabAction addTabAction = new FlatContentSwitcherAddTabAction();
				addTabAction.onTriggered.add(
						new EventDelegateHandler<FlatContentSwitcherAddTabAction>()
						{
							@Override
							public void onEvent(FlatContentSwitcherAddTabAction action)
							{
								m_delegate.onAddTab();
							}
						});

				// Edit mode turns on the add action plus a drop delegate and a drag delegate that
				// reorder tabs within this switcher.
				contentSwitcher.startEditMode(
						addTabAction,
						new DropDelegate<ContentSwitcher, ContentSwitcherTab>()
						{

							@Override
							public <DRAGGED> DragOverInfo<ContentSwitcherTab> getDragOverInfo(
									ContentSwitcher component, DRAGGED object,
									DragSourceInfo<DRAGGED> sourceInfo)
							{
								DragOverInfo<ContentSwitcherTab> overInfo = new DragOverInfo<>();
								// Only tabs are accepted, and the dragged tab itself serves as the
								// preview.
								if (object instanceof ContentSwitcherTab)
								{
									overInfo.isCompatible = true;
									overInfo.preview = (ContentSwitcherTab) object;
								}
								else
								{
									overInfo.isCompatible = false;
								}
								return overInfo;
							}

							@Override
							public <DRAGGED> DropOperationInfo<ContentSwitcherTab> getDropOperationInfo(
									ContentSwitcher component, DRAGGED object,
									DragSourceInfo<DRAGGED> sourceInfo,
									DropTargetInfo<ContentSwitcherTab> targetInfo)
							{
								DropOperationInfo<ContentSwitcherTab> operationInfo = new DropOperationInfo<>();
								// Every drop is reported as valid here; handleDrop decides whether
								// anything actually happens.
								operationInfo.validity = DropOperationValidity.VALID;
								return operationInfo;
							}

							@SuppressWarnings(
								{ "rawtypes", "unchecked" } )
							@Override
							public <DRAGGED> Promise<Boolean, ?> handleDrop(
									ContentSwitcher component, DRAGGED object,
									DragSourceInfo<DRAGGED> sourceInfo,
									DropTargetInfo<ContentSwitcherTab> targetInfo)
							{
								// Only a tab dragged within this same switcher is moved; any other
								// drop resolves to FALSE.
								if (object instanceof ContentSwitcherTab
										&& sourceInfo
												.getComponent() == targetInfo
														.getComponent())
								{
									ContentSwitcherDragSourceInfo rinfo = (ContentSwitcherDragSourceInfo) sourceInfo;
									ContentSwitcherDropTargetInfo tinfo = (ContentSwitcherDropTargetInfo) targetInfo;

									int sourceIdx = rinfo.position;
									int targetIdx = tinfo.position;
									// The UI tab is inserted first, then the model is moved so
									// that both orders match.
									component.insertTab((ContentSwitcherTab) object, targetIdx);

									DataSet<CashRegisterAbstractTab> tabs = (DataSet) m_definition.getTabs();
									List<CashRegisterAbstractTab> tabsAsList = tabs.getOrderedValues();
									NewPosition np = null;
									// The target index maps to a position: 0 means AT_START, an
									// index equal to the tab count means AT_END, and anything else
									// means AFTER the tab at targetIdx-1 in the pre-move order.
									// Example: with A,B,C,D, moving A (source 0) to target 2
									// places it after B, giving B,A,C,D.
									if (targetIdx == 0)
									{
										np = new NewPosition(PositionType.AT_START);
									}
									else if (targetIdx == tabs.size())
									{
										np = new NewPosition(PositionType.AT_END);
									}
									else
									{
										np = new NewPosition(PositionType.AFTER);
										np.setRefID(tabsAsList
												.get(targetIdx - 1)
												.getID());
									}
									// tabsAsList holds the order from before the move, so
									// sourceIdx picks out the dragged tab.
									tabs.move(
											tabsAsList.get(sourceIdx),
											np);

									return Promise.when(Boolean.TRUE);
								}
								return Promise.when(Boolean.FALSE);
							}
						},
						new DragDelegate<ContentSwitcher, ContentSwitcherTab>()
						{
							@Override
							public String getDragInfoMessage(ContentSwitcher component,
									ContentSwitcherTab item,
									DragSourceInfo<ContentSwitcherTab> picker)
							{
								// The drag hint names the tab by its label.
								return I18N.translateWithParams(
										"n4.applications.enforePOS.register.controller.editor.drag.tab",
										I18N.asParameterMap(
												"tab",
												item.label));
							}

							@Override
							public boolean isItemDraggable(ContentSwitcher component,
									ContentSwitcherTab item,
									DragSourceInfo<ContentSwitcherTab> picker)
							{
								// Every tab can be dragged.
								return true;
							}
						});
			}
			this.contentSwitcher = contentSwitcher;
		}

		// Setup finishes synchronously, so an already-resolved promise is returned.
		return Promise.when(null);
	}

	// -------------------------------------------------------------------------

	@Override
	public ContentViewContent getContent(ContentUICapabilities rowsListItemSize,
			ContentSwitcherTab selectedTab)
	{
		// With no selected tab, tab stays null, the helper receives null, and neither branch below
		// applies.
		CashRegisterAbstractTab tab = null;
		if (selectedTab != null)
		{
			tab = m_definition.getTabs().getByID(selectedTab.identifier);
		}
		// The casts below assume the helper returns GridContent for custom grid tabs and
		// CollectionContent for collection tabs.
		ContentViewContent content = N4RegisterGridViewHelper.getContent(m_data, this, getAction(),
				rowsListItemSize, tab, this, true,
				null);

		if (tab instanceof CashRegisterCustomGridTab)
		{
			@SuppressWarnings("unchecked")
			AssemblyGrid<CashRegisterGridItem> grid = (AssemblyGrid<CashRegisterGridItem>) ((GridContent) content).grid;
			// Grid items are always draggable and show no drag message.
			grid.dragDelegate = new DragDelegate<AssemblyGrid<CashRegisterGridItem>, CashRegisterGridItem>()
			{
				@Override
				public String getDragInfoMessage(
						AssemblyGrid<CashRegisterGridItem> component,
						CashRegisterGridItem item, DragSourceInfo<CashRegisterGridItem> picker)
				{
					return null;
				}

				@Override
				public boolean isItemDraggable(
						AssemblyGrid<CashRegisterGridItem> component,
						CashRegisterGridItem item, DragSourceInfo<CashRegisterGridItem> picker)
				{
					return true;
				}
			};

			grid.dropDelegate = new DropDelegate<AssemblyGrid<CashRegisterGridItem>, CashRegisterGridItem>()
			{
				@Override
				public <DRAGGED> DragOverInfo<CashRegisterGridItem> getDragOverInfo(
						AssemblyGrid<CashRegisterGridItem> component, final DRAGGED draggedObject,
						DragSourceInfo<DRAGGED> sourceInfo)
				{
					DragOverInfo<CashRegisterGridItem> overInfo = new DragOverInfo<>();

					CashRegisterGridItem demoItem = null;
					// An existing grid item is accepted as it is, while a dropped Resource is
					// turned into a new grid item that serves as the preview; anything else is
					// incompatible.
					if (draggedObject instanceof CashRegisterGridItem)
					{
						demoItem = (CashRegisterGridItem) draggedObject;
					}
					else if (draggedObject instanceof Resource)
					{
						demoItem = createCashRegisterGridItemFromResource((Resource) draggedObject);
					}

					if (demoItem != null)
					{
						overInfo.isCompatible = true;
						overInfo.message =
								I18N.translateWithParams(
										"n4.applications.enforePOS.register.controller.editor.drop.resource",
										I18N.asParameterMap(
												"resource",
												demoItem.getName()));
						overInfo.preview = demoItem;
					}
					else
					{
						overInfo.isCompatible = false;
					}

					return overInfo;
				}

				@Override
				public <DRAGGED> DropOperationInfo<CashRegisterGridItem> getDropOperationInfo(
						AssemblyGrid<CashRegisterGridItem> component, DRAGGED object,
						DragSourceInfo<DRAGGED> sourceInfo,
						DropTargetInfo<CashRegisterGridItem> targetInfo)
				{
					DropOperationInfo<CashRegisterGridItem> operationInfo = new DropOperationInfo<>();
					// Every grid drop is valid; handleDrop writes the item into the target slot.
					operationInfo.validity = DropOperationValidity.VALID;
					return operationInfo;
				}

				@SuppressWarnings(
					{ "rawtypes", "unchecked" } )
				@Override
				public <DRAGGED> Promise<Boolean, ?> handleDrop(
						AssemblyGrid<CashRegisterGridItem> component, final DRAGGED object,
						DragSourceInfo<DRAGGED> sourceInfo,
						DropTargetInfo<CashRegisterGridItem> targetInfo)
				{
					// Within one grid this is a move; from another source it is an insert that
					// overwrites whatever the target slot held.
					CashRegisterGridItem item = null;
					if (object instanceof CashRegisterGridItem)
					{
						item = (CashRegisterGridItem) object;
					}
					else if (object instanceof Resource)
					{
						item = createCashRegisterGridItemFromResource((Resource) object);
					}

					if (item != null)
					{
						AssemblyGridDropTargetInfo atargetInfo = (AssemblyGridDropTargetInfo) targetInfo;

						// The target slot number becomes the map key, and set replaces any item
						// already stored under it.
						long demoIdxTo = atargetInfo.slot;
						m_currentGridMap.set(demoIdxTo, item);

						// Only for a drag within the same grid is the source slot cleared.
						// Example: moving slot 3 to slot 7 sets key 7 and then deletes key 3;
						// moving 5 to 5 deletes nothing, since doing so would empty the slot just
						// written.
						if (sourceInfo.getComponent() == targetInfo.getComponent())
						{
							AssemblyGridDragSourceInfo asourceInfo = (AssemblyGridDragSourceInfo) sourceInfo;

							long demoIdxFrom = asourceInfo.slot;
							if (demoIdxFrom != demoIdxTo)
							{
								m_currentGridMap.delete(demoIdxFrom);
							}
						}

						return Promise.when(Boolean.TRUE);
					}
					return Promise.when(Boolean.FALSE);
				}
			};

			// The drop handler and accept() work on this map, which is the grid's own item map.
			m_currentGridMap = (DataMap<Long, CashRegisterGridItem>) grid.items.getValue();
		}
		else if (tab instanceof CashRegisterCollectionTab)
		{
			// For a collection tab, the content is shown at once with an empty list, which fills
			// in when the smart list and its resources have loaded.
			CashRegisterCollectionTab collectionTab = (CashRegisterCollectionTab) tab;

			@SuppressWarnings("unchecked")
			CollectionContent<Resource> collectionContent = (CollectionContent<Resource>) content;

			// This list is handed to the content before loading starts, so the pushes in the
			// callback are what make resources appear.
			DataList<Resource> resources = new DataList<>();
			// tab is assigned twice above, so this second variable is what the lambdas capture.
			CashRegisterAbstractTab tab2 = tab;

			// First the smart list is fetched; then every element's reference is collected for a
			// single multi-fetch through the resource cache.
			collectionTab.getCollection().getOrFetchObject()
					.then(smartList -> {
								N4ResourceCache resourceCache = m_data.resourceCache;
								DataSet<SmartListElement> elements = smartList.getElements();
								ArrayList fetchRefs = new ArrayList<>();
								DataList fetchOptions = new DataList<>();
								for (SmartListElement element : elements)
								{
									// Each element's value is treated as a PDORef, and the cache
									// adds its fetch reference and options to the two lists.
									resourceCache.addMultiFetchInfo(
											(PDORef) element.getValue().getRefValue(),
											fetchRefs,
											fetchOptions, true);
								}
								// All resources are loaded in one call; the handler runs in this
								// controller's UI context.
								return resourceCache
										.loadResourcesWithMultiFetchInfo(fetchRefs,
												fetchOptions)
										.then(
												new N4UIControllerPromiseSuccessHandler<DataList<Resource>, Void>(
														this, fetchedResources -> {
															// Resources are pushed in the order they were
															// fetched, and later index lookups treat position i
															// here as element i of the smart list.
															for (Resource resource : fetchedResources)
															{
																resources.push(resource);
															}

															List<SmartListElement> smartListElements = elements
																	.getOrderedValues();
															// The results are cached by tab ID so that a later
															// switch back to this tab can restore them.
															m_resourceListsForSmartListTabs.put(
																	tab2.getID(), resources);
															m_smartListForTabs.put(
																	tab2.getID(), smartList);
															m_smartListElementsForTabs.put(
																	tab2.getID(), smartListElements);

															// The current fields are set only if this tab is
															// still selected, so a load that finishes after the
															// user switched away does not overwrite the new
															// tab's state.
															if (m_currentTab == tab2)
															{
																m_currentResourceListForSmartList = resources;
																m_currentSmartList = smartList;
																m_currentSmartListElements = smartListElements;
															}

															return null;
														}),
												Promise.emptyFailureHandler());
							}, Promise.emptyFailureHandler());

			collectionContent.setCollection(resources);

			// Every resource can be dragged, with no message.
			collectionContent
					.dragDelegate = new DragDelegate<CollectionContent<Resource>, Resource>()
					{
						@Override
						public String getDragInfoMessage(
								CollectionContent<Resource> component, Resource item,
								DragSourceInfo<Resource> picker)
						{
							return null;
						}

						@Override
						public boolean isItemDraggable(
								CollectionContent<Resource> component, Resource item,
								DragSourceInfo<Resource> picker)
						{
							return true;
						}
					};

			collectionContent.dropDelegate = new CollectionUIDropDelegate<CollectionContent<Resource>, Resource>()
			{
				@Override
				public <DRAGGED> DragOverInfo<Resource> getDragOverInfo(
						CollectionContent<Resource> dropContent, final DRAGGED draggedObject,
						DragSourceInfo<DRAGGED> sourceInfo)
				{
					DragOverInfo<Resource> overInfo = new DragOverInfo<>();

					// Only resources are compatible, and the resource itself is the preview.
					if (draggedObject instanceof Resource)
					{
						Resource resource = (Resource) draggedObject;
						overInfo.isCompatible = true;
						overInfo.message =
								I18N.translateWithParams(
										"n4.applications.enforePOS.register.controller.editor.drop.resource",
										I18N.asParameterMap(
												"resource",
												resource.getName()));
						overInfo.preview = resource;
					}
					else
					{
						overInfo.isCompatible = false;
					}

					return overInfo;
				}

				@Override
				public <DRAGGED> DropOperationInfo<Resource> getDropOperationInfo(
						CollectionContent<Resource> dropContent, DRAGGED object,
						DragSourceInfo<DRAGGED> sourceInfo, DropTargetInfo<Resource> targetInfo)
				{
					DropOperationInfo<Resource> operationInfo = new DropOperationInfo<>();

					// A drop is valid only for a resource when the current tab's lists have
					// finished loading.
					if (object instanceof Resource
							&& (m_currentResourceListForSmartList != null)
							&& (m_currentSmartListElements != null))
					{
						operationInfo.validity = DropOperationValidity.VALID;

						Resource objectAsResource = (Resource) object;
						// Within the same collection a drop is a reorder, so duplicates are
						// allowed there; from elsewhere, a resource whose ID is already listed is
						// marked invalid with a conflict message.
						if (collectionContent != sourceInfo.getComponent()) // dropped from another component: reject resources already in the list
						{
							for (Resource resourceInTab : m_currentResourceListForSmartList)
							{
								if (StringHelper
										.equals(objectAsResource.getID(),
												resourceInTab.getID()))
								{
									operationInfo.validity = DropOperationValidity.INVALID;
									operationInfo.message =
											I18N.translateWithParams(
													"n4.applications.enforePOS.register.controller.editor.drop.conflict.resourceExists",
													I18N.asParameterMap(
															"resource",
															objectAsResource.getName()));
								}
							}
						}
					}
					else
					{
						operationInfo.validity = DropOperationValidity.INVALID;
					}
					return operationInfo;
				}

				@Override
				@SuppressWarnings(
					{ "rawtypes", "unchecked" } )
				public <DRAGGED> Promise<Boolean, ?> handleDrop(CollectionContent<Resource> dropContent,
						DRAGGED object, DragSourceInfo<DRAGGED> sourceInfo,
						DropTargetInfo<Resource> targetInfo)
				{
					// No smart list means no loaded collection tab, so there is nothing to change.
					if (m_currentSmartList == null)
					{
						return Promise.success(Boolean.FALSE);
					}

					if (!(object instanceof Resource))
					{
						return Promise.success(Boolean.FALSE);
					}

					final Resource resource = (Resource) object;
					CollectionUIDropTargetInfo<Resource> atargetInfo = (CollectionUIDropTargetInfo<Resource>) targetInfo;

					// Dropping inside this collection becomes a move: BEFORE_ITEM or AFTER_ITEM
					// uses the target item as the reference, and any other location moves to the
					// end.
					if (collectionContent == sourceInfo.getComponent()) // dnd inside of the table for sorting
					{
						final PositionType positionType;
						final Resource refResource;
						switch (atargetInfo.dropLocationType)
						{
							case BEFORE_ITEM:
								refResource = atargetInfo.targetItem;
								positionType = PositionType.BEFORE;
								break;
							case AFTER_ITEM:
								refResource = atargetInfo.targetItem;
								positionType = PositionType.AFTER;
								break;
							default:
								refResource = null;
								positionType = PositionType.AT_END;
								break;
						}

						Promise<Boolean, ?> movePromise = asyncUI
								.execute(
										() -> move(resource, refResource, positionType),
										null);
						return movePromise;
					}
					else
					{
						// A drop from another component inserts a new element: BEFORE_ITEM goes at
						// the target's index, AFTER_ITEM at one past it, ITEM, GROUP and
						// COLLECTION append, and any other location inserts at index 0.
						boolean append = false;
						boolean afterTarget = false;
						int indexOfTarget = 0;
						switch (atargetInfo.dropLocationType)
						{
							case BEFORE_ITEM:
								indexOfTarget = N4CoreHelper
										.findIndexByInstance(
												atargetInfo.targetItem,
												m_currentResourceListForSmartList);
								break;
							case AFTER_ITEM:
								indexOfTarget = N4CoreHelper
										.findIndexByInstance(
												atargetInfo.targetItem,
												m_currentResourceListForSmartList);
								afterTarget = true;
								break;
							case ITEM:
							case GROUP:
							case COLLECTION:
								append = true;
								break;
							default:
								break;
						}
						if (afterTarget)
						{
							indexOfTarget += 1;
						}

						// The new element refers to the resource by its DO reference.
						SmartListElement newElement = new SmartListElement();
						StringOrRef sor = new StringOrRef();
						sor.setRefValue(resource.getDOReference(true));
						newElement.setValue(sor);

						// Both local lists are changed at the same index before the command runs,
						// so the view updates immediately.
						if (append)
						{
							m_currentResourceListForSmartList.push(resource);
							m_currentSmartListElements.add(newElement);
						}
						else
						{
							m_currentResourceListForSmartList.insertAt(indexOfTarget, resource);
							m_currentSmartListElements.add(indexOfTarget, newElement);
						}

						// The command's position is computed from the lists after insertion.
						// Example: with A,B,C, dropping X after B gives index 2 and A,B,X,C, and
						// the reference is element 1 (B) with AFTER; dropping before B gives index
						// 1 and A,X,B,C, and the reference is element 2 (B) with BEFORE.
						NewPosition np = null;
						if (append)
						{
							np = new NewPosition(PositionType.AT_END);
						}
						else
						{
							if (indexOfTarget == 0)
							{
								np = new NewPosition(PositionType.AT_START);
							}
							else
							{
								np = new NewPosition(
										afterTarget ? PositionType.AFTER : PositionType.BEFORE);
								np.setRefID(m_currentSmartListElements
										.get(afterTarget ? indexOfTarget - 1 : indexOfTarget + 1)
										.getID());
							}
						}

						// The position is copied into a final variable so the lambda can capture
						// it.
						NewPosition finalNp = np;
						// The add command runs through asyncUI, and success is mapped to TRUE.
						Promise<Boolean, ?> insertPromise = asyncUI
								.execute(
										() -> CommandExecutor.executeCommand(
												m_currentSmartList.getAddElementsCommand(
														new DataList<>(
																newElement),
														finalNp)),
										null)
								.then(result -> Boolean.TRUE, Promise.emptyFailureHandler());

						return insertPromise;
					}

				}

				@Override
				public CollectionUIDropMode getDropMode(CollectionContent<Resource> dropContent)
				{
					// Drop targets lie between items, which produces the BEFORE_ITEM and
					// AFTER_ITEM locations used above.
					return CollectionUIDropMode.BETWEEN_ITEMS;
				}
			};

			collectionContent.reorderDelegate = new CollectionReorderDelegate<CollectionContent<Resource>, Resource>()
			{
				@Override
				public Promise<Boolean, ?> handleReorder(CollectionContent<Resource> component,
						Resource item, ReorderTargetLocation<Resource> location)
				{
					// Reordering is possible only once the current tab's smart list has loaded.
					if (m_currentSmartList == null)
					{
						return Promise.success(Boolean.FALSE);
					}

					Promise<Boolean, ?> movePromise = asyncUI
							.execute(
									() -> move(item, location.referenceItem,
											location.positionType),
									null);

					return movePromise;
				}

				@Override
				public String getReorderInfoMessage(CollectionContent<Resource> component,
						Resource item, ReorderTargetLocation<Resource> location)
				{
					return null;
				}

				@Override
				public boolean isItemReorderable(CollectionContent<Resource> component,
						Resource item)
				{
					return true;
				}
			};
		}
		return content;
	}

	// -------------------------------------------------------------------------

	private final Promise<Boolean, ?> move(Resource item, Resource refResource,
			PositionType positionType)
	{
		// Moves an item within the two index-aligned current lists and then sends the matching
		// move command to the smart list. The reference element is looked up before anything is
		// removed, so it still matches the reference resource afterwards.
		boolean afterRef = false;
		boolean appendOnly = false;
		int indexOfRef = -1;
		SmartListElement refElement = null;
		if (refResource != null)
		{
			indexOfRef = N4CoreHelper.findIndexByInstance(
					refResource,
					m_currentResourceListForSmartList);
			if (indexOfRef >= 0)
			{
				refElement = m_currentSmartListElements
						.get(indexOfRef);
			}
		}

		// The item's element is read before removal so it can be reinserted at the new index.
		int itemIndex = N4CoreHelper.findIndexByInstance(
				item,
				m_currentResourceListForSmartList);
		SmartListElement itemElement = m_currentSmartListElements.get(itemIndex);
		// AFTER and BETWEEN insert after the reference; AT_END appends; BEFORE keeps the reference
		// index; AT_START and any other type use index 0.
		switch (positionType)
		{
			case AFTER:
			case BETWEEN: // just use after
				afterRef = true;
				break;
			case AT_END:
				indexOfRef = m_currentSmartListElements.size() - 1;
				afterRef = true;
				appendOnly = true;
				break;
			case BEFORE:
				break;
			case AT_START:
			default:
				indexOfRef = 0;
				break;
		}

		// Removal happens before the target index is adjusted, because the adjustments below
		// depend on it.
		m_currentResourceListForSmartList.delete(itemIndex);
		m_currentSmartListElements.remove(itemIndex);

		if (afterRef)
		{
			indexOfRef += 1;
		}

		// remark: strange case where it is necessary to shift... the removal shifts the target indices...
		if (itemIndex < indexOfRef)
		{
			indexOfRef -= 1;
		}

		// Appending adds the item at the end of both lists.
		if (appendOnly)
		{
			m_currentResourceListForSmartList.push(item);
			m_currentSmartListElements.add(itemElement);
		}
		else
		{
			m_currentResourceListForSmartList.insertAt(indexOfRef, item);
			m_currentSmartListElements.add(indexOfRef, itemElement);
		}

		NewPosition np = null;

		// The command's position matches the local insert: AT_END for appends, AT_START at index
		// 0, and otherwise BEFORE or AFTER the reference element found earlier.
		if (appendOnly)
		{
			np = new NewPosition(PositionType.AT_END);
		}
		else if (indexOfRef == 0)
		{
			np = new NewPosition(PositionType.AT_START);
		}
		else
		{
			np = new NewPosition(afterRef ? PositionType.AFTER : PositionType.BEFORE);
			np.setRefID(refElement.getID());
		}

		// The server-side move is identified by the element ID only; success resolves to TRUE.
		Promise<Boolean, ?> move2Promise = CommandExecutor
				.executeCommand(m_currentSmartList.getMoveElementsCommand(
						new DataList<>(itemElement.getID()),
						np))
				.then(result -> Boolean.TRUE, Promise.emptyFailureHandler());
		return move2Promise;
	}

	// -------------------------------------------------------------------------

	private static final CashRegisterGridItem createCashRegisterGridItemFromResource(
			Resource resource)
	{
		// Builds a grid item from a resource's name and cache identifier; this is used for drop
		// previews and for resources dropped onto a grid.
		CashRegisterGridItem newItem = new CashRegisterGridItem();
		newItem.setName(resource.getName());
		newItem.setIdentifier(N4ResourceCache.getResourceIdentifier(resource));
		DataList<PDORef<Document>> identityImages = resource.getIdentityImages();
		// Only the first identity image is used, at large size; a resource with no images gets no
		// image URI.
		if (identityImages.size() > 0)
		{
			newItem.setImageURI(N4Factory.getInstance().getImageURI(identityImages.get(0),
					ImageLoadSize.LARGE));
		}
		return newItem;
	}

	// -------------------------------------------------------------------------

	@SuppressWarnings(
		{ "unchecked", "rawtypes" } )
	@Override
	public void accept(Object object)
	{
		// This reads the switcher created in setup, so setup must have run before this method is
		// called.
		ContentSwitcherTab currentSwitcherTab = contentSwitcher.getCurrentTab();
		CashRegisterAbstractTab tab = null;
		if (currentSwitcherTab != null)
		{
			tab = m_definition.getTabs().getByID(currentSwitcherTab.identifier);
		}

		if (tab instanceof CashRegisterCustomGridTab)
		{
			if (object instanceof CashRegisterGridItem)
			{
				long delKey = -1;
				DataMap<Long, CashRegisterGridItem> grid = m_currentGridMap;
				// The item's slot key is found by a linear scan that compares instances, not
				// equality; -1 means the item was not found.
				for (Map.Entry<Long, CashRegisterGridItem> entry : grid)
				{
					if (entry.getValue() == object)
					{
						delKey = entry.getKey();
						break;
					}
				}

				if (delKey >= 0)
				{
					long finalDelKey = delKey;
					// The slot is deleted only after the user answers "yes"; any other answer
					// leaves the grid unchanged.
					PopupAlert
							.createWithMessage(
									I18N.translate(
											"n4.applications.enforePOS.register.controller.editor.deleteMessage"),
									PopupAlertActions.getActionsYesNo())
							.present(this.getAction())
							.then(s -> {
								if ("yes".equals(s))
								{
									m_currentGridMap.delete(finalDelKey);
								}
								return null;
							}, Promise.emptyFailureHandler());
				}
			}
		}
		else if (tab instanceof CashRegisterCollectionTab)
		{
			if (object instanceof Resource)
			{
				if (m_currentSmartList != null)
				{
					if (m_currentResourceListForSmartList != null)
					{
						// The item is matched by instance in the current resource list, and its
						// index selects the smart list element at the same position.
						int itemIndex = N4CoreHelper.findIndexByInstance(
								(Resource) object,
								m_currentResourceListForSmartList);
						if (itemIndex >= 0)
						{
							// The element and both lists are captured now, before the popup, so
							// the later removal uses the values from this moment.
							SmartListElement itemElement = m_currentSmartListElements.get(itemIndex);
							List<SmartListElement> elementsOfTab = m_currentSmartListElements;
							DataList<Resource> resourcesOfTab = m_currentResourceListForSmartList;
							if (itemElement != null)
							{
								PopupAlert
										.createWithMessage(
												I18N.translate(
														"n4.applications.enforePOS.register.controller.editor.deleteMessage"),
												PopupAlertActions.getActionsYesNo())
										.present(this.getAction())
										.then(s -> {
											if ("yes".equals(s))
											{
												// The remove command is identified by the element's
												// ID and runs through asyncUI.
												BatchableQueueableCommand command = m_currentSmartList
														.getRemoveElementsCommand(
																new DataList<>(
																		itemElement.getID()));
												Promise<Boolean, ?> removeElementPromise = asyncUI
														.execute(() -> CommandExecutor
																.executeCommand(command)
																.then(result -> {
																			// The local entries are removed only after the
																			// remove command succeeds, from the lists of the
																			// tab the resource was found in, at its index there
																			// now.
																			int removeIndex = N4CoreHelper.findIndexByInstance(
																					(Resource) object,
																					resourcesOfTab);
																			if (removeIndex >= 0)
																			{
																				elementsOfTab
																						.remove(removeIndex);
																				resourcesOfTab
																						.delete(removeIndex);
																			}
																			return Boolean.TRUE;
																		},
																Promise.emptyFailureHandler()),
																null);
												return removeElementPromise;
											}
											// Answers other than "yes" change nothing.
											return null;
										}, Promise.emptyFailureHandler());
							}
						}
					}

				}
			}
		}

	}
}
