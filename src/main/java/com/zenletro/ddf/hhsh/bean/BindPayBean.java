/*
 * Adds nothing to BaseBean and is read with exactly its fields.
 */
package com.zenletro.ddf.hhsh.bean;

public class BindPayBean extends BaseBean {
}
