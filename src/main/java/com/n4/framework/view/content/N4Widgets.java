/*
 * Holds one widget content view and exposes it as the component view. setAPI checks the content
 * object's type, lets that content create its view with the stored context, and keeps the result.
 * updateConfig then forwards the matching part of the widgets config to the current view, chosen
 * by that view's runtime type.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContent;
import com.n4.framework.ui_api.ui.content.camera.BarcodeScanContent;
import com.n4.framework.ui_api.ui.content.web.WebContent;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.content.calculator.N4NumpadWidgetView;
import com.n4.framework.view.webkit.N4WebContentView;
import com.n4.framework.view.widget.camera.N4BarcodeScanView;

public class N4Widgets implements N4ComponentViewAPI
{
    private View m_currentContentView;
    private Context m_context;

    public N4Widgets(Context context)
    {
        m_context = context;
    }

    /**
     * Only calculator, web and barcode-scan content create a view; for any other content, or null,
     * the previous view is kept unchanged.
     */
    public void setAPI(ContentViewContent content)
    {
        if (content instanceof CalculatorContent)
        {
            View view = ((CalculatorContent)content).impl_createView(m_context);
            setContentView(view);
        }
        else if (content instanceof WebContent)
        {
            View view = ((WebContent)content).impl_createView(m_context);
            setContentView(view);
        }
        else if (content instanceof BarcodeScanContent)
        {
            View view = ((BarcodeScanContent)content).impl_createView(m_context);
            setContentView(view);
        }
    }

    /**
     * Replaces the stored reference only; the previous view is not detached or released here.
     */
    public void setContentView(View contentView)
    {
        m_currentContentView = contentView;
    }

    public View getContentView()
    {
        return m_currentContentView;
    }

    @Override
    public View getComponentView()
    {
        return m_currentContentView;
    }

    @Override
    public void updateConfig(N4UIDLResourceElement config)
    {
        N4ContentSizeConfig.N4ComponentsConfig.N4WidgetsConfig cfg = (N4ContentSizeConfig.N4ComponentsConfig.N4WidgetsConfig)config;
        // When no view is set, or the view is of another type, the config is ignored.
        if (m_currentContentView instanceof N4NumpadWidgetView)
        {
            ((N4NumpadWidgetView)m_currentContentView).updateConfig(cfg.get_Numpad());
        }
        else if (m_currentContentView instanceof N4WebContentView)
        {
            ((N4WebContentView)m_currentContentView).updateConfig(cfg.get_WebView());
        }
        else if (m_currentContentView instanceof N4BarcodeScanView)
        {
            ((N4BarcodeScanView)m_currentContentView).updateConfig(cfg.get_WebView());
        }
    }

    @Override
    public int getComponentConfigKey()
    {
        return 25;
    }
}
