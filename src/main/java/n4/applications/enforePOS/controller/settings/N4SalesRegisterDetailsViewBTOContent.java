/*
 * Builds the build-to-order settings section: a multi-selection list of assembly locations whose
 * selected values are location references bound to the CDO's service.btoAssemblyLocations. The
 * option list starts empty when the section is created. It is filled later, once the service
 * location's OTC assembly locations (or, failing those, all of its assembly locations) have been
 * fetched and sorted. The user can create new locations, which are added to the bound service list
 * and inserted into the sorted options, but cannot remove options. compareAssemblyLocation
 * supplies the single ordering used both for the initial sort and for the binary-search insert.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class N4SalesRegisterDetailsViewBTOContent extends DetailContent
{

	/**
	 * Supplies the service whose btoAssemblyLocations list the selection binds to, and the service
	 * location whose assembly locations become the options.
	 */
	private N4SalesRegisterDetailsCDO m_cdo;
	
	public N4SalesRegisterDetailsViewBTOContent(N4SalesRegisterDetailsCDO cdo)
	{
		super();
		m_cdo = cdo;
	}

	/**
	 * Each call adds a new section to this content, so the controller calls removeSection(0)
	 * before calling it again on a location change.
	 */
	void fillBtoContent() {
		SelectionSection section = new SelectionSection();
		section.title = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.buildToOrder.section.title");
		section.description = new StructuredText((I18N.translate("n4.applications.enforePOS.register.controller.settings.register.buildToOrder.section.description")));
        
        // Starts empty and is handed to the selection as its option list; the asynchronous fetch
        // and handleAddOption both add to this same instance, keeping it in
        // compareAssemblyLocation order.
        DataList<AssemblyLocation> availableLocations = new DataList<>();

        // The same template config instance is returned for every option.
        final TemplateConfig<AssemblyLocation> templateConfig = new TemplateConfig<>("RegisterSettings");
        	
        SectionMultiSelection<PDORef<AssemblyLocation>, AssemblyLocation> selection = new SectionMultiSelection<>();
        section.addSelection(selection);
        
        selection.displayMode = new SelectionDisplayModeList();
        
        selection.delegate = new SectionSelectionDelegate<PDORef<AssemblyLocation>, AssemblyLocation>() {

			@Override
			public Promise<PDORef<AssemblyLocation>, ?> convertToValue(SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> section, AssemblyLocation location) {
				// The value stored through the binding is the location's reference, not the
				// location object itself.
				return Promise.when(location.getDOReference(false));
			}

			@Override
			public TemplateConfig<AssemblyLocation> getTemplateConfigForOption(SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> section, AssemblyLocation location) {
				return templateConfig;
			}
        	
        };
        selection.optionSetModificationDelegate = new OptionSetModificationDelegate<SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation>, AssemblyLocation>() {

            @Override
            public AddItemAction getAddOptionAction(
                    SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> section) {
                PlainAddItemAction act = new PlainAddItemAction();
                act.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.buildToOrder.addAction.label");
                act.type = AddItemActionType.CREATE;
                return act;
            }

            @Override
            public boolean canRemoveOption(
                    SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> section,
                    AssemblyLocation option) {
                // Options can be created but never removed from this list.
                return false;
            }

            @Override
            public ValueEditor<?, AssemblyLocation> getEditorForAddOption(
                    SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> section, AddItemOption defaultOption) {
                return new N4AssemblyLocationEditor(false, m_cdo.getServiceLocation(), false);
            }

            @Override
            public Promise<Void, ?> handleAddOption(
                    SectionSelection<PDORef<AssemblyLocation>, AssemblyLocation> section, AssemblyLocation location) {
            	// The new location's reference is added to the bound service list, so it becomes a
            	// selected value as well as an option.
            	m_cdo.getService().getBtoAssemblyLocations().add(location.getDOReference(false));
            	// keep the option list sorted: insert at the position reported by the binary search
            	int pos = Collections.binarySearch(availableLocations.stream().collect(Collectors.toList()), location, (l1, l2) -> compareAssemblyLocation(l1, l2));
            	// binarySearch returns -(insertion point) - 1 when no equal entry exists: for
            	// insertion point 2 it returns -3, pos becomes -2 and the location is inserted at
            	// index 2; a non-negative result means an entry with the same place name and ID is
            	// already listed, so nothing is inserted.
            	if (pos < 0) { 
            		pos += 1;
            		availableLocations.insertAt(-pos, location);
            	}
                return Promise.when(null);
            }
        };
        selection.binding = BindingsHelper.dataSet2DataListBinding(m_cdo, "service.btoAssemblyLocations");
      
        // Without a service location no options are loaded and the list stays empty.
        if (m_cdo.getServiceLocation() != null) {
        	DataSet<PDORef<AssemblyLocation>> locs = m_cdo.getServiceLocation().getAssemblyLocationsForOTC();
        	// Falls back to all assembly locations of the service location when none are set for
        	// OTC.
        	if (locs.size() == 0)
        		locs = m_cdo.getServiceLocation().getAssemblyLocations();
        	if (locs.size() > 0) {
        		N4MultiFetchHelper helper = new N4MultiFetchHelper();
        		List<AssemblyLocation> assemblyLocations = new ArrayList<AssemblyLocation>(locs.size());
        		// Collects each fetched location as it arrives; because arrival order is not
        		// relied upon, the list is sorted only after all fetches complete.
        		Function<AssemblyLocation, Promise<Void, ?>> consumer = asl -> {
        			assemblyLocations.add(asl);
        			return null;
        		};
        		locs.forEach(l -> helper.get(l, consumer));
        		// The sorted results are pushed in one batch after the fetch succeeds; on failure
        		// the option list stays empty.
        		helper.fetch().then(v -> {
        			assemblyLocations.sort((a1, a2) -> compareAssemblyLocation(a1, a2));
        			availableLocations.pushAll(assemblyLocations);
        			return null;
        		}, Promise.emptyFailureHandler());
        	}		        
        }
        
        selection.options = availableLocations;

        this.addSection(section);
    }
	
	/**
	 * Orders by place name, then by ID when names are equal; for example, place names "Bar" and
	 * "Kitchen" give a negative result, so "Bar" comes first, and String.compareTo makes the
	 * comparison case-sensitive.
	 */
	private static int compareAssemblyLocation(AssemblyLocation a1, AssemblyLocation a2) {
		int c = StringHelper.ensureString(a1.getPlace().getName()).compareTo(StringHelper.ensureString(a2.getPlace().getName()));
		if (c == 0)
			c = a1.getID().compareTo(a2.getID());
		return c;
	}
	
}
