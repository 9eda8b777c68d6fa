/*
 * Flow layout used as the default confirmation element. Index 0 holds either a translated label or
 * an icon, and after it sits a container holding at most one value view. Input field views install
 * a value view through setValueView with a config key, and the resulting key path is later used in
 * updateInputConfig to find that child's config inside the field's component config. The active
 * and status-badge flags request a state update only when they change, and active adds a state
 * bit. The value container is shown only when the config contains child 15.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4CompoundDoubleLineHierarchyView;
import com.n4.framework.view.widget.N4CompoundDoubleLineView;
import com.n4.framework.view.widget.N4CompoundSingleLineView;
import com.n4.framework.view.widget.N4CompoundViewType;
import com.n4.framework.view.widget.N4DoubleLineStatingView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Default confirmation view showing a label or an icon and an optional value view.
 */
public class N4DefaultConfirmationView extends N4FlowLayout {
    /**
     * After construction exactly one of the icon and label views exists; showIconView and
     * showLabelView swap them.
     */
    private N4IconBoxView m_iconView;
    private N4TextBoxView m_labelView;
    /**
     * Container for the optional value view; setValueView keeps it at zero or one child.
     */
    private N4FlowLayout m_valueView;
    private boolean m_stateActive;
    private boolean m_stateStatusBadgeMode;
    /**
     * Separator identifier passed to compound single, double or hierarchy value views.
     */
    private String m_separatorIcon;

    /**
     * Three-entry path {0, 1 if the value view is compound else 0, config key}; null until a value
     * view has been set.
     */
    private int[] m_valueConfigKeyPath;

    public N4DefaultConfirmationView(Context context) {
        super(context);
        // The label is the default; the container is added after it, so the label or icon stays
        // first.
        showLabelView();
        m_valueView = new N4FlowLayout(context);
        // Hidden until a config containing child 15 arrives.
        m_valueView.setViewVisibility(View.GONE);
        addView(m_valueView);
        setActionable(true);
    }

    /**
     * Idempotent: removes any icon and reuses an existing label instead of creating a new one.
     */
    public N4TextBoxView showLabelView() {
        if (null != m_iconView) {
            removeView(m_iconView);
            m_iconView = null;
        }
        if (null == m_labelView) {
            m_labelView = new N4TextBoxView(getContext());
            m_labelView.setText(I18N.translate("n4.ui.N4DefaultConfirmation.Label"));
            // Inserted at index 0 so it stays ahead of the value container.
            addView(m_labelView, 0);
        }
        return m_labelView;
    }

    /**
     * Mirror of showLabelView: removes the label and inserts or reuses the icon at index 0.
     */
    public N4IconBoxView showIconView() {
        if (null != m_labelView) {
            removeView(m_labelView);
            m_labelView = null;
        }
        if (null == m_iconView) {
            m_iconView = new N4IconBoxView(getContext());
            addView(m_iconView, 0);
        }
        return m_iconView;
    }

    /**
     * Any previous child is removed first, so at most one remains. Passing null only clears the
     * container and leaves the old key path. Example: a compound view given key 3 yields {0, 1,
     * 3}, and a non-compound one yields {0, 0, 3}.
     */
    public void setValueView(final N4ViewHandler valueView, final int valueViewConfigKey) {
        if (0 < m_valueView.getChildCount()) {
            m_valueView.removeAllViews();
        }
        if (null != valueView) {
            m_valueView.addView((View) valueView);
            m_valueConfigKeyPath = new int[] {
                    0,
                    valueView instanceof N4CompoundViewType ? 1 : 0,
                            valueViewConfigKey
            };
            // The stored separator is applied again so the new child receives it.
            setSeparatorIcon();
        }
    }

    public boolean containsDoubleLineView() {
        // True only with exactly one child that is an N4DoubleLineStatingView.
        return 1 == m_valueView.getChildCount() && m_valueView.getChildAt(0) instanceof N4DoubleLineStatingView;
    }

