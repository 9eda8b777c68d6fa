/*
 * Shows the sales orders of one sales channel as a kanban board with one slot per order status.
 * setup loads app data, a list of selectable channels and any channel remembered in local storage
 * in parallel, then picks a default channel and builds the slots through switchToChannel. When
 * more than one channel is available it also builds a channel selector for the right top toolbar,
 * whose binding calls switchToChannel on each new selection. dispose writes the shown channel's
 * URI back under the same storage key, so the next setup can restore it.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.N4SalesChannelHelper;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelConfiguration;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui.businesscomponents.fields.N4SalesChannelInputField;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanDisplaySize;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermgmt.N4OrderSlotType;

/**
 * Controller for the kanban overview, that shows the sales orders of a selected
 * sales channel.
 */
public class N4OrderManagementOverviewController extends KanbanViewController
{
    private static final long serialVersionUID = -9028035789468031569L;

    /**
     * Defines the key for storing the sales channel in the app settings
     */
    private final static String SETTINGS_KEY = N4OrderManagementOverviewController.class.getName();

    /**
     * Null until the first switchToChannel call; compared by identity there to skip rebuilding the
     * slots.
     */
    private SalesChannel m_salesChannel;

    /**
     * Only created in setup when more than one sales channel exists, so it stays null for a single
     * channel.
     */
    private N4InputFieldComponent m_salesChannelComponent;

    /**        
     * Constructor
     */
    public N4OrderManagementOverviewController()
    {
        super();

        this.title = I18N.translate("n4.applications.enforePOS.ordermanagement.orderOverviewController.title");
    }

    @Override
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar()
    {
        N4InputFieldComponent component = m_salesChannelComponent;
        if (component == null)
        {
            // Null means no toolbar elements, either before setup has finished or when no selector
            // was built.
            return null;
        }
        else
        {
            return Collections.singleton(new ToolbarComponentGroup(new AbstractToolbarComponent[] { component }));
        }
    }

    /**
     * Called on setup and when the selection in the N4SalesChannelInputField is changed.
     * In this case new elements are set for the slots
     *
     * @param salesChannel The sales channel which is shown on the kanban overview
     */
    private void switchToChannel(SalesChannel salesChannel)
    {
        // Identity comparison: selecting the same instance again keeps the current slots, but a
        // different object for the same channel rebuilds them.
        if (m_salesChannel == salesChannel)
        {
            return;
        }

        m_salesChannel = salesChannel;

        ActionBase action = getAction();

        // Reset on every switch, so a channel change always starts with small cards and expanded
        // slots.
        displaySize = KanbanDisplaySize.S;
        expandSlots = true;            

        SalesChannelConfiguration deliveryConfiguration = m_salesChannel.getDeliveryConfiguration();
        SalesChannelConfiguration pickupConfiguration = m_salesChannel.getPickupConfiguration();

        // True if either configuration has track receipt set to TRUE; a missing configuration or a
        // null or false flag counts as not tracking. Example: delivery tracks receipts and pickup
        // is null, giving 5 slots.
        boolean showShipped = false;
        if (deliveryConfiguration != null)
        {
            showShipped |= Boolean.TRUE.equals(deliveryConfiguration.getTrackReceipt());
        }
        if (pickupConfiguration != null)
        {
            showShipped |= Boolean.TRUE.equals(pickupConfiguration.getTrackReceipt());
        }

        // The slots follow the order life cycle: acknowledged, confirmed, in preparation, ready
        // and, only when receipts are tracked, shipped.
        N4OrderOverviewSlot[] content = new N4OrderOverviewSlot[showShipped ? 5 : 4];
        content[0] = new N4OrderOverviewSlot(m_salesChannel, action, N4OrderSlotType.SALES_ORDER_ACKNOWLEDGED);
        content[1] = new N4OrderOverviewSlot(m_salesChannel, action, N4OrderSlotType.SALES_ORDER_CONFIRMED);
        content[2] = new N4OrderOverviewSlot(m_salesChannel, action, N4OrderSlotType.SALES_ORDER_IN_PREPARATION);
        content[3] = new N4OrderOverviewSlot(m_salesChannel, action, N4OrderSlotType.SALES_ORDER_READY);
        
        if (showShipped)
        {
            content[4] = new N4OrderOverviewSlot(m_salesChannel, action, N4OrderSlotType.SALES_ORDER_SHIPPED);
        }

        setContent(content);
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // The same scope later becomes the input field's options, so the selector offers exactly
        // the channels counted here, sorted by name.
        SalesChannelAllSalesChannelsScope salesChannelOptions = new SalesChannelAllSalesChannelsScope();
        salesChannelOptions.addSort("name");
        
        N4Factory factory = N4Factory.getInstance();
        PDORef<IndividualContact> currentPersonRef = factory.getUserConfig().getCurrentStaff();
        
        if (currentPersonRef.getObject() != null)
        {
            StaffRole role = currentPersonRef.getObject().getStaffRole();
            // Active staff without owner role only sees the sales channels of its additional service locations
            if (role != null && Boolean.TRUE.equals(role.getIsActiveStaff())
                    && !Boolean.TRUE.equals(currentPersonRef.getObject().getOwnerRole())
                    && role.getAdditionalServiceLocations().size() != 0)
            {
                // Restricts the scope to the staff role's additional service locations; an empty
                // list leaves the scope unrestricted.
                salesChannelOptions.conditionsLocations = role.getAdditionalServiceLocations().stream().collect(Collectors.toList());
            }
        }
        DataSource<SalesChannel> salesChannels = salesChannelOptions.createDataSource();
        salesChannels.setBlockSize(1);

        final String preselectedUri = factory.getLocalStorageAccess().getStringItem(SETTINGS_KEY, null);
        Promise promise;
        // Stays 0 when a channel is stored or the pickup delivery feature is off, so fetchRange(0,
        // 0) asks for no items; otherwise the first three channels are fetched.
        int numberOfElements = 0;
        
        if (!StringHelper.isEmpty(preselectedUri))
        {
            // Check that the current staff is still allowed to use the stored sales channel
            promise = N4SalesChannelHelper.checkAllowedSalesChannelOfCurrentStaff((PDORef<SalesChannel>) PDORef.fromURI(preselectedUri));
        }
        else
        {
            promise = Promise.success(null);
            if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS)
            {
                numberOfElements = 3;
            }
        }

