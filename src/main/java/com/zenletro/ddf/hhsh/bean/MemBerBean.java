package com.zenletro.ddf.hhsh.bean;

/** Reply type of BaseApi.getMemBerNet, which no caller uses. */
public class MemBerBean {
}
