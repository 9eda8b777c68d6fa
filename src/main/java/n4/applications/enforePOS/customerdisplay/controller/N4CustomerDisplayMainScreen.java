/*
 * Main customer-display screen: a header showing the current order and a list of that order's line
 * items, both bound to the shared display data. It also tracks the popup it has presented in
 * m_currentPopup. showPopup closes any tracked popup and presents a new screen of size L, chosen
 * by popup type and built on the same data holder. closePopup pops the main UI stack of the top
 * navigation layer and clears the tracked type. Callers read the current type through
 * getPopupType.
 */
package n4.applications.enforePOS.customerdisplay.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayLineItemCDO;
import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayOrderCDO;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

public class N4CustomerDisplayMainScreen extends ContentViewController  implements CollectionContentDelegate<CustomerDisplayLineItemCDO> 
{
    private static final long       serialVersionUID = 4823921597403811082L;
    /**
     * Type of the popup this screen last presented, or null when none is tracked; closePopup pops
     * only when this field is non-null.
     */
    private CustomerDisplayPopupType m_currentPopup;
    /**
     * Shared data handed to every popup screen, so all of them bind to the same object.
     */
    private N4CustomerDisplayData      m_data;

    public N4CustomerDisplayMainScreen(N4CustomerDisplayData data)
    {
        super();
        titleShown = false;
        m_data = data;
    }

    /**
     * A request for the popup type already tracked does nothing unless force is true. For example,
     * showPopup(OPTIONS, false) twice presents the popup once. showPopup(OPTIONS, true) pops the
     * open options popup and presents a fresh one. showPopup(null, false) closes an open OPTIONS
     * popup, and returns at the first check when none is open.
     */
    public final void showPopup(CustomerDisplayPopupType popupToShow, boolean force)
    {
        if (popupToShow == m_currentPopup && force == false)
            return;
        // Runs before m_currentPopup is reassigned: closePopup pops only when that field is
        // non-null and then clears it. Reassigning first would pop with no popup open and lose the
        // new type.
        closePopup();
        if (popupToShow != null)
        {
            m_currentPopup = popupToShow;
            // OPTIONS and VARIANTS map to the two list screens, FEATURES to the table screen,
            // QUANTITY_PRICE_DISCOUNT to the compound screen, and PAYMENT and MESSAGE to their own
            // screens.
            switch (popupToShow)
            {
                case OPTIONS:
                    // Each case builds a new screen on m_data, so a popup instance is never reused
                    // between calls.
                    getAction().getNavigation().presentAsPopup(new N4CustomerDisplayListInfoScreen(m_data), LayerSize.L, false);
                    break;
                case VARIANTS:
                    getAction().getNavigation().presentAsPopup(new N4CustomerDisplayListValueInfoScreen(m_data), LayerSize.L, false);
                    break;
                case FEATURES:
                    getAction().getNavigation().presentAsPopup(new N4CustomerDisplayTableInfoScreen(m_data), LayerSize.L, false);
                    break;
                case QUANTITY_PRICE_DISCOUNT:
                    getAction().getNavigation().presentAsPopup(new N4CustomerDisplayCompoundInfoScreen(m_data), LayerSize.L, false);
                    break;
                case PAYMENT:
                    getAction().getNavigation().presentAsPopup(new N4CustomerDisplayPaymentScreen(m_data), LayerSize.L, false);
                    break;
                case MESSAGE:
                    getAction().getNavigation().presentAsPopup(new N4CustomerDisplayMessageScreen(m_data), LayerSize.L, false);
                    break;
                default:
                    break;
            }
        }

    }

