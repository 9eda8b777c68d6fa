/*
 * Lays out a one-cell grid whose icon-box children are configured from an action sub-config picked
 * out of each item by the key given at construction; every other child handler is configured the
 * usual way by the grid.
 */
package com.n4.framework.view.fields;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ActionAreaView extends N4GridLayout {

	private final int m_actionConfigKey;

	public N4ActionAreaView(final Context context, final int actionConfigKey) {
		super(context);

        setColumnCount(1);
        setRowCount(1);
		m_actionConfigKey = actionConfigKey;
	}

    @Override
    protected void onUpdateItemConfig(final N4BoxType item, final N4ViewHandler handler) {
        if (handler instanceof N4IconBoxView) {
            final N4IconBoxView button = (N4IconBoxView) handler;
            if (item.has(m_actionConfigKey)) {
                final N4BoxType actionConfig = (N4BoxType) item.get(m_actionConfigKey);
                button.updateConfig(actionConfig);
            }
        }
        else {
            super.onUpdateItemConfig(item, handler);
        }
    }
}
