/*
 * URI prefixes for bundled image and clipart resources; N4UIBranding redirects the n4ui image,
 * application image and n4ui clipart prefixes to branded copies when a branding is active.
 */
package com.n4.framework.ui;

public class N4UI {
	public final static String IMAGES_PREFIX = "res://images/n4ui/";
	public final static String EXTERNAL_SERVICES_IMAGES_PREFIX = "res://images/ExternalServices/";
	public final static String APP_IMAGE_PREFIX = "res://images/n4applications/";
	public final static String GOOGLE_IMAGE_PREFIX = "res://images/google/";
	public final static String TEST_IMAGE_PREFIX = "res://images/test/";

	public final static String CLIPARTS_PREFIX = "res://cliparts/n4ui/";
}
