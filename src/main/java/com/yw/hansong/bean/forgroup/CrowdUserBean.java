/*
 * One user in a crowd, carrying the list of that user's devices; toString leaves out the
 * CrowdDevice list.
 */
package com.yw.hansong.bean.forgroup;

import java.io.Serializable;
import java.util.ArrayList;

public class CrowdUserBean  implements Serializable{
    public int UserId;
    public String Name;
    public String Avatar;

    public int CrowdId;

    public ArrayList<CrowdDeviceBean> CrowdDevice;

    @Override
    public String toString() {
        return "UserId:"+UserId+" Name:"+Name+" Avatar:"+Avatar+" CrowdId:"+CrowdId;
    }
}
