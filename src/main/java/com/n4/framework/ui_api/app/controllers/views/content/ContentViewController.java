/*
 * Abstract base for controllers whose content comes from the subclass's getContent.
 * impl_getContent reads the current tab from whichever switcher is set, with contentSwitcher ahead
 * of contentSwitcherNew, and turns any exception into error content instead of throwing. Views are
 * attached through the impl_assign methods. invalidateContent goes to the frameset slot view
 * before the root content view, and action-menu changes go to the nav bar view first, then in that
 * same order.
 */
package com.n4.framework.ui_api.app.controllers.views.content;

import com.n4.framework.ui.businesscomponents.controller.N4ErrorController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewSource;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.UsableInViewSwitcher;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.frameset.N4FramesetSlotView;
import com.n4.framework.view.root.N4RootContentBaseView;
import com.n4.framework.view.root.container.N4AsyncUI;
import com.n4.framework.view.topbar.N4NavBarView;

public abstract class ContentViewController extends ViewController implements
    UsableInViewSwitcher, UsableInSplitViewSource, UsableInSplitViewTarget,
    FramesetSlotController, HasActionMenu {
    private static final long serialVersionUID = -630754281466870184L;

    public ViewPresentationMode presentationMode = ViewPresentationMode.NORMAL;
    public ContentSwitcher contentSwitcher = null;
    public ContentSwitcherBase contentSwitcherNew = null;
    public ActionMenu actionMenu;
    public final EventDelegate1<ContentViewController, ContentViewContent> onShowContent =
        new EventDelegate1<ContentViewController, ContentViewContent>();

    /**
     * These two fields are set only through impl_assignContentView and
     * impl_assignFramesetSlotView; while both are null, invalidateContent does nothing.
     */
    private N4RootContentBaseView m_contentView;
    private N4FramesetSlotView m_framesetSlotView;

    public @SuppressWarnings("JavadocReference")
    HeaderArea m_implHeaderArea = new HeaderArea();
    public @SuppressWarnings("JavadocReference")
    FooterArea m_implFooterArea = new FooterArea();

    @Override
    public void setActionMenu(ActionMenu actionMenu) {
        // The menu is stored before the push, so the view, handed this controller, sees the new
        // menu.
        this.actionMenu = actionMenu;
        impl_updateActionMenu();
    }

    @Override
    public ActionMenu getActionMenu() {
        return actionMenu;
    }

    final public void invalidateContent() {
        impl_invalidateContent();
    }

    /**
     * A frameset slot view is only told to updateContent; only the root content view is handed
     * content computed here by impl_getContent.
     */
    private final void impl_invalidateContent() {
        if (m_framesetSlotView != null) {
            m_framesetSlotView.updateContent();
        } else if (m_contentView != null) {
            ContentViewContent content = impl_getContent();
            m_contentView.replaceContent(this, content);
        }
    }

    protected final HeaderArea getHeaderArea() {
        return m_implHeaderArea;
    }

    protected final FooterArea getFooterArea() {
        return m_implFooterArea;
    }

    public abstract ContentViewContent getContent(
        ContentUICapabilities uiCapabilities,
        ContentSwitcherTab currentTabInContentSwitcher);

    final public ContentSwitcherBase impl_getContentSwitcher() {
        // When both fields are set, contentSwitcher wins.
        return contentSwitcher != null ? contentSwitcher : contentSwitcherNew;
    }

    public final ContentViewContent impl_getContent() {
        try {
            // Subclasses get null for uiCapabilities on this path, so getContent has to accept
            // null.
            ContentUICapabilities uiCapabilities = null;
            ContentSwitcherBase cs = impl_getContentSwitcher();
            // With no switcher, the current tab is null. A switcher that is neither
            // HierarchicalContentSwitcher nor ContentSwitcher fails the cast, and the
            // ClassCastException is caught below and becomes error content.
            ContentSwitcherTab currentTab = (cs instanceof HierarchicalContentSwitcher) ?
                    ((HierarchicalContentSwitcher) cs).impl_getCurrentTab() :
                    (cs != null ? ((ContentSwitcher) cs).getCurrentTab() : null);
            return getContent(uiCapabilities, currentTab);
        } catch (Exception e) {
            // Failures from getContent or the tab lookup are logged under the class's simple name.
            // They are then replaced by error content built from N4AsyncUI's message for the
            // exception and this controller's action.
            N4Log.wtf(getClass().getSimpleName(), e, "getContent() failed");
            return N4ErrorController.createErrorContent(N4AsyncUI.getErrorMessage(e), getAction(),
                false);
        }
    }

    /**
     * Empty here; subclasses can override it.
     */
    public void updateContent(ContentViewContent contentViewContent,
        ContentUICapabilities uiCapabilities) {

    }

    @Override
    public ViewPresentationMode impl_getViewPresentationMode() {
        return presentationMode;
    }

    public void impl_assignContentView(N4RootContentBaseView contentView) {
        this.m_contentView = contentView;
    }

    public void impl_assignFramesetSlotView(N4FramesetSlotView framesetSlotView) {
        this.m_framesetSlotView = framesetSlotView;
    }

    /**
     * Only the first assigned target is tried. A set nav-bar reference wins even when its view has
     * been collected, and then nothing is updated and the frameset and content views are skipped.
     */
    private void impl_updateActionMenu() {
        if (m_impl_navBarView != null) {
            N4NavBarView viewOpt = m_impl_navBarView.get();
            if (viewOpt != null) {
                viewOpt.updateActionMenu(this);
            }
        } else if (m_framesetSlotView != null) {
            m_framesetSlotView.updateActionMenu(this);
        } else if (m_contentView != null) {
            m_contentView.updateActionMenu(this);
        }
    }

    @Override
    public void impl_resetViews() {
        ContentSwitcher cs = this.contentSwitcher;
    }
}
