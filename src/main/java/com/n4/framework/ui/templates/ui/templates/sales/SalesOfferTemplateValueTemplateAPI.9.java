package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesOfferTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for sales offer placards. Layout is built once per row view, and the returned
 * provider only rewrites cell contents, so the cell views captured here are reused for each offer
 * shown.
 */
public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows and cells of the draft offer header with invoice address and
     * returns a provider that fills them with the values of an offer.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderDraft_withInvoiceAddressVariant1(
            N4TemplateRowAPI templateRowView,
            Object nativeData,
            Object skipListener,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType
    ) {
        // The Context comes from the row view, so every cell built below belongs to that row
        // view's context.
        Context context = templateRowView.getViewContext();
        // nativeData must be a SalesOfferTemplateValue; any other type throws ClassCastException
        // here and again in updateTemplate.
        SalesOfferTemplateValue data = (SalesOfferTemplateValue) nativeData;


        //
        // Row [1]
        // -------
        //
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row1LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView row1LeftContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL
        );

        row1LeftContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1LeftContents.setLineSpacing(2);
        row1LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row1LeftCell.setContentView(row1LeftContents);
        row1.addCell(row1LeftCell);

        // right cell
        N4TemplateCellView row1RightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateTextCellView row1RightContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL
        );

        row1RightContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row1RightContents.setLineSpacing(2);
        row1RightContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row1RightCell.setContentView(row1RightContents);
        row1.addCell(row1RightCell);

        templateRowView.addRow(row1);


        //
        // Row [2]
        // -------
        //
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row2LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The divider gets CellSize.NONE and false, and no update writes to it. Its look is fixed
        // when the layout is built.
        N4TemplateHorizontalDividerCellView row2LeftContents = new N4TemplateHorizontalDividerCellView(
            context,
            N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
            N4TemplateCellBaseContentAPI.CellSize.NONE,
            false
        );

        row2LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row2LeftCell.setContentView(row2LeftContents);
        row2.addCell(row2LeftCell);

        templateRowView.addRow(row2);


        //
        // Row [3]
        // -------
        //
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row3LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView row3LeftContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY
        );

        row3LeftContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3LeftContents.setLineSpacing(2);
        row3LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row3LeftCell.setContentView(row3LeftContents);
        row3.addCell(row3LeftCell);

        // right cell
        N4TemplateCellView row3RightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView row3RightContents = new N4TemplateValueCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY
        );

        row3RightContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row3RightContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row3RightCell.setContentView(row3RightContents);
        row3.addCell(row3RightCell);

        templateRowView.addRow(row3);


        //
        // Row [4]
        // -------
        //
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row4LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView row4LeftContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY
        );

        row4LeftContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row4LeftContents.setLineSpacing(2);
        row4LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row4LeftCell.setContentView(row4LeftContents);
        row4.addCell(row4LeftCell);

        // right cell
        N4TemplateCellView row4RightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView row4RightContents = new N4TemplateValueCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY
        );

        row4RightContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row4RightContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row4RightCell.setContentView(row4RightContents);
        row4.addCell(row4RightCell);

        templateRowView.addRow(row4);


        //
        // Row [5]
        // -------
        //
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row5LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView row5LeftContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL
        );

        row5LeftContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row5LeftContents.setLineSpacing(2);
        row5LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row5LeftCell.setContentView(row5LeftContents);
        row5.addCell(row5LeftCell);

        // right cell
        N4TemplateCellView row5RightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // DERIVED formatting applies to the draft label in row 5 right. Rows 3 and 4 use PRIMARY
        // and SECONDARY for their values.
        N4TemplateValueCellView row5RightContents = new N4TemplateValueCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.DERIVED
        );

        row5RightContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row5RightContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row5RightCell.setContentView(row5RightContents);
        row5.addCell(row5RightCell);

        templateRowView.addRow(row5);


        //
        // Row [6]
        // -------
        //
        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row6LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // This is the same divider setup as row 2, and it separates the offer summary from the
        // channel and save info in row 7.
        N4TemplateHorizontalDividerCellView row6LeftContents = new N4TemplateHorizontalDividerCellView(
            context,
            N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
            N4TemplateCellBaseContentAPI.CellSize.NONE,
            false
        );

        row6LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row6LeftCell.setContentView(row6LeftContents);
        row6.addCell(row6LeftCell);

        templateRowView.addRow(row6);


        //
        // Row [7]
        // -------
        //
        N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row7LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView row7LeftContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT
        );

        row7LeftContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row7LeftContents.setLineSpacing(2);
        row7LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row7LeftCell.setContentView(row7LeftContents);
        row7.addCell(row7LeftCell);

        // right cell
        N4TemplateCellView row7RightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView row7RightContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT
        );

        row7RightContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row7RightContents.setLineSpacing(2);
        row7RightContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row7RightCell.setContentView(row7RightContents);
        row7.addCell(row7RightCell);

        templateRowView.addRow(row7);

        // The provider captures the content views of rows 1, 3, 4, 5 and 7 and fills only those.
        // Rows 2 and 6 are dividers with no content, so they never appear in the update. Rows are
        // added in order 1 to 7, and that order is the order on screen.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object nativeData,
                Object skipListener,
                N4TemplateBoxType boxType,
                N4BasicTemplateStyleSetType styleSetType
            ) {
                // This cast shadows the outer data, so each update reads the offer passed to
                // updateTemplate, not the one the layout was built with.
                SalesOfferTemplateValue data = (SalesOfferTemplateValue) nativeData;


                //
                // Row [1]
                // -------
                //
                {
                    // Temporal value and status level are set on every update, not only at build
                    // time. A reused cell therefore keeps nothing from the previous offer.
                    row1LeftContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row1LeftContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The merchant name is appended without a set check. Unlike offerNumber, it
                    // gets no fallback text when missing.
                    tempB.appendValue(
                        data.getMerchantName(),
                        null
                    );
                    row1LeftContents.setContent(tempB.getSpannableText());
                }

                {
                    row1RightContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row1RightContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    if (N4TemplateBuilderBase.whenSetOrNot(data, "offerNumber", null)) {
                        // "number" is the parameter name handed to the translation together with
                        // the value selected at the path offerNumber. Renaming it on only one side
                        // leaves the translated text without its number.
                        tempB.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "offerNumber"))
                        );
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(data, null, "offerNumber")) {
                        tempB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    row1RightContents.setContent(tempB.getSpannableText());
                }


                //
                // Row [3]
                // -------
                //
                {
                    // Unlike row 1, the second argument here is TemporalValue.NONE instead of
                    // null. The following setStatusLevel differs from row 1 in the same way.
                    row3LeftContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row3LeftContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // Row 3 left picks one of five outcomes. By the pairing of paths in these
                    // calls, the second argument of whenSetOrNot names a path that must be set,
                    // the third names one that must not be set, and null adds no condition. The
                    // outcomes are name only, company only, both, offer number when neither is
                    // set, and the no-number text when all three are missing.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "customerName", "customerCompanyName")) {
                        tempB.appendValue(
                            data.getCustomerName(),
                            null
                        );
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "customerCompanyName", "customerName")) {
                        tempB.appendValue(
                            data.getCustomerCompanyName(),
                            null
                        );
                    }
                    // When both name and company are set, the output is "name · company", with the
                    // separator and company inside the deemphasis span. The dot therefore takes
                    // the muted style of the company, not of the name.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(data, "customerCompanyName", null)) {
                        tempB.appendValue(
                            data.getCustomerName(),
                            null
                        );
                        tempB.appendDeemphasis();
                        tempB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        tempB.appendValue(
                            data.getCustomerCompanyName(),
                            null
                        );
                        tempB.endDeemphasis();
                    }
                    // This is a fallback headline used only when neither customer field is
                    // present. It repeats the offer text from row 1 right, with the same key and
                    // the same "number" parameter.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "customerCompanyName")) {
                        tempB.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "offerNumber"))
                        );
                    }
                    // All three paths must be missing. If a branch above is changed, keep these
                    // conditions disjoint from it, or two texts will be appended into the same
                    // cell.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "offerNumber")) {
                        tempB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    row3LeftContents.setContent(tempB.getSpannableText());
                }

                {
                    row3RightContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row3RightContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The amount goes into a value cell with PRIMARY formatting, matching the
                    // PRIMARY text cell on its left, so the customer line and the amount read as
                    // the main line.
                    tempB.appendValue(
                        data.getAmount(),
                        null
                    );
                    row3RightContents.setContent(tempB.getSpannableText());
                }


                //
                // Row [4]
                // -------
                //
                {
                    row4LeftContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row4LeftContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The invoice address is appended unconditionally. This row is what sets the
                    // withInvoiceAddress variant apart.
                    tempB.appendValue(
                        data.getInvoiceAddress(),
                        null
                    );
                    row4LeftContents.setContent(tempB.getSpannableText());
                }

                {
                    row4RightContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row4RightContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    tempB.appendValue(
                        data.getListOfSalesTypes(),
                        null
                    );
                    row4RightContents.setContent(tempB.getSpannableText());
                }


                //
                // Row [5]
                // -------
                //
                {
                    row5LeftContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row5LeftContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // Line items are passed to appendValue as a whole, and the same builder call
                    // is used as for single string fields.
                    tempB.appendValue(
                        data.getLineItems(),
                        null
                    );
                    row5LeftContents.setContent(tempB.getSpannableText());
                }

                {
                    row5RightContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row5RightContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The label is a fixed translation and reads nothing from data. This provider
                    // belongs to the draft variant, so every offer it fills is labelled as a
                    // draft.
                    tempB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.draft");
                    row5RightContents.setContent(tempB.getSpannableText());
                }


                //
                // Row [7]
                // -------
                //
                {
                    row7LeftContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row7LeftContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The SalesOffer icon always comes before the channel name, even if the
                    // channel name is missing.
                    tempB.appendIcon("SalesOffer", false);
                    tempB.appendValue(
                        data.getSalesChannelName(),
                        null
                    );
                    // The dot separator and user icon are added together with the staff name. An
                    // offer without staff shows no trailing separator.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "staffMemberName", null)) {
                        tempB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        tempB.appendIcon("UserAccount", false);
                        tempB.appendValue(
                            data.getStaffMemberName(),
                            null
                        );
                    }
                    row7LeftContents.setContent(tempB.getSpannableText());
                }

                {
                    row7RightContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row7RightContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // lastSavedInfo fills the right cell of row 7. Here both cells use AUTO_SIZE,
                    // while rows 1 and 3 to 5 use CONTENT_SIZE on the right.
                    tempB.appendValue(
                        data.getLastSavedInfo(),
                        null
                    );
                    row7RightContents.setContent(tempB.getSpannableText());
                }
            }
        };
    }
}
