/*
 * Builds placard rows that show one OptionGroupTemplateValue: an image, its name, the list of
 * options and a choice line, plus a usage count in some layouts. getTemplateIDFor reads the
 * context object's variantID through a JSON transformation and returns a callback for one of four
 * layouts, or null. Each layout builder adds three rows to the row API once and keeps the created
 * cell views in final locals. It then returns an update provider whose updateTemplate refills
 * those same cells from a value on every call, so rows must be built before any update and an
 * update writes only content, never rows. Two layouts add a right-aligned usage cell, and two
 * attach a fire-event action to the image.
 */
package com.n4.framework.ui.templates.ui.templates.sales.options;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.options.OptionGroupTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.function.Function;

/**
 * Template factory class for {@link OptionGroupTemplateValue}
 */
public class OptionGroupTemplateValueTemplateAPI extends N4TemplateAPIBase
{
   /**
    * Construct a template for {@link OptionGroupTemplateValue}.
    *
    */
   @Override
   public N4TemplateAPIFillTemplateView getTemplateIDFor(Object context, int cellposition, String definitionid, int viewmode, String subtypename)
   {
      // PLACARD_LIST
      if (("PLACARD_LIST".equals(definitionid) || "PLACARD_HEADER".equals(definitionid) || "OUTPUT_SELECTION".equals(definitionid))
            && (subtypename == null || subtypename.equals("n4.ui.templates.sales.options.OptionGroupTemplateValue.OptionGroup")))
      {
         // The transformation selects the variantID property of whatever is bound to the key obj
         // in the context map built below, so it depends on that binding name.
         String JTL = "{\"Select\":\"obj##variantID\"}";

         // A null result means the transformation text could not be parsed, which sends control to
         // the else branch and its exception instead of a null return.
         JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON(JTL);
         if (jtl != null)
         {
            // Binds the context object under obj so the obj##variantID selector resolves against
            // it; without this entry the selector has nothing to read.
            HashMap<String, Object> context_map = new HashMap<String, Object>();
            context_map.put("obj", context);

            // The cast expects the transformation to yield a String; any other non-null type
            // throws ClassCastException here. A null result matches none of the equals checks
            // below, because the literal is the receiver, so the method falls through to return
            // null.
            String variant = (String) JSONTransformator.transform(jtl, context, context_map);
            // Matching is exact and case-sensitive. For example, a variantID of Instance fails the
            // Generic and GenericWithIdentityImageEditAction checks and returns the Instance
            // builder, while a value of generic matches nothing and yields null.
            if ("Generic".equals(variant))
            {
               // The callback's second argument becomes the builder's context and the third its
               // actionProvider. The builder runs only when the caller invokes this callback, not
               // here.
               return (api, item, data, boxType, styleSetType) -> buildGenericPlacardTemplate(api, item, data, boxType, styleSetType);
            }
            if ("GenericWithIdentityImageEditAction".equals(variant))
            {
               // Same wiring as Generic, but this builder also attaches an image action and passes
               // the action provider to the image on each update.
               return (api, item, data, boxType, styleSetType) -> buildGenericWithIdentityImageEditActionPlacardTemplate(api, item, data, boxType, styleSetType);
            }
            if ("Instance".equals(variant))
            {
               // Instance layout: like Generic but without the usage cell in the first row.
               return (api, item, data, boxType, styleSetType) -> buildInstancePlacardTemplate(api, item, data, boxType, styleSetType);
            }
            if ("Create".equals(variant))
            {
               // Create layout: like Instance but with the image action and action provider that
               // GenericWithIdentityImageEditAction adds.
               return (api, item, data, boxType, styleSetType) -> buildCreatePlacardTemplate(api, item, data, boxType, styleSetType);
            }
         }
         else
         {
            // Thrown when the generated JTL is invalid
            throw new IllegalArgumentException("Generated JTL is invalid");
         }
      }
      // Reached when the definition id is not one of the three listed, when the subtype name is
      // non-null and different, or when the variant matches none of the four names; callers must
      // handle null.
      return null;
   }

