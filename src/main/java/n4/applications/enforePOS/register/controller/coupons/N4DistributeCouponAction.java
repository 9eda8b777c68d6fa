package n4.applications.enforePOS.register.controller.coupons;

import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.common.CustomerDocumentEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.OrganizationContactDORef;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.PreIssuedCouponDORef;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHandler;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintOptionsController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfoWithRetry;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.UnknownCustomerSupplierSupport;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * Action for distributing coupons to a customer
 */
class N4DistributeCouponAction extends EditAction<Void, Void> {

    private IndividualContact m_customer;
    private DataList<CouponPromotion> m_coupons;

    /**
     * A null customer means the coupons are issued to the default debtor.
     */
    N4DistributeCouponAction(IndividualContact customer, DataList<CouponPromotion> coupons) {
        m_customer = customer;
        m_coupons = coupons;
    }

    /**
     * Set after the first refresh on conflict. It limits the retry to one per action.
     */
    private boolean m_contactRefreshed;

    /**
     * Issue selected coupons to customer (or default customer, if no customer specified)
     *
     * @param subject  The subject of the coupons
     * @param message  The message of the coupons
     * @param printNow True if coupons are to be printed immediately
     *
     * @return A promise to be resolved after the coupons have been issued (and printed, if applicable).
     */
    private Promise<Void, ?> issueCoupons(String subject, String message, boolean printNow) {

        // With no customer given, the default debtor reference is fetched and then resolved to its
        // object, so the batch always targets a loaded contact. A failure in either step passes
        // through and fails the whole issue.
        Promise contactPromise = m_customer != null ? Promise.when(m_customer)
                                                    : UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor()
                                                      .then(
                                                              d -> d.getOrFetchObject()
                                                                    .then(c -> c, Promise.emptyFailureHandler()),
                                                              Promise.emptyFailureHandler());

        // Application data setup is awaited only when printing. Otherwise a resolved placeholder
        // keeps the result list at two entries.
        N4ApplicationData appData = N4ApplicationData.getInstance();

        // Make sure all application data is loaded and contact (customer or unknown customer) is in session
        return Promise.all(Arrays.asList(contactPromise, printNow ? appData.setup() : Promise.when(null))).then(
                promises -> {

                    // Index 0 is the contact because the contact promise is first in the list
                    // passed to Promise.all.
                    ContactBase contact = (ContactBase) promises.get(0);

                    // Get cash register service (for receipt printing)
                    CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(appData.getDevice());
                    // Coupons with no expiration period of their own get one year, for example a
                    // coupon without a period issued today expires one year later.
                    Quantity<UnitOfTime> defaultExpiration = new Quantity<>(UnitOfTime.YEARS, FixedPoint6.fromInt(1));

                    // The flags are null when not printing. The issue commands then get a null
                    // printer reference.
                    N4SendOrPrintHelper.PrintingFlags printingFlags = printNow ? new N4SendOrPrintHelper.PrintingFlags(
                            cashRegisterService, false) : null;

                    // Build list of commands to issue coupons
                    CommandBatch issueCouponsBatch = new CommandBatch(contact);
                    // One issue command per coupon, all in one batch on the contact. The batch is
                    // later streamed in this order, so printing follows the order of m_coupons.
                    m_coupons.forEach(coupon -> {
                        Quantity<UnitOfTime> qty = coupon.getCouponExpirationPeriod();
                        if (qty == null) {
                            qty = defaultExpiration;
                        }
                        issueCouponsBatch.addCommand(contact.getIssueCustomerCouponCommand(coupon.getBenefit(), qty,
                                coupon.getDOReference(false), message, subject, printingFlags != null ? printingFlags.printerRef : null));
                    });

                    return CommandExecutor.executeCommand(issueCouponsBatch).then(r -> {
                        if (printNow) {
                            // When the system prints documents itself, each command's value is
                            // taken as a reference to the issued coupon and printed through the
                            // document path. Otherwise the print jobs returned by the commands are
                            // sent to the printer directly.
                            if (printingFlags != null && printingFlags.printDocumentBySystem) {
                                // Now print all the pre-issued coupons that were issued to the customer
                                return printCoupons(issueCouponsBatch.stream()
                                                             .map(c -> (DORef<? extends ReferenceableDataObject>) c.getValue())
                                                             .collect(Collectors.toList()), printingFlags);

                            } else {
                                // Print any direct print jobs returned by the issue commands
                                return N4PrintingHelper.printDirectPrintJobs((List<PrintJob>) issueCouponsBatch.stream()
                                                                                .map(c -> {
                                                                                    // Only a DataList secondary value is taken as print
                                                                                    // jobs. Any other value, including null, adds
                                                                                    // nothing.
                                                                                    Object si = c.getSecondaryValue();
                                                                                    //noinspection unchecked
                                                                                    return si instanceof DataList
                                                                                            ?
                                                                                            N4SendOrPrintHelper.PrintingFlags.filterPrintJobs(
                                                                                                    (DataList) si)
                                                                                            : Collections.<PrintJob>emptyList();
                                                                                })
                                                                                .flatMap(Collection::stream)
                                                                                .collect(Collectors.toList()));
                            }
                        } else {
                            // Not printing, so the issue is complete once the batch succeeds.
                            return null;
                        }

                    }, f -> {
                        // A conflict on the batch is retried at most once per action instance. The
                        // flag is set here and never cleared, so a later conflict from another
                        // issueCoupons call on the same action is passed straight through as a
                        // failure.
                        if ((f instanceof CommandError) && ErrorCode.CONFLICT == f.getCode() &&
                            !m_contactRefreshed) {
                            m_contactRefreshed = true;

                            // Contact was modified, so refresh it and try again (but only once!)
                            Promise<?, ?> refreshPromise = contact.tryApplySyncChanges() ? Promise.when(null)
                                                                                            : contact.refresh();
                            // The whole issue is rerun from the start, which rebuilds the batch
                            // against the refreshed contact. If the refresh itself fails, the
                            // original conflict failure is returned, not the refresh error.
                            return refreshPromise.then(
                                    a -> issueCoupons(subject, message, printNow), a -> f);
                        }

                        // Failures other than a first conflict are passed on unchanged.
                        return f;
                    }
                                           );

                }, Promise.emptyAllAnyFailureHandler());

    }

