// Stands for Kotlin's Continuation.
package x7;

public interface d<T> extends kotlin.coroutines.Continuation<T> {
}
