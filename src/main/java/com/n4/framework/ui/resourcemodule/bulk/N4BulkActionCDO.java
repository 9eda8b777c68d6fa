/*
 * Holds the settings of a bulk change to resources and turns them into queued commands. Setters
 * record the action, price type, sales channels, tax category, change type, rounding and change
 * value. persist then creates a command queue and fetches the resources, either from a fixed
 * selection or from a scope read in pages of 100. It builds commands for each resource through
 * getCommandForResource, adds them to the queue and asks the queue to process them. Price changes
 * go through applyChange and roundAmount, and tax changes compare and replace the tax category.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.commandqueues.CommandQueueStatus;
import com.n4.framework.metacompany.resources.PriceAndQuantity;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.model.query.ItemsResult;
import com.n4.framework.model.query.Scope;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.app.N4ApplicationData;

class N4BulkActionCDO extends CustomDataObject
{

    /**
     * Usage identifier written onto every queue that persist creates.
     */
    public static final String COMMAND_QUEUE_USAGE_ID = "n4.enforePOS#resource-bulk-change";

    private static final long serialVersionUID = 8452609037812252608L;

    /**
     * Must be set before persist, because getCommandForResource switches on it, and switching on a
     * null enum throws NullPointerException.
     */
    private N4BulkAction m_bulkAction;
    /**
     * TAKE_AWAY targets take-away prices; any other value, null included, targets the normal sales
     * price.
     */
    private N4SalesPriceType m_salesPriceType;
    /**
     * Channels the price change is limited to. Empty means the resource's own price plus its
     * existing channel entries. It is edited in place through getSalesChannels and observed
     * through observingChanged.
     */
    private DataList<PDORef<SalesChannel>> m_salesChannels = new DataList<PDORef<SalesChannel>>();
    private PDORef<GlobalCategory> m_taxCategory;
    /**
     * Selects the arithmetic in applyChange and is needed for price changes, because a switch on
     * null throws.
     */
    private N4SalesPriceChangeType m_salesPriceChangeType;
    /**
     * Read only by the percentage change types and passed to roundAmount.
     */
    private N4RoundingType m_roundingType;
    /**
     * A fraction, not a percent: 0.10 means ten percent, so prices are multiplied by 0.90 or 1.10.
     */
    private BigDecimal m_changePercentageValue;
    /**
     * Added, subtracted or used as the new price by the value-based change types.
     */
    private Money m_changeAmountValue;

    /**
     * Each constructor sets exactly one of m_selected and m_scope; addCommands picks its path by
     * testing m_scope.
     */
    private final List<SearchResultObject> m_selected;
    private final Scope<SearchResultObject> m_scope;

    /**
     * Constructor
     *
     * @param scope The scope from which to process the resources
     */
    N4BulkActionCDO(Scope<SearchResultObject> scope)
    {
        super();
        m_scope = scope;
        m_selected = null;
        m_salesChannels = new DataList<PDORef<SalesChannel>>();
    }

    /**
     * Works on a fixed list of search results, which are handled in one fetch without paging.
     */
    N4BulkActionCDO(List<SearchResultObject> selected)
    {
        super();
        m_selected = selected;
        m_scope = null;
    }

    /**
     * Like the other setters, it hands the property name, the current value, the new value and an
     * assigning lambda to checkAndSetChangedValue instead of writing the field directly.
     */
    public void setBulkAction(N4BulkAction bulkAction)
    {
        checkAndSetChangedValue("bulkAction", m_bulkAction, bulkAction, (v) -> m_bulkAction = v);
    }

    public N4BulkAction getBulkAction()
    {
        return m_bulkAction;
    }

    public void setSalesPriceType(N4SalesPriceType val)
    {
        checkAndSetChangedValue("salesPriceType", m_salesPriceType, val, (v) -> m_salesPriceType = v);
    }

    public N4SalesPriceType getSalesPriceType()
    {
        return m_salesPriceType;
    }

    /**
     * Returns the field itself, so callers add or remove channels on it directly.
     */
    public DataList<PDORef<SalesChannel>> getSalesChannels()
    {
        return m_salesChannels;
    }

    public void setTaxCategory(PDORef<GlobalCategory> val)
    {
        checkAndSetChangedValue("taxCategory", m_taxCategory, val, (v) -> m_taxCategory = v);
    }

    public PDORef<GlobalCategory> getTaxCategory()
    {
        return m_taxCategory;
    }

    public void setSalesPriceChangeType(N4SalesPriceChangeType val)
    {
        checkAndSetChangedValue("salesPriceChangeType", m_salesPriceChangeType, val, (v) -> m_salesPriceChangeType = v);
    }

    public N4SalesPriceChangeType getSalesPriceChangeType()
    {
        return m_salesPriceChangeType;
    }

    public void setRoundingType(N4RoundingType val)
    {
        checkAndSetChangedValue("roundingType", m_roundingType, val, (v) -> m_roundingType = v);
    }

    public N4RoundingType getRoundingType()
    {
        return m_roundingType;
    }

    public void setChangePercentageValue(BigDecimal val)
    {
        checkAndSetChangedValue("changePercentageValue", m_changePercentageValue, val, (v) -> m_changePercentageValue = v);
    }

    public BigDecimal getChangePercentageValue()
    {
        return m_changePercentageValue;
    }

    public void setChangeAmountValue(Money val)
    {
        checkAndSetChangedValue("changeAmountValue", m_changeAmountValue, val, (v) -> m_changeAmountValue = v);
    }

    public Money getChangeAmountValue()
    {
        return m_changeAmountValue;
    }

    /**
     * Returns a one-command list only when the resource's tax category differs loosely from the
     * chosen one. Null means there is nothing to change, and handleSearchResultObjects skips that
     * resource.
     */
    private List<Command<?, ?>> getCommandForSaleTaxChange(Resource resource)
    {
        if (!CompareHelper.looseEqualsDOOrRef(resource.getTaxCategory(), m_taxCategory))
        {
            return Collections.singletonList(resource.getSetTaxCategoryCommand(m_taxCategory));
        }
        return null;
    }

    /**
     * Rounds to a multiple of an increment, switching at the halfway mark for plain increments,
     * with fixed endings for the 95, x9 and 9 styles. Unlisted types fall back to one-cent
     * rounding. A null roundingType throws NullPointerException in the switch.
     */
    public static Money roundAmount(N4RoundingType roundingType, Money val)
    {
        BigDecimal increment;
        BigDecimal countingPointAmount;
        BigDecimal adjust;
        BigDecimal otherAdjust = null;
        switch (roundingType)
        {
            case ONE_CENT:
                increment = new BigDecimal("0.01");
                countingPointAmount = new BigDecimal("0.005");
                adjust = increment;
                break;
            case FIVE_CENT:
                increment = new BigDecimal("0.05");
                countingPointAmount = new BigDecimal("0.025");
                adjust = increment;
                break;
            case TEN_CENT:
                increment = new BigDecimal("0.10");
                countingPointAmount = new BigDecimal("0.05");
                adjust = increment;
                break;
            case TWENTY_FIVE_CENT:
                increment = new BigDecimal("0.25");
                countingPointAmount = new BigDecimal("0.125");
                adjust = increment;
                break;
            case FIFTY_CENT:
                increment = new BigDecimal("0.50");
                countingPointAmount = new BigDecimal("0.25");
                adjust = increment;
                break;
            // Ends in .95. 12.34 leaves remainder 0.34, below 0.475, so 12.00 - 0.05 = 11.95.
            // 12.60 leaves 0.60, so 12.00 + 0.95 = 12.95.
            case NINETY_FIVE_CENT:
                increment = new BigDecimal("1.00");
                countingPointAmount = new BigDecimal("0.475");
                adjust = new BigDecimal("0.95");
                otherAdjust = new BigDecimal("0.05");
                break;
            // Ends in 9 cents. 12.34 leaves 0.04, below 0.05, so 12.30 - 0.01 = 12.29. 12.36
            // leaves 0.06, so 12.30 + 0.09 = 12.39.
            case X9_CENT:
                increment = new BigDecimal("0.10");
                countingPointAmount = new BigDecimal("0.05");
                adjust = new BigDecimal("0.09");
                otherAdjust = new BigDecimal("0.01");
                break;
            case ONE_EURO:
                increment = new BigDecimal("1.0");
                countingPointAmount = new BigDecimal("0.5");
                adjust = increment;
                break;
            case FIVE_EURO:
                increment = new BigDecimal("5.0");
                countingPointAmount = new BigDecimal("2.5");
                adjust = increment;
                break;
            // Ends in 9 euro with a threshold of 4.5. 12.34 leaves 2.34, so 10.0 - 1.0 = 9.0.
            // 15.00 leaves 5.00, so 10.0 + 9.0 = 19.0.
            case NINE_EURO:
                increment = new BigDecimal("10.0");
                countingPointAmount = new BigDecimal("4.5");
                adjust = new BigDecimal("9.0");
                otherAdjust = new BigDecimal("1.0");
                break;
            case TEN_EURO:
                increment = new BigDecimal("10.0");
                countingPointAmount = new BigDecimal("5.0");
                adjust = increment;
                break;
            case TWENTY_FIVE_EURO:
                increment = new BigDecimal("25.0");
                countingPointAmount = new BigDecimal("12.5");
                adjust = increment;
                break;
            case FIFTY_EURO:
                increment = new BigDecimal("50.0");
                countingPointAmount = new BigDecimal("25.0");
                adjust = increment;
                break;
            case X9_EURO:
                increment = new BigDecimal("10.0");
                countingPointAmount = new BigDecimal("5.0");
                adjust = new BigDecimal("9.0");
                otherAdjust = new BigDecimal("1.0");
                break;
            case HUNDRED_EURO:
                increment = new BigDecimal("100.0");
                countingPointAmount = new BigDecimal("50.0");
                adjust = increment;
                break;
            default:
                increment = new BigDecimal("0.01");
                countingPointAmount = new BigDecimal("0.005");
                adjust = increment;
                break;
        }
        // Truncates to the increment, then steps up by adjust at or above the threshold, or down
        // by otherAdjust below it. For example, with FIVE_CENT, 12.34 leaves 0.04, which is at
        // least 0.025, giving 12.30 + 0.05 = 12.35. With ONE_CENT, 1.2345 leaves 0.0045, below
        // 0.005, giving 1.23.
        BigDecimal amount = val.getAmount().toBigDecimal();
        BigDecimal remainder = amount.remainder(increment);
        BigDecimal roundedValue = amount.subtract(remainder);
        if (remainder.compareTo(countingPointAmount) >= 0)
        {
            roundedValue = roundedValue.add(adjust);
        }
        else if (otherAdjust != null)
        {
            roundedValue = roundedValue.subtract(otherAdjust);
        }
        // Clamps at zero. For example, NINE_EURO on 3.00 gives 0 - 1.0 = -1.0, which becomes 0.
        if (roundedValue.compareTo(BigDecimal.ZERO) < 0)
        {
            roundedValue = BigDecimal.ZERO;
        }
        // The result keeps the unit of the input money.
        return new Money(FixedPoint6.fromBigDecimal(roundedValue), val.getUnit());
    }

    /**
     * Returns the new price for one current price. A null price stays null except under FIX_VALUE,
     * which returns m_changeAmountValue as it is. Only the percentage types are rounded; the value
     * types are not.
     */
    private Money applyChange(Money price)
    {
        switch (m_salesPriceChangeType)
        {
            case DEC_PERCENT:
                if (price != null)
                {
                    // For example, 20.00 with 0.10 becomes 20.00 × 0.90 = 18.00 before rounding.
                    price = roundAmount(m_roundingType, price.multiply(BigDecimal.ONE.subtract(m_changePercentageValue)));
                }
                break;
            case INC_PERCENT:
                if (price != null)
                {
                    price = roundAmount(m_roundingType, price.multiply(BigDecimal.ONE.add(m_changePercentageValue)));
                }
                break;
            case INC_VALUE:
                if (price != null)
                {
                    price = Money.addTo(m_changeAmountValue, price);
                }
                break;
            case DEC_VALUE:
                if (price != null)
                {
                    // A decrease larger than the price would go below zero, so the result is
                    // floored at a zero amount.
                    price = Money.subtractFrom(m_changeAmountValue, price);
                    if (price.isNegative())
                    {
                        price = Money.zero(price);
                    }
                }
                break;
            case FIX_VALUE:
                price = m_changeAmountValue;
                break;
        }
        return price;
    }

    /**
     * Builds at most two commands. The first sets the resource's own price and is built only when
     * no channels are chosen. The second carries the add and update operations on the resource's
     * sales channel entries. Returns an empty list when nothing changes.
     */
    private List<Command<?, ?>> getCommandForSalePriceChange(Resource resource)
    {
        List<Command<?, ?>> commands = new ArrayList<Command<?, ?>>(4);

        Money curPricePerUnit = resource.getPricePerUnit();
        Money curTakeAwayPricePerUnit = resource.getTakeAwayPricePerUnit();
        Boolean priceIsGross = resource.getPriceIsGross();
        Quantity<?> soldPerQuantityValue = resource.getUnit();


        DataList<ResourceSalesChannelInformation> addList;
        DataList<ResourceSalesChannelInformation> updateList = new DataList<ResourceSalesChannelInformation>();
        // With no channels chosen, the resource's base price is changed first, then its existing
        // channel entries that carry a price-and-quantity are brought along.
        if (m_salesChannels.size() == 0)
        {
            addList = null;
            Money updateSalesPrice = null;
            Money updateTakeAwayPrice = null;
            if (N4SalesPriceType.TAKE_AWAY == m_salesPriceType)
            {
                updateTakeAwayPrice = applyChange(curTakeAwayPricePerUnit);
                // A command is added only when the change actually alters the price.
                if (!CompareHelper.strictOrLooseEquals(updateTakeAwayPrice, curTakeAwayPricePerUnit, true))
                {
                    commands.add(resource.getSetTakeAwayPricePerQuantityUnitCommand(updateTakeAwayPrice));
                }
            }
            else
            {
                updateSalesPrice = applyChange(curPricePerUnit);
                if (!CompareHelper.strictOrLooseEquals(updateSalesPrice, curPricePerUnit, true))
                {
                    commands.add(resource.getSetPricePerQuantityUnitCommand(updateSalesPrice, priceIsGross));
                }
            }
            // Entries without a price-and-quantity are skipped in this mode.
            for (ResourceSalesChannelInformation rsci : resource.getSoldOnSalesChannels())
            {
                if (rsci.getSalesPriceAndQuantity() != null)
                {
                    boolean addedForUpdate = false;
                    // Edits are made on a clone, and the clone is what goes into the update list.
                    ResourceSalesChannelInformation entry = (ResourceSalesChannelInformation) rsci.cloneObject();
                    PriceAndQuantity paq = entry.getSalesPriceAndQuantity();

                    if (N4SalesPriceType.TAKE_AWAY == m_salesPriceType)
                    {
                        if (paq.getTakeAwayPrice() != null)
                        {
                            // When no new resource take-away price was computed, the entry's own
                            // take-away price is changed instead. Otherwise, only entries still
                            // equal to the old resource price follow the new one, and entries with
                            // a different price keep it.
                            if (updateTakeAwayPrice == null)
                            {
                                Money updatedPrice = applyChange(paq.getTakeAwayPrice());
                                if (!CompareHelper.strictOrLooseEquals(updatedPrice, paq.getTakeAwayPrice(), true))
                                {
                                    paq.setTakeAwayPrice(updatedPrice);
                                    addedForUpdate = true;
                                }
                            }
                            else if (CompareHelper.strictOrLooseEquals(curTakeAwayPricePerUnit, paq.getTakeAwayPrice(), true)
                                    && !curTakeAwayPricePerUnit.equals(updateTakeAwayPrice))
                            {
                                // entries that still carry the resource's old price follow the new one
                                paq.setTakeAwayPrice(updateTakeAwayPrice);
                                addedForUpdate = true;
                            }
                        }
                        else
                        {
                            // An entry without a take-away price gets the new resource take-away
                            // price, even when that is null, and is always sent as updated.
                            paq.setTakeAwayPrice(updateTakeAwayPrice);
                            addedForUpdate = true;
                        }
                    }
                    else
                    {
                        // This mirrors the take-away case: a null result means the entry's own
                        // price is changed, and otherwise only entries matching the old resource
                        // price follow the new one.
                        if (updateSalesPrice == null)
                        {
                            Money updatedPrice = applyChange(paq.getPrice());
                            if (!CompareHelper.strictOrLooseEquals(updatedPrice, paq.getPrice(), true))
                            {
                                paq.setPrice(updatedPrice);
                                addedForUpdate = true;
                            }
                        }
                        else if (CompareHelper.strictOrLooseEquals(curPricePerUnit, paq.getPrice(), true)
                                && !updateSalesPrice.equals(curPricePerUnit))
                        {
                            // entries that still carry the resource's old price follow the new one
                            paq.setPrice(updateSalesPrice);
                            addedForUpdate = true;
                        }
                    }
                    // Only entries that were actually changed are sent.
                    if (addedForUpdate)
                    {
                        updateList.push(entry);
                    }
                }
            }
        }
        else
        {
            // Keying the chosen channels by ID lets each one match only once. Removing a key on a
            // match leaves behind the chosen channels the resource is not sold on yet.
            Map<String, PDORef<SalesChannel>> changeSalesChannels = new HashMap<String, PDORef<SalesChannel>>();
            for (PDORef<SalesChannel> ref : m_salesChannels)
            {
                changeSalesChannels.put(ref.getID(), ref);
            }
            // Only one of the two is computed, depending on the price type; the other stays null.
            Money changedSalesPrice = null;
            Money changedTakeAwayPrice = null;
            if (N4SalesPriceType.TAKE_AWAY == m_salesPriceType)
            {
                changedTakeAwayPrice = applyChange(curTakeAwayPricePerUnit);
            }
            else
            {
                changedSalesPrice = applyChange(curPricePerUnit);
            }
            for (ResourceSalesChannelInformation rsci : resource.getSoldOnSalesChannels())
            {
                // Entries for channels outside the selection are skipped. A second entry for the
                // same channel finds its key gone and is skipped too.
                if (changeSalesChannels.remove(rsci.getSalesChannel().getID()) != null)
                {
                    boolean addedForUpdate = false;
                    ResourceSalesChannelInformation entry = (ResourceSalesChannelInformation) rsci.cloneObject();
                    PriceAndQuantity origPaq = rsci.getSalesPriceAndQuantity();
                    // A chosen entry with no price-and-quantity is filled from the resource's
                    // price, gross flag and unit. In take-away mode, changedSalesPrice is null, so
                    // the current resource price is used and the changed take-away price is added.
                    if (origPaq == null)
                    {
                        PriceAndQuantity newPaq = new PriceAndQuantity();
                        newPaq.setPriceIsGross(priceIsGross);
                        newPaq.setQuantity(soldPerQuantityValue);
                        if (N4SalesPriceType.TAKE_AWAY == m_salesPriceType)
                        {
                            newPaq.setPrice(changedSalesPrice != null ? changedSalesPrice : curPricePerUnit);
                            newPaq.setTakeAwayPrice(changedTakeAwayPrice);
                        }
                        else
                        {
                            newPaq.setPrice(changedSalesPrice != null ? changedSalesPrice : curPricePerUnit);
                        }
                        // The new price-and-quantity is kept only when the price, the gross flag
                        // and the quantity are all known.
                        if (newPaq.getPrice() != null && priceIsGross != null && soldPerQuantityValue != null)
                        {
                            entry.setSalesPriceAndQuantity(newPaq);
                            addedForUpdate = true;
                        }
                    }
                    else
                    {
                        // Works on a copy of the price-and-quantity, which is then put on the
                        // cloned entry.
                        PriceAndQuantity paq = (PriceAndQuantity) origPaq.cloneObject();
                        if (N4SalesPriceType.TAKE_AWAY == m_salesPriceType)
                        {
                            if (paq.getTakeAwayPrice() != null)
                            {
                                Money updatedPrice = applyChange(paq.getTakeAwayPrice());
                                if (!CompareHelper.strictOrLooseEquals(updatedPrice, paq.getTakeAwayPrice(), true))
                                {
                                    paq.setTakeAwayPrice(updatedPrice);
                                    addedForUpdate = true;
                                }
                            }
                            else
                            {
                                // A missing take-away price is set to the resource's changed
                                // take-away price and always counts as a change.
                                paq.setTakeAwayPrice(changedTakeAwayPrice);
                                addedForUpdate = true;
                            }
                        }
                        else
                        {
                            Money updatedPrice = applyChange(paq.getPrice());
                            if (!CompareHelper.strictOrLooseEquals(updatedPrice, paq.getPrice(), true))
                            {
                                paq.setPrice(updatedPrice);
                                addedForUpdate = true;
                            }
                        }
                        // An entry left without a price is not sent, even if its take-away price
                        // was changed.
                        if (paq.getPrice() != null)
                        {
                            entry.setSalesPriceAndQuantity(paq);
                        }
                        else
                        {
                            addedForUpdate = false;
                        }
                    }
                    if (addedForUpdate)
                    {
                        updateList.push(entry);
                    }
                }
            }
            // Keys left in the map are chosen channels with no entry yet; each of them gets a new
            // entry built from the resource's values.
            if (!changeSalesChannels.isEmpty())
            {
                boolean listEmpty = true;
                addList = new DataList<ResourceSalesChannelInformation>();
                for (PDORef<SalesChannel> ref : changeSalesChannels.values())
                {
                    ResourceSalesChannelInformation entry = new ResourceSalesChannelInformation(ref);
                    PriceAndQuantity paq = new PriceAndQuantity();
                    paq.setPriceIsGross(priceIsGross);
                    paq.setQuantity(soldPerQuantityValue);

                    if (N4SalesPriceType.TAKE_AWAY == m_salesPriceType)
                    {
                        paq.setPrice(changedSalesPrice != null ? changedSalesPrice : curPricePerUnit);
                        paq.setTakeAwayPrice(changedTakeAwayPrice);
                    }
                    else
                    {
                        // This is null when the resource has no price, and such an entry is
                        // dropped by the check below.
                        paq.setPrice(changedSalesPrice);
                    }
                    if (paq.getPrice() != null && priceIsGross != null && soldPerQuantityValue != null)
                    {
                        entry.setSalesPriceAndQuantity(paq);
                        listEmpty = false;
                        addList.push(entry);
                    }
                }
                // addList stays null unless at least one new entry passed the check, so no empty
                // add operation is sent.
                if (listEmpty)
                {
                    addList = null;
                }
            }
            else
            {
                addList = null;
            }
        }
        // Both operations go into a single update command, and added entries are placed at the end
        // of the entry list.
        if (addList != null || updateList.size() > 0)
        {
            DataList operations = new DataList<>();
            if (addList != null)
            {
                operations.push(new SetAddOperation<ResourceSalesChannelInformation>(new PositionedItems(addList, new NewPosition(PositionType.AT_END))));
            }
            if (updateList.size() > 0)
            {
                operations.push(new SetUpdateOperation<ResourceSalesChannelInformation>(updateList));
            }
            commands.add(resource.getUpdateSoldOnSalesChannelsCommand(operations));
        }
        return commands;
    }

    /**
     * Dispatches on the chosen action. The result may be null or empty, and both mean there are no
     * commands for this resource.
     */
    private List<Command<?, ?>> getCommandForResource(Resource resource)
    {
        switch (m_bulkAction)
        {
            case CHANGE_SALES_PRICE:
                return getCommandForSalePriceChange(resource);
            case CHANGE_SALES_TAX:
                return getCommandForSaleTaxChange(resource);
        }
        return null;
    }

    /**
     * Fetches the objects behind the search results in one MultiFetch, builds commands for each
     * one that is a Resource, and adds them to the queue. descs gets the resource name once per
     * command, so both lists stay the same length and aligned by index. Resolves with null when no
     * command was built.
     */
    private Promise<Object, Object> handleSearchResultObjects(final CommandQueue queue, Iterable<SearchResultObject> objects)
    {
        DataList<MultiFetchObjectInfo> fetches = new DataList<>();

        for (SearchResultObject object : objects)
        {
            fetches.push(new MultiFetchObjectInfo(object.getDisplayObject().getReference().getRef()));
        }
        return MultiFetch.fetchObjects(fetches).then((result) -> {
            @SuppressWarnings("unchecked")
            DataMap<String, ReferenceableDataObject> data = (DataMap<String, ReferenceableDataObject>) result.primaryResult;
            List<Command<?, ?>> commands = new ArrayList<Command<?, ?>>(data.size());
            List<String> descs = new ArrayList<String>(data.size());
            for (ReferenceableDataObject rdo : data.values())
            {
                // Fetched objects that are not resources are ignored.
                if (rdo instanceof Resource)
                {
                    Resource res = (Resource) rdo;
                    List<Command<?, ?>> cmds = getCommandForResource(res);
                    if (cmds != null && cmds.size() > 0)
                    {
                        String name = res.getName();
                        for (Command<?, ?> cmd : cmds)
                        {
                            commands.add(cmd);
                            descs.add(name);
                        }
                    }
                }
            }
            if (commands.size() > 0)
            {
                return CommandExecutor.addCommands(queue, commands, descs);
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * With a scope, it reads 100 items at a time and resolves the holder after the last page,
     * adding each page's commands before fetching the next page. Without a scope, it handles the
     * fixed selection in one call.
     */
    private Promise<?, ?> addCommands(final CommandQueue queue)
    {
        if (m_scope != null)
        {
            final PromiseHolder<Object, Object> holder = new PromiseHolder<>();
            final Promise.FailureHandler fnErr = (reason) -> {
                holder.reject(reason);
                return null;
            };

            // fetches the scope page by page and adds the commands of each page to the queue
            Promise.SuccessHandler<ItemsResult<SearchResultObject>> fnSuccess = new Promise.SuccessHandler<ItemsResult<SearchResultObject>>() {
                @Override
                public Object success(ItemsResult<SearchResultObject> result)
                {
                    // Gives the offset of the next page. For a total of 250, pages start at 0, 100
                    // and 200; after the third, 200 + 50 = 250 is not below 250, so the holder
                    // resolves.
                    final long newOffset = result.getSkipped() + result.getItems().size();
                    return handleSearchResultObjects(queue, result.getItems()).then((o) -> {
                        if (newOffset < result.getTotal())
                        {
                            // Passes this same handler again, so paging repeats until the total is
                            // reached.
                            m_scope.fetchRange(newOffset, 100).then(this, fnErr);
                        }
                        else
                        {
                            holder.resolve(null);
                        }
                        return null;
                    }, fnErr);
                }
            };
            // Any failure while fetching or adding rejects the holder through fnErr, which stops
            // the paging.
            m_scope.fetchRange(0, 100).then(fnSuccess, fnErr);
            return holder.promise;
        }
        else
        {
            return handleSearchResultObjects(queue, m_selected);
        }
    }


    /**
     * Creates the queue first, because commands are added to the queue that the create command
     * returns; then it adds the commands and processes the queue. If adding or processing fails,
     * the queue is discarded and the caller still receives the original error, even when the
     * discard itself fails.
     */
    Promise<?, ?> persist()
    {
        N4ApplicationData applicationData = N4ApplicationData.getInstance();
        CommandQueue queue = new CommandQueue(CommandQueueStatus.INITIAL);
        queue.setCreatedFromDevice(applicationData.getDeviceRef());
        queue.setUsageIdentifier(COMMAND_QUEUE_USAGE_ID);
        queue.setSubject(m_bulkAction.getLocalizedSubject());
        queue.setDontStopOnError(Boolean.TRUE);
        queue.getRecipients().push(applicationData.getCurrentStaffMemberContactRef());
        return CommandExecutor.executeCommand(queue.getCreateCommand()).then((result) -> {
            // Later steps use the queue returned by the create command, not the local object built
            // above.
            CommandQueue que = result.primaryResult;
            return addCommands(que).then((a) -> {
                return CommandExecutor.executeCommand(que.getProcessCommand());
            }, Promise.emptyFailureHandler()).then(Promise.emptySuccessHandler(), (e) -> {
                // The original error e is what the caller gets, whether or not the discard
                // succeeds.
                return CommandExecutor.executeCommand(que.getDiscardCommand()).then((discardResult) -> {
                    return Promise.failure(e);
                }, (discardError) -> e);
            });
        }, Promise.emptyFailureHandler());
    }

    /**
     * Registers the channel list under "salesChannels", because it is changed in place and never
     * passes through a setter.
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        // add m_salesChannels to observation
        checkForObserving(observing, "salesChannels", m_salesChannels);
        super.observingChanged(observing);
    }

    @Override
    protected N4Object _createClone(int cloneType)
    {
        // nothing to do
        return null;
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        // nothing to do here
        return false;
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        // nothing to do here
        return false;
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // nothing to do here
    }
}
