/*
 * Base for edit screens. A subclass supplies the content, confirm and cancel actions that finish
 * asynchronously, and a check of whether confirming is allowed. It may also point to a related
 * content controller to show next to the editor.
 */
package com.n4.framework.ui_api.app.controllers.views.edit;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;

public abstract class EditViewController extends ViewController
{
    private static final long serialVersionUID = 6675847489704508765L;

    public abstract EditViewContent getContent(ContentUICapabilities capabilities);
    /**
     * Does nothing by default; subclasses override it to change content that has already been
     * built.
     */
    public void updateContent(EditViewContent content, ContentUICapabilities capabilities)
    {

    }

    protected final HeaderArea getHeaderArea()
    {
        return m_implHeaderArea;
    }
    protected final FooterArea getFooterArea()
    {
        return m_implFooterArea;
    }

    public abstract Promise<Object, ?> confirm();
    public abstract Promise<Object, ?> cancel();
    public abstract boolean canConfirm();

    /**
     * By default no referenced content exists, and shouldShowReferencedContent also returns false.
     */
    public ContentViewController getReferencedContentController()
    {
        return null;
    }
    public boolean shouldShowReferencedContent()
    {
        return false;
    }

    /**
     * Always passes null capabilities, so getContent must cope with null.
     */
    public final EditViewContent impl_getContent()
    {
        return this.getContent(null);
    }

    public final EventDelegate1<EditViewController, EditViewContent> onShowContent = new EventDelegate1<>();

    /**
     * These are public so framework code can reach them, while subclasses use the protected
     * getters.
     */
    public HeaderArea m_implHeaderArea = new HeaderArea();
    public FooterArea m_implFooterArea = new FooterArea();
}
