/*
 * Wraps a sales price input component as a sales price input field. The constructor first calls
 * N4WrapperHelper.setMembers, then assigns the price-specific members one by one.
 * getComponentAPI() returns the wrapped component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SalesPriceInputComponent;

public class N4SalesPriceInputComponent2FieldWrapper extends SalesPriceInputField
{
	private SalesPriceInputComponent m_api;

	public N4SalesPriceInputComponent2FieldWrapper(SalesPriceInputComponent api)
	{
		m_api = api;
		// Runs before the assignments below, so they override any of the same members this call
		// sets.
		N4WrapperHelper.setMembers(m_api, this);
		// These are one-time reference copies: reassigning a component member later does not
		// update the field.
		amountBinding = m_api.amountBinding;
		amountIsGrossBinding = m_api.amountIsGrossBinding;
		format = m_api.format;
		defaultCurrency = m_api.defaultCurrency;
		displayMode = m_api.displayMode;
		numericInputMode = m_api.numericInputMode;
		selectableTaxCategories = m_api.selectableTaxCategories;
		taxCategoryBinding = m_api.taxCategoryBinding;
	}

	public SalesPriceInputComponent getComponentAPI()
	{
		return (m_api);
	}

}
