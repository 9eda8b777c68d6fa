/*
 * Tab content for the options view that can also build a search toolbar, which the controller
 * shows in its header.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;

interface N4ResourceOptionsViewContent extends ContentViewContent
{
   Toolbar createSearchbar(ScreenState p_screenState);
}
