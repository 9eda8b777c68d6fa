package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateAction;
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
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.List;
import java.util.function.Function;

/**
 * Static builders for the PlatformTemplateValue card, footer and header variants. Each builder
 * adds rows to the given row template once. It then returns a provider that refills the captured
 * cells on every update.
 */
public class PlatformTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /* ************************************************
     * #########################################
     *     Static Builder Utility Functions
     * #########################################
     * ************************************************
     */

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_cardPLACARD_CARDVariant1(N4TemplateRowAPI rowTemplate, Object valuesProvider, Object list, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        // Card layout: a square identity image spanning two rows, with a primary text cell beside
        // it in row1 and a secondary text cell in row2. The returned provider writes the primary
        // and secondary info into those cells.
        Context context = rowTemplate.getViewContext();

        PlatformTemplateValue platformValue = (PlatformTemplateValue) valuesProvider;

        /* First Row layout */
        final N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        /* Identity Image */
        final N4TemplateCellView identityImageTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImage.setAspectRatio( AspectRatio.SQUARE_RATIO);
        // The anonymous Function is applied at once with null, so exactly one action is built
        // here. The image cell gets a FIRE_EVENT action named "editIdentityImage", and the second
        // argument to setActions is null.
        identityImage.setActions( new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                return new N4TemplateAction( N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        identityImage.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
        identityImageTemplate.setContentView( identityImage );
        // A row span of 2 matches the two rows this builder adds. It relies on row2 starting with
        // a null placeholder.
        identityImageTemplate.setRowSpan(2);
        row1.addCell( identityImageTemplate );

        final N4TemplateCellView primaryTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        primaryTemplate.setContentView( primaryCell );
        row1.addCell( primaryTemplate );

        rowTemplate.addRow( row1 );

        /* Second Row Layout */
        final N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // The identity image in row1 spans two rows, so this null cell holds its place in the
        // first column. Without it, the secondary cell would shift under the image. Keep the count
        // of null placeholders equal to the row span minus one.
        row2.addCell( null ); // place holder for merged identity image

        final N4TemplateCellView secondaryTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        secondaryTemplate.setContentView( secondaryCell );
        row2.addCell( secondaryTemplate );

        rowTemplate.addRow( row2 );

        // The cells above are created once and captured here as finals. Every updateTemplate call
        // writes into these same objects, so each call sets temporal value, status level and
        // content anew.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o, Object o1, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // o must be a PlatformTemplateValue. Any other type throws ClassCastException
                // here, before any cell is changed. o1 goes to the image cell both as the image
                // argument and as its value.
                PlatformTemplateValue singleValue = (PlatformTemplateValue) o;

                String fallbackIconID = singleValue.getFallbackIconID();
                identityImage.setImage(singleValue.getIdentityImage(), o1, fallbackIconID);
                identityImage.setValue( o1 );

                /* Build values into primary cell */
                primaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                // A new builder on each call, so text from a previously shown value is never
                // appended to the current one.
                N4TemplatePortionBuilder primaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                primaryValuesBuilder.appendValue( singleValue.getPrimaryInfo(), null );

                primaryCell.setContent( primaryValuesBuilder.getSpannableText() );

                /* Build values into secondary cell */
                secondaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                secondaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                N4TemplatePortionBuilder secondaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                secondaryValuesBuilder.appendValue( singleValue.getSecondaryInfo(), null );
                secondaryCell.setContent( secondaryValuesBuilder.getSpannableText() );
            }
        };
    }

    /**
     * Footer layout, built the same way as the card. The image spans two rows, next to a primary
     * text row and a secondary text row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_footerPLACARD_FOOTERVariant1(N4TemplateRowAPI rowTemplate, Object valuesProvider, Object list, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowTemplate.getViewContext();

        PlatformTemplateValue platformValue = (PlatformTemplateValue) valuesProvider;

        /* First Row layout */
        final N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        /* Identity Image */
        final N4TemplateCellView identityImageTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImage.setAspectRatio( AspectRatio.SQUARE_RATIO);
        identityImage.setActions( new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                return new N4TemplateAction( N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        identityImage.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
        identityImageTemplate.setContentView( identityImage );
        // A row span of 2 covers row1 and row2. Row2 must begin with a null placeholder to match.
        identityImageTemplate.setRowSpan( 2 );
        row1.addCell( identityImageTemplate );

        final N4TemplateCellView primaryLabelTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        primaryLabelTemplate.setContentView( primaryCell );

        row1.addCell( primaryLabelTemplate );

        rowTemplate.addRow( row1 );

        /* Second Row Layout */
        final N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Holds the first column under the identity image that spans from row1. Removing it moves
        // the secondary cell into the image's column.
        row2.addCell( null ); /* place holder for merged identity image */

        final N4TemplateCellView secondaryLabelTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        secondaryLabelTemplate.setContentView( secondaryCell );
        row2.addCell( secondaryLabelTemplate );

        rowTemplate.addRow( row2 );

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o, Object o1, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // o must be a PlatformTemplateValue, otherwise the cast throws before any cell is
                // written.
                PlatformTemplateValue singleValue = (PlatformTemplateValue) o;

                String fallbackIconID = singleValue.getFallbackIconID();
                identityImage.setImage(singleValue.getIdentityImage(), o1, fallbackIconID);
                identityImage.setValue( o1 );

                /* Build values into primary cell */
                primaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                N4TemplatePortionBuilder primaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                primaryValuesBuilder.appendValue( singleValue.getPrimaryInfo(), null );

                primaryCell.setContent( primaryValuesBuilder.getSpannableText() );

                /* Build values into secondary cell */
                secondaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                secondaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                N4TemplatePortionBuilder secondaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                secondaryValuesBuilder.appendValue( singleValue.getSecondaryInfo(), null );
                secondaryCell.setContent( secondaryValuesBuilder.getSpannableText() );
            }
        };
    }

    /**
     * Header layout over three rows, with the identity image spanning all of them. Rows 1 and 2
     * pair a left text cell with a right value cell. Row 3 holds the additional infos joined by a
     * translated separator.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_headerPLACARD_HEADERVariant1(N4TemplateRowAPI rowTemplate, Object valuesProvider, Object list, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowTemplate.getViewContext();

        PlatformTemplateValue platformValue = (PlatformTemplateValue) valuesProvider;

        /* First Row layout */
        final N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        /* Identity Image */
        final N4TemplateCellView identityImageTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImage.setAspectRatio( AspectRatio.SQUARE_RATIO);
        identityImage.setActions( new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                return new N4TemplateAction( N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        identityImage.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
        identityImageTemplate.setContentView( identityImage );
        // A row span of 3 covers row1, row2 and row3. Each of the two later rows therefore starts
        // with a null placeholder. Changing the span means adding or removing placeholders to
        // match.
        identityImageTemplate.setRowSpan(3);
        row1.addCell( identityImageTemplate );

        final N4TemplateCellView primaryLabelTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        primaryLabelTemplate.setContentView( primaryCell );
        row1.addCell( primaryLabelTemplate );

        // Value cells are CONTENT_SIZE and right-aligned, while the text cells beside them are
        // AUTO_SIZE and left-aligned. Each row thus pairs a left text with values on the right.
        final N4TemplateCellView primaryValuesTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        primaryValuesTemplate.setContentView( primaryValueCell );
        row1.addCell( primaryValuesTemplate );

        rowTemplate.addRow( row1 );

        /* Second Row Layout */
        final N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // The first of two placeholders under the identity image that spans three rows.
        row2.addCell( null ); /* add row placeholder for identity Image */

        final N4TemplateCellView secondaryLabelTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        secondaryLabelTemplate.setContentView( secondaryCell );
        row2.addCell( secondaryLabelTemplate );

        final N4TemplateCellView secondaryValuesTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        secondaryValuesTemplate.setContentView( secondaryValueCell );
        row2.addCell( secondaryValuesTemplate );

        rowTemplate.addRow( row2 );

        /* Third row */
        final N4TemplateRow row3 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        // The second placeholder under the identity image. Without it, the additional info cell
        // would fall into the image column.
        row3.addCell( null ); /* add row placeholder for identity Image */

        final N4TemplateCellView additionalInfoTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
        additionalInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfo.setLineSpacing(2);
        additionalInfo.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        additionalInfoTemplate.setContentView( additionalInfo );
        row3.addCell( additionalInfoTemplate );

        rowTemplate.addRow( row3 );

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o, Object o1, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // o must be a PlatformTemplateValue, otherwise the cast throws before any cell is
                // written.
                PlatformTemplateValue singleValue = (PlatformTemplateValue) o;

                String fallbackIconID = singleValue.getFallbackIconID();
                identityImage.setImage(singleValue.getIdentityImage(), o1, fallbackIconID);
                identityImage.setValue( o1 );

                /* Build label into primary cell */
                primaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                N4TemplatePortionBuilder primaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                primaryValuesBuilder.appendValue( singleValue.getPrimaryInfo(), null );

                primaryCell.setContent( primaryValuesBuilder.getSpannableText() );

                /* Build value for primary cell */
                primaryValueCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                // Only this cell receives the value's own status level, with StatusLevel.NONE as
                // the last argument. Every other cell passes only NONE.
                primaryValueCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( singleValue.getStatusLevel(), null,  StatusLevel.NONE) );

                // The label and the joined values share one builder, so the values label comes
                // before the values inside the single value cell. appendLabel and endLabel bracket
                // only the label text.
                N4TemplatePortionBuilder primaryLabelBuilder = new N4TemplatePortionBuilder( singleValue );
                primaryLabelBuilder.appendLabel();
                primaryLabelBuilder.appendValue( singleValue.getValuesLabel(), null );
                primaryLabelBuilder.endLabel();

                N4TemplateJoinBuilder primaryValuesBuilder1 = new N4TemplateJoinBuilder();
                primaryValuesBuilder1.addValue( singleValue.getValues(), null );

                // No separator is passed here, unlike the additional info join below, which uses
                // the translated dot separator.
                primaryLabelBuilder.appendJoin( null, 1, false, null, null, primaryValuesBuilder1.getItems(), null );

                primaryValueCell.setContent( primaryLabelBuilder.getSpannableText() );

                /* Build values into secondary cell */
                secondaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                secondaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                N4TemplatePortionBuilder secondaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                secondaryValuesBuilder.appendValue( singleValue.getSecondaryInfo(), null );
                secondaryCell.setContent( secondaryValuesBuilder.getSpannableText() );


                /* Build value for secondary cell label */
                secondaryValueCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                secondaryValueCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                // Same structure as the primary value cell, but it uses the secondary values label
                // and values. The status level stays NONE here.
                N4TemplatePortionBuilder secondaryLabelBuilder = new N4TemplatePortionBuilder( singleValue );
                secondaryLabelBuilder.appendLabel();
                secondaryLabelBuilder.appendValue( singleValue.getSecondaryValuesLabel(), null );
                secondaryLabelBuilder.endLabel();

                N4TemplateJoinBuilder secondaryValuesBuilder1 = new N4TemplateJoinBuilder();
                secondaryValuesBuilder1.addValue( singleValue.getSecondaryValues(), null );

                // Joined with no separator, the same as the primary values.
                secondaryLabelBuilder.appendJoin( null, 1, false, null, null, secondaryValuesBuilder1.getItems(), null );

                secondaryValueCell.setContent( secondaryLabelBuilder.getSpannableText() );

                /* Build additional info into footer */
                additionalInfo.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                additionalInfo.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

                N4TemplatePortionBuilder additionalInfoBuilder = new N4TemplatePortionBuilder( singleValue );

                // The additional infos are gathered through a join builder first. Its item list is
                // then written into the portion builder with a separator.
                N4TemplateJoinBuilder additionalJoinBuilder = new N4TemplateJoinBuilder();
                additionalJoinBuilder.addValue( singleValue.getAdditionalInfos(), null );

                List<String> values = additionalJoinBuilder.getItems();
                // The separator is translated on each update call, not once when the layout is
                // built.
                String separator = I18N.translate("n4.ui.templates.content.join.dotSeparator");

                additionalInfoBuilder.appendJoin( separator, 0, false, null, null, values, null);

                additionalInfo.setContent( additionalInfoBuilder.getSpannableText() );
            }
        };
    }
}
