/*
 * Chooses and builds the cell layout for an OptionChangesTemplateValue record. The choice uses the
 * requested presentation type and fields of the record itself. getTemplateIDFor evaluates a small
 * JSON transformation against the data to get a variant key. It then returns a lambda for the
 * matching key, or null when the type, the concrete type or the key has no match. Each lambda adds
 * two rows to the template API it is given (an image spanning both rows, a name cell, and a detail
 * cell under the name) and returns an update provider. That provider writes into those same cell
 * views, so the lambda must run before any updateTemplate call can fill them.
 */
package com.n4.framework.ui.templates.ui.templates.sales.options;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.options.OptionChangesTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/** Template for value n4.ui.templates.sales.options.OptionChangesTemplateValue **/
public class OptionChangesTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * The result depends on type, singularConcreteDataType and the data's own fields. Null means
     * no layout here fits: any other type, a concrete type that differs from the expected name, or
     * a variant key matching none of the branches. The embedded expression is parsed again on
     * every call. A parse failure throws instead of returning null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int flags, String type, int mod, String singularConcreteDataType) {
        
        // List and output-selection requests share the same four layouts. A null
        // singularConcreteDataType skips the type check. A non-null one must equal the
        // OptionChanges name exactly, because String.equals is case-sensitive.
        if ( ( "PLACARD_LIST".equals(type) || "OUTPUT_SELECTION".equals(type) )   && ( ( singularConcreteDataType == null ) || singularConcreteDataType.equals( "n4.ui.templates.sales.options.OptionChangesTemplateValue.OptionChanges" ) )) {
            // The variant key is variantID followed by a suffix: "_priceChange" when priceChange
            // is defined on the bound obj, otherwise "_addedOrRemoved". For example, variantID
            // "ProductOrService" with a defined priceChange gives "ProductOrService_priceChange",
            // and the same record without priceChange gives "ProductOrService_addedOrRemoved". The
            // leading empty string in the Concat adds nothing to the key.
            final JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##priceChange\"}},\"_priceChange\",\"_addedOrRemoved\"]}]}");
            // A null parse result can only come from the fixed expression text above, not from the
            // data. So it is reported as an argument error rather than being turned into a null
            // template.
            if ( jtlElement == null ) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // The expression's Select paths begin with obj, so the data must be bound under
            // exactly that key for variantID and priceChange to resolve.
            final Map<String, Object> bindings = new HashMap<>();
            bindings.put("obj", data);
            // The cast assumes the transformation yields a String, which a Concat root produces. A
            // key matching none of the four strings below leaves this block without a return, and
            // the method ends with null.
            String templateVariant = (String)JSONTransformator.transform(jtlElement, data, bindings );
            
            // Option-group record with a price change: a fixed group icon, the option name, and a
            // styled line with the old price and the price change.
            if ( "OptionGroup_priceChange".equals(templateVariant) ) {
                // The lambda does the building only when the caller runs it. Each run creates new
                // cells from the API's view context and keeps them in final locals, so the update
                // provider returned at the end can write into them later.
                return (api,contextData,imageSourceMngr,boxType,templateStyleSetType) -> {
                        Context viewContext = api.getViewContext();
                        OptionChangesTemplateValue data_ = (OptionChangesTemplateValue) contextData;

                        // First row: the image cell and, to its right, the name cell.
                        N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                // The last argument is the fixed icon name "OptionGroup" for this
                                // variant. The ProductOrService variants pass null here and supply
                                // the record's identity icon at update time instead.
                                final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "OptionGroup");
                                imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                                imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                                cell.setContentView(imageCell);
                                // A span of two rows places the image beside both the name row and
                                // the detail row. That is why the second row begins with a null
                                // cell.
                                cell.setRowSpan( 2 );
                        row.addCell(cell);
                        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                // PRIMARY is set at construction because the name cell only ever
                                // shows one plain value, the option name.
                                final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
                                nameCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                nameCell.setLineSpacing( 2 );
                                nameCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                cell.setContentView( nameCell );
                        row.addCell(cell);
                        // Rows are added in this order, so the name row comes first and the detail
                        // row second.
                        api.addRow(row);
                        row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            // The null entry fills the first column, which the two-row image
                            // already covers. This makes the detail cell the row's second cell, in
                            // line with the name cell above it.
                            row.addCell( null );
                            cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                    // This is a formatted text cell with no formatting class at
                                    // construction. Its styling comes from the portion builder in
                                    // updateTemplate: the SECONDARY text class plus inline
                                    // character style and emphasis.
                                    final N4TemplateFormattedTextCellView detailCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M );
                                    detailCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                    detailCell.setLineSpacing( 2 );
                                    detailCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                    cell.setContentView( detailCell );
                            row.addCell( cell );
                        api.addRow(row);

                        // The provider holds imageCell, nameCell and detailCell from this run of
                        // the lambda. Each provider therefore updates only the cells its own run
                        // created, and every update rewrites all three.
                        return new N4TemplateProvider.TemplateUpdateProvider() {

						@Override
						public void updateTemplate(final Object dataObj, final Object imgSrcMngr,
								final N4TemplateBoxType presentationType,
								final N4BasicTemplateStyleSetType styleSetType) {
							// dataObj must be an OptionChangesTemplateValue. Anything else fails
							// the cast with ClassCastException before any cell is touched.
							final OptionChangesTemplateValue dataRecord = (OptionChangesTemplateValue) dataObj;
							// The identity image is drawn with the fixed "OptionGroup" icon name
							// given at construction, whatever icon the record carries.
							imageCell.setImage(dataRecord.getIdentityImage(), imgSrcMngr, "OptionGroup");

							// Both alternatives passed to chooseValue are NONE and no condition
							// path is given, so the name cell gets NONE for temporal value and
							// status level on every update.
							nameCell.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
							nameCell.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
							{
									// A new builder is made on each update so that text from an
									// earlier record never carries over. The name line is just the
									// option name.
									final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataRecord);
									builder.appendValue(dataRecord.getOptionName(), null);
								nameCell.setContent(builder.getSpannableText());
							}
							{
									final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(dataRecord);
									// Opens the SECONDARY text class that wraps the whole detail
									// line. It closes at endTextClass after the optional unit
									// text, so the label, both prices and the unit all sit inside
									// it. The status and temporal arguments are NONE in both
									// alternatives.
									builder2.appendTextClass( N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
									// The label comes from the translation table under this key,
									// so the wording lives outside the code.
									builder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.optionPricePerUnitChange");
									// The old price goes inside the character style opened here
									// and closed right after the value, so that style covers only
									// the old price.
									builder2.appendCharacterStyle(0, 1, null, true, null, null);
									builder2.appendValue(dataRecord.getOldPrice(), null);
									builder2.endCharacterStyle();
									// The price change is wrapped in emphasis, a separate pair
									// from the character style, so the two values are styled
									// apart. Each begin call is closed before the next one opens.
									builder2.appendEmphasis();
									builder2.appendValue(dataRecord.getPriceChange(), null);
									builder2.endEmphasis();
									// The unit phrase is added only when the record's unit field
									// is set. Its value is read by path and passed to the
									// translation under the parameter name unit.
									if( (N4TemplateBuilderBase.whenSetOrNot(dataRecord, "unit",null))) {
										builder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.unit", N4TemplateBuilderBase.toHashMap("unit", (PathSelector.select(dataRecord, "unit"))));
									}
									builder2.endTextClass();
								// The finished spannable replaces the detail cell's whole content,
								// so a record without a unit does not keep the unit shown for an
								// earlier record.
								detailCell.setContent(builder2.getSpannableText());
							}
						 }
					};

                };
                
            }
            
            else if ( "OptionGroup_addedOrRemoved".equals(templateVariant) ) {
                // Option-group record without a price change uses the same two-row layout and
                // fixed group icon. The detail is a single translated phrase saying the option was
                // added or removed.
                return (api,contextData,imageSourceMngr,boxType,templateStyleSetType) -> {
                        Context viewContext = api.getViewContext();
                        OptionChangesTemplateValue data_ = (OptionChangesTemplateValue) contextData;

                        N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "OptionGroup");
                                imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                                imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                                cell.setContentView(imageCell);
                                cell.setRowSpan( 2 );
                        row.addCell(cell);
                        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
                                nameCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                nameCell.setLineSpacing( 2 );
                                nameCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                cell.setContentView( nameCell );
                        row.addCell(cell);
                        api.addRow(row);
                        row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            row.addCell( null );
                            cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                    // Here the detail cell is a plain text cell with SECONDARY
                                    // fixed at construction, because its content is one translated
                                    // phrase with no inline styling.
                                    final N4TemplateTextCellView detailCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
                                    detailCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                    detailCell.setLineSpacing( 2 );
                                    detailCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                    cell.setContentView( detailCell );
                            row.addCell( cell );
                        api.addRow(row);

                        return new N4TemplateProvider.TemplateUpdateProvider() {

						@Override
						public void updateTemplate(final Object dataObj, final Object imgSrcMngr,
								final N4TemplateBoxType presentationType,
								final N4BasicTemplateStyleSetType styleSetType) {
							// The cast has the same requirement as in the price-change variant: a
							// record of the wrong type fails before any cell is updated.
							final OptionChangesTemplateValue dataRecord = (OptionChangesTemplateValue) dataObj;

							// The icon stays fixed at "OptionGroup", so only the identity image
							// differs between records of this variant.
							imageCell.setImage(dataRecord.getIdentityImage(), imgSrcMngr, "OptionGroup");

							nameCell.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
							nameCell.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
							{
									// Same option-name line as in the other variants, built fresh
									// on each update.
									final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataRecord);
									builder.appendValue(dataRecord.getOptionName(), null);
								nameCell.setContent(builder.getSpannableText());
							}
							
							// A plain text cell gets its temporal value and status level set on
							// the cell itself. The formatted variants pass them through
							// appendTextClass instead. Both alternatives here are NONE.
							detailCell.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
							detailCell.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
							{
									final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataRecord);
									// The two checks pass the removed path in opposite argument
									// positions: one guards the added phrase, the other the
									// removed phrase. If neither check passes, the cell gets the
									// text of a builder with nothing appended.
									if( (N4TemplateBuilderBase.whenTrueOrNot(dataRecord, null, "removed")) ) {
										builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.optionAdded");
									}
									if( (N4TemplateBuilderBase.whenTrueOrNot(dataRecord, "removed", null)) ) {
										builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.optionRemoved");
									}
								// Content is replaced on every update, so the phrase shown always
								// comes from the current record's removed field.
								detailCell.setContent(builder.getSpannableText());
							}
						}
                           
                        };
                    };
                
            }
            
            else if ( "ProductOrService_priceChange".equals(templateVariant) ) {
                // Product-or-service record with a price change. It matches the option-group price
                // layout except that the image's icon comes from the record.
                return (api,contextData,imageSourceMngr,boxType,templateStyleSetType) -> {
                        Context viewContext = api.getViewContext();
                        OptionChangesTemplateValue data_ = (OptionChangesTemplateValue) contextData;

                        N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                // The null icon name at construction means this variant has no
                                // fixed icon. The icon is taken from the record in updateTemplate.
                                final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                                imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                                imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                                cell.setContentView(imageCell);
                                cell.setRowSpan( 2 );
                        row.addCell(cell);
                        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
                                nameCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                nameCell.setLineSpacing( 2 );
                                nameCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                cell.setContentView( nameCell );
                        row.addCell(cell);
                        api.addRow(row);
                        row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            row.addCell( null );
                            cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                    // Formatted cell with no class, as in the other price-change
                                    // layouts. The SECONDARY class and inline styles come from the
                                    // builder.
                                    final N4TemplateFormattedTextCellView detailCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M );
                                    detailCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                    detailCell.setLineSpacing( 2 );
                                    detailCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                    cell.setContentView( detailCell );
                            row.addCell( cell );
                        api.addRow(row);

                        return new N4TemplateProvider.TemplateUpdateProvider() {

						@Override
						public void updateTemplate(final Object dataObj, final Object imgSrcMngr,
								final N4TemplateBoxType presentationType,
								final N4BasicTemplateStyleSetType styleSetType) {
							final OptionChangesTemplateValue dataRecord = (OptionChangesTemplateValue) dataObj;

							// The icon name is read from the record on each update, so records of
							// this variant can show different icons. The option-group variants
							// always pass "OptionGroup".
							final String identityIcon = dataRecord.getIdentityIcon();
							imageCell.setImage(dataRecord.getIdentityImage(), imgSrcMngr, identityIcon);

							nameCell.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
							nameCell.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
							{
									final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataRecord);
									builder.appendValue(dataRecord.getOptionName(), null);
								nameCell.setContent(builder.getSpannableText());
							}
							
							{
									// Same detail line as the option-group price variant:
									// translated label, styled old price, emphasised change, and
									// an optional unit phrase, all inside SECONDARY.
									final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(dataRecord);
									builder2.appendTextClass( N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
									builder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.optionPricePerUnitChange");
									builder2.appendCharacterStyle(0, 1, null, true, null, null);
									builder2.appendValue(dataRecord.getOldPrice(), null);
									builder2.endCharacterStyle();
									builder2.appendEmphasis();
									builder2.appendValue(dataRecord.getPriceChange(), null);
									builder2.endEmphasis();
									// Unit is checked and read through the path "unit", not a
									// typed getter. The phrase is skipped when unit is not set.
									if( (N4TemplateBuilderBase.whenSetOrNot(dataRecord, "unit",null))) {
										builder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.unit", N4TemplateBuilderBase.toHashMap("unit", (PathSelector.select(dataRecord, "unit"))));
									}
									builder2.endTextClass();
								detailCell.setContent(builder2.getSpannableText());
							}
						}
                        };

                    };
                
            }
            
            else if ( "ProductOrService_addedOrRemoved".equals(templateVariant) ) {
                // Product-or-service record without a price change: a record-supplied icon and the
                // same added or removed phrases as the option-group case.
                return (api,contextData,imageSourceMngr,boxType,templateStyleSetType) -> {
                        Context viewContext = api.getViewContext();
                        OptionChangesTemplateValue data_ = (OptionChangesTemplateValue) contextData;

                        N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                // No icon name at construction. It is supplied per record at
                                // update time, as in the other ProductOrService variant.
                                final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                                imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                                imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                                cell.setContentView(imageCell);
                                cell.setRowSpan( 2 );
                        row.addCell(cell);
                        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
                                nameCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                nameCell.setLineSpacing( 2 );
                                nameCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                cell.setContentView( nameCell );
                        row.addCell(cell);
                        api.addRow(row);
                        row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            row.addCell( null );
                            cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                    // Plain SECONDARY text cell, because the detail is one
                                    // translated phrase.
                                    final N4TemplateTextCellView detailCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
                                    detailCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                    detailCell.setLineSpacing( 2 );
                                    detailCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                    cell.setContentView( detailCell );
                            row.addCell( cell );
                        api.addRow(row);

                        return new N4TemplateProvider.TemplateUpdateProvider() {

						@Override
						public void updateTemplate(final Object dataObj, final Object imgSrcMngr,
								final N4TemplateBoxType presentationType,
								final N4BasicTemplateStyleSetType styleSetType) {
							final OptionChangesTemplateValue dataRecord = (OptionChangesTemplateValue) dataObj;
							// The icon name is read from the record before the image is set, so
							// the image cell gets the record's own icon together with its identity
							// image.
							final String identityIcon = dataRecord.getIdentityIcon();
							imageCell.setImage(dataRecord.getIdentityImage(), imgSrcMngr, identityIcon);

							nameCell.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
							nameCell.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
							{
									final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataRecord);
									builder.appendValue(dataRecord.getOptionName(), null);
								nameCell.setContent(builder.getSpannableText());
							}
							
							// Both alternatives are NONE, so the detail cell always gets NONE
							// temporal value and status level, as the name cell does.
							detailCell.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
							detailCell.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
							{
									final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataRecord);
									// Opposite argument positions again select the added phrase in
									// one check and the removed phrase in the other. If neither
									// passes, the detail content is left as an empty builder's
									// text.
									if( (N4TemplateBuilderBase.whenTrueOrNot(dataRecord, null, "removed")) ) {
										builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.optionAdded");
									}
									if( (N4TemplateBuilderBase.whenTrueOrNot(dataRecord, "removed", null)) ) {
										builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.optionRemoved");
									}
								detailCell.setContent(builder.getSpannableText());
							}
						}
                        };

                    };
                
            }

        }
