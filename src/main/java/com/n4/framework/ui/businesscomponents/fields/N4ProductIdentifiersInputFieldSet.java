package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.ProductIdentifierType;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;

/**
 * This is a dynamic field set for showing product identifiers.
 */
public class N4ProductIdentifiersInputFieldSet extends InputFieldSet {
	/**
	 * The caller's list. It is only changed by applyAddedRemovedProductIdentifiers.
	 */
	final DataList<ProductIdentifier> m_origProductIdentifiers;
	/**
	 * Sorted working list holding the same ProductIdentifier objects as the original, so field
	 * edits land directly in those shared objects.
	 */
	final DataList<ProductIdentifier> m_productIdentifiers;
	final UIController m_controller;
	final ActionBase m_actionBase;

	/**
	 * Constructor
	 *  
	 * @param origProductIdentifiers original d-types
	 * @param controller UI controller
	 * @param actionBase action base
	 */
	public N4ProductIdentifiersInputFieldSet(DataList<ProductIdentifier> origProductIdentifiers, UIController controller, ActionBase actionBase) {
		m_origProductIdentifiers = origProductIdentifiers;
		m_controller  = controller;
		m_actionBase = actionBase;
		// adding source ProductIDs to new ones
		m_productIdentifiers = m_origProductIdentifiers.stream().sorted((id1, id2) -> {
			int ret = id1.getType().compareTo(id2.getType());
			return ret==0 ? CompareHelper.compareTo(id1.getValue(), id2.getValue(), null) : ret;
		}).collect(DataList.toDataList());

		// adding at least an empty EAN field , which is implicit a + button
		if(m_productIdentifiers.size()==0) {
			final ProductIdentifier pi = new ProductIdentifier();
			pi.setType(ProductIdentifierType.EAN);
			m_productIdentifiers.push(pi);
		}
		
		// Must run after the list is filled, because it builds one field per entry.
		updateProductIdentifiers();
	}
	

	/**************************************************************************
	 * 
	 * Show additional identifier type selection dialog
	 * 
	 **************************************************************************/
	private void addProductIdentifier() {
		// Only these four types are offered. A type already present can be chosen again.
		final SectionSingleSelection<ProductIdentifierType, ProductIdentifierType> productIDSelection = new SectionSingleSelection<>();
		productIDSelection.displayMode = new SelectionDisplayModeList();
		productIDSelection.options = Arrays.asList(ProductIdentifierType.EAN, ProductIdentifierType.GTIN, ProductIdentifierType.ISBN, ProductIdentifierType.ASIN);
		productIDSelection.delegate = new SectionSelectionDelegate<ProductIdentifierType, ProductIdentifierType>() {
			@Override
			public TemplateConfig<ProductIdentifierType> getTemplateConfigForOption(SectionSelection<ProductIdentifierType, ProductIdentifierType> n, ProductIdentifierType atom) {
				final SingleLineTemplateValue tmplValue = new SingleLineTemplateValue();
				tmplValue.setPrimaryInfo(atom.getLocalizedString());
				return new TemplateConfig<>(tmplValue);
			}
			
			@SuppressWarnings("unchecked")
			@Override
			public Promise<ProductIdentifierType, ?> convertToValue(SectionSelection<ProductIdentifierType, ProductIdentifierType> n, ProductIdentifierType atom) {
				return Promise.when(atom);
			}
		};
		final SelectionEditor<ProductIdentifierType, ProductIdentifierType> productIDSelectionEditor = new SelectionEditor<>();
		productIDSelectionEditor.selection = productIDSelection;
		productIDSelectionEditor.title = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.headerEditor.productidentifier.title");
		productIDSelectionEditor.delegate = new EditorDelegate<SelectionEditor<ProductIdentifierType,ProductIdentifierType>, ProductIdentifierType>() {
			@Override
			public Promise<Void, ?> cancel(SelectionEditor<ProductIdentifierType, ProductIdentifierType> n) {
				return Promise.<Void, Object>when(null);
			}
			
			@Override
			public Promise<ProductIdentifierType, ?> confirm(SelectionEditor<ProductIdentifierType, ProductIdentifierType> n) {
				return Promise.<ProductIdentifierType, Object>when(productIDSelection.getSelectedValue());
			}
			
			@Override
			public boolean canConfirm(SelectionEditor<ProductIdentifierType, ProductIdentifierType> n) {
				// Confirm stays disabled until a type is selected.
				return productIDSelection.getSelectedValue()!=null;
			}
		};
		
		// On confirm, a new empty identifier of the chosen type is appended and all fields are
		// rebuilt. A cancel leaves the list unchanged, and failures are ignored.
		m_actionBase.getNavigation().presentValueEditor(productIDSelectionEditor).then(new N4UIControllerPromiseSuccessHandler<>(
						m_controller, (result) -> {
							if(!result.wasCanceled) {
								// new empty DType, we also need the GUI update later!
								final ProductIdentifier pi = new ProductIdentifier();
								pi.setType(result.value);
								m_productIdentifiers.push(pi);
								updateProductIdentifiers();
							}
							return null;
						}), Promise.emptyFailureHandler());
	}

