/*
 * Shows and edits a time span of type T as a start value and an optional second (end) value, in
 * display views, text or masked editors, or default confirmation views for each of the two. The
 * pair of single-line and double-line display fields per value is swapped by the show methods,
 * which null the other member, so one layout exists per value at a time. While the field is
 * active, edits go to the working copy m_editValue; it is loaded from and written back to the
 * binding through the abstract getAPIValue/setAPIValue on focus changes, on
 * applyEditValueToBinding and in onChanged. Subclasses supply the formatted texts in a six-slot
 * array, the start/end input method values and the duration length. updateValueAndActionArea picks
 * which views the value area holds from the default state and the focus state.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.AbstractTimeSpan;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.Format;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.uidl.generated.N4DurationInputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.fields.input.editors.N4MaskedTextEditorView;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.input.N4MixedConfigurationInputMethodHandler;
import com.n4.framework.view.input.selection.N4SelectionConfigurationInputMethodHandler;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;

import java.util.Collections;

/**
 * T is the span value being edited. INPUT_METHOD_TYPE is the value type the start and end input
 * method handlers read and write.
 */
public abstract class N4AbstractTimeSpanInputFieldView<T extends AbstractTimeSpan, INPUT_METHOD_TYPE> extends N4InputFieldView implements BindingChangeListener<T>
{
	public
	N4AbstractTimeSpanInputFieldView(Context context)
	{
		super(context);
		
		// A single-line view is created up front so one display view exists from the start.
		// setUpViews and onUpdateInputFieldConfig use m_singleLineView whenever no double-line
		// view is set, and the show methods take their context from whichever view of the pair
		// exists.
		m_singleLineView = new N4SingleLineValueView(context);
		m_durationLengthFormat = NumberFormat.getQuantityFormat(null, null);
	}
	
	/**
	 * Switches both value displays between one-line and two-line layouts;
	 * getSingle/DoubleLineValueView update the size state as a side effect.
	 */
	public void
	setDisplayModeDoubleLine(boolean doubleLine)
	{
		// Nothing happens when the current size state already matches the request.
		if ((N4SizeState.DOUBLE_LINE == getSizeState()) != doubleLine) {
			// Read before switching, because getXValueView(true) calls showSecondValueView(true)
			// and would otherwise make a hidden second value visible.
			boolean secondValueExists = getValueAreaView().hasSecondValueView();
			if (doubleLine) {
				getDoubleLineValueView(false);
				if (secondValueExists) {
					getDoubleLineValueView(true);
				}
			} else {
				// getSingleLineValueView derives the size state from any remaining double-line
				// view. Switching the first value while the second is still double keeps
				// DOUBLE_LINE, and only after the second switch does it become SINGLE_LINE.
				getSingleLineValueView(false);
				if (secondValueExists) {
					getSingleLineValueView(true);
				}
			}
		}
	}

	/**
	 * Routes to the start handler for the first value and the end handler for the second value;
	 * any other focus yields null. Both handlers are set by the set*InputConfiguration methods or
	 * lazily in shouldShowInputMethod.
	 */
	@Override
	protected Object[]
	getModifierOptions(N4FocusedValueView focusedValue)
	{
		if (N4FocusedValueView.VALUE == focusedValue) {
			return m_startInputMethodHandler.getModifierOptions();
		} else if (N4FocusedValueView.SECOND_VALUE == focusedValue) {
			return m_endInputMethodHandler.getModifierOptions();
		}
		return null;
	}

	@Override
	protected String
	getModifierIconForModifierOptions(
			N4FocusedValueView focusedValue,
			Object modifierOptions,
			int modifierOptionIndex)
	{
		if (N4FocusedValueView.VALUE == focusedValue) {
			return m_startInputMethodHandler.getModifierIconForModifierOptions(modifierOptions, modifierOptionIndex);
		} else if (N4FocusedValueView.SECOND_VALUE == focusedValue) {
			return m_endInputMethodHandler.getModifierIconForModifierOptions(modifierOptions, modifierOptionIndex);
		}
		return null;
	}