    public final void closePopup()
    {
        if (m_currentPopup != null)
        {
            m_currentPopup = null;
            // Pops whatever is on top of the main stack of the top layer, taking it to be the
            // popup presented by showPopup.
            getAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).pop();
        }
    }

    public final CustomerDisplayPopupType getPopupType()
    {
        // Null when no popup is tracked.
        return m_currentPopup;
    }


    // ContentViewController
    // --------------------------------------------------
    @Override
    public Promise<Void, ?> setup()
    {
        // No preparation is needed, so setup returns Promise.when(null) at once.
        return Promise.when(null);
    }

    // --------------------------------------------------
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        HeaderArea headerArea = getHeaderArea();
        // ACTIVE style, unlike the PASSIVE header of the info popups.
        headerArea.setStyle(HeaderStyle.ACTIVE);
        Header<CustomerDisplayOrderCDO> header = new Header<CustomerDisplayOrderCDO>();
        // Flexible size and large template, where the info popups use regular size and a medium
        // template.
        header.size = HeaderSize.FLEXIBLE;
        header.templateSize = TemplateSize.LARGE;
        // Bound to currentOrder, so the header and the list below follow the same order object.
        header.value = Bindings.bind(m_data.data, "currentOrder");
        header.delegate = new HeaderDelegate<Header<CustomerDisplayOrderCDO>, CustomerDisplayOrderCDO>()
        {
            @Override
            public ActionItem[] getContextMenuForValue(Header<CustomerDisplayOrderCDO> header, CustomerDisplayOrderCDO cdo)
            {
                return null;
            }

            @Override
            public TemplateConfig<CustomerDisplayOrderCDO> getTemplateConfigForValue(Header<CustomerDisplayOrderCDO> header,
                    CustomerDisplayOrderCDO cdo)
            {
                // The order header template is fixed for every order value.
                return new TemplateConfig<CustomerDisplayOrderCDO>("template.customer.bon.header");
            }


        };
        headerArea.setHeader(header);

        CollectionContent<CustomerDisplayLineItemCDO> collectionContent = new CollectionContent<CustomerDisplayLineItemCDO>();
        // Equals the path 'currentOrder.lineItems', so the list follows the line items of
        // whichever order is current.
        collectionContent.setCollection(Bindings.bind(m_data.data, "currentOrder" + "." + "lineItems"));
        // Raw array, because Java cannot create generic arrays; its single slot makes the list the
        // only display mode.
        CollectionDisplayMode<CustomerDisplayLineItemCDO>[] displayModeList = new CollectionDisplayMode[1];
        CollectionDisplayModeList<CustomerDisplayLineItemCDO> listMode = new CollectionDisplayModeList<CustomerDisplayLineItemCDO>();
        listMode.itemSize = ItemSize3.M;
        // Shown in place of rows while the current order has no line items.
        listMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.customerDisplay.main.empty.lineitems");

        displayModeList[0] = listMode;
        collectionContent.displayModes = displayModeList;
        // This screen answers the delegate callbacks below for each line item row.
        collectionContent.delegate = this;

        return collectionContent;
    }

    // --------------------------------------------------
    @Override
    public boolean shouldShowAppling()
    {
        // The main screen has no appling; getApplingController matches this by returning null.
        return false;
    }

    // --------------------------------------------------
    @Override
    public ApplingController getApplingController()
    {
        return null;
    }

    // CollectionContentDelegate
    // --------------------------------------------------
    @Override
    public TemplateConfig<CustomerDisplayLineItemCDO> getTemplateConfigForItem(CollectionContent<CustomerDisplayLineItemCDO> content,
            CustomerDisplayLineItemCDO cdo, CollectionTemplateUseCase useCase)
    {
        // One template for every line item row, whatever the use case.
        return new TemplateConfig<CustomerDisplayLineItemCDO>("template.customer.lineitem");
    }

    @Override
    public boolean canActivateItem(CollectionContent<CustomerDisplayLineItemCDO> content, CustomerDisplayLineItemCDO cdo)
    {
        // Line item rows are display-only and cannot be activated.
        return false;
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<CustomerDisplayLineItemCDO> content, CustomerDisplayLineItemCDO cdo)
    {
        // From here down the hooks give null or do nothing: no context menu, images or delegate
        // label, and activation is ignored.
        return null;
    }

    @Override
    public Object getImageForItem(CollectionContent<CustomerDisplayLineItemCDO> content, CustomerDisplayLineItemCDO cdo)
    {
        return null;
    }

    @Override
    public Object getImagesForCompoundItem(CollectionContent<CustomerDisplayLineItemCDO> content, CustomerDisplayLineItemCDO cdo)
    {
        return null;
    }

    @Override
    public ComplexLabel getLabelForItem(CollectionContent<CustomerDisplayLineItemCDO> content, CustomerDisplayLineItemCDO cdo)
    {
        return null;
    }

    @Override
    public void handleItemActivation(CollectionContent<CustomerDisplayLineItemCDO> content, CustomerDisplayLineItemCDO cdo)
    {
    }

}
