/*
 * Reads the stored auto-login flag and model version, and runs a fixed-delay background step.
 */
package com.yw.hansong.mvp.model.imple;

import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.ILoadingModel;
import com.yw.hansong.utils.AppData;
import com.yw.hansong.utils.WorkTask;

public class LoadingModelImple implements ILoadingModel {
    @Override
    public boolean AutoLogin() {
        return AppData.GetInstance().getBooleanData(AppData.AutoLogin);
    }

    /**
     * Returns false only when auto-login is on and the stored ModelVersion is 0. Every other
     * combination returns true.
     */
    @Override
    public boolean checkModelVersion(){
        boolean isAutoLogin =AppData.GetInstance().getBooleanData(AppData.AutoLogin);
        int ModelVersion = AppData.GetInstance().getIntData(AppData.ModelVersion);
        return !(isAutoLogin && ModelVersion==0);
    }

    @Override
    public void normalLoading(final MVPCallback mMVPCallback) {
        WorkTask.getInstance()
                .setWorkTaskCallBack(new WorkTask.WorkTaskCallBack() {

                    @Override
                    public boolean doInBackground() {
                        try {
                            // Fixed 1.5 second pause; an interrupt is printed and the step carries
                            // on.
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        boolean isAutoLogin =AppData.GetInstance().getBooleanData(AppData.AutoLogin);
                        return isAutoLogin;
                    }

                    // The auto-login value returned above is not passed on: finish and error both
                    // call action(0) with no data.
                    @Override
                    public void finish(boolean success) {
                        mMVPCallback.action(0);
                    }

                    @Override
                    public void error() {
                        mMVPCallback.action(0);
                    }
                }).execute();
    }
}
