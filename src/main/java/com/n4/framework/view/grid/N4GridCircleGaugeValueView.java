/*
 * Renders a grid circle gauge, either a half or a full circle chosen once at construction,
 * followed by a single-line value view. Only the chosen gauge view is created, so the other field
 * stays null, and setData forwards the gauge data to whichever one exists. onUpdateStates adds one
 * of two state flags based on that choice, and onUpdateConfig passes configuration to the gauge
 * and value views before the parent handles its own.
 */
package com.n4.framework.view.grid;

import android.content.Context;

import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4GridItemBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4FullCircleGaugeView;
import com.n4.framework.view.widget.N4HalfCircleGaugeView;
import com.n4.framework.view.widget.N4SingleLineValueView;

/**
 * Grid circle gauge.
 */
public class N4GridCircleGaugeValueView extends N4FlowLayout {
	
	/**
	 * If using a half circle or not.
	 */
	private boolean m_halfCircle;
	
	/**
	 * Half circle view.
	 */
	private N4HalfCircleGaugeView m_halfCircleView;
	
	/**
	 * Full circle view.
	 */
	private N4FullCircleGaugeView m_fullCircleView;
	
	/**
	 * Single line value.
	 */
	private N4SingleLineValueView m_valueView;
	
	/**
	 * Constructor
	 * @param context Context
	 */
	public N4GridCircleGaugeValueView (Context context, boolean halfCircle) {
		super(context);
		m_halfCircle = halfCircle;
		// The shape is fixed for the lifetime of the view; only the chosen gauge is built and
		// added.
		if (halfCircle) {
			m_halfCircleView = new N4HalfCircleGaugeView(context);
			addView(m_halfCircleView);
		}
		else {
			m_fullCircleView = new N4FullCircleGaugeView(context);
			addView(m_fullCircleView);
		}
		// The value view is added after the gauge, so it follows it in the flow order.
		m_valueView = new N4SingleLineValueView(context);
		addView(m_valueView);
	}
	
	/**
	 * Populate data.
	 * 
	 * @param data gauge data.
	 */
	public void setData(CircleGaugeData data) {
		// Data goes only to the gauge that exists; the value view is not updated here.
		if (m_halfCircleView != null) {
			m_halfCircleView.setData(data);
		}
		else if (m_fullCircleView != null) {
			m_fullCircleView.setData(data);
		}
	}

	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		N4GridItemBaseType.N4CircleGaugeValueConfig cfg = (N4GridItemBaseType.N4CircleGaugeValueConfig)boxType;
		// Exactly one of two state flags is added, picked by the shape chosen at construction.
		if (m_halfCircle) {
			states.addState(2199023255552L);
		}
		else {
			states.addState(1099511627776L);
		}
		super.onUpdateStates(cfg, states);
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4GridItemBaseType.N4CircleGaugeValueConfig cfg = (N4GridItemBaseType.N4CircleGaugeValueConfig)boxType;
		if (m_halfCircleView != null) {
			m_halfCircleView.updateConfig(cfg.get_HalfCircle());
		}
		else if (m_fullCircleView != null) {
			m_fullCircleView.updateConfig(cfg.get_HalfCircle());
		}
		// The value view is configured whichever gauge shape is in use.
		m_valueView.updateConfig(cfg.get_Value());
		super.onUpdateConfig(cfg);
	}
}
