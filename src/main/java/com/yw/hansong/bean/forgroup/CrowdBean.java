/*
 * Holds one crowd (group) with its member list, and reads and writes it as JSON text in app
 * preferences under the key "Crowd[<id>]". getCrowd and saveInDB must build that key the same way,
 * so a crowd saved with id 7 is read back from "Crowd[7]".
 */
package com.yw.hansong.bean.forgroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;

import java.io.Serializable;
import java.util.ArrayList;

public class CrowdBean  implements Serializable{
    public int CrowdId;
    public int UserId;
    public String Name;
    public String Avatar;

    public ArrayList<CrowdUserBean> CrowdUser;

    /**
     * Parses the stored JSON with a Gson that has GsonAdapterFactory registered. Gson returns null
     * when the stored string is null.
     */
    public static CrowdBean getCrowd(int CrowdId){
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
        return  gson.fromJson(AppPreferences.getInstance().getString("Crowd["+CrowdId+"]"),CrowdBean.class);
    }

    public static void saveInDB(int crowdId ,String json){
        AppPreferences.getInstance().putString2("Crowd["+crowdId+"]",json);
    }

    @Override
    public String toString() {
        return "CrowdId:"+CrowdId+" UserId:"+UserId+" Name:"+Name+" Avatar:"+Avatar+" CrowdUser:"+CrowdUser;
    }
}
