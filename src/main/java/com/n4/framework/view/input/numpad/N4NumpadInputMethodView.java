/*
 * Builds the numpad input method: a grid of digit keys, a backspace key and a special key, with
 * this view listening for clicks on each of them. The fixed keys are made once in the constructor.
 * The special key is rebuilt on each onInitInput from the label the current handler gives. A click
 * is turned into a handler call by the key's identifier: backspace, symbol or a digit.
 * Configuration flows from this view to the grid and then to each key.
 */
package com.n4.framework.view.input.numpad;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.N4InputMethodView;
import com.n4.framework.view.input.numpad.N4NumpadItemView.N4NumpadItemType;

public class N4NumpadInputMethodView extends N4InputMethodView implements N4OnActionClickListener
{
    private N4NumpadGridView m_gridView;
    /**
     * Holds the current special key, so onInitInput can remove it before adding a new one.
     */
    private N4NumpadItemView m_specialKeyView;

    public N4NumpadInputMethodView(Context context)
    {
        super(context);
        // Add children
        m_gridView = new N4NumpadGridView(context);
        // Keys are added in the order 1 to 9, then 0, then backspace. Each digit key uses its
        // digit as its identifier, so the number sent to onNumpadInputNumber is the same as the
        // key's label.
        addNumpadItem(new N4NumpadItemView(context, String.valueOf(1), N4NumpadItemType.LABEL, 1));
        addNumpadItem(new N4NumpadItemView(context, String.valueOf(2), N4NumpadItemType.LABEL, 2));
        addNumpadItem(new N4NumpadItemView(context, String.valueOf(3), N4NumpadItemType.LABEL, 3));
        addNumpadItem(new N4NumpadItemView(context, String.valueOf(4), N4NumpadItemType.LABEL, 4));
        addNumpadItem(new N4NumpadItemView(context, String.valueOf(5), N4NumpadItemType.LABEL, 5));
        addNumpadItem(new N4NumpadItemView(context, String.valueOf(6), N4NumpadItemType.LABEL, 6));
        addNumpadItem(new N4NumpadItemView(context, String.valueOf(7), N4NumpadItemType.LABEL, 7));
        addNumpadItem(new N4NumpadItemView(context, String.valueOf(8), N4NumpadItemType.LABEL, 8));
        addNumpadItem(new N4NumpadItemView(context, String.valueOf(9), N4NumpadItemType.LABEL, 9));
        addNumpadItem(new N4NumpadItemView(context, String.valueOf(0), N4NumpadItemType.LABEL, 0));
        addNumpadItem(new N4NumpadItemView(context, "backspace", N4NumpadItemType.ICON, N4NumpadItemView.NUMPAD_ID_BACKSPACE));
        addView(m_gridView);
    }

    @Override
    public void onInitActions()
    {
        initActionArea(null, null);
    }

    /**
     * Returns null when there is no handler or it does not handle numpad input; the callers check
     * for this.
     */
    public N4NumpadInputMethodHandler getNumPadInputHandler()
    {
        N4InputMethodHandler handler = getInputHandler();
        if (handler instanceof N4NumpadInputMethodHandler)
        {
            return (N4NumpadInputMethodHandler) handler;
        }
        else
        {
            return null;
        }
    }

    @Override
    public void onInitInput()
    {
        // Get current handler and fetch label for special numpad item
        N4NumpadInputMethodHandler handler = getNumPadInputHandler();
        String label = null;
        if (handler != null)
        {
            label = handler.getNumpadInputSpecialLabel();
        }

        // Removing the old special key first means onInitInput can run again without leaving two
        // special keys in the grid.
        if (m_specialKeyView != null)
        {
            m_gridView.removeItem(m_specialKeyView);
        }

        Context context = getContext();
        // With no label, the key shows empty text and this view is not set as its click listener,
        // so a click on it never reaches onActionClick or onNumpadInputSymbol.
        if (label != null)
        {
            m_specialKeyView = new N4NumpadItemView(context, label, N4NumpadItemView.N4NumpadItemType.LABEL, N4NumpadItemView.NUMPAD_ID_SPECIAL);
            m_specialKeyView.setOnActionClickListener(this);
        }
        else
        {
            m_specialKeyView = new N4NumpadItemView(context, "", N4NumpadItemView.N4NumpadItemType.LABEL, N4NumpadItemView.NUMPAD_ID_SPECIAL);
        }
        // Position 9 is the slot that the 0 key holds in the order the keys were added.
        m_gridView.addItem(m_specialKeyView, 9);
    }

    private void addNumpadItem(N4NumpadItemView itemView)
    {
        itemView.setOnActionClickListener(this);
        m_gridView.addItem(itemView);
    }

    @Override
    public void onActionClick(View actionView)
    {
        if (actionView instanceof N4NumpadItemView)
        {
            N4NumpadInputMethodHandler handler = getNumPadInputHandler();

            // Without a numpad handler, the click is ignored.
            if (handler != null)
            {
                N4NumpadItemView itemView = (N4NumpadItemView) actionView;
                int id = itemView.getIdentifier();

                // For example, the key labelled 7 has identifier 7 and leads to
                // onNumpadInputNumber(7), while -2 and -1 go to backspace and symbol instead.
                if (id == N4NumpadItemView.NUMPAD_ID_BACKSPACE)
                {
                    handler.onNumpadInputBackspace();
                }
                else if (id == N4NumpadItemView.NUMPAD_ID_SPECIAL)
                {
                    handler.onNumpadInputSymbol();
                }
                else
                {
                    handler.onNumpadInputNumber(id);
                }
            }
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig typedConfig = (N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig) config;
        m_gridView.updateConfig(typedConfig.get_Grid());
        super.onUpdateConfig(typedConfig);
    }
}