else        if ( "PLACARD_HEADER".equals(type)  && ( ( singularConcreteDataType == null ) || singularConcreteDataType.equals( "n4.ui.templates.sales.options.OptionChangesTemplateValue.OptionChangesHeader" ) )) {
            // This branch is reached only when the list and output-selection condition failed. It
            // accepts PLACARD_HEADER with a null or OptionChangesHeader concrete type. The key has
            // no variantID prefix: "priceChange" when priceChange is defined, otherwise
            // "addedOrRemoved". So a header for any record with a price change takes the first
            // layout below.
            final JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##priceChange\"}},\"priceChange\",\"addedOrRemoved\"]}");
            if ( jtlElement == null ) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            final Map<String, Object> bindings = new HashMap<>();
            bindings.put("obj", data);
            String templateVariant = (String)JSONTransformator.transform( jtlElement, data, bindings );
            
            // Header with a price change: the same two-row layout and styled price line as the
            // list variants, with the fixed group icon.
            if ( "priceChange".equals(templateVariant) ) {
                // As in the list branch, each run of this lambda builds new cells, and the
                // returned provider fills only those cells.
                return (api,contextData,imageSourceMngr,boxType,templateStyleSetType) -> {
                        Context viewContext = api.getViewContext();
                        OptionChangesTemplateValue data_ = (OptionChangesTemplateValue) contextData;

                        N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                // The header image always uses the "OptionGroup" icon name,
                                // whatever the record's variantID, because the header key does not
                                // include it.
                                final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "OptionGroup");
                                imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                                imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                                cell.setContentView(imageCell);
                                cell.setRowSpan( 2 );
                        row.addCell(cell);
                        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
                                nameCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                nameCell.setLineSpacing( 2 );
                                nameCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                cell.setContentView( nameCell );
                        row.addCell(cell);
                        api.addRow(row);
                        row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            row.addCell( null );
                            cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                    // Formatted detail cell with its class supplied by the
                                    // builder's appendTextClass rather than at construction.
                                    final N4TemplateFormattedTextCellView detailCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M );
                                    detailCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                    detailCell.setLineSpacing( 2 );
                                    detailCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                    cell.setContentView( detailCell );
                            row.addCell( cell );
                        api.addRow(row);

                        return new N4TemplateProvider.TemplateUpdateProvider() {

						@Override
						public void updateTemplate(final Object dataObj, final Object imgSrcMngr,
								final N4TemplateBoxType presentationType,
								final N4BasicTemplateStyleSetType styleSetType) {
							final OptionChangesTemplateValue dataRecord = (OptionChangesTemplateValue) dataObj;
							// The fixed icon name means the header looks the same for option-group
							// and product-or-service records apart from the identity image.
							imageCell.setImage(dataRecord.getIdentityImage(), imgSrcMngr, "OptionGroup");

							nameCell.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
							nameCell.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
							{
									final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataRecord);
									builder.appendValue(dataRecord.getOptionName(), null);
								nameCell.setContent(builder.getSpannableText());
							}
							{
									final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(dataRecord);
									// Opens the SECONDARY class around the label, prices and
									// optional unit. It is closed by endTextClass below, after the
									// unit check.
									builder2.appendTextClass( N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
									builder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.optionPricePerUnitChange");
									builder2.appendCharacterStyle(0, 1, null, true, null, null);
									builder2.appendValue(dataRecord.getOldPrice(), null);
									builder2.endCharacterStyle();
									builder2.appendEmphasis();
									builder2.appendValue(dataRecord.getPriceChange(), null);
									builder2.endEmphasis();
									// The unit phrase appears only when unit is set on the record.
									if( (N4TemplateBuilderBase.whenSetOrNot(dataRecord, "unit",null))) {
										builder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.unit", N4TemplateBuilderBase.toHashMap("unit", (PathSelector.select(dataRecord, "unit"))));
									}
									builder2.endTextClass();
								detailCell.setContent(builder2.getSpannableText());
							}
						}
                        };
                    };

            }
            
            else if ( "addedOrRemoved".equals(templateVariant) ) {
                // Header without a price change: the detail phrase also names the option group the
                // option was added to or removed from.
                return (api,contextData,imageSourceMngr,boxType,templateStyleSetType) -> {
                        Context viewContext = api.getViewContext();
                        OptionChangesTemplateValue data_ = (OptionChangesTemplateValue) contextData;

                        N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "OptionGroup");
                                imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                                imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                                cell.setContentView(imageCell);
                                cell.setRowSpan( 2 );
                        row.addCell(cell);
                        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
                                nameCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                nameCell.setLineSpacing( 2 );
                                nameCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                cell.setContentView( nameCell );
                        row.addCell(cell);
                        api.addRow(row);
                        row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
                            row.addCell( null );
                            cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                    // Plain SECONDARY text cell, because the phrase has no inline
                                    // styling, only a translation parameter.
                                    final N4TemplateTextCellView detailCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
                                    detailCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                                    detailCell.setLineSpacing( 2 );
                                    detailCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                                    cell.setContentView( detailCell );
                            row.addCell( cell );
                        api.addRow(row);

                        return new N4TemplateProvider.TemplateUpdateProvider() {

						@Override
						public void updateTemplate(final Object dataObj, final Object imgSrcMngr,
								final N4TemplateBoxType presentationType,
								final N4BasicTemplateStyleSetType styleSetType) {
							// A record of another type fails this cast before any cell content
							// changes.
							final OptionChangesTemplateValue dataRecord = (OptionChangesTemplateValue) dataObj;
							
							imageCell.setImage(dataRecord.getIdentityImage(), imgSrcMngr, "OptionGroup");	
							
							nameCell.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
							nameCell.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
							{
									final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataRecord);
									builder.appendValue(dataRecord.getOptionName(), null);
								nameCell.setContent(builder.getSpannableText());
							}
							// Direct NONE temporal value and status level on the plain detail
							// cell, matching the name cell.
							detailCell.setTemporalValue( N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
							detailCell.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
							{
									final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataRecord);
									// If removed selects the added case, optionGroupName is read
									// by path and passed as the translation's name parameter. For
									// a group name G, the phrase is built from the
									// optionAddedToGroup entry with name G.
									if( (N4TemplateBuilderBase.whenTrueOrNot(dataRecord, null, "removed"))) {
										builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.optionAddedToGroup", N4TemplateBuilderBase.toHashMap("name", (PathSelector.select(dataRecord, "optionGroupName"))));
									}
									// The removed case uses the same optionGroupName lookup under
									// the same name parameter, but with the removed-from-group
									// translation key.
									if( (N4TemplateBuilderBase.whenTrueOrNot(dataRecord, "removed", null))) {
										builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionChangesTemplateValue.optionRemovedFromGroup", N4TemplateBuilderBase.toHashMap("name", (PathSelector.select(dataRecord, "optionGroupName"))));
									}
								// Content is replaced in full, so if neither check passes the cell
								// is cleared to an empty builder's text.
								detailCell.setContent(builder.getSpannableText());
							}
						}
                        };
                    };
                
            }

        }
        
        // Reached for any other type, a concrete type that does not match its branch, or a variant
        // key that none of the branches recognise. The caller gets null rather than an exception.
        return null;
    }

}
