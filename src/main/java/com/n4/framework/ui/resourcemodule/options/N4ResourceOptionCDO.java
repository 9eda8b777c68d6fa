/*
 * Holds the state behind a resource-option UI: a chosen option, option group, resource, default
 * currency, two footers, and two lists for available option groups and selected resources.
 * Single-value setters pass their property name, old value and a field writer to
 * checkAndSetChangedValue, while the two lists have no setters and are registered for observation
 * in observingChanged. Strict and loose equality share one field-by-field comparison that ends in
 * the superclass check. For the "CreateResourceOptionHeader" template it builds a two-line header
 * from the resource, or else from the option's referenced resource, with translated fallback
 * texts.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class N4ResourceOptionCDO extends CustomDataObject implements N4TemplateConvertAPIConvertInstanceForTemplate
{
  private static final long serialVersionUID = -7161667168518547336L;

  private static final String PROPERTY_OPTION = "option";
  private static final String PROPERTY_OPTION_GROUP = "optionGroup";
  private static final String PROPERTY_RESOURCE = "resource";
  private static final String PROPERTY_DEFAULT_CURRENCY = "defaultCurrency";
  private static final String PROPERTY_AVAILABLE_OPTION_GROUPS = "availableOptionGroups";
  private static final String PROPERTY_SELECTED_RESOURCES = "selectedResources";
  private static final String PROPERTY_OPTION_FOOTER = "optionFooter";
  private static final String PROPERTY_DEFAULT_OPTION_FOOTER = "defaultOptionFooter";

  /**
   * Defaults keyed by property name; the currency entry is a Supplier, so the currency is looked
   * up each time get() is called rather than once when the class loads.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
  static
  {
    s_platformDefaultValues.put(PROPERTY_DEFAULT_CURRENCY, new Supplier<Currency>()
    {
      @Override
      public Currency get()
      {
        return I18N.getCurrencyInstance(null);
      }
    });
  }

  public N4ResourceOptionCDO()
  {
    // Observation is switched on as soon as the object exists, after the field initializers have
    // created both lists.
    observe(true);
  }

  /**
   * Both lists are created eagerly and have no setters, so callers change their contents through
   * the getters instead of replacing them.
   */
  private DataList<ResourceOptionGroup> m_availableOptionGroups = new DataList<>();
  private DataList<Resource> m_selectedResources = new DataList<>();
  private ResourceOption m_option;
  private ResourceOptionGroup m_optionGroup;
  private Resource m_resource;
  private Currency m_defaultCurrency;
  private StructuredText m_optionFooter;
  private StructuredText m_defaultOptionFooter;

  /**
   * @param option - the selected option
   */
  public void setOption(final ResourceOption option)
  {
    // The old value and a writer lambda go to the shared helper, which handles the field under the
    // PROPERTY_OPTION name; the other setters follow the same pattern with their own property
    // names.
    checkAndSetChangedValue(PROPERTY_OPTION, m_option, option, newValue -> m_option = newValue);
  }

  public ResourceOption getOption()
  {
    return m_option;
  }

  /**
   * @param optionGroup - the selected optionGroup
   */
  public void setOptionGroup(final ResourceOptionGroup optionGroup)
  {
    checkAndSetChangedValue(PROPERTY_OPTION_GROUP, m_optionGroup, optionGroup, newValue -> m_optionGroup = newValue);
  }

  public ResourceOptionGroup getOptionGroup()
  {
    return m_optionGroup;
  }

  /**
   * @param resource - the selected resource
   */
  public void setResource(final Resource resource)
  {
    checkAndSetChangedValue(PROPERTY_RESOURCE, m_resource, resource, newValue -> m_resource = newValue);
  }

  public Resource getResource()
  {
    return m_resource;
  }

  /**
   * @param defaultCurrency - the default currency
   */
  public void setDefaultCurrency(final Currency defaultCurrency)
  {
    checkAndSetChangedValue(PROPERTY_DEFAULT_CURRENCY, m_defaultCurrency, defaultCurrency, newValue -> m_defaultCurrency = newValue);
  }

  public Currency getDefaultCurrency()
  {
    return m_defaultCurrency;
  }

  public DataList<ResourceOptionGroup> getAvailableOptionGroups()
  {
    return m_availableOptionGroups;
  }

  public DataList<Resource> getSelectedResources()
  {
    return m_selectedResources;
  }

  public StructuredText getOptionFooter()
  {
    return m_optionFooter;
  }

  public void setOptionFooter(final StructuredText optionFooter)
  {
    checkAndSetChangedValue(PROPERTY_OPTION_FOOTER, m_optionFooter, optionFooter, text -> m_optionFooter = text);
  }

  public StructuredText getDefaultOptionFooter()
  {
    return m_defaultOptionFooter;
  }

  public void setDefaultOptionFooter(final StructuredText defaultOptionFooter)
  {
    checkAndSetChangedValue(PROPERTY_DEFAULT_OPTION_FOOTER, m_defaultOptionFooter, defaultOptionFooter, text -> m_defaultOptionFooter = text);
  }


  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null)
    {
      return false;
    }
    if (o instanceof N4ResourceOptionCDO)
    {
      // strictEquals and looseEquals differ only in this flag; instanceof also accepts subclasses.
      return attributesEquals((N4ResourceOptionCDO) o, /* strict = */ true);
    }
    return false;
  }

  @Override
  public boolean looseEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null)
    {
      return false;
    }
    if (o instanceof N4ResourceOptionCDO)
    {
      return attributesEquals((N4ResourceOptionCDO) o, /* strict = */ false);
    }
    return false;
  }

  /**
   * Compares fields in a fixed order and returns false at the first mismatch, so the superclass
   * attributes are only compared once every field here matches; the currency and both lists take
   * part in the comparison.
   */
  protected boolean attributesEquals(N4ResourceOptionCDO o, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_option, o.m_option, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_optionGroup, o.m_optionGroup, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_resource, o.m_resource, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_defaultCurrency, o.m_defaultCurrency, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_availableOptionGroups, o.m_availableOptionGroups, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_selectedResources, o.m_selectedResources, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_optionFooter, o.m_optionFooter, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_defaultOptionFooter, o.m_defaultOptionFooter, strict))
    {
      return false;
    }
    return super.attributesEquals(o, strict);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
  }

  protected N4ResourceOptionCDO(N4ResourceOptionCDO clonedObject, int copyMode)
  {
    // Each field except the currency is copied through cloneCopy with the caller's copyMode.
    m_option = N4Object.cloneCopy(clonedObject.m_option, copyMode);
    m_optionGroup = N4Object.cloneCopy(clonedObject.m_optionGroup, copyMode);
    m_resource = N4Object.cloneCopy(clonedObject.m_resource, copyMode);
    // The currency is shared by reference with the source object.
    m_defaultCurrency = clonedObject.m_defaultCurrency;
    m_availableOptionGroups = N4Object.cloneCopy(clonedObject.m_availableOptionGroups, copyMode);
    m_selectedResources = N4Object.cloneCopy(clonedObject.m_selectedResources, copyMode);
    m_optionFooter = N4Object.cloneCopy(clonedObject.m_optionFooter, copyMode);
    m_defaultOptionFooter = N4Object.cloneCopy(clonedObject.m_defaultOptionFooter, copyMode);
    // Observation is enabled only after the lists have been replaced, so observingChanged
    // registers the copied lists rather than the empty ones the field initializers created.
    observe(true);
  }

  @Override
  protected N4Object _createClone(int copyMode)
  {
    // Cloning is delegated to the copy constructor so the copyMode reaches every field.
    return new N4ResourceOptionCDO(this, copyMode);
  }

  @Override
  protected void observingChanged(boolean newObservingState)
  {
    // Each list is registered or unregistered under its own property name before the superclass
    // handles its own observing state.
    checkForObserving(newObservingState, PROPERTY_AVAILABLE_OPTION_GROUPS, m_availableOptionGroups);
    checkForObserving(newObservingState, PROPERTY_SELECTED_RESOURCES, m_selectedResources);
    super.observingChanged(newObservingState);
  }

  @Override
  public N4TemplateValueWithTemplateID convertInstanceForTemplate(String tplId, Object instance)
  {
    // Only this template ID is handled and any other ID returns null; the instance must be an
    // N4ResourceOptionCDO or the cast throws a ClassCastException.
    if("CreateResourceOptionHeader".equals(tplId))
    {
      return convertInstanceForTemplateCreateResourceOptionHeader((N4ResourceOptionCDO)instance);
    }
    return null;
  }

  private static N4TemplateValueWithTemplateID convertInstanceForTemplateCreateResourceOptionHeader(N4ResourceOptionCDO cdo)
  {
    String primaryText = null;
    String secondaryText = null;
    // A set resource takes priority: its name and description are used, and the option is not
    // consulted.
    Resource resource = cdo.getResource();
    if(resource != null)
    {
      primaryText = resource.getName();
      secondaryText = resource.getDescription();
    }
    else if(cdo.getOption() != null)
    {
      // Without a resource, the texts come from the display info of the resource that the option
      // refers to.
      PDORef resourceRef = cdo.getOption().getResource();
      // A missing reference gives null display info, which fails both instanceof checks, so both
      // texts stay null.
      DisplayInfo res = resourceRef != null ? resourceRef.getDisplayInfo() : null;
      // Quantity-based display info supplies a name and a description; service display info
      // supplies only a name, and any other display info type leaves both texts unset.
      if(res instanceof QuantityBasedResourceDisplayInfo)
      {
        primaryText = res.getName();
        secondaryText = ((QuantityBasedResourceDisplayInfo)res).getDescription();
      }
      else if(res instanceof ServiceDisplayInfo)
      {
        primaryText = res.getName();
        //no description available
      }
    }

    // Example: with no resource and an option whose reference resolves to ServiceDisplayInfo named
    // "Room", the primary text stays "Room", while the still-null secondary text is replaced by
    // the noDescription translation below.
    if(StringHelper.isEmpty(primaryText))
    {
      // Translated fallback used when neither branch produced a name.
      primaryText = I18N.translate("n4.ui.sharedappcomponents.resources.tools.resourceOptionCDO.template.noName");
    }

    if(StringHelper.isEmpty(secondaryText))
    {
      secondaryText = I18N.translate("n4.ui.sharedappcomponents.resources.tools.resourceOptionCDO.template.noDescription");
    }

    // The two texts are wrapped in a double-line value with the "coffee" icon and a null second
    // argument.
    return new N4TemplateValueWithTemplateID(new DoubleLineTemplateValueWithIcon(primaryText, secondaryText, "coffee"), null);

  }
}
