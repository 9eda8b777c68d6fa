package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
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

/**
 * Builds the row layouts for TripleLineTemplateValueWithIdentityImageAndValueColumn in three
 * variants: output list, multi-column output list and notification. Each variant creates its cells
 * once and returns a provider that later writes values into those same cells.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {
    /**
     * Output list variant. It has three rows. The first holds the image, the primary info and the
     * primary value. The second holds the secondary info and the secondary value. The third holds
     * the context. The notification variant below builds the same cells with the same settings, so
     * a layout change here usually belongs there too.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListOUTPUT_LISTVariant1(final N4TemplateRowAPI _rowAPI, final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet){
        final Context context = _rowAPI.getViewContext();
        // The cast throws ClassCastException when _object is not this template type. A mismatched
        // object therefore fails before any row is added to _rowAPI.
        final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The span of 3 must equal the number of rows this method adds. Rows two and three
                // each start with a null cell in the spanned column. Adding or removing a row
                // means changing this count and those null cells together.
                int _rc5=3 ;
                N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateImageCellView cell7 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                cell7.setAspectRatio(AspectRatio.SQUARE_RATIO);
                // This uses CENTER rather than TEXT_BASELINE because the image spans all three
                // rows instead of sharing one text line.
                cell7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView6.setContentView(cell7);
                cellView6.setRowSpan(_rc5);
                row.addCell(cellView6);
            }
            {
                N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell9.setLineSpacing(2);
                // The info cell and the value cell on this row both use TEXT_BASELINE. Changing
                // only one of them would break the shared alignment of the two texts.
                cell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView8.setContentView(cell9);
                row.addCell(cellView8);
            }
            {
                // The value column uses CONTENT_SIZE with a cap of L, while the info cells beside
                // it use AUTO_SIZE.
                N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateValueCellView cell11 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                cell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell11.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                cell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView10.setContentView(cell11);
                row.addCell(cellView10);
            }
            // Rows go to _rowAPI in the order they are built: primary, secondary, context.
            _rowAPI.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell13 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                cell13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell13.setLineSpacing(2);
                cell13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView12.setContentView(cell13);
                row.addCell(cellView12);
            }
            {
                N4TemplateCellView cellView14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateValueCellView cell15 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                cell15.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell15.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                cell15.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView14.setContentView(cell15);
                row.addCell(cellView14);
            }
            _rowAPI.addRow(row);
        }
        {
            // The context row has no value cell, so only the primary and secondary lines carry a
            // value column.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView16 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell17 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                cell17.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell17.setLineSpacing(2);
                cell17.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView16.setContentView(cell17);
                row.addCell(cellView16);
            }
            _rowAPI.addRow(row);
        }
        // The provider captures the final cell references created above, so it only ever updates
        // the cells of this layout. Nothing is rebuilt on update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @SuppressWarnings("unused")
            @Override
            public void updateTemplate(final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet) {
                // This casts the provider's own _object parameter, which shadows the one passed at
                // build time. Each update may therefore supply a different object of this type.
                // Any other type fails the cast in the same way.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
                {
                    // The icon ID is looked up from _model, not from _me. The image cell receives
                    // both the identity image and the model with that ID.
                    String iconID = N4IconHelper.getIconIDForObject(_model);
                    cell7.setImage(_me.getIdentityImage(), _model, iconID);
                }
                {
                    cell9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // Each cell gets a fresh builder, so its text comes from a single getter and
                    // nothing carries over from another cell.
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getPrimaryInfo(), null);
                    cell9.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getPrimaryValue(), null);
                    cell11.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getSecondaryInfo(), null);
                    cell13.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getSecondaryValue(), null);
                    cell15.setContent(portionBuilder.getSpannableText());
                }
                {
                    // Unlike the other cells, the context cell passes null as the middle argument.
                    // The last argument is NONE in both forms.
                    cell17.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                }
                {
                    cell17.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getContext(), null);
                    cell17.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }

    /**
     * Multi-column variant. It has the same three rows and image span as the output list, but no
     * value column. getPrimaryValue and getSecondaryValue are never read here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(final N4TemplateRowAPI _rowAPI, final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet){
        final Context context = _rowAPI.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The span of 3 matches the three rows built below. The null first cells in rows
                // two and three depend on it.
                int _rc19=3 ;
                N4TemplateCellView cellView20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateImageCellView cell21 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                cell21.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell21.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView20.setContentView(cell21);
                cellView20.setRowSpan(_rc19);
                row.addCell(cellView20);
            }
            {
                N4TemplateCellView cellView22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell23 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell23.setLineSpacing(2);
                cell23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView22.setContentView(cell23);
                row.addCell(cellView22);
            }
            _rowAPI.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView24 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell25 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                cell25.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell25.setLineSpacing(2);
                cell25.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView24.setContentView(cell25);
                row.addCell(cellView24);
            }
            _rowAPI.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView26 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell27 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                cell27.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell27.setLineSpacing(2);
                cell27.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView26.setContentView(cell27);
                row.addCell(cellView26);
            }
            _rowAPI.addRow(row);
        }
        // This fills only the image and the three text cells, matching the cells this variant
        // creates.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @SuppressWarnings("unused")
            @Override
            public void updateTemplate(final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
                {
                    String iconID = N4IconHelper.getIconIDForObject(_model);
                    cell21.setImage(_me.getIdentityImage(), _model, iconID);
                }
                {
                    cell23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getPrimaryInfo(), null);
                    cell23.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell25.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell25.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getSecondaryInfo(), null);
                    cell25.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell27.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                }
                {
                    cell27.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getContext(), null);
                    cell27.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }

    /**
     * Notification variant. Its layout and update steps match the output list variant cell for
     * cell; only the numbering of the locals differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(final N4TemplateRowAPI _rowAPI, final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet){
        final Context context = _rowAPI.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The same rule applies as in the list variant: 3 equals the number of rows added,
                // and each later row opens with a null cell.
                int _rc28=3 ;
                N4TemplateCellView cellView29 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateImageCellView cell30 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                cell30.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell30.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView29.setContentView(cell30);
                cellView29.setRowSpan(_rc28);
                row.addCell(cellView29);
            }
            {
                N4TemplateCellView cellView31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell32 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell32.setLineSpacing(2);
                cell32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView31.setContentView(cell32);
                row.addCell(cellView31);
            }
            {
                N4TemplateCellView cellView33 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateValueCellView cell34 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                cell34.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell34.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                cell34.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView33.setContentView(cell34);
                row.addCell(cellView33);
            }
            _rowAPI.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView35 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell36 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                cell36.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell36.setLineSpacing(2);
                cell36.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView35.setContentView(cell36);
                row.addCell(cellView35);
            }
            {
                N4TemplateCellView cellView37 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateValueCellView cell38 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                cell38.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell38.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                cell38.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView37.setContentView(cell38);
                row.addCell(cellView37);
            }
            _rowAPI.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView39 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cell40 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                cell40.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell40.setLineSpacing(2);
                cell40.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView39.setContentView(cell40);
                row.addCell(cellView39);
            }
            _rowAPI.addRow(row);
        }
        // This writes into the cells captured above (cell30 to cell40), so this provider belongs
        // to this layout only.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @SuppressWarnings("unused")
            @Override
            public void updateTemplate(final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
                {
                    String iconID = N4IconHelper.getIconIDForObject(_model);
                    cell30.setImage(_me.getIdentityImage(), _model, iconID);
                }
                {
                    cell32.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell32.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getPrimaryInfo(), null);
                    cell32.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell34.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell34.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getPrimaryValue(), null);
                    cell34.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell36.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell36.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getSecondaryInfo(), null);
                    cell36.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell38.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell38.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getSecondaryValue(), null);
                    cell38.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell40.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                }
                {
                    cell40.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getContext(), null);
                    cell40.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }

}
