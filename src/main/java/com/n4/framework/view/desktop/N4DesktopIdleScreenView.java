/*
 * Shows the idle screen image. It uses the default image, or a branded variant when branding is
 * active and one exists, with a null fallback icon.
 */
package com.n4.framework.view.desktop;

import android.content.Context;

import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4DesktopIdleScreenView extends N4ImageBoxView {
	public N4DesktopIdleScreenView(Context context) {
		super(context);

		String iconResource = null;
		if (N4UIBranding.isActive() == false) {
			iconResource = "res://images/n4ui/idleScreen.png";
		} else {
			// A null result means no branded image exists, so the default path is used instead.
			iconResource = N4UIBranding.checkExistsBrandedImage("res://images/n4ui/idleScreen.png", null);
			if (iconResource == null) {
				iconResource = "res://images/n4ui/idleScreen.png";
			}
		}

		setImageAndFallbackIcon(iconResource, null);
	}
}
