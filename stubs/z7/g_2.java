// Stands for Kotlin's SuspendLambda of arity 2: g is invokeSuspend, a is create(completion).
package z7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class g_2 extends SuspendLambda implements x7.d<Object> {
    public g_2(x7.d completion) {
        super(2, completion);
    }

    public abstract Object g(Object result);

    public abstract x7.d a(x7.d completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return g(result);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation completion) {
        // The coroutine hands in its own completion; a(...) takes it as an x7.d.
        x7.d<Object> bound = new x7.d<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
        return (Continuation) (Object) a(bound);
    }
}
