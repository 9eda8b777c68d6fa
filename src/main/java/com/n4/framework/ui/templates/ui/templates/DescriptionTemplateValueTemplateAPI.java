/*
 * Lays out a DescriptionTemplateValue as two stacked text rows: a description of one to three
 * lines, with a source line beneath it. getTemplateIDFor picks one of five template identifiers
 * and returns a lambda. When the caller invokes that lambda, the matching fill method appends the
 * rows to the given N4TemplateRowAPI and returns an update provider. The provider keeps the two
 * content views it created and rebuilds their text from the value passed to each updateTemplate
 * call, so one built layout can show other values. The five fill methods contain identical code,
 * so every identifier produces the same layout.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DescriptionTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * The class has no fields, and every fill method is static, so the views it creates live only
 * inside the update providers it returns.
 */
public class DescriptionTemplateValueTemplateAPI extends N4TemplateAPIBase {


	/**
	 * A match needs both the identifier and the view name. A null viewAPIName accepts any of the
	 * five identifiers, while a non-null one must equal the full name paired with that identifier.
	 * For example, templateId "PLACARD_LIST" with viewAPIName
	 * "n4.ui.templates.DescriptionTemplateValue.asPlacardCard" matches no branch and yields null.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int density, final String templateId, int screenWidth, String viewAPIName) {

		// Calling equals on the literal keeps a null templateId from throwing; it simply fails
		// every branch and ends at the null return.
		if ("PLACARD_LIST".equals(templateId) && (viewAPIName == null || viewAPIName.equals("n4.ui.templates.DescriptionTemplateValue.asPlacardList"))) {
			// The lambda defers all view work until the caller invokes it with a row API. Its cast
			// throws ClassCastException if the data value given at that point is not a
			// DescriptionTemplateValue.
			return (rowAPI, dataValue, otherValue, dataBoxType, dataStyleSetType) ->
				fillTemplateView_n4_ui_templates_DescriptionTemplateValue_asPlacardListPLACARD_LISTVariant1(
				rowAPI, (DescriptionTemplateValue)dataValue, otherValue, dataBoxType, dataStyleSetType);

		}
		else if ("PLACARD_CARD".equals(templateId) && (viewAPIName == null || viewAPIName.equals("n4.ui.templates.DescriptionTemplateValue.asPlacardCard"))) {
			// Same shape as the placard list branch; only the fill method it forwards to differs.
			return (rowAPI, dataValue, otherValue, dataBoxType, dataStyleSetType) ->
				fillTemplateView_n4_ui_templates_DescriptionTemplateValue_asPlacardCardPLACARD_CARDVariant1(
				rowAPI, (DescriptionTemplateValue)dataValue, otherValue, dataBoxType, dataStyleSetType);

		}
		else if ("OUTPUT_LIST".equals(templateId) && (viewAPIName == null || viewAPIName.equals("n4.ui.templates.DescriptionTemplateValue.asOutputList"))) {
			// Forwards to the output list filler, with the same cast rule on the data value.
			return (rowAPI, dataValue, otherValue, dataBoxType, dataStyleSetType) ->
				fillTemplateView_n4_ui_templates_DescriptionTemplateValue_asOutputListOUTPUT_LISTVariant1(
				rowAPI, (DescriptionTemplateValue)dataValue, otherValue, dataBoxType, dataStyleSetType);

		}
		else if ("OUTPUT_SELECTION".equals(templateId) && (viewAPIName == null || viewAPIName.equals("n4.ui.templates.DescriptionTemplateValue.asOutputSelection"))) {
			// Forwards to the output selection filler, with the same cast rule on the data value.
			return (rowAPI, dataValue, otherValue, dataBoxType, dataStyleSetType) ->
				fillTemplateView_n4_ui_templates_DescriptionTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1(
				rowAPI, (DescriptionTemplateValue)dataValue, otherValue, dataBoxType, dataStyleSetType);

		}
		else if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateId) && (viewAPIName == null || viewAPIName.equals("n4.ui.templates.DescriptionTemplateValue.asOutputSelectionCustomizable"))) {
			// The customizable selection identifier is matched exactly, so plain
			// "OUTPUT_SELECTION" never reaches this branch.
			return (rowAPI, dataValue, otherValue, dataBoxType, dataStyleSetType) ->
				fillTemplateView_n4_ui_templates_DescriptionTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
				rowAPI, (DescriptionTemplateValue)dataValue, otherValue, dataBoxType, dataStyleSetType);

		}
		// Null means this API has no layout for the requested identifier and view name pair.
		// Invoking the result without checking for null would throw.
		return null;
	}

	//
	//	PLACARD_LIST - DescriptionTemplateValue.asPlacardList variant1
	//
	
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DescriptionTemplateValue_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI rowAPI, final DescriptionTemplateValue dataValue, final Object otherValue, N4TemplateBoxType box, final N4BasicTemplateStyleSetType styleset) {
		// The rows are built and registered with rowAPI right away, but no text is set here.
		// Content arrives only through the returned provider's updateTemplate, and the layout is
		// the same whatever data value is passed in.
		Context context = rowAPI.getViewContext();

		// row0 holds the description and row1 the source. row0 is registered first.
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView descriptionCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// fd is the view that the returned provider writes the description into; the surrounding
		// AUTO_SIZE cell only hosts it.
		N4TemplateFormattedTextCellView fd = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		fd.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		fd.setMinLines(1);
		// With minLines 1 and maxLines 3, the description occupies between one and three lines.
		// Text beyond the third line is not shown in full.
		fd.setMaxLines(3);
		fd.setLineSpacing(2);
		fd.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		descriptionCell.setContentView(fd);
		row0.addCell(descriptionCell);

		rowAPI.addRow(row0);

		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView sourceCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The source view gets the CONTEXT formatting class at construction. Unlike fd, it has no
		// line limits set.
		N4TemplateTextCellView source = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		source.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		source.setLineSpacing(2);
		source.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		sourceCell.setContentView(source);
		row1.addCell(sourceCell);

		rowAPI.addRow(row1);
	
		// The anonymous provider captures fd and source. Each updateTemplate call overwrites their
		// content, and for source also its status and temporal settings, so a reused layout
		// reflects only the latest value.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(Object dataValueObj, Object otherValueObj, N4TemplateBoxType boxType , N4BasicTemplateStyleSetType styleSet){
				// The cast uses the value passed to this call, which shadows the fill-time
				// parameter of the same name. A value of another type throws ClassCastException
				// here.
				DescriptionTemplateValue dataValue = (DescriptionTemplateValue) dataValueObj;
				{
					// Each block creates its own builder, so the description's text and spans
					// never carry over into the source text.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValue);
					// The description is wrapped in a PRIMARY text class. chooseValue receives
					// only null and NONE constants, so no field of dataValue feeds into the status
					// or temporal arguments.
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					builder.appendValue(dataValue.getDescription(), null);
					// endTextClass closes the class opened by appendTextClass. It follows
					// appendValue so that the description text lies inside the class.
					builder.endTextClass();
					fd.setContent(builder.getSpannableText());
				}
				// Status and temporal settings on source are reassigned on every update, before
				// its content, again from null and NONE constants only.
				source.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				source.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValue);
					// The source value is appended without a text class, so the only formatting
					// class named for this view is the CONTEXT one given to its constructor.
					builder.appendValue(dataValue.getSource(), null);
					source.setContent(builder.getSpannableText());
				}
			}
		};
	}

	//
	//	PLACARD_CARD - DescriptionTemplateValue.asPlacardCard variant1
	//
	
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DescriptionTemplateValue_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI rowAPI, final DescriptionTemplateValue dataValue, final Object otherValue, N4TemplateBoxType box, final N4BasicTemplateStyleSetType styleset) {
		// This method is identical to the placard list filler line for line. A change made to one
		// of the five fill methods does not reach the others.
		Context context = rowAPI.getViewContext();

		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView descriptionCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// This is the same one-to-three-line description view as in the list variant.
		N4TemplateFormattedTextCellView fd = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		fd.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		fd.setMinLines(1);
		fd.setMaxLines(3);
		fd.setLineSpacing(2);
		fd.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		descriptionCell.setContentView(fd);
		row0.addCell(descriptionCell);

		rowAPI.addRow(row0);

		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView sourceCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The source view is again created with CONTEXT formatting and no line limits.
		N4TemplateTextCellView source = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		source.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		source.setLineSpacing(2);
		source.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		sourceCell.setContentView(source);
		row1.addCell(sourceCell);

		rowAPI.addRow(row1);
	
		// This provider captures this call's own fd and source, so providers from separate fill
		// calls never share views.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(Object dataValueObj, Object otherValueObj, N4TemplateBoxType boxType , N4BasicTemplateStyleSetType styleSet){
				// The value is recast on each update, so the card layout can be refilled with any
				// later DescriptionTemplateValue.
				DescriptionTemplateValue dataValue = (DescriptionTemplateValue) dataValueObj;
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValue);
					// The same PRIMARY wrapping and constant-only chooseValue arguments apply as
					// in the list variant.
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					builder.appendValue(dataValue.getDescription(), null);
					builder.endTextClass();
					fd.setContent(builder.getSpannableText());
				}
				source.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				source.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValue);
					builder.appendValue(dataValue.getSource(), null);
					source.setContent(builder.getSpannableText());
				}
			}
		};
	}

	//
	//	OUTPUT_LIST - DescriptionTemplateValue.asOutputList variant1
	//
	
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DescriptionTemplateValue_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI rowAPI, final DescriptionTemplateValue dataValue, final Object otherValue, N4TemplateBoxType box, final N4BasicTemplateStyleSetType styleset) {
		// The output list layout repeats the placard layout exactly: description row first, source
		// row second.
		Context context = rowAPI.getViewContext();

		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView descriptionCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The description cell is limited to three lines here as well.
		N4TemplateFormattedTextCellView fd = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		fd.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		fd.setMinLines(1);
		fd.setMaxLines(3);
		fd.setLineSpacing(2);
		fd.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		descriptionCell.setContentView(fd);
		row0.addCell(descriptionCell);

		rowAPI.addRow(row0);

		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView sourceCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView source = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		source.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		source.setLineSpacing(2);
		source.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		sourceCell.setContentView(source);
		row1.addCell(sourceCell);

		rowAPI.addRow(row1);
	
		// Only updateTemplate touches the views after construction; calling it again simply
		// replaces the text.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(Object dataValueObj, Object otherValueObj, N4TemplateBoxType boxType , N4BasicTemplateStyleSetType styleSet){
				DescriptionTemplateValue dataValue = (DescriptionTemplateValue) dataValueObj;
				{
					// A new builder is bound to the value cast on this call, not to the fill-time
					// dataValue.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValue);
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					builder.appendValue(dataValue.getDescription(), null);
					builder.endTextClass();
					fd.setContent(builder.getSpannableText());
				}
				source.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				source.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValue);
					// The source text is rebuilt from getSource on every update, without a text
					// class.
					builder.appendValue(dataValue.getSource(), null);
					source.setContent(builder.getSpannableText());
				}
			}
		};
	}

	//
	//	OUTPUT_SELECTION - DescriptionTemplateValue.asOutputSelection variant1
	//
	
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DescriptionTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI rowAPI, final DescriptionTemplateValue dataValue, final Object otherValue, N4TemplateBoxType box, final N4BasicTemplateStyleSetType styleset) {
		// The output selection layout is the same two-row construction, with no difference in
		// sizes, spacing or alignment.
		Context context = rowAPI.getViewContext();

		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView descriptionCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// fd is the view the provider later fills with the description.
		N4TemplateFormattedTextCellView fd = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		fd.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		fd.setMinLines(1);
		fd.setMaxLines(3);
		fd.setLineSpacing(2);
		fd.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		descriptionCell.setContentView(fd);
		row0.addCell(descriptionCell);

		rowAPI.addRow(row0);

		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView sourceCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView source = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		source.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		source.setLineSpacing(2);
		source.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		sourceCell.setContentView(source);
		row1.addCell(sourceCell);

		rowAPI.addRow(row1);
	
		// The returned provider keeps the views alive for as long as the caller holds it.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(Object dataValueObj, Object otherValueObj, N4TemplateBoxType boxType , N4BasicTemplateStyleSetType styleSet){
				DescriptionTemplateValue dataValue = (DescriptionTemplateValue) dataValueObj;
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValue);
					// The PRIMARY class again wraps only the description value.
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					builder.appendValue(dataValue.getDescription(), null);
					builder.endTextClass();
					fd.setContent(builder.getSpannableText());
				}
				source.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				source.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValue);
					builder.appendValue(dataValue.getSource(), null);
					source.setContent(builder.getSpannableText());
				}
			}
		};
	}

	//
	//	OUTPUT_SELECTION_CUSTOMIZABLE - DescriptionTemplateValue.asOutputSelectionCustomizable variant1
	//
	
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DescriptionTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI rowAPI, final DescriptionTemplateValue dataValue, final Object otherValue, N4TemplateBoxType box, final N4BasicTemplateStyleSetType styleset) {
		// The customizable selection layout repeats the other four. Making it differ requires
		// editing this method alone.
		Context context = rowAPI.getViewContext();

		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView descriptionCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The one-to-three-line limit is set only on this description view, not on the source
		// view.
		N4TemplateFormattedTextCellView fd = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		fd.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		fd.setMinLines(1);
		fd.setMaxLines(3);
		fd.setLineSpacing(2);
		fd.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		descriptionCell.setContentView(fd);
		row0.addCell(descriptionCell);

		rowAPI.addRow(row0);

		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView sourceCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView source = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		source.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		source.setLineSpacing(2);
		source.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		sourceCell.setContentView(source);
		row1.addCell(sourceCell);

		rowAPI.addRow(row1);
	
		// Each update resets content, status and temporal settings, so no state from an earlier
		// value remains.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(Object dataValueObj, Object otherValueObj, N4TemplateBoxType boxType , N4BasicTemplateStyleSetType styleSet){
				// The cast here throws ClassCastException for any value that is not a
				// DescriptionTemplateValue.
				DescriptionTemplateValue dataValue = (DescriptionTemplateValue) dataValueObj;
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValue);
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					builder.appendValue(dataValue.getDescription(), null);
					builder.endTextClass();
					fd.setContent(builder.getSpannableText());
				}
				source.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				source.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValue);
					// The source is appended as a plain value into a fresh builder and set as the
					// second row's content.
					builder.appendValue(dataValue.getSource(), null);
					source.setContent(builder.getSpannableText());
				}
			}
		};
	}

}
