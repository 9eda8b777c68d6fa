/*
 * Builds the list or card layout for a ResourceInCollectionTemplateValue and later fills it with
 * the object's data. getTemplateIDFor runs a JSON transformation on the object to choose one of
 * two variants, depending on whether identityImageReference is defined, and returns a callback
 * that builds that variant. Each builder adds five rows to the supplied row API, keeps the created
 * cells in a local holder, and returns an update provider that writes content into those cells.
 * Building must therefore come before any update. The two layouts are identical and differ only in
 * which image field the update passes to the image cell.
 */
package com.n4.framework.ui.templates.ui.templates.reservations.resourcesAndServices;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.reservations.resourcesAndServices.ResourceInCollectionTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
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

public class ResourceInCollectionTemplateValueTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Returns a callback only when template is PLACARD_LIST or PLACARD_CARD and format is either
	 * null or exactly the fully qualified ResourceInCollection format string. In every other case
	 * it returns null, including when the transformation result matches neither variant name. The
	 * location and item arguments are not read here.
	 */
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int location, String template, int item,
			String format)
	{
		if (("PLACARD_LIST".equals(template) || "PLACARD_CARD".equals(template))
				&& (format == null || format.equals("n4.ui.templates.reservations.resourcesAndServices.ResourceInCollectionTemplateValue.ResourceInCollection")))
		{
			// Picks the variant depending on whether an identity image reference is set
			JSONTransformator.JTLElement contentSwitch = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]}]}");
			// The expression is parsed from the constant on every call. A null parse result throws
			// IllegalArgumentException instead of falling through to the null return.
			if (contentSwitch == null)
				throw new IllegalArgumentException("Generated JTL is invalid");

			// The expression selects through "obj##identityImageReference", so the object is
			// registered under the key "obj" in the variable map as well as being passed as the
			// root.
			Map<String, Object> jsonMap = new HashMap<String, Object>();
			jsonMap.put("obj", obj);
			// The result is cast to String. For example, an object with identityImageReference
			// defined yields "withImageReference", and an object without it yields
			// "withImageIdentifier".
			String result = (String)JSONTransformator.transform(contentSwitch, obj, jsonMap);

			if ("withImageReference".equals(result))
			{
				// The lambda defers building until the framework supplies the row API. The
				// content, format, box type and style set arguments are passed straight through to
				// the builder, with the format object arriving there as iconObject.
				return (rowapi, contentObject, formatObj, type, styleSetObj) -> {
					return buildWithImageReferenceView(rowapi, contentObject, formatObj, type, styleSetObj);
				};
			}

			if ("withImageIdentifier".equals(result))
			{
				return (rowapi, contentObject, formatObj, type, styleSetObj) -> {
					return buildWithImageIdentifierView(rowapi, contentObject, formatObj, type, styleSetObj);
				};
			}
		}
		return null;
	}

	/**
	 * Appends five rows to rowapi and returns the provider that fills them. The layout is created
	 * once per call, while the returned provider may be invoked repeatedly on the same cells.
	 * valueObject is cast to ResourceInCollectionTemplateValue, so any other type throws
	 * ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildWithImageReferenceView(
		N4TemplateRowAPI rowapi, Object valueObject, Object iconObject,
		N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
	{
		Context context = rowapi.getViewContext();
		final ResourceInCollectionTemplateValue obj = (ResourceInCollectionTemplateValue)valueObject;
		N4TemplateRow row;
		N4TemplateCellView cellView;
		// This local holder lets the anonymous provider reach cells created in this method. Each
		// field is assigned during building and dereferenced on every update, so the provider must
		// not run before all five are set.
		final class CellReferences
		{
			N4TemplateImageCellView image101;
			N4TemplateTextCellView text102;
			N4TemplateTextCellView text202;
			N4TemplateTextCellView text302;
			N4TemplateTextCellView text501;
		}
		final CellReferences cellRefs = new CellReferences();

		// Row 1 holds the square, top-aligned image beside the primary text cell.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cellRefs.image101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				cellRefs.image101.setAspectRatio(AspectRatio.SQUARE_RATIO);
				cellRefs.image101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
				cellView.setContentView(cellRefs.image101);
				// A span of 3 makes the image occupy the first column of rows 1 to 3. That is why
				// rows 2 and 3 each start with a null cell.
				cellView.setRowSpan(3);
			row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cellRefs.text102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellRefs.text102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellRefs.text102.setLineSpacing(2);
				cellRefs.text102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cellRefs.text102);
			row.addCell(cellView);
		rowapi.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// The null placeholder stands in for the column covered by the image, keeping the
			// secondary text aligned under the primary text.
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cellRefs.text202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cellRefs.text202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellRefs.text202.setLineSpacing(2);
				cellRefs.text202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cellRefs.text202);
			row.addCell(cellView);
		rowapi.addRow(row);
		// Row 3 holds the location text, still beside the image span.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cellRefs.text302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cellRefs.text302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellRefs.text302.setLineSpacing(2);
				cellRefs.text302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cellRefs.text302);
			row.addCell(cellView);
		rowapi.addRow(row);
		// Row 4 holds only a horizontal divider and starts with no placeholder, because the
		// image's three-row span has ended.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView horizontalDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				horizontalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(horizontalDivider);
			row.addCell(cellView);
		rowapi.addRow(row);
		// Row 5 holds the provided-services text, which is limited to between one and two lines.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cellRefs.text501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cellRefs.text501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellRefs.text501.setMinLines(1);
				cellRefs.text501.setMaxLines(2);
				cellRefs.text501.setLineSpacing(2);
				cellRefs.text501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cellRefs.text501);
			row.addCell(cellView);
		rowapi.addRow(row);

		// Every call builds fresh portion builders for each text cell, so repeated updates replace
		// the cell content rather than appending to it.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object contentObject, Object formatObj, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetObj)
			{
				ResourceInCollectionTemplateValue content = (ResourceInCollectionTemplateValue)contentObject;
				// The icon ID derived from the format object is passed to setImage along with
				// formatObj.
				String  mappedObjectType = N4IconHelper.getIconIDForObject(formatObj);

				{
					// The image comes from identityImageReference, the same field whose being
					// defined selected this variant.
					cellRefs.image101.setImage(content.getIdentityImageReference(), formatObj, mappedObjectType);
				}
				{
					// Both alternatives given to chooseValue are NONE here, so whichever one it
					// picks, the primary text gets TemporalValue.NONE and, on the next line,
					// StatusLevel.NONE.
					cellRefs.text102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cellRefs.text102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(content);
					builder102.appendValue(content.getPrimaryInfo(), null);
					// The deemphasised part is added only when whenSetOrNot reports
					// primaryInfoDeemphasised as set. In that case primary "A" and deemphasised
					// "B" produce "A", a dot separator, then "B", with the separator and "B"
					// inside the deemphasis span opened and closed by the paired calls below.
					if (N4TemplateBuilderBase.whenSetOrNot(content, "primaryInfoDeemphasised", null))
					{
						builder102.appendDeemphasis();
						builder102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						builder102.appendValue(content.getPrimaryInfoDeemphasised(), null);
						builder102.endDeemphasis();
					}
					cellRefs.text102.setContent(builder102.getSpannableText());
				}
				{
					cellRefs.text202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cellRefs.text202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(content);
					// The secondary cell shows only secondaryInfo, with no conditional parts.
					builder202.appendValue(content.getSecondaryInfo(), null);
					cellRefs.text202.setContent(builder202.getSpannableText());
				}
				{
					cellRefs.text302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cellRefs.text302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(content);
					// The row 3 cell shows the location value.
					builder302.appendValue(content.getLocation(), null);
					cellRefs.text302.setContent(builder302.getSpannableText());
				}
				{
					cellRefs.text501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cellRefs.text501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder501 = new N4TemplatePortionBuilder(content);
					// Provided services fill the last row, where the line limits set above apply.
					builder501.appendValue(content.getProvidedServices(), null);
					cellRefs.text501.setContent(builder501.getSpannableText());
				}
			}
		};
	}

	/**
	 * Builds the same five-row layout as buildWithImageReferenceView. The only difference is that
	 * its provider sets the image from identityImageIdentifier, the variant chosen when
	 * identityImageReference is not defined. Any change to the layout or the text filling must be
	 * made in both builders to keep the variants consistent.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildWithImageIdentifierView(
		N4TemplateRowAPI rowapi, Object valueObject, Object iconObject,
		N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
	{
		Context context = rowapi.getViewContext();
		final ResourceInCollectionTemplateValue obj = (ResourceInCollectionTemplateValue)valueObject;
		N4TemplateRow row;
		N4TemplateCellView cellView;
		// This holder works as in the other builder: the cells are assigned while building and are
		// read by every update.
		final class CellReferences
		{
			N4TemplateImageCellView image101;
			N4TemplateTextCellView text102;
			N4TemplateTextCellView text202;
			N4TemplateTextCellView text302;
			N4TemplateTextCellView text501;
		}
		final CellReferences cellRefs = new CellReferences();

		// Row 1 holds the image, spanning three rows, beside the primary text.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cellRefs.image101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				cellRefs.image101.setAspectRatio(AspectRatio.SQUARE_RATIO);
				cellRefs.image101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
				cellView.setContentView(cellRefs.image101);
				// This span is why the next two rows begin with a null cell.
				cellView.setRowSpan(3);
			row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cellRefs.text102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellRefs.text102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellRefs.text102.setLineSpacing(2);
				cellRefs.text102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cellRefs.text102);
			row.addCell(cellView);
		rowapi.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// The placeholder keeps the secondary text in the second column, under the image span.
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cellRefs.text202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cellRefs.text202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellRefs.text202.setLineSpacing(2);
				cellRefs.text202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cellRefs.text202);
			row.addCell(cellView);
		rowapi.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cellRefs.text302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cellRefs.text302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellRefs.text302.setLineSpacing(2);
				cellRefs.text302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cellRefs.text302);
			row.addCell(cellView);
		rowapi.addRow(row);
		// The divider row has no placeholder because the image span covers only rows 1 to 3.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView horizontalDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				horizontalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(horizontalDivider);
			row.addCell(cellView);
		rowapi.addRow(row);
		// The services row allows one to two lines of text.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cellRefs.text501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cellRefs.text501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellRefs.text501.setMinLines(1);
				cellRefs.text501.setMaxLines(2);
				cellRefs.text501.setLineSpacing(2);
				cellRefs.text501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cellRefs.text501);
			row.addCell(cellView);
		rowapi.addRow(row);

		// The fresh builders on each update mean the same cells can be refilled for different
		// content objects.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object contentObject, Object formatObj, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetObj)
			{
				ResourceInCollectionTemplateValue content = (ResourceInCollectionTemplateValue)contentObject;
				String  mappedObjectType = N4IconHelper.getIconIDForObject(formatObj);

				{
					// identityImageIdentifier is used here because the transformation routed
					// objects without an identityImageReference to this variant.
					cellRefs.image101.setImage(content.getIdentityImageIdentifier(), formatObj, mappedObjectType);
				}
				{
					cellRefs.text102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cellRefs.text102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(content);
					builder102.appendValue(content.getPrimaryInfo(), null);
					// This uses the same conditional deemphasised suffix as the other variant: a
					// dot separator and primaryInfoDeemphasised are appended inside a deemphasis
					// span only when that field is reported as set.
					if (N4TemplateBuilderBase.whenSetOrNot(content, "primaryInfoDeemphasised", null))
					{
						builder102.appendDeemphasis();
						builder102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						builder102.appendValue(content.getPrimaryInfoDeemphasised(), null);
						builder102.endDeemphasis();
					}
					cellRefs.text102.setContent(builder102.getSpannableText());
				}
				{
					cellRefs.text202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cellRefs.text202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(content);
					// Secondary text comes straight from secondaryInfo.
					builder202.appendValue(content.getSecondaryInfo(), null);
					cellRefs.text202.setContent(builder202.getSpannableText());
				}
				{
					cellRefs.text302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cellRefs.text302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(content);
					// The location goes into the third-row cell beside the image.
					builder302.appendValue(content.getLocation(), null);
					cellRefs.text302.setContent(builder302.getSpannableText());
				}
				{
					cellRefs.text501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cellRefs.text501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder501 = new N4TemplatePortionBuilder(content);
					// Provided services fill the last row, which is limited to two lines.
					builder501.appendValue(content.getProvidedServices(), null);
					cellRefs.text501.setContent(builder501.getSpannableText());
				}
			}
		};
	}
}
