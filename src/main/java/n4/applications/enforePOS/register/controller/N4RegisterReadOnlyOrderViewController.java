/*
 * Shows one order read-only: a header bound to the order and a list of its root line items. The
 * constructor wraps the order in an OrderCDO and registers this controller as header and
 * collection delegate; setup then loads the order through that CDO. When forCanceledOrdersUI is
 * set, header and line-item templates and item status colors depend on the order status and its
 * cancellation info. Activating the header opens a profile for the order's customer or
 * organization, if it has one.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.CancelationInfoForOrder;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.customerprofile.N4OrganizationContactCustomerProfileViewController;
import com.n4.framework.ui.customerprofile.selection.N4CustomerSelectionProfileViewController;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.function.Function;

public class N4RegisterReadOnlyOrderViewController extends ContentViewController 
    implements HeaderDelegate<Header<Order>, Order>,
    HeaderActionDelegate<Header<Order>, Order>,
    CollectionContentDelegate<LineItemCDO> {

    private static final long serialVersionUID = 4092785068759761949L;

    /**
     * Supplies the listed line items and the order read when a line-item template is chosen.
     */
    private OrderCDO m_orderCDO;    
    /**
     * Fixed at construction; when false, every item and header uses the normal templates and no
     * status color.
     */
    private boolean m_forCanceledOrdersUI;
    
    /**
     * Templates are created once by name and reused for every item and header request.
     */
    private TemplateConfig<LineItemCDO> m_template;
    private TemplateConfig<LineItemCDO> m_templateCanceled;
    
    private TemplateConfig<Order> m_headerTemplate;
    private TemplateConfig<Order> m_headerTemplateCanceledFully;
    private TemplateConfig<Order> m_headerTemplateCanceledPartly;
    
    /** Constructor.
     * @param order 
     * @param forCanceledOrdersUI 
     */
    public N4RegisterReadOnlyOrderViewController(Order order, boolean forCanceledOrdersUI) {
        super();
        
        m_orderCDO = new OrderCDO(order);
        m_forCanceledOrdersUI = forCanceledOrdersUI;                
        
        m_template = new TemplateConfig<LineItemCDO>("SalesOrderLineItemSalesRegister");        
        
        m_templateCanceled = new TemplateConfig<LineItemCDO>("SalesOrderLineItemSalesRegister_Canceled");
        
        m_headerTemplate = new TemplateConfig<Order>("SalesOrderHeader");        
        m_headerTemplateCanceledFully = new TemplateConfig<Order>("SalesOrderHeader_CanceledFully");
        m_headerTemplateCanceledPartly = new TemplateConfig<Order>("SalesOrderHeader_CanceledPartly");
                
        // add header
        Header<Order> header = new Header<Order>();
        // The header is bound as a constant to the order passed in; setup loads into the CDO and
        // does not rebind the header.
        header.value = Bindings.bindConstant(order);
        header.delegate = this;            
        header.actionDelegate = this;
        header.size = HeaderSize.FLEXIBLE;
        
        this.getHeaderArea().setHeader(header);    
        
    }
        
    @Override
    public Promise<Void, ?> setup() {
        
        // The load result is discarded so the caller gets a void promise, and failures go to
        // Promise.emptyFailureHandler.
        return m_orderCDO.cmdLoadOrder().then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
        
    }    
    
    /** {@inheritDoc} */
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab currentTab) {
            
        CollectionContent<LineItemCDO> contentSection = new CollectionContent<>();
        // Only root line items are listed here.
        contentSection.setCollection(m_orderCDO.getRootLineItems());
        contentSection.delegate = this;
        contentSection.displayModes = N4UIUtilities.getListCollectionDisplayModes(ItemSize3.S);
        
        // Only the first display mode gets this provider. Cancelled items turn orange only in the
        // canceled-orders view; every other case returns NONE.
        contentSection.displayModes[0].statusLevelProvider = (Function<LineItemCDO, StatusLevel>) cdo -> {
            if (m_forCanceledOrdersUI && cdo.isCancelled()) {
                return StatusLevel.ORANGE;
            } else {
                return StatusLevel.NONE;
            }
        };
        
            
        return contentSection;
    }
        
    /** {@inheritDoc} */
    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<LineItemCDO> sender, LineItemCDO item) {
        
        // Adding items does nothing in this read-only view; the promise resolves at once.
        return Promise.when(null);
    }    
            
    /** {@inheritDoc} */
    @Override
    public TemplateConfig<LineItemCDO> getTemplateConfigForItem(CollectionContent<LineItemCDO> sender, LineItemCDO value, CollectionTemplateUseCase useCase) {
        
        // Non-cancelled items, and every item outside the canceled-orders view, use the normal
        // template.
        if (m_forCanceledOrdersUI && value.isCancelled()) {
            
            Order order = m_orderCDO.getPdo();
            JobStatusType orderStatusType = StatusHelper.toStatusType(order.getStatus());
            CancelationInfoForOrder cancellationInfo = order.getCancelationInfo();
            
            // A fully cancelled order with no cancellation info, or with multiple cancellations
            // explicitly false, shows its cancelled items with the normal template. A null
            // multiple-cancellations flag falls through to the cancelled template.
            if (orderStatusType == JobStatusType.CANCELLED && (cancellationInfo == null || Boolean.FALSE.equals(cancellationInfo.getHasMultipleCancelations()))) {
                return m_template;
            }
            
            return m_templateCanceled;
            
        } else {
        
            return m_template;
        
        }
        
    }

    /** {@inheritDoc} */
    @Override
    public TemplateConfig<Order> getTemplateConfigForValue(Header<Order> header, Order value) {
        
        // Outside the canceled-orders view the order status is ignored. Inside it, a CANCELLED
        // status selects the fully-canceled header, and any other status selects the
        // partly-canceled one.
        if (m_forCanceledOrdersUI) {
            
            JobStatusType statusType = StatusHelper.toStatusType(value.getStatus());
            if (statusType == JobStatusType.CANCELLED) {
                return m_headerTemplateCanceledFully;
            } else {
                return m_headerTemplateCanceledPartly;
            } 
                                    
        } else {
                
            return m_headerTemplate;
            
        }
        
    }

    /** {@inheritDoc} */
    @Override
    public boolean canActivateHeaderValue(
            Header<Order> header, 
            Order value) {
        
        EntityRef entityRef = value.getEntity();
        // Activation is allowed only for a non-null entity that isRealCustomer accepts.
        return (entityRef != null  && N4TemplateConversionHelper.isRealCustomer(entityRef));
    }

    /** {@inheritDoc} */
    @Override
    public void handleHeaderValueActivation(Header<Order> header, Order value) {
        
        EntityRef entityRef = value.getEntity();
        PDORef<IndividualContact> customerRef = null;
        IDORef<IndividualContact, ProfessionalIdentity> representativeRef = null;
        PDORef<OrganizationContact> organizationContactRef = null;
        
        // At most one of the three references is filled. Entity types other than these two leave
        // all of them null.
        if (entityRef instanceof IndividualEntityRef) {
            IndividualEntityRef individualRef = (IndividualEntityRef) entityRef;
            PDORef<IndividualContact> individualRef2 = individualRef.getIndividualContact();
            // The individual contact reference is checked again on its own, so a rejected contact
            // leaves customerRef null.
            if (N4TemplateConversionHelper.isRealCustomer(individualRef2)) {
                customerRef = individualRef2;
            }
        } else if (entityRef instanceof OrganizationalEntityRef) {
            OrganizationalEntityRef organizationalRef = (OrganizationalEntityRef) entityRef;
            // Only the first representative is used. The organization contact is used only when
            // the representative list is empty.
            if (organizationalRef.getOrganizationRepresentatives().size() > 0) {
                representativeRef = organizationalRef.getOrganizationRepresentatives().get(0).getRepresentative();
            } else {
                organizationContactRef = organizationalRef.getOrganizationContact();
            }
        }
        
        // The customer profile gets one non-null reference and one null reference. If no reference
        // was set, activation does nothing.
        if (customerRef != null || representativeRef != null) {
        
            N4CustomerSelectionProfileViewController.presentForShowing(getAction()
                    .getNavigation(), customerRef, representativeRef);
            
        } else if (organizationContactRef != null) {
            
            N4OrganizationContactCustomerProfileViewController.presentForShowing(getAction().getNavigation(), organizationContactRef);
            
        }
        
    }
                
}
