package com.n4.framework.ui_api.ui.widgets.components.objectlist;

import android.content.Context;

import com.n4.framework.ui_api.ui.widgets.components.FlexibleWidthComponent;
import com.n4.framework.view.dashboard.N4DashboardObjectListComponentView;

/**
 * Component for presenting a list of objects in the dashboard.
 *
 */
public class ObjectListComponent<T> extends FlexibleWidthComponent {
	
	/**
	 * Object list delegate
	 */
	public ObjectListComponentDelegate<T> delegate;
	
	@Override
	public N4DashboardObjectListComponentView<T> impl_createView(Context context) {
		// Each call builds a new view typed to the same T as this component and bound to it.
		N4DashboardObjectListComponentView<T> list = new N4DashboardObjectListComponentView<>(context);
		list.setAPI(this);
		return list;
	}
}
