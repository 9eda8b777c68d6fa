/*
 * Stacks the scanner camera view and an optional info box in a flow layout, and exposes a focus
 * mode that becomes a view state. setAPI hands the scanner content to the camera view and rebuilds
 * the info box from the content's infoBox, so it needs a non-null argument. Config updates pass
 * the camera-image sub-config to the camera and the optional info box sub-config to the info view.
 * Focus-mode changes and info box swaps request a fresh config pass.
 */
package com.n4.framework.view.widget.scanner;

import android.content.Context;

import com.n4.android.view.scan.N4NativeScannerContentView;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.content.scanner.ScannerContent;
import com.n4.framework.ui_api.ui.content.scanner.ScannerContentInfoBox;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ScannerWidgetType;
import com.n4.framework.util.N4Config;
import com.n4.framework.view.N4FlowLayout;

import java.util.Arrays;
import java.util.List;

public class N4ScannerContentView extends N4FlowLayout
{
    public static enum FocusMode
    {
        NORMAL,
        FULLSIZE;
    }

    public N4ScannerContentView(final Context context)
    {
        super(context);

        m_cameraView = new N4ScannerCameraView(context);
        // With the debug scanner-cam preview flag on, each listed code becomes an action on the
        // camera overlay that simulates a scan of that code.
        if(N4Config.FEATUREPREVIEW_DEBUG_SCANNERCAM)
        {
            final List<String> _debugCodes = Arrays.asList(new String[] {
                    "4305175972869",
                    "4260572320197",
                    "5060499120219",
                    "4005546998855",
                    "87126853",
                    "4041473100244"
            });

            for(int idx=0; idx<_debugCodes.size(); idx++)
            {
                final String _code = _debugCodes.get(idx);

                final ActionItem _debugAction = new ActionItem();
                // The first four codes, indices 0 to 3, get the barcode icon; the last two,
                // indices 4 and 5, get the customer icon.
                _debugAction.icon = idx < 4 ? "barcode" : "customer";
                _debugAction.onTriggered.add( _sender ->
                       {
                              final N4BarcodeResult _result = new N4BarcodeResult();
                              _result.setCode(_code);
                              // The lambda reads the m_api field when it is triggered, not when it
                              // is built, so it reports to whichever scanner content setAPI
                              // installed last.
                              m_api.onScanResult.onEvent(m_api, _result);
                       }
                );

                // Called once per code: each call returns the container shown over the camera, and
                // the action is appended to it.
                m_cameraView.showActionContainerView(true).addAction(_debugAction);
            }
        }

        addView(m_cameraView);
    }

    public void setAPI(final ScannerContent _api)
    {
        m_api = _api;
        m_cameraView.setAPI(_api);
        showTemplateView(_api.infoBox);
    }

    public ScannerContent getAPI()
    {
        return m_api;
    }

    public void setFocusMode(final FocusMode _focusMode)
    {
        // Only a real change requests a config update, so setting the same mode twice does
        // nothing.
        if(m_focusMode != _focusMode)
        {
            m_focusMode = _focusMode;
            requestUpdateConfig();
        }
    }

    public FocusMode getFocusMode()
    {
        return m_focusMode;
    }

    @SuppressWarnings("unchecked")
    public <T extends N4Object> N4ScannerHeightLimitedTemplateView<T> showTemplateView(final ScannerContentInfoBox<T> _api)
    {
        // Any previous info view is removed first. With a null info box the method stops after
        // that and returns null.
        m_infoView = (N4ScannerHeightLimitedTemplateView<?>)(_removeN4View(m_infoView));
        if(_api != null)
        {
            m_infoView = _api.impl_createView(getContext());
            addView(m_infoView);
            requestUpdateConfig();
            return (N4ScannerHeightLimitedTemplateView<T>)m_infoView;
        }
        return null;
    }

    @Override
    protected void onUpdateStates(final N4BoxType _config, final N4States _states)
    {
        // state bits for full size and normal focus mode
        switch (m_focusMode)
        {
        case FULLSIZE:  _states.addState(2199023255552L);  break;
        default:        _states.addState(1099511627776L);  break;
        }

        super.onUpdateStates(_config, _states);
    }

    @Override
    protected void onUpdateConfig(final N4BoxType _config)
    {
        final N4ScannerWidgetType _scannerWidgetConfig = (N4ScannerWidgetType)_config;
        m_cameraView.updateConfig(_scannerWidgetConfig.get_CameraImage());

        if(m_infoView != null)
        {
            m_infoView.updateConfig(_scannerWidgetConfig.opt_InfoBox());
        }
        super.onUpdateConfig(_config);
    }

    public static final boolean hasCameraSupport()
    {
        return N4NativeScannerContentView.hasCameraSupport();
    }

    private ScannerContent                        m_api;
    private FocusMode                             m_focusMode    = FocusMode.NORMAL;
    private N4ScannerCameraView                   m_cameraView;
    private N4ScannerHeightLimitedTemplateView<?> m_infoView;
}
