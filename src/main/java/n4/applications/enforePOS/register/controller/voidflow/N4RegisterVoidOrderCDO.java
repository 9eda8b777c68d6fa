/*
 * Holds a cancellation reason and a quantity for voiding an order as observable properties. Each
 * setter goes through checkAndSetChangedValue with a property name, and cloning always throws.
 */
package n4.applications.enforePOS.register.controller.voidflow;

import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;

public class N4RegisterVoidOrderCDO
	extends N4Object
{
	private static final long serialVersionUID = -5197515798920982443L;

	private LineItemCancelationReason m_cancelationReason;

	private Quantity<? extends UnitOfMeasure> m_quantity;

	public void setCancelationReason(LineItemCancelationReason cancelationReason)
	{
		// The string names the property that change notifications and bindings refer to.
		checkAndSetChangedValue("cancelationReason", m_cancelationReason, cancelationReason, (value) -> m_cancelationReason = value);
	}

	public LineItemCancelationReason getCancelationReason()
	{
		return m_cancelationReason;
	}

	public void setQuantity(Quantity<? extends UnitOfMeasure> quantity)
	{
		checkAndSetChangedValue("quantity", m_quantity, quantity, (value) -> m_quantity = value);
	}

	public Quantity<? extends UnitOfMeasure> getQuantity()
	{
		return m_quantity;
	}

	@Override
	protected N4Object _createClone(int copyMode)
	{
		// Any clone request throws, whatever the copy mode.
		throw new IllegalCloneCopyCallException(getClass(), copyMode);
	}
}
