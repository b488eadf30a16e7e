/*
 * Splash activity. It goes fullscreen with the screen kept on, shows R.layout.log and records the
 * screen size in static fields. It also registers with MyApplication and posts tickTask, which
 * opens MainActivity about one second later and then finishes this activity.
 */
package com.jallatro.car3d4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jallatro.tools.MyApplication;
import com.zjkj.D4jszf.R;

public class MyLogo extends Activity {
	public ImageView logoView;
	Handler handler = new LogoHandler(this);
	int tickCount = 0;
	Runnable tickTask = new LogoTickTask(this);
	Context context;
	/**
	 * Static, so other classes can read the size after onCreate; both are 0 before it runs.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Window myWindow = this.getWindow();
		myWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		myWindow.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Pairs with removeActivity in onDestroy.
		MyApplication.getInstance().addActivity(this);

		setContentView(R.layout.log);

		context = MyLogo.this;
		this.logoView = ((ImageView) findViewById(R.id.startlogo));

		screenWidth = getWindowManager().getDefaultDisplay()
				.getWidth();
		screenHeight = getWindowManager().getDefaultDisplay()
				.getHeight();

		// post runs the first tick at once, which only schedules the second; the second tick calls
		// openMainActivity and then finish.
		handler.post(tickTask);

	}

	public final void openMainActivity() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.getInstance().removeActivity(this);
	}

}
