package util.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Wraps a {@link Type} together with its raw class.
 */
public class TypeToken {

    private final Type runtimeType;
    private final Class rawType;
    /**
     * Computed once in the constructor; hashCode only returns it.
     */
    private final int cachedHash;

    /**
     * Private, so instances come only from fromClass or fromType.
     */
    private TypeToken(Type type) {
        // A null type throws NullPointerException before $Gson$Types.canonicalize runs.
        this.runtimeType = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = $Gson$Types.getRawType(this.runtimeType);
        this.cachedHash = this.runtimeType.hashCode();
    }

    public static TypeToken fromClass(Class clazz) {
        return new TypeToken(clazz);
    }

    public static TypeToken fromType(Type type) {
        return new TypeToken(type);
    }

    public final Class getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.runtimeType;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof TypeToken)) {
            return false;
        }
        TypeToken token = (TypeToken) other;
        // Equality compares the stored types through $Gson$Types.equals; rawType is not compared.
        return $Gson$Types.equals(this.runtimeType, token.runtimeType);
    }

    public final int hashCode() {
        return this.cachedHash;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.runtimeType);
    }
}
