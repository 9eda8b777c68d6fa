/*
 * Footer strip holding one image box, configured from the branding footer config, that can also
 * add an extra state flag when marked large. Changing the large flag requests a state update, and
 * onUpdateStates then adds the flag before the parent computes the rest.
 */
package com.n4.framework.view.footercontainers;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FooterContainerType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4FooterBrandingFooterView  extends N4FlowLayout {
    public N4FooterBrandingFooterView(Context context) {
        super(context);
        m_imageView = new N4ImageBoxView(context);
        addView(m_imageView);
    }

    public N4ImageBoxView getImageView() {
        return m_imageView;
    }
    /**
     * A state update is requested only on a real change, so setting the same value again does no
     * extra work.
     */
    public void setStateLarge(boolean stateLarge) {
        if (m_stateLarge != stateLarge) {
            m_stateLarge = stateLarge;
            requestUpdateStates();
        }
    }
    public boolean getStateLarge() {
        return m_stateLarge;
    }
    /**
     * The large flag is added before delegating, so the parent's state handling already sees it.
     */
    protected void onUpdateStates(N4BoxType config, N4States states) {
        if (m_stateLarge) {
            states.addState(1099511627776L);
        }
        super.onUpdateStates(config, states);
    }


    protected void onUpdateConfig(N4BoxType config) {
        // The caller must pass a branding footer config; any other type fails this cast with
        // ClassCastException.
        N4FooterContainerType.N4BrandingFooterConfig brandingFooterConfig = (N4FooterContainerType.N4BrandingFooterConfig)config;
        m_imageView.updateConfig(brandingFooterConfig.get_Image());
        super.onUpdateConfig(config);
    }

    private N4ImageBoxView m_imageView;
    private boolean m_stateLarge;

}
