/*
 * Shows the sales channels in a split view: a grouped list on the source side and, on the target
 * side, a details controller for the activated channel. The outer controller's setup waits for the
 * shared application data and records its internal sales channel, which is handed to the list
 * controller when the source side is built. The list controller's setup reads the staff member's
 * location limits, then fetches active internal and external channels in parallel and sorts them
 * into up to three groups. Its getContent flattens those groups into one list for display. The add
 * action creates a channel through an editor or a type chooser; the new channel is then inserted
 * into its group and the flat list and opened.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Group;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CommonImportCSVGuidedFlowController;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewSourceWidth;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewSource;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.opr.N4OnlinePresenceCreateGuidedFlowController;
import n4.applications.enforePOS.controller.opr.N4SalesChannelOPRDetailsViewController;
import n4.applications.enforePOS.shared.N4CreateSalesChannelEditAction;
import n4.applications.shared.action.N4Action;

/**
 * Split view whose source side is a grouped channel list and whose target side is the details
 * controller of the chosen channel.
 */
public class N4SalesChannelViewController extends SplitViewController {
	private static final long serialVersionUID = -3770018247276688301L;

	/**
	 * Stays null when the application data has no internal sales channel; it is read only when the
	 * source controller is built, so setup has to finish first for the list to mark the current
	 * channel.
	 */
	private SalesChannel m_currentSalesChannel;
	private SalesChannelsVC m_sourceController;

	@Override
	public UsableInSplitViewSource getSourceViewController() {
		// A new list controller is built on each call and kept, so that getTargetViewController
		// can ask it for the default details view.
		m_sourceController = new SalesChannelsVC(m_currentSalesChannel);
		return m_sourceController;
	}

	@Override
	public UsableInSplitViewTarget getTargetViewController() {
		// Relies on getSourceViewController having run first; before that the field is null. The
		// result is null when the list has no groups or its first group is empty.
		return m_sourceController.createDefaultTargetController();
	}

	@Override
	public SplitViewSourceWidth getSourceWidth() {
		return SplitViewSourceWidth.M;
	}

