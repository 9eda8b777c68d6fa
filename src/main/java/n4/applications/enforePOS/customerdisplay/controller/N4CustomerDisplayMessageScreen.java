/*
 * Popup that shows the popup message text from the shared display data as one centered message.
 * getContent reads the text when it is called and wraps it in a structured-text message. That
 * message uses the image-below layout with no image and sits inside a single message section of a
 * page. Unlike the list screens, it has no header and no collection delegate.
 */
package n4.applications.enforePOS.customerdisplay.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.message.MessageLayout;
import com.n4.framework.ui_api.ui.sections.MessageSection;

import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

/**
 * Customer Display Message Screen.<br>
 */
public class N4CustomerDisplayMessageScreen extends ContentViewController
{
    private static final long     serialVersionUID = -5196549229992013416L;
    protected N4CustomerDisplayData m_data;

    //--------------------------------------------------
    public N4CustomerDisplayMessageScreen(N4CustomerDisplayData data)
    {
        super();
        // Fixed identifier for the message popup.
        this.identifier = "n4_customer_screen_message";
        this.titleShown = false;
        m_data = data;
	}

    //--------------------------------------------------
    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    //--------------------------------------------------
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        Message m = new Message();
        // The text is read directly from m_data.data when content is built, rather than bound by
        // property name as the list screens do.
        m.message = new StructuredText(m_data.data.getPopupMessage());
        m.layout = MessageLayout.IMAGE_BELOW;
        // No image identifier is given, so only the text is supplied to the layout.
        m.imageIdentifier = null;
        MessageSection section = new MessageSection();
        section.messages = new Message[] { m };
        PageContent result = new PageContent();
        // Centers the message section vertically on the page.
        result.verticalAlignmentOfElements=VerticalAlignment.CENTERED;
        // add elements
        result.addElement(section);
        return result;

    }

    //--------------------------------------------------
    @Override
    public ApplingController getApplingController()
    {
        // No appling controller, matching shouldShowAppling returning false.
        return null;
    }

    //--------------------------------------------------
    @Override
    public boolean shouldShowAppling()
    {
        return false;
    }
}
