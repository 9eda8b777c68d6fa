package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.HorizontalTableOutputFieldSet;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TableOutputFieldSetType;

/**
 * Shows output in a column count that is mapped to a column state. Counts the config does not
 * support are corrected during the state update.
 */
public class N4HorizontalTableOutputFieldSetView extends N4TableOutputFieldSetView {
	
	private int m_columns;
	
	public N4HorizontalTableOutputFieldSetView(Context context) {
		super(context);
		// One column until the API or setColumns says otherwise.
		m_columns = 1;
	}
	
	@Override
	public void setAPI(FieldSet api) {
		if (api instanceof HorizontalTableOutputFieldSet) {
			HorizontalTableOutputFieldSet outputFieldSet = (HorizontalTableOutputFieldSet)api;
			// A count of zero or below keeps the current count.
			if (outputFieldSet.numberOfColumns > 0) {
				m_columns = outputFieldSet.numberOfColumns;
			}
		} else {
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: "+api.getClass().getSimpleName());
		}
		// Columns are taken before super.setAPI, which shows header, intro and footer.
		super.setAPI(api);
	}	

	/**
	 * The count is not checked here; onUpdateStates replaces an unsupported count. Nothing happens
	 * when the count is unchanged.
	 */
	public void setColumns(int columns) {
		if (m_columns != columns) {
			m_columns = columns;
			m_contentView.getContainerView().setVisibleViewsInvalid(true);			
			requestUpdateStates();
		}
	}
	
	public int getColumns() {
		return m_columns;
	}

	/**
	 * Utility to map a column count to a state key
	 * 
	 * @param cols The number of columns
	 * @param type The field set's config, to check whether the state is applicable to the config, may be null
	 * @return The state key, or -1 if there is no state which can be set for the given number of columns
	 */
	public static long columns2StateKey(int cols, N4TableOutputFieldSetType type) {
		// Only 1, 2, 3, 4, 6 and 8 map to a key; any other count stays at -1. With a config, an
		// unmatched key, including -1, falls back to the first supported state.
		long stateKey = -1;
		switch (cols) {
			case 1: stateKey = 17592186044416L; break; 
			case 2: stateKey = 35184372088832L; break;
			case 3: stateKey = 52776558133248L; break;
			case 4: stateKey = 70368744177664L; break;
			case 6: stateKey = 87960930222080L; break;
			case 8: stateKey = 105553116266496L; break;
		}
		
		if (type != null) {
			long[] supportedStates = type.getSupportedStatesForStateGroupCols();
			for (long state : supportedStates) {
				if (state == stateKey) {
					return stateKey;
				}
			}
			
			//No matching state supported, choose default
			stateKey = supportedStates[0];
		}
		
		return stateKey;
	}
	
	@Override
	protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
		// This state is added on every update, whatever the column count.
		states.addState(1099511627776L);
		
		long supported = columns2StateKey(m_columns, (N4TableOutputFieldSetType)boxConfig);
		// Example: m_columns 5 gives -1, so the first supported state is used, and m_columns then
		// becomes that state's column count.
		int supportedCols = stateKey2columns(supported);
		if (m_columns != supportedCols) {
			//Correct setting if config does not support requested number of columns
			m_columns = supportedCols;
		}
		
		states.addState(supported);
		super.onUpdateStates(boxConfig, states);
	}
	
	/**
	 * Inverse of columns2StateKey; an unknown key yields 0 columns.
	 */
	public static int stateKey2columns(long stateKey) {
		int columns = 0;
		if (stateKey == 17592186044416L) columns = 1;
		else if (stateKey == 35184372088832L) columns = 2;
		else if (stateKey == 52776558133248L) columns = 3;
		else if (stateKey == 70368744177664L) columns = 4;
		else if (stateKey == 87960930222080L) columns = 6;
		else if (stateKey == 105553116266496L) columns = 8;
		return columns;
	}
}
