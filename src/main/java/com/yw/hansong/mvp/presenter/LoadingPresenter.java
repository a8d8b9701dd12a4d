/*
 * Runs the startup screen. startLoading asks the model whether auto-login applies: if not, the
 * model's normal loading runs; if so, the device list is fetched. Both report back through one
 * shared callback. That callback turns action codes into navigation on the view, to login or to
 * main, and shows messages as toasts. One code can first trigger a device-model fetch that reports
 * back through the same callback.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.ILoadingModel;
import com.yw.hansong.mvp.model.imple.LoadingModelImple;
import com.yw.hansong.mvp.view.ILoadingView;
import com.yw.hansong.utils.CommonAPI;

public class LoadingPresenter {

    ILoadingView mILoadingView;

    ILoadingModel mILoadingModel = new LoadingModelImple();

    public LoadingPresenter(ILoadingView iLoadingView) {
        this.mILoadingView = iLoadingView;
    }

    public static final int FINISH_NORMAL_LOGIN = 0;

    public void uploadErrorLog() {
        CommonAPI.uploadOffLineErrorLog();
    }

    public void startLoading() {
        // Only a false AutoLogin result takes the normal-loading path.
        if (!mILoadingModel.AutoLogin()) {
            mILoadingModel.normalLoading(mMVPCallback);
        } else {
            CommonAPI.getDevices(mMVPCallback);
        }
    }

    /**
     * Every request in this class passes this one instance, so results from a chained call such as
     * getDeviceModel come back into this same switch.
     */
    MVPCallback mMVPCallback = new MVPCallback() {

        @Override
        public void showMsg(String msg) {
            mILoadingView.showToast(msg);
        }

        @Override
        public void action(int actionCode, Object... params) {
            // An action code not listed below is ignored, and the view is left where it is.
            switch (actionCode) {
                case FINISH_NORMAL_LOGIN:
                    mILoadingView.startLogin();
                    break;
                // params[0]: whether the device models have to be reloaded
                case 10132:
                    // The cast unboxes params[0], so a missing element or a non-Boolean value
                    // throws here instead of choosing a branch.
                    boolean isModelVersionChange = (boolean) params[0];
                    if (isModelVersionChange) {
                        CommonAPI.getDeviceModel(mMVPCallback);
                    } else {
                        mILoadingView.startMain();
                    }
                    break;
                case 10133:
                    mILoadingView.startLogin();
                    break;

                case 10129:
                    mILoadingView.startMain();
                    break;

                case 10130:
                    mILoadingView.startLogin();
                    break;

            }
        }
    };
}
