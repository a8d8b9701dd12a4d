/*
 * Exposes an avatar and a name, can be disabled, and ends with finishWithResult.
 */
package com.yw.hansong.mvp.view;

public interface NamedView {
    String getAvatar();

    String getName();

    void finishWithResult();

    void showMessage(String message);

    void setEnabled(boolean enabled);
}
