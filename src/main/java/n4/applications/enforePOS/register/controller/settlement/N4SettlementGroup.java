package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Describes a group of items in the settlement data model
 */

public class N4SettlementGroup implements Comparable<N4SettlementGroup>
{
    /**
     * type constants
     */
    public static final int GRPUP_TYPE_LINEITEMGROUP    = 1;
    /**
     * Values for groupType. Groups built with the main constructor keep the default 0.
     */
    public static final int GRPUP_TYPE_PICKUP           = 2;
    public static final int GRPUP_TYPE_DELIVERY         = 3;
    
    /**
     * reference to the order groups
     */
    public N4SettlementOrderGroups  orderGroups;
    
    /**
     * type of the group
     */
    public int                      groupType;
    
    /**
     * group title
     */
    public String                   groupTitle;
    
    /**
     * group icon
     */
    public String                   groupIcon;
    
    /**
     * group value
     */
    public String                   groupValue;
    
    /**
     * pdo ref of the line item group category
     */
    public PDORef<Category>         lineItemGroup;
    
    /**
     * assembly location
     */
    public PDORef<AssemblyLocation> assemblyLocation;
    
    /**
     * pickup element
     */
    public GoodsPickup              pickup;
    
    /**
     * delivery element
     */
    public GoodsDelivery            delivery;
    
    /**
     * item ID's
     */
    public List<String>             itemIds = new ArrayList<>();
    
    /**
     * pkeys to speed up search
     */
    private List<String>            pkeys   = new ArrayList<>();

   
    /**
     * main c'tor
     */
    public N4SettlementGroup(N4SettlementOrderGroups orderGroups)
    {
        this.orderGroups = orderGroups;
    }
    
    /**
     * c'tor for deliveries
     */
    public N4SettlementGroup(N4SettlementOrderGroups orderGroups, GoodsDelivery delivery)
    {
        this.orderGroups = orderGroups;
        this.delivery    = delivery;        
        groupTitle       = FormatHelper.formatGoodsDelivery(delivery);
        groupIcon        = "delivery";
        groupType        = GRPUP_TYPE_DELIVERY;
    }
    
    /**
     * c'tor for pickups
     */
    public N4SettlementGroup(N4SettlementOrderGroups orderGroups, GoodsPickup pickup, PDORef<AssemblyLocation> assemblyLocation)
    {
        this.orderGroups     = orderGroups;
        this.pickup          = pickup;
        this.assemblyLocation = assemblyLocation;
        groupTitle           = FormatHelper.formatGoodsPickup(pickup);
        groupIcon            = "pickup";
        groupType            = GRPUP_TYPE_PICKUP;
    }
    
    /**
     * c'tor for line item group
     */
    public N4SettlementGroup(N4SettlementOrderGroups orderGroups, PDORef<Category> lineItemGroup)
    {
        this.orderGroups    = orderGroups;
        this.lineItemGroup  = lineItemGroup;
        groupTitle          = N4CoreHelper.nameFromDataObject(lineItemGroup);
        groupIcon           = "seat";
        groupType           = GRPUP_TYPE_LINEITEMGROUP;
    }
    
    /**
     * adds a line item to the group
     */
    public void addLineItem(LineItem li)
    {
        // Get the item's pkey
        String pkey = li.getPkey();
        
        // Find the insert position of the pkey
        int index = Collections.binarySearch(pkeys, pkey);
        // A matching pkey with the same id at the found index is a duplicate and is ignored. A
        // different id is inserted at that index.
        if(index >= 0)
        {
            // the item is already contained with the same id
            if(StringHelper.equals(itemIds.get(index), li.getID()))
            {
                return;
            }
        }
        else // Insert new pkey
        { 
            // binarySearch returns -(insertion point) - 1 on a miss. For example, -3 becomes -2
            // and then 2.
            index++;
            index = -index;
        }
        
        // Both lists are inserted at the same index to keep them aligned. itemIds therefore ends
        // up in pkey order.
        pkeys.add(index, pkey);
        itemIds.add(index, li.getID());
    }
    
    /**
     * {@inheritDoc}.
     */
    @Override
    public int compareTo(N4SettlementGroup other)
    {
        // Groups sort by plain String order of their titles. A null title on either side throws.
        return groupTitle.compareTo(other.groupTitle);
    }
    
    /**
     * returns the group title, optionally together with the order group title
     */    
    public String getGroupTitle(boolean withOrderTitle)
    {
        String groupTitle = this.groupTitle;
        if(withOrderTitle)
        {
            // With the order title, orderGroups must be non-null. A missing group title falls back
            // to the order title alone.
            String orderTitle = orderGroups.orderTitle;
            if(groupTitle == null)
            {
                return orderTitle;
            }
            return orderTitle + N4TemplateConversionHelper.separator() + groupTitle;
        }
        else
        {
            if(groupTitle == null)
            {
                // Without the order title, a missing group title shows the translated
                // unknown-group text.
                return I18N.translate("n4.applications.enforePOS.register.controller.vieworder.unknownGroup");
            }
            return groupTitle;
        }
    }
}
