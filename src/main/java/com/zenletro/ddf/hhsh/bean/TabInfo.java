package com.zenletro.ddf.hhsh.bean;

/** Tab of the order pager; no member is read. */
public class TabInfo {
}
