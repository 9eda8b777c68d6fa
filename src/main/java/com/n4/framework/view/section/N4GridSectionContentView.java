/*
 * Content area of a grid section that shows either a data grid or a duration grid, never both.
 * Each show method builds its view from the given template only when that kind is absent, first
 * removing whichever grid was there. It then requests a config pass that hands each present grid
 * its own sub-config.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4GridSectionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.grid.data.N4DataGridView;
import com.n4.framework.view.grid.duration.N4DurationGridView;

public class N4GridSectionContentView extends N4FlowLayout
{
	private N4DataGridView<?, ?, ?> m_dataGridView;
	private N4DurationGridView<?, ?> m_durationGridView;

	public N4GridSectionContentView(Context _context)
	{
		super(_context);
	}
	
	private void removeOldContentView()
	{
		if (m_durationGridView != null)
		{
			removeView(m_durationGridView);
			m_durationGridView = null;
		}
		
		if (m_dataGridView != null)
		{
			removeView(m_dataGridView);
			m_dataGridView = null;
		}
	}
	
	public N4DataGridView<?, ?, ?> showDataGridView(
		final DataGrid<?, ?, ?> _template)
	{
		// If a data grid already exists, the template is ignored and the existing view is
		// returned, so a different data grid template does not replace it.
		if (m_dataGridView == null)
		{
			removeOldContentView();
			m_dataGridView = _template.impl_createView(getContext());
			addView(m_dataGridView);
			requestUpdateConfig();
		}

		return (m_dataGridView);
	}
	
	public N4DurationGridView<?, ?> showDurationGridView(
		final DurationGrid<?, ?> _template)
	{
		if (m_durationGridView == null)
		{
			removeOldContentView();
			// removeOldContentView has already cleared any data grid, so only this one grid ends
			// up attached.
			m_durationGridView = _template.impl_createView(getContext());
			addView(m_durationGridView);
			requestUpdateConfig();
		}

		return (m_durationGridView);
	}

	@Override
	protected void onUpdateConfig(N4BoxType _config)
	{
		final N4GridSectionType.N4BodyConfig.N4ContentConfig config = (N4GridSectionType.N4BodyConfig.N4ContentConfig)_config;

		if (m_durationGridView != null)
		{
			m_durationGridView.updateConfig(config.get_DurationGrid());
		}
		
		if (m_dataGridView != null)
		{
			m_dataGridView.updateConfig(config.get_DataGrid());
		}

		super.onUpdateConfig(config);
	}
}
