/*
 * Renders a DocumentTemplateValue as one of five row-and-cell layouts, placed either at
 * PLACARD_HEADER or at OUTPUT_ANCHOR. getTemplateIDFor picks a layout from the place name and an
 * optional template ID, and hands back a method reference to one of ten private fill methods. Each
 * fill method works in two phases. First it appends styled but empty rows of image, text, value
 * and divider cells to the given N4TemplateRowAPI. Then it returns a TemplateUpdateProvider whose
 * updateTemplate writes the fields of a DocumentTemplateValue into those same captured cell views.
 * A caller builds the layout once per row container and may then call updateTemplate any number of
 * times, and each call reads the value object it is handed.
 */
package com.n4.framework.ui.templates.ui.templates.officemgr;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.officemgr.DocumentTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Declares no fields. All state lives in the cell views that each fill call creates and that the
 * returned provider captures, so one instance can serve any number of row containers at once.
 */
public class DocumentTemplateValueTemplateAPI extends N4TemplateAPIBase {
    // A null template ID matches the first variant registered for the given place.
    @Override
public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int rank, String placeInTemplate, int priority, String templateID) {


        // The checks run from top to bottom and return on the first hit, so their order decides
        // where a null templateID lands. PLACARD_HEADER reaches unreconciled_HEADER here, and
        // OUTPUT_ANCHOR reaches unreconciled_ANCHOR at the next check. Only placeInTemplate and
        // templateID steer the result. Calling equals on the literal makes a null placeInTemplate
        // give false instead of throwing. The short-circuit || means templateID.equals only runs
        // when templateID is not null.
        if ("PLACARD_HEADER".equals(placeInTemplate) &&
                (templateID == null || templateID.equals("n4.ui.templates.officemgr.DocumentTemplateValue.unreconciled_HEADER")))
            return DocumentTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_unreconciled_HEADERPLACARD_HEADERVariant1;

        // Anchor checks sit between header checks, but each check tests its own place string, so
        // the two groups cannot shadow each other. For example, OUTPUT_ANCHOR with a null ID
        // returns here, because the PLACARD_HEADER check above fails on the place before the ID is
        // looked at.
        if ("OUTPUT_ANCHOR".equals(placeInTemplate) &&
                (templateID == null || templateID.equals("n4.ui.templates.officemgr.DocumentTemplateValue.unreconciled_ANCHOR")))
            return DocumentTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_unreconciled_ANCHOROUTPUT_ANCHORVariant1;

        // From this point on, a header check can succeed only with an exact ID match. Any null
        // templateID for PLACARD_HEADER was already taken by the unreconciled_HEADER check, so the
        // reconciled header layouts are reached only when a caller names them.
        if ("PLACARD_HEADER".equals(placeInTemplate) &&
                (templateID == null || templateID.equals("n4.ui.templates.officemgr.DocumentTemplateValue.reconciledNoRecipient_HEADER")))
            return DocumentTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledNoRecipient_HEADERPLACARD_HEADERVariant1;

        if ("PLACARD_HEADER".equals(placeInTemplate) &&
                (templateID == null || templateID.equals("n4.ui.templates.officemgr.DocumentTemplateValue.reconciledRecipientInline_HEADER")))
            return DocumentTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientInline_HEADERPLACARD_HEADERVariant1;

        // Worked case: PLACARD_HEADER with the reconciledRecipientTop_HEADER ID. The unreconciled,
        // reconciledNoRecipient and reconciledRecipientInline header checks each fail on the ID
        // comparison, so this check is the first to match. The Top header fill method is returned.
        if ("PLACARD_HEADER".equals(placeInTemplate) &&
                (templateID == null || templateID.equals("n4.ui.templates.officemgr.DocumentTemplateValue.reconciledRecipientTop_HEADER")))
            return DocumentTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientTop_HEADERPLACARD_HEADERVariant1;

        if ("PLACARD_HEADER".equals(placeInTemplate) &&
                (templateID == null || templateID.equals("n4.ui.templates.officemgr.DocumentTemplateValue.reconciledRecipientBottom_HEADER")))
            return DocumentTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientBottom_HEADERPLACARD_HEADERVariant1;

        // As with the headers, a null templateID never gets this far for OUTPUT_ANCHOR, since the
        // unreconciled_ANCHOR check above already returned. This and the following anchor checks
        // need the exact ID string, including its _ANCHOR suffix.
        if ("OUTPUT_ANCHOR".equals(placeInTemplate) &&
                (templateID == null || templateID.equals("n4.ui.templates.officemgr.DocumentTemplateValue.reconciledNoRecipient_ANCHOR")))
            return DocumentTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledNoRecipient_ANCHOROUTPUT_ANCHORVariant1;

        if ("OUTPUT_ANCHOR".equals(placeInTemplate) &&
                (templateID == null || templateID.equals("n4.ui.templates.officemgr.DocumentTemplateValue.reconciledRecipientInline_ANCHOR")))
            return DocumentTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientInline_ANCHOROUTPUT_ANCHORVariant1;

        if ("OUTPUT_ANCHOR".equals(placeInTemplate) &&
                (templateID == null || templateID.equals("n4.ui.templates.officemgr.DocumentTemplateValue.reconciledRecipientTop_ANCHOR")))
            return DocumentTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientTop_ANCHOROUTPUT_ANCHORVariant1;

        // Mixing places and suffixes matches nothing. For example, OUTPUT_ANCHOR combined with the
        // reconciledRecipientBottom_HEADER ID fails here, because the _ANCHOR ID is required, and
        // it failed every header check on the place name.
        if ("OUTPUT_ANCHOR".equals(placeInTemplate) &&
                (templateID == null || templateID.equals("n4.ui.templates.officemgr.DocumentTemplateValue.reconciledRecipientBottom_ANCHOR")))
            return DocumentTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientBottom_ANCHOROUTPUT_ANCHORVariant1;

        // Reached when the place is neither of the two strings, or when the ID is non-null and
        // equals none of the ten strings tested for that place. A caller must treat null as "no
        // layout from this type".
        return null;
    }

    /**
     * Builds the unreconciled header layout. A small square icon fills the left column across two
     * rows, with primary info above secondary info to its right. The method then returns the
     * provider that fills these cells. During construction it only adds styled, empty views to
     * tmpl. No field of the document value is written until updateTemplate runs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_unreconciled_HEADERPLACARD_HEADERVariant1(N4TemplateRowAPI tmpl, Object valueObject, Object objectInformation, N4TemplateBoxType informationType, N4BasicTemplateStyleSetType style) {
        // Every view below is created with the context of the row container, so the cells belong
        // to the same view hierarchy that tmpl hosts.
        Context context=tmpl.getViewContext();
        // The cast runs before any row is added. A valueObject that is not a DocumentTemplateValue
        // throws ClassCastException and leaves tmpl untouched.
        final DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
// Local names follow row_column_content, so image_1_1_1 is the first content of row 1, column 1.
// Every row in this file uses RowSpacing.M.
final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// A FIX_SIZE cell holds the icon, while the text cells use AUTO_SIZE. The image view is given the
// key "iconIdentifier", and updateTemplate passes the same key to setImage, so the two strings
// must change together.
final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateImageCellView image_1_1_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, "iconIdentifier");
image_1_1_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
image_1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cell_1_1.setContentView(image_1_1_1);
// The span equals the number of rows this method builds (two). Adding or removing a row below
// means changing this count, or the icon column no longer covers the rows it sits beside.
cell_1_1.setRowSpan(2);
row_1.addCell(cell_1_1);
final N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_1_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text_1_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_1_2_1.setLineSpacing(2);
        text_1_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_2.setContentView(text_1_2_1);
row_1.addCell(cell_1_2);
tmpl.addRow(row_1);
final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Row 2 starts with a null entry in the first column, so text_2_2_1 lands in column 2 directly
// under text_1_2_1. Column 1 of this row is the one covered by the icon spanning down from row 1.
final N4TemplateCellView cell_2_1 = null;
        row_2.addCell(cell_2_1);
final N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// Only the formatting class sets the two text cells apart. The upper cell is PRIMARY and this one
// is SECONDARY. Alignment, line spacing and baseline alignment are the same.
final N4TemplateTextCellView text_2_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_2_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_2_2_1.setLineSpacing(2);
        text_2_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_2.setContentView(text_2_2_1);
row_2.addCell(cell_2_2);
tmpl.addRow(row_2);
        // The anonymous provider reads image_1_1_1, text_1_2_1 and text_2_2_1 through its
        // enclosing scope, which Java allows because they are final locals. Each call of this fill
        // method makes a new set of views and a new provider, so two providers never share cells.
        final N4TemplateProvider.TemplateUpdateProvider temp = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object info, N4TemplateBoxType infoType, N4BasicTemplateStyleSetType styleTyle) {
                // This local shadows the outer value, so content always comes from the object
                // given to this call, not from the one passed at construction. A fresh value can
                // refill the same cells without rebuilding the rows.
                DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
image_1_1_1.setImage(value.getIdentityImage(), info, "iconIdentifier");
        // chooseValue gets a leading null and NONE as both remaining candidates. The same pattern,
        // with StatusLevel, sets the status level on the next line. Both are applied to the cell
        // before its content is replaced.
        text_1_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// A new portion builder per cell, on every update, means text from an earlier update is never
// carried into this one. getSpannableText is read only after all portions are appended.
N4TemplatePortionBuilder builder_1_2_1 = new N4TemplatePortionBuilder(value);
        builder_1_2_1.appendValue(value.getPrimaryInfo(), null);
text_1_2_1.setContent(builder_1_2_1.getSpannableText());
        // The second text cell repeats the steps of the first but reads getSecondaryInfo. The
        // icon, then row 1, then row 2 are filled in the same order they were built.
        text_2_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_2_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_2_1 = new N4TemplatePortionBuilder(value);
        builder_2_2_1.appendValue(value.getSecondaryInfo(), null);
text_2_2_1.setContent(builder_2_2_1.getSpannableText());
            }
        };
        // Only the provider is returned. The rows are already in tmpl, so the caller owns the
        // layout through tmpl and its content through this object.
        return temp;
    }
    /**
     * The unreconciled anchor layout builds the same rows, cells, styles and field mapping as the
     * unreconciled header method. It is a separate copy, so an edit to one does not reach the
     * other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_unreconciled_ANCHOROUTPUT_ANCHORVariant1(N4TemplateRowAPI tmpl, Object valueObject, Object objectInformation, N4TemplateBoxType informationType, N4BasicTemplateStyleSetType style) {
        Context context=tmpl.getViewContext();
        final DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateImageCellView image_1_1_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, "iconIdentifier");
image_1_1_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
image_1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cell_1_1.setContentView(image_1_1_1);
// Again two text rows sit beside the icon, so the span is 2. It has to move together with any
// change to the number of rows below.
cell_1_1.setRowSpan(2);
row_1.addCell(cell_1_1);
final N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_1_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text_1_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_1_2_1.setLineSpacing(2);
        text_1_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_2.setContentView(text_1_2_1);
row_1.addCell(cell_1_2);
tmpl.addRow(row_1);
final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// The null first column keeps the secondary text in column 2, under the primary text, while the
// spanning icon covers column 1.
final N4TemplateCellView cell_2_1 = null;
        row_2.addCell(cell_2_1);
final N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_2_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_2_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_2_2_1.setLineSpacing(2);
        text_2_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_2.setContentView(text_2_2_1);
row_2.addCell(cell_2_2);
tmpl.addRow(row_2);
        final N4TemplateProvider.TemplateUpdateProvider temp = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object info, N4TemplateBoxType infoType, N4BasicTemplateStyleSetType styleTyle) {
                DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
// The icon is reloaded from getIdentityImage on each update, using the info object passed to
// updateTemplate and the key given when the view was created.
image_1_1_1.setImage(value.getIdentityImage(), info, "iconIdentifier");
        text_1_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_2_1 = new N4TemplatePortionBuilder(value);
        builder_1_2_1.appendValue(value.getPrimaryInfo(), null);
text_1_2_1.setContent(builder_1_2_1.getSpannableText());
        text_2_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_2_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_2_1 = new N4TemplatePortionBuilder(value);
        builder_2_2_1.appendValue(value.getSecondaryInfo(), null);
text_2_2_1.setContent(builder_2_2_1.getSpannableText());
            }
        };
        return temp;
    }
    /**
     * Builds the reconciledNoRecipient header as two rows with no icon. Each row has a left label
     * and a right-aligned value. Row 1 pairs primary info with primary value, and row 2 pairs
     * additional info with derived value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledNoRecipient_HEADERPLACARD_HEADERVariant1(N4TemplateRowAPI tmpl, Object valueObject, Object objectInformation, N4TemplateBoxType informationType, N4BasicTemplateStyleSetType style) {
        Context context=tmpl.getViewContext();
        final DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_1_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text_1_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_1_1_1.setLineSpacing(2);
        text_1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_1.setContentView(text_1_1_1);
row_1.addCell(cell_1_1);
// The value column uses CONTENT_SIZE, while the label column uses AUTO_SIZE. Together with the
// RIGHT alignment and the L size cap set below, this places the value against the right edge
// beside the label.
final N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
// Value cells take their style from N4TemplateValueCellView.FormattingClass, not from
// N4TemplateFormattingClass as the text cells do. PRIMARY here and DERIVED in row 2 come from that
// separate enum.
final N4TemplateValueCellView value_1_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
value_1_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_1_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_1_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_2.setContentView(value_1_2_1);
row_1.addCell(cell_1_2);
tmpl.addRow(row_1);
final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// The label in row 2 uses the ADDITIONAL formatting class, unlike the PRIMARY label above it.
final N4TemplateTextCellView text_2_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text_2_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_2_1_1.setLineSpacing(2);
        text_2_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_1.setContentView(text_2_1_1);
row_2.addCell(cell_2_1);
final N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
// DERIVED styling marks the second value cell. It is capped at size L in the same way as the
// primary value.
final N4TemplateValueCellView value_2_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
value_2_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_2_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_2_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_2.setContentView(value_2_2_1);
row_2.addCell(cell_2_2);
tmpl.addRow(row_2);
        final N4TemplateProvider.TemplateUpdateProvider temp = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object info, N4TemplateBoxType infoType, N4BasicTemplateStyleSetType styleTyle) {
                DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
// The updates run row by row, left to right. Each cell has its own builder, fed with a single
// getter: getPrimaryInfo, getPrimaryValue, getAdditionalInfo or getDerivedValue.
text_1_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_1_1 = new N4TemplatePortionBuilder(value);
        builder_1_1_1.appendValue(value.getPrimaryInfo(), null);
text_1_1_1.setContent(builder_1_1_1.getSpannableText());
        value_1_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_1_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_2_1 = new N4TemplatePortionBuilder(value);
        builder_1_2_1.appendValue(value.getPrimaryValue(), null);
value_1_2_1.setContent(builder_1_2_1.getSpannableText());
        // Every ADDITIONAL text cell in this file passes null as the middle chooseValue candidate,
        // while the other cells pass NONE there. The status level call on the next line follows
        // the same split.
        text_2_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text_2_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_1_1 = new N4TemplatePortionBuilder(value);
        builder_2_1_1.appendValue(value.getAdditionalInfo(), null);
text_2_1_1.setContent(builder_2_1_1.getSpannableText());
        value_2_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_2_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_2_1 = new N4TemplatePortionBuilder(value);
        // getDerivedValue feeds the DERIVED value cell. The appendValue call is the same as for
        // the other cells; only the getter and the cell's formatting class differ.
        builder_2_2_1.appendValue(value.getDerivedValue(), null);
value_2_2_1.setContent(builder_2_2_1.getSpannableText());
            }
        };
        return temp;
    }
    /**
     * Builds the reconciledRecipientInline header. An icon spans three rows on the left. The top
     * row joins secondary info with up to two optional parts, using dots. The second row shows
     * primary info and the third shows additional info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientInline_HEADERPLACARD_HEADERVariant1(N4TemplateRowAPI tmpl, Object valueObject, Object objectInformation, N4TemplateBoxType informationType, N4BasicTemplateStyleSetType style) {
        Context context=tmpl.getViewContext();
        final DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateImageCellView image_1_1_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, "iconIdentifier");
image_1_1_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
image_1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cell_1_1.setContentView(image_1_1_1);
// The icon spans three rows here because this layout stacks three text rows beside it.
cell_1_1.setRowSpan(3);
row_1.addCell(cell_1_1);
final N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// The first text row is SECONDARY and the second is PRIMARY, the reverse of the unreconciled
// layout. Here the joined secondary line sits above the primary info.
final N4TemplateTextCellView text_1_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_1_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_1_2_1.setLineSpacing(2);
        text_1_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_2.setContentView(text_1_2_1);
row_1.addCell(cell_1_2);
tmpl.addRow(row_1);
final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Rows 2 and 3 each begin with a null column entry, so their text stays in column 2 under the
// joined line, beside the icon that spans down from row 1.
final N4TemplateCellView cell_2_1 = null;
        row_2.addCell(cell_2_1);
final N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_2_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text_2_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_2_2_1.setLineSpacing(2);
        text_2_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_2.setContentView(text_2_2_1);
row_2.addCell(cell_2_2);
tmpl.addRow(row_2);
final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Same placeholder as in row 2. The third text row also needs a null first entry to stay in column
// 2 under the icon span.
final N4TemplateCellView cell_3_1 = null;
        row_3.addCell(cell_3_1);
final N4TemplateCellView cell_3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_3_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text_3_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_3_2_1.setLineSpacing(2);
        text_3_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_3_2.setContentView(text_3_2_1);
row_3.addCell(cell_3_2);
tmpl.addRow(row_3);
        final N4TemplateProvider.TemplateUpdateProvider temp = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object info, N4TemplateBoxType infoType, N4BasicTemplateStyleSetType styleTyle) {
                DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
image_1_1_1.setImage(value.getIdentityImage(), info, "iconIdentifier");
        text_1_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_2_1 = new N4TemplatePortionBuilder(value);
        builder_1_2_1.appendValue(value.getSecondaryInfo(), null);
                        // Each optional part is appended together with its leading DOT separator
                        // inside the same guard, so no stray dot appears when the part is skipped.
                        // Worked case: with both guards true the text reads secondaryInfo ·
                        // secondaryInfo2 · additionalInfo3. With only the second guard true it
                        // reads secondaryInfo · additionalInfo3.
                        if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfo2", null)) {
builder_1_2_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder_1_2_1.appendValue(value.getSecondaryInfo2(), null);
        }
                        // This check does not depend on the one before it; both always run. The
                        // property name string passed to whenSetOrNot is separate from the getter
                        // called inside the block, so renaming one does not rename the other.
                        if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfo3", null)) {
builder_1_2_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder_1_2_1.appendValue(value.getAdditionalInfo3(), null);
        }
                
// The content is set once, after every optional portion is appended, so the cell shows the whole
// joined line in one setContent call.
text_1_2_1.setContent(builder_1_2_1.getSpannableText());
        text_2_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_2_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_2_1 = new N4TemplatePortionBuilder(value);
        builder_2_2_1.appendValue(value.getPrimaryInfo(), null);
text_2_2_1.setContent(builder_2_2_1.getSpannableText());
        // The third row carries additional info with the ADDITIONAL style, and uses the null
        // middle chooseValue candidate that goes with that style.
        text_3_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text_3_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder_3_2_1 = new N4TemplatePortionBuilder(value);
        builder_3_2_1.appendValue(value.getAdditionalInfo(), null);
text_3_2_1.setContent(builder_3_2_1.getSpannableText());
            }
        };
        return temp;
    }
    /**
     * Builds the reconciledRecipientTop header as five rows with no icon. Row 1 holds the
     * secondary pair, row 2 a divider, row 3 primary info with primary value, row 4 additional
     * info with derived value, and row 5 additional info 2 alone.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientTop_HEADERPLACARD_HEADERVariant1(N4TemplateRowAPI tmpl, Object valueObject, Object objectInformation, N4TemplateBoxType informationType, N4BasicTemplateStyleSetType style) {
        Context context=tmpl.getViewContext();
        final DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_1_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_1_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_1_1_1.setLineSpacing(2);
        text_1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_1.setContentView(text_1_1_1);
row_1.addCell(cell_1_1);
final N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
// Secondary info 2 sits in a right-aligned text cell, not a value cell. It keeps the SECONDARY
// text style, capped at size L like the value cells.
final N4TemplateTextCellView text_1_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_1_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
text_1_2_1.setLineSpacing(2);
        text_1_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
text_1_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_2.setContentView(text_1_2_1);
row_1.addCell(cell_1_2);
tmpl.addRow(row_1);
final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// The divider row holds a single cell. The divider is configured only here; updateTemplate never
// touches it, so it looks the same for every value.
final N4TemplateHorizontalDividerCellView divider_2_1_1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider_2_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cell_2_1.setContentView(divider_2_1_1);
row_2.addCell(cell_2_1);
tmpl.addRow(row_2);
final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_3_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text_3_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_3_1_1.setLineSpacing(2);
        text_3_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_3_1.setContentView(text_3_1_1);
row_3.addCell(cell_3_1);
final N4TemplateCellView cell_3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView value_3_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
value_3_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_3_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_3_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_3_2.setContentView(value_3_2_1);
row_3.addCell(cell_3_2);
tmpl.addRow(row_3);
final N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// Row 4 mirrors the label and value pairing of the reconciledNoRecipient layout: an ADDITIONAL
// label on the left and a DERIVED value on the right.
final N4TemplateTextCellView text_4_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text_4_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_4_1_1.setLineSpacing(2);
        text_4_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_4_1.setContentView(text_4_1_1);
row_4.addCell(cell_4_1);
final N4TemplateCellView cell_4_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView value_4_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
value_4_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_4_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_4_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_4_2.setContentView(value_4_2_1);
row_4.addCell(cell_4_2);
tmpl.addRow(row_4);
// The last row has only one cell, so additional info 2 takes the full row with no right-hand
// value.
final N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_5_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text_5_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_5_1_1.setLineSpacing(2);
        text_5_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_5_1.setContentView(text_5_1_1);
row_5.addCell(cell_5_1);
tmpl.addRow(row_5);
        // The provider fills eight content cells in row order and skips the divider in row 2,
        // which has no content to set.
        final N4TemplateProvider.TemplateUpdateProvider temp = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object info, N4TemplateBoxType infoType, N4BasicTemplateStyleSetType styleTyle) {
                DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
text_1_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_1_1 = new N4TemplatePortionBuilder(value);
        builder_1_1_1.appendValue(value.getSecondaryInfo(), null);
text_1_1_1.setContent(builder_1_1_1.getSpannableText());
        text_1_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_2_1 = new N4TemplatePortionBuilder(value);
        // getSecondaryInfo2 is shown as a plain right-hand text here, with no whenSetOrNot guard,
        // unlike the inline layouts that join it into one line.
        builder_1_2_1.appendValue(value.getSecondaryInfo2(), null);
text_1_2_1.setContent(builder_1_2_1.getSpannableText());
        text_3_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_3_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_3_1_1 = new N4TemplatePortionBuilder(value);
        builder_3_1_1.appendValue(value.getPrimaryInfo(), null);
text_3_1_1.setContent(builder_3_1_1.getSpannableText());
        value_3_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_3_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_3_2_1 = new N4TemplatePortionBuilder(value);
        builder_3_2_1.appendValue(value.getPrimaryValue(), null);
value_3_2_1.setContent(builder_3_2_1.getSpannableText());
        text_4_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text_4_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder_4_1_1 = new N4TemplatePortionBuilder(value);
        builder_4_1_1.appendValue(value.getAdditionalInfo(), null);
text_4_1_1.setContent(builder_4_1_1.getSpannableText());
        value_4_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_4_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_4_2_1 = new N4TemplatePortionBuilder(value);
        builder_4_2_1.appendValue(value.getDerivedValue(), null);
value_4_2_1.setContent(builder_4_2_1.getSpannableText());
        // Additional info 2 gets the ADDITIONAL treatment, with null as the middle chooseValue
        // candidate like the other ADDITIONAL cells.
        text_5_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text_5_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder_5_1_1 = new N4TemplatePortionBuilder(value);
        builder_5_1_1.appendValue(value.getAdditionalInfo2(), null);
text_5_1_1.setContent(builder_5_1_1.getSpannableText());
            }
        };
        return temp;
    }
    /**
     * Builds the reconciledRecipientBottom header as five rows. Row 1 holds primary info with
     * primary value, row 2 additional info with derived value, and row 3 additional info 2 alone.
     * A divider follows in row 4, and the secondary pair sits below it in row 5. The rows are the
     * same as in the Top header, with the secondary pair moved from above the divider to below it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientBottom_HEADERPLACARD_HEADERVariant1(N4TemplateRowAPI tmpl, Object valueObject, Object objectInformation, N4TemplateBoxType informationType, N4BasicTemplateStyleSetType style) {
        Context context=tmpl.getViewContext();
        final DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_1_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text_1_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_1_1_1.setLineSpacing(2);
        text_1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_1.setContentView(text_1_1_1);
row_1.addCell(cell_1_1);
final N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView value_1_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
value_1_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_1_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_1_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_2.setContentView(value_1_2_1);
row_1.addCell(cell_1_2);
tmpl.addRow(row_1);
final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_2_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text_2_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_2_1_1.setLineSpacing(2);
        text_2_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_1.setContentView(text_2_1_1);
row_2.addCell(cell_2_1);
final N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView value_2_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
value_2_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_2_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_2_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_2.setContentView(value_2_2_1);
row_2.addCell(cell_2_2);
tmpl.addRow(row_2);
// Row 3 holds a single ADDITIONAL text cell, so additional info 2 spans the row directly under the
// additional and derived pair.
final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_3_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text_3_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_3_1_1.setLineSpacing(2);
        text_3_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_3_1.setContentView(text_3_1_1);
row_3.addCell(cell_3_1);
tmpl.addRow(row_3);
final N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// The divider here separates the value rows above from the secondary pair in row 5. It is built
// with the same arguments as the Top layout's divider and gets no update.
final N4TemplateHorizontalDividerCellView divider_4_1_1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider_4_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cell_4_1.setContentView(divider_4_1_1);
row_4.addCell(cell_4_1);
tmpl.addRow(row_4);
final N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_5_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_5_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_5_1_1.setLineSpacing(2);
        text_5_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_5_1.setContentView(text_5_1_1);
row_5.addCell(cell_5_1);
// The right-hand cell in row 5 is a text cell capped at size L, matching the secondary info 2 cell
// of the Top layout.
final N4TemplateCellView cell_5_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateTextCellView text_5_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_5_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
text_5_2_1.setLineSpacing(2);
        text_5_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
text_5_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_5_2.setContentView(text_5_2_1);
row_5.addCell(cell_5_2);
tmpl.addRow(row_5);
        final N4TemplateProvider.TemplateUpdateProvider temp = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object info, N4TemplateBoxType infoType, N4BasicTemplateStyleSetType styleTyle) {
                DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
// The cells are filled in row order: primary pair, additional and derived pair, additional info 2,
// then the row 5 secondary pair. Row 4 is skipped because the divider has no content.
text_1_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_1_1 = new N4TemplatePortionBuilder(value);
        builder_1_1_1.appendValue(value.getPrimaryInfo(), null);
text_1_1_1.setContent(builder_1_1_1.getSpannableText());
        value_1_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_1_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_2_1 = new N4TemplatePortionBuilder(value);
        builder_1_2_1.appendValue(value.getPrimaryValue(), null);
value_1_2_1.setContent(builder_1_2_1.getSpannableText());
        text_2_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text_2_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_1_1 = new N4TemplatePortionBuilder(value);
        builder_2_1_1.appendValue(value.getAdditionalInfo(), null);
text_2_1_1.setContent(builder_2_1_1.getSpannableText());
        value_2_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_2_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_2_1 = new N4TemplatePortionBuilder(value);
        builder_2_2_1.appendValue(value.getDerivedValue(), null);
value_2_2_1.setContent(builder_2_2_1.getSpannableText());
        text_3_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text_3_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder_3_1_1 = new N4TemplatePortionBuilder(value);
        builder_3_1_1.appendValue(value.getAdditionalInfo2(), null);
text_3_1_1.setContent(builder_3_1_1.getSpannableText());
        // Unlike the ADDITIONAL cells above, this SECONDARY cell passes NONE as the middle
        // chooseValue candidate.
        text_5_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_5_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_5_1_1 = new N4TemplatePortionBuilder(value);
        builder_5_1_1.appendValue(value.getSecondaryInfo(), null);
text_5_1_1.setContent(builder_5_1_1.getSpannableText());
        text_5_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_5_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_5_2_1 = new N4TemplatePortionBuilder(value);
        builder_5_2_1.appendValue(value.getSecondaryInfo2(), null);
text_5_2_1.setContent(builder_5_2_1.getSpannableText());
            }
        };
        return temp;
    }
    /**
     * The reconciledNoRecipient anchor builds the same two label-and-value rows, styles and field
     * mapping as the reconciledNoRecipient header method, as its own separate copy.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledNoRecipient_ANCHOROUTPUT_ANCHORVariant1(N4TemplateRowAPI tmpl, Object valueObject, Object objectInformation, N4TemplateBoxType informationType, N4BasicTemplateStyleSetType style) {
        Context context=tmpl.getViewContext();
        final DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_1_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text_1_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_1_1_1.setLineSpacing(2);
        text_1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_1.setContentView(text_1_1_1);
row_1.addCell(cell_1_1);
// The value column is CONTENT_SIZE and right-aligned with an L cap, as in the header twin, so the
// primary value stays beside the primary label.
final N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView value_1_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
value_1_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_1_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_1_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_2.setContentView(value_1_2_1);
row_1.addCell(cell_1_2);
tmpl.addRow(row_1);
final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_2_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text_2_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_2_1_1.setLineSpacing(2);
        text_2_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_1.setContentView(text_2_1_1);
row_2.addCell(cell_2_1);
final N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView value_2_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
value_2_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_2_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_2_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_2.setContentView(value_2_2_1);
row_2.addCell(cell_2_2);
tmpl.addRow(row_2);
        final N4TemplateProvider.TemplateUpdateProvider temp = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object info, N4TemplateBoxType infoType, N4BasicTemplateStyleSetType styleTyle) {
                DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
text_1_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_1_1 = new N4TemplatePortionBuilder(value);
        builder_1_1_1.appendValue(value.getPrimaryInfo(), null);
text_1_1_1.setContent(builder_1_1_1.getSpannableText());
        value_1_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_1_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_2_1 = new N4TemplatePortionBuilder(value);
        builder_1_2_1.appendValue(value.getPrimaryValue(), null);
value_1_2_1.setContent(builder_1_2_1.getSpannableText());
        // The additional info label keeps the null middle candidate used by every ADDITIONAL text
        // cell, while the derived value on the right uses NONE.
        text_2_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text_2_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_1_1 = new N4TemplatePortionBuilder(value);
        builder_2_1_1.appendValue(value.getAdditionalInfo(), null);
text_2_1_1.setContent(builder_2_1_1.getSpannableText());
        value_2_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_2_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_2_1 = new N4TemplatePortionBuilder(value);
        builder_2_2_1.appendValue(value.getDerivedValue(), null);
value_2_2_1.setContent(builder_2_2_1.getSpannableText());
            }
        };
        return temp;
    }
    /**
     * The reconciledRecipientInline anchor builds the same three rows beside a three-row icon,
     * with the same dot-joined top line, as the inline header method. It is its own copy.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientInline_ANCHOROUTPUT_ANCHORVariant1(N4TemplateRowAPI tmpl, Object valueObject, Object objectInformation, N4TemplateBoxType informationType, N4BasicTemplateStyleSetType style) {
        Context context=tmpl.getViewContext();
        final DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateImageCellView image_1_1_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, "iconIdentifier");
image_1_1_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
image_1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cell_1_1.setContentView(image_1_1_1);
// The span of 3 matches the three text rows built below and has to change with them.
cell_1_1.setRowSpan(3);
row_1.addCell(cell_1_1);
final N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_1_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_1_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_1_2_1.setLineSpacing(2);
        text_1_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_2.setContentView(text_1_2_1);
row_1.addCell(cell_1_2);
tmpl.addRow(row_1);
final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Null first entries in rows 2 and 3 keep the primary and additional text in column 2 under the
// spanning icon.
final N4TemplateCellView cell_2_1 = null;
        row_2.addCell(cell_2_1);
final N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_2_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text_2_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_2_2_1.setLineSpacing(2);
        text_2_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_2.setContentView(text_2_2_1);
row_2.addCell(cell_2_2);
tmpl.addRow(row_2);
final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_3_1 = null;
        row_3.addCell(cell_3_1);
final N4TemplateCellView cell_3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_3_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text_3_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_3_2_1.setLineSpacing(2);
        text_3_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_3_2.setContentView(text_3_2_1);
row_3.addCell(cell_3_2);
tmpl.addRow(row_3);
        final N4TemplateProvider.TemplateUpdateProvider temp = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object info, N4TemplateBoxType infoType, N4BasicTemplateStyleSetType styleTyle) {
                DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
image_1_1_1.setImage(value.getIdentityImage(), info, "iconIdentifier");
        text_1_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_2_1 = new N4TemplatePortionBuilder(value);
        builder_1_2_1.appendValue(value.getSecondaryInfo(), null);
                        // When neither guard passes, the top line is just secondaryInfo with no
                        // separator. Each dot is added only together with the part that follows
                        // it.
                        if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfo2", null)) {
builder_1_2_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder_1_2_1.appendValue(value.getSecondaryInfo2(), null);
        }
                        if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfo3", null)) {
builder_1_2_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder_1_2_1.appendValue(value.getAdditionalInfo3(), null);
        }
                
// The joined top line is set once, after both optional checks have run.
text_1_2_1.setContent(builder_1_2_1.getSpannableText());
        text_2_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_2_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_2_1 = new N4TemplatePortionBuilder(value);
        builder_2_2_1.appendValue(value.getPrimaryInfo(), null);
text_2_2_1.setContent(builder_2_2_1.getSpannableText());
        text_3_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text_3_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder_3_2_1 = new N4TemplatePortionBuilder(value);
        builder_3_2_1.appendValue(value.getAdditionalInfo(), null);
text_3_2_1.setContent(builder_3_2_1.getSpannableText());
            }
        };
        return temp;
    }
    /**
     * Builds the reconciledRecipientTop anchor. It has the first four rows of the Top header: the
     * secondary pair, a divider, the primary pair, and the additional and derived pair. Unlike the
     * header, it has no row for additional info 2.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientTop_ANCHOROUTPUT_ANCHORVariant1(N4TemplateRowAPI tmpl, Object valueObject, Object objectInformation, N4TemplateBoxType informationType, N4BasicTemplateStyleSetType style) {
        Context context=tmpl.getViewContext();
        final DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_1_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_1_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_1_1_1.setLineSpacing(2);
        text_1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_1.setContentView(text_1_1_1);
row_1.addCell(cell_1_1);
final N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateTextCellView text_1_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_1_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
text_1_2_1.setLineSpacing(2);
        text_1_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
text_1_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_2.setContentView(text_1_2_1);
row_1.addCell(cell_1_2);
tmpl.addRow(row_1);
final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// This divider is built with the same arguments as the header's and is never updated.
final N4TemplateHorizontalDividerCellView divider_2_1_1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider_2_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cell_2_1.setContentView(divider_2_1_1);
row_2.addCell(cell_2_1);
tmpl.addRow(row_2);
final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_3_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text_3_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_3_1_1.setLineSpacing(2);
        text_3_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_3_1.setContentView(text_3_1_1);
row_3.addCell(cell_3_1);
final N4TemplateCellView cell_3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView value_3_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
value_3_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_3_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_3_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_3_2.setContentView(value_3_2_1);
row_3.addCell(cell_3_2);
tmpl.addRow(row_3);
final N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_4_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text_4_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_4_1_1.setLineSpacing(2);
        text_4_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_4_1.setContentView(text_4_1_1);
row_4.addCell(cell_4_1);
final N4TemplateCellView cell_4_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView value_4_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
value_4_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_4_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_4_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_4_2.setContentView(value_4_2_1);
row_4.addCell(cell_4_2);
tmpl.addRow(row_4);
        // Seven content cells are filled in row order. The divider row is skipped.
        final N4TemplateProvider.TemplateUpdateProvider temp = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object info, N4TemplateBoxType infoType, N4BasicTemplateStyleSetType styleTyle) {
                DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
text_1_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_1_1 = new N4TemplatePortionBuilder(value);
        builder_1_1_1.appendValue(value.getSecondaryInfo(), null);
text_1_1_1.setContent(builder_1_1_1.getSpannableText());
        text_1_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_2_1 = new N4TemplatePortionBuilder(value);
        builder_1_2_1.appendValue(value.getSecondaryInfo2(), null);
text_1_2_1.setContent(builder_1_2_1.getSpannableText());
        text_3_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_3_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_3_1_1 = new N4TemplatePortionBuilder(value);
        builder_3_1_1.appendValue(value.getPrimaryInfo(), null);
text_3_1_1.setContent(builder_3_1_1.getSpannableText());
        value_3_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_3_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_3_2_1 = new N4TemplatePortionBuilder(value);
        builder_3_2_1.appendValue(value.getPrimaryValue(), null);
value_3_2_1.setContent(builder_3_2_1.getSpannableText());
        // The additional info label uses the null middle candidate, the same as every other
        // ADDITIONAL cell in this file.
        text_4_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text_4_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder_4_1_1 = new N4TemplatePortionBuilder(value);
        builder_4_1_1.appendValue(value.getAdditionalInfo(), null);
text_4_1_1.setContent(builder_4_1_1.getSpannableText());
        value_4_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_4_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_4_2_1 = new N4TemplatePortionBuilder(value);
        builder_4_2_1.appendValue(value.getDerivedValue(), null);
value_4_2_1.setContent(builder_4_2_1.getSpannableText());
            }
        };
        return temp;
    }
    /**
     * Builds the reconciledRecipientBottom anchor in four rows: the primary pair, the additional
     * and derived pair, a divider, and then the secondary pair. Compared with the Bottom header,
     * it has no additional info 2 row, so the divider follows the value rows directly.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_officemgr_DocumentTemplateValue_reconciledRecipientBottom_ANCHOROUTPUT_ANCHORVariant1(N4TemplateRowAPI tmpl, Object valueObject, Object objectInformation, N4TemplateBoxType informationType, N4BasicTemplateStyleSetType style) {
        Context context=tmpl.getViewContext();
        final DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_1_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text_1_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_1_1_1.setLineSpacing(2);
        text_1_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_1.setContentView(text_1_1_1);
row_1.addCell(cell_1_1);
final N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView value_1_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
value_1_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_1_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_1_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_1_2.setContentView(value_1_2_1);
row_1.addCell(cell_1_2);
tmpl.addRow(row_1);
final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_2_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text_2_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_2_1_1.setLineSpacing(2);
        text_2_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_1.setContentView(text_2_1_1);
row_2.addCell(cell_2_1);
final N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView value_2_2_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
value_2_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_2_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
value_2_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_2_2.setContentView(value_2_2_1);
row_2.addCell(cell_2_2);
tmpl.addRow(row_2);
// Here the divider is row 3, one row earlier than in the Bottom header, because the single-cell
// additional info 2 row is not built.
final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateHorizontalDividerCellView divider_3_1_1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider_3_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cell_3_1.setContentView(divider_3_1_1);
row_3.addCell(cell_3_1);
tmpl.addRow(row_3);
final N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView text_4_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_4_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
text_4_1_1.setLineSpacing(2);
        text_4_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_4_1.setContentView(text_4_1_1);
row_4.addCell(cell_4_1);
// The right-hand secondary cell is a text cell, right-aligned and capped at size L, holding
// secondary info 2.
final N4TemplateCellView cell_4_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateTextCellView text_4_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text_4_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
text_4_2_1.setLineSpacing(2);
        text_4_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
text_4_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell_4_2.setContentView(text_4_2_1);
row_4.addCell(cell_4_2);
tmpl.addRow(row_4);
        final N4TemplateProvider.TemplateUpdateProvider temp = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object info, N4TemplateBoxType infoType, N4BasicTemplateStyleSetType styleTyle) {
                DocumentTemplateValue value = (DocumentTemplateValue) valueObject;
text_1_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_1_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_1_1 = new N4TemplatePortionBuilder(value);
        builder_1_1_1.appendValue(value.getPrimaryInfo(), null);
text_1_1_1.setContent(builder_1_1_1.getSpannableText());
        value_1_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_1_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_1_2_1 = new N4TemplatePortionBuilder(value);
        builder_1_2_1.appendValue(value.getPrimaryValue(), null);
value_1_2_1.setContent(builder_1_2_1.getSpannableText());
        text_2_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        text_2_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_1_1 = new N4TemplatePortionBuilder(value);
        builder_2_1_1.appendValue(value.getAdditionalInfo(), null);
text_2_1_1.setContent(builder_2_1_1.getSpannableText());
        value_2_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        value_2_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_2_2_1 = new N4TemplatePortionBuilder(value);
        builder_2_2_1.appendValue(value.getDerivedValue(), null);
value_2_2_1.setContent(builder_2_2_1.getSpannableText());
        // The secondary pair is filled last, matching its place below the divider. Both of its
        // cells pass NONE as the middle chooseValue candidate.
        text_4_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_4_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_4_1_1 = new N4TemplatePortionBuilder(value);
        builder_4_1_1.appendValue(value.getSecondaryInfo(), null);
text_4_1_1.setContent(builder_4_1_1.getSpannableText());
        text_4_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        text_4_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder_4_2_1 = new N4TemplatePortionBuilder(value);
        builder_4_2_1.appendValue(value.getSecondaryInfo2(), null);
text_4_2_1.setContent(builder_4_2_1.getSpannableText());
            }
        };
        // As in every fill method, the rows were added to tmpl above. The caller gets only the
        // provider, which holds the captured cells for later updates.
        return temp;
    }
}
