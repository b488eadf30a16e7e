package com.estore.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for China Telecom's eStore SDK payment screen (com.estore.ui.CTEStoreSDKActivity).
 * No carrier billing exists here: the activity finishes at once with a result Intent whose
 * "resultCode" extra is 1 (failed; 0 would be paid, 3 cancelled) and whose "requestId" echoes the
 * request's.
 *
 * Test hook: a test (and only a test) may set answerPaid = true; the next payment screen then
 * answers paid once (resultCode 0) and answerPaid goes back to false.
 */
public class CTEStoreSDKActivity extends Activity {
	public static boolean answerPaid = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int code = 1;
		if (answerPaid) {
			answerPaid = false;
			code = 0;
		}
		Intent data = new Intent();
		data.putExtra("resultCode", code);
		data.putExtra("requestId", getIntent().getStringExtra("requestId"));
		setResult(RESULT_OK, data);
		finish();
	}
}
