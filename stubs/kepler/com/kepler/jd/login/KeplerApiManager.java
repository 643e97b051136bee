// Stand-in for JD Kepler's com.kepler.jd.login.KeplerApiManager (not served): a local JD sign-in, pages open by VIEW intent.
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

/**
 * Login signs in at once (no network) and reports authSuccess; cancelAuth signs out.
 */
public class KeplerApiManager {

    /** Longest link the page opener takes. */
    private static final int MAX_URL_LENGTH = 2048;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    private Application application;
    private boolean logined;

    public static void asyncInitSdk(Application application, String appKey, String keySecret, AsyncInitListener listener) {
        INSTANCE.application = application;
        listener.onSuccess();
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public boolean isKeplerLogined() {
        return logined;
    }

    public void login(Activity activity, LoginListener listener) {
        logined = true;
        listener.authSuccess("user");
    }

    public void cancelAuth(Context context) {
        logined = false;
    }

    public void openJDUrlWebViewPage(String url, KeplerAttachParameter parameter) throws KeplerBufferOverflowException {
        if (url == null || url.length() > MAX_URL_LENGTH) {
            throw new KeplerBufferOverflowException("url is empty or longer than " + MAX_URL_LENGTH);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
