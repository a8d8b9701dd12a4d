/*
 * Receives Umeng messages in a service and turns each one into a SimpleItem for
 * Noti.showNotification, then reports the message click to Umeng.
 */
package com.yw.hansong.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.yw.hansong.utils.Noti;
import com.yw.hansong.utils.SimpleItem;

import java.util.Map;

import org.json.JSONObject;

public class UMPushIntentService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            Log.i("Push", message);
            JSONObject jsonObj = new JSONObject(message);
            UMessage umessage = new UMessage(jsonObj);
            // 处理消息
            Map<String, String> extra = umessage.extra;
            SimpleItem simpleItem = new SimpleItem();
            // SimpleItem fields are reused: position holds code, count holds objId, remark the
            // sound, name the title and code the text, so extras "3" and "42" give position 3 and
            // count 42.
            simpleItem.position = Integer.parseInt(extra.get("code"));
            simpleItem.count = Integer.parseInt(extra.get("objId"));
            simpleItem.remark = umessage.sound;
            simpleItem.name = umessage.title;
            simpleItem.code = umessage.text;
            Noti.showNotification(context, simpleItem);
            // 上报该消息的点击统计
            UTrack.getInstance(getApplicationContext()).trackMsgClick(umessage);
        } catch (Exception e) {
            // Any failure, including a missing or non-numeric extra, skips both the notification
            // and the click report, because tracking comes after showNotification.
            Log.e("Push", e.getMessage());
        }
    }
}
