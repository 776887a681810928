/*
 * Plain bean pairing a list of PetDetilsItem entries with a boolean flag. Each is exposed through
 * a getter and setter that stores or returns the reference unchecked.
 */
package com.evrovel.bean;

import com.app.ecommerce.model.protocol.bean.PetDetilsItem;

import java.util.ArrayList;

/**
 * 宠物详情的数据bean
 * 
 */
public class Details {

    /** 列表数据 */
    private ArrayList<PetDetilsItem> mList;

    private boolean flag;

    public ArrayList<PetDetilsItem> getmList() {
        return mList;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setmList(ArrayList<PetDetilsItem> mList) {
        this.mList = mList;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