    public void setStateActive(final boolean stateActive) {
        // A state update is requested only on an actual change.
        if (m_stateActive != stateActive) {
            m_stateActive = stateActive;
            requestUpdateStates();
        }
    }

    public boolean getStateActive() {
        return m_stateActive;
    }

    public void setStateStatusBadgeMode(final boolean stateStatusBadgeMode) {
        if (m_stateStatusBadgeMode != stateStatusBadgeMode) {
            m_stateStatusBadgeMode = stateStatusBadgeMode;
            requestUpdateStates();
        }
    }

    public boolean getStateStatusBadgeMode() {
        return m_stateStatusBadgeMode;
    }

    /**
     * Sets both flags together and requests at most one state update.
     */
    void setStates(final boolean stateActive, final boolean stateStatusBadgeMode) {
        if (m_stateActive != stateActive || m_stateStatusBadgeMode != stateStatusBadgeMode) {
            m_stateActive = stateActive;
            m_stateStatusBadgeMode = stateStatusBadgeMode;
            requestUpdateStates();
        }
    }

    /**
     * Stored for later value views and applied at once to the current child.
     */
    void setSeparator(final String separator) {
        m_separatorIcon = separator;
        setSeparatorIcon();
    }

    private void setSeparatorIcon() {
        // Applies only with exactly one child, which is cast to N4ViewHandler; non-compound
        // children are left unchanged.
        if (1 == m_valueView.getChildCount()) {
            final N4ViewHandler view = (N4ViewHandler) m_valueView.getChildAt(0);
            if (view instanceof N4CompoundSingleLineView) {
                ((N4CompoundSingleLineView) view).setSeparatorIdentifier(m_separatorIcon);
            } else if (view instanceof N4CompoundDoubleLineView) {
                ((N4CompoundDoubleLineView) view).setSeparatorIdentifier(m_separatorIcon);
            } else if (view instanceof N4CompoundDoubleLineHierarchyView) {
                ((N4CompoundDoubleLineHierarchyView) view).setSeparatorIdentifier(m_separatorIcon);
            }
        }
    }

    @Override
    protected void onUpdateStates(final N4BoxType boxType, final N4States states) {
        // Only the active flag adds a state here, and it is added before the base collects its own
        // states.
        if (m_stateActive) {
            states.addState(1099511627776L);
        }

        super.onUpdateStates(boxType, states);
    }

    @Override
    protected void onUpdateConfig(final N4BoxType boxType) {
        // The cast assumes the box type is the default confirmation config; another type would
        // throw ClassCastException.
        final N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig n4Type = (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig) boxType;
        if (null != m_iconView) {
            m_iconView.updateConfig(n4Type.get_Icon());
        }
        if (null != m_labelView) {
            m_labelView.updateConfig(n4Type.get_Label());
        }
        // 15: prompted default config
        if (n4Type.has(15)) {
            // The container gets the prompted-default config and is shown; without child 15 it is
            // hidden.
            m_valueView.updateConfig(n4Type.opt_PromptedDefault());
            m_valueView.setViewVisibility(View.VISIBLE);
        } else {
            m_valueView.setViewVisibility(View.GONE);
        }
        super.onUpdateConfig(boxType);
    }

    protected void updateInputConfig(final N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig n4Type, final N4InputFieldView view) {
        // updateConfig runs first, so visibility is settled before the child is configured.
        updateConfig(n4Type);
        // Needs exactly one child and the key path recorded by setValueView; the child config is
        // found by that path in the field's config for the child, with null as the fallback.
        if (n4Type.has(15) && 1 == m_valueView.getChildCount()) {
            final N4ViewHandler valueView = (N4ViewHandler) m_valueView.getChildAt(0);
            valueView.updateConfig((N4BoxType) view.getCurrentFieldComponentConfig(valueView)
                    .findChild(m_valueConfigKeyPath, null));
        }
    }
}
