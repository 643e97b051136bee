// Stand-in for JD Kepler's com.kepler.jd.sdk.bean.KeplerAttachParameter (not served): no extra parameters are set.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
