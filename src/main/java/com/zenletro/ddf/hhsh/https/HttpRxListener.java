/*
 * Callback handing back a typed result, success flag and int type code.
 */
package com.zenletro.ddf.hhsh.https;

/**
 * 自定义回调接口
 */

public interface  HttpRxListener<T> {
    void httpResponse(T t,boolean isSuccess,int type);
}
