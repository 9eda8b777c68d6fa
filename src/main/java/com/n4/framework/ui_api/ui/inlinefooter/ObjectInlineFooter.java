package com.n4.framework.ui_api.ui.inlinefooter;

import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * An inline footer that shows an N4 Object in a compact horizontal way.
 * @param MAIN the type of the main object
 * @param ADDITIONAL the type of the additional object
 */
public class ObjectInlineFooter<MAIN, ADDITIONAL> extends InlineFooter {

	/**
	 * An optional additional footer object. This object will display directly above the main object.
	 */
	public Binding<ADDITIONAL> additionalObject;

	/**
	 * The main object that's shown in the object footer.
	 */
	public Binding<MAIN> object;

	/**
	 * A provider, that returns a template configuration object for the provided object and use case.
	 */
	public N4ObjectInlineFooterTemplateConfigProvider<MAIN, ADDITIONAL> templateConfigProvider;


	/**
	 * A template config provider for the object shown on an ObjectInlineFooter
	 * @param MAIN the type of the main object
	 * @param ADDITIONAL the type of the additional object
	 */
	public interface N4ObjectInlineFooterTemplateConfigProvider<MAIN, ADDITIONAL> {
        /**
         * The object arrives as Object, not as MAIN or ADDITIONAL, so one provider serves both
         * objects. useCase tells which one is asked for.
         */
        TemplateConfig<?> getTemplateConfig(Object object, ObjectInlineFooterTemplateUseCase useCase);
    }
	
}
