/*
 * Exposes the app's custom JPush message permission name as a string constant.
 */
package com.zenletro.ddf.hhsh;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE ="com.zenletro.ddf.hhsh.permission.JPUSH_MESSAGE";
    }
}
