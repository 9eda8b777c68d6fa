/*
 * Runs a two-step guided flow that prints or sends the non-report business documents of an order,
 * income transaction, payment or balance sheet transaction. setup fetches the printable documents
 * with a command batch and resolves a contact for the parent object, running both at once. The
 * first step lists the fetched documents as a multi-selection, and getFirstStep keeps a reference
 * to that step's selection list. The second step offers send or print options built from the
 * contact and the order type. Completing the flow passes the chosen documents and options to
 * N4SendOrPrintHelper.
 */
package n4.applications.enforePOS.ordermgmt;

import com.n4.framework.async.Promise;
import com.n4.framework.devices.Device;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDisplayInfo;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.ledger.BalanceSheetTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintOptionsContent;
import com.n4.framework.ui.controller.printing.N4SendOrPrintStandardHandler;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This class is used to print all non report business documents of an order, cash transaction or a <code>Payment</code>
 * like for instance an invoice
 */
public class N4BusinessDocumentsPrintingFlowController extends GuidedFlowController implements HeaderDelegate<Header<ReferenceableDataObject>, ReferenceableDataObject> {
	private static final long serialVersionUID = 3865588011291595619L;
	/**
	 * The object whose documents are printed; it is also the constant header value and the owner
	 * of the command batch.
	 */
	private ReferenceableDataObject m_parentObject;
	private DataList<DocumentPrintInfo> m_documentPrintInfos; // the result of document selection
	private DataList<DocumentPrintInfo> m_documents;        // the fetched documents

	private EntityRef m_entity;               // the entity of the order
	private ContactBase m_contact;              // the individual contact of the entity of the parent object

	/**
	 * Cached by getPrintersPromise so the page-printing device lookup is issued at most once per
	 * controller.
	 */
	private Promise<List<IDORef<Device2, ? extends DeviceService>>, ?> m_printersPromise;

	// flow navigation actions
	private GuidedFlowNavigationAction m_nextAction;
	private GuidedFlowNavigationAction m_previousAction;
	private GuidedFlowNavigationAction m_completeAction;
	private GuidedFlowNavigationAction m_abortAction;
	private GuidedFlowNavigationActions m_actions;
	/**
	 * Stays null unless the parent is an order or an income transaction referencing a sales order;
	 * the options step only tests it against purchase types.
	 */
	private OrderType m_orderType;

	/**
	 * Creates the document printing flow controller.
	 * 
	 * @param bndoc The business document business object reference, for instance an <code>Order</code> or <code>IncomeTransaction</code>
	 */
	public N4BusinessDocumentsPrintingFlowController(ReferenceableDataObject bndoc) {
		m_parentObject = bndoc;

		// we set up a generic header that displays the parent object
		Header<ReferenceableDataObject> genericHeader = new Header<ReferenceableDataObject>();
		// The header shows the constructor argument, never a later value;
		// getTemplateConfigForValue below supplies its template because the header's delegate is
		// this controller.
		genericHeader.value = Bindings.bindConstant(bndoc);
		genericHeader.size = HeaderSize.FLEXIBLE;
		genericHeader.delegate = this;
		getHeaderArea().setHeader(genericHeader);

		// there is nothing to show at the top
		stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
		
		//Set the Order type, it is passed on to the options step
		if(m_parentObject instanceof Order) {
			m_orderType = ((Order)m_parentObject).getType();
		} else if (m_parentObject instanceof IncomeTransaction) {
			// There is no break, so if several references match, the type of the last matching
			// sales order wins.
			for (Reference ref : ((IncomeTransaction)m_parentObject).getReferences()) {
				// The display info must be an OrderDisplayInfo, because a plain reference carries
				// no order type.
				if (ref.getKey() == ReferenceKey.SALES_ORDER && ref.getRef() != null && ref.getRef().getDisplayInfo() instanceof OrderDisplayInfo) {
					m_orderType = ((OrderDisplayInfo)ref.getRef().getDisplayInfo()).getType();
				}
			}
		}

		title = I18N.translate("n4.applications.enforePOS.common.businessDocumentsPrintingFlow.title");
	}

	private ContactBase getContact() {
		return m_contact;
	}

	Promise<List<IDORef<Device2, ? extends DeviceService>>, ?> getPrintersPromise() {
		// Lazy initialisation: the first caller starts the request and later callers share the
		// same promise.
		if (m_printersPromise == null) {
			// Requests only devices offering PAGE_PRINTING and maps each device reference to its
			// object.
			m_printersPromise = NFDeviceManagerService
					.getDevicesByServiceType(Collections.singletonList(DeviceServiceType.PAGE_PRINTING))
					.then(deviceRefs -> deviceRefs.stream().map(r -> r.getObject()).collect(Collectors.toList()), Promise.emptyFailureHandler());
		}
		return m_printersPromise;
	}

