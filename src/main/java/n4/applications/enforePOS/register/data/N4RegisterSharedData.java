/*
 * Holds the register's current order and bon footer template value as an N4Object. Each setter
 * goes through checkAndSetChangedValue under the property's name, which lets the base class handle
 * change tracking. Cloning is refused for every clone type with IllegalCloneCopyCallException.
 */
package n4.applications.enforePOS.register.data;

import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;

public class N4RegisterSharedData extends N4Object {

	private static final long serialVersionUID = -7278008768848532725L;
	private OrderCDO m_order;
	private RegisterBonInlineFooterTemplateValue m_footerTemplateValue;
	
	public void setOrder(OrderCDO value) {
		checkAndSetChangedValue("order", m_order, value, v -> m_order = v);
	}
	
	public OrderCDO getOrder() {
		return m_order;
	}
	
	public void setFooterTemplateValue(RegisterBonInlineFooterTemplateValue value) {
		checkAndSetChangedValue("footerTemplateValue", m_footerTemplateValue, value, v -> m_footerTemplateValue = v);
	}
	
	public RegisterBonInlineFooterTemplateValue getFooterTemplateValue() {
		return m_footerTemplateValue;
	}
	
	@Override
	protected N4Object _createClone(int cloneType) {
		throw new IllegalCloneCopyCallException(getClass(), cloneType);
	}
}
