/*
 * Hosts one content view chosen by the type of a change visualization and keeps the key under
 * which that view's config sits in this box's config. updateView builds the matching view and sets
 * the key directly. setContentView derives the key from the view's class. onUpdateConfig uses the
 * key to hand the content view its sub-config.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.n4.framework.metacompany.activitylog.ChangeVisualization;
import com.n4.framework.metacompany.activitylog.CollectionChangeVisualization;
import com.n4.framework.metacompany.activitylog.ObjectChangeVisualization;
import com.n4.framework.metacompany.activitylog.TextChangeVisualization;
import com.n4.framework.metacompany.activitylog.ValueChangeVisualization;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4ViewHandler;

public class N4ChangeVisualizationView extends N4BoxView {

    // key of the content view's config within this box's config, -1 if none
    private int m_configKey = -1;

    public N4ChangeVisualizationView(Context context) {
        super(context);
    }

    /**
     * Each call builds a fresh view; for a visualization of none of the four types, the previous
     * content and key stay, yet a config update is still requested.
     */
    void updateView(@NonNull ChangeVisualization changeVisualization) {
        if (changeVisualization instanceof ValueChangeVisualization) {
            N4ValueDisplayView view = new N4ValueDisplayView(getContext());
            view.updateView((ValueChangeVisualization)changeVisualization);
            // Calls the base method to skip the override's key lookup, since the key is assigned
            // right after.
            super.setContentView(view);
            m_configKey = 8;
        } else if (changeVisualization instanceof CollectionChangeVisualization) {
            N4CollectionChangeView view = new N4CollectionChangeView(getContext());
            view.updateView((CollectionChangeVisualization)changeVisualization);
            super.setContentView(view);
            m_configKey = 11;
        } else if (changeVisualization instanceof TextChangeVisualization) {
            N4TextChangeView view = new N4TextChangeView(getContext());
            view.updateView((TextChangeVisualization)changeVisualization);
            super.setContentView(view);
            m_configKey = 10;
        } else if (changeVisualization instanceof ObjectChangeVisualization) {
            N4ObjectChangeView view = new N4ObjectChangeView(getContext());
            //noinspection unchecked
            view.updateView((ObjectChangeVisualization)changeVisualization);
            super.setContentView(view);
            m_configKey = 9;
        }
        requestUpdateConfig();
    }

    @Override
    public void setContentView(View view) {
        int key = -1;
        if (view instanceof N4ValueDisplayView) {
            key = 8;
        } else if (view instanceof N4TextChangeView) {
            key = 10;
        } else if (view instanceof N4ObjectChangeView) {
            key = 9;
        } else if (view instanceof N4CollectionChangeView) {
            key = 11;
        }
        super.setContentView(view);
        // Only a change of key triggers a config update; for example, replacing one
        // N4TextChangeView with another keeps key 10 and requests nothing.
        if (m_configKey != key) {
            m_configKey = key;
            requestUpdateConfig();
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The cast comes before the key check, so any non-null content view must be an
        // N4ViewHandler even when the key is -1; with key 10 the view receives config.get(10).
        N4ViewHandler contentView = (N4ViewHandler)getContentView();
        if (-1 != m_configKey && contentView != null) {
            contentView.updateConfig((N4BoxType)config.get(m_configKey));
        }
        super.onUpdateConfig(config);
    }
}
