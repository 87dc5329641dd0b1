// Stands for Kotlin's Intrinsics; hands on to kotlin.jvm.internal.Intrinsics.
package f8;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
