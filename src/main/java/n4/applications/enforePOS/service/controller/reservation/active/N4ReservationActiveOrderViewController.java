/*
 * Presents the sales order linked to a reservation line item as a popup, with a reservation header
 * and a content switcher holding service, kitchen and customer-info tabs. startWithReservation
 * finds the sales order reference and creates the controller on the UI thread. setup loads the
 * sales order and the reservation order together, wraps the matching reservation item, builds the
 * header and fills the sales order's seats and courses from application data. Only the service tab
 * lists items. When the order has processing slot status, the items are grouped by course, and a
 * flat item list plus the group lengths drive the custom grouping callbacks.
 */
package n4.applications.enforePOS.service.controller.reservation.active;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.service.controller.reservation.common.TimeBasedResourceReservationCDO;

public class N4ReservationActiveOrderViewController extends ContentViewController
		implements CollectionContentDelegate<LineItemCDO> {

	private static final long serialVersionUID = -2140949321836441390L;
	/**
	 * These are positions inside each m_groups entry: index 0 holds the course reference or the
	 * plain string expedit, and index 1 holds the number of items in that group.
	 */
	private static final int GROUPIDX_LISTLEN = 1;
	private static final int GROUPIDX_REF = 0;
	private static final String CONTENTTAB_SERVICE = "service";
	private static final String CONTENTTAB_CUSTOMER_INFO = "cutomerInfo";
	private static final String CONTENTTAB_KITCHEN = "kitchen";

	private N4ApplicationData m_appData;
	private PDORef<Order> m_orderRef;
	private TemplateConfig<LineItemCDO> m_templateCfg;
	private LineItem m_reservationLineItem;
	private TimeBasedResourceReservationCDO m_reservation;
	private OrderCDO m_salesOrder;

	/**
	 * Group entries are stored in the same order their items were appended to m_allItems. The list
	 * is null when the order has no slot status, which turns custom grouping off.
	 */
	private List<Object[]> m_groups;
	/**
	 * All grouped items are laid end to end, group by group; an item's group is derived from its
	 * position here.
	 */
	private DataList<LineItemCDO> m_allItems;

	public N4ReservationActiveOrderViewController(N4ApplicationData appData, PDORef<Order> orderRef,
			LineItem reservationLineItem) {
		m_appData = appData;
		m_orderRef = orderRef;
		m_reservationLineItem = reservationLineItem;

		m_templateCfg = new TemplateConfig<LineItemCDO>("ReservationAssignmentHeader");

		ContentSwitcherTab[] tabs = new ContentSwitcherTab[] { new ContentSwitcherTab(CONTENTTAB_SERVICE,
				"viewtypecollectionviewtiles", null,
				I18N.translate("n4.applications.enforePOS.service.salesOrderViewController.viewswitcher.service.label")),
				new ContentSwitcherTab(CONTENTTAB_KITCHEN, "chefshat", null, I18N.translate(
						"n4.applications.enforePOS.service.salesOrderViewController.viewswitcher.kitchen.label")),
				new ContentSwitcherTab(CONTENTTAB_CUSTOMER_INFO, "assigned", null, I18N.translate(
						"n4.applications.enforePOS.service.salesOrderViewController.viewswitcher.customerInfo.label")) };

		// The service tab is selected initially.
		contentSwitcher = new ContentSwitcher(tabs, tabs[0]);
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		contentSwitcher.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;
	}

	private void createHeaderArea() {
		HeaderArea headerArea = getHeaderArea();
		// Without a reservation or its CDO no header is set.
		if (null == m_reservation || null == m_reservation.getReservationCDO()) {
			return;
		}

		TemplateConfig<TimeBasedResourceReservationCDO> templateCfg = new TemplateConfig<TimeBasedResourceReservationCDO>(
				"ReservationHeader");

		Header<TimeBasedResourceReservationCDO> itemHeader = new Header<>();
		itemHeader.size = HeaderSize.FLEXIBLE;
		itemHeader.value = Bindings.bindConstant(m_reservation);
		itemHeader.templateSize = TemplateSize.MEDIUM;

		itemHeader.delegate = new HeaderDelegate<Header<TimeBasedResourceReservationCDO>, TimeBasedResourceReservationCDO>() {
			@Override
			public TemplateConfig<TimeBasedResourceReservationCDO> getTemplateConfigForValue(
					Header<TimeBasedResourceReservationCDO> sender, TimeBasedResourceReservationCDO value) {
				return templateCfg;
			}
		};
		headerArea.setHeader(itemHeader);
		headerArea.setStyle(HeaderStyle.ACTIVE);
	}

	/**
	 * Valid only after setup has loaded m_salesOrder; it is true when the order has at least one
	 * processing slot status entry.
	 */
	private boolean hasSlots() {
		return m_salesOrder.getPdo().getProcessingSlotStatus().size() > 0;
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities object, ContentSwitcherTab tab) {
		if (CONTENTTAB_SERVICE.equals(tab.identifier)) {
			CollectionContent<LineItemCDO> content = new CollectionContent<LineItemCDO>();
			content.delegate = this;
			content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			if (hasSlots()) {
				// The map holds item lists keyed by course ID, plus the unassigned items under an
				// internal key that is read below.
				DataMap groupMap = m_salesOrder.createGroupMap(false);

				m_allItems = new DataList<LineItemCDO>();
				m_groups = new ArrayList<Object[]>(groupMap.size());

				// Walking the courses in their order fixes the group order. Courses with no items
				// get no entry, so group indices stay consecutive.
				m_salesOrder.getCourses().forEach((course) -> {
					DataList<LineItemCDO> courseItems = (DataList<LineItemCDO>) groupMap.get(course.getID());
					if (courseItems != null && courseItems.size() > 0) {
						List<LineItemCDO> items = courseItems.stream().collect(Collectors.toList());
						m_allItems.pushAll(items);

						Object[] groupCfg = new Object[2];
						groupCfg[GROUPIDX_REF] = course;
						// Storing the count lets getGroupValueForItem map a flat index back to its
						// group.
						groupCfg[GROUPIDX_LISTLEN] = items.size();

						m_groups.add(groupCfg);
					}
				});

				DataList<LineItemCDO> ungroupedItems = (DataList<LineItemCDO>) groupMap
						.get("n4.internal.unassigned");
				// Unassigned items become the last group. Its reference is the string expedit, not
				// a DORef, so getGroupLabel returns an empty label for it.
				if (ungroupedItems != null && ungroupedItems.size() > 0) {
					List<LineItemCDO> unassignedItems = ungroupedItems.stream().collect(Collectors.toList());
					m_allItems.pushAll(unassignedItems);
					Object[] groupCfg = new Object[2];
					groupCfg[GROUPIDX_REF] = "expedit";
					groupCfg[GROUPIDX_LISTLEN] = unassignedItems.size();
					m_groups.add(groupCfg);
				}
				content.setCollection(m_allItems);
			} else {
				// Clearing both fields makes shouldPerformCustomGrouping return false, so the root
				// line items are shown without groups.
				m_allItems = null;
				m_groups = null;
				content.setCollection(m_salesOrder.getRootLineItems());
			}
			return content;

		} else {
			// The kitchen and customer-info tabs show an empty list with placeholder text; the
			// cast relies on the first display mode being a list mode.
			CollectionContent<LineItemCDO> content = new CollectionContent<LineItemCDO>();
			content.delegate = this;
			content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			CollectionDisplayModeList displayModeList = (CollectionDisplayModeList) content.displayModes[0];
			displayModeList.emptyCollectionText = I18N.translate("n4.ui.generic.controllers.placeholder.info");

			content.setCollection(Collections.emptyList());
			return content;
		}
	}

	@Override
	public Promise<Void, ?> setup() {
		// The reservation line item belongs to its own order, which is loaded alongside the sales
		// order. The results keep list order, so index 0 is the sales order and index 1 the
		// reservation order.
		PDORef<Order> reservationOrderRef = (PDORef<Order>) m_reservationLineItem.getBelongsTo();
		return Promise.all(Arrays.asList(OrderCDO.loadOrder(m_orderRef), OrderCDO.loadOrder(reservationOrderRef)))
				.then(orders -> {
					m_salesOrder = (OrderCDO) orders.get(0);
					OrderCDO reservationOrder = (OrderCDO) orders.get(1);
					String thisID = m_reservationLineItem.getID();
					// Matches root line items by ID against the reservation line item. If none
					// matches, m_reservation stays null and createHeaderArea sets no header.
					for (LineItemCDO li : reservationOrder.getRootLineItems()) {
						if (thisID.equals(li.getPdo().getID())) {
							m_reservation = new TimeBasedResourceReservationCDO(reservationOrder, null, li);
							break;
						}
					}
					createHeaderArea();
					// Seats and slots from the application data are pushed into the sales order
					// before slot status is added to its line items.
					m_salesOrder.getSeats().pushAll(m_appData.allSeats);
					m_salesOrder.getCourses().pushAll(m_appData.allSlots);
					m_salesOrder.addSlotStatusToLineItems();
					return null;
				}, Promise.emptyAllAnyFailureHandler()).then(Promise.emptyVoidSuccessHandler(),
						Promise.emptyFailureHandler());
	}

	@Override
	public TemplateConfig<LineItemCDO> getTemplateConfigForItem(CollectionContent<LineItemCDO> content, LineItemCDO item,
			CollectionTemplateUseCase useCase) {
		return null;
	}

	@Override
	public Object getImageForItem(CollectionContent<LineItemCDO> object, LineItemCDO item) {
		return null;
	}

	@Override
	public Object getImagesForCompoundItem(CollectionContent<LineItemCDO> object, LineItemCDO item) {
		return null;
	}

	@Override
	public boolean shouldPerformCustomGrouping(CollectionContent<LineItemCDO> content) {
		return m_groups != null;
	}

	@Override
	public String getGroupValueForItem(CollectionContent<LineItemCDO> content, LineItemCDO item) {
		// groups lie one after another in m_allItems, so walk the group lengths
		int itemCount = m_allItems.indexOf(item);
		if (-1 != itemCount) {
			int groupCount = m_groups.size();
			for (int i = 0; i < groupCount; ++i) {
				Object[] group = m_groups.get(i);
				// Example: with group sizes 3 and 2 and an item at index 4, 4 is not below 3, so
				// it drops to 1, which is below 2, giving group "1".
				int groupSize = (int) group[GROUPIDX_LISTLEN];
				if (itemCount < groupSize) {
					return Integer.toString(i);
				} else {
					itemCount -= groupSize;
				}
			}
		}
		// Reached when the item is not in m_allItems or its index lies beyond the sum of all group
		// lengths.
		return "-1";
	}

	@Override
	public String getGroupLabel(CollectionContent<LineItemCDO> content, Object groupID) {
		// Group IDs are the decimal strings from getGroupValueForItem. "-1", out-of-range indices,
		// non-DORef references and references without display info all give an empty label.
		int groupIdx = Integer.parseInt((String) groupID);
		if (groupIdx >= 0 && groupIdx < m_groups.size()) {
			Object grpRef = m_groups.get(groupIdx)[GROUPIDX_REF];
			if (grpRef instanceof DORef) {
				DisplayInfo di = ((DORef<?>) grpRef).getDisplayInfo();
				if (di != null) {
					return di.getName();
				}
			}
		}
		return "";
	}

	@Override
	public String getGroupIcon(CollectionContent<LineItemCDO> content, Object groupID) {
		return "foodcourse";
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<LineItemCDO> content, LineItemCDO addedItem) {
		return null;
	}

	/**
	 * Looks first for a SALES_ORDER reference on the line item itself; only if there is none is
	 * the line item's own order loaded and searched. The chained promise therefore resolves to
	 * either a PDORef or an OrderCDO, and the handler tells them apart by type.
	 */
	public static Promise<?, ?> startWithReservation(LineItem reservationLineItem, ActionBase action,
			N4ApplicationData appData) {
		PDORef<Order> salesOrdRef = null;
		{
			for (Reference ref : reservationLineItem.getReferences()) {
				if (ReferenceKey.SALES_ORDER == ref.getKey()) {
					salesOrdRef = (PDORef<Order>) ref.getRef();
					break;
				}
			}
		}
		Promise<?, ?> result = (salesOrdRef == null)
				? OrderCDO.loadOrder((PDORef<Order>) reservationLineItem.getBelongsTo())
				: Promise.when(salesOrdRef);
		return result.then(loaded -> {
			PDORef<Order> foundRef = null;
			if (loaded instanceof OrderCDO) {
				for (Reference ref : ((OrderCDO) loaded).getPdo().getReferences()) {
					if (ReferenceKey.SALES_ORDER == ref.getKey()) {
						foundRef = (PDORef<Order>) ref.getRef();
						break;
					}
				}
			} else if (loaded instanceof PDORef) {
				foundRef = (PDORef<Order>) loaded;
			}

			// If neither place holds a sales order reference, nothing is presented and the promise
			// still resolves with null.
			if (foundRef != null) {
				final PDORef<Order> orderRef = foundRef;
				// The popup is built and presented on the UI thread, whichever thread resolves the
				// promise, at the large layer size.
				N4UISyncWithUIThread.syncWithUIThread(action, () -> {
					N4ReservationActiveOrderViewController controller = new N4ReservationActiveOrderViewController(
							appData, orderRef, reservationLineItem);
					action.getNavigation().presentAsPopup(controller, LayerSize.L, false);
				});
			}
			return null;

		}, Promise.emptyFailureHandler());

	}
}
