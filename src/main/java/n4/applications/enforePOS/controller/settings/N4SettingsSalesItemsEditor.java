/*
 * Shows a multi-select list of sellable resources and writes the user's choice back as a
 * sales-item assignment on either an assembly location or a sales channel. The outer action only
 * pushes the nested controller; the controller builds the query scope from the name and type
 * filters, starts multi-selection edit mode when its content is requested, and registers with the
 * notification center for that same scope. The confirm and "all" buttons chain the edit-mode
 * result into an assign command, then wait for a matching change notification or a two-second
 * timer. Only after that wait do they report to the result consumer and resolve the action.
 * Disposal waits for any pending wait before unregistering.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.alerts.ScopeChangeType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.resources.query.ResourceAllSalesItemScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.query.Scope;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The action holds no state of its own; its lifecycle methods return already-resolved promises,
 * and it is finished only when the controller calls resolveOk or resolveCancel on it.
 */
public class N4SettingsSalesItemsEditor extends EditAction<Resource, Resource> {
	private SalesItemsEditController m_controller;

	/**
	 * Location mode when a location is given; otherwise plain channel mode. In both cases the
	 * default type filter depends only on whether the channel is null.
	 */
	public N4SettingsSalesItemsEditor(AssemblyLocation location, SalesChannel channel, Scope<? extends Resource> preselectedItems, DataList<? extends Resource> deselectedItems, String title, BiConsumer<Boolean, ResourceSelectionResult> resultConsumer) {
		m_controller = new SalesItemsEditController(location, channel, preselectedItems, deselectedItems, title, resultConsumer);
	}

	/**
	 * Custom mode: the caller fixes the offered types and may supply its own fetch scope. The
	 * channel and the type list must both be non-null, because the controller reads the channel ID
	 * and copies the list.
	 */
	public N4SettingsSalesItemsEditor(SalesChannel channel, List<SalesItemType> salesItemTypes, Scope<? extends Resource> preselectedItems, DataList<? extends Resource> deselectedItems, String title, boolean allItemsDisabled, Function<String, Scope<? extends Resource>> customFetchScope, BiConsumer<Boolean, ResourceSelectionResult> resultConsumer) {
		m_controller = new SalesItemsEditController(channel, salesItemTypes, preselectedItems, deselectedItems, title, allItemsDisabled, customFetchScope, resultConsumer);
	}

	@Override
	public Promise<ActionBase, ?> setup() {
		// The returned promise resolves with this action at once, not when the user finishes; the
		// final outcome arrives later through the controller's resolve calls.
		getNavigation().getTopLayer().push(m_controller);
		return Promise.when(this);
	}