        // Without a preselected sales channel the first sales channels are fetched to look for an external one
        N4ApplicationData appData = N4ApplicationData.getInstance();
        // Results come back in list order: index 0 is the app data setup, 1 the fetched range and
        // 2 the stored channel, which is null when none was stored. Failures go to the empty
        // failure handler, so the slots are not built then.
        return Promise.all(Arrays.asList(new Promise[] { appData.setup(), salesChannels.fetchRange(0, numberOfElements), promise })).then(r ->
        {
            // Fallback when there is no choice to make: the app data's sales channel.
            SalesChannel defaultSalesChannel = appData.getSalesChannel();

            // With zero or one channel the app data channel is used and no selector is created.
            if (1 < salesChannels.getNumberOfItems())
            {
                if (r.get(2) != null)
                {
                    // A stored channel that passed the staff check takes priority over the
                    // external channel search.
                    defaultSalesChannel = (SalesChannel) r.get(2);
                }
                else if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS)
                {
                    // Prefer the first external sales channel, otherwise keep the default sales channel
                    for (long i = 0; i < salesChannels.getNumberOfItems(); i++)
                    {
                        // Only the items fetched above are searched; null entries are skipped, and
                        // the first external channel found wins.
                        SalesChannel salesChannel = salesChannels.<SalesChannel> get(i);
                        if (salesChannel != null)
                        {
                            if (salesChannel instanceof ExternalSalesChannel)
                            {
                                defaultSalesChannel = salesChannel;
                                break;
                            }
                        }
                    }
                }

                N4SalesChannelInputField inputField = new N4SalesChannelInputField();
                inputField.labelIcon = "saleschannels";
                inputField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.salesChannel.callToAction");
                inputField.options = salesChannelOptions;
                // Together with the setter refusing a null reference, this keeps a channel always
                // selected.
                inputField.deselectionEnabled = false;

                // The getter turns the controller's "salesChannel" value into a reference for the
                // field; the setter returns false for null and otherwise switches the kanban
                // content.
                inputField.binding = Bindings.<N4OrderManagementOverviewController, PDORef<SalesChannel>>bidiBindComputed(N4OrderManagementOverviewController.this,
                        context -> (PDORef<SalesChannel>) ((SalesChannel) context.get("salesChannel")).getDOReference(false),
                        (context, ref) ->
                        {
                            if (ref == null)
                            {
                                return false;
                            }
                            switchToChannel(ref.getObject());
                            return true;
                        });

                m_salesChannelComponent = new N4InputFieldComponent();
                m_salesChannelComponent.inputField = inputField;
                // Medium input size in mobile mode, large otherwise.
                m_salesChannelComponent.inputSize = N4GlobalConfig.USE_MOBILE_MODE ? ItemSize5.M : ItemSize5.L;
            }

            // Runs whether or not a selector was built, so the slots are always created once setup
            // succeeds.
            switchToChannel(defaultSalesChannel);

            return null;

        }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        // Stores null when no channel was ever shown, so the next setup falls back to the default
        // channel selection.
        N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, m_salesChannel != null ? m_salesChannel.getTargetURI().toString() : null);

        return super.dispose();
    }
}
