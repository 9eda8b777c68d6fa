/*
 * Small single-choice editor for a line item's sales type. It serves as its own editor delegate
 * and as the section selection's delegate and option customization delegate. The selection is
 * bound two-way to the editor's own value, which starts at the line item's current sales type and
 * is what confirm returns. Pickup and delivery rows show a summary of the stored details or a call
 * to action, and they open editors for those details. Other sales types show only their localized
 * name and cannot be customized.
 */
package n4.applications.enforePOS.register.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.List;

import n4.applications.enforePOS.register.controller.N4RegisterAdhocPickupEditor;
import n4.applications.enforePOS.register.controller.N4RegisterDeliveryDetailsEditor;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SalesTypeSelectionEditor extends SelectionEditor<SalesType, SalesType> implements
        SectionSelectionDelegate<SalesType, SalesType>, 
        EditorDelegate<SelectionEditor<SalesType, SalesType>, SalesType>,
        OptionCustomizationDelegate<SectionSelection<SalesType, SalesType>, SalesType> {

	private static final long serialVersionUID = -7496280857907112747L;

	
	/**
	 * Supplies the starting sales type and the stored pickup and delivery details, and it is
	 * handed to the customization editors.
	 */
	private LineItemCDO m_lineItem;
	/**
	 * Provides the cash register service and sales channel for the pickup editor.
	 */
	private N4RegisterData m_data; 

    public N4SalesTypeSelectionEditor(LineItemCDO lineItem, List<SalesType> salesTypes, N4RegisterData data) 
    {
    	m_data = data; 	
        this.title = I18N.translate("n4.applications.enforePOS.register.lineitem.salesTypeSelectionEditor.title");
        this.dynamicHeight = true;
        this.size = EditorSize.SMALL;
        
        m_lineItem = lineItem; 
        
        // The starting value is the line item's current sales type; the selection built below
        // binds to this value.
        this.setValue( lineItem.getPdo().getSalesType() );
        
        this.delegate = this;
                
        createSelection( lineItem, salesTypes );
        
    }
    
    private void createSelection( LineItemCDO lineItem, List<SalesType> salesTypes )
    {
        SectionSingleSelection<SalesType, SalesType> selection = new SectionSingleSelection<>();
        selection.delegate = this;

        selection.options = salesTypes;
        // Bound to this editor's value, so choosing an option changes what confirm returns.
        selection.binding = Bindings.bidiBind( this, "value");
        selection.displayMode = new SelectionDisplayModeList();
        selection.optionCustomizationDelegate = this;

        this.selection = selection;
    }

    @Override
    public TemplateConfig<SalesType> getTemplateConfigForOption(SectionSelection<SalesType, SalesType> section, SalesType salesType) {
        DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
        templateValue.setPrimaryInfo(salesType.getLocalizedString());

        // Only pickup and delivery get a second line, either formatted stored details or a call to
        // action when none exist.
        switch (salesType) {
            case PICKUP:
                if (m_lineItem.getPdo().getPickup() != null)
                    templateValue.setSecondaryInfo(FormatHelper.formatGoodsPickup(m_lineItem.getPdo().getPickup()));
                else
                    templateValue.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.register.lineitem.salesTypeSelectionEditor.pickUp.callToAction"));
                break;
            case DELIVERY:
                if (m_lineItem.getPdo().getDelivery() != null)
                    templateValue.setSecondaryInfo(FormatHelper.formatGoodsDelivery(m_lineItem.getPdo().getDelivery()));
                else
                    templateValue.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.register.lineitem.salesTypeSelectionEditor.delivery.callToAction"));
                break;
            default:
                break;
        }

        return new TemplateConfig<SalesType>(templateValue);
    }

    @Override
    public Promise<SalesType, ?> convertToValue(SectionSelection<SalesType, SalesType> section, SalesType value) {
        
    	return Promise.when(value);
    }

    @Override
    public Promise<SalesType, ?> confirm(SelectionEditor<SalesType, SalesType> editor) {
        // Resolves with whatever option is currently selected, including the unchanged starting
        // value.
        return Promise.when(editor.getValue()) ;
    }

    @Override
    public boolean canConfirm(SelectionEditor<SalesType, SalesType> editor) {
        // Confirm is always allowed.
        return true;
    }

    @Override
    public Promise<Void, ?> cancel(SelectionEditor<SalesType, SalesType> editor) {
        return Promise.when(null);
    }
    
    
    @Override
    public OptionCustomizationState getCustomizationStateForOption(SectionSelection<SalesType, SalesType> section, SalesType salesType)
    {
        // Pickup and delivery count as CUSTOMIZED when the line item already stores their details,
        // and as CUSTOMIZABLE until then, so the first details can be entered. Every other type is
        // NOT_CUSTOMIZABLE.
        switch (salesType) {
            case PICKUP:
                return (m_lineItem.getPdo().getPickup() != null) ? OptionCustomizationState.CUSTOMIZED : OptionCustomizationState.CUSTOMIZABLE;
            case DELIVERY:
                return (m_lineItem.getPdo().getDelivery()  != null) ? OptionCustomizationState.CUSTOMIZED : OptionCustomizationState.CUSTOMIZABLE;
            default:
                return OptionCustomizationState.NOT_CUSTOMIZABLE;
        }
    }

    
    @SuppressWarnings("deprecation")
	@Override
    public ValueEditor<?, SalesType> getCustomizationEditorForOption(SectionSelection<SalesType, SalesType> section, SalesType salesType) {
        
    	switch (salesType) {
            case PICKUP:
                
            	// Without a stored pickup, or with one that has a time range, the type stays
            	// SCHEDULED; a stored pickup with no time range gives AD_HOC.
            	GoodsPickup pickup = m_lineItem.getPdo().getPickup();
            	PickupType pickUpType = PickupType.SCHEDULED; 
            	if ( pickup != null && pickup.getPickupTimeRange() == null)
            		pickUpType = PickupType.AD_HOC; 
            				
            	// The cast requires the register data's sales channel to be an
            	// InternalSalesChannel, or a ClassCastException is thrown.
            	N4RegisterAdhocPickupEditor editor = new N4RegisterAdhocPickupEditor( pickUpType, pickup, m_data.cashRegisterService, (InternalSalesChannel)m_data.salesChannel );
            	// The pickup editor's value is the line item itself, not the sales type.
            	editor.setValue(m_lineItem);
                return editor; 
            case DELIVERY:
                // Receives the stored delivery, which is null when none has been entered yet.
                return new N4RegisterDeliveryDetailsEditor( m_lineItem, m_lineItem.getPdo().getDelivery() );

            default:
                // Returned for every type that getCustomizationStateForOption reports as
                // NOT_CUSTOMIZABLE.
                return null;
        }

        
    }


}
