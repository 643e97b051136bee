/*
 * Callback interface that receives either a decoded ZXing Result with a Bundle, or an Exception.
 */
package com.zenletro.ddf.hhsh.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

public interface ScanListener {
    void scanResult(Result rawResult, Bundle bundle);

    void scanError(Exception e);
}
