/*
 * canConvert picks a converter for a class, and convert then builds the object for the requested
 * type.
 */
package unnamed;

import java.lang.reflect.Type;

/** Turns a JSON value (Alipay SDK's bundled org.json) into an object of the classes it claims. */
public interface ValueDeserializer {
    boolean canConvert(Class clazz);

    Object convert(Object object, Type type);
}
