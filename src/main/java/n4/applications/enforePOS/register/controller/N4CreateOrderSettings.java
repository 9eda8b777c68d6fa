package n4.applications.enforePOS.register.controller;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;

/**
 * Settings used when creating a new order.
 */
public class N4CreateOrderSettings {
	/**
	 * Sets the reservation context. Only non-null if an order is created for a reservation
	 */
	public final N4CreateOrderSettingsReservationContext reservationContext;

	/**
	 * Create the order from the given reference to the Resource instance to display.
	 */
	public final PDORef<? extends Resource> initialResourceRef;

	/**
	 * Create the order for the given category reference.
	 */
	public final PDORef<? extends AbstractCategory> categoryRef;

	/**
	 * Create the order for the given category reference with this delivery type (may be null).
	 */
	public final DeliveryType deliveryType;

	/**
	 * Tags which should be added to the new order draft
	 */
	public final DataList<PDORef<? extends PersistableDataObject>> tags;

	/**
	 * Creates an instance of the #N4CreateOrderSettings class using the initial resource as order tag
	 */
	public N4CreateOrderSettings(PDORef<? extends Resource> resource) {
		this.reservationContext = null;
		this.initialResourceRef = resource;
		this.categoryRef = null;
		this.deliveryType = null;
		// Only the resource is set, so getOrderTag returns it.
		this.tags = null;
	}

	/**
	 * Creates an instance of the #N4CreateOrderSettings class using the given reservation context
	 */
	public N4CreateOrderSettings(N4CreateOrderSettingsReservationContext context) {
		this.reservationContext = context;
		this.initialResourceRef = null;
		this.categoryRef = null;
		this.deliveryType = null;
		this.tags = null;
	}

	/**
	 * Creates an instance of the #N4CreateOrderSettings class using the given category reference
	 */
	public N4CreateOrderSettings(PDORef<? extends AbstractCategory> category, DeliveryType deliveryType,
			DataList<PDORef<? extends PersistableDataObject>> tags) {
		this.reservationContext = null;
		this.initialResourceRef = null;
		this.categoryRef = category;
		this.deliveryType = deliveryType;
		// Keeps a list of its own built from tags rather than the caller's list. Null stays null.
		this.tags = tags != null ? new DataList<>(tags) : null;
	}

	/**
	 * Creates an instance of the #N4CreateOrderSettings class using all given values
	 */
	public N4CreateOrderSettings(N4CreateOrderSettingsReservationContext reservationContext,
			PDORef<? extends Resource> initialResource, PDORef<? extends AbstractCategory> category,
			DeliveryType deliveryType, DataList<PDORef<? extends PersistableDataObject>> tags) {
		// Nothing here keeps these values apart. If both initialResource and category are given,
		// getOrderTag prefers the resource.
		this.reservationContext = reservationContext;
		this.initialResourceRef = initialResource;
		this.categoryRef = category;
		this.deliveryType = deliveryType;
		this.tags = tags != null ? new DataList<>(tags) : null;
	}

	/**
	 * Returns the initial resource ref or, if not set, the category ref
	 */
	public PDORef<? extends PersistableDataObject> getOrderTag() {
		// The resource ref wins over the category ref. The result is null when neither is set, as
		// with the reservation-only constructor.
		PDORef<? extends PersistableDataObject> orderTag = null;

		if (initialResourceRef != null) {
			orderTag = initialResourceRef;
		} else if (categoryRef != null) {
			orderTag = categoryRef;
		}

		return orderTag;
	}
}
