/*
 * A sales-price input field view that adds a tax category to the amount and gross/net flag kept by
 * its price-field base. It copies the tax category binding into an edit value on attach and on
 * each binding change, and shows the category name in the value area's sub-value slot; during
 * active editing, a click there opens a tax popup that writes back the gross flag and category. On
 * commit, if the API has a custom commit handler, the three edit values go to it asynchronously
 * once and the view reloads from the bindings afterwards; otherwise the category is written to its
 * binding before the base commit. With a custom handler, the first edit-value change registers a
 * window-wide click listener that wriggles the field on outside clicks until a commit or detach
 * removes it.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.util.N4UIControllerHelper;

import java.math.BigDecimal;

public class N4SalesPriceInputFieldView extends N4PriceInputFieldView implements N4OnInputFieldChangedListener
{
	/**
	 * Working copy of the tax category, loaded from the binding and changed by the tax popup; it
	 * reaches the binding or the custom handler only on commit.
	 */
	private PDORef<GlobalCategory> m_taxCategoryEditValue;
	/**
	 * Set once the custom commit handler has been started, so later commits skip it; cleared when
	 * binding values are reloaded into the edit values.
	 */
	private boolean m_commitHandlerCalled;
	/**
	 * True while this view is registered as a global click listener on the window; keeps each add
	 * paired with one remove.
	 */
	private boolean m_attachedOutsideClick;

	/**
	 * Each binding change overwrites the category edit value and redraws, so an external change
	 * replaces an uncommitted category choice.
	 */
	private BindingChangeListener<PDORef<GlobalCategory>> m_taxCategoryListener = new BindingChangeListener<PDORef<GlobalCategory>>()
	{
		@Override
		public void onChanged(BindingChangeEvent<PDORef<GlobalCategory>> e)
		{
			m_taxCategoryEditValue = e.getValue();
			setUpViews();
		}
	};

	public N4SalesPriceInputFieldView(Context context)
	{
		super(context);
	}

	@Override
	public void setAPI(InputField inputFieldAPI)
	{
		if (!(inputFieldAPI instanceof SalesPriceInputField))
		{
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + inputFieldAPI.getClass().getSimpleName());
		}
		super.setAPI(inputFieldAPI);
		SalesPriceInputField api = _getAPI();
		m_taxCategoryEditValue = api.taxCategoryBinding.getValue();
		// Registered here and removed in detachFromAPI.
		api.taxCategoryBinding.addListener(m_taxCategoryListener);
		// onInputFieldChanged is the only place outside-click tracking starts, so without a
		// handler the field is never wriggled.
		if (api.customCommitHandler != null)
		{
			// N4SalesPriceInputFieldView only registers for this if a custom commit handler is set
			setInputFieldChangedListener(this);
		}
	}

	@Override
	protected void detachFromAPI()
	{
		if (m_api != null)
		{
			_getAPI().taxCategoryBinding.removeListener(m_taxCategoryListener);
		}
		if (m_attachedOutsideClick)
		{
			// The flag is cleared even if no window is found, so a later edit can register again.
			m_attachedOutsideClick = false;
			N4WindowView windowView = getWindowView();
			if (windowView != null)
			{
				windowView.removeGlobalClickListenerView(this);
			}
		}
		super.detachFromAPI();
	}

	private SalesPriceInputField _getAPI()
	{
		return (SalesPriceInputField) m_api;
	}

	/**
	 * Reloads all three edit values from the bindings and redraws; run when the custom handler's
	 * promise settles, on success or failure, so the display shows whatever the handler stored.
	 */
	private void updateToBindingValues()
	{
		if (m_api != null)
		{
			SalesPriceInputField api = _getAPI();
			m_moneyEditValue = api.amountBinding.getValue();
			m_amountIsGrossEditValue = api.amountIsGrossBinding.getValue();
			m_taxCategoryEditValue = api.taxCategoryBinding.getValue();
			setUpViews();
		}
	}

	@Override
	protected void applyBindingValueToEditValue()
	{
		// Loading from the bindings starts a new edit, so the custom handler may run again on the
		// next commit.
		m_commitHandlerCalled = false;
		if (m_api != null)
		{
			m_taxCategoryEditValue = _getAPI().taxCategoryBinding.getValue();
		}
		super.applyBindingValueToEditValue();
	}

	@Override
	protected boolean applyEditValueToBindingValue()
	{
		if (m_api != null)
		{
			final SalesPriceInputField api = _getAPI();
			if (api.customCommitHandler != null)
			{
				// While the handler is pending or after it ran, further commits report success
				// without calling it again.
				if (m_commitHandlerCalled)
				{
					return true;
				}
				if (m_attachedOutsideClick)
				{
					m_attachedOutsideClick = false;
					getWindowView().removeGlobalClickListenerView(this);
				}

				// The handler runs only through a UI controller found from the parent; if none is
				// found, the code falls through to the normal binding writes.
				UIController uiController = N4ViewHelper.findUIController((View) getParent());
				if (uiController != null)
				{
					m_commitHandlerCalled = true;
					// The handler runs asynchronously, so true is returned before it finishes; the
					// bindings are not written by this view in this path.
					uiController.asyncUI.execute(() -> api.customCommitHandler.apply(m_moneyEditValue, m_amountIsGrossEditValue, m_taxCategoryEditValue), null).then(new N4UIPromiseSuccessHandler<>(
							this, v ->
							{
								updateToBindingValues();
								return null;
							} ), new N4UIPromiseFailureHandler<>(this, e ->
					{
						updateToBindingValues();
						return null;
					} ));
					return true;
				}
			}
			// The category is written first; if the binding rejects it, false is returned and the
			// base commit of amount and gross flag is skipped.
			if (!api.taxCategoryBinding.setValue(m_taxCategoryEditValue))
			{
				return false;
			}
		}
		return super.applyEditValueToBindingValue();
	}

	@Override
	protected String getTaxText(Money amount)
	{
		SalesPriceInputField api = _getAPI();
		// A null gross flag counts as net.
		boolean isNetto = !Boolean.TRUE.equals(m_amountIsGrossEditValue);
		boolean singleLineMode = null != api && PriceDisplayMode.SINGLE_LINE == api.displayMode;
		Money taxAmount = null;

		String taxText = taxValueToString(null);
		if (singleLineMode)
		{
			BigDecimal taxFactor = BigDecimal.ZERO;
			// With a zero factor, a net amount of 10.00 gives 10.00 (10.00 × 1) and a gross amount
			// gives 0.00 (10.00 × 0).
			taxAmount = isNetto ? amount.multiply(BigDecimal.ONE.add(taxFactor)) : amount.multiply(taxFactor);
		}
		String text = "";
		// When the base yields no tax value text, an empty string is returned.
		if (taxText != null)
		{
			String translation = isNetto ? (singleLineMode ? "n4.ui.N4PriceInputField.Tax.DoubleLine.Netto.Pattern"
					: "n4.ui.N4PriceInputField.Tax.SingleLine.Netto.Pattern") : (singleLineMode ? "n4.ui.N4PriceInputField.Tax.DoubleLine.Brutto.Pattern"
					: "n4.ui.N4PriceInputField.Tax.SingleLine.Brutto.Pattern");
			text = I18N.translateWithParams(translation, I18N.asParameterMap("taxValue", taxText, "amount", singleLineMode ? m_format.format(taxAmount) : ""));
		}
		return text;
	}

	/**
	 * Redraws from the edit values: category name in the sub-value slot, formatted amount in the
	 * double-line or single-line view, and the raw amount in the numeric editor.
	 */
	@Override
	protected void setUpViews(Money amountBinding)
	{
		String amountString = "";

		if (m_api != null)
		{

			N4ViewHandler slotView = getValueAreaView().getSlotView(N4ValueAreaSlotType.SUB_VALUE);
			if (slotView != null)
			{
				N4TextDerivedValueView textDerivedValueView = (N4TextDerivedValueView) slotView;
				textDerivedValueView.setText(m_taxCategoryEditValue != null ? N4CoreHelper.nameFromDataObject(
						m_taxCategoryEditValue) : "");
			}
		}

		if (amountBinding != null)
		{
			amountString = m_format.format(amountBinding);
		}

		if (m_doubleTextView != null)
		{
			String customKey;
			// A category whose display name is "NO_TAX" gets its own label, taking precedence over
			// the gross/net choice.
			if (m_taxCategoryEditValue != null && m_taxCategoryEditValue.getDisplayInfo() != null && "NO_TAX".equals(m_taxCategoryEditValue
					.getDisplayInfo().getName()))
			{
				customKey = "n4.ui.generic.fields.basic.price.doublelinevaluewithamount.no_tax";
			}
			else
			{
				customKey = Boolean.TRUE.equals(m_amountIsGrossEditValue) ? "n4.ui.generic.fields.basic.price.doublelinevaluewithamount.gross"
						: "n4.ui.generic.fields.basic.price.doublelinevaluewithamount.net";
			}
			// Capacity is the amount length plus the 9 characters of the "<em>" and "</em>" tags.
			StringBuilder lineTextSb = new StringBuilder(amountString.length() + 9);
			lineTextSb.append("<em>").append(amountString).append("</em>");

			m_doubleTextView.getFirstValueLine().setText(new StructuredText(lineTextSb.toString()));
			m_doubleTextView.getSecondValueLine().setText(new StructuredText(I18N.translate(customKey)));
		}
		else
		{
			String customKey;
			if (m_taxCategoryEditValue != null && m_taxCategoryEditValue.getDisplayInfo() != null && "NO_TAX".equals(m_taxCategoryEditValue
					.getDisplayInfo().getName()))
			{
				customKey = "n4.ui.generic.fields.basic.price.singlelinevalue.no_tax";
			}
			else
			{
				customKey = Boolean.TRUE.equals(m_amountIsGrossEditValue) ? "n4.ui.generic.fields.basic.price.singlelinevalue.gross"
						: "n4.ui.generic.fields.basic.price.singlelinevalue.net";
			}
			showSingleLineValueView().setText(new StructuredText(I18N.translateWithParams(customKey, I18N.asParameterMap("amount", amountString))));
		}

		if (m_numericEditView != null)
		{
			// A null amount clears the numeric editor.
			m_numericEditView.setValue(amountBinding == null ? null : amountBinding.getAmount().toBigDecimal());
		}
	}

	@Override
	protected void updateValueAndActionArea(N4FocusActionableTraitAPI.FocusActionable focusActionable, PropertyDefaultState propertyDefaultState,
			N4ValueAreaView valueAreaView, N4GridLayout gridLayout)
	{
		super.updateValueAndActionArea(focusActionable, propertyDefaultState, valueAreaView, gridLayout);

		if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == focusActionable)
		{
			// The popup gets the current edit values; its callback stores the chosen gross flag
			// and category, redraws with the current amount and reports an edit-value change,
			// which starts outside-click tracking when a custom handler is set.
			N4OnActionClickListener clickListener = actionView ->
			{
				if (m_api != null)
				{
					Navigation navigation = N4UIControllerHelper.findNavigation(valueAreaView);
					if (navigation != null)
					{
						navigation.presentAsContextPopup(new N4TaxInputViewController(_getAPI(), m_moneyEditValue,
								m_amountIsGrossEditValue,

								m_taxCategoryEditValue, (amountIsGross, taxCategory) ->
						{
							m_amountIsGrossEditValue = amountIsGross;
							m_taxCategoryEditValue = taxCategory;
							setUpViews(m_moneyEditValue);
							notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
						} ), navigation.getTopLayer(), LayerSize.XS, false);
					}
				}
			};

			N4TextDerivedValueView derivedValueView = (N4TextDerivedValueView) valueAreaView.setSlotView(N4ValueAreaSlotType.SUB_VALUE,
					N4ValueAreaView.SubOrDerivedValueType.TEXT, clickListener);
			// With no category, the slot text is left as setSlotView created it.
			if (m_taxCategoryEditValue != null)
			{
				derivedValueView.setText(N4CoreHelper.nameFromDataObject(m_taxCategoryEditValue));
			}
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Outside clicks wriggle the field until the edit value is committed
	// This is started by value changes
	//////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onInputFieldChanged(N4InputFieldView inputfieldView, FieldChangeType type)
	{
		// Only the first edit-value change registers; if no window is found yet, nothing is
		// attached and a later change retries.
		if (FieldChangeType.EditValue == type && !m_attachedOutsideClick)
		{
			N4WindowView windowView = getWindowView();
			if (windowView != null)
			{
				m_attachedOutsideClick = true;
				windowView.addGlobalClickListenerView(this);
			}
		}
	}

	@Override
	public boolean onGlobalClick(boolean onDown, int windowX, int windowY)
	{
		// Reacts only to a press-down outside the view and its anchored popups, returning true to
		// report the click as handled.
		if (onDown && !isWindowPositionInViewOrInAnchoredPopups(windowX, windowY))
		{
			wriggle();
			return true;
		}
		return false;
	}

	@Override
	protected Iterable<PDORef<Tax>> getTaxes()
	{
		// disabled
		return null;
	}
}
