/*
 * Adds nothing to BaseBean; every field and getter this type has comes from that parent.
 */
package com.zenletro.ddf.hhsh.bean;

public class RegBean extends BaseBean {
}
