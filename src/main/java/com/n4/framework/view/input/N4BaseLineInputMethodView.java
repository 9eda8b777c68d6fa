/*
 * Abstract input view that holds one current value and serves selection bands by passing each
 * band's line number to abstract per-line option methods. The value comes from the input handler
 * when that handler implements N4InputMethodValueHandler. initInput fills the value and refreshes
 * the content, and each band action then replaces it. Subclasses supply the options, headers, line
 * count and content refresh.
 */
package com.n4.framework.view.input;

import android.content.Context;

import com.n4.framework.view.input.selection.N4InputOption;

public abstract class N4BaseLineInputMethodView extends N4InputMethodView implements N4SelectionBandHandler {

	/**
	 * Current input value; subclasses read it to find each line's current option.
	 */
	protected Object m_value;	
	
	public N4BaseLineInputMethodView(Context context) {
		super(context);
		super.setClipChildren(true);
	}
	
	/**
	 * Yields null when there is no handler or it lacks the value interface, so both getters below
	 * then return null.
	 */
	public N4InputMethodValueHandler<Object> getInputMethodValueHandler() {		
		N4InputMethodHandler h = getInputHandler();
		if ((h !=null) && (h instanceof N4InputMethodValueHandler)) {
			@SuppressWarnings("unchecked")
			N4InputMethodValueHandler<Object> l_h = (N4InputMethodValueHandler<Object>)h;
			return l_h;
		}
		return null;
	}	
	
	public Object getInputValue() {
		N4InputMethodValueHandler<Object> h = getInputMethodValueHandler();
		return (h!=null) ? h.getInputMethodValue() : null;
	}

	public Object getInputPreselectedValue() {
		N4InputMethodValueHandler<Object> h = getInputMethodValueHandler();
		return (h!=null) ? h.getInputMethodPreselectedValue() : null;
	}
	
	/**
	 * The value is taken from the handler first, then its preselected value, then
	 * getInputDefaultValue. m_preselected is set whenever the handler had no value, even if every
	 * fallback is also null, and updateContent runs in all cases.
	 */
	public void initInput() {
		m_value = getInputValue();
		if (m_value == null) {
			m_value = getInputPreselectedValue();
			if (m_value == null) {
				m_value = getInputDefaultValue();				
			}
			m_preselected = true;
			onPreselectionChanged();
		}
		updateContent();
	}


	@Override
	public void onSelectionBandAction(N4SelectionBandView v, N4InputOption<Object> option) {
		// Stored before onInputAction so the subclass sees the chosen value and may replace it;
		// preselection is cleared only afterwards.
		m_value = option.inputOption.value;
		onInputAction(v.getLine(), option);
		setPreselection(false);
	}

	@Override
	public boolean isSelectionBandOptionSelectable(N4SelectionBandView v, N4InputOption<Object> option) {
		return isInputOptionSelectable(v.getLine(), option);
	}

	@Override
	public N4InputOption<Object> getSelectionBandCurrentOption(N4SelectionBandView v) {
		return getInputOption(v.getLine());
	}

	@Override
	public N4InputOption<Object> getSelectionBandPrevOption(N4SelectionBandView v, N4InputOption<Object> option) {
		return getPrevInputOption(v.getLine(), option);
	}

	@Override
	public N4InputOption<Object> getSelectionBandNextOption(N4SelectionBandView v, N4InputOption<Object> option) {
		return getNextInputOption(v.getLine(), option);
	}
	
	/**
	 * Null unless a subclass overrides it, so with no handler values initInput leaves the value
	 * null.
	 */
	public Object getInputDefaultValue() {
		return null;
	}

	@Override
	public boolean isSelectionBandWithIcons(N4SelectionBandView v) {
		// Every band of these views shows icons.
		return true;
	}
	
	abstract protected void updateContent();
	
	abstract protected void onInputAction(int line, N4InputOption<Object> o);

	abstract protected boolean isInputOptionSelectable(int line, N4InputOption<Object> o);
	abstract protected String getInputHeader(int inputLine);
	abstract protected int getInputLineCount();
	abstract protected N4InputOption<Object> getInputOption(int inputLine);
	abstract protected N4InputOption<Object> getPrevInputOption(int inputLine, N4InputOption<Object> o);
	abstract protected N4InputOption<Object> getNextInputOption(int inputLine, N4InputOption<Object> o);
	
}