	@Override
	protected void
	setModifierOptionIndex(N4FocusedValueView focusedValue, int index)
	{
		// The base class records the index first, and then the handler for the focused value is
		// updated to match.
		super.setModifierOptionIndex(focusedValue, index);
		if (N4FocusedValueView.VALUE == focusedValue) {
			m_startInputMethodHandler.setModifierOptionIndex(index);
		} else if (N4FocusedValueView.SECOND_VALUE == focusedValue) {
			m_endInputMethodHandler.setModifierOptionIndex(index);
		}
	}

	/**
	 * Handlers are built lazily here, only when the base class decides to show an input method and
	 * none was configured. Null makes createInputConfiguration fall back to the subclass default
	 * input method.
	 */
	@Override
	public boolean
	shouldShowInputMethod()
	{
		boolean ret = super.shouldShowInputMethod();
		
		if (ret) {
			if (m_startInputMethodHandler == null) {
				setStartInputConfiguration(null);
			}
			if (m_endInputMethodHandler == null) {
				setEndInputConfiguration(null);
			}
		}
		
		return ret;
	}
	
	public void
	setStartInputConfiguration(MixedInputConfiguration<INPUT_METHOD_TYPE> inputConfiguration)
	{
		// Each call replaces the previous start handler with a new one.
		m_startInputMethodHandler = createInputConfiguration(inputConfiguration, false);
	}
	
	public void
	setEndInputConfiguration(MixedInputConfiguration<INPUT_METHOD_TYPE> inputConfiguration)
	{
		m_endInputMethodHandler = createInputConfiguration(inputConfiguration, true);
	}
	
	/**
	 * Builds a handler whose callbacks forward to the abstract per-end methods with the captured
	 * end flag, so one subclass implementation serves both start (false) and end (true). A null
	 * configuration becomes a one-method configuration from createDefaultInputMethod(end).
	 */
	private N4MixedConfigurationInputMethodHandler<INPUT_METHOD_TYPE>
	createInputConfiguration(MixedInputConfiguration<INPUT_METHOD_TYPE> inputConfiguration, final boolean end)
	{
		if (inputConfiguration == null) {
			inputConfiguration =
					new MixedInputConfiguration<>(
							Collections.singletonList(createDefaultInputMethod(end)));
		}
		
		// Inside the anonymous handler, this refers to the handler itself, so the alias is what
		// reaches the field view's methods.
		final N4AbstractTimeSpanInputFieldView<T, INPUT_METHOD_TYPE> self = this;
		return new N4MixedConfigurationInputMethodHandler<INPUT_METHOD_TYPE>(self, inputConfiguration)
		{
			@Override
			public INPUT_METHOD_TYPE getInputMethodValue()
			{
				return self.getInputMethodValue(end);
			}

			@Override
			public INPUT_METHOD_TYPE getInputMethodDefaultPreselectedValue()
			{
				return self.getInputMethodDefaultPreselectedValue(end);
			}

			@Override
			public void onInputMethodAction(INPUT_METHOD_TYPE newValue)
			{
				self.onInputMethodAction(newValue, end);
			}

			@Override
			public String getInputMethodHeader()
			{
				// The handlers supply no header.
				return null;
			}
		};
	}
	
	/**
	 * Acts only on a real change, then asks for the field states to be refreshed.
	 */
	public void
	setDurationLengthShow(boolean show)
	{
		if (m_durationLengthShown != show) {
			m_durationLengthShown = show;
			// The handler goes into the DERIVED_VALUE slot as text only when one exists; hiding,
			// or showing before a selection configuration was set, removes the slot.
			if (show && m_durationLengthInputMethodHandler != null) {
				getValueAreaView().setSlotView(
						N4ValueAreaSlotType.DERIVED_VALUE,
						N4ValueAreaView.SubOrDerivedValueType.TEXT,
						m_durationLengthInputMethodHandler);
			} else {
				getValueAreaView().removeSlotView(N4ValueAreaSlotType.DERIVED_VALUE);
			}
			requestUpdateFieldStates();
		}
	}

