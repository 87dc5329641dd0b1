// Stands for Kotlin's AbstractIterator.
package w7;

public abstract class a_2<T> extends kotlin.collections.AbstractIterator<T> {
}
