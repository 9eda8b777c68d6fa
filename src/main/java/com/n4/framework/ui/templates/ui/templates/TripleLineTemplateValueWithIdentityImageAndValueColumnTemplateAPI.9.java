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

// Builds template rows for the triple-line value column with an identity image.
// Each helper adds rows to a template API and returns an updater which fills the cells with data.
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Appends three rows to _baseAPI and returns the provider that fills them. The identity image
     * sits in the first column across all three rows. Primary info and value go on row one,
     * secondary info and value on row two, and context text alone on row three. Calling this again
     * adds another three rows rather than replacing these.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(final N4TemplateRowAPI _baseAPI, final Object _objectToConsume, final Object _iconSource, final N4TemplateBoxType _boxType, final N4BasicTemplateStyleSetType _styleSet) {
        final Context context = _baseAPI.getViewContext();


        final TripleLineTemplateValueWithIdentityImageAndValueColumn _api = (TripleLineTemplateValueWithIdentityImageAndValueColumn) _objectToConsume;

        // content views filled later by the update provider
        final N4TemplateImageCellView cell101;
        final N4TemplateTextCellView cell102;
        final N4TemplateValueCellView cell103;
        final N4TemplateTextCellView cell202;
        final N4TemplateValueCellView cell203;
        final N4TemplateTextCellView cell302;

        {
            // All rows in this method use RowSpacing.M. Mixing spacing between rows that share the
            // spanned image column would change the image's vertical extent.
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // creating Cell101 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                // The image cell is created without image data; the image is supplied only when
                // the update provider runs.
                final N4TemplateImageCellView contentView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);

                contentView.setAspectRatio(AspectRatio.SQUARE_RATIO);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell.setContentView(contentView);
                // The span of 3 must equal the number of rows in this method, because rows two and
                // three each start with a null placeholder for this column. Changing the span
                // without adding or removing placeholders shifts the info and value cells into the
                // wrong columns.
                cell.setRowSpan(3);
                row.addCell(cell);
                cell101 = contentView;

            }

            // creating Cell102 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateTextCellView contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contentView.setLineSpacing(2);
                // Info and value cells in a row both align to TEXT_BASELINE, so their text lines
                // up even when the formatting classes differ. The image alone is centred over its
                // spanned rows.
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell102 = contentView;

            }

            // creating Cell103 cell
            {
                // The value column sizes to its content, capped at L by setMaxCellSize, while the
                // info text cell uses AUTO_SIZE. Swapping the types changes which column gives way
                // when space is short.
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                final N4TemplateValueCellView contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                contentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell103 = contentView;

            }
            _baseAPI.addRow(row);
        }
        {
            // The first entry of this row must be the null placeholder before any real cell, so
            // that cells 202 and 203 fall under the info and value columns of row one.
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Spanned Cell Placeholder for Identity Image
            row.addCell(null);

            // creating Cell202 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateTextCellView contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contentView.setLineSpacing(2);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell202 = contentView;

            }

            // creating Cell203 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                final N4TemplateValueCellView contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                contentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell203 = contentView;

            }
            _baseAPI.addRow(row);
        }
        {
            // Row three has only the placeholder and one text cell. There is no value cell, so the
            // context text is the last column here.
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Spanned Cell Placeholder for Identity Image
            row.addCell(null);

            // creating Cell302 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateTextCellView contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contentView.setLineSpacing(2);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell302 = contentView;

            }
            _baseAPI.addRow(row);
        }

        // This local class reads the cell views declared above. Java allows that only because they
        // are final and definitely assigned by the row blocks, so the class has to stay after
        // those blocks.
        class TemplateUpdateProvider201 implements N4TemplateProvider.TemplateUpdateProvider {

            @Override
            public void updateTemplate(final Object _apiObject, final Object _iconSource, final N4TemplateBoxType _boxType, final N4BasicTemplateStyleSetType _styleSet) {
                // The object handed to updateTemplate is cast again rather than reusing the one
                // consumed at build time, so the same rows can be refilled with other data.
                // Anything that is not a TripleLineTemplateValueWithIdentityImageAndValueColumn
                // throws ClassCastException here.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn api = (TripleLineTemplateValueWithIdentityImageAndValueColumn) _apiObject;

                // The icon id is derived once from _iconSource and passed along with it, so the
                // image cell gets both the source and its id.
                final String iconID = N4IconHelper.getIconIDForObject(_iconSource);

                cell101.setImage(api.getIdentityImage(), _iconSource, iconID);

                // Temporal value and status level are set on every update, not once at build time,
                // so each refill overwrites what the previous object left on a reused cell.
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // A fresh builder per cell keeps one field's text from being appended to the
                    // next cell's content.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getPrimaryInfo(), null);

                    cell102.setContent(textBuilder.getSpannableText());
                }

                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getPrimaryValue(), null);

                    cell103.setContent(textBuilder.getSpannableText());
                }

                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getSecondaryInfo(), null);

                    cell202.setContent(textBuilder.getSpannableText());
                }

                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getSecondaryValue(), null);

                    cell203.setContent(textBuilder.getSpannableText());
                }

                // The arguments here differ from the other cells in the second position, which is
                // null instead of NONE. Keep them as they are when copying this block to another
                // cell.
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getContext(), null);

                    cell302.setContent(textBuilder.getSpannableText());
                }

                return;
            }
        }
        ;
        final TemplateUpdateProvider201 _updateProvider = new TemplateUpdateProvider201();

        return _updateProvider;
    }



    /**
     * This is the button variant of the same template. It has two rows with RowSpacing.S instead
     * of three with M, the image spans 2, and there is no context line. Its provider fills only
     * cells 101 to 203.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(final N4TemplateRowAPI _baseAPI, final Object _objectToConsume, final Object _iconSource, final N4TemplateBoxType _boxType, final N4BasicTemplateStyleSetType _styleSet) {
        final Context context = _baseAPI.getViewContext();


        final TripleLineTemplateValueWithIdentityImageAndValueColumn _api = (TripleLineTemplateValueWithIdentityImageAndValueColumn) _objectToConsume;

        // content views filled later by the update provider
        final N4TemplateImageCellView cell101;
        final N4TemplateTextCellView cell102;
        final N4TemplateValueCellView cell103;
        final N4TemplateTextCellView cell202;
        final N4TemplateValueCellView cell203;

        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

            // creating Cell101 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateImageCellView contentView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);

                contentView.setAspectRatio(AspectRatio.SQUARE_RATIO);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell.setContentView(contentView);
                // The span of 2 matches the two rows here. The second row's null placeholder is
                // the only one, so a third row would need its own placeholder and a larger span.
                cell.setRowSpan(2);
                row.addCell(cell);
                cell101 = contentView;

            }

            // creating Cell102 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateTextCellView contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contentView.setLineSpacing(2);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell102 = contentView;

            }

            // creating Cell103 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                final N4TemplateValueCellView contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                contentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell103 = contentView;

            }
            _baseAPI.addRow(row);
        }
        {
            // The placeholder keeps cells 202 and 203 aligned under the info and value columns
            // while the image from row one still covers this row.
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

            // Spanned Cell Placeholder for Identity Image
            row.addCell(null);

            // creating Cell202 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateTextCellView contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contentView.setLineSpacing(2);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell202 = contentView;

            }

            // creating Cell203 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                final N4TemplateValueCellView contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                contentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell203 = contentView;

            }
            _baseAPI.addRow(row);
        }

        class TemplateUpdateProvider202 implements N4TemplateProvider.TemplateUpdateProvider {

            @Override
            public void updateTemplate(final Object _apiObject, final Object _iconSource, final N4TemplateBoxType _boxType, final N4BasicTemplateStyleSetType _styleSet) {
                // As in the label variant, the object given at update time is cast independently
                // of the one consumed while building, and a different type throws
                // ClassCastException.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn api = (TripleLineTemplateValueWithIdentityImageAndValueColumn) _apiObject;

                final String iconID = N4IconHelper.getIconIDForObject(_iconSource);

                cell101.setImage(api.getIdentityImage(), _iconSource, iconID);

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Each cell gets its own builder so no text leaks from one field into the
                    // next.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getPrimaryInfo(), null);

                    cell102.setContent(textBuilder.getSpannableText());
                }

                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getPrimaryValue(), null);

                    cell103.setContent(textBuilder.getSpannableText());
                }

                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getSecondaryInfo(), null);

                    cell202.setContent(textBuilder.getSpannableText());
                }

                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getSecondaryValue(), null);

                    cell203.setContent(textBuilder.getSpannableText());
                }

                return;
            }
        }
        ;
        final TemplateUpdateProvider202 _updateProvider = new TemplateUpdateProvider202();

        return _updateProvider;
    }

}
