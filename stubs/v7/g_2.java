// Stands for Kotlin's Unit.
package v7;

public final class g_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
