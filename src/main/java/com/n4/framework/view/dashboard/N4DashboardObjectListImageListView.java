/*
 * Image list for dashboard object lists that works out how many image lanes fit across the
 * available width, using the configured thumbnail size, paddings and margins.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.uidl.generated.N4ImageListValueType;
import com.n4.framework.uidl.generated.N4WrappingFlowBoxType;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4ImageListValueView;

public class N4DashboardObjectListImageListView extends N4ImageListValueView
{
	public N4DashboardObjectListImageListView(Context context)
	{
		super(context);
	}

	@Override
	public int getRuntimeMaxNumberOfLanes(N4ViewOptions viewOptions, N4WrappingFlowBoxType imageListType, int containingRuntimeHMargins, int containingRuntimeWidth, int containingRuntimeHSpacing)
	{
		N4ImageListValueType.N4ImageConfig imageConfig = ((N4ImageListValueType)imageListType).get_Image();
		
		int imageSize = N4ViewHelper.getThumbnailAssetSizeDefinition(viewOptions, imageConfig.get_thumbnailSize()).get_size();
		int[] imagePaddings = getPadding(viewOptions, imageConfig);
		int horizontalImagePaddings = imagePaddings[2] + imagePaddings[3];
		int[] imageMargins = getMargin(viewOptions, imageConfig);
		int horizontalImageMargins = imageMargins[2] + imageMargins[3];
		
		// The width of one image is the scaled thumbnail size plus the padding and margin entries
		// at indexes 2 and 3, computed in long.
		long imageRuntimeSize = (long)viewOptions.scale(imageSize) + horizontalImagePaddings + horizontalImageMargins;
		
		long totalImageRuntimeSize = imageRuntimeSize + containingRuntimeHSpacing;
		long imageListRuntimeSize = (long)containingRuntimeWidth + containingRuntimeHSpacing;
		
		// Adding one spacing to the width counts n images with n-1 gaps between them. For width
		// 300, spacing 10 and image width 90, (300+10)/(90+10) gives 3 lanes. The long division
		// already truncates.
		return (int)Math.floor(imageListRuntimeSize / totalImageRuntimeSize);
	}
}
