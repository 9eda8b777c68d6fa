package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ListStateIndicatorType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * UI widget that shows the states of a result or relevant items list.
 */
public class N4ListStateIndicatorView extends N4BoxView {

    /**
     * Caches the current states.
     */
    private DataState m_state = DataState.AVAILABLE;
    /**
     * The text view.
     */
    private N4TextBoxView m_textView;
    /**
     * The result or relevant items spinner view.
     */
    private N4SpinnerBoxView m_spinnerView;
    /**
     * The result or relevant items icon view.
     */
    private N4IconBoxView m_iconView;
    /**
     * The content view.
     */
    private N4FlowLayout m_contentView;

    /**
     * Constructor.
     *
     * @param context Current context.
     */
    public N4ListStateIndicatorView(Context context) {
        // Only the content box and text view are built here. The spinner or icon is added by
        // setState. The start state is AVAILABLE, so no icon exists until the state first changes
        // away from it.
        super(context);

        m_contentView = new N4FlowLayout(context);
        setContentView(m_contentView);

        m_textView = new N4TextBoxView(context);
        m_contentView.addView(m_textView);
    }

    /**
     * Returns the embedded spinner view.
     * <p/>
     * This method is invoked on the Android main thread.
     *
     * @return Spinner view if exists, otherwise {@code null}.
     */
    public N4SpinnerBoxView getSpinnerView() {
        return m_spinnerView;
    }

    /**
     * Returns the embedded icon view.
     * <p/>
     * This method is invoked on the Android main thread.
     *
     * @return Icon view if exists, otherwise {@code null}.
     */
    public N4IconBoxView getIconView() {
        return m_iconView;
    }

    /**
     * Returns the embedded text view.
     * <p/>
     * This method is invoked on the Android main thread.
     *
     * @return The text view.
     */
    public N4TextBoxView getTextView() {
        return m_textView;
    }

    /**
     * Reset the list state indicator view and set it a available.
     */
    public void reset() {
        setState(DataState.AVAILABLE);
        // The state is reset first, then the text is cleared by passing null.
        getTextView().setText(null);
    }

    /**
     * Sets the state.
     * <p/>
     * This method is invoked on the Android main thread.
     *
     * @param state The state to be set.
     */
    public void setState(DataState state) {
        // An equal state returns without touching views or requesting any update.
        if (m_state != state) {
            m_state = state;
        } else {
            return;
        }

        // Exactly one of spinner (LOADING) or icon (any other state) is kept. It is always
        // inserted at index 0, so it comes before the text view.
        boolean updatedConfigs = false;
        if (state == DataState.LOADING) {
            if (m_iconView != null) {
                m_contentView.removeView(m_iconView);
                m_iconView = null;
            }
            if (m_spinnerView == null) {
                m_spinnerView = new N4SpinnerBoxView(getContext());
                m_contentView.addView(m_spinnerView, 0);
                updatedConfigs = true;
            }
        } else {
            if (m_spinnerView != null) {
                m_contentView.removeView(m_spinnerView);
                m_spinnerView = null;
            }
            if (m_iconView == null) {
                m_iconView = new N4IconBoxView(getContext());
                m_contentView.addView(m_iconView, 0);
                updatedConfigs = true;
            }
        }

        requestUpdateStates();

        // A newly created spinner or icon has no config yet, so a config pass is requested only
        // when one was created.
        if (updatedConfigs) {
            requestUpdateConfig();
        }
    }

    /**
     * Returns the state.
     * <p/>
     * This method is invoked on the Android main thread.
     *
     * @return The current state.
     */
    public DataState getState() {
        return m_state;
    }

    /**
     * Adds one state flag for the cached state; AVAILABLE adds none. The flags are added before
     * the parent's states are applied.
     */
    @Override
    protected void onUpdateStates(N4BoxType type, N4States states) {
        switch (m_state) {
            case AVAILABLE:
                break;
            case EMPTY:
                states.addState(3298534883328L);
                break;
            case ERROR:
                states.addState(2199023255552L);
                break;
            case LOADING:
                states.addState(1099511627776L);
                break;
        }

        super.onUpdateStates(type, states);
    }

    /**
     * Spinner and icon are optional, so only the one present is configured. The content config
     * feeds both the children and the content layout itself.
     */
    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4ListStateIndicatorType config = (N4ListStateIndicatorType) boxConfig;
        N4ListStateIndicatorType.N4ContentConfig contentConfig = config.get_Content();
        if (m_spinnerView != null) {
            m_spinnerView.updateConfig(contentConfig.opt_Spinner());
        }
        if (m_iconView != null) {
            m_iconView.updateConfig(contentConfig.opt_Icon());
        }
        m_textView.updateConfig(contentConfig.get_Text());
        m_contentView.updateConfig(contentConfig);

        super.onUpdateConfig(boxConfig);
    }
}
