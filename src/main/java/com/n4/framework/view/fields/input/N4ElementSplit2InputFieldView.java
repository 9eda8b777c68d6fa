/*
 * Shows one bound object of type T as two sub-values, each reached through a PathSelector built
 * from the field API's property selectors, and lets the user replace either one through a two-row
 * flat input method. setAPI wires it up: it listens to the binding, draws the values and installs
 * the input handler. Binding changes, view-size switches and user picks all end in setUpViews.
 * That method formats both sub-values for the single- or double-line view, or clears the field
 * when neither yields text, which writes null into both sub-properties of the bound object.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.fields.input.ElementSplit2InputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.input.Split2InputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.FlatInputDataSource;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.input.selection.N4FlatInputMethodDataSource;
import com.n4.framework.view.input.selection.N4InputOption;
import com.n4.framework.view.input.selection.N4SplitConfigurationInputMethodHandler;

import java.util.Arrays;
import java.util.List;

public class N4ElementSplit2InputFieldView<T, SUB1, SUB2> extends N4ElementSplitInputFieldView<T>  {

	/**
	 * Both selectors are always assigned or dropped together, so code that checks only the first
	 * relies on the second matching it.
	 */
	private PathSelector<SUB1> m_pathSelector1;
	private PathSelector<SUB2> m_pathSelector2;

	public N4ElementSplit2InputFieldView(Context context) {
		super(context);
	}
	
	/**
	 * Rejects any InputField that is not an ElementSplit2InputField before the base class sees it.
	 * The first draw runs before setInputConfiguration, so double-line labels can then only come
	 * from a handler already present.
	 */
	@Override
	public void setAPI(InputField api)  {
		if (!(api instanceof ElementSplit2InputField)) {
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
		}
		
		super.setAPI(api);
		final ElementSplit2InputField<T, SUB1, SUB2> splitApi = (ElementSplit2InputField<T, SUB1, SUB2>)api;
		// With this listener, every later value change arrives through onChanged; detachFromAPI
		// removes it.
		m_valueDB = splitApi.binding;
		m_valueDB.addListener(this);
		
		T dataObject = m_valueDB.getValue();
		if (dataObject != null) {
			m_pathSelector1 = new PathSelector<SUB1>(dataObject, splitApi.firstPropertySelector);
			m_pathSelector2 = new PathSelector<SUB2>(dataObject, splitApi.secondPropertySelector);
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
		if (m_api != null) {
			m_valueDB.removeListener(this);
		}
	}
	
	/**
	 * The unchecked cast holds because setAPI throws for any other field type.
	 */
	@SuppressWarnings("unchecked")
	private ElementSplit2InputField<T, SUB1, SUB2> _getAPI() {
		return (ElementSplit2InputField<T, SUB1, SUB2>)m_api;
	}
		
	/**
	 * Redraws both values. A null object drops the selectors; otherwise they are built when
	 * absent or when they point at a different object.
	 */
	private void setUpViews(T dataObject) {
		// Does nothing until an API is attached, since the formats and property selectors come
		// from it.
		if (m_api != null) {
			String firstValue = null;
			String secondValue = null;
		
		    if (dataObject == null) {
				m_pathSelector1 = null;
				m_pathSelector2 = null;
		    } else {
				ElementSplit2InputField<T, SUB1, SUB2> splitApi = _getAPI();
				// Root is compared by identity, so a new but equal object from the binding still
				// gets fresh selectors.
				if (m_pathSelector1 == null || m_pathSelector1.getRoot() != dataObject) {
					// initialize the selectors lazily
					m_pathSelector1 = new PathSelector<SUB1>(dataObject, splitApi.firstPropertySelector);
					m_pathSelector2 = new PathSelector<SUB2>(dataObject, splitApi.secondPropertySelector);
				}
		    	
		    	SUB1 firstSubData = m_pathSelector1.get();
		    	SUB2 secondSubData = m_pathSelector2.get();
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
		    }
			
			// A format that returns null counts as absent too. When both texts are missing the
			// field is cleared, and that override also writes null into both sub-properties.
			if (firstValue == null && secondValue == null) {
				setStateClear(true, null);
			} else {
				setStateClear(false, null);
				// Missing texts become empty strings so both columns get an entry, e.g. "Red" and
				// null give ["Red", ""].
				List<StructuredText> values = Arrays.asList(new StructuredText(firstValue == null ? "" : firstValue), 
						new StructuredText(secondValue == null ? "" : secondValue));
		
		        if (N4SizeState.DOUBLE_LINE == getSizeState()) {
		            String firstLabel = null;
		            String secondLabel = null;
		            // Labels are the handler's headers for rows 0 and 1; without a handler both
		            // labels are empty.
		            if (m_inputMethodHandler != null) {
		            	firstLabel = m_inputMethodHandler.getFlatInputHeader(0);
			            secondLabel = m_inputMethodHandler.getFlatInputHeader(1);
			        }
					List<StructuredText> labels = Arrays.asList(new StructuredText(firstLabel == null ? "" : firstLabel),
		                    new StructuredText(secondLabel == null ? "" : secondLabel));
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
		// exists, then both sub-properties are set to null before the base class updates its
		// state. With no value or no binding only the base state changes.
		if (clear && m_valueDB != null) {
			if (m_pathSelector1 == null) {
				T dataObject = m_valueDB.getValue();
				if (dataObject != null) {
					ElementSplit2InputField<T, SUB1, SUB2> splitApi = _getAPI();
					// initialize the selectors lazily
					m_pathSelector1 = new PathSelector<SUB1>(dataObject, splitApi.firstPropertySelector);
					m_pathSelector2 = new PathSelector<SUB2>(dataObject, splitApi.secondPropertySelector);
				}
			}
			
			if (m_pathSelector1 != null) {
				m_pathSelector1.set(null);
				m_pathSelector2.set(null);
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
	public void setInputConfiguration(final Split2InputConfiguration<T, SUB1, SUB2> inputConfig) {
		// Captured so the handler's field initializers wrap each into a data source once, when the
		// handler is created.
		final FlatInputDataSource<SUB1> src1 = inputConfig.firstColumnValues;
		final FlatInputDataSource<SUB2> src2 = inputConfig.secondColumnValues;
		// Replaces any earlier handler. Row 0 maps to the first property and any other row to the
		// second; the line count of two matches.
		m_inputMethodHandler = new N4SplitConfigurationInputMethodHandler<T>(this, inputConfig) {
			final N4FlatInputMethodDataSource<SUB1> m_dataSrcCol1 = (N4FlatInputMethodDataSource<SUB1>) createInputDataSource(src1); 
			final N4FlatInputMethodDataSource<SUB2> m_dataSrcCol2 = (N4FlatInputMethodDataSource<SUB2>) createInputDataSource(src2);
			@Override
			public T getInputMethodValue() {
				return m_valueDB.getValue();
			}
			@Override
			public Object getFlatInputLineValue(int row, T validatedDataObject) {
				// The cache is used only when it points at this exact object; any other object is
				// read once through PathSelector.select, leaving the cache as it is.
				if (m_pathSelector1 != null && m_pathSelector1.getRoot() == validatedDataObject) {
					return row == 0 ? m_pathSelector1.get() : m_pathSelector2.get();
				} else {
					ElementSplit2InputField<T, SUB1, SUB2> splitApi = _getAPI();
					return PathSelector.select(validatedDataObject, row == 0 ? 
							splitApi.firstPropertySelector : splitApi.secondPropertySelector);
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
					ElementSplit2InputField<T, SUB1, SUB2> splitApi = _getAPI();
					// initialize the selectors lazily
					m_pathSelector1 = new PathSelector<SUB1>(dataObject, splitApi.firstPropertySelector);
					m_pathSelector2 = new PathSelector<SUB2>(dataObject, splitApi.secondPropertySelector);
				}
				// The chosen option's value goes into the row's sub-property, and the redraw shows
				// the new text.
				if (row == 0) {
					m_pathSelector1.set((SUB1) inputOption.inputOption.value);
				} else {
					m_pathSelector2.set((SUB2) inputOption.inputOption.value);
				}
				setUpViews(m_valueDB.getValue());
			}

			@Override
			public N4FlatInputMethodDataSource<?> getFlatInputDataSource(int row) {
				return row == 0 ? m_dataSrcCol1 : m_dataSrcCol2;
			}

			@Override
			public String getFlatInputHeader(int row) {
				return row == 0 ? inputConfig.firstColumnLabel : inputConfig.secondColumnLabel;
			}

			@Override
			public int getFlatInputLineCount() {
				return 2;
			}
		};
	}
}
