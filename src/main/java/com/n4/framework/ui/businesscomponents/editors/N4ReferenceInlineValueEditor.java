/*
 * Edits a Reference inline through four fields, in this order: a key chosen from a flat list of
 * ReferenceKey enum values, a label text, a persistable object reference picked through search,
 * and a value text. Each field is bound bidirectionally to a property of the Reference, which the
 * constructor installs first. The class acts as the delegate of the reference picker.
 * getSearchItems builds a free-text global search grouped by business object group. getGroupLabel
 * names each group for display. convertToValue narrows the chosen result to a PDORef, and any
 * other kind of reference yields a failed promise.
 */
package com.n4.framework.ui.businesscomponents.editors;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.search.GlobalSearchScope2;
import com.n4.framework.search.OrCondition;
import com.n4.framework.search.SearchOperationType;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.ValueCondition;
import com.n4.framework.ui.businesscomponents.fields.N4EnumInputMethodDataSource;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

public class N4ReferenceInlineValueEditor extends InlineValueEditor<Reference, Reference> implements ObjectPickerDelegate<PDORef<? extends PersistableDataObject>, SearchResultObject>{

	private static final long serialVersionUID = -3967292618643147091L;

	public N4ReferenceInlineValueEditor(){
		super();
		// A new Reference must already be in place so the four "value.*" bindings below have an
		// object to read from and write to.
		this.setValue(new Reference());
		
		ElementInputField <ReferenceKey> key = new ElementInputField <ReferenceKey> ();
		key.label = I18N.translate("n4.ui.generic.editors.preconfigured.inlinereference.keyfield.label");
		key.binding = Bindings.bidiBind(this, "value.key");
		
		// The data source lists the constants of ReferenceKey, and the LIST display mode shows
		// them as a flat list inside the key field's selection configuration.
		FlatSelectionInputMethod keyInputMethod = new FlatSelectionInputMethod (new N4EnumInputMethodDataSource (ReferenceKey.class), FlatSelectionInputDisplayMode.LIST);
		key.inputConfiguration = new SelectionInputConfiguration <ReferenceKey> (keyInputMethod);
		
		TextInputField label = new TextInputField ();
		label.label = I18N.translate("n4.ui.generic.editors.preconfigured.inlinereference.labelfield.label");
		label.binding = Bindings.bidiBind(this, "value.label");
		
		ObjectInputField <PDORef<? extends PersistableDataObject>> ref = new ObjectInputField <PDORef<? extends PersistableDataObject>> ();
		ref.label = I18N.translate("n4.ui.generic.editors.preconfigured.inlinereference.reffield.label");
		ref.binding = Bindings.bidiBind(this, "value.ref");
		ref.prompt = I18N.translate("n4.ui.generic.editors.preconfigured.inlinereference.reffield.prompt");
		ObjectPicker <PDORef<? extends PersistableDataObject>, SearchResultObject> refPicker = new ObjectPicker <PDORef<? extends PersistableDataObject>, SearchResultObject> ();
		// Only the ref field has a picker, so only that field calls this editor's delegate
		// methods.
		refPicker.delegate = this;
		ref.picker = refPicker;
		
		//value
		TextInputField value = new TextInputField ();
		value.label = I18N.translate("n4.ui.generic.editors.preconfigured.inlinereference.valuefield.label");
		value.binding = Bindings.bidiBind(this, "value.value");

		
		// The order of this array is the order of the fields: key, label, ref, value.
		this.fields = new InputField[]{key, label, ref, value};
		
		
	}
	
	@Override
	public Object getSearchItems(
			ObjectPicker<PDORef<? extends PersistableDataObject>, SearchResultObject> picker,
			String query) {
		// Queries shorter than three characters return null. For example, "xy" returns null, while
		// "xyz" produces a scope.
		if(3 > query.length()){
			return null;
		}
		final GlobalSearchScope2 globalSearchScope = new GlobalSearchScope2();
		// Each result group is limited to 8 items.
		globalSearchScope.itemLimitPerGroup = 8;
		
		final OrCondition condition = new OrCondition();
		
		// The query is matched as free text against "name" OR "otherContent", so a hit on either
		// field is enough.
		condition.getConditions().push(new ValueCondition("name", SearchOperationType.FREETEXT, query));
		condition.getConditions().push(new ValueCondition("otherContent", SearchOperationType.FREETEXT, query));
		
		globalSearchScope.setContentFilter(condition);
		
		globalSearchScope.groupBy = new GroupByConfiguration("BusinessObjectGroups");
		
		return globalSearchScope;
	}

	@Override
	public Promise<PDORef<? extends PersistableDataObject>, ?> convertToValue(
			ObjectPicker<PDORef<? extends PersistableDataObject>, SearchResultObject> picker,
			SearchResultObject displayObject,
			SearchResultObject possibleAdditionalData) {
		final SearchResultObject searchResult = displayObject;
		
		// The search result only exposes a general DORef. The field is typed to PDORef, so the
		// reference has to be checked before it can be returned.
		final DORef<?> reference = searchResult.getDisplayObject().getReference();
		if(reference instanceof PDORef){
			// The cast is safe here because the instanceof test has just passed. The promise
			// resolves with that same reference object.
			return Promise.when((PDORef<? extends PersistableDataObject>)reference);
		}
		// A reference that is not a PDORef, or a null one (instanceof is false for null), ends in
		// a failed promise with a null reason, so nothing is written to "value.ref".
		return Promise.failure(null);
	}
	
	@Override
	public String getGroupLabel(
			ObjectPicker<PDORef<? extends PersistableDataObject>, SearchResultObject> picker,
			Object group) {
		// The group object that the search grouping delivers is turned into its display name by
		// the helper.
		return N4CoreHelper.nameFromDataObject(group);
	}

	@Override
	public CreateItemAction getCreateItemAction(
			ObjectPicker<PDORef<? extends PersistableDataObject>, SearchResultObject> picker,
			String suggestion) {
		// Returns null for every suggestion.
		return null;
	}

}
