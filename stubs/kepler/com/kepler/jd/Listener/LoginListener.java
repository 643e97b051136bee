// Stand-in for JD Kepler's com.kepler.jd.Listener.LoginListener (not served).
package com.kepler.jd.Listener;

public interface LoginListener {

    void authSuccess(Object result);

    void authFailed(int errorCode);
}
