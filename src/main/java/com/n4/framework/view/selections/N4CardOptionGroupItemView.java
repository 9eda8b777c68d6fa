/*
 * A card selection item whose content is drawn by a template. The item registers itself as the
 * template's value provider, so the template reads the current option as its value. A provider set
 * from package code maps each option to its template config. On an option change or a refresh, the
 * config is rebuilt and the template is marked invalid. Without a provider, this class never sets
 * a template config.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionCardsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;

import java.util.function.Function;

public class N4CardOptionGroupItemView<T> extends N4SelectionItemView<T> implements N4PlatformTemplateValueProvider<T> {

	private N4CardOptionGroupItemContentBoxView m_contentBoxView;
	private Function<T, TemplateConfig<T>> m_templateConfigProvider;

	public N4CardOptionGroupItemView(Context context) {
		super(context);

		m_contentBoxView = new N4CardOptionGroupItemContentBoxView(context);
		m_contentBoxView.getTemplateView().setTemplateValueProvider(this);
		addView(m_contentBoxView);
	}

	void setTemplateConfigProvider(Function<T, TemplateConfig<T>> templateConfigProvider) {
		m_templateConfigProvider = templateConfigProvider;
	}

	public N4CardOptionGroupItemContentBoxView getContentBoxView() {
		return m_contentBoxView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ItemConfig typeConfig = (N4ItemConfig) boxType;
		m_contentBoxView.updateConfig(typeConfig.get_ContentBox());
		super.onUpdateConfig(boxType);
	}

	@Override
	public void setOption(T option) {
		// The comparison is by reference. The same instance skips the rebuild, while an equal but
		// distinct object triggers it.
		if (option != super.getOption()) {
			super.setOption(option);
			if (m_templateConfigProvider != null) {
				// The new config is set before invalidation, so the redraw uses it.
				m_contentBoxView.getTemplateView().setTemplateConfig(m_templateConfigProvider.apply(option));
				m_contentBoxView.getTemplateView().setTempateInvalid();
			}
		}
	}

	@Override
	public T getTemplateOriginalValue() {
		return getOption();
	}

	@Override
	public void onRefresh(N4SelectionView<?, T> selectionView, N4SelectionBodyBaseView<?, T, ?, ?> bodyView) {
		// Unlike setOption, this rebuilds the config even when the option has not changed.
		if (m_templateConfigProvider != null) {
			m_contentBoxView.getTemplateView().setTemplateConfig(m_templateConfigProvider.apply(getOption()));
			m_contentBoxView.getTemplateView().setTempateInvalid();
		}
	}
}
