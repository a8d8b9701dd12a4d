/*
 * Pairs a command type id with its parameter values, packed into one delimited string.
 */
package com.yw.hansong.bean.formodel;

import java.io.Serializable;

public class CommandInfoBean  implements Serializable{
    public int CommandTypeId;               //表单ID
    public String Parameter;                //参数 | 分隔符

    @Override
    public String toString() {
        return "CommandTypeId:"+CommandTypeId+" Parameter:"+Parameter;
    }
}
