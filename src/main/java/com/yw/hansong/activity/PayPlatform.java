/*
 * Shows a watch's service packages and pays for the chosen one through WeChat. The screen loads
 * packages from the pay service on every resume, fills the shared payTypes list and refreshes the
 * two-column grid. The adapter marks one package as selected and, when it binds that row, stores
 * it in selectedPayType and shows its price and description. The pay button sends that package to
 * the WxPay call and hands the signed reply to the WeChat SDK. The back arrow returns RESULT_OK
 * only if a reload saw the hire-expiry date change.
 */
package com.yw.hansong.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.views.CircularImageView;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity and its inner adapter share payTypes and selectedPayType, so every change to the
 * list must go through adapter.notifyDataSetChanged to keep the grid and the current choice in
 * step.
 */
public class PayPlatform extends BActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_expired)
    TextView tv_expired;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.ivAvatar)
    CircularImageView ivAvatar;


    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    IWXAPI wxApi;
    BActivity activity;
    /**
     * Set only when the selected row is bound, so it stays null until the grid has drawn at least
     * one selected package, and payWithWeChat does nothing until then.
     */
    PayType selectedPayType;
    /**
     * Stays false on the first load and becomes true only when a later reload returns a different
     * expiry date; it never goes back to false.
     */
    boolean hireExpireChanged;
    /**
     * Expiry date from the previous load, null before the first one, used to detect a change
     * between reloads.
     */
    String lastHireExpireDate;
    PayPlatformAdapter adapter;
    int deviceId;
    /**
     * One list object shared with the adapter: loadPayTypes clears and refills it in place rather
     * than replacing it, so the adapter's reference stays valid.
     */
    ArrayList<PayType> payTypes = new ArrayList<PayType>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_platform);
        ButterKnife.bind(this);
        activity = this;

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // A missing "DeviceID" extra yields -1, and the stored default device id is used instead.
        deviceId = getIntent().getIntExtra("DeviceID", -1);
        if (deviceId == -1) {
            deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tells the caller whether the service period changed while this screen was open,
                // for example after a payment made in WeChat.
                if(hireExpireChanged){
                    setResult(RESULT_OK);
                }else {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        });
        // The device record supplies the avatar file name and the model used for the fallback
        // icon.
        DeviceBean d = App.getInstance().getDevice(deviceId);

        adapter = new PayPlatformAdapter(activity, payTypes);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // If the avatar cannot be loaded, the icon chosen from the device model's type is shown
        // instead.
        Glide.with(activity)
                .load("http://www.device.example:7710/Upload/" + d.Avatar)
                .error(getDeviceIconRes(d.Model))
                .into(ivAvatar);

    }

    @Override
    public void onResume() {
        super.onResume();
        // payWithWeChat disables the button just before switching to WeChat, and returning to this
        // screen enables it again and reloads the packages so the expiry date reflects any
        // payment.
        btn_pay.setEnabled(true);
        loadPayTypes();
    }


    private void loadPayTypes() {
        // Sends PayType "0" to ask for this screen's package list; the device id and stored login
        // are sent with every request.
        WebTask webTask = new WebTask("https://pay.example/pay.asmx", "GetPayType");
        webTask.addParam("LoginName", AppPreferences.getInstance().getString(AppPreferences.loginNameKey));
        webTask.addParam("Password", AppPreferences.getInstance().getString(AppPreferences.pwdKey));
        webTask.addParam("LoginType", "2");
        webTask.addParam("DeviceId", String.valueOf(deviceId));
        webTask.addParam("PayType", "0");
        webTask.addParam("key", "YOUR_API_KEY");
        webTask.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int requestId) {

            }

            @Override
            public void onSuccess(int requestId, String response) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                GetPayType data = gson.fromJson(response, GetPayType.class);
                // Any state other than "0" takes the error path below; a response without a state
                // field would fail on this equals call.
                if (data.state.equals("0")) {
                    tv_sn.setText(data.sn);
                    // On the first load lastHireExpireDate is null, so no change is recorded. For
                    // example, expiry A on the first load and B after paying sets the flag, while
                    // A and A leaves it false.
                    if (lastHireExpireDate != null) {
                        if (!lastHireExpireDate.equals(data.hireExpireDate)) {
                            hireExpireChanged = true;
                        }
                    }
                    lastHireExpireDate = data.hireExpireDate;
                    tv_expired.setText(getResources().getString(R.string.seriviceDate) + data.hireExpireDate);
                    // The list is refilled in place. Only the first package is forced to selected
                    // because size is 0 only for it; the others keep whatever select value was
                    // parsed.
                    payTypes.clear();
                    for (PayType i : data.packages) {
                        if (payTypes.size() == 0) {
                            i.select = true;
                        }
                        payTypes.add(i);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A refused request shows the server's message in a dialog that cannot be
                    // dismissed, and its OK button closes the screen.
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(PayPlatform.this);
                    builder.setTitle(data.Message);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PayPlatform.this.finish();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.setCancelable(false);
                    alert.show();
                }
            }

            @Override
            public void onFailure(int requestId) {

            }
        });
        webTask.start();
    }

    private void payWithWeChat() {
        // Does nothing without a bound selected package or without WeChat installed; no message is
        // shown in either case.
        if (selectedPayType != null && wxApi.isWXAppInstalled()) {
            WebTask webTask = new WebTask("https://pay.example/pay.asmx", "WxPay");
            webTask.addParam("LoginName", AppPreferences.getInstance().getString(AppPreferences.loginNameKey));
            webTask.addParam("Password", AppPreferences.getInstance().getString(AppPreferences.pwdKey));
            webTask.addParam("LoginType", "2");
            webTask.addParam("ObjType", selectedPayType.objType);
            webTask.addParam("DeviceId", String.valueOf(deviceId));
            // The package price val must parse as a whole number and is sent multiplied by 100, so
            // "30" becomes "3000".
            webTask.addParam("TotalFee", String.valueOf(Integer.parseInt(selectedPayType.val) * 100));
            webTask.addParam("key", "YOUR_API_KEY");

            webTask.setCallback(new WebTask.WebTaskCallback() {
                @Override
                public void onStart(int requestId) {

                }

                @Override
                public void onSuccess(int requestId, String response) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        // On state 0 the prepay id, nonce, timestamp, package and signature from
                        // the server are copied unchanged into the WeChat request; any missing key
                        // throws JSONException, which is only logged.
                        if (state == 0) {
                            // 将该app注册到微信
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.partnerId = jsonObject.getString("partnerid");
                            req.prepayId = jsonObject.getString("prepay_id");
                            req.nonceStr = jsonObject.getString("nonce_str");
                            req.timeStamp = jsonObject.getString("timestamp");
                            req.packageValue = jsonObject.getString("package");
                            req.sign = jsonObject.getString("sign");

                            // The request is sent only if registering the app id succeeds. The
                            // button is disabled first, so a second tap cannot start another
                            // payment until onResume enables it again.
                            boolean isFlag = wxApi.registerApp("YOUR_WECHAT_APP_ID");
                            if (isFlag) {
                                btn_pay.setEnabled(false);
                                wxApi.sendReq(req);
                            }
                        } else {
                            // A non-zero state shows the server's "Message" text as a toast and
                            // keeps the button enabled.
                            Toast.makeText(PayPlatform.this, jsonObject.getString("Message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int requestId) {

                }
            });
            webTask.start();
        }
    }

    @OnClick({R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                payWithWeChat();
                break;
        }
    }

    /**
     * One package as returned by the service; Gson fills the fields by their names. val is the
     * price to pay, val1 decides whether an original price is shown, val2 is that original price,
     * and select marks the current choice.
     */
    class PayType implements Serializable {
        String val;
        String val1;
        String val2;
        String objType;
        String text;
        String title;
        boolean select;

    }


    /**
     * Response of GetPayType: state "0" means success, and Message carries the error text on other
     * states.
     */
    class GetPayType implements Serializable {
        String state;
        String hireExpireDate;
        String sn;
        String Message;
        PayType[] packages;
    }

    /**
     * Binds packages to grid cells and handles cell clicks itself, using the position stored in
     * each cell's tag.
     */
    class PayPlatformAdapter extends RecyclerView.Adapter<PayPlatformAdapter.PayPlatformViewHolder> implements View.OnClickListener {

        BActivity activity;
        ArrayList<PayType> payTypes;

        public PayPlatformAdapter(BActivity activity, ArrayList<PayType> payTypes) {
            this.activity = activity;
            this.payTypes = payTypes;
        }

        @NonNull
        @Override
        public PayPlatformViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_platform, parent, false);
            // One listener, the adapter, serves every cell; it reads the position from the view's
            // tag.
            view.setOnClickListener(this);
            return new PayPlatformViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PayPlatformViewHolder holder, int position) {
            holder.payType = payTypes.get(position);
            holder.titleView.setText(ResourceUtils.getStringByNameOrKey(holder.payType.title));
            holder.priceView.setText(ResourceUtils.getStringByNameOrKey("￥" + holder.payType.val));
            // The struck-through original price appears only when val1 is present and not "0", and
            // its text is taken from val2.
            if (holder.payType.val1 != null && !holder.payType.val1.equals("0")) {
                holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originalPriceView.getPaint().setAntiAlias(true);
                holder.originalPriceView.setVisibility(View.VISIBLE);
                holder.originalPriceView.setText(ResourceUtils.getStringByNameOrKey("￥" + holder.payType.val2));
            } else {
                holder.originalPriceView.setVisibility(View.GONE);
            }
            // Binding the selected row is what updates selectedPayType and the activity's price
            // and description views, so those follow the last selected row to be bound.
            if (holder.payType.select) {
                selectedPayType = holder.payType;
                tv_pay.setText(getResources().getString(R.string.payment) + ":" + holder.payType.val);
                tv_content.setText(holder.payType.text);
                holder.itemLayout.setBackgroundResource(R.drawable.shape_uncolor_primary);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.shape_uncolor_gray);
            }
            // Stored so onClick can tell which position was tapped.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return payTypes.size();
        }


        @Override
        public void onClick(View view) {
            // Makes the tapped position the only selected package, then redraws all rows so the
            // old highlight clears and the new row updates selectedPayType when it is bound.
            int position = (int) view.getTag();
            for (int i = 0; i < payTypes.size(); i++) {
                payTypes.get(i).select = i == position;
            }
            notifyDataSetChanged();
        }

        class PayPlatformViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout itemLayout;
            public PayType payType;
            public TextView titleView;
            public Button payButton;
            public TextView priceView;
            public TextView originalPriceView;

            public PayPlatformViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.itemLayout);
                payButton = itemView.findViewById(R.id.payButton);
                // Taps on the cell's own button are forwarded to the cell, so they select the
                // package just as a tap on the cell does.
                payButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemView.performClick();
                    }
                });
                titleView = itemView.findViewById(R.id.titleView);
                // This looks up tv_pay inside the cell layout, not the activity's tv_pay.
                priceView = itemView.findViewById(R.id.tv_pay);
                originalPriceView = itemView.findViewById(R.id.originalPriceView);
            }
        }
    }

    /**
     * Picks the fallback icon from the type of the device's model: types 0 to 3 have their own
     * icons, and an unknown model or any other type gets the default.
     */
    public int getDeviceIconRes(int model) {
        DeviceModelBean deviceModel = App.getInstance().getDeviceModel(model);
        if(null != deviceModel) {
            switch (deviceModel.Type) {
                case 0:
                    return R.drawable.watch6;
                case 1:
                    return R.drawable.kids_watch1;
                case 2:
                    return R.drawable.kids_watch3;
                case 3:
                    return R.drawable.kids_watch5;
            }
        }
        return R.drawable.kids_watch2;
    }
}
