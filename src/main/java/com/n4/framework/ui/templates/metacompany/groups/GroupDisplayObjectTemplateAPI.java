/*
 * Builds the display templates for GroupDisplayObject data. getTemplateIDFor picks a fill function
 * from the template ID and an optional class name. That fill function lays out the rows and cells
 * once and returns an update provider, which writes one object's values into those same cells.
 * Both variants build the same three-row layout: a square image spanning all three rows, beside a
 * title row, a creator row and a row of participant counts. The cell views are final locals
 * captured by the provider, so updateTemplate can be called again and again with new data on views
 * built a single time.
 */
package com.n4.framework.ui.templates.metacompany.groups;

import android.content.Context;

import com.n4.framework.metacompany.groups.GroupDisplayObject;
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
* Template class for GroupDisplayObject object
*/
public class GroupDisplayObjectTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Matching uses only templateID and className, and objectType, width and templateSizeID play
     * no part. A null className acts as a wildcard. A className for the other variant matches
     * nothing: "PLACARD_HEADER" with "n4.metacompany.groups.GroupDisplayObject.asActivityObject"
     * falls through both checks and returns null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object objectType, int width, String templateID, int templateSizeID, String className)
    {
        // The constant is the receiver of equals, so a null templateID gives false instead of a
        // NullPointerException.
        if ("OUTPUT_ACTIVITY_OBJECT".equals(templateID) && (className == null || className.equals("n4.metacompany.groups.GroupDisplayObject.asActivityObject")))
            { return (api, data, identity, boxType, styleSetID) -> fillTemplateView_n4_metacompany_groups_GroupDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, data, identity, boxType, styleSetID); }
        if ("PLACARD_HEADER".equals(templateID) && (className == null || className.equals("n4.metacompany.groups.GroupDisplayObject.asViewHeader")))
            { return (api, data, identity, boxType, styleSetID) -> fillTemplateView_n4_metacompany_groups_GroupDisplayObject_asViewHeaderPLACARD_HEADERVariant1(api, data, identity, boxType, styleSetID); }
        return null;
    }

    /**
     * Adds three rows to istartrow and returns the provider that fills them. The cast of data
     * throws ClassCastException for anything other than a GroupDisplayObject, and it happens
     * before any row is added.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_groups_GroupDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI istartrow, Object data, Object identity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetID)
    {
        Context context = istartrow.getViewContext();
        GroupDisplayObject object = (GroupDisplayObject) data;
        N4TemplateRow row;
        N4TemplateCellView cell;


        // These are final because the anonymous provider below captures them; updates write
        // straight into the views created here.
        final N4TemplateImageCellView imageCellView;
        final N4TemplateTextCellView titleCellView;
        final N4TemplateTextCellView creatorCellView;
        final N4TemplateTextCellView participantsCellView;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The image cell is FIX_SIZE, while every text cell is AUTO_SIZE.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        imageCellView = new N4TemplateImageCellView(context,N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment( N4TemplateVerticalAlignment.TOP);
        cell.setContentView(imageCellView);
        // The span of 3 matches the three addRow calls in this method, so the image sits beside
        // the title, creator and participant rows. Adding or removing a row means changing this
        // span too.
        cell.setRowSpan(3);
        row.addCell(cell);



        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        titleCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        titleCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCellView.setLineSpacing(2);
        titleCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(titleCellView);
        row.addCell(cell);
        // The row is attached only after both its cells are in place; the image and title share
        // this first row.
        istartrow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null first cell keeps the creator text in second position, lined up under the
        // title, since the image spanning from the first row holds the first position.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Creator and participant cells differ from the title only in formatting class: SECONDARY
        // here, CONTEXT below, PRIMARY for the title.
        creatorCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        creatorCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        creatorCellView.setLineSpacing(2);
        creatorCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(creatorCellView);
        row.addCell(cell);
        istartrow.addRow(row);



        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same null placeholder as the creator row, for the same column alignment.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        participantsCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        participantsCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        participantsCellView.setLineSpacing(2);
        participantsCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(participantsCellView);
        row.addCell(cell);
        istartrow.addRow(row);




        // No layout work happens in the provider; each call only sets content, so the views built
        // above are reused for every object passed in.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object identity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetID)
            {
                // This cast uses the data passed to updateTemplate, not the data given when the
                // layout was built, so the provider can show a different group each time.
                GroupDisplayObject object = (GroupDisplayObject) data;

                // The icon ID is derived from identity rather than from the group object, and
                // identity is also handed to the image cell.
                String icon = N4IconHelper.getIconIDForObject(identity);
                imageCellView.setIdentityImage(null, identity, icon);
                titleCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh builder bound to the object, so text appended for one
                // cell never carries into the next.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                builder.appendValue(object.getName(), null);
                titleCellView.setContent(builder.getSpannableText());


                creatorCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                creatorCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(object);

                // The creator name comes from a dotted path string, not a getter, so renaming any
                // segment of that path is not caught at compile time.
                builder.appendSelector("creator.name.fullName", null);
                creatorCellView.setContent(builder.getSpannableText());

                // Unlike the title and creator cells, this cell passes null rather than NONE as
                // the second argument to chooseValue.
                participantsCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                participantsCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(object);
                // The text is five value-and-label pairs with a DOT separator before each pair
                // after the first: four separators, none leading or trailing. Counts 5, 2, 1, 1, 1
                // give five, then Participants, then a dot, then two and Accepted, and so on
                // through Pending.
                builder.appendValue(object.getParticipantCount(), null);
                builder.appendTranslate("Participants");

                // Each separator comes before the value it introduces; appending it after a pair
                // instead would leave a trailing dot after Pending.
                builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder.appendValue(object.getAcceptedCount(), null);
                builder.appendTranslate("Accepted");

                builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder.appendValue(object.getDeclinedCount(), null);
                builder.appendTranslate("Declined");

                builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder.appendValue(object.getTentativeCount(), null);
                builder.appendTranslate("Tentative");

                builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder.appendValue(object.getPendingCount(), null);
                builder.appendTranslate("Pending");

                // Content is set only after every portion is appended, because getSpannableText
                // returns the builder's text as it stands at the time of the call.
                participantsCellView.setContent(builder.getSpannableText());

            }
        };

    }

    /**
     * Builds the same layout and fills it the same way as the activity-object variant, line for
     * line. The two are separate copies, so a change to one must be repeated in the other to keep
     * them matching.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_groups_GroupDisplayObject_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI istartrow, Object data, Object identity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetID)
    {
        Context context = istartrow.getViewContext();
        GroupDisplayObject object = (GroupDisplayObject) data;
        N4TemplateRow row;
        N4TemplateCellView cell;


        final N4TemplateImageCellView imageCellView;
        final N4TemplateTextCellView titleCellView;
        final N4TemplateTextCellView creatorCellView;
        final N4TemplateTextCellView participantsCellView;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        imageCellView = new N4TemplateImageCellView(context,N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment( N4TemplateVerticalAlignment.TOP);
        cell.setContentView(imageCellView);
        // As in the activity variant, this span must equal the number of rows this method adds,
        // which is three.
        cell.setRowSpan(3);
        row.addCell(cell);



        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        titleCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        titleCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCellView.setLineSpacing(2);
        titleCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(titleCellView);
        row.addCell(cell);
        istartrow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null first cell keeps the creator text aligned under the title, beside the spanning
        // image.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        creatorCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        creatorCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        creatorCellView.setLineSpacing(2);
        creatorCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(creatorCellView);
        row.addCell(cell);
        istartrow.addRow(row);



        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same null placeholder, keeping the participant text in the second position.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        participantsCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        participantsCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        participantsCellView.setLineSpacing(2);
        participantsCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(participantsCellView);
        row.addCell(cell);
        istartrow.addRow(row);






        // The provider captures the four final cell views from this call only, so it updates this
        // header's layout and no other.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object identity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetID)
            {
                // Casts the data given at update time, so the header can be refreshed with another
                // group without rebuilding its rows.
                GroupDisplayObject object = (GroupDisplayObject) data;

                String icon = N4IconHelper.getIconIDForObject(identity);
                imageCellView.setIdentityImage(null, identity, icon);
                titleCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                builder.appendValue(object.getName(), null);
                titleCellView.setContent(builder.getSpannableText());


                creatorCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                creatorCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(object);

                // The same dotted creator path as the activity variant; both strings must change
                // together if the path changes.
                builder.appendSelector("creator.name.fullName", null);
                creatorCellView.setContent(builder.getSpannableText());

                participantsCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                participantsCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(object);
                // Same five pairs with four DOT separators as the activity variant, in the fixed
                // order Participants, Accepted, Declined, Tentative, Pending.
                builder.appendValue(object.getParticipantCount(), null);
                builder.appendTranslate("Participants");

                builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder.appendValue(object.getAcceptedCount(), null);
                builder.appendTranslate("Accepted");

                builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder.appendValue(object.getDeclinedCount(), null);
                builder.appendTranslate("Declined");

                builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder.appendValue(object.getTentativeCount(), null);
                builder.appendTranslate("Tentative");

                builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder.appendValue(object.getPendingCount(), null);
                builder.appendTranslate("Pending");

                // The participant line is set last, once all five counts and their separators have
                // been appended.
                participantsCellView.setContent(builder.getSpannableText());

            }
        };

    }
}
