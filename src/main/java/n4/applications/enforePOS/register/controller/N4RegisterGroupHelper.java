/*
 * Turns a register group object and a grouping mode into a display label and an icon name. Both
 * methods test the group's type first, checking PDORef, GoodsDelivery and GoodsPickup, and use the
 * mode only for the remaining cases.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.PDORef;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

public class N4RegisterGroupHelper
{
	/**
	 * Grouping modes passed as groupKind; GROUP_NO_GROUPING is not tested by either method here.
	 */
	public static final int	GROUP_BY_SALES_TYPE	= 1;
	public static final int	GROUP_BY_SLOTS		= 2;
	public static final int	GROUP_BY_SEATS		= 3;
	public static final int	GROUP_NO_GROUPING	= 0;

	/**
	 * Groups of any other type, null included, are labelled OTC under sales-type grouping and get
	 * the unknown-group text in every other mode.
	 */
	public static final String getGroupLabel(Object group, int groupKind)
	{
		if (group instanceof PDORef)
			return ((PDORef) group).getDisplayInfo().getName();
		else if (group instanceof GoodsDelivery)
			return FormatHelper.formatGoodsDelivery((GoodsDelivery) group);
		else if (group instanceof GoodsPickup)
			return FormatHelper.formatGoodsPickup((GoodsPickup) group);
		else if (groupKind == GROUP_BY_SALES_TYPE)
			return SalesType.OTC.getLocalizedString();
		else
			return I18N.translate("n4.applications.enforePOS.register.controller.vieworder.unknownGroup");
	}

	/**
	 * A PDORef gets an icon only under seat or slot grouping. Other grouping modes and groups of
	 * other types return null, for example a PDORef grouped by sales type.
	 */
	public static final String getGroupIcon(Object group, int groupKind)
	{
		if (group instanceof PDORef)
		{
			if (groupKind == GROUP_BY_SEATS)
				return "seat";
			else if (groupKind == GROUP_BY_SLOTS)
				return "foodcourse";
		}
		else
		{
			if (group instanceof GoodsDelivery)
				return "delivery";
			else if (group instanceof GoodsPickup)
				return "pickup";
		}
		return null;
	}


}
