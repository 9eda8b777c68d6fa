/*
 * Chooses one of four layout builders for a ConversationItemDisplayObject from a template id and
 * an optional variant name. Each builder adds three rows of cells to a N4TemplateRowAPI and
 * returns an updater that writes the object's name, originator, send date and body snippet into
 * those cells. getTemplateIDFor only picks a builder and wraps it in a lambda, so no views exist
 * until the caller invokes that lambda. The four builders have identical bodies, so the id changes
 * which method runs, not the layout. Rows must be built before updateTemplate runs, because the
 * updater writes only into cells the builder created.
 */
package com.n4.framework.ui.templates.metacompany.conversations;

import android.content.Context;

import com.n4.framework.metacompany.conversations.ConversationItemDisplayObject;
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
 * Holds no fields, so all layout state lives in the cell views captured by each returned updater.
 */
public class ConversationItemDisplayObjectTemplateAPI
        extends N4TemplateAPIBase
{
    /**
     * Returns a filler only when id equals one of four fixed ids and inputVariant is either null
     * or exactly the variant string paired with that id; any other pair yields null. For example,
     * id "PLACARD_LIST" with a null variant selects the list builder, but the same id with the
     * asViewHeader string fails all four tests and returns null. The constant is on the left of
     * each equals call, so a null id fails each test instead of throwing. Variant matching is
     * exact and case-sensitive.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int container, String id, int asView, String inputVariant)
    {
        // The lambda defers all work: cells are created only when the caller invokes the returned
        // filler with its own row API and object.
        if ("OUTPUT_ACTIVITY_OBJECT".equals(id) &&
               (inputVariant == null || inputVariant.equals("n4.metacompany.conversations.ConversationItemDisplayObject.asActivityObject")))
            return (api, inObj, inSubject, inBoxType, inStyles) ->
                fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, inObj, inSubject, inBoxType, inStyles);
        // A null variant is accepted here as well, so the id alone is enough to select the header
        // builder.
        if ("PLACARD_HEADER".equals(id) &&
               (inputVariant == null || inputVariant.equals("n4.metacompany.conversations.ConversationItemDisplayObject.asViewHeader")))
            return (api, inObj, inSubject, inBoxType, inStyles) ->
                fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayObject_asViewHeaderPLACARD_HEADERVariant1(api, inObj, inSubject, inBoxType, inStyles);
        // An id that matches but has a variant belonging to another id, such as the card variant,
        // does not match and falls through to the next test.
        if ("PLACARD_LIST".equals(id) &&
               (inputVariant == null || inputVariant.equals("n4.metacompany.conversations.ConversationItemDisplayObject.asCollectionViewList")))
            return (api, inObj, inSubject, inBoxType, inStyles) ->
                fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayObject_asCollectionViewListPLACARD_LISTVariant1(api, inObj, inSubject, inBoxType, inStyles);
        // This is the last of the four tests, so a mismatch here leads straight to the null
        // return.
        if ("PLACARD_CARD".equals(id) &&
               (inputVariant == null || inputVariant.equals("n4.metacompany.conversations.ConversationItemDisplayObject.asCollectionViewCARD")))
            return (api, inObj, inSubject, inBoxType, inStyles) ->
                fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayObject_asCollectionViewCARDPLACARD_CARDVariant1(api, inObj, inSubject, inBoxType, inStyles);
        // No id and variant pair matched. Callers get no default layout and must handle null
        // themselves.
        return null;
    }

    /**
     * Each call creates new cell views and calls api.addRow three times, so calling it twice on
     * the same api adds six rows. The returned updater writes only into the cells made by this
     * call.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1 (N4TemplateRowAPI api, Object inObj, Object inSubject, N4TemplateBoxType inBoxType, N4BasicTemplateStyleSetType inStyles)
    {
        final Context viewContext = api.getViewContext();
        // The cast throws ClassCastException if inObj is another type. The updater below casts its
        // own inObj again, because each updateTemplate call receives a fresh object.
        final ConversationItemDisplayObject conversationItemDisplayObject = (ConversationItemDisplayObject)inObj;
        // Row 1 holds the identity image and the primary text line.
        N4TemplateRow row_0001 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Declared outside the block and final so the anonymous updater can capture it. The
        // wrapping N4TemplateCellView stays local because only content cells are written later.
        final N4TemplateImageCellView cell_0001$00 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        { // Cell row_0001.0
            N4TemplateCellView view_0001$0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
            cell_0001$00.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell_0001$00.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            view_0001$0.setContentView(cell_0001$00);
                // The row span of 2 pairs with the null first cell of row 2, which keeps that
                // column's place while the image occupies it.
                view_0001$0.setRowSpan(2);
            row_0001.addCell(view_0001$0);

        } // Cell row_0001.0

        // Primary text cell that the updater fills with getName().
        final N4TemplateTextCellView cell_0001$10 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        { // Cell row_0001.1
            N4TemplateCellView view_0001$1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0001$10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                // Line spacing 2 is used on every text cell in this layout.
                cell_0001$10.setLineSpacing(2);
            cell_0001$10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0001$1.setContentView(cell_0001$10);
            row_0001.addCell(view_0001$1);

        } // Cell row_0001.1

        // Rows are added in creation order: image and name first, then originator and date, then
        // snippet.
        api.addRow(row_0001);

        N4TemplateRow row_0002 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        { // Cell row_0002.0
            // Null placeholder for the column under the two-row image. Without it, row 2's text
            // would take the first column.
            row_0002.addCell(null);
        } // Cell row_0002.0

        // Secondary text cell for the originator, separator and send date.
        final N4TemplateTextCellView cell_0002$12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        { // Cell row_0002.1
            N4TemplateCellView view_0002$1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0002$12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell_0002$12.setLineSpacing(2);
            cell_0002$12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0002$1.setContentView(cell_0002$12);
            row_0002.addCell(view_0002$1);

        } // Cell row_0002.1

        api.addRow(row_0002);

        N4TemplateRow row_0003 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // No formatting class is given here. The updater applies ADDITIONAL to the snippet portion
        // inside the builder.
        final N4TemplateFormattedTextCellView cell_0003$03 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        { // Cell row_0003.0
            N4TemplateCellView view_0003$0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0003$03.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                // The snippet cell is held to between one and two lines, whatever the snippet
                // length.
                cell_0003$03.setMinLines(1);
                cell_0003$03.setMaxLines(2);
                cell_0003$03.setLineSpacing(2);
            cell_0003$03.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0003$0.setContentView(cell_0003$03);
            row_0003.addCell(view_0003$0);

        } // Cell row_0003.0

        // Row 3 has no leading null cell, unlike row 2, so the snippet cell is the first cell of
        // its row.
        api.addRow(row_0003);

        // The anonymous updater closes over the three content cells. Each updateTemplate call
        // overwrites their content, so one built layout can show successive objects.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object inObj, Object inSubject, N4TemplateBoxType inBoxType, N4BasicTemplateStyleSetType inStyles)
            {
                // A null inObj passes the cast but throws NullPointerException at the first getter
                // call below.
                final ConversationItemDisplayObject conversationItemDisplayObject = (ConversationItemDisplayObject)inObj;
                // The icon id comes from inSubject, not inObj, and is passed to the image cell
                // together with inSubject.
                String table_01 = N4IconHelper.getIconIDForObject(inSubject);
                { // Cell row_0001.0
                    cell_0001$00.setIdentityImage(null, inSubject, table_01);
                }

                { // Cell row_0001.1
                    // chooseValue gets null plus NONE for both alternatives. Setting it on every
                    // call replaces whatever a previous object left in this reused cell.
                    cell_0001$10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_0001$10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The builder is tied to the current object. The null second argument to
                    // appendValue is passed unchanged on every append in this file.
                    N4TemplatePortionBuilder builder_0001$10 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    builder_0001$10.appendValue(conversationItemDisplayObject.getName(), null);
                    cell_0001$10.setContent(builder_0001$10.getSpannableText());
                }

                { // Cell row_0002.1
                    cell_0002$12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_0002$12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder_0002$12 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    // The dotted path is resolved by the builder against the object it was
                    // constructed with, unlike the direct getters. Order matters: originator, then
                    // the DOT separator, then the send date.
                    builder_0002$12.appendSelector("originator.name.fullName",null);
                    builder_0002$12.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder_0002$12.appendValue(conversationItemDisplayObject.getSendDate(), null);
                    cell_0002$12.setContent(builder_0002$12.getSpannableText());
                }

                { // Cell row_0003.0
                    N4TemplatePortionBuilder builder_0003$03 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    // The text class opened here must be closed by endTextClass before
                    // getSpannableText, so only the snippet takes ADDITIONAL formatting.
                    builder_0003$03.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
                    builder_0003$03.appendValue(conversationItemDisplayObject.getBodySnippet(), null);
                    builder_0003$03.endTextClass();
                    // Temporal value and status level are never set on this formatted cell, unlike
                    // the two text cells above.
                    cell_0003$03.setContent(builder_0003$03.getSpannableText());
                }

            }
        };

    }

    /**
     * Header placard builder, identical to the activity builder line for line. A layout change
     * meant for all four placements has to be repeated in each builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayObject_asViewHeaderPLACARD_HEADERVariant1 (N4TemplateRowAPI api, Object inObj, Object inSubject, N4TemplateBoxType inBoxType, N4BasicTemplateStyleSetType inStyles)
    {
        final Context viewContext = api.getViewContext();
        final ConversationItemDisplayObject conversationItemDisplayObject = (ConversationItemDisplayObject)inObj;
        N4TemplateRow row_0001 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Same XS square image cell as the activity layout, final so the header's updater can
        // capture it.
        final N4TemplateImageCellView cell_0001$00 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        { // Cell row_0001.0
            N4TemplateCellView view_0001$0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
            cell_0001$00.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell_0001$00.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            view_0001$0.setContentView(cell_0001$00);
                // The span of 2 depends on the null cell added to row_0002 below. Removing either
                // one shifts row 2's text into the image column.
                view_0001$0.setRowSpan(2);
            row_0001.addCell(view_0001$0);

        } // Cell row_0001.0

        final N4TemplateTextCellView cell_0001$10 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        { // Cell row_0001.1
            N4TemplateCellView view_0001$1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0001$10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell_0001$10.setLineSpacing(2);
            cell_0001$10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0001$1.setContentView(cell_0001$10);
            row_0001.addCell(view_0001$1);

        } // Cell row_0001.1

        api.addRow(row_0001);

        N4TemplateRow row_0002 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        { // Cell row_0002.0
            // Placeholder under the spanning image, as in the activity layout.
            row_0002.addCell(null);
        } // Cell row_0002.0

        final N4TemplateTextCellView cell_0002$12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        { // Cell row_0002.1
            N4TemplateCellView view_0002$1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0002$12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell_0002$12.setLineSpacing(2);
            cell_0002$12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0002$1.setContentView(cell_0002$12);
            row_0002.addCell(view_0002$1);

        } // Cell row_0002.1

        api.addRow(row_0002);

        N4TemplateRow row_0003 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateFormattedTextCellView cell_0003$03 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        { // Cell row_0003.0
            N4TemplateCellView view_0003$0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0003$03.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                // The snippet is again held to one to two lines; the header gives it no extra
                // room.
                cell_0003$03.setMinLines(1);
                cell_0003$03.setMaxLines(2);
                cell_0003$03.setLineSpacing(2);
            cell_0003$03.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0003$0.setContentView(cell_0003$03);
            row_0003.addCell(view_0003$0);

        } // Cell row_0003.0

        api.addRow(row_0003);

        // A new updater instance per build. Its captured cells belong to this call only and are
        // not shared with other builders or earlier builds.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object inObj, Object inSubject, N4TemplateBoxType inBoxType, N4BasicTemplateStyleSetType inStyles)
            {
                final ConversationItemDisplayObject conversationItemDisplayObject = (ConversationItemDisplayObject)inObj;
                // The icon id is looked up again on every update, so a new subject gets its own
                // icon id.
                String table_01 = N4IconHelper.getIconIDForObject(inSubject);
                { // Cell row_0001.0
                    cell_0001$00.setIdentityImage(null, inSubject, table_01);
                }

                { // Cell row_0001.1
                    cell_0001$10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_0001$10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder_0001$10 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    builder_0001$10.appendValue(conversationItemDisplayObject.getName(), null);
                    cell_0001$10.setContent(builder_0001$10.getSpannableText());
                }

                { // Cell row_0002.1
                    cell_0002$12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_0002$12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder_0002$12 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    // The originator's full name is reached through the selector path, not a
                    // getter, so only the builder's lookup decides what appears.
                    builder_0002$12.appendSelector("originator.name.fullName",null);
                    builder_0002$12.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder_0002$12.appendValue(conversationItemDisplayObject.getSendDate(), null);
                    cell_0002$12.setContent(builder_0002$12.getSpannableText());
                }

                { // Cell row_0003.0
                    N4TemplatePortionBuilder builder_0003$03 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    // Must stay paired with endTextClass two lines below; moving getSpannableText
                    // between them would leave the class unclosed at that point.
                    builder_0003$03.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
                    builder_0003$03.appendValue(conversationItemDisplayObject.getBodySnippet(), null);
                    builder_0003$03.endTextClass();
                    cell_0003$03.setContent(builder_0003$03.getSpannableText());
                }

            }
        };

    }

    /**
     * List builder with the same three-row layout and updater as the other three.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayObject_asCollectionViewListPLACARD_LISTVariant1 (N4TemplateRowAPI api, Object inObj, Object inSubject, N4TemplateBoxType inBoxType, N4BasicTemplateStyleSetType inStyles)
    {
        final Context viewContext = api.getViewContext();
        final ConversationItemDisplayObject conversationItemDisplayObject = (ConversationItemDisplayObject)inObj;
        N4TemplateRow row_0001 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateImageCellView cell_0001$00 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        { // Cell row_0001.0
            N4TemplateCellView view_0001$0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
            cell_0001$00.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell_0001$00.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            view_0001$0.setContentView(cell_0001$00);
                // Two-row span for the image, matched by the null cell at the start of row_0002.
                view_0001$0.setRowSpan(2);
            row_0001.addCell(view_0001$0);

        } // Cell row_0001.0

        final N4TemplateTextCellView cell_0001$10 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        { // Cell row_0001.1
            N4TemplateCellView view_0001$1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0001$10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell_0001$10.setLineSpacing(2);
            cell_0001$10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0001$1.setContentView(cell_0001$10);
            row_0001.addCell(view_0001$1);

        } // Cell row_0001.1

        api.addRow(row_0001);

        N4TemplateRow row_0002 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        { // Cell row_0002.0
            // Keeps row 2's text in the second column beside the image.
            row_0002.addCell(null);
        } // Cell row_0002.0

        final N4TemplateTextCellView cell_0002$12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        { // Cell row_0002.1
            N4TemplateCellView view_0002$1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0002$12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell_0002$12.setLineSpacing(2);
            cell_0002$12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0002$1.setContentView(cell_0002$12);
            row_0002.addCell(view_0002$1);

        } // Cell row_0002.1

        api.addRow(row_0002);

        N4TemplateRow row_0003 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateFormattedTextCellView cell_0003$03 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        { // Cell row_0003.0
            N4TemplateCellView view_0003$0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0003$03.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell_0003$03.setMinLines(1);
                cell_0003$03.setMaxLines(2);
                cell_0003$03.setLineSpacing(2);
            cell_0003$03.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0003$0.setContentView(cell_0003$03);
            row_0003.addCell(view_0003$0);

        } // Cell row_0003.0

        api.addRow(row_0003);

        // The updater holds the list layout's cells. The caller keeps it and calls updateTemplate
        // for each object shown in this layout.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object inObj, Object inSubject, N4TemplateBoxType inBoxType, N4BasicTemplateStyleSetType inStyles)
            {
                final ConversationItemDisplayObject conversationItemDisplayObject = (ConversationItemDisplayObject)inObj;
                String table_01 = N4IconHelper.getIconIDForObject(inSubject);
                { // Cell row_0001.0
                    cell_0001$00.setIdentityImage(null, inSubject, table_01);
                }

                { // Cell row_0001.1
                    cell_0001$10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_0001$10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder_0001$10 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    builder_0001$10.appendValue(conversationItemDisplayObject.getName(), null);
                    cell_0001$10.setContent(builder_0001$10.getSpannableText());
                }

                { // Cell row_0002.1
                    cell_0002$12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_0002$12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder_0002$12 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    // Originator name via the selector, then a DOT separator, then getSendDate(),
                    // as in the other layouts.
                    builder_0002$12.appendSelector("originator.name.fullName",null);
                    builder_0002$12.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder_0002$12.appendValue(conversationItemDisplayObject.getSendDate(), null);
                    cell_0002$12.setContent(builder_0002$12.getSpannableText());
                }

                { // Cell row_0003.0
                    N4TemplatePortionBuilder builder_0003$03 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    // The snippet is wrapped in ADDITIONAL so it differs from the PRIMARY and
                    // SECONDARY cells above.
                    builder_0003$03.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
                    builder_0003$03.appendValue(conversationItemDisplayObject.getBodySnippet(), null);
                    builder_0003$03.endTextClass();
                    cell_0003$03.setContent(builder_0003$03.getSpannableText());
                }

            }
        };

    }

    /**
     * Card builder. The code is the same as the list builder, so cards and list rows show the same
     * three rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayObject_asCollectionViewCARDPLACARD_CARDVariant1 (N4TemplateRowAPI api, Object inObj, Object inSubject, N4TemplateBoxType inBoxType, N4BasicTemplateStyleSetType inStyles)
    {
        final Context viewContext = api.getViewContext();
        final ConversationItemDisplayObject conversationItemDisplayObject = (ConversationItemDisplayObject)inObj;
        N4TemplateRow row_0001 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateImageCellView cell_0001$00 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        { // Cell row_0001.0
            N4TemplateCellView view_0001$0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
            cell_0001$00.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell_0001$00.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            view_0001$0.setContentView(cell_0001$00);
                // The row span again relies on the null cell in row_0002 to keep the grid aligned.
                view_0001$0.setRowSpan(2);
            row_0001.addCell(view_0001$0);

        } // Cell row_0001.0

        final N4TemplateTextCellView cell_0001$10 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        { // Cell row_0001.1
            N4TemplateCellView view_0001$1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0001$10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell_0001$10.setLineSpacing(2);
            cell_0001$10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0001$1.setContentView(cell_0001$10);
            row_0001.addCell(view_0001$1);

        } // Cell row_0001.1

        api.addRow(row_0001);

        N4TemplateRow row_0002 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        { // Cell row_0002.0
            // Without this null cell, the card's secondary text would take the column the image
            // spans into.
            row_0002.addCell(null);
        } // Cell row_0002.0

        final N4TemplateTextCellView cell_0002$12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        { // Cell row_0002.1
            N4TemplateCellView view_0002$1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0002$12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell_0002$12.setLineSpacing(2);
            cell_0002$12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0002$1.setContentView(cell_0002$12);
            row_0002.addCell(view_0002$1);

        } // Cell row_0002.1

        api.addRow(row_0002);

        N4TemplateRow row_0003 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateFormattedTextCellView cell_0003$03 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        { // Cell row_0003.0
            N4TemplateCellView view_0003$0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0003$03.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell_0003$03.setMinLines(1);
                cell_0003$03.setMaxLines(2);
                cell_0003$03.setLineSpacing(2);
            cell_0003$03.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            view_0003$0.setContentView(cell_0003$03);
            row_0003.addCell(view_0003$0);

        } // Cell row_0003.0

        api.addRow(row_0003);

        // Returned to the lambda from getTemplateIDFor, which hands it to the caller for later
        // updates.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object inObj, Object inSubject, N4TemplateBoxType inBoxType, N4BasicTemplateStyleSetType inStyles)
            {
                final ConversationItemDisplayObject conversationItemDisplayObject = (ConversationItemDisplayObject)inObj;
                String table_01 = N4IconHelper.getIconIDForObject(inSubject);
                { // Cell row_0001.0
                    cell_0001$00.setIdentityImage(null, inSubject, table_01);
                }

                { // Cell row_0001.1
                    cell_0001$10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_0001$10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder_0001$10 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    builder_0001$10.appendValue(conversationItemDisplayObject.getName(), null);
                    cell_0001$10.setContent(builder_0001$10.getSpannableText());
                }

                { // Cell row_0002.1
                    cell_0002$12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_0002$12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder_0002$12 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    // The selector string is resolved against the object passed to this builder's
                    // constructor, the one cast at the top of updateTemplate.
                    builder_0002$12.appendSelector("originator.name.fullName",null);
                    builder_0002$12.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder_0002$12.appendValue(conversationItemDisplayObject.getSendDate(), null);
                    cell_0002$12.setContent(builder_0002$12.getSpannableText());
                }

                { // Cell row_0003.0
                    N4TemplatePortionBuilder builder_0003$03 = new N4TemplatePortionBuilder(conversationItemDisplayObject);
                    // Start of the ADDITIONAL span that holds just the body snippet.
                    builder_0003$03.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
                    builder_0003$03.appendValue(conversationItemDisplayObject.getBodySnippet(), null);
                    builder_0003$03.endTextClass();
                    // getSpannableText is read after endTextClass, so the finished span is what
                    // the formatted cell receives.
                    cell_0003$03.setContent(builder_0003$03.getSpannableText());
                }

            }
        };

    }

}
