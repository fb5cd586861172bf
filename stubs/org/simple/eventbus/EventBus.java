// Stands in for AndroidEventBus (org.simple.eventbus): delivers events to @Subscriber methods whose parameter type accepts them.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Events go to every registered method whose tag is the default one and whose single parameter
 * type is assignable from the event's class. Sticky events (the latest per class) are kept until
 * removed and are handed to each object when it registers, by either register method; for MAIN
 * subscribers that hand-over is queued on the main looper, so it arrives after the registering
 * screen has finished its current lifecycle step.
 */
public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = java.util.Collections.newSetFromMap(new ConcurrentHashMap<Object, Boolean>());
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    private final ExecutorService async = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null || !registered.add(subscriber)) return;
        List<Subscription> added = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android.")
                && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                // An overriding method hides the one it overrides.
                if (s == null || m.getParameterTypes().length != 1
                        || !seen.add(m.getName() + m.getParameterTypes()[0].getName())) continue;
                m.setAccessible(true);
                added.add(new Subscription(subscriber, m, s));
            }
        }
        subscriptions.addAll(added);
        for (Object event : stickyEvents.values()) {
            for (Subscription s : added) {
                if (s.accepts(event, DEFAULT_TAG)) dispatch(s, event, true);
            }
        }
    }

    public void registerSticky(Object subscriber) {
        register(subscriber);
    }

    public void unregister(Object subscriber) {
        if (subscriber == null || !registered.remove(subscriber)) return;
        for (Subscription s : subscriptions) {
            if (s.target == subscriber) subscriptions.remove(s);
        }
    }

    public void post(Object event) {
        if (event == null) return;
        for (Subscription s : subscriptions) {
            if (s.accepts(event, DEFAULT_TAG)) dispatch(s, event, false);
        }
    }

    public void postSticky(Object event) {
        if (event == null) return;
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    public void removeStickyEvent(Class<?> eventClass) {
        stickyEvents.remove(eventClass);
    }

    private void dispatch(final Subscription s, final Object event, boolean queueOnMain) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                // Skips subscribers that unregistered while the event waited.
                if (subscriptions.contains(s)) s.invoke(event);
            }
        };
        switch (s.mode) {
            case MAIN:
                if (!queueOnMain && Looper.myLooper() == Looper.getMainLooper()) delivery.run();
                else new Handler(Looper.getMainLooper()).post(delivery);
                break;
            case ASYNC:
                async.execute(delivery);
                break;
            default:
                delivery.run();
        }
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object target, Method method, Subscriber annotation) {
            this.target = target;
            this.method = method;
            this.tag = annotation.tag();
            this.mode = annotation.mode();
        }

        boolean accepts(Object event, String postTag) {
            return tag.equals(postTag) && method.getParameterTypes()[0].isInstance(event);
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
