/*
 * Extends TextureView without adding behaviour, and provides only the single-argument Context
 * constructor.
 */
package com.n4.android.view.scan;

import android.content.Context;
import android.view.TextureView;

public class N4CameraBarcodeScannerPreviewView extends TextureView {

	public N4CameraBarcodeScannerPreviewView(Context context) {
		super(context);
	}
}
