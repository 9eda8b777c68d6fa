/*
 * Builds list and header placard rows for an option value and fills them with its data.
 * getTemplateIDFor reads the object's variantID through a one-step JTL selection and returns a
 * lambda for one of four variants: Generic, GenericWithIdentityImageEditAction, Instance or
 * Create. When the caller runs that lambda with a row builder, the matching private method creates
 * three rows of cells once, adds them to the builder and returns an update provider. That
 * provider's updateTemplate writes the current object's data into the cell views captured during
 * the build, so the build must run before any update, and each later update reuses the same cells.
 */
package com.n4.framework.ui.templates.ui.templates.sales.options;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.options.OptionTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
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
import java.util.Map;
import java.util.function.Function;

/**
 * Has no fields. All per-row state lives in locals captured by the returned update providers, so
 * one instance can serve any number of rows.
 */
public class OptionTemplateValueTemplateAPI extends N4TemplateAPIBase {

	
	/**
	 * Returns a fill function, not a filled view. It returns null when the control is neither
	 * placard, when variableName is neither null nor the Option name, or when variantID matches
	 * none of the four known strings. For example, controlID "PLACARD_HEADER" with variableName
	 * null and variantID "Instance" yields the Instance lambda, while controlID "PLACARD_DETAIL"
	 * yields null without evaluating the JTL.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object o, int templateIndex, String controlID, int nestedLevel, String variableName) {
		// A null variableName is accepted as well as the exact Option key, so callers that pass no
		// variable name still get a placard template. Both controls share the same four layouts.
		if (("PLACARD_LIST".equals(controlID)||"PLACARD_HEADER".equals(controlID))&&(variableName==null||variableName.equals("n4.ui.templates.sales.options.OptionTemplateValue.Option"))) {
				// Pick the template variant from the object's variantID
				JSONTransformator.JTLElement element = JSONTransformator.transformationFromJSON(("{\"Select\":\"obj##variantID\"}"));
				// The JTL text is parsed again on every call. A null parse result is reported as
				// an IllegalArgumentException rather than returning null, so a broken expression
				// fails loudly instead of silently hiding the row.
				if (element==null) {
					throw new IllegalArgumentException("Generated JTL is invalid");
				}
				// The source map binds the name "obj" to the displayed object, which is what lets
				// the "obj##variantID" selection resolve against o.
				Map<String, Object> source = new HashMap<>();
				source.put("obj", o);
				// The result is cast to String. A selection that yields any other type throws
				// ClassCastException here, while a null result simply matches none of the variants
				// below, because each comparison calls equals on the literal.
				String variantID = (String) JSONTransformator.transform(element, o, source);
				// Each branch returns a lambda that only forwards its five arguments, so no rows
				// are built until the caller invokes it with a builder.
				if ("Generic".equals(variantID)) {
					return (N4TemplateRowAPI api, Object value, Object image, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleClass)-> fillTemplateView_n4_ui_templates_sales_options_OptionTemplateValue_OptionPLACARD_LISTn4_ui_templates_sales_options_OptionTemplateValue_OptionGenericVariant1(api,value, image, outputBoxClass, styleClass);
				}
				if ("GenericWithIdentityImageEditAction".equals(variantID)) {
					return (N4TemplateRowAPI api, Object value, Object image, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleClass)-> fillTemplateView_n4_ui_templates_sales_options_OptionTemplateValue_OptionPLACARD_LISTn4_ui_templates_sales_options_OptionTemplateValue_OptionGenericWithIdentityImageEditActionVariant1(api,value, image, outputBoxClass, styleClass);
				}
				if ("Instance".equals(variantID)) {
					return (N4TemplateRowAPI api, Object value, Object image, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleClass)-> fillTemplateView_n4_ui_templates_sales_options_OptionTemplateValue_OptionPLACARD_LISTn4_ui_templates_sales_options_OptionTemplateValue_OptionInstanceVariant1(api,value, image, outputBoxClass, styleClass);
				}
				if ("Create".equals(variantID)) {
					return (N4TemplateRowAPI api, Object value, Object image, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleClass)-> fillTemplateView_n4_ui_templates_sales_options_OptionTemplateValue_OptionPLACARD_LISTn4_ui_templates_sales_options_OptionTemplateValue_OptionCreateVariant1(api,value, image, outputBoxClass, styleClass);
				}
		}
		// Reached both for non-placard controls and for a placard whose variantID is unknown or
		// null. Callers must handle null as "no template".
		return null;
	}
	
	

	/**
	 * Generic layout. A square image spans three rows. Row one holds the option name and the price
	 * per option unit, row two the option groups behind an icon and a labelled usage quantity, and
	 * row three the description. The rows are built and added here once. The returned provider
	 * fills content on each update.
	 */
	@SuppressWarnings("unused")
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_options_OptionTemplateValue_OptionPLACARD_LISTn4_ui_templates_sales_options_OptionTemplateValue_OptionGenericVariant1(N4TemplateRowAPI builder, Object o, Object iv, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleSheet) {
		// Every cell view below is constructed with this context from the builder, so the builder
		// must already be attached to a view context.
		Context context = builder.getViewContext();
		// The cast makes a wrong object type fail at build time with ClassCastException. The
		// update provider re-casts its own argument, so this local is not what later updates
		// display.
		OptionTemplateValue value = (OptionTemplateValue) o;
		// These two are scratch locals reassigned for every new cell and row. Only the content
		// views declared below are kept for updates.
		N4TemplateCellView cellView;
		N4TemplateRow row;
			
							
		// These are declared without an initializer and assigned exactly once before the return.
		// That makes them effectively final, which Java requires for the anonymous provider to
		// capture them.
		N4TemplateCellGraphicAPI image_1;
		N4TemplateBaseContentCellView text_3;
		N4TemplateBaseContentCellView value_5;		
		N4TemplateBaseContentCellView text_6;
		N4TemplateBaseContentCellView value_8;
		N4TemplateBaseContentCellView text_9;

		// One of three rows that all use spacing M. The addRow calls further down decide their
		// vertical order.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		// Image
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The placeholder resource name given here is passed again on every setImage call in the
		// update, so both the build and each update use the same fallback.
		image_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,"IdentityPlaceholderResourcesCommodityOption");
		((N4TemplateImageCellView)image_1).setAspectRatio(AspectRatio.SQUARE_RATIO);
		((N4TemplateImageCellView)image_1).setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView((N4TemplateImageCellView)image_1);
		// A span of 3 matches the three rows added to the builder. This is why rows two and three
		// begin with a null cell. Changing the row count requires changing this span and those
		// null cells together.
		cellView.setRowSpan(3);
		row.addCell(cellView);
		// Primary
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The formatting class is the only difference between the three text cells. PRIMARY,
		// SECONDARY and ADDITIONAL give rows one to three their styles, while size, left
		// alignment, line spacing 2 and baseline alignment are the same.
		text_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		((N4TemplateTextCellView)text_3).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_3).setLineSpacing(2);
		((N4TemplateTextCellView)text_3).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_3);
		row.addCell(cellView);
		// Value
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Value cells are right aligned and use CONTENT_SIZE, while the text cell beside them uses
		// AUTO_SIZE. Both share TEXT_BASELINE so the two columns line up on one baseline.
		value_5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		((N4TemplateValueCellView)value_5).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		((N4TemplateValueCellView)value_5).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateValueCellView)value_5);
		row.addCell(cellView);
		
		// The row is handed over only after all its cells are added. Rows two and three follow, so
		// the call order gives top to bottom.
		builder.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image column, spanned from the first row
		row.addCell(null);
		// Secondary
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		text_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		((N4TemplateTextCellView)text_6).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_6).setLineSpacing(2);
		((N4TemplateTextCellView)text_6).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_6);
		row.addCell(cellView);
		// Value
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		value_8 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		((N4TemplateValueCellView)value_8).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		((N4TemplateValueCellView)value_8).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateValueCellView)value_8);
		row.addCell(cellView);
		
		builder.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image column, spanned from the first row
		row.addCell(null);
		// Additional
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		text_9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		((N4TemplateTextCellView)text_9).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_9).setLineSpacing(2);
		((N4TemplateTextCellView)text_9).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_9);
		row.addCell(cellView);
		
		builder.addRow(row);
		
		
		// The returned provider owns the captured cells. Calling updateTemplate on it rewrites
		// every cell from the object it receives, which can differ from the object used to build.
		return 
			new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object o, Object iv, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleSheet) {
					// This local shadows the outer value, which anonymous classes permit. It
					// always reflects the object passed to this update, so a reused row shows
					// current data.
					OptionTemplateValue value = (OptionTemplateValue) o;
					
					((N4TemplateImageCellView)image_1).setImage(value.getIdentityImage(),iv, "IdentityPlaceholderResourcesCommodityOption");
					
					// Temporal value and status level are assigned on every update, not once at
					// build time, so they are recomputed for whichever object the reused cell now
					// shows.
					text_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					text_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					// A fresh portion builder is created per cell and per update, so text never
					// builds up across calls. Parts appear in the order they are appended, and
					// getSpannableText hands back the result.
					N4TemplatePortionBuilder protionBuilder_149=new N4TemplatePortionBuilder(value);
					protionBuilder_149.appendValue(value.getOptionName(),null);
					text_3.setContent(protionBuilder_149.getSpannableText());
					
					value_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					value_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_155=new N4TemplatePortionBuilder(value);
					// The price goes into the right-aligned PRIMARY value cell beside the option
					// name.
					protionBuilder_155.appendValue(value.getPricePerOptionUnit(),null);
					value_5.setContent(protionBuilder_155.getSpannableText());
					
					text_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					text_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_116=new N4TemplatePortionBuilder(value);
					// The icon is appended before the groups value, so the secondary line starts
					// with the OptionGroup icon and then the list.
					protionBuilder_116.appendIcon("OptionGroup", false);
					protionBuilder_116.appendValue(value.getListOfOptionGroups(),null);
					text_6.setContent(protionBuilder_116.getSpannableText());
					
					value_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					value_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_137=new N4TemplatePortionBuilder(value);
					// appendLabel and endLabel bracket only the translated "used" text. The usage
					// quantity is appended after endLabel, so it is not part of the label, giving
					// the form "used" label followed by the number.
					protionBuilder_137.appendLabel();
					protionBuilder_137.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.used");
					protionBuilder_137.endLabel();
					protionBuilder_137.appendValue(value.getUsageQuantity(),null);
					value_8.setContent(protionBuilder_137.getSpannableText());
					
					// Only the Additional cell passes null rather than NONE in the middle argument
					// of chooseValue, for both the temporal value and the status level.
					text_9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					text_9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_127=new N4TemplatePortionBuilder(value);
					// The description is the sole content of the third row and sits in the column
					// next to the spanning image.
					protionBuilder_127.appendValue(value.getDescription(),null);
					text_9.setContent(protionBuilder_127.getSpannableText());
				}
			};
	}
	
	
	/**
	 * Has the same three rows and content as the Generic layout. The one difference is that the
	 * image cell carries a FIRE_EVENT action named "identityImage" and is given the current iv on
	 * each update.
	 */
	@SuppressWarnings("unused")
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_options_OptionTemplateValue_OptionPLACARD_LISTn4_ui_templates_sales_options_OptionTemplateValue_OptionGenericWithIdentityImageEditActionVariant1(N4TemplateRowAPI builder, Object o, Object iv, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleSheet) {
		Context context = builder.getViewContext();
		OptionTemplateValue value = (OptionTemplateValue) o;
		N4TemplateCellView cellView;
		N4TemplateRow row;
			
							
		N4TemplateCellGraphicAPI image_1;
		N4TemplateBaseContentCellView text_3;
		N4TemplateBaseContentCellView value_5;		
		N4TemplateBaseContentCellView text_6;
		N4TemplateBaseContentCellView value_8;
		N4TemplateBaseContentCellView text_9;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		// Image, fires an "identityImage" event when tapped
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		image_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,"IdentityPlaceholderResourcesCommodityOption");
		((N4TemplateImageCellView)image_1).setAspectRatio(AspectRatio.SQUARE_RATIO);
		((N4TemplateImageCellView)image_1).setActions(new Function<Void,N4TemplateAction>() {
				@Override
				public N4TemplateAction apply(Void v) {
					// Operation FIRE_EVENT with the event name "identityImage". The remaining
					// arguments fix variant TEXT_ONLY and type NORMAL, with null and false in the
					// other positions.
					return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT,N4TemplateAction.Variant.TEXT_ONLY,null,null,false,"identityImage",false,N4TemplateAction.Type.NORMAL,null);
						}}.apply(null),null);
		((N4TemplateImageCellView)image_1).setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView((N4TemplateImageCellView)image_1);
		// Three rows are added below, matching this span. Rows two and three reserve the image
		// column with a null cell.
		cellView.setRowSpan(3);
		row.addCell(cellView);
		// Primary
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		text_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		((N4TemplateTextCellView)text_3).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_3).setLineSpacing(2);
		((N4TemplateTextCellView)text_3).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_3);
		row.addCell(cellView);
		// Value
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		value_5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		((N4TemplateValueCellView)value_5).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		((N4TemplateValueCellView)value_5).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateValueCellView)value_5);
		row.addCell(cellView);
		
		// Row one is added before the option group and description rows, so it is displayed at the
		// top.
		builder.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image column, spanned from the first row
		row.addCell(null);
		// Secondary
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		text_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		((N4TemplateTextCellView)text_6).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_6).setLineSpacing(2);
		((N4TemplateTextCellView)text_6).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_6);
		row.addCell(cellView);
		// Value
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		value_8 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		((N4TemplateValueCellView)value_8).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		((N4TemplateValueCellView)value_8).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateValueCellView)value_8);
		row.addCell(cellView);
		
		builder.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image column, spanned from the first row
		row.addCell(null);
		// Additional
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		text_9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		((N4TemplateTextCellView)text_9).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_9).setLineSpacing(2);
		((N4TemplateTextCellView)text_9).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_9);
		row.addCell(cellView);
		
		builder.addRow(row);
		
		
		return 
			new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object o, Object iv, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleSheet) {
					// Re-cast from the update's own argument, so the reused cells reflect the
					// current object rather than the one used at build time.
					OptionTemplateValue value = (OptionTemplateValue) o;
					
					((N4TemplateImageCellView)image_1).setImage(value.getIdentityImage(),iv, "IdentityPlaceholderResourcesCommodityOption");
					((N4TemplateImageCellView)image_1).setValue(iv);
					
					text_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					text_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_149=new N4TemplatePortionBuilder(value);
					protionBuilder_149.appendValue(value.getOptionName(),null);
					text_3.setContent(protionBuilder_149.getSpannableText());
					
					value_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					value_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_155=new N4TemplatePortionBuilder(value);
					protionBuilder_155.appendValue(value.getPricePerOptionUnit(),null);
					value_5.setContent(protionBuilder_155.getSpannableText());
					
					text_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					text_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_116=new N4TemplatePortionBuilder(value);
					// As in the Generic layout, the OptionGroup icon precedes the group list on
					// the secondary line.
					protionBuilder_116.appendIcon("OptionGroup", false);
					protionBuilder_116.appendValue(value.getListOfOptionGroups(),null);
					text_6.setContent(protionBuilder_116.getSpannableText());
					
					value_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					value_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_137=new N4TemplatePortionBuilder(value);
					// The "used" translation is wrapped as a label, and the usage quantity follows
					// it outside the label.
					protionBuilder_137.appendLabel();
					protionBuilder_137.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.used");
					protionBuilder_137.endLabel();
					protionBuilder_137.appendValue(value.getUsageQuantity(),null);
					value_8.setContent(protionBuilder_137.getSpannableText());
					
					// The Additional cell again passes null in the middle argument, unlike the
					// cells above.
					text_9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					text_9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_127=new N4TemplatePortionBuilder(value);
					protionBuilder_127.appendValue(value.getDescription(),null);
					text_9.setContent(protionBuilder_127.getSpannableText());
				}
			};
	}
	
	
	/**
	 * Instance layout. Row one matches the Generic layout, but row two has only a secondary text
	 * cell and no value cell. Its text is assembled from allowMultiple, defaultQuantity and
	 * pricingMode, and row three shows the description. The image has no action, and no value_8
	 * cell exists.
	 */
	@SuppressWarnings("unused")
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_options_OptionTemplateValue_OptionPLACARD_LISTn4_ui_templates_sales_options_OptionTemplateValue_OptionInstanceVariant1(N4TemplateRowAPI builder, Object o, Object iv, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleSheet) {
		Context context = builder.getViewContext();
		OptionTemplateValue value = (OptionTemplateValue) o;
		N4TemplateCellView cellView;
		N4TemplateRow row;
			
							
		// value_8 is absent here because row two has no value column, and the update provider
		// writes only these five cells.
		N4TemplateCellGraphicAPI image_1;
		N4TemplateBaseContentCellView text_3;
		N4TemplateBaseContentCellView value_5;		
		N4TemplateBaseContentCellView text_6;
		N4TemplateBaseContentCellView text_9;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		// Image
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		image_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,"IdentityPlaceholderResourcesCommodityOption");
		((N4TemplateImageCellView)image_1).setAspectRatio(AspectRatio.SQUARE_RATIO);
		((N4TemplateImageCellView)image_1).setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView((N4TemplateImageCellView)image_1);
		// Three rows follow even though row two has one fewer cell than in the Generic layout, so
		// the span stays at 3.
		cellView.setRowSpan(3);
		row.addCell(cellView);
		// Primary
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		text_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		((N4TemplateTextCellView)text_3).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_3).setLineSpacing(2);
		((N4TemplateTextCellView)text_3).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_3);
		row.addCell(cellView);
		// Value
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		value_5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		((N4TemplateValueCellView)value_5).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		((N4TemplateValueCellView)value_5).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateValueCellView)value_5);
		row.addCell(cellView);
		
		builder.addRow(row);

		// Row two holds only the null image slot and one text cell. The spacer column is still
		// required so the text lands beside the image.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image column, spanned from the first row
		row.addCell(null);
		// Secondary
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		text_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		((N4TemplateTextCellView)text_6).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_6).setLineSpacing(2);
		((N4TemplateTextCellView)text_6).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_6);
		row.addCell(cellView);
		
		builder.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image column, spanned from the first row
		row.addCell(null);
		// Additional
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		text_9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		((N4TemplateTextCellView)text_9).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_9).setLineSpacing(2);
		((N4TemplateTextCellView)text_9).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_9);
		row.addCell(cellView);
		
		builder.addRow(row);
		
		
		return 
			new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object o, Object iv, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleSheet) {
					// Shadows the outer value so each update reads the object it is given.
					OptionTemplateValue value = (OptionTemplateValue) o;
					
					((N4TemplateImageCellView)image_1).setImage(value.getIdentityImage(),iv, "IdentityPlaceholderResourcesCommodityOption");
					
					text_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					text_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_149=new N4TemplatePortionBuilder(value);
					protionBuilder_149.appendValue(value.getOptionName(),null);
					text_3.setContent(protionBuilder_149.getSpannableText());
					
					value_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					value_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_155=new N4TemplatePortionBuilder(value);
					protionBuilder_155.appendValue(value.getPricePerOptionUnit(),null);
					value_5.setContent(protionBuilder_155.getSpannableText());
					
					text_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					text_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					// Every append below sits inside a guard, so the secondary line holds only the
					// parts whose conditions pass, in the order written.
					N4TemplatePortionBuilder protionBuilder_196=new N4TemplatePortionBuilder(value);
					// The two checks name allowMultiple in opposite argument positions, which
					// selects between the multipleQuantities and singleQuantity translations for
					// the same property.
					if ((N4TemplateBuilderBase.whenTrueOrNot(value,"allowMultiple",null))) {
						protionBuilder_196.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.multipleQuantities");
					}
					if ((N4TemplateBuilderBase.whenTrueOrNot(value,null,"allowMultiple"))) {
						protionBuilder_196.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.singleQuantity");
					}
					// The dot separator is appended inside the same guard as the text it
					// introduces, so it appears only when defaultQuantity passes the check. For
					// example, if only the first allowMultiple check passes and defaultQuantity is
					// 2, the line reads: multipleQuantities text, a dot, then defaultQuantity text
					// with quantity set to 2.
					if ((N4TemplateBuilderBase.whenSetOrNot(value,"defaultQuantity",null))) {
						protionBuilder_196.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						// toHashMap builds a parameter map whose "quantity" key holds the value
						// selected by path "defaultQuantity". The translation receives the number
						// through that key.
						protionBuilder_196.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.defaultQuantity",N4TemplateBuilderBase.toHashMap("quantity",PathSelector.select(value,"defaultQuantity")));
					}
					// The guard checks the path "pricingMode", while the appended value comes from
					// getPricingMode. Both read the same property under different access routes.
					if ((N4TemplateBuilderBase.whenSetOrNot(value,"pricingMode",null))) {
						protionBuilder_196.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						protionBuilder_196.appendValue(value.getPricingMode(),null);
					}
					// Content is set once, after every guarded part has been appended.
					text_6.setContent(protionBuilder_196.getSpannableText());
					
					text_9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					text_9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					// The description is appended on its own, with no guard, so the third row is
					// refreshed on each update whatever the object holds.
					N4TemplatePortionBuilder protionBuilder_187=new N4TemplatePortionBuilder(value);
					protionBuilder_187.appendValue(value.getDescription(),null);
					text_9.setContent(protionBuilder_187.getSpannableText());
				}
			};
	}
	
	
	/**
	 * Create layout. It combines the tappable "identityImage" image of the edit-action variant
	 * with the two-cell row two of the Instance variant. The secondary line shows only the option
	 * group list, without the OptionGroup icon, and the image receives iv on each update.
	 */
	@SuppressWarnings("unused")
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_options_OptionTemplateValue_OptionPLACARD_LISTn4_ui_templates_sales_options_OptionTemplateValue_OptionCreateVariant1(N4TemplateRowAPI builder, Object o, Object iv, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleSheet) {
		Context context = builder.getViewContext();
		OptionTemplateValue value = (OptionTemplateValue) o;
		N4TemplateCellView cellView;
		N4TemplateRow row;
			
							
		N4TemplateCellGraphicAPI image_1;
		N4TemplateBaseContentCellView text_3;
		N4TemplateBaseContentCellView value_5;		
		N4TemplateBaseContentCellView text_6;
		N4TemplateBaseContentCellView text_9;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		// Image, fires an "identityImage" event when tapped
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		image_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,"IdentityPlaceholderResourcesCommodityOption");
		((N4TemplateImageCellView)image_1).setAspectRatio(AspectRatio.SQUARE_RATIO);
		((N4TemplateImageCellView)image_1).setActions(new Function<Void,N4TemplateAction>() {
				@Override
				public N4TemplateAction apply(Void v) {
					return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT,N4TemplateAction.Variant.TEXT_ONLY,null,null,false,"identityImage",false,N4TemplateAction.Type.NORMAL,null);
						}}.apply(null),null);
		((N4TemplateImageCellView)image_1).setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView((N4TemplateImageCellView)image_1);
		// The span of 3 matches the three rows added below, with a null spacer in rows two and
		// three.
		cellView.setRowSpan(3);
		row.addCell(cellView);
		// Primary
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		text_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		((N4TemplateTextCellView)text_3).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_3).setLineSpacing(2);
		((N4TemplateTextCellView)text_3).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_3);
		row.addCell(cellView);
		// Value
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		value_5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		((N4TemplateValueCellView)value_5).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		((N4TemplateValueCellView)value_5).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateValueCellView)value_5);
		row.addCell(cellView);
		
		builder.addRow(row);

		// Row two has no value column in this variant, so the update provider has nothing to write
		// for a usage quantity.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image column, spanned from the first row
		row.addCell(null);
		// Secondary
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		text_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		((N4TemplateTextCellView)text_6).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_6).setLineSpacing(2);
		((N4TemplateTextCellView)text_6).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_6);
		row.addCell(cellView);
		
		builder.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image column, spanned from the first row
		row.addCell(null);
		// Additional
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		text_9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		((N4TemplateTextCellView)text_9).setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		((N4TemplateTextCellView)text_9).setLineSpacing(2);
		((N4TemplateTextCellView)text_9).setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView((N4TemplateTextCellView)text_9);
		row.addCell(cellView);
		
		builder.addRow(row);
		
		
		return 
			new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object o, Object iv, N4TemplateBoxType outputBoxClass, N4BasicTemplateStyleSetType styleSheet) {
					// Re-cast from the update's argument. Build-time and update-time objects can
					// differ.
					OptionTemplateValue value = (OptionTemplateValue) o;
					
					((N4TemplateImageCellView)image_1).setImage(value.getIdentityImage(),iv, "IdentityPlaceholderResourcesCommodityOption");
					((N4TemplateImageCellView)image_1).setValue(iv);
					
					text_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					text_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_149=new N4TemplatePortionBuilder(value);
					protionBuilder_149.appendValue(value.getOptionName(),null);
					text_3.setContent(protionBuilder_149.getSpannableText());
					
					value_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					value_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_155=new N4TemplatePortionBuilder(value);
					protionBuilder_155.appendValue(value.getPricePerOptionUnit(),null);
					value_5.setContent(protionBuilder_155.getSpannableText());
					
					text_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					text_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder protionBuilder_212=new N4TemplatePortionBuilder(value);
					// The option groups are appended with no leading icon, unlike the Generic and
					// edit-action layouts.
					protionBuilder_212.appendValue(value.getListOfOptionGroups(),null);
					text_6.setContent(protionBuilder_212.getSpannableText());
					
					text_9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					text_9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					// As in the other layouts, the description fills row three on every update.
					N4TemplatePortionBuilder protionBuilder_203=new N4TemplatePortionBuilder(value);
					protionBuilder_203.appendValue(value.getDescription(),null);
					text_9.setContent(protionBuilder_203.getSpannableText());
				}
			};
	}
	
	

}
