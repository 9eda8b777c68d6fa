package com.n4.framework.cdo.metacompany.jobs;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.ChangedOrder;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderChangeIntent;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.query.Group;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class OrderCDO extends OrderCDO_gen
{
	// **************************************************************************************
	// ** LineItem Management
	// **************************************************************************************
	/**
	 * Adds the processing slot status information, Assigned state and contained line items.
	 */
	public void addSlotStatusToLineItems()
	{
		// First pass: the slot and status from each information entry are copied to the matching
		// item and its options. Unit items with no matching CDO are skipped.
		getPdo().getProcessingSlotStatus().forEach(information ->
		{
			information.getUnitItems().forEach(item ->
			{
				LineItemCDO cdo = findItem(item.getLineItem());
				if (cdo != null)
				{
					ProcessingSlotStatus status = information.getStatus();
					PDORef<Category> processingSlot = information.getProcessingSlot();
					cdo.setProcessingSlotStatus(status);
					cdo.setProcessingSlot(processingSlot);
					cdo.getOptions().forEach(optionCdo ->
					{
						optionCdo.setProcessingSlotStatus(status);
						optionCdo.setProcessingSlot(processingSlot);
					});
				}
			});
		});
		DataList<PDORef<Category>> courses = getCourses();
		// With no courses firstSlot is null, so every item that has a slot gets its status from
		// getProcessingSlotStatusFor.
		String firstSlot = courses.size() > 0 ? courses.get(0).getID() : null;
		getRootLineItems().forEach(cdo ->
		{
			LineItem pdo = cdo.getPdo();
			// A slot on the CDO with none on the item came from the status information in the
			// first pass, so it is kept and its status is not recomputed here.
			if (cdo.getProcessingSlot() != null && pdo.getProcessingSlot() == null)
			{
				return;
			}

			PDORef<Category> processingSlot = pdo.getProcessingSlot();
			// Items without a slot or in the first course always count as requested
			if (processingSlot != null && !processingSlot.getID().equals(firstSlot))
			{
				cdo.setProcessingSlotStatus(getProcessingSlotStatusFor(processingSlot));
			}
			else
			{
				cdo.setProcessingSlotStatus(ProcessingSlotStatus.REQUESTED);
			}
			cdo.setProcessingSlot(processingSlot);

			// Options always follow their parent's slot and status.
			cdo.getOptions().forEach(optionCdo ->
			{
				optionCdo.setProcessingSlotStatus(cdo.getProcessingSlotStatus());
				optionCdo.setProcessingSlot(processingSlot);
			});
		});
	}

	/**
	 * Null or unknown refs return the course count, so they sort after every known course. For
	 * example, with 3 courses an unknown slot gets index 3.
	 */
	public int getSlotIndex(PDORef<Category> ref)
	{
		DataList<PDORef<Category>> courses = getCourses();
		int count = courses.size();
		if (ref != null)
		{
			for (int i = 0; i < count; i++)
			{
				if (courses.get(i).getID().equals(ref.getID()))
				{
					return i;
				}
			}
		}
		return count;
	}

	/**
	 * Like getSlotIndex: null or unknown seats sort last, with index equal to the seat count.
	 */
	private int getSeatIndex(PDORef<Category> ref)
	{
		DataList<PDORef<Category>> seats = getSeats();
		int count = seats.size();
		if (ref != null)
		{
			for (int i = 0; i < count; i++)
			{
				if (seats.get(i).getID().equals(ref.getID()))
				{
					return i;
				}
			}
		}
		return count;
	}

	/**
	 * Keys in order: delivery time range (start, then end), contact, then the address snapshot's
	 * full address.
	 */
	public static final int compareDelivery(GoodsDelivery gd1, GoodsDelivery gd2)
	{
		int result = CompareHelper.compareTo(gd1.getDeliveryTimeRange(), gd2.getDeliveryTimeRange(), (tr1, tr2) ->
		{
			int sd = tr1.getStart().compareTo(tr2.getStart());
			if (sd == 0)
			{
				sd = tr1.getEnd().compareTo(tr2.getEnd());
			}
			return sd;
		});
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(gd1.getDeliveryContact(), gd2.getDeliveryContact(), (ref1, ref2) ->
		{
			// Different contact objects fall back to comparing names. Equal contact objects, or
			// equal names, go on to the display info names. One-sided display info gives ±1.
			int current = 0;
			if (!CompareHelper.strictOrLooseEquals(ref1.getContactObjRef(), ref2.getContactObjRef(), false))
			{
				current = 1;
			}
			if (current != 0)
			{
				current = CompareHelper.compareTo(ref1.getName(), ref2.getName(), (n1, n2) -> n1.getFullName().compareTo(n2.getFullName()));
			}
			if (current == 0)
			{
				DisplayInfo di1 = ref1.getContactObjRef().getDisplayInfo();
				DisplayInfo di2 = ref2.getContactObjRef().getDisplayInfo();
				if (di1 != null && di2 != null)
				{
					current = CompareHelper.compareTo(di1.getName(), di2.getName(), null);
				}
				else if (di1 != null)
				{
					return 1;
				}
				else if (di2 != null)
				{
					return -1;
				}
			}
			return current;
		});
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(gd1.getDeliveryAddress(), gd2.getDeliveryAddress(), (ref1, ref2) -> ref1.getSnapshot().getFullAddress().compareTo(ref2.getSnapshot().getFullAddress()));
		return result;
	}

	private static final void addItemForDelivery(LineItemCDO cdo, List<Group<LineItemCDO>> groups)
	{
		LineItem li = cdo.getPdo();
		GoodsDelivery gd = li.getDelivery();
		int count = 0;
		for (Group<LineItemCDO> g : groups)
		{
			int c = compareDelivery(gd, (GoodsDelivery) g.getGroupValue());
			if (c == 0)
			{
				g.getItems().push(cdo);
				return;
			}
			else if (c == 1)
			{
				Group<LineItemCDO> ag = new Group<>(gd.cloneObject());
				ag.getItems().push(cdo);
				groups.add(count, ag);
				return;
			}
			count++;
		}
		Group<LineItemCDO> ag = new Group<>(gd.cloneObject());
		ag.getItems().push(cdo);
		groups.add(ag);
	}

	public static final int comparePickup(LineItem li, GoodsPickup pickup, PDORef<AssemblyLocation> location)
	{
		// Assembly location is checked first. It comes from the group's first item. An item with a
		// location sorts before a group without one (1); any other mismatch gives -1.
		if (!CompareHelper.strictOrLooseEquals(li.getAssemblyLocation(), location, false))
		{
			if (li.getAssemblyLocation() != null && location == null)
			{
				return 1;
			}
			return -1;
		}
		return comparePickup(li.getPickup(), pickup);
	}

	/**
	 * If both pickups have IDs, only the IDs decide. If neither has one, all pickup fields must
	 * compare equal. If only one has an ID they never count as equal.
	 */
	public static final boolean equalsPickup(GoodsPickup p1, GoodsPickup p2)
	{
		String id1 = p1.getPickupObjectID();
		String id2 = p2.getPickupObjectID();
		if (id1 != null && id2 != null)
		{
			return StringHelper.equals(id1, id2);
		}
		if (id1 == null && id2 == null)
		{
			int result = comparePickup(p1, p2);
			return result == 0;
		}
		// Cannot compare IDs, identity is not true
		return false;
	}

	public static final int comparePickup(GoodsPickup p1, GoodsPickup p2)
	{
		// Keys in order: time range (start, then end), contact, service location area, collector,
		// then pickup location. The first non-zero result decides.
		int result = CompareHelper.compareTo(p1.getPickupTimeRange(), p2.getPickupTimeRange(), (tr1, tr2) ->
		{
			int sd = tr1.getStart().compareTo(tr2.getStart());
			if (sd == 0)
			{
				sd = tr1.getEnd().compareTo(tr2.getEnd());
			}
			return sd;
		});
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(p1.getPickupContact(), p2.getPickupContact(), (ref1, ref2) ->
		{
			if (ref1 == ref2)
			{
				return 0;
			}
			if (ref1 == null)
			{
				return -1;
			}
			if (ref2 == null)
			{
				return 1;
			}
			int current = 0;
			if (!CompareHelper.strictOrLooseEquals(ref1.getContactObjRef(), ref2.getContactObjRef(), false))
			{
				current = 1;
			}
			if (current != 0)
			{
				current = CompareHelper.compareTo(ref1.getName(), ref2.getName(), (n1, n2) -> n1.getFullName().compareTo(n2.getFullName()));
			}
			if (current == 0)
			{
				DisplayInfo di1 = ref1.getContactObjRef().getDisplayInfo();
				DisplayInfo di2 = ref2.getContactObjRef().getDisplayInfo();
				if (di1 != null && di2 != null)
				{
					current = CompareHelper.compareTo(di1.getName(), di2.getName(), null);
				}
				else if (di1 != null)
				{
					return 1;
				}
				else if (di2 != null)
				{
					return -1;
				}
			}
			return current;
		});
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(p1.getServiceLocation(), p2.getServiceLocation(), (loc1, loc2) -> CompareHelper.compareTo(loc1.getArea(), loc2.getArea(), (locRef1, locRef2) -> locRef1.getRef().compareTo(locRef2.getRef())));
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(p1.getCollector(), p2.getCollector(), (ref1, ref2) ->
		{
			int current = CompareHelper.compareTo(ref1.getName(), ref2.getName(), (n1, n2) -> n1.getFullName().compareTo(n2.getFullName()));
			if (current == 0)
			{
				current = CompareHelper.compareTo(ref1.getPager(), ref2.getPager(), (n1, n2) -> n1.getPhoneNumber().compareTo(n2.getPhoneNumber()));
			}
			if (current == 0)
			{
				current = CompareHelper.compareTo(ref1.getPhone(), ref2.getPhone(), (n1, n2) -> n1.getPhoneNumber().compareTo(n2.getPhoneNumber()));
			}
			if (current == 0)
			{
				current = CompareHelper.compareTo(ref1.getEmail(), ref2.getEmail(), (n1, n2) -> n1.getAddress().compareTo(n2.getAddress()));
			}
			if (current == 0)
			{
				current = CompareHelper.compareTo(ref1.getAddress(), ref2.getAddress(), (a1, a2) -> a1.getFullAddress().compareTo(a2.getFullAddress()));
			}
			return current;
		});
		if (result != 0)
		{
			return result;
		}
		result = CompareHelper.compareTo(p1.getPickupLocation(), p2.getPickupLocation(), (loc1, loc2) ->
		{
			int current = CompareHelper.compareTo(loc1.getName(), loc2.getName(), null);
			if (current == 0)
			{
				current = CompareHelper.compareTo(loc1.getAddress(), loc2.getAddress(), (a1, a2) -> a1.getFullAddress().compareTo(a2.getFullAddress()));
			}
			return current;
		});
		return result;
	}

	private static final void addItemForPickup(LineItemCDO cdo, List<Group<LineItemCDO>> groups, DataSet<ProcessingSlotStatusInformation> information)
	{
		LineItem li = cdo.getPdo();
		GoodsPickup pickup = li.getPickup();
		int count = 0;
		for (Group<LineItemCDO> g : groups)
		{
			// The group value holds no assembly location, so the group's first item stands for it.
			PDORef<AssemblyLocation> location = g.getItems().size() > 0 ? g.getItems().get(0).getPdo().getAssemblyLocation() : null;
			int c = comparePickup(cdo.getPdo(), (GoodsPickup) g.getGroupValue(), location);
			if (c == 0)
			{
				g.getItems().push(cdo);
				return;
			}
			else if (c == 1)
			{
				groups.add(count, createPickupGroup(pickup, cdo, information));
				return;
			}
			count++;
		}
		groups.add(createPickupGroup(pickup, cdo, information));
	}

	private static Group<LineItemCDO> createPickupGroup(GoodsPickup pickup, LineItemCDO cdo, DataSet<ProcessingSlotStatusInformation> information)
	{
		// Prefer an equal pickup from the processing slot status information as group value
		GoodsPickup ag = information.stream()
			.filter(x -> x.getGoodsDispatch() instanceof GoodsPickup && comparePickup((GoodsPickup) x.getGoodsDispatch(), pickup) == 0)
			.map(x -> (GoodsPickup) x.getGoodsDispatch())
			.findAny()
			.orElse(pickup);
		Group<LineItemCDO> group = new Group<>(ag.cloneObject());
		group.getItems().push(cdo);
		return group;
	}

	/**
	 * The item's own take-away flag wins. Without it, any order delivery type other than
	 * INHOUSE_CONSUMPTION, including none, counts as take-away.
	 */
	public boolean isTakeAwayItem(LineItemCDO cdo)
	{
		Boolean result = cdo.getPdo().getIsTakeAway();
		if (result != null)
		{
			return Boolean.TRUE.equals(result);
		}
		return getPdo().getDeliveryType() != DeliveryType.INHOUSE_CONSUMPTION;
	}

	/**
	 * Create a number of ItemGroups to display them in a grid using the group feature
	 */
	public DataList<Group<LineItemCDO>> createGroups(boolean bySeat)
	{
		DataList<Group<LineItemCDO>> groups = new DataList<>();
		Map<String, Group<LineItemCDO>> groupMap = new HashMap<>();
		// Result order: one group per seat or course (empty ones included), then the unassigned
		// group, then delivery groups, then pickup groups.
		synchronized (this)
		{
			DataSet<ProcessingSlotStatusInformation> information = getPdo().getProcessingSlotStatus();
			for (PDORef<Category> course : bySeat ? getSeats() : getCourses())
			{
				Group<LineItemCDO> group = new Group<>(course);
				groups.push(group);
				// With a duplicate ID only the last group stays in the map and receives items, but
				// both groups are returned.
				groupMap.put(course.getID(), group);
			}
			Group<LineItemCDO> unassignedGroup = null;
			List<Group<LineItemCDO>> deliveryGroups = null;
			List<Group<LineItemCDO>> pickupGroups = null;
			for (LineItemCDO cdo : getRootLineItems())
			{
				LineItem li = cdo.getPdo();
				if (li == null)
				{
					continue;
				}
				// Delivery is checked before pickup, so an item with both lands in a delivery
				// group. Neither kind is grouped by seat or course.
				if (li.getDelivery() != null)
				{
					if (deliveryGroups == null)
					{
						deliveryGroups = new ArrayList<>();
					}
					addItemForDelivery(cdo, deliveryGroups);
					continue;
				}
				if (li.getPickup() != null)
				{
					if (pickupGroups == null)
					{
						pickupGroups = new ArrayList<>();
					}
					addItemForPickup(cdo, pickupGroups, information);
					continue;
				}
				PDORef<Category> slot = bySeat ? li.getLineItemGroup() : cdo.getProcessingSlot();
				// Items whose slot or seat is null or not in the list go to the unassigned group,
				// which is created only when needed.
				Group<LineItemCDO> group = slot != null ? groupMap.get(slot.getID()) : null;
				if (group != null)
				{
					if (bySeat)
					{
						addItemToGroup(group.getItems(), cdo);
					}
					else
					{
						addItemToSlotGroup(group.getItems(), cdo);
					}
				}
				else
				{
					if (unassignedGroup == null)
					{
						unassignedGroup = new Group<>("n4.internal.unassigned");
					}
					unassignedGroup.getItems().push(cdo);
				}
			}
			if (unassignedGroup != null)
			{
				groups.push(unassignedGroup);
			}
			if (deliveryGroups != null)
			{
				groups.pushAll(deliveryGroups);
			}
			if (pickupGroups != null)
			{
				groups.pushAll(pickupGroups);
			}
			return groups;
		}
	}

	/**
	 * Create a number of ItemGroups to display them in a grid
	 */
	public DataMap<String, DataList<LineItemCDO>> createGroupMap(boolean bySeat)
	{
		// Unlike createGroups, delivery and pickup items are grouped by slot or seat here, and the
		// unassigned key is set only when the list is not empty.
		DataMap<String, DataList<LineItemCDO>> groupMap = new DataMap<>();
		for (PDORef<Category> course : bySeat ? getSeats() : getCourses())
		{
			groupMap.set(course.getID(), new DataList<>());
		}
		DataList<LineItemCDO> unassignedList = new DataList<>();
		getRootLineItems().forEach(cdo ->
		{
			LineItem li = cdo.getPdo();
			if (li != null)
			{
				PDORef<Category> ref = bySeat ? li.getLineItemGroup() : cdo.getProcessingSlot();
				DataList<LineItemCDO> list = null;
				if (ref != null)
				{
					list = groupMap.get(ref.getID());
				}
				if (list != null)
				{
					if (bySeat)
					{
						addItemToGroup(list, cdo);
					}
					else
					{
						addItemToSlotGroup(list, cdo);
					}
				}
				else
				{
					unassignedList.push(cdo);
				}
			}
		});
		if (unassignedList.size() > 0)
		{
			groupMap.set("n4.internal.unassigned", unassignedList);
		}
		return groupMap;
	}

	/**
	 * Items in a seat group are ordered by course index. The new item goes before the first item
	 * with a larger index, so equal indices keep arrival order. For example, indices [0,2,2] with
	 * a new 1 give [0,1,2,2].
	 */
	private void addItemToGroup(DataList<LineItemCDO> list, LineItemCDO cdo)
	{
		int slotIndex = getSlotIndex(cdo.getProcessingSlot());
		int count = list.size();
		boolean added = false;
		for (int i = 0; i < count; i++)
		{
			int cmp = slotIndex - getSlotIndex(list.get(i).getProcessingSlot());
			if (cmp < 0)
			{
				list.insertAt(i, cdo);
				added = true;
				break;
			}
		}
		if (!added)
		{
			list.push(cdo);
		}
	}

	/**
	 * Items in a course group are ordered by seat index, with the same stable insertion as
	 * addItemToGroup.
	 */
	private void addItemToSlotGroup(DataList<LineItemCDO> list, LineItemCDO cdo)
	{
		int seatIndex = getSeatIndex(cdo.getPdo().getLineItemGroup());
		int count = list.size();
		boolean added = false;
		for (int i = 0; i < count; i++)
		{
			int cmp = seatIndex - getSeatIndex(list.get(i).getPdo().getLineItemGroup());
			if (cmp < 0)
			{
				list.insertAt(i, cdo);
				added = true;
				break;
			}
		}
		if (!added)
		{
			list.push(cdo);
		}
	}

	@Override
	protected Promise<OrderCDO, CDOCommandError> cmdPrepareItemsForDeliveryImpl(DataList<LineItemCDO> allLineItems)
	{
		Order order = m_editSet.getImmutableObject(getPdo());
		// All checks run before any command, so a wrong type, a missing reference or a foreign
		// item fails without changing the order.
		if (OrderType.GOODS_OUT != order.getType())
		{
			return Promise.failure(new CDOCommandError("Wrong type"));
		}
		PDORef<? extends PersistableDataObject> orderRef = getOrderReference();
		if (orderRef == null)
		{
			return Promise.failure(new CDOCommandError("Missing order reference"));
		}
		DataList<FulfillmentUnitItem> unitItems = new DataList<>();

		for (LineItemCDO cdo : allLineItems)
		{
			LineItem pdo = cdo.getPdo();
			PDORef ref = pdo.getBelongsTo();
			if (ref == null || !orderRef.getID().equals(ref.getID()))
			{
				return Promise.failure(new CDOCommandError("Wrong belongsTo"));
			}
			unitItems.push(new FulfillmentUnitItem(pdo.getQuantity(), pdo.getDOReference(false)));
		}
		DataList<LineItem> lineItemsToTransfer = new DataList<>();
		// Two commands run in sequence: the delivery line items are added, then goods delivery is
		// tracked. A failure in either skips the local updates.
		return CommandExecutor.executeCommand(order.getAddDeliveryLineItemsCommand(unitItems)).then(
			result ->
			{
				// Filled by the first command and read after the second, so it is declared outside
				// both closures.
				lineItemsToTransfer.pushAll((Iterable) result.primaryResult);
				return CommandExecutor.executeCommand(order.getTrackGoodsDeliveryCommand(unitItems, Boolean.FALSE));
			},
			Promise.emptyFailureHandler()).then(
			result ->
			{
				for (LineItem item : lineItemsToTransfer)
				{
					addLineItem(new LineItemCDO(item));
					// The items were added from the command result, so change tracking for
					// lineItems is cleared and they are not sent again as edits.
					m_editSet.clearChanges(this, "lineItems");
				}
				for (LineItemCDO oldItem : allLineItems)
				{
					LineItem li = oldItem.getPdo();
					// Mark the handed over items as handled, pending and in process
					li.setPropertyValue("handledQuantity", li.getQuantity());
					li.setStatus(new Status<>(JobStatusType.PENDING));
					li.setPropertyValue("fulfillmentStatus", new Status<>(FulfillmentStatusType.IN_PROCESS));
				}
				return this;
			},
			Promise.emptyFailureHandler()).then(Promise.emptySuccessHandler(), error -> new CDOCommandError(error));
	}

	@Override
	protected Promise<OrderCDO, CDOCommandError> cmdRemoveGoodsLineItemForItemImpl(LineItemCDO netLineItem)
	{
		// A single item goes through the list version so it gets the same checks.
		return cmdRemoveGoodsLineItemsForItemsImpl(new DataList<>(netLineItem));
	}

	@Override
	protected Promise<OrderCDO, CDOCommandError> cmdRemoveGoodsLineItemsForItemsImpl(DataList<LineItemCDO> items)
	{
		Order order = m_editSet.getImmutableObject(getPdo());
		if (OrderType.GOODS_OUT != order.getType())
		{
			return Promise.failure(new CDOCommandError("Wrong type"));
		}
		PDORef<? extends PersistableDataObject> orderRef = getOrderReference();
		if (orderRef == null)
		{
			return Promise.failure(new CDOCommandError("Missing order reference"));
		}
		List<LineItemCDO> cancelledNetLineItems = new ArrayList<>();
		for (LineItemCDO cdo : items)
		{
			LineItem pdo = cdo.getPdo();
			PDORef ref = pdo.getBelongsTo();
			if (ref == null || !orderRef.getID().equals(ref.getID()))
			{
				return Promise.failure(new CDOCommandError("Wrong belongsTo"));
			}
			String id = pdo.getID();
			// Only non-cancelled line items with a part bound to this goods item's ID are
			// collected.
			getLineItems().forEach(li ->
			{
				if (!li.isCancelled())
				{
					li.getPdo().getParts().forEach(part ->
					{
						if (part.getBoundTo() != null && id.equals(part.getBoundTo().getID()))
						{
							cancelledNetLineItems.add(li);
						}
					});
				}
			});
		}
		// The counts must match overall: each goods item needs one non-cancelled net item bound to
		// it. A net item with two parts bound to the same goods item is counted twice.
		if (items.size() != cancelledNetLineItems.size())
		{
			return Promise.failure(new CDOCommandError("Unexpected size of remove items"));
		}
		// No items are added. Only the collected net items are referenced, with the
		// PROCESS_REQUIREMENT intent.
		return CommandExecutor.executeCommand(
			order.getChangeOrderCommand(
				new DataList<LineItem>(),
				(DataList) cancelledNetLineItems.stream().map(x -> x.getPdo().getDOReference(false)).collect(DataList.toDataList()),
				new ChangedOrder(),
				OrderChangeIntent.PROCESS_REQUIREMENT
			)
		).then(
			result ->
			{
				// Local removal happens only after the command succeeds, and then change tracking
				// for lineItems is cleared.
				cancelledNetLineItems.forEach((Consumer<LineItemCDO>) li -> removeLineItem(li));
				m_editSet.clearChanges(this, "lineItems");
				return this;
			},
			e -> new CDOCommandError(e));
	}
}
