/*
 * Holds framework-wide configuration in one eagerly created singleton: the runtime and user
 * configurations, three local storage accessors and the platform mapping APIs. Every field starts
 * null and is only filled by its setter. The getters return whatever was last set, with no null
 * check, so the setters must run before callers such as N4Environment dereference getUserConfig.
 */
package com.n4.framework;

import com.n4.framework.util.LocalStorageAccess;

public class N4Instance {
	/**
	 * Created when the class loads, so getInstance always returns this same non-null object.
	 */
	private static N4Instance s_instance = new N4Instance();

	private N4RuntimeConfig m_runtimeConfig;
	private N4UserConfig m_userConfig;
	private LocalStorageAccess m_localStorageAccess;
	private LocalStorageAccess m_organizationLocalStorageAccess;
	private LocalStorageAccess m_systemLocalStorageAccess;
	private JavaAndroidMappingAPIs m_javaAndroidMappingAPIs;

	public static final N4Instance getInstance() {
		return s_instance;
	}

	public void setRuntimeConfig(N4RuntimeConfig runtimeConfig) {
		m_runtimeConfig = runtimeConfig;
	}

	public N4RuntimeConfig getRuntimeConfig() {
		return m_runtimeConfig;
	}

	public void setUserConfig(N4UserConfig userConfig) {
		m_userConfig = userConfig;
	}

	public N4UserConfig getUserConfig() {
		return m_userConfig;
	}

	public void setLocalStorageAccess(LocalStorageAccess localStorageAccess) {
		m_localStorageAccess = localStorageAccess;
	}

	public LocalStorageAccess getLocalStorageAccess() {
		return m_localStorageAccess;
	}

	public void setOrganizationLocalStorageAccess(LocalStorageAccess localStorageAccess) {
		m_organizationLocalStorageAccess = localStorageAccess;
	}

	public LocalStorageAccess getOrganizationLocalStorageAccess() {
		return m_organizationLocalStorageAccess;
	}

	public void setSystemLocalStorageAccess(LocalStorageAccess localStorageAccess) {
		m_systemLocalStorageAccess = localStorageAccess;
	}

	public LocalStorageAccess getSystemLocalStorageAccess() {
		return m_systemLocalStorageAccess;
	}

	public void setJavaAndroidMappingAPIs(JavaAndroidMappingAPIs javaAndroidMappingAPIs) {
		m_javaAndroidMappingAPIs = javaAndroidMappingAPIs;
	}

	public JavaAndroidMappingAPIs getJavaAndroidMappingAPIs() {
		return m_javaAndroidMappingAPIs;
	}

}
