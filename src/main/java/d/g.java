/*
 * Builds e_2 values that run an a_2 initializer at most once, counting only runs that succeed.
 */
package d;

public class g {
    /** Thread-safe: runs the initializer once, on the first getValue(); retried if it throws. */
    public static <T> e_2<T> a(d.w.a.a_2<? extends T> initializer) {
        return new e_2<T>() {
            private volatile d.w.a.a_2<? extends T> init = initializer;
            private T value;

            @Override
            public T getValue() {
                // Double-checked: the volatile init is read first without a lock and again inside
                // it, so only one thread runs the initializer. value needs no volatile, because it
                // is written before init is set to null.
                if (init != null) {
                    synchronized (this) {
                        if (init != null) {
                            value = init.invoke();
                            init = null;
                        }
                    }
                }
                return value;
            }
        };
    }
}
