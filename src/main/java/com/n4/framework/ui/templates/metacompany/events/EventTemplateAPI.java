/*
 * Picks a fill routine for an Event from a template id and an optional type id, then lays out
 * three rows of cells and returns an updater that writes an Event's data into them. The caller
 * asks getTemplateIDFor for a routine and invokes it with a row builder. The fill method builds
 * rows once and hands back a TemplateUpdateProvider that keeps references to the cells it created.
 * Each updateTemplate call then rewrites the icon and text of those same cells, so the fill step
 * must run before any update. The three fill methods build the same rows and write the same
 * content; only the template and type id pair that selects each one differs.
 */
package com.n4.framework.ui.templates.metacompany.events;

import android.content.Context;

import com.n4.framework.metacompany.events.Event;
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

/** Template Builder class*/
@SuppressWarnings("unused")
public class EventTemplateAPI extends N4TemplateAPIBase {
/**
 * Tests the three template ids in order and returns a lambda for the first that matches; nothing
 * is built until that lambda is called. A null typeId accepts any of the three, while a non-null
 * typeId must equal the paired type string exactly. For example, "PLACARD_LIST" with a null typeId
 * yields the LIST routine, but "PLACARD_LIST" with the CARD type string matches nothing and
 * returns null. The object, level and id arguments are not consulted.
 */
@Override public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int level, String templateId, int id, String typeId) {

        // The literal goes first in equals, so a null templateId simply fails every test and the
        // method ends with null instead of throwing.
        if("PLACARD_CARD".equals(templateId) && (typeId == null || typeId.equals("n4.metacompany.events.Event.asCollectionViewCARD"))) {
            // The lambda's first parameter is the row builder that the fill method adds its rows
            // to; the other four arguments are passed through unchanged.
            return (api,object1,parentObject,templateBoxType,styleSetType)-> fillTemplateView_n4_metacompany_events_Event_asCollectionViewCARDPLACARD_CARDVariant1(api ,object1 , parentObject , templateBoxType , styleSetType );

                }
        if("PLACARD_LIST".equals(templateId) && (typeId == null || typeId.equals("n4.metacompany.events.Event.asCollectionViewLIST"))) {
            return (api,object1,parentObject,templateBoxType,styleSetType)-> fillTemplateView_n4_metacompany_events_Event_asCollectionViewLISTPLACARD_LISTVariant1(api ,object1 , parentObject , templateBoxType , styleSetType );

                }
        if("PLACARD_HEADER".equals(templateId) && (typeId == null || typeId.equals("n4.metacompany.events.Event.asViewHeader"))) {
            return (api,object1,parentObject,templateBoxType,styleSetType)-> fillTemplateView_n4_metacompany_events_Event_asViewHeaderPLACARD_HEADERVariant1(api ,object1 , parentObject , templateBoxType , styleSetType );

                }
// Reached when templateId names none of the three templates, or when a non-null typeId differs
// from the one paired with the matching template.
return null;
    }


