/*
 * Chooses, for a loyalty program template value, a fill function by list level and variant, and
 * provides two fill functions that build the cell layout and return an updater that writes the
 * value's data into it. getTemplateIDFor accepts four level IDs and either a null or one matching
 * template kind. It then reads variantID from the object: "Active" and "Subscribed" each get a
 * fill method, and any other value yields null. Each fill method adds five rows to the row API
 * once and keeps the created cells in local variables captured by the returned
 * TemplateUpdateProvider, whose updateTemplate fills text and images into those same cells. The
 * two layouts are built identically and differ only in the third row's translated text, a
 * subscriber count versus a subscription date.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.LoyaltyProgramTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

public class LoyaltyProgramTemplateValueTemplateAPI extends N4TemplateAPIBase{


    /**
     * Returns null whenever this class has no layout for the request, so the caller can tell an
     * unhandled level, kind or variant from a handled one; index and vid are not read here.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int index, String levelId, int vid, String templateKind) {
		// Only the placard list, placard card and both output selection levels are served; every
		// other level ID, including null, falls through to null because the constant is on the
		// left of each equals call.
		if (!"PLACARD_LIST".equals(levelId) && !"PLACARD_CARD".equals(levelId) && !"OUTPUT_SELECTION".equals(levelId) && !"OUTPUT_SELECTION_CUSTOMIZABLE".equals(levelId)) {
			return null;
		}
		// A null templateKind is accepted as a wildcard, while any non-null kind must match this
		// exact loyalty program kind string.
		if (templateKind != null && !templateKind.equals("n4.ui.templates.sales.LoyaltyProgramTemplateValue.LoyaltyProgram")) {
			return null;
		}
		// The selector is parsed from its JSON text on every call; a parse result of null is
		// turned into an exception rather than a null return, since null already means "no
		// layout".
		final JSONTransformator.JTLElement selector = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
		if (selector == null) {
			throw new IllegalArgumentException("Generated JTL is invalid");
		}
		// Binds the passed object under the name "obj" so that the "obj##variantID" selector reads
		// variantID from it.
		final Map<String, Object> objects = new HashMap<String, Object>();
		objects.put("obj", object);
		// The transform result is cast to String; a null result matches neither variant check
		// below, so the method returns null.
		final String value = (String)JSONTransformator.transform(selector, object, objects);
		// The lambda only forwards its five arguments, so no rows are built until the caller
		// invokes the returned fill function with a row API.
		if ("Active".equals(value)) {
			return (rowAPI, template, extra, box, id) -> fillActiveVariantView(rowAPI, template, extra, box, id);
		}
		// "Subscribed" is checked only after "Active", but the two strings differ, so at most one
		// branch can match.
		if ("Subscribed".equals(value)) {
			return (rowAPI, template, extra, box, id) -> fillSubscribedVariantView(rowAPI, template, extra, box, id);
		}
		return null;
	}

    /**
     * Builds the "Active" layout of five rows with an image on the left and four text or divider
     * lines beside it, then returns the updater that fills them; extra, box and id are not used
     * while building.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillActiveVariantView(final N4TemplateRowAPI rowAPI, final Object template, final Object extra, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType id) {
		final Context context = rowAPI.getViewContext();
		final LoyaltyProgramTemplateValue loyaltyProgramTemplate = (LoyaltyProgramTemplateValue)template;
		// row and container are reused for every row and cell below; each is reassigned before it
		// is added, so a row object is never added twice.
		N4TemplateRow row = null;
		N4TemplateCellView container = null;
		N4TemplateImageCellView imageCell;
		N4TemplateTextCellView nameCell;
		{
			// First row holds the image cell and the name cell side by side.
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "LoyaltyProgram");
					imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
					imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				container.setContentView(imageCell);
				// The image spans five rows, matching the five rows this method adds, so it sits
				// beside the name, detail, extra, divider and limit lines.
				container.setRowSpan(5);
			}
			row.addCell(container);
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					nameCell.setLineSpacing(2);
					nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				container.setContentView(nameCell);
			}
			row.addCell(container);
		}
		// Rows are added in display order, and the order here must stay in step with the five-row
		// span set on the image cell.
		rowAPI.addRow(row);
		N4TemplateTextCellView detailCell;
		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// A null cell holds the first column slot in each following row, leaving room
				// under the spanning image so the content cell lines up with the name cell.
				row.addCell(null);
			}
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					// Detail text uses the secondary formatting class, while name, extra and limit
					// rows use primary, additional and context.
					detailCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
					detailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					detailCell.setLineSpacing(2);
					detailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				container.setContentView(detailCell);
			}
			row.addCell(container);
		}
		rowAPI.addRow(row);
		N4TemplateTextCellView extraCell;
		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row.addCell(null);
			}
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					extraCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
					extraCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					extraCell.setLineSpacing(2);
					extraCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				container.setContentView(extraCell);
			}
			row.addCell(container);
		}
		rowAPI.addRow(row);
		N4TemplateHorizontalDividerCellView dividerCell;
		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row.addCell(null);
			}
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					// The divider is sized to its content with no cell size and its last argument
					// set to false; it is placed between the extra line and the limit line.
					dividerCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
					dividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				container.setContentView(dividerCell);
			}
			row.addCell(container);
		}
		rowAPI.addRow(row);
		N4TemplateTextCellView limitCell;
		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row.addCell(null);
			}
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					limitCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
					limitCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					limitCell.setLineSpacing(2);
					limitCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				container.setContentView(limitCell);
			}
			row.addCell(container);
		}
		rowAPI.addRow(row);
		// The cell locals are each assigned exactly once above, which lets this anonymous class
		// capture them; updateTemplate writes into these cells and adds no rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object value, final Object extra, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType id) {
				// Reads the value passed to updateTemplate, not the template passed to the fill
				// method, so the same cells show whatever value is supplied at update time.
				final LoyaltyProgramTemplateValue template = (LoyaltyProgramTemplateValue)value;
				// The "LoyaltyProgram" string here matches the one given when the image cell was
				// created.
				imageCell.setImage(template.getIdentityImage(), extra, "LoyaltyProgram");
				nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each text cell gets its own portion builder over the same value, so the spans of
				// one line never leak into another.
				final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
				builder.appendValue(template.getName(), null);
				nameCell.setContent(builder.getSpannableText());
				detailCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				detailCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(template);
				// The detail line reads, in order, earning icon and text, a dot separator, then
				// reward icon and text, all looked up by selector paths on the value.
				builder2.appendIconWithSelector("earning.icon", false);
				builder2.appendSelector("earning.text", null);
				builder2.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder2.appendIconWithSelector("reward.icon", false);
				builder2.appendSelector("reward.text", null);
				detailCell.setContent(builder2.getSpannableText());
				// The extra and limit cells pass null as the second choice, unlike the name and
				// detail cells, which pass NONE in both of the last two places.
				extraCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				extraCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(template);
				// The subscriber count is selected from the value by path and passed to the
				// translation as the "count" parameter of the format key.
				builder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.subscriberCount.format", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(template, "subscriberCount")));
				extraCell.setContent(builder3.getSpannableText());
				limitCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				limitCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(template);
				// Last line shows the value's limitation info below the divider.
				builder4.appendValue(template.getLimitationInfo(), null);
				limitCell.setContent(builder4.getSpannableText());
			}
		};
	}

	/**
	 * Builds the "Subscribed" layout, with the same five rows, cell sizes, formatting classes and
	 * spans as the active variant, so any layout change made to one must be copied to the other to
	 * keep them alike.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillSubscribedVariantView(final N4TemplateRowAPI rowAPI, final Object template, final Object extra, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType id) {
		final Context context = rowAPI.getViewContext();
		final LoyaltyProgramTemplateValue loyaltyProgramTemplate = (LoyaltyProgramTemplateValue)template;
		N4TemplateRow row = null;
		N4TemplateCellView container = null;
		N4TemplateImageCellView imageCell;
		N4TemplateTextCellView nameCell;
		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "LoyaltyProgram");
					imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
					imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				container.setContentView(imageCell);
				// Row span of five again covers this method's five rows, with null placeholders in
				// the first column of rows two to five.
				container.setRowSpan(5);
			}
			row.addCell(container);
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					nameCell.setLineSpacing(2);
					nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				container.setContentView(nameCell);
			}
			row.addCell(container);
		}
		rowAPI.addRow(row);
		N4TemplateTextCellView detailCell;
		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row.addCell(null);
			}
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					detailCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
					detailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					detailCell.setLineSpacing(2);
					detailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				container.setContentView(detailCell);
			}
			row.addCell(container);
		}
		rowAPI.addRow(row);
		N4TemplateTextCellView extraCell;
		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row.addCell(null);
			}
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					extraCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
					extraCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					extraCell.setLineSpacing(2);
					extraCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				container.setContentView(extraCell);
			}
			row.addCell(container);
		}
		rowAPI.addRow(row);
		N4TemplateHorizontalDividerCellView dividerCell;
		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// The divider row, like the others after the first, starts with a null cell so the
				// divider stays in the text column.
				row.addCell(null);
			}
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					dividerCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
					dividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				container.setContentView(dividerCell);
			}
			row.addCell(container);
		}
		rowAPI.addRow(row);
		N4TemplateTextCellView limitCell;
		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row.addCell(null);
			}
			{
				container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					limitCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
					limitCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					limitCell.setLineSpacing(2);
					limitCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				container.setContentView(limitCell);
			}
			row.addCell(container);
		}
		rowAPI.addRow(row);
		// Same capture rules as the active updater: each call writes into the cells built above
		// and creates no new rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object value, final Object extra, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType id) {
				final LoyaltyProgramTemplateValue template = (LoyaltyProgramTemplateValue)value;
				imageCell.setImage(template.getIdentityImage(), extra, "LoyaltyProgram");
				nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
				builder.appendValue(template.getName(), null);
				nameCell.setContent(builder.getSpannableText());
				detailCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				detailCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(template);
				// Detail line is assembled exactly as in the active variant from the earning and
				// reward selectors with a dot between them.
				builder2.appendIconWithSelector("earning.icon", false);
				builder2.appendSelector("earning.text", null);
				builder2.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder2.appendIconWithSelector("reward.icon", false);
				builder2.appendSelector("reward.text", null);
				detailCell.setContent(builder2.getSpannableText());
				extraCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				extraCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(template);
				// Differs from the active variant: the third line uses the subscription date
				// format key and passes the selected subscriptionDate as the "text" parameter
				// instead of a count.
				builder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.subscriptionDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(template, "subscriptionDate")));
				extraCell.setContent(builder3.getSpannableText());
				limitCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				limitCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(template);
				// Limitation info again fills the final line below the divider.
				builder4.appendValue(template.getLimitationInfo(), null);
				limitCell.setContent(builder4.getSpannableText());
			}
		};
	}

}
