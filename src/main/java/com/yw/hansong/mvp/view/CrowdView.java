/*
 * Supplies a crowd id, and shows a crowd, whether it can be managed, a message or an OK result.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.forgroup.CrowdBean;

public interface CrowdView {
    int getCrowdId();

    void setCanManage(boolean canManage);

    void showCrowd(CrowdBean crowd);

    void setResultOk();

    void showMessage(String message);
}
