// Stand-in for the game itself, made elsewhere and not rebuilt: says that the game is running.
package com.jiinfeng3d.BFR;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class BFR extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("游戏运行中");
		setContentView(text);
	}
}
