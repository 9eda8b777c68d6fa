package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;
import android.graphics.Typeface;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterLineItemTemplateValue;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

/**
 * Builds the template for a register line item:
 * it lays out the rows and cells of the item view and returns a provider that fills
 * those cells with the item's values each time the template is updated.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase
{

    /**
     * Lays out four rows into the container and returns the provider that fills them. Every row
     * keeps the same three columns: icon or placeholder, main text, then amount or badge.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateRowsContainer, Object target, Object uiOwner, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyle) {
        final Context context = ((N4TemplateRowAPI)templateRowsContainer).getViewContext();
        final RegisterLineItemTemplateValue readOnlyRegisterLineItem = (RegisterLineItemTemplateValue)target;
        
        // Content cells, filled in by the returned update provider
        final N4TemplateImageCellView imageCell;
        final N4TemplateTextCellView nameCell;
        final N4TemplateFormattedTextCellView priceCell;
        final N4TemplateTextCellView primaryOptionCell;
        final N4TemplateTextCellView primaryOptionAdjustmentCell;
        final N4TemplateTextCellView primaryDiscountCell;
        final N4TemplateTextCellView primaryDiscountAdjustmentCell;
        final N4TemplateFormattedTextCellView commentCell;
        final N4TemplateBadgeCellView tagCell;
        
        /* ROW 0 */
        final N4TemplateRow row0n4_ui_templateslayout_RegisterLineItemTemplateValue = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
        {
            {
                final N4TemplateCellView iconCellnull = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.FIX_SIZE );
                
                // Small square image, aligned to the top of its four-row span.
                imageCell = new N4TemplateImageCellView( context, N4TemplateCellGraphicAPI.CellSize.S,
                        null,
                        null );
                imageCell.setAspectRatio( AspectRatio.SQUARE_RATIO );
                imageCell.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
                iconCellnull.setContentView( imageCell);
                // The icon spans all four rows, so rows 1 to 3 each begin with a null placeholder
                // for that column. Changing the span or the number of rows means changing those
                // placeholders too.
                iconCellnull.setRowSpan( 4 );
                row0n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( iconCellnull );
            }
        
            {
                // AUTO_SIZE cell for the main text. Each row pairs it with a CONTENT_SIZE cell in
                // the third column.
                final N4TemplateCellView cell = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.AUTO_SIZE );
                nameCell = new N4TemplateTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY );
                nameCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                nameCell.setLineSpacing(2);
                // The text cells of a row align on the text baseline, so the name and the price
                // share one line even with different formatting.
                nameCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( nameCell );
                
                
                row0n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( cell );
            }
        
            {
                final N4TemplateCellView iconCellnull = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.CONTENT_SIZE );
                
                priceCell = new N4TemplateFormattedTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M );
                priceCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                priceCell.setLineSpacing(2);
                priceCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                iconCellnull.setContentView( priceCell);
                     row0n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( iconCellnull );
            }
        
        }
        
        {
        
            ((N4TemplateRowAPI)templateRowsContainer).addRow( row0n4_ui_templateslayout_RegisterLineItemTemplateValue );
            
        }
        
        /* ROW 1 */
        final N4TemplateRow row1n4_ui_templateslayout_RegisterLineItemTemplateValue = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
        {
            // Placeholder under the spanning icon. Without it the option text would move into the
            // icon column.
            row1n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( null );
        }
        
        {
            {
                final N4TemplateCellView cell = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.AUTO_SIZE );
                primaryOptionCell = new N4TemplateTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.ADDITIONAL );
                primaryOptionCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                primaryOptionCell.setLineSpacing(2);
                primaryOptionCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( primaryOptionCell );
                
                
                row1n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( cell );
            }
        
            {
                final N4TemplateCellView iconCellnull = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.CONTENT_SIZE );
                primaryOptionAdjustmentCell = new N4TemplateTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                primaryOptionAdjustmentCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                primaryOptionAdjustmentCell.setLineSpacing(2);
                primaryOptionAdjustmentCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                iconCellnull.setContentView( primaryOptionAdjustmentCell);
                
                row1n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( iconCellnull );
            }
        
        }
        
        {
        
            ((N4TemplateRowAPI)templateRowsContainer).addRow( row1n4_ui_templateslayout_RegisterLineItemTemplateValue );
            
        }
        
        /* ROW 2 */
        final N4TemplateRow row2n4_ui_templateslayout_RegisterLineItemTemplateValue = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
        {
            // Placeholder under the spanning icon, keeping the discount text in the second column.
            row2n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( null );
        }
        
        {
            {
                final N4TemplateCellView cell = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.AUTO_SIZE );
                primaryDiscountCell = new N4TemplateTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.ADDITIONAL );
                primaryDiscountCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                primaryDiscountCell.setLineSpacing(2);
                primaryDiscountCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( primaryDiscountCell );
                row2n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( cell );
            }
        
            {
                final N4TemplateCellView iconCellnull = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.CONTENT_SIZE );
                primaryDiscountAdjustmentCell = new N4TemplateTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                primaryDiscountAdjustmentCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                primaryDiscountAdjustmentCell.setLineSpacing(2);
                
                primaryDiscountAdjustmentCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                iconCellnull.setContentView( primaryDiscountAdjustmentCell);
                
                row2n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( iconCellnull );
            }
        
        }
        
        {
        
            ((N4TemplateRowAPI)templateRowsContainer).addRow( row2n4_ui_templateslayout_RegisterLineItemTemplateValue );
            
        }
        
        /* ROW 3 */
        final N4TemplateRow row3n4_ui_templateslayout_RegisterLineItemTemplateValue = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
        {
            // Placeholder under the spanning icon, keeping the comment and tag in the second and
            // third columns.
            row3n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( null );
        }
        
        {
            {
                final N4TemplateCellView cell = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.AUTO_SIZE );
                commentCell = new N4TemplateFormattedTextCellView( context,
                        N4TemplateCellBaseContentAPI.CellSize.M );
                commentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                commentCell.setLineSpacing(2);
                commentCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( commentCell);
                
                row3n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( cell );
            }
        
            {
                final N4TemplateCellView cell = new N4TemplateCellView( context,  N4TemplateCellView.TemplateType.CONTENT_SIZE );
                tagCell = new N4TemplateBadgeCellView( context);
                tagCell.setMaxCellSize( N4TemplateCellBaseContentAPI.CellSize.M );
                // The badge is centred vertically instead of following the baseline alignment of
                // the text cells.
                tagCell.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
                cell.setContentView( tagCell );
                row3n4_ui_templateslayout_RegisterLineItemTemplateValue.addCell( cell );
            }
        
        }
        
        {
        
            ((N4TemplateRowAPI)templateRowsContainer).addRow( row3n4_ui_templateslayout_RegisterLineItemTemplateValue );
            
        }
        
            // The cells are built once per layout and captured by this provider. Each update
            // refills them from the given target, so changing values does not rebuild rows or
            // cells.
            return new N4TemplateProvider.TemplateUpdateProvider() {
               
                @Override
                public void updateTemplate( Object target, Object uiOwner, final N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleClass ) {
                	// The update target must be a RegisterLineItemTemplateValue. Any other type
                	// fails this cast with a ClassCastException.
                	RegisterLineItemTemplateValue registerLineItem = (RegisterLineItemTemplateValue)target;
                	
                   // The icon ID is taken from uiOwner rather than from the item, and is passed
                   // along with the item's identity image.
                   String iconID = N4IconHelper.getIconIDForObject( uiOwner );
                   imageCell.setImage(registerLineItem.getIdentityImage(), uiOwner, iconID);
                   nameCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ));
                   nameCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                   // Each cell gets its own builder, created anew on every update from the current
                   // item.
                   N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   nameBuilder.appendValue(registerLineItem.getName(), null);
                   nameCell.setContent( nameBuilder.getSpannableText() );
                   N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   // The secondary text class wraps both amounts. The de-emphasis and character
                   // style cover only the price, and the remaining due follows them inside the
                   // text class alone. The end calls close these in reverse order of opening, so
                   // keep them paired that way when adding portions.
                   priceBuilder.appendTextClass( N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue. NONE, TemporalValue.NONE) );
                   priceBuilder.appendDeemphasis();
                   priceBuilder.appendCharacterStyle(Typeface.NORMAL,1,null, true,null,null);
                   priceBuilder.appendValue(registerLineItem.getPrice(), null);
                   priceBuilder.endCharacterStyle();
                   priceBuilder.endDeemphasis();
                   priceBuilder.appendValue(registerLineItem.getRemainingDue(), null);
                   priceBuilder.endTextClass();
                   priceCell.setContent(priceBuilder.getSpannableText());
                   
                   primaryOptionCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ));
                   primaryOptionCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                   N4TemplatePortionBuilder primaryOptionBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   primaryOptionBuilder.appendValue(registerLineItem.getPrimaryOption(), null);
                   primaryOptionCell.setContent(primaryOptionBuilder.getSpannableText());
                   
                   primaryOptionAdjustmentCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ));
                   primaryOptionAdjustmentCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                   N4TemplatePortionBuilder primaryOptionAdjustmentBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   primaryOptionAdjustmentBuilder.appendValue(registerLineItem.getPrimaryOptionPriceAdjustment(), null);
                   primaryOptionAdjustmentCell.setContent(primaryOptionAdjustmentBuilder.getSpannableText());
                   
                   primaryDiscountCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ));
                   primaryDiscountCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                   N4TemplatePortionBuilder primaryDiscountBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   primaryDiscountBuilder.appendValue(registerLineItem.getPrimaryDiscount(), null);
                   primaryDiscountCell.setContent(primaryDiscountBuilder.getSpannableText());
                   
                   primaryDiscountAdjustmentCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ));
                   primaryDiscountAdjustmentCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                   N4TemplatePortionBuilder primaryDiscountAdjustmentBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   primaryDiscountAdjustmentBuilder.appendValue(registerLineItem.getPrimaryDiscountPriceAdjustment(), null);
                   primaryDiscountAdjustmentCell.setContent(primaryDiscountAdjustmentBuilder.getSpannableText());
                   
                   N4TemplatePortionBuilder commentBuilder = new N4TemplatePortionBuilder(registerLineItem);
                   // The whole comment value is emphasised, and the emphasis is closed right after
                   // it.
                   commentBuilder.appendEmphasis();
                   commentBuilder.appendValue(registerLineItem.getComment(), null);
                   commentBuilder.endEmphasis();
                   commentCell.setContent(commentBuilder.getSpannableText());
                   
                   // The tag is turned into a string before it becomes the badge text.
                   tagCell.setText( null, N4TemplateBuilderBase.objectToString(registerLineItem.getTag()), null );
                   tagCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null,TemporalValue. NONE, TemporalValue.NONE ) );
                   tagCell.setStateStatusLevel( N4TemplateBuilderBase.chooseValue( null,StatusLevel.NONE,StatusLevel.NONE ) );
                   tagCell.setDisplayMode( N4TemplateBuilderBase.chooseValue( null,RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL ) );
                   
                }

            };

    }
}
