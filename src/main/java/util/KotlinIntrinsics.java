package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks as the compiled app calls them, handed on to the Kotlin
 * runtime.
 */
public final class KotlinIntrinsics {

    private KotlinIntrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
