/*
 * Lays out scanner camera actions as icon boxes in a flow layout. addAction wraps each action in a
 * new icon box and appends it, and config updates hand each icon box the action sub-config of the
 * container config.
 */
package com.n4.framework.view.widget.scanner;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ScannerWidgetType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ScannerCameraActionContainerView extends N4FlowLayout
{
    public N4ScannerCameraActionContainerView(final Context context)
    {
        super(context);
    }

    public N4IconBoxView addAction(final ActionItem _action)
    {
        final N4IconBoxView _v = new N4IconBoxView(getContext());
        _v.setAPI(_action);
        addItem(_v);
        return _v;
    }

    @Override
    protected void onUpdateItemConfig(final N4BoxType _config, final N4ViewHandler _view)
    {
        // The config must be an action container config; any other type fails this cast before the
        // child is even checked.
        final N4ScannerWidgetType.N4CameraImageConfig.N4ActionContainerConfig _iconBoxViewConfig = (N4ScannerWidgetType.N4CameraImageConfig.N4ActionContainerConfig)_config;

        if (_view instanceof N4IconBoxView)
        {
            _view.updateConfig(_iconBoxViewConfig.get_Action());
        }
        else
        {
            super.onUpdateItemConfig(_config, _view);
        }
    }
}
