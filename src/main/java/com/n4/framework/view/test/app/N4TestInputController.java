/*
 * Shows a test page of input fields: getContent has the helper add six kinds of input section,
 * then wraps the helper's input sections in a detail page and appends its collection and multi
 * selection output sections.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;

public class N4TestInputController extends ContentViewController
{
    private static final long serialVersionUID = -8282828217130241939L;

    /**
     * Created once per controller and reused by every getContent call.
     */
    private N4TestInputHelper m_helper;

    public N4TestInputController()
    {
        title = "Input";
        m_helper = new N4TestInputHelper();
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentSwitcherTab)
    {
        // The add calls run before getInputSections so that the sections they create are included
        // in the page.
        m_helper.addTestTextInputSection();
        m_helper.addTestNumericInputSection();
        m_helper.addTestDateTimeInputSection();
        m_helper.addTestTimeSpanInputSection();
        m_helper.addTestCollectionInputSection();
        m_helper.addTestMultiSelectionInputSection();

        DetailContent detailContent = new DetailContent(m_helper.getInputSections());
        detailContent.addSection(m_helper.getTestCollectionOutputSection());
        detailContent.addSection(m_helper.getTestMultiSelectionOutputSection());

        return detailContent;
    }

    /**
     * This page shows no appling.
     */
    @Override
    public ApplingController getApplingController()
    {
        return null;
    }

    @Override
    public boolean shouldShowAppling()
    {
        return false;
    }
}