    /**
     * Print the given document.  If a failure occurs, give user a chance to try again
     *
     * @param document Document to print
     * @param flags    Flags
     *
     * @return A promise to be resolved after the given document has been printed
     */
    private Promise<Void, ?> printDocumentWithRetry(CustomerDocumentEDIFormat document,
                                                    N4SendOrPrintHelper.PrintingFlags flags) {
        // A null document is skipped and counts as printed.
        if (document == null) {
            return Promise.when(null);
        }

        N4DistributeCouponAction action = this;
        return N4SendOrPrintHelper.printReceiptDocument(this, document, document.getTitle(), null, flags.printerRef)
                                  .then(f -> null,

                                          f -> {
                                              String message;

                                              // A failure of null or FALSE carries no error of its
                                              // own, so a generic translated message is shown. Any
                                              // other failure supplies its own message.
                                              if (f == null || f.equals(Boolean.FALSE)) {
                                                  message = I18N.translate(
                                                          "n4.applications.enforePOS.register.coupons.distributeCoupons.print.error");
                                              } else {
                                                  message = N4AsyncUI.getErrorMessage(f);
                                              }

                                              // Have user retry if an error occurs while printing the document.
                                              AsyncFailureInfoWithRetry<Void, N4DistributeCouponAction> cancel =
                                                      new AsyncFailureInfoWithRetry<>();
                                              // Retry prints the same document with the same
                                              // flags. The action passed back as data is the
                                              // receiver of the retry.
                                              cancel.retryHandler = a -> a.printDocumentWithRetry(document, flags);
                                              cancel.data = action;
                                              cancel.message = message;
                                              return cancel;
                                          }
                                       );

    }

    /**
     * Prints a list of documents one at a time from the given list.  If called recursively, this will print all the documents in the list.
     *
     * @param index       Document index; will print document at this index, then recursively print other documents after this index
     * @param documents   List of documents to print
     * @param printFlags  Printing flags
     *
     * @return Promise to be resolved after all documents have been printed
     */
    private Promise<Void, ?> printDocumentList(int index,
                                               List<CustomerDocumentEDIFormat> documents,
                                               N4SendOrPrintHelper.PrintingFlags printFlags) {

        final int nextIndex = index + 1;

        // An index past the end, including index 0 of an empty list, resolves at once.
        if (index >= documents.size()) {
            return Promise.when(null);
        }

        // Print document list;
        CustomerDocumentEDIFormat currentDocument = documents.get(index);
        // Each document runs through asyncUI so its retry prompt can be shown. The next one starts
        // only after this one succeeds, and a failure stops the rest of the list.
        return asyncUI.execute(() -> printDocumentWithRetry(currentDocument, printFlags)
                                .then(v -> {
                                    if (nextIndex < documents.size()) {
                                        return printDocumentList(nextIndex, documents, printFlags);
                                    } else {
                                        return null;
                                    }
                                }, Promise.emptyFailureHandler()), null);

    }

