// Stands for the main (UI thread) dispatcher: Dispatchers.getMain().
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class m_2 {
    public static final CoroutineContext a = Dispatchers.getMain();
}
