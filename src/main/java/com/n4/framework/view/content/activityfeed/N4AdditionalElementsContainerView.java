/*
 * Shows up to three optional child views for an activity block: an object element for the primary
 * actor, a top-activities container and a create-activity element. updateViews reads the block to
 * decide which children exist and fills them. It creates or removes each child through the show
 * methods, which rely on _addN4View and _removeN4View. onUpdateConfig forwards sub-configs to
 * whichever children exist and remembers the maximum number of activities shown, so a container
 * added later still receives it through showTopActivitiesContainterView.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.n4.framework.ui.activityfeed.N4UIActivityActor;
import com.n4.framework.ui.activityfeed.N4UIActivityBlock;
import com.n4.framework.ui.activityfeed.N4UIActivitySummary;
import com.n4.framework.ui.controller.N4ActivityFeedController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.uidl.generated.N4ActivityBlockType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.util.N4UIControllerHelper;

import java.util.List;

public class N4AdditionalElementsContainerView extends N4FlowLayout {

    @Nullable
    private N4ObjectElementView<?> m_objectElementView;
    @Nullable
    private N4TopActivitiesContainerView m_topActivitiesContainerView;
    @Nullable
    private N4ActivityElementView m_createActivityView;
    /**
     * Holds the last value read from the config, so a top-activities container created after the
     * config was applied can still be given it.
     */
    private int m_maxActivitiesShown;

    public N4AdditionalElementsContainerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Rebuilds the children from the block: a null primary actor or create activity removes that
     * view, and an empty top-activities list removes the container. The list must be non-null,
     * since isEmpty is called on it directly.
     */
    void updateViews(N4UIActivityBlock activityBlock) {
        N4UIActivityActor actor = activityBlock.getPrimaryActor();
        List<N4UIActivitySummary> topActivities = activityBlock.getTopActivities();
        N4UIActivitySummary createActivity = activityBlock.getCreateActivity();
        if (actor != null) {
            showObjectElementView(true).updateViews(actor);
        } else {
            showObjectElementView(false);
        }
        if (createActivity != null) {
            showCreateActivityView(true).updateViews(createActivity);
        } else {
            showCreateActivityView(false);
        }
        if (!topActivities.isEmpty()) {
            N4TopActivitiesContainerView topView = showTopActivitiesContainterView(true);
            topView.updateViews(topActivities);
            // The lambda captures the block, so the popup's controller is built from this call's
            // block, with its actor and source activities read when the click happens.
            topView.getTopActivitiesHeaderView().setOnActionClickInternalListener(v -> {
                // Only clicks from a flow layout whose parent is the header open the popup; other
                // views reporting through this listener are ignored.
                if (v instanceof N4FlowLayout && v.getParent() instanceof N4TopActivitiesHeaderView) {
                    N4UIControllerHelper.showAsPopup(this,
                            new N4ActivityFeedController(activityBlock.getPrimaryActor(),
                                    activityBlock.getSourceActivities()),
                            LayerSize.L, false, true, true);
                }
            });
        } else {
            showTopActivitiesContainterView(false);
        }
    }

    @NonNull
    public N4ObjectElementView<?> showObjectElementView(boolean flag) {
        m_objectElementView = flag ? _addN4View(m_objectElementView, N4ObjectElementView.class,
                14, 0) :
                _removeN4View(m_objectElementView);
        return m_objectElementView;
    }

    @Nullable
    public N4ObjectElementView<?> getObjectElementView() {
        return m_objectElementView;
    }

    @NonNull
    public N4TopActivitiesContainerView showTopActivitiesContainterView(boolean flag) {
        N4TopActivitiesContainerView oldResult = m_topActivitiesContainerView;
        // The create-activity view's child index is passed when that view exists, else -1, so the
        // argument depends on whether showCreateActivityView ran first; updateViews shows the
        // create view before this one.
        m_topActivitiesContainerView = flag ?
                _addN4View(m_topActivitiesContainerView, N4TopActivitiesContainerView.class, 15,
                        m_createActivityView != null ? indexOfChild(m_createActivityView) : -1) :
                _removeN4View(m_topActivitiesContainerView);
        // A different instance after showing means a container was just supplied, so it gets the
        // stored maximum; an unchanged one already received it from an earlier call or from
        // onUpdateConfig.
        if (flag && oldResult != m_topActivitiesContainerView) {
            m_topActivitiesContainerView.setMaxActivitiesShown(m_maxActivitiesShown);
        }
        return m_topActivitiesContainerView;
    }

    @Nullable
    public N4TopActivitiesContainerView getTopActivitiesContainterView() {
        return m_topActivitiesContainerView;
    }

    @NonNull
    public N4ActivityElementView showCreateActivityView(boolean flag) {
        m_createActivityView = flag ?
                _addN4View(m_createActivityView, N4ActivityElementView.class, 16, -1) :
                _removeN4View(m_createActivityView);
        return m_createActivityView;
    }

    @Nullable
    public N4ActivityElementView getCreateActivityView() {
        return m_createActivityView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ActivityBlockType.N4AdditionalElementsContainerConfig cfg =
                (N4ActivityBlockType.N4AdditionalElementsContainerConfig)config;
        // Stored before the children are updated, so the existing container and any later one get
        // the same value.
        m_maxActivitiesShown = cfg.get_maxActivitiesShown();
        if (m_objectElementView != null) {
            m_objectElementView.updateConfig(cfg.opt_ObjectElement());
        }
        if (m_topActivitiesContainerView != null) {
            m_topActivitiesContainerView.updateConfig(cfg.opt_TopActivitiesContainer());
            m_topActivitiesContainerView.setMaxActivitiesShown(m_maxActivitiesShown);
        }
        if (m_createActivityView != null) {
            m_createActivityView.updateConfig(cfg.opt_CreateActivity());
        }
        super.onUpdateConfig(config);
    }
}
