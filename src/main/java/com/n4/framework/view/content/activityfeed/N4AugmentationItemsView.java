/*
 * Manages an optional likes item and an optional comments item, each an N4AugmentationItemView,
 * plus one separator icon they share. The show methods create or remove an item on demand.
 * Creating one also adds the separator if it is absent, applies the stored icon identifier and
 * wires the item's click to the item-click consumer. onUpdateConfig stores the icon identifiers
 * from the config and pushes item and separator configs into whichever children exist, so the
 * icons come out the same whichever of config or show runs first.
 */
package com.n4.framework.view.content.activityfeed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.n4.framework.ui.model.N4AugmentationItemType;
import com.n4.framework.uidl.generated.N4ActivityElementType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.function.BiConsumer;

/**
* <N4AugmentationItems>
*/
@SuppressLint("ViewConstructor")
public class N4AugmentationItemsView extends N4FlowLayout {

    @Nullable
    private N4AugmentationItemView m_likesView;
    @Nullable
    private N4AugmentationItemView m_commentsView;
    @Nullable
    private N4IconBoxView m_separatorView;
    /**
     * Receives the item type and a fixed second argument when an item is clicked; while it is
     * null, clicks do nothing.
     */
    @Nullable
    private BiConsumer<N4AugmentationItemType, Integer> m_selectConsumer;
    /**
     * Held from the last config so that an item created later gets its icon; null until
     * onUpdateConfig has run.
     */
    @Nullable
    private String m_likeIconID;
    /**
     * Same role as m_likeIconID, for the comments item.
     */
    @Nullable
    private String m_commentIconID;

    public N4AugmentationItemsView(@NonNull Context context) {
        super(context);
    }

    public void setOnItemClickListener(@Nullable BiConsumer<N4AugmentationItemType, Integer> selectConsumer) {
        m_selectConsumer = selectConsumer;
    }

    @Nullable
    public N4TextBoxView showLikesAugmentation(boolean flag) {
        if (flag) {
            if (m_likesView == null) {
                if (m_separatorView == null) {
                    m_separatorView = _addN4View(m_separatorView, N4IconBoxView.class, 17, 0);
                }
                m_likesView = _addN4View(m_likesView, N4AugmentationItemView.class, 16, 0);
                if (m_likeIconID != null) {
                    m_likesView.getIconBoxView().setIconIdentifier(m_likeIconID, true);
                }
                // The lambda reads m_selectConsumer at click time, so a consumer set after the
                // item was created is still used.
                m_likesView.setOnActionClickInternalListener(v -> {
                    if (m_selectConsumer != null) {
                        m_selectConsumer.accept(N4AugmentationItemType.LIKE, 3);
                    }
                });
            }
        } else {
            if (m_likesView != null) {
                m_likesView = _removeN4View(m_likesView);
                if (m_separatorView != null) {
                    m_separatorView = _removeN4View(m_separatorView);
                }
            }
        }
        return m_likesView != null ? m_likesView.getTextBoxView() : null;
    }

    @Nullable
    public N4TextBoxView getLikesAugmentationTextView() {
        return m_likesView != null ? m_likesView.getTextBoxView() : null;
    }

    @Nullable
    public N4TextBoxView showCommentsAugmentation(boolean flag) {
        if (flag) {
            if (m_commentsView == null) {
                if (m_separatorView == null) {
                    m_separatorView = _addN4View(m_separatorView, N4IconBoxView.class, 17, -1);
                }
                m_commentsView = _addN4View(m_commentsView, N4AugmentationItemView.class, 16, -1);
                if (m_commentIconID != null) {
                    m_commentsView.getIconBoxView().setIconIdentifier(m_commentIconID, true);
                }
                m_commentsView.setOnActionClickInternalListener(v -> {
                    if (m_selectConsumer != null) {
                        m_selectConsumer.accept(N4AugmentationItemType.COMMENT, 3);
                    }
                });
            }
        } else {
            if (m_commentsView != null) {
                m_commentsView = _removeN4View(m_commentsView);
                if (m_separatorView != null) {
                    m_separatorView = _removeN4View(m_separatorView);
                }
            }
        }
        return m_commentsView != null ? m_commentsView.getTextBoxView() : null;
    }

    @Nullable
    public N4TextBoxView getCommentsAugmentationTextView() {
        return m_commentsView != null ? m_commentsView.getTextBoxView() : null;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ActivityElementType.N4ContentBoxConfig.N4ContextConfig.N4AugmentationItemsConfig cfg =
                (N4ActivityElementType.N4ContentBoxConfig.N4ContextConfig.N4AugmentationItemsConfig)config;
        m_likeIconID = cfg.get_likesIcon();
        m_commentIconID = cfg.get_commentsIcon();
        // Both items get the same item config and differ only in the icon identifier set on top of
        // it.
        if (m_likesView != null) {
            m_likesView.updateConfig(cfg.get_AugmentationItem());
            m_likesView.getIconBoxView().setIconIdentifier(m_likeIconID, true);
        }
        if (m_commentsView != null) {
            m_commentsView.updateConfig(cfg.get_AugmentationItem());
            m_commentsView.getIconBoxView().setIconIdentifier(m_commentIconID, true);
        }
        if (m_separatorView != null) {
            m_separatorView.updateConfig(cfg.opt_Separator());
        }
        super.onUpdateConfig(config);
    }
}
