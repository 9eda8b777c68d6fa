/*
 * Tile-layout body of a collection view that holds four display states (item size, aspect ratio,
 * grouping, hidden labels) and turns them into state flags in onUpdateStates. Its direct children
 * of interest are tile groups, each of whose content section holds the collection item views. Each
 * setter stores a value only when it differs and then calls requestUpdateStates. onUpdateStates
 * reads all four fields, so whichever state pass the base class runs sees the latest values. The
 * aspect ratio is also pushed into each group's section, both when it changes and when a group is
 * attached, so groups added later still match.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewTilesBodyType;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.augmentation.N4AugmentationRowView;

import java.util.function.Function;

public class N4CollectionViewTilesBodyView<T> extends N4CollectionViewBodyBaseView<T> {

    /**
     * Defaults used until a setter runs: medium size, square ratio, not grouped, labels shown.
     */
    private ItemSize5 m_stateItemSize = ItemSize5.M;
    private AspectRatio m_stateAspectRatio = AspectRatio.SQUARE_RATIO;
    private boolean m_stateGrouping = false;
    private boolean m_stateWithoutLabel = false;

    public N4CollectionViewTilesBodyView(Context context) {
        super(context);
    }

    /**
     * Walks every direct tile group, hides its augmentation row bar, and then applies edit mode to
     * each collection item view in that group's section. Children that are not tile groups, and
     * section children that are not item views, are skipped. The delegate only matters here as
     * present or absent.
     */
    public <API> void setViewsToEditMode(CollectionEditModeDelegate<API, T> delegate, API api, boolean editModeOn, Function<T, Boolean> selectableFunction, N4CollectionItemUpdateNotifyAPI<T> updateNotifyAPI) {
        boolean hasDelegate = delegate != null;
        final int count = getChildCount();
        // Iterate over each TileGroup
        for (int i = 0 ; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof N4TileGroupView) {
                final N4TileGroupView groupView = (N4TileGroupView)child;
                final N4TileSectionView sectionView = groupView.getContentView();

                // The hidden row comes back from the group, and helper handling runs only when one
                // is returned.
                final N4AugmentationRowView augmentationRowView = groupView.hideAugmentationRowBar();
                if (augmentationRowView != null) {
                   handleAugmentationRowHelpers(augmentationRowView);
                }

                final int groupChildCount = sectionView.getChildCount();
                for (int j = 0; j < groupChildCount; j++) {
                    final View groupChild = sectionView.getChildAt(j);
                    if (groupChild instanceof N4CollectionItemView) {
                        setItemViewToEditMode(hasDelegate, (N4CollectionItemView)groupChild, editModeOn, selectableFunction, updateNotifyAPI);
                    }
                }

            }
        }
    }

    public void setStateItemSize(ItemSize5 value) {
        // The equality guard means setting the same size again triggers no state refresh; the
        // other setters follow the same rule.
        if (m_stateItemSize != value) {
            m_stateItemSize = value;
            requestUpdateStates();
        }
    }

    public ItemSize5 getStateItemSize() {
        return m_stateItemSize;
    }

    public void setStateAspectRatio(AspectRatio value) {
        if (m_stateAspectRatio != value) {
            m_stateAspectRatio = value;

            // Existing groups get the new ratio here, before the state refresh; groups attached
            // later receive it in onChildViewAdded or onContainerViewAdded.
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child instanceof N4TileGroupView) {
                    ((N4TileGroupView)child).getContentView().setAspectRatio(m_stateAspectRatio);
                }
            }

            requestUpdateStates();
        }
    }

    public AspectRatio getStateAspectRatio() {
        return m_stateAspectRatio;
    }

    public void setStateGrouping(boolean value) {
        if (m_stateGrouping != value) {
            m_stateGrouping = value;
            requestUpdateStates();
        }
    }

    public boolean getStateGrouping() {
        return m_stateGrouping;
    }

    public void setStateWithoutLabel(boolean value) {
        if (m_stateWithoutLabel != value) {
            m_stateWithoutLabel = value;
            requestUpdateStates();
        }
    }

    public boolean getStateWithoutLabel() {
        return m_stateWithoutLabel;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only direct children are touched, so nested additions reported to this callback pass
        // straight to super. New groups also get this view as their action-click listener.
        if (parent == this) {
            if (child instanceof N4TileGroupView) {
                final N4TileGroupView groupView = (N4TileGroupView)child;
                groupView.getContentView().setAspectRatio(m_stateAspectRatio);
                groupView.getContentView().setOnActionClickInternalListener(this);
            }
        }

        super.onChildViewAdded(parent, child);
    }

    @Override
    public void onContainerViewAdded(View parent, N4ContainerView containerParent, N4ViewGroup child) {
        // Same ratio push as onChildViewAdded, but no action-click listener is registered on this
        // path.
        if (parent == this) {
            if (child instanceof N4TileGroupView) {
                final N4TileGroupView groupView = (N4TileGroupView)child;
                groupView.getContentView().setAspectRatio(m_stateAspectRatio);
            }
        }

        super.onContainerViewAdded(parent, containerParent, child);
    }

    @Override
    protected void onUpdateStates(N4BoxType type, N4States n4States) {
        // Exactly one size flag is added for each of the five listed sizes, so M adds its flag
        // even with no setter call.
        switch(m_stateItemSize) {
            case L:
                n4States.addState(4398046511104L);
                break;
            case M:
                n4States.addState(3298534883328L);
                break;
            case S:
                n4States.addState(2199023255552L);
                break;
            case XL:
                n4States.addState(5497558138880L);
                break;
            case XS:
                n4States.addState(1099511627776L);
                break;
        }

        // portrait / landscape aspect ratio state
        n4States.addState(Boolean.FALSE == N4ViewHelper.isAspectRatioLandscape(m_stateAspectRatio) ? 8796093022208L : 17592186044416L);

        // grouped / not grouped state
        n4States.addState(m_stateGrouping ? 70368744177664L : 35184372088832L);

        // Unlike orientation and grouping, which always add one of two flags, the label flag is
        // added only when labels are hidden.
        if (m_stateWithoutLabel) {
            n4States.addState(140737488355328L);
        }

        // Tile-specific flags go in first, then the base class adds its own.
        super.onUpdateStates(type, n4States);

    }

    @Override
    protected void onUpdateItemConfig(final N4BoxType type, N4ViewHandler item) {
        // Tile groups take the TileGroup sub-config of the tiles-body config, which means type
        // must be a N4CollectionViewTilesBodyType. Every other item is left to the base class.
        if (item instanceof N4TileGroupView) {
            final N4CollectionViewTilesBodyType tilesBodyConfig = (N4CollectionViewTilesBodyType)type;
            item.updateConfig(tilesBodyConfig.get_TileGroup());
        } else {
            super.onUpdateItemConfig(type, item);
        }
    }
}