	public boolean
	getDurationLengthShown()
	{
		return m_durationLengthShown;
	}
	
	/**
	 * Ignored entirely while the duration length is hidden, and the configuration is not even
	 * stored, so setDurationLengthShow(true) must come first for it to take effect.
	 */
	public void
	setDurationSelectionInputConfiguration(SelectionInputConfiguration<Quantity<UnitOfTime>> durationLengthInputConfig)
	{
		if (m_durationLengthShown) {
			if (durationLengthInputConfig == null) {
				// A null configuration clears both the stored configuration and the handler before
				// the slot is set below.
				m_durationLengthInputConfig = null;
				m_durationLengthInputMethodHandler = null;
			} else {
				m_durationLengthInputConfig = durationLengthInputConfig;
		
				m_durationLengthInputMethodHandler =
						new N4SelectionConfigurationInputMethodHandler<Quantity<UnitOfTime>>(this, durationLengthInputConfig) {
							@Override
							public Quantity<UnitOfTime> getInputMethodValue() {
								return getDurationLength(m_editValue);
							}
							@Override
							public void onInputMethodAction(Quantity<UnitOfTime> value) {
								setDurationLength(m_editValue, value);
							}
							@Override
							public Quantity<UnitOfTime> getInputMethodDefaultPreselectedValue() {
								return null;
							}
							@Override
							public String getInputMethodHeader() {
								return null;
							}
						};
			}
			getValueAreaView().setSlotView(
					N4ValueAreaSlotType.DERIVED_VALUE,
					N4ValueAreaView.SubOrDerivedValueType.TEXT,
					m_durationLengthInputMethodHandler);			
		}
	}
	
	public SelectionInputConfiguration<Quantity<UnitOfTime>>
	getDurationSelectionInputConfiguration()
	{
		return m_durationLengthInputConfig;
	}

	/**
	 * With second set, this creates or keeps the second single-line view and shows the second
	 * value slot; otherwise it swaps the first value to single-line.
	 */
	public N4SingleLineValueView
	getSingleLineValueView(boolean second)
	{
		N4SingleLineValueView ret;
		if (second) {
			ret = showSecondValueSingleLineValueView();
			getValueAreaView().showSecondValueView(true);
		} else {
			ret = showSingleLineValueView();
		}
		// The size state stays DOUBLE_LINE while either value still holds a double-line view, and
		// becomes SINGLE_LINE only when neither does.
		setSizeState(((m_doubleLineView != null) || (m_secondValueDoubleLineView != null)) ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE);
		return ret;
	}

	/**
	 * Same as getSingleLineValueView but for the two-line layout; the size state is always set to
	 * DOUBLE_LINE.
	 */
	public N4DoubleLineValueView
	getDoubleLineValueView(boolean second)
	{
		N4DoubleLineValueView ret;
		if (second) {
			ret = showSecondValueDoubleLineValueView();
			getValueAreaView().showSecondValueView(true);
		} else {
			ret = showDoubleLineValueView();
		}
		setSizeState(N4SizeState.DOUBLE_LINE);
		return ret;
	}

	/**
	 * Dropping the masked editor matters because updateValueAndActionArea uses a masked editor in
	 * preference to the plain one whenever it exists.
	 */
	public N4TextEditorView
	getTextEditorView(boolean second)
	{
		N4TextEditorView ret;
		if (second) {
			m_secondValueMaskedTextEditorView = null;
			ret = showSecondValueTextEditorView(true);
			getValueAreaView().showSecondValueView(true);
		} else {
			m_maskedTextEditorView = null;
			ret = showTextEditorView(true);
		}
		return ret;
	}

