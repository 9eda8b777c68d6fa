/*
 * Icon anchor view that shows a chat message's delivery state and opens an actions popover. It
 * acts as its own popover properties provider, reading the popover settings from the sent/received
 * indicator config of the chat time area. When states are recomputed, it maps the current
 * SentState to a single state flag.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatTimeAreaType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;

public class N4SentReceivedStateIndicatorView extends N4IconActionsMenuAnchorView implements N4ActionsMenuAnchoredSystemPopoverPropertiesProvider {
	
	public enum SentState {
		SENDING,
		SENT,
		DELIVERY_FAILED,
		RECEIVED,
		SEEN
	}
	
	/**
	 * Starts as RECEIVED until setSentState is called.
	 */
	private SentState m_sentState = SentState.RECEIVED;
	
	public N4SentReceivedStateIndicatorView(Context context) {
		super(context, null);
		setPropertiesProvider(this);
	}
	
	public void setSentState(SentState sentState) {
		// Only a real change calls requestUpdateStates, so repeating the current state does
		// nothing.
		if(m_sentState != sentState) {
			m_sentState = sentState;
			requestUpdateStates();
		}
	}
	
	public SentState getSentState() {
		return m_sentState;
	}
	
	@Override
	public N4anchoredSystemPopover getProperties(N4BoxType boxType) {
		// The box type must be the indicator config from the chat time area type; any other type
		// throws ClassCastException.
		N4ChatTimeAreaType.N4SentReceivedStateIndicatorConfig stateIndicatorConfig = (N4ChatTimeAreaType.N4SentReceivedStateIndicatorConfig)boxType;
		return stateIndicatorConfig.get_anchoredSystemPopover();
	}

	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		// state flags of the sent/received indicator box
		switch(m_sentState) {
		case SENDING:
			states.addState(1099511627776L);
			break;
		case SENT:
			states.addState(2199023255552L);
			break;
		case DELIVERY_FAILED:
			states.addState(3298534883328L);
			break;
		case RECEIVED:
			states.addState(4398046511104L);
			break;
		case SEEN:
			states.addState(5497558138880L);
			break;
		default:
			break;
		}
		// The delivery state flag is added before the base class adds its own states.
		super.onUpdateStates(boxType, states);
	}
	
}
