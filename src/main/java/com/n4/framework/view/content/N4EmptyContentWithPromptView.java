/*
 * Shows an empty-content placeholder made of a single prompt text child inside a dynamically sized
 * container. The component key 24 is passed to the base constructor and also returned from
 * getComponentConfigKey, so both report the same value. On a config update the prompt child is
 * configured from the config's prompt section before the base update runs.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4EmptyContentWithPromptType;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.text.N4StructuredTextBoxView;

public class N4EmptyContentWithPromptView extends N4DynamicContentSizeView implements N4ComponentViewAPI
{
    /**
     * Declared as the header-offsetting subclass, so the prompt moves up by half of any scroll
     * header; callers see it only as a plain structured text box.
     */
    private N4EmptyContentWithPromptTextView m_promptView;

    public N4EmptyContentWithPromptView(Context context)
    {
        super(context, 24);

        m_promptView = new N4EmptyContentWithPromptTextView(context);
        addView(m_promptView);
    }

    @Override
    public int getComponentConfigKey()
    {
        return 24;
    }

    public N4StructuredTextBoxView getPromptView()
    {
        return m_promptView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig)
    {
        // The config must be the empty-content-with-prompt type, or the cast throws
        // ClassCastException.
        N4EmptyContentWithPromptType config = (N4EmptyContentWithPromptType) boxConfig;

        m_promptView.updateConfig(config.get_Prompt());

        super.onUpdateConfig(boxConfig);
    }
}
