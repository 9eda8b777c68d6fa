package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NoneOptionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * UI widget that shows no option in selections.
 */
public class N4NoneOptionView<OPTION> extends N4FlowLayout implements N4OnActionClickListener {

    /**
     * Configures how the none option is rendered and which items are seen internally.
     */
    private NoneOptionDisplayMode m_noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
    /**
     * Caches the mapped none option to be displayed as it has a label, status and properties.
     */
    private OPTION m_noneOption;
    /**
     * The content box.
     */
    private N4FlowLayout m_contentBoxView;
    /**
     * The icon view of the status.
     */
    private N4IconBoxView m_iconView;
    /**
     * The label view.
     */
    private N4TextBoxView m_labelView;
    /**
     * Optional template representation of the none option
     */
    private N4PlatformTemplateBoxView m_templateView;
    /**
     * The selection handle.
     */
    private N4SelectionHandleView m_selectionHandleView;

    /**
     * Constructor.
     *
     * @param context Current context.
     */
    public N4NoneOptionView(Context context) {
        // Built for the default LABEL mode, with label and then selection handle in the content
        // box. Icon and template views are only created by setNoneOptionDisplayMode.
        super(context);

        m_contentBoxView = new N4FlowLayout(context);
        addView(m_contentBoxView);

        m_labelView = new N4TextBoxView(context);
        m_contentBoxView.addView(m_labelView);

        m_selectionHandleView = new N4SelectionHandleView(context);
        // Clicks on the selection handle come back through onActionClick.
        m_selectionHandleView.setOnActionClickInternalListener(this);
        m_contentBoxView.addView(m_selectionHandleView);
    }

    /**
     * Sets or unsets the none option.
     *
     * @param noneOption Set to mapped none option or {@code null} to unset it.
     */
    public void setNoneOption(OPTION noneOption) {
        // Only stores the option; no view is refreshed here.
        m_noneOption = noneOption;
    }

    /**
     * Returns the configured none option.
     *
     * @return The set none option or {@code null} if none was set.
     */
    public OPTION getNoneOption() {
        return m_noneOption;
    }

    /**
     * Returns the icon view if exists.
     * <p/>
     * The icon view is only created if {@link NoneOptionDisplayMode#ICON_AND_LABEL} has been set.
     *
     * @return The icon view if exists, otherwise {@code null}.
     */
    public N4IconBoxView getIconView() {
        return m_iconView;
    }

    /**
     * Returns the label view.
     * <p/>
     * The label view is only created if {@link NoneOptionDisplayMode#LABEL} or
     * {@link NoneOptionDisplayMode#ICON_AND_LABEL} has been set.
     *
     * @return The label view if exists, otherwise {@code null}.
     */
    public N4TextBoxView getLabelView() {
        return m_labelView;
    }

    /**
     * Returns the template view if exists.
     * <p/>
     * The template view is only created if {@link NoneOptionDisplayMode#TEMPLATE} has been set.
     *
     * @return The template box view if exists, otherwise {@code null}.
     */
    public N4PlatformTemplateBoxView getTemplateView() {
        return m_templateView;
    }

    /**
     * Returns the selection handle view.
     *
     * @return The selection handle view.
     */
    public N4SelectionHandleView getSelectionHandleView() {
        return m_selectionHandleView;
    }

