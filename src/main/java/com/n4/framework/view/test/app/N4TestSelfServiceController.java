/*
 * Builds a sample content view controller titled "Self-Service". Its header shows a 21:9 image, a
 * two-line primary and secondary text, an info action and a three-entry context menu. The header
 * is put together once when setup runs, before the setup promise resolves. getContent then
 * supplies a fresh detail content each time it is asked.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.templates.generic.DoubleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.HeaderImageAspectRatio;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderImage;

public class N4TestSelfServiceController extends ContentViewController
{
    //-------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------
    public N4TestSelfServiceController()
    {
        this.title = "Self-Service";
    }

    //-------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------
    private void updateHeaderArea()
    {
        HeaderArea headerArea = getHeaderArea();

        // Create a sample header
        HeaderImage headerImage = new HeaderImage();
        headerImage.aspectRatio = HeaderImageAspectRatio.RATIO_21_9;
        headerImage.image = "res://images/test/test_1.png";

        // Holds the header's two text lines. The header is typed on this template value, so the
        // delegate below receives the same type.
        DoubleLineTemplateValue headerValue = new DoubleLineTemplateValue();
        headerValue.setPrimaryInfo("Primary Info");
        headerValue.setSecondaryInfo("Secondary Info");

        ActionItem customAction1 = new ActionItem();
        customAction1.icon = "infoindicator";

        Header<DoubleLineTemplateValue> header;
        header = new Header<>();
        // The value goes in through bindConstant rather than being assigned directly, because the
        // header's value field takes whatever binding that call builds.
        header.value = Bindings.bindConstant(headerValue);
        header.headerImage = headerImage;
        header.customAction = customAction1;
        headerArea.setHeader(header);

        // Manage header delegate
        header.delegate = new HeaderDelegate<Header<DoubleLineTemplateValue>, DoubleLineTemplateValue>()
        {
            @Override
            public ActionItem[] getContextMenuForValue(Header<DoubleLineTemplateValue> header, DoubleLineTemplateValue value)
            {
                // Builds three new items on every call, so each menu request gets its own array in
                // the order print invoice, split order, invoicing history.
                ActionItem optionPrintInvoice;
                optionPrintInvoice = new ActionItem();
                optionPrintInvoice.icon = "printinvoice";

                ActionItem optionSplitOrder;
                optionSplitOrder = new ActionItem();
                optionSplitOrder.icon = "splitorder";

                ActionItem optionShowInvoicingHistory;
                optionShowInvoicingHistory = new ActionItem();
                optionShowInvoicingHistory.icon = "invoicinghistory";

                return new ActionItem[] { optionPrintInvoice, optionSplitOrder, optionShowInvoicingHistory };
            }
        };
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // The header is built synchronously, so the promise returned here has already succeeded
        // with a null result by the time setup returns.
        updateHeaderArea();
        return Promise.success(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        // Returns a new detail content whatever capabilities and tab are passed in.
        return new DetailContent();
    }

    //-------------------------------------------------------------
    // Internals
    //-------------------------------------------------------------
    private static final long serialVersionUID = 7238832960761195290L;
}
