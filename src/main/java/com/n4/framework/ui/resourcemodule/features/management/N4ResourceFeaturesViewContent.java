/*
 * Lets each features tab content build its own search toolbar, which the list controller places in
 * the header on tab switch.
 */
package com.n4.framework.ui.resourcemodule.features.management;

import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;

/* package */ interface N4ResourceFeaturesViewContent extends ContentViewContent {
    Toolbar createSearchbar(ScreenState screenState);
}
