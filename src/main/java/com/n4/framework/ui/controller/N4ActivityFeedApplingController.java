/*
 * Appling controller that serves one fixed activity-feed content object and refuses to be cloned.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.internal_api.content.activityfeed.N4ActivitiyFeedApplingContent;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ApplingContent;

/**
 * @exclude
 */
public class N4ActivityFeedApplingController extends ApplingController {

    private static final long serialVersionUID = -1170125392710553569L;

    private final N4ActivitiyFeedApplingContent m_applingContent;

    /**
     * Package-private, so only classes in this package can create it; the content is kept for the
     * controller's lifetime.
     */
    N4ActivityFeedApplingController(N4ActivitiyFeedApplingContent activityFeedContent) {
        m_applingContent = activityFeedContent;
    }

    /**
     * Returns the same content whatever capabilities are passed.
     */
    @Override
    public ApplingContent getContent(ContentUICapabilities capabilities) {
        return m_applingContent;
    }

    /**
     * Every copy type throws IllegalCloneCopyCallException, so this controller cannot be cloned.
     */
    @Override
    protected N4Object _createClone(int copyType) {
        throw new IllegalCloneCopyCallException(getClass(), copyType);
    }
}
