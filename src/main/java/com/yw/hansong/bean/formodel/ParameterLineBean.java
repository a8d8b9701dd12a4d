/*
 * One row of a command's parameter form, its place in the twelve-unit grid, and the inputs it
 * holds.
 */
package com.yw.hansong.bean.formodel;

import java.io.Serializable;
import java.util.ArrayList;

public class ParameterLineBean  implements Serializable{

    public int Line;                              //行数1-4
    public int Length;                            //占单位宽度，12为单位，最大12 。比如 6 了就是占6/12宽
    public int Left;                              //占左边分割，如果左边没了就是0
    public int Right;                             //占右边分割，如果右边没了就是0
    public ArrayList<ParameterBean> Parameter;    //表单内容

    @Override
    public String toString() {
        String temp=("Line:"+Line+" Length:"+Length+" Left:"+Left+" Right:"+Right+" Parameter:");
        // Unlike the other beans, this loop has no null check, so Parameter must be set before
        // toString is called.
        for(ParameterBean p:Parameter)
            temp+="["+p.toString()+"]";
        return temp;
    }
}
