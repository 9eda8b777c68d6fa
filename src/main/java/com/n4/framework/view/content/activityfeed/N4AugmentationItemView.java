/*
 * Shows one augmentation entry as an icon followed by a text box, both created and added once in
 * the constructor, and passes each child its part of the item config.
 */
package com.n4.framework.view.content.activityfeed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.n4.framework.uidl.generated.N4ActivityElementType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
* <N4AugmentationItem>
*/
@SuppressLint("ViewConstructor")
public class N4AugmentationItemView extends N4FlowLayout {

    @NonNull
    private N4IconBoxView m_iconView;
    @NonNull
    private N4TextBoxView m_textView;

    public N4AugmentationItemView(@NonNull Context context) {
        super(context);
        m_iconView = new N4IconBoxView(context);
        addView(m_iconView);
        m_textView = new N4TextBoxView(context);
        addView(m_textView);
    }

    @NonNull
    N4IconBoxView getIconBoxView() {
        return m_iconView;
    }

    @NonNull
    public N4TextBoxView getTextBoxView() {
        return m_textView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The cast assumes the given config is an augmentation item config; any other box type
        // throws ClassCastException before any child is updated.
        N4ActivityElementType.N4ContentBoxConfig.N4ContextConfig.N4AugmentationItemsConfig.N4AugmentationItemConfig cfg =
                (N4ActivityElementType.N4ContentBoxConfig.N4ContextConfig.N4AugmentationItemsConfig.N4AugmentationItemConfig)config;
        m_iconView.updateConfig(cfg.get_Icon());
        m_textView.updateConfig(cfg.get_Text());
        super.onUpdateConfig(config);
    }
}
