/*
 * A single numpad key: a flow layout holding either one text box or one icon box, chosen at
 * construction, plus a key type that feeds the styling states. The owning numpad calls setNumeric
 * on text keys to store the value reported on click. Config updates are passed to whichever child
 * exists before the base layout applies its own.
 */
package com.n4.framework.view.content.calculator;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NumpadWidgetType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4NumpadWidgetKeyView extends N4FlowLayout {

    public enum KeyType {
        NUMERIC,
        MATH,
        CONTROL
    }

    /**
     * The bIcon flag decides which single child is created; the other child field stays null for
     * the key's lifetime, which is why onUpdateConfig checks both.
     */
    public N4NumpadWidgetKeyView(Context context, boolean bIcon, KeyType type) {
        super(context);
        m_type = type;
        if (bIcon) {
            m_iconView = new N4IconBoxView(context);
            addView(m_iconView);
        } else {
            m_textView = new N4TextBoxView(context);
            addView(m_textView);
        }
    }

    private N4TextBoxView m_textView;
    private N4IconBoxView m_iconView;

    private String m_numericText;
    private KeyType m_type;

    /**
     * Needs a text key, since it writes to m_textView; the stored text is both the label and what
     * the numpad reads back on click.
     */
    public void setNumeric(String text) {
        m_numericText = text;
        m_textView.setText(text);
    }

    public String getNumericText() {
        return m_numericText;
    }

    public N4TextBoxView getTextView() {
        return m_textView;
    }

    public N4IconBoxView getIconView() {
        return m_iconView;
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States result) {
        // Each key type adds its own state constant before the base class adds its states.
        switch (m_type) {
            case NUMERIC:
                result.addState(1099511627776L);
                break;
            case MATH:
                result.addState(2199023255552L);
                break;
            case CONTROL:
                result.addState(3298534883328L);
                break;

        }
        super.onUpdateStates(config, result);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The cast relies on N4NumpadWidgetView.onUpdateItemConfig passing the key sub-config to
        // every key view.
        N4NumpadWidgetType.N4KeyConfig c = (N4NumpadWidgetType.N4KeyConfig)config;
        if (m_textView != null) {
            m_textView.updateConfig(c.get_Text());
        }
        if (m_iconView != null) {
            m_iconView.updateConfig(c.get_Icon());
        }
        super.onUpdateConfig(c);
    }

}
