/*
 * Lays out the content of a conflict block as a flow of three children, added in a fixed order:
 * icon, text, then pop-out indicator. The getters expose the children so callers can set their
 * contents. onUpdateConfig expects the conflict block's content config, and hands each child its
 * own sub-config before the layout applies the config itself.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ConflictBlockType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ConflictBlockContentView
	extends N4FlowLayout
{
    private N4IconBoxView   m_iconView;
    private N4TextBoxView   m_textView;
    private N4IconBoxView   m_popOutIndicatorView;

    /**
     * The children are created once here and never replaced, so the getters always return the same
     * instances.
     */
    public N4ConflictBlockContentView(Context context)
    {
        super(context);

        m_iconView = new N4IconBoxView(context);
        addView(m_iconView);

        m_textView = new N4TextBoxView(context);
        addView(m_textView);

        m_popOutIndicatorView = new N4IconBoxView(context);
        addView(m_popOutIndicatorView);
    }
    
    public N4IconBoxView getIconView() {
        return m_iconView;
    }

    public N4TextBoxView getTextView() {
        return m_textView;
    }

    public N4IconBoxView getPopOutIndicatorView() {
        return m_popOutIndicatorView;
    }
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The cast requires N4ConflictBlockType.N4ContentConfig; any other box type throws
		// ClassCastException.
		final N4ConflictBlockType.N4ContentConfig contentConfig = (N4ConflictBlockType.N4ContentConfig)config;

		m_iconView.updateConfig(contentConfig.get_Icon());
		m_textView.updateConfig(contentConfig.get_Text());
		m_popOutIndicatorView.updateConfig(contentConfig.get_PopOutIndicator());
		
		// The children are configured before the layout's own update runs.
		super.onUpdateConfig(contentConfig);
	}
}
