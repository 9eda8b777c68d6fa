/*
 * Divides a compound view's width among its value children. It measures every child at its natural
 * width, subtracts separators and inter-child spacing, caps value widths at an even share and
 * hands leftover space to the capped ones, then writes the value views and their widths into the
 * caller's two-slot array.
 */
package com.n4.framework.view.widget;

import android.view.View;
import android.view.ViewGroup;

public class N4CompoundValueViewMeasureHelper {

	static void measureChilds(ViewGroup viewGroup, int widthMeasureSpec, int heightMeasureSpec, int interChildSpacing, Object[] viewsAndWidth) {

		final int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);

		// Keeps the size but lifts the limit, so each child reports the width it would like.
		widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.UNSPECIFIED);

		int separatorsWidth = 0;
		int itemsCount = 0;

		int childCount = viewGroup.getChildCount();
		int totalChildCount = childCount;

		View[] items = new View[childCount];

		for (int i=0; i<childCount; i++) {

			View childView = viewGroup.getChildAt(i);

			childView.measure(widthMeasureSpec, heightMeasureSpec);

			if (childView instanceof N4CompoundValueSeparatorView) {
				separatorsWidth += childView.getMeasuredWidth();
			} else {
				items[itemsCount] = childView;
				itemsCount++;
			}

			// Spacing is counted once per gap between adjacent children, childCount - 1 times in
			// all.
			if (i != 0) {
				separatorsWidth += interChildSpacing;
			}
		}

		// With no value children both slots of viewsAndWidth stay as the caller left them.
		if (0 == itemsCount) {
			return;
		}

		int width = availableWidth - separatorsWidth;
		int itemAverage = width / itemsCount;

		int[] widths = new int[itemsCount];

		// When separators leave no room, every width stays 0.
		if (itemAverage > 0) {

			int itemWidth;
			int measureItems = itemsCount;
			int itemTotalWidth = 0;

			// Values narrower than the share keep their natural width and drop out of
			// measureItems; wider ones are capped at the share.
			for (int i=0; i<itemsCount; i++) {
				itemWidth = items[i].getMeasuredWidth();
				if (itemWidth > itemAverage) {
					itemWidth = itemAverage;
				} else {
					measureItems--;
				}
				widths[i] = itemWidth;
				itemTotalWidth += itemWidth;
			}

			// Rerun remaining size
			while ((itemTotalWidth < width) && (measureItems > 0)) {
				int last = width - itemTotalWidth;
				int add = last / measureItems;
				// The remainder that cannot be split evenly is dropped from width; leftover 7 over
				// 2 values gives 3 each and shrinks width by 1, so the loop can end.
				width -= last - (add * measureItems);
				itemAverage += add;
				itemTotalWidth = 0;
				measureItems = itemsCount;

				for (int i=0; i<itemsCount; i++) {
					itemWidth = items[i].getMeasuredWidth();
					if (itemWidth > itemAverage) {
						itemWidth = itemAverage;
					} else {
						measureItems--;
					}
					widths[i] = itemWidth;
					itemTotalWidth += itemWidth;
				}
			}
		}

		// Trimmed to the value count so slot 0 and slot 1 have matching lengths.
		if (itemsCount != totalChildCount) {

			int len = itemsCount;
			View[] newItems = new View[len];
			System.arraycopy(items, 0, newItems, 0, len);

			items = newItems;
		}

		viewsAndWidth[0] = items;
		viewsAndWidth[1] = widths;
	}
}
