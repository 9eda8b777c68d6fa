/*
 * Root-level flow layout that takes its box config from one entry of a shared root views config,
 * chosen by the key given at construction. applyRootConfig looks that key up and passes the entry
 * through updateConfig. Descendants ask it for context info: a form context view request is
 * answered with null, and collection section and dashboard layout requests are answered from the
 * current root view config. Any other request, or one it cannot answer, goes to the superclass.
 * Subclasses must supply the dynamic width calculation.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewType;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestCollectionSectionLayoutContextInfo;
import com.n4.framework.view.N4RequestDashboardLayoutContextInfo;
import com.n4.framework.view.N4RequestFormContextViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo.ContextInfoType;

public abstract class N4RootViewsBaseView extends N4FlowLayout {
	
	private final int m_rootConfigKey;
	
	public N4RootViewsBaseView(Context context, int rootConfigKey) {
		super(context);
		
		m_rootConfigKey = rootConfigKey;
	}
	
	public int getRootConfigKey() {
		return m_rootConfigKey;
	}

	/**
	 * Subclasses size their dynamic components from the given maximum component width and height.
	 */
	public abstract void calculateDynamicComponentsWidth(int maxComponentWidth, int maxComponentHeight);
	
	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo requestInfo)  {
		
		ContextInfoType infoType = requestInfo.getContextInfoType();
		
		if (ContextInfoType.FORM_CONTEXT_VIEW == infoType) {
			
			N4RequestFormContextViewContextInfo cInfo = (N4RequestFormContextViewContextInfo) requestInfo;
			
			// Returns true without calling the superclass, so the request stops here with no form
			// context view.
			cInfo.setFormContextView(null);
			
			return true;
			
		} else if (ContextInfoType.COLLECTION_SECTION_LAYOUT == infoType){
			
			// Assumes the current config is an N4RootViewType; with no config yet, control falls
			// through to the superclass.
			N4RootViewType rootConfig = (N4RootViewType) getUpdateBoxConfig();
			
			if (rootConfig != null){
				N4RequestCollectionSectionLayoutContextInfo cInfo = (N4RequestCollectionSectionLayoutContextInfo) requestInfo;
				cInfo.setCollectionSectionLayout(rootConfig.get_collectionSection());
				return true;
			}
		} else if (ContextInfoType.DASHBOARD_LAYOUT == infoType){
			// Answered only when a config exists and has the dashboard entry; otherwise the
			// superclass handles it.
			N4RootViewType rootConfig = (N4RootViewType) getUpdateBoxConfig();
			
			// 15: dashboard key of the root view config
			if (rootConfig != null && rootConfig.has(15)){
				N4RequestDashboardLayoutContextInfo cInfo = (N4RequestDashboardLayoutContextInfo) requestInfo;
				cInfo.setDashboardLayout(rootConfig.get_dashboard());
				return true;
			}
		}
		
	// Reached for unhandled info types and when the root config could not answer.
	return super.requestViewContextInfo(requestInfo);
	}
	
	public void applyRootConfig(N4RootViewsConfig rootViewsConfig) {
		// The entry for this view's key is cast to N4BoxType, so it must be a box config.
		updateConfig((N4BoxType) rootViewsConfig.get(m_rootConfigKey));
	}

}