	/**
	 * Drops the plain editor for that value and reuses the masked editor across calls, creating it
	 * on first use.
	 */
	public N4MaskedTextEditorView
	getMaskedTextEditorView(boolean second)
	{
		N4MaskedTextEditorView ret;
		if (second) {
			showSecondValueTextEditorView(false);
			if (m_secondValueMaskedTextEditorView == null) {
				m_secondValueMaskedTextEditorView = new N4MaskedTextEditorView(getContext());
			}
			ret = m_secondValueMaskedTextEditorView;
			getValueAreaView().showSecondValueView(true);
		} else {
			showTextEditorView(false);
			if (m_maskedTextEditorView == null) {
				m_maskedTextEditorView = new N4MaskedTextEditorView(getContext());
			}
			ret = m_maskedTextEditorView;
		}
		return ret;
	}

	/**
	 * Confirmation views are created once per value and registered with this field as their action
	 * listener at creation only.
	 */
	public N4DefaultConfirmationView
	getDefaultConfirmationView(boolean second)
	{	
		N4DefaultConfirmationView ret;
		if (second) {
			if (m_secondValueDefaultConfirmationView == null) {
				m_secondValueDefaultConfirmationView = new N4DefaultConfirmationView(getContext());
				m_secondValueDefaultConfirmationView.setOnActionClickInternalListener(this);
			}
			ret = m_secondValueDefaultConfirmationView;
			getValueAreaView().showSecondValueView(true);
		} else {
			if (m_defaultConfirmationView == null) {
				m_defaultConfirmationView = new N4DefaultConfirmationView(getContext());
				m_defaultConfirmationView.setOnActionClickInternalListener(this);
			}
			ret = m_defaultConfirmationView;
		}
		return ret;
	}
	
	/**
	 * Replaces a double-line first value view with a fresh single-line one, reusing the old view's
	 * context, and nulls the double-line view. This relies on one of the pair being non-null.
	 */
	protected N4SingleLineValueView
	showSingleLineValueView()
	{
		if (m_singleLineView == null) {
			Context ctx = m_doubleLineView.getContext();
			m_doubleLineView = null;
			m_singleLineView = new N4SingleLineValueView(ctx);
		}
		return m_singleLineView;
	}
	
	protected N4DoubleLineValueView
	showDoubleLineValueView()
	{
		if (m_doubleLineView == null) {
			Context ctx = m_singleLineView.getContext();
			m_singleLineView = null;
			m_doubleLineView = new N4DoubleLineValueView(ctx);
		}
		return m_doubleLineView;
	}
	
	/**
	 * With show false, the reference is dropped and null is returned.
	 */
	protected N4TextEditorView
	showTextEditorView(boolean show)
	{
		if (show) {
			if (m_textEditorView == null) {
				m_textEditorView = new N4TextEditorView(getContext());
			}
		} else {
			if (m_textEditorView != null) {
				m_textEditorView = null;
			}
		}
		return m_textEditorView;
	}
	
	/**
	 * Unlike the first-value pair, the second-value views may both be null; the context comes from
	 * this field.
	 */
	protected N4SingleLineValueView
	showSecondValueSingleLineValueView()
	{
		if (m_secondValueSingleLineView == null) {
			m_secondValueDoubleLineView = null;
			m_secondValueSingleLineView = new N4SingleLineValueView(getContext());
		}
		return m_secondValueSingleLineView;
	}
	
	protected N4DoubleLineValueView
	showSecondValueDoubleLineValueView()
	{
		if (m_secondValueDoubleLineView == null) {
			m_secondValueSingleLineView = null;
			m_secondValueDoubleLineView = new N4DoubleLineValueView(getContext());
		}
		return m_secondValueDoubleLineView;
	}
	
	protected N4TextEditorView
	showSecondValueTextEditorView(boolean show)
	{
		if (show) {
			if (m_secondValueTextEditorView == null) {
				m_secondValueTextEditorView = new N4TextEditorView(getContext());
			}
		} else {
			if (m_secondValueTextEditorView != null) {
				m_secondValueTextEditorView = null;
			}
		}
		return m_secondValueTextEditorView;
	}
	