    /**
     * Sets how the none options is displayed.
     * <p/>
     * The none option creates the corresponding view based on the passed mode and
     * tries to avoid unneeded views. Thus, it might recreate views if they are needed.
     *
     * @param noneOptionDisplayMode How to display the non option.
     * @param provider              Value provider for the template view.
     */
    public <TemplateT> void setNoneOptionDisplayMode(NoneOptionDisplayMode noneOptionDisplayMode,
                                                     N4PlatformTemplateValueProvider<TemplateT> provider) {
        // The same mode returns early, so the provider is ignored and an existing template view is
        // kept.
        if (m_noneOptionDisplayMode != noneOptionDisplayMode) {
            m_noneOptionDisplayMode = noneOptionDisplayMode;
        } else {
            return;
        }

        Context context = getContext();

        // Each mode keeps only its own views and inserts them before the selection handle, which
        // stays last. For example, ICON_AND_LABEL gives icon at 0, label at 1 and handle at 2.
        switch (m_noneOptionDisplayMode) {
            case LABEL:
                // Remove template first
                if (m_templateView != null) {
                    m_contentBoxView.removeView(m_templateView);
                    m_templateView = null;
                }

                // Remove icon view
                if (m_iconView != null) {
                    m_contentBoxView.removeView(m_iconView);
                    m_iconView = null;
                }

                // Keep/Create label view at first position
                if (m_labelView == null) {
                    m_labelView = new N4TextBoxView(context);
                    m_contentBoxView.addView(m_labelView, 0);
                }
                break;
            case ICON_AND_LABEL:
                // Remove template first
                if (m_templateView != null) {
                    m_contentBoxView.removeView(m_templateView);
                    m_templateView = null;
                }

                // Keep/Create icon view at first
                if (m_iconView == null) {
                    m_iconView = new N4IconBoxView(context);
                    m_contentBoxView.addView(m_iconView, 0);
                }

                // Keep/Create label view at second position
                if (m_labelView == null) {
                    m_labelView = new N4TextBoxView(context);
                    m_contentBoxView.addView(m_labelView, 1);
                }
                break;
            case TEMPLATE:
                // Remove icon view
                if (m_iconView != null) {
                    m_contentBoxView.removeView(m_iconView);
                    m_iconView = null;
                }

                // Remove label view
                if (m_labelView != null) {
                    m_contentBoxView.removeView(m_labelView);
                    m_labelView = null;
                }

                // Create template at first position
                m_templateView = new N4PlatformTemplateBoxView(context, provider);
                // Reaching this case means the mode changed, and every other mode removes the
                // template. So no template view exists yet, and the new one takes the given
                // provider.
                m_contentBoxView.addView(m_templateView, 0);
                break;
        }

        // The mode is shown as a state flag, so states are refreshed. Views created above get no
        // config here.
        requestUpdateStates();
    }

    /**
     * Returns how the none option is displayed.
     *
     * @return Mode of how the none option is configured to be displayed.
     */
    public NoneOptionDisplayMode getNoneOptionDisplayMode() {
        return m_noneOptionDisplayMode;
    }

    /**
     * Adds exactly one state flag per display mode before the parent's states are applied.
     */
    @Override
    protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
        switch (m_noneOptionDisplayMode) {
            case LABEL:
                states.addState(2199023255552L);
                break;
            case ICON_AND_LABEL:
                states.addState(1099511627776L);
                break;
            case TEMPLATE:
                states.addState(3298534883328L);
                break;
        }

        super.onUpdateStates(boxConfig, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4NoneOptionType config = (N4NoneOptionType) boxConfig;

        N4NoneOptionType.N4ContentBoxConfig contentBoxConfig = config.get_ContentBox();
        // Only views that exist in the current mode are configured. The selection handle and
        // content box always exist.
        if (m_iconView != null) {
            m_iconView.updateConfig(contentBoxConfig.get_Icon());
        }
        if (m_labelView != null) {
            m_labelView.updateConfig(contentBoxConfig.get_Label());
        }
        if (m_templateView != null) {
            m_templateView.updateConfig(contentBoxConfig.get_Template());
        }
        m_selectionHandleView.updateConfig(contentBoxConfig.get_SelectionHandle());
        m_contentBoxView.updateConfig(contentBoxConfig);

        super.onUpdateConfig(boxConfig);
    }

    /**
     * Called when an action was clicked.
     * <p/>
     * This is an internal callback.
     *
     * @param sender Sender who triggered this action.
     */
    @Override
    public void onActionClick(View sender) {
        // A click on the selection handle is dispatched as a click on the whole none option.
        dispatchActionClick();
    }
}
