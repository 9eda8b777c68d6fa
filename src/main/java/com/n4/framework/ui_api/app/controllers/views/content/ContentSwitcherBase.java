/*
 * Empty marker type; ContentViewController stores switchers as it and picks the concrete type with
 * instanceof.
 */
package com.n4.framework.ui_api.app.controllers.views.content;

public interface ContentSwitcherBase {
}
