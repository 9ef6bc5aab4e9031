// Stand-in for the ad and points service (not rebuilt): one connection, a placeholder
// interstitial and offer wall, and the player's points, which start at 0 and which nothing here
// raises (it answers unpaid).
package cn.waps;

import android.app.AlertDialog;
import android.content.Context;

public class AppConnect {

	private static AppConnect connection;

	private final String appId;
	private final String channel;
	private boolean popAdReady;
	private int points;

	private AppConnect(String appId, String channel) {
		this.appId = appId;
		this.channel = channel;
	}

	public static AppConnect getInstance(String appId, String channel, Context context) {
		connection = new AppConnect(appId, channel);
		return connection;
	}

	public static AppConnect getInstance(Context context) {
		return connection;
	}

	public void initPopAd(Context context) {
		popAdReady = true;
	}

	public void showPopAd(Context context) {
		if (popAdReady) {
			placeholder(context, "插屏广告", appId + " / " + channel);
		}
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("积分", points);
	}

	public void showOffers(Context context) {
		placeholder(context, "积分墙", "积分：" + points);
	}

	private static void placeholder(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setNegativeButton("关闭", null).show();
	}
}
