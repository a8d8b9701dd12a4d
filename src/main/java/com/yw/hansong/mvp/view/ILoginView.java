/*
 * Login contract: it reads and pre-fills username, password and a remember flag, shows a version
 * name and field errors, and reports success or that there is no device.
 */
package com.yw.hansong.mvp.view;

public interface ILoginView {

    void setVersion(String versionName);

    String getUsername();

    String getPwd();

    void setUsername(String username);

    void setPwd(String pwd);

    void setRemember(boolean remember);

    boolean isRemember();

    void showUsernameError(String error);

    void showPwdError(String error);

    void progress(boolean pro);

    void loginSuccess();

    void noDevice();

    void showToast(String message);

}
