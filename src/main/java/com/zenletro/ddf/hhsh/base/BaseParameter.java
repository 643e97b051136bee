/*
 * Gives a fresh, empty HashMap subclass with Object keys and values through getHashMap.
 */
package com.zenletro.ddf.hhsh.base;

import com.zenletro.ddf.hhsh.utils.SPUtils;

import java.util.HashMap;

public class BaseParameter <T,Q> extends HashMap<Object, Object>{

    public static BaseParameter getHashMap(){
        BaseParameter baseParameter = new BaseParameter();
        String token = SPUtils.getString("token", "");
        return baseParameter;
    }
}
