// Stands in for the RongCloud IM SDK (IMKit): how a message template shows its message in the chat.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<?> messageContent();
    boolean showPortrait() default true;
    boolean centerInHorizontal() default false;
}
