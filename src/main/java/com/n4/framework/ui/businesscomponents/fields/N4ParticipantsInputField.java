/*
 * Edits a list of participants held in a DataList property of a root object, showing only those
 * whose left-on value is null. The computed binding filters on read, appends on add and maps a
 * visible index to the underlying list index on remove. This lets handleAddItem and
 * handleRemoveItem work on the filtered view while the full list keeps participants who have left.
 * New participants come either from a contact picker or from a relevant-items menu, and both paths
 * share one lazily created picker delegate. Removal rights come from an optional callback,
 * otherwise from the participant's role.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.ui.businesscomponents.delegates.N4ContactsObjectPickerDelegate;
import com.n4.framework.ui.businesscomponents.delegates.ResultType;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ListInputFieldWithRelevantItems;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;
import java.util.function.Function;

/**
 * Standardized input field for handling N4Participant instances.
 */
public class N4ParticipantsInputField<RELEVANTITEMS> extends ListInputFieldWithRelevantItems<Participant, RELEVANTITEMS>
		implements CollectionValueDisplayDelegate<CollectionInputField<Participant>, Participant>,
		CollectionInputFieldDelegate<Participant>,
		RelevantItemsHandlingDelegate<CollectionInputField<Participant>, RELEVANTITEMS, Participant> {
	
	/**
	 * Held as Object; whether it is null decides if this field acts as its own relevant-items
	 * delegate.
	 */
	private Object m_relevantItems;
	/**
	 * Optional override for canRemoveItem; while null, the role rule applies instead.
	 */
	private Function<Participant, Boolean> m_removeCB;
	/**
	 * Created on first use by getContactPickerDelegate and then reused by the picker and by
	 * convertToTarget.
	 */
	private N4ContactsObjectPickerDelegate<Participant> m_contactsPickerDelegate;
	
	/**
	 * Constructor
	 */
	public <ROOT> N4ParticipantsInputField(ROOT root, String propertyName) {
		super();
		
		displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
		displayModeDelegate = this;
		// The field is its own display and collection delegate, so the overrides below drive
		// images, adding and removing.
		delegate = this;
		
		label = I18N.translate("n4.ui.generic.fields.preconfigured.participants.label");
		labelIcon = "participants";
		callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.participants.callToAction");
		callToActionIcon = "participants";
		prompt = I18N.translate("n4.ui.generic.fields.preconfigured.participants.prompt");
		
		// The read side builds a fresh list on each read, holding only participants with no
		// left-on value in their stored order; a missing property yields an empty list rather than
		// null.
		binding = Bindings.bindComputedDataList(root, 
				(context) -> {
					DataList<Participant> ret = new DataList<Participant>();
					DataList<Participant> list = (DataList<Participant>) context.get(propertyName);
					if(null != list) {
						for(Participant p : list) {
							if(null == p.getLeftOn())
								ret.push(p);
						}
					}
					return ret;
				},
				(context, item, n) -> {
					((DataList<Participant>) context.get(propertyName)).push(item);
					// Always reports success after appending; the index argument n is never used,
					// so new participants land at the end of the full list.
					return true;
				},
				(n, item) -> {
					// Removal reports success only when delete returns a non-null element. The
					// index counts visible participants and is mapped to the underlying property list.
					DataList<Participant> list = (DataList<Participant>) n.get(propertyName);
					// Example: stored [A left, B, C left, D] shows [B, D]; removing visible index
					// 1 skips A and C, matches D when the visible count reaches 1, and deletes
					// stored index 3. The counter advances only for visible entries because the &&
					// short-circuits.
					int visible = 0;
					int i = 0;
					for(Participant p : list) {
						if(null == p.getLeftOn() && visible++ == item)
							return list.delete(i) != null;
						i++;
					}
					// An index at or beyond the visible count removes nothing and reports failure.
					return false;
				});
	}
	
	/**
	 * Register a callback to decide if a participant can be removed.
	 * 
	 * For more advanced use cases the lower level API 
	 * {@link CollectionInputFieldDelegate#canRemoveItem(CollectionInputField, Object)} 
	 * can and must be used.
	 * 
	 * @param callback The callback
	 */
	public void setRemoveCallback(Function<Participant, Boolean> callback) {
		m_removeCB = callback;
	}
	
	/**
	 * Set original / related atoms, which are available to add to input field via input field menu
	 * @param relevantItems Atoms (COs, Resources,...) to set as relevant item.
	 */
	public void setRelevantItems(Object relevantItems) {
		m_relevantItems = relevantItems;
		// A null value detaches relevant-item handling entirely rather than leaving this field
		// registered with nothing to offer.
		if(null != m_relevantItems)
			relevantItemsDelegate = this;
		else
			relevantItemsDelegate = null;
	}
	
	private N4ContactsObjectPickerDelegate<Participant> getContactPickerDelegate() {
		if (m_contactsPickerDelegate==null) {
			// Configured for participant results; once created, the same instance serves all later
			// picker and conversion calls.
			m_contactsPickerDelegate = new N4ContactsObjectPickerDelegate<>(ResultType.PARTICIPANT, 1);
		}
		return m_contactsPickerDelegate;
	}

	@Override
	public Object getImageForValue(CollectionInputField<Participant> inputField, Participant value) {
		// The image comes from the contact object the participant refers to, not from the
		// participant itself.
		return N4CoreHelper.getIdentityImageForObject(value.getContactRef().getContactObjRef());
	}
	
	@Override
	public boolean canRemoveItem(CollectionInputField<Participant> inputField, Participant value) {
		// A registered callback decides alone, so it can even allow removing an owner; without
		// one, every role except OWNER is removable.
		if(null != m_removeCB)
			return m_removeCB.apply(value);
		else if(ParticipantRole.OWNER != value.getRole())
			return true;
		else
			return false;
	}
	
	@Override
	public AddItemAction getAddItemAction(CollectionInputField<Participant> inputField) {
		PlainAddItemAction ret = new PlainAddItemAction();
		// PICK pairs with getPickerForAddItem below, which supplies the contact picker.
		ret.type = AddItemActionType.PICK;
		return ret;
	}
	
	@Override
	public ObjectPicker<Participant, ?> getPickerForAddItem(CollectionInputField<Participant> inputField, AddItemOption option) {
		ObjectPicker ret = new ObjectPicker<>();
		ret.delegate = getContactPickerDelegate();
		ret.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.participants.picker.prompt");
		return ret;
	}
	
	@Override
	public void handleAddItem(CollectionInputField<Participant> inputField, Participant atom) {
		// Goes through the binding's add side, which appends to the stored list whatever index is
		// passed here.
		binding.addValue(atom, Integer.MAX_VALUE);
	}
	 
	@Override
	public void handleRemoveItem(CollectionInputField<Participant> inputField, Participant atom) {
		// The index is looked up in the filtered view, which is the index the binding's remove
		// side expects; an item not in that view is ignored.
		int indexToRemove = binding.getValue().indexOf(atom);
		if(-1 != indexToRemove) {
			binding.removeValue(indexToRemove);
		}
	}
	
	@Override
	public Object getRelevantItems(CollectionInputField<Participant> inputField) {
		return m_relevantItems;
	}
	
	@Override
	public Promise<Participant, ?> convertToTarget(CollectionInputField<Participant> inputField, RELEVANTITEMS item) {
		// A Participant passes through unchanged, a bare ContactRef becomes a new ATTENDEE
		// participant, and anything else is resolved by the shared contact picker delegate.
		if(item instanceof Participant)
			return Promise.when((Participant)item);
		else if(item instanceof ContactRef) {
			Participant p = new Participant();
			p.setRole(ParticipantRole.ATTENDEE);
			p.setContactRef((ContactRef)item);
			return Promise.when(p);
		}
		else {
			return getContactPickerDelegate().convertItemToValue(item);
		}
	}
	
	@Override
	public String getRelevantItemsListLabel(CollectionInputField<Participant> inputField) {
		return I18N.translate("n4.ui.generic.fields.preconfigured.participants.relevantslist.label");
	}
	
	@Override
	public Iterable<Participant> getMatchingValues(CollectionInputField<Participant> inputField, RELEVANTITEMS item, Iterable<Participant> itemsInField) {
		// Matching compares data-object reference strings, so a relevant item matches an entry
		// when both resolve to the same referenced object. An item without a reference matches
		// nothing, and only the first hit is returned.
		DORef itemToFind = N4CoreHelper.dataObjectRefFromObject(item);
		if(null != itemToFind) {
			String itemRef = itemToFind.getRef();
			for(Participant attatchedItem : itemsInField) {
				if(itemRef.equals(N4CoreHelper.dataObjectRefFromObject(attatchedItem).getRef()))
					return Collections.singleton(attatchedItem);
			}
		}
		return Collections.emptyList();
	}
}
