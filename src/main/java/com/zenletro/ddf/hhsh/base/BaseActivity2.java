package com.zenletro.ddf.hhsh.base;

/**
 * Base for the screens before login (login, phone binding, invite code). It is BaseActivity
 * itself, so BaseActivity.showLoading() and this screen's dismissLoading() reach the same dialog.
 */
public abstract class BaseActivity2 extends BaseActivity {
}
