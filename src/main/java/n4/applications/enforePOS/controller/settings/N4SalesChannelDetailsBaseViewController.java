/*
 * Builds the editable detail content for a sales channel's settings: a delivery or pickup tab, a
 * sales-return tab and a sales-offer tab, each made of selection and input sections bound through
 * PathSelectors to one mutable copy of the channel. The copy comes from a PersistingEditSet, so
 * every edit a binding makes lands in that edit set. When onChanged receives a qualifying event it
 * marks the batch updater, which later calls persistInBackground; that path validates the channel,
 * runs the edit set's commands plus an optional extra command from the subclass, and then drops
 * only the changes it sent. Failures appear as a single "#error" alert in the header, which is
 * dismissed again after the next successful persist. Subclasses supply validate and
 * getAdditionalCommand, and dispose runs one final persist before it releases the edit set.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelConfiguration;
import com.n4.framework.metacompany.saleschannel.SalesOfferConfiguration;
import com.n4.framework.metacompany.saleschannel.SalesReturnConfiguration;
import com.n4.framework.metacompany.saleschannel.ServiceLocationPickup;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.SelectionOptionWithDescriptionTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.metacompany.resources.AssemblyLocationTemplateConvertAPI;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import n4.applications.enforePOS.ordermgmt.N4OrderSlotType;
import n4.applications.enforePOS.shared.N4DeliveryContainer;
import n4.applications.enforePOS.shared.N4DocumentDistributionSelectionSection;

public abstract class N4SalesChannelDetailsBaseViewController extends ContentViewController
{
  protected static final String CONTENTTAB_PICKUP = "pickup";
  protected static final String CONTENTTAB_DELIVERIES = "deliveries";
  protected static final String CONTENTTAB_GENERAL = "general";
  private static final long serialVersionUID = -5390607782009748841L;
  /**
   * Lock taken by onPersist while it sets the ignore flag, gathers commands and starts executing
   * them, so two persist runs never gather from the edit set at the same time.
   */
  protected Object m_syncObj = new Object();
  /**
   * Mutable copy obtained from m_editSet in the constructor; every PathSelector and binding in
   * this class reads and writes this object, never the channel passed in.
   */
  protected SalesChannel m_channel;
  /**
   * Source of the commands and changes that onPersist sends; dispose sets it to null once its last
   * persist settles, and onPersist checks for null before using it.
   */
  protected PersistingEditSet m_editSet = new PersistingEditSet();
  /**
   * Created with persistInBackground as its callback; onChanged only calls setNeedsUpdate on it,
   * and the updater decides when the callback runs.
   */
  protected N4BatchUpdater m_persistUpdater;
  /**
   * True while onPersist is gathering commands inside the lock, so onChanged ignores events raised
   * in that span and does not schedule another persist for them.
   */
  protected boolean m_ingnoreChangesInPersist;
  /**
   * Text of the error alert currently shown; showError skips a repeat of the same text, and
   * hideError resets it to null so the same text can appear again later.
   */
  private String m_lastErrorMessage;


  @SuppressWarnings("unchecked")
  protected N4SalesChannelDetailsBaseViewController(SalesChannel salesChannel, String title)
  {
    super();
    // Must run before anything else touches m_channel, because every binding built later writes
    // through this field into the edit set's copy.
    m_channel = m_editSet.getMutableObject(salesChannel);
    this.title = title;
    // Persistence is deferred through the updater rather than run on each change; the lambda is
    // only called when the updater fires.
    m_persistUpdater = new N4BatchUpdater(this, () -> persistInBackground());
  }

  protected void fillDeliveryContent(DetailContent content, boolean forDisplay)
  {
    // Uses the "deliveryConfiguration" path with isPickup false, so no pickups section is built, a
    // receipt tracking option is added and five document containers are made.
    fillDeliveryOrPickupContent(content, "deliveryConfiguration", false /* isPickup */, forDisplay);
  }

  protected void fillPickupContent(DetailContent content, boolean forDisplay)
  {
    // Uses the "pickupConfiguration" path with isPickup true, which adds the pickups section and a
    // pickup-slip document and leaves out the receipt tracking option.
    fillDeliveryOrPickupContent(content, "pickupConfiguration", true /* isPickup */, forDisplay);
  }

  /**
   * Appends sections to content in a fixed order: pickups (pickup only), tracking, document
   * distribution and devices. All selectors are built from configPath, so the same code serves
   * both configurations. forDisplay changes three things: the default distributions of a newly
   * created configuration, whether the confirmation tracking option can be hidden, and the flags
   * of the confirmation and invoice containers.
   */
  private void fillDeliveryOrPickupContent(DetailContent content, String configPath, boolean isPickup, boolean forDisplay)
  {
    SalesChannel channel = m_channel;
    boolean isExternal = channel instanceof ExternalSalesChannel;

    // Reads and writes the configuration object that sits at configPath on the channel copy; later
    // selectors extend this path with a field name.
    PathSelector<SalesChannelConfiguration> pathSelector = new PathSelector<>(channel, configPath);

    News:
    {
      // Ensures the configuration exists before any nested path under configPath is read or bound;
      // an existing configuration is left as it is.
      SalesChannelConfiguration salesChannelConfiguration = pathSelector.get();
      if (salesChannelConfiguration == null)
      {
        salesChannelConfiguration = new SalesChannelConfiguration();
        pathSelector.set(salesChannelConfiguration);

        if (forDisplay)
        {
          // Only a newly created configuration shown with forDisplay gets these defaults: an order
          // confirmation distribution with sendAsEMail set to TRUE, and an invoice set to a clone
          // of it rather than the same distribution object.
          DocumentDistribution documentDistribution = new DocumentDistribution();
          documentDistribution.setSendAsEMail(Boolean.TRUE);
          salesChannelConfiguration.setOrderConfirmation(documentDistribution);
          salesChannelConfiguration.setInvoice((DocumentDistribution) documentDistribution.cloneObject());
        }
      }
    }

    // Remains null for the delivery configuration, because the Pickups block breaks out before
    // assigning it.
    SectionMultiSelection<ServiceLocationPickup, ServiceLocationPickup> pickupsSectionSelection = null;

    Pickups:
    {
      if (!isPickup) {
        // Delivery configuration: skips the whole pickups section, including the background query
        // below.
        break Pickups;
      }

      SelectionSection pickupsSection = new SelectionSection();

      // External and internal channels get different title and description keys; both descriptions
      // receive the channel's name as the "name" parameter.
      if (isExternal)
      {
        pickupsSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.pickups.external.title");
        pickupsSection.description = new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.pickups.external.description", I18N.asParameterMap("name", m_channel.getName())));
      }
      else
      {
        pickupsSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.pickups.internal.title");
        pickupsSection.description = new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.pickups.internal.description", I18N.asParameterMap("name", m_channel.getName())));
      }

      content.addSection(pickupsSection);

      // One template config is created here and returned by the delegate for every pickup option.
      TemplateConfig<ServiceLocationPickup> templateConfig = new TemplateConfig<>("ChannelSettings");

      pickupsSectionSelection = new SectionMultiSelection<>();
      pickupsSection.addSelection(pickupsSectionSelection);

      // Define the underlying list that holds the ServiceLocationPickup objects
      DataList<ServiceLocationPickup> serviceLocationPickups = new DataList<>();

      pickupsSectionSelection.displayMode = new SelectionDisplayModeList();
      // The value of each option is the option object itself; matching compares service location
      // IDs, because the options are new objects or copyObject results, never the pickup instances
      // held by the channel.
      pickupsSectionSelection.delegate = new SectionSelectionDelegate<ServiceLocationPickup, ServiceLocationPickup>()
      {
        @Override
        public Promise<ServiceLocationPickup, ?> convertToValue(SectionSelection<ServiceLocationPickup, ServiceLocationPickup> selection, ServiceLocationPickup option)
        {
          return Promise.when(option);
        }

        @Override
        public TemplateConfig<ServiceLocationPickup> getTemplateConfigForOption(SectionSelection<ServiceLocationPickup, ServiceLocationPickup> selection, ServiceLocationPickup option)
        {
          return templateConfig;
        }

        @Override
        public boolean doesOptionMatchValue(SectionSelection<ServiceLocationPickup, ServiceLocationPickup> selection, ServiceLocationPickup option, ServiceLocationPickup value)
        {
          return option.getServiceLocation().getID().equals(value.getServiceLocation().getID());
        }
      };
      // The getter exposes the channel's "serviceLocationPickups" list. Inserting a pickup that
      // has no pickup types removes any entry with the same location ID and reports false;
      // otherwise the pickup is pushed. Removing by index deletes the entry and clears the pickup
      // types of the option with the same location, so that option turns back to CUSTOMIZABLE.
      pickupsSectionSelection.binding = Bindings.bindComputedDataList(m_channel, (context) ->
      {
        return (DataList<ServiceLocationPickup>) context.get("serviceLocationPickups");
      }, (context, pickup, index) ->
      {
        @SuppressWarnings("unchecked")
        DataList<ServiceLocationPickup> intList = (DataList<ServiceLocationPickup>) context.get("serviceLocationPickups");
        if (pickup.getPickupTypes().size() == 0)
        {
          // When we have no pickup-types the pickup is simply removed
          // without putting it into available pickups
          intList.deleteByPredicate((p, n) -> p.getServiceLocation().getID().equals(pickup.getServiceLocation().getID()));
          return false;
        }
        return intList.push(pickup);
      }, (context, idx) ->
      {
        @SuppressWarnings("unchecked")
        DataList<ServiceLocationPickup> intList = (DataList<ServiceLocationPickup>) context.get("serviceLocationPickups");
        // delete returns null when nothing was removed at idx, and then the lambda reports false
        // without touching the options.
        ServiceLocationPickup pickupToHint = intList.delete(idx);
        if (pickupToHint != null)
        {
          // findIndex is used for its side effect: the predicate clears the types of the first
          // option whose location ID matches and returns true to stop the search.
          serviceLocationPickups.findIndex((p, i) ->
          {
            if (p.getServiceLocation().getID().equals(pickupToHint.getServiceLocation().getID()))
            {
              p.getPickupTypes().clear();
              return true;
            }
            return false;
          });
        }
        return pickupToHint != null;
      });

      // The option list starts empty and is filled asynchronously when the query below resolves;
      // the selection keeps this same DataList instance.
      pickupsSectionSelection.options = serviceLocationPickups;

      // Queries internal sales channels with the sales-type condition PICKUP, sorted by name; each
      // result supplies one candidate pickup location.
      InternalSalesChannelAllInternalSalesChannelsScope scope = new InternalSalesChannelAllInternalSalesChannelsScope();
      scope.conditionsSalesType = Collections.singletonList(SalesType.PICKUP);
      scope.addSort("name");

      scope.createDataSource().fetchAll().then((dataSource) ->
      {
        // Maps location ID to the channel's stored pickup. Example: the channel stores a pickup
        // for location L, and the query returns channels A at L and B at M; the options become a
        // copy of the stored L pickup followed by a new pickup for M, in name order.
        Map<Object, ServiceLocationPickup> locationsAvailable = new HashMap<>();
        m_channel.getServiceLocationPickups().forEach(a -> locationsAvailable.put(a.getServiceLocation().getID(), a));
        long numberOfItems = dataSource.getNumberOfItems();
        long itemIdx = 0;
        while (itemIdx < numberOfItems)
        {
          InternalSalesChannel salesChannel = dataSource.get(itemIdx);
          // Null items are skipped. An internal channel also skips its own entry, so it cannot
          // offer itself as a pickup location; an external channel lists every result.
          if (salesChannel != null && (isExternal || !salesChannel.getID().equals(m_channel.getID())))
          {
            PDORef<ServiceLocation> assemblyLocation = salesChannel.getLocation();
            ServiceLocationPickup serviceLocationPickup = locationsAvailable.get(assemblyLocation.getID());
            if (serviceLocationPickup == null)
            {
              serviceLocationPickup = new ServiceLocationPickup(assemblyLocation);
            }
            else
            {
              // A copyObject of the stored pickup is used as the option instead of the stored
              // instance; it still matches the stored value through the location-ID comparison in
              // the delegate.
              serviceLocationPickup = (ServiceLocationPickup) serviceLocationPickup.copyObject();
            }
            serviceLocationPickups.push(serviceLocationPickup);
          }
          itemIdx++;
        }
        return serviceLocationPickups;

      }, Promise.emptyFailureHandler());

      // An option with at least one pickup type shows as CUSTOMIZED, an option with a null or
      // empty set as CUSTOMIZABLE; the editor works on the option's own pickup-type set.
      pickupsSectionSelection.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<ServiceLocationPickup, ServiceLocationPickup>, ServiceLocationPickup>()
      {
        @Override
        public OptionCustomizationState getCustomizationStateForOption(SectionSelection<ServiceLocationPickup, ServiceLocationPickup> selection, ServiceLocationPickup option)
        {
          DataEnumSet<PickupType> pickupTypes = option.getPickupTypes();
          return pickupTypes != null && pickupTypes.size() > 0 ? OptionCustomizationState.CUSTOMIZED : OptionCustomizationState.CUSTOMIZABLE;
        }


        @Override
        public ValueEditor<?, ServiceLocationPickup> getCustomizationEditorForOption(SectionSelection<ServiceLocationPickup, ServiceLocationPickup> selection, ServiceLocationPickup option)
        {
          return new N4PickupTypeSelectionEditor<>(option.getPickupTypes());
        }
      };
    }

    // The tracking section is built for both configurations; only its options differ.
    SelectionSection trackingSection = new SelectionSection();
    trackingSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.trackings.title");
    trackingSection.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.trackings.intro"));

    content.addSection(trackingSection);

    SectionMultiSelection<N4Object, TrackingContainer> trackingSectionSelection;

    // Holds the option objects of the tracking flags that are currently TRUE; each
    // TrackingContainer constructor pushes its option here, so the initial selection mirrors the
    // stored flags.
    DataList<N4Object> selectedOptions = new DataList<>();

    TrackingContainer[] trackingOptions;

    {
      List<TrackingContainer> options = new ArrayList<>();
      // The confirmation option is left out only when forDisplay is true and
      // FEATURE_PICKUP_DELIVERY_N4POS is on. Example: in that case delivery gets three options
      // (assembly, delivery, receipt) and pickup two; otherwise delivery gets four and pickup
      // three.
      if (!forDisplay || !N4Config.FEATURE_PICKUP_DELIVERY_N4POS)
      {
        options.add(new TrackingContainer(new PathSelector<>(m_channel, configPath + ".trackConfirmation"), new SelectionOptionWithDescriptionTemplateValue(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.trackings.confirmation.intro"), N4OrderSlotType.SALES_ORDER_CONFIRMED.getTrackingName(null)), selectedOptions));
      }
      options.add(new TrackingContainer(new PathSelector<>(m_channel, configPath + ".trackAssembly"), new SelectionOptionWithDescriptionTemplateValue(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.trackings.assembly.intro"), N4OrderSlotType.SALES_ORDER_IN_PREPARATION.getTrackingName(null)), selectedOptions));
      // The same trackDelivery flag is labelled with the pickup or delivery intro key, and
      // getTrackingName receives TRUE for pickup and FALSE for delivery, while the other options
      // pass null.
      options.add(new TrackingContainer(new PathSelector<>(m_channel, configPath + ".trackDelivery"), new SelectionOptionWithDescriptionTemplateValue(I18N.translate(isPickup ? "n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.trackings.pickup.intro" : "n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.trackings.delivery.intro"), N4OrderSlotType.SALES_ORDER_SHIPPED.getTrackingName(isPickup ? Boolean.TRUE : Boolean.FALSE)), selectedOptions));
      if (!isPickup)
      {
        options.add(new TrackingContainer(new PathSelector<>(m_channel, configPath + ".trackReceipt"), new SelectionOptionWithDescriptionTemplateValue(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.trackings.receipt.intro"), N4OrderSlotType.SALES_ORDER_RECEIVED.getTrackingName(null)), selectedOptions));
      }
      // Copied into an array because the binding lambdas below search it by index and need an
      // effectively final reference.
      trackingOptions = new TrackingContainer[options.size()];
      options.toArray(trackingOptions);

      trackingSectionSelection = new SectionMultiSelection<>();
      trackingSection.addSelection(trackingSectionSelection);

      trackingSectionSelection.options = new DataList<>(Arrays.asList(trackingOptions));
    }

    // Keeps selectedOptions and the stored flags in step. On insert, the value (named idx here) is
    // pushed and the container whose option is that same object gets TRUE. On delete, the removed
    // object's container gets FALSE. A null removal reports false and changes no flag.
    trackingSectionSelection.binding = Bindings.bindComputedDataList(this, (context) ->
    {
      return selectedOptions;
    }, (context, idx, num) ->
    {
      selectedOptions.push(idx);
      int i = 0;
      while (i < trackingOptions.length)
      {
        // Compared by reference: each container was built with its own new template value, so at
        // most one container matches and the loop stops at the first hit.
        if (idx == trackingOptions[i].option)
        {
          trackingOptions[i].set(Boolean.TRUE);
          break;
        }
        i++;
      }
      return true;
    }, (context, idx) ->
    {
      N4Object option = selectedOptions.delete(idx);
      if (option == null)
      {
        return false;
      }
      int i = 0;
      while (i < trackingOptions.length)
      {
        if (option == trackingOptions[i].option)
        {
          trackingOptions[i].set(Boolean.FALSE);
          break;
        }
        i++;
      }
      return true;
    });

    trackingSectionSelection.displayMode = new SelectionDisplayModeList();
    // A container's value is its option object, matched by reference; the template shown is
    // getTemplateValue(), which for these containers is that same option because none has an
    // assembly-locations selector.
    trackingSectionSelection.delegate = new SectionSelectionDelegate<N4Object, TrackingContainer>()
    {
      @Override
      public Promise<N4Object, ?> convertToValue(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option)
      {
        return Promise.when(option.option);
      }

      @Override
      public TemplateConfig<TrackingContainer> getTemplateConfigForOption(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option)
      {
        TemplateConfig<TrackingContainer> config = new TemplateConfig<>();
        config.templateValue = option.getTemplateValue();
        return config;
      }

      @Override
      public boolean doesOptionMatchValue(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option, N4Object value)
      {
        return option.option == value;
      }
    };

    // enable value deselection for this selection
    trackingSectionSelection.deselectionEnabled = true;

    N4DocumentDistributionSelectionSection documentDistributionSelectionSection;

    {
      // Shared by every document container and handed to the distribution section, so all
      // documents feed one selection list.
      DataList<DocumentDistribution> selectedDocuments = new DataList<>();

      // Bound to the separateDeliveryNote flag and given only to the delivery-note container.
      PathSelector<Boolean> separatePickingListPathSelector = new PathSelector<>(m_channel, configPath + ".separateDeliveryNote");

      N4DeliveryContainer[] deliveryContainer;
      {
        int idx = 0;
        // The size must equal the number of idx++ assignments below: pickup fills acknowledgement,
        // confirmation, pickup slip, delivery note, advice and invoice (6); delivery fills the
        // same without the pickup slip (5). Adding a container means changing both counts.
        deliveryContainer = new N4DeliveryContainer[isPickup ? 6 : 5];
        deliveryContainer[idx++] = new N4DeliveryContainer(new PathSelector<>(m_channel, configPath + ".orderAcknowledgement"),
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.orderAcknowledgement",
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.orderAcknowledgement.description",
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.orderAcknowledgement.intro",
            selectedDocuments).setOptionFlags(4);

        deliveryContainer[idx++] = new N4DeliveryContainer(new PathSelector<>(m_channel, configPath + ".orderConfirmation"),
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.orderConfirmation",
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.orderConfirmation.description",
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.orderConfirmation.intro",
            selectedDocuments)
            .setOptionFlags((forDisplay ? 32 : 0) | 8);

        if (isPickup)
        {
          deliveryContainer[idx++] =
              new N4DeliveryContainer(new PathSelector<>(m_channel, configPath + ".pickupSlip"),
                  "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.pickupSlip",
                  "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.pickupSlip.description",
                  "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.pickupSlip.intro",
                  selectedDocuments).setOptionFlags(8);
        }

        deliveryContainer[idx++] =
            new N4DeliveryContainer(new PathSelector<>(m_channel, configPath + ".deliveryNote"),
                "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.deliveryNote",
                "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.deliveryNote.description",
                "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.deliveryNote.intro",
                selectedDocuments, separatePickingListPathSelector).setOptionFlags(8);

        String title;
        String description;
        String introduction;

        // Only the text keys differ between pickup advice and delivery advice; both write to the
        // same ".deliveryAdvice" path.
        if (isPickup)
        {
          title = "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.pickupAdvice";
          description = "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.pickupAdvice.description";
          introduction = "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.pickupAdvice.intro";
        }
        else
        {
          title = "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.deliveryAdvice";
          description = "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.deliveryAdvice.description";
          introduction = "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.deliveryAdvice.intro";
        }

        deliveryContainer[idx++] =
            new N4DeliveryContainer(new PathSelector<>(m_channel, configPath + ".deliveryAdvice"),
                title,
                description,
                introduction,
                selectedDocuments).setOptionFlags((isExternal ? 0 : 20) | 8);

        deliveryContainer[idx++] = new N4DeliveryContainer(new PathSelector<>(m_channel, configPath + ".invoice"),
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.invoice",
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.invoice.description",
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesOrder.invoice.intro",
            selectedDocuments)
            .setOptionFlags((forDisplay ? 32 : 0) | 8);
      }

      // The final argument is the translated label for the in-one-document field; the other tabs
      // pass null here.
      documentDistributionSelectionSection = new N4DocumentDistributionSelectionSection(selectedDocuments, deliveryContainer, I18N.translate("n4.applications.enforePOS.controller.documentDistributionEditor.inOneDocument.field.label"));
    }

    {
      // Moves the distribution section's title and intro onto a wrapping SelectionSection and
      // clears them on the inner selection, so the text is carried by the wrapper and not by both.
      SelectionSection selectionSectionAbove = new SelectionSection();
      selectionSectionAbove.title = documentDistributionSelectionSection.title;
      selectionSectionAbove.description = documentDistributionSelectionSection.intro;
      documentDistributionSelectionSection.title = null;
      documentDistributionSelectionSection.intro = null;
      selectionSectionAbove.addSelection(documentDistributionSelectionSection);
      content.addSection(selectionSectionAbove);
    }

    InputSection devicesSection = new InputSection();
    devicesSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.devicesSection.title");
    devicesSection.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.devicesSection.description"));
    InputFieldSet devicesSectionFieldSet = new InputFieldSet();
    devicesSection.addFieldSet(devicesSectionFieldSet);
    content.addSection(devicesSection);

    // Despite its name, this is the delivery or pickup configuration, non-null thanks to the block
    // at the top. Missing confirmation, delivery-note and invoice distributions are created so
    // that the printer bindings' paths below resolve to an object.
    SalesChannelConfiguration salesReturn = pathSelector.get();

    if (salesReturn.getOrderConfirmation() == null)
      salesReturn.setOrderConfirmation(new DocumentDistribution());

    if (salesReturn.getDeliveryNote() == null)
      salesReturn.setDeliveryNote(new DocumentDistribution());

    if (salesReturn.getInvoice() == null)
      salesReturn.setInvoice(new DocumentDistribution());

    // Each field binds the printers set of one distribution through dataSet2DataListBinding and
    // passes PAGE_PRINTING as the device service type.
    devicesSectionFieldSet.addField(N4DeviceSelectionHelper.getMultiDeviceIF("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.devicesSection.confirmation.field.label",
        BindingsHelper.dataSet2DataListBinding(m_channel, configPath + ".orderConfirmation.printers"),
        DeviceServiceType.PAGE_PRINTING));
    devicesSectionFieldSet.addField(N4DeviceSelectionHelper.getMultiDeviceIF("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliverpickup.tab.devicesSection.deliveryNote.field.label",
        BindingsHelper.dataSet2DataListBinding(m_channel, configPath + ".deliveryNote.printers"),
        DeviceServiceType.PAGE_PRINTING));

    //delivery tab printers
    devicesSectionFieldSet.addField(N4DeviceSelectionHelper.getMultiDeviceIF("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.devicesSection.invoice.field.label",
        BindingsHelper.dataSet2DataListBinding(m_channel, configPath + ".invoice.printers"),
        DeviceServiceType.PAGE_PRINTING));
  }

  /**
   * Returns a new DetailContent with two tracking options and three document containers, after
   * creating salesReturnConfiguration when it is absent so that every nested selector below has an
   * object to resolve against.
   */
  protected ContentViewContent getSalesReturnContent()
  {
    DetailContent content = new DetailContent();

    PathSelector<SalesReturnConfiguration> pathSelector = new PathSelector<>(m_channel, "salesReturnConfiguration");
    SalesReturnConfiguration salesReturnConfiguration = pathSelector.get();
    if (salesReturnConfiguration == null)
    {
      pathSelector.set(new SalesReturnConfiguration());
    }

    SectionMultiSelection<N4Object, TrackingContainer> trackingSectionSelection;

    DataList<N4Object> selectedOptions = new DataList<>();

    TrackingContainer[] trackingOptions;

    {
      List<TrackingContainer> options = new ArrayList<>();
      // These options are plain SingleLineTemplateValue labels with no intro text, unlike the
      // delivery tab's options with descriptions.
      options.add(new TrackingContainer(new PathSelector<>(m_channel, "salesReturnConfiguration.trackConfirmation"), new SingleLineTemplateValue(N4OrderSlotType.SALES_RETURN_CONFIRMED.getTrackingName(null)), selectedOptions));
      options.add(new TrackingContainer(new PathSelector<>(m_channel, "salesReturnConfiguration.trackReceipt"), new SingleLineTemplateValue(N4OrderSlotType.SALES_RETURN_RECEIVED.getTrackingName(null)), selectedOptions));
      trackingOptions = new TrackingContainer[options.size()];
      options.toArray(trackingOptions);

      SelectionSection trackingSection = new SelectionSection();
      content.addSection(trackingSection);
      trackingSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.salesReturn.tab.trackings.title");
      trackingSection.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.salesReturn.tab.trackings.intro"));

      trackingSectionSelection = new SectionMultiSelection<>();
      trackingSection.addSelection(trackingSectionSelection);

      trackingSectionSelection.options = new DataList<>(Arrays.asList(trackingOptions));
    }

    // Same synchronisation as in the delivery tab: insert sets the matching container's flag to
    // TRUE and delete sets it to FALSE, both found by reference on the option object.
    trackingSectionSelection.binding = Bindings.bindComputedDataList(this, (context) ->
    {
      return selectedOptions;
    }, (context, idx, num) ->
    {
      selectedOptions.push(idx);
      int i = 0;
      while (i < trackingOptions.length)
      {
        if (idx == trackingOptions[i].option)
        {
          trackingOptions[i].set(Boolean.TRUE);
          break;
        }
        i++;
      }
      return true;
    }, (context, idx) ->
    {
      N4Object option = selectedOptions.delete(idx);
      if (option == null)
      {
        return false;
      }
      int i = 0;
      while (i < trackingOptions.length)
      {
        if (option == trackingOptions[i].option)
        {
          trackingOptions[i].set(Boolean.FALSE);
          break;
        }
        i++;
      }
      return true;
    });

    trackingSectionSelection.displayMode = new SelectionDisplayModeList();
    trackingSectionSelection.delegate = new SectionSelectionDelegate<N4Object, TrackingContainer>()
    {
      @Override
      public Promise<N4Object, ?> convertToValue(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option)
      {
        return Promise.when(option.option);
      }


      @Override
      public TemplateConfig<TrackingContainer> getTemplateConfigForOption(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option)
      {
        TemplateConfig<TrackingContainer> config = new TemplateConfig<>();
        config.templateValue = option.getTemplateValue();
        return config;
      }

      @Override
      public boolean doesOptionMatchValue(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option, N4Object value)
      {
        return option.option == value;
      }
    };

    // CUSTOMIZED only when a container has an assembly-locations selector; every container here
    // comes from the three-argument constructor, which leaves it null, so these options report
    // NOT_CUSTOMIZABLE.
    trackingSectionSelection.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<N4Object, TrackingContainer>, TrackingContainer>()
    {
      @Override
      public OptionCustomizationState getCustomizationStateForOption(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option)
      {
        if (option.m_assemblyLocationsSelector != null)
        {
          return OptionCustomizationState.CUSTOMIZED;
        }
        else
        {
          return OptionCustomizationState.NOT_CUSTOMIZABLE;
        }
      }

      @Override
      public ValueEditor<?, TrackingContainer> getCustomizationEditorForOption(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option)
      {
        return editAssemblyLocations(option);
      }
    };

    // enable value deselection for this selection
    trackingSectionSelection.deselectionEnabled = true;

    N4DocumentDistributionSelectionSection documentDistributionSelectionSection;

    {
      DataList<DocumentDistribution> selectedDocuments = new DataList<>();

      N4DeliveryContainer[] deliveryContainer;
      {
        // Three containers with null description and intro and no option flags set; the section is
        // built with a null label.
        deliveryContainer = new N4DeliveryContainer[3];
        deliveryContainer[0] = new N4DeliveryContainer(new PathSelector<>(m_channel, "salesReturnConfiguration.orderAcknowledgementDocument"),
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesReturn.returnAcknowledgement",
            null,
            null,
            selectedDocuments);

        deliveryContainer[1] = new N4DeliveryContainer(new PathSelector<>(m_channel, "salesReturnConfiguration.orderConfirmationDocument"),
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesReturn.returnConfirmation",
            null,
            null,
            selectedDocuments);

        deliveryContainer[2] = new N4DeliveryContainer(new PathSelector<>(m_channel, "salesReturnConfiguration.invoiceDocument"),
            "n4.applications.enforePOS.ordermanagement.businessDocument.salesReturn.incomeTransaction",
            null,
            null,
            selectedDocuments);
      }

      documentDistributionSelectionSection = new N4DocumentDistributionSelectionSection(selectedDocuments, deliveryContainer, null);
    }

    {
      SelectionSection selectionSectionAbove = new SelectionSection();
      selectionSectionAbove.title = documentDistributionSelectionSection.title;
      selectionSectionAbove.description = documentDistributionSelectionSection.intro;
      documentDistributionSelectionSection.title = null;
      documentDistributionSelectionSection.intro = null;
      selectionSectionAbove.addSelection(documentDistributionSelectionSection);
      content.addSection(selectionSectionAbove);
    }
    return content;
  }

  /**
   * Builds the sales-offer tab the same way as the sales-return tab, with four tracking options
   * and one document, after creating salesOfferConfiguration when it is absent.
   */
  protected ContentViewContent getSalesOfferContent()
  {
    DetailContent content = new DetailContent();

    PathSelector<SalesOfferConfiguration> pathSelector = new PathSelector<>(m_channel, "salesOfferConfiguration");
    SalesOfferConfiguration salesOfferConfiguration = pathSelector.get();
    if (salesOfferConfiguration == null)
    {
      pathSelector.set(new SalesOfferConfiguration());
    }

    SectionMultiSelection<N4Object, TrackingContainer> trackingSectionSelection;

    DataList<N4Object> selectedOptions = new DataList<>();

    TrackingContainer[] trackingOptions;
    {
      List<TrackingContainer> options = new ArrayList<>();
      options.add(new TrackingContainer(new PathSelector<>(m_channel, "salesOfferConfiguration.trackConfirmation"), new SingleLineTemplateValue(N4OrderSlotType.SALES_OFFER_CONFIRMED.getTrackingName(null)), selectedOptions));
      options.add(new TrackingContainer(new PathSelector<>(m_channel, "salesOfferConfiguration.trackDelivery"), new SingleLineTemplateValue(N4OrderSlotType.SALES_OFFER_SHIPPED.getTrackingName(null)), selectedOptions));
      options.add(new TrackingContainer(new PathSelector<>(m_channel, "salesOfferConfiguration.trackReceipt"), new SingleLineTemplateValue(N4OrderSlotType.SALES_OFFER_RECEIVED.getTrackingName(null)), selectedOptions));
      options.add(new TrackingContainer(new PathSelector<>(m_channel, "salesOfferConfiguration.trackFulfillment"), new SingleLineTemplateValue(N4OrderSlotType.SALES_OFFER_FULFILLED.getTrackingName(null)), selectedOptions));
      trackingOptions = new TrackingContainer[options.size()];
      options.toArray(trackingOptions);
    }

    // The document container is created before the tracking section, but the sections are still
    // added in the order tracking, then documents.
    DataList<DocumentDistribution> selectedDocuments = new DataList<>();
    N4DeliveryContainer[] deliveryContainer = new N4DeliveryContainer[1];

    deliveryContainer[0] = new N4DeliveryContainer(new PathSelector<>(m_channel, "salesOfferConfiguration.salesOfferDocument"),
        "n4.applications.enforePOS.ordermanagement.businessDocument.salesOffer.salesOffer",
        null,
        null,
        selectedDocuments);

    SelectionSection trackingSection = new SelectionSection();
    content.addSection(trackingSection);
    trackingSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.salesOffer.tab.trackings.title");
    trackingSection.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.salesOffer.tab.trackings.intro"));


    trackingSectionSelection = new SectionMultiSelection<>();
    trackingSection.addSelection(trackingSectionSelection);

    trackingSectionSelection.options = new DataList<>(Arrays.asList(trackingOptions));

    // Identical flag synchronisation to the other two tabs, over the four offer tracking
    // containers.
    trackingSectionSelection.binding = Bindings.bindComputedDataList(this, (context) ->
    {
      return selectedOptions;
    }, (context, idx, num) ->
    {
      selectedOptions.push(idx);
      int i = 0;
      while (i < trackingOptions.length)
      {
        if (idx == trackingOptions[i].option)
        {
          trackingOptions[i].set(Boolean.TRUE);
          break;
        }
        i++;
      }
      return true;
    }, (context, idx) ->
    {
      N4Object option = selectedOptions.delete(idx);
      if (option == null)
      {
        return false;
      }
      int i = 0;
      while (i < trackingOptions.length)
      {
        if (option == trackingOptions[i].option)
        {
          trackingOptions[i].set(Boolean.FALSE);
          break;
        }
        i++;
      }
      return true;
    });

    trackingSectionSelection.displayMode = new SelectionDisplayModeList();
    trackingSectionSelection.delegate = new SectionSelectionDelegate<N4Object, TrackingContainer>()
    {
      @Override
      public Promise<N4Object, ?> convertToValue(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option)
      {
        return Promise.when(option.option);
      }


      @Override
      public TemplateConfig<TrackingContainer> getTemplateConfigForOption(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option)
      {
        TemplateConfig<TrackingContainer> config = new TemplateConfig<>();
        config.templateValue = option.getTemplateValue();
        return config;
      }

      @Override
      public boolean doesOptionMatchValue(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option, N4Object value)
      {
        return option.option == value;
      }
    };

    // As in the sales-return tab, all containers here come from the three-argument constructor, so
    // each reports NOT_CUSTOMIZABLE.
    trackingSectionSelection.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<N4Object, TrackingContainer>, TrackingContainer>()
    {
      @Override
      public OptionCustomizationState getCustomizationStateForOption(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option)
      {
        if (option.m_assemblyLocationsSelector != null)
        {
          return OptionCustomizationState.CUSTOMIZED;
        }
        else
        {
          return OptionCustomizationState.NOT_CUSTOMIZABLE;
        }
      }

      @Override
      public ValueEditor<?, TrackingContainer> getCustomizationEditorForOption(SectionSelection<N4Object, TrackingContainer> selection, TrackingContainer option)
      {
        return editAssemblyLocations(option);
      }
    };

    // enable value deselection for this selection
    trackingSectionSelection.deselectionEnabled = true;

    N4DocumentDistributionSelectionSection documentDistributionSelectionSection =
        new N4DocumentDistributionSelectionSection(selectedDocuments, deliveryContainer, null);

    {
      SelectionSection selectionSectionAbove = new SelectionSection();
      selectionSectionAbove.title = documentDistributionSelectionSection.title;
      selectionSectionAbove.description = documentDistributionSelectionSection.intro;
      documentDistributionSelectionSection.title = null;
      documentDistributionSelectionSection.intro = null;
      selectionSectionAbove.addSelection(documentDistributionSelectionSection);
      content.addSection(selectionSectionAbove);
    }

    return content;
  }

  /**
   * Expects a container whose assembly-locations selector is set, since the selector is used
   * without a null check. The selector is re-resolved from its root before the current set is
   * given to the editor. On commit, the callback resolves it again, replaces the set's contents
   * with the chosen locations, notifies the container's listeners with a PropertyChangeEvent named
   * "dummy", and returns the container as the edited value.
   */
  private static ValueEditor<?, TrackingContainer> editAssemblyLocations(TrackingContainer trackingContainer)
  {
    PathSelector<DataSet<PDORef<AssemblyLocation>>> selector = trackingContainer.m_assemblyLocationsSelector;
    selector.refetch(selector.getRoot());

    return new N4AssemblyLocationSelection<TrackingContainer>(selector.get(), (set) ->
    {
      // Re-resolve the selector before replacing the stored locations with the chosen ones
      selector.refetch(selector.getRoot());
      DataSet<PDORef<AssemblyLocation>> selectorSet = selector.get();
      selectorSet.clear();
      selectorSet.addAll(set);

      trackingContainer.callListeners(new PropertyChangeEvent(trackingContainer, "dummy", null, null));

      return trackingContainer;
    });
  }

  /**
   * Subclasses can override this to send error alerts to another header area; by default the
   * controller's own header is used.
   */
  protected HeaderArea getHeaderAreaForErrors()
  {
    return getHeaderArea();
  }

  /**
   * Returns the edit set's commands. When deltaChanges is not null, m_editSet's current changes
   * are appended to it, and onPersist removes exactly those after all commands succeed. A null
   * list skips the collection.
   */
  protected List<CommandBatch> getPersistingChanges(PersistingEditSet editSet, List<EditSetChange> deltaChanges)
      throws EditSetMultipleMappingException
  {
    List<CommandBatch> persistingChanges = editSet.getCommands();

    if (deltaChanges != null)
    {
      List<EditSetChange> allChanges = m_editSet.getChanges();
      deltaChanges.addAll(allChanges);
    }

    return persistingChanges;
  }

  /**
   * Validates the data in this ViewController
   *
   * @return The promise that is fulfilled if the validation succeeded and otherwise rejected.
   */
  protected abstract Promise<Void, ?> validate();

  /**
   * The subclass's validate runs only after the channel's validateConstraints promise fulfils.
   */
  private Promise<Void, ?> validateData()
  {
    return m_channel.validateConstraints().then((o) -> validate(), Promise.emptyFailureHandler());
  }

  /**
   * Runs when the batch updater fires: a successful persist dismisses any shown error, and a
   * failed one shows it; both handlers are bound to this controller.
   */
  private void persistInBackground()
  {
    onPersist().then(new N4UIControllerPromiseSuccessHandler<>(this, (v) ->
    {
      hideError();
      return v;
    }), new N4UIControllerPromiseFailureHandler<>(this, (o) ->
    {
      showError(o);
      return o;
    }));
  }

  private void showError(Object err)
  {
    // Only a message whose text differs from the last one shown is displayed. Example: two
    // failures with text X in a row show one alert; after a success hideError clears the stored
    // text, so a later X is shown again.
    if (!StringHelper.equals(N4AsyncUI.getErrorMessage(err), this.m_lastErrorMessage))
    {
      AlertMessage messageToShow = new AlertMessage();
      messageToShow.identifier = "#error";
      messageToShow.severity = AlertSeverity.ERROR;
      messageToShow.icon = "contentstateerror";
      messageToShow.body = new StructuredText(N4AsyncUI.getErrorMessage(err));

      HeaderArea headerArea = getHeaderAreaForErrors();
      // The old "#error" alert is dismissed before the new one is shown, so at most one alert with
      // that identifier is present.
      headerArea.dismissMessage("#error");
      headerArea.showAlert(messageToShow);
      this.m_lastErrorMessage = N4AsyncUI.getErrorMessage(err);
    }
  }

  private void hideError()
  {
    this.m_lastErrorMessage = null;

    HeaderArea headerArea = getHeaderAreaForErrors();
    headerArea.dismissMessage("#error");
  }

  private Promise<Void, ?> onPersist()
  {
    // Validation has to fulfil before anything is gathered; persistence then happens inside
    // m_syncObj.
    return validateData().then((o) ->
    {
      synchronized (m_syncObj)
      {
        // Raised while commands are gathered, so that onChanged does not schedule another persist
        // for events fired in that span.
        m_ingnoreChangesInPersist = true;

        // m_editSet is null once dispose has finished its final persist; nothing is then sent.
        if (m_editSet == null)
        {
          return Promise.when(null);
        }

        // The finally block resets the ignore flag whether gathering succeeds, throws or returns
        // the execution promise.
        try
        {
          List<CommandBatch> persistingChanges;

          // The extra command is placed at index 0 when it is not null and not empty, so it is the
          // first one handed to CommandExecutor.
          CommandBatch additionalCommand = getAdditionalCommand();

          try
          {
            // Snapshot of the changes at this moment; only these are removed after success, so
            // edits made while the commands run stay in the edit set for the next persist.
            List<EditSetChange> deltaChanges = new ArrayList<>();
            persistingChanges = getPersistingChanges(m_editSet, deltaChanges);
            if (additionalCommand != null && !additionalCommand.isEmpty())
            {
              persistingChanges.add(0, additionalCommand);
            }
            // Every command is started by the stream before Promise.all waits for the whole list.
            List<Promise<?, ?>> promiseList =
              persistingChanges.stream().map((command) -> CommandExecutor.executeCommand(command)).collect(Collectors.toList());

            return Promise.all(promiseList).then((results) ->
            {
              // m_editSet is read again because dispose may have set it to null while the commands
              // were running.
              PersistingEditSet editSet = m_editSet;
              if (editSet != null)
              {
                editSet.removeChanges(deltaChanges);
              }
              return null;
            }, Promise.emptyAllAnyFailureHandler());
          }
          catch (EditSetMultipleMappingException e)
          {
            // A mapping failure is printed and turned into a failed promise instead of being
            // thrown out of the callback.
            e.printStackTrace();
            return Promise.failure(e);
          }
        }
        finally
        {
          m_ingnoreChangesInPersist = false;
        }
      }
    }, Promise.emptyFailureHandler());
  }

  /**
   * Returns a command that is persisted together with the changes of the edit set.
   *
   * @return The command or <code>null</code>
   */
  protected abstract CommandBatch getAdditionalCommand();

  /**
   * Stops listening to the channel first, so the final persist triggers no new updates. It then
   * persists any remaining changes and clears m_editSet whether that persist succeeds or fails,
   * passing the result or error through.
   */
  @Override
  public Promise<Void, ?> dispose()
  {
    m_channel.removeChangeListener(this);

    return onPersist().then((v) ->
    {
      m_editSet = null;
      return v;
    }, (o) ->
    {
      m_editSet = null;
      return o;
    });
  }

  /**
   * Does nothing while onPersist is gathering commands. Property and collection events marked
   * ignoreAsChangeTracking are skipped; any other ChangeEvent always marks the updater, and
   * unrelated event types are ignored.
   */
  @Override
  public void onChanged(Event event)
  {
    if (!m_ingnoreChangesInPersist)
    {
      if (event instanceof PropertyChangeEvent)
      {
        PropertyChangeEvent p = (PropertyChangeEvent) event;
        if (!p.ignoreAsChangeTracking)
        {
          m_persistUpdater.setNeedsUpdate();
        }
      }
      else if (event instanceof CollectionChangeEvent)
      {
        CollectionChangeEvent c = (CollectionChangeEvent) event;
        if (!c.ignoreAsChangeTracking)
        {
          m_persistUpdater.setNeedsUpdate();
        }
      }
      else if (event instanceof ChangeEvent)
      {
        m_persistUpdater.setNeedsUpdate();
      }
    }
  }

  /**
   * Option entry for a tracking selection: it wraps a Boolean flag at a path, the option object
   * the selection shows and returns as its value, and an optional assembly-locations selector.
   * Building one adds its option to the shared selected list when the flag is TRUE.
   */
  private static class TrackingContainer extends N4Object
  {
    private static final long serialVersionUID = 876683390001445671L;

    /**
     * Null for containers from the three-argument constructor; customization state and
     * getTemplateValue both branch on it.
     */
    private final PathSelector<DataSet<PDORef<AssemblyLocation>>> m_assemblyLocationsSelector;

    private PathSelector<Boolean> m_selector;

    /**
     * The selection value and, without an assembly selector, also the displayed template value;
     * every binding and delegate in the controller compares it by reference.
     */
    final N4Object option;
    TrackingContainer(PathSelector<Boolean> selector, N4Object option, DataList<N4Object> selected)
    {
      super();
      m_selector = selector;
      this.option = option;
      m_assemblyLocationsSelector = null;

      // Boolean.TRUE.equals treats a null flag as not selected.
      if (Boolean.TRUE.equals(m_selector.get()))
      {
        selected.push(option);
      }
    }

    TrackingContainer(PathSelector<Boolean> selector, PathSelector<DataSet<PDORef<AssemblyLocation>>> assemblyLocations, N4Object option, DataList<N4Object> selected)
    {
      super();
      m_selector = selector;
      this.option = option;
      m_assemblyLocationsSelector = assemblyLocations;

      if (Boolean.TRUE.equals(m_selector.get()))
      {
        selected.push(option);
      }
    }

    /*package*/ void set(Boolean value)
    {
      // Re-resolves the path from its root before writing, so the value goes to the object
      // currently at that path.
      m_selector.refetch(m_selector.getRoot());
      m_selector.set(value);
    }

    TemplateValue getTemplateValue()
    {
      // With an assembly selector, the template shows the current location set; otherwise the
      // option object itself is cast to TemplateValue, so the option passed in must be a
      // TemplateValue.
      if (m_assemblyLocationsSelector != null)
      {
        m_assemblyLocationsSelector.refetch(m_assemblyLocationsSelector.getRoot());
        return AssemblyLocationTemplateConvertAPI.toTemplateValue(m_assemblyLocationsSelector.get());
      }
      else
      {
        return (TemplateValue) option;
      }
    }

    @Override
    protected N4Object _createClone(int flags)
    {
      return null;
    }
  }
}
