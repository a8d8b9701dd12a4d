/*
 * One choice in a dropdown parameter: its index, the value sent, the text shown, and the link
 * items listing which parameters are usable while this choice is picked.
 */
package com.yw.hansong.bean.formodel;

import java.io.Serializable;
import java.util.ArrayList;

public class ParameterSelectItemBean  implements Serializable{

    public int Index;                                        //下拉框序号，从0开始
    public String Value;                                     //值
    public String Text;                                      //显示文字
    public ArrayList<ParameterLinkItemBean> LinkItem;        //当选择的时候可用的下拉框

    @Override
    public String toString() {
        String temp=("Index:"+Index+" Value:"+Value+" Text:"+Text);
        // LinkItem may be null when a choice affects no other parameter; the section is then left
        // out.
        if(LinkItem!=null){
            temp+=" LinkItem:";
            for(ParameterLinkItemBean item:LinkItem)
                temp+="["+item.toString()+"]";
        }
        return temp;
    }
}
