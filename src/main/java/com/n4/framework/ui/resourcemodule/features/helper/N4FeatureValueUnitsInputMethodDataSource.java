/*
 * Supplies unit-of-measure choices to an index-based input, with each option labelled by the
 * unit's short symbol and kept in the given order. Lookups compare units by reference (==), not
 * equals.
 */
package com.n4.framework.ui.resourcemodule.features.helper;

import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.util.FormatHelper;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class N4FeatureValueUnitsInputMethodDataSource implements IndexBasedFlatInputDataSource<UnitOfMeasure>
{
	public N4FeatureValueUnitsInputMethodDataSource(final List<UnitOfMeasure> options)
	{
		// A null list yields zero options rather than failing.
		if (options == null)
			m_options = Collections.emptyList();
		else
			m_options = options.stream().map(uom -> new InputOption<UnitOfMeasure>(FormatHelper.formatShortUnitSymbol(uom), uom)).collect(Collectors.toList());
	}

	@Override
	public InputOption<UnitOfMeasure> getNearestOptionLessThanOrEqualTo(UnitOfMeasure value)
	{
		// If no option matches, the first option is returned; for units [kg, g] and an unmatched
		// value the result is kg, and an empty list gives null.
		for (final InputOption<UnitOfMeasure> option : m_options)
		{
			if (option.value == value)
				return option;
		}
		// no exact match: fall back to the first option
		if(m_options.size() > 0)
			return m_options.get(0);
		else
			return null;
	}

	@Override
	public int getNumberOfOptions()
	{
		return m_options.size();
	}

	@Override
	public InputOption<UnitOfMeasure> getOptionFor(int index)
	{
		// index must be between 0 and count-1, otherwise List.get throws.
		return m_options.get(index);
	}
	
	@Override
	public int getIndexForValue(UnitOfMeasure value)
	{
		for (int i = 0, count = m_options.size(); i < count; i++)
		{
			if (m_options.get(i).value == value)
				return i;
		}

		// Unlike the nearest-option lookup, an unmatched value here gives -1 rather than the first
		// option.
		return -1;
	}

	private final List<InputOption<UnitOfMeasure>> m_options;
}
