/*
 * Base class for weighing results receivers. Each handle method wraps the matching abstract method
 * (exception, quantity or price) in a lambda and passes it to
 * N4UISyncWithUIThread.syncWithUIThread together with the view given at construction. Subclasses
 * implement only the three abstract methods.
 */
package com.n4.framework.factory;

import android.view.View;

import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.view.util.N4UISyncWithUIThread;

public abstract class N4WeighingServiceCallback 
{
	/**
	 * View handed to every syncWithUIThread call.
	 */
	private View m_view;
	public Object weighingService;
	
	public N4WeighingServiceCallback(View view)
	{
		m_view = view;
	}
	
	public abstract void showException(Exception e);
	public abstract void setPrice(Money value);
	public abstract void setQuantity(Quantity<UnitOfMass> value);
	
	public void handleShowException(final Exception e)
	{
		N4UISyncWithUIThread.syncWithUIThread(m_view, () -> showException(e));
	}
	public void handleSetQuantity(final Quantity<UnitOfMass> value)
	{
		N4UISyncWithUIThread.syncWithUIThread(m_view, () -> {setQuantity(value);});
	}
	public void handleSetPrice(final Money value)
	{
		N4UISyncWithUIThread.syncWithUIThread(m_view, () -> setPrice(value));
	}
}
