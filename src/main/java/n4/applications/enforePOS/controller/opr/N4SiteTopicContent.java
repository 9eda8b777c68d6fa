/*
 * Builds the UI for a site's topic list and provides static helpers for creating topics, choosing
 * per-type editors and validating OPR domain names. The constructor installs a section or content
 * delegate that sends template, context-menu and activation requests to the private helpers. It
 * can also add an inline "add" action that opens a multi-selection screen listing the topic types
 * the site still lacks. Deleting a topic runs a per-type check that shows a confirmation popup
 * only when the site's business config holds values for that topic. The topic is removed from the
 * site's list once deletion is confirmed. Which topic types are offered depends on the
 * developer-options and OPR feature-preview flags, and no topic can be activated until
 * setItemActivationHandler has been called.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.sites.OPRBusinessConfig;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.metacompany.sites.SiteTopicType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class N4SiteTopicContent {
	/**
	 * Every list row and every option on the add screen uses this one template config.
	 */
	private static final TemplateConfig<SiteTopic> s_templateConfig = new TemplateConfig<>(
			"SalesChannel");
	/**
	 * Full set of topic types, offered when developer options are on; getTopicTypes chooses
	 * between this array and the two below.
	 */
	private static final SiteTopicType[] s_possibleTopics = { SiteTopicType.HOME, SiteTopicType.ABOUTUS,
			SiteTopicType.MYACCOUNT, SiteTopicType.SHOP, SiteTopicType.HOTEL_RESERVATION,
			SiteTopicType.RESTAURANT_RESERVATION, SiteTopicType.SERVICE_RESERVATION };
	/**
	 * Subset offered when the OPR feature preview is on and developer options are off.
	 */
	private static final SiteTopicType[] s_oprPreviewTopics = { SiteTopicType.HOME,
			SiteTopicType.RESTAURANT_RESERVATION, SiteTopicType.SERVICE_RESERVATION, SiteTopicType.SHOP };
	/**
	 * Returned when neither flag applies, which makes addTopicsPossible return false and leaves
	 * the add screen with no options.
	 */
	private static final SiteTopicType[] s_oprEmptyConfig = new SiteTopicType[] {};
	/**
	 * Accepts a lowercase letter followed by one or more lowercase letters, digits or hyphens;
	 * e.g. "my-shop1" matches, while "1shop" and "Shop" do not.
	 */
	private static Pattern DomainPattern = Pattern.compile("^[a-z][a-z0-9-]+$");
	/**
	 * Names that ensureOPRDomain rejects even when they match DomainPattern; the lookup is by
	 * exact match.
	 */
	private static String[] ReservedDomainNames = { "ci-stable", "ci", "enfore", "login", "napi", "preprod", "qa",
			"tapi", "_domainkey", "api", "aws-gateway", "care-kb", "care-test", "care", "dasher-support",
			"distributor-edi", "download", "elavon", "gh-mail", "images", "images-service", "images-thrift", "login",
			"n4lb-auth-cr-pr-ir-api", "n4lb-mail-cr-pr-ir-api", "n4lb-ws-sp1-pr-ir-api", "notifications1",
			"notifications2", "notifications", "outbound", "preprod", "prestaging", "secondary", "smtp",
			"ws-sp1-pr-ir-api" };

	/**
	 * Set through setItemActivationHandler; while it is null, _canActivateItem returns false for
	 * every topic.
	 */
	private Consumer<SiteTopic> m_itemActivationHandler;
	private CollectionUI<SiteTopic> m_collection;
	private Site m_site;
	/**
	 * Handed to handleDeleteTopic so the confirmation popups have something to present from.
	 */
	private ActionBase m_actionBase;

	public N4SiteTopicContent(CollectionUI<SiteTopic> collection, Site site, ExternalSalesChannel salesChannel,
			ActionBase actionBase) {
		m_collection = collection;
		m_site = site;
		m_actionBase = actionBase;

		CollectionDisplayModeList displayModeList = new CollectionDisplayModeList<>();

		// The inline add action is attached only when the pickup/delivery feature flag is off and
		// at least one offered type is missing from the site. This is checked once, at
		// construction, so topics added later do not remove the action.
		if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS && addTopicsPossible(site)) {
			InlineAddItemAction inlineAction = new InlineAddItemAction<>();

			inlineAction.label = I18N.translate(
					"n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.addAction.label");
			// Each add request creates a fresh SiteTopicAddEditAction, whose setup pushes the
			// selection screen.
			inlineAction.editorProvider = () -> {
				return new SiteTopicAddEditAction(site);
			};
			displayModeList.inlineAddItemAction = inlineAction;
		}

		// Only these two collection kinds get a delegate and display mode; any other CollectionUI
		// is stored but left unconfigured.
		if (m_collection instanceof CollectionSection) {
			CollectionSection collectionSection = (CollectionSection) m_collection;
			collectionSection.delegate = new CollectionSectionDelegate<SiteTopic>() {

				@Override
				public TemplateConfig<SiteTopic> getTemplateConfigForItem(CollectionSection<SiteTopic> section,
						SiteTopic item, CollectionTemplateUseCase useCase) {
					return s_templateConfig;
				}

				@Override
				public Promise<Void, ?> handleAddItem(CollectionSection<SiteTopic> section, SiteTopic item) {
					// New topics reach the site through the add screen's push into the site's
					// topic list, so this hook resolves at once without changing anything.
					return Promise.when(null);
				}

				@Override
				public ActionItem[] getContextMenu(CollectionSection<SiteTopic> section, SiteTopic item) {
					return _getContextMenu(item, salesChannel);
				}

				@Override
				public boolean canActivateItem(CollectionSection<SiteTopic> section, SiteTopic item) {
					return _canActivateItem(item);
				}

				@Override
				public void handleItemActivation(CollectionSection<SiteTopic> section, SiteTopic item) {
					// Calls the stored handler directly; canActivateItem reports false while that
					// handler is null.
					m_itemActivationHandler.accept(item);
				}

				@Override
				public Object getImageForItem(CollectionSection<SiteTopic> section, SiteTopic item) {
					return null;
				}
			};
			collectionSection.displayMode = displayModeList;

			collectionSection.title = I18N.translate(
					"n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.content.title");
			collectionSection.description = new StructuredText(I18N.translate(
					"n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.content.description"));
		} else if (m_collection instanceof CollectionContent) {
			// Same delegate behaviour as the section branch, except that content takes an array of
			// display modes and gets no title or description.
			CollectionContent collectionContent = (CollectionContent) m_collection;
			collectionContent.delegate = new CollectionContentDelegate<SiteTopic>() {

				@Override
				public TemplateConfig<SiteTopic> getTemplateConfigForItem(CollectionContent<SiteTopic> content,
						SiteTopic item, CollectionTemplateUseCase useCase) {
					return s_templateConfig;
				}

				@Override
				public Promise<Void, ?> handleAddItem(CollectionContent<SiteTopic> content, SiteTopic item) {
					return Promise.when(null);
				}

				@Override
				public ActionItem[] getContextMenu(CollectionContent<SiteTopic> content, SiteTopic item) {
					return _getContextMenu(item, salesChannel);
				}

				@Override
				public boolean canActivateItem(CollectionContent<SiteTopic> content, SiteTopic item) {
					return _canActivateItem(item);
				}

				@Override
				public void handleItemActivation(CollectionContent<SiteTopic> content, SiteTopic item) {
					m_itemActivationHandler.accept(item);
				}

				@Override
				public Object getImageForItem(CollectionContent<SiteTopic> content, SiteTopic item) {
					return null;
				}
			};
			collectionContent.displayModes = new CollectionDisplayMode[] { displayModeList };
		}
	}

	public void setItemActivationHandler(Consumer<SiteTopic> itemActivationHandler) {
		this.m_itemActivationHandler = itemActivationHandler;
	}

	/**
	 * Only HOME, SHOP and the three reservation types can be activated, and only once a handler is
	 * set; ABOUTUS, MYACCOUNT and any other type never can.
	 */
	private boolean _canActivateItem(SiteTopic item) {
		boolean canActivate = false;

		switch (item.getType()) {
		case HOME:
		case SHOP:
		case HOTEL_RESERVATION:
		case RESTAURANT_RESERVATION:
		case SERVICE_RESERVATION:
			canActivate = m_itemActivationHandler != null;
			break;
		default:
			break;
		}
		return canActivate;
	}

	private ActionItem[] _getContextMenu(SiteTopic item, ExternalSalesChannel salesChannel) {
		// Stays null for HOME, so the home topic has no menu and cannot be deleted from the list.
		// Every other type gets a single destructive delete entry.
		ActionItem[] result = null;
		switch (item.getType()) {
		case HOME:
			// no context menu for the home topic
			break;
		default:
			ActionItem actionItem = new ActionItem();
			actionItem.icon = "trash";
			actionItem.destructive = true;
			actionItem.title = I18N.translate(
					"n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.content.action.delete.title");
			// The lambda captures the item and starts the delete flow only when the entry is
			// triggered, not when the menu is built.
			actionItem.onTriggered.add(actionItemParam -> {
				handleDeleteTopic(item, m_actionBase);
			});
			result = new ActionItem[] { actionItem };
			break;
		}
		return result;
	}

	private static SiteTopicType[] getTopicTypes() {
		// Developer options take precedence: when they are on, all seven types are offered
		// whatever the preview flag says.
		if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
			return s_possibleTopics;
		} else if (!N4Config.FEATUREPREVIEW_OPR) {
			return s_oprEmptyConfig;
		} else {
			return s_oprPreviewTopics;
		}
	}

	/**
	 * Maps each topic type to its settings editor. Types without a dedicated editor, such as
	 * ABOUTUS or MYACCOUNT, get a popup text field that edits only the display name.
	 */
	public static ValueEditor<?, ?> getTopicIdentityEditor(SiteTopic item, ExternalSalesChannel salesChannel) {
		ValueEditor<?, ?> providedEditor = null;
		switch (item.getType()) {
		case HOME:
			providedEditor = new N4HomeSettingsEditor(item);
			break;
		case SHOP:
			providedEditor = new N4ShopSettingsEditor(item, salesChannel);
			break;
		case HOTEL_RESERVATION:
			providedEditor = new N4RoomReservationSettingsEditor(item);
			break;
		case RESTAURANT_RESERVATION:
			providedEditor = new N4TableReservationSettingsEditor(item);
			break;
		case SERVICE_RESERVATION:
			providedEditor = new N4ServiceReservationSettingsEditor(item);
			break;
		default:
			providedEditor = getCommonTopicEditor(item);
			break;
		}

		return providedEditor;
	}

	private static ValueEditor<?, ?> getCommonTopicEditor(SiteTopic item) {
		TextInputField textInput = new TextInputField();
		textInput.label = I18N.translate(
				"n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.content.editVC.name.label");
		PopupFieldEditor<String, String> editor = new PopupFieldEditor<String, String>();
		editor.setValue(item.getDisplayName());
		editor.field = textInput;
		// Binding the field both ways to the editor's "value" property shows the current display
		// name and feeds edits back to the editor.
		textInput.binding = Bindings.bidiBind(editor, "value");
		editor.delegate = new EditorDelegate<PopupFieldEditor<String, String>, String>() {

			@Override
			public Promise<String, ?> confirm(PopupFieldEditor<String, String> editor) {
				String result = editor.getValue();
				// Empty input falls back to the type's localized name, so confirming an empty
				// field restores the default label instead of storing an empty name.
				if (StringHelper.isEmpty(result)) {
					result = item.getType().getLocalizedString();
				}
				// The topic is changed directly here, before the promise resolves.
				item.setDisplayName(result);
				return Promise.when(result);
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<String, String> editor) {
				return Promise.when(null);
			}

			@Override
			public boolean canConfirm(PopupFieldEditor<String, String> editor) {
				// Confirming is always allowed, because empty input is handled inside confirm.
				return true;
			}
		};
		return editor;
	}

	private void handleDeleteTopic(SiteTopic item, ActionBase actionBase) {
		Promise shallDelete = null;

		// For the five known types, the user is asked first and the topic is deleted only on a
		// TRUE result. Any other type, such as ABOUTUS, is removed at once with no prompt.
		switch (item.getType()) {
		case HOME:
			shallDelete = askDeleteHomeTopic(item, actionBase);
			break;
		case SHOP:
			shallDelete = askDeleteShopTopic(item, actionBase);
			break;
		case HOTEL_RESERVATION:
			shallDelete = askDeleteReservationHotelTopic(item, actionBase);
			break;
		case RESTAURANT_RESERVATION:
			shallDelete = askDeleteReservationRestaurantTopic(item, actionBase);
			break;
		case SERVICE_RESERVATION:
			shallDelete = askDeleteReservationGenericTopic(item, actionBase);
			break;
		default:
			shallDelete = null;
			m_site.getSiteTopics().deleteByValue(item);
			break;
		}
		if (null != shallDelete) {
			// Only Boolean.TRUE deletes; a FALSE from cancelling the popup leaves the topic in
			// place, and failures go to the empty failure handler.
			shallDelete.then((Promise.SuccessHandler<Boolean>) b -> {
				if (Boolean.TRUE.equals(b)) {
					m_site.getSiteTopics().deleteByValue(item);
				}
				return null;
			}, Promise.emptyFailureHandler());
		}
	}

	private static Promise<Boolean, ?> askDeleteHomeTopic(SiteTopic siteTopic, ActionBase actionBase) {
		// Casts the topic's parent PDO to Site, so a topic whose parent is not a Site fails here
		// with a ClassCastException.
		final OPRBusinessConfig oprConfig = ((Site) siteTopic.getParentPDO()).getOprBusinessConfig();
		// Deletes without asking when there is no OPR config, or when the featured categories,
		// featured resources and POS location lists are all null or empty; any non-empty list
		// triggers the popup.
		if (null == oprConfig || ((null == oprConfig.getHomePageFeaturedCategories()
				|| oprConfig.getHomePageFeaturedCategories().size() <= 0)
				&& (null == oprConfig.getHomePageFeaturedResources()
						|| oprConfig.getHomePageFeaturedResources().size() <= 0)
				&& (null == oprConfig.getHomePagePosLocations()
						|| oprConfig.getHomePagePosLocations().size() <= 0))) {
			// no data set, no need to confirm delete
			return Promise.when(Boolean.TRUE);
		}
		return askDelete(siteTopic.getType(), actionBase);
	}

	private static Promise<Boolean, ?> askDeleteShopTopic(SiteTopic siteTopic, ActionBase actionBase) {
		final OPRBusinessConfig oprConfig = ((Site) siteTopic.getParentPDO()).getOprBusinessConfig();
		// Deletes without asking only if every listed shop setting is unset: scalar fields null,
		// list fields null or empty. A single set value, e.g. a pickup preparation time, leads to
		// the confirmation popup.
		if (null == oprConfig || (null == oprConfig.getShopAddressChangeDisabled()
				&& (null == oprConfig.getShopDeliveryCountries() || oprConfig.getShopDeliveryCountries().size() <= 0)
				&& null == oprConfig.getShopItemCancelationDisabled() && null == oprConfig.getShopItemGiftWrapDisabled()
				&& null == oprConfig.getShopItemReturnDisabled() && null == oprConfig.getShopOrderCancelationDisabled()
				&& null == oprConfig.getShopOrderManagementDisabled()
				&& null == oprConfig.getShopOrderRequiresConfirmation()
				&& (null == oprConfig.getShopSaleTags() || oprConfig.getShopSaleTags().size() <= 0)
				&& null == oprConfig.getShopShipmentAssemblyTime()
				&& null == oprConfig.getShopPickupPreparationTime()
				&& null == oprConfig.getShopProductListingStoreFront()
				&& null == oprConfig.getShopProductListingStoreFrontTitle()
				&& (null == oprConfig.getShopFeaturedCategories() || oprConfig.getShopFeaturedCategories().size() <= 0)
				&& (null == oprConfig.getShopFeaturedResources() || oprConfig.getShopFeaturedResources().size() <= 0)
				&& null == oprConfig.getShopHighlightTag() && null == oprConfig.getShopMaxAdvancedPickupPeriod())) {
			// no data set, no need to confirm delete
			return Promise.when(Boolean.TRUE);
		}
		return askDelete(siteTopic.getType(), actionBase);
	}

	private static Promise<Boolean, ?> askDeleteReservationHotelTopic(SiteTopic topic, ActionBase actionBase) {
		final OPRBusinessConfig oprConfig = ((Site) topic.getParentPDO()).getOprBusinessConfig();
		// Reservable services on the topic are checked first, and any service forces the popup
		// even when the config is empty or missing; otherwise the room reservation fields decide.
		if (topic.getReservableServices().size() <= 0
				&& (null == oprConfig
						|| (null == oprConfig.getResRoomMaxAdultCapacity()
								&& null == oprConfig.getResRoomMaxChildrenCapacity()
								&& null == oprConfig.getResRoomMaxRooms()
								&& null == oprConfig.getResRoomAdultFeature()
								&& null == oprConfig.getResRoomChildrenFeature()
								&& null == oprConfig.getResRoomMaxAdvancedReservationPeriod()
								&& null == oprConfig.getResRoomMinAdvancedReservationPeriod()
								&& null == oprConfig.getResRoomReservationRequiresConfirmation()))) {
			// no data set, no need to confirm delete
			return Promise.when(Boolean.TRUE);
		}
		return askDelete(topic.getType(), actionBase);
	}

	private static Promise<Boolean, ?> askDeleteReservationRestaurantTopic(SiteTopic topic, ActionBase actionBase) {
		final OPRBusinessConfig oprConfig = ((Site) topic.getParentPDO()).getOprBusinessConfig();
		// Same rule as the hotel check: any reservable service, or any set table-reservation
		// field, leads to the confirmation popup.
		if (topic.getReservableServices().size() <= 0
				&& (null == oprConfig
						|| (null == oprConfig.getResTableMaxDuration()
								&& null == oprConfig.getResTableMaxPersons()
								&& null == oprConfig.getResTableMinDuration()
								&& null == oprConfig.getResTableMinPersons()
								&& null == oprConfig.getResTableMaxAdvancedReservationPeriod()
								&& null == oprConfig.getResTableMinAdvancedReservationPeriod()
								&& null == oprConfig.getResTablePersonsFeature()
								&& null == oprConfig.getResTableReservationRequiresConfirmation()
								&& null == oprConfig.getResTableTimeSlotInterval()))) {
			// no data set, no need to confirm delete
			return Promise.when(Boolean.TRUE);
		}
		return askDelete(topic.getType(), actionBase);
	}

	private static Promise<Boolean, ?> askDeleteReservationGenericTopic(SiteTopic topic, ActionBase actionBase) {
		final OPRBusinessConfig oprConfig = ((Site) topic.getParentPDO()).getOprBusinessConfig();
		// Unlike the hotel and restaurant checks, this looks only at the service-reservation
		// config fields and ignores the topic's reservable services.
		if (null == oprConfig
				|| (null == oprConfig.getResServiceMaxAdvancedReservationPeriod()
						&& null == oprConfig.getResServiceMaxDuration()
						&& null == oprConfig.getResServiceMinAdvancedReservationPeriod()
						&& null == oprConfig.getResServiceMinDuration()
						&& null == oprConfig.getResServiceReservationRequiresConfirmation()
						&& null == oprConfig.getResServiceTimeSlotInterval()
						&& null == oprConfig.getResServiceUseSimpleStyleForServiceBrowsing())) {
			// no data set, no need to confirm delete
			return Promise.when(Boolean.TRUE);
		}
		return askDelete(topic.getType(), actionBase);
	}

	private static Promise<Boolean, ?> askDelete(final SiteTopicType topicType, ActionBase actionBase) {
		// Wraps the popup in a promise that resolves true only when the popup's result equals
		// "confirm". Any other result resolves false, and the topic's localized type name fills
		// the message's "name" parameter.
		Promise.PromiseExecutor<Boolean, Object> executor = new Promise.PromiseExecutor<Boolean, Object>() {
			@Override
			public void execute(Promise<Boolean, Object> promise, Promise.PromiseFunction<Boolean> success,
					Promise.PromiseFunction<Object> failure) {
				PopupAlert.createWithMessage(
						I18N.translateWithParams(
								"n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.content.deleteConfirm",
								I18N.asParameterMap("name", topicType.getLocalizedString())),
						PopupAlertActions.getActionsConfirmCancel()).present(actionBase).then(value -> {
							success.call("confirm".equals(value));
							return null;
						}, Promise.emptyFailureHandler());
			}
		};
		return new Promise<>(executor);
	}

	private static boolean addTopicsPossible(Site site) {
		final SiteTopicType[] possibleTypes = getTopicTypes();
		// Needed because EnumSet.copyOf on an empty, non-EnumSet collection throws
		// IllegalArgumentException.
		if (possibleTypes.length == 0) {
			return false;
		}
		EnumSet<SiteTopicType> possibles = EnumSet.copyOf(Arrays.asList(possibleTypes));
		// Removes each type the site already has. With the preview topics and a site holding HOME
		// and SHOP, the two reservation types remain, so the method returns true.
		site.getSiteTopics().forEach(st -> {
			possibles.remove(st.getType());
		});
		return !possibles.isEmpty();
	}

	/**
	 * Builds the path for a topic type: HOME gives an empty string, and reservation types give
	 * "reservation/" plus a kind; e.g. RESTAURANT_RESERVATION gives "reservation/table". Any other
	 * type throws IllegalArgumentException.
	 */
	public static String createDomainName(SiteTopicType type) {
		StringBuilder result = new StringBuilder(40);
		switch (type) {
		case HOME:
			break;
		case SHOP:
			result.append("shop");
			break;
		case HOTEL_RESERVATION:
			result.append("reservation").append('/').append("room");
			break;
		case RESTAURANT_RESERVATION:
			result.append("reservation").append('/').append("table");
			break;
		case SERVICE_RESERVATION:
			result.append("reservation").append('/').append("service");
			break;
		case ABOUTUS:
			result.append("aboutus");
			break;
		case MYACCOUNT:
			result.append("myaccount");
			break;
		default:
			throw new IllegalArgumentException("Unknown topicType provided: " + type);
		}
		return result.toString();
	}

	public static boolean ensureOPRDomain(String name) {
		// The name must be non-null, at least three characters long and match DomainPattern. The
		// pattern alone would accept two characters, so "ab" is rejected only by the length test,
		// while "abc" passes on to the reserved-name check.
		boolean ok = null != name && 2 < name.length() && DomainPattern.matcher(name).matches();
		// Rejects any name found in ReservedDomainNames; -1 from the lookup means the name is
		// absent.
		ok = ok && -1 == StringHelper.indexOf(ReservedDomainNames, name);
		return ok;
	}

	/**
	 * Promise form for callers that pass an argument array. Only the first element is checked, and
	 * it must be a String; null, empty or non-string input resolves to false.
	 */
	public static Promise<Boolean, ?> ensureOPRDomain(Object[] inputParams) {
		return Promise.when(
				Boolean.valueOf(null != inputParams && 0 < inputParams.length && inputParams[0] instanceof String && ensureOPRDomain((String) inputParams[0])));
	}

	/**
	 * Creates one new topic for every offered type without filtering out types the site already
	 * has, unlike the add screen, which offers only the missing ones.
	 */
	public static List<SiteTopic> getPossibleTopics(Site site) {
		SiteTopicType[] possibles = getTopicTypes();
		final List<SiteTopic> result = new ArrayList<>(possibles.length);
		for (final SiteTopicType type : possibles) {
			result.add(createTopic(type, site));
		}
		return result;
	}

	public static SiteTopic createTopic(final SiteTopicType type, Site site) {
		// The display name comes from a translation key built from the lowercased enum name; e.g.
		// HOTEL_RESERVATION gives a key ending in "module.hotel_reservation.name".
		final String translationKey = String.format(
				"n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.module.%s.name",
				type.name().toLowerCase(Locale.ROOT));
		final SiteTopic topic = new SiteTopic(I18N.translate(translationKey), N4SiteTopicContent.createDomainName(type),
				type);
		return topic;
	}

	/**
	 * Edit action behind the inline add: setup pushes the selection screen onto the top navigation
	 * layer, and the screen's buttons resolve the action as OK or cancelled. The other lifecycle
	 * methods resolve at once and keep no state.
	 */
	private static final class SiteTopicAddEditAction extends EditAction<SiteTopic, SiteTopic> {
		private SiteTopic m_value;
		private Site m_site;

		private SiteTopicAddEditAction(Site site) {
			m_site = site;
		}

		@Override
		public void setValue(SiteTopic value) {
			m_value = value;
		}

		@Override
		public SiteTopic getValue() {
			return m_value;
		}

		@Override
		public Promise<ActionBase, ?> setup() {
			// Resolving with this action right after the push leaves the screen open; the result
			// comes later, through the footer buttons.
			getNavigation().getTopLayer().push(new SiteTopicAddController(m_site));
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
			return Promise.when(this);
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

		/**
		 * Multi-selection screen of the topic types the site still lacks, with cancel and confirm
		 * buttons in the footer; it acts as its own selection delegate.
		 */
		private static final class SiteTopicAddController extends ContentViewController
				implements SectionSelectionDelegate<SiteTopic, SiteTopic> {
			private static final long serialVersionUID = 854289571742780260L;
			private TextButtonAction m_doneAction;
			private SectionMultiSelection<SiteTopic, SiteTopic> m_selection;
			private Site m_site;

			private SiteTopicAddController(Site site) {
				m_site = site;
				title = I18N.translate(
						"n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.addActionVC.title");
				Toolbar toolbar = generateFooterToolbar();
				getFooterArea().addToolbar(toolbar);
			}

			private Toolbar generateFooterToolbar() {
				TextButtonAction cancelAction = new TextButtonAction();
				cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
				// Cancelling resolves the owning action as cancelled and leaves the site's topics
				// untouched.
				cancelAction.onTriggered.add((action) -> ((SiteTopicAddEditAction) getAction()).resolveCancel());
				TextButtonActionComponent cancelTB = new TextButtonActionComponent();
				cancelTB.actions = new TextButtonAction[] { cancelAction };
				cancelTB.actionSize = ItemSize3.L;
				cancelTB.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

				m_doneAction = new TextButtonAction();
				m_doneAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
				m_doneAction.type = ActionType.PRIMARY;
				// Starts disabled and is enabled only while something is selected, which keeps
				// result.get(0) below from running on an empty list.
				m_doneAction.setEnabled(false);
				m_doneAction.onTriggered.add((action) -> {
					List<SiteTopic> result = StreamSupport
							.stream(m_selection.getSelectedValues().spliterator(), false)
							.collect(Collectors.toList());
					// Every selected topic is added to the site in one call, but the action is
					// resolved with the first selected topic only.
					m_site.getSiteTopics().pushAll(result);
					((SiteTopicAddEditAction) getAction()).resolveOk(result.get(0));
				});
				TextButtonActionComponent okTB = new TextButtonActionComponent();
				okTB.actions = new TextButtonAction[] { m_doneAction };
				okTB.actionSize = ItemSize3.L;
				okTB.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

				Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
						new ToolbarComponentGroup(cancelTB), new ToolbarSpacer(), new ToolbarComponentGroup(okTB) });
				return toolbar;
			}

			@Override
			public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
				// Recomputed on each call: offered types minus those already on the site, kept in
				// the order of the offered array.
				List<SiteTopicType> possibleTopics = new ArrayList<>(Arrays.asList(getTopicTypes()));
				m_site.getSiteTopics().forEach(topic -> {
					possibleTopics.remove(topic.getType());
				});

				final List<SiteTopic> optionList = possibleTopics.stream()
						.map(type -> createTopic(type, m_site))
						.collect(Collectors.toList());

				// A new selection replaces m_selection on each call, so the confirm handler reads
				// the selection that was built last.
				m_selection = new SectionMultiSelection<>();
				m_selection.delegate = this;
				m_selection.options = optionList;
				m_selection.displayMode = new SelectionDisplayModeList();
				m_selection.onSelectionChanged
						.add((s, v, c) -> m_doneAction.setEnabled(v.iterator().hasNext()));

				DetailContent content = new DetailContent(
						Collections.singleton(new SelectionSection(Collections.singleton(m_selection))));

				return content;
			}

			@Override
			public Promise<Void, ?> setup() {
				return Promise.when(null);
			}

			@Override
			public TemplateConfig<SiteTopic> getTemplateConfigForOption(SectionSelection<SiteTopic, SiteTopic> selection,
					SiteTopic topic) {
				return s_templateConfig;
			}

			@Override
			public Promise<SiteTopic, ?> convertToValue(SectionSelection<SiteTopic, SiteTopic> selection,
					SiteTopic topic) {
				// Options are already SiteTopic instances, so each is returned unchanged as its
				// own value.
				return Promise.when(topic);
			}

		}

	}

}
