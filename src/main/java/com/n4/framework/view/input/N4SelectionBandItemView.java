/*
 * Item view of a selection band that carries one input option and turns its size state,
 * preselected flag and not-selectable flag into style states. Each of these setters requests a
 * state update only when the value actually changes. Transformation width and height are stored
 * for size animations, and a change to either requests a new layout.
 */
package com.n4.framework.view.input;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.input.selection.N4InputOption;

public abstract class N4SelectionBandItemView extends N4FlowLayout {

	private N4InputOption<Object> m_inputOption = null;

	private boolean m_preselected = false;
	private boolean m_notSelectable = false;

	/**
	 * Passed directly to states.addState on every state update.
	 */
	private long m_itemSizeState = 0;

	private int m_transformationWidth = 0;
	private int m_transformationHeight = 0;

	public N4SelectionBandItemView(final Context context) {
		super(context);

		// Clears the will-not-draw flag that Android sets by default on view groups, so onDraw is
		// called for this layout.
		setWillNotDraw(false);
	}

	public void setInputOption(final N4InputOption<Object> inputOption) {
		m_inputOption = inputOption;
	}

	public N4InputOption<Object> getInputOption() {
		return m_inputOption;
	}

	public void setItemSizeState(final long itemSizeState) {
		if (m_itemSizeState != itemSizeState) {
			m_itemSizeState = itemSizeState;

			requestUpdateStates();
		}
	}

	public long getItemSizeState() {
		return m_itemSizeState;
	}

	public void setPreselected(final boolean preselected) {
		if (m_preselected != preselected) {
			m_preselected = preselected;

			requestUpdateStates();
		}
	}

	public boolean isPreselected() {
		return m_preselected;
	}

	public void setNotSelectable(final boolean notSelectable) {
		if (m_notSelectable != notSelectable) {
			m_notSelectable = notSelectable;

			requestUpdateStates();
		}
	}

	public boolean isNotSelectable() {
		return m_notSelectable;
	}

	//////////////////////////////////////////////////////////////////////////////////

	public void setTransformationWidth(final int transformationWidth) {
		if (m_transformationWidth != transformationWidth) {
			// Requests a layout rather than a state update, because this value affects the item's
			// size.
			m_transformationWidth = transformationWidth;
			// rebuild (new size transformation)
			requestLayout();
		}
	}

	public int getTransformationWidth() {
		return m_transformationWidth;
	}

	public void setTransformationHeight(final int transformationHeight) {
		if (m_transformationHeight != transformationHeight) {
			m_transformationHeight = transformationHeight;
			// rebuild (new size transformation)
			requestLayout();
		}
	}

	public int getTransformationHeight() {
		return m_transformationHeight;
	}

	//////////////////////////////////////////////////////////////////////////////////

	@Override
	protected void onUpdateStates(final N4BoxType config, final N4States states) {
		states.addState(m_itemSizeState);

		// Not-selectable takes precedence: when both flags are set only the not-selectable state
		// is added, so a preselected but unselectable item shows as unselectable.
		if (m_notSelectable) {
			states.addState(8796093022208L);
		} else if (m_preselected) {
			states.addState(17592186044416L);
		}

		super.onUpdateStates(config, states);
	}

}
