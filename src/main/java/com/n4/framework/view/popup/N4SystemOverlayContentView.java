package com.n4.framework.view.popup;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.N4FlowLayout;

/**
 * <p>
 * A view that contains content for an overlay system popup.
 * </p>
 * 
 * <h3>State description</h3>
 * <ul>
 * <li><b>anchorActivity</b> Describes the state of this overlay content view's
 * anchor activity. <tt>NOT_ACTIVE</tt> (default) the overlay anchor is not
 * active, <tt>ACTIVE_FOCUSSED</tt> the overlay anchor is active, focused but
 * not edited, <tt>ACTIVE_EDITING</tt> the overlay anchor in active and edited.
 * </li>
 * <li><b>colorTheme</b> Describes the color theme of this overlay content view:
 * <tt>LIGHT</tt> (default), <tt>MEDIUM</tt> or <tt>DARK</tt>. The color theme
 * is only applied when <tt>embeddedStyle</tt> is <tt>false</tt>.</li>
 * <li><b>embeddedStyle</b> Describes whether this overlay content view appears
 * in embedded style. When <tt>embeddedStyle</tt> is <tt>true</tt> then the
 * embedded style state replaces the color theme state.</li>
 * <li><b>reducedHeight</b> Describes if this overlay content view has a reduced
 * height. <tt>false</tt> by default.</li>
 * </ul>
 */
public abstract class N4SystemOverlayContentView extends N4FlowLayout implements N4ComponentViewAPI {

	/**
	 * Dictates whether this anchor view is currently active.
	 */
	public enum AnchorActivity {
		NOT_ACTIVE,
		ACTIVE_FOCUSSED,
		ACTIVE_EDITING
	}

	/**
	 * Describes the state of this overlay content view's anchor activity.
	 */
	private AnchorActivity m_stateAnchorActivity = AnchorActivity.NOT_ACTIVE;

	/**
	 * Set a specific state, that dictates whether the anchor view is currently
	 * active.
	 * 
	 * @param anchorActivity the proposed anchor activity state.
	 */
	public void setStateAnchorActivity(AnchorActivity anchorActivity) {
		// The equality check skips the state refresh when the value is unchanged. Do not pass
		// null: onUpdateStates switches on this field, and a switch on a null enum throws
		// NullPointerException.
		if (m_stateAnchorActivity != anchorActivity) {
			m_stateAnchorActivity = anchorActivity;
			requestUpdateStates();
		}
	}

	/**
	 * Identify the current anchor activity state.
	 * 
	 * @return the anchor activity state enumeration.
	 */
	public AnchorActivity getStateAnchorActivity() {
		return m_stateAnchorActivity;
	}

	/**
	 * An enumeration type that can be used to select between three color
	 * themes.
	 */
	public enum ColorTheme {
		LIGHT,
		MEDIUM,
		DARK
	}

	/**
	 * Describes the color theme of this overlay content view.
	 */
	private ColorTheme m_stateColorTheme = ColorTheme.LIGHT;

	/**
	 * Set the color theme state.
	 * 
	 * @param colorTheme is the proposed color theme to be set.
	 */
	public void setStateColorTheme(ColorTheme colorTheme) {
		// A changed theme requests a state update even while embeddedStyle is true, although
		// onUpdateStates adds no theme state then. The theme takes effect once embeddedStyle is
		// cleared again. Null must not be passed here either.
		if (m_stateColorTheme != colorTheme) {
			m_stateColorTheme = colorTheme;
			requestUpdateStates();
		}
	}

	/**
	 * Identify the current color theme state.
	 * 
	 * @return the color theme enumeration.
	 */
	public ColorTheme getStateColorTheme() {
		return m_stateColorTheme;
	}

	/**
	 * Describes the state whether this overlay content view is to be embedded
	 * style.
	 */
	private boolean m_stateEmbeddedStyle;

	/**
	 * Set the embedded style state.
	 * 
	 * @param isEmbeddedStyle is whether this overlay content view is to be
	 *        embedded style.
	 */
	public void setStateEmbeddedStyle(boolean isEmbeddedStyle) {
		// Toggling this switches onUpdateStates between the embedded style state and the color
		// theme state.
		if (m_stateEmbeddedStyle != isEmbeddedStyle) {
			m_stateEmbeddedStyle = isEmbeddedStyle;
			requestUpdateStates();
		}
	}

	/**
	 * Identify whether the embedded style state is set.
	 * 
	 * @return <tt>true</tt> when this content view is to be embedded style,
	 *         <tt>false</tt> when not embedded style.
	 */
	public boolean getStateEmbeddedStyle() {
		return m_stateEmbeddedStyle;
	}

	/**
	 * Describes the state whether this overlay content view has a reduced
	 * height.
	 */
	private boolean m_stateReducedHeight;

	/**
	 * Set the reduced height state.
	 * 
	 * @param isReducedHeight is the proposed reduced height to be set.
	 */
	public void setStateReducedHeight(boolean isReducedHeight) {
		if (m_stateReducedHeight != isReducedHeight) {
			m_stateReducedHeight = isReducedHeight;
			requestUpdateStates();
		}
	}

	/**
	 * Identify whether the reduced height state is set.
	 * 
	 * @return <tt>true</tt> when this content view has a reduced height,
	 *         <tt>false</tt> when not with a reduced height.
	 */
	public boolean getStateReducedHeight() {
		return m_stateReducedHeight;
	}

	/*
	 * Construction.
	 */

	/**
	 * Construct a new overlay content view with the given view context. This
	 * constructor is needed for the framework.
	 * 
	 * @param context represents in fact an activity instance, which can be
	 *        casted by the view.
	 */
	public N4SystemOverlayContentView(Context context) {
		super(context);
	}

	/*
	 * State updates.
	 */

	/** {@inheritDoc} */
	@Override
	protected void onUpdateStates(N4BoxType nodeType, N4States states) {
		// Exactly one anchor activity state is added per update. Each enum value maps to its own
		// constant.
		switch (m_stateAnchorActivity) {
			case ACTIVE_EDITING:
				states.addState(3298534883328L);
				break;
			case ACTIVE_FOCUSSED:
				states.addState(2199023255552L);
				break;
			case NOT_ACTIVE:
				states.addState(1099511627776L);
				break;
		}

		// Embedded style replaces the color theme: when it is set, no theme state is added at all.
		if (m_stateEmbeddedStyle) {
			states.addState(17592186044416L);
		} else {
			switch (m_stateColorTheme) {
				case DARK:
					states.addState(13194139533312L);
					break;
				case LIGHT:
					states.addState(4398046511104L);
					break;
				case MEDIUM:
					states.addState(8796093022208L);
					break;
			}
		}

		// Reduced height contributes a state only when set; false adds nothing.
		if (m_stateReducedHeight) {
			states.addState(35184372088832L);
		}

		// The own states are added first, then the superclass continues with the same states
		// object.
		super.onUpdateStates(nodeType, states);
	}

	/** {@inheritDoc} */
	@Override
	public View getComponentView() {
		// This view is itself the component view.
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public int getDefaultHeight() {
		// The list scroll container also returns -1 for its default height and width.
		return -1;
	}
}
