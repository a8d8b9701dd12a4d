/*
 * View contract for an address screen that shows tips, a name and an address.
 */
package com.yw.hansong.mvp.view;

public interface AddressView {
    void showTip(String tip);

    void onClear();

    void setName(String name);

    void showAddress(String address);
}
