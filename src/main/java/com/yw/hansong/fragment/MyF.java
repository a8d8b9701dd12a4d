/*
 * Builds the "my" page from fragment_my and sends every tap on the header or a row to one onClick.
 * It also creates a MyPresenter with itself as the view. The presenter fills the avatar, name and
 * e-mail through the IMyView setters each time the page resumes. Logout goes to the presenter; the
 * rest of the rows open their screen directly. When logoutSuccess arrives through IMyView, it
 * opens Loading.
 */
package com.yw.hansong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.yw.hansong.R;
import com.yw.hansong.activity.About;
import com.yw.hansong.activity.Feedback;
import com.yw.hansong.activity.Fence;
import com.yw.hansong.activity.Loading;
import com.yw.hansong.activity.ModifyPwd;
import com.yw.hansong.activity.NotiSetting;
import com.yw.hansong.activity.Profile;
import com.yw.hansong.mvp.presenter.MyPresenter;
import com.yw.hansong.mvp.view.IMyView;
import com.yw.hansong.views.ToastUtils;

/**
 * The "my" page: the user's avatar, name and e-mail (a tap opens Profile) above one row per
 * MyPresenter row constant that has a screen behind it.
 */
public class MyF extends Fragment implements IMyView, View.OnClickListener {

    ImageView ivAvatar;
    TextView tvName;
    TextView tvEmail;

    MyPresenter presenter;

    public static MyF newInstance() {
        return new MyF();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my, container, false);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvName = root.findViewById(R.id.tv_name);
        tvEmail = root.findViewById(R.id.tv_email);
        // Each id here must exist in fragment_my, because a missing one makes findViewById return
        // null and the next line would throw.
        int[] clickable = {R.id.ll_header, R.id.tv_geo_fence, R.id.tv_noti_setting, R.id.tv_modify_password,
                R.id.tv_send_feedback, R.id.tv_about_us, R.id.tv_logout};
        for (int id : clickable) {
            root.findViewById(id).setOnClickListener(this);
        }
        // The presenter is made after the views are found, because its init in onResume writes
        // into them.
        presenter = new MyPresenter(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile may have changed the name or the avatar.
        presenter.init();
    }

    /**
     * The rows GEO_FENCE, NOTI_SETTING, MODIFY_PASSWORD, SEND_FEEDBACK, ABOUT_US and LOGOUT of
     * MyPresenter.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                startActivity(new Intent(getActivity(), Profile.class));
                break;
            case R.id.tv_geo_fence:
                // No DeviceID: Fence lists all of the user's fences.
                startActivity(new Intent(getActivity(), Fence.class));
                break;
            case R.id.tv_noti_setting:
                startActivity(new Intent(getActivity(), NotiSetting.class));
                break;
            case R.id.tv_modify_password:
                startActivity(new Intent(getActivity(), ModifyPwd.class));
                break;
            case R.id.tv_send_feedback:
                startActivity(new Intent(getActivity(), Feedback.class));
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(getActivity(), About.class));
                break;
            case R.id.tv_logout:
                presenter.logout();
                break;
        }
    }

    @Override
    public void setAvatar(String avatar) {
        // Glide ties the load to this fragment's lifecycle, and an avatar that fails to load shows
        // pic_default instead.
        Glide.with(this).load(avatar).error(R.drawable.pic_default).into(ivAvatar);
    }

    @Override
    public void setUsername(String username) {
        tvName.setText(username);
    }

    @Override
    public void setEmail(String email) {
        tvEmail.setText(email);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showTextToast(message);
    }

    @Override
    public void logoutSuccess() {
        // Opens Loading once the logout has gone through.
        startActivity(new Intent(getActivity(), Loading.class));
    }
}
