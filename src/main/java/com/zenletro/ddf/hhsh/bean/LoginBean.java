package com.zenletro.ddf.hhsh.bean;

/** Reply type of BaseApi.getLoginInfoNet, which no caller uses. */
public class LoginBean {
}