	/**
	 * Builds the field for entry n. The entry's type, and with it the label and the GTIN handling,
	 * is fixed at build time.
	 */
	private TextInputField createEANField(final int n) {
		final ProductIdentifier pi = m_productIdentifiers.get(n);
		final TextInputField field = new TextInputField();
		field.label = pi.getType().getLocalizedString();
		
		// bind by index path so edits are written directly into the DataList entry
		final String vp = new StringBuilder(10).append('[').append(n).append(']').toString();
		field.binding = Bindings.bidiBindComputed(m_productIdentifiers, (ReadContext c) -> {
			final String val = ((ProductIdentifier)c.get(vp)).getValue();
			switch(pi.getType()) {
				// GTIN values are shown without their leading zero, e.g. stored "0123" reads as
				// "123".
				case GTIN:
					// need to remove leading 0 manually. ChEnum could return a formatted value instead, but this is
					// actually done in the field. We need to create an generic text GUI field for future use
					// this means we have temporary to handle the GUI handling hard coded
					return (val!=null && val.startsWith("0")) ? val.substring(1) : val;
				default:
					return val;
			}
		}, (WriteContext c, String writeVal) -> {
			final ProductIdentifier pidi = ((ProductIdentifier)c.get(vp));
			
			// Mirrors the read side: GTIN input "123" is stored as "0123" unless the stored value
			// did not begin with a zero. Null is written as is.
			if(writeVal != null && ProductIdentifierType.GTIN == pidi.getType()
					&& (StringHelper.isEmpty(pidi.getValue()) || pidi.getValue().startsWith("0"))) {
				// put 0 at front and coz we have removed the 0 for editing in the read
				// making sure that there is always only one 0, when written
				pidi.setValue('0' + writeVal);
			} else {
				pidi.setValue(writeVal);
			}
			return true;
		});
		
		return field;
	}

	/**
	 * Rebuilds every field from scratch. Bindings use index paths, so fields must match list
	 * positions after each add.
	 */
	private void updateProductIdentifiers() {
		// removing all fields, renew them
		while(getFields().size()>0) 
			this.removeField(0);
		// add field for each DType, make one of them + button
		final int sz = m_productIdentifiers.size();
		for(int i=0; i<sz; i++) {
			final TextInputField eanField = createEANField(i);
			// make last one with + button
			if(i+1==sz) {
				eanField.setShowCustomActionWhenEmpty(true);
				final ActionItem ai = new ActionItem();
				// just talking numbers here as id, they just needed to be different from other fields
				ai.identifier = String.valueOf(i);
				ai.icon = "plus";
				ai.onTriggered.add((n) -> addProductIdentifier());
				eanField.setCustomAction(ai);
			}
			this.addField(eanField);
		}
	}


	/**
	 * This function update the original OModel
	 */
	public void applyAddedRemovedProductIdentifiers() {
		// adding new DTypes to the source (write back) OModel, so the we can remove all that don't have a value
		for(final ProductIdentifier dst : m_productIdentifiers) {
			// Identity match finds the same object, not an equal one. Entries added in this field
			// set give -1.
			final int dstIndex = m_origProductIdentifiers.findIndex((src,n) -> dst==src);
			// Emptied entries are removed from the original if present, and filled new entries are
			// appended. Existing filled entries were already updated in place through the
			// bindings.
			if(StringHelper.isEmpty(dst.getValue())) { // delete DType from source OModel
				if(-1 != dstIndex)
					m_origProductIdentifiers.delete(dstIndex);
			}
			else { // add DType to source OModel
				if(-1 == dstIndex) 
					m_origProductIdentifiers.push(dst);
			}
		}
	}
}
