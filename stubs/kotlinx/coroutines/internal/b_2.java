// Stands for Kotlin's Result.throwOnFailure.
package kotlinx.coroutines.internal;

public final class b_2 {
    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
