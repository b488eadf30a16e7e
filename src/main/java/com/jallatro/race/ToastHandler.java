/*
 * Shows a short toast for a result code, with fixed text for each known code. Code 11 shows
 * GameConfig.toastMessage, which the sender has to set first, and code 6 also prints its text to
 * standard output. Codes with no case, and the default branch, show nothing.
 */
package com.jallatro.race;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jallatro.car3d4.MainActivity;

final class ToastHandler extends Handler {
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			Toast.makeText(MainActivity.appContext, "钻石不足！",
					Toast.LENGTH_SHORT).show();
			break;
		case 12:
			Toast.makeText(MainActivity.appContext, "亲，请检查一下网络呦",
					Toast.LENGTH_SHORT).show();
			break;

		case 1:
			Toast.makeText(MainActivity.appContext,
					" 招募赛车手异常,不存在，请重试", Toast.LENGTH_SHORT).show();
			break;

		case 2:
			Toast.makeText(MainActivity.appContext, "购买的赛车不存在,请重试",
					Toast.LENGTH_SHORT).show();
			break;

		case 3:
			Toast.makeText(MainActivity.appContext, "已经拥有此辆车了", Toast.LENGTH_SHORT).show();
			break;

		case 4:
			Toast.makeText(MainActivity.appContext, "金币不足！", Toast.LENGTH_SHORT).show();
			break;

		case 5:
			Toast.makeText(MainActivity.appContext, "升级异常！,请重试", Toast.LENGTH_SHORT).show();
			break;

		case 6:
			System.out.println("网络错误，请重新 登录网络错误，请重新 登录");
			Toast.makeText(MainActivity.appContext, "网络错误，请重新 登录",
					Toast.LENGTH_SHORT).show();
			break;

		case 9:
			Toast.makeText(MainActivity.appContext, "升级成功 ", Toast.LENGTH_SHORT).show();
			break;
		// Placing default before case 11 does not change matching; codes such as 7, 8 and 10 land
		// here and show nothing.
		default:
			break;

		case 11:
			Toast.makeText(MainActivity.appContext, GameConfig.toastMessage,
					Toast.LENGTH_SHORT).show();
		}
	}
}
