/*
 * Builds a kiosk-mode self-service page from a fixed template. getContent stacks a centered title
 * section, a one-cell image grid and an optional action section, each taken from a hook that
 * subclasses can override. The image grid holds one placeholder item and acts as its own delegate,
 * answering each image request with getImageURI. Each instance gets a random identifier at
 * construction so popController can pop the UI stack back to this page. An idle handler that a
 * subclass puts in m_idleScreenHandler is added on setup and resume and removed on suspend and
 * dispose, so it acts only while the page is active.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridDisplayMode;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridSection;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridSectionDelegate;
import com.n4.framework.util.StringHelper;

/**
 * Abstract super class for self-service view controller.
 *
 */
abstract class N4AbstractSelfServicePageContentController extends ContentViewController implements
        ImageGridSectionDelegate<Object>
{
    private static final long serialVersionUID = 2585390023207235930L;

    /**
     * Subclasses assign this in their constructors, which run before setup; if it stays null, no
     * idle handling is registered for the page.
     */
    protected N4SelfServiceIdleHandler m_idleScreenHandler;

    protected N4AbstractSelfServicePageContentController()
    {
        // A fresh UUID per instance keeps identifiers distinct even when several pages of the same
        // subclass are on the stack, which popTo depends on.
        identifier = StringHelper.getUUIDString();
    }

    /**
     * Pop the UI stack to this controller
     */
    protected void popController()
    {
        getUIStack().popTo(identifier);
    }

    /*---- ViewController Interface ----*/

    @Override
    public ViewPresentationMode impl_getViewPresentationMode()
    {
        return ViewPresentationMode.KIOSK;
    }

    /**
     * Required; getTitleSection wraps the returned text in StructuredText as the section title.
     */
    protected abstract String getTitleString();

    /**
     * Null by default, which leaves the title section without a subtitle.
     */
    protected String getSubTitleString()
    {
        return null;
    }

    /**
     * Null by default; whatever is returned becomes the image of the single grid item.
     */
    protected String getImageURI()
    {
        return null;
    }

    /**
     * Null by default, in which case getContent adds no action section.
     */
    protected ActionSection getActionSection()
    {
        return null;
    }


    /*---- Protected Interface ----*/

    protected TitleSection< ? > getTitleSection()
    {
        TitleSection<?> titleSection = new TitleSection<>();

        titleSection.title = Bindings.bindConstant(new StructuredText(getTitleString()));

        String subTitleString = getSubTitleString();
        if (subTitleString != null)
            titleSection.subtitle = Bindings.bindConstant(new StructuredText(subTitleString));

        return titleSection;
    }

    protected ImageGridSection< ? > getImageSection()
    {
        ImageGridSection<Object> imageGridSection = new ImageGridSection<>();

        imageGridSection.numberOfColumns = 1;
        imageGridSection.numberOfRows = 1;
        imageGridSection.displayMode = ImageGridDisplayMode.SQUARE;
        imageGridSection.delegate = this;
        // A single dummy Object is the only item, so the 1x1 grid shows exactly one image,
        // supplied by getImageForItem.
        imageGridSection.items = Bindings.bindConstant(new DataList<>(new Object()));

        return imageGridSection;
    }

    /*---- ContentViewController Interface ----*/

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        PageContent pageContent = new PageContent();

        pageContent.verticalAlignmentOfElements = VerticalAlignment.CENTERED;

        // Sections are added in the order title, image, actions; a hook override that returns null
        // is skipped.
        TitleSection< ? > titleSection = getTitleSection();
        if (titleSection != null)
            pageContent.addElement(titleSection);

        ImageGridSection< ? > imageGridSection = getImageSection();
        if (imageGridSection != null)
            pageContent.addElement(imageGridSection);

        ActionSection actionSection = getActionSection();
        if (actionSection != null)
            pageContent.addElement(actionSection);

        // Runs on every content build; the large branding footer is switched on through a static
        // call, not per controller.
        N4UIBranding.setUseLargeBrandingFooter(true);
        getFooterArea().setBrandingFooterEnabled(true);

        return pageContent;
    }

    @Override
    public Object getImageForItem(ImageGridSection<Object> imageGridSection, Object item)
    {
        // The item argument is ignored; every item shows the same URI, which is null unless a
        // subclass overrides getImageURI.
        return getImageURI();
    }

    /*---- UIViewController Interface ----*/

    @Override
    public Promise<Void, ?> setup()
    {
        if (m_idleScreenHandler != null)
            impl_addIdleHandler(m_idleScreenHandler);

        // Resolves immediately with null once the optional idle handler is added.
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        if (m_idleScreenHandler != null)
            impl_removeIdleHandler(m_idleScreenHandler);

        return super.dispose();
    }

    @Override
    public Promise<Void, ?> resume()
    {
        if (m_idleScreenHandler != null)
            impl_addIdleHandler(m_idleScreenHandler);

        return super.resume();
    }

    @Override
    public Promise<Void, ?> suspend()
    {
        if (m_idleScreenHandler != null)
            impl_removeIdleHandler(m_idleScreenHandler);

        return super.suspend();
    }
}
