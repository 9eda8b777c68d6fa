package com.n4.framework.view.fields;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FieldLabelType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * N4FieldLabelView displays an input field label.
 * <p/>
 * A label consists of an icon and a text element. Both elements are optional.
 */
public class N4FieldLabelView extends N4FlowLayout {
    /**
     * Icon and label are created on demand and removed again when set to null.
     */
    private N4IconBoxView m_iconView;
    private N4TextBoxView m_labelView;

    /**
     * Constructs a new N4 field label view.
     *
     * @param context           the context of the class
     */
    public N4FieldLabelView(final Context context) {
        super(context);
    }

    /**
     * Set the icon identifier of the icon view.
     *
     * @param iconIdentifier    the icon identifier
     */
    public void setIcon(final String iconIdentifier) {
        // Null removes the icon view entirely, so getIcon then returns null.
        if (iconIdentifier != null) {
            final N4IconBoxView iconView = showIconView(true);
            iconView.setIconIdentifier(iconIdentifier);
        } else {
            showIconView(false);
        }
    }

    /**
     * Get the icon identifier
     *
     * @return the icon identifier if an icon view is available or null else.
     */
    public String getIcon() {
        if (m_iconView != null) {
            return m_iconView.getIconIdentifier();
        }
        return null;
    }

    /**
     * Set the visibility of the icon view.
     *
     * @param isVisible    true, if view should be visible, false otherwise
     *
     * @return the icon view or null if isVisible is false
     */
    public N4IconBoxView showIconView(final boolean isVisible) {
        if (isVisible) {
            if (m_iconView == null) {
                m_iconView = new N4IconBoxView(getContext());
                // Index 0 keeps the icon before the label, whichever is created first.
                addView(m_iconView, 0);

                // Update Configuration after process UIDL
                requestUpdateConfig();
            }
        } else {
            if (m_iconView != null) {
                // The reference is dropped, so the next show builds a new view, which gets its
                // config through requestUpdateConfig.
                removeView(m_iconView);
                m_iconView = null;
            }
        }
        return m_iconView;
    }

    /**
     * Getter for the icon view
     *
     * @return the icon view if an icon view is available or null else.
     */
    public N4IconBoxView getIconView() {
        return m_iconView;
    }

    /**
     * Set the text of the text view
     *
     * @param label    the text value
     */
    public void setLabel(final String label) {
        // Null removes the label view, so getLabel then returns null rather than empty text.
        if (label != null) {
            final N4TextBoxView textboxView = showLabelView(true);
            textboxView.setText(label);
        } else {
            showLabelView(false);
        }
    }

    /**
     * Getter for the label value
     *
     * @return the text value if an label view is available or null else.
     */
    public String getLabel() {
        if (m_labelView != null) {
            return m_labelView.getText();
        }
        return null;
    }

    /**
     * Show a label view as child view.
     *
     * @param isVisible    true for show the view
     *
     * @return   the label view or null
     */
    public N4TextBoxView showLabelView(final boolean isVisible) {
        if (isVisible) {
            if (m_labelView == null) {
                m_labelView = new N4TextBoxView(getContext());
                // Appended at the end, after the icon.
                addView(m_labelView);

                // Update Configuration after process UIDL
                requestUpdateConfig();
            }
        } else {
            if (m_labelView != null) {
                removeView(m_labelView);
                m_labelView = null;
            }
        }
        return m_labelView;
    }

    /**
     * Getter for the label view
     *
     * @return the label view if a label view is available or null else.
     */
    public N4TextBoxView getLabelView() {
        return m_labelView;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    protected void onUpdateConfig(final N4BoxType config) {
        final N4FieldLabelType fieldLabelConfig = (N4FieldLabelType) config;

        // Children that do not exist get no config. A child created later gets its config through
        // requestUpdateConfig.
        if (m_iconView != null) {
            m_iconView.updateConfig(fieldLabelConfig.get_Icon());
        }
        if (m_labelView != null) {
            m_labelView.updateConfig(fieldLabelConfig.get_Text());
        }

        super.onUpdateConfig(fieldLabelConfig);
    }
}
