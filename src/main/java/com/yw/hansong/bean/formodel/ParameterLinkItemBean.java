/*
 * Marks one parameter, by its id, as enabled or disabled.
 */
package com.yw.hansong.bean.formodel;

import java.io.Serializable;

public class ParameterLinkItemBean  implements Serializable{
    public int ParameterId;                    //内容Id
    public boolean Enable;                     //true为可用 false 为不可用

    @Override
    public String toString() {
        return "ParameterId:"+ParameterId+" Enable:"+Enable;
    }
}
