/*
 * Adapts an axis-based data source to the flat input interface by passing each lookup straight to
 * that source and wrapping whatever option it returns in a new N4InputOption.
 */
package com.n4.framework.view.input.selection;

import com.n4.framework.ui_api.ui.input.datasource.AxisBasedFlatInputDataSource;

/**
 * Implementation for AxisBasedFlatInputDataSource data source 
 * 
 */
public class N4FlatInputMethodAxisBasedDataSource<T> implements N4FlatInputMethodDataSource<T> {

	/**
	 * Just wrapping a m_dataSource as the input method supports more than one data source
	 */
	private AxisBasedFlatInputDataSource<T> m_dataSource;
	
	public N4FlatInputMethodAxisBasedDataSource(AxisBasedFlatInputDataSource<T> dataSource) {
		m_dataSource = dataSource;
	}
	
	@Override
	public N4InputOption<T> getFlatInputNearestOption(T value) {
		return new N4InputOption<T>(m_dataSource.getNearestOptionLessThanOrEqualTo(value));
	}

	@Override
	public N4InputOption<T> getFlatInputPrevOption(N4InputOption<T> inputOption) {
		// The wrapped InputOption is handed back to the underlying source, and a fresh wrapper is
		// built for each result, so two calls never return the same wrapper instance.
		return new N4InputOption<T>(m_dataSource.getPreviousOption(inputOption.inputOption));
	}

	@Override
	public N4InputOption<T> getFlatInputNextOption(N4InputOption<T> inputOption) {
		return new N4InputOption<T>(m_dataSource.getNextOption(inputOption.inputOption));
	}

}
