package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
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

/**
 * Builds the two-row layouts for TripleLineTemplateValueWithIdentityImageAndValueColumn in three
 * arrangements. Each builder adds its rows to the given builder once and returns an update
 * provider that fills the same cell views with model data later.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Layout: image on the left spanning both rows, primary info and value in the first row,
     * secondary info and value in the second. Rows must be added before the returned provider is
     * used, because the provider writes into the cell views created here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(
		final N4TemplateRowAPI builder, 
		final Object object, 
		final Object targetObject, 
		final N4TemplateBoxType boxType,
		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
    ) {
    
	final Context context = builder.getViewContext();

	// The cast throws ClassCastException when object is of another type, even before any row is
	// built.
	final TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn) object;

        
        final N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        final N4TemplateCellView cellView100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateImageCellView cellContentView101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
	
	
	
	cellContentView101.setAspectRatio(AspectRatio.SQUARE_RATIO);
	    
	
	// The image is centered vertically across the two rows it spans, not aligned to a text
	// baseline.
	cellContentView101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	    
	cellView100.setContentView(cellContentView101);
	// The image spans both rows. Every following row must therefore reserve its column, or its
	// cells move one column to the left.
	cellView100.setRowSpan(2);
	
	
        row101.addCell(cellView100);
        
        
        final N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	
	
	
	cellContentView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	// Line spacing matches the other text cells in all three layouts.
	cellContentView102.setLineSpacing(2);
	
	
	// Text and value cells in a row share TEXT_BASELINE so that their baselines line up. Only the
	// image is centered vertically.
	cellContentView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView101.setContentView(cellContentView102);
	
	
        row101.addCell(cellView101);
        
        
        // The value column is sized to its content, while the text column next to it uses
        // AUTO_SIZE.
        final N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	
	
	
	cellContentView103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	// The value starts at size M but may be shown up to size L.
	cellContentView103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView102.setContentView(cellContentView103);
	
	
        row101.addCell(cellView102);
        
        
        // Rows are added in order, so row101 becomes the primary line and row102 the secondary
        // line.
        builder.addRow(row101);
        
        final N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // This placeholder fills the first column, which the spanned image occupies. Without it,
        // the secondary info would sit under the image instead of under the primary info.
        row102.addCell(null);
        final N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	
	
	
	cellContentView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	cellContentView202.setLineSpacing(2);
	
	
	cellContentView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView103.setContentView(cellContentView202);
	
	
        row102.addCell(cellView103);
        
        
        final N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	
	
	
	cellContentView203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	cellContentView203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView104.setContentView(cellContentView203);
	
	
        row102.addCell(cellView104);
        
        
        // Added after row101, so this row shows the secondary info and value.
        builder.addRow(row102);
        
        
        // The anonymous provider keeps the cell views above as captured finals. These views can
        // only be refilled through this provider.
        return new N4TemplateProvider.TemplateUpdateProvider(){
        	@Override
        	public void updateTemplate(
	    		final Object object, 
		        final Object targetObject, 
        		final N4TemplateBoxType boxType,
        		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
	        ) {
		       	// Reads the object passed to this update, not the one given at build time. The
		       	// views built once can therefore be refilled with another model of the same type.
		       	final TripleLineTemplateValueWithIdentityImageAndValueColumn model =
    				(TripleLineTemplateValueWithIdentityImageAndValueColumn) object;
    		    
    		    
    		    // The icon ID comes from targetObject, not from the model. It is passed as the
    		    // fallback context when the image is set.
    		    String defaultIconContext = N4IconHelper.getIconIDForObject(targetObject);
    		    
    		    // Add image to image cell view
		    cellContentView101.setImage(model.getIdentityImage(), targetObject, defaultIconContext);
		    
		    // Fill values for text cell view
                cellContentView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                // The status level is set on every update, so a level left from an earlier model
                // does not remain.
                cellContentView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder;
		    
		    // A fresh portion builder is created for each cell on every update, so text from an
		    // earlier update or another cell is never appended.
		    valueBuilder = new N4TemplatePortionBuilder(model);
		    valueBuilder.appendValue(model.getPrimaryInfo(), null);
		    cellContentView102.setContent(valueBuilder.getSpannableText());
		    
	
		    // Fill values for value cell view
                cellContentView103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder104;
		    
		    valueBuilder104 = new N4TemplatePortionBuilder(model);
		    valueBuilder104.appendValue(model.getPrimaryValue(), null);
		    cellContentView103.setContent(valueBuilder104.getSpannableText());
		    
	
		    // Fill values for text cell view
                cellContentView202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder202;
		    
		    valueBuilder202 = new N4TemplatePortionBuilder(model);
		    valueBuilder202.appendValue(model.getSecondaryInfo(), null);
		    cellContentView202.setContent(valueBuilder202.getSpannableText());
		    
	
		    // Fill values for value cell view
                cellContentView203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder203;
		    
		    valueBuilder203 = new N4TemplatePortionBuilder(model);
		    valueBuilder203.appendValue(model.getSecondaryValue(), null);
		    cellContentView203.setContent(valueBuilder203.getSpannableText());
		    
		    }		    };
    }

    /**
     * Same two rows as the image layout, but without an image column. No row needs a placeholder,
     * and targetObject is not read during updates.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(
		final N4TemplateRowAPI builder, 
		final Object object, 
		final Object targetObject, 
		final N4TemplateBoxType boxType,
		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
    ) {
    
	final Context context = builder.getViewContext();

	final TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn) object;

        
        final N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        
    	// With no image column, the primary text is the first cell in the row.
    	final N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	
	
	
	cellContentView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	cellContentView101.setLineSpacing(2);
	
	
	cellContentView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView103.setContentView(cellContentView101);
	
	
    	row101.addCell(cellView103);
        
        
        final N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	
	
	
	cellContentView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	cellContentView102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView104.setContentView(cellContentView102);
	
	
        row101.addCell(cellView104);
        
        
        builder.addRow(row101);
        
        final N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        
    	// The secondary text starts the second row directly, because no spanned cell needs a
    	// placeholder here.
    	final N4TemplateCellView cellView105 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	
	
	
	cellContentView201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	cellContentView201.setLineSpacing(2);
	
	
	cellContentView201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView105.setContentView(cellContentView201);
	
	
    	row102.addCell(cellView105);
        
        
        final N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	
	
	
	cellContentView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	cellContentView202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView106.setContentView(cellContentView202);
	
	
        row102.addCell(cellView106);
        
        
        builder.addRow(row102);
        
        
        return new N4TemplateProvider.TemplateUpdateProvider(){
        	@Override
        	public void updateTemplate(
	    		final Object object, 
		        final Object targetObject, 
        		final N4TemplateBoxType boxType,
        		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
	        ) {
		       	final TripleLineTemplateValueWithIdentityImageAndValueColumn model =
    				(TripleLineTemplateValueWithIdentityImageAndValueColumn) object;
    		    
    		    
		    // Fill values for text cell view
                cellContentView101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                // The status level is set on every update, so a level left from an earlier model
                // does not remain.
                cellContentView101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder;
		    
		    valueBuilder = new N4TemplatePortionBuilder(model);
		    valueBuilder.appendValue(model.getPrimaryInfo(), null);
		    cellContentView101.setContent(valueBuilder.getSpannableText());
		    
	
		    // Fill values for value cell view
                cellContentView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder102;
		    
		    valueBuilder102 = new N4TemplatePortionBuilder(model);
		    valueBuilder102.appendValue(model.getPrimaryValue(), null);
		    cellContentView102.setContent(valueBuilder102.getSpannableText());
		    
	
		    // Fill values for text cell view
                cellContentView201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder201;
		    
		    valueBuilder201 = new N4TemplatePortionBuilder(model);
		    valueBuilder201.appendValue(model.getSecondaryInfo(), null);
		    cellContentView201.setContent(valueBuilder201.getSpannableText());
		    
	
		    // Fill values for value cell view
                cellContentView202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder202;
		    
		    valueBuilder202 = new N4TemplatePortionBuilder(model);
		    valueBuilder202.appendValue(model.getSecondaryValue(), null);
		    cellContentView202.setContent(valueBuilder202.getSpannableText());
		    
		    }		    };
    }

    /**
     * Mirrored layout: the value is in the left column, the info text is right-aligned next to it,
     * and the image is last, spanning both rows. The update fills the same four fields as the
     * other layouts.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(
		final N4TemplateRowAPI builder, 
		final Object object, 
		final Object targetObject, 
		final N4TemplateBoxType boxType,
		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
    ) {
    
	final Context context = builder.getViewContext();

	final TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn) object;

        
        final N4TemplateRow row107 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        
    	// The value cell comes first here and is left-aligned, the reverse of the other two
    	// layouts.
    	final N4TemplateCellView cellView108 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView110 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	
	
	
	cellContentView110.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	cellContentView110.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView110.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView108.setContentView(cellContentView110);
	
	
    	row107.addCell(cellView108);
        
        
        final N4TemplateCellView cellView109 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView111 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	
	
	
	// The info text is right-aligned so that it sits next to the image in the last column.
	cellContentView111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	cellContentView111.setLineSpacing(2);
	
	
	cellContentView111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView109.setContentView(cellContentView111);
	
	
        row107.addCell(cellView109);
        
        
        final N4TemplateCellView cellView110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateImageCellView cellContentView112 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
	
	
	
	cellContentView112.setAspectRatio(AspectRatio.SQUARE_RATIO);
	    
	
	cellContentView112.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	    
	cellView110.setContentView(cellContentView112);
	// The span covers row108. That row reserves this column with a trailing null cell.
	cellView110.setRowSpan(2);
	
	
        row107.addCell(cellView110);
        
        
        builder.addRow(row107);
        
        final N4TemplateRow row108 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        
    	// The secondary value is in the left column, under the primary value.
    	final N4TemplateCellView cellView111 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView204 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	
	
	
	cellContentView204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	cellContentView204.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView204.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView111.setContentView(cellContentView204);
	
	
    	row108.addCell(cellView111);
        
        
        // The secondary info sits under the primary info, next to the column reserved for the
        // image.
        final N4TemplateCellView cellView112 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView205 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	
	
	
	cellContentView205.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	cellContentView205.setLineSpacing(2);
	
	
	cellContentView205.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView112.setContentView(cellContentView205);
	
	
        row108.addCell(cellView112);
        
        
        // This placeholder fills the last column, which the spanned image from the first row
        // occupies. It goes after the other cells because the image is the rightmost column in
        // this layout.
        row108.addCell(null);
        
        builder.addRow(row108);
        
        
        return new N4TemplateProvider.TemplateUpdateProvider(){
        	@Override
        	public void updateTemplate(
	    		final Object object, 
		        final Object targetObject, 
        		final N4TemplateBoxType boxType,
        		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
	        ) {
		       	final TripleLineTemplateValueWithIdentityImageAndValueColumn model =
    				(TripleLineTemplateValueWithIdentityImageAndValueColumn) object;
    		    
    		    
		    // Fill values for value cell view
                cellContentView110.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                // The status level is set on every update, so a level left from an earlier model
                // does not remain.
                cellContentView110.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder;
		    
		    valueBuilder = new N4TemplatePortionBuilder(model);
		    valueBuilder.appendValue(model.getPrimaryValue(), null);
		    cellContentView110.setContent(valueBuilder.getSpannableText());
		    
	
		    // Fill values for text cell view
                cellContentView111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder111;
		    
		    valueBuilder111 = new N4TemplatePortionBuilder(model);
		    valueBuilder111.appendValue(model.getPrimaryInfo(), null);
		    cellContentView111.setContent(valueBuilder111.getSpannableText());
		    
	    		    
	    		    
    		    // The icon ID comes from targetObject, not from the model. It is passed as the
    		    // fallback context when the image is set.
    		    String defaultIconContext = N4IconHelper.getIconIDForObject(targetObject);
    		    
    		    // Add image to image cell view
		    cellContentView112.setImage(model.getIdentityImage(), targetObject, defaultIconContext);
		    
	
		    // Fill values for value cell view
                cellContentView204.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView204.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder204;
		    
		    valueBuilder204 = new N4TemplatePortionBuilder(model);
		    valueBuilder204.appendValue(model.getSecondaryValue(), null);
		    cellContentView204.setContent(valueBuilder204.getSpannableText());
		    
	
		    // Fill values for text cell view
                cellContentView205.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView205.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder205;
		    
		    valueBuilder205 = new N4TemplatePortionBuilder(model);
		    valueBuilder205.appendValue(model.getSecondaryInfo(), null);
		    cellContentView205.setContent(valueBuilder205.getSpannableText());
		    
		    }		    };
    }
}
