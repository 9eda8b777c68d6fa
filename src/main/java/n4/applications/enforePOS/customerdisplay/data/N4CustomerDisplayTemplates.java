/*
 * Fills the customer-display template rows for a receipt total, line items, item and variant
 * headers, option lines and value lines. The constructor registers one provider per template ID
 * with the factory's template provider, and each provider casts the incoming data object to its
 * expected type before calling a fill method. Each fill method clears the target view and then
 * builds rows, cells and text content through N4TemplatePortionBuilder. Line items and item
 * headers share the same rules for the quantity line, joined option names with summed option
 * amounts, and joined discount names with summed discount amounts. The header methods read the
 * from-price flag through m_data.
 */
package n4.applications.enforePOS.customerdisplay.data;

import android.content.Context;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateBoxView;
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
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.test.N4TestHelper;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

public class N4CustomerDisplayTemplates
{
	/**
	 * Template IDs used as keys when registering providers; a row that asks for one of these IDs
	 * is filled by the matching provider set up in the constructor.
	 */
	public static final String TEMPLATE_BON_HEADER         = "template.customer.bon.header";
	public static final String TEMPLATE_LINEITEM           = "template.customer.lineitem";
	public static final String TEMPLATE_LINEITEM_HEADER    = "template.customer.lineitem.header";
	public static final String TEMPLATE_VARIANT_HEADER     = "template.customer.variant.header";
	public static final String TEMPLATE_OPTION_LINEITEM    = "template.customer.option.lineitem";
	public static final String TEMPLATE_VALUE_LINEITEM     = "template.customer.value.lineitem";
	
	/**
	 * Shared display data read by the item and variant header fills for the from-price flag; the
	 * static fill methods do not use it.
	 */
	private N4CustomerDisplayData m_data;
	/**
	 * Registers six providers on the factory's template provider. The anonymous classes for the
	 * item and variant headers call instance methods, so they keep a reference to this object and
	 * its m_data. Each provider casts dataObject to a fixed CDO type, and any other non-null type
	 * throws ClassCastException.
	 */
	public N4CustomerDisplayTemplates(N4CustomerDisplayData data)
	{
		m_data = data;
		N4TemplateProvider provider = N4Factory.getInstance().getTemplateProvider();

		// The bon header cast accepts null, and fillBonHeaderTemplate handles a null order by
		// showing a zero total.
		provider.registerTemplateID2ViewProvider(TEMPLATE_BON_HEADER, new N4TemplateProvider.TemplateID2ViewProvider()
		{
			@Override
			public void fillTemplateView( N4TemplateRowAPI view, Object dataObject , Object contextObject , String templateID , N4TemplateBoxType style , N4BasicTemplateStyleSetType styleSet)
			{
				fillBonHeaderTemplate(view, (CustomerDisplayOrderCDO)dataObject);
			}
		});
		// The line item cast needs a CustomerDisplayLineItemCDO; fillLineItemTemplate reads it
		// without a null check.
		provider.registerTemplateID2ViewProvider(TEMPLATE_LINEITEM, new N4TemplateProvider.TemplateID2ViewProvider()
		{
			@Override
			public void fillTemplateView( N4TemplateRowAPI view, Object dataObject , Object contextObject , String nameID , N4TemplateBoxType style , N4BasicTemplateStyleSetType styleSet)
			{
				fillLineItemTemplate(view, (CustomerDisplayLineItemCDO)dataObject);
			}
		});
		// The item header uses the same CDO type as a line item but lays it out with an optional
		// image and a fixed three-row frame.
		provider.registerTemplateID2ViewProvider(TEMPLATE_LINEITEM_HEADER, new N4TemplateProvider.TemplateID2ViewProvider()
		{
			@Override
			public void fillTemplateView( N4TemplateRowAPI view, Object dataObject , Object contextObject , String nameID , N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet )
			{
				fillLineItemHeaderTemplate(view, (CustomerDisplayLineItemCDO)dataObject);
			}
		});
		// Variant headers take a CustomerVariantRootCDO and show its "from" unit price instead of
		// a total.
		provider.registerTemplateID2ViewProvider(TEMPLATE_VARIANT_HEADER, new N4TemplateProvider.TemplateID2ViewProvider()
		{
			@Override
			public void fillTemplateView( N4TemplateRowAPI view, Object dataObject , Object contextObject , String nameID , N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet )
			{
				fillVariantHeaderTemplate(view, (CustomerVariantRootCDO)dataObject);
			}
		});
		// An option line passes its name and its per-unit price with a literal "+" prefix to
		// N4TestHelper.updateTemplateView, with null as the second argument.
		provider.registerTemplateID2ViewProvider(TEMPLATE_OPTION_LINEITEM, new N4TemplateProvider.TemplateID2ViewProvider() {

			@Override
			public void fillTemplateView(N4TemplateRowAPI view, Object dataObject, Object contextObject, String nameID, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet) {
				CustomerDisplayOptionCDO option = (CustomerDisplayOptionCDO)dataObject;
				
				N4TestHelper.updateTemplateView(
						view , null , option.getName(), "+" + FormatHelper.formatMoney(option.getPricePerUnit()));
			}
		});
		// A value line passes its title and its formatted amount, with no sign prefix, in the same
		// way as the option line above.
		provider.registerTemplateID2ViewProvider(TEMPLATE_VALUE_LINEITEM, new N4TemplateProvider.TemplateID2ViewProvider() {

			@Override
			public void fillTemplateView(N4TemplateRowAPI view, Object dataObject, Object contextObject, String nameID, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet) {
				CustomerDisplayValueCDO value = (CustomerDisplayValueCDO)dataObject;
				
				N4TestHelper.updateTemplateView(
						view , null , value.getTitle(), FormatHelper.formatMoney(value.getValue()));
			}
		});
	}
	
