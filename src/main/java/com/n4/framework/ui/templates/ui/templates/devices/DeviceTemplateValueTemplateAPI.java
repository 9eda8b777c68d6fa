/*
 * Chooses and builds the row-and-cell layout for a device placard, then fills it with device data.
 * getTemplateIDFor accepts only four cell resolutions and a null or device-template hashCode. It
 * reads the object's variant through a JTL expression and returns a builder lambda for "Generic"
 * or "Local", or null for anything else. Each builder adds its rows to rowAPI once, keeping cell
 * views in final locals that the returned TemplateUpdateProvider captures. Rows must therefore be
 * built before updateTemplate runs, and updateTemplate can then be called again with other device
 * objects to refill the same views.
 */
package com.n4.framework.ui.templates.ui.templates.devices;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.devices.DeviceTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

public class DeviceTemplateValueTemplateAPI
        extends N4TemplateAPIBase
{
/**
 * Returns a factory that builds the layout, or null when this class has no template for the
 * resolution, hash or variant; the obj, contextType, screenDensity and hashCode arguments only
 * affect the match test, not the layout built.
 */
@Override
public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, int contextType, String cellResolution, int screenDensity, String hashCode)
{
// Both parts must hold: the resolution is one of the four listed names, and hashCode is either
// absent or exactly the device template id; any other resolution such as a detail view falls
// straight through to null.
if(("PLACARD_LIST".equals(cellResolution) || "PLACARD_CARD".equals(cellResolution) || "PLACARD_HEADER".equals(cellResolution) || "OUTPUT_SELECTION".equals(cellResolution)) && (hashCode == null || hashCode.equals("n4.ui.templates.devices.DeviceTemplateValue.Device")))
{
// the layout variant is taken from the object's variantID
Object jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"}]}");
// A null parse result means the embedded JTL string is malformed, which is a build-time defect, so
// it fails loudly instead of returning null like an unmatched case.
if(jtl == null)
{
throw new IllegalArgumentException("Generated JTL is invalid");
}
// The JTL Select path is resolved against this map, so the key "obj" must match the name used
// inside the expression.
Map<String, Object> paramsMap = new HashMap<String, Object>();
paramsMap.put("obj", obj);
// The transform result is cast directly, so a non-String result would throw ClassCastException
// here rather than fall through to null.
String variant = (String)JSONTransformator.transform((JSONTransformator.JTLElement)jtl, obj, paramsMap);
// Matching is exact and case-sensitive; a null, empty or unknown variant matches neither branch
// and the method returns null.
if("Generic".equals(variant))
{
// The lambda's second parameter is the object handed over at build time and becomes obj in the
// fill method; a fresh set of views is built on every call of the lambda.
return (rowAPI, drs, imageDataProvider, containerSize, viewMode) -> DeviceTemplateValueTemplateAPI.fillTemplateView_n4_ui_templates_devices_DeviceTemplateValue_DevicePLACARD_LISTn4_ui_templates_devices_DeviceTemplateValue_DeviceGenericVariant1(rowAPI, drs, imageDataProvider, containerSize, viewMode);
}
else if("Local".equals(variant))
{
// Despite the PLACARD_LIST part of its name, this builder serves all four accepted resolutions, as
// does the Generic one.
return (rowAPI, drs, imageDataProvider, containerSize, viewMode) -> DeviceTemplateValueTemplateAPI.fillTemplateView_n4_ui_templates_devices_DeviceTemplateValue_DevicePLACARD_LISTn4_ui_templates_devices_DeviceTemplateValue_DeviceLocalVariant1(rowAPI, drs, imageDataProvider, containerSize, viewMode);
}
}
// Reached for an unmatched resolution or hashCode, or for a variant other than the two handled
// above.
return null;
}

