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
 * Builds the TripleLineTemplateValueWithIdentityImageAndValueColumn layout for three outputs. Each
 * builder adds its prototype rows to the api once and returns a TemplateUpdateProvider. That
 * provider only writes content into the cell views created here, so layout and content filling
 * stay separate.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Pixel grid variant with three rows. The identity image sits on the left and spans all three
     * rows. Primary info and value share the first row, secondary info and value the second, and
     * the context text stands alone on the third.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI api, Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType currentStyleSet) {
        Context context = api.getViewContext();
        // The cast runs before any row is added, so an element of another type throws
        // ClassCastException before any row reaches the api.
        TripleLineTemplateValueWithIdentityImageAndValueColumn templateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

        // Create cell views.
        N4TemplateImageCellView imageCellView = null;
        N4TemplateTextCellView primaryTextCellView = null;
        N4TemplateValueCellView primaryValueCellView = null;
        N4TemplateTextCellView secondaryTextCellView = null;
        N4TemplateValueCellView secondaryValueCellView = null;
        // These start as null and are assigned inside the row blocks below. Each one is non-null
        // once its row has been built, and the update provider relies on that.
        N4TemplateTextCellView contextTextCellView = null;
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Identity image cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The chained assignment makes the local and the outer imageCellView the same
                // object. The outer variable is the one the update provider later writes the image
                // into.
                N4TemplateImageCellView imageCellViewLocal =
                    imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                imageCellViewLocal.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageCellViewLocal.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView.setContentView(imageCellView);
                // The span of 3 must equal the number of rows added below. The second and third
                // rows each begin with a null cell so that their first column is left to this
                // image. Changing the row count means changing both the span and the null
                // placeholders.
                cellView.setRowSpan(3);
                row.addCell(cellView);
            }
            // Primary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    primaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                // Text and value cells in the same row share TEXT_BASELINE so their text lines up,
                // while the spanning image uses CENTER instead.
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Primary value cell content view to template cell view.
            {
                // Value cells use CONTENT_SIZE, while the info text cells use AUTO_SIZE. The value
                // cell is created at size M, and setMaxCellSize caps it at L.
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    primaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            // This row holds the spanning image cell, so it is added before the rows that start
            // with a null placeholder.
            api.addRow(row);
        }
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Skip identity image template cell.
            row.addCell(null);
            // Secondary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    secondaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Secondary value cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    secondaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            api.addRow(row);
        }
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Skip identity image template cell.
            row.addCell(null);
            // Context text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    contextTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }

            api.addRow(row);
        }

        // An anonymous class can only capture effectively final locals. The originals are
        // reassigned after their null initialisation, so these final copies are what the provider
        // closes over.
        final N4TemplateImageCellView imageCellView2 = imageCellView;
        final N4TemplateTextCellView primaryTextCellView2 = primaryTextCellView;
        final N4TemplateValueCellView primaryValueCellView2 = primaryValueCellView;
        final N4TemplateTextCellView secondaryTextCellView2 = secondaryTextCellView;
        final N4TemplateValueCellView secondaryValueCellView2 = secondaryValueCellView;
        final N4TemplateTextCellView contextTextCellView2 = contextTextCellView;
        // The returned provider keeps the views created above and rewrites their content on each
        // call. It never adds rows or cells, so one built layout serves every element passed to
        // it.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType runtimeStyleSet) {
                // The element passed to updateTemplate is cast again instead of reusing
                // templateDataObject, so each call reads the element it was given. An element of
                // another type throws ClassCastException here.
                TripleLineTemplateValueWithIdentityImageAndValueColumn actualTemplateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

                // See if we have the icon ID for the image.
                String imageId = N4IconHelper.getIconIDForObject(currentValue);

            {
                // Initialize the image content.
                imageCellView2.setImage(actualTemplateDataObject.getIdentityImage(), currentValue, imageId);
            }
            {
                // Initialize the primary info content.
                {
                    // Temporal value and status level are set on every call. A view reused for a
                    // new element therefore never keeps the previous element's values.
                    primaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    primaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    // Each cell gets its own portion builder, so text appended for one field never
                    // ends up in another cell's spannable text.
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryInfo(), null);
                    primaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the primary value content.
                {
                    primaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    primaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryValue(), null);
                    primaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary info content.
                {
                    secondaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    secondaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryInfo(), null);
                    secondaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary value content.
                {
                    secondaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    secondaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryValue(), null);
                    secondaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the context content.
                {
                    // Unlike the other cells, the context cell passes null rather than NONE as the
                    // second chooseValue argument, for both temporal value and status level. The
                    // third argument is NONE in every cell.
                    contextTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, (TemporalValue)TemporalValue.NONE));
                    contextTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, (StatusLevel)StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getContext(), null);
                    contextTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            }
        };
    }

    /**
     * Menu item variant with two rows and no context line. The image spans 2, only one row begins
     * with a null placeholder, and the returned provider updates five views instead of six.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(N4TemplateRowAPI api, Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType currentStyleSet) {
        Context context = api.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn templateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

        // Create cell views.
        N4TemplateImageCellView imageCellView = null;
        // As in the pixel grid variant, these stay null until their row block runs and are
        // non-null by the time the provider is returned.
        N4TemplateTextCellView primaryTextCellView = null;
        N4TemplateValueCellView primaryValueCellView = null;
        N4TemplateTextCellView secondaryTextCellView = null;
        N4TemplateValueCellView secondaryValueCellView = null;
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Identity image cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateImageCellView imageCellViewLocal =
                    imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                imageCellViewLocal.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageCellViewLocal.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView.setContentView(imageCellView);
                // The span of 2 matches the two rows added in this variant. Adding a third row
                // would require raising it and starting that row with a null cell.
                cellView.setRowSpan(2);
                row.addCell(cellView);
            }
            // Primary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    primaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Primary value cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    primaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            // Added before the second row because it carries the spanning image cell that the
            // second row's null placeholder leaves room for.
            api.addRow(row);
        }
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Skip identity image template cell.
            row.addCell(null);
            // Secondary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    secondaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Secondary value cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    secondaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            api.addRow(row);
        }

        // Final copies for the anonymous provider, for the same capture rule as in the pixel grid
        // variant.
        final N4TemplateImageCellView imageCellView2 = imageCellView;
        final N4TemplateTextCellView primaryTextCellView2 = primaryTextCellView;
        final N4TemplateValueCellView primaryValueCellView2 = primaryValueCellView;
        final N4TemplateTextCellView secondaryTextCellView2 = secondaryTextCellView;
        final N4TemplateValueCellView secondaryValueCellView2 = secondaryValueCellView;
        // The provider only fills content into the views built above. It adds no rows, so the
        // two-row layout stays fixed across calls.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType runtimeStyleSet) {
                // Cast per call as in the pixel grid variant; a wrong element type throws
                // ClassCastException here.
                TripleLineTemplateValueWithIdentityImageAndValueColumn actualTemplateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

                // See if we have the icon ID for the image.
                String imageId = N4IconHelper.getIconIDForObject(currentValue);

            {
                // Initialize the image content.
                imageCellView2.setImage(actualTemplateDataObject.getIdentityImage(), currentValue, imageId);
            }
            {
                // Initialize the primary info content.
                {
                    // Reset on every call so a reused view does not carry values over from an
                    // earlier element.
                    primaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    primaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    // A fresh builder per cell keeps each field's text separate.
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryInfo(), null);
                    primaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the primary value content.
                {
                    primaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    primaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryValue(), null);
                    primaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary info content.
                {
                    secondaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    secondaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryInfo(), null);
                    secondaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary value content.
                {
                    secondaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    secondaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryValue(), null);
                    secondaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            }
        };
    }

    /**
     * Table output field variant. Its layout and update logic match the menu item variant line for
     * line, so edits meant for both have to be made in both.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI api, Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType currentStyleSet) {
        Context context = api.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn templateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

        // Create cell views.
        N4TemplateImageCellView imageCellView = null;
        N4TemplateTextCellView primaryTextCellView = null;
        N4TemplateValueCellView primaryValueCellView = null;
        N4TemplateTextCellView secondaryTextCellView = null;
        N4TemplateValueCellView secondaryValueCellView = null;
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Identity image cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateImageCellView imageCellViewLocal =
                    imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                imageCellViewLocal.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageCellViewLocal.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView.setContentView(imageCellView);
                // Span 2 matches the two rows built in this variant and the single null
                // placeholder in the second row.
                cellView.setRowSpan(2);
                row.addCell(cellView);
            }
            // Primary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    primaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Primary value cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    primaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            // Added first because it holds the spanning image cell.
            api.addRow(row);
        }
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Skip identity image template cell.
            row.addCell(null);
            // Secondary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    secondaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Secondary value cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    secondaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            api.addRow(row);
        }

        // Final copies for capture by the anonymous provider below.
        final N4TemplateImageCellView imageCellView2 = imageCellView;
        final N4TemplateTextCellView primaryTextCellView2 = primaryTextCellView;
        final N4TemplateValueCellView primaryValueCellView2 = primaryValueCellView;
        final N4TemplateTextCellView secondaryTextCellView2 = secondaryTextCellView;
        final N4TemplateValueCellView secondaryValueCellView2 = secondaryValueCellView;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType runtimeStyleSet) {
                // Cast per call; an element of another type throws ClassCastException here.
                TripleLineTemplateValueWithIdentityImageAndValueColumn actualTemplateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

                // See if we have the icon ID for the image.
                String imageId = N4IconHelper.getIconIDForObject(currentValue);

            {
                // Initialize the image content.
                imageCellView2.setImage(actualTemplateDataObject.getIdentityImage(), currentValue, imageId);
            }
            {
                // Initialize the primary info content.
                {
                    // Temporal value and status level are reset on every call so nothing carries
                    // over between elements.
                    primaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    primaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    // Each cell builds its text with its own portion builder.
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryInfo(), null);
                    primaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the primary value content.
                {
                    primaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    primaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryValue(), null);
                    primaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary info content.
                {
                    secondaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    secondaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryInfo(), null);
                    secondaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary value content.
                {
                    secondaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)TemporalValue.NONE, (TemporalValue)TemporalValue.NONE));
                    secondaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)StatusLevel.NONE, (StatusLevel)StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryValue(), null);
                    secondaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            }
        };
    }
}
