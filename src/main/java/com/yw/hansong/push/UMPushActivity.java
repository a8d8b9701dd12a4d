/*
 * Activity opened when a push notification is tapped. It shows a layout, parses the message body,
 * forwards the code and object id through a pushscheme URI, and then closes.
 */
package com.yw.hansong.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.yw.hansong.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UMPushActivity extends UmengNotifyClickActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push);
	}

	@Override
    public void onMessage(Intent intent) {
		super.onMessage(intent);
		String body = intent.getStringExtra("body");
		try {
			JSONObject jsonObj = new JSONObject(body);
			UMessage umessage = new UMessage(jsonObj);
			Map<String, String> extra = umessage.extra;
			// A missing key gives parseInt a null, which raises NumberFormatException and is
			// caught below.
			int position = Integer.parseInt(extra.get("code"));
			int id = Integer.parseInt(extra.get("objId"));
			// codes below 100 open the chat screen, the others the main screen
			String uri = "pushscheme://com.hs.push/" + (position < 100 ? "chat" : "main")
					+ "?code=" + position + "&objId=" + id;
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
			finish();
		} catch (JSONException | NumberFormatException e) {
			// On a bad body or a non-numeric extra, finish is never reached, so the activity stays
			// on the push layout.
			e.printStackTrace();
		}
	}

}
