/*
 * Lets the user pick ServiceArea entries from one ServiceLocation, holding the result as a
 * DataList of area references in either single-select or multi-select form. In both modes the
 * options come from the location's areas, and convertToValue turns each chosen area into its
 * reference. The class is both the section delegate (for conversion) and the editor delegate (for
 * confirm and cancel). Confirming resolves with the editor's current list, and cancelling resolves
 * with null.
 */
package com.n4.framework.ui.businesscomponents.editors;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.IDORef;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

public class N4ServiceAreaSelectionEditor extends SelectionEditor<DataList<IDORef<ServiceLocation, ServiceArea>>, DataList<IDORef<ServiceLocation, ServiceArea>>> implements SectionSelectionDelegate<IDORef<ServiceLocation, ServiceArea>, ServiceArea>, EditorDelegate<SelectionEditor<DataList<IDORef<ServiceLocation, ServiceArea>>, DataList<IDORef<ServiceLocation, ServiceArea>>>, DataList<IDORef<ServiceLocation, ServiceArea>>> {

	private static final long serialVersionUID = -8259540517217458757L;

	public N4ServiceAreaSelectionEditor(boolean singleSelection, ServiceLocation serviceLocation) {
		super();
		// The title is parameterised with the location's place name, so serviceLocation and its
		// place must be non-null when the editor is built.
		title = I18N.translateWithParams("n4.applications.enforePOS.sales.settings.serviceAreaEditor.selection.label", I18N.asParameterMap("name", serviceLocation.getPlace().getName()));		
		
		if (singleSelection) {
			SectionSingleSelection<IDORef<ServiceLocation, ServiceArea>, ServiceArea> singleSectionSelection = new SectionSingleSelection<IDORef<ServiceLocation, ServiceArea>, ServiceArea>();
			// This computed binding adapts the list-valued editor value to a single selection.
			// Reading gives the first element, or null when the list is empty. For example, the
			// list [a, b] reads as a.
			singleSectionSelection.binding = Bindings.bidiBindComputed(this, (readContext) -> {
				@SuppressWarnings("unchecked")
				DataList<IDORef<ServiceLocation, ServiceArea>> source = (DataList<IDORef<ServiceLocation, ServiceArea>>)readContext.get("value");
				IDORef<ServiceLocation, ServiceArea> ref = null;
				// The size check keeps an empty list from reaching get(0). Neither lambda checks
				// for null, so the editor's value must already be a DataList.
				if (source.size() > 0) {
					ref = source.get(0);
				}
				return ref;
			}, (writeContext, value) -> {
				@SuppressWarnings("unchecked")
				DataList<IDORef<ServiceLocation, ServiceArea>> source = (DataList<IDORef<ServiceLocation, ServiceArea>>)writeContext.get("value");
				// Writing replaces the whole content of the list, so after any write it holds zero
				// or one entry. Writing c to [a, b] gives [c], and writing null gives [].
				source.clear();
				if (value != null) {
					source.push(value);
				}
				return true;
			});
			singleSectionSelection.delegate = this;
			this.selection = singleSectionSelection;	
		}
		else {
			SectionMultiSelection<IDORef<ServiceLocation, ServiceArea>, ServiceArea> multiSelection = new SectionMultiSelection<IDORef<ServiceLocation, ServiceArea>, ServiceArea>();
			// In multi-select mode the selection binds straight to the "value" list, so there is
			// no single-element adaptation as in the branch above.
			multiSelection.binding = Bindings.bindDataList(this, "value");
			multiSelection.delegate = this;
			this.selection = multiSelection;			
		}

		// Both branches assign this.selection, so the options and display mode set after the
		// if/else apply to whichever selection was created.
		this.selection.options = serviceLocation.getAreas();
		this.selection.displayMode = new SelectionDisplayModeList();
		// The editor is its own delegate, so confirm, cancel and canConfirm below run for this
		// editor.
		delegate = this;		
	}
	
	@Override
	public Promise<IDORef<ServiceLocation, ServiceArea>, ?> convertToValue(SectionSelection<IDORef<ServiceLocation, ServiceArea>, ServiceArea> section,
			ServiceArea option) {
		return Promise.when(option.getDOReference(false));
	}

	@Override
	public Promise<DataList<IDORef<ServiceLocation, ServiceArea>>, ?> confirm(
			SelectionEditor<DataList<IDORef<ServiceLocation, ServiceArea>>, DataList<IDORef<ServiceLocation, ServiceArea>>> editor) {
		// Confirming resolves with the editor's current value, which is the list the bindings have
		// already written into.
		return Promise.when(editor.getValue());
	}

	@Override
	public Promise<Void, ?> cancel(SelectionEditor<DataList<IDORef<ServiceLocation, ServiceArea>>, DataList<IDORef<ServiceLocation, ServiceArea>>> editor) {
		return Promise.when((Void)null);
	}
	
	@Override
	public boolean canConfirm(SelectionEditor<DataList<IDORef<ServiceLocation, ServiceArea>>, DataList<IDORef<ServiceLocation, ServiceArea>>> editor) {
		// Returns true for every editor state, including an empty list.
		return true;
	}
	
}
