// Stand-in for the shared helpers R8 merged into this class: string concatenation and the
// null check of an inlined call.
package com.google.protobuf;

import java.util.Objects;

public final class w0_2 {

    private w0_2() {
    }

    public static String k(String first, String second, String third) {
        return first + second + third;
    }

    public static void p(Object value) {
        Objects.requireNonNull(value);
    }
}
