// Stands for Kotlin's Function2: invoke hands on to d.
package e8;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object d(Object p0, Object p1);

    @Override
    default Object invoke(Object p0, Object p1) {
        return d(p0, p1);
    }
}
