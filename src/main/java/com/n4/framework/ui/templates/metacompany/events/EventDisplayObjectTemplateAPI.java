/*
 * Picks a fill function for an event display object by template identity and variant, and returns
 * null when neither pair matches. Each fill function adds three rows of cells to the given
 * template row and returns an updater that has captured those cells. Callers must run the fill
 * function before calling updateTemplate, and each updater writes only into the cells its own fill
 * call created. updateTemplate casts its parentBinding to EventDisplayObject and reads the name,
 * duration and invited, accepted and declined counts into the text cells, and derives the image
 * from the identity.
 */
package com.n4.framework.ui.templates.metacompany.events;

import android.content.Context;

import com.n4.framework.metacompany.events.EventDisplayObject;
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
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API that builds the layouts for two template identities, OUTPUT_ACTIVITY_OBJECT and
 * PLACARD_HEADER, and fills them from an EventDisplayObject.
 */
public class EventDisplayObjectTemplateAPI extends N4TemplateAPIBase {

    /**
     * identityForType, templateTypeIndex and version play no part in the choice; only
     * templateIdentity and variantIdentity are compared.
     */
    @java.lang.Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object identityForType,
                                                          int templateTypeIndex,
                                                          String templateIdentity,
                                                          int version,
                                                          String variantIdentity) {

        // A null variant matches any variant, so "OUTPUT_ACTIVITY_OBJECT" with a null variant
        // selects this branch. A non-null variant must equal the asActivityObject name exactly,
        // and any other variant falls through to the checks below.
        if("OUTPUT_ACTIVITY_OBJECT".equals(templateIdentity) && (variantIdentity == null || variantIdentity.equals("n4.metacompany.events.EventDisplayObject.asActivityObject"))) {

            // The lambda only forwards its five arguments, so no rows are built until the caller
            // invokes it with a template row.
            return (N4TemplateRowAPI templateRow, Object parentBinding, Object identity, N4TemplateBoxType templateStyle, N4BasicTemplateStyleSetType templateStyleSet) -> fillTemplateView_n4_metacompany_events_EventDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(templateRow ,parentBinding, identity, templateStyle, templateStyleSet);
        }
        // For example, "PLACARD_HEADER" with a null variant skips the first check and matches
        // here.
        if("PLACARD_HEADER".equals(templateIdentity) && (variantIdentity == null || variantIdentity.equals("n4.metacompany.events.EventDisplayObject.asViewHeader"))) {

            return (N4TemplateRowAPI templateRow, Object parentBinding, Object identity, N4TemplateBoxType templateStyle, N4BasicTemplateStyleSetType templateStyleSet) -> fillTemplateView_n4_metacompany_events_EventDisplayObject_asViewHeaderPLACARD_HEADERVariant1(templateRow ,parentBinding, identity, templateStyle, templateStyleSet);
        }

        // Reached for any other identity, or for a known identity paired with a different non-null
        // variant.
        return null;
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_events_EventDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI templateRow,
                                                                                                                                                                   Object parentBinding,
                                                                                                                                                                   Object identity,
                                                                                                                                                                   N4TemplateBoxType templateStyle,
                                                                                                                                                                   N4BasicTemplateStyleSetType templateStyleSet) {

        // The same context is passed to every cell and cell view this method creates.
        Context context = templateRow.getViewContext();
        EventDisplayObject eventObject = (EventDisplayObject) parentBinding;
        N4TemplateRow row;
        N4TemplateCellView cellView;


        // row #1
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // FIX_SIZE holder for the extra-small square image, which forms the left column of the
        // layout.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Cells are final so that the anonymous updater returned below can capture them and fill
        // them on later calls.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView.setContentView(cell101);
        // The image spans all three rows, so rows 2 and 3 each begin with a null cell in place of
        // a first column.
        cellView.setRowSpan(3);

        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY text cell in the right column of row 1; the updater puts the event name here.
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell102);
        row.addCell(cellView);
        // Each row is added to the template row as soon as it is complete, which keeps the rows in
        // top-to-bottom order 1, 2, 3.
        templateRow.addRow(row);

        // row #2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Empty first slot under the image, which spans three rows.
        row.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL-formatted cell; the updater puts the duration here.
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell202);
        row.addCell(cellView);
        templateRow.addRow(row);

        // row #3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CONTEXT-formatted cell; the updater puts the invited, accepted and declined counts here.
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell302);
        row.addCell(cellView);
        templateRow.addRow(row);

        // The updater reads data from the parentBinding passed to updateTemplate, not from the one
        // given to this fill call, so one layout can be refilled with new data.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object parentBinding, Object identity, N4TemplateBoxType templateStyle, N4BasicTemplateStyleSetType templateStyleSet) {

                // The cast throws ClassCastException when the binding is some other type. A null
                // binding passes the cast, but the getter calls below would then throw
                // NullPointerException.
                EventDisplayObject displayObject = ((EventDisplayObject)parentBinding);



                // The icon ID comes from the identity, not from the event object, so the image
                // follows whatever identity the caller passes.
                String urn= N4IconHelper.getIconIDForObject(identity);
                {

                    // The first argument is null, and the identity and its icon ID are handed to
                    // the image cell.
                    cell101.setIdentityImage(null, identity, urn);
                }

                {
                    // Both candidates offered for the name cell are NONE, while the duration and
                    // counts cells below offer null as their first candidate.
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, new TemporalValue[]{TemporalValue.NONE, TemporalValue.NONE}));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, new StatusLevel[]{StatusLevel.NONE, StatusLevel.NONE}));
                    // A new builder is made for each cell, so text appended for one cell never
                    // carries over into another.
                    N4TemplatePortionBuilder obj = new N4TemplatePortionBuilder((Object)displayObject);
                    obj.appendValue(displayObject.getName(), null);
                    // Content is set only after the value has been appended, so the cell receives
                    // the finished spannable text.
                    cell102.setContent(obj.getSpannableText());
                }
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, new TemporalValue[]{null, TemporalValue.NONE}));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, new StatusLevel[]{null, StatusLevel.NONE}));
                    N4TemplatePortionBuilder obj = new N4TemplatePortionBuilder((Object)displayObject);
                    // The duration is appended with a null second argument, as is every value in
                    // this method.
                    obj.appendValue(displayObject.getDuration(), null);
                    cell202.setContent(obj.getSpannableText());
                }
                {
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, new TemporalValue[]{null, TemporalValue.NONE}));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, new StatusLevel[]{null, StatusLevel.NONE}));
                    N4TemplatePortionBuilder obj = new N4TemplatePortionBuilder((Object)displayObject);
                    // Portions are appended in a fixed order. With counts 5, 3 and 1 the sequence
                    // is 5, the translated "Invited", a dot separator, 3, "Accepted", a dot, 1 and
                    // "Declined", with no separator before the first value or after the last
                    // label.
                    obj.appendValue(displayObject.getInvitedCount(), null);
                    obj.appendTranslate("Invited");
                    obj.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    obj.appendValue(displayObject.getAcceptedCount(), null);
                    obj.appendTranslate("Accepted");
                    obj.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    obj.appendValue(displayObject.getDeclinedCount(), null);
                    obj.appendTranslate("Declined");
                    // All eight portions are in place before the text is set on the cell.
                    cell302.setContent(obj.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the PLACARD_HEADER layout. Its rows, cell settings and update steps are the same as
     * those of the OUTPUT_ACTIVITY_OBJECT fill method, so a change to one layout leaves the other
     * unchanged unless it is made in both.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_events_EventDisplayObject_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI templateRow,
                                                                                                                                                                 Object parentBinding,
                                                                                                                                                                 Object identity,
                                                                                                                                                                 N4TemplateBoxType templateStyle,
                                                                                                                                                                 N4BasicTemplateStyleSetType templateStyleSet) {

        // Context for every cell view created in this header layout.
        Context context = templateRow.getViewContext();
        EventDisplayObject eventObject = (EventDisplayObject) parentBinding;
        N4TemplateRow row;
        N4TemplateCellView cellView;


        // row #1
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Extra-small square image at the top of the left column, filled later from the identity's
        // icon.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView.setContentView(cell101);
        // This span is why rows 2 and 3 below start with a null cell.
        cellView.setRowSpan(3);

        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY cell that receives the event name.
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell102);
        row.addCell(cellView);
        templateRow.addRow(row);

        // row #2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder under the spanning image.
        row.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL cell that receives the duration.
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell202);
        row.addCell(cellView);
        templateRow.addRow(row);

        // row #3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CONTEXT cell that receives the three counts.
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell302);
        row.addCell(cellView);
        // After this call the template row holds all three rows, and the updater below may be
        // used.
        templateRow.addRow(row);

        // Captures cell101, cell102, cell202 and cell302, so each call rewrites the same four
        // cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object parentBinding, Object identity, N4TemplateBoxType templateStyle, N4BasicTemplateStyleSetType templateStyleSet) {

                // As in the other updater, the binding must be an EventDisplayObject, or the cast
                // fails.
                EventDisplayObject displayObject = ((EventDisplayObject)parentBinding);



                // Icon ID taken from the identity given to this update call.
                String urn= N4IconHelper.getIconIDForObject(identity);
                {

                    cell101.setIdentityImage(null, identity, urn);
                }

                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, new TemporalValue[]{TemporalValue.NONE, TemporalValue.NONE}));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, new StatusLevel[]{StatusLevel.NONE, StatusLevel.NONE}));
                    N4TemplatePortionBuilder obj = new N4TemplatePortionBuilder((Object)displayObject);
                    // The name is the only portion in this cell.
                    obj.appendValue(displayObject.getName(), null);
                    cell102.setContent(obj.getSpannableText());
                }
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, new TemporalValue[]{null, TemporalValue.NONE}));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, new StatusLevel[]{null, StatusLevel.NONE}));
                    N4TemplatePortionBuilder obj = new N4TemplatePortionBuilder((Object)displayObject);
                    // The duration is the only portion in this cell.
                    obj.appendValue(displayObject.getDuration(), null);
                    cell202.setContent(obj.getSpannableText());
                }
                {
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, new TemporalValue[]{null, TemporalValue.NONE}));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, new StatusLevel[]{null, StatusLevel.NONE}));
                    N4TemplatePortionBuilder obj = new N4TemplatePortionBuilder((Object)displayObject);
                    // Same order as the other layout: each count is followed by its translated
                    // label, with dots between the three pairs.
                    obj.appendValue(displayObject.getInvitedCount(), null);
                    obj.appendTranslate("Invited");
                    obj.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    obj.appendValue(displayObject.getAcceptedCount(), null);
                    obj.appendTranslate("Accepted");
                    obj.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    obj.appendValue(displayObject.getDeclinedCount(), null);
                    obj.appendTranslate("Declined");
                    // Sets the finished counts text, the last of the four cells written on each
                    // update.
                    cell302.setContent(obj.getSpannableText());
                }
            }
        };
    }
}