   /**
    * Generic layout: row0 holds the image, the name and the usage value, and rows 1 and 2 hold the
    * options text and the choice line beside the image. The cells are configured here, and the
    * returned provider only sets their content.
    */
   private static N4TemplateProvider.TemplateUpdateProvider buildGenericPlacardTemplate(N4TemplateRowAPI api, Object context, Object actionProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
   {
      Context viewContext = api.getViewContext();
      OptionGroupTemplateValue value = (OptionGroupTemplateValue) context;
      // Each row uses spacing M; rows are added to the API in the order they should appear, top to
      // bottom.
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // FIX_SIZE keeps the image column at a set width, unlike the AUTO_SIZE and CONTENT_SIZE
      // cells next to it.
      final N4TemplateCellView identityImage = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      // The OptionGroup tag passed here is passed again to setImage in updateTemplate; the two
      // places must stay in step if it changes.
      final N4TemplateImageCellView image_6_IdentityImage = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "OptionGroup");
      image_6_IdentityImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      image_6_IdentityImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      identityImage.setContentView(image_6_IdentityImage);
      // A row span of 3 lets the image cover row0, row1 and row2, which is why rows 1 and 2 each
      // start with a null cell.
      identityImage.setRowSpan(3);
      row0.addCell(identityImage);

      // AUTO_SIZE lets the name take the width left between the fixed image and the content-sized
      // usage cell.
      final N4TemplateCellView optionGroupName = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // PRIMARY formatting marks the name as the main text; the options and choice lines below use
      // SECONDARY and ADDITIONAL.
      final N4TemplateTextCellView text_7_OptionGroupName = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      text_7_OptionGroupName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      text_7_OptionGroupName.setLineSpacing(2);
      text_7_OptionGroupName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      optionGroupName.setContentView(text_7_OptionGroupName);
      row0.addCell(optionGroupName);

      // CONTENT_SIZE sizes the usage cell to its text, and the right alignment pins the count to
      // the row's end.
      final N4TemplateCellView usage = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView value_8_Usage = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      value_8_Usage.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      value_8_Usage.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      usage.setContentView(value_8_Usage);
      row0.addCell(usage);

      // Adds the finished row0 to the API so it is placed first; cells added to a row after this
      // call would be outside the order shown here.
      api.addRow(row0);

      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The null cell stands in for the column taken by the image's row span, so the options cell
      // lines up under the name rather than under the image.
      row1.addCell(null);
      final N4TemplateCellView optionsPlaceholder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // SECONDARY formatting for the options list, one level below the PRIMARY name.
      final N4TemplateTextCellView textCell_9_OptionsPlaceholder = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      textCell_9_OptionsPlaceholder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      textCell_9_OptionsPlaceholder.setLineSpacing(2);
      textCell_9_OptionsPlaceholder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      optionsPlaceholder.setContentView(textCell_9_OptionsPlaceholder);
      row1.addCell(optionsPlaceholder);

      api.addRow(row1);

      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row2.addCell(null);

      final N4TemplateCellView choicePlaceholder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // ADDITIONAL formatting for the choice line, which the update fills with translated flags.
      final N4TemplateTextCellView textCell_10_ChoicePlaceholder = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      textCell_10_ChoicePlaceholder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      textCell_10_ChoicePlaceholder.setLineSpacing(2);
      textCell_10_ChoicePlaceholder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      choicePlaceholder.setContentView(textCell_10_ChoicePlaceholder);
      row2.addCell(choicePlaceholder);
      api.addRow(row2);

      // The anonymous provider captures the final cell views built above; each updateTemplate call
      // creates new portion builders, so content is replaced rather than appended to the previous
      // text.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate(Object context, Object actionProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
         {
            // The update uses its own context argument, not the one given to the builder, so the
            // same cells can show a different value on each call; a context of another type throws
            // ClassCastException.
            OptionGroupTemplateValue value = (OptionGroupTemplateValue) context;

            // The action provider is passed with the image, and the tag matches the one given to
            // the image cell's constructor.
            image_6_IdentityImage.setImage(value.getIdentityImage(), actionProvider, "OptionGroup");

            // Temporal value and status level go through chooseValue with a null first argument
            // and NONE for the other two, so the name cell gets no special temporal or status
            // styling.
            text_7_OptionGroupName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            text_7_OptionGroupName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // One portion builder per cell per update, created with the value so the builder can
            // read from it.
            N4TemplatePortionBuilder content7 = new N4TemplatePortionBuilder(value);
            content7.appendValue(value.getOptionGroupName(), null);
            text_7_OptionGroupName.setContent(content7.getSpannableText());

            value_8_Usage.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            value_8_Usage.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder content8 = new N4TemplatePortionBuilder(value);
            // The translated used key is wrapped between appendLabel and endLabel so it is marked
            // as a label, and the label is closed before the quantity is appended after it.
            content8.appendLabel();
            content8.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.used");
            content8.endLabel();
            content8.appendValue(value.getUsageQuantity(), null);
            value_8_Usage.setContent(content8.getSpannableText());

            textCell_9_OptionsPlaceholder.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            textCell_9_OptionsPlaceholder.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // The options list is taken from the value as a single value and appended with no
            // extra formatting argument.
            N4TemplatePortionBuilder content = new N4TemplatePortionBuilder(value);
            content.appendValue(value.getListOfOptions(), null);
            textCell_9_OptionsPlaceholder.setContent(content.getSpannableText());

            // Unlike the other cells, the middle chooseValue argument is null here, with NONE only
            // as the last argument.
            textCell_10_ChoicePlaceholder.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            textCell_10_ChoicePlaceholder.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder contentChoice = new N4TemplatePortionBuilder(value);
            // whenTrueOrNot is called twice per property, once with selectionRequired as the
            // second argument and once as the third. Which of the two keys, buildInOptions or
            // addOnOptions, is appended depends on how whenTrueOrNot reads the property.
            if (N4TemplateBuilderBase.whenTrueOrNot(value, "selectionRequired", null))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.buildInOptions");
            }
            if (N4TemplateBuilderBase.whenTrueOrNot(value, null, "selectionRequired"))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.addOnOptions");
            }
            // The dot separator is appended unconditionally between the two groups, so it appears
            // even if neither key of a group was appended.
            contentChoice.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            // Same paired pattern for multiSelectionAllowed, choosing between the multipleChoice
            // and singleChoice keys.
            if (N4TemplateBuilderBase.whenTrueOrNot(value, "multiSelectionAllowed", null))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.multipleChoice");
            }
            if (N4TemplateBuilderBase.whenTrueOrNot(value, null, "multiSelectionAllowed"))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.singleChoice");
            }
            // The choice line is set once, after both groups and the separator are in the builder.
            textCell_10_ChoicePlaceholder.setContent(contentChoice.getSpannableText());
         }
      };


   }

   /**
    * Same three-row layout as the Generic builder, but the identity image carries a fire-event
    * action, and each update also hands the action provider to the image through setValue.
    */
   private static N4TemplateProvider.TemplateUpdateProvider buildGenericWithIdentityImageEditActionPlacardTemplate(N4TemplateRowAPI api, Object context, Object actionProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
   {
      Context viewContext = api.getViewContext();
      OptionGroupTemplateValue value = (OptionGroupTemplateValue) context;
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView identityImage = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView image_12_IdentityImage = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "OptionGroup");
      image_12_IdentityImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      // The anonymous Function is applied at once with null, so it runs a single time here and its
      // only effect is to produce the one action passed to setActions.
      image_12_IdentityImage.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            // The action fires an event identified as identityImage with the TEXT_ONLY variant and
            // NORMAL type; the remaining constructor arguments are null or false.
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      image_12_IdentityImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      identityImage.setContentView(image_12_IdentityImage);
      // As in the Generic layout, the image spans all three rows, so rows 1 and 2 start with null
      // cells.
      identityImage.setRowSpan(3);
      row0.addCell(identityImage);

      final N4TemplateCellView optionGroupName = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView text_13_OptionGroupName = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      text_13_OptionGroupName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      text_13_OptionGroupName.setLineSpacing(2);
      text_13_OptionGroupName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      optionGroupName.setContentView(text_13_OptionGroupName);
      row0.addCell(optionGroupName);

      // Usage cell identical to the Generic layout: content-sized, right-aligned, PRIMARY.
      final N4TemplateCellView usage = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView value_14_Usage = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      value_14_Usage.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      value_14_Usage.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      usage.setContentView(value_14_Usage);
      row0.addCell(usage);

      api.addRow(row0);

      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row1.addCell(null);

      final N4TemplateCellView optionsPlaceholder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView textCell_15_OptionsPlaceholder = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      textCell_15_OptionsPlaceholder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      textCell_15_OptionsPlaceholder.setLineSpacing(2);
      textCell_15_OptionsPlaceholder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      optionsPlaceholder.setContentView(textCell_15_OptionsPlaceholder);
      row1.addCell(optionsPlaceholder);

      api.addRow(row1);

      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row2.addCell(null);

      final N4TemplateCellView choicePlaceholder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView textCell_16_ChoicePlaceholder = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      textCell_16_ChoicePlaceholder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      textCell_16_ChoicePlaceholder.setLineSpacing(2);
      textCell_16_ChoicePlaceholder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      choicePlaceholder.setContentView(textCell_16_ChoicePlaceholder);
      row2.addCell(choicePlaceholder);
      api.addRow(row2);

      // The returned provider refreshes the same cells captured above on each call.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate(Object context, Object actionProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
         {
            // The context must be an OptionGroupTemplateValue, otherwise this cast throws
            // ClassCastException.
            OptionGroupTemplateValue value = (OptionGroupTemplateValue) context;

            image_12_IdentityImage.setImage(value.getIdentityImage(), actionProvider, "OptionGroup");
            // Only this layout and the Create layout pass the action provider to the image as its
            // value, alongside the action set at build time.
            image_12_IdentityImage.setValue(actionProvider);

            text_13_OptionGroupName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            text_13_OptionGroupName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder content13 = new N4TemplatePortionBuilder(value);
            content13.appendValue(value.getOptionGroupName(), null);
            text_13_OptionGroupName.setContent(content13.getSpannableText());

            value_14_Usage.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            value_14_Usage.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder content14 = new N4TemplatePortionBuilder(value);
            // Same label pattern as the Generic layout: the translated used key is wrapped as a
            // label, then the usage quantity follows.
            content14.appendLabel();
            content14.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.used");
            content14.endLabel();
            content14.appendValue(value.getUsageQuantity(), null);
            value_14_Usage.setContent(content14.getSpannableText());

            textCell_15_OptionsPlaceholder.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            textCell_15_OptionsPlaceholder.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder content15 = new N4TemplatePortionBuilder(value);
            content15.appendValue(value.getListOfOptions(), null);
            textCell_15_OptionsPlaceholder.setContent(content15.getSpannableText());

            // The choice cell keeps the null middle argument to chooseValue, as in the Generic
            // layout.
            textCell_16_ChoicePlaceholder.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            textCell_16_ChoicePlaceholder.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder contentChoice = new N4TemplatePortionBuilder(value);
            // The paired whenTrueOrNot calls pick between the buildInOptions and addOnOptions
            // keys.
            if (N4TemplateBuilderBase.whenTrueOrNot(value, "selectionRequired", null))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.buildInOptions");
            }
            if (N4TemplateBuilderBase.whenTrueOrNot(value, null, "selectionRequired"))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.addOnOptions");
            }
            // The separator is added whether or not a key was appended before it.
            contentChoice.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            if (N4TemplateBuilderBase.whenTrueOrNot(value, "multiSelectionAllowed", null))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.multipleChoice");
            }
            if (N4TemplateBuilderBase.whenTrueOrNot(value, null, "multiSelectionAllowed"))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.singleChoice");
            }
            // The finished choice line replaces this cell's previous content.
            textCell_16_ChoicePlaceholder.setContent(contentChoice.getSpannableText());
         }
      };


   }

   /**
    * Instance layout: like the Generic builder, but row0 holds only the image and the name, so no
    * usage count is built or updated; rows 1 and 2 are unchanged.
    */
   private static N4TemplateProvider.TemplateUpdateProvider buildInstancePlacardTemplate(N4TemplateRowAPI api, Object context, Object actionProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
   {
      Context viewContext = api.getViewContext();
      OptionGroupTemplateValue value = (OptionGroupTemplateValue) context;
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView identityImage = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView image_17_IdentityImage = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "OptionGroup");
      image_17_IdentityImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      // No actions are set on this image, and the update below never calls setValue on it.
      image_17_IdentityImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      identityImage.setContentView(image_17_IdentityImage);
      // The image still spans three rows, so the null cells in rows 1 and 2 are still needed even
      // though row0 has one cell fewer.
      identityImage.setRowSpan(3);
      row0.addCell(identityImage);

      final N4TemplateCellView optionGroupName = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView text_18_OptionGroupName = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      text_18_OptionGroupName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      text_18_OptionGroupName.setLineSpacing(2);
      text_18_OptionGroupName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      optionGroupName.setContentView(text_18_OptionGroupName);
      row0.addCell(optionGroupName);
      // row0 is added with two cells here, where the Generic layouts add three.
      api.addRow(row0);

      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row1.addCell(null);

      final N4TemplateCellView optionsPlaceholder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView textCell_19_OptionsPlaceholder = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      textCell_19_OptionsPlaceholder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      textCell_19_OptionsPlaceholder.setLineSpacing(2);
      textCell_19_OptionsPlaceholder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      optionsPlaceholder.setContentView(textCell_19_OptionsPlaceholder);
      row1.addCell(optionsPlaceholder);

      api.addRow(row1);

      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row2.addCell(null);

      final N4TemplateCellView choicePlaceholder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView textCell_20_ChoicePlaceholder = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      textCell_20_ChoicePlaceholder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      textCell_20_ChoicePlaceholder.setLineSpacing(2);
      textCell_20_ChoicePlaceholder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      choicePlaceholder.setContentView(textCell_20_ChoicePlaceholder);
      row2.addCell(choicePlaceholder);
      api.addRow(row2);

      // The update fills only the image, name, options and choice cells, matching the cells built
      // in this layout.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate(Object context, Object actionProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
         {
            // The context must be an OptionGroupTemplateValue, otherwise this cast throws
            // ClassCastException.
            OptionGroupTemplateValue value = (OptionGroupTemplateValue) context;

            image_17_IdentityImage.setImage(value.getIdentityImage(), actionProvider, "OptionGroup");

            text_18_OptionGroupName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            text_18_OptionGroupName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder content18 = new N4TemplatePortionBuilder(value);
            content18.appendValue(value.getOptionGroupName(), null);
            text_18_OptionGroupName.setContent(content18.getSpannableText());

            textCell_19_OptionsPlaceholder.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            textCell_19_OptionsPlaceholder.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // The options list is taken from the value and appended with no extra formatting
            // argument.
            N4TemplatePortionBuilder content = new N4TemplatePortionBuilder(value);
            content.appendValue(value.getListOfOptions(), null);
            textCell_19_OptionsPlaceholder.setContent(content.getSpannableText());

            // The choice cell uses the same chooseValue arguments as in the other layouts, with
            // null in the middle position.
            textCell_20_ChoicePlaceholder.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            textCell_20_ChoicePlaceholder.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder contentChoice = new N4TemplatePortionBuilder(value);
            // Same paired whenTrueOrNot logic on selectionRequired and multiSelectionAllowed as
            // the other layouts.
            if (N4TemplateBuilderBase.whenTrueOrNot(value, "selectionRequired", null))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.buildInOptions");
            }
            if (N4TemplateBuilderBase.whenTrueOrNot(value, null, "selectionRequired"))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.addOnOptions");
            }
            // The separator is always appended between the two groups.
            contentChoice.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            if (N4TemplateBuilderBase.whenTrueOrNot(value, "multiSelectionAllowed", null))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.multipleChoice");
            }
            if (N4TemplateBuilderBase.whenTrueOrNot(value, null, "multiSelectionAllowed"))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.singleChoice");
            }
            textCell_20_ChoicePlaceholder.setContent(contentChoice.getSpannableText());
         }
      };


   }

   /**
    * Create layout: the two-cell row0 of the Instance layout, plus the image action and per-update
    * setValue of the GenericWithIdentityImageEditAction layout; no usage cell.
    */
   private static N4TemplateProvider.TemplateUpdateProvider buildCreatePlacardTemplate(N4TemplateRowAPI api, Object context, Object actionProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
   {
      Context viewContext = api.getViewContext();
      OptionGroupTemplateValue value = (OptionGroupTemplateValue) context;
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView identityImage = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView image_22_IdentityImage = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "OptionGroup");
      image_22_IdentityImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
      // As in the edit-action layout, the Function is applied at once and yields a single
      // identityImage fire-event action.
      image_22_IdentityImage.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      image_22_IdentityImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      identityImage.setContentView(image_22_IdentityImage);
      // The row span of 3 keeps the image beside all three rows, matching the null cells added to
      // rows 1 and 2.
      identityImage.setRowSpan(3);
      row0.addCell(identityImage);

      final N4TemplateCellView optionGroupName = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView text_23_OptionGroupName = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      text_23_OptionGroupName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      text_23_OptionGroupName.setLineSpacing(2);
      text_23_OptionGroupName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      optionGroupName.setContentView(text_23_OptionGroupName);
      row0.addCell(optionGroupName);
      // row0 ends after the name; nothing in the update references a usage cell for this layout.
      api.addRow(row0);

      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row1.addCell(null);

      final N4TemplateCellView optionsPlaceholder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView textCell_24_OptionsPlaceholder = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      textCell_24_OptionsPlaceholder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      textCell_24_OptionsPlaceholder.setLineSpacing(2);
      textCell_24_OptionsPlaceholder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      optionsPlaceholder.setContentView(textCell_24_OptionsPlaceholder);
      row1.addCell(optionsPlaceholder);

      api.addRow(row1);

      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row2.addCell(null);

      final N4TemplateCellView choicePlaceholder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView textCell_25_ChoicePlaceholder = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      textCell_25_ChoicePlaceholder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      textCell_25_ChoicePlaceholder.setLineSpacing(2);
      textCell_25_ChoicePlaceholder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      choicePlaceholder.setContentView(textCell_25_ChoicePlaceholder);
      row2.addCell(choicePlaceholder);
      api.addRow(row2);

      // The returned provider refreshes only the cells captured above, once per updateTemplate
      // call.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate(Object context, Object actionProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
         {
            // The context must be an OptionGroupTemplateValue, otherwise this cast throws
            // ClassCastException.
            OptionGroupTemplateValue value = (OptionGroupTemplateValue) context;

            image_22_IdentityImage.setImage(value.getIdentityImage(), actionProvider, "OptionGroup");
            // Passes the action provider to the image as its value, as the edit-action layout
            // does, alongside the action set at build time.
            image_22_IdentityImage.setValue(actionProvider);

            text_23_OptionGroupName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            text_23_OptionGroupName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder content23 = new N4TemplatePortionBuilder(value);
            content23.appendValue(value.getOptionGroupName(), null);
            text_23_OptionGroupName.setContent(content23.getSpannableText());

            textCell_24_OptionsPlaceholder.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            textCell_24_OptionsPlaceholder.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // The options text is built fresh from the value's list of options on each update.
            N4TemplatePortionBuilder content = new N4TemplatePortionBuilder(value);
            content.appendValue(value.getListOfOptions(), null);
            textCell_24_OptionsPlaceholder.setContent(content.getSpannableText());

            // The choice cell uses the same chooseValue arguments as in the other layouts, with
            // null in the middle position.
            textCell_25_ChoicePlaceholder.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            textCell_25_ChoicePlaceholder.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder contentChoice = new N4TemplatePortionBuilder(value);
            // Same paired whenTrueOrNot logic as the other layouts for the two translation key
            // pairs.
            if (N4TemplateBuilderBase.whenTrueOrNot(value, "selectionRequired", null))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.buildInOptions");
            }
            if (N4TemplateBuilderBase.whenTrueOrNot(value, null, "selectionRequired"))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.addOnOptions");
            }
            // The separator is appended unconditionally between the two groups.
            contentChoice.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            if (N4TemplateBuilderBase.whenTrueOrNot(value, "multiSelectionAllowed", null))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.multipleChoice");
            }
            if (N4TemplateBuilderBase.whenTrueOrNot(value, null, "multiSelectionAllowed"))
            {
               contentChoice.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.singleChoice");
            }
            // The finished choice line replaces this cell's previous content.
            textCell_25_ChoicePlaceholder.setContent(contentChoice.getSpannableText());
         }
      };


   }


}
