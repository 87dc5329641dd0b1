// Stands for kotlinx.coroutines' CoroutineScope.
package n8;

public interface x extends kotlinx.coroutines.CoroutineScope {
}
