/*
 * Immutable pair of orders to load: a main order and an optional goods-out order, which the
 * one-argument constructor leaves null.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.metacompany.jobs.Order;

public class N4LoadOrderSettings {

	public final Order order;
	public final Order goodsOutOrder;

	public N4LoadOrderSettings(Order order) {
		this.order = order;
		this.goodsOutOrder = null;
	}

	public N4LoadOrderSettings(Order order, Order goodsOutOrder) {
		this.order = order;
		this.goodsOutOrder = goodsOutOrder;
	}

}