    /**
     * Prints a list of documents one at a time.  If failure occurs, give user option to retry.
     *
     * @param coupons     List of documents to print
     * @param printFlags  Printing flags
     *
     * @return Promise to be resolved after documents have been printed
     */
    private Promise<Void, ?> printDocuments(List<CustomerDocumentEDIFormat> coupons,
                                            N4SendOrPrintHelper.PrintingFlags printFlags) {
        // Any failure from the list, such as a retry that did not succeed, becomes success. A
        // print problem therefore never fails the caller.
        return asyncUI.execute(() -> printDocumentList(0, coupons, printFlags), null).then(
                Promise.emptySuccessHandler(),
                f -> Promise.when(null));
    }

    /**
     * Print a coupon obtained from the given contact and pre-issued coupon reference
     *
     * @param couponRef Reference to a pre-issued coupon to print
     * @param flags     Flags
     *
     * @return A promise to be resolved after the coupon has been printed
     */
    private Promise<Void, ?> printCouponWithRetry(DORef<? extends ReferenceableDataObject> couponRef,
                                                  N4SendOrPrintHelper.PrintingFlags flags) {

        BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getDocumentsToPrintCommand;

        CommandReceiver commandReceiver;
        // A pre-issued coupon reference can build its own print command and acts as its own
        // receiver.
        if (couponRef instanceof PreIssuedCouponDORef) {
            getDocumentsToPrintCommand = ((PreIssuedCouponDORef) couponRef).getGetDocumentsToPrintCommand(
                    N4BusinessDocumentClassType.COUPON);
            commandReceiver = couponRef;
        } else {
            // Any other reference is read as a child of a contact. The command is built on that
            // contact with the coupon reference as the target, and the contact is the receiver.
            PDORef contactDORef = ((IDORef) couponRef).getBaseReference();
            commandReceiver = contactDORef;
            if (contactDORef instanceof IndividualContactDORef) {
                getDocumentsToPrintCommand = ((IndividualContactDORef) contactDORef).getGetDocumentsToPrintCommand(
                        N4BusinessDocumentClassType.COUPON, couponRef);
            } else if (contactDORef instanceof OrganizationContactDORef) {
                getDocumentsToPrintCommand = ((OrganizationContactDORef) contactDORef).getGetDocumentsToPrintCommand(
                        N4BusinessDocumentClassType.COUPON, couponRef);
            } else {
                // Only individual and organization contacts can print coupons. Other types fail
                // with the class name in the message.
                return Promise.failure(
                        "Unknown contact reference type; " + contactDORef.getTargetURI().getPdoClass().getName());
            }
        }

        // Final copies are needed because the anonymous handler below can only capture effectively
        // final locals, and the originals are assigned in branches.
        final CommandReceiver cmdReceiver = commandReceiver;
        final BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> cmd = getDocumentsToPrintCommand;

        N4DistributeCouponAction action = this;
        // This handler supports printing only. The email and SMS commands return null, and only
        // the COUPON document class is requested.
        return N4SendOrPrintHelper.sendOrPrintBusinessDocuments(this, new N4SendOrPrintHandler() {
            @Override public CommandReceiver getCommandReceiver() {
                return cmdReceiver;
            }

            @Override public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(
                    N4BusinessDocumentClassType classType) {
                return cmd;
            }

            @Override public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(
                    String recipient,
                    N4BusinessDocumentClassType documentClassType) {
                return null;
            }

            @Override public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(
                    String recipient,
                    N4BusinessDocumentClassType documentClassType) {
                return null;
            }
        }, Collections.singletonList(N4BusinessDocumentClassType.COUPON), null, null, flags, 0)
                                  .then(f -> null,

                                          f -> {
                                              String message;

                                              // A failure of null or FALSE carries no error of its
                                              // own, so a generic translated message is shown. Any
                                              // other failure supplies its own message.
                                              if (f == null || f.equals(Boolean.FALSE)) {
                                                  message = I18N.translate(
                                                          "n4.applications.enforePOS.register.coupons.distributeCoupons.print.error");
                                              } else {
                                                  message = N4AsyncUI.getErrorMessage(f);
                                              }

                                              // Have user retry if an error occurs while printing the document.
                                              AsyncFailureInfoWithRetry<Void, N4DistributeCouponAction> cancel =
                                                      new AsyncFailureInfoWithRetry<>();
                                              // Retry prints the same coupon with the same flags.
                                              // The action passed back as data is the receiver of
                                              // the retry.
                                              cancel.retryHandler = a -> a.printCouponWithRetry(couponRef, flags);
                                              cancel.data = action;
                                              cancel.message = message;
                                              return cancel;
                                          }
                                       );

    }

