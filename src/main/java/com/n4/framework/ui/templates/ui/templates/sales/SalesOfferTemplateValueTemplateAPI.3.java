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
 * Builds the row layout for one sales offer template variant and returns a provider that fills
 * that layout from a SalesOfferTemplateValue.
 */
public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * The rows are added to rowAPI here, before any content exists, so the cells stay empty until
     * the returned provider's updateTemplate runs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferDraft_withInvoiceAddressVariant1(N4TemplateRowAPI rowAPI, Object template, Object viewContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        Context _context = rowAPI.getViewContext();
        // template must be a SalesOfferTemplateValue; any other type makes this cast throw
        // ClassCastException before a single row is added.
        final SalesOfferTemplateValue _salesofferTemplateValue = (SalesOfferTemplateValue)template;

        // Rows appear in the order they are added: title, subtitle, detail, divider, then context.
        N4TemplateRow _row_titleRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cellView_titleRowCell1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Every content view that updateTemplate writes to is a final local, because the anonymous
        // provider captures it; the cells are created once and every later update writes into
        // these same instances.
        final N4TemplateTextCellView _cellType_titleRowCell1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cellType_titleRowCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellType_titleRowCell1.setLineSpacing(2);
        _cellType_titleRowCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_titleRowCell1.setContentView(_cellType_titleRowCell1);
        _row_titleRow.addCell(_cellView_titleRowCell1);

        // In the title, subtitle and detail rows the left text cell is AUTO_SIZE and the right
        // value cell is CONTENT_SIZE. Changing either type changes how the row's width is shared
        // between them.
        N4TemplateCellView _cellView_titleRowCell2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView _cellType_titleRowCell2 = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        _cellType_titleRowCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellType_titleRowCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_titleRowCell2.setContentView(_cellType_titleRowCell2);
        _row_titleRow.addCell(_cellView_titleRowCell2);

        rowAPI.addRow(_row_titleRow);

        N4TemplateRow _row_subtitleRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cellView_subtitleRowCell1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView _cellType_subtitleRowCell1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        _cellType_subtitleRowCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellType_subtitleRowCell1.setLineSpacing(2);
        _cellType_subtitleRowCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_subtitleRowCell1.setContentView(_cellType_subtitleRowCell1);
        _row_subtitleRow.addCell(_cellView_subtitleRowCell1);

        N4TemplateCellView _cellView_subtitleRowCell2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView _cellType_subtitleRowCell2 = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        _cellType_subtitleRowCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellType_subtitleRowCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_subtitleRowCell2.setContentView(_cellType_subtitleRowCell2);
        _row_subtitleRow.addCell(_cellView_subtitleRowCell2);

        rowAPI.addRow(_row_subtitleRow);

        N4TemplateRow _row_detailRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cellView_detailRowCell1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView _cellType_detailRowCell1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        _cellType_detailRowCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellType_detailRowCell1.setLineSpacing(2);
        _cellType_detailRowCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_detailRowCell1.setContentView(_cellType_detailRowCell1);
        _row_detailRow.addCell(_cellView_detailRowCell1);

        N4TemplateCellView _cellView_detailRowCell2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This right-hand detail cell uses DERIVED formatting, unlike the PRIMARY and SECONDARY
        // value cells above it.
        final N4TemplateValueCellView _cellType_detailRowCell2 = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        _cellType_detailRowCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellType_detailRowCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_detailRowCell2.setContentView(_cellType_detailRowCell2);
        _row_detailRow.addCell(_cellView_detailRowCell2);

        rowAPI.addRow(_row_detailRow);

        N4TemplateRow _row_horizontalDividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cellView_horizontalDividerRowCell1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider cell has CellSize.NONE and no text, and updateTemplate never touches it.
        N4TemplateHorizontalDividerCellView _cellType_horizontalDividerRowCell1 = new N4TemplateHorizontalDividerCellView(_context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        _cellType_horizontalDividerRowCell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        _cellView_horizontalDividerRowCell1.setContentView(_cellType_horizontalDividerRowCell1);
        _row_horizontalDividerRow.addCell(_cellView_horizontalDividerRowCell1);

        rowAPI.addRow(_row_horizontalDividerRow);

        N4TemplateRow _row_contextRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cellView_contextRowCell1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView _cellType_contextRowCell1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        _cellType_contextRowCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellType_contextRowCell1.setLineSpacing(2);
        _cellType_contextRowCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_contextRowCell1.setContentView(_cellType_contextRowCell1);
        _row_contextRow.addCell(_cellView_contextRowCell1);

        // Both context cells are AUTO_SIZE text cells, unlike the other rows, which pair a text
        // cell with a content-sized value cell.
        N4TemplateCellView _cellView_contextRowCell2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView _cellType_contextRowCell2 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        _cellType_contextRowCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellType_contextRowCell2.setLineSpacing(2);
        _cellType_contextRowCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_contextRowCell2.setContentView(_cellType_contextRowCell2);
        _row_contextRow.addCell(_cellView_contextRowCell2);

        rowAPI.addRow(_row_contextRow);

        // Reused for every update of this layout. Each update casts its own template argument, so
        // the content comes from the value passed in, not from the value used at build time.
        N4TemplateProvider.TemplateUpdateProvider _updateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object viewContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // A template of any other type throws ClassCastException here on update.
                final SalesOfferTemplateValue _salesofferTemplateValue = (SalesOfferTemplateValue) template;



                // Both alternatives passed to chooseValue are NONE, so the title cell's temporal
                // value is NONE whichever one is chosen.
                _cellType_titleRowCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                _cellType_titleRowCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Each update makes a new builder for each cell, so no text from an earlier update
                // is carried over.
                N4TemplatePortionBuilder _builder_titleRowCell1 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // These title checks are separate ifs, not else-ifs. Every block whose condition
                // holds appends to the same builder, in the order written. Each whenSetOrNot call
                // names one field in its second argument and one in its third, and null leaves
                // that argument unused. The first two blocks test customerName and
                // customerCompanyName in swapped positions.
                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "customerName", "customerCompanyName")) {
                    _builder_titleRowCell1.appendValue(_salesofferTemplateValue.getCustomerName(), null);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "customerCompanyName", "customerName")) {
                    _builder_titleRowCell1.appendValue(_salesofferTemplateValue.getCustomerCompanyName(), null);
                }

                // The customer name is appended outside the de-emphasised span. Only the dot
                // separator and the company name fall between appendDeemphasis and endDeemphasis,
                // so keep that pair balanced when editing.
                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "customerName", null)
                        && N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "customerCompanyName", null)) {
                    _builder_titleRowCell1.appendValue(_salesofferTemplateValue.getCustomerName(), null);
                    _builder_titleRowCell1.appendDeemphasis();
                    _builder_titleRowCell1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    _builder_titleRowCell1.appendValue(_salesofferTemplateValue.getCustomerCompanyName(), null);
                    _builder_titleRowCell1.endDeemphasis();
                }

                // The offer number goes into the translated text as the "number" parameter, read
                // through PathSelector by its field name.
                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "offerNumber", "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, null, "customerCompanyName")) {
                    _builder_titleRowCell1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(_salesofferTemplateValue, "offerNumber")));
                }

                // All three whenSetOrNot calls use only the third argument, with customerName,
                // customerCompanyName and offerNumber. The fixed noOfferNumber text is appended
                // only when all three calls return true.
                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, null, "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, null, "customerCompanyName")
                        && N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, null, "offerNumber")) {
                    _builder_titleRowCell1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                }

                // setContent gets the whole spannable text at once, so the cell shows whatever
                // combination of blocks above was appended.
                _cellType_titleRowCell1.setContent(_builder_titleRowCell1.getSpannableText());

                _cellType_titleRowCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                _cellType_titleRowCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_titleRowCell2 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // The amount is appended without any condition, so this cell is written on every
                // update.
                _builder_titleRowCell2.appendValue(_salesofferTemplateValue.getAmount(), null);

                _cellType_titleRowCell2.setContent(_builder_titleRowCell2.getSpannableText());

                _cellType_subtitleRowCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                _cellType_subtitleRowCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_subtitleRowCell1 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                _builder_subtitleRowCell1.appendValue(_salesofferTemplateValue.getInvoiceAddress(), null);

                _cellType_subtitleRowCell1.setContent(_builder_subtitleRowCell1.getSpannableText());

                _cellType_subtitleRowCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                _cellType_subtitleRowCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_subtitleRowCell2 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                _builder_subtitleRowCell2.appendValue(_salesofferTemplateValue.getListOfSalesTypes(), null);

                _cellType_subtitleRowCell2.setContent(_builder_subtitleRowCell2.getSpannableText());

                // Unlike the title and subtitle cells, the middle chooseValue argument here is
                // null, with NONE only as the last argument.
                _cellType_detailRowCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                _cellType_detailRowCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_detailRowCell1 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                _builder_detailRowCell1.appendValue(_salesofferTemplateValue.getLineItems(), null);

                _cellType_detailRowCell1.setContent(_builder_detailRowCell1.getSpannableText());

                _cellType_detailRowCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                _cellType_detailRowCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_detailRowCell2 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // The right-hand detail text is always the fixed "draft" translation, whatever the
                // template holds.
                _builder_detailRowCell2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.draft");

                _cellType_detailRowCell2.setContent(_builder_detailRowCell2.getSpannableText());

                _cellType_contextRowCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                _cellType_contextRowCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_contextRowCell1 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // The SalesOffer icon and the sales channel name always lead the left context
                // cell.
                _builder_contextRowCell1.appendIcon("SalesOffer", false);

                _builder_contextRowCell1.appendValue(_salesofferTemplateValue.getSalesChannelName(), null);

                // The dot separator is appended inside this block, so it appears only together
                // with the UserAccount icon and the staff member name.
                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "staffMemberName", null)) {
                    _builder_contextRowCell1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    _builder_contextRowCell1.appendIcon("UserAccount", false);
                    _builder_contextRowCell1.appendValue(_salesofferTemplateValue.getStaffMemberName(), null);
                }

                _cellType_contextRowCell1.setContent(_builder_contextRowCell1.getSpannableText());

                _cellType_contextRowCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                _cellType_contextRowCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_contextRowCell2 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // The last-saved info is appended without any condition, so this text fills the
                // right-hand context cell on every update.
                _builder_contextRowCell2.appendValue(_salesofferTemplateValue.getLastSavedInfo(), null);

                _cellType_contextRowCell2.setContent(_builder_contextRowCell2.getSpannableText());
            }
        };

        return _updateProvider;
    }

}
