// Stands for Kotlin's DebugMetadata annotation.
package z7;

public @interface e_2 {
    String c();

    String f();

    int[] l();

    String m();
}
