/*
 * Exposes a component's Android view and its configuration key.
 */
package com.n4.framework.view;

import android.view.View;

public interface N4ComponentViewAPI extends N4ConfigUpdateHandler {
	
	View getComponentView();
	
	int getComponentConfigKey();
	
}
