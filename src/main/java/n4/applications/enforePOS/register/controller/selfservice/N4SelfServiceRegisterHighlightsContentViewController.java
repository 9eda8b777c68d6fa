/*
 * Builds one detail screen with up to three single-selection lists taken from the self-service
 * context: featured categories as tiles, featured resources as cards, and highlighted resources as
 * a priced list. A list is created only when its source collection is non-empty, and all lists go
 * into one SelectionSection that is attached at the end of the constructor. Every pick is handed
 * to the caller's onSelection consumer. The two resource lists accept only user picks and clear
 * their selection afterwards, so they act like buttons. The category list forwards every change
 * and keeps its selection.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.function.Consumer;

class N4SelfServiceRegisterHighlightsContentViewController
		extends DetailContent
{	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Read only while the constructor builds the lists; nothing else in the class uses it
	 * afterwards.
	 */
	N4SelfServiceRegisterContext m_context;
	
	N4SelfServiceRegisterHighlightsContentViewController(N4SelfServiceRegisterContext context,
			Consumer<Object> onSelection)
	{
		m_context = context;
		
		
		// All three lists share this one section. If every source collection is empty, the section
		// is still added, just with no selections in it.
		SelectionSection section =   new SelectionSection();
		
		
		// Categories 
		if (m_context.getFeaturedCategories().size() > 0)
		{
			final SectionSingleSelection<Category, Category> singleSelection = new SectionSingleSelection<Category, Category>();
			singleSelection.title = I18N.translate("Top Categories");
			singleSelection.options = m_context.getFeaturedCategories();
			// There is no cause check here, unlike the resource lists below. Every change event is
			// forwarded, whatever raised it, and the chosen category stays selected.
			singleSelection.onSelectionChanged.add((selection,value,cause) -> {
				onSelection.accept(value);
			});
			SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
			displayMode.labelConfig = new ComplexLabelConfig();
			displayMode.labelConfig.numberOfLinesForAdditionalInfo  = 1;
			// Mobile mode uses L tiles and other modes use XL. The label config above limits the
			// description to one line under each tile.
			displayMode.itemSize = N4GlobalConfig.USE_MOBILE_MODE ? ItemSize5.L : ItemSize5.XL;
			singleSelection.displayMode = displayMode;
			singleSelection.delegate = new SectionSelectionDelegate<Category,Category>() {

				@Override
				public Promise<Category, ?> convertToValue(SectionSelection<Category, Category> selection,
						Category value)
				{
					// The options are already Category objects, so the promise resolves at once
					// with the same value.
					return Promise.when(value);
				}

				@Override
				public Object getImageForOption(SectionSelection<Category, Category> selection, Category value)
				{
					// The first identity image is preferred. A category with no images falls back
					// to an image looked up from its own data-object reference.
					if (value.getIdentityImages().size() > 0)
					{
						return value.getIdentityImages().get(0);
					}
					else
					{
						return N4CoreHelper.getIdentityImageFromRef(value.getDOReference(true));
					}
				}

				@Override
				public ComplexLabel getLabelForOption(SectionSelection<Category, Category> selection, Category value)
				{
					ComplexLabel label = new ComplexLabel();
					label.primaryInfo = value.getName();
					label.additionalInfo = value.getDescription();
					return label;
				}
			};
			section.addSelection(singleSelection);
			
		}
		
		// Top Resources
		if (m_context.getFeaturedResources().size() > 0)
		{
			SectionSingleSelection<Resource, Resource> singleSelection = new SectionSingleSelection<Resource, Resource>();
			singleSelection.title = I18N.translate("Top Products");
			singleSelection.options = m_context.getFeaturedResources();
			singleSelection.onSelectionChanged.add((selection,value,cause) -> {
				// Only USER_INTERACTION picks reach onSelection. Any change event with another
				// cause is dropped, including one the reset below may raise.
				if (cause == UIEventCause.USER_INTERACTION)
				{
					// Clearing the selection right after the pick leaves no card marked, so the
					// same product can be picked again and fire another event.
					selection.setSelectedValue(null);
					onSelection.accept(value);
				}
			});
			SelectionDisplayModeCards displayMode = new SelectionDisplayModeCards();
			displayMode.itemSize = N4GlobalConfig.USE_MOBILE_MODE ? ItemSize5.M : ItemSize5.L;
			singleSelection.displayMode = displayMode;
			singleSelection.delegate = new SectionSelectionDelegate<Resource,Resource>() {

				@Override
				public Promise<Resource, ?> convertToValue(SectionSelection<Resource, Resource> selection,
						Resource value)
				{
					return Promise.when(value);
				}

				@Override
				public TemplateConfig<Resource> getTemplateConfigForOption(
						SectionSelection<Resource, Resource> selection, Resource value)
				{
					TripleLineWithIdentityImageTemplateValue t = new TripleLineWithIdentityImageTemplateValue();
					t.setPrimaryInfo(value.getName());
					t.setAdditionalInfo(value.getDescription());
					// The icon is always set, but the image reference is set only when the
					// resource has at least one identity image.
					t.setIdentityIcon(N4IconHelper.getIconIDForObject(value));
					if (value.getIdentityImages().size() > 0)
					{
						t.setIdentityImageReference(value.getIdentityImages().get(0));
					}
					
					return new TemplateConfig<Resource>(t);
				}
			};
			section.addSelection(singleSelection);
			
		}
		
		// Highlighted Resources
		if (m_context.getHighlightedResources().size() > 0)
		{
			SectionSingleSelection<Resource, Resource> singleSelection = new SectionSingleSelection<Resource, Resource>();
			singleSelection.title = I18N.translate("Highlight Products");
			singleSelection.options = m_context.getHighlightedResources();
			singleSelection.onSelectionChanged.add((selection,value,cause) -> {
				if (cause == UIEventCause.USER_INTERACTION)
				{
					selection.setSelectedValue(null);
					onSelection.accept(value);
				}
			});
			// Plain list mode with no item size, unlike the tile and card lists above.
			singleSelection.displayMode = new SelectionDisplayModeList();
			singleSelection.delegate = new SectionSelectionDelegate<Resource,Resource>() {

				@Override
				public Promise<Resource, ?> convertToValue(SectionSelection<Resource, Resource> selection,
						Resource value)
				{
					return Promise.when(value);
				}

				@Override
				public TemplateConfig<Resource> getTemplateConfigForOption(
						SectionSelection<Resource, Resource> selection, Resource value)
				{
					TripleLineWithIdentityImageTemplateValue t = new TripleLineWithIdentityImageTemplateValue();
					t.setPrimaryInfo(value.getName());
					t.setSecondaryInfo(value.getDescription());
					// Here the description moves to the secondary line and the additional line
					// shows the unit price formatted as money; the Top Products cards show no
					// price.
					t.setAdditionalInfo(FormatHelper.formatMoney(value.getPricePerUnit()));
					t.setIdentityIcon(N4IconHelper.getIconIDForObject(value));
					if (value.getIdentityImages().size() > 0)
					{
						t.setIdentityImageReference(value.getIdentityImages().get(0));
					}
					
					return new TemplateConfig<Resource>(t);
				}
			};
			section.addSelection(singleSelection);
			
		}
		
		
		// Attached once, after every non-empty list has been added to the section.
		this.addSection(section);
	}


}
