/*
 * A multi-select input for assembly locations. Its options start as a query over all assembly
 * locations sorted by place name. Typing a filter swaps them for an autocomplete scope that
 * searches location names. The field is its own selection, filter and display delegate.
 * convertToValue maps a picked option, whether a location object or a search result, to a location
 * reference. getTemplateConfigForOption chooses the display template for each kind of option. The
 * call-to-action text is also used as the option list label.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AssemblyLocationDORef;
import com.n4.framework.metacompany.resources.query.AssemblyLocationAllAssemblyLocationsScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableAssemblyLocation;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.Collections;

/**
 * This class extends a more generic select input
 * field that uses all assemblylocations as options and has some extra functionality that allows for searching.
 *
 */
public class N4AssemblyLocationSelectionInputField extends MultiSelectionInputField<PDORef<AssemblyLocation>, Object> implements SelectionInputFieldDelegate<SelectionInputField<PDORef<AssemblyLocation>, Object>, PDORef<AssemblyLocation>, Object>,
                                                                                                                       CollectionFilterDelegate<SelectionInputField<PDORef<AssemblyLocation>, Object>, Object>,
                                                                                                                       CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<AssemblyLocation>, Object>, PDORef<AssemblyLocation>>
{

    /**
     * Shared template config for the "RegisterSettings" template. It is returned unchanged for
     * plain location options, and its template id is reused when a loaded object must be shown.
     */
    private static final TemplateConfig<Object> TEMPLATE_CONFIG = new TemplateConfig<>("RegisterSettings");
    /**
     * Kept so that getOptionListLabel can return the same text as the call to action.
     */
    private String m_cta;

    public N4AssemblyLocationSelectionInputField(DataListBinding<PDORef<AssemblyLocation>> binding, String label, String cta, String prompt)
    {
        super();
        m_cta = cta;
        this.label = label;
        this.callToAction = m_cta;
        this.prompt = prompt;
        this.binding = binding;
        // This is the unfiltered option set shown before any filter text is typed.
        AssemblyLocationAllAssemblyLocationsScope scp = new AssemblyLocationAllAssemblyLocationsScope();
        scp.addSort("place.name");
        options = scp;

        // The one object fills three roles: converting a picked item to a value, filtering
        // options, and supplying display templates.
        this.delegate = this;
        this.optionSetFilterDelegate = this;
        this.displayModeDelegate = this;
    }

    @Override
    public Promise<PDORef<AssemblyLocation>, ?> convertToValue(SelectionInputField<PDORef<AssemblyLocation>, Object> field, Object item)
    {
        if (item instanceof AssemblyLocation) {
            // A location object yields its own reference directly.
            return Promise.when(((AssemblyLocation)item).getDOReference(false));
        } else if (item instanceof SearchResultObject) {
            final SearchResultObject searchObj = (SearchResultObject) item;
            // A search result's display object may refer to any class, so the target's class is
            // checked against AssemblyLocation before the cast.
            final DORef ref = searchObj.getDisplayObject().getReference();
            if (ref != null) {
                if (AssemblyLocation.class.isAssignableFrom(ref.getTargetURI().getPdoClass())) {
                    return Promise.when((AssemblyLocationDORef)(ref));
                }
            }
        }
        // Any other item, a search result without a reference, or a reference to some other class
        // fails the conversion with null failure info.
        return Promise.failure(null);
    }

    @Override
    public String getOptionListLabel(SelectionInputField<PDORef<AssemblyLocation>, Object> field)
    {
        return m_cta;
    }

    @Override
    public TemplateConfig<Object> getTemplateConfigForOption(SelectionInputField<PDORef<AssemblyLocation>, Object> field, Object item)
    {
        DORef ref = null;
        if (item instanceof AssemblyLocation) {
            return TEMPLATE_CONFIG;
        } else {
            if (item instanceof SearchResultObject) {
                final SearchResultObject searchObj = (SearchResultObject) item;
                ref = searchObj.getDisplayObject().getReference();
            } else if (item instanceof DORef) {
                // A bare reference option takes the same class check as a search result's
                // reference.
                ref = (DORef)item;
            }
        }
        if (ref != null) {
            if (AssemblyLocation.class.isAssignableFrom(ref.getTargetURI().getPdoClass())) {
                // When the reference has its object, a fresh config with the same template id
                // carries that object as its templateValue, so the shared constant stays
                // unchanged.
                if (ref.getObject() != null) {
                    TemplateConfig config = new TemplateConfig<Object>(TEMPLATE_CONFIG.templateID);
                    config.templateValue = ref.getObject();
                    return config;
                } else {
                    return TEMPLATE_CONFIG;
                }
            }
        }

        // Null is returned for items that do not lead to an assembly location.
        return null;
    }


    @Override
    public Object getFilteredCollection(SelectionInputField<PDORef<AssemblyLocation>, Object> asyncContext, String filterValue, Object currentCollection)
    {
        // A new autocomplete scope is built on each call, from filterValue alone, and targets the
        // name of searchable assembly locations.
        AutocompleteScope2 scope = new AutocompleteScope2();
        scope.setSearchTermFilter(filterValue);
        scope.targets = Collections.singletonList(new SearchableAssemblyLocation().createAutocompleteScopeTargetForName());
        return scope;
    }

}
