/*
 * A command type that groups further command types in an Integer-keyed map, together with a
 * sub-form id string.
 */
package com.yw.hansong.bean.formodel;

import java.util.HashMap;
import java.util.Map;

public class SpecialCommandTypeBean extends CommandTypeBean {
    /**
     * Starts empty for each instance.
     */
    public Map<Integer,CommandTypeBean> commandTypeMap=new HashMap<>();
    public String SCommandTypeId;                              //子表单ID

    /**
     * Prints only the inherited fields; neither commandTypeMap nor SCommandTypeId appears.
     */
    @Override
    public String toString() {
        String temp=("CommandTypeId:"+CommandTypeId+" Name:"+Name+" Pic:"+Pic+" Type:"+Type+" Command:"+Command+" Alert:"+Alert+" Request:"+Request);
        if(ParameterLine!=null){
            temp+=" ParameterLine:";
            for(ParameterLineBean line:ParameterLine)
                temp+="["+line.toString()+"]";
        }
        return temp;
    }
}
