/*
 * Picks a Quote layout builder from a display mode and an optional variant, and returns it as a
 * fill-template function. getTemplateIDFor knows three modes (PLACARD_CARD, PLACARD_LIST,
 * PLACARD_HEADER), and each maps to a private builder. Each builder creates its cells once, hands
 * three rows to the supplied N4TemplateRowAPI, and returns a TemplateUpdateProvider that keeps
 * those cell objects and writes a Quote's icon, author name, annotation and quoted object into
 * them. The three builders have the same body, so the modes differ only in which variant name
 * selects them.
 */
package com.n4.framework.ui.templates.metacompany.quotes;

import android.content.Context;

import com.n4.framework.metacompany.quotes.Quote;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTemplateCellView;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Adds the Quote layouts to the N4TemplateAPIBase contract; it holds no fields, so all layout
 * state lives in the cells that each builder call creates and that its returned updater captures.
 */
public class QuoteTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataItem, int index, String mode, int numInCollection, String variant) {
        // The string literal is the receiver of equals, so a null mode just yields false instead
        // of a NullPointerException.
        if("PLACARD_CARD".equals(mode) &&
                (variant == null || variant.equals("n4.metacompany.quotes.Quote.asCollectionViewCARD"))) {
            // The lambda does not build anything yet; the CARD builder runs only when the caller
            // invokes the returned function, which passes its element argument on as dataItem and
            // its object argument as icon.
            return (N4TemplateRowAPI api, Object element , Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) ->
{
    return fillTemplateView_n4_metacompany_quotes_Quote_asCollectionViewCARDPLACARD_CARDVariant1 (api, element, object, boxType, styleSet);
};
        }if("PLACARD_LIST".equals(mode) &&
                (variant == null || variant.equals("n4.metacompany.quotes.Quote.asCollectionViewLIST"))) {
            // This wraps the LIST builder, which lays out cells the same way as the CARD builder.
            return (N4TemplateRowAPI api, Object element , Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) ->
{
    return fillTemplateView_n4_metacompany_quotes_Quote_asCollectionViewLISTPLACARD_LISTVariant1 (api, element, object, boxType, styleSet);
};
        }if("PLACARD_HEADER".equals(mode) &&
                (variant == null || variant.equals("n4.metacompany.quotes.Quote.asViewHeader"))) {
            // This wraps the HEADER builder, which has the same three-row layout as the other two.
            return (N4TemplateRowAPI api, Object element , Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) ->
{
    return fillTemplateView_n4_metacompany_quotes_Quote_asViewHeaderPLACARD_HEADERVariant1 (api, element, object, boxType, styleSet);
};
        }

