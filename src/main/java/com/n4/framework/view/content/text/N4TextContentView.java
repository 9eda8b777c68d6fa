package com.n4.framework.view.content.text;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.content.text.TextContent;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.view.N4RequestHeaderFooterContainersViewContextInfo;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.content.N4AbstractTextContentView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.section.N4IdentitySectionView;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * N4 implementation for a {@link TextContent} object.
 * 
 */
public abstract class N4TextContentView extends N4AbstractTextContentView {

    /**
     * Set once by setAPI and never cleared here; a second setAPI throws.
     */
    private TextContent    m_api;
    private BindingChangeListener<String>    m_titleChangeListener;

    /**
     * Constructor
     * 
     * @param context The context.
     * @param type The content type.
     */
    public N4TextContentView(Context context, int type) {
        super(context, type, true);
    }

    /**
     * Sets the {@link TextContent} API used to render this object.
     * 
     * @param api The API.
     */

    void setAPI(final TextContent api) {
        // Rejects a second API even if it is the same object, so the view stays bound to one
        // TextContent.
        if (null != m_api) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_api = api;
        // m_api is stored before the API is told about this view.
        api.impl_attachView(this);
        
        // subclasses implement setAPI and call this;
        // it configures the parts of the view common to all text contents.
        
        final Context context = getContext();

        // add title view
        if (null != api.titleBinding) {
            // The title view exists only when titleBinding is non-null; onAttachToAPI listens to
            // that same binding.
            addItem(new N4TextBoxView(context));
        }

        // add identity section
        if (null != api.identitySection) {
            addItem(N4IdentitySectionView.createIdentitySectionView(context, api.identitySection));
        }
        
        // add I/O sections
        setInputSection(api.getInputSection());
        setOutputSection(api.getOutputSection());

        // the settings bar is set up on attach to API; clear text is done in subclass
        
        getContainerView().setReferencObjectList(api.referencedObjectsList);
    
        if (null != api.footer) {
        	N4TextContentFooterView footerView = showFooterView(true); 
        	footerView.setFooterAPI(api.footer);
        	// Footer state and body icon are kept in step: both on when there is an icon, both off
        	// when there is none. This only happens when a footer exists.
        	if (api.typeIndicatorIcon!=null) {
        		footerView.setBodyShowsTypeIndicator(true);
        		m_bodyView.showTypeIndicatorIconView(true).setIconIdentifier(api.typeIndicatorIcon);
        	} else {
        		m_bodyView.showTypeIndicatorIconView(false);
        		footerView.setBodyShowsTypeIndicator(false);
        	}
        } else {
        	showFooterView(false);
        }
        
        // Called last, once all parts are in place.
        notifyAPIAttachment();
    }
    
    @Override
    protected void onAttachToAPI() {
        if (m_api != null) {
	        if (null != m_api.titleBinding) {
	        	// Kept in a field so onDetachFromAPI can remove this exact listener.
	        	m_titleChangeListener = new BindingChangeListener<String>() {
					@Override
					public void onChanged(BindingChangeEvent<String> e) {
						updateTitleView(e.getValue());
					}
				};
				m_api.titleBinding.addListener(m_titleChangeListener);
	            // The current value is shown now; later changes arrive through the listener.
	            updateTitleView(m_api.titleBinding.getValue());
	        }

	        // find the settings bar and get its view
	        SettingsBar settingsBar = m_api.getSettingsBar();
	        if (null != settingsBar) {
	            // request the settings footer container
	            N4RequestHeaderFooterContainersViewContextInfo requestFooterFooterControllerInfo = new N4RequestHeaderFooterContainersViewContextInfo(N4RequestHeaderFooterContainersViewContextInfo.REQUIRE_FOOTER);
	            // If the request is not answered or yields no container, no settings bar is set
	            // and m_settingsFooterContainer keeps its previous value.
	            if (N4ViewHelper.requestViewContextInfo(this, requestFooterFooterControllerInfo)) {
	                N4FooterContainerView footerContainerView = requestFooterFooterControllerInfo.getFooterContainerView();
	                if (null != footerContainerView) {
	                    m_settingsFooterContainer = footerContainerView;
	                    footerContainerView.setSettingsBar(settingsBar);
	                }
	            }
	        }
        }
    }
    
    @Override
    protected void onDetachFromAPI() {
    	if (m_api!=null) {
	        if (null != m_api.titleBinding && m_titleChangeListener!=null) {
				m_api.titleBinding.removeListener(m_titleChangeListener);
				// Cleared so a repeated detach does not remove the listener again.
				m_titleChangeListener = null;
			}    	
	        if (null != m_settingsFooterContainer) {
	            // Removes the bar from the container found on attach. The field itself stays set.
	            m_settingsFooterContainer.setSettingsBar(null);
	        }
    	}
    }



}
