/*
 * Describes one input in a command's parameter form: its kind (text box or dropdown), its width
 * and margins in twelfths of a row, a hint, whether it may be empty, its input type, length
 * limits, and the dropdown choices.
 */
package com.yw.hansong.bean.formodel;

import java.io.Serializable;
import java.util.ArrayList;

public class ParameterBean  implements Serializable{
    public int ParameterId;                              //命令参数Id
    public int Type;                                     //表单样式，1输入框 2下拉框
    public int Length;                                   //宽带  比如 3了就是3/12 宽
    public int Left;                                     //如果是设置最左边就设置为2/12宽
    public int Right;                                    //如果是设置最右边就设置为2/12宽
    public String Hint;                                  //提示语 比如 请输入清除数目
    public boolean Empty;                                //是否可空
    public int InputType;                                //输入样式：0为String 1为Number 2为电话
    public int Min;                                      //最小长度
    public int Max;                                      //最大长度
    public ArrayList<ParameterSelectItemBean> SelectItem; //表单样式为2的下拉框

    @Override
    public String toString() {
        String temp=("ParameterId:"+ParameterId+" Type:"+Type+" Length:"+Length+" Left:"+Left+" Right:"+Right+" Hint:"+Hint+" Empty:"+Empty+" InputType:"+InputType+" Min:"+Min+" Max:"+Max);
        // SelectItem is null for inputs that are not dropdowns; toString then prints only the
        // scalar fields.
        if(SelectItem!=null){
            temp+="SelectItem:";
            // Each choice prints in brackets through ParameterSelectItemBean.toString, which adds
            // that choice's own linked items.
            for(ParameterSelectItemBean item:SelectItem)
                temp+="["+item.toString()+"]";
        }
        return temp;
    }
}
