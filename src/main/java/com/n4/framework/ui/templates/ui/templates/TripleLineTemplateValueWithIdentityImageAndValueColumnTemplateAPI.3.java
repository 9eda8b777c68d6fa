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
 * Builds the row layouts for the placard header, placard footer and
 * single-line edit variants of the triple-line template, and supplies the
 * matching update providers that fill those cells from the item.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the placard header layout. A square, vertically centred image spans three rows on the
     * left. Row 0 holds the primary text and value, row 1 the secondary text and value, and row 2
     * the context text. Returns a provider that fills these cells from each item it is later
     * given.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI templateApi, Object item, Object context, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = templateApi.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        //Row 0
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(imageCellView);
        // The span of 3 has to match the rows added below (rows 0, 1 and 2). Rows 1 and 2 each
        // start with a null cell so this column stays under the image. If a row is added or
        // removed, this number must change with it.
        cellView.setRowSpan(3);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView0 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView0.setLineSpacing(2);
        // Text and value cells in rows 0 and 1 align on the text baseline, so the text and value
        // in the same row share one baseline.
        textCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView0);
        row.addCell(cellView);
        // The value column is sized by its content while the text cell is AUTO_SIZE. The value
        // cell starts at size M and is allowed to grow up to L.
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView0 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(valueCellView0);
        row.addCell(cellView);
        // Rows are added in order, and that order sets the row indices the image's row span
        // counts.
        templateApi.addRow(row);

        //Row 1
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null placeholder stands for the column covered by the image spanning from row 0.
        // Without it, the secondary text would move into the image column and the columns would no
        // longer line up with row 0.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(valueCellView1);
        row.addCell(cellView);
        templateApi.addRow(row);

        //Row 2
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 2 has no value cell. After the null placeholder it holds only the context text.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);
        templateApi.addRow(row);

        // The cell views are created once per layout pass and captured by this provider. Each
        // updateTemplate call refills those same cells from the item it is given; the rows are not
        // rebuilt.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet){
                // This cast throws ClassCastException if an update passes any other type. The item
                // given to the layout method is not read here; only this parameter is.
                TripleLineTemplateValueWithIdentityImageAndValueColumn item0 = (TripleLineTemplateValueWithIdentityImageAndValueColumn)item;
                // The icon ID is derived from the context argument, not from the item, and is
                // passed along with the identity image.
                String iconID0 = N4IconHelper.getIconIDForObject(context);
                imageCellView.setImage(item0.getIdentityImage(), context, iconID0);
                textCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a new builder on every update, so content appended for one cell
                // does not carry into another cell or into the next update.
                N4TemplatePortionBuilder textCellView0Builder = new N4TemplatePortionBuilder(item0);
                textCellView0Builder.appendValue(item0.getPrimaryInfo(), null);
                textCellView0.setContent(textCellView0Builder.getSpannableText());
                valueCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueCellView0Builder = new N4TemplatePortionBuilder(item0);
                valueCellView0Builder.appendValue(item0.getPrimaryValue(), null);
                valueCellView0.setContent(valueCellView0Builder.getSpannableText());
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView1Builder = new N4TemplatePortionBuilder(item0);
                textCellView1Builder.appendValue(item0.getSecondaryInfo(), null);
                textCellView1.setContent(textCellView1Builder.getSpannableText());
                valueCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueCellView1Builder = new N4TemplatePortionBuilder(item0);
                valueCellView1Builder.appendValue(item0.getSecondaryValue(), null);
                valueCellView1.setContent(valueCellView1Builder.getSpannableText());
                // Unlike the other cells, the middle argument here is null rather than
                // TemporalValue.NONE. Only the last argument is NONE.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The same middle-null pattern applies to the status level of the context cell.
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView2Builder = new N4TemplatePortionBuilder(item0);
                // getContext() is the item's own value. It is separate from the context parameter
                // used for the icon lookup.
                textCellView2Builder.appendValue(item0.getContext(), null);
                textCellView2.setContent(textCellView2Builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the placard footer with the same rows, cells and fill as the placard header variant.
     * The two methods are separate copies, so a change to one is not picked up by the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(final N4TemplateRowAPI templateApi, Object item, Object context, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = templateApi.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        //Row 0
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(imageCellView);
        // This is the same three-row span as in the placard header. It depends on rows 1 and 2
        // starting with null cells.
        cellView.setRowSpan(3);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView0 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView0.setLineSpacing(2);
        textCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView0);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView0 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(valueCellView0);
        row.addCell(cellView);
        templateApi.addRow(row);

        //Row 1
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the column taken by the image that spans from row 0.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(valueCellView1);
        row.addCell(cellView);
        templateApi.addRow(row);

        //Row 2
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 2 also starts empty under the image and carries only the context text, with no value
        // column.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);
        templateApi.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet){
                // Throws ClassCastException for any other item type, as in the header variant.
                TripleLineTemplateValueWithIdentityImageAndValueColumn item0 = (TripleLineTemplateValueWithIdentityImageAndValueColumn)item;
                String iconID0 = N4IconHelper.getIconIDForObject(context);
                imageCellView.setImage(item0.getIdentityImage(), context, iconID0);
                textCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView0Builder = new N4TemplatePortionBuilder(item0);
                textCellView0Builder.appendValue(item0.getPrimaryInfo(), null);
                textCellView0.setContent(textCellView0Builder.getSpannableText());
                valueCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueCellView0Builder = new N4TemplatePortionBuilder(item0);
                valueCellView0Builder.appendValue(item0.getPrimaryValue(), null);
                valueCellView0.setContent(valueCellView0Builder.getSpannableText());
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView1Builder = new N4TemplatePortionBuilder(item0);
                textCellView1Builder.appendValue(item0.getSecondaryInfo(), null);
                textCellView1.setContent(textCellView1Builder.getSpannableText());
                valueCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueCellView1Builder = new N4TemplatePortionBuilder(item0);
                valueCellView1Builder.appendValue(item0.getSecondaryValue(), null);
                valueCellView1.setContent(valueCellView1Builder.getSpannableText());
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView2Builder = new N4TemplatePortionBuilder(item0);
                textCellView2Builder.appendValue(item0.getContext(), null);
                textCellView2.setContent(textCellView2Builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the single-row edit layout with an image, the primary text and the primary value. The
     * returned provider fills only these three cells. Secondary and context values are never shown
     * here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(final N4TemplateRowAPI templateApi, Object item, Object context, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = templateApi.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        //Row 0
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(imageCellView);
        // There is no row span here because this variant has a single row, so the image occupies
        // only its own cell.
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView0 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView0.setLineSpacing(2);
        // Text is centred vertically instead of baseline-aligned as in the placard variants,
        // matching the centred image in the single row.
        textCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(textCellView0);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView0 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value is centred as well, so all three cells in the row share the same vertical
        // alignment.
        valueCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(valueCellView0);
        row.addCell(cellView);
        templateApi.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet){
                // Throws ClassCastException for any other item type. Only the identity image,
                // primary info and primary value are read.
                TripleLineTemplateValueWithIdentityImageAndValueColumn item0 = (TripleLineTemplateValueWithIdentityImageAndValueColumn)item;
                String iconID0 = N4IconHelper.getIconIDForObject(context);
                imageCellView.setImage(item0.getIdentityImage(), context, iconID0);
                textCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView0Builder = new N4TemplatePortionBuilder(item0);
                textCellView0Builder.appendValue(item0.getPrimaryInfo(), null);
                textCellView0.setContent(textCellView0Builder.getSpannableText());
                valueCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueCellView0Builder = new N4TemplatePortionBuilder(item0);
                valueCellView0Builder.appendValue(item0.getPrimaryValue(), null);
                valueCellView0.setContent(valueCellView0Builder.getSpannableText());
            }
        };
    }

}
