/*
 * A flow layout that holds at most one collection body view and an optional pull-out container,
 * and tracks both in fields. addItem records the body view and picks a config key from its
 * concrete subtype. onUpdateItemConfig later uses that key to hand the body view its own
 * sub-config, skips the pull-out container, and passes every other child to the base class.
 * onChildViewRemoved clears whichever field matches a detached child, so the getters stop
 * returning views that are gone.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4CollectionView<T> extends N4FlowLayout {
    private N4CollectionViewBodyBaseView<T> m_bodyBaseView;
    private N4PullOutContainerView m_pullOutContainerView;
    private int m_bodyBaseConfigKey;

    public N4CollectionView(Context context) {
        super(context);
    }

    public N4CollectionViewBodyBaseView<T> getBaseBodyView() {
        return m_bodyBaseView;
    }

    /**
     * Shows the container at position 0 with key 13, the same key onUpdateConfig uses to configure
     * it, or removes it; the field always takes the helper's result.
     */
    public N4PullOutContainerView showPullOutContainerView(boolean visible) {
        m_pullOutContainerView = visible
                ? _addN4View(m_pullOutContainerView, N4PullOutContainerView.class, 13, 0)
                : _removeN4View(m_pullOutContainerView)
        ;
        return m_pullOutContainerView;
    }

    public N4PullOutContainerView getPullOutContainerView() {
        return m_pullOutContainerView;
    }

    @Override
    public void addItem(N4ViewHandler item, int data) {
        if (item instanceof N4CollectionViewBodyBaseView) {
            // A second body view throws before super.addItem runs, so nothing is added.
            if (m_bodyBaseView != null)
                throw new IllegalArgumentException("Not allowd to add multiple CollectionViewBodyBase views");
            m_bodyBaseView = (N4CollectionViewBodyBaseView) item;
            // Any body subtype other than the four listed gets key 17.
            m_bodyBaseConfigKey = (m_bodyBaseView instanceof N4CollectionViewListBodyView) ? 14 :
                (m_bodyBaseView instanceof N4CollectionViewButtonsBodyView) ? 18 :
                (m_bodyBaseView instanceof N4CollectionViewCardsBodyView) ? 15 :
                (m_bodyBaseView instanceof N4CollectionViewTilesBodyView) ? 16 :
                17
            ;
        }
        super.addItem(item, data);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Only direct children matter; removals deeper in the tree leave the fields untouched.
        if (parent == this) {
            if (child == m_bodyBaseView) {
                m_bodyBaseView = null;
            } else if (child == m_pullOutContainerView) {
                m_pullOutContainerView = null;
            }
        }
        super.onChildViewRemoved(parent, child);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType item, N4ViewHandler view) {
        if (view == m_bodyBaseView) {
            m_bodyBaseView.updateConfig((N4BoxType) item.get(m_bodyBaseConfigKey));
        } else if (view != m_pullOutContainerView) {
            super.onUpdateItemConfig(item, view);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        m_pullOutContainerView = _updateConfigN4View(m_pullOutContainerView, config, 13);

        super.onUpdateConfig(config);
    }

}
