package util.reflect;

import R4.b_2;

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
        // A null type throws NullPointerException before b_2.b runs.
        this.runtimeType = b_2.b(Objects.requireNonNull(type));
        this.rawType = b_2.k(this.runtimeType);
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
        // Equality compares the stored types through b_2.f; rawType is not compared.
        return b_2.f(this.runtimeType, token.runtimeType);
    }

    public final int hashCode() {
        return this.cachedHash;
    }

    public final String toString() {
        return b_2.t(this.runtimeType);
    }
}