/**
 * Adds three rows to builder, in the order main row, duration row, participants row. It then
 * returns an updater bound to the four content cells made here. Rows are added once per call, so
 * calling it twice on one builder would add six rows.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_events_Event_asCollectionViewCARDPLACARD_CARDVariant1(N4TemplateRowAPI builder ,
                                                                                       Object object,
                                                                                       Object parentObject,
                                                                                       N4TemplateBoxType templateBoxType ,
                                                                                       N4BasicTemplateStyleSetType styleSetType
                                                                                    ) {
        Context mContext = builder.getViewContext();
        // The cast throws ClassCastException if the routine is given anything but an Event, before
        // any row is added.
        Event pItem = (com.n4.framework.metacompany.events.Event) object ;
        // The main row holds the icon cell followed by the title cell.
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // FIX_SIZE here, unlike the AUTO_SIZE text cells below, gives the icon column a fixed
        // size.
        N4TemplateCellView imageView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);


        // The image cell starts with no icon; updateTemplate supplies one on every update.
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(mContext,
                N4TemplateCellGraphicAPI.CellSize.XS, null,null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);


        imageView.setContentView(imageCell);
        // A row span of 3 covers the main row and the two rows added after it, which is why those
        // rows start with a null cell.
        imageView.setRowSpan(3);
        mainRow.addCell(imageView);

        // The title cell is the second cell of the main row and uses the PRIMARY formatting class,
        // unlike ADDITIONAL for duration and CONTEXT for participants.
        N4TemplateCellView titleCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCell = new N4TemplateTextCellView(mContext,
                  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Every text cell in this method gets the same line spacing, 2, and baseline vertical
        // alignment; only the formatting class differs.
        titleCell.setLineSpacing(2);
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleCellView.setContentView(titleCell);
        mainRow.addCell(titleCellView);


        // The main row is added after both of its cells are attached.
        builder.addRow(mainRow);

        N4TemplateRow dateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null first cell stands where the spanning icon sits, so the duration cell is this
        // row's second cell, as the title is in the main row.
        dateRow.addCell(null);

        N4TemplateCellView durationCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting marks the duration as secondary text under the title.
        N4TemplateTextCellView durationCell = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        durationCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        durationCell.setLineSpacing(2);
        durationCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        durationCellView.setContentView(durationCell);
        dateRow.addCell(durationCellView);

        // The duration row goes in second, between the main row and the participants row.
        builder.addRow(dateRow);


        N4TemplateRow participantsRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // As in the duration row, a null first cell keeps the participants text in the second
        // position, under the title.
        participantsRow.addCell(null);

        N4TemplateCellView participantsViewCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CONTEXT formatting sets the participants summary apart from both the title and the
        // duration.
        N4TemplateTextCellView participantsCell = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        participantsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        participantsCell.setLineSpacing(2);
        participantsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        participantsViewCellView.setContentView(participantsCell);
        participantsRow.addCell(participantsViewCellView);
        builder.addRow(participantsRow);

        // The anonymous updater captures imageCell, titleCell, durationCell and participantsCell.
        // Each call overwrites all four from the new Event, so a cell can be reused for another
        // Event without rebuilding rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object newObject,
                                          Object parentObject,
                                          N4TemplateBoxType templateBoxType ,
                                          N4BasicTemplateStyleSetType styleSetType
                                           ) {
                // newObject must be an Event; any other type throws ClassCastException before any
                // cell changes.
                Event updatedItem = (Event) newObject ;

                // The icon id comes from parentObject, not from the Event being shown, and
                // parentObject is also passed on to setObjectIcon.
                final String uri = N4IconHelper.getIconIDForObject(parentObject);
                imageCell.setObjectIcon(null,parentObject,uri);

                    // Every argument passed to chooseValue for the title's temporal value and
                    // status level is null or NONE.
                    titleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    titleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    // Each call builds its text from a new portion builder bound to the updated
                    // Event.
                    final N4TemplatePortionBuilder titleBuilder = new N4TemplatePortionBuilder(updatedItem);
                titleBuilder.appendValue(updatedItem.getTitle(),null);

                titleCell.setContent(titleBuilder.getSpannableText());
                  // The duration cell passes null as chooseValue's second argument where the title
                  // passes NONE; the last argument is NONE in both.
                  durationCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                durationCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder builderTime = new N4TemplatePortionBuilder(updatedItem);
                // getDuration's value goes in as a single portion with a null second argument, as
                // the title does.
                builderTime.appendValue(updatedItem.getDuration(),null);

                durationCell.setContent(builderTime.getSpannableText());

                participantsCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                participantsCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder participants = new N4TemplatePortionBuilder(updatedItem);
                // The participants text is one builder filled in a fixed order: the
                // "participants.length" selector, the Invited label, a dot, the accepted count,
                // the Accepted label, a dot, the declined count, the Declined label. If the
                // selector yields 5 and the counts are 3 and 1, the portions run 5, Invited, dot,
                // 3, Accepted, dot, 1, Declined.
                participants.appendSelector("participants.length", null);


                // "Invited", "Accepted" and "Declined" are passed to appendTranslate rather than
                // appendValue; each follows the number it labels.
                participants.appendTranslate("Invited");
                participants.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                participants.appendValue(updatedItem.getAcceptedCount(),null);
                participants.appendTranslate("Accepted");
                participants.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                participants.appendValue(updatedItem.getDeclinedCount(),null);
                participants.appendTranslate("Declined");

                // The cell's content is set only after all eight portions have been appended.
                participantsCell.setContent(participants.getSpannableText());

            }
        };




    }

/**
 * Makes the same three rows and the same updater as the card routine; only the template and type
 * id pair in getTemplateIDFor differs.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_events_Event_asCollectionViewLISTPLACARD_LISTVariant1(N4TemplateRowAPI builder ,
                                                                                       Object object,
                                                                                       Object parentObject,
                                                                                       N4TemplateBoxType templateBoxType ,
                                                                                       N4BasicTemplateStyleSetType styleSetType
                                                                                    ) {
        Context mContext = builder.getViewContext();
        // The cast fails with ClassCastException on a non-Event, before any row reaches the
        // builder.
        Event pItem = (com.n4.framework.metacompany.events.Event) object ;
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        N4TemplateCellView imageView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);


        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(mContext,
                N4TemplateCellGraphicAPI.CellSize.XS, null,null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);


        imageView.setContentView(imageCell);
        // The icon spans the main row and the two rows below it, matching the three addRow calls
        // in this method.
        imageView.setRowSpan(3);
        mainRow.addCell(imageView);

        N4TemplateCellView titleCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCell = new N4TemplateTextCellView(mContext,
                  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleCellView.setContentView(titleCell);
        mainRow.addCell(titleCellView);


        builder.addRow(mainRow);

        N4TemplateRow dateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null first cell stands where the spanning icon sits, keeping the duration text in the
        // second position.
        dateRow.addCell(null);

        N4TemplateCellView durationCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView durationCell = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        durationCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        durationCell.setLineSpacing(2);
        durationCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        durationCellView.setContentView(durationCell);
        dateRow.addCell(durationCellView);

        builder.addRow(dateRow);


        N4TemplateRow participantsRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The participants row starts with a null cell for the same reason.
        participantsRow.addCell(null);

        N4TemplateCellView participantsViewCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView participantsCell = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        participantsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        participantsCell.setLineSpacing(2);
        participantsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        participantsViewCellView.setContentView(participantsCell);
        participantsRow.addCell(participantsViewCellView);
        builder.addRow(participantsRow);

        // The returned updater reuses the captured cells on every call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object newObject,
                                          Object parentObject,
                                          N4TemplateBoxType templateBoxType ,
                                          N4BasicTemplateStyleSetType styleSetType
                                           ) {
                Event updatedItem = (Event) newObject ;

                // The icon is looked up from parentObject, not from the Event.
                final String uri = N4IconHelper.getIconIDForObject(parentObject);
                imageCell.setObjectIcon(null,parentObject,uri);

                    titleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    titleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    final N4TemplatePortionBuilder titleBuilder = new N4TemplatePortionBuilder(updatedItem);
                titleBuilder.appendValue(updatedItem.getTitle(),null);

                titleCell.setContent(titleBuilder.getSpannableText());
                  durationCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                durationCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder builderTime = new N4TemplatePortionBuilder(updatedItem);
                builderTime.appendValue(updatedItem.getDuration(),null);

                durationCell.setContent(builderTime.getSpannableText());

                participantsCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                participantsCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                // The builder is created on each call and receives the selector, labels, dots and
                // counts in the same order as the card routine.
                final N4TemplatePortionBuilder participants = new N4TemplatePortionBuilder(updatedItem);
                participants.appendSelector("participants.length", null);


                participants.appendTranslate("Invited");
                participants.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                participants.appendValue(updatedItem.getAcceptedCount(),null);
                participants.appendTranslate("Accepted");
                participants.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                participants.appendValue(updatedItem.getDeclinedCount(),null);
                participants.appendTranslate("Declined");

                // The content is set only after all portions have been appended.
                participantsCell.setContent(participants.getSpannableText());

            }
        };




    }

/**
 * Builds the header layout, which has the same rows, formatting and update logic as the card and
 * list routines.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_events_Event_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI builder ,
                                                                                       Object object,
                                                                                       Object parentObject,
                                                                                       N4TemplateBoxType templateBoxType ,
                                                                                       N4BasicTemplateStyleSetType styleSetType
                                                                                    ) {
        Context mContext = builder.getViewContext();
        // A non-Event object throws ClassCastException here, before any row is added.
        Event pItem = (com.n4.framework.metacompany.events.Event) object ;
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        N4TemplateCellView imageView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);


        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(mContext,
                N4TemplateCellGraphicAPI.CellSize.XS, null,null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);


        imageView.setContentView(imageCell);
        // A row span of 3 lets the icon cover the duration and participants rows added later in
        // this method.
        imageView.setRowSpan(3);
        mainRow.addCell(imageView);

        N4TemplateCellView titleCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCell = new N4TemplateTextCellView(mContext,
                  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        titleCellView.setContentView(titleCell);
        mainRow.addCell(titleCellView);


        builder.addRow(mainRow);

        N4TemplateRow dateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null first cell stands where the spanning icon sits, keeping the duration cell in
        // the second position.
        dateRow.addCell(null);

        N4TemplateCellView durationCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView durationCell = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        durationCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        durationCell.setLineSpacing(2);
        durationCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        durationCellView.setContentView(durationCell);
        dateRow.addCell(durationCellView);

        builder.addRow(dateRow);


        N4TemplateRow participantsRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The participants row likewise starts with a null cell for the icon column.
        participantsRow.addCell(null);

        N4TemplateCellView participantsViewCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView participantsCell = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        participantsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        participantsCell.setLineSpacing(2);
        participantsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        participantsViewCellView.setContentView(participantsCell);
        participantsRow.addCell(participantsViewCellView);
        builder.addRow(participantsRow);

        // Each updateTemplate call rewrites the icon and the three text cells from the new Event.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object newObject,
                                          Object parentObject,
                                          N4TemplateBoxType templateBoxType ,
                                          N4BasicTemplateStyleSetType styleSetType
                                           ) {
                Event updatedItem = (Event) newObject ;

                // parentObject, not the Event, gives the icon id.
                final String uri = N4IconHelper.getIconIDForObject(parentObject);
                imageCell.setObjectIcon(null,parentObject,uri);

                    titleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    titleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    final N4TemplatePortionBuilder titleBuilder = new N4TemplatePortionBuilder(updatedItem);
                titleBuilder.appendValue(updatedItem.getTitle(),null);

                titleCell.setContent(titleBuilder.getSpannableText());
                  durationCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                durationCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder builderTime = new N4TemplatePortionBuilder(updatedItem);
                builderTime.appendValue(updatedItem.getDuration(),null);

                durationCell.setContent(builderTime.getSpannableText());

                participantsCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                participantsCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder participants = new N4TemplatePortionBuilder(updatedItem);
                // The participants summary is appended in the fixed order selector, Invited, dot,
                // accepted count, Accepted, dot, declined count, Declined.
                participants.appendSelector("participants.length", null);


                participants.appendTranslate("Invited");
                participants.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                participants.appendValue(updatedItem.getAcceptedCount(),null);
                participants.appendTranslate("Accepted");
                participants.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                participants.appendValue(updatedItem.getDeclinedCount(),null);
                participants.appendTranslate("Declined");

                // The content is set last, once the summary is complete.
                participantsCell.setContent(participants.getSpannableText());

            }
        };




    }


}
