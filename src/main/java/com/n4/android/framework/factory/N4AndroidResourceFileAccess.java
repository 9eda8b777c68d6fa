/*
 * Opens app assets through the AssetManager taken from the given context: configuration resources
 * by id, other assets by full path, and typefaces from the fonts folder.
 */
package com.n4.android.framework.factory;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.n4.framework.uidl.N4ResourceFileAccess;

import java.io.IOException;
import java.io.InputStream;

public class N4AndroidResourceFileAccess  implements N4ResourceFileAccess {

	private AssetManager m_assetManager;
	private Context m_context;

	public static final String PATH_CONFIGURATIONS = "cfg_generated";
	public static final String PATH_FONTS = "fonts";

	public N4AndroidResourceFileAccess(Context aContext) {
		m_context = aContext;
		this.m_assetManager = m_context.getAssets();
	}

	public InputStream openResource(String id) throws IOException {
		// An id such as "main" opens "cfg_generated/main.res"; a missing asset surfaces as the
		// IOException thrown by open.
		return m_assetManager.open(PATH_CONFIGURATIONS + "/" + id + ".res");
	}

	public InputStream openAssetResource(String path) throws IOException {
		return m_assetManager.open(path);
	}

	public Typeface createTypefaceFromAssetFont(String fontName) {
		return Typeface.createFromAsset(m_assetManager, PATH_FONTS + "/" + fontName);
	}
}