    /**
     * Builds a single row with one right-aligned cell that shows the order total in title-size
     * emphasised text. A missing order or a missing total shows a zero amount instead of an empty
     * cell.
     */
    private static void fillBonHeaderTemplate( N4TemplateRowAPI view, CustomerDisplayOrderCDO dataItem )
    {
        Context ctx = view.getViewContext();
        // The view must be an N4TemplateBoxView, because the cast throws ClassCastException for
        // any other N4TemplateRowAPI.
        N4TemplateBoxView x = (N4TemplateBoxView)view;
        // Clears rows left from an earlier fill of the same view, so repeated fills do not stack
        // rows.
        view.removeAllRows();
        x.setCustomVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        
    	Money totalPrice = dataItem != null ? dataItem.getTotalAmount() : null;
    	// The zero fallback uses the current currency code from I18N, so the zero total is
    	// formatted in the active currency rather than left blank.
    	if (totalPrice == null)
    		totalPrice = new Money(FixedPoint6.fromInt(0), Currency.getInstance(I18N.getCurrentCurrencyCode(null)));
        
        N4TemplateRow firstRow = new  N4TemplateRow ( N4TemplateRow.RowSpacing.M );
        
        // The order of calls matters: the font is set first, the emphasis opens before the amount
        // is appended and closes after it, so only the amount carries the emphasis.
        N4TemplatePortionBuilder unitPriceCellBuilder = new N4TemplatePortionBuilder(null);
        unitPriceCellBuilder.appendFont( null, null, N4TemplateFontSpan.FontSize.TITLE);
        unitPriceCellBuilder.appendEmphasis( );
        unitPriceCellBuilder.appendString( FormatHelper.formatMoney(totalPrice));
        unitPriceCellBuilder.endEmphasis( );

        // The cell uses AUTO_SIZE and the text is right-aligned, which puts the total at the right
        // edge of the row.
        N4TemplateCellView unitPriceCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView unitPriceTextView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateFormattingClass.PRIMARY);
        unitPriceTextView.setContent(unitPriceCellBuilder.getSpannableText());
        unitPriceTextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        unitPriceCell.setContentView(unitPriceTextView);
        firstRow.addCell( unitPriceCell );
        view.addRow( firstRow );
        
    }
    
    
    /**
     * Builds one to three rows for a line item: the name with the total amount, then an optional
     * detail row for quantity and options, then an optional discount row. The detail row comes
     * before the discount row, and each appears only when its flag is set.
     */
    private static void fillLineItemTemplate( N4TemplateRowAPI view, CustomerDisplayLineItemCDO dataItem )
    {
        Context ctx = view.getViewContext();
        view.removeAllRows();
        
        // dataItem must be non-null, and getQuantity below must return non-null, because both are
        // dereferenced without checks. A null name or total is shown as an empty cell.
        String name = dataItem.getName();
        Money totalNetResultAmount = dataItem.getTotalAmount();
        
        N4TemplateRow firstRow = new  N4TemplateRow ( N4TemplateRow.RowSpacing.M );
        
        N4TemplatePortionBuilder artikelCellBuilder = new N4TemplatePortionBuilder(null);
        artikelCellBuilder.appendString(name == null ? "" : name);
        
        N4TemplateCellView artikelCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textView = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateFormattingClass.PRIMARY);
        textView.setContent( artikelCellBuilder.getSpannableText());
        artikelCell.setContentView(textView);
        firstRow.addCell( artikelCell );
        
        // The total cell is CONTENT_SIZE with size M and right-aligned, while the name cell beside
        // it is AUTO_SIZE.
        N4TemplatePortionBuilder unitPriceCellBuilder = new N4TemplatePortionBuilder(null);
        unitPriceCellBuilder.appendString(totalNetResultAmount != null ? FormatHelper.formatMoney(totalNetResultAmount) : "");
        N4TemplateCellView unitPriceCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView unitPriceTextView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        unitPriceTextView.setContent(unitPriceCellBuilder.getSpannableText());
        unitPriceTextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        unitPriceCell.setContentView(unitPriceTextView);
        firstRow.addCell( unitPriceCell );
        view.addRow( firstRow );
        
        // Discounts are collapsed into one label and one amount. For example, discounts "Staff"
        // 1.00 and an unnamed 0.50 give "Staff, <translated discount name>" and "-" followed by
        // the formatted 1.50.
        String discountTextLeft = null;
        String discountAmountRight = null;        
        boolean hasDiscount = false;
        DataList<CustomerDisplayDiscountCDO> discountICO = dataItem.getDiscounts();
		if (null != discountICO && discountICO.size() > 0) {
			Money totalDiscount = null;
			for (CustomerDisplayDiscountCDO item : discountICO) {
				String name2 = item.getName();
				// A null or empty discount name is replaced by the translated key ending in
				// "discount.name", so the joined label never contains a blank entry.
				if (name2 == null || name2.length() == 0)
				{
					name2 = I18N.translate("n4.applications.enforePOS.register.customerDisplay.discount.name");
				} 
				
				if (null == discountTextLeft) {
					discountTextLeft = name2;
				} else {
					discountTextLeft += ", " + name2;
				}
				
				// The first amount seeds the sum and later amounts are added with Money.add. A
				// null first amount therefore leaves the sum null until a later item sets it.
				if (null == totalDiscount)
				{
					totalDiscount = item.getAmount();
				}
				else
				{
					totalDiscount = totalDiscount.add(item.getAmount());
				}
			}
			
    		// The discount row is shown only when both a label and a summed amount exist. An empty
    		// or null discount list leaves hasDiscount false.
    		if(discountTextLeft != null && totalDiscount != null)
    		{
    			hasDiscount = true;
    			// The single "-" prefix is joined directly to the formatted sum, without the
    			// spaces that the item header uses.
    			discountAmountRight = "-" + FormatHelper.formatMoney(totalDiscount);
    		}    		
		} 
        
        String optionTextLeft = null;
        String optionAmountRight = null;
        boolean hasOption = false;
        Quantity quantity = dataItem.getQuantity();
        // For pieces, the "n x price" text appears only above one piece or when a discount exists.
        // One piece with no discount and no options therefore produces only the first row. Any
        // other unit always gets a detail row that uses formatQuantity, so the quantity text
        // follows the unit.
        if(quantity.getUnit() == UnitOfQuantity.PIECES)
        {
        	// Wenn Stueckartikel 1 Stueck erscheint der Optionpreis in derselben Zeile
        	if(quantity.getValue().greaterThan(FixedPoint6.fromInt(1)) || hasDiscount)
        	{
	        	hasOption = true; 
	        	// The piece count comes from toInt on the quantity value. For example, 3 pieces at
	        	// unit price P give "3 x P".
	        	optionAmountRight = String.valueOf(quantity.getValue().toInt()) + " x "
	        			+ FormatHelper.formatMoney(dataItem.getPricePerUnit());
        	}
        }
        else
        {
        	hasOption = true;
    		optionAmountRight = FormatHelper.formatQuantity(quantity)
    				+ " x " + FormatHelper.formatMoney(dataItem.getPricePerUnit());
        }
        
        // Options are joined by name, and their amounts are summed the same way as the discounts.
        // Unlike discount names, null option names are not replaced, so "null" can appear in the
        // joined text.
        DataList<CustomerDisplayOptionCDO> optionICO = dataItem.getOptions();
        if (null != optionICO && optionICO.size() > 0) {
			hasOption = true;
			Money totalOption = null;
			for (CustomerDisplayOptionCDO item : optionICO) {
				if (null == optionTextLeft) {
					optionTextLeft = item.getName();
				} else {
					optionTextLeft += ", " + item.getName();
				}
				
				if (null == totalOption)
				{
					totalOption = item.getAmount();
				}
				else
				{
					totalOption = totalOption.add(item.getAmount());
				}
			}
			// When no quantity text was produced (one piece, no discount), the price per unit
			// alone starts the text. For example, options A (a) and B (b) give "P + a+b summed".
			// With 3 pieces the result would be "3 x P + sum".
			if(optionAmountRight == null)
			{
				optionAmountRight = FormatHelper.formatMoney(dataItem.getPricePerUnit());
			}
			optionAmountRight += " + " + FormatHelper.formatMoney(totalOption);
		} 
        
        // The detail row uses SECONDARY formatting for both cells, and the left label is a value
        // cell rather than a text cell. A missing option label becomes an empty string.
        if(hasOption)
        {
        	N4TemplateRow secondRow = new  N4TemplateRow ( N4TemplateRow.RowSpacing.M );
	        
	        N4TemplatePortionBuilder artikelCellBuilder2 = new N4TemplatePortionBuilder(null);
	        artikelCellBuilder2.appendString(optionTextLeft == null ? "" : optionTextLeft);
	        
	        N4TemplateCellView artikelCell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
	        N4TemplateValueCellView textView2 = new N4TemplateValueCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateValueCellView.FormattingClass.SECONDARY);
	        textView2.setContent( artikelCellBuilder2.getSpannableText());
	        artikelCell2.setContentView(textView2);
	        secondRow.addCell( artikelCell2 );
	        
	        N4TemplatePortionBuilder unitPriceCellBuilder2 = new N4TemplatePortionBuilder(null);
	        unitPriceCellBuilder2.appendString(optionAmountRight == null ? "" : optionAmountRight);
	        
	        N4TemplateCellView unitPriceCell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	        N4TemplateTextCellView unitPriceTextView2 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	        unitPriceTextView2.setContent(unitPriceCellBuilder2.getSpannableText());
	        unitPriceTextView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	        unitPriceCell2.setContentView(unitPriceTextView2);
	        secondRow.addCell( unitPriceCell2 );
	        view.addRow( secondRow );
        }
        
        // The discount row repeats the detail row's layout, with the joined discount names on the
        // left and the negative sum right-aligned.
        if(hasDiscount)
        {        
	        N4TemplateRow thirdRow = new  N4TemplateRow ( N4TemplateRow.RowSpacing.M );
	        
	        N4TemplatePortionBuilder artikelCellBuilder3 = new N4TemplatePortionBuilder(null);
	        artikelCellBuilder3.appendString(discountTextLeft == null ? "" : discountTextLeft);
	        
	        N4TemplateCellView artikelCell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
	        N4TemplateValueCellView textView3 = new N4TemplateValueCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateValueCellView.FormattingClass.SECONDARY);
	        textView3.setContent( artikelCellBuilder3.getSpannableText());
	        artikelCell3.setContentView(textView3);
	        thirdRow.addCell( artikelCell3 );
	        
	        N4TemplatePortionBuilder unitPriceCellBuilder3 = new N4TemplatePortionBuilder(null);
	        unitPriceCellBuilder3.appendString(discountAmountRight == null ? "" : discountAmountRight);
	        
	        N4TemplateCellView unitPriceCell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	        N4TemplateTextCellView unitPriceTextView3 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	        unitPriceTextView3.setContent(unitPriceCellBuilder3.getSpannableText());
	        unitPriceTextView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	        unitPriceCell3.setContentView(unitPriceTextView3);
	        thirdRow.addCell( unitPriceCell3 );
	        	        
	        view.addRow( thirdRow );
        }
    }
    
    /**
     * Builds the item header, which always has three rows when dataItem is non-null: name and
     * price, then options or quantity, then discounts, with empty placeholder cells keeping the
     * row count fixed. A null dataItem leaves the box empty but still vertically centred.
     */
    public void fillLineItemHeaderTemplate( N4TemplateRowAPI view, CustomerDisplayLineItemCDO dataItem )
    {
        Context ctx = view.getViewContext();
        // As in the bon header, the cast requires an N4TemplateBoxView and throws
        // ClassCastException otherwise.
        N4TemplateBoxView x = (N4TemplateBoxView)view;
        view.removeAllRows();
        x.setCustomVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        
        if (null != dataItem)
        {
        	N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        	
        	String imageUri = dataItem.getImageURI();
            // With an image URI, a fixed-size image cell spanning three rows leads the first row.
            // The later rows then start with a null cell in that column.
            if (imageUri != null)
            {
                N4TemplateCellView imageCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
                N4TemplateImageCellView imageView = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                imageView.setImageURI(imageUri);
                imageCell.setContentView(imageView);
                imageCell.setRowSpan(3);
                firstRow.addCell(imageCell);
            }
            
            String name = dataItem.getName();
            N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(null);
            builder.appendEmphasis();
            builder.appendString(name != null ? name : "");
            builder.endEmphasis();
            
	        N4TemplateCellView artikelCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
	        N4TemplateTextCellView textView = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	        textView.setContent( builder.getSpannableText());
	        artikelCell.setContentView(textView);
	        firstRow.addCell( artikelCell );
	        
	        // The price cell is added only when a total exists. Without one, the first row ends
	        // after the name.
	        Money totalBtoResultAmount = dataItem.getTotalAmount();
            if (totalBtoResultAmount != null)
            {
            	String priceText = FormatHelper.formatMoney(totalBtoResultAmount);
            	// The translated "from" prefix is added only when the flag is Boolean.TRUE. A null
            	// or false flag leaves the plain amount.
            	if (Boolean.TRUE.equals(m_data.data.getFromPrice())) priceText = I18N.translate("n4.applications.enforePOS.register.customerDisplay.from") + priceText;
	        	
            	N4TemplatePortionBuilder unitPriceCellBuilder = new N4TemplatePortionBuilder(null);
	        	unitPriceCellBuilder.appendString(priceText);
	        	
	    		N4TemplateCellView unitPriceCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	            N4TemplateTextCellView unitPriceTextView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	            unitPriceTextView.setContent(unitPriceCellBuilder.getSpannableText());
	            unitPriceCell.setContentView(unitPriceTextView);
	            firstRow.addCell( unitPriceCell );
            }
            
            view.addRow( firstRow );
            
            String optionTextLeft = null;
            String optionAmountRight = null;
            
            String discountTextLeft = null;
            String discountAmountRight = null;
            boolean hasDiscount = false;
            // Here hasDiscount becomes true as soon as the list is non-empty, without the non-null
            // checks that the line item applies.
            DataList<CustomerDisplayDiscountCDO> discountICO = dataItem.getDiscounts();
    		if (null != discountICO && discountICO.size() > 0) {
    			hasDiscount = true;
    			Money totalDiscount = null;
    			for (CustomerDisplayDiscountCDO item : discountICO) {
    				String name2 = item.getName();
    				if (name2 == null || name2.length() == 0)
    				{
    					// Unnamed discounts here use the translation key ending in ".discount",
    					// not the ".discount.name" key used for line items.
    					name2 = I18N.translate("n4.applications.enforePOS.register.customerDisplay.discount");
    				} 
    				
    				if (null == discountTextLeft) {
    					discountTextLeft = name2;
    				} else {
    					discountTextLeft += ", " + name2;
    				}
    				
    				if (null == totalDiscount)
    				{
        				totalDiscount = item.getAmount();
    				}
    				else
    				{
            			totalDiscount = totalDiscount.add(item.getAmount());
    				}
    			}
    			
        		// The prefix is " - " with a space on each side. For example, discounts totalling
        		// 2.00 give " - " followed by the formatted 2.00.
        		discountAmountRight = " - " + FormatHelper.formatMoney(totalDiscount);
    		} 
    		
        	DataList<CustomerDisplayOptionCDO> optionICO = dataItem.getOptions();
			// hasOption starts from whether any options exist. The quantity branch below may set
			// it to true as well.
			boolean hasOption = null != optionICO && optionICO.size() > 0;
			
            Quantity quantity = dataItem.getQuantity();
            // The quantity rules match fillLineItemTemplate. For example, 2 pieces at P give "2 x
            // P", and one piece with no discount gives no quantity text.
            if(quantity.getUnit() == UnitOfQuantity.PIECES)
            {
            	// Wenn Stueckartikel 1 Stueck erscheint der Optionpreis in derselben Zeile
            	if(quantity.getValue().greaterThan(FixedPoint6.fromInt(1)) || hasDiscount)
            	{
    	        	hasOption = true; 
    	        	optionAmountRight = String.valueOf(quantity.getValue().toInt()) + " x "
    	        			+ FormatHelper.formatMoney(dataItem.getPricePerUnit());
            	}
            }
            else
            {
            	hasOption = true;
        		optionAmountRight = FormatHelper.formatQuantity(quantity)
        				+ " x " + FormatHelper.formatMoney(dataItem.getPricePerUnit());
            }
            
            
            if (null != optionICO && optionICO.size() > 0) {
    			hasOption = true;
    			Money totalOption = null;
    			for (CustomerDisplayOptionCDO item : optionICO) {
    				if (null == optionTextLeft) {
    					optionTextLeft = item.getName();
    				} else {
    					optionTextLeft += ", " + item.getName();
    				}
    				
    				if (null == totalOption)
    				{
    					totalOption = item.getAmount();
    				}
    				else
    				{
    					totalOption = totalOption.add(item.getAmount());
    				}
    			}
    			
    			// With no quantity text, the option sum follows the plain unit price, for example
    			// "P + sum".
    			if(optionAmountRight == null)
    			{
    				optionAmountRight = FormatHelper.formatMoney(dataItem.getPricePerUnit());
    			}
    			optionAmountRight += " + " + FormatHelper.formatMoney(totalOption);
    		} 
            
            // After the move, hasDiscount is false, so the third row becomes an empty placeholder
            // and the discount is not shown twice. If neither options nor a discount exist, the
            // second row is a placeholder too.
            if(!hasOption)
            {
            	// Without an option line the discount moves up into the second row
            	optionTextLeft = discountTextLeft;
            	optionAmountRight = discountAmountRight;
            	hasOption = hasDiscount;
            	hasDiscount = false;
            }
            
            N4TemplateRow secondRow = new  N4TemplateRow ( N4TemplateRow.RowSpacing.M );
            
            if (imageUri != null)
            {
            	// The null cell sits in the column that the first row's image cell spans through
            	// setRowSpan(3).
            	secondRow.addCell(null);
            }
            if(hasOption)
            {
    	        N4TemplatePortionBuilder artikelCellBuilder2 = new N4TemplatePortionBuilder(null);
    	        artikelCellBuilder2.appendString(optionTextLeft == null ? "" : optionTextLeft);
    	        
    	        N4TemplateCellView artikelCell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    	        N4TemplateValueCellView textView2 = new N4TemplateValueCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateValueCellView.FormattingClass.SECONDARY);
    	        textView2.setContent( artikelCellBuilder2.getSpannableText());
    	        artikelCell2.setContentView(textView2);
    	        secondRow.addCell( artikelCell2 );
    	        
    	        N4TemplatePortionBuilder unitPriceCellBuilder2 = new N4TemplatePortionBuilder(null);
    	        unitPriceCellBuilder2.appendString(optionAmountRight == null ? "" : optionAmountRight);
    	        
    	        N4TemplateCellView unitPriceCell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    	        N4TemplateTextCellView unitPriceTextView2 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    	        unitPriceTextView2.setContent(unitPriceCellBuilder2.getSpannableText());
    	        unitPriceTextView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    	        unitPriceCell2.setContentView(unitPriceTextView2);
    	        secondRow.addCell( unitPriceCell2 );
            }
            else
            {
            	// Without option or quantity text, an empty M-size SECONDARY cell still fills the
            	// second row, so the header keeps three rows.
            	N4TemplatePortionBuilder emptyOptionBuilder = new N4TemplatePortionBuilder(null);
            	emptyOptionBuilder.appendString("");
            	
            	N4TemplateCellView emptyOptionCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
            	N4TemplateTextCellView emptyOptionView = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            	emptyOptionView.setContent( emptyOptionBuilder.getSpannableText());
            	emptyOptionCell.setContentView(emptyOptionView);
            	secondRow.addCell( emptyOptionCell );
            }
            
            view.addRow( secondRow );
            
            N4TemplateRow thirdRow = new  N4TemplateRow ( N4TemplateRow.RowSpacing.M );
            
            if (imageUri != null)
            {
            	// This mirrors the second row: a null cell under the spanning image, added only
            	// when an image URI exists.
            	thirdRow.addCell(null);
            }
            if(hasDiscount)
            {
            	N4TemplatePortionBuilder discountTextBuilder = new N4TemplatePortionBuilder(null);
            	discountTextBuilder.appendString(discountTextLeft == null ? "" : discountTextLeft);
            	
            	N4TemplateCellView discountTextCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
            	N4TemplateValueCellView discountTextView = new N4TemplateValueCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateValueCellView.FormattingClass.SECONDARY);
            	discountTextView.setContent( discountTextBuilder.getSpannableText());
            	discountTextCell.setContentView(discountTextView);
            	thirdRow.addCell( discountTextCell );
            	
            	N4TemplatePortionBuilder discountAmountBuilder = new N4TemplatePortionBuilder(null);
            	discountAmountBuilder.appendString(discountAmountRight == null ? "" : discountAmountRight);
            	
            	N4TemplateCellView discountAmountCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            	N4TemplateTextCellView discountAmountView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            	discountAmountView.setContent(discountAmountBuilder.getSpannableText());
            	discountAmountView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            	discountAmountCell.setContentView(discountAmountView);
            	thirdRow.addCell( discountAmountCell );
            } 
            else
            {
            	// An empty placeholder cell is used when there is no discount, or when the
            	// discount already moved up into the second row.
            	N4TemplatePortionBuilder emptyTextBuilder = new N4TemplatePortionBuilder(null);
            	emptyTextBuilder.appendString("");
            	
            	N4TemplateCellView emptyTextCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
            	N4TemplateTextCellView emptyTextView = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            	emptyTextView.setContent( emptyTextBuilder.getSpannableText());
            	emptyTextCell.setContentView(emptyTextView);
            	thirdRow.addCell( emptyTextCell );
            }
	        
            view.addRow( thirdRow );
        }
    }
     
    /**
     * Builds the variant header with the same three-row frame as the item header: an optional
     * image spanning three rows, the emphasised name, and an optional "from" price. The second and
     * third rows always hold only empty SECONDARY placeholder cells. A null dataItem leaves the
     * cleared box empty.
     */
    public void fillVariantHeaderTemplate( N4TemplateRowAPI view, CustomerVariantRootCDO dataItem )
    {
        Context ctx = view.getViewContext();
        N4TemplateBoxView x = (N4TemplateBoxView)view;
        view.removeAllRows();
        x.setCustomVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        if (null != dataItem)
        {
        	N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        	
        	String imageUri = dataItem.getImageURI();
            if (imageUri != null)
            {
                N4TemplateCellView imageCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
                N4TemplateImageCellView imageView = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                imageView.setImageURI(imageUri);
                imageCell.setContentView(imageView);
                imageCell.setRowSpan(3);
                firstRow.addCell(imageCell);
            }
	        
            String name = dataItem.getName();
            N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(null);
            builder.appendEmphasis();
            builder.appendString(name != null ? name : "");
            builder.endEmphasis();
            
	        N4TemplateCellView nameCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
	        N4TemplateTextCellView textView = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	        textView.setContent( builder.getSpannableText());
	        nameCell.setContentView(textView);
	        firstRow.addCell( nameCell );
	        
            // The variant shows its per-unit "from" price instead of a total. A null price omits
            // the price cell from the first row.
            Money pricePerUnitFrom = dataItem.getPricePerUnitFrom();
            if (pricePerUnitFrom != null)
            {
            	String priceText = FormatHelper.formatMoney(pricePerUnitFrom);
            	// The same from-price flag from m_data as in the item header decides whether the
            	// translated "from" prefix goes before the amount.
            	if (Boolean.TRUE.equals(m_data.data.getFromPrice())) priceText = I18N.translate("n4.applications.enforePOS.register.customerDisplay.from") + priceText;
	        	
            	N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(null);
	        	priceBuilder.appendString(priceText);
	        	
	    		N4TemplateCellView priceCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	            N4TemplateTextCellView priceTextView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	            priceTextView.setContent(priceBuilder.getSpannableText());
	            priceCell.setContentView(priceTextView);
	            firstRow.addCell( priceCell );
            }
            
            view.addRow( firstRow );
            
            // The second row is always built with an empty details cell, so the variant header
            // matches the item header's height.
            N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      	
        	if (imageUri != null)
            {	               
        		secondRow.addCell(null);
            }
        	
        	N4TemplatePortionBuilder detailsCellBuilder = new N4TemplatePortionBuilder(null);
        	detailsCellBuilder.appendString("");
        	
	        N4TemplateCellView detailsCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
	        N4TemplateTextCellView detailsTextView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	        detailsTextView.setContent(detailsCellBuilder.getSpannableText());
	        detailsCell.setContentView(detailsTextView);
            secondRow.addCell( detailsCell );
            view.addRow( secondRow );
            
            // The third row is also an empty placeholder. It starts with a null cell under the
            // image when one exists.
            N4TemplateRow thirdRow  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        	
        	if (imageUri != null)
            {	               
        		thirdRow.addCell(null);
            }
        	
        	N4TemplatePortionBuilder optionCellBuilder = new N4TemplatePortionBuilder(null);
        	optionCellBuilder.appendString("");
        	
	        N4TemplateCellView optionCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
	        N4TemplateTextCellView optionTextView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	        optionTextView.setContent(optionCellBuilder.getSpannableText());
	        optionCell.setContentView(optionTextView);
            thirdRow.addCell( optionCell );
            view.addRow( thirdRow );
        }
    }
}
