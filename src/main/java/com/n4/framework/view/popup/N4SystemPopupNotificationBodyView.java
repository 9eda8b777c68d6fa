/*
 * Body layout of a popup notification: a message view that always exists, plus a template box view
 * that showTemplateView creates when it is shown and removes when it is hidden. onUpdateConfig
 * passes the message sub-config every time and the template sub-config only while a template view
 * exists.
 */
package com.n4.framework.view.popup;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemPopupNotificationType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.section.N4MessageView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;

public class N4SystemPopupNotificationBodyView extends N4FlowLayout {

    private N4MessageView m_messageView;
    private N4PlatformTemplateBoxView m_templateView;

    public N4SystemPopupNotificationBodyView(Context context) {
        super(context);
        m_messageView = new N4MessageView(context);
        addView(m_messageView);
    }

    public N4MessageView getMessageView() {
        return m_messageView;
    }

    public <T> N4PlatformTemplateBoxView showTemplateView(boolean visible, N4PlatformTemplateValueProvider<T> provider) {
        // A template view is created only on a show request when none exists; showing it again
        // returns the existing view and ignores the new provider.
        if (null == m_templateView) {
            if (visible) {
                N4BoxType collectionType = getBoxConfig();
                // attribute 14: template config
                if (null == collectionType || collectionType.has(14)) {
                    m_templateView = new N4PlatformTemplateBoxView(getContext(), provider);
                    addView(m_templateView);
                    if (null != collectionType) {
                        m_templateView.updateConfig((N4BoxType) collectionType.get(14));
                    }
                }
            }
        } else {
            if (!visible) {
                // Hiding removes the view and clears the field, so a later show builds a new view
                // with the provider passed then.
                removeView(m_templateView);
                m_templateView = null;
            }
        }
        return m_templateView;
    }

    public N4PlatformTemplateBoxView getTemplateView() {
        return m_templateView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType collectionType) {
        N4SystemPopupNotificationType.N4BodyConfig bodyConfig = (N4SystemPopupNotificationType.N4BodyConfig) collectionType;
        m_messageView.updateConfig(bodyConfig.get_Message());

        if (null != m_templateView) {
            m_templateView.updateConfig(bodyConfig.opt_Template());
        }
        super.onUpdateConfig(bodyConfig);
    }
}
