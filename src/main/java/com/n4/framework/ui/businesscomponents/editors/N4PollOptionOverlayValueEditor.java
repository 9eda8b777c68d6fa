/*
 * Edits a PollOption through an overlay that pairs a free-text description, placed in the identity
 * section, with a single data-object reference chosen from a search picker. The constructor
 * installs an empty PollOption before any binding is made, so that "value.description" and
 * "value.dataObjectRef" point at a live object. The class is also the picker's delegate. When the
 * user types, getSearchItems turns the query into a grouped global search scope. When the user
 * chooses a result, convertToValue reduces it to the DORef that the binding writes back into the
 * option.
 */
package com.n4.framework.ui.businesscomponents.editors;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.conversations.PollOption;
import com.n4.framework.model.DORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.search.GlobalSearchScope2;
import com.n4.framework.search.OrCondition;
import com.n4.framework.search.SearchOperationType;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.ValueCondition;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;

public class N4PollOptionOverlayValueEditor extends ComplexValueEditor<PollOption, PollOption> implements ObjectPickerDelegate<DORef<?>, SearchResultObject >{

	private static final long serialVersionUID = 2492569735702745980L;

	public N4PollOptionOverlayValueEditor() {
		super();
		// The value is set before the fields are created, so both bidirectional bindings below
		// resolve against this fresh PollOption rather than an empty value.
		this.setValue(new PollOption());
		
		this.title = I18N.translate("n4.ui.generic.editors.preconfigured.polloption.title");
		
		TextInputField description = new TextInputField();
		description.label = I18N.translate("n4.ui.generic.editors.preconfigured.polloption.descriptionfield.label");
		description.prompt = I18N.translate("n4.ui.generic.editors.preconfigured.polloption.descriptionfield.prompt");
		description.callToAction = I18N.translate("n4.ui.generic.editors.preconfigured.polloption.descriptionfield.callToAction");
		description.binding = Bindings.bidiBind(this, "value.description");
		
		SimpleIdentitySection identitySection = new SimpleIdentitySection();
		identitySection.field = description;
		// The description field lives in the identity section rather than in the fields array, so
		// the only entry in the array is the reference field.
		this.identitySection = identitySection;
		
		ObjectInputField<DORef<?>> reference = new ObjectInputField<DORef<?>>();
		reference.label = I18N.translate("n4.ui.generic.editors.preconfigured.polloption.dataobjectreffield.label");
		reference.prompt = I18N.translate("n4.ui.generic.editors.preconfigured.polloption.dataobjectreffield.prompt");
		reference.callToAction = I18N.translate("n4.ui.generic.editors.preconfigured.polloption.dataobjectreffield.callToAction");
		reference.callToActionIcon = "references";

		ObjectPicker<DORef<?>, SearchResultObject> referencePicker = new ObjectPicker<DORef<?>, SearchResultObject>();
		// Wiring the editor itself as delegate means the picker's search, conversion and
		// create-item requests all come back to the methods of this class.
		referencePicker.delegate = this;
		reference.picker = referencePicker;
		// This display cap of 5 per group is separate from itemLimitPerGroup (8) in
		// getSearchItems; one limits what the picker shows, the other what the search scope asks
		// for.
		reference.picker.maxRelevantItemsShownPerGroup = 5;
		
		reference.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		reference.binding = Bindings.bidiBind(this, "value.dataObjectRef");
		
		this.fields = new InputField [] { reference };
	}
	
	@Override
	public Object getSearchItems(
			ObjectPicker<DORef<?>, SearchResultObject> picker, String query) {

		// Queries shorter than three characters return null instead of a scope. For example, "ab"
		// (length 2) gives null, while "abc" builds a scope.
		if(3 > query.length()){
			return null;
		}
		final GlobalSearchScope2 globalSearchScope = new GlobalSearchScope2();
		
		// Because the two free-text conditions are combined with OR, a result qualifies when the
		// query matches either its name or its other content.
		final OrCondition condition = new OrCondition();
		
		condition.getConditions().push(new ValueCondition("name", SearchOperationType.FREETEXT, query));
		condition.getConditions().push(new ValueCondition("otherContent", SearchOperationType.FREETEXT, query));
		// Results are grouped by "BusinessObjectGroups", with at most 8 items per group.
		globalSearchScope.groupBy = new GroupByConfiguration("BusinessObjectGroups");
		globalSearchScope.itemLimitPerGroup = 8;
		globalSearchScope.setContentFilter(condition);
		
		return globalSearchScope;
			
		
	}

	@Override
	public Promise <DORef<?>, ?> convertToValue(
			ObjectPicker<DORef<?>, SearchResultObject> picker,
			SearchResultObject displayObject, SearchResultObject possibleAdditionalData) {
		SearchResultObject searchResult = displayObject;
		
		// Whatever reference the chosen result's display object carries is wrapped unchanged in a
		// promise, with no check on its kind.
		return Promise.when(searchResult.getDisplayObject().getReference());
	}

	@Override
	public CreateItemAction getCreateItemAction(
			ObjectPicker<DORef<?>, SearchResultObject> picker, String suggestion) {
		
		// Returns null for every suggestion, whatever the user has typed.
		return null;
	}

}
