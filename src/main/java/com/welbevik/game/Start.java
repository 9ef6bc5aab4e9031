/*
 * Shows a splash screen with one start button. Tapping it runs a one-second background task that
 * reads a remote config value, then either launches the game activity or, when that value is "on",
 * first requires the player's point total from the ad service to exceed a threshold. onCreate sets
 * up analytics, the ad service and the points callback, then builds the layout in code. The points
 * field is shared state: getUpdatePoints writes it when the ad service reports a change, and
 * ADTask.onPostExecute reads it on the main thread.
 */
package com.welbevik.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.feedback.NotificationType;
import com.feedback.UMFeedbackService;
import com.mobclick.android.MobclickAgent;

public class Start extends Activity implements View.OnClickListener,
		UpdatePointsNotifier {

	/**
	 * Default lookup key for the online config; onCreate replaces it with the manifest meta-data
	 * value, which may be null.
	 */
	protected String offer_switcher_key = "offer_switcher";

	protected String offer_switcher = "off";

	Context ctx;

	Dialog popAdDialog;
	private ProgressDialog progressDialog;
	/**
	 * Points threshold: when the remote switch is "on", the game starts only if points is strictly
	 * greater than this.
	 */
	int lock = 30;
	/**
	 * Last total reported through getUpdatePoints; stays 0 until the first callback arrives.
	 */
	int points = 0;

	/**
	 * Reads a string from the application's manifest meta-data. It returns null when the package
	 * can't be found or when there is no meta-data bundle, because ai.metaData is then null and
	 * the NullPointerException is caught.
	 */
	protected String GetMetaData(String key) {

		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(
					getApplicationContext().getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;

			return bundle.getString(key);

		} catch (PackageManager.NameNotFoundException e) {

			System.out.println("Failed to load meta-data, NameNotFound: "
					+ e.getMessage());

		} catch (NullPointerException e) {

			System.out.println("Failed to load meta-data, NullPointer: "
					+ e.getMessage());
		}

		return null;

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);       //统计时长


	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		ctx = this;
		progressDialog = new ProgressDialog(this);// 新建ProgressDialog实例
		progressDialog.setMessage("loading...");// 设置进度条的提示文字
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
		super.onCreate(savedInstanceState);
		UMFeedbackService.enableNewReplyNotification(this,
				NotificationType.AlertDialog);
		MobclickAgent.onError(this); // 错误统计
		MobclickAgent.update(this); // 开机自更新提示
		MobclickAgent.updateOnlineConfig(this);
		// Must run before the start button can be tapped, since ADTask uses this key for the
		// config lookup.
		offer_switcher_key = GetMetaData("offer_switcher");
		AppConnect.getInstance("YOUR_WAPS_APP_ID", "WAPS", this);
		AppConnect.getInstance(this).initPopAd(this); // 初始化插屏广告
		AppConnect.getInstance(this).getPoints(this); // 以回调返回的方式，在积分变化时获得通知

		// The layout is built in code rather than from a layout resource: a full-width button over
		// the splash background.
		Button btn1 = new Button(ctx);
		btn1.setText("开始游戏");
		btn1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				progressDialog.show();
				new ADTask().execute();

			}
		});

		LinearLayout mLinearLayout = new LinearLayout(ctx);
		mLinearLayout.setBackgroundResource(R.drawable.app_splash);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mLinearLayout.addView(btn1, mLayoutParams);
		this.setContentView(mLinearLayout);

		AppConnect.getInstance(this).showPopAd(this); // 弹出插屏广告
	}

	/**
	 * Callback from the ad service with the current total; the value is only stored here and is
	 * read when the start button's task finishes.
	 */
	public void getUpdatePoints(String currencyName, int pointTotal) {
		points = pointTotal;
	}

	public void getUpdatePointsFailed(String error) {
	}

	public void onClick(View v) {
	}

	class First extends Thread {

		public void run() {
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Runs each time the start button is tapped, while the progress dialog is showing; it fetches
	 * the config value in the background and decides on the main thread where to go.
	 */
	private class ADTask extends AsyncTask<Void, Void, String> {

		protected String doInBackground(Void... voids) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}// 此处为耗时操作
			// Writes the shared field as well as returning it; onPostExecute branches on the
			// returned value and only logs the field.
			offer_switcher = MobclickAgent.getConfigParams(
					getApplicationContext(), offer_switcher_key);
			return offer_switcher;
		}

		protected void onPostExecute(String result) { // 此方法在主线程执行，任务执行的结果作为此方法的参数返回
			progressDialog.dismiss();
			System.out.println("offer_switcher=====" + offer_switcher);
			Intent localIntent;
			// Any value other than "on" skips the points check and launches the game directly.
			if (result.equals("on")) {
				// The player needs more than lock points to pass. With lock = 30, a total of 30
				// still shows the dialog and 31 launches the game. points stays 0 until
				// getUpdatePoints has been called.
				if (points <= lock) {
					AlertDialog.Builder activateDialog = new AlertDialog.Builder(
							Start.this);
					activateDialog.setTitle("激活游戏");
					activateDialog.setMessage("您还没有激活游戏，积分大于" + lock + "即可自动激活。当前积分："+points);
					activateDialog.setPositiveButton("免费获取积分",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Opens the ad service's offer list where points can be
									// earned; nothing re-checks afterwards, so the player must tap
									// start again once points rise.
									AppConnect.getInstance(ctx).showOffers(ctx);
								}
							}).create();
					activateDialog.show();
				} else {
					localIntent = new Intent();
					localIntent
							.setComponent(new ComponentName(
									"com.welbevik.game",
									"com.jiinfeng3d.BFR.BFR"));
					startActivity(localIntent);
					// Finishing removes the splash from the back stack, so going back from the
					// game does not return here.
					Start.this.finish();
				}
			} else {
				localIntent = new Intent();
				localIntent.setComponent(new ComponentName("com.welbevik.game",
						"com.jiinfeng3d.BFR.BFR"));
				startActivity(localIntent);
				Start.this.finish();
			}

		}
	}
}
