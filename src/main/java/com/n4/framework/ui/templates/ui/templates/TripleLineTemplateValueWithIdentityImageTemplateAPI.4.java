package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the row layouts and update providers for the edit variants of the
 * triple-line identity-image template.
 */
public class TripleLineTemplateValueWithIdentityImageTemplateAPI  extends N4TemplateAPIBase {

    /**
     * Edit layout with a square image on the left spanning two text lines: primary info on top,
     * secondary info below. Returns the provider that fills those cells for a given target.
     * targetObject must be a TripleLineTemplateValueWithIdentityImage, or the cast throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        // All cells in this layout are created with the row API's view context.
        final Context context = rowAPI.getViewContext();

        // Only checks the target's type at build time. The update provider reads its own argument.
        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;
        N4TemplateRow row_1_0;

        N4TemplateCellGraphicAPI cell_0_0_0;
        N4TemplateCellBaseContentAPI cell_1_0_0;

        N4TemplateCellView cell_0_0 = null;
        N4TemplateCellView cell_1_0 = null;

        // create cell_0_0_0
        {
            // The cell references created here are captured by the anonymous update provider
            // below. They are assigned exactly once and have no null initializer, so they stay
            // effectively final. Reassigning one stops the capture from compiling.
            cell_0_0_0 = new N4TemplateImageCellView(context,
                    N4TemplateCellGraphicAPI.CellSize.M, 
                    null, 
                    null);
            ((N4TemplateImageCellView)cell_0_0_0).setAspectRatio(AspectRatio.SQUARE_RATIO);
            ((N4TemplateImageCellView)cell_0_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        }

        // create cell_1_0_0
        {
            // Baseline alignment lets the primary text line up with the secondary text in the next
            // row. Line spacing matches that cell.
            cell_1_0_0 = new N4TemplateTextCellView(context,
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            ((N4TemplateTextCellView)cell_1_0_0).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            ((N4TemplateTextCellView)cell_1_0_0).setLineSpacing(2);
            ((N4TemplateTextCellView)cell_1_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            // The wrapper is only a layout slot, and it takes the row span. The image view inside
            // it is what the update provider writes to.
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);

            // The image cell spans both text rows. That is why row_1_0 starts with a null
            // placeholder instead of its own first cell. Changing the span means changing that
            // placeholder too.
            cell_0_0.setRowSpan(2);
        }

        // create cell_1_0
        {
            cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_1_0.setContentView(cell_1_0_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        // Column 0 is the image, column 1 the primary text. Row_1_0 must follow the same column
        // order.
        row_0_0.addCell(cell_0_0);
        row_0_0.addCell(cell_1_0);

        row_1_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        N4TemplateCellBaseContentAPI cell_2_0_0;

        N4TemplateCellView cell_2_0 = null;

        // This null is a placeholder for the image cell in row_0_0, which spans two rows. It keeps
        // the secondary text in the second column, beside the image. If the null is dropped,
        // cell_2_0 moves into the first column, under the image.
        row_1_0.addCell(null); // cell_0_0

        // create cell_2_0_0
        {
            // Secondary formatting but the same size, alignment and line spacing as the primary
            // cell above. This keeps the two lines in step.
            cell_2_0_0 = new N4TemplateTextCellView(context,
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.SECONDARY);
            ((N4TemplateTextCellView)cell_2_0_0).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            ((N4TemplateTextCellView)cell_2_0_0).setLineSpacing(2);
            ((N4TemplateTextCellView)cell_2_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_2_0
        {
            cell_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_2_0.setContentView(cell_2_0_0);
        }
        row_1_0.addCell(cell_2_0);

        // *** add rows ***
        rowAPI.addRow(row_0_0);
        // Rows are added top to bottom. The placeholder row must come after the row that holds the
        // spanning image cell.
        rowAPI.addRow(row_1_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // Layout is built once per call of the enclosing method. Each call of this method only
            // rewrites content and attributes on the captured cells, so the same rows can be bound
            // to a new target again and again.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                // This cast shadows the one made at build time. Content is read from the object
                // passed to this call, not the one the layout was built for. A target of another
                // type throws ClassCastException. A null target passes the cast but fails at the
                // first getter.
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update "identityImage" attribute in combination with "presentation"
                {
                    // The icon ID comes from the context object, not the target. So the image
                    // shown depends on both arguments to this call.
                    final String presentation = N4IconHelper.getIconIDForObject(contextObject);
                    
                    ((N4TemplateImageCellView)cell_0_0_0).setImage(castedObject.getIdentityImage(), contextObject, presentation);
                }

                // update attributes
                ((N4TemplateTextCellView)cell_1_0_0).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                ((N4TemplateTextCellView)cell_1_0_0).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    // A new builder on every update, so text from an earlier update is never
                    // appended to.
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    ((N4TemplateTextCellView)cell_1_0_0).setContent(contentBuilder.getSpannableText());
                }

                // update attributes
                ((N4TemplateTextCellView)cell_2_0_0).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                ((N4TemplateTextCellView)cell_2_0_0).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    // Fresh builder per update, as for the primary line.
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getSecondaryInfo(), null);
                    ((N4TemplateTextCellView)cell_2_0_0).setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Edit layout without an image: primary info and secondary info each sit alone in column 0 of
     * their own row. With no spanning cell, row_1_0 needs no null placeholder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        final Context context = rowAPI.getViewContext();

        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;
        N4TemplateRow row_1_0;

        N4TemplateCellBaseContentAPI cell_0_0_0;
        N4TemplateCellBaseContentAPI cell_1_0_0;

        N4TemplateCellView cell_0_0 = null;
        N4TemplateCellView cell_1_0 = null;

        // create cell_0_0_0
        {
            cell_0_0_0 = new N4TemplateTextCellView(context, 
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            ((N4TemplateTextCellView)cell_0_0_0).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            ((N4TemplateTextCellView)cell_0_0_0).setLineSpacing(2);
            ((N4TemplateTextCellView)cell_0_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_1_0_0
        {
            cell_1_0_0 = new N4TemplateTextCellView(context,
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.SECONDARY);
            ((N4TemplateTextCellView)cell_1_0_0).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            ((N4TemplateTextCellView)cell_1_0_0).setLineSpacing(2);
            ((N4TemplateTextCellView)cell_1_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);
        }

        // create cell_1_0
        {
            cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_1_0.setContentView(cell_1_0_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        // One cell per row, so the two lines stack with no image column to align against.
        row_0_0.addCell(cell_0_0);

        row_1_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        row_1_0.addCell(cell_1_0);

        // *** add rows ***
        rowAPI.addRow(row_0_0);
        rowAPI.addRow(row_1_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // Writes primary and secondary info into the two captured text cells. It reads the
            // object passed to this call, not the one given at build time.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update attributes
                ((N4TemplateTextCellView)cell_0_0_0).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                ((N4TemplateTextCellView)cell_0_0_0).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    ((N4TemplateTextCellView)cell_0_0_0).setContent(contentBuilder.getSpannableText());
                }

                // update attributes
                ((N4TemplateTextCellView)cell_1_0_0).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                ((N4TemplateTextCellView)cell_1_0_0).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getSecondaryInfo(), null);
                    ((N4TemplateTextCellView)cell_1_0_0).setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Single-row edit layout: square image, then primary info. Secondary info is never read here.
     * There is only one row, so the image needs no row span.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        final Context context = rowAPI.getViewContext();

        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;

        N4TemplateCellGraphicAPI cell_0_0_0;
        N4TemplateCellBaseContentAPI cell_0_1_0;

        N4TemplateCellView cell_0_0 = null;
        N4TemplateCellView cell_0_1 = null;

        // create cell_0_0_0
        {
            cell_0_0_0 = new N4TemplateImageCellView(context,
                    N4TemplateCellGraphicAPI.CellSize.M, 
                    null, 
                    null);
            ((N4TemplateImageCellView)cell_0_0_0).setAspectRatio(AspectRatio.SQUARE_RATIO);
            ((N4TemplateImageCellView)cell_0_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        }

        // create cell_0_1_0
        {
            cell_0_1_0 = new N4TemplateTextCellView(context, 
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            ((N4TemplateTextCellView)cell_0_1_0).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            ((N4TemplateTextCellView)cell_0_1_0).setLineSpacing(2);
            ((N4TemplateTextCellView)cell_0_1_0).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);
        }

        // create cell_0_1
        {
            cell_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_1.setContentView(cell_0_1_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        row_0_0.addCell(cell_0_0);
        // The image comes first, so the text sits to its right in the same row.
        row_0_0.addCell(cell_0_1);

        // *** add rows ***
        rowAPI.addRow(row_0_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // Refreshes the image from the target and context, then the primary text. The target
            // must be a TripleLineTemplateValueWithIdentityImage.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update "identityImage" attribute in combination with "presentation"
                {
                    final String presentation = N4IconHelper.getIconIDForObject(contextObject);
                    
                    ((N4TemplateImageCellView)cell_0_0_0).setImage(castedObject.getIdentityImage(), contextObject, presentation);
                }

                // update attributes
                ((N4TemplateTextCellView)cell_0_1_0).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                ((N4TemplateTextCellView)cell_0_1_0).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    ((N4TemplateTextCellView)cell_0_1_0).setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Single-row, single-cell edit layout: primary info only, with no image and no secondary line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        final Context context = rowAPI.getViewContext();

        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;

        N4TemplateCellBaseContentAPI cell_0_0_0;

        N4TemplateCellView cell_0_0 = null;

        // create cell_0_0_0
        {
            cell_0_0_0 = new N4TemplateTextCellView(context,
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            ((N4TemplateTextCellView)cell_0_0_0).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            ((N4TemplateTextCellView)cell_0_0_0).setLineSpacing(2);
            ((N4TemplateTextCellView)cell_0_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        row_0_0.addCell(cell_0_0);

        // *** add rows ***
        rowAPI.addRow(row_0_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // Only the primary text cell exists, so this call only reads getPrimaryInfo from the
            // target.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update attributes
                ((N4TemplateTextCellView)cell_0_0_0).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                ((N4TemplateTextCellView)cell_0_0_0).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    ((N4TemplateTextCellView)cell_0_0_0).setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Same two-row structure as the double-line edit variant: an image spanning both rows beside
     * primary and secondary info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnTripleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        final Context context = rowAPI.getViewContext();

        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;
        N4TemplateRow row_1_0;

        N4TemplateCellGraphicAPI cell_0_0_0;
        N4TemplateCellBaseContentAPI cell_1_0_0;

        N4TemplateCellView cell_0_0 = null;
        N4TemplateCellView cell_1_0 = null;

        // create cell_0_0_0
        {
            cell_0_0_0 = new N4TemplateImageCellView(context,
                    N4TemplateCellGraphicAPI.CellSize.M, 
                    null, 
                    null);
            ((N4TemplateImageCellView)cell_0_0_0).setAspectRatio(AspectRatio.SQUARE_RATIO);
            ((N4TemplateImageCellView)cell_0_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        }

        // create cell_1_0_0
        {
            cell_1_0_0 = new N4TemplateTextCellView(context,
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            ((N4TemplateTextCellView)cell_1_0_0).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            ((N4TemplateTextCellView)cell_1_0_0).setLineSpacing(2);
            ((N4TemplateTextCellView)cell_1_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);

            // Spans both rows, which is why row_1_0 begins with a null placeholder. The span and
            // the placeholder must change together.
            cell_0_0.setRowSpan(2);
        }

        // create cell_1_0
        {
            cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_1_0.setContentView(cell_1_0_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        row_0_0.addCell(cell_0_0);
        row_0_0.addCell(cell_1_0);

        row_1_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        N4TemplateCellBaseContentAPI cell_2_0_0;

        N4TemplateCellView cell_2_0 = null;

        // Null placeholder for the two-row image cell in row_0_0, so the secondary text stays in
        // the second column. Keep it in step with the row span set on cell_0_0.
        row_1_0.addCell(null); // cell_0_0

        // create cell_2_0_0
        {
            cell_2_0_0 = new N4TemplateTextCellView(context, 
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.SECONDARY);
            ((N4TemplateTextCellView)cell_2_0_0).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            ((N4TemplateTextCellView)cell_2_0_0).setLineSpacing(2);
            ((N4TemplateTextCellView)cell_2_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_2_0
        {
            cell_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_2_0.setContentView(cell_2_0_0);
        }
        row_1_0.addCell(cell_2_0);

        // *** add rows ***
        rowAPI.addRow(row_0_0);
        // Keep this order: row_1_0 holds the placeholder for the cell that starts in row_0_0.
        rowAPI.addRow(row_1_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // Updates the image first, then the primary and secondary text cells captured from the
            // layout above.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update "identityImage" attribute in combination with "presentation"
                {
                    final String presentation = N4IconHelper.getIconIDForObject(contextObject);
                    
                    ((N4TemplateImageCellView)cell_0_0_0).setImage(castedObject.getIdentityImage(), contextObject, presentation);
                }

                // update attributes
                ((N4TemplateTextCellView)cell_1_0_0).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                ((N4TemplateTextCellView)cell_1_0_0).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    ((N4TemplateTextCellView)cell_1_0_0).setContent(contentBuilder.getSpannableText());
                }

                // update attributes
                ((N4TemplateTextCellView)cell_2_0_0).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                ((N4TemplateTextCellView)cell_2_0_0).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getSecondaryInfo(), null);
                    ((N4TemplateTextCellView)cell_2_0_0).setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Two-row edit layout without an image: primary info in row_0_0, secondary info in row_1_0,
     * each in its own first column. There is no placeholder because nothing spans rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        final Context context = rowAPI.getViewContext();

        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;
        N4TemplateRow row_1_0;

        N4TemplateCellBaseContentAPI cell_0_0_0;
        N4TemplateCellBaseContentAPI cell_1_0_0;

        N4TemplateCellView cell_0_0 = null;
        N4TemplateCellView cell_1_0 = null;

        // create cell_0_0_0
        {
            cell_0_0_0 = new N4TemplateTextCellView(context, 
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            ((N4TemplateTextCellView)cell_0_0_0).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            ((N4TemplateTextCellView)cell_0_0_0).setLineSpacing(2);
            ((N4TemplateTextCellView)cell_0_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_1_0_0
        {
            cell_1_0_0 = new N4TemplateTextCellView(context,
                     N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.SECONDARY);
            ((N4TemplateTextCellView)cell_1_0_0).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            ((N4TemplateTextCellView)cell_1_0_0).setLineSpacing(2);
            ((N4TemplateTextCellView)cell_1_0_0).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);
        }

        // create cell_1_0
        {
            cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_1_0.setContentView(cell_1_0_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        // No image column, so each row holds just its text cell.
        row_0_0.addCell(cell_0_0);

        row_1_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        row_1_0.addCell(cell_1_0);

        // *** add rows ***
        rowAPI.addRow(row_0_0);
        rowAPI.addRow(row_1_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // Rewrites both text cells from the target of this call. A target of another type
            // throws ClassCastException at the cast.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update attributes
                ((N4TemplateTextCellView)cell_0_0_0).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                ((N4TemplateTextCellView)cell_0_0_0).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    ((N4TemplateTextCellView)cell_0_0_0).setContent(contentBuilder.getSpannableText());
                }

                // update attributes
                ((N4TemplateTextCellView)cell_1_0_0).setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                ((N4TemplateTextCellView)cell_1_0_0).setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getSecondaryInfo(), null);
                    ((N4TemplateTextCellView)cell_1_0_0).setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


}
