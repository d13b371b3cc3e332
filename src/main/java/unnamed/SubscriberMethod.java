/*
 * Describes one subscriber method with its event type, thread mode, priority and sticky flag.
 * Equality rests on a lazily built key made of the declaring class, method name and event type, so
 * threadMode, priority and sticky play no part in it.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final Class<?> eventType;
    public String methodString;
    public final Method method;
    public final int priority;
    public final boolean sticky;
    public final ThreadMode threadMode;

    public SubscriberMethod(Method method, Class<?> cls, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = cls;
        this.priority = priority;
        this.sticky = sticky;
    }

    public final synchronized void ensureMethodString() {
        if (this.methodString == null) {
            // For example, method onEvent of a.B with event type a.Foo gives "a.B#onEvent(a.Foo".
            // Once set, the key never changes.
            this.methodString = new StringBuilder(64).append(this.method.getDeclaringClass().getName()).append('#').append(this.method.getName()).append('(').append(this.eventType.getName()).toString();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SubscriberMethod) {
            ensureMethodString();
            SubscriberMethod subscriberMethod = (SubscriberMethod) obj;
            subscriberMethod.ensureMethodString();
            return this.methodString.equals(subscriberMethod.methodString);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal keys mean the same declaring class and method name, so the Method hash, which is
        // built from those, agrees with equals.
        return this.method.hashCode();
    }
}
