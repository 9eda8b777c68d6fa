/*
 * A multi-selection field for choosing categories of one CategoryType, limited to active
 * categories. When the Boolean flag is non-null, it also limits them to global or non-global ones.
 * Browsing and typed search build a SearchableCategory target with the same filters: browse uses
 * BrowseScope2 and search uses AutocompleteScope2 with the term, both sorted by name. A chosen
 * search result that refers to a category becomes that reference, and anything else fails. The
 * class acts as its own selection, filter and display delegate.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchableCategory;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.Collections;

/**
 * Note:<li>CTA - Call to Action - Name displayed as link</li>
 * <li>Prompt - Name displayed as place holder in text box</li>
 */
public class N4GenericCategorySelectionInputField extends MultiSelectionInputField<PDORef<? extends AbstractCategory>, Object> implements
        SelectionInputFieldDelegate<SelectionInputField<PDORef<? extends AbstractCategory>, Object>, PDORef<? extends AbstractCategory>, Object>,
        CollectionFilterDelegate<SelectionInputField<PDORef<? extends AbstractCategory>, Object>, Object>,
        CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<? extends AbstractCategory>, Object>, PDORef<? extends AbstractCategory>>
{
    /**
     * One template config shared by every option that refers to a category.
     */
    private static final TemplateConfig<Object> TEMPLATE_CONFIG = new TemplateConfig<Object>("SearchFilterSelection");

    private CategoryType                        m_categoryType;

    /**
     * Null means no global filter is applied, so global and non-global categories both appear.
     */
    private Boolean                             m_isGlobalCategory;

    /**
     * Kept so the option list label matches the call-to-action given to the constructor.
     */
    private String                              m_cta;

    public N4GenericCategorySelectionInputField(final CategoryType catType, final Boolean isGlobalCategory,
            final DataListBinding<PDORef<? extends AbstractCategory>> selectedCategories, final String label, final String cta,
            final String prompt)
    {
        m_categoryType = catType;
        m_isGlobalCategory = isGlobalCategory;
        m_cta = cta;

        this.label = label;
        this.callToAction = m_cta;
        this.prompt = prompt;

        this.binding = selectedCategories;

        BrowseScope2 scope = new BrowseScope2();
        SearchableCategory target = new SearchableCategory();
        // Only active categories of the configured type are offered.
        target.matchIsActive(true).matchType(m_categoryType);
        if (m_isGlobalCategory != null)
        {
            target.matchIsGlobal(m_isGlobalCategory);
        }
        scope.targets = Collections.singletonList(target.createBrowseTarget());
        scope.addSort("name");
        this.options = scope;

        delegate = this;
        optionSetFilterDelegate = this;
        displayModeDelegate = this;
    }

    @Override
    public Promise<PDORef<? extends AbstractCategory>, ?> convertToValue(
            SelectionInputField<PDORef<? extends AbstractCategory>, Object> inputField, Object value)
    {
        // Only a search result whose reference points to a category class converts. The cast
        // relies on that class check. A null reference or another class falls through to a failure
        // with no info.
        if (value instanceof SearchResultObject)
        {
            final DORef<?> reference = ((SearchResultObject) value).getDisplayObject().getReference();
            if (reference != null && AbstractCategory.class.isAssignableFrom(reference.getTargetURI().getPdoClass()))
            {
                return Promise.when((PDORef<? extends AbstractCategory>) reference);
            }
        }

        return Promise.failure(null);
    }

    @Override
    public String getOptionListLabel(SelectionInputField<PDORef<? extends AbstractCategory>, Object> inputField)
    {
        return m_cta;
    }

    @Override
    public TemplateConfig<Object> getTemplateConfigForOption(SelectionInputField<PDORef<? extends AbstractCategory>, Object> inputField,
            Object value)
    {
        // Options may arrive as search results or as plain references, so both shapes are
        // unwrapped before the class check.
        DORef<?> reference = null;
        if (value instanceof SearchResultObject)
        {
            reference = ((SearchResultObject) value).getDisplayObject().getReference();
        }
        else if (value instanceof DORef)
        {
            reference = (DORef<?>) value;
        }
        if (reference != null && AbstractCategory.class.isAssignableFrom(reference.getTargetURI().getPdoClass()))
        {
            return TEMPLATE_CONFIG;
        }

        // No template for anything that does not refer to a category.
        return null;
    }

    @Override
    public Object getFilteredCollection(SelectionInputField<PDORef<? extends AbstractCategory>, Object> inputField, String searchTerm,
            Object previouslyFilteredCollection)
    {
        // Repeats the constructor's filters, so typed search never reaches categories outside the
        // browse set. A new scope is built for each search term.
        AutocompleteScope2 scope = new AutocompleteScope2();
        SearchableCategory target = new SearchableCategory();
        target.matchIsActive(true).matchType(m_categoryType);
        if (m_isGlobalCategory != null)
        {
            target.matchIsGlobal(m_isGlobalCategory);
        }

        scope.targets = Collections.singletonList(target.createAutocompleteScopeTargetForName());
        scope.addSort("name");
        scope.setSearchTermFilter(searchTerm);

        return scope;
    }
}