    /**
     * Prints a list of coupons one at a time from the given list.  If called recursively, this will print the entire coupon list.
     *
     * @param index    Element index; will print coupon at this index, then recursively print other coupons after this index
     * @param coupons  List of coupons to print
     * @param flags    Printing flags
     *
     * @return Promise to be resolved after all COUPONS have been printed
     */
    private Promise<Void, ?> printCouponList(int index, List<DORef<? extends ReferenceableDataObject>> coupons,
                                             N4SendOrPrintHelper.PrintingFlags flags) {

        final int nextIndex = index + 1;

        // An index past the end, including index 0 of an empty list, resolves at once.
        if (index >= coupons.size()) {
            return Promise.when(null);
        }

        // Print coupon list;
        DORef<? extends ReferenceableDataObject> currentCoupon = coupons.get(index);
        // Each coupon runs through asyncUI so its retry prompt can be shown. The next one starts
        // only after this one succeeds, and a failure stops the remaining coupons.
        return asyncUI.execute(() -> printCouponWithRetry(currentCoupon, flags)
                                .then(v -> {
                                    if (nextIndex < coupons.size()) {
                                        return printCouponList(nextIndex, coupons, flags);
                                    } else {
                                        return null;
                                    }
                                }, Promise.emptyFailureHandler()), null);

    }

    /**
     * Prints a list of coupons one at a time.  If failure occurs, give user option to retry.
     *
     * @param coupons     List of coupon references to print
     * @param printFlags  Printing flags
     *
     * @return Promise to be resolved after coupons have been printed
     */
    private Promise<Void, ?> printCoupons(List<DORef<? extends ReferenceableDataObject>> coupons,
                                           N4SendOrPrintHelper.PrintingFlags printFlags) {
        // Any failure from the list becomes success, so a print problem never fails the issue that
        // has already succeeded.
        return asyncUI.execute(() -> printCouponList(0, coupons, printFlags), null).then(
                Promise.emptySuccessHandler(),
                f -> Promise.when(null));
    }

    ///////////////////////////////////////////////////////////////
    /////////// EditAction implementation /////////////////
    ///////////////////////////////////////////////////////////////

    @Override public String getIdentifier() {
        return null;
    }

    @Override public String getOperationDescription() {
        return null;
    }

    @Override public Promise<ActionBase, ?> setup() {

        String title = I18N.translate("n4.applications.enforePOS.register.coupons.distributeCoupons.title");
        String optionTitle = I18N.translate(
                "n4.applications.enforePOS.register.coupons.distributeCoupons.options.title");
        // m_customer may be null here. The callback maps a successful issue to true and passes
        // failures on to the controller.
        N4SendOrPrintOptionsController c =
                new N4SendOrPrintOptionsController(title, optionTitle, m_customer, true, false,
                                                   null, null,
                                                   (subject,
                                                    message,
                                                    print) ->
                                                           issueCoupons(subject, message, print)
                                                                   .then(v -> true, Promise.emptyFailureHandler()));
        // Setup resolves as soon as the options screen is pushed. Issuing happens later, from the
        // screen's callback.
        getNavigation().getTopLayer().push(c);
        return Promise.when(this);
    }

    @Override public Void getValue() {
        return null;
    }

    @Override public void setValue(Void value) {

    }

    ///////////////////////////////////////////////////////////////
    /////////////////////// ActionBase implementation /////////////
    ///////////////////////////////////////////////////////////////

    @Override public Promise<Void, ?> dispose() {
        return Promise.when(null);
    }

    @Override public Promise<Void, ?> suspend() {
        return Promise.when(null);
    }

    @Override public Promise<ActionBase, ?> resume(ActionResult actionResult) {
        return Promise.when(this);
    }

    @Override public Promise<SerializedActionState, ?> persist() {
        return Promise.when(null);
    }

    @Override public Promise<ActionBase, ?> restore(SerializedActionState state) {
        return Promise.when(this);
    }

}
