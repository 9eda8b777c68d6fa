/*
 * Lays out a chat time area as a flow row that can hold a time text box and a sent/received state
 * indicator, both optional and both created or removed on demand through the show methods. Each
 * field stays null until its view is shown. onUpdateConfig passes the matching sub-config only to
 * children that currently exist, then lets the base layout apply the box's own config.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatTimeAreaType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4ChatTimeAreaView extends N4FlowLayout {
	
	private N4TextBoxView m_timeView;
	
	private N4SentReceivedStateIndicatorView m_sentReceivedStateIndicatorView;

	public N4ChatTimeAreaView(Context context) {
		super(context);
	}	
	
	public N4TextBoxView showTimeView(boolean show) {
		// The field takes whatever the add or remove helper returns, so getTimeView reflects the
		// outcome of the last show call.
		m_timeView = show ? _addN4View(m_timeView,N4TextBoxView.class,13,0) : _removeN4View(m_timeView);
		return m_timeView;
	}
	
	public N4TextBoxView getTimeView() {
		return m_timeView;
	}
	
	public N4SentReceivedStateIndicatorView showSentReceivedStateIndicatorView(boolean show) {
		m_sentReceivedStateIndicatorView = show ? _addN4View(m_sentReceivedStateIndicatorView,N4SentReceivedStateIndicatorView.class,14,-1) : _removeN4View(m_sentReceivedStateIndicatorView);
		return m_sentReceivedStateIndicatorView;		
	}
	
	public N4SentReceivedStateIndicatorView getSentReceivedStateIndicatorView() {
		return m_sentReceivedStateIndicatorView;
	}
		
	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ChatTimeAreaType chattimeareaType = (N4ChatTimeAreaType)boxType;
		// Both child configs are optional in the type and are read only for children that exist. A
		// view shown after this call gets its config only on a later update.
		if (m_timeView != null) m_timeView.updateConfig(chattimeareaType.opt_Time());
		if (m_sentReceivedStateIndicatorView != null) m_sentReceivedStateIndicatorView.updateConfig(chattimeareaType.opt_SentReceivedStateIndicator());
		super.onUpdateConfig(boxType);
	}
	
	
}
