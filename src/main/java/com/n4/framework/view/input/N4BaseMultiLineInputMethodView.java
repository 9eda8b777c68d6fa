/*
 * Multi-line variant in which each band line is one line of an N4FlatInputMethodMultiHandler. That
 * handler supplies the line count, headers, per-line data sources and the action handling. A
 * line's current option is found by taking that line's part of the whole value and asking the
 * line's data source for the nearest option. Without such a handler it falls back to one line, all
 * options selectable, null headers and options, and actions that change nothing.
 */
package com.n4.framework.view.input;

import android.content.Context;

import com.n4.framework.view.input.selection.N4FlatInputMethodDataSource;
import com.n4.framework.view.input.selection.N4FlatInputMethodMultiHandler;
import com.n4.framework.view.input.selection.N4InputOption;

public abstract class N4BaseMultiLineInputMethodView extends N4BaseLineInputMethodView implements N4SelectionBandHandler {

	public N4BaseMultiLineInputMethodView(Context context) {
		super(context);
		super.setClipChildren(true);
	}
	
	/**
	 * Unchecked cast, since the handler's type argument cannot be checked at runtime.
	 */
	protected N4FlatInputMethodMultiHandler<Object> getFlatMultiInputHandler() {
		N4InputMethodHandler h = getInputHandler();
		if ((h !=null) && (h instanceof N4FlatInputMethodMultiHandler)) {
			@SuppressWarnings("unchecked")
			N4FlatInputMethodMultiHandler<Object> l_h = (N4FlatInputMethodMultiHandler<Object>)h;
			return l_h;
		}
		return null;
	}
		

	@Override
	protected boolean isInputOptionSelectable(int line, N4InputOption<Object> o) {
		N4FlatInputMethodMultiHandler<Object> h = getFlatMultiInputHandler();
		if (h!=null) {
			return h.isFlatInputOptionSelectable(line, o);
		}
		return true;
	}

	@Override
	protected void onInputAction(int line, N4InputOption<Object> o) {
		N4FlatInputMethodMultiHandler<Object> h = getFlatMultiInputHandler();
		if (h!=null) {
			h.onFlatInputAction(line, o);
			// Reread from the handler, so the whole combined value replaces the single option
			// value set in onSelectionBandAction.
			m_value = h.getInputMethodValue();
		}
	}

	@Override
	protected String getInputHeader(int inputLine) {
		N4FlatInputMethodMultiHandler<Object> h = getFlatMultiInputHandler();
		return (h!=null) ? h.getFlatInputHeader(inputLine) : null;
	}

	@Override
	protected int getInputLineCount() {
		N4FlatInputMethodMultiHandler<Object> h = getFlatMultiInputHandler();
		// A single line when no multi handler is present.
		return (h!=null) ? h.getFlatInputLineCount() : 1;
	}

	@SuppressWarnings("unchecked")
	protected N4FlatInputMethodDataSource<Object> getInputDataSource(int inputLine) {
		N4FlatInputMethodMultiHandler<Object> h = getFlatMultiInputHandler();
		return (h!=null) ? (N4FlatInputMethodDataSource<Object>) h.getFlatInputDataSource(inputLine) : null;
	}

	@Override
	protected N4InputOption<Object> getInputOption(int inputLine) {
		N4InputOption<Object> result = null;
		N4FlatInputMethodMultiHandler<Object> h = getFlatMultiInputHandler();
		if (h!=null) {
			N4FlatInputMethodDataSource<Object> ds = getInputDataSource(inputLine);
			if (ds != null) {
				// With no value yet, null is passed, and the data source picks the nearest option
				// on its own.
				Object value = m_value != null ? h.getFlatInputLineValue(inputLine, m_value) : null;
				result = ds.getFlatInputNearestOption(value);
			}
		}
		return result;
	}

	@Override
	protected N4InputOption<Object> getPrevInputOption(int inputLine, N4InputOption<Object> o) {
		N4InputOption<Object> result = null;
		// Needs no separate handler check, because getInputDataSource already returns null without
		// a handler.
		N4FlatInputMethodDataSource<Object> ds = getInputDataSource(inputLine);
		if (ds != null) {
			result = ds.getFlatInputPrevOption(o);
		}
		return result;
	}

	@Override
	protected N4InputOption<Object> getNextInputOption(int inputLine, N4InputOption<Object> o) {
		N4InputOption<Object> result = null;
		N4FlatInputMethodDataSource<Object> ds = getInputDataSource(inputLine);
		if (ds != null) {
			result = ds.getFlatInputNextOption(o);
		}
		return result;
	}
}