        // Null means no layout is defined for this mode and variant pair, so callers must handle
        // it.
        return null;
    }

    /**
     * Builds the card layout into api and returns the updater bound to its cells; the cast below
     * throws ClassCastException if dataItem is not a Quote.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_quotes_Quote_asCollectionViewCARDPLACARD_CARDVariant1(N4TemplateRowAPI api, Object dataItem, Object icon, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
    {
        // Every cell view below needs this view Context for its constructor.
        Context c = api.getViewContext();

        final Quote element = (Quote)dataItem;

        /* Row 1: icon spanning two rows, author name */
        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                // The icon column has a fixed size, and its square XS image is aligned to the top
                // of the cell.
                final N4TemplateCellView iconCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
                final N4TemplateImageCellView iconCell = new N4TemplateImageCellView(c, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
                iconCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                iconCellView.setContentView(iconCell);
                // Spanning two rows makes the icon cover the first column of the second row too,
                // which is why that row starts with a null cell.
                iconCellView.setRowSpan(2);
                firstRow.addCell(iconCellView);

                // Auto-size lets the name cell take the width the fixed icon column leaves over,
                // and PRIMARY sets its text class.
                final N4TemplateCellView nameCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                nameCell.setLineSpacing(2);
                nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                nameCellView.setContentView(nameCell);
                firstRow.addCell(nameCellView);
            // Rows go to api in first, second, third order, and each row is added only after all
            // of its cells are attached.
            api.addRow(firstRow);

        /* Row 2: empty slot under the icon, annotation */
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This null placeholder fills the column the icon already covers, so the annotation
            // lines up under the name instead of under the icon.
            secondRow.addCell(null);
                final N4TemplateCellView annotationCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateFormattedTextCellView annotationCell = new N4TemplateFormattedTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M);
                annotationCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                // A minimum of one and a maximum of two lines keeps the annotation area from
                // collapsing when it is empty and caps long annotations at two lines.
                annotationCell.setMinLines(1);
                annotationCell.setMaxLines(2);
                annotationCell.setLineSpacing(2);
                annotationCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                annotationCellView.setContentView(annotationCell);
                secondRow.addCell(annotationCellView);
            api.addRow(secondRow);

        /* Row 3: nested template for the quoted object */
        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                // A template cell shows another object through its own template, so the quoted
                // object gets a nested layout instead of plain text.
                final N4TemplateCellView quotedCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTemplateCellView quotedCell = new N4TemplateTemplateCellView(c, N4TemplateCellBaseContentAPI.CellSize.M);
                quotedCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                quotedCellView.setContentView(quotedCell);
                thirdRow.addCell(quotedCellView);
            api.addRow(thirdRow);
        // The anonymous updater can only reach the cell locals because they are final; this is
        // what ties one update to the cells of this build.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataItem, Object icon, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This cast shadows the outer element, so each update reads from the item it is
                // given now and not from the one seen at build time.
                final Quote element = (Quote) dataItem;
         // The icon ID comes from the icon object itself and is passed along with the icon to the
         // image cell.
         String iconID = N4IconHelper.getIconIDForObject(icon);
    iconCell.setObjectIcon(null, icon, iconID);

nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

// A new builder is created from the current element on every update, so no text from an earlier
// item stays in the name.
N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(element);

// The dotted selector string is handed to a builder whose source is the current Quote, and the
// result is read back as spannable text.
nameBuilder.appendSelector("author.name.fullName", null);
nameCell.setContent(nameBuilder.getSpannableText());
         N4TemplatePortionBuilder annotationBuilder = new N4TemplatePortionBuilder(element);

// The opening call and the closing call below bracket the annotation value so that it is set in
// the ADDITIONAL text class; an append made outside this pair would not get that class.
annotationBuilder.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);

annotationBuilder.appendValue(element.getAnnotation(), null);

annotationBuilder.endTextClass();

annotationCell.setContent(annotationBuilder.getSpannableText());
         // The quoted object is rendered with the same box type and style set that were passed to
         // this update.
         quotedCell.setValue(element.getQuotedObject(), boxType, styleSet);
            }
        };
    }
    /**
     * Builds the list layout; its cells, rows and update steps match the card builder line for
     * line, so any change there must be repeated here to keep the two modes alike.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_quotes_Quote_asCollectionViewLISTPLACARD_LISTVariant1(N4TemplateRowAPI api, Object dataItem, Object icon, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
    {
        Context c = api.getViewContext();

        final Quote element = (Quote)dataItem;

        /* Row 1: icon spanning two rows, author name */
        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                // Uses the same fixed XS square icon as the card layout, again spanning the first
                // two rows.
                final N4TemplateCellView iconCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
                final N4TemplateImageCellView iconCell = new N4TemplateImageCellView(c, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
                iconCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                iconCellView.setContentView(iconCell);
                iconCellView.setRowSpan(2);
                firstRow.addCell(iconCellView);

                final N4TemplateCellView nameCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                nameCell.setLineSpacing(2);
                nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                nameCellView.setContentView(nameCell);
                firstRow.addCell(nameCellView);
            api.addRow(firstRow);

        /* Row 2: empty slot under the icon, annotation */
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // As in the card layout, this placeholder sits under the two-row icon.
            secondRow.addCell(null);
                final N4TemplateCellView annotationCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateFormattedTextCellView annotationCell = new N4TemplateFormattedTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M);
                annotationCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                annotationCell.setMinLines(1);
                annotationCell.setMaxLines(2);
                annotationCell.setLineSpacing(2);
                annotationCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                annotationCellView.setContentView(annotationCell);
                secondRow.addCell(annotationCellView);
            api.addRow(secondRow);

        /* Row 3: nested template for the quoted object */
        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                // The nested template cell for the quoted object is vertically centered within the
                // third row.
                final N4TemplateCellView quotedCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTemplateCellView quotedCell = new N4TemplateTemplateCellView(c, N4TemplateCellBaseContentAPI.CellSize.M);
                quotedCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                quotedCellView.setContentView(quotedCell);
                thirdRow.addCell(quotedCellView);
            api.addRow(thirdRow);
        // The returned provider keeps the list cells created in this call and refills them from
        // whatever Quote is passed to updateTemplate.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataItem, Object icon, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                final Quote element = (Quote) dataItem;
         String iconID = N4IconHelper.getIconIDForObject(icon);
    iconCell.setObjectIcon(null, icon, iconID);

nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(element);

// The author-name selector is the same as in the card layout.
nameBuilder.appendSelector("author.name.fullName", null);
nameCell.setContent(nameBuilder.getSpannableText());
         N4TemplatePortionBuilder annotationBuilder = new N4TemplatePortionBuilder(element);

// The annotation is wrapped in the ADDITIONAL class and closed again before the text is read out.
annotationBuilder.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);

annotationBuilder.appendValue(element.getAnnotation(), null);

annotationBuilder.endTextClass();

annotationCell.setContent(annotationBuilder.getSpannableText());
         quotedCell.setValue(element.getQuotedObject(), boxType, styleSet);
            }
        };
    }
    /**
     * Builds the header layout, which is the same three-row structure as the card and list
     * builders: icon and name, then annotation, then the nested quoted object.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_quotes_Quote_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api, Object dataItem, Object icon, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
    {
        Context c = api.getViewContext();

        final Quote element = (Quote)dataItem;

        /* Row 1: icon spanning two rows, author name */
        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                final N4TemplateCellView iconCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
                final N4TemplateImageCellView iconCell = new N4TemplateImageCellView(c, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
                iconCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                iconCellView.setContentView(iconCell);
                // The two-row span here depends on the null cell at the start of the second row.
                iconCellView.setRowSpan(2);
                firstRow.addCell(iconCellView);

                final N4TemplateCellView nameCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                nameCell.setLineSpacing(2);
                nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                nameCellView.setContentView(nameCell);
                firstRow.addCell(nameCellView);
            api.addRow(firstRow);

        /* Row 2: empty slot under the icon, annotation */
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Without this placeholder the annotation would shift into the column the icon already
            // covers.
            secondRow.addCell(null);
                final N4TemplateCellView annotationCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateFormattedTextCellView annotationCell = new N4TemplateFormattedTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M);
                annotationCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                annotationCell.setMinLines(1);
                annotationCell.setMaxLines(2);
                annotationCell.setLineSpacing(2);
                annotationCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                annotationCellView.setContentView(annotationCell);
                secondRow.addCell(annotationCellView);
            api.addRow(secondRow);

        /* Row 3: nested template for the quoted object */
        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                final N4TemplateCellView quotedCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTemplateCellView quotedCell = new N4TemplateTemplateCellView(c, N4TemplateCellBaseContentAPI.CellSize.M);
                quotedCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                quotedCellView.setContentView(quotedCell);
                thirdRow.addCell(quotedCellView);
            api.addRow(thirdRow);
        // The provider captures the header cells; a dataItem passed to updateTemplate that is not
        // a Quote fails at the cast inside it.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataItem, Object icon, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                final Quote element = (Quote) dataItem;
         String iconID = N4IconHelper.getIconIDForObject(icon);
    iconCell.setObjectIcon(null, icon, iconID);

nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(element);

// This resolves the same author-name selector used by the other two layouts.
nameBuilder.appendSelector("author.name.fullName", null);
nameCell.setContent(nameBuilder.getSpannableText());
         N4TemplatePortionBuilder annotationBuilder = new N4TemplatePortionBuilder(element);

annotationBuilder.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);

annotationBuilder.appendValue(element.getAnnotation(), null);

annotationBuilder.endTextClass();

annotationCell.setContent(annotationBuilder.getSpannableText());
         // The nested cell receives the quoted object together with the caller's box type and
         // style set.
         quotedCell.setValue(element.getQuotedObject(), boxType, styleSet);
            }
        };
    }
    
}
