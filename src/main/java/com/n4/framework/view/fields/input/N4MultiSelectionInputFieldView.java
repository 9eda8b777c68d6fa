/*
 * Shows the list held by a multi-selection binding in one of several collection display modes, and
 * writes user selections back into that binding. setAPI checks the API type, registers this view
 * as a binding listener and picks the display mode. It then either switches the clear state or
 * builds the value view through setUpViews. Selections arrive through addOption and removeOption,
 * and option changes through checkValueAgainstChangedOptions; each edits the binding, calls
 * updateViews and fires onSelectionChanged. Binding changes from elsewhere arrive in onChanged. In
 * image-list mode the image view pulls its images back through getTotalImageCount and getImageAt,
 * which share a cached iterator that setAPI and updateViews reset.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4SelectionInputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4FieldHelper;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4ImageListValueImageAccess;
import com.n4.framework.view.widget.N4ImageListValueImageView;
import com.n4.framework.view.widget.N4ImageListValueView;
import com.n4.framework.view.widget.N4NoValueView;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SoftWrappedValueView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * VALUE is the element type of the bound DataList, and OPTION is the type of the selectable
 * options, which convertOptionToValue turns into values.
 */
public class N4MultiSelectionInputFieldView<VALUE, OPTION> extends N4SelectionInputFieldView<VALUE, OPTION> implements N4ImageListValueImageAccess,
                                                                                                                       BindingChangeListener<DataList<VALUE>>,
                                                                                                                       N4PlatformTemplateValueProvider<DataList<VALUE>>
{

    /**
     * Starts as null, so the constructor's setDisplayMode call always sees a change and builds the
     * first view.
     */
    private CollectionValueDisplayMode m_displayMode;
    /**
     * Iterator over the bound list that getImageAt keeps between calls; m_nextIterIndex is the
     * position it will return next, and -1 together with a null iterator means nothing is cached.
     */
    private Iterator<VALUE> m_imageIterator;
    private int m_nextIterIndex;

    // view to handle the display mode SINGLE_LINE_OBJECT_ENUMERATION
    private N4ObjectEnumerationValueView<VALUE> m_objectEnumerationView;

    // view to handle the display mode SOFT_WRAPPED_OBJECT_ENUMERATION
    private N4ObjectEnumerationValueView<VALUE> m_softWrappedObjectEnumerationView;

    /**
     * A default text mode is set so that a value view exists before any API is attached; setAPI
     * later replaces it with the API's mode.
     */
    public N4MultiSelectionInputFieldView(Context context) {
        super(context);
        setDisplayMode(CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION);
    }

    @Override
    public void setAPI(InputField api) {

        // Every unchecked cast to MultiSelectionInputField in this class depends on this check. A
        // null api is not an instance either, so getClass() then throws NullPointerException
        // instead of this exception.
        if (!(api instanceof MultiSelectionInputField)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }

        super.setAPI(api);

        MultiSelectionInputField<VALUE, OPTION> selApi = (MultiSelectionInputField<VALUE, OPTION>) api;
        getAnchorItemListView().setDeselectionEnabled(selApi.deselectionEnabled);

        // An iterator cached against the previous API's list must not be reused for the new one.
        clearImageValueIterator();

        MultiSelectionInputField<VALUE, OPTION> fld = _getAPI();
        // Paired with detachFromAPI, which removes the same listener.
        fld.binding.addListener(this);

        setDisplayMode(fld.displayMode);

        DataList<VALUE> list = fld.binding.getValue();
        // Clear means the list is null or empty.
        final boolean stateClear = list == null || list.size() == 0;

        // If the clear state flips, setStateClear takes over; otherwise the views are rebuilt
        // here, but only once a box config is present.
        if (getStateClear() != stateClear) {
            setStateClear(stateClear, null);
        }
        else {
            requestUpdateConfig();
            if (getBoxConfig() != null) {
                setUpViews(list);
            }
        }
    }

    @Override
    protected void detachFromAPI() {

        if (m_api != null) {
            _getAPI().binding.removeListener(this);
        }
    }

    @SuppressWarnings("unchecked")
    private MultiSelectionInputField<VALUE, OPTION> _getAPI() {
        return (MultiSelectionInputField<VALUE, OPTION>) m_api;
    }

    /**
     * Callers treat the null returned without an API the same as an empty list.
     */
    private DataList<VALUE> getList() {
        return (m_api != null) ? _getAPI().binding.getValue() : null;
    }

    /**
     * Both fields are reset, so the next getImageAt restarts from the start of the list.
     */
    private void clearImageValueIterator() {

        m_imageIterator = null;
        m_nextIterIndex = -1;
    }

    /**
     * Acts only on an actual change. The getter for the new mode creates its view lazily and sets
     * the size state, then a config update is requested. Modes without a case create no view.
     */
    public void setDisplayMode(CollectionValueDisplayMode displayMode) {

        if (m_displayMode != displayMode)
        {
            m_displayMode = displayMode;

            // create the view that belongs to the new display mode
            switch (displayMode) {

                case IMAGE_LIST:
                    getImageListValueView();
                    break;
                case ITEM_COUNT:
                    getDoubleLineValueView();
                    break;
                case SINGLE_LINE_OBJECT_ENUMERATION:
                    getObjectEnumerationView();
                    break;
                case SOFT_WRAPPED_OBJECT_ENUMERATION:
                    getSoftWrappedObjectEnumerationView();
                    break;
                case SINGLE_LINE_TEXT_ENUMERATION:
                    getSingleLineValueView();
                    break;
                case SOFT_WRAPPED_TEXT_ENUMERATION:
                    getSoftWrappedView();
                    break;
                case TEMPLATE:
                    getTemplateView();
                    break;

                default:
                    break;
            }

            requestUpdateConfig();
        }
    }

    public CollectionValueDisplayMode getCollectionValueDisplayMode() {
        return m_displayMode;
    }

    /**
     * Each view getter follows one pattern. resetViews runs before the new view is assigned, so it
     * cannot clear the view just created. Field states are requested only for a newly created view
     * whose size state did not change.
     */
    public N4DoubleLineValueView getDoubleLineValueView() {

        boolean newViewCreated = false;

        if (m_doubleTextView == null) {

            Context context = getContext();
            resetViews();
            m_doubleTextView = new N4DoubleLineValueView(context);
            newViewCreated = true;
        }

        boolean sizeStateChanged = setSizeState(N4SizeState.DOUBLE_LINE);

        if (!sizeStateChanged && newViewCreated) {
            requestUpdateFieldStates();
        }

        return m_doubleTextView;
    }

    /**
     * Soft-wrapped text uses the DYNAMIC size state, unlike the fixed single-line and double-line
     * views.
     */
    public N4SoftWrappedValueView getSoftWrappedView() {

        boolean newViewCreated = false;

        if (m_softWrappedView == null) {

            Context context = getContext();
            resetViews();
            m_softWrappedView = new N4SoftWrappedValueView(context);
            newViewCreated = true;
        }

        boolean sizeStateChanged = setSizeState(N4SizeState.DYNAMIC);

        if (!sizeStateChanged && newViewCreated) {
            requestUpdateFieldStates();
        }

        return m_softWrappedView;
    }

    public N4ImageListValueView getImageListValueView() {

        boolean newViewCreated = false;

        if (m_imageListView == null) {
            resetViews();
            m_imageListView = new N4ImageListValueView(getContext());
            // The image list receives this view as its image source only while an API is attached;
            // with a null source it has nothing to draw from.
            m_imageListView.setImageListValueImageAccess(m_api != null ? this : null);
            newViewCreated = true;
        }

        boolean sizeStateChanged = setSizeState(N4SizeState.SINGLE_LINE);

        if (!sizeStateChanged && newViewCreated) {
            requestUpdateFieldStates();
        }

        return m_imageListView;
    }

    @Override
    public N4ObjectValueTemplateBoxView getTemplateView() {

        boolean newViewCreated = false;

        if (m_templateView == null) {

            Context context = getContext();
            resetViews();

            // The template view gets this view as its N4PlatformTemplateValueProvider, so it reads
            // values through getTemplateOriginalValue and convertTemplateOriginalToTemplateValue.
            m_templateView = new N4ObjectValueTemplateBoxView(context, this);
            m_templateView.setDisplayMode(ObjectValueDisplayMode.DOUBLE_LINE);

            m_templateView.setEmbeddingContext(toObjectValueTemplateEmbeddingContext());
            newViewCreated = true;
        }

        boolean sizeStateChanged = setSizeState(N4SizeState.DOUBLE_LINE);

        if (!sizeStateChanged && newViewCreated) {
            requestUpdateFieldStates();
        }

        return m_templateView;
    }

    public N4ObjectEnumerationValueView<VALUE> getObjectEnumerationView() {

        boolean newViewCreated = false;

        if (m_objectEnumerationView == null) {

            resetViews();

            m_objectEnumerationView = new N4ObjectEnumerationValueView<VALUE>(getContext());
            newViewCreated = true;
        }

        boolean sizeStateChanged = setSizeState(N4SizeState.SINGLE_LINE);

        if (!sizeStateChanged && newViewCreated) {
            requestUpdateFieldStates();
        }

        return m_objectEnumerationView;
    }

    public N4ObjectEnumerationValueView<VALUE> getSoftWrappedObjectEnumerationView() {

        boolean newViewCreated = false;

        if (m_softWrappedObjectEnumerationView == null) {

            resetViews();

            m_softWrappedObjectEnumerationView = new N4ObjectEnumerationValueView<VALUE>(getContext());
            newViewCreated = true;
        }

        boolean sizeStateChanged = setSizeState(N4SizeState.DYNAMIC);

        if (!sizeStateChanged && newViewCreated) {
            requestUpdateFieldStates();
        }

        return m_softWrappedObjectEnumerationView;
    }

    /**
     * Also drops the two object-enumeration views that only this class knows about.
     */
    @Override
    protected void resetViews() {

        super.resetViews();

        m_objectEnumerationView = null;
        m_softWrappedObjectEnumerationView = null;
    }

    /**
     * The object-enumeration views are checked first because the base class does not know them;
     * the base value view is the fallback.
     */
    @Override
    protected N4ViewHandler getValueView() {

        N4ViewHandler view = m_objectEnumerationView;
        if (view == null) {

            view = m_softWrappedObjectEnumerationView;
            if (view == null) {

                view = super.getValueView();
            }
        }
        return view;
    }

    /**
     * Builds the visible value for a list. displayModeDelegate must be set. The branches are
     * checked in order: an empty list, a list that is only the none option, then m_displayMode.
     */
    @SuppressWarnings("unchecked")
    private void setUpViews(DataList<VALUE> list) {

        MultiSelectionInputField<VALUE, OPTION> fld = ((MultiSelectionInputField<VALUE, OPTION>) m_api);

        if (fld.displayModeDelegate == null) {
            throw new IllegalArgumentException("No CollectionValueDisplayDelegate instance provided");
        }

        if (list == null || list.size() == 0) {

            if (fld.noneOptionDelegate != null) {

                N4NoValueView noValueView = m_noValueView;

            }

        }
        else if (m_noneOptionValue != null && 1 == list.size() && m_noneOptionValue == list.get(0)) {

            // Reached when the list's single entry is the none-option value by identity;
            // noneOptionDisplayMode chooses the display here instead of m_displayMode.
            switch (fld.noneOptionDisplayMode) {

            case ICON_AND_LABEL:
            case LABEL:
                // A null label from the delegate falls back to the translated default label.
                String optionLabel = fld.noneOptionDelegate.getLabelForNoneOption(fld, m_noneOptionValue);
                if (optionLabel == null) {
                    optionLabel = I18N.translate("n4.ui.N4NoneOption.Label");
                }
                getSingleLineValueView().setText(new StructuredText(optionLabel));
                break;

                case TEMPLATE:
                    getTemplateView().setTemplateConfig(fld.noneOptionDelegate.getTemplateConfigForNoneOption(fld, m_noneOptionValue));
                    getTemplateView().setTempateInvalid();
                    break;

                default:
                    break;
            }

        } else if (CollectionValueDisplayMode.IMAGE_LIST == m_displayMode) {

            // Only a relayout is requested, because the image view pulls each image later through
            // getImageAt.
            N4ImageListValueView imageListValueView = getImageListValueView();
            imageListValueView.requestLayout();
        } else if (CollectionValueDisplayMode.TEMPLATE == m_displayMode) {
            N4ObjectValueTemplateBoxView templateView = getTemplateView();
            if (templateView != null) {
                // The delegate builds a template config for the whole list, after which the
                // template is marked for refresh.
                templateView.setTemplateConfig(fld.displayModeDelegate.getTemplateConfigForCollection(fld, list));
                templateView.setTempateInvalid();
            }
        } else if (CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION == m_displayMode) {

            N4ObjectEnumerationValueView<VALUE> valueView = getObjectEnumerationView();

            // The delegate supplies both the enumeration config and the per-value rendering.
            valueView.addValues(fld, fld.displayModeDelegate, fld.displayModeDelegate.getObjectEnumerationConfig(fld), list);

        } else if (CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION == m_displayMode) {

            N4ObjectEnumerationValueView<VALUE> valueView = getSoftWrappedObjectEnumerationView();

            valueView.addValues(fld, fld.displayModeDelegate, fld.displayModeDelegate.getObjectEnumerationConfig(fld), list);

        }
        else {
            // Text modes join each item's text with the translated delimiter (default ", ") before
            // every item except the first, so A, B, C becomes "A, B, C". The check is on the
            // builder's length, so ["", "B"] gives "B" with no leading delimiter.
            int count = 0;
            StringBuilder text = new StringBuilder();
            for (VALUE item : list) {
                if (text.length() != 0) {
                    text.append(I18N.translate("n4.ui.CollectionValueDisplayDelegate.ValueDelimiter", ", "));
                }

                // When the delegate returns null, the value's name from N4CoreHelper is used
                // instead.
                String itemText = fld.displayModeDelegate.getTextForValue(fld, item);
                if (itemText == null) {
                    itemText = N4CoreHelper.nameFromDataObject(item);
                }
                text.append(itemText);
                count++;
            }

            StructuredText firstLine = null;
            StructuredText secondLine = null;

            // ITEM_COUNT puts the count, formatted by the delegate's pattern, on the first line
            // and the joined text on the second. For example, 3 items give the count line from the
            // pattern and "A, B, C" below it.
            if (CollectionValueDisplayMode.ITEM_COUNT == m_displayMode) {

                firstLine = N4FieldHelper.formatCountByPattern(count, fld.displayModeDelegate.getCountPattern(fld));
                secondLine = new StructuredText(text.toString());
            }
            else {
                firstLine = new StructuredText(text.toString());
            }

            // Only ITEM_COUNT sets a second line, so it alone picks the double-line view. Any
            // remaining mode falls back to the single-line view.
            if (secondLine != null) {
                N4DoubleLineValueView doubleView = getDoubleLineValueView();
                doubleView.getFirstValueLine().setText(firstLine);
                doubleView.getSecondValueLine().setText(secondLine);
            }
            else if (CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION == m_displayMode) {
                N4SoftWrappedValueView softWrapped = getSoftWrappedView();
                if (softWrapped != null) {
                    softWrapped.setText(firstLine);
                }
            }
            else {
                N4SingleLineValueView singleView = getSingleLineValueView();
                if (singleView != null) {
                    singleView.setText(firstLine);
                }
            }
        }
    }

    /**
     * Shared refresh after every binding change. The image iterator is dropped because the list
     * content may have changed, and the filter text is updated in every case.
     */
    private void updateViews(DataList<VALUE> list) {

        clearImageValueIterator();

        final boolean stateClear = list == null || list.size() == 0;

        if (getStateClear() != stateClear) {
            setStateClear(stateClear, null);
        }
        else {
            setUpViews(list);
        }

        updateChooseFilterSelectedText();
    }

    /**
     * Receives binding changes from any source, not only those made by this view.
     */
    @Override
    public void onChanged(BindingChangeEvent<DataList<VALUE>> event) {

        updateViews(event.getValue());
    }

    /**
     * The no-argument form used by the base class reads the current binding value.
     */
    @Override
    protected void setUpViews() {
        setUpViews(getList());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void addOption(final OPTION option, boolean isNoneOption) {
        final MultiSelectionInputField<VALUE, OPTION> api = (MultiSelectionInputField<VALUE, OPTION>) m_api;
        if (api != null) {
            // The option is converted to a value asynchronously; all binding edits happen in the
            // success handler, wrapped with this view, and a failed conversion is ignored.
            convertOptionToValue(option).then(new N4UIPromiseSuccessHandler<VALUE>(this, new Promise.SuccessHandler<VALUE>() {

                @Override
                public Object success(VALUE value) {
                    DataListBinding binding = api.binding;
                    DataList<VALUE> list = (DataList<VALUE>) binding.getValue();

                    // Keeps the none option exclusive. Choosing it empties the list, and choosing
                    // any other option removes a lone entry that matches the none option.
                    if (list != null && m_noneOptionValue != null)
                    {
                        if (m_noneOptionValue == option)
                        {
                            // Removing from the last index down keeps the remaining indexes valid.
                            int index = list.size();
                            while (index > 0)
                            {
                                --index;
                                binding.removeValue(index);
                            }
                        }
                        else if (1 == list.size())
                        {
                            VALUE item = list.get(0);
                            if (doesOptionMatchValue(m_noneOptionValue, item))
                            {
                                binding.removeValue(0);
                            }
                        }
                    }

                    // Views and the event update when addValue reports a change, and also when the
                    // none option was chosen, since clearing the list is itself a change. The list
                    // is re-read because the removals above edited the binding.
                    if (binding.addValue(value) || m_noneOptionValue == option) {
                        list = (DataList<VALUE>) binding.getValue();
                        updateViews(list);
                        api.onSelectionChanged.onEvent(api, list, UIEventCause.USER_INTERACTION);
                    }
                    return null;
                }
            }), Promise.emptyFailureHandler()
            );
        }
    }

    @Override
    protected void removeOption(final OPTION option, boolean isNoneOption) {

        final MultiSelectionInputField<VALUE, OPTION> api = (MultiSelectionInputField<VALUE, OPTION>) m_api;
        if (api != null) {

            boolean changed = false;
            DataList<VALUE> list = api.binding.getValue();
            if (list != null) {

                // Matches are collected first, so the binding is not edited while its list is
                // being iterated.
                ArrayList<VALUE> items = new ArrayList<VALUE>();
                for (VALUE item : list) {
                    if (doesOptionMatchValue(option, item)) {
                        items.add(item);
                    }
                }

                // Each index is looked up again by instance, because earlier removals shift
                // positions. For example, matches at 1 and 3 are removed at 1 and then at 2.
                for (VALUE item : items) {
                    int index = (list != null) ? N4CoreHelper.findIndexByInstance(item, list) : null;
                    if ((-1 != index) && api.binding.removeValue(index)) {
                        list = api.binding.getValue();
                        changed = true;
                    }
                }

                // Refresh and event only when at least one removal succeeded.
                if (changed) {
                    updateViews(list);
                    api.onSelectionChanged.onEvent(api, list, UIEventCause.USER_INTERACTION);
                }
            }
        }
    }

    @Override
    protected void checkValueAgainstChangedOptions(IDataCollection<OPTION> options) {

        boolean changed = false;
        DataList<VALUE> list = getList();
        MultiSelectionInputField<VALUE, OPTION> api = (MultiSelectionInputField<VALUE, OPTION>) m_api;

        if (list != null && list.size() > 0 && api != null) {

            // Scans from the end so removals do not shift the values still to be checked; any
            // value with no matching option is removed. Each value is compared against every
            // option.
            int index = list.size();
            while (index > 0) {

                --index;
                VALUE value = list.get(index);
                boolean found = false;
                Iterator<OPTION> iterator = options.iterator();
                while (iterator.hasNext()) {
                    if (doesOptionMatchValue(iterator.next(), value)) {
                        found = true;
                        break;
                    }
                }

                if (!found && api.binding.removeValue(index)) {
                    changed = true;
                }
            }

            if (changed) {
                updateViews(list);
                api.onSelectionChanged.onEvent(api, list, UIEventCause.USER_INTERACTION);
            }
        }
    }

    // ---------------------
    // --------------------- N4ImageListValueImageAccess implementation

    @Override
    public int getTotalImageCount(N4ImageListValueView sender) {
        // Equals the list size, and 0 without an API or a list.
        DataList<VALUE> list = getList();
        return list != null ? list.size() : 0;
    }

    @Override
    public N4ImageListValueImageView getImageAt(N4ImageListValueView sender, int index) {
        DataList<VALUE> list = getList();
        if (list != null && list.size() != 0) {
            // A request for the index right after the previous one continues the cached iterator.
            // Any other index, or the first call, starts a fresh iterator advanced to that index.
            if (m_imageIterator == null || m_nextIterIndex != index) {
                m_imageIterator = list.iterator();
                m_nextIterIndex = 0;
                // Reaching index n from a fresh iterator takes n steps, e.g. 5 skips for index 5.
                // Sequential calls 0, 1, 2 walk the iterator only once.
                while (m_nextIterIndex < index) {
                    m_imageIterator.next();
                    ++m_nextIterIndex;
                }
            }
            VALUE value = m_imageIterator.next();
            ++m_nextIterIndex;
            MultiSelectionInputField<VALUE, OPTION> fld = _getAPI();
            // The delegate maps each value to an image source, and the image list view turns that
            // source into an image view.
            @SuppressWarnings("deprecation")
            Object imageSource = fld.displayModeDelegate.getImageForValue(fld, value);

            N4ImageListValueImageView imageView = m_imageListView.createImageListValueImageView(imageSource);
            return imageView;
        }

        // No list or an empty list yields no image view.
        return null;
    }

    // ---------------------
    // --------------------- INPUT FIELD BASE IMPLEMENTATION

    @Override
    public Object getCurrentValue() {
        // The current value is the bound list as getList returns it, or null without an API.
        return getList();
    }

    @Override
    public void applyEditValueToBinding()
    {
        // Selections are written to the binding as they are made, so applying the edit only needs
        // to report a value change.
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    // /////////////////////////////////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////
    // EDIT STATE
    // /////////////////////////////////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////

    @Override
    public void onStateClearChanged(boolean stateClear) {

        // On becoming clear, every bound entry is removed from the end backwards. The refresh and
        // event follow only if some removal succeeded, and the base handling runs afterwards in
        // both cases.
        if (stateClear && m_api != null) {

            MultiSelectionInputField<VALUE, OPTION> api = (MultiSelectionInputField<VALUE, OPTION>) m_api;
            DataList<VALUE> originalValue = api.binding.getValue();

            if (originalValue != null && originalValue.size() > 0) {

                boolean changed = false;
                int index = originalValue.size();
                while (index > 0) {
                    --index;

                    if (api.binding.removeValue(index)) {
                        changed = true;
                    }
                }

                if (changed) {
                    DataList<VALUE> list = api.binding.getValue();
                    updateViews(list);
                    api.onSelectionChanged.onEvent(api, list, UIEventCause.USER_INTERACTION);
                }
            }
        }

        super.onStateClearChanged(stateClear);
    }

    // //////////////////////////////
    // //////////////////////////////
    // CONFIG
    // //////////////////////////////
    // //////////////////////////////

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType fieldConfig) {

        super.onUpdateInputFieldConfig(fieldConfig);

        getAnchorItemListView().setInteractionType(4);

        // Only the existing object-enumeration view is updated; resetViews allows at most one of
        // the two to exist.
        if (m_objectEnumerationView != null) {
            m_objectEnumerationView.updateConfig(N4SelectionInputFieldType.get_ObjectEnumeration(getCurrentFieldComponentConfig(m_objectEnumerationView)));
        }
        else if (m_softWrappedObjectEnumerationView != null) {
            m_softWrappedObjectEnumerationView.updateConfig(N4SelectionInputFieldType.get_SoftWrappedObjectEnumeration(getCurrentFieldComponentConfig(m_softWrappedObjectEnumerationView)));

        }
    }

    // /////////////////////////
    // /////////////////////////
    // TEMPLATE SUPPORT
    // /////////////////////////
    // /////////////////////////

    @Override
    public DataList<VALUE> getTemplateOriginalValue() {
        // Templates start from the bound list itself.
        return getList();
    }

    @Override
    public Object convertTemplateOriginalToTemplateValue(DataList<VALUE> originalValue, String propertyTypeIri) {
        // A list holding only the none option is passed to the template as that option value
        // itself. originalValue must be non-null here, since its size is read.
        if (m_noneOptionValue != null && 1 == originalValue.size() && m_noneOptionValue == originalValue.get(0)) {
            return m_noneOptionValue;
        }
        MultiSelectionInputField<VALUE, OPTION> api = (MultiSelectionInputField<VALUE, OPTION>) m_api;
        // In TEMPLATE mode the delegate must turn the list into a template value; a null result
        // raises an Error.
        Object value = api.displayModeDelegate.getTemplateValueForCollection(api, originalValue);
        if (value == null) {
            throw new Error("Must override getValueForCollectionTemplate when using CollectionDisplayMode.TEMPLATE");
        }
        return value;
    }
}
