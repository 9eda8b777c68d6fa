/*
 * Narrows the base grid view to toolbox components by accepting only an AssemblyGridComponent as
 * its API and passing it up unchanged.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;

import com.n4.framework.ui_api.ui.grids.assembly.toolbox.AssemblyGridComponent;

public class N4AssemblyGridComponentView<T> extends N4AssemblyGridBaseView<T>
{
	public N4AssemblyGridComponentView(Context context)
	{
		super(context);
	}

	public void setAPI(AssemblyGridComponent<T> api)
	{
		super.setAPI(api);
	}
}