	@Override
	public Promise<Void, ?> dispose() {
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> suspend() {
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> resume(ActionResult result) {
		return Promise.when(this);
	}

	@Override
	public Promise<SerializedActionState, ?> persist() {
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state) {
		return Promise.when(this);
	}

	@Override
	public String getIdentifier() {
		return null;
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public Resource getValue() {
		return null;
	}

	@Override
	public void setValue(Resource value) {
	}

	/**
	 * Serves as its own content delegate, edit-mode delegate and notification delegate, so the
	 * list, the selection and the post-save wait all share the fields below.
	 */
	private static class SalesItemsEditController extends ContentViewController implements CollectionContentDelegate<Resource>, CollectionEditModeDelegate<CollectionContent<Resource>, Resource>, NotificationCenterDelegate {
		private static final long serialVersionUID = 6605519706204192165L;
		/**
		 * Offered when a channel is set. Also serves as the fallback for an empty filter in the
		 * sales-item scope, and as the count that means "all" in the filter label.
		 */
		private static final List<SalesItemType> s_channelOptions = Arrays.asList(SalesItemType.INVENTORY, SalesItemType.BUILD_TO_ORDER, SalesItemType.SERVICE, SalesItemType.SALES_VOUCHER, SalesItemType.ESCROW);
		/**
		 * Offered in location mode, where only these three types map to quantity-based resource
		 * types in setScope.
		 */
		private static final List<SalesItemType> s_locationOptions = Arrays.asList(SalesItemType.INVENTORY, SalesItemType.BUILD_TO_ORDER, SalesItemType.SALES_VOUCHER);

		private CollectionContent<Resource> m_content;
		/**
		 * Replaced on each getContent call, so getContent must have run before any footer button
		 * is pressed. It resolves once stopEditMode is called.
		 */
		private Promise<EditModeResult<Resource>, Void> m_editModePromise;
		/**
		 * Null until the user types in the search field; setScope applies it only when non-empty.
		 */
		private String m_nameFilter;
		private String m_salesItemsScopeChangeNotificationID;
		/**
		 * Set by confirm or "all" and resolved either by handleNotification or by the two-second
		 * timer. Only handleNotification clears it, and dispose waits on it while it is set.
		 */
		private PromiseHolder<Void, ?> m_waitForNotification;
		private AssemblyLocation m_location;
		private SalesChannel m_channel;
		/**
		 * Either the preselection scope or the deselected list; typed as Object because it can
		 * hold either kind, and it is passed as is to startMultiSelectionEditMode.
		 */
		private final Object m_preselectedItems;
		/**
		 * Mutable list edited in place by the header's type field binding; setScope reads it on
		 * every rebuild.
		 */
		private List<SalesItemType> m_salesItemTypeFilter;
		private final BiConsumer<Boolean, ResourceSelectionResult> m_selectionConsumer;
		private final TemplateConfig<Resource> m_templateCfg;
		/**
		 * Null in location/channel mode. When set, it decides the header layout, the offered
		 * options and the restriction in the assign-all command for the channel.
		 */
		private List<SalesItemType> m_customSalesItemTypes;
		private boolean m_allItemsDisabled;
		/**
		 * Null in location/channel mode; setScope uses it only when no location is set.
		 */
		private Function<String, Scope<? extends Resource>> m_customFetchScope;

		SalesItemsEditController(AssemblyLocation location, SalesChannel channel, Scope<? extends Resource> preselectedItems, DataList<? extends Resource> deselectedItems, String title, BiConsumer<Boolean, ResourceSelectionResult> resultConsumer) {
			m_location = location;
			m_channel = channel;
			this.title = title;
			// The preselection scope wins; the deselected list is used only when no preselection
			// scope is given.
			m_preselectedItems = preselectedItems != null ? preselectedItems : deselectedItems;
			m_salesItemTypeFilter = new ArrayList<>();
			m_selectionConsumer = resultConsumer;
			// Starts with every option selected, for example all five types with a channel and
			// three without. With every option selected, the filter label shows "all".
			if (m_channel != null) {
				m_salesItemTypeFilter.addAll(s_channelOptions);
			} else {
				m_salesItemTypeFilter.addAll(s_locationOptions);
			}
			if (m_channel != null) {
				// The template name gets the channel ID as suffix only when a channel is present.
				m_templateCfg = new TemplateConfig<>(String.format("SalesItemReduced_%s", m_channel.getID()));
			} else {
				m_templateCfg = new TemplateConfig<>("SalesItemReduced");
			}
		}

		SalesItemsEditController(SalesChannel channel, List<SalesItemType> customSalesItemTypes, Scope<? extends Resource> preselectedItems, DataList<? extends Resource> deselectedItems, String title, boolean allItemsDisabled, Function<String, Scope<? extends Resource>> customFetchScope, BiConsumer<Boolean, ResourceSelectionResult> resultConsumer) {
			m_channel = channel;
			this.title = title;
			m_preselectedItems = preselectedItems != null ? preselectedItems : deselectedItems;
			m_customSalesItemTypes = customSalesItemTypes;
			// Copied, so adding and removing in the header never touches the caller's list.
			m_salesItemTypeFilter = new ArrayList<>(customSalesItemTypes);
			m_selectionConsumer = resultConsumer;
			m_allItemsDisabled = allItemsDisabled;
			m_customFetchScope = customFetchScope;
			// Always suffixed, which is why this constructor needs a non-null channel.
			m_templateCfg = new TemplateConfig<>(String.format("SalesItemReduced_%s", m_channel.getID()));
		}

		private Toolbar createHeaderToolbar() {
			String placeholder = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.salesItemsEditor.search.cta");

			SearchComponent s = new SearchComponent();
			// Only user-caused term changes update the filter; programmatic changes to the search
			// text leave the list as it is.
			s.onSearchTermChanged.add((component, text, cause) -> {
				if (UIEventCause.USER_INTERACTION == cause) {
					m_nameFilter = text;
					// Rebuilds the whole scope and replaces the collection on every keystroke that
					// reaches here.
					setScope();
				}
			});
			s.callToAction = placeholder;

			// With zero or one custom type there is nothing to choose between, so only the search
			// field is shown.
			if (m_customSalesItemTypes != null && 1 >= m_customSalesItemTypes.size()) {
				return new Toolbar(new ToolbarComponentGroup(s));
			}

			MultiSelectionInputField<SalesItemType, SalesItemType> f = new MultiSelectionInputField<>();
			f.label = placeholder;
			// The getter hands out a fresh DataList built from the filter list. The add callback
			// appends and the remove callback removes by index, and each one rebuilds the scope
			// before returning true.
			f.binding = Bindings.bindComputedDataList(this, context -> new DataList<>(m_salesItemTypeFilter), (context, salesItemType, index) -> {
				m_salesItemTypeFilter.add(salesItemType);
				setScope();
				return true;
			}, (context, index) -> {
				m_salesItemTypeFilter.remove(index.intValue());
				setScope();
				return true;
			});
			// Option precedence is custom types first, then the channel list, then the location
			// list.
			f.options = m_customSalesItemTypes != null ? m_customSalesItemTypes : (m_channel != null ? s_channelOptions : s_locationOptions);
			f.delegate = new SelectionInputFieldDelegate<SelectionInputField<SalesItemType, SalesItemType>, SalesItemType, SalesItemType>() {
				@Override
				public Promise<SalesItemType, ?> convertToValue(SelectionInputField<SalesItemType, SalesItemType> field, SalesItemType selectedOption) {
					return Promise.when(selectedOption);
				}

				@Override
				public String getOptionListLabel(SelectionInputField<SalesItemType, SalesItemType> field) {
					return placeholder;
				}

				@Override
				public TemplateConfig<SalesItemType> getTemplateConfigForOption(SelectionInputField<SalesItemType, SalesItemType> field, SalesItemType salesItemType) {
					TemplateConfig<SalesItemType> cfg = new TemplateConfig<>();
					String iconName = null;
					switch (salesItemType) {
						case INVENTORY:
							iconName = "inventory";
							break;
						case BUILD_TO_ORDER:
							iconName = "identityplaceholderresourcescommoditybuildtoorderwithvariants";
							break;
						case SERVICE:
							iconName = "identityplaceholderresourcesserviceservicesalesitemwithvariants";
							break;
						case SALES_VOUCHER:
							iconName = "salesvoucher";
							break;
						case ESCROW:
							iconName = "escrow";
							break;
					}
					// Types without a case in the switch get a null icon name.
					cfg.templateValue = new SingleLineTemplateValueWithIcon(iconName, salesItemType.getLocalizedString());
					return cfg;
				}
			};
			f.displayMode = CollectionValueDisplayMode.TEMPLATE;
			f.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<SalesItemType, SalesItemType>, SalesItemType>() {
				@Override
				public Object getTemplateValueForCollection(MultiSelectionInputField<SalesItemType, SalesItemType> field, Iterable<SalesItemType> values) {
					// Joins the localized names with ", ", for example INVENTORY and SERVICE give
					// their two localized names separated by a comma.
					int count = 0;
					StringBuilder sb = new StringBuilder();
					for (SalesItemType st : values) {
						if (0 != count) {
							sb.append(", ");
						}
						sb.append(st.getLocalizedString());
						++count;
					}
					// An empty selection, or one whose size equals the channel or location option
					// list, shows the translated "all" text instead. With a channel and all five
					// types selected, the text is "all", not a list of five names.
					if (0 == count || count == (m_channel != null ? s_channelOptions : s_locationOptions).size()) {
						return I18N.translate("n4.applications.enforePOS.ordermanagement.settings.salesItemsEditor.filter.all");
					}
					return sb.toString();
				}
			};

			N4InputFieldComponent fc = new N4InputFieldComponent();
			fc.inputField = f;
			fc.label = placeholder;
			fc.icon = "device";
			fc.inputSize = ItemSize5.M;

			return new Toolbar(new ToolbarComponentGroup(s), new ToolbarSpacer(), new ToolbarComponentGroup(fc));
		}

		private Toolbar createFooterToolbar() {
			TextButtonAction abortAction = new TextButtonAction();
			abortAction.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
			abortAction.onTriggered.add(button -> {
				// Abort passes true, as the "all" button does, and then cancels the action without
				// running any command.
				m_content.stopEditMode(true);
				((N4SettingsSalesItemsEditor)getAction()).resolveCancel();
			});

			TextButtonActionComponent abortComponent = new TextButtonActionComponent();
			abortComponent.actions = new TextButtonAction[] { abortAction };
			abortComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

			TextButtonAction confirmAction = new TextButtonAction();
			confirmAction.type = ActionType.PRIMARY;
			confirmAction.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.salesItemsEditor.confirmAction.label");
			confirmAction.onTriggered.add(button -> {
				// Confirm is the only caller that passes false; the edit-mode promise then yields
				// the selected and deselected items read below.
				m_content.stopEditMode(false);
				// A one-element array lets the later stages read the result built in the first
				// stage, since a lambda cannot assign to an outer local variable.
				final ResourceSelectionResult[] selectionResult = new ResourceSelectionResult[1];
				asyncUI.execute(() -> {
					// The local keeps the chain bound to this holder even after handleNotification
					// sets the field to null.
					PromiseHolder<Void, ?> holder = m_waitForNotification = new PromiseHolder<>();
					// stop waiting for the change notification after two seconds
					N4UISyncWithUIThread.syncDelayedWithUIThread(this, 2000l, () -> {
						// The field is null if the notification already ended the wait, in which
						// case the timer does nothing.
						if (null != m_waitForNotification) {
							m_waitForNotification.resolve(null);
						}
					});

					return m_editModePromise.then(result -> {
						// The constructor copies the selected items and reduces the deselected
						// items to a set of IDs.
						selectionResult[0] = new ResourceSelectionResult(result.selectedItems, result.deselectedItems);

						// Nothing changed, so no command runs. The wait is resolved now, so the
						// chain does not sit out the two-second timer.
						if (selectionResult[0].selectedResources.isEmpty() && selectionResult[0].deselectedResourceIDs.isEmpty()) {
							m_waitForNotification.resolve(null);
							return null;
						}
						// The assign commands take IDs, so the selected resources are mapped to
						// their IDs here.
						DataList<String> selectedIDs = result.selectedItems.stream().map(r -> r.getID()).collect(DataList.toDataList());
						DataList<String> deselectedIDs = new DataList<>(selectionResult[0].deselectedResourceIDs);
						// A location takes precedence; the channel is used only when no location
						// is set.
						if (null != m_location) {
							return CommandExecutor.executeCommand(m_location.getAssignSalesItemsCommand(selectedIDs, deselectedIDs));
						}
						return CommandExecutor.executeCommand(m_channel.getAssignSalesItemsCommand(selectedIDs, deselectedIDs));
					}, Promise.emptyFailureHandler())
							.then(o -> holder.promise, Promise.emptyFailureHandler())
							.then(new N4UIActionPromiseSuccessHandler<>(getAction(), (o) -> {
								// The false flag marks an explicit selection, which is passed
								// along with it.
								if (null != m_selectionConsumer) {
									m_selectionConsumer.accept(false, selectionResult[0]);
								}
								((N4SettingsSalesItemsEditor)getAction()).resolveOk(null);
								return null;
							}), Promise.emptyFailureHandler());
				}, null);
			});

			TextButtonActionComponent confirmComponent = new TextButtonActionComponent();
			confirmComponent.actions = new TextButtonAction[] { confirmAction };
			confirmComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

			TextButtonActionComponent allComponent = null;
			// Always shown in location/channel mode, because that constructor leaves the flag
			// false.
			if (!m_allItemsDisabled) {
				TextButtonAction allAction = new TextButtonAction();
				allAction.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.salesItemsEditor.allAction.label");
				allAction.onTriggered.add(button -> {
					// The edit-mode result is awaited only to sequence the steps; its selection is
					// ignored, because everything gets assigned.
					m_content.stopEditMode(true);
					asyncUI.execute(() -> {
						PromiseHolder<Void, ?> holder = m_waitForNotification = new PromiseHolder<>();
						N4UISyncWithUIThread.syncDelayedWithUIThread(this, 2000l, () -> {
							if (null != m_waitForNotification) {
								m_waitForNotification.resolve(null);
							}
						});

						return m_editModePromise.then(result -> {
							if (null != m_location) {
								return CommandExecutor.executeCommand(m_location.getAssignAllSalesItemsCommand(true));
							}
							// For a channel, the assignment is limited to the custom types when
							// there are any; otherwise null is passed.
							return CommandExecutor.executeCommand(m_channel.getAssignAllSalesItemsCommand(true, m_customSalesItemTypes != null ? new DataList<>(m_customSalesItemTypes) : null));
						}, Promise.emptyFailureHandler())
								.then(o -> holder.promise, Promise.emptyFailureHandler())
								.then(new N4UIActionPromiseSuccessHandler<>(getAction(), (o) -> {
									if (null != m_selectionConsumer) {
										// The true flag with a null result tells the consumer that
										// all items were assigned.
										m_selectionConsumer.accept(true, null);
									}
									((N4SettingsSalesItemsEditor)getAction()).resolveOk(null);
									return null;
								}), Promise.emptyFailureHandler());
					}, null);
				});

				allComponent = new TextButtonActionComponent();
				allComponent.actions = new TextButtonAction[] { allAction };
				allComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
			}

			// With no "all" button, abort and confirm sit at the two ends of the footer.
			if (null == allComponent) {
				return new Toolbar(new ToolbarComponentGroup(abortComponent), new ToolbarSpacer(), new ToolbarComponentGroup(confirmComponent));
			}
			return new Toolbar(new ToolbarComponentGroup(abortComponent), new ToolbarSpacer(), new ToolbarComponentGroup(allComponent), new ToolbarSpacer(), new ToolbarComponentGroup(confirmComponent));
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities contentCaps, ContentSwitcherTab activeTab) {
			// A new content object is created on every call, so the edit mode and its promise
			// restart with the original preselection.
			m_content = new CollectionContent<>();
			m_content.delegate = this;
			m_content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			m_editModePromise = m_content.startMultiSelectionEditMode(this, m_preselectedItems,
					true, true);

			// Runs after m_content exists, so the rebuilt scope is set on the new collection.
			setScope();
			return m_content;
		}

		/**
		 * Picks one of three sources: location mode, the custom fetch scope, or the default
		 * sales-item scope. The raw Scope type lets the differently typed branches share one
		 * variable, and the returned scope is also used by setup to register for notifications.
		 */
		private Scope<Resource> setScope() {
			Scope scope;
			if (null != m_location) {
				QuantityBasedResourceAllQuantityBasedResourcesScope s = new QuantityBasedResourceAllQuantityBasedResourcesScope();
				s.conditionsIntendedUse = Collections.singletonList(IntendedUse.SELL);
				s.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
				s.conditionsIsDisabled = false;
				s.conditionsIsInternal = false;
				s.addSort("name");

				ArrayList<QuantityBasedResourceType> typeFilterArr = new ArrayList<>();
				// An empty filter shows every group. Only these three types map to resource types,
				// so for example a filter of just SALES_VOUCHER yields GIFT_CARD, CATEGORY_VOUCHER
				// and PRODUCT_VOUCHER.
				boolean showProducts = m_salesItemTypeFilter.isEmpty() || m_salesItemTypeFilter.contains(SalesItemType.INVENTORY);
				boolean showBTO = m_salesItemTypeFilter.isEmpty() || m_salesItemTypeFilter.contains(SalesItemType.BUILD_TO_ORDER);
				boolean showVouchers = m_salesItemTypeFilter.isEmpty() || m_salesItemTypeFilter.contains(SalesItemType.SALES_VOUCHER);

				if (showProducts) {
					typeFilterArr.add(QuantityBasedResourceType.PRODUCT);
					typeFilterArr.add(QuantityBasedResourceType.PICKUP_PRODUCT);
					typeFilterArr.add(QuantityBasedResourceType.COMMODITY);
					typeFilterArr.add(QuantityBasedResourceType.PICKUP_COMMODITY);
				}
				if (showBTO) {
					typeFilterArr.add(QuantityBasedResourceType.BUILD_TO_ORDER);
				}
				if (showVouchers) {
					typeFilterArr.add(QuantityBasedResourceType.GIFT_CARD);
					typeFilterArr.add(QuantityBasedResourceType.CATEGORY_VOUCHER);
					typeFilterArr.add(QuantityBasedResourceType.PRODUCT_VOUCHER);
				}
				s.type = typeFilterArr;
				scope = s;
				// A null or empty search term adds no name condition, so the full list is shown.
				if (!StringHelper.isEmpty(m_nameFilter)) {
					s.setNameFilter(m_nameFilter);
				}
			} else if (m_customFetchScope != null) {
				// The custom scope gets the raw name filter, which may be null. The type filter is
				// not passed to it.
				scope = (Scope) m_customFetchScope.apply(m_nameFilter);
			} else {
				ResourceAllSalesItemScope s = new ResourceAllSalesItemScope();
				s.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
				s.conditionsIsDisabled = false;
				s.addSort("name");
				// An empty filter falls back to all five channel types, so clearing every option
				// still shows items.
				s.conditionsSalesItemType = m_salesItemTypeFilter.isEmpty() ? s_channelOptions : new ArrayList<>(m_salesItemTypeFilter);
				scope = s;
				if (!StringHelper.isEmpty(m_nameFilter)) {
					s.setNameFilter(m_nameFilter);
				}
			}
			// If setScope runs before getContent, it only builds and returns the scope.
			if (null != m_content) {
				m_content.setCollection(scope);
			}
			return scope;
		}

		private Promise<Void, ?> unregisterNotification() {
			// Nothing to unregister if registration never completed or already ended.
			if (null == m_salesItemsScopeChangeNotificationID) {
				return Promise.when(null);
			}
			// The ID is cleared only once unregistering succeeds, so a failed attempt keeps it for
			// a later try.
			return NotificationCenter.getInstance().unregisterDelegate(this, m_salesItemsScopeChangeNotificationID).then(o -> {
				m_salesItemsScopeChangeNotificationID = null;
				return null;
			}, Promise.emptyFailureHandler());
		}

		@Override
		public Promise<Void, ?> setup() {
			// Both toolbars are added before registering; the footer buttons work only after
			// getContent has started edit mode.
			getFooterArea().addToolbar(createFooterToolbar());
			getHeaderArea().addToolbar(createHeaderToolbar());

			// Registers for changes to the scope the list shows and stores the returned
			// identifier, which unregisterNotification needs.
			return NotificationCenter.getInstance().registerDelegate(this, setScope(), false)
					.then(identifier -> {
						m_salesItemsScopeChangeNotificationID = identifier;
						return null;
					}, Promise.emptyFailureHandler());
		}

		@Override
		public Promise<Void, ?> dispose() {
			// While a confirm or "all" wait is pending, unregistering is deferred until that wait
			// resolves, so the notification that ends it can still arrive.
			PromiseHolder<Void, ?> holder = m_waitForNotification;
			if (null != holder) {
				return holder.promise.then(o -> unregisterNotification(), Promise.emptyFailureHandler());
			}
			return unregisterNotification();
		}

		@Override
		public TemplateConfig<Resource> getTemplateConfigForItem(CollectionContent<Resource> content, Resource item, CollectionTemplateUseCase templateUseCase) {
			// Every item uses the same config, chosen once in the constructor.
			return m_templateCfg;
		}

		@Override
		public Promise<Void, ?> handleAddItem(CollectionContent<Resource> content, Resource item) {
			// Adding items is not supported from this list, so nothing is done and an
			// already-resolved promise is returned.
			return Promise.when(null);
		}

		@Override
		public String getMultiSelectionPrompt(CollectionContent<Resource> content) {
			return I18N.translate("n4.applications.enforePOS.ordermanagement.settings.salesItemsEditor.noSelectionInfo");
		}

		@Override
		public String getMultiSelectionInfo(CollectionContent<Resource> content, int selectionCount, Iterable<Resource> selectedItems) {
			// Only the count is passed to the translation; the selected items themselves are not
			// used.
			return I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.settings.salesItemsEditor.selectionInfo", I18N.asParameterMap("count", selectionCount));
		}

		// Ends the pending wait once a change to the sales item assignment of a resource arrives.
		@Override
		public void handleNotification(NotificationCenter notificationCenter, Notification notification, NotificationCenterApplicationState state) {
			DORef objRef = notification.getNotifiedForObject();
			// Matches only a CHANGED notification on a Resource reference while a wait is pending
			// and some change selector starts with "assemblyAreas" (location mode) or "soldOn"
			// (otherwise). A null selector never matches.
			if (null != objRef && objRef instanceof PDORef && Resource.class.isAssignableFrom(objRef.getTargetURI().getPdoClass())
					&& m_waitForNotification != null && ScopeChangeType.CHANGED == notification.getScopeChangeType()
					&& notification.getChanges().stream().filter(change -> {
				String selector = change.getSelector();
				return null != selector && change.getSelector().startsWith(m_location != null ? "assemblyAreas" : "soldOn");
			}).findAny().isPresent()) {
				// Clearing the field keeps the timer from resolving again and lets dispose
				// unregister at once. The registration is also dropped, since no further wait
				// needs it.
				m_waitForNotification.resolve(null);
				m_waitForNotification = null;
				unregisterNotification();
			}
		}

		@Override
		public void registrationIdentifierChanged(String oldIdentifier, String newIdentifier) {
			// Keeps the stored ID current, so that a later unregister uses the identifier now in
			// effect.
			m_salesItemsScopeChangeNotificationID = newIdentifier;
		}

		@Override
		public Object getImageForItem(CollectionContent<Resource> content, Resource item) {
			return null;
		}
	}

	/**
	 * Immutable snapshot of a confirmed selection, built only inside this class because the
	 * constructor is private.
	 */
	public static class ResourceSelectionResult {
		public final List<? extends Resource> selectedResources;
		public final Set<String> deselectedResourceIDs;

		private ResourceSelectionResult(List<? extends Resource> selectedResources, List<? extends Resource> deselectedResources) {
			// The list is copied, and the deselected items are reduced to a set of IDs, so
			// duplicate IDs collapse into one entry.
			this.selectedResources = new ArrayList<>(selectedResources);
			this.deselectedResourceIDs = deselectedResources.stream().map(r -> r.getID()).collect(Collectors.toSet());
		}
	}
}
