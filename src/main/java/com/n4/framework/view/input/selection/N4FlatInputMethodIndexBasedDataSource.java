/*
 * Builds, once in the constructor, a doubly linked list of extended wrappers covering every option
 * of the index-based source in index order. Nearest lookups map the source's answer back onto one
 * of those wrappers, and previous or next steps simply follow the links.
 */
package com.n4.framework.view.input.selection;

import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;

import java.util.ArrayList;

/**
 * Implementation for IndexBasedFlatInputDataSource data source 
 *
 * @param <T>
 */
public class N4FlatInputMethodIndexBasedDataSource<T> implements N4FlatInputMethodDataSource<T> {

	/**
	 * Just wrapping a m_dataSource as the input method supports more than one data source
	 */
	private final IndexBasedFlatInputDataSource<T> m_dataSource;
	private final ArrayList<N4ExtendedInputOption<T>> m_items;
	
	public N4FlatInputMethodIndexBasedDataSource(IndexBasedFlatInputDataSource<T> dataSource) {
		m_dataSource = dataSource;
		int maxItems = dataSource.getNumberOfOptions();
		m_items = new ArrayList<N4ExtendedInputOption<T>>(maxItems);
		N4ExtendedInputOption<T> prevItem = null;
		// Each wrapper is linked to the one before it, so the first has no prevOption and the last
		// has no nextOption, and stepping past either end yields null.
		for (int i = 0; i < maxItems ; i++) {
			N4ExtendedInputOption<T> item = new N4ExtendedInputOption<T>(dataSource.getOptionFor(i));
			item.index = i;
			if (prevItem != null) {
				prevItem.nextOption = item;
				item.prevOption = prevItem;
			}
			prevItem = item;
			m_items.add(item);
		}
		
	}
	
	@Override
	public N4InputOption<T> getFlatInputNearestOption(T value) {
		InputOption<T> nearest = m_dataSource.getNearestOptionLessThanOrEqualTo(value);
		for (N4ExtendedInputOption<T> item: m_items) {
			// The match is by identity, so it only succeeds if the source returns the same
			// instance that getOptionFor gave; otherwise the first option is the fallback, or null
			// when there are no options.
			if (item.inputOption == nearest) {
				return item;
			}
		}
		if (m_items.size() > 0) {
			return m_items.get(0);
		} else { 
			return null;
		}
	}

	@Override
	public N4InputOption<T> getFlatInputPrevOption(N4InputOption<T> inputOption) {
		// The cast expects a wrapper created by this data source.
		N4ExtendedInputOption<T> ex = (N4ExtendedInputOption<T>) inputOption;
		return ex.prevOption;
	}

	@Override
	public N4InputOption<T> getFlatInputNextOption(N4InputOption<T> inputOption) {
		N4ExtendedInputOption<T> ex = (N4ExtendedInputOption<T>) inputOption;
		return ex.nextOption;
	}

}
