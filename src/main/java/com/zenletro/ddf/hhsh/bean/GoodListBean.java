package com.zenletro.ddf.hhsh.bean;

/** Reply type of BaseApi.getGoodsDesNet, which no caller uses. */
public class GoodListBean {
}
