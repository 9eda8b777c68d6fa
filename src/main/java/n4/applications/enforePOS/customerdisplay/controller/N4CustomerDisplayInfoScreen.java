/*
 * Abstract base for the customer-display popups that show a list under a header bound to the
 * shared display data. A subclass passes the data holder and a variant flag to the constructor,
 * then calls initFromGetContent at the start of its own getContent, which builds the header. The
 * flag decides what the header shows. True shows the variant root object with the variant header
 * template, and false shows the current line item with the line item header template. Both
 * branches bind to m_data.data by property name.
 */
package n4.applications.enforePOS.customerdisplay.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;

import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayLineItemCDO;
import n4.applications.enforePOS.customerdisplay.data.CustomerVariantRootCDO;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

/**
 * Customer Display Info Screen.<br>
 */
public abstract class N4CustomerDisplayInfoScreen extends ContentViewController
{
    private static final long     serialVersionUID = 9179995022172535433L;
    /**
     * Shared display data; protected so subclasses can bind their list collections to the same
     * m_data.data object that the header uses.
     */
    protected N4CustomerDisplayData m_data;

    /**
     * Fixed at construction; in initHeader, true selects the variant-root header and false selects
     * the current-line-item header.
     */
    private boolean                 m_variant;

    //--------------------------------------------------
    public N4CustomerDisplayInfoScreen(N4CustomerDisplayData data, boolean variant)
    {
        super();
        // Turns off the title for this screen, so only the header area and content are shown.
        this.titleShown = false;
        m_data = data;
        m_variant = variant;
	}

    //--------------------------------------------------
    @Override
    public Promise<Void, ?> setup()
    {
        // Nothing needs preparing, so setup returns Promise.when(null) at once.
        return Promise.when(null);
    }

    //--------------------------------------------------
    public void initFromGetContent()
    {
        // Subclasses call this first in getContent, so the header is set again each time content
        // is built.
        initHeader();
    }

    //----------------------------------------------------------------------------
    public void initHeader()
    {
        HeaderArea headerArea = getHeaderArea();
        // PASSIVE style here, while the main screen uses ACTIVE for its order header.
        headerArea.setStyle(HeaderStyle.PASSIVE);

        if (m_variant)
        {
            Header<CustomerVariantRootCDO> header = new Header<CustomerVariantRootCDO>();
            // A binding to the 'variantRoot' property of m_data.data, not a value read at this
            // point.
            header.value = Bindings.bind(m_data.data, "variantRoot");
            header.size = HeaderSize.REGULAR;
            header.templateSize = TemplateSize.MEDIUM;
            header.delegate = new HeaderDelegate<Header<CustomerVariantRootCDO>, CustomerVariantRootCDO>()
            {
                @Override
                public ActionItem[] getContextMenuForValue(Header<CustomerVariantRootCDO> header, CustomerVariantRootCDO cdo)
                {
                    // Gives null, so no context menu items are supplied for the header value.
                    return null;
                }

                @Override
                public TemplateConfig<CustomerVariantRootCDO> getTemplateConfigForValue(Header<CustomerVariantRootCDO> header,
                        CustomerVariantRootCDO cdo)
                {
                    // Every variant root value uses the same template key, whatever the cdo.
                    return new TemplateConfig<CustomerVariantRootCDO>("template.customer.variant.header");
                }

            };
            headerArea.setHeader(header);

        }
        else
        {
            Header<CustomerDisplayLineItemCDO> header = new Header<CustomerDisplayLineItemCDO>();
            // Non-variant screens show the current line item; the options list binds to that same
            // item's bottomUpOptions.
            header.value = Bindings.bind(m_data.data, "currentLineItem");
            header.size = HeaderSize.REGULAR;
            header.templateSize = TemplateSize.MEDIUM;

            header.delegate = new HeaderDelegate<Header<CustomerDisplayLineItemCDO>, CustomerDisplayLineItemCDO>()
            {
                @Override
                public ActionItem[] getContextMenuForValue(Header<CustomerDisplayLineItemCDO> header,
                        CustomerDisplayLineItemCDO cdo)
                {
                    return null;
                }

                @Override
                public TemplateConfig<CustomerDisplayLineItemCDO> getTemplateConfigForValue(
                        Header<CustomerDisplayLineItemCDO> header, CustomerDisplayLineItemCDO cdo)
                {
                    // The template key is fixed; the cdo argument is not consulted.
                    return new TemplateConfig<CustomerDisplayLineItemCDO>("template.customer.lineitem.header");
                }

            };
            headerArea.setHeader(header);

        }
    }

    //--------------------------------------------------
    @Override
    public boolean shouldShowAppling()
    {
        // This popup has no appling; getApplingController matches this by returning null.
        return false;
    }

    //--------------------------------------------------
    @Override
    public ApplingController getApplingController()
    {
        return null;
    }

}
