/*
 * Shows a detail view with a single title section and supplies an appling controller for it, with
 * shouldShowAppling returning true.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.TitleSection;

public class N4TestRootApplingController extends ContentViewController
{
    private static final long serialVersionUID = 1L;

    public N4TestRootApplingController()
    {
        title = "Appling";
    }

    @Override
    public ApplingController getApplingController()
    {
        // A new N4TestApplingController is created on every call; no instance is kept.
        return new N4TestApplingController();
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        // The content is one title section whose text is a constant binding.
        DetailContent detailContent = new DetailContent();

        TitleSection titleSection = new TitleSection<>();
        titleSection.title = Bindings.bindConstant(new StructuredText("Root with Appling"));
        detailContent.addSection(titleSection);

        return detailContent;
    }

    @Override
    public boolean shouldShowAppling()
    {
        // Unlike the reorder view, which returns false here, this view asks for its appling to be
        // shown.
        return true;
    }
}