	@Override
	public Promise<Void, ?> setup() {
		N4ApplicationData instance = N4ApplicationData.getInstance();
		return instance.setup().then(nullArg -> {
			InternalSalesChannel currentSalesChannel = instance.getSalesChannel();
			if (currentSalesChannel != null) {
				// A null channel from the application data leaves any earlier value in place
				// rather than clearing it.
				m_currentSalesChannel = currentSalesChannel;
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * List controller that owns the channel groups and acts as its own collection delegate, so
	 * grouping, labels and activation are all answered from m_groups.
	 */
	private static class SalesChannelsVC extends ContentViewController implements CollectionContentDelegate<SalesChannel> {
		private static final long serialVersionUID = -5165823501710853144L;

		/**
		 * One template serves every row, whatever the channel type or use case.
		 */
		private static final TemplateConfig<SalesChannel> TEMPLATE_ID_SALES_CHANNEL = new TemplateConfig<SalesChannel>("SalesChannel");

		private CollectionContent<SalesChannel> m_content;
		/**
		 * Flat list built by getContent and given to m_content; addAndShowNewSalesChannel inserts
		 * into it directly so the visible list changes without rebuilding.
		 */
		private DataList<SalesChannel> m_salesChannels;

		/**
		 * Groups in insertion order: the current-channel group when there is one, then POS, then
		 * online. getContent flattens them in this order, and the index arithmetic in
		 * addAndShowNewSalesChannel depends on it.
		 */
		private List<Group<SalesChannel>> m_groups = new ArrayList<Group<SalesChannel>>(3);
		/**
		 * Null until there is at least one POS channel, because groups are only created for
		 * non-empty lists.
		 */
		private Group<SalesChannel> m_posSalesChannelGroup;
		private Group<SalesChannel> m_onlineSalesChannelGroup;
		private SalesChannel m_currentSalesChannel;
		/**
		 * Set by createDefaultTargetController to the first item of the first group; getContent
		 * preselects it when it is already set.
		 */
		private SalesChannel m_defaultSalesChannel;
		/**
		 * Null means no location limit; when set, only internal channels at these service
		 * locations are fetched.
		 */
		private List<PDORef<ServiceLocation>> m_allowedServiceLocations;

		SalesChannelsVC(SalesChannel currentSalesChannel) {
			m_currentSalesChannel = currentSalesChannel;
			title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.sourceVC.title");
			PlainPrimaryAction createNewSalesChannelAction = new PlainPrimaryAction();
			createNewSalesChannelAction.icon = "add";
			createNewSalesChannelAction.isAddAction = true;
			createNewSalesChannelAction.onTriggered.add(n -> {
				addSalesChannel();
			});

			List<ActionItem> overflowMenuActionsList = new ArrayList<>();

			// Import entries are offered only when the feature preview is on and the factory
			// supplies a file chooser.
			if (N4Config.FEATUREPREVIEW_IMPORTEXPORT && N4Factory.getInstance().getFileChooser() != null) {
				ActionItem importAction = new ActionItem();
				importAction.title = I18N.translate("n4.applications.enforePOS.ordermanagement.channelsVC.list.action.importPOSLocations");
				importAction.icon = "import";
				importAction.onTriggered.add(n -> {
					presentInternalSalesChannelsImportCsvUI();
				});
				overflowMenuActionsList.add(importAction);

				// The external-channel import sits inside the outer check, so it needs both
				// preview flags and a file chooser.
				if (N4Config.FEATUREPREVIEW_OPR) {
					ActionItem importExternalSCAction = new ActionItem();
					importExternalSCAction.title = I18N.translate("n4.applications.enforePOS.ordermanagement.channelsVC.list.action.importExternalSalesChannel");
					importExternalSCAction.icon = "import";
					importExternalSCAction.onTriggered.add(n -> {
						presentExternalSalesChannelsImportCsvUI();
					});
					overflowMenuActionsList.add(importExternalSCAction);
				}
			}

			// Export does not depend on a file chooser, only on its own preview flag.
			if (N4Config.FEATUREPREVIEW_EXPORT_BETA) {
				ActionItem exportPOSLocationsAction = new ActionItem();
				exportPOSLocationsAction.title = I18N.translate("n4.applications.enforePOS.ordermanagement.channelsVC.list.action.exportPOSLocations");
				exportPOSLocationsAction.icon = "export";
				exportPOSLocationsAction.onTriggered.add(n -> {
					exportInternalSalesChannels(getAction());
				});
				overflowMenuActionsList.add(exportPOSLocationsAction);
			}

			StaticOtherActionsProvider overflowMenuActionsProvider = new StaticOtherActionsProvider();
			overflowMenuActionsProvider.actions = overflowMenuActionsList.toArray(new ActionItem[overflowMenuActionsList.size()]);

			// When the pickup and delivery feature is on, no action menu is set, so the add,
			// import and export actions built above are never shown.
			if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
				actionMenu = new ActionMenu();
				actionMenu.primaryAction = createNewSalesChannelAction;
				actionMenu.otherActionsProvider = overflowMenuActionsProvider;
			}
		}

		private void addSalesChannel() {
			ActionBase contextAction = getAction();
			// With neither developer options nor the online presence preview enabled, there is no
			// type choice and the internal channel editor opens directly; otherwise the user first
			// picks the channel type.
			if (!N4Config.DEVELOPER_OPTIONS_ENABLED && !N4Config.FEATUREPREVIEW_OPR) {
				N4CreateSalesChannelEditAction action = new N4CreateSalesChannelEditAction();
				Navigation navigation = contextAction.getNavigation();
				navigation.presentValueEditor(action).then(editorResult -> {
					// A canceled editor adds nothing.
					if (!editorResult.wasCanceled) {
						// The insertion is scheduled onto the UI thread with zero delay, because
						// the editor result arrives in a promise callback.
						N4UISyncWithUIThread.syncDelayedWithUIThread(contextAction, 0, () -> {
							SalesChannel salesChannel = editorResult.value;
							addAndShowNewSalesChannel(salesChannel);
						});
					}
					return null;
				}, Promise.emptyFailureHandler());
			} else {
				// The consumer runs once the chosen creation flow completes and does the same
				// UI-thread insertion as the direct path.
				SalesChannelsCreateAction salesChannelsCreateAction = new SalesChannelsCreateAction((SalesChannel newAddedSalesChannel) -> {
					N4UISyncWithUIThread.syncDelayedWithUIThread(contextAction, 0, () -> {
						addAndShowNewSalesChannel(newAddedSalesChannel);
					});
				});
				salesChannelsCreateAction.invoke(contextAction.getNavigation());
			}
		}

		private void addAndShowNewSalesChannel(SalesChannel newAddedSalesChannel) {
			SalesChannelType salesChannelType = newAddedSalesChannel.getType();
			// Slot 0 of the flat list is counted as the current channel's group whenever that
			// group exists as the first entry of m_groups. Example: with a current channel and 3 POS channels, a
			// new online channel goes to index 1 + 3 = 4. A new POS channel goes to index 1.
			int indexToAdd = !m_groups.isEmpty() && m_groups.get(0) != m_posSalesChannelGroup && m_groups.get(0) != m_onlineSalesChannelGroup ? 1 : 0;
			// A newly created group must be taken into the content's grouping, so only an insert
			// into an existing group skips the full refresh.
			boolean needsFullRefresh = true;
			if (salesChannelType == SalesChannelType.POS) {
				if (m_posSalesChannelGroup == null) {
					m_posSalesChannelGroup = createPosSalesChannelGroup(Collections.singletonList(newAddedSalesChannel));
				} else {
					// New channels go to the front of their group, and the total is reset to the
					// new item count so the group header stays consistent.
					m_posSalesChannelGroup.getItems().insertAt(0, newAddedSalesChannel);
					m_posSalesChannelGroup.setTotal((long) m_posSalesChannelGroup.getItems().size());
					needsFullRefresh = false;
				}
			} else {
				// Online channels come after every POS item in the flat list. With no
				// current-channel group and 2 POS channels, a new online channel goes to index 0 +
				// 2 = 2.
				indexToAdd += m_posSalesChannelGroup != null ? m_posSalesChannelGroup.getItems().size() : 0;
				if (m_onlineSalesChannelGroup == null) {
					m_onlineSalesChannelGroup = createOnlineSalesChannelGroup(Collections.singletonList(newAddedSalesChannel));
				} else {
					m_onlineSalesChannelGroup.getItems().insertAt(0, newAddedSalesChannel);
					m_onlineSalesChannelGroup.setTotal((long) m_onlineSalesChannelGroup.getItems().size());
					needsFullRefresh = false;
				}
			}
			// The flat list is kept in the same order as the groups by inserting at the computed
			// start of the channel's group.
			m_salesChannels.insertAt(indexToAdd, newAddedSalesChannel);
			if (needsFullRefresh) {
				m_content.refreshGroupHandling();
			}
			// Opens the new channel's details and selects it in the list.
			itemActivated(m_content, newAddedSalesChannel);
		}

		/**
		 * Assigns the field, appends the group to the end of m_groups and sets its total to the
		 * number of channels given. A second call replaces the field but leaves the earlier group
		 * in m_groups.
		 */
		private Group<SalesChannel> createPosSalesChannelGroup(List<SalesChannel> content) {
			m_posSalesChannelGroup = new Group<SalesChannel>(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.sourceVC.groupValue.other"), new DataList<SalesChannel>(content),
					Long.valueOf(content.size()));
			m_groups.add(m_posSalesChannelGroup);
			return m_posSalesChannelGroup;
		}

		/**
		 * Same pattern as the POS group, with the online label.
		 */
		private Group<SalesChannel> createOnlineSalesChannelGroup(List<SalesChannel> content) {
			m_onlineSalesChannelGroup = new Group<SalesChannel>(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.sourceVC.groupValue.online"),
					new DataList<SalesChannel>(content), Long.valueOf(content.size()));
			m_groups.add(m_onlineSalesChannelGroup);
			return m_onlineSalesChannelGroup;
		}

		public ContentViewController createDefaultTargetController() {
			if (m_groups.size() > 0) {
				// The first group is the current-channel group when one was found, otherwise POS,
				// otherwise online.
				DataList<SalesChannel> salesChanles = m_groups.get(0).getItems();
				if (salesChanles.size() > 0) {
					// Remembered so that getContent can preselect the same channel that the target
					// side shows.
					m_defaultSalesChannel = salesChanles.get(0);
					return createTargetController(m_defaultSalesChannel);
				}
			}
			return null;
		}

		private void presentInternalSalesChannelsImportCsvUI() {
			Navigation navigation = getAction().getNavigation();
			// The popup is scheduled on the UI thread with a delay of 100 rather than opened from
			// the menu callback directly.
			N4UISyncWithUIThread.syncDelayedWithUIThread(SalesChannelsVC.this, 100, () -> {
				// Arguments are the title key, the success message key, the subject key, the type
				// name and the URI of the internal sales channel type.
				navigation.presentAsPopup(new N4CommonImportCSVGuidedFlowController("n4.applications.enforePOS.ordermanagement.import.channelsVC.flow.guidedFlowController.title",
						"n4.applications.enforePOS.ordermanagement.export.channelsVC.flow.success.message.count", "n4.applications.enforePOS.ordermanagement.import.channelsVC.subject",
						"salesChannel", InternalSalesChannel.getN4URI()), null, false);
			});
		}

		private void presentExternalSalesChannelsImportCsvUI() {
			Navigation navigation = getAction().getNavigation();
			N4UISyncWithUIThread.syncDelayedWithUIThread(SalesChannelsVC.this, 100, () -> {
				// Same flow as the internal import, with external-channel keys, type name and URI.
				navigation.presentAsPopup(new N4CommonImportCSVGuidedFlowController("n4.applications.enforePOS.ordermanagement.import.externalChannelsVC.flow.guidedFlowController.title",
						"n4.applications.enforePOS.ordermanagement.export.externalChannelsVC.flow.success.message.count",
						"n4.applications.enforePOS.ordermanagement.import.externalChannelsVC.subject", "externalSalesChannel", ExternalSalesChannel.getN4URI()), null, false);
			});
		}

		private static void exportInternalSalesChannels(ActionBase context) {
			// Unlike fetchSalesChannels, this scope gets no state or location conditions.
			InternalSalesChannelAllInternalSalesChannelsScope allInternalSalesChannelsDataSource = new InternalSalesChannelAllInternalSalesChannelsScope();
			// The entries come in pairs, a display text followed by a camel-case key, 21 pairs in
			// all; keep each pair together when adding or removing a column.
			String[] columns = {"Sales Channel ID",
					"salesChannelID",
					"Name",
					"name",
					"Address",
					"address",
					"Main Phone",
					"phone",
					"Main Fax",
					"fax",
					"Main Email",
					"email",
					"Main Web",
					"web",
					"Opening Hours",
					"openingHours",
					"Service Areas",
					"serviceAreas",
					"DATEV Kostenstelle",
					"datevCostCenter",
					"Identity Image",
					"locationIdentityImage",
					"Customer Message",
					"customerMessage",
					"Complimentary Close",
					"complimentaryClose",
					"Tags",
					"tags",
					"Direct Sale",
					"directSales",
					"Adhoc Pick Up",
					"adhocPickup",
					"Scheduled PickUp",
					"scheduledPickup",
					"Delivery",
					"delivery",
					"Manage Cash Ledger",
					"manageCashLedger",
					"Require Service Provider",
					"requireServiceProvider",
					"Staff Member Is Default Service Provider",
					"currentStaffMemberIsDefaultServiceProvider"};

			// The subject text is translated from the same key as the import flow uses.
			N4CSVExporterUI.export(context, I18N.translate("n4.applications.enforePOS.ordermanagement.import.channelsVC.subject"), InternalSalesChannel.getN4URI(),
					allInternalSalesChannelsDataSource.getTransportObject(), columns, "salesChannel");
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab tab) {
			CollectionContent<SalesChannel> content = new CollectionContent<>();
			DataList<SalesChannel> dataList = new DataList<>();
			// Rebuilds the flat list from the groups on each call, so m_salesChannels and
			// m_content always refer to the most recently returned content.
			m_groups.forEach(group -> {
				group.getItems().stream().forEach(dataList::push);
			});
			m_salesChannels = dataList;
			content.setCollection(dataList);
			// The controller is its own delegate, so the grouping calls below work on the same
			// m_groups.
			content.delegate = (CollectionContentDelegate<SalesChannel>) this;
			if (m_defaultSalesChannel != null) {
				content.setSelectedItems(Collections.singletonList(m_defaultSalesChannel));
			}
			content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			m_content = content;
			return content;
		}

		@Override
		public Promise<Void, ?> setup() {
			PDORef<IndividualContact> currentStaffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
			// Limits apply only to a staff member who is not marked as owner; a null owner flag
			// counts as not owner. Owners, users without a staff object and staff without an
			// active role see all locations.
			if (currentStaffRef.getObject() != null && !Boolean.TRUE.equals((currentStaffRef.getObject().getOwnerRole()))) {
				StaffRole staffRole = currentStaffRef.getObject().getStaffRole();
				if (staffRole != null && Boolean.TRUE.equals(staffRole.getIsActiveStaff())) {
					// The additional locations are collected into a new list, which
					// fetchSalesChannels passes as its location condition.
					m_allowedServiceLocations = staffRole.getAdditionalServiceLocations().stream().collect(Collectors.toList());
				}
			}
			// True puts the current channel in a group of its own at the top.
			return fetchSalesChannels(true);
		}

		private ContentViewController createTargetController(SalesChannel salesChannelPDO) {
			ContentViewController targetController;

			// Only web-shop channels that are external get the online presence details; Amazon
			// marketplace channels and all internal channels get the general details view.
			if (SalesChannelType.WEB_SHOP == salesChannelPDO.getType() && salesChannelPDO instanceof ExternalSalesChannel) {
				targetController = new N4SalesChannelOPRDetailsViewController((ExternalSalesChannel) salesChannelPDO);
			} else {
				// The flag tells the details view whether this channel is the one the application
				// data reports as current.
				targetController = new N4SalesChannelDetailsViewController(salesChannelPDO, CompareHelper.looseEqualsDOOrRef(m_currentSalesChannel, salesChannelPDO));
			}

			// The channel ID becomes the controller's identifier.
			targetController.identifier = salesChannelPDO.getID();

			return targetController;
		}

		private void itemActivated(CollectionContent<SalesChannel> salesLocations, SalesChannel salesChannelPDO) {
			ContentViewController controller = createTargetController(salesChannelPDO);

			Layer topLayer = getAction().getNavigation().getTopLayer();
			UIStack splitTarget = topLayer.getUIStackOfType(UIStackType.SPLIT_TARGET);

			// In a split layout the target stack shows one details view: it is pushed onto an
			// empty stack and otherwise replaces the whole stack. Without a split target it is
			// pushed on the main stack.
			if (splitTarget != null) {
				if (splitTarget.getSize() == 0) {
					splitTarget.push(controller);
				} else {
					splitTarget.replaceAll(controller);
				}
			} else {
				UIStack main = topLayer.getUIStackOfType(UIStackType.MAIN);
				main.push(controller);
			}
			// The list selection is set to match the channel just opened, also when it was opened
			// from code.
			salesLocations.setSelectedItems(Collections.singleton(salesChannelPDO));
		}

		private Promise<Void, ?> fetchSalesChannels(boolean showCurrentSalesChannel) {
			InternalSalesChannelAllInternalSalesChannelsScope internalSalesChannelAllInternalSalesChannelScope = new InternalSalesChannelAllInternalSalesChannelsScope();
			// Only active channels are fetched, in both queries.
			internalSalesChannelAllInternalSalesChannelScope.objectState = Collections.singletonList(ObjectState.ACTIVE);
			// The location limit applies to the internal query only; external channels are never
			// limited by location.
			if (m_allowedServiceLocations != null) {
				internalSalesChannelAllInternalSalesChannelScope.conditionsLocations = m_allowedServiceLocations;
			}
			internalSalesChannelAllInternalSalesChannelScope.addSort("name");

			SalesChannelAllSalesChannelsScope salesChannelAllSalesChannelScope = new SalesChannelAllSalesChannelsScope();
			salesChannelAllSalesChannelScope.objectState = Collections.singletonList(ObjectState.ACTIVE);
			// External channels are limited to web-shop and Amazon marketplace types.
			salesChannelAllSalesChannelScope.type = Arrays.asList(SalesChannelType.WEB_SHOP, SalesChannelType.AMAZON_MARKETPLACE);
			salesChannelAllSalesChannelScope.addSort("name");

			// Both fetches run together; the results keep the list order, so index 0 is internal
			// and index 1 is external.
			return Promise.all(
					Arrays.asList(internalSalesChannelAllInternalSalesChannelScope.createDataSource().fetchAll(), salesChannelAllSalesChannelScope.createDataSource().fetchAll()))
					.then(new N4UIControllerPromiseSuccessHandler<>(this, dataSources -> {
						DataSource<InternalSalesChannel> internalSalesChannels = (DataSource<InternalSalesChannel>) dataSources.get(0);
						DataSource<ExternalSalesChannel> externalSalesChannels = (DataSource<ExternalSalesChannel>) dataSources.get(1);
						List<SalesChannel> posSalesChannels = new ArrayList<SalesChannel>();
						List<SalesChannel> onlineSalesChannels = new ArrayList<SalesChannel>();
						long numberOfItems = internalSalesChannels.getNumberOfItems();
						InternalSalesChannel currentSalesChannel = null;
						for (long i = 0; i < numberOfItems; ++i) {
							InternalSalesChannel channel = internalSalesChannels.get(i);
							// Null entries are skipped.
							if (channel != null) {
								// Only the first channel that matches the current one is taken out
								// of the POS list; with no current channel the comparison does not
								// match and every channel stays in POS.
								if (currentSalesChannel == null && CompareHelper.looseEqualsDOOrRef(m_currentSalesChannel, channel)) {
									currentSalesChannel = channel;
									continue;
								}
								posSalesChannels.add(channel);
							}
						}
						numberOfItems = externalSalesChannels.getNumberOfItems();
						for (long i = 0; i < numberOfItems; ++i) {
							ExternalSalesChannel channel = externalSalesChannels.get(i);
							if (channel != null) {
								onlineSalesChannels.add(channel);
							}
						}
						// When true and the current channel was not among the results, no
						// current-channel group is added and POS comes first.
						if (showCurrentSalesChannel) {
							// the current sales channel gets a group of its own
							if (currentSalesChannel != null) {
								m_groups.add(new Group<>(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.sourceVC.groupValue.this"),
										new DataList<SalesChannel>(currentSalesChannel), Long.valueOf(1)));
							}
						} else {
							// With false, the existing POS and online groups are dropped before
							// new ones are created; any current-channel group stays.
							if (m_posSalesChannelGroup != null) {
								m_groups.remove(m_posSalesChannelGroup);
							}
							if (m_onlineSalesChannelGroup != null) {
								m_groups.remove(m_onlineSalesChannelGroup);
							}
						}
						// Empty lists create no group, so the group fields can stay null and
						// m_groups can end up empty.
						if (!posSalesChannels.isEmpty()) {
							createPosSalesChannelGroup(posSalesChannels);
						}
						if (!onlineSalesChannels.isEmpty()) {
							createOnlineSalesChannelGroup(onlineSalesChannels);
						}
						return null;
					}), Promise.emptyFailureHandler());
		}

		@Override
		public boolean shouldPerformCustomGrouping(CollectionContent<SalesChannel> content) {
			return true;
		}

		@Override
		public Promise<Void, ?> handleAddItem(CollectionContent<SalesChannel> content, SalesChannel newItem) {
			// Resolves at once without adding anything; new channels come in through
			// addSalesChannel instead.
			return Promise.when(null);
		}

		@Override
		public TemplateConfig<SalesChannel> getTemplateConfigForItem(CollectionContent<SalesChannel> content, SalesChannel item, CollectionTemplateUseCase useCase) {
			return TEMPLATE_ID_SALES_CHANNEL;
		}

		@Override
		public void handleItemActivation(CollectionContent<SalesChannel> content, SalesChannel activatedItem) {
			// User activation follows the same path as a newly added channel.
			itemActivated(content, activatedItem);
		}

		@Override
		public String getGroupValueForItem(CollectionContent<SalesChannel> content, SalesChannel item) {
			// Looks up the group that contains the item and returns that group's label text. An
			// item in no group yields null, and a linear scan runs over each group.
			return m_groups.stream().filter(group -> {
				return -1 != group.getItems().indexOf(item);
			}).map(group -> {
				return group.getGroupValue().toString();
			}).findAny().orElse(null);
		}

		@Override
		public String getGroupLabel(CollectionContent<SalesChannel> content, Object groupValue) {
			// The group value is already the translated label, so it is shown unchanged.
			return groupValue.toString();
		}

		@Override
		public boolean canActivateItem(CollectionContent<SalesChannel> content, SalesChannel item) {
			return true;
		}
	}

	/**
	 * Two-step create action: a list editor asks for the channel type, then the matching creation
	 * flow runs and the created channel is passed to the consumer.
	 */
	private static class SalesChannelsCreateAction extends N4Action
			implements SectionSelectionDelegate<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>,
			EditorDelegate<SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>,
					OptionWithDescriptionContextAndImageTemplateValue> {
		/**
		 * Receives each created channel.
		 */
		private Consumer<SalesChannel> m_newAddedConsumer;
		/**
		 * Set when a type is chosen; restore reads it to decide which flow to start.
		 */
		private SalesChannelCreationType m_type;

		private enum SalesChannelCreationType {
			INTERNAL, OPR, AMAZON_MARKET_PLACE
		}

		private SalesChannelsCreateAction(Consumer<SalesChannel> newAddedConsumer) {
			m_newAddedConsumer = newAddedConsumer;
		}

		/**
		 * Offers two options, internal and online presence. The promise resolves to TRUE once a
		 * flow has started, before any channel exists, and to null when the editor is canceled.
		 */
		public Promise<Boolean, ?> invoke(Navigation navigation) {
			SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> selectionSetup = new SectionSingleSelection<>();
			selectionSetup.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.typeSwitcher.options.title");
			OptionWithDescriptionContextAndImageTemplateValue internalSalesChannelOption = new OptionWithDescriptionContextAndImageTemplateValue();
			internalSalesChannelOption.setTitle(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.typeSwitcher.options.internal.label"));
			internalSalesChannelOption.setDescription(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.typeSwitcher.options.internal.description"));
			internalSalesChannelOption.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesChannelPOSLocation.png");
			OptionWithDescriptionContextAndImageTemplateValue onlinePresenceSalesChannelOption = new OptionWithDescriptionContextAndImageTemplateValue();
			onlinePresenceSalesChannelOption.setTitle(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.typeSwitcher.options.opr.label"));
			onlinePresenceSalesChannelOption
					.setDescription(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.typeSwitcher.options.opr.description"));
			onlinePresenceSalesChannelOption.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesChannelOnlinePresence.png");
			selectionSetup.displayMode = new SelectionDisplayModeList();
			selectionSetup.options = Arrays.asList(internalSalesChannelOption, onlinePresenceSalesChannelOption);
			// The action is the delegate of both the selection and the editor, so option
			// conversion and confirmation are answered here.
			selectionSetup.delegate = (SectionSelectionDelegate<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>) this;
			SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> valueEditor = new SelectionEditor<>();
			valueEditor.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.typeSwitcher.title");
			valueEditor.selection = selectionSetup;
			valueEditor.dynamicHeight = true;
			valueEditor.delegate = (EditorDelegate<SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>, OptionWithDescriptionContextAndImageTemplateValue>) this;
			return navigation.presentValueEditor(valueEditor).then((ValueEditorResult<OptionWithDescriptionContextAndImageTemplateValue> result) -> {
				if (result.wasCanceled) {
					return Promise.when(null);
				}
				// Compared by identity: convertToValue and confirm pass the option object through
				// unchanged. Any value that is not the online option, including none, takes the
				// internal branch.
				if (result.value == onlinePresenceSalesChannelOption) {
					m_type = SalesChannelCreationType.OPR;
					// Opens this action itself as a popup; restore then sees OPR and pushes the
					// guided flow.
					invokeAsPopup(LayerSize.M, false);
				} else {
					m_type = SalesChannelCreationType.INTERNAL;
					N4CreateSalesChannelEditAction salesChannelEditAction = new N4CreateSalesChannelEditAction();
					// The created channel is forwarded to the consumer.
					salesChannelEditAction.setCompletionHandler(channel -> m_newAddedConsumer.accept(channel));
					salesChannelEditAction.invokeAsPopup(LayerSize.M, false);
				}
				return Promise.when(Boolean.TRUE);
			}, Promise.emptyFailureHandler());
		}

		@Override
		public Promise<ActionBase, ?> restore(SerializedActionState serializedState) {
			if (SalesChannelCreationType.OPR == m_type) {
				N4OnlinePresenceCreateGuidedFlowController onlinePresenceCreateGuidedFlowController = new N4OnlinePresenceCreateGuidedFlowController();
				onlinePresenceCreateGuidedFlowController.setCompletionHandler(result -> {
					// Only a finished, not canceled flow passes its channel on.
					if (!result.wasCanceled) {
						m_newAddedConsumer.accept(result.value);
					}
				});
				getNavigation().getTopLayer().push(onlinePresenceCreateGuidedFlowController);
				return Promise.when(this);
			}
			// Any type other than OPR cannot be restored and fails.
			return Promise.failure(null);
		}

		@Override
		public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> convertToValue(
				SectionSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> selection, OptionWithDescriptionContextAndImageTemplateValue option) {
			return Promise.when(option);
		}

		@Override
		public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> confirm(
				SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
			// Confirms with the current selection of the single selection built in invoke; the
			// cast assumes that selection type.
			return Promise.when(((SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>) editor.selection).getSelectedValue());
		}

		@Override
		public Promise<Void, ?> cancel(
				SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
			return Promise.when(null);
		}

		@Override
		public boolean canConfirm(
				SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor) {
			// Confirm is always enabled, even with nothing selected.
			return true;
		}

		@Override
		public String getOperationDescription() {
			return null;
		}

		@Override
		public String getTitle() {
			return "create sales channel title";
		}
	}
}
