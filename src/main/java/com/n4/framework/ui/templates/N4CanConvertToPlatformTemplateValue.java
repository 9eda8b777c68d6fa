package com.n4.framework.ui.templates;

/**
 * Implemented by values that can supply themselves as a PlatformTemplateValue.
 */
public interface N4CanConvertToPlatformTemplateValue{

	/*
	 * Returns the {@link PlatformTemplateValue} of this instance
	 */
	PlatformTemplateValue getPlatformTemplateValue();

}
