/*
 * Models report failures via showError and results via onResult with a request type.
 */
package com.yw.hansong.mvp;

public interface ResultCallback {

    void showError(String errorMsg);

    void onResult(int requestType,Object... values);
}
