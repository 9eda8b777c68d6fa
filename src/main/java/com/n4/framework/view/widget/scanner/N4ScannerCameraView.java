/*
 * Hosts the native scanner camera view and an optional action container layered over it. The
 * native view is created in the constructor and sized to exactly fill this group. The action
 * container is added or removed on demand, and config updates pass the overlay sub-config along
 * only while a container exists.
 */
package com.n4.framework.view.widget.scanner;

import android.content.Context;
import android.view.View;

import com.n4.android.view.scan.N4NativeScannerContentView;
import com.n4.framework.ui_api.ui.content.scanner.ScannerContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ScannerWidgetType;
import com.n4.framework.view.N4ViewGroup;

public class N4ScannerCameraView extends N4ViewGroup
{
    public N4ScannerCameraView(final Context context)
    {
        super(context);

        m_contentView = new N4NativeScannerContentView(context);
        m_contentView.setCameraView(this);
        addView(m_contentView);
    }

    public void setAPI(final ScannerContent _api)
    {
        m_api = _api;
        m_contentView.setAPI(_api);
    }

    public ScannerContent getAPI()
    {
        return m_api;
    }

    public N4ScannerCameraActionContainerView showActionContainerView(final boolean _visible)
    {
        // 15 is the layer identifier of the action container
        m_actionContainerView = (( _visible ) ?
                                                                        _addN4View(m_actionContainerView,
                                                                                   N4ScannerCameraActionContainerView.class,
                                                                                   15,
                                                                                   0) :
                                                                        _removeN4View(m_actionContainerView));
        // The identifier is set again on whichever container the add call returned, while hiding
        // stores the remove call's result and skips this step when that is null.
        if(m_actionContainerView != null)
        {
            m_actionContainerView.setLayerIdentifier(15);
        }

        return m_actionContainerView;
    }

    @Override
    protected void onMeasureChildren(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        // Sizes are taken from the specs whatever their mode, so an AT_MOST 1080 by 1920 spec
        // still gives a camera view and a group of exactly 1080 by 1920.
        final int _w = View.MeasureSpec.getSize(widthMeasureSpec);
        final int _h = View.MeasureSpec.getSize(heightMeasureSpec);

        final int _innerWidthSpec = View.MeasureSpec.makeMeasureSpec(_w, View.MeasureSpec.EXACTLY);
        final int _innerHeightSec = View.MeasureSpec.makeMeasureSpec(_h, View.MeasureSpec.EXACTLY);
        m_contentView.measure(_innerWidthSpec,_innerHeightSec);

        super.setMeasuredDimension(_w,_h);
    }

    @Override
    protected void onLayoutChildren(final int r, final int b)
    {
        // The right and bottom arguments serve as width and height, so the native view covers the
        // whole group from its top-left corner.
        m_contentView.layout(0, 0, r, b);
    }

    @Override
    protected void onUpdateConfig(final N4BoxType _config)
    {
        final N4ScannerWidgetType.N4CameraImageConfig _cameraImageConfig = (N4ScannerWidgetType.N4CameraImageConfig)_config;

        if (m_actionContainerView != null)
        {
            m_actionContainerView.updateConfig(_cameraImageConfig.get_actionOverlay_ActionContainer());
        }
        super.onUpdateConfig(_config);
    }

    private ScannerContent m_api;
    private N4NativeScannerContentView m_contentView;

    private N4ScannerCameraActionContainerView m_actionContainerView;
}
