/*
 * canConvert says which classes this serializer handles in toMap.
 */
package unnamed;

/** Turns an object of the classes it claims into JSON-ready lists and maps. */
public interface ValueSerializer {
    boolean canConvert(Class clazz);

    Object toMap(Object object);
}
