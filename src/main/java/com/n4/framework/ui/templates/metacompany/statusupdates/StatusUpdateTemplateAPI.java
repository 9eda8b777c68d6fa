/*
 * Builds native layouts for StatusUpdate objects and fills them with each object's data.
 * getTemplateIDFor chooses one of three fill methods from the content template key and the
 * optional hint string. Each fill method does its work in two phases. First, when called, it adds
 * a two-row grid of cells to the row API. Then it returns a provider whose updateTemplate writes
 * the author name, an icon and the status text into those same cells. The three fill methods are
 * identical line for line and differ only in which key and hint select them.
 */
package com.n4.framework.ui.templates.metacompany.statusupdates;

import android.content.Context;

import com.n4.framework.metacompany.statusupdates.StatusUpdate;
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
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Factory for native template for the class type "StatusUpdate".
 */
public class StatusUpdateTemplateAPI extends N4TemplateAPIBase {
    /**
     * Matches the key against the three placard keys in order and returns a deferred fill
     * function, or null when nothing matches. Only contentTemplateKey and nativeTemplateHintString
     * affect the choice. For example, key "PLACARD_LIST" with a null hint selects the list
     * variant. The same key with the card hint string fails the list check and then the header
     * check, so the method returns null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int role,
                                                          String contentTemplateKey,
                                                          int representationKey,
                                                          String nativeTemplateHintString) {
        // Calling equals on the literal keeps a null contentTemplateKey from throwing. A null hint
        // accepts any hint. A non-null hint must equal the expected string exactly.
        if ("PLACARD_CARD".equals(contentTemplateKey) &&
                (nativeTemplateHintString == null || nativeTemplateHintString.equals("n4.metacompany.statusupdates.StatusUpdate.asCollectionViewCARD"))) {
            // The lambda only stores the choice. No rows are built until the caller invokes it
            // with a row API, and it passes its own role and style-set arguments straight through
            // to the fill method.
            return (api, domainObject, tag, role1, contentTemplateKey1) -> fillTemplateView_n4_metacompany_statusupdates_StatusUpdate_asCollectionViewCARDPLACARD_CARDVariant1(api, domainObject, tag, role1, contentTemplateKey1);
        }
        if ("PLACARD_LIST".equals(contentTemplateKey) &&
                (nativeTemplateHintString == null || nativeTemplateHintString.equals("n4.metacompany.statusupdates.StatusUpdate.asCollectionViewLIST"))) {
            return (api, domainObject, tag, role1, contentTemplateKey1) -> fillTemplateView_n4_metacompany_statusupdates_StatusUpdate_asCollectionViewLISTPLACARD_LISTVariant1(api, domainObject, tag, role1, contentTemplateKey1);
        }
        if ("PLACARD_HEADER".equals(contentTemplateKey) &&
                (nativeTemplateHintString == null || nativeTemplateHintString.equals("n4.metacompany.statusupdates.StatusUpdate.asViewHeader"))) {
            return (api, domainObject, tag, role1, contentTemplateKey1) -> fillTemplateView_n4_metacompany_statusupdates_StatusUpdate_asViewHeaderPLACARD_HEADERVariant1(api, domainObject, tag, role1, contentTemplateKey1);
        }
        // A null result tells the caller that no native template exists for this key and hint
        // combination.
        return null;
    }

    /**
     * Adds the card layout's rows to api right away and returns the provider that later fills
     * them. Calling this twice on the same api adds the rows twice, because nothing here checks
     * for rows that are already present.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_statusupdates_StatusUpdate_asCollectionViewCARDPLACARD_CARDVariant1(final N4TemplateRowAPI api,
                                                                                                                                                                   Object object,
                                                                                                                                                                   Object tag,
                                                                                                                                                                   N4TemplateBoxType role,
                                                                                                                                                                   N4BasicTemplateStyleSetType contentTemplateKey) {
        Context context = api.getViewContext();
        // The cast throws ClassCastException if the object is not a StatusUpdate, so the caller
        // must pass only objects of that type.
        final StatusUpdate so = (StatusUpdate) object;
            // The first row holds a fixed-size square icon cell followed by an auto-size cell with
            // the primary-formatted author line.
            N4TemplateRow __row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView __cell100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The two trailing nulls are passed to the image cell constructor here; the icon
            // itself is set later in updateTemplate from the tag.
            final N4TemplateImageCellView __cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
            __cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            __cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            __cell100.setContentView(__cell101);
            // A row span of 2 lets the icon occupy the first column of both rows, so the name and
            // the text stack to its right.
            __cell100.setRowSpan(2);
            __row.addCell(__cell100);
            N4TemplateCellView __cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView __cell103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            __cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            __cell103.setLineSpacing(2);
            __cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __cell102.setContentView(__cell103);
            __row.addCell(__cell102);
            // Rows are added in order, so this row appears above the text row.
            api.addRow(__row);
            N4TemplateRow __row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // The null entry leaves the second row's first column empty, so the icon cell spanning
            // down from the row above can sit there. Without it, the text cell would shift into
            // the icon's column.
            __row2.addCell(null);
            N4TemplateCellView __cell200 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateFormattedTextCellView __cell202 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
            __cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            __cell202.setMinLines(1);
            // The status text takes at least one line and is cut off at three, so long updates
            // keep the card height bounded.
            __cell202.setMaxLines(3);
            __cell202.setLineSpacing(2);
            __cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __cell200.setContentView(__cell202);
            __row2.addCell(__cell200);
            api.addRow(__row2);
        // The anonymous provider keeps references to the final cells __cell101, __cell103 and
        // __cell202, so each updateTemplate call rewrites the views built above. It can run again
        // with a different object to refill the same views.
        return   new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object tag, N4TemplateBoxType role, N4BasicTemplateStyleSetType contentTemplateKey) {
                // This cast repeats the type rule for each object passed to updateTemplate, which
                // may differ from the object given at build time.
                final StatusUpdate so = (StatusUpdate) object;
                {
                    // The icon ID comes from the tag, not from the StatusUpdate, so the icon
                    // depends on what the caller passes as tag.
                    String icon = N4IconHelper.getIconIDForObject(tag);
					__cell101.setObjectIcon(null, tag, icon);
                }
                {
                    // Both fallback arguments are NONE, so the author cell is given no temporal or
                    // status styling beyond what chooseValue returns for a null first argument.
                    __cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    __cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new builder is made on each update and bound to the current object, so the
                    // text from an earlier update does not carry over.
                    N4TemplatePortionBuilder  builder = new N4TemplatePortionBuilder(so);
                    // The author's full name is looked up through the string path
                    // "author.name.fullName" on the builder's object, not through a typed getter.
                    builder.appendSelector("author.name.fullName", null);
                    // The built text replaces the cell's earlier content instead of adding to it.
                    __cell103.setContent(builder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder  builder = new N4TemplatePortionBuilder(so);
                    // The value that follows is wrapped in the SECONDARY text class, with status
                    // level and temporal value again chosen from NONE alternatives.
                    builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The status text is read directly through getText and passed with a null
                    // second argument.
                    builder.appendValue(so.getText(), null);
                    // endTextClass must come after the value and before getSpannableText, so that
                    // the SECONDARY span is closed around exactly the appended text.
                    builder.endTextClass();
                    __cell202.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the list variant, which matches the card variant in rows, cell sizes, line limits and
     * content. A layout change meant for both must therefore be made in each method.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_statusupdates_StatusUpdate_asCollectionViewLISTPLACARD_LISTVariant1(final N4TemplateRowAPI api,
                                                                                                                                                                   Object object,
                                                                                                                                                                   Object tag,
                                                                                                                                                                   N4TemplateBoxType role,
                                                                                                                                                                   N4BasicTemplateStyleSetType contentTemplateKey) {
        Context context = api.getViewContext();
        // The cast fails with ClassCastException for any object that is not a StatusUpdate.
        final StatusUpdate so = (StatusUpdate) object;
            N4TemplateRow __row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView __cell100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            final N4TemplateImageCellView __cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
            __cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            __cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            __cell100.setContentView(__cell101);
            // The two-row icon span here pairs with the null first cell of the second row further
            // down.
            __cell100.setRowSpan(2);
            __row.addCell(__cell100);
            N4TemplateCellView __cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView __cell103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            __cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            __cell103.setLineSpacing(2);
            __cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __cell102.setContentView(__cell103);
            __row.addCell(__cell102);
            api.addRow(__row);
            N4TemplateRow __row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // The empty first cell leaves room under the spanning icon cell so the text lines up
            // under the author name.
            __row2.addCell(null);
            N4TemplateCellView __cell200 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateFormattedTextCellView __cell202 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
            __cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            __cell202.setMinLines(1);
            // The text is limited to one to three lines, the same as the card variant.
            __cell202.setMaxLines(3);
            __cell202.setLineSpacing(2);
            __cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __cell200.setContentView(__cell202);
            __row2.addCell(__cell200);
            api.addRow(__row2);
        // The provider captures the three content cells and refills them on each call, using the
        // current object and tag.
        return   new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object tag, N4TemplateBoxType role, N4BasicTemplateStyleSetType contentTemplateKey) {
                final StatusUpdate so = (StatusUpdate) object;
                {
                    // The icon is chosen from the tag passed to this call.
                    String icon = N4IconHelper.getIconIDForObject(tag);
					__cell101.setObjectIcon(null, tag, icon);
                }
                {
                    __cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    __cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder  builder = new N4TemplatePortionBuilder(so);
                    // The author name is resolved by selector path against the StatusUpdate that
                    // the builder holds.
                    builder.appendSelector("author.name.fullName", null);
                    __cell103.setContent(builder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder  builder = new N4TemplatePortionBuilder(so);
                    builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The status text is appended inside the SECONDARY span opened on the line
                    // above.
                    builder.appendValue(so.getText(), null);
                    builder.endTextClass();
                    __cell202.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the header variant with the same two-row layout and the same content as the card and
     * list variants. It is selected by the PLACARD_HEADER key.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_statusupdates_StatusUpdate_asViewHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI api,
                                                                                                                                                                   Object object,
                                                                                                                                                                   Object tag,
                                                                                                                                                                   N4TemplateBoxType role,
                                                                                                                                                                   N4BasicTemplateStyleSetType contentTemplateKey) {
        Context context = api.getViewContext();
        // A non-StatusUpdate object throws here at build time, before any row is added.
        final StatusUpdate so = (StatusUpdate) object;
            N4TemplateRow __row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView __cell100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            final N4TemplateImageCellView __cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
            __cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            __cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            __cell100.setContentView(__cell101);
            // The icon cell spans both header rows.
            __cell100.setRowSpan(2);
            __row.addCell(__cell100);
            N4TemplateCellView __cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView __cell103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            __cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            __cell103.setLineSpacing(2);
            __cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __cell102.setContentView(__cell103);
            __row.addCell(__cell102);
            api.addRow(__row);
            N4TemplateRow __row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // The placeholder lets the spanning icon take the second row's first column.
            __row2.addCell(null);
            N4TemplateCellView __cell200 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateFormattedTextCellView __cell202 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
            __cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            __cell202.setMinLines(1);
            // Header text is capped at three lines, like the other variants.
            __cell202.setMaxLines(3);
            __cell202.setLineSpacing(2);
            __cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __cell200.setContentView(__cell202);
            __row2.addCell(__cell200);
            api.addRow(__row2);
        // Each later call to updateTemplate writes into the header cells built above.
        return   new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object tag, N4TemplateBoxType role, N4BasicTemplateStyleSetType contentTemplateKey) {
                final StatusUpdate so = (StatusUpdate) object;
                {
                    // The icon ID is looked up from the tag, so a different tag can change the
                    // icon without a new layout.
                    String icon = N4IconHelper.getIconIDForObject(tag);
					__cell101.setObjectIcon(null, tag, icon);
                }
                {
                    __cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    __cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder  builder = new N4TemplatePortionBuilder(so);
                    // The author line comes from the "author.name.fullName" path on the current
                    // object.
                    builder.appendSelector("author.name.fullName", null);
                    __cell103.setContent(builder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder  builder = new N4TemplatePortionBuilder(so);
                    // The SECONDARY class wraps only the status text and leaves the author line in
                    // its primary formatting.
                    builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    builder.appendValue(so.getText(), null);
                    builder.endTextClass();
                    // The status text replaces the cell's earlier content on each update.
                    __cell202.setContent(builder.getSpannableText());
                }
            }
        };
    }

}
