/*
 * Builds two-row placard layouts for transaction report entries shown in list or header places,
 * with one builder per transaction variant. getTemplateIDFor reads the value's variantID through a
 * one-line JSON transformation. It returns a callback that delegates to the matching builder, or
 * null when the place, entity or variant does not match. Each builder creates its cell views once,
 * adds an icon/title/amount row and a detail/date row to the row API, and returns an update
 * provider that captures those views. Later calls to updateTemplate only refill the captured views
 * from the value passed in, so building must come first.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.TransactionInReportTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * The datatype specific template API class.
 */
public class TransactionInReportTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Variant identifiers compared with the selected variantID using equals, so matching is exact
     * and case-sensitive. Each identifier routes to exactly one builder below. A variant string
     * not listed among these nine leaves getTemplateIDFor returning null.
     */
    private static final String INCOME_TRANSACTION = "IncomeTransaction";
    private static final String CREDIT_MEMO = "CreditMemo";
    private static final String CASH_PAYMENT = "CashPayment";
    private static final String CASH_REFUND = "CashRefund";
    private static final String EXPENSE = "Expense";
    private static final String CASH_IN = "CashIn";
    private static final String CASH_OUT = "CashOut";
    private static final String CUSTOMER_ACCOUNT_DEPOSIT = "CustomerAccountDeposit";
    private static final String CUSTOMER_ACCOUNT_PAYOUT = "CustomerAccountPayout";

    /**
     * Besides the value itself, only placeType and entity take part in the decision; screenType
     * and size are not read here. The returned callback builds nothing yet. Layout work happens
     * only when the caller invokes it with a row API and content data, so the cost of creating
     * views is paid then, not at selection time.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object val, int screenType, String placeType, int size, String entity) {
        N4TemplateAPIFillTemplateView result = null;
        // Both conditions must hold: the place is PLACARD_LIST or PLACARD_HEADER, and the entity
        // is null or exactly this fully qualified name. For example, PLACARD_LIST with a null
        // entity passes. PLACARD_LIST with any other entity string, or any other place with a null
        // entity, skips straight to returning null without reading the value. The literal comes
        // first in each place test, and the null test on entity runs before entity.equals, so null
        // arguments cause no NullPointerException.
        if (("PLACARD_LIST".equals(placeType) || "PLACARD_HEADER".equals(placeType)) &&
                (entity == null || entity.equals("n4.ui.templates.sales.TransactionInReportTemplateValue.TransactionInReport"))) {

            // Multi-template: the variantID field selects the appropriate template.

            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            // The transformation text is a fixed literal, so whether it parses does not depend on
            // val. If parsing ever yielded null, every matching call would throw
            // IllegalArgumentException instead of returning null. The text is parsed again on
            // every matching call; no parsed form is kept between calls.
            if (jtl == null) throw new IllegalArgumentException("Generated JTL is invalid");

            // The selection expression names obj, and the value being displayed is bound under
            // that key so the transform reads variantID from it. The map is created fresh for each
            // call and is not shared between calls.
            Map<String, Object> params = new HashMap<>();
            params.put("obj", val);

            // The transform result is cast to String, so a non-string variantID raises
            // ClassCastException here. A null result passes the cast but then fails every equals
            // test below, which leaves result null. Each test calls equals on the constant, never
            // on variantID, so a missing variant cannot throw a NullPointerException.
            String variantID = (String) JSONTransformator.transform(jtl, val, params);

            // The chain stops at the first match; for example IncomeTransaction takes the first
            // branch, while CashOut fails six comparisons and takes the seventh. The order of
            // branches does not change the outcome because all nine constants are distinct
            // strings.
            if (INCOME_TRANSACTION.equals(variantID)) {
                // The lambda forwards its five arguments by position: the first becomes the
                // builder's row API, the second its content data, the third its context, the
                // fourth the box type and the fifth the style set. The lambda parameter names do
                // not describe those roles, so go by position when changing either side. The
                // lambda does not capture val; the builder receives whatever content data the
                // caller passes when it invokes the callback.
                result = (provider, screenType1, val1, screenType0, extData) ->
                        buildIncomeTransactionPlacard(provider, screenType1, val1, screenType0, extData);
            } else if (CREDIT_MEMO.equals(variantID)) {
                // Same positional forwarding as the branch above; only the target builder differs,
                // and the same holds for each branch that follows.
                result = (provider, screenType1, val1, screenType0, extData) ->
                        buildCreditMemoPlacard(provider, screenType1, val1, screenType0, extData);
            } else if (CASH_PAYMENT.equals(variantID)) {
                result = (provider, screenType1, val1, screenType0, extData) ->
                        buildCashPaymentPlacard(provider, screenType1, val1, screenType0, extData);
            } else if (CASH_REFUND.equals(variantID)) {
                result = (provider, screenType1, val1, screenType0, extData) ->
                        buildCashRefundPlacard(provider, screenType1, val1, screenType0, extData);
            } else if (EXPENSE.equals(variantID)) {
                result = (provider, screenType1, val1, screenType0, extData) ->
                        buildExpensePlacard(provider, screenType1, val1, screenType0, extData);
            } else if (CASH_IN.equals(variantID)) {
                result = (provider, screenType1, val1, screenType0, extData) ->
                        buildCashInPlacard(provider, screenType1, val1, screenType0, extData);
            } else if (CASH_OUT.equals(variantID)) {
                result = (provider, screenType1, val1, screenType0, extData) ->
                        buildCashOutPlacard(provider, screenType1, val1, screenType0, extData);
            } else if (CUSTOMER_ACCOUNT_DEPOSIT.equals(variantID)) {
                result = (provider, screenType1, val1, screenType0, extData) ->
                        buildCustomerAccountDepositPlacard(provider, screenType1, val1, screenType0, extData);
            } else if (CUSTOMER_ACCOUNT_PAYOUT.equals(variantID)) {
                result = (provider, screenType1, val1, screenType0, extData) ->
                        buildCustomerAccountPayoutPlacard(provider, screenType1, val1, screenType0, extData);
            }
        }
        // Null means this API offers no template for the given place, entity or variant. This
        // method throws no exception in that case; only the invalid-transformation check and the
        // String cast above can throw.
        return result;
    }

    /**
     * IncomeTransaction layout. The title is the translated invoice-number format, and the amount
     * sits on the right of the first row. The detail row shows the payment or refund methods
     * beside the date and time. The context, boxType and styleSetType parameters are not read
     * while building; the view context comes from the row API. The views are locals captured by
     * the returned provider, so each call to this builder creates a fresh, independent set of
     * views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildIncomeTransactionPlacard(final N4TemplateRowAPI rowAPI, final Object contentData, Object context,
                                                                            final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        // Every view in this builder is created with this single context taken from the row API.
        Context context1 = rowAPI.getViewContext();
        // A content value of another type fails this cast with ClassCastException at build time;
        // null passes the cast. The content itself is read only inside updateTemplate.
        final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue)contentData;
        // Medium row spacing; the detail row below is created with the same spacing.
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Icon column cell. The icon and title cells use AUTO_SIZE, while the amount and date
        // cells use CONTENT_SIZE.
        final N4TemplateCellView cell=new N4TemplateCellView(context1, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /**
         *Create the image formatting class
         */
        N4TemplateImageCellView view = new N4TemplateImageCellView(context1, N4TemplateCellGraphicAPI.CellSize.M, null,"Invoice");
            // Square aspect ratio, and centred vertically within the two rows the icon cell spans.
            view.setAspectRatio(AspectRatio.SQUARE_RATIO);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(view);
        // A row span of 2 makes the icon cell also occupy the detail row. That row therefore
        // begins with a null placeholder, so it has the same three cell positions as this row:
        // icon, title and amount.
        cell.setRowSpan(2);
        row.addCell(cell);
        /**
         *Create the primary text formatting class
         */
        N4TemplateCellView titleView=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary formatting, left aligned, with line spacing 2. The detail text cell below uses
        // the same settings with secondary formatting.
        N4TemplateTextCellView titleCell=new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        // Title and amount both use TEXT_BASELINE vertical alignment, the same pairing used by the
        // detail text and the date in the second row.
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleView.setContentView(titleCell);
        row.addCell(titleView);
        /**
         *Create the transaction amount formatting class
         */
        N4TemplateCellView LCell=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The amount is shown in a value cell rather than a text cell. It sits in a content-sized
        // cell and is right aligned. The date cell in the detail row is set up the same way, with
        // secondary formatting.
        N4TemplateValueCellView l = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            l.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            l.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        LCell.setContentView(l);
        row.addCell(LCell);
        // The first row is handed to the row API only after all three of its cells are in place,
        // and before the detail row is created.
        rowAPI.addRow(row);
        /**
         *Create the row for the detail text formatting class
         */
        final N4TemplateRow rowDetail = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the icon column, paired with the row span of 2 set on the icon cell. It
        // keeps this row at three cell positions, matching the icon, title and amount of the first
        // row.
        rowDetail.addCell(null);
        N4TemplateCellView titleDetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Secondary formatting; apart from that, the detail text is configured like the title.
        N4TemplateTextCellView titleDetailCell= new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
            titleDetailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            titleDetailCell.setLineSpacing(2);
            titleDetailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleDetailView.setContentView(titleDetailCell);
        rowDetail.addCell(titleDetailView);
        N4TemplateCellView secondarydetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Secondary value cell for the date, right aligned like the amount above it.
        N4TemplateValueCellView ldcell = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            ldcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            ldcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondarydetailView.setContentView(ldcell);
        rowDetail.addCell(secondarydetailView);
        // Both rows are now in the row API. The cells have layout settings but no content yet;
        // content is filled only by the provider returned below.
        rowAPI.addRow(rowDetail);
        // The returned provider is the only remaining reference to the five content views: image,
        // title, amount, detail text and date. Calling updateTemplate again with another value
        // sets new content on the same views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentData, Object extData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Inside updateTemplate the value comes from the contentData argument, not from
                // the build-time value, so each update renders the value it is given. This local
                // shadows the builder's variable of the same name.
                final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue) contentData;
                // The icon name is fixed to Invoice for this variant, and the extData passed to
                // updateTemplate is forwarded to the image.
                view.setIdentityImage(null, extData, "Invoice");
                // Each content view gets its temporal value and status level set on every update.
                // The call is chooseValue with a null first argument and NONE for both
                // alternatives. The same pair of calls precedes each view's content below.
                titleCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is made for each view on each update, so no text carries
                // over between cells or from an earlier update.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(currentValue);
                // Translated format text with one parameter named number, filled from the
                // invoiceOrCreditMemoNumber path on the value. For example, a value whose
                // invoiceOrCreditMemoNumber is 1042 puts number = 1042 into the map handed to the
                // format.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.invoiceNumber.format",
                        N4TemplateBuilderBase.toHashMap(
                                "number", PathSelector.select(currentValue, "invoiceOrCreditMemoNumber")
                        )
                );
                // The spannable text holds the single formatted portion built above.
                titleCell.setContent(portionBuilder.getSpannableText());
                l.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                l.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(currentValue);
                    // The amount getter's result is appended as a value, with null as the second
                    // argument. It appears right aligned in the first row, the same way in every
                    // variant.
                    portionBuilder2.appendValue(currentValue.getAmount(),null);
                l.setContent(portionBuilder2.getSpannableText());
                titleDetailCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleDetailCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(currentValue);
                  // The payment or refund methods are appended without any set check, unlike the
                  // optional parts of the Expense and cash in/out variants.
                  portionBuilder3.appendValue(currentValue.getPaymentOrRefundMethods(),null);
                titleDetailCell.setContent(portionBuilder3.getSpannableText());
                ldcell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                ldcell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(currentValue);
                // The date and time fill the secondary value cell on the right of the detail row,
                // the same way in every variant.
                portionBuilder4.appendValue(currentValue.getDateAndTime(),null);
                ldcell.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * CreditMemo layout. It is built exactly like the IncomeTransaction layout and differs in two
     * places. The fixed icon name is CreditMemo, used both when the image view is created and on
     * each update. The title's translation key formats the same invoiceOrCreditMemoNumber field as
     * a credit memo number. The detail row again shows the payment or refund methods and the date.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildCreditMemoPlacard(final N4TemplateRowAPI rowAPI, final Object contentData, Object context,
                                                                                                   final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        Context context1 = rowAPI.getViewContext();
        final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue)contentData;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell=new N4TemplateCellView(context1, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /**
         *Create the image formatting class
         */
        N4TemplateImageCellView view = new N4TemplateImageCellView(context1, N4TemplateCellGraphicAPI.CellSize.M, null,"CreditMemo");
        view.setAspectRatio(AspectRatio.SQUARE_RATIO);
        view.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(view);
        // The icon spans both rows here too, matched by the null placeholder at the start of this
        // builder's detail row.
        cell.setRowSpan(2);
        row.addCell(cell);
        /**
         *Create the primary text formatting class
         */
        N4TemplateCellView titleView=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCell=new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleView.setContentView(titleCell);
        row.addCell(titleView);
        /**
         *Create the transaction amount formatting class
         */
        N4TemplateCellView LCell=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView l = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        l.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        l.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        LCell.setContentView(l);
        row.addCell(LCell);
        rowAPI.addRow(row);
        /**
         *Create the row for the detail text formatting class
         */
        final N4TemplateRow rowDetail = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder under the spanning icon, as in every builder.
        rowDetail.addCell(null);
        N4TemplateCellView titleDetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleDetailCell= new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        titleDetailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleDetailCell.setLineSpacing(2);
        titleDetailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleDetailView.setContentView(titleDetailCell);
        rowDetail.addCell(titleDetailView);
        N4TemplateCellView secondarydetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView ldcell = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        ldcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        ldcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondarydetailView.setContentView(ldcell);
        rowDetail.addCell(secondarydetailView);
        rowAPI.addRow(rowDetail);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentData, Object extData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue) contentData;
                // The same CreditMemo name given to the image view's constructor is passed again
                // here on each update.
                view.setIdentityImage(null, extData, "CreditMemo");
                titleCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(currentValue);
                // This is the only content difference from the IncomeTransaction title: the
                // creditMemoNumber format key. It is still fed from invoiceOrCreditMemoNumber
                // under the parameter name number.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.creditMemoNumber.format",
                        N4TemplateBuilderBase.toHashMap(
                                "number", PathSelector.select(currentValue, "invoiceOrCreditMemoNumber")
                        )
                );
                titleCell.setContent(portionBuilder.getSpannableText());
                l.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                l.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder2.appendValue(currentValue.getAmount(),null);
                l.setContent(portionBuilder2.getSpannableText());
                titleDetailCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleDetailCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(currentValue);
                // The detail text is the same as in the IncomeTransaction variant: the payment or
                // refund methods, with no set check.
                portionBuilder3.appendValue(currentValue.getPaymentOrRefundMethods(),null);
                titleDetailCell.setContent(portionBuilder3.getSpannableText());
                ldcell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                ldcell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder4.appendValue(currentValue.getDateAndTime(),null);
                ldcell.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * CashPayment layout. It reuses the Invoice icon and puts a fixed translated label in the
     * title instead of a number. The invoice number moves into the detail text through the
     * forInvoiceNumber format. The amount and date cells are filled as in the other variants.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildCashPaymentPlacard(final N4TemplateRowAPI rowAPI, final Object contentData, Object context,
                                                                                                   final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        Context context1 = rowAPI.getViewContext();
        final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue)contentData;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell=new N4TemplateCellView(context1, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /**
         *Create the image formatting class
         */
        N4TemplateImageCellView view = new N4TemplateImageCellView(context1, N4TemplateCellGraphicAPI.CellSize.M, null,"Invoice");
        view.setAspectRatio(AspectRatio.SQUARE_RATIO);
        view.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(view);
        // Same two-row span and placeholder pairing as the other builders.
        cell.setRowSpan(2);
        row.addCell(cell);
        /**
         *Create the primary text formatting class
         */
        N4TemplateCellView titleView=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCell=new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleView.setContentView(titleCell);
        row.addCell(titleView);
        /**
         *Create the transaction amount formatting class
         */
        N4TemplateCellView LCell=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView l = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        l.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        l.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        LCell.setContentView(l);
        row.addCell(LCell);
        rowAPI.addRow(row);
        /**
         *Create the row for the detail text formatting class
         */
        final N4TemplateRow rowDetail = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        rowDetail.addCell(null);
        N4TemplateCellView titleDetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleDetailCell= new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        titleDetailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleDetailCell.setLineSpacing(2);
        titleDetailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleDetailView.setContentView(titleDetailCell);
        rowDetail.addCell(titleDetailView);
        N4TemplateCellView secondarydetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView ldcell = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        ldcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        ldcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondarydetailView.setContentView(ldcell);
        rowDetail.addCell(secondarydetailView);
        rowAPI.addRow(rowDetail);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentData, Object extData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue) contentData;
                // The Invoice icon name here is the same one the IncomeTransaction variant uses.
                view.setIdentityImage(null, extData, "Invoice");
                titleCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(currentValue);
                // Plain translation with no parameters, so the title text is the same for every
                // cash payment.
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashPayment");
                titleCell.setContent(portionBuilder.getSpannableText());
                l.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                l.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder2.appendValue(currentValue.getAmount(),null);
                l.setContent(portionBuilder2.getSpannableText());
                titleDetailCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleDetailCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(currentValue);
                // The invoice number appears in the detail row here rather than in the title. The
                // number parameter is read from invoiceOrCreditMemoNumber without a set check. The
                // Expense variant, by contrast, chooses between the number text and a
                // missing-number text.
                portionBuilder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.forInvoiceNumber.format",
                        N4TemplateBuilderBase.toHashMap(
                                "number", PathSelector.select(currentValue, "invoiceOrCreditMemoNumber")
                        )
                );
                titleDetailCell.setContent(portionBuilder3.getSpannableText());
                ldcell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                ldcell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(currentValue);
                // The date cell is filled the same way as in the other variants.
                portionBuilder4.appendValue(currentValue.getDateAndTime(),null);
                ldcell.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * CashRefund layout. It mirrors the CashPayment layout, with three differences: the CreditMemo
     * icon, the cashRefund title label, and the forCreditMemoNumber format in the detail row,
     * which is fed from invoiceOrCreditMemoNumber.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildCashRefundPlacard(final N4TemplateRowAPI rowAPI, final Object contentData, Object context,
                                                                                                   final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        Context context1 = rowAPI.getViewContext();
        final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue)contentData;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell=new N4TemplateCellView(context1, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /**
         *Create the image formatting class
         */
        N4TemplateImageCellView view = new N4TemplateImageCellView(context1, N4TemplateCellGraphicAPI.CellSize.M, null,"CreditMemo");
        view.setAspectRatio(AspectRatio.SQUARE_RATIO);
        view.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(view);
        // Icon spans both rows; the detail row's null placeholder below keeps the three positions
        // aligned.
        cell.setRowSpan(2);
        row.addCell(cell);
        /**
         *Create the primary text formatting class
         */
        N4TemplateCellView titleView=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCell=new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleView.setContentView(titleCell);
        row.addCell(titleView);
        /**
         *Create the transaction amount formatting class
         */
        N4TemplateCellView LCell=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView l = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        l.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        l.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        LCell.setContentView(l);
        row.addCell(LCell);
        rowAPI.addRow(row);
        /**
         *Create the row for the detail text formatting class
         */
        final N4TemplateRow rowDetail = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        rowDetail.addCell(null);
        N4TemplateCellView titleDetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleDetailCell= new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        titleDetailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleDetailCell.setLineSpacing(2);
        titleDetailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleDetailView.setContentView(titleDetailCell);
        rowDetail.addCell(titleDetailView);
        N4TemplateCellView secondarydetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView ldcell = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        ldcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        ldcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondarydetailView.setContentView(ldcell);
        rowDetail.addCell(secondarydetailView);
        rowAPI.addRow(rowDetail);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentData, Object extData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue) contentData;
                // The CreditMemo icon name here is the same one the CreditMemo variant uses.
                view.setIdentityImage(null, extData, "CreditMemo");
                titleCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(currentValue);
                // A fixed label with no parameters, the refund counterpart of the cashPayment
                // label.
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashRefund");
                titleCell.setContent(portionBuilder.getSpannableText());
                l.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                l.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder2.appendValue(currentValue.getAmount(),null);
                l.setContent(portionBuilder2.getSpannableText());
                titleDetailCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleDetailCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(currentValue);
                // Credit memo number in the detail row, with the same parameter name and source
                // field as the CashPayment detail and no set check.
                portionBuilder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.forCreditMemoNumber.format",
                        N4TemplateBuilderBase.toHashMap(
                                "number", PathSelector.select(currentValue, "invoiceOrCreditMemoNumber")
                        )
                );
                titleDetailCell.setContent(portionBuilder3.getSpannableText());
                ldcell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                ldcell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder4.appendValue(currentValue.getDateAndTime(),null);
                ldcell.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * Expense layout. It is the only builder whose title has a conditional part, and its detail
     * text has conditional parts too. The title is the expense label, optionally followed by a dot
     * and the description. The detail text is either the invoice number or a missing-number text,
     * optionally followed by a dot and the responsible-or-account field. The icon name Expense is
     * fixed.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildExpensePlacard(final N4TemplateRowAPI rowAPI, final Object contentData, Object context,
                                                                                                   final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        Context context1 = rowAPI.getViewContext();
        final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue)contentData;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell=new N4TemplateCellView(context1, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /**
         *Create the image formatting class
         */
        N4TemplateImageCellView view = new N4TemplateImageCellView(context1, N4TemplateCellGraphicAPI.CellSize.M, null,"Expense");
        view.setAspectRatio(AspectRatio.SQUARE_RATIO);
        view.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(view);
        // Icon spans both rows, matched by the placeholder in the detail row.
        cell.setRowSpan(2);
        row.addCell(cell);
        /**
         *Create the primary text formatting class
         */
        N4TemplateCellView titleView=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCell=new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleView.setContentView(titleCell);
        row.addCell(titleView);
        /**
         *Create the transaction amount formatting class
         */
        N4TemplateCellView LCell=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView l = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        l.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        l.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        LCell.setContentView(l);
        row.addCell(LCell);
        rowAPI.addRow(row);
        /**
         *Create the row for the detail text formatting class
         */
        final N4TemplateRow rowDetail = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        rowDetail.addCell(null);
        N4TemplateCellView titleDetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleDetailCell= new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        titleDetailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleDetailCell.setLineSpacing(2);
        titleDetailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleDetailView.setContentView(titleDetailCell);
        rowDetail.addCell(titleDetailView);
        N4TemplateCellView secondarydetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView ldcell = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        ldcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        ldcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondarydetailView.setContentView(ldcell);
        rowDetail.addCell(secondarydetailView);
        rowAPI.addRow(rowDetail);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentData, Object extData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue) contentData;
                // The Expense icon name is fixed and also given to the image view's constructor.
                view.setIdentityImage(null, extData, "Expense");
                titleCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(currentValue);
                // The fixed label always comes first; any description follows it.
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.expense");
                // The separator and the description are added together, only when the check on the
                // description field passes. Example: with a description set, the title reads the
                // expense label, a dot, then the description. With none, it is just the label,
                // with no trailing dot.
                if (N4TemplateBuilderBase.whenSetOrNot(currentValue, "description", null)) {
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendValue(currentValue.getDescription(),null);
                }
                // The title content is set after the optional part, so it covers both cases.
                titleCell.setContent(portionBuilder.getSpannableText());
                l.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                l.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder2.appendValue(currentValue.getAmount(),null);
                l.setContent(portionBuilder2.getSpannableText());
                titleDetailCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleDetailCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The detail text is assembled from up to three portions, in order: the number
                // text or the missing text, then an optional separator and the
                // responsible-or-account value.
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(currentValue);
                // The field name is in the second argument position and null is in the third. When
                // this check passes, the number format is appended using the selected
                // invoiceOrCreditMemoNumber.
                if (N4TemplateBuilderBase.whenSetOrNot(currentValue, "invoiceOrCreditMemoNumber", null)) {
                    portionBuilder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.invoiceNumber.format",
                            N4TemplateBuilderBase.toHashMap(
                                    "number", PathSelector.select(currentValue, "invoiceOrCreditMemoNumber")
                            )
                    );
                }
                // The same field name is now in the third position, with null in the second. This
                // check is paired with the one above and appends the missing-number text instead
                // of the formatted number.
                if (N4TemplateBuilderBase.whenSetOrNot(currentValue, null, "invoiceOrCreditMemoNumber")) {
                    portionBuilder3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.invoiceNumber.missing");
                }
                // The separator and the value are guarded together. Example: number set and
                // responsible set gives the number text, a dot, then the responsible value. Number
                // missing and responsible not set gives only the missing text.
                if (N4TemplateBuilderBase.whenSetOrNot(currentValue, "responsibleOrAccount", null)) {
                    portionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder3.appendValue(currentValue.getResponsibleOrAccount(),null);
                }
                // The detail content is set after all three optional steps, so it reflects
                // whichever portions were appended.
                titleDetailCell.setContent(portionBuilder3.getSpannableText());
                ldcell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                ldcell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder4.appendValue(currentValue.getDateAndTime(),null);
                ldcell.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * CashIn layout. The image view is created with a null icon name, and the icon is chosen per
     * value on each update from getIdentityIcon; the other variants use fixed names. The title is
     * the description alone. The detail text is the cash type, optionally followed by a dot and
     * the responsible-or-account field.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildCashInPlacard(final N4TemplateRowAPI rowAPI, final Object contentData, Object context,
                                                                                                   final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        Context context1 = rowAPI.getViewContext();
        final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue)contentData;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell=new N4TemplateCellView(context1, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /**
         *Create the image formatting class
         */
        N4TemplateImageCellView view = new N4TemplateImageCellView(context1, N4TemplateCellGraphicAPI.CellSize.M, null,null);
        view.setAspectRatio(AspectRatio.SQUARE_RATIO);
        view.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(view);
        // Same row span as the other builders, matched by the placeholder below.
        cell.setRowSpan(2);
        row.addCell(cell);
        /**
         *Create the primary text formatting class
         */
        N4TemplateCellView titleView=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCell=new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleView.setContentView(titleCell);
        row.addCell(titleView);
        /**
         *Create the transaction amount formatting class
         */
        N4TemplateCellView LCell=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView l = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        l.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        l.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        LCell.setContentView(l);
        row.addCell(LCell);
        rowAPI.addRow(row);
        /**
         *Create the row for the detail text formatting class
         */
        final N4TemplateRow rowDetail = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        rowDetail.addCell(null);
        N4TemplateCellView titleDetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleDetailCell= new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        titleDetailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleDetailCell.setLineSpacing(2);
        titleDetailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleDetailView.setContentView(titleDetailCell);
        rowDetail.addCell(titleDetailView);
        N4TemplateCellView secondarydetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView ldcell = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        ldcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        ldcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondarydetailView.setContentView(ldcell);
        rowDetail.addCell(secondarydetailView);
        rowAPI.addRow(rowDetail);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentData, Object extData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue) contentData;
                // The icon name comes from the value, so two cash-in entries rendered through this
                // layout can show different icons. Whatever the getter returns, null included, is
                // passed on to the image unchanged.
                String identityIcon = currentValue.getIdentityIcon();
                view.setIdentityImage(null, extData, identityIcon);
                titleCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(currentValue);
                // The description is appended without a set check, unlike the Expense title, which
                // guards it.
                portionBuilder.appendValue(currentValue.getDescription(),null);
                titleCell.setContent(portionBuilder.getSpannableText());
                l.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                l.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder2.appendValue(currentValue.getAmount(),null);
                l.setContent(portionBuilder2.getSpannableText());
                titleDetailCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleDetailCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(currentValue);
                // The cash type always leads the detail text, with no set check.
                portionBuilder3.appendValue(currentValue.getCashType(),null);
                // Only the responsible-or-account part is optional. When it is not set, the detail
                // shows just the cash type, with no separator.
                if (N4TemplateBuilderBase.whenSetOrNot(currentValue, "responsibleOrAccount", null)) {
                    portionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder3.appendValue(currentValue.getResponsibleOrAccount(),null);
                }
                titleDetailCell.setContent(portionBuilder3.getSpannableText());
                ldcell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                ldcell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(currentValue);
                // The date is filled as in every variant.
                portionBuilder4.appendValue(currentValue.getDateAndTime(),null);
                ldcell.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * CashOut layout. It uses the same layout and content rules as CashIn: the icon from
     * getIdentityIcon, the description as the title, and the cash type plus the optional
     * responsible-or-account value as the detail. Only the variantID that routes here differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildCashOutPlacard(final N4TemplateRowAPI rowAPI, final Object contentData, Object context,
                                                                                                   final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        Context context1 = rowAPI.getViewContext();
        final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue)contentData;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell=new N4TemplateCellView(context1, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /**
         *Create the image formatting class
         */
        N4TemplateImageCellView view = new N4TemplateImageCellView(context1, N4TemplateCellGraphicAPI.CellSize.M, null,null);
        view.setAspectRatio(AspectRatio.SQUARE_RATIO);
        view.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(view);
        // Icon spans both rows, as in the other builders.
        cell.setRowSpan(2);
        row.addCell(cell);
        /**
         *Create the primary text formatting class
         */
        N4TemplateCellView titleView=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCell=new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleView.setContentView(titleCell);
        row.addCell(titleView);
        /**
         *Create the transaction amount formatting class
         */
        N4TemplateCellView LCell=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView l = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        l.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        l.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        LCell.setContentView(l);
        row.addCell(LCell);
        rowAPI.addRow(row);
        /**
         *Create the row for the detail text formatting class
         */
        final N4TemplateRow rowDetail = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        rowDetail.addCell(null);
        N4TemplateCellView titleDetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleDetailCell= new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        titleDetailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleDetailCell.setLineSpacing(2);
        titleDetailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleDetailView.setContentView(titleDetailCell);
        rowDetail.addCell(titleDetailView);
        N4TemplateCellView secondarydetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView ldcell = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        ldcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        ldcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondarydetailView.setContentView(ldcell);
        rowDetail.addCell(secondarydetailView);
        rowAPI.addRow(rowDetail);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentData, Object extData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue) contentData;
                // The icon is chosen per value, exactly as in the CashIn variant.
                String identityIcon = currentValue.getIdentityIcon();
                view.setIdentityImage(null, extData, identityIcon);
                titleCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(currentValue);
                // The description forms the whole title, with no label and no set check.
                portionBuilder.appendValue(currentValue.getDescription(),null);
                titleCell.setContent(portionBuilder.getSpannableText());
                l.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                l.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder2.appendValue(currentValue.getAmount(),null);
                l.setContent(portionBuilder2.getSpannableText());
                titleDetailCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleDetailCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder3.appendValue(currentValue.getCashType(),null);
                // The separator and the value are appended together only when responsibleOrAccount
                // passes the check, the same rule as in CashIn.
                if (N4TemplateBuilderBase.whenSetOrNot(currentValue, "responsibleOrAccount", null)) {
                    portionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder3.appendValue(currentValue.getResponsibleOrAccount(),null);
                }
                titleDetailCell.setContent(portionBuilder3.getSpannableText());
                ldcell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                ldcell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder4.appendValue(currentValue.getDateAndTime(),null);
                ldcell.setContent(portionBuilder4.getSpannableText());
            }
        };
    }
    /**
     * CustomerAccountDeposit layout. It has a fixed CustomerAccountDeposit icon and a fixed
     * translated title. The detail text is made of the payment or refund methods, a dot, and the
     * responsible-or-account field.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildCustomerAccountDepositPlacard(final N4TemplateRowAPI rowAPI, final Object contentData, Object context,
                                                                                                   final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        Context context1 = rowAPI.getViewContext();
        final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue)contentData;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell=new N4TemplateCellView(context1, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /**
         *Create the image formatting class
         */
        N4TemplateImageCellView view = new N4TemplateImageCellView(context1, N4TemplateCellGraphicAPI.CellSize.M, null,"CustomerAccountDeposit");
            view.setAspectRatio(AspectRatio.SQUARE_RATIO);
        view.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(view);
        // Icon spans both rows, matched by the detail row's placeholder.
        cell.setRowSpan(2);
        row.addCell(cell);
        /**
         *Create the primary text formatting class
         */
        N4TemplateCellView titleView=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCell=new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
            titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            titleCell.setLineSpacing(2);
            titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleView.setContentView(titleCell);
        row.addCell(titleView);
        /**
         *Create the transaction amount formatting class
         */
        N4TemplateCellView LCell=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView l = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            l.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            l.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        LCell.setContentView(l);
        row.addCell(LCell);
        rowAPI.addRow(row);
        /**
         *Create the row for the detail text formatting class
         */
        final N4TemplateRow rowDetail = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        rowDetail.addCell(null);
        N4TemplateCellView titleDetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleDetailCell= new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
            titleDetailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            titleDetailCell.setLineSpacing(2);
            titleDetailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleDetailView.setContentView(titleDetailCell);
        rowDetail.addCell(titleDetailView);
        N4TemplateCellView secondarydetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView ldcell = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            ldcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            ldcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondarydetailView.setContentView(ldcell);
        rowDetail.addCell(secondarydetailView);
        rowAPI.addRow(rowDetail);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentData, Object extData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue) contentData;
                // The fixed icon name matches the one given to the image view's constructor in
                // this builder.
                view.setIdentityImage(null, extData, "CustomerAccountDeposit");
                titleCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(currentValue);
                // Fixed label with no parameters; the value is not part of the title here.
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.customerAccountDeposit");
                titleCell.setContent(portionBuilder.getSpannableText());
                l.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                l.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder2.appendValue(currentValue.getAmount(),null);
                l.setContent(portionBuilder2.getSpannableText());
                titleDetailCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleDetailCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(currentValue);
                // Payment or refund methods lead the detail text, as in the IncomeTransaction and
                // CreditMemo variants.
                portionBuilder3.appendValue(currentValue.getPaymentOrRefundMethods(),null);
                // The separator and the responsible-or-account value are appended unconditionally.
                // The Expense and cash in/out variants append them only when responsibleOrAccount
                // passes whenSetOrNot.
                portionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder3.appendValue(currentValue.getResponsibleOrAccount(),null);
                titleDetailCell.setContent(portionBuilder3.getSpannableText());
                ldcell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                ldcell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(currentValue);
                // The date fills the right detail cell, as in the other variants.
                portionBuilder4.appendValue(currentValue.getDateAndTime(),null);
                ldcell.setContent(portionBuilder4.getSpannableText());
            }
        };
    }
    /**
     * CustomerAccountPayout layout. It mirrors the deposit builder, with its own icon name and
     * title key. The detail text has the same three unconditional parts: the payment or refund
     * methods, a dot, and the responsible-or-account value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildCustomerAccountPayoutPlacard(final N4TemplateRowAPI rowAPI, final Object contentData, Object context,
                                                                                                   final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        Context context1 = rowAPI.getViewContext();
        final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue)contentData;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell=new N4TemplateCellView(context1, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /**
         *Create the image formatting class
         */
        N4TemplateImageCellView view = new N4TemplateImageCellView(context1, N4TemplateCellGraphicAPI.CellSize.M, null,"CustomerAccountPayout");
        view.setAspectRatio(AspectRatio.SQUARE_RATIO);
        view.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(view);
        // Same two-row icon span as the other builders.
        cell.setRowSpan(2);
        row.addCell(cell);
        /**
         *Create the primary text formatting class
         */
        N4TemplateCellView titleView=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCell=new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleView.setContentView(titleCell);
        row.addCell(titleView);
        /**
         *Create the transaction amount formatting class
         */
        N4TemplateCellView LCell=new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView l = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        l.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        l.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        LCell.setContentView(l);
        row.addCell(LCell);
        rowAPI.addRow(row);
        /**
         *Create the row for the detail text formatting class
         */
        final N4TemplateRow rowDetail = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        rowDetail.addCell(null);
        N4TemplateCellView titleDetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleDetailCell= new N4TemplateTextCellView(context1,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        titleDetailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleDetailCell.setLineSpacing(2);
        titleDetailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleDetailView.setContentView(titleDetailCell);
        rowDetail.addCell(titleDetailView);
        N4TemplateCellView secondarydetailView = new N4TemplateCellView(context1,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView ldcell = new N4TemplateValueCellView(context1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        ldcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        ldcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondarydetailView.setContentView(ldcell);
        rowDetail.addCell(secondarydetailView);
        rowAPI.addRow(rowDetail);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentData, Object extData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TransactionInReportTemplateValue currentValue = (TransactionInReportTemplateValue) contentData;
                // The fixed CustomerAccountPayout icon name, also passed to the image view's
                // constructor above.
                view.setIdentityImage(null, extData, "CustomerAccountPayout");
                titleCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(currentValue);
                // Fixed label, the payout counterpart of the deposit title key.
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.customerAccountPayout");
                titleCell.setContent(portionBuilder.getSpannableText());
                l.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                l.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder2.appendValue(currentValue.getAmount(),null);
                l.setContent(portionBuilder2.getSpannableText());
                titleDetailCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleDetailCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder3.appendValue(currentValue.getPaymentOrRefundMethods(),null);
                // As in the deposit variant, no set check guards the separator or the value that
                // follows it.
                portionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder3.appendValue(currentValue.getResponsibleOrAccount(),null);
                titleDetailCell.setContent(portionBuilder3.getSpannableText());
                ldcell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                ldcell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(currentValue);
                portionBuilder4.appendValue(currentValue.getDateAndTime(),null);
                // The date cell is filled last, as in every variant. updateTemplate returns
                // nothing; all of its output goes into the captured views.
                ldcell.setContent(portionBuilder4.getSpannableText());
            }
        };
    }
}
