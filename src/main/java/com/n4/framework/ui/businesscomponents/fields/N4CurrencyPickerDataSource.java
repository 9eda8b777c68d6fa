/*
 * Holds one option per currency, labelled with that currency's localized string, and serves count,
 * index and lookup queries for a flat index-based picker. The no-argument constructor collects
 * every currency found by name through Currency.getInstanceNames. The other constructor uses a
 * caller-supplied array. In both cases, option positions follow the order of the array.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.model.common.Currency;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;

import java.util.ArrayList;

public class N4CurrencyPickerDataSource implements IndexBasedFlatInputDataSource<Currency> {
	private ArrayList<InputOption<Currency>> m_inputOptions = new ArrayList<InputOption<Currency>>(64);
	
	public N4CurrencyPickerDataSource() {
		String [] names =Currency.getInstanceNames();
		// The array is sized to the name list so that each slot is filled in the loop below, in
		// name order. With three names, indexes 0 to 2 are filled and idx ends at 3.
		Currency [] currencies = new Currency[names.length];
 
		int idx = 0;
		for (String name : names) {
			currencies[idx++] = Currency.getInstance(name);
		}
		
		init(currencies);
	}
	
	public N4CurrencyPickerDataSource(Currency [] currencies) {
		init(currencies);
	}
	
	private void init(Currency [] currencies) {
		
		for (Currency currency  : currencies) {
			String text = currency.getLocalizedString();
			InputOption<Currency> option = new InputOption<Currency>(text, currency);
			m_inputOptions.add(option);
		}
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource#getNearestOptionLessThanOrEqualTo(java.lang.Object)
	 */
	@Override
	public InputOption<Currency> getNearestOptionLessThanOrEqualTo(
			Currency value) {
		// A currency that is not in the list, null included, falls back to the first option, which
		// requires a non-empty list.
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
	public InputOption<Currency> getOptionFor(int index) {
		return m_inputOptions.get(index);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource#getIndexForValue(java.lang.Object)
	 */
	@Override
	public int getIndexForValue(Currency value) {
		int index = 0;
		for (InputOption<Currency> option : m_inputOptions) {
			// The match is by reference, so only the same Currency instance that was passed in at
			// construction is found. The first match in list order wins.
			if (value == option.value) {
				return index;
			}
			index++;
		}
		return -1;
	}
}
