/*
 * An abstract input field that shows an address-like value and edits it through an embedded place
 * picker. The value is an Address, or a Place or NamedLocation whose address is read through
 * getAddress. Subclasses read and write the bound value through getValue and setValue. The field
 * keeps its own edit value, which is loaded from the binding when it leaves NOT_ACTIVE and written
 * back when it returns to NOT_ACTIVE or when applyEditValueToBinding runs. When the picker closes
 * by Done, the picked address may be split from its full text, completed in overlay editors and
 * copied into the bound Address before it becomes the new edit value.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.NamedLocation;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui.businesscomponents.fields.N4CountryPickerDataSource;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.model.common.AddressTemplateConvertAPI;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4ObjectInputFieldType;
import com.n4.framework.uidl.generated.N4PlaceInputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4LRUCache;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4OnEditorDirtyListener;
import com.n4.framework.view.editorspickers.N4PickerBaseView;
import com.n4.framework.view.editorspickers.N4PlacePickerView;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.PlaceInputFieldResultType;
import com.n4.framework.view.fields.N4ComplexField;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemOverlayContentView;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.templatebasedlists.N4RelevantItemsListView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

/**
 * An address input field that creates a popover reusing the existing place picker.
 */
public abstract class N4AbstractAddressInputFieldView<T> extends N4InputFieldView
    implements N4OnPopupDismissAfterListener, N4SubViewDoneHandler, View.OnClickListener, BindingChangeListener<T>, N4ComplexField, N4OnEditorDirtyListener,
    N4PlatformTemplateValueProvider<T> {

    /**
     * Chooses how values are cast. PLACE and NAMED_LOCATION values are read through their own
     * getAddress; any other value is cast to Address. The constructor defaults it to ADDRESS,
     * _setAPI replaces it, and each new place picker is created with it.
     */
    private PlaceInputFieldResultType m_resultType;
    /**
     * Applied to a picked address only when non-null; _setAPI may store null, and then the address
     * keeps whatever usage it already had.
     */
    private UsageContext m_usage;
    /**
     * Starts as EVERYTHING and _setAPI only replaces it with a non-null value, so every address
     * passing updatePickedValue gets a use-type set built from it.
     */
    private AddressUseFor m_useFor;
    /**
     * Starts as NOT_QUALIFIED, only replaced by a non-null value in _setAPI, and set on every
     * address that passes updatePickedValue.
     */
    private AddressType m_addressType;
    private N4ObjectValueTemplateBoxView m_templateView;
    protected N4SystemPopoverView m_systemPopoverView;
    /**
     * Replaced by a new instance each time the field enters ACTIVE_EDITING. It is a child of this
     * view only while it stands in for the value area, which is why most methods test getParent()
     * before touching it.
     */
    private N4PlacePickerView<T> m_placePickerView;
    protected N4RelevantItemsListView<?> m_relatedItemsListView;
    /**
     * Set by setIgnoreFocusEvents, and true only when focus events are not ignored and a related
     * items list view exists; the popover with the list is shown or dismissed only while it is
     * true.
     */
    protected boolean m_showingList;
    //Value currently being edited
    protected T m_editValue;
    /**
     * Raised around internal setStateFocusActionable calls so that onStateFocusActionableChanged
     * does not copy values between the binding and the edit value during those calls.
     */
    private boolean m_dontChangeValues;

    public N4AbstractAddressInputFieldView(Context context) {
        super(context);
        m_templateView = new N4ObjectValueTemplateBoxView(context, this);
        m_templateView.setEmbeddingContext(N4ObjectValueTemplateBoxView.EmbeddingContext.INPUT_FIELD);
        m_templateView.setOnClickListener(this);
        // Clickable, it would count as focusable (Android 8's FOCUSABLE_AUTO), so the value area would not make it focusable
        // in touch mode, and a tap on the shown address would never focus the field and open its editor.
        m_templateView.setFocusable(false);
        // Runs after the template view exists because setDisplayMode reads it. It only changes
        // anything when the template view's mode differs from DOUBLE_LINE, and then also sets the
        // size state to DOUBLE_LINE.
        setDisplayMode(ObjectValueDisplayMode.DOUBLE_LINE);

        // The popover starts anchored to the value-and-action area; handlePlacePicker moves the
        // anchor to the picker while the picker replaces that area, and finishObjectPicker and the
        // ACTIVE_EDITING branch move it back.
        m_systemPopoverView = new N4SystemPopoverView(context, getValueAndActionAreaView(), false);
        m_systemPopoverView.setStateModal(false);

        setActiveEditingOnTap(true);

        // Defaults used until _setAPI is called; with ADDRESS every value is treated as an
        // Address.
        m_resultType = PlaceInputFieldResultType.ADDRESS;
        m_useFor = AddressUseFor.EVERYTHING;
        m_addressType = AddressType.NOT_QUALIFIED;
    }

    @Override
    public void onEditorIsDirty() {
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.IsDirty);
    }

    @Override
    public Object getCurrentValue() {
        return m_editValue;
    }

    @Override
    public void applyEditValueToBinding() {
        setValue(m_editValue);
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    protected void _setAPI(InputField api, T value, PlaceInputFieldResultType resultType, UsageContext usage, AddressUseFor useFor,
            AddressType addressType) {
        super.setAPI(api);
        m_resultType = resultType;
        m_editValue = value;
        if (useFor != null) {
            m_useFor = useFor;
        }
        if (addressType != null) {
            m_addressType = addressType;
        }
        m_usage = usage;

        boolean stateEmpty = null == m_editValue;
        if (getStateClear() != stateEmpty) {
            setStateClear(stateEmpty, null);
        } else {
            requestUpdateConfig();
            //If config is already there setup the template view.
            if (getBoxConfig() != null) {
                setUpViews(value);
            }
        }
    }

    /**
     * set's the address value into the view
     */
    private void setUpViews(T value) {
        // Picks the template for a non-null value. The address here is null only for a place or
        // named location without an address, because for other result types getAddress returns the
        // value itself. Such a value shows its name on the first line and nothing on the second;
        // for example a named location "Office" without address shows "Office". Any other value
        // goes through the address template converter.
        if (value != null) {
            TemplateConfig templateConfig = new TemplateConfig();
            Address address = getAddress(value);

            if (address != null) {
                AddressTemplateConvertAPI templateConverter = new AddressTemplateConvertAPI();
                TemplateValue templateValue = templateConverter.getTemplateValue(address);
                templateConfig.templateValue = templateValue;
            }
            //If not Address create a simple template without the image!
            else {
                if (PlaceInputFieldResultType.NAMED_LOCATION == m_resultType) {
                    NamedLocation location = (NamedLocation) value;
                    DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue(location.getName(), null);
                    templateConfig.templateValue = templateValue;
                } else if (PlaceInputFieldResultType.PLACE == m_resultType) {
                    Place place = (Place) value;
                    DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue(place.getName(), null);
                    templateConfig.templateValue = templateValue;
                }

            }
            m_templateView.setTemplateConfig(templateConfig);
        } else {
            m_templateView.setTemplateConfig(null);
        }
        // Runs for both the filled and the emptied template so the box always redraws after a
        // change.
        m_templateView.setTempateInvalid();
    }

    /**
     * Reads the value currently held by the binding; used as the old value when a picked address
     * is merged and as the source of the edit value.
     */
    protected abstract T getValue();

    /**
     * Writes a value to the binding; called on commit, on toolbar picks and from
     * applyEditValueToBinding.
     */
    protected abstract void setValue(T value);

    /**
     * Hook called with the edit value when the field enters ACTIVE_EDITING while not clear; it
     * does nothing here.
     */
    protected void updateRelateObjects(T value) {
    }

    @Override
    public void subViewDone(N4SubViewDone subView, Boolean closedByDone) {
        //ignore any event while no API is bound
        if (null == m_api) {
            return;
        }
        // Only a close by Done is handled; any other close leaves the edit value as it was.
        if (Boolean.TRUE.equals(closedByDone)) {
            // For PLACE and NAMED_LOCATION results the address is taken from the picked object,
            // otherwise the object is the address.
            T object = m_placePickerView.getPickedObject();
            Address address = null;
            if (null != object) {
                if (PlaceInputFieldResultType.PLACE == m_resultType) {
                    address = ((Place) object).getAddress();
                } else if (PlaceInputFieldResultType.NAMED_LOCATION == m_resultType) {
                    address = ((NamedLocation) object).getAddress();
                } else {
                    address = (Address) object;
                }
            }
            if (null != address) {
                // Splits the full address text only when text exists and both country and street
                // are missing, which is the case where the parts were never filled in separately.
                if (!StringHelper.isEmpty(address.getFullAddress()) && null == address.getCountry() && StringHelper.isEmpty(address.getStreet())) {
                    splitFullAddress(address);
                }
                T oldValue = getValue();
                // If country, city, postal code or street is still missing, the edit value is
                // cleared and the missing-data editor is queued. That editor, not this method,
                // sets the value once it is confirmed; because editMode is false, cancelling it
                // keeps the value cleared.
                if (address.getCountry() == null || StringHelper.isEmpty(address.getCity()) || StringHelper.isEmpty(address.getPostalCode()) || StringHelper
                    .isEmpty(address.getStreet())) {
                    askForMissingData(object, address, oldValue, false);
                    setNewValueByPicking(null);
                    return;
                }
                // The one-element array lets updatePickedValue hand back the address it actually
                // updated, which for address results is the bound Address rather than the picked
                // one, so the street number prompt edits that same instance.
                Address[] targetHolder = new Address[] {address};
                object = updatePickedValue(object, targetHolder, oldValue);
                // With only the street number missing, the value is still set at the end of this
                // method and set again when the number prompt is confirmed.
                if (StringHelper.isEmpty(address.getStreetNumber())) {
                    askForStreetnumber(object, targetHolder[0]);
                }
            }
            // Also runs with a null object or null address and then clears the edit value.
            setNewValueByPicking(object);
        }

    }

    /**
     * Asks for the street number in a one-field popup editor whose field is bound both ways to the
     * given address, and merges the number into the full address text on confirm.
     */
    private void askForStreetnumber(T pickedValue, Address address) {
        TextInputField streetNumberField = new TextInputField();
        streetNumberField.label = I18N.translate("n4.ui.generic.fields.preconfigured.location.streetnumber.label");
        streetNumberField.binding = Bindings.bidiBind(address, "streetNumber");

        PopupFieldEditor<Address, Address> editor = new PopupFieldEditor<Address, Address>();
        editor.field = streetNumberField;
        editor.setValue(address);
        editor.delegate = new EditorDelegate<PopupFieldEditor<Address, Address>, Address>() {
            @Override
            public Promise<Address, ?> confirm(PopupFieldEditor<Address, Address> editor) {
                String number = address.getStreetNumber();
                if (!StringHelper.isEmpty(number)) {
                    String street = address.getStreet();
                    String fullAddress = address.getFullAddress();
                    // Capacity is sized for the full address plus a space plus the number, the
                    // exact length after the insert.
                    StringBuilder builder = new StringBuilder(fullAddress.length() + 1 + number.length());
                    builder.append(fullAddress);
                    // Puts " <number>" right after the first occurrence of the street in the full
                    // address. Example: "Main Street, 10115 Berlin" with number "12" gives index
                    // 11 and "Main Street 12, 10115 Berlin". The space is inserted second at the
                    // same index, so it lands before the number.
                    // If the street does not occur in the full address, the full address is
                    // rebuilt from the single fields instead.
                    int streetIndex = fullAddress.indexOf(street);
                    if (-1 != streetIndex) {
                        int index = streetIndex + street.length();
                        // If the street is empty, indexOf returns 0 and the number lands at the
                        // front of the text.
                        builder.insert(index, number).insert(index, ' ');
                        address.setFullAddress(builder.toString());
                    } else {
                        // Rebuilds the full address text from city, street, number and other
                        // single fields.
                        ContactDetail.updateFullAddressByAddressData(address);
                    }
                }
                // Resolves with the same address instance it was given.
                return Promise.when(address);
            }

            @Override
            public Promise<Void, ?> cancel(PopupFieldEditor<Address, Address> editor) {
                // Cancel resolves with null and makes no change here.
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(PopupFieldEditor<Address, Address> editor) {
                return true;
            }
        };

        // Keeps a reference to the field, because inside the anonymous handler below this refers
        // to the handler.
        N4AbstractAddressInputFieldView<T> fieldView = this;
        // The overlay editor is shown from a callback on the UI thread with zero delay rather than
        // inside the current call.
        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0, () -> {
            N4EditorContextHandler.showOverlayEditor(editor, new N4SubViewDoneHandler() {
                @Override
                public void subViewDone(N4SubViewDone subView, Boolean closedByDone) {
                    N4UISyncWithUIThread.syncWithUIThread(fieldView, () -> {
                        if (Boolean.TRUE.equals(closedByDone)) {
                            // On confirm the picked value is set again so the template redraws
                            // with the number; after a cancel the value set in subViewDone stays.
                            setNewValueByPicking(pickedValue);
                            //Update the cache
                            N4LRUCache addressCache = (N4LRUCache) N4Environment.getCachedGlobalData("AddressCache2903068684571772716");
                            if (null != addressCache) {
                                addressCache.put(address.getID(), address.copyObject());
                            }
                        }
                    });
                }
            }, fieldView);
        });
    }

    /**
     * Opens an editor for street, street number, postal code, city and country. It is bound to
     * editingAddress, obtained from cloneObject, so nothing reaches address until validation
     * passes in confirm. editMode is true when an existing value is being corrected from a tap and
     * false when it comes from a fresh pick.
     */
    private void askForMissingData(T pickedValue, Address address, T oldValue, boolean editMode) {
        final Address editingAddress = (Address) address.cloneObject();
        TextInputField streetField = new TextInputField();
        streetField.label = I18N.translate("n4.ui.generic.fields.preconfigured.location.street.label");
        streetField.binding = Bindings.bidiBind(editingAddress, "street");

        TextInputField streetNumberField = new TextInputField();
        streetNumberField.label = I18N.translate("n4.ui.generic.fields.preconfigured.location.streetnumber.label");
        streetNumberField.binding = Bindings.bidiBind(editingAddress, "streetNumber");

        TextInputField plzField = new TextInputField();
        plzField.label = I18N.translate("n4.ui.generic.fields.preconfigured.location.postalCode.label");
        plzField.binding = Bindings.bidiBind(editingAddress, "postalCode");

        TextInputField cityField = new TextInputField();
        cityField.label = I18N.translate("n4.ui.generic.fields.preconfigured.location.city.label");
        cityField.binding = Bindings.bidiBind(editingAddress, "city");

        ElementInputField countryField = new ElementInputField();
        countryField.label = I18N.translate("n4.ui.generic.fields.preconfigured.location.country.label");
        // The country picker offers exactly these five countries.
        Country[] countries = new Country[] {Country.DE, Country.GB, Country.FR, Country.CA, Country.US};
        N4CountryPickerDataSource pickerDataSource = new N4CountryPickerDataSource(countries);
        countryField.displayMode = ElementDisplayMode.TEXT;
        // The country is chosen from a flat list drawn from the data source above and shown as
        // text.
        countryField.inputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(pickerDataSource, FlatSelectionInputDisplayMode.LIST));
        countryField.binding = Bindings.bidiBind(editingAddress, "country");

        ComplexValueEditor<Address, Address> editor = new ComplexValueEditor<Address, Address>();
        editor.fields = new InputField[] {streetField, streetNumberField, plzField, cityField, countryField};
        editor.setValue(editingAddress);
        editor.title = I18N.translate("n4.ui.generic.fields.preconfigured.location.addressEditor.title");
        // Together these constraints make all five fields required; the country constraint passes
        // whenever the chosen value is non-null, and the others use stringRequired.
        editingAddress.addCustomConstraint(new CustomConstraint(
            "n4.ui.generic.fields.preconfigured.location.country.constraint.message", "country", (values) -> Promise.when(values[0] != null ? true : false)));
        editingAddress.addCustomConstraint(new CustomConstraint(
            "n4.ui.generic.fields.preconfigured.location.postalCode.constraint.message", "postalCode", CustomConstraint::stringRequired));
        editingAddress.addCustomConstraint(new CustomConstraint(
            "n4.ui.generic.fields.preconfigured.location.city.constraint.message", "city", CustomConstraint::stringRequired));
        editingAddress.addCustomConstraint(new CustomConstraint(
            "n4.ui.generic.fields.preconfigured.location.street.constraint.message", "street", CustomConstraint::stringRequired));
        editingAddress.addCustomConstraint(new CustomConstraint(
            "n4.ui.generic.fields.preconfigured.location.streetNumber.constraint.message", "streetNumber", CustomConstraint::stringRequired));
        editor.delegate = new EditorDelegate<ComplexValueEditor<Address, Address>, Address>() {
            @Override
            public Promise<Address, ?> confirm(ComplexValueEditor<Address, Address> editor) {
                Address editorValue = editor.getValue();
                // The copy-back runs only in the success callback of the validation, so a failed
                // validation leaves address unchanged.
                return editorValue.validateConstraints().then((it) -> {
                    //After validation copy the values back and update the full address
                    address.setCity(editorValue.getCity());
                    address.setCountry(editorValue.getCountry());
                    address.setPostalCode(editorValue.getPostalCode());
                    address.setStreet(editorValue.getStreet());
                    address.setStreetNumber(editorValue.getStreetNumber());
                    // Regenerates the full address text from the copied fields so it matches them.
                    ContactDetail.updateFullAddressByAddressData(address);
                    return address;
                }, Promise.emptyFailureHandler());
            }

            @Override
            public Promise<Void, ?> cancel(ComplexValueEditor<Address, Address> editor) {
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(ComplexValueEditor<Address, Address> editor) {
                return true;
            }
        };

        N4AbstractAddressInputFieldView<T> fieldView = this;
        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0, () -> {
            N4EditorContextHandler.showOverlayEditor(editor, new N4SubViewDoneHandler() {
                @Override
                public void subViewDone(N4SubViewDone subView, Boolean closedByDone) {
                    N4UISyncWithUIThread.syncWithUIThread(fieldView, () -> {
                        if (Boolean.TRUE.equals(closedByDone)) {
                            // Confirmed values go through updatePickedValue, so for address
                            // results they are copied into the bound Address before the value is
                            // set.
                            Address[] targetHolder = new Address[] {address};
                            setNewValueByPicking(updatePickedValue(pickedValue, targetHolder, oldValue));
                            //Update the cache
                            N4LRUCache addressCache = (N4LRUCache) N4Environment.getCachedGlobalData("AddressCache2903068684571772716");
                            if (null != addressCache) {
                                addressCache.put(address.getID(), address.copyObject());
                            }
                        } else if (!editMode) {
                            setNewValueByPicking(null);
                        }
                    });
                }
            }, fieldView);
        });
    }

    /**
     * Fills the single fields from comma-separated full address text. Example: "Main Street 12,
     * 10115 Berlin, DE" gives three parts. The last part "DE" has two letters and becomes
     * Country.DE. The first part splits at its last space into street "Main Street" and number
     * "12". The second part splits at its first space into postal code "10115" and city "Berlin".
     */
    private static void splitFullAddress(Address address) {
        String[] split = StringHelper.split(address.getFullAddress(), ',');
        // A country is only read when there are more than two parts, and only from a two-letter
        // last part; a code that is not a Country constant throws and is caught, leaving the
        // country null.
        if (2 < split.length) {
            String country = split[split.length - 1];
            country = country.trim();
            if (2 == country.length()) {
                try {
                    Country c = Country.valueOf(country.toUpperCase());
                    address.setCountry(c);
                } catch (Exception e) {
                }
            }
        }
        if (0 < split.length) {
            String street = split[0];
            street = street.trim();
            int indexOfSpace = street.lastIndexOf(' ');
            if (-1 != indexOfSpace) {
                // substring from the space keeps the leading space, hence the trim.
                address.setStreetNumber(street.substring(indexOfSpace).trim());
                address.setStreet(street.substring(0, indexOfSpace).trim());
            } else {
                // Without a space the whole first part becomes the street and the street number is
                // left as it was.
                address.setStreet(street);
            }
        }
        if (1 < split.length) {
            String city = split[1];
            city = city.trim();
            int indexOfSpace = city.indexOf(' ');
            if (-1 != indexOfSpace) {
                address.setPostalCode(city.substring(0, indexOfSpace));
                address.setCity(city.substring(indexOfSpace).trim());
            } else {
                // Without a space the whole second part becomes the city and the postal code is
                // left as it was.
                address.setCity(city);
            }
        }
    }

    /**
     * For address results, copies the fields of the new address into the address of the old value,
     * or into a fresh Address when there is none. This keeps the existing Address instance bound.
     * A picked place or named location keeps its own address. On return,
     * targetHolder[0] is the address that received type, usage and use types.
     */
    final T updatePickedValue(T pickedValue, Address[] targetHolder, T oldValue) {
        Address target = targetHolder[0];
        Address old = getAddress(oldValue);
        // With no old address, because there is no old value or a place or named location has
        // none, the fields are copied into a fresh Address.
        if (null == old) {
            old = new Address();
        }

        // The same instance, or a place or named location, needs no field copy; type and usage are
        // still applied below.
        if (old != target && pickedValue instanceof Address) {
            // Only these fields are copied; anything else on the old address, such as its ID,
            // stays as it was.
            old.setAdditionalInformation(target.getAdditionalInformation());
            old.setCareOfLine(target.getCareOfLine());
            old.setCity(target.getCity());
            old.setCountry(target.getCountry());
            old.setFullAddress(target.getFullAddress());
            old.setGeoLocation(target.getGeoLocation());
            old.setPostalCode(target.getPostalCode());
            old.setState(target.getState());
            old.setStreet(target.getStreet());
            old.setStreetNumber(target.getStreetNumber());

            if (pickedValue instanceof Address) {
                // The returned value for address results is the old instance, so onChanged later
                // sees the same object and only redraws.
                pickedValue = (T) old;
            }
            target = old;
        }
        // The address type is always set; usage and use types only when configured.
        target.setAddressType(m_addressType);
        if (null != m_usage) {
            target.setUsage(m_usage);
        }
        if (null != m_useFor) {
            target.setUseTypes(new DataEnumSet(m_useFor));
        }

        // Writes back the address that received the settings, which the caller passes on to the
        // street number prompt.
        targetHolder[0] = target;
        return pickedValue;
    }

    //The value itself for address results, otherwise the address of the place or named location
    private Address getAddress(T value) {
        if (value == null) {
            return null;
        } else if (PlaceInputFieldResultType.PLACE == m_resultType) {
            return ((Place) value).getAddress();
        } else if (PlaceInputFieldResultType.NAMED_LOCATION == m_resultType) {
            return ((NamedLocation) value).getAddress();
        }
        return (Address) value;
    }

    @Override
    public N4SystemPopoverView getActiveSystemPopoverView() {
        if ((null != m_placePickerView) && (null != m_placePickerView.getParent())) {
            return m_placePickerView.getSystemPopoverView();
        }
        return m_systemPopoverView;
    }

    @Override
    public void setPopoverViewStateModal(boolean modal) {
        // Only affects the picker's list overlay while the picker is attached; otherwise the call
        // does nothing.
        if ((null != m_placePickerView) && (null != m_placePickerView.getParent())) {
            m_placePickerView.setStateListOverlayModal(modal);
        }
    }

    public void setDisplayMode(ObjectValueDisplayMode displayMode) {
        // Nothing changes when the mode is already set. SINGLE_LINE and SINGLE_LINE_NO_IMAGE give
        // the single-line size state; every other mode gives the double-line state.
        if (getTemplateView().getDisplayMode() != displayMode) {
            getTemplateView().setDisplayMode(displayMode);

            N4SizeState sizeState;
            if ((ObjectValueDisplayMode.SINGLE_LINE == displayMode) || (ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE == displayMode)) {
                sizeState = N4SizeState.SINGLE_LINE;
            } else {
                sizeState = N4SizeState.DOUBLE_LINE;
            }
            setSizeState(sizeState);
        }
    }

    public N4ObjectValueTemplateBoxView getTemplateView() {
        return m_templateView;
    }

    /**
     * Puts the value area back in place of the picker. forceFinish also moves focus back to the
     * field when the picker does not hold focus. In a toolbar the field ends NOT_ACTIVE with focus
     * cleared from both views; elsewhere it ends ACTIVE_FOCUSSED, requests focus and hides the
     * system input method.
     */
    private void finishObjectPicker(boolean forceFinish) {
        if (null != m_placePickerView) {
            N4ValueAndActionAreaView valueAndActionAreaView = getValueAndActionAreaView();
            // The value area is only hidden while the picker stands in for it, so it is shown
            // again here and the popover is anchored back to it.
            if (View.GONE == valueAndActionAreaView.getViewVisibility()) {
                if (m_systemPopoverView.getParentAnchorView() != valueAndActionAreaView) {
                    m_systemPopoverView.setParentAnchorView(valueAndActionAreaView);
                }
                valueAndActionAreaView.setViewVisibility(View.VISIBLE);
            }

            if (null != m_placePickerView.getParent()) {
                // The done handler is detached before removal so this field gets no further done
                // events from this picker instance.
                m_placePickerView.setSubViewDoneHandler(null);
                if (forceFinish || m_placePickerView.hasFocus()) {
                    boolean toolbar = (N4InputFieldView.EmbeddingContext.TOOLBAR == getEmbeddingContext());

                    // The flag keeps the state change from writing or reloading values, since the
                    // caller is handling the value itself.
                    m_dontChangeValues = true;
                    setStateFocusActionable(toolbar ? N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE :
                        N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED);
                    m_dontChangeValues = false;

                    if (toolbar) {
                        N4ViewGroup.doClearFocusFromChildView(this);
                        N4ViewGroup.doClearFocusFromChildView(m_placePickerView);
                    } else {
                        requestFocus();
                        N4ScreenView screenView = getScreenView();
                        if (null != screenView) {
                            screenView.hideSystemInputMethod(null);
                        }
                    }
                }
                // Checked again because the state change above may already have removed the
                // picker.
                if (null != m_placePickerView.getParent()) {
                    removeView(m_placePickerView);
                }
            }
        }
    }

    /**
     * Sets a picked value. A non-null pick in a toolbar is committed straight to the binding and
     * ends NOT_ACTIVE. Any other pick, including null, only changes the edit value, and the field
     * stays ACTIVE_FOCUSSED until it is committed later. Example: picking an address in a fieldset
     * leaves the binding unchanged and fires only an EditValue change.
     */
    protected void setNewValueByPicking(T object) {
        boolean immediateChange = (N4InputFieldView.EmbeddingContext.TOOLBAR == getEmbeddingContext()) && (null != object);
        finishObjectPicker(!immediateChange);

        setEditValue(object);
        if (immediateChange) {
            setValue(object);
        } else {
            notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
        }

        N4FocusActionableTraitAPI.FocusActionable newFocusActionable = immediateChange ? N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE :
            N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED;
        // Skipped while clear; otherwise the focus state is changed only when it differs, again
        // without value copying.
        if (!getStateClear() && (getStateFocusActionable() != newFocusActionable)) {
            m_dontChangeValues = true;
            setStateFocusActionable(newFocusActionable);
            m_dontChangeValues = false;
            if (immediateChange) {
                N4ViewGroup.doClearFocusFromChildView(this);
            } else {
                requestFocus();
            }
        }

        if (immediateChange) {
            // The Value notification is sent last, after the focus state has settled.
            notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
        }
    }

    @Override
    public boolean performClick() {
        // A click reopens the picker's anchored view if a picker exists and its view is not
        // showing.
        if ((null != m_placePickerView) && !m_placePickerView.isShowAnchoredView()) {
            m_placePickerView.showAnchoredView(true);
        }
        return super.performClick();
    }

    @Override
    public void onClick(View v) {
        if (v == m_templateView) {
            // A first tap on a focused field switches to editing, but only without access
            // limitation.
            if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED == getStateFocusActionable()) {
                if (AccessLimitation.NO == getAccessLimitation()) {
                    setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING);
                }
            } else if (null != m_api && !getStateClear() && m_placePickerView != null && N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == super
                .getStateFocusActionable()) {
                final T object = m_editValue;
                // While editing, a value with an address opens the missing-data editor in edit
                // mode, so a cancel keeps the value. Without an address, as for a place or named
                // location that has none, the picker is reopened with the current object selected
                // and an empty search.
                Address address = getAddress(object);
                if (null == address) {
                    handleListOverlay(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE);
                    m_placePickerView.setSelectedObject(object);
                    m_placePickerView.setSearchText("");
                    handlePlacePicker(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING);
                } else {
                    askForMissingData(object, address, getValue(), true);
                }
            }
        }
    }

    @Override
    public View focusChildView() {
        //While the place picker replaces the value area, the focus goes into the picker's editor area
        if ((null != m_placePickerView) && (View.GONE == getValueAndActionAreaView().getVisibility())) {
            return m_placePickerView.getEditorAreaView().findFocusableChild();
        }
        return super.focusChildView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While a value is shown, touches are not consumed here and not passed to the base; only
        // the clear field uses the base touch handling.
        if (!getStateClear()) {
            return false;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void onInputMethodClear() {
        // Clearing through the input method empties the edit value the same way a null pick does
        // before the base runs its own clearing.
        setNewValueByPicking(null);
        super.onInputMethodClear();
    }

    @Override
    public void onStateClearChanged(boolean oldClear) {
        // When oldClear is true, the edit value is reset to null and the action area hidden before
        // the base class handles the change.
        if (oldClear) {//clear => editValue is null
            setEditValue(null);
            getValueAndActionAreaView().showActionAreaView(false);
        }
        super.onStateClearChanged(oldClear);
    }

    @Override
    protected boolean isClearOverlayAllowed() {
        return false;
    }

    /**
     * Shows or removes the picker for a focus state. The state that shows it is ACTIVE_EDITING
     * with full access, or ACTIVE_FOCUSSED with limited access, where the picker is read-only. Any
     * other state ends the picker through finishObjectPicker without forcing focus.
     */
    private void handlePlacePicker(N4FocusActionableTraitAPI.FocusActionable newFocusActionable) {
        AccessLimitation accessLimitation = getAccessLimitation();
        if (null != m_placePickerView) {

            N4FocusActionableTraitAPI.FocusActionable neededNewFocusActionable = AccessLimitation.NO == accessLimitation ? N4FocusActionableTraitAPI.FocusActionable
                .ACTIVE_EDITING : N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED;
            if (neededNewFocusActionable == newFocusActionable) {
                boolean changeContext = false;
                N4ValueAndActionAreaView valueAndActionAreaView = getValueAndActionAreaView();
                if (null == m_placePickerView.getParent()) {
                    int index = indexOfChild(valueAndActionAreaView);
                    // Inserted at the value area's index so it takes the value area's place in the
                    // layout.
                    addView(m_placePickerView, index);
                    if (m_systemPopoverView.getParentAnchorView() == valueAndActionAreaView) {
                        m_systemPopoverView.setParentAnchorView(m_placePickerView);
                    }
                    changeContext = true;
                }

                m_placePickerView.setStateReadOnly(AccessLimitation.NO != accessLimitation);
                m_placePickerView.showAnchoredView(true);
                m_placePickerView.setFieldSingleSize(N4SizeState.SINGLE_LINE == getSizeState());

                N4PickerBaseView.EmbeddingContext embeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_FIELDSET;
                // Contexts that are not listed keep the fieldset embedding set above.
                switch (getEmbeddingContext()) {
                    case QUICKADD_APPLING_INPUT_SECTION:
                    case QUICKADD_HEADER_INPUT_SECTION:
                    case NONE:
                        embeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_FIELDSET;
                        break;
                    case COMPOUND_FIELD:
                        embeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_COMPOUND_IF;
                        break;
                    case SEQUENCE_COMPOUND_EDITOR:
                        embeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_SEQUENCED_CE;
                        break;
                    case SLIDEOUT_EDITOR:
                        embeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_SLIDEOUT_EDITOR;
                        break;
                    case SIMPLE_IDENTITY_SECTION:
                        embeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_SIMPLE_IDENTITY_SECTION;
                        break;
                    case TOOLBAR:
                    case TOOLBAR_SMALLCONTENTSIZE:
                        embeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_TOOLBAR;
                        break;
                    default:
                        break;
                }
                m_placePickerView.setStateEmbeddingContext(embeddingContext);
                m_placePickerView
                    .setFocusNextFieldOnReturn((N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_TOOLBAR == embeddingContext) ? false : true);
                m_placePickerView.requestFocus();
                // The value area is hidden only when the picker was newly inserted, and only after
                // the picker has requested focus.
                if (changeContext) {
                    valueAndActionAreaView.setViewVisibility(View.GONE);
                }
            } else {
                finishObjectPicker(false);
            }
        }
    }

    /**
     * Shows the related items popover in ACTIVE_EDITING when a value is shown, an API is bound and
     * the value area is visible; it also needs the view attached and a list view present. Any
     * other state dismisses it, and nothing happens while the list is not enabled.
     */
    private void handleListOverlay(N4FocusActionableTraitAPI.FocusActionable newFocusActionable) {
        if (m_showingList) {
            boolean doShow = (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == newFocusActionable);
            if (doShow && !getStateClear() && null != m_api && getValueAndActionAreaView().getViewVisibility() == View.VISIBLE) {
                if (isAttachedToWindow() && (m_relatedItemsListView != null)) {
                    m_systemPopoverView.setOnPopupDismissListener(this);
                    m_systemPopoverView.setContainerWidth(getMeasuredWidth());
                    m_systemPopoverView.showPopover();
                }
            } else {
                m_systemPopoverView.dismissPopup();
            }
        }
    }

    @Override
    public boolean setIgnoreFocusEvents(boolean ignore) {
        if (ignore) {
            m_showingList = false;
        } else {
            m_showingList = null != m_relatedItemsListView;
        }
        return super.setIgnoreFocusEvents(ignore);
    }

    @Override
    public void onDismissPopup(N4Popup popup) {
    }

    @Override
    public void onStateFocusActionableChanged(N4FocusActionableTraitAPI.FocusActionable oldFocusActionable, N4FocusActionableTraitAPI.FocusActionable newFocusActionable) {
        // Leaving NOT_ACTIVE loads the edit value from the binding; entering NOT_ACTIVE commits
        // it, but only with full access, so a limited field never writes back.
        if (!m_dontChangeValues) {
            if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == oldFocusActionable) {
                setEditValue(getValue());
            } else if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == newFocusActionable) {
                if (AccessLimitation.NO == getAccessLimitation()) {
                    setValue(m_editValue);
                }
            }
        }

        boolean activeEditing = (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == newFocusActionable);
        // Entering ACTIVE_EDITING drops any attached picker, restores the value area and builds a
        // fresh picker configured for this field; the picker is inserted later by
        // handlePlacePicker or a tap on the value.
        if (activeEditing) {
            if (null != m_placePickerView && null != m_placePickerView.getParent()) {
                removeView(m_placePickerView);
            }

            N4ValueAndActionAreaView valueAndActionAreaView = getValueAndActionAreaView();
            if (m_systemPopoverView.getParentAnchorView() != valueAndActionAreaView) {
                m_systemPopoverView.setParentAnchorView(valueAndActionAreaView);
            }
            valueAndActionAreaView.setViewVisibility(View.VISIBLE);

            m_placePickerView = new N4PlacePickerView(getContext(), m_resultType);
            m_placePickerView.setPickerAnchorView(this);
            m_placePickerView.setSubViewDoneHandler(this);
            m_placePickerView.setOnEditorDirtyListener(this);
            m_placePickerView.disableRequestFocusAfterPicking(N4InputFieldView.EmbeddingContext.TOOLBAR == getEmbeddingContext());
            m_placePickerView.setStateListOverlayModal(false);

            if (!getStateClear()) {
                updateRelateObjects(m_editValue);
            }

            if (m_api instanceof AddressInputField) {
                m_placePickerView.relevantItemsProvider = ((AddressInputField) m_api).relevantItemsProvider;
            }
        } else if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING != oldFocusActionable || N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED != newFocusActionable) {
            handlePlacePicker(newFocusActionable);
        }
        // The popover is told whether its anchor is editing or only focused.
        m_systemPopoverView.setStateAnchorActivity(activeEditing ? N4SystemOverlayContentView.AnchorActivity.ACTIVE_EDITING :
            N4SystemOverlayContentView.AnchorActivity.ACTIVE_FOCUSSED);
    }

    @Override
    protected void updateOnClearState(N4FocusActionableTraitAPI.FocusActionable newFocusActionable) {
        handlePlacePicker(newFocusActionable);
        handleListOverlay(newFocusActionable);
        super.updateOnClearState(newFocusActionable);
    }

    @Override
    public void onChanged(BindingChangeEvent<T> event) {
        // A different instance becomes the new edit value. The same instance, for example a bound
        // Address that updatePickedValue has filled in place, is only redrawn.
        T newValue = event.getValue();
        if (newValue != m_editValue) {
            setEditValue(newValue);
        } else {
            setUpViews(newValue);
        }
    }

    /**
     * Before an API is bound, the value is only stored; views and clear state follow once an API
     * exists.
     */
    protected void setEditValue(T object) {
        m_editValue = object;
        if (null != m_api) {
            setUpViews(object);
            setStateClear(null == object, null);
        }
    }

    @Override
    public T getTemplateOriginalValue() {
        return m_editValue;
    }

    @Override
    protected void updateValueAndActionArea(N4FocusActionableTraitAPI.FocusActionable newFocusActionable, PropertyDefaultState propertyDefaultState, N4ValueAreaView valueAreaView,
                                            N4GridLayout actionArea) {
        // A clear field has no template to tap, so the picker and list are handled directly and
        // the action area is hidden.
        if (getStateClear()) {
            handlePlacePicker(newFocusActionable);
            handleListOverlay(newFocusActionable);
            if (null != actionArea) {
                getValueAndActionAreaView().showActionAreaView(false);
            }
        } else {
            if (null != m_api) {
                setUpViews(m_editValue);
            }
            // The value view gets the extra true argument only in ACTIVE_EDITING.
            if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == newFocusActionable) {
                valueAreaView.setValueView(m_templateView, null, true);
            } else {
                valueAreaView.setValueView(m_templateView, null);
            }

            // The same show and dismiss rule as handleListOverlay, without its clear-state and
            // visibility checks.
            if (m_showingList) {
                if ((N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == newFocusActionable) && (null != m_api)) {
                    if (isAttachedToWindow() && (m_relatedItemsListView != null)) {
                        m_systemPopoverView.setOnPopupDismissListener(this);
                        m_systemPopoverView.setContainerWidth(getMeasuredWidth());
                        m_systemPopoverView.showPopover();
                    }
                } else {
                    m_systemPopoverView.dismissPopup();
                }
            }
        }
    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType config) {
        // The config is cast to the object input field type to read the picker and popover
        // settings.
        N4ObjectInputFieldType srcConfig = (N4ObjectInputFieldType) config;

        //The template config is taken from the current field component config of m_templateView
        m_templateView.updateConfig(N4PlaceInputFieldType.get_Template(getCurrentFieldComponentConfig(m_templateView)));

        if (null != m_placePickerView) {
            // A picker that exists receives its config here; one created later is not updated by
            // this call.
            m_placePickerView.updateConfig(srcConfig.get_ObjectPicker());
        }

        m_systemPopoverView.applyAnchoredSystemPopoverProperties(srcConfig.get_anchoredSystemPopover());

        // The base update runs after the template, picker and popover have taken their settings.
        super.onUpdateInputFieldConfig(config);
    }

    @Override
    protected int getInputFieldConfigKey() {
        return 15;
    }
}
