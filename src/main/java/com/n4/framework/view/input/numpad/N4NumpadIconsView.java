/*
 * Holds a row of icon views inside a numpad key. Icons are added one at a time by identifier. On
 * each configuration update, the same Icon part of the configuration is given to every icon child.
 */
package com.n4.framework.view.input.numpad;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Special FlowLayout for the multiple-Iconview, used as a container for a set of icons.
 *
 */
public class N4NumpadIconsView extends N4FlowLayout
{

    public N4NumpadIconsView(Context context)
    {
        super(context);
    }

    /**
     * adds a single icon to the view using the given IconIdentifier
     * @param iconIdentifier the identifier
     */
    public void addIcon(String iconIdentifier)
    {
        // Each call adds one new icon view after the existing children, so children are in the
        // order the calls were made.
        N4IconBoxView iconView = new N4IconBoxView(getContext());
        iconView.setIconIdentifier(iconIdentifier);
        addView(iconView);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig.N4IconsConfig typedConfig = (N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig.N4ItemConfig.N4IconsConfig) config;

        N4IconBoxType iconBoxConfig = typedConfig.get_Icon();
        // Every child that is an icon box gets the same Icon part, and children of other types are
        // skipped.
        for (int i = 0, length = getChildCount(); i < length; i++)
        {
            View child = getChildAt(i);
            if (child instanceof N4IconBoxView)
            {
                ((N4IconBoxView) child).updateConfig(iconBoxConfig);
            }
        }

        super.onUpdateConfig(typedConfig);
    }
}
