/*
 * Error page shown when the self-service register is disrupted, built on the template base from a
 * translated title and subtitle, a problem clipart image, an optional unlock button and an
 * optional extra line with the error message. The constructor arguments decide both options: a
 * null unlock handler drops the button, and an empty error message drops the extra line. The idle
 * handler has no run function, so going idle only brings up the idle screen.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.cache.bitmap.N4ResourceBitmapCache;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.function.Consumer;

/**
 * Error page, shown when the self-service register is disrupted.
 * 
 */
public class N4SelfServiceRegisterDisruptionController extends N4AbstractSelfServicePageContentController
{
    private static final long serialVersionUID = -1547903154087423146L;

    private String m_errorMessage;
    /**
     * When null, no unlock button is shown; otherwise it is called with null when the button is
     * pressed.
     */
    private Consumer<Void> m_unlockHandler;

    public N4SelfServiceRegisterDisruptionController(String errorMessage, Consumer<Void> unlockHandler)
    {
        m_idleScreenHandler = new N4SelfServiceIdleHandler();
        m_errorMessage = errorMessage;
        m_unlockHandler = unlockHandler;
    }

    /*---- Abstract Super Class Interface ----*/

    @Override
    protected String getTitleString()
    {
        return I18N.translate("n4.applications.enforePOS.register.selfservice.disruptionController.title");
    }

    @Override
    protected String getSubTitleString()
    {
        return I18N.translate("n4.applications.enforePOS.register.selfservice.disruptionController.subTitle");
    }

    @Override
    protected String getImageURI()
    {
        return N4ResourceBitmapCache.getClipartResourceName("Problem.png");
    }

    @Override
    protected ActionSection getActionSection()
    {
        // Returning null makes the base getContent leave out the action section.
        if (m_unlockHandler == null)
            return null;

        TextButtonAction action = new TextButtonAction();

        action.icon = "unlocklockscreen";
        action.label = I18N.translate("n4.applications.enforePOS.register.selfservice.disruptionController.action.unlock.label");
        // A Consumer<Void> can only receive null, so that is what the handler gets.
        action.onTriggered.add((generalActionBase) -> m_unlockHandler.accept(null));

        ActionSection actionSection = new ActionSection();

        actionSection.actions = new TextButtonAction[] {action};

        return actionSection;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        ContentViewContent content = super.getContent(capabilities, tab);

        // The extra section is added only for a non-empty message; the base getContent shown
        // returns a PageContent, so the instanceof check guards the cast.
        if (!StringHelper.isEmpty(m_errorMessage) && content instanceof PageContent)
        {
            PageContent pageContent = (PageContent)content;

            TitleSection< ? > titleSection = new TitleSection<>();

            // N.B. lossy cast without generics problems
            @SuppressWarnings("unchecked")
            TitleSection<Object> nullTitleSection = ((TitleSection<Object>)titleSection);

            // Small and condensed, so the message sits as a secondary line after the base
            // sections, below any unlock button.
            titleSection.size = ItemSize3.S;
            titleSection.isCondensed = true;

            // The title is set through the Object-typed alias because the wildcard-typed section
            // cannot accept the binding directly; it stays empty, so only the subtitle carries the
            // message.
            nullTitleSection.title = Bindings.bindConstant(null);
            titleSection.subtitle = Bindings.bindConstant(new StructuredText(m_errorMessage));

            // Insert (optional) error message
            pageContent.addElement(titleSection);
        }

        return content;
    }
}
