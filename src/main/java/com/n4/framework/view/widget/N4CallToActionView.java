/*
 * A row made of an optional leading icon, the call-to-action text and an optional trailing
 * ellipsis text. The text setter strips a trailing ellipsis so only the separate ellipsis view
 * shows one. The icon and ellipsis views are created and removed on demand. Creating one calls
 * requestUpdateConfig so the new view gets its config. onUpdateConfig styles whichever views
 * exist.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CallToActionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4CallToActionView extends N4FlowLayout {

    private N4IconBoxView m_iconView;
    private N4TextBoxView m_textView;
    private N4TextBoxView m_ellipsisView;

    public N4CallToActionView(Context ctx) {
        super(ctx);
        m_textView = new N4TextBoxView(ctx);
        addView(m_textView);
        // The ellipsis view is shown by default.
        showEllipsisView(true);
    }

    /**
     * Strips at most one trailing ellipsis, either the single ellipsis character or three dots.
     * Example: "Buy now..." becomes "Buy now". Null and empty strings are passed to the text view
     * unchanged.
     */
    public void setCallToAction(String cta) {
        if(cta != null) {
            int len = cta.length();
            if(len > 0) {
                char last = cta.charAt(len - 1);
                if(last == '\u2026' /* '...' */) {
                    cta = cta.substring(0, len - 1);
                } else if(cta.endsWith("...")) {
                    cta = cta.substring(0, len - 3);
                }
            }
        }
        m_textView.setText(cta);
    }

    /**
     * Returns the stored text, which lacks any ellipsis the setter removed.
     */
    public String getCallToAction() {
        return m_textView.getText();
    }

    /**
     * A non-null identifier creates the icon on first use and inserts it at index 0 so it leads
     * the row. Null removes the icon, after which getCallToActionIcon returns null.
     */
    public void setCallToActionIcon(String value) {
        if(value != null) {
            if(m_iconView == null) {
                m_iconView = new N4IconBoxView(getContext());
                addView(m_iconView, 0);
                requestUpdateConfig();
            }
            m_iconView.setIconIdentifier(value);
        } else if(m_iconView != null) {
            removeView(m_iconView);
            m_iconView = null;
        }
    }

    public String getCallToActionIcon() {
        String ret = null;
        if(m_iconView != null) {
            ret = m_iconView.getIconIdentifier();
        }
        return ret;
    }

    public void showEllipsisView(boolean show) {
        // Repeated calls with the same flag change nothing; the view is created only when absent
        // and removed only when present.
        if(m_ellipsisView == null) {
            if(show) {
                m_ellipsisView = new N4TextBoxView(getContext());
                m_ellipsisView.setText("\u2026");
                addView(m_ellipsisView);
                requestUpdateConfig();
            }
        } else if(!show) {
            removeView(m_ellipsisView);
            m_ellipsisView = null;
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4CallToActionType cta = (N4CallToActionType)config;

        // Optional views are configured only if they exist; creating one later requests another
        // update.
        if(m_iconView != null) {
            m_iconView.updateConfig(cta.opt_Icon());
        }
        m_textView.updateConfig(cta.get_Text());
        if(m_ellipsisView != null) {
            m_ellipsisView.updateConfig(cta.opt_Ellipsis());
        }

        super.onUpdateConfig(config);
    }

}
