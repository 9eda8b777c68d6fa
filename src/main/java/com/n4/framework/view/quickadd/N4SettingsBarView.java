/*
 * Builds a settings bar as a flow layout holding a toolbar container and, when the API asks for
 * one, a settings action view after it. setAPI turns each input field into its own toolbar group
 * and hands the resulting toolbar to the toolbar view. It then creates or removes the action view
 * through showSettingsActionView. onUpdateConfig later passes each child its part of the settings
 * bar config, skipping the action view while it is absent, and the embedding context is kept here
 * and forwarded to the toolbar view.
 */
package com.n4.framework.view.quickadd;

import android.content.Context;

import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SettingsBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.toolbar.N4ToolbarView;
import com.n4.framework.view.topbar.N4ToolbarForToolbarCCView;

public class N4SettingsBarView extends N4FlowLayout {

    /**
     * Created once in the constructor and shown through m_toolbarCCView, so it is never null after
     * construction.
     */
    private N4ToolbarForToolbarCCView m_toolbarView;
    private N4StaticComponentContainerView m_toolbarCCView;
    /**
     * Null while no settings action is shown; only showSettingsActionView creates or clears it.
     */
    private N4SettingsActionView m_settingsActionView;
    // stateEmbeddingContext
    private N4ToolbarForToolbarCCView.EmbeddingContext m_embeddingContext;

    public N4SettingsBarView(Context context) {
        super(context);
        m_toolbarView = new N4ToolbarForToolbarCCView(getContext());
        m_toolbarCCView = new N4StaticComponentContainerView(getContext());
        // The toolbar container is added in the constructor, so it is the first child and an
        // action view added later follows it.
        m_toolbarCCView.setComponentViewAPI(m_toolbarView);
        super.addView(m_toolbarCCView);
    }

    /**
     * The order of serviceAPI is kept: field i becomes group i, so three fields give three
     * single-component groups. An empty array gives a toolbar with no groups, and a null array
     * fails at its length.
     */
    public void setAPI(SettingsBar settingsBarAPI, InputField[] serviceAPI) {

        ToolbarComponentGroup[] componentGroups = new ToolbarComponentGroup[serviceAPI.length];

        int index = 0;
        for (InputField separateInputField : serviceAPI) {
            N4InputFieldComponent componentToolbarService = new N4InputFieldComponent();
            componentToolbarService.inputField = separateInputField;
            componentGroups[index] = new ToolbarComponentGroup(componentToolbarService);
            index++;
        }

        Toolbar toolbar = new Toolbar(componentGroups);
        m_toolbarView.setAPI(toolbar);

        // A present action creates the view if needed and passes it the action, while an absent
        // one removes any earlier view, so repeated setAPI calls keep the children in step with
        // the latest API.
        if (settingsBarAPI.settingsAction != null) {
            N4SettingsActionView settingsActionView = showSettingsActionView(true);
            settingsActionView.setAPI(settingsBarAPI.settingsAction);
        } else {
            showSettingsActionView(false);
        }
    }

    public void setStateEmbeddingContext(N4ToolbarForToolbarCCView.EmbeddingContext embeddingContext) {
        // Compared by reference, so passing the same context again does nothing.
        if (m_embeddingContext != embeddingContext) {
            m_embeddingContext = embeddingContext;
            if (m_toolbarView != null) {
                m_toolbarView.setStateEmbeddingContext(embeddingContext);
            }
        }
    }

    public N4ToolbarForToolbarCCView.EmbeddingContext getStateEmbeddingContext() {
        return m_embeddingContext;
    }

    public N4ToolbarView getToolbarView() {
        return (N4ToolbarView) m_toolbarView;
    }

    /**
     * Repeated calls with the same flag change nothing, so at most one action view exists; returns
     * the current view, or null after hiding.
     */
    public N4SettingsActionView showSettingsActionView(boolean show) {
        if (show) {
            if (m_settingsActionView == null) {
                m_settingsActionView = new N4SettingsActionView(getContext());
                super.addView(m_settingsActionView);
                // A view added after the last config pass has no config yet, so a new pass is
                // requested to let onUpdateConfig configure it.
                requestUpdateConfig();
            }
        } else {
            if (m_settingsActionView != null) {
                super.removeView(m_settingsActionView);
                // Clearing the field makes onUpdateConfig and getSettingsActionView treat the view
                // as gone.
                m_settingsActionView = null;
            }
        }

        return m_settingsActionView;
    }

    public N4SettingsActionView getSettingsActionView() {
        return m_settingsActionView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType configBoxType) {

        // The config must be a settings bar type; any other box type makes this cast throw.
        N4SettingsBarType settingsBarBoxType = (N4SettingsBarType) configBoxType;

        if (m_toolbarCCView != null) {
            m_toolbarCCView.updateConfig(settingsBarBoxType.get_ToolbarCC());
        }

        if (m_settingsActionView != null) {
            m_settingsActionView.updateConfig(settingsBarBoxType.get_SettingsAction());
        }

        super.onUpdateConfig(configBoxType);
    }
}
