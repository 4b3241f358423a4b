/*
 * Maps a type to a default value: null for reference types and void, false for boolean, and a
 * boxed zero of the matching primitive type otherwise.
 */
package by.welrelio.android.idiscount.core.mvp.proxy;

final class NullObjectFactory {

    private NullObjectFactory() {
    }

    static Object create(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        // Every other primitive is matched above, so only int reaches here, and this boxes as
        // Integer 0.
        return 0;
    }
}
