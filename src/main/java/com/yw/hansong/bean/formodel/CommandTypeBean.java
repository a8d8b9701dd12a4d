/*
 * Describes one command type: its name, icon, header text, confirmation alert, whether a reply is
 * expected, and the rows of parameter inputs (ParameterLine) that make up its form.
 */
package com.yw.hansong.bean.formodel;

import java.io.Serializable;
import java.util.ArrayList;

public class CommandTypeBean  implements Serializable{

    public int CommandTypeId;                                 //表单ID
    public String Name;                                       //中文名称
    public String Pic;                                        //图片
    public int Type;                                          //静音命令类型 0超级命令，2特殊命令
    public String Command;                                    //命令头，不带参数，例: DW
    public ArrayList<ParameterLineBean> ParameterLine;        //参数行
    public String Alert;                                      //命令确定提示
    public boolean Request;                                   //设备是否会回复

    @Override
    public String toString() {
        String temp=("CommandTypeId:"+CommandTypeId+" Name:"+Name+" Pic:"+Pic+" Type:"+Type+" Command:"+Command+" Alert:"+Alert+" Request:"+Request);
        // ParameterLine may be null for a command with no parameter rows; the section is then left
        // out.
        if(ParameterLine!=null){
            temp+=" ParameterLine:";
            // Each row is appended in its own brackets, so two rows print as "[...][...]".
            for(ParameterLineBean line:ParameterLine)
                temp+="["+line.toString()+"]";
        }
        return temp;
    }
}
