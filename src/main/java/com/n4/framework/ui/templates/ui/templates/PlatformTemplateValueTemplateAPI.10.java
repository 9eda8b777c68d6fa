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
 * Template builders for PlatformTemplateValue. Each builder creates the cell views once and adds
 * them to the row API in display order. It then returns an update provider that refills those same
 * views for each value without building them again.
 */
public class PlatformTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows of the placard header template (with status) for the type PlatformTemplateValue
     * and returns the TemplateUpdateProvider that fills them.
     */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_asPlacardHeaderWithStatusPLACARD_HEADERVariant1(final N4TemplateRowAPI api, final Object value, final Object formattingOptions, final N4TemplateBoxType position, final N4BasicTemplateStyleSetType styleSet) {
        
        final Context viewContext = api.getViewContext();
        final PlatformTemplateValue selectionValue_PlatformTemplateValue = (PlatformTemplateValue) value;
        
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cellView0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell0 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        
        final N4TemplateImageCellView image_identityImage = cell0;
        
        cell0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        
        // The anonymous Function is applied at once with null, so exactly one action is built
        // here, at template build time. Every update reuses that action. It fires the
        // "editIdentityImage" event.
        cell0.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL,  null);
            }
        }.apply(null), null);
        
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        
        cellView0.setContentView(cell0);
        
        // The image spans three rows. Rows 1 and 2 therefore begin with a null cell where the
        // image already sits, so their text and value cells stay in the same columns as row 0. If
        // you change this span, change the count of rows that start with a null cell to match.
        cellView0.setRowSpan(3);
        row0.addCell(cellView0);
        
        
        N4TemplateCellView cellView1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        final N4TemplateTextCellView text_titleText = cell1;
        
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell1.setLineSpacing(2);
        
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView1.setContentView(cell1);
        
        
        row0.addCell(cellView1);
        
        
        N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        final N4TemplateValueCellView value_valueText = cell2;
        
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView2.setContentView(cell2);
        
        
        row0.addCell(cellView2);
        
        
        api.addRow(row0);
        
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // This is a placeholder under the three-row image, not an empty cell to fill. Removing it
        // shifts the secondary title into the image column.
        row1.addCell(null);
        
        N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        final N4TemplateTextCellView text_secondaryTitleText = cell3;
        
        cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell3.setLineSpacing(2);
        
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView3.setContentView(cell3);
        
        
        row1.addCell(cellView3);
        
        
        N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell4 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        final N4TemplateValueCellView value_secondaryValueText = cell4;
        
        cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
        cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView4.setContentView(cell4);
        
        
        row1.addCell(cellView4);
        
        
        api.addRow(row1);
        
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // This is the same placeholder under the image as in row 1. Row 2 is the last row the span
        // of 3 covers.
        row2.addCell(null);
        
        N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        
        final N4TemplateTextCellView text_additionalText = cell5;
        
        cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell5.setLineSpacing(2);
        
        cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView5.setContentView(cell5);
        
        
        row2.addCell(cellView5);
        
        
        N4TemplateCellView cellView6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell6 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        
        final N4TemplateValueCellView value_additionalValueText = cell6;
        
        cell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
        cell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView6.setContentView(cell6);
        
        
        row2.addCell(cellView6);
        
        
        api.addRow(row2);
        

        /*
         * Populates the created cell views with the content of the current value
         */
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object value, final Object formattingOptions, final N4TemplateBoxType position, final N4BasicTemplateStyleSetType styleSet) {
                // The value is cast again from the updateTemplate argument rather than reused from
                // the builder. This lets the provider refill the views for whichever value it is
                // given. A value that is not a PlatformTemplateValue throws ClassCastException,
                // and a null value fails on the first getter.
                final PlatformTemplateValue selectionValue_PlatformTemplateValue = (PlatformTemplateValue) value;
                
                String fallbackIconID = selectionValue_PlatformTemplateValue.getFallbackIconID();
                // The fallback icon ID is read before the image is set and passed along with it.
                // The cell then gets both the image and its fallback in one call.
                image_identityImage.setImage(selectionValue_PlatformTemplateValue.getIdentityImage(), formattingOptions, fallbackIconID);
                image_identityImage.setValue(formattingOptions);
                
                text_titleText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text_titleText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                builder1.appendValue(selectionValue_PlatformTemplateValue.getPrimaryInfo(), null);
                
                text_titleText.setContent(builder1.getSpannableText());
                
                value_valueText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Only the value cells take the status level from the value itself. Every other
                // cell in this template passes fixed NONE arguments. That keeps the status
                // indication on the right-hand values and off the text.
                value_valueText.setStatusLevel(N4TemplateBuilderBase.chooseValue(selectionValue_PlatformTemplateValue.getStatusLevel(), null, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                // This reads the first entry of values through a selector string rather than
                // through a getter. The string must keep naming a real indexed property, or the
                // cell stays empty without a compile error.
                builder3.appendSelector("values[0]", null);
                
                value_valueText.setContent(builder3.getSpannableText());
                
                text_secondaryTitleText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text_secondaryTitleText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                builder5.appendValue(selectionValue_PlatformTemplateValue.getSecondaryInfo(), null);
                
                text_secondaryTitleText.setContent(builder5.getSpannableText());
                
                value_secondaryValueText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value cell also carries the value's status level. In the list
                // template further down, the same cell uses NONE.
                value_secondaryValueText.setStatusLevel(N4TemplateBuilderBase.chooseValue(selectionValue_PlatformTemplateValue.getStatusLevel(), null, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                // appendLabel and endLabel must stay paired around the label text. Whatever is
                // appended between them is formatted as the label, and what follows after endLabel
                // is formatted as the value.
                builder7.appendLabel();
                
                
                builder7.appendValue(selectionValue_PlatformTemplateValue.getValuesLabel(), null);
                
                builder7.endLabel();
                
                // This is the second entry of values, shown after its label. The first entry
                // already appears in row 0.
                builder7.appendSelector("values[1]", null);
                
                value_secondaryValueText.setContent(builder7.getSpannableText());
                
                // Here the first two arguments are both null. The other text cells pass NONE as
                // the second argument instead.
                text_additionalText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text_additionalText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder9 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                
                N4TemplateJoinBuilder joinBuilder10 = new N4TemplateJoinBuilder();
                joinBuilder10.addValue(selectionValue_PlatformTemplateValue.getAdditionalInfos(), null);
                // The join builder collects the items first. appendJoin receives only the finished
                // string list.
                List<String> joins11 = joinBuilder10.getItems();
                
                // Additional infos are joined with the translated dot separator, so the key must
                // exist in the I18N resources. The value lists below pass null as the separator
                // and 1 instead of 0.
                builder9.appendJoin(
                	I18N.translate("n4.ui.templates.content.join.dotSeparator"),
                    0,
                    false, 
                    null, 
                    null, 
                    joins11, 
                    null
                );
                
                text_additionalText.setContent(builder9.getSpannableText());
                
                value_additionalValueText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value_additionalValueText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder13 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                builder13.appendLabel();
                
                
                builder13.appendValue(selectionValue_PlatformTemplateValue.getSecondaryValuesLabel(), null);
                
                builder13.endLabel();
                
                // The secondary values are joined into a list after their label. They are not
                // taken one by one through a selector.
                N4TemplateJoinBuilder joinBuilder14 = new N4TemplateJoinBuilder();
                joinBuilder14.addValue(selectionValue_PlatformTemplateValue.getSecondaryValues(), null);
                List<String> joins15 = joinBuilder14.getItems();
                
                builder13.appendJoin(
                	null,
                    1,
                    false, 
                    null, 
                    null, 
                    joins15, 
                    null
                );
                
                value_additionalValueText.setContent(builder13.getSpannableText());
                
            }
        };
    }
    
    /**
     * Builds the rows of the "dummy_placard_list" template for the type PlatformTemplateValue
     * and returns the TemplateUpdateProvider that fills them.
     */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_listPLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object value, final Object formattingOptions, final N4TemplateBoxType position, final N4BasicTemplateStyleSetType styleSet) {
        
        final Context viewContext = api.getViewContext();
        final PlatformTemplateValue selectionValue_PlatformTemplateValue = (PlatformTemplateValue) value;
        
        N4TemplateRow row16 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cellView16 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell16 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        
        final N4TemplateImageCellView image17_identityImage = cell16;
        
        cell16.setAspectRatio(AspectRatio.SQUARE_RATIO);
        
        // As in the header template, the action is created once at build time by applying the
        // Function immediately.
        cell16.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL,  null);
            }
        }.apply(null), null);
        
        cell16.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        
        cellView16.setContentView(cell16);
        
        // The image spans three rows here as well. Rows 22 and 27 start with a null placeholder
        // for the same reason as in the header template.
        cellView16.setRowSpan(3);
        row16.addCell(cellView16);
        
        
        N4TemplateCellView cellView18 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell18 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        final N4TemplateTextCellView text19_titleText = cell18;
        
        cell18.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell18.setLineSpacing(2);
        
        cell18.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView18.setContentView(cell18);
        
        
        row16.addCell(cellView18);
        
        
        N4TemplateCellView cellView20 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell20 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        final N4TemplateValueCellView value21_valueText = cell20;
        
        cell20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
        cell20.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView20.setContentView(cell20);
        
        
        row16.addCell(cellView20);
        
        
        api.addRow(row16);
        
        N4TemplateRow row22 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // This is a placeholder cell under the spanning image.
        row22.addCell(null);
        
        N4TemplateCellView cellView23 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell23 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        final N4TemplateTextCellView text24_secondaryTitleText = cell23;
        
        cell23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell23.setLineSpacing(2);
        
        cell23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView23.setContentView(cell23);
        
        
        row22.addCell(cellView23);
        
        
        N4TemplateCellView cellView25 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Unlike the header template, this secondary value cell uses the SECONDARY formatting
        // class.
        N4TemplateValueCellView cell25 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        
        final N4TemplateValueCellView value26_secondaryValueText = cell25;
        
        cell25.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
        cell25.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView25.setContentView(cell25);
        
        
        row22.addCell(cellView25);
        
        
        api.addRow(row22);
        
        N4TemplateRow row27 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // This is a placeholder cell under the spanning image.
        row27.addCell(null);
        
        N4TemplateCellView cellView28 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell28 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        
        final N4TemplateTextCellView text29_additionalText = cell28;
        
        cell28.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell28.setLineSpacing(2);
        
        cell28.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView28.setContentView(cell28);
        
        
        // Row 27 ends after the additional text. No right-hand value cell exists, so the update
        // provider fills only four text or value cells besides the image.
        row27.addCell(cellView28);
        
        api.addRow(row27);
        

        /*
         * Populates the created cell views with the content of the current value
         */
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object value, final Object formattingOptions, final N4TemplateBoxType position, final N4BasicTemplateStyleSetType styleSet) {
                final PlatformTemplateValue selectionValue_PlatformTemplateValue = (PlatformTemplateValue) value;
                
                String fallbackIconID = selectionValue_PlatformTemplateValue.getFallbackIconID();
                image17_identityImage.setImage(selectionValue_PlatformTemplateValue.getIdentityImage(), formattingOptions, fallbackIconID);
                image17_identityImage.setValue(formattingOptions);
                
                text19_titleText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text19_titleText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder30 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                builder30.appendValue(selectionValue_PlatformTemplateValue.getPrimaryInfo(), null);
                
                text19_titleText.setContent(builder30.getSpannableText());
                
                value21_valueText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level comes from the value only in row 0's value cell. The secondary
                // value cell below uses NONE.
                value21_valueText.setStatusLevel(N4TemplateBuilderBase.chooseValue(selectionValue_PlatformTemplateValue.getStatusLevel(), null, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder32 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                builder32.appendLabel();
                
                
                builder32.appendValue(selectionValue_PlatformTemplateValue.getValuesLabel(), null);
                
                builder32.endLabel();
                
                N4TemplateJoinBuilder joinBuilder33 = new N4TemplateJoinBuilder();
                // All values are joined here. The header template instead picks values[0] and
                // values[1] into two separate cells.
                joinBuilder33.addValue(selectionValue_PlatformTemplateValue.getValues(), null);
                List<String> joins34 = joinBuilder33.getItems();
                
                builder32.appendJoin(
                	null,
                    1,
                    false, 
                    null, 
                    null, 
                    joins34, 
                    null
                );
                
                value21_valueText.setContent(builder32.getSpannableText());
                
                text24_secondaryTitleText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text24_secondaryTitleText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder35 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                builder35.appendValue(selectionValue_PlatformTemplateValue.getSecondaryInfo(), null);
                
                text24_secondaryTitleText.setContent(builder35.getSpannableText());
                
                value26_secondaryValueText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value cell passes fixed NONE arguments, so it never shows the
                // value's status level.
                value26_secondaryValueText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder37 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                builder37.appendLabel();
                
                
                builder37.appendValue(selectionValue_PlatformTemplateValue.getSecondaryValuesLabel(), null);
                
                builder37.endLabel();
                
                N4TemplateJoinBuilder joinBuilder38 = new N4TemplateJoinBuilder();
                joinBuilder38.addValue(selectionValue_PlatformTemplateValue.getSecondaryValues(), null);
                List<String> joins39 = joinBuilder38.getItems();
                
                builder37.appendJoin(
                	null,
                    1,
                    false, 
                    null, 
                    null, 
                    joins39, 
                    null
                );
                
                value26_secondaryValueText.setContent(builder37.getSpannableText());
                
                text29_additionalText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text29_additionalText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder41 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                
                N4TemplateJoinBuilder joinBuilder42 = new N4TemplateJoinBuilder();
                joinBuilder42.addValue(selectionValue_PlatformTemplateValue.getAdditionalInfos(), null);
                List<String> joins43 = joinBuilder42.getItems();
                
                // Additional infos use the translated dot separator, matching the header
                // template's additional row.
                builder41.appendJoin(
                	I18N.translate("n4.ui.templates.content.join.dotSeparator"),
                    0,
                    false, 
                    null, 
                    null, 
                    joins43, 
                    null
                );
                
                text29_additionalText.setContent(builder41.getSpannableText());
                
            }
        };
    }
    

}
