// Stand-in for the analytics and online-configuration service (not rebuilt): reports are plain,
// and the operator's online parameters are held here as data.
package com.mobclick.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

	private static final Map<String, String> ONLINE = Map.of("offer_switcher", "on");

	private static final Map<String, String> config = new HashMap<>();

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onError(Context context) {
	}

	public static void update(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
		// Fills the parameters at once from the fixed map, whereas the real service fetches the
		// online configuration from its server.
		config.putAll(ONLINE);
	}

	public static String getConfigParams(Context context, String key) {
		return config.getOrDefault(key, "");
	}
}