	@Override
	public GuidedFlowStepController getFirstStep() {
		N4DocumentSelectionStepController step = new N4DocumentSelectionStepController();
		// Captures the step's selection list before the step is shown; handleCompleteFlow later
		// passes this list to the helper.
		m_documentPrintInfos = step.getSelection();
		return step;
	}

	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep) {
		// Only two steps exist: after the options step, null ends the flow, and any other step
		// leads to the options step.
		if (currentStep instanceof N4OptionsStepController) {
			return null;
		} else {
			return new N4OptionsStepController();
		}
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step) {
		// A single actions object is shared by both steps; its primary and secondary fields are
		// overwritten on every call.
		if (m_actions == null) {
			m_actions = new GuidedFlowNavigationActions();
		}

		if (step instanceof N4OptionsStepController) {
			if (m_completeAction == null) {
				m_completeAction = new GuidedFlowNavigationAction();
				m_completeAction.label = I18N.translate("n4.ui.generic.guidedflow.complete.label");
				m_completeAction.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
			}
			m_actions.primary = m_completeAction;
			// Complete is enabled only once at least one send or print option is chosen; the
			// options content's callback calls invalidateActions so this is re-evaluated.
			m_actions.primary.isEnabled = ((N4OptionsStepController) step).getSelectedOptions().size() > 0;

			if (m_previousAction == null) {
				m_previousAction = new GuidedFlowNavigationAction();
				m_previousAction.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
				m_previousAction.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
			}
			m_actions.secondary = m_previousAction;
		} else {
			if (m_nextAction == null) {
				m_nextAction = new GuidedFlowNavigationAction();
				m_nextAction.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
				m_nextAction.type = GuidedFlowNavigationActionType.NEXT_STEP;
			}
			m_actions.primary = m_nextAction;
			// Any step that is not the options step is assumed to be the document selection step,
			// so Next stays disabled until a document is picked.
			m_actions.primary.isEnabled = ((N4DocumentSelectionStepController) step).getSelection().size() > 0;

			if (m_abortAction == null) {
				m_abortAction = new GuidedFlowNavigationAction();
				m_abortAction.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
				m_abortAction.type = GuidedFlowNavigationActionType.ABORT_FLOW;
			}
			m_actions.secondary = m_abortAction;
		}

		return m_actions;
	}

	/**
	 * Fetches the printable documents and the contact of the parent object.
	 */
	@Override
	public Promise<Void, ?> setup() {
		// Both fetches run concurrently, and the flow's setup resolves only after both finish;
		// their results are stored in fields rather than returned.
		return Promise.all(Arrays.asList(fetchDocumentInfos(), fetchEntity())).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> fetchEntity() {

		// Stays null for parents other than orders and income transactions, so m_contact is then
		// never set.
		PDORef contactRef = null;
		if (m_parentObject instanceof Order) {
			m_entity = ((Order)m_parentObject).getEntity();
			if (m_entity instanceof IndividualEntityRef) {
				contactRef = ((IndividualEntityRef) m_entity).getIndividualContact();
			} else if (m_entity instanceof OrganizationalEntityRef) {
				DataList<OrganizationRepresentative> orgReps = ((OrganizationalEntityRef)m_entity).getOrganizationRepresentatives();
				// For organisations the first representative is preferred; the organisation's own
				// contact is used only when the list is null or empty.
				if (orgReps!=null && orgReps.size() > 0) {
					//just take the first representative
					contactRef = orgReps.get(0).getRepresentative().getBaseReference();
				} else {
					contactRef = ((OrganizationalEntityRef)m_entity).getOrganizationContact();
				}
			}
		} else if (m_parentObject instanceof IncomeTransaction) {
			// For an income transaction the entity reference is taken directly as the contact
			// reference.
			contactRef = ((IncomeTransaction) m_parentObject).getEntity();
		}
		if(null != contactRef) {
			// The fetched object is cast to ContactBase and stored, so it can be read when the
			// options step is constructed.
			return contactRef.getOrFetchObject().then(o-> {
				m_contact = (ContactBase) o; 
				return null;
			}, Promise.emptyFailureHandler());
		}
		// No contact to resolve: returns an already-finished promise so Promise.all is not held
		// up.
		return Promise.when(null);
	}

	private Promise<Void, ?> fetchDocumentInfos() {

		CommandBatch batch = new CommandBatch(m_parentObject);

		List<N4BusinessDocumentClassType> types = null;
		// The document class types depend on the parent: income transactions include vouchers and
		// coupons, orders include delivery, confirmation and purchase documents, and payments get
		// receipt types.
		if (m_parentObject instanceof IncomeTransaction) {
			types = Arrays.asList(
					N4BusinessDocumentClassType.SALES_VOUCHER, 
					N4BusinessDocumentClassType.SALES_INVOICE, 
					N4BusinessDocumentClassType.SALES_PROFORMA_INVOICE,
					N4BusinessDocumentClassType.RECEIPT,
					N4BusinessDocumentClassType.SALES_CREDIT_MEMO,
					N4BusinessDocumentClassType.SALES_DELIVERY_NOTE_INVOICE,
					N4BusinessDocumentClassType.COUPON,
					N4BusinessDocumentClassType.VOUCHER);
		} else if (m_parentObject instanceof Order) {
			types = Arrays.asList(
					N4BusinessDocumentClassType.SALES_INVOICE, 
					N4BusinessDocumentClassType.SALES_PROFORMA_INVOICE,
					N4BusinessDocumentClassType.RECEIPT,
					N4BusinessDocumentClassType.SALES_CREDIT_MEMO,
					N4BusinessDocumentClassType.SALES_DELIVERY_NOTE_INVOICE,
					N4BusinessDocumentClassType.SALES_DELIVERY_NOTE,
					N4BusinessDocumentClassType.PACKING_SLIP,
					N4BusinessDocumentClassType.SALES_ORDER_CONFIRMATION,
					N4BusinessDocumentClassType.RESERVATION_CONFIRMATION,
					N4BusinessDocumentClassType.SALES_OFFER,
					N4BusinessDocumentClassType.PURCHASE_ORDER,
					N4BusinessDocumentClassType.PURCHASE_RFP,
					N4BusinessDocumentClassType.PURCHASE_ORDER_CLAIM);
		} else if(m_parentObject instanceof PaymentTransaction ||
				m_parentObject instanceof BalanceSheetTransaction) {
			types = Arrays.asList(
					N4BusinessDocumentClassType.PAYMENT_CANCELATION_RECEIPT,
					N4BusinessDocumentClassType.PAYMENT_RECEIPT,
					N4BusinessDocumentClassType.PAYMENT_RECEIPT_FOR_MERCHANT);
		}

		// The commands are also kept in this list so each one's value can be read after the batch
		// runs, in the same order as the types.
		List<Command<?, Void>> commands = new ArrayList<>();
		for (N4BusinessDocumentClassType t : types) {
			// The parent must implement HasBusinessDocuments; one command per document class type
			// is added to the batch.
			BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> command = ((HasBusinessDocuments)m_parentObject).getGetDocumentsToPrintCommand(t);
			commands.add(command);
			batch.addCommand(command);
		}
		// Reset before executing, so the option list only holds documents from this fetch.
		m_documents = new DataList<>();
		return CommandExecutor.executeCommand(batch).then(o-> {
			for (Command<?, Void> cmd : commands) {
				DataList<DocumentPrintInfo> docs = (DataList<DocumentPrintInfo>)cmd.getValue();
				// Types with no documents return null or an empty list and are skipped.
				if (docs == null || docs.length == 0) {
					continue;
				}
				// Documents are appended in type order, for example invoices before receipts for
				// an order.
				m_documents.pushAll(docs);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}


	/**
	 * Shows the fetched documents as a multi-selection whose chosen entries are kept in
	 * m_selection, and acts as the selection's delegate for option rendering and value conversion.
	 */
	private class N4DocumentSelectionStepController extends GuidedFlowStepController  implements SectionSelectionDelegate<DocumentPrintInfo, DocumentPrintInfo> {
		private static final long serialVersionUID = -2865800328207457657L;

		private DataList<DocumentPrintInfo> m_selection;

		N4DocumentSelectionStepController() {
			info = new GuidedFlowStepInfo();
			m_selection = new DataList<DocumentPrintInfo>();
		}

		/**
		 * @see GuidedFlowStepController#getContent(ContentUICapabilities)
		 */
		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
			DetailContent content = new DetailContent();

			SelectionDisplayModeList displayMode = new SelectionDisplayModeList();

			SectionMultiSelection<DocumentPrintInfo, DocumentPrintInfo> selection = new SectionMultiSelection<DocumentPrintInfo, DocumentPrintInfo>();
			selection.title = I18N.translate("n4.applications.enforePOS.common.businessDocumentsPrintingFlow.selectionStep.selection.title");
			selection.displayMode = displayMode;
			selection.delegate = this;
			// The options are the list that fetchDocumentInfos fills during the flow's setup.
			selection.options = m_documents;
			// The binding uses the property name "selection", which matches getSelection and
			// setSelection.
			selection.binding = Bindings.bindDataList(this, "selection");
			selection.onSelectionChanged.add(new EventDelegateHandler2<SectionMultiSelection<DocumentPrintInfo, DocumentPrintInfo>, Iterable<DocumentPrintInfo>, UIEventCause>() {

				@Override
				public void onEvent(SectionMultiSelection<DocumentPrintInfo, DocumentPrintInfo> c,
						Iterable<DocumentPrintInfo> arg1, UIEventCause arg2) {
					// Every selection change asks the flow to rebuild its actions, which
					// re-evaluates whether Next is enabled.
					getGuidedFlowController().invalidateActions();
				}});

			SelectionSection selectionSection = new SelectionSection();
			selectionSection.addSelection(selection);
			content.addSection(selectionSection);

			return content;
		}

		public void setSelection(DataList<DocumentPrintInfo> selection) {
			// Passes the property name, current list and a setter to checkAndSetChangedValue,
			// which is given the job of replacing m_selection.
			checkAndSetChangedValue("selection", m_selection, selection, s -> m_selection = s);
		}

		public DataList<DocumentPrintInfo> getSelection() {
			return m_selection;
		}

		/**
		 * There is nothing to load for now.
		 * 
		 * @return A finished promise.
		 */
		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}

		@Override
		public Promise<DocumentPrintInfo, ?> convertToValue(SectionSelection<DocumentPrintInfo, DocumentPrintInfo> selection, DocumentPrintInfo option) {
			// Options and values are the same DocumentPrintInfo, so conversion returns the option
			// unchanged.
			return Promise.when(option);
		}

		@Override
		public TemplateConfig<DocumentPrintInfo> getTemplateConfigForOption(SectionSelection<DocumentPrintInfo, DocumentPrintInfo> selection, DocumentPrintInfo option) {
			DoubleLineTemplateValueWithIcon tmpl = new DoubleLineTemplateValueWithIcon();
			tmpl.setIconIdentifier("documenttypegeneric");
			// The primary line is the referenced document's display name, and the secondary line
			// is its localized business document type.
			tmpl.setPrimaryInfo(option.getReference().getDisplayInfo().getName());
			tmpl.setSecondaryInfo(option.getBizDocumentType().getLocalizedString());
			return new TemplateConfig<>(tmpl);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		// When several emails or phones are selected, the loop below keeps only the last of each
		// kind.
		String numberForSms = null;
		String addressForEmail = null;
		boolean printOnDeviceFlag = false;
		// Only reachable from the options step, because Complete is only offered there.
		for (IdentifiableDataObject selection : ((N4OptionsStepController)getCurrentStep()).getSelectedOptions()) {
			if (selection instanceof Email) {
				addressForEmail = ((Email) selection).getAddress();
			} else if (selection instanceof Phone) {
				numberForSms = ((Phone) selection).getPhoneNumber();
			} else if (selection instanceof Device) {
				// Any selected device only switches printing on; the device itself is not passed
				// along.
				printOnDeviceFlag = true;
			}
		}

		// The parent is passed twice: once as the data object and once cast to
		// HasBusinessDocuments.
		N4SendOrPrintStandardHandler standardHandler = new N4SendOrPrintStandardHandler(m_parentObject,(HasBusinessDocuments) m_parentObject);
		// The returned promise resolves to TRUE once the helper's promise succeeds.
		return N4SendOrPrintHelper.sendOrPrintBusinessDocumentInfos(getAction(), standardHandler, m_documentPrintInfos, numberForSms, addressForEmail, printOnDeviceFlag).then(
		v-> Boolean.TRUE, Promise.emptyFailureHandler());
	}

	/**
	 * The final step, which wraps a shared send-or-print options content and reports its selected
	 * options back to the flow.
	 */
	private class N4OptionsStepController extends GuidedFlowStepController {
		private static final long serialVersionUID = -4188347388282911945L;

		private N4SendOrPrintOptionsContent m_content;

		N4OptionsStepController() {
			info = new GuidedFlowStepInfo();
			info.label = "Options";

			// The contact is read when this step is constructed, so it reflects what fetchEntity
			// stored and may be null; the purchase flag is true for purchase orders, estimates and
			// credit memos, and the callback rebuilds the flow's actions.
			m_content = new N4SendOrPrintOptionsContent(I18N.translate("n4.applications.enforePOS.common.businessDocumentsPrintingFlow.optionsStep.selection.title"), getContact(),
					true, OrderType.PURCHASE_ORDER == m_orderType || OrderType.PURCHASE_ESTIMATE == m_orderType || OrderType.PURCHASE_CREDIT_MEMO == m_orderType, null, null, s -> {
						getGuidedFlowController().invalidateActions();
						return null;
					});
		}

		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
			return m_content;
		}

		/**
		 * Returns the content's current selection, which may mix Email, Phone and Device entries.
		 */
		public DataList<IdentifiableDataObject> getSelectedOptions() {
			return m_content.getSelectedOptions();
		}

		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}

	}

	@Override
	public TemplateConfig<ReferenceableDataObject> getTemplateConfigForValue(Header<ReferenceableDataObject> header, ReferenceableDataObject value) {
		// Every header value uses the same template name, "GenericHeader".
		return new TemplateConfig<>("GenericHeader");
	}

}