	/**
	 * Stores the working copy, rewrites every view's text from it, and marks the field clear
	 * exactly when the value is null.
	 */
	protected void
	setEditValue(T editValue)
	{
		m_editValue = editValue;
		setUpViews();
		setStateClear((editValue == null), null);
	}
	
	/**
	 * Yields an empty string when there is no length or no length format.
	 */
	protected String
	getFormattedDurationLength()
	{
		String ret = "";
		Quantity<UnitOfTime> length =  getDurationLength(m_editValue);
		if (length != null && m_durationLengthFormat != null) {
			ret = m_durationLengthFormat.format(length);
		}
		return ret;
	}
	
	protected void
	setUpViews()
	{
		setUpViews(m_editValue);
	}
	
	/**
	 * The subclass fills a six-slot array; unfilled slots stay null and show as empty text, so a
	 * null value blanks every view.
	 */
	private void
	setUpViews(T value)
	{
		String[] parts = new String[LEN_VALUE_ARRAY];
		if (value != null) {
			getFormattedValues(value, m_format, m_secondLineFormat, parts);
		}
		if (m_doubleLineView != null) {
			// A double-line first value shows slots 0 and 2, while a single line shows only slot
			// 0.
			m_doubleLineView.getFirstValueLine().setText(ensureStructuredText(parts[0]));
			m_doubleLineView.getSecondValueLine().setText(ensureStructuredText(parts[2]));
		} else {
			m_singleLineView.setText(ensureStructuredText(parts[0]));
		}
		if (m_secondValueDoubleLineView != null) {
			// The second value likewise uses slots 1 and 3, or only 1 when single-line; with
			// neither view present it gets no text.
			m_secondValueDoubleLineView.getFirstValueLine().setText(ensureStructuredText(parts[1]));
			m_secondValueDoubleLineView.getSecondValueLine().setText(ensureStructuredText(parts[3]));
		} else if (m_secondValueSingleLineView != null) {
			m_secondValueSingleLineView.setText(ensureStructuredText(parts[1]));
		}
		// Editors take the separate edit slots 4 and 5, not the display texts. Masked editors are
		// not filled here.
		if (m_textEditorView != null) {
			m_textEditorView.getEditView().setText(ensureText(parts[POS_FIRST_EDIT_VALUE]));
		}
		if (m_secondValueTextEditorView != null) {
			m_secondValueTextEditorView.getEditView().setText(ensureText(parts[POS_SECOND_EDIT_VALUE]));
		}
	}
	
	protected abstract T
	getAPIValue();
	
	protected abstract void
	setAPIValue(T value);
	
