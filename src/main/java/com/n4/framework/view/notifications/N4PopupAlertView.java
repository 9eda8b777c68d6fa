/*
 * Builds a popup alert whose content container holds an optional title and description plus at
 * most one template, icon or image view, with an action container below. Content views are created
 * on demand and configured from the box configuration when it is already set, and onUpdateConfig
 * re-applies configuration to whichever views exist. showAlert tells the surrounding async UI that
 * a layer is pushed before showing, dismissPopup reports the matching pop, and clicking any action
 * dismisses the alert before the click is forwarded to the registered listener.
 */
package com.n4.framework.view.notifications;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTemplateContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NotificationsAndAlertsConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.editorspickers.N4PopupActionContainerActionView;
import com.n4.framework.view.editorspickers.N4PopupActionContainerView;
import com.n4.framework.view.popup.N4PopupBaseView;
import com.n4.framework.view.root.container.N4AsyncUI;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4PopupAlertView extends N4PopupBaseView implements N4OnActionClickListener
{
    private N4FlowLayout m_contentContainerView;

    private N4TextBoxView m_titleView;
    private N4TextBoxView m_descriptionView;
    private N4IconBoxView m_iconView;
    private N4ImageBoxView m_imageView;
    private N4PlatformTemplateBoxView m_templateView;
    private N4PopupActionContainerView m_actionContainerView;

    public N4PopupAlertView(Context context)
    {
        super(context);

        m_contentContainerView = new N4FlowLayout(context);
        addView(m_contentContainerView);

        m_actionContainerView = new N4PopupActionContainerView(context);
        // The action container reports clicks to this view, which dismisses the popup before
        // forwarding them.
        m_actionContainerView.setOnActionClickInternalListener(this);
        addView(m_actionContainerView);

        setClickable(true);
    }

    public N4TextBoxView showTitleView()
    {
        // Created once, and later calls return the same view; configuration is applied now only if
        // it is already set, otherwise onUpdateConfig applies it.
        if (m_titleView == null) {
            m_titleView = new N4TextBoxView(getContext());
            N4NotificationsAndAlertsConfig.N4PopupAlertConfig boxConfig = (N4NotificationsAndAlertsConfig.N4PopupAlertConfig) getBoxConfig();
            if (boxConfig != null) {
                m_titleView.updateConfig(boxConfig.get_ContentContainer().get_Title());
            }
            // Index 0 keeps the title first even when other content was added earlier.
            m_contentContainerView.addView(m_titleView, 0);
        }
        return m_titleView;
    }

    public N4TextBoxView showDescriptionView()
    {
        if (m_descriptionView == null) {
            m_descriptionView = new N4TextBoxView(getContext());
            N4NotificationsAndAlertsConfig.N4PopupAlertConfig boxConfig = (N4NotificationsAndAlertsConfig.N4PopupAlertConfig) getBoxConfig();
            if (boxConfig != null) {
                m_descriptionView.updateConfig(boxConfig.get_ContentContainer().get_Description());
            }
            // Placed right after the title when one exists and first otherwise, so title and
            // description stay ahead of the exclusive content view.
            m_contentContainerView.addView(m_descriptionView, m_titleView != null ? 1 : 0);
        }
        return m_descriptionView;
    }

    public N4PopupActionContainerView getActionContainerView()
    {
        return m_actionContainerView;
    }

    /**
     * Removes whichever of the template, icon or image views exists, so the container holds at
     * most one of them.
     */
    private void removeContentView()
    {
        if (m_templateView != null) {
            m_contentContainerView.removeView(m_templateView);
            m_templateView = null;
        }
        if (m_iconView != null) {
            m_contentContainerView.removeView(m_iconView);
            m_iconView = null;
        }
        if (m_imageView != null) {
            m_contentContainerView.removeView(m_imageView);
            m_imageView = null;
        }
    }

    public void updateTemplateView(N4PlatformTemplateBoxView templateView)
    {
        // Passing null only clears the current content view.
        removeContentView();

        m_templateView = templateView;
        if (m_templateView != null) {
            N4NotificationsAndAlertsConfig.N4PopupAlertConfig boxConfig = (N4NotificationsAndAlertsConfig.N4PopupAlertConfig) getBoxConfig();
            if (boxConfig != null) {
                m_templateView.updateConfig(boxConfig.get_ContentContainer().get_Template());
            }
            m_contentContainerView.addView(m_templateView);
        }
    }

    public <T> void showTemplateView(PopupAlertTemplateContent<T> templateContent)
    {
        // Null content leaves the current content in place, unlike updateTemplateView(null), which
        // clears it.
        if(templateContent!=null)
        {
            // The provider returns templateContent.value on each request rather than holding its
            // own copy of the field.
            N4PlatformTemplateValueProvider<Object> valueProvider = new N4PlatformTemplateValueProvider<Object>() {
                @Override
                public Object getTemplateOriginalValue() {
                    return templateContent.value;
                }
            };
            N4PlatformTemplateBoxView templateView = new N4PlatformTemplateBoxView(getContext(), valueProvider);
            if(templateContent.valueTemplateConfigProvider!=null)
            {
                // When the content supplies a config function, the template configuration is
                // derived from the value by that function.
                templateView.setTemplateConfig(templateContent.valueTemplateConfigProvider.apply(templateContent.value));
            }
            updateTemplateView(templateView);
        }
    }

    public void updateImageView(N4ImageBoxView imageView)
    {
        removeContentView();

        m_imageView = imageView;
        if (m_imageView != null) {
            N4NotificationsAndAlertsConfig.N4PopupAlertConfig boxConfig = (N4NotificationsAndAlertsConfig.N4PopupAlertConfig) getBoxConfig();
            if (boxConfig != null) {
                m_imageView.updateConfig(boxConfig.get_ContentContainer().get_Image());
            }
            m_contentContainerView.addView(m_imageView);
        }
    }

    public void showImageView(Object imageIdentifier)
    {
        // Null is ignored and the current content stays, whereas updateImageView(null) would clear
        // it.
        if (imageIdentifier != null) {
            N4ImageBoxView imageView = new N4ImageBoxView(getContext());
            imageView.setImageIdentifier(imageIdentifier);
            updateImageView(imageView);
        }
    }

    public void updateIconView(N4IconBoxView iconView)
    {
        removeContentView();

        m_iconView = iconView;
        if (m_iconView != null) {
            N4NotificationsAndAlertsConfig.N4PopupAlertConfig boxConfig = (N4NotificationsAndAlertsConfig.N4PopupAlertConfig) getBoxConfig();
            if (boxConfig != null) {
                m_iconView.updateConfig(boxConfig.get_ContentContainer().get_Icon());
            }
            m_contentContainerView.addView(m_iconView);
        }
    }

    public void showIconView(String iconIdentifier)
    {
        // Null is ignored and the current content stays, whereas updateIconView(null) would clear
        // it.
        if (iconIdentifier != null) {
            N4IconBoxView iconView = new N4IconBoxView(getContext());
            iconView.setIconIdentifier(iconIdentifier);
            updateIconView(iconView);
        }
    }

    /**
     * A null source skips the layer notification but still calls showPopup.
     */
    public void showAlert(View sourceView)
    {
        if(sourceView!=null)
        {
            // The async UI is reached through the nearest view group found from the source view.
            N4ViewGroup viewGroup = findNextViewGroup(sourceView);
            if (viewGroup != null) {
                N4AsyncUI asyncUI = viewGroup.getParentAsyncUI();
                if (asyncUI != null) {
                    asyncUI.notifyPushLayer(null);
                }
            }
        }
        super.showPopup(sourceView);
    }

    @Override
    public void dismissPopup() {
        // Read before super.dismissPopup, so the pop notice goes to the async UI this popup
        // belonged to and pairs with the push in showAlert.
        N4AsyncUI asyncUI = getParentAsyncUI();
        super.dismissPopup();
        if(asyncUI!=null)
        {
            asyncUI.notifyPopLayer(null);
        }
    }

    @Override
    public void onActionClick(View view)
    {
        // Any action view dismisses the alert first, and the listener receives the click
        // afterwards; clicks from other views are ignored.
        if (view instanceof N4PopupActionContainerActionView) {
            dismissPopup();

            N4OnActionClickListener clickListener = getOnActionClickListener();
            if (clickListener != null) {
                clickListener.onActionClick(view);
            }
        }
    }

    // RENDERER HELPER

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4NotificationsAndAlertsConfig.N4PopupAlertConfig cfg = (N4NotificationsAndAlertsConfig.N4PopupAlertConfig)config;
        N4ViewOptions viewOptions = getViewOptions();

        // 15: maxHeight attribute
        if(cfg.has(15)) {
            // Each height limit is set only when its attribute is present, so an absent attribute
            // keeps the previous limit.
            setMaximumHeight(viewOptions.scale(cfg.get_maxHeight()));
        }
        // 16: minHeight attribute
        if(cfg.has(16)) {
            setMinimumHeight(viewOptions.scale(cfg.get_minHeight()));
        }

        N4NotificationsAndAlertsConfig.N4PopupAlertConfig.N4ContentContainerConfig contentCfg = cfg.get_ContentContainer();
        if (m_titleView != null) {
            m_titleView.updateConfig(contentCfg.get_Title());
        }
        if (m_descriptionView != null) {
            m_descriptionView.updateConfig(contentCfg.get_Description());
        }
        // removeContentView leaves at most one of these, and the checks run in the order template,
        // icon, image.
        if (m_templateView != null) {
            m_templateView.updateConfig(cfg.get_ContentContainer().get_Template());
        } else if (m_iconView != null) {
            m_iconView.updateConfig(contentCfg.get_Icon());
        } else if (m_imageView != null) {
            m_imageView.updateConfig(contentCfg.get_Image());
        }
        // The content container and the action container are configured before the superclass
        // applies the remaining configuration.
        m_contentContainerView.updateConfig(contentCfg);

        m_actionContainerView.updateConfig(cfg.get_ActionContainer());

        super.onUpdateConfig(config);
    }
}
