/*
 * Filter bar made of a chooser and a search view, added in that order. The search view starts
 * hidden; showSearchView shows it and gives it focus. A config without the search entry hides it
 * again. Editor access and the change listener are passed straight through to the search view.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FilterBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;

public class N4FilterBarView extends N4FlowLayout {
    private N4FilterBarChooserView m_chooserView;
    private N4FilterBarSearchView m_searchView;

    public N4FilterBarView(Context context) {
        super(context);

        // Create placeholders

        m_chooserView = new N4FilterBarChooserView(context);
        addView(m_chooserView);

        m_searchView = new N4FilterBarSearchView(context);
        // Starts hidden; showSearchView(true) is what makes it visible.
        m_searchView.setViewVisibility(View.GONE);
        addView(m_searchView);
    }

    public N4FilterBarChooserView getChooserView() {
        return m_chooserView;
    }

    /**
     * Returns the same editor as getSearchInputEditor.
     */
    public N4TextEditorView getInputView() {
        return m_searchView.getInputView();
    }

    public void showSearchView(boolean show) {
        if (show) {
            m_searchView.setViewVisibility(View.VISIBLE);
            // Focus is requested only after the view is made visible, since Android does not give
            // focus to a view that is gone.
            m_searchView.requestFocus();
        }
        else {
            m_searchView.setViewVisibility(View.GONE);
        }
    }

    public void setEditorChangeListener(N4EditorChangeListener listener) {
        m_searchView.setEditorChangeListener(listener);
    }

    public N4TextEditorView getSearchInputEditor() {
        return m_searchView.getSearchInputEditor();
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4FilterBarType filterBarConfig = (N4FilterBarType) config;

        // Children

        m_chooserView.updateConfig(filterBarConfig.get_Chooser());
        // Entry 15 decides whether a search config is applied; without it the search view is
        // hidden, even if showSearchView had shown it.
        if (filterBarConfig.has(15)) {
            // Search
            m_searchView.updateConfig(filterBarConfig.opt_Search());
        }
        else {
            m_searchView.setViewVisibility(View.GONE);
        }

        super.onUpdateConfig(config);
    }
}
