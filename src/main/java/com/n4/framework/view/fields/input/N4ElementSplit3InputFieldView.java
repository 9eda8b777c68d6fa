/*
 * Shows one bound object of type T as three sub-values, each reached through a PathSelector built
 * from the field API's property selectors, and lets the user replace any of them through a
 * three-row flat input method. setAPI listens to the binding, draws the values, installs the input
 * handler and keeps the configuration for getInputConfig. Binding changes, view-size switches and
 * user picks all end in setUpViews. That method formats the sub-values for the single- or
 * double-line view, or clears the field when none yields text, which writes null into all three
 * sub-properties.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.fields.input.ElementSplit3InputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.input.Split3InputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.FlatInputDataSource;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.input.selection.N4FlatInputMethodDataSource;
import com.n4.framework.view.input.selection.N4InputOption;
import com.n4.framework.view.input.selection.N4SplitConfigurationInputMethodHandler;

import java.util.Arrays;
import java.util.List;

public class N4ElementSplit3InputFieldView<T, SUB1, SUB2, SUB3> extends N4ElementSplitInputFieldView<T> {

	/**
	 * The three selectors are always assigned or dropped together, so code that checks only the
	 * first relies on the other two matching it.
	 */
	private PathSelector<SUB1> m_pathSelector1;
	private PathSelector<SUB2> m_pathSelector2;
	private PathSelector<SUB3> m_pathSelector3;
	/**
	 * Null until setInputConfiguration is first called; it is read only by getInputConfig.
	 */
	private Split3InputConfiguration<T, SUB1, SUB2, SUB3> m_inputConfig;

	public N4ElementSplit3InputFieldView (Context context) {
		super(context);
	}

	/**
	 * Rejects any InputField that is not an ElementSplit3InputField before the base class sees it.
	 * The first draw runs before setInputConfiguration, so double-line labels can then only come
	 * from a handler already present; the view kind is picked last from valueLabelsShown.
	 */
	@Override
	public void setAPI(InputField api) {
		if (!(api instanceof ElementSplit3InputField)) {
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
		}
		super.setAPI(api);
		final ElementSplit3InputField<T, SUB1, SUB2, SUB3> splitApi = (ElementSplit3InputField<T, SUB1, SUB2, SUB3>)api;
		m_valueDB = splitApi.binding;
		// With this listener, every later value change arrives through onChanged; detachFromAPI
		// removes it.
		m_valueDB.addListener(this);

		T dataObject = m_valueDB.getValue();
		if (dataObject != null) {
			m_pathSelector1 = new PathSelector<SUB1>(dataObject, splitApi.firstPropertySelector);
			m_pathSelector2 = new PathSelector<SUB2>(dataObject, splitApi.secondPropertySelector);
			m_pathSelector3 = new PathSelector<SUB3>(dataObject, splitApi.thirdPropertySelector);
		}
		setUpViews(dataObject);
		setInputConfiguration(splitApi.inputConfiguration);
		setSeparatorIdentifier(splitApi.separatorIconIdentifier);
		if (splitApi.valueLabelsShown) {
			getDoubleLineView();
		} else {
			getSingleLineView();
		}
	}

	@Override
	protected void detachFromAPI() {
		// With no API attached there is no binding listener to remove.
		if (m_api != null) {
			m_valueDB.removeListener(this);
		}
	}

	/**
	 * The unchecked cast holds because setAPI throws for any other field type.
	 */
	@SuppressWarnings("unchecked")
	private ElementSplit3InputField<T, SUB1, SUB2, SUB3> _getAPI() {
		return (ElementSplit3InputField<T, SUB1, SUB2, SUB3>)m_api;
	}

	/**
	 * Redraws all three values. A null object drops the selectors; otherwise they are built when
	 * absent or when they point at a different object.
	 */
	private void setUpViews(T dataObject) {
		// Does nothing until an API is attached, since the formats and property selectors come
		// from it.
		if (m_api != null) {
			String firstValue = null;
			String secondValue = null;
			String thirdValue = null;

			if (dataObject == null) {
				m_pathSelector1 = null;
				m_pathSelector2 = null;
				m_pathSelector3 = null;
			} else {
				ElementSplit3InputField<T, SUB1, SUB2, SUB3> splitApi = _getAPI();
				// Root is compared by identity, so a new but equal object from the binding still
				// gets fresh selectors; otherwise the cached three are reused.
				if (m_pathSelector1 == null || m_pathSelector1.getRoot() != dataObject) {
					// initialize the selectors lazily
					m_pathSelector1 = new PathSelector<SUB1>(dataObject, splitApi.firstPropertySelector);
					m_pathSelector2 = new PathSelector<SUB2>(dataObject, splitApi.secondPropertySelector);
					m_pathSelector3 = new PathSelector<SUB3>(dataObject, splitApi.thirdPropertySelector);
				}

				SUB1 firstSubData = m_pathSelector1.get();
				SUB2 secondSubData = m_pathSelector2.get();
				SUB3 thirdSubData = m_pathSelector3.get();
				// A sub-value uses its format when one is set and the generic data-object name
				// otherwise; a null sub-value leaves its text null.
				if (firstSubData != null) {
					if (splitApi.firstPropertyFormat != null) {
						firstValue = splitApi.firstPropertyFormat.format(firstSubData);
					} else {
						firstValue = N4CoreHelper.nameFromDataObject(firstSubData);
					}
				}
				if (secondSubData != null) {
					if (splitApi.secondPropertyFormat != null) {
						secondValue = splitApi.secondPropertyFormat.format(secondSubData);
					} else {
						secondValue = N4CoreHelper.nameFromDataObject(secondSubData);
					}
				}
				if (thirdSubData != null) {
					if (splitApi.thirdPropertyFormat != null) {
						thirdValue = splitApi.thirdPropertyFormat.format(thirdSubData);
					} else {
						thirdValue = N4CoreHelper.nameFromDataObject(thirdSubData);
					}
				}
			}

			// A format that returns null counts as absent too. The field is cleared only when all
			// three texts are missing, and that override also writes null into all three
			// sub-properties.
			if (firstValue == null && secondValue == null && thirdValue == null) {
				setStateClear(true, null);
			} else {
				setStateClear(false, null);
				// Missing texts become empty strings so all three columns get an entry, e.g.
				// "Red", null, "Large" give ["Red", "", "Large"].
				List<StructuredText> values = Arrays.asList(new StructuredText(firstValue == null ? "" : firstValue),
						new StructuredText(secondValue == null ? "" : secondValue),
						new StructuredText(thirdValue == null ? "" : thirdValue));

				if (N4SizeState.DOUBLE_LINE == getSizeState()) {
					String firstLabel = null;
					String secondLabel = null;
					String thirdLabel = null;
					// Labels are the handler's headers for rows 0, 1 and 2; without a handler all
					// labels are empty.
					if (m_inputMethodHandler != null) {
						firstLabel = m_inputMethodHandler.getFlatInputHeader(0);
						secondLabel = m_inputMethodHandler.getFlatInputHeader(1);
						thirdLabel = m_inputMethodHandler.getFlatInputHeader(2);
					}
					List<StructuredText> labels = Arrays.asList(new StructuredText(firstLabel == null ? "" : firstLabel),
							new StructuredText(secondLabel == null ? "" : secondLabel),
							new StructuredText(thirdLabel == null ? "" : thirdLabel));
					getDoubleLineView().setLabelsAndValues(labels, values);
				} else {
					getSingleLineView().setValues(values);
				}
			}
		}
	}

	@Override
	public void onChanged(BindingChangeEvent<T> event) {
		// Draws from the value carried by the event rather than rereading the binding.
		T dataObject = event.getValue();
		setUpViews(dataObject);
	}

	@Override
	public void setStateClear(boolean clear, PropertyDefaultState defaultState) {
		// Clearing resets the bound object itself: selectors are built on demand if a value
		// exists, then all three sub-properties are set to null before the base class updates its
		// state. With no value or no binding only the base state changes.
		if (clear && m_valueDB != null) {
			if (m_pathSelector1 == null) {
				T dataObject = m_valueDB.getValue();
				if (dataObject != null) {
					ElementSplit3InputField<T, SUB1, SUB2, SUB3> splitApi = _getAPI();
					// initialize the selectors lazily
					m_pathSelector1 = new PathSelector<SUB1>(dataObject, splitApi.firstPropertySelector);
					m_pathSelector2 = new PathSelector<SUB2>(dataObject, splitApi.secondPropertySelector);
					m_pathSelector3 = new PathSelector<SUB3>(dataObject, splitApi.thirdPropertySelector);
				}
			}

			if (m_pathSelector1 != null) {
				m_pathSelector1.set(null);
				m_pathSelector2.set(null);
				m_pathSelector3.set(null);
			}
		}
		super.setStateClear(clear, defaultState);
	}

	// Callback from base class to get the correct view
	@Override
	protected void updateValueViewWithData(boolean multiLine) {
		// With no binding, setUpViews gets null and the field ends up cleared.
		if (multiLine) {
			getDoubleLineView();
		} else {
			getSingleLineView();
		}
		setUpViews(m_valueDB != null ? m_valueDB.getValue() : null);
	}

	@SuppressWarnings("unchecked")
	public void setInputConfiguration(final Split3InputConfiguration<T, SUB1, SUB2, SUB3> inputConfig) {

		this.m_inputConfig = inputConfig;
		// Captured so the handler's field initializers wrap each into a data source once, when the
		// handler is created.
		final FlatInputDataSource<SUB1> src1 = inputConfig.firstColumnValues;
		final FlatInputDataSource<SUB2> src2 = inputConfig.secondColumnValues;
		final FlatInputDataSource<SUB3> src3 = inputConfig.thirdColumnValues;

		// Replaces any earlier handler. Row 0 maps to the first property, row 1 to the second and
		// any other row to the third; the line count of three matches.
		m_inputMethodHandler = new N4SplitConfigurationInputMethodHandler<T>(this, inputConfig) {
			final N4FlatInputMethodDataSource<SUB1> m_dataSrcCol1 = (N4FlatInputMethodDataSource<SUB1>) createInputDataSource(src1);
			final N4FlatInputMethodDataSource<SUB2> m_dataSrcCol2 = (N4FlatInputMethodDataSource<SUB2>) createInputDataSource(src2);
			final N4FlatInputMethodDataSource<SUB3> m_dataSrcCol3 = (N4FlatInputMethodDataSource<SUB3>) createInputDataSource(src3);
			@Override
			public T getInputMethodValue() {
				return m_valueDB.getValue();
			}
			@Override
			public Object getFlatInputLineValue(int row, T validatedDataObject) {
				// The cache is used only when it points at this exact object; any other object is
				// read once through PathSelector.select, leaving the cache as it is.
				if (m_pathSelector1 != null && m_pathSelector1.getRoot() == validatedDataObject) {
					return row == 0 ? m_pathSelector1.get() : row == 1 ? m_pathSelector2.get() : m_pathSelector3.get();
				} else {
					ElementSplit3InputField<T, SUB1, SUB2, SUB3> splitApi = _getAPI();
					return PathSelector.select(validatedDataObject, row == 0 ?
									splitApi.firstPropertySelector : row == 1 ? splitApi.secondPropertySelector : splitApi.thirdPropertySelector);
				}
			}
			@Override
			public void onFlatInputAction(int row, N4InputOption<?> inputOption) {
				if (m_pathSelector1 == null) {
					T dataObject = m_valueDB.getValue();
					if (dataObject == null) {
						// attempt to call set value while the property values are not yet loaded
						return;
					}
					ElementSplit3InputField<T, SUB1, SUB2, SUB3> splitApi = _getAPI();
					// initialize the selectors lazily
					m_pathSelector1 = new PathSelector<SUB1>(dataObject, splitApi.firstPropertySelector);
					m_pathSelector2 = new PathSelector<SUB2>(dataObject, splitApi.secondPropertySelector);
					m_pathSelector3 = new PathSelector<SUB3>(dataObject, splitApi.thirdPropertySelector);
				}
				// The chosen option's value goes into the row's sub-property, with any row past 1
				// taken as the third, and the redraw shows the new text.
				if (row == 0) {
					m_pathSelector1.set((SUB1) inputOption.inputOption.value);
				} else if (row == 1) {
					m_pathSelector2.set((SUB2) inputOption.inputOption.value);
				} else {
					m_pathSelector3.set((SUB3) inputOption.inputOption.value);
				}
				setUpViews(m_valueDB.getValue());
			}

			@Override
			public N4FlatInputMethodDataSource<?> getFlatInputDataSource(int row) {
				// Returns the wrappers made when the handler was built, so each row keeps the same
				// data source object.
				return row == 0 ? m_dataSrcCol1 : row == 1 ? m_dataSrcCol2 : m_dataSrcCol3;
			}

			@Override
			public String getFlatInputHeader(int row) {
				return row == 0 ? inputConfig.firstColumnLabel : row == 1 ? inputConfig.secondColumnLabel
						: inputConfig.thirdColumnLabel;
			}

			@Override
			public int getFlatInputLineCount() {
				return 3;
			}
		};
	}

	/**
	 * Returns the configuration last passed to setInputConfiguration, or null if none was passed
	 * yet.
	 */
	public Split3InputConfiguration<T, SUB1, SUB2, SUB3> getInputConfig() {
		return this.m_inputConfig;
	}
}
