// Stands for kotlinx.coroutines' Deferred; holds the real one.
package n8;

import kotlinx.coroutines.Deferred;

public final class d0_2 {
    public final Deferred<?> deferred;

    public d0_2(Deferred<?> deferred) {
        this.deferred = deferred;
    }

    public final Object await(x7.d completion) {
        return deferred.await(completion);
    }
}
