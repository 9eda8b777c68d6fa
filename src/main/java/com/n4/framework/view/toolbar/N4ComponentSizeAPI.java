package com.n4.framework.view.toolbar;

import com.n4.framework.ui_api.ui.toolbar.ComponentSize;

/**
 * A toolbar component view that tells the toolbar how much room it takes: FILL components share
 * the space that is left, CONTENT components take their own size.
 */
public interface N4ComponentSizeAPI
{
	ComponentSize getComponentSize();
}
