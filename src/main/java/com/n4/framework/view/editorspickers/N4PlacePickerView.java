package com.n4.framework.view.editorspickers;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.NamedLocation;
import com.n4.framework.model.common.Place;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

/**
 * Picker for a place, a named location or an address, as the result type says. It offers the
 * relevant items that relevantItemsProvider supplies, narrowed down by the search text, and takes
 * a typed text as the full address of a new value.
 */
public class N4PlacePickerView<T> extends N4ObjectPickerView<T, Object>
{
	/**
	 * Supplies the items offered for picking: an Iterable of them, one item, or null for none.
	 */
	public Supplier<?> relevantItemsProvider;

	private final PlaceInputFieldResultType m_resultType;

	public N4PlacePickerView(Context context, PlaceInputFieldResultType resultType)
	{
		super(context);
		m_resultType = resultType;

		ObjectPicker<T, Object> api = new ObjectPicker<T, Object>();
		api.delegate = new PlacePickerDelegate();
		setAPI(api);
	}

	/**
	 * Address, place or named location, whichever the result type asks for, around the address.
	 */
	private Object toResult(Address address)
	{
		if (PlaceInputFieldResultType.PLACE == m_resultType)
		{
			Place place = new Place();
			place.setAddress(address);
			return place;
		}
		else if (PlaceInputFieldResultType.NAMED_LOCATION == m_resultType)
		{
			NamedLocation namedLocation = new NamedLocation();
			namedLocation.setAddress(address);
			return namedLocation;
		}
		return address;
	}

	/**
	 * A relevant item that is an address is wrapped like a typed one; a place or named location is
	 * taken as it is.
	 */
	private Object toResult(Object item)
	{
		if (item instanceof Address && PlaceInputFieldResultType.ADDRESS != m_resultType)
			return toResult((Address) item);
		return item;
	}

	private static String getSearchableText(Object item)
	{
		Address address = null;
		if (item instanceof Address)
			address = (Address) item;
		else if (item instanceof Place)
			address = ((Place) item).getAddress();
		else if (item instanceof NamedLocation)
			address = ((NamedLocation) item).getAddress();

		if (address != null && !StringHelper.isEmpty(address.getFullAddress()))
			return address.getFullAddress();
		return N4CoreHelper.nameFromDataObject(item);
	}

	private final class PlacePickerDelegate implements ObjectPickerDelegate<T, Object>
	{
		/**
		 * The relevant items whose text contains the search text, ignoring case; all of them for an
		 * empty search text.
		 */
		@Override
		public Object getSearchItems(ObjectPicker<T, Object> picker, String searchText)
		{
			Object source = (relevantItemsProvider != null) ? relevantItemsProvider.get() : null;
			if (source == null)
				return Collections.emptyList();
			Iterable<?> items = (source instanceof Iterable) ? (Iterable<?>) source : Collections.singletonList(source);

			String search = (searchText != null) ? searchText.trim().toLowerCase(Locale.ROOT) : "";
			List<Object> result = new ArrayList<Object>();
			for (Object item : items)
			{
				String text = getSearchableText(item);
				if (search.isEmpty() || (text != null && text.toLowerCase(Locale.ROOT).contains(search)))
					result.add(item);
			}
			return result;
		}

		@Override
		@SuppressWarnings("unchecked")
		public Promise<T, ?> convertToValue(ObjectPicker<T, Object> picker, Object suggestion, Object parentSuggestion)
		{
			return Promise.when((T) toResult(suggestion));
		}

		@Override
		public boolean canQuickCreateItem(ObjectPicker<T, Object> picker, String name)
		{
			return !StringHelper.isEmpty(name);
		}

		/**
		 * The typed text becomes the full address; the input field splits it into its parts.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public Promise<T, ?> createNewValue(ObjectPicker<T, Object> picker, String name, CreateItemOption option)
		{
			Address address = new Address();
			address.setFullAddress(name);
			return Promise.when((T) toResult(address));
		}

		@Override
		public CreateItemAction getCreateItemAction(ObjectPicker<T, Object> picker, String name)
		{
			return null;
		}
	}
}
