/*
 * Converts reflectively between Java values and the org.json.alipay types, in one of two modes
 * fixed at construction. In array mode, convert builds a typed array from an a instance and toMap
 * turns any array into a list. In object mode, convert instantiates a class and fills its fields
 * from a b instance, while toMap collects non-null field values into a name-sorted map. Each
 * element or field value passes through JsonDecoder.decode or JsonEncoder.encode, so nested values
 * recurse through those.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.alipay.a;
import org.json.alipay.b;

// Kind 0 converts arrays, any other kind converts plain objects field by field.
public final class AlipayJsonConverter
        implements ValueDeserializer,
        ValueSerializer {
    public final int kind;

    public AlipayJsonConverter(int n) {
        this.kind = n;
    }

    @Override
    public final boolean canConvert(Class clazz) {
        // In object mode every class is accepted, and convert's own class check decides.
        if (this.kind == 0) {
            return clazz.isArray();
        }
        return true;
    }

    @Override
    public final Object convert(Object object, Type type) {
        try {
            if (this.kind == 0) {
                // Only an input whose class is exactly a is converted; a subclass or any other
                // class yields null, as does anything but b in object mode. A null input throws
                // NullPointerException, which is rethrown as is.
                if (!object.getClass().equals(a.class)) return null;
                a jsonArray = (a) object;
                if (type instanceof GenericArrayType) {
                    throw new IllegalArgumentException("Does not support generic array!");
                }
                // type must be a Class. The value of jsonArray.a() is used as the length, so for
                // String[] a length of 3 gives new String[3], filled in order from a(0), a(1) and
                // a(2).
                Class componentType = ((Class) type).getComponentType();
                int length = jsonArray.a();
                Object array = Array.newInstance(componentType, length);
                for (int i = 0; i < length; i++) {
                    Array.set(array, i, JsonDecoder.decode(jsonArray.a(i), componentType));
                }
                return array;
            }
            if (!object.getClass().equals(b.class)) return null;
            b jsonObject = (b) object;
            Class clazz = (Class) type;
            // newInstance needs an accessible no-argument constructor; otherwise its exception
            // escapes through rethrow.
            Object instance = clazz.newInstance();
            // Walks from the target class up to, but not including, Object, so inherited fields
            // are filled too. A field for which jsonObject.b(name) is false keeps whatever the
            // constructor set.
            for (; !clazz.equals(Object.class); clazz = clazz.getSuperclass()) {
                Field[] fieldArray = clazz.getDeclaredFields();
                if (fieldArray == null || fieldArray.length <= 0) {
                    continue;
                }
                for (Field field : fieldArray) {
                    String name = field.getName();
                    Type genericType = field.getGenericType();
                    if (!jsonObject.b(name)) continue;
                    field.setAccessible(true);
                    field.set(instance, JsonDecoder.decode(jsonObject.a(name), genericType));
                }
            }
            return instance;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final Object toMap(Object object) {
        try {
            if (this.kind == 0) {
                ArrayList list = new ArrayList<>();
                // Array.getLength and Array.get also work on primitive arrays, whose elements come
                // back boxed before encoding.
                int length = Array.getLength(object);
                int i = 0;
                while (i < length) {
                    list.add(JsonEncoder.encode(Array.get(object, i)));
                    ++i;
                }
                return list;
            }
            // TreeMap keeps the keys in name order. Fields are visited subclass first, so when a
            // superclass declares a field of the same name, its value is put later and replaces
            // the subclass value.
            TreeMap map = new TreeMap<>();
            Class clazz = object.getClass();
            while (true) {
                Field[] fieldArray = clazz.getDeclaredFields();
                if (clazz.equals(Object.class)) return map;
                if (fieldArray != null && fieldArray.length > 0) {
                    for (Field field : fieldArray) {
                        Object encoded;
                        // A field named this$0 is skipped, and null values are never encoded, so a
                        // field holding null, or one whose value encodes to null, leaves no key.
                        if (field != null && !"this$0".equals(field.getName())) {
                            boolean accessible = field.isAccessible();
                            field.setAccessible(true);
                            Object value = field.get(object);
                            if (value != null) {
                                field.setAccessible(accessible);
                                encoded = JsonEncoder.encode(value);
                            } else {
                                encoded = null;
                            }
                        } else {
                            encoded = null;
                        }
                        if (encoded != null) {
                            map.put(field.getName(), encoded);
                        }
                    }
                }
                clazz = clazz.getSuperclass();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
