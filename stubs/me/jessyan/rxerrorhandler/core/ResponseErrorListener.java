// Stands in for RxErrorHandler (me.jessyan.rxerrorhandler): the app's handler of stream errors.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