/**
 * Builds six rows: the image spanning four rows beside name with primary value, product,
 * connection type and serial number, then a divider row and a location row.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_devices_DeviceTemplateValue_DevicePLACARD_LISTn4_ui_templates_devices_DeviceTemplateValue_DeviceGenericVariant1(final N4TemplateRowAPI rowAPI, final Object obj, final Object imageDataProvider, final N4TemplateBoxType containerSize, final N4BasicTemplateStyleSetType viewMode)
{
// Every view below is created with this one context taken from the row API.
Context context = rowAPI.getViewContext();
// The cast fails with ClassCastException if the object is not a DeviceTemplateValue, even though
// the build steps below never read it.
final DeviceTemplateValue objImpl = (DeviceTemplateValue)obj;
// Declared final and assigned exactly once in the blocks below so the anonymous update provider
// can capture them; the names encode row and column, e.g. cell402 is row 4, column 2.
final N4TemplateImageCellView cell101;
final N4TemplateValueCellView cell103;
final N4TemplateTextCellView cell102;
final N4TemplateTextCellView cell202;
final N4TemplateTextCellView cell302;
final N4TemplateTextCellView cell402;
final N4TemplateTextCellView cell601;
{
N4TemplateRow rowView = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
cellView.setContentView(cell101);
// A span of 4 makes the image occupy column 1 of rows 1 to 4, which is why rows 2, 3 and 4 each
// start with a null cell.
cellView.setRowSpan(4);
rowView.addCell(cellView);
}
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell102.setLineSpacing(2);
cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView.setContentView(cell102);
rowView.addCell(cellView);
}
{
// The only CONTENT_SIZE cell in the row; the name cell beside it is AUTO_SIZE.
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView.setContentView(cell103);
rowView.addCell(cellView);
}
// Rows are handed to rowAPI in the order of these blocks, so moving a block changes the row order.
rowAPI.addRow(rowView);
}
{
N4TemplateRow rowView = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
{
// empty slot under the row-spanning image
N4TemplateCellView cellView = null;
rowView.addCell(cellView);
}
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell202.setLineSpacing(2);
cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView.setContentView(cell202);
rowView.addCell(cellView);
}
rowAPI.addRow(rowView);
}
{
N4TemplateRow rowView = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
{
// Null placeholder for column 1, still covered by the image's span.
N4TemplateCellView cellView = null;
rowView.addCell(cellView);
}
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell302.setLineSpacing(2);
cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView.setContentView(cell302);
rowView.addCell(cellView);
}
rowAPI.addRow(rowView);
}
{
N4TemplateRow rowView = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
{
// Last placeholder: this is row 4, the final row the span of 4 covers.
N4TemplateCellView cellView = null;
rowView.addCell(cellView);
}
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
cell402 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell402.setLineSpacing(2);
cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView.setContentView(cell402);
rowView.addCell(cellView);
}
rowAPI.addRow(rowView);
}
{
N4TemplateRow rowView = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// Kept as a block-local because updateTemplate never writes to the divider, so no captured
// reference is needed.
N4TemplateHorizontalDividerCellView cell2 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
cell2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView.setContentView(cell2);
rowView.addCell(cellView);
}
rowAPI.addRow(rowView);
}
{
N4TemplateRow rowView = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// No null placeholder here, because the image's span ended at row 4; the location text starts in
// column 1.
cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell601.setLineSpacing(2);
cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView.setContentView(cell601);
rowView.addCell(cellView);
}
rowAPI.addRow(rowView);
}
// The provider holds the captured cells, so updateTemplate only sets content and never adds rows.
return new N4TemplateProvider.TemplateUpdateProvider()
{
@Override
public void updateTemplate(final Object obj, final Object imageDataProvider, final N4TemplateBoxType containerSize, final N4BasicTemplateStyleSetType viewMode)
{
{
// Casts the obj passed to this call, not the one used at build time, so the same views can show a
// different device.
final DeviceTemplateValue objImpl = (DeviceTemplateValue)obj;
String identityIcon = objImpl.getIdentityIcon();
// The image is resolved from the identifier through imageDataProvider, with the identity icon
// passed as a third argument.
cell101.setImage(objImpl.getIdentityImageIdentifier(), imageDataProvider, identityIcon);
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(objImpl);
builder.appendValue(objImpl.getName(),null);
cell102.setContent(builder.getSpannableText());
cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// Only the primary value cell takes its status level from the device; the other cells pass null or
// NONE constants.
cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(objImpl.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(objImpl);
builder1.appendValue(objImpl.getPrimaryValue(),null);
cell103.setContent(builder1.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(objImpl);
builder2.appendValue(objImpl.getProductName(),null);
// The dot and manufacturer are appended only when this check is true, giving product name, dot,
// manufacturer; otherwise the cell shows the product name alone.
if(N4TemplateBuilderBase.whenSetOrNot(objImpl, "manufacturer", null))
{
builder2.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
builder2.appendValue(objImpl.getManufacturer(),null);
}
cell202.setContent(builder2.getSpannableText());
cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(objImpl);
// The icon, looked up by selector key, goes in only when the check is true; the connection type
// text below is appended either way.
if(N4TemplateBuilderBase.whenSetOrNot(objImpl, "connectionTypeIcon", null))
{
builder3.appendIconWithSelector("connectionTypeIcon", false);
}
builder3.appendValue(objImpl.getConnectionType(),null);
cell302.setContent(builder3.getSpannableText());
cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(objImpl);
builder4.appendValue(objImpl.getSerialNumber(),null);
cell402.setContent(builder4.getSpannableText());
cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(objImpl);
// The poslocation icon is always added ahead of the position location, unlike the conditional icon
// in row 3.
builder5.appendIcon("poslocation", false);
builder5.appendValue(objImpl.getPosLocation(),null);
// Same pattern as the manufacturer: dot and service location are appended only when the check is
// true.
if(N4TemplateBuilderBase.whenSetOrNot(objImpl, "serviceLocation", null))
{
builder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
builder5.appendValue(objImpl.getServiceLocation(),null);
}
cell601.setContent(builder5.getSpannableText());
}
}
};
}

/**
 * Builds a shorter three-row layout: the image spanning three rows beside name with primary value,
 * product, and serial number, with no connection, divider or location rows.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_devices_DeviceTemplateValue_DevicePLACARD_LISTn4_ui_templates_devices_DeviceTemplateValue_DeviceLocalVariant1(final N4TemplateRowAPI rowAPI, final Object obj, final Object imageDataProvider, final N4TemplateBoxType containerSize, final N4BasicTemplateStyleSetType viewMode)
{
Context context = rowAPI.getViewContext();
final DeviceTemplateValue objImpl = (DeviceTemplateValue)obj;
final N4TemplateImageCellView cell101;
final N4TemplateValueCellView cell103;
final N4TemplateTextCellView cell102;
final N4TemplateTextCellView cell202;
final N4TemplateTextCellView cell302;
{
N4TemplateRow rowView = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
cellView.setContentView(cell101);
// Span 3 here instead of 4 because this variant has only three rows; rows 2 and 3 start with null
// placeholders.
cellView.setRowSpan(3);
rowView.addCell(cellView);
}
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell102.setLineSpacing(2);
cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView.setContentView(cell102);
rowView.addCell(cellView);
}
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView.setContentView(cell103);
rowView.addCell(cellView);
}
rowAPI.addRow(rowView);
}
{
N4TemplateRow rowView = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
{
// empty slot under the row-spanning image
N4TemplateCellView cellView = null;
rowView.addCell(cellView);
}
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell202.setLineSpacing(2);
cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView.setContentView(cell202);
rowView.addCell(cellView);
}
rowAPI.addRow(rowView);
}
{
N4TemplateRow rowView = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
{
N4TemplateCellView cellView = null;
rowView.addCell(cellView);
}
{
N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// The serial number uses CONTEXT formatting, as cell402 does in the Generic layout, though here it
// sits in row 3.
cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell302.setLineSpacing(2);
cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView.setContentView(cell302);
rowView.addCell(cellView);
}
rowAPI.addRow(rowView);
}
// Fills the same four text and value fields as the Generic variant for rows 1 to 3, with the
// serial number in row 3 instead of connection type.
return new N4TemplateProvider.TemplateUpdateProvider()
{
@Override
public void updateTemplate(final Object obj, final Object imageDataProvider, final N4TemplateBoxType containerSize, final N4BasicTemplateStyleSetType viewMode)
{
{
// The cast uses the obj passed to this call, so later updates with another device reuse these
// views.
final DeviceTemplateValue objImpl = (DeviceTemplateValue)obj;
String identityIcon = objImpl.getIdentityIcon();
cell101.setImage(objImpl.getIdentityImageIdentifier(), imageDataProvider, identityIcon);
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(objImpl);
builder.appendValue(objImpl.getName(),null);
cell102.setContent(builder.getSpannableText());
cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(objImpl.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(objImpl);
builder1.appendValue(objImpl.getPrimaryValue(),null);
cell103.setContent(builder1.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(objImpl);
builder2.appendValue(objImpl.getProductName(),null);
// Manufacturer is appended after a dot only when this check passes, matching the Generic variant.
if(N4TemplateBuilderBase.whenSetOrNot(objImpl, "manufacturer", null))
{
builder2.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
builder2.appendValue(objImpl.getManufacturer(),null);
}
cell202.setContent(builder2.getSpannableText());
cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(objImpl);
// Only the serial number is written to this cell, with no icon or conditional part.
builder3.appendValue(objImpl.getSerialNumber(),null);
cell302.setContent(builder3.getSpannableText());
}
}
};
}

}
