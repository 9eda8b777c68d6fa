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

// Builds the template for a triple-line value row with an identity image and a value column.
// It creates the row layouts for the output selection variants and returns providers that fill
// each cell with its data.
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the three-row layout for the OUTPUT_SELECTION variant and returns the provider that
     * fills it. Row 1 holds the identity image, the primary info and the primary value. Row 2
     * holds the secondary info and the secondary value. Row 3 holds only the context text.
     * viewModel must be a TripleLineTemplateValueWithIdentityImageAndValueColumn, or the cast
     * below throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateAPI, Object viewModel, Object objectModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context context = templateAPI.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn)viewModel;


        //Elements in Row 1
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The content views templateImageCell and templateCell1 to templateCell5 are read later by
        // the anonymous provider. Java therefore requires them to stay effectively final; only the
        // wrapping cell0, cell1 and cell2 variables are reused from row to row.
        N4TemplateImageCellView templateImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null, null);
        templateImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        templateImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(templateImageCell);

        // The image cell spans all three rows. That is why rows 2 and 3 start with a null cell in
        // the slot this cell already covers. If the span changes, those null placeholders must
        // change with it.
        cell0.setRowSpan(3);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell1.setLineSpacing(2);
        // Text and value cells in a row share TEXT_BASELINE alignment, while the spanning image is
        // centered vertically instead.
        templateCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell1);

        row.addCell(cell1);

        // The value column is CONTENT_SIZE while the text column beside it is AUTO_SIZE. Its
        // content starts at size M and is capped at L by setMaxCellSize.
        N4TemplateCellView cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView templateCell2 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(templateCell2);

        row.addCell(cell2);

        // Rows are added top to bottom, and within a row the addCell order sets the column order.
        templateAPI.addRow(row);

        //Elements in Row 2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This placeholder sits under the row-spanning image from row 1, so the secondary info
        // stays in the second column.
        row.addCell(null);

        cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        templateCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell3.setLineSpacing(2);
        templateCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell3);

        row.addCell(cell1);


        cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView templateCell4 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        templateCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(templateCell4);

        row.addCell(cell2);

        templateAPI.addRow(row);

        //Elements in Row 3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This placeholder again covers the image slot. Row 3 has no value cell, so it holds just
        // two entries.
        row.addCell(null);

        cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        templateCell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell5.setLineSpacing(2);
        templateCell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell5);

        row.addCell(cell1);

        templateAPI.addRow(row);

        // The returned provider only writes content into the views created above. It does not add
        // rows or cells, so the layout is built once per call of the enclosing method.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object object, final Object hostObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // object must be a TripleLineTemplateValueWithIdentityImageAndValueColumn. A null
                // object fails on the first getter call below.
                TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;

                // The icon ID used for the image comes from hostObject, not from the model.
                String mimeType = N4IconHelper.getIconIDForObject(hostObject);
                templateImageCell.setImage(model.getIdentityImage(), hostObject, mimeType);

                templateCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                templateCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets its own N4TemplatePortionBuilder, built from the model, and
                // receives one value.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);
                portionBuilder.appendValue(model.getPrimaryInfo(), null);
                templateCell1.setContent(portionBuilder.getSpannableText());

                templateCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                templateCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(model);
                portionBuilder.appendValue(model.getPrimaryValue(), null);
                templateCell2.setContent(portionBuilder.getSpannableText());

                templateCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                templateCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(model);
                portionBuilder.appendValue(model.getSecondaryInfo(), null);
                templateCell3.setContent(portionBuilder.getSpannableText());

                templateCell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                templateCell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(model);
                portionBuilder.appendValue(model.getSecondaryValue(), null);
                templateCell4.setContent(portionBuilder.getSpannableText());

                // Unlike the other cells, the context cell passes null as the second argument to
                // chooseValue. The last argument is NONE in every cell.
                templateCell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                templateCell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(model);
                portionBuilder.appendValue(model.getContext(), null);
                templateCell5.setContent(portionBuilder.getSpannableText());
            }
        };

    }


    /**
     * Builds the layout for the OUTPUT_SELECTION_CUSTOMIZABLE variant. Its rows, cells and
     * bindings match the OUTPUT_SELECTION variant line for line, so a change to one leaves the two
     * variants differing unless it is repeated in the other. viewModel must be a
     * TripleLineTemplateValueWithIdentityImageAndValueColumn, or the cast throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateAPI, Object viewModel, Object objectModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context context = templateAPI.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn)viewModel;


        //Elements in Row 1
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The content views are captured by the provider below and must stay effectively final.
        // Only the cell wrappers are reassigned.
        N4TemplateCellView cell0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView templateImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null, null);
        templateImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        templateImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(templateImageCell);

        // The image spans three rows; the null cells that start rows 2 and 3 depend on this span.
        cell0.setRowSpan(3);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell1.setLineSpacing(2);
        templateCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell1);

        row.addCell(cell1);

        // The value column is CONTENT_SIZE, starting at size M and capped at L.
        N4TemplateCellView cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView templateCell2 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(templateCell2);

        row.addCell(cell2);

        templateAPI.addRow(row);

        //Elements in Row 2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Placeholder for the slot covered by the spanning image.
        row.addCell(null);

        cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        templateCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell3.setLineSpacing(2);
        templateCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell3);

        row.addCell(cell1);


        cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView templateCell4 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        templateCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(templateCell4);

        row.addCell(cell2);

        templateAPI.addRow(row);

        //Elements in Row 3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Placeholder for the image slot. Row 3 carries no value column.
        row.addCell(null);

        cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        templateCell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell5.setLineSpacing(2);
        templateCell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell5);

        row.addCell(cell1);

        templateAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object object, final Object hostObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // object must be of the model type. A null object fails at the first getter.
                TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;

                    // The icon ID is taken from hostObject, not from the model.
                    String mimeType = N4IconHelper.getIconIDForObject(hostObject);
                    templateImageCell.setImage(model.getIdentityImage(), hostObject, mimeType);

                    templateCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                    templateCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);
                    portionBuilder.appendValue(model.getPrimaryInfo(), null);
                    templateCell1.setContent(portionBuilder.getSpannableText());

                    templateCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                    templateCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(model);
                    portionBuilder.appendValue(model.getPrimaryValue(), null);
                    templateCell2.setContent(portionBuilder.getSpannableText());

                    templateCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                    templateCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(model);
                    portionBuilder.appendValue(model.getSecondaryInfo(), null);
                    templateCell3.setContent(portionBuilder.getSpannableText());

                    templateCell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                    templateCell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(model);
                    portionBuilder.appendValue(model.getSecondaryValue(), null);
                    templateCell4.setContent(portionBuilder.getSpannableText());

                    // Here the second chooseValue argument is null, while the other cells pass
                    // NONE.
                    templateCell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                    templateCell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(model);
                    portionBuilder.appendValue(model.getContext(), null);
                    templateCell5.setContent(portionBuilder.getSpannableText());
            }
        };

    }
}
