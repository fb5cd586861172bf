package com.ixdelin.huitongxin.mvp.model.entity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.message.TextMessage;

/**
 * 居中显示、不显示头像的文本消息
 */
@ProviderTag(
        messageContent = TextMessage.class,
        showPortrait = false,
        centerInHorizontal = true)
public class CenteredTextMessageProvider extends TextMessageItemProvider {

}
