/*
 * Subscriber that unwraps BaseResponse results. A failed response becomes a MyException with its
 * code and message, which goes to the error handler's factory; a successful one goes to the
 * subclass's onSuccess.
 */
package com.ixdelin.huitongxin.mvp.model.entity;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class ResponseSubscriber<T> extends ErrorHandleSubscriber<T> {

    private RxErrorHandler errorHandler;

    public ResponseSubscriber(RxErrorHandler handler) {
        super(handler);
        this.errorHandler = handler;
    }

    @Override
    public void onNext(T resp) {
        // A value that is not a BaseResponse is dropped without any callback.
        if (resp instanceof BaseResponse) {
            if (!((BaseResponse) resp).isSuccess()) {
                errorHandler.getHandlerFactory().handleError(
                        new MyException(
                                ((BaseResponse) resp).getCode(),
                                ((BaseResponse) resp).getMessage()));
            } else {
                // Exceptions thrown by onSuccess are printed here and never reach onError.
                try {
                    onSuccess(resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public abstract void onSuccess(T resp) throws Exception;

}
