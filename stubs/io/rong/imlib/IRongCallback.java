// Stands in for the RongCloud IM SDK: the callbacks of sending a message.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class IRongCallback {
    public interface ISendMessageCallback {
        /** The message is stored and about to be sent. */
        void onAttached(Message message);
        void onSuccess(Message message);
        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
