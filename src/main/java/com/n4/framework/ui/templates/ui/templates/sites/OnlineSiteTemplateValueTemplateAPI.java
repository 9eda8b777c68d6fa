/*
 * Supplies the header placard template for an online site. getTemplateIDFor returns a fill
 * callback only for the PLACARD_HEADER box type in the asHeader namespace, or in any namespace
 * when none is given, without computing a variant. The callback builds a four-row grid through
 * fillOnlineSiteHeaderTemplateView and returns an update provider that keeps the created cells.
 * updateTemplate then fills them from an OnlineSiteTemplateValue: icon, title and privacy level on
 * the first row, then topics, domain name with site type, and moderators on the rows below.
 */
package com.n4.framework.ui.templates.ui.templates.sites;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sites.OnlineSiteTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

/**
 * Offers exactly one template and no variant selection; any request it cannot serve gets null.
 */
public class OnlineSiteTemplateValueTemplateAPI extends N4TemplateAPIBase
{

    /**
     * Only boxType and nameSpace decide the result; rowValue, index and displayedItemCount are not
     * read. For example "PLACARD_HEADER" with a null nameSpace yields the callback, while
     * "PLACARD_LIST" yields null whatever the namespace.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor( Object rowValue, int index, String boxType, int displayedItemCount,
            String nameSpace )
    {
        N4TemplateAPIFillTemplateView nullReturn = null;

        // The constant-first comparison makes a null boxType fail the check instead of throwing.
        if( "PLACARD_HEADER".equals( boxType ) )
        {
            // A null namespace acts as a wildcard; otherwise the full qualified name must match
            // exactly.
            if( nameSpace == null || nameSpace.equals( "n4.ui.templates.sites.OnlineSiteTemplateValue.asHeader" ) )
            {
                // Returns a deferred builder; the views are created only when the caller invokes
                // it.
                return ( api, row, listener, boxTypeTemplate, styleSetType ) -> {
                    return fillOnlineSiteHeaderTemplateView( api, row, listener, boxTypeTemplate, styleSetType );
                };
            }
        }

        return nullReturn;
    }

    /**
     * Rows are added through api.addRow in order, which fixes their indices at 0 to 3, and the
     * returned provider holds every content cell; no row data is written here. The row is cast to
     * OnlineSiteTemplateValue, so a row of another type throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillOnlineSiteHeaderTemplateView( N4TemplateRowAPI api, Object row, Object listener,
            N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
    {
        Context context = api.getViewContext();
        OnlineSiteTemplateValue cnt = (OnlineSiteTemplateValue)row;
        N4TemplateIconCellView templateIconCellView;

        // ########################
        // Row 0
        // ########################
        N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell 0-0
        N4TemplateCellView templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.FIX_SIZE );
        // The icon given here is replaced per row by setIcon in updateTemplate.
        templateIconCellView = new N4TemplateIconCellView( context, N4TemplateCellIconAPI.CellSize.M,
                "null" );
        templateIconCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );

        templateCellView.setContentView( templateIconCellView );
        row0.addCell( templateCellView );

        // Cell 0-1
        templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Left-aligned primary text on the first row; it receives the site title.
        N4TemplateTextCellView templateTextCellView = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY );
        templateTextCellView
                .setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        templateTextCellView.setLineSpacing( 2 );
        templateTextCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );

        templateCellView.setContentView( templateTextCellView );
        row0.addCell( templateCellView );

        // Cell 0-2
        templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Right-aligned value cell on the first row; it receives the privacy level.
        N4TemplateValueCellView templateValueCellView = new N4TemplateValueCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY );
        templateValueCellView
                .setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        templateValueCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );

        templateCellView.setContentView( templateValueCellView );
        row0.addCell( templateCellView );
        api.addRow( row0 );

        // ########################
        // Row 1
        // ########################
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell 1-0
        templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Single-line enumeration without graphics in secondary formatting; it lists one entry per
        // topic.
        N4TemplateObjectEnumerationCellView templateObjectEnumerationValueCellView = new N4TemplateObjectEnumerationCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY,
                N4ObjectEnumerationValueView.Mode.SINGLE_LINE_NO_GRAPHIC,
                N4TemplateStrengthType.NORMAL );
        templateObjectEnumerationValueCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );

        templateCellView.setContentView( templateObjectEnumerationValueCellView );
        row1.addCell( templateCellView );
        api.addRow( row1 );

        // ########################
        // Row 2
        // ########################
        N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell 2-0
        templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.AUTO_SIZE );
        // The domain text stretches with the row, while the site type beside it sits in a
        // fixed-size cell with the smaller S size and right alignment.
        N4TemplateTextCellView domainTextCellView = new N4TemplateTextCellView( context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL );
        domainTextCellView
                .setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        domainTextCellView.setLineSpacing( 2 );
        domainTextCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );

        templateCellView.setContentView( domainTextCellView );
        row2.addCell( templateCellView );

        // Cell 2-1
        templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.FIX_SIZE );
        N4TemplateTextCellView siteTypeTextCellView = new N4TemplateTextCellView( context,
                N4TemplateCellBaseContentAPI.CellSize.S,
                N4TemplateFormattingClass.ADDITIONAL );
        siteTypeTextCellView
                .setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        siteTypeTextCellView.setLineSpacing( 2 );
        siteTypeTextCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );

        templateCellView.setContentView( siteTypeTextCellView );
        row2.addCell( templateCellView );
        api.addRow( row2 );

        // ########################
        // Row 3
        // ########################
        N4TemplateRow row3 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell 3-0
        templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Same enumeration mode as the topics cell but in additional formatting; it lists the
        // moderators.
        N4TemplateObjectEnumerationCellView moderatorsEnumerationCellView = new N4TemplateObjectEnumerationCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL,
                N4ObjectEnumerationValueView.Mode.SINGLE_LINE_NO_GRAPHIC,
                N4TemplateStrengthType.NORMAL );
        moderatorsEnumerationCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );

        templateCellView.setContentView( moderatorsEnumerationCellView );
        row3.addCell( templateCellView );
        api.addRow( row3 );

        // The fields copy the local cell references, so updateTemplate can refill the same views
        // for any row of this type without rebuilding.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            N4TemplateIconCellView icon_0_0 = templateIconCellView;
            N4TemplateTextCellView text_0_1 = templateTextCellView;
            N4TemplateValueCellView value_0_2 = templateValueCellView;
            N4TemplateObjectEnumerationCellView enumV_1_0 = templateObjectEnumerationValueCellView;
            N4TemplateTextCellView text_2_0 = domainTextCellView;
            N4TemplateTextCellView text_2_1 = siteTypeTextCellView;
            N4TemplateObjectEnumerationCellView enumV_3_0 = moderatorsEnumerationCellView;

            @Override
            public void updateTemplate( Object row, Object listener,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
            {
                // The update row must be an OnlineSiteTemplateValue or this cast throws
                // ClassCastException.
                OnlineSiteTemplateValue onlineSiteTemplateValue = (OnlineSiteTemplateValue)row;
                N4TemplateStringBuilder stringBuilder;
                N4TemplatePortionBuilder portionBuilder;

                // cell 0-0
                icon_0_0.setIcon( onlineSiteTemplateValue.getIcon() );
                // The only non-null candidate passed is NONE, so the icon asks for no state
                // status; cells 0-1 and 0-2 do the same for temporal value and status level.
                icon_0_0.setStateStatusLevel( N4TemplateBuilderBase.chooseValue( null,
                        StatusLevel.NONE, StatusLevel.NONE ) );

                // Cell 0-1
                text_0_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null,
                        TemporalValue.NONE, TemporalValue.NONE ) );

                text_0_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null,
                        StatusLevel.NONE, StatusLevel.NONE ) );
                // Each text cell gets a new portion builder, so its content holds only its own
                // value.
                portionBuilder = new N4TemplatePortionBuilder(onlineSiteTemplateValue);
                portionBuilder.appendValue(onlineSiteTemplateValue.getTitle(), null);
                text_0_1.setContent( portionBuilder.getSpannableText() );

                // Cell 0-2
                value_0_2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null,
                        TemporalValue.NONE, TemporalValue.NONE ) );

                value_0_2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null,
                        StatusLevel.NONE, StatusLevel.NONE ) );
                portionBuilder = new N4TemplatePortionBuilder(onlineSiteTemplateValue);
                // The privacy level is passed to the value cell as it is, with null as the second
                // appendValue argument.
                portionBuilder.appendValue(onlineSiteTemplateValue.getPrivacyLevel(), null);
                value_0_2.setContent( portionBuilder.getSpannableText() );

                // Cell 1-0
                N4ObjectEnumerationValueView<Void> enumView = enumV_1_0
                        .getObjectEnumerationView();

                enumView.beginUpdate();
                // getTopics must not return null, or the enhanced for loop throws
                // NullPointerException; an empty list adds nothing between beginUpdate and
                // endUpdate.
                for(Object topic : onlineSiteTemplateValue.getTopics())
                {
                    // A new string builder per topic keeps each entry's text apart from the next;
                    // only the topic's displayName is selected.
                    stringBuilder = new N4TemplateStringBuilder(topic);
                    // selector displayName
                    stringBuilder.appendSelector( "displayName", null );

                    // Each topic becomes one single-line entry, with null as the first argument.
                    enumView.addSingleLine( null, stringBuilder.getString() );
                }
                // Closes the topics batch before the text cells below are filled.
                enumView.endUpdate();

                // Cell 2-0
                text_2_0.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null,
                        TemporalValue.NONE ) );

                // Here the second candidate is null as well as the first, leaving NONE as the only
                // non-null candidate for both temporal value and status level.
                text_2_0.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null,
                        StatusLevel.NONE ) );
                portionBuilder = new N4TemplatePortionBuilder(onlineSiteTemplateValue);
                portionBuilder.appendValue(onlineSiteTemplateValue.getDomainName(), null);
                text_2_0.setContent( portionBuilder.getSpannableText() );

                // Cell 2-1
                text_2_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null,
                        TemporalValue.NONE ) );

                text_2_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null,
                        StatusLevel.NONE ) );
                // The site type goes to the narrow right-hand cell built as 2-1.
                portionBuilder = new N4TemplatePortionBuilder(onlineSiteTemplateValue);
                portionBuilder.appendValue(onlineSiteTemplateValue.getSiteType(), null);
                text_2_1.setContent( portionBuilder.getSpannableText() );

                // Cell 3-0
                N4ObjectEnumerationValueView<Void> enumView2 = enumV_3_0
                        .getObjectEnumerationView();

                enumView2.beginUpdate();
                // The same null rule as for topics applies: getModerators must not return null.
                for(Object moderator : onlineSiteTemplateValue.getModerators())
                {
                    // The moderator selector path has two segments, name and fullName, unlike the
                    // single key displayName used for topics.
                    stringBuilder = new N4TemplateStringBuilder(moderator);
                    // selector fullName
                    stringBuilder.appendSelector( "name.fullName", null );

                    enumView2.addSingleLine( null, stringBuilder.getString() );
                }
                // Closes the moderators batch; the two enumeration cells use separate views, each
                // with its own begin and end pair.
                enumView2.endUpdate();

            }
        };
    }
}
