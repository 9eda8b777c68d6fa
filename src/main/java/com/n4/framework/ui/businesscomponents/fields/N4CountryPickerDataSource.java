/*
 * Holds one option per given country, labelled with that country's localized string. It answers
 * count, index and lookup queries for a flat index-based picker. Option positions follow the order
 * of the array passed to the constructor.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.model.common.Country;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;

import java.util.ArrayList;

public class N4CountryPickerDataSource implements IndexBasedFlatInputDataSource<Country> {
	/**
	 * The capacity of 64 only sizes the first allocation; the list still grows for longer arrays.
	 */
	private ArrayList<InputOption<Country>> m_inputOptions = new ArrayList<InputOption<Country>>(64);
	
	public N4CountryPickerDataSource(Country [] countries) {
		init(countries);
	}
	
	private void init(Country [] countries) {
		
		for (Country country  : countries) {
			String text = country.getLocalizedString();
			InputOption<Country> option = new InputOption<Country>(text, country);
			m_inputOptions.add(option);
		}
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource#getNearestOptionLessThanOrEqualTo(java.lang.Object)
	 */
	@Override
	public InputOption<Country> getNearestOptionLessThanOrEqualTo(
			Country value) {
		// A value that is not in the list, null included, falls back to the first option, so at
		// least one option must exist.
		int idx = getIndexForValue(value);
		if (idx >= 0) {
			return getOptionFor(idx);
		} 
		else {
			return getOptionFor(0);
		}
	}

	@Override
	public int getNumberOfOptions() {
		return m_inputOptions.size();
	}

	@Override
	public InputOption<Country> getOptionFor(int index) {
		return m_inputOptions.get(index);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource#getIndexForValue(java.lang.Object)
	 */
	@Override
	public int getIndexForValue(Country value) {
		int index = 0;
		for (InputOption<Country> option : m_inputOptions) {
			// The match is by reference. A Country that is equal to a listed one but is a separate
			// instance gives -1. The first match in list order wins.
			if (value == option.value) {
				return index;
			}
			index++;
		}
		return -1;
	}
}
