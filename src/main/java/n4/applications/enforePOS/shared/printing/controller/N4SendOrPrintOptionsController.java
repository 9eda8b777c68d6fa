/*
 * Presents the send-or-print options as a small context popup with a footer of Cancel and Confirm
 * buttons. The content reports selection changes back here, so Confirm is enabled only while
 * something is selected, unless setAllowConfirmAlways turned that check off. On Confirm, the
 * selected email, phone and device options become the arguments of the SendOrPrintConfirmHandler,
 * whose boolean result decides whether the popup closes. The cancel handler runs at most once: on
 * Cancel, or on dispose when no closing confirm came first.
 */
package n4.applications.enforePOS.shared.printing.controller;

import com.n4.framework.ui.controller.printing.N4SendOrPrintDistributeOptions;
import com.n4.framework.ui.controller.printing.SendOrPrintConfirmHandler;
import com.n4.framework.async.Promise;
import com.n4.framework.devices.Device;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.util.EnumSet;
import java.util.function.Consumer;

public class N4SendOrPrintOptionsController extends ContentViewController
{
    private static final long serialVersionUID = -6225791667213607348L;
    
    private N4SendOrPrintOptionsContent m_content;
    private SendOrPrintConfirmHandler m_confirmHandler;
    /**
     * Cleared after it runs and after a confirm that closes the popup, so dispose does not call it
     * a second time.
     */
    private Consumer<Void> m_cancelHandler;
    /**
     * Created in setup through createFooterToolbar, so it is null before setup runs.
     */
    private TextButtonAction m_confirmAction;
    /**
     * When true, Confirm stays enabled even with nothing selected.
     */
    private boolean m_allowConfirmAlways;

    /**
     * The selection callback reads m_confirmAction, which setup creates, so it relies on selection
     * changes arriving after setup.
     */
    public N4SendOrPrintOptionsController(String title, String subtitle, ContactBase customer, boolean showCustomer, boolean isSupplier, String multiSelectLabel, EnumSet<N4SendOrPrintDistributeOptions> distributeOptions, SendOrPrintConfirmHandler confirmHandler)
    {
        this.title = title;
        m_confirmHandler = confirmHandler;
        m_content = new N4SendOrPrintOptionsContent(
            subtitle, customer, showCustomer, isSupplier, multiSelectLabel, distributeOptions, 
            selectedOptions -> {
                if(!m_allowConfirmAlways)
                {
                    // Enables Confirm when the selection has at least one element; a null
                    // selection disables it.
                    m_confirmAction.setEnabled(selectedOptions != null && selectedOptions.iterator().hasNext());
                }
                return null;
            });
    }

    public void setCancelHandler(Consumer<Void> cancelHandler)
    {
        m_cancelHandler = cancelHandler;
    }

    public void setHeader(Header<?> header)
    {
        getHeaderArea().setHeader(header);
    }

    /**
     * Can be called before or after setup. Before setup, the stored flag is applied when the
     * footer is built; after setup, the button is updated at once from the current selection.
     */
    public void setAllowConfirmAlways(boolean allowConfirmAlways)
    {
        m_allowConfirmAlways = allowConfirmAlways;
        if(m_confirmAction != null)
        {
            m_confirmAction.setEnabled(m_allowConfirmAlways || m_content.getSelectedOptions().size() != 0);
        }
    }

    public DataList<IdentifiableDataObject> getSelectedOptions()
    {
        return m_content.getSelectedOptions();
    }

    /**
     * Builds the footer with Cancel on the left, a spacer, and the primary Confirm on the right.
     */
    private Toolbar createFooterToolbar()
    {
        TextButtonAction cancelAction = new TextButtonAction();
        cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
        // Runs the cancel handler once and clears it before popping the popup, so a later dispose
        // does not run it again.
        cancelAction.onTriggered.add((a) -> {
            if(m_cancelHandler != null)
            {
                m_cancelHandler.accept(null);
                m_cancelHandler = null;
            }
            getUIStack().pop();
        });

        TextButtonActionComponent cancelActionComponent = new TextButtonActionComponent();
        cancelActionComponent.actions = new TextButtonAction[]{ cancelAction };
        cancelActionComponent.actionSize = ItemSize3.S;

        TextButtonAction confirmAction = new TextButtonAction();
        confirmAction.label = I18N.translate("n4.applications.enforePOS.register.coupons.distributeCoupons.footer.action.complete.label");
        confirmAction.type = ActionType.PRIMARY;
        // Collects the confirm arguments from the selection: if several emails or phones are
        // selected the last one wins, and any selected Device means printing by the cash register
        // is required. For example, selecting one email and the register device calls
        // confirm(null, address, true).
        confirmAction.onTriggered.add((a) -> asyncUI.execute(() -> {
            String smsNumber = null;
            String eMailAddr = null;
            boolean requireCashRegService = false;
            for (IdentifiableDataObject option : getSelectedOptions())
            {
                if(option instanceof Email)
                {
                    eMailAddr = ((Email)option).getAddress();
                }
                else if(option instanceof Phone)
                {
                    smsNumber = ((Phone)option).getPhoneNumber();
                }
                else if(option instanceof Device)
                {
                    requireCashRegService = true;
                }
            }

            return m_confirmHandler.confirm(smsNumber, eMailAddr, requireCashRegService);
        }, null).then(new N4UIControllerPromiseSuccessHandler<>(this, 
            close -> {
                // Closing through confirm clears the cancel handler first, so dispose does not
                // treat the close as a cancel; when confirm answers false the popup stays open.
                if(close)
                {
                    m_cancelHandler = null;
                    getUIStack().pop();
                }
                return null;
            }), Promise.emptyFailureHandler()));
        // Sets the same initial state that the selection callback and setAllowConfirmAlways
        // maintain later.
        confirmAction.setEnabled(m_allowConfirmAlways || m_content.getSelectedOptions().size() != 0);
        m_confirmAction = confirmAction;

        TextButtonActionComponent confirmActionComponent = new TextButtonActionComponent();
        confirmActionComponent.actions = new TextButtonAction[]{ confirmAction };
        confirmActionComponent.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;

        return new Toolbar(new AbstractToolbarElement[]{
            new ToolbarComponentGroup(cancelActionComponent),
            new ToolbarSpacer(),
            new ToolbarComponentGroup(confirmActionComponent)
        });
    }

    @Override
    public Promise<Void, ?> setup()
    {
        getFooterArea().addToolbar(createFooterToolbar());

        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        // Reports a cancel when the popup goes away without Cancel or a closing confirm having
        // already run and cleared the handler.
        if(m_cancelHandler != null)
        {
            m_cancelHandler.accept(null);
            m_cancelHandler = null;
        }
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        return m_content;
    }

    /**
     * Shows this controller as an extra-small context popup over the top layer of the given
     * navigation.
     */
    public void present(Navigation navigation)
    {
        navigation.presentAsContextPopup(this, navigation.getTopLayer(), LayerSize.XS, false);
    }

    
}
