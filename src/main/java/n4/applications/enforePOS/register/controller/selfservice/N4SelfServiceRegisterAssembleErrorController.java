/*
 * Error page shown after a failed order assembly, built on the template base from a translated
 * title and subtitle, a problem clipart image and one small abort button. Both the button and the
 * first idle trigger run the same steps: they trash the current order through the main order view
 * controller and pop the UI stack back to this page.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.cache.bitmap.N4ResourceBitmapCache;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Error page, shown when order could not be assembled.
 *
 */
public class N4SelfServiceRegisterAssembleErrorController extends N4AbstractSelfServicePageContentController
{
    private static final long serialVersionUID = -8954954414539997392L;

    /**
     * Its mainOrderViewController must be a N4SelfServiceRegisterOrderViewController, or the casts
     * in the idle and abort paths throw ClassCastException.
     */
    private N4RegisterData m_data;

    N4SelfServiceRegisterAssembleErrorController(N4RegisterData registerData)
    {
        m_data = registerData;

        m_idleScreenHandler = new N4SelfServiceIdleHandler();
        // onlyOnce is true, so only the first idle trigger trashes the order and pops; later idle
        // triggers just bring up the idle screen.
        m_idleScreenHandler.setIdleRunHandler((idleHandler) ->
        {
            // Trash order
            ((N4SelfServiceRegisterOrderViewController)m_data.mainOrderViewController).idleTrashOrder();

            // Pop controller
            popController();
        }, true);
    }

    /*---- Private Interface ----*/

    private void backToBasket()
    {
        // Trash order
        ((N4SelfServiceRegisterOrderViewController)m_data.mainOrderViewController).idleTrashOrder();

        // Pop controller
        popController();
    }

    /*---- Abstract Super Class Interface ----*/

    @Override
    protected String getTitleString()
    {
        return I18N.translate("n4.applications.enforePOS.register.selfservice.assembleErrorController.title");
    }

    @Override
    protected String getSubTitleString()
    {
        return I18N.translate("n4.applications.enforePOS.register.selfservice.assembleErrorController.subTitle");
    }

    @Override
    protected String getImageURI()
    {
        return N4ResourceBitmapCache.getClipartResourceName("Problem.png");
    }

    @Override
    protected ActionSection getActionSection()
    {
        TextButtonAction action = new TextButtonAction();

        action.label = I18N.translate("n4.applications.enforePOS.register.selfservice.assembleErrorController.abortAction.label");
        // Pressing the button calls backToBasket, which does the same as the idle run function.
        action.onTriggered.add((generalActionBase) -> backToBasket());

        ActionSection actionSection = new ActionSection();

        actionSection.actionSize = ItemSize3.S;
        actionSection.actions = new TextButtonAction[] {action};

        return actionSection;
    }
}
