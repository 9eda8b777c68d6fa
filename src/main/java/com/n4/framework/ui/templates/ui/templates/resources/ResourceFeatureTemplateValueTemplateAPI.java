/*
 * Picks how a ResourceFeatureTemplateValue is laid out as stacked text rows and how those rows are
 * filled. getTemplateIDFor matches the template name and style set and returns a callback, or null
 * when nothing matches. Calling that callback adds the rows to the calling view once and returns
 * an update provider. The provider writes the item's name, value and, for placards, text into the
 * cells it kept. Building must come before updating, because the cells the provider reads are
 * stored in an array only while the rows are being built.
 */
package com.n4.framework.ui.templates.ui.templates.resources;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.resources.ResourceFeatureTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds no fields, so all per-card state lives in the arrays that each build routine creates and
 * its returned update provider captures.
 */
public class ResourceFeatureTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Matching uses the literal first, so a null template simply fails every branch; the style set
	 * must be null or exactly the basicResourceFeatureCard name. For example, ("OUTPUT_SELECTION",
	 * null) takes the second branch, while ("PLACARD_CARD", any other style set) falls through to
	 * null. The object, index and cell arguments are not consulted.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object object, final int index, final String template, final int cell, final String templateStyleSet) {

		if ("PLACARD_CARD".equals(template) && (templateStyleSet == null || templateStyleSet.equals("n4.ui.templates.resources.ResourceFeatureTemplateValue.basicResourceFeatureCard"))) {
			// The lambda defers row building until the caller invokes it, and it passes its five
			// arguments through unchanged.
			return (callingView, item, type, box, style) -> fillTemplateView_n4_ui_templates_resources_ResourceFeatureTemplateValue_basicResourceFeatureCardPLACARD_CARDVariant1(callingView, item, type, box, style);
		}

		if ("OUTPUT_SELECTION".equals(template) && (templateStyleSet == null || templateStyleSet.equals("n4.ui.templates.resources.ResourceFeatureTemplateValue.basicResourceFeatureCard"))) {
			return (callingView, item, type, box, style) -> fillTemplateView_n4_ui_templates_resources_ResourceFeatureTemplateValue_basicResourceFeatureCardOUTPUT_SELECTIONVariant1(callingView, item, type, box, style);
		}

		if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(template) && (templateStyleSet == null || templateStyleSet.equals("n4.ui.templates.resources.ResourceFeatureTemplateValue.basicResourceFeatureCard"))) {
			return (callingView, item, type, box, style) -> fillTemplateView_n4_ui_templates_resources_ResourceFeatureTemplateValue_basicResourceFeatureCardOUTPUT_SELECTION_CUSTOMIZABLEVariant1(callingView, item, type, box, style);
		}

		// Callers must handle null for any other template name, or for a non-null style set that
		// does not match.
		return null;
	}

	/**
	 * Builds three single-cell rows for a placard, in display order: name (CONTEXT formatting),
	 * value (PRIMARY) and text (SECONDARY). The cast throws ClassCastException if the object is
	 * not a ResourceFeatureTemplateValue.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceFeatureTemplateValue_basicResourceFeatureCardPLACARD_CARDVariant1(N4TemplateRowAPI callingView, Object object, Object type, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {

		Context context = callingView.getViewContext();
		final ResourceFeatureTemplateValue item = (ResourceFeatureTemplateValue)object;
		N4TemplateRow row;
		// The content-view array below has nine slots, but only slots 2, 5 and 8 are filled. The
		// update provider reads exactly those slots, so any other index would be null there.
		N4TemplateCellView cellView;
		// content views kept for the update provider, indexed by node
		final Object[] contentviews = new Object[9];

		{
			// The row and cellView locals are reassigned for each block, and each new instance is
			// handed to its parent before the next block runs.
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				
				{
					// Each text cell is left-aligned, has line spacing 2 and sits on the text
					// baseline; only the formatting class differs between rows.
					final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
					cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell.setLineSpacing(2);
					cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cell);
					// The slot index here must equal the one cast back in updateTemplate. A
					// mismatch would either cast the wrong cell or hit a null slot.
					contentviews[2] = cell;
				}
				
				// The cell is attached to its row before the row is added to the calling view, so
				// the row reaches the view complete.
				row.addCell(cellView);
			}
			
			// Rows appear in the order they are added, which is why the name block comes first.
			callingView.addRow(row);
		}

		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				
				{
					final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell.setLineSpacing(2);
					cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cell);
					contentviews[5] = cell;
				}
				
				row.addCell(cellView);
			}
			
			callingView.addRow(row);
		}

		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				
				{
					final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
					cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell.setLineSpacing(2);
					cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cell);
					contentviews[8] = cell;
				}
				
				row.addCell(cellView);
			}
			
			callingView.addRow(row);
		}

		// The provider closes over this call's content-view array, so each build gets its own
		// cells. Repeated updates, even with a different item, rewrite the same three cells and
		// add no new rows.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object objectUpdate, Object typeUpdate, N4TemplateBoxType boxUpdate, N4BasicTemplateStyleSetType styleUpdate)
			{
				// The cast fails with ClassCastException if the update object is not a
				// ResourceFeatureTemplateValue.
				final ResourceFeatureTemplateValue item = (ResourceFeatureTemplateValue)objectUpdate;
				N4TemplatePortionBuilder portionBuilder;

				{
					final N4TemplateTextCellView thisContentView = (N4TemplateTextCellView)contentviews[2];
					// For the name cell, only the third chooseValue argument (NONE) is non-null,
					// while the value and text cells below also pass NONE as the second argument.
					thisContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					thisContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					{
						// A new builder for each cell keeps the portions appended for one cell out
						// of the spannable text of the next.
						portionBuilder = new N4TemplatePortionBuilder(item);
						portionBuilder.appendValue(item.getName(), null);
					}
					// The temporal value and status level are set before the content, in every
					// cell of this provider.
					thisContentView.setContent(portionBuilder.getSpannableText());
				}

				{
					final N4TemplateTextCellView thisContentView = (N4TemplateTextCellView)contentviews[5];
					thisContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					thisContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						portionBuilder = new N4TemplatePortionBuilder(item);
						portionBuilder.appendValue(item.getValue(), null);
					}
					// Shows the item's value in the PRIMARY row, built the same way as the name.
					thisContentView.setContent(portionBuilder.getSpannableText());
				}

				{
					// Slot 8 exists only in the placard layout; the two selection layouts stop at
					// slot 5.
					final N4TemplateTextCellView thisContentView = (N4TemplateTextCellView)contentviews[8];
					thisContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					thisContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						portionBuilder = new N4TemplatePortionBuilder(item);
						portionBuilder.appendValue(item.getText(), null);
					}
					// After this, all three placard cells hold fresh content from the item.
					thisContentView.setContent(portionBuilder.getSpannableText());
				}
			}
		};

	}

	/**
	 * Builds the selection layout with two single-cell rows, name (CONTEXT) and value (PRIMARY),
	 * keeping them in slots 2 and 5 of a six-slot array.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceFeatureTemplateValue_basicResourceFeatureCardOUTPUT_SELECTIONVariant1(N4TemplateRowAPI callingView, Object object, Object type, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {

		Context context = callingView.getViewContext();
		final ResourceFeatureTemplateValue item = (ResourceFeatureTemplateValue)object;
		N4TemplateRow row;
		N4TemplateCellView cellView;
		// content views kept for the update provider, indexed by node
		final Object[] contentviews = new Object[6];

		{
			// Same row, cell and text settings as the placard's first row.
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				
				{
					final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
					cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell.setLineSpacing(2);
					cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cell);
					contentviews[2] = cell;
				}
				
				row.addCell(cellView);
			}
			
			callingView.addRow(row);
		}

		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				
				{
					// The PRIMARY value cell is the last row; there is no SECONDARY text row in
					// this layout.
					final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell.setLineSpacing(2);
					cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cell);
					contentviews[5] = cell;
				}
				
				row.addCell(cellView);
			}
			
			callingView.addRow(row);
		}

		// This provider updates only the two cells captured during this build.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object objectUpdate, Object typeUpdate, N4TemplateBoxType boxUpdate, N4BasicTemplateStyleSetType styleUpdate)
			{
				final ResourceFeatureTemplateValue item = (ResourceFeatureTemplateValue)objectUpdate;
				N4TemplatePortionBuilder portionBuilder;

				{
					final N4TemplateTextCellView thisContentView = (N4TemplateTextCellView)contentviews[2];
					// Same arguments as the placard's name cell, so both layouts show the name
					// with the same temporal value and status level.
					thisContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					thisContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					{
						portionBuilder = new N4TemplatePortionBuilder(item);
						portionBuilder.appendValue(item.getName(), null);
					}
					// Each setContent replaces the cell's text instead of adding to it, because
					// each builder starts empty.
					thisContentView.setContent(portionBuilder.getSpannableText());
				}

				{
					final N4TemplateTextCellView thisContentView = (N4TemplateTextCellView)contentviews[5];
					thisContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					thisContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						portionBuilder = new N4TemplatePortionBuilder(item);
						// Fills the value cell from getValue; getText is not shown in this layout.
						portionBuilder.appendValue(item.getValue(), null);
					}
					thisContentView.setContent(portionBuilder.getSpannableText());
				}
			}
		};

	}

	/**
	 * Builds the customizable selection layout. In this code it is line for line the same as
	 * OUTPUT_SELECTION, but a change to one of them does not affect the other.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceFeatureTemplateValue_basicResourceFeatureCardOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI callingView, Object object, Object type, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {

		Context context = callingView.getViewContext();
		final ResourceFeatureTemplateValue item = (ResourceFeatureTemplateValue)object;
		N4TemplateRow row;
		N4TemplateCellView cellView;
		// content views kept for the update provider, indexed by node
		final Object[] contentviews = new Object[6];

		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				
				{
					final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
					cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell.setLineSpacing(2);
					cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cell);
					// Slot 2 must match the index read at the first update block below.
					contentviews[2] = cell;
				}
				
				row.addCell(cellView);
			}
			
			callingView.addRow(row);
		}

		{
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				
				{
					final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell.setLineSpacing(2);
					cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cell);
					// Slot 5 must match the index read at the second update block below.
					contentviews[5] = cell;
				}
				
				row.addCell(cellView);
			}
			
			callingView.addRow(row);
		}

		// This provider again closes over its own two-cell array, filled by the build steps above.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object objectUpdate, Object typeUpdate, N4TemplateBoxType boxUpdate, N4BasicTemplateStyleSetType styleUpdate)
			{
				final ResourceFeatureTemplateValue item = (ResourceFeatureTemplateValue)objectUpdate;
				N4TemplatePortionBuilder portionBuilder;

				{
					final N4TemplateTextCellView thisContentView = (N4TemplateTextCellView)contentviews[2];
					// The name cell passes null, null and NONE, as in the other two layouts.
					thisContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					thisContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					{
						portionBuilder = new N4TemplatePortionBuilder(item);
						portionBuilder.appendValue(item.getName(), null);
					}
					thisContentView.setContent(portionBuilder.getSpannableText());
				}

				{
					final N4TemplateTextCellView thisContentView = (N4TemplateTextCellView)contentviews[5];
					// The value cell passes NONE as both the second and third arguments, as in the
					// other layouts.
					thisContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					thisContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						portionBuilder = new N4TemplatePortionBuilder(item);
						portionBuilder.appendValue(item.getValue(), null);
					}
					// Updating ends with the value cell; this layout has no third row to fill.
					thisContentView.setContent(portionBuilder.getSpannableText());
				}
			}
		};

	}

}
