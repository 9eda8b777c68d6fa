/*
 * A single numpad key that shows a text label, one icon, or a set of icons, chosen at
 * construction. The type decides which one child is made and later which part of the configuration
 * it gets. The identifier given at construction is what the input method reads to tell the keys
 * apart.
 */
package com.n4.framework.view.input.numpad;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Item view for the numpad.
 *
 */
public class N4NumpadItemView extends N4BoxView
{
    // Item types
    public enum N4NumpadItemType
    {
        LABEL, ICON, ICONS
    };

    // Fixed numbers
    public static final int NUMPAD_ID_BACKSPACE = -2;
    /**
     * Both fixed identifiers are negative, so they can never clash with the digit keys, which use
     * 0 to 9.
     */
    public static final int NUMPAD_ID_SPECIAL = -1;

    /**
     * Only the child that matches this type is made, so the other two child fields stay null and
     * their getters return null.
     */
    private N4NumpadItemType m_itemType;
    private int m_id;

    private N4TextBoxView m_labelView;
    private N4IconBoxView m_iconView;
    private N4NumpadIconsView m_iconsView;

    public N4NumpadItemView(Context context, String data, N4NumpadItemType type, int id)
    {
        super(context);
        m_itemType = type;
        m_id = id;

        // Add proper child
        if (type == N4NumpadItemType.LABEL)
        {
            m_labelView = new N4TextBoxView(context);
            m_labelView.setText(data);
            addView(m_labelView);
        }
        else if (type == N4NumpadItemType.ICON)
        {
            m_iconView = new N4IconBoxView(context);
            m_iconView.setIconIdentifier(data);
            addView(m_iconView);
        }
        else if (type == N4NumpadItemType.ICONS)
        {
            // For the ICONS type, the data is split on ';' and each piece becomes one icon; for
            // example, "a;b" adds two icons in that order.
            String[] dataPieces = StringHelper.split(data, ';');
            m_iconsView = new N4NumpadIconsView(context);

            for (int i = 0, length = dataPieces.length; i < length; i++)
            {
                String iconIdentifier = dataPieces[i];
                m_iconsView.addIcon(iconIdentifier);
            }

            addView(m_iconsView);
        }

        // Android does not call onDraw on a view marked as not drawing; clearing that flag lets
        // this key draw.
        setWillNotDraw(false);
    }

    /**
     * returns an Instance of the label view
     */
    public N4TextBoxView getLabelView()
    {
        return m_labelView;
    }

    /**
     * returns an Instance of the icon view
     */
    public N4IconBoxView getIconView()
    {
        return m_iconView;
    }

    /**
     * returns an Instance of the iconsView
     */
    public N4NumpadIconsView getIconsView()
    {
        return m_iconsView;
    }

    /**
     * gets the identifier of this instance
     */
    public int getIdentifier()
    {
        return m_id;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig typedConfig = (N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig) config;
        // The part of the configuration is chosen by type, and the last branch covers ICONS. Each
        // child is checked for null before it is updated.
        if (m_itemType == N4NumpadItemType.LABEL)
        {
            if (m_labelView != null)
            {
                m_labelView.updateConfig(typedConfig.get_Label());
            }
        }
        else if (m_itemType == N4NumpadItemType.ICON)
        {
            if (m_iconView != null)
            {
                m_iconView.updateConfig(typedConfig.get_Icon());
            }
        }
        else
        {
            if (m_iconsView != null)
            {
                m_iconsView.updateConfig(typedConfig.get_Icons());
            }
        }

        super.onUpdateConfig(typedConfig);
    }
}
