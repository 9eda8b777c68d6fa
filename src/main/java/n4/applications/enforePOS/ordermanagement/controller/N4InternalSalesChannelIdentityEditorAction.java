/*
 * Lets the user edit an internal sales channel's name, its sales types and its pickup types,
 * together with the enforce-pickup flag. The action's setup pushes an IdentityEditor for the
 * current value onto the navigation's top layer. The editor works on its own copies of the
 * channel's data. Its content view binds the name field and a three-option sales-type selection to
 * those copies, and the PICKUP option opens a pickup-type editor. When the checkmark action is
 * triggered, confirm writes the copies back into the channel and into the service location's place
 * name, and then the action resolves with the channel.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.stream.Collectors;

import n4.applications.enforePOS.controller.settings.N4PickupTypeSelectionEditor;
import n4.applications.enforePOS.shared.N4DeliveryContainer;

/**
 * Edits identity of an internal sales channel
 */
class N4InternalSalesChannelIdentityEditorAction
    extends EditAction<InternalSalesChannel, InternalSalesChannel>
{
  /**
   * Channel being edited. setValue must run before setup, because the editor's constructor reads
   * this channel's name and collections.
   */
  private InternalSalesChannel m_value;

  /**
   * Its place is renamed together with the channel when the edit is confirmed.
   */
  private ServiceLocation m_serviceLocation;

  N4InternalSalesChannelIdentityEditorAction(ServiceLocation serviceLocation)
  {
    m_serviceLocation = serviceLocation;
  }

  @Override
  public void setValue(InternalSalesChannel value)
  {
    m_value = value;
  }

  @Override
  public InternalSalesChannel getValue()
  {
    return m_value;
  }

  @Override
  public String getIdentifier()
  {
    return N4InternalSalesChannelIdentityEditorAction.class.getName();
  }

  @Override
  public Promise<ActionBase, ?> setup()
  {
    // The editor is built once, from the value as it is at this moment, so a later setValue does
    // not reach the editor that is already shown.
    getNavigation().getTopLayer().push( new IdentityEditor( m_value, m_serviceLocation ) );

    return Promise.when( this );
  }

  /**
   * The action holds no resources of its own, so dispose and suspend complete at once.
   */
  @Override
  public Promise<Void, ?> dispose()
  {
    return Promise.when( null );
  }

  @Override
  public Promise<Void, ?> suspend()
  {
    return Promise.when( null );
  }

  @Override
  public Promise<ActionBase, ?> resume( ActionResult actionResult )
  {
    return Promise.when( this );
  }

  @Override
  public Promise<SerializedActionState, ?> persist()
  {
    return Promise.when( this );
  }

  @Override
  public Promise<ActionBase, ?> restore( SerializedActionState serializedActionState )
  {
    return Promise.when( this );
  }

  @Override
  public String getOperationDescription()
  {
    return null;
  }

  /**
   * Selectable option in the sales-type list. m_pickupTypes is non-null only for PICKUP, and that
   * null check is what decides both the option's template layout and whether the option can be
   * customized.
   */
  private static class N4SalesRegisterSalesTypeCDO
      extends CustomDataObject
  {
    private static final long serialVersionUID = -1446055587636707881L;

    private final SalesType m_salesType;

    private DataEnumSet<PickupType> m_pickupTypes;

    private N4SalesRegisterSalesTypeCDO( SalesType salesType )
    {
      m_salesType = salesType;
      // Only PICKUP gets a pickup set, here an empty new one; for OTC and DELIVERY it stays null.
      if ( SalesType.PICKUP == salesType )
      {
        m_pickupTypes = new DataEnumSet<>();
      }
    }

    private N4SalesRegisterSalesTypeCDO( SalesType salesType, DataEnumSet<PickupType> pickupSchedules )
    {
      m_salesType = salesType;
      // The given set is stored as it is, not copied, so the PICKUP option sees later changes to
      // that set. Any other sales type ignores the argument and keeps a null set.
      if ( SalesType.PICKUP == salesType )
      {
        m_pickupTypes = pickupSchedules;
      }
    }

    private SalesType getSalesType()
    {
      return m_salesType;
    }

    private DataEnumSet<PickupType> getPickupTypes()
    {
      return m_pickupTypes;
    }

    @Override
    public boolean strictEquals( Object o )
    {
      if ( this == o )
        return true;

      if ( ! ( o instanceof N4SalesRegisterSalesTypeCDO ) )
        return false;

      return attributesEquals( (N4SalesRegisterSalesTypeCDO) o, true );
    }

    @Override
    public boolean looseEquals( Object obj )
    {
      if ( this == obj )
        return true;

      if ( ! ( obj instanceof N4SalesRegisterSalesTypeCDO ) )
        return false;

      return attributesEquals( (N4SalesRegisterSalesTypeCDO) obj, false );
    }

    /**
     * Sales types are enum constants, so identity comparison suffices. The pickup sets are
     * compared strictly or loosely as requested, and the inherited attributes are compared last.
     */
    protected boolean attributesEquals( N4SalesRegisterSalesTypeCDO salesRegisterSalesTypeCDO, boolean strict )
    {
      if ( m_salesType != salesRegisterSalesTypeCDO.m_salesType )
        return false;

      if ( ! CompareHelper.strictOrLooseEquals( m_pickupTypes, salesRegisterSalesTypeCDO.m_pickupTypes, strict ) )
        return false;

      return super.attributesEquals( salesRegisterSalesTypeCDO, strict );
    }

    @Override
    protected void observingChanged( boolean strict )
    {
      // Lets the data-object observation machinery track the pickup set as the attribute named
      // pickupTypes.
      checkForObserving( strict, "pickupTypes", m_pickupTypes );

      super.observingChanged( strict );
    }

    @Override
    public void toNFON( SupportsNFON.NFONSerializerAPI nfonSerializerAPI )
        throws IOException
    {

    }

    /**
     * With a pickup set present, the sales type name goes on the first line and the joined pickup
     * types on the second. This happens even when the set is empty, so PICKUP is always
     * double-line and the other types are single-line.
     */
    private TemplateValue getTemplateValue()
    {
      if ( m_pickupTypes != null )
      {
        return new DoubleLineTemplateValue( m_salesType.getLocalizedString(),
            N4TemplateConversionHelper.joinedStringFor( m_pickupTypes.iterator() ) );
      }
      return new SingleLineTemplateValue( m_salesType.getLocalizedString() );
    }

    @Override
    protected N4Object _createClone( int extraFlags )
    {
      throw new IllegalCloneCopyCallException( "Not allowed to clone " + N4DeliveryContainer.class.getName() );
    }
  }

  /**
   * Detail view that edits the channel. The channel itself is left untouched until confirm
   * succeeds, so abandoning the view leaves it as it was.
   */
  private static class IdentityEditor
      extends ContentViewController
  {
    private static final long serialVersionUID = 1496785917762244015L;

    private InternalSalesChannel m_channel;

    private ServiceLocation m_serviceLocation;

    /**
     * Working copy of the name. The text field reaches it through the "name" property binding.
     */
    private String m_name;

    /**
     * Working list of the selected sales types, kept in selection order.
     */
    private DataList<SalesType> m_salesTypes;

    /**
     * Working pickup set. The same instance is handed to the PICKUP option and to the pickup-type
     * editor.
     */
    private DataEnumSet<PickupType> m_pickupTypes;

    /**
     * Remains null unless the channel already had pickup types, or unless the pickup-type editor
     * sets it through the enforcePickupSalesType path.
     */
    private Boolean m_enforcePickupSalesType;

    private IdentityEditor( InternalSalesChannel channel, ServiceLocation serviceLocation )
    {
      m_channel = channel;
      m_serviceLocation = serviceLocation;
      m_name = channel.getName();

      m_salesTypes = new DataList<>();
      DataEnumSet<SalesType> salesTypes = channel.getSalesTypes();
      if ( salesTypes != null )
        m_salesTypes.pushAll( salesTypes );

      m_pickupTypes = new DataEnumSet<>();
      DataEnumSet<PickupType> pickupTypes = channel.getPickupTypes();
      // The enforce flag is carried over only when the channel has at least one pickup type; an
      // empty or null set leaves it null.
      if ( pickupTypes != null && pickupTypes.size() > 0 )
      {
        m_pickupTypes = new DataEnumSet<>( pickupTypes );
        m_enforcePickupSalesType = channel.getEnforcePickupSalesType();
      }
      else
      {
        m_pickupTypes = new DataEnumSet<>();
      }

      title = I18N.translate( "n4.applications.enforePOS.ordermanagement.settings.detailsVC.header.identity.title" );

      PlainPrimaryAction plainPrimaryAction = new PlainPrimaryAction();
      plainPrimaryAction.icon = "checkmark";
      plainPrimaryAction.isAddAction = true;
      // Runs confirm through the async UI helper. Only a successful confirm resolves the owning
      // action with the channel, and a failure is passed to an empty failure handler. The cast
      // assumes this view was pushed by N4InternalSalesChannelIdentityEditorAction.
      plainPrimaryAction.onTriggered.add( a -> asyncUI.execute( this::confirm, null ).then(
          new N4UIControllerPromiseSuccessHandler<>( this, context -> {
            ( (N4InternalSalesChannelIdentityEditorAction) getAction() ).resolveOk( m_channel );
            return null;
          } ), Promise.emptyFailureHandler() ) );

      ActionMenu actionMenu = new ActionMenu();
      actionMenu.primaryAction = plainPrimaryAction;
      this.actionMenu = actionMenu;
    }

    @Override
    public ContentViewContent getContent( ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab )
    {

      TextInputField identityField = new TextInputField();
      identityField.label = I18N
          .translate( "n4.applications.enforePOS.ordermanagement.settings.detailsVC.header.identity.field.label" );
      identityField.callToAction = I18N
          .translate( "n4.applications.enforePOS.ordermanagement.settings.detailsVC.header.identity.field.cta" );
      // Two-way binding, so each edit in the field updates m_name and confirm sees the latest
      // text.
      identityField.binding = Bindings.bidiBind( this, "name" );

      SimpleIdentitySection identitySection = new SimpleIdentitySection();
      identitySection.field = identityField;

      SelectionSection selectionSection = new SelectionSection();
      selectionSection.title = I18N.translate(
          "n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.salestypes.section.title" );
      selectionSection.description = new StructuredText( I18N.translate(
          "n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.salestypes.section.description" ) );

      SectionMultiSelection<SalesType, N4SalesRegisterSalesTypeCDO> sectionMultiSelection = new SectionMultiSelection<>();
      selectionSection.addSelection( sectionMultiSelection );

      sectionMultiSelection.displayMode = new SelectionDisplayModeList();
      sectionMultiSelection.delegate = new SectionSelectionDelegate<SalesType, N4SalesRegisterSalesTypeCDO>()
      {
        @Override
        public TemplateConfig<N4SalesRegisterSalesTypeCDO> getTemplateConfigForOption(
            SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO> section,
            N4SalesRegisterSalesTypeCDO option )
        {
          TemplateConfig<N4SalesRegisterSalesTypeCDO> templateConfig = new TemplateConfig<>();
          templateConfig.templateValue = option.getTemplateValue();

          return templateConfig;
        }

        @Override
        public Promise<SalesType, ?> convertToValue(
            SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO> section,
            N4SalesRegisterSalesTypeCDO option )
        {
          // Selecting an option yields its bare sales type, which is what the bound list stores.
          return Promise.when( option.getSalesType() );
        }

        @Override
        public boolean doesOptionMatchValue(
            SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO> section,
            N4SalesRegisterSalesTypeCDO option,
            SalesType value )
        {
          // Matches a stored value back to its option by enum identity, for example PICKUP to the
          // PICKUP option.
          return value == option.getSalesType();
        }
      };

      // The selection reads and writes m_salesTypes directly. When PICKUP is added while no pickup
      // type has been chosen, any PICKUP entry is removed and the add is refused, so PICKUP can
      // only stay selected once the pickup set is non-empty.
      sectionMultiSelection.binding = Bindings.bindComputedDataList( this, context -> m_salesTypes,
          ( context, value, previousIndex ) -> {
            if ( SalesType.PICKUP == value && m_pickupTypes.size() == 0 )
            {
              m_salesTypes.deleteByValue( value );
              return false;
            }

            return m_salesTypes.push( value );
          }, ( context, index ) -> {
            // Deleting PICKUP also empties the pickup set. That keeps the pickup data and the
            // PICKUP selection in step, and confirm then clears the enforce flag.
            SalesType previous = m_salesTypes.delete( index );
            if ( SalesType.PICKUP == previous )
              m_pickupTypes.clear();
            return previous != null;
          } );

      // Three fixed options. Only PICKUP receives m_pickupTypes, so only PICKUP can be customized
      // and display pickup types.
      sectionMultiSelection.options = new DataList<>( Arrays.asList( new N4SalesRegisterSalesTypeCDO( SalesType.OTC ),
          new N4SalesRegisterSalesTypeCDO( SalesType.PICKUP, m_pickupTypes ),
          new N4SalesRegisterSalesTypeCDO( SalesType.DELIVERY ) ) );

      sectionMultiSelection.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO>, N4SalesRegisterSalesTypeCDO>()
      {
        @Override
        public OptionCustomizationState getCustomizationStateForOption(
            SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO> section,
            N4SalesRegisterSalesTypeCDO option
        )
        {
          // For PICKUP, an empty set means the option is CUSTOMIZABLE and a non-empty one means it
          // is CUSTOMIZED. The other options have a null set and are NOT_CUSTOMIZABLE.
          if ( option.getPickupTypes() != null )
          {
            if ( option.getPickupTypes().size() == 0 )
              return OptionCustomizationState.CUSTOMIZABLE;
            else
              return OptionCustomizationState.CUSTOMIZED;
          }
          else
          {
            return OptionCustomizationState.NOT_CUSTOMIZABLE;
          }
        }

        @Override
        public ValueEditor<?, N4SalesRegisterSalesTypeCDO> getCustomizationEditorForOption(
            SectionSelection<SalesType, N4SalesRegisterSalesTypeCDO> section,
            N4SalesRegisterSalesTypeCDO option )
        {
          // The editor receives the working pickup set itself and a path to this view's
          // enforcePickupSalesType property, so its choices land in the editor's working state.
          return new N4PickupTypeSelectionEditor<>( m_pickupTypes, null, null,
              new PathSelector<Boolean>( IdentityEditor.this, "enforcePickupSalesType" ), null );
        }
      };

      DetailContent detailContent = new DetailContent();

      detailContent.addSection( selectionSection );
      detailContent.identitySection = identitySection;

      return detailContent;
    }

    private Promise<?, ?> confirm()
    {
      // An empty name rejects the whole confirm with a translated message before anything is
      // written.
      if ( StringHelper.isEmpty( m_name ) )
        return Promise.failure(
            new AsyncFailureInfo( I18N.translate(
                "n4.applications.enforePOS.ordermanagement.settings.detailsVC.header.constraint.name" ) ) );

      m_channel.setName( m_name );
      // The service location's place takes the same name as the channel.
      m_serviceLocation.getPlace().setName( m_name );

      DataEnumSet<SalesType> salesTypes = m_channel.getSalesTypes();
      if ( salesTypes != null )
      {
        // Iterates over a list snapshot so that deletions do not modify the set being iterated.
        // Entries absent from the working list are removed and every working entry is added. For
        // example, channel {OTC, DELIVERY} with working list [OTC, PICKUP] ends up holding OTC and
        // PICKUP.
        salesTypes.stream().collect( Collectors.toList() ).forEach( salesType -> {
          if ( -1 == m_salesTypes.indexOf( salesType ) )
            salesTypes.delete( salesType );
        } );
        m_salesTypes.forEach( salesTypes::add );
      }
      else
        m_channel.setSalesTypes( new DataEnumSet<>( m_salesTypes ) );

      DataEnumSet<PickupType> pickupTypes = m_channel.getPickupTypes();
      if ( pickupTypes != null )
      {
        // Pickup types are synced the same way, by deleting from a snapshot and then adding, so
        // the channel keeps its existing set instance whenever it has one.
        pickupTypes.stream().collect( Collectors.toList() ).forEach( pickupType -> {
          if ( !m_pickupTypes.has( pickupType ) )
            pickupTypes.delete( pickupType );
        } );
        m_pickupTypes.forEach( pickupTypes::add );
      }
      else
        m_channel.setPickupTypes( new DataEnumSet<>( m_pickupTypes ) );
      // With no pickup types selected, the enforce flag is stored as null whatever the working
      // value was.
      m_channel.setEnforcePickupSalesType( m_pickupTypes.size() > 0 ? m_enforcePickupSalesType : null );

      return Promise.when( null );
    }

    @Override
    public Promise<Void, ?> setup()
    {
      return Promise.when( null );
    }
  }
}
