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
 * This class holds the layout builders for the two output conversation header variants of this
 * column type. Each builder adds its rows to the given row API and returns an update provider
 * bound to the views it made.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * This builds the expanded three-row layout. Row one holds the image, primary info and primary
     * value; row two holds secondary info and value; row three holds context text only. It returns
     * a provider that fills those views.
     */
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1
        (final N4TemplateRowAPI rowapi, Object oContext, Object oObject, N4TemplateBoxType oBoxType, N4BasicTemplateStyleSetType oStyleSet)
    {
        final Context context = rowapi.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn)oContext;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageContent);
        // The image spans all three rows, so rows two and three each start with a null placeholder
        // instead of an image cell. Adding or removing a row here means changing this span and
        // those placeholders together, or later cells shift one column left.
        cell.setRowSpan(3);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoContent.setLineSpacing(2);
        // Info and value cells in one row all align on the text baseline, while the spanning image
        // is centred vertically.
        primaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryInfoContent);
        row.addCell(cell);
        // Value cells are content sized and right aligned, while the info cells beside them are
        // auto sized.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value text starts at size M, and its cell size may be raised up to L but no further.
        primaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueContent);
        row.addCell(cell);
        // Rows are added in order, which sets their top-to-bottom position under the image span.
        rowapi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null fills the first column under the image, which spans into this row. It keeps
        // the secondary info and value in the same columns as the primary ones above.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoContent.setLineSpacing(2);
        secondaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryInfoContent);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueContent);
        row.addCell(cell);
        rowapi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This is the same placeholder for the image column, so the context text lines up under
        // the info texts.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextContent.setLineSpacing(2);
        contextContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(contextContent);
        row.addCell(cell);
        rowapi.addRow(row);

        // The cell views above are created once, and the provider captures them. Each update only
        // refills their content, so nothing in updateTemplate may add rows or cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object oContext, Object oObject, N4TemplateBoxType oBoxType, N4BasicTemplateStyleSetType oStyleSet)
            {
                // This casts the oContext passed to this update, not the one given at build time,
                // so each refresh reads the current column. Any other type throws
                // ClassCastException.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn)oContext;

                // The icon ID is looked up from the object on every update and handed to the image
                // cell along with the column's identity image.
                final String strIcnID = N4IconHelper.getIconIDForObject(oObject);
                identityImageContent.setImage(column.getIdentityImage(), oObject, strIcnID);
                // Temporal value and status level are set on every update next to the content,
                // because the same cell views are reused across calls.
                primaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Each cell gets a fresh portion builder, so the text set on one cell never
                    // includes text appended for another.
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getPrimaryInfo(), null);
                    primaryInfoContent.setContent(portion.getSpannableText());
                }
                primaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getPrimaryValue(), null);
                    primaryValueContent.setContent(portion.getSpannableText());
                }
                secondaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getSecondaryInfo(), null);
                    secondaryInfoContent.setContent(portion.getSpannableText());
                }
                secondaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getSecondaryValue(), null);
                    secondaryValueContent.setContent(portion.getSpannableText());
                }
                // Unlike the cells above, the second argument here is null rather than NONE.
                contextContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Same as the temporal value: the second argument is null here, not NONE.
                contextContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getContext(), null);
                    contextContent.setContent(portion.getSpannableText());
                }
            }
        };
    }

    /**
     * This builds the collapsed two-row layout: the image, primary and secondary info with their
     * values, and no context row. Its updates never read the column's context.
     */
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1
        (final N4TemplateRowAPI rowapi, Object oContext, Object oObject, N4TemplateBoxType oBoxType, N4BasicTemplateStyleSetType oStyleSet)
    {
        final Context context = rowapi.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn)oContext;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageContent);
        // The span is 2 because this collapsed variant builds only two rows and has no context
        // row. It must match the row count, just as the expanded variant uses 3.
        cell.setRowSpan(2);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoContent.setLineSpacing(2);
        primaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryInfoContent);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueContent);
        row.addCell(cell);
        rowapi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null fills the column taken by the two-row image span.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoContent.setLineSpacing(2);
        secondaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryInfoContent);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueContent);
        row.addCell(cell);
        rowapi.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object oContext, Object oObject, N4TemplateBoxType oBoxType, N4BasicTemplateStyleSetType oStyleSet)
            {
                // This casts the oContext passed to this update, not the one captured when the
                // rows were built.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn)oContext;

                final String strIcnID = N4IconHelper.getIconIDForObject(oObject);
                identityImageContent.setImage(column.getIdentityImage(), oObject, strIcnID);
                primaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getPrimaryInfo(), null);
                    primaryInfoContent.setContent(portion.getSpannableText());
                }
                primaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getPrimaryValue(), null);
                    primaryValueContent.setContent(portion.getSpannableText());
                }
                secondaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getSecondaryInfo(), null);
                    secondaryInfoContent.setContent(portion.getSpannableText());
                }
                secondaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getSecondaryValue(), null);
                    secondaryValueContent.setContent(portion.getSpannableText());
                }
            }
        };
    }
}
