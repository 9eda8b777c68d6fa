/*
 * Header layout of a popup notification with one title text view, configured from the header
 * config's title.
 */
package com.n4.framework.view.popup;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemPopupNotificationType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4SystemPopupNotificationHeaderView extends N4FlowLayout {

    private N4TextBoxView m_titleView;

    public N4SystemPopupNotificationHeaderView(Context context) {
        super(context);
        m_titleView = new N4TextBoxView(context);
        addView(m_titleView);
    }

    public N4TextBoxView getTitleView() {
        return m_titleView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType collectionType) {
        // The config passed in must be the header config type, since it is cast before its title
        // is read.
        N4SystemPopupNotificationType.N4HeaderConfig headerConfig = (N4SystemPopupNotificationType.N4HeaderConfig) collectionType;
        m_titleView.updateConfig(headerConfig.get_Title());
        super.onUpdateConfig(headerConfig);
    }
}