	@Override
	protected void
	onUpdateInputFieldConfig(N4InputFieldType inputFieldConfig)
	{
		// The cast requires the configuration to be the duration field type; anything else throws
		// ClassCastException.
		N4DurationInputFieldType timeSpanInputFieldConfig = (N4DurationInputFieldType) inputFieldConfig;

		// The separator icons are overwritten only when the configuration reports those entries
		// present, so earlier values otherwise survive.
		if (timeSpanInputFieldConfig.has(1)) {
			m_startEndSeparatorIcon = timeSpanInputFieldConfig.get_startEndSeparatorIcon();
		}
		if (timeSpanInputFieldConfig.has(2)) {
			m_contextRangeSeparatorIcon = timeSpanInputFieldConfig.get_contextRangeSeparatorIcon();
		}
		// Each view that currently exists gets its own section of the configuration, chosen from
		// the kind of view and looked up by getCurrentFieldComponentConfig.
		if (null != m_doubleLineView) {
			m_doubleLineView.updateConfig(N4DurationInputFieldType.get_DoubleLine(getCurrentFieldComponentConfig(m_doubleLineView)));
		} else {
			m_singleLineView.updateConfig(N4DurationInputFieldType.get_SingleLine(getCurrentFieldComponentConfig(m_singleLineView)));
		}
		if (null != m_textEditorView) {
			m_textEditorView.updateConfig(N4DurationInputFieldType.get_Text(getCurrentFieldComponentConfig(m_textEditorView)));
		}
		if (null != m_maskedTextEditorView) {
			m_maskedTextEditorView.updateConfig(N4DurationInputFieldType.get_MaskedText(getCurrentFieldComponentConfig(m_maskedTextEditorView)));
		}
		if (null != m_defaultConfirmationView) {
			m_defaultConfirmationView.updateInputConfig(N4DurationInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
		}
		if (null != m_secondValueSingleLineView) {
			m_secondValueSingleLineView.updateConfig(N4DurationInputFieldType.get_SingleLine(getCurrentFieldComponentConfig(m_secondValueSingleLineView)));
		}
		if (null != m_secondValueDoubleLineView) {
			m_secondValueDoubleLineView.updateConfig(N4DurationInputFieldType.get_DoubleLine(getCurrentFieldComponentConfig(m_secondValueDoubleLineView)));
		}
		if (null != m_secondValueTextEditorView) {
			m_secondValueTextEditorView.updateConfig(N4DurationInputFieldType.get_Text(getCurrentFieldComponentConfig(m_secondValueTextEditorView)));
		}
		if (null != m_secondValueMaskedTextEditorView) {
			m_secondValueMaskedTextEditorView.updateConfig(N4DurationInputFieldType.get_MaskedText(getCurrentFieldComponentConfig(m_secondValueMaskedTextEditorView)));
		}
		if (null != m_secondValueDefaultConfirmationView) {
			m_secondValueDefaultConfirmationView.updateInputConfig(N4DurationInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_secondValueDefaultConfirmationView)), this);
		}
		
		// The base class is updated last, after all sub-views are configured.
		super.onUpdateInputFieldConfig(timeSpanInputFieldConfig);
	}

	@Override
	protected void
	onEmbeddedContextChanged(EmbeddingContext oldContextValue, EmbeddingContext newContextValue)
	{
		// This context discards every second-value view and the second line format, and hides the
		// second slot.
		if (EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION == newContextValue) {
			getValueAreaView().showSecondValueView(false);
			m_secondLineFormat = null;
			m_secondValueDoubleLineView = null;
			m_secondValueDefaultConfirmationView = null;
			m_secondValueMaskedTextEditorView = null;
			m_secondValueSingleLineView = null;
			m_secondValueTextEditorView = null;
			// Only a double-line first view needs swapping, and with the second-value views gone
			// the size state becomes SINGLE_LINE.
			if (m_singleLineView == null) {
				getSingleLineValueView(false);
			}
		} else if ((EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == newContextValue) || (EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION == newContextValue)) {
			if (m_singleLineView == null) {
				getSingleLineValueView(false);
			}
			if (m_secondValueSingleLineView == null) {
				getSingleLineValueView(true);
			}
		}
		super.onEmbeddedContextChanged(oldContextValue, newContextValue);
	}

    @Override
    protected int
    getInputFieldConfigKey()
    {
        return 8;
    }
	
	@Override
	public void onChanged(BindingChangeEvent<T> event)
	{
		T value = event.getValue();
		// This is a reference comparison: the same instance is skipped, while an equal but
		// distinct instance still refreshes the views.
		if (value != m_editValue)
		{
			setEditValue(value);
		}
	}

	@Override
	public Object
	getCurrentValue()
	{
		return getAPIValue();
	}

	@Override
	public void
	applyEditValueToBinding()
	{
		// The working copy is written to the binding before listeners hear of the value change.
		setAPIValue(m_editValue);
		notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
	}

	@Override
	public void
	onStateClearChanged(boolean clear)
	{
		// When the field is inactive, both the binding and the working copy are cleared directly
		// without refreshing views. Otherwise only the working copy is cleared through
		// setEditValue, which also blanks the views.
		if (clear) {
			if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == getStateFocusActionable()) {
				setAPIValue(null);
				m_editValue = null;
			} else {
				setEditValue(null);
			}
		}
		super.onStateClearChanged(clear);
	}
	
	@Override
	public void
	onStateFocusActionableChanged(N4FocusActionableTraitAPI.FocusActionable oldFocusActionable, N4FocusActionableTraitAPI.FocusActionable newFocusActionable)
	{
		// Leaving NOT_ACTIVE copies the binding into the working copy, and entering NOT_ACTIVE
		// writes it back; a change between two active states does nothing.
		if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == oldFocusActionable) {
			setEditValue(getAPIValue());
		} else if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == newFocusActionable) {
			setAPIValue(m_editValue);
		}
	}

	@Override
	protected N4DefaultConfirmationView
	_getDefaultConfirmationView()
	{
		// Returns only the first value's confirmation view, which is null until
		// getDefaultConfirmationView(false) has run.
		return m_defaultConfirmationView;
	}
	
	@Override
	protected void
	updateValueAndActionArea(N4FocusActionableTraitAPI.FocusActionable focusActionable, PropertyDefaultState propertyDefaultState, N4ValueAreaView valueAreaView, N4GridLayout actionArea)
	{
		// getDefaultConfirmationView creates the confirmation views here when they do not exist yet.
		if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == propertyDefaultState) {
			showTextEditorView(false);
			m_maskedTextEditorView = null;
			getDefaultConfirmationView(false).setStateActive((N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE != focusActionable));
			valueAreaView.setValueView(m_defaultConfirmationView, null);
			// Second-value views are placed only while the value area shows a second value slot.
			if (valueAreaView.hasSecondValueView()) {
				showSecondValueTextEditorView(false);
				m_secondValueMaskedTextEditorView = null;
				getDefaultConfirmationView(true).setStateActive((N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE != focusActionable));
				valueAreaView.setSecondValueView(m_secondValueDefaultConfirmationView, null);
			}
		} else if (focusActionable == N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING) {
			// Set whenever the plain editor path is taken, even for an existing editor, so the
			// editors' texts are refreshed from the working copy.
			boolean viewsCreated = false;
			// An existing masked editor takes precedence and is left untouched, since setUpViews
			// does not fill masked editors.
			if (m_maskedTextEditorView != null) {
				valueAreaView.setValueView(m_maskedTextEditorView, null);
			} else {
				showTextEditorView(true);
				valueAreaView.setValueView(m_textEditorView, null);
				viewsCreated = true;
			}
			if (valueAreaView.hasSecondValueView()) {
				if (m_secondValueMaskedTextEditorView != null) {
					valueAreaView.setSecondValueView(m_secondValueMaskedTextEditorView, null);
				} else {
					showSecondValueTextEditorView(true);
					valueAreaView.setSecondValueView(m_secondValueTextEditorView, null);
					viewsCreated = true;
				}
			}
			if (viewsCreated && m_api != null) {
				setUpViews();
			}
		} else {
			// In the remaining focus states, editors are dropped and the display views shown, the
			// double-line view being preferred when present.
			showTextEditorView(false);
			m_maskedTextEditorView = null;
			valueAreaView.setValueView((m_doubleLineView != null) ? m_doubleLineView : m_singleLineView, null);
			if (valueAreaView.hasSecondValueView()) {
				showSecondValueTextEditorView(false);
				m_secondValueMaskedTextEditorView = null;
				valueAreaView.setSecondValueView((m_secondValueDoubleLineView != null) ? m_secondValueDoubleLineView : m_secondValueSingleLineView, null);
			}
			// Texts are refreshed only once m_api is set.
			if (m_api != null) {
				setUpViews();
			}
		}
	}

	/**
	 * Implementations write into values at the POS_ indices; slots left null show as empty text.
	 */
	protected abstract void
	getFormattedValues(T value, Format<?> format, Format<?> secondLineFormat, String[] values);

	/**
	 * end is false for the start handler and true for the end handler, as set in
	 * createInputConfiguration.
	 */
	protected abstract INPUT_METHOD_TYPE
	getInputMethodValue(boolean end);
	
	protected abstract INPUT_METHOD_TYPE
	getInputMethodDefaultPreselectedValue(boolean end);
	
	protected abstract void
	onInputMethodAction(INPUT_METHOD_TYPE newValue, boolean end);
	
	/**
	 * Called with the current working copy, which may be null.
	 */
	protected abstract Quantity<UnitOfTime>
	getDurationLength(T APIValue);
	
	protected abstract void
	setDurationLength(T APIValue, Quantity<UnitOfTime> quantity);
	
	/**
	 * Used only when the start or end configuration is null.
	 */
	protected abstract InputMethod<INPUT_METHOD_TYPE>
	createDefaultInputMethod(boolean end);
	
	private static StructuredText
	ensureStructuredText(String relay_or_null)
	{
		// Null becomes empty text through ensureText.
		return new StructuredText(ensureText(relay_or_null));
	}
	
	private static String
	ensureText(String relay_or_null)
	{
		return (relay_or_null == null) ? "" : relay_or_null;
	}

	/**
	 * The first value's display pair; in this class one of the two is null whenever the other is
	 * set.
	 */
	protected N4SingleLineValueView m_singleLineView;
	protected N4DoubleLineValueView m_doubleLineView;
	protected N4DoubleLineValueView m_secondValueDoubleLineView;
	protected N4SingleLineValueView m_secondValueSingleLineView;
	/**
	 * The working copy shown and edited while the field is active; the binding holds the committed
	 * value.
	 */
	protected T m_editValue;
	/**
	 * Passed to getFormattedValues for the first and second display lines.
	 */
	protected Format<?> m_format;
	protected Format<?> m_secondLineFormat;
	protected String m_startEndSeparatorIcon;
	protected String m_contextRangeSeparatorIcon;
	protected N4DefaultConfirmationView m_defaultConfirmationView;
	protected N4MaskedTextEditorView m_maskedTextEditorView;
	protected N4TextEditorView m_textEditorView;
	protected N4DefaultConfirmationView m_secondValueDefaultConfirmationView;
	protected N4MaskedTextEditorView m_secondValueMaskedTextEditorView;
	protected N4TextEditorView m_secondValueTextEditorView;
	
	/**
	 * Gates setDurationSelectionInputConfiguration and whether the derived duration slot is
	 * filled.
	 */
	protected boolean m_durationLengthShown;
	protected SelectionInputConfiguration<Quantity<UnitOfTime>> m_durationLengthInputConfig;
	protected Format<Quantity<UnitOfTime>> m_durationLengthFormat;
	protected N4SelectionConfigurationInputMethodHandler<Quantity<UnitOfTime>> m_durationLengthInputMethodHandler;
	
	protected N4MixedConfigurationInputMethodHandler<INPUT_METHOD_TYPE> m_startInputMethodHandler;
	protected N4MixedConfigurationInputMethodHandler<INPUT_METHOD_TYPE> m_endInputMethodHandler;
	
	
	/**
	 * Size of the array given to getFormattedValues; it matches the six POS_ slots 0 to 5.
	 */
	protected final int LEN_VALUE_ARRAY = 6;
	protected static final int POS_FIRST_VALUE_FIRST_LINE = 0;
	protected static final int POS_SECOND_VALUE_FIRST_LINE = 1;
	protected static final int POS_FIRST_VALUE_SECOND_LINE = 2;
	protected static final int POS_SECOND_VALUE_SECOND_LINE = 3;
	protected static final int POS_FIRST_EDIT_VALUE = 4;
	protected static final int POS_SECOND_EDIT_VALUE = 5;
}
