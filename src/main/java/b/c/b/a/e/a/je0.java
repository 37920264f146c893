/*
 * Supplies the object that ce0.a builds from the current config and executor, and fails through
 * Utils.checkNotNull when that result is null.
 */
package b.c.b.a.e.a;

import b.c.b.a.b.l.Utils;

import java.util.concurrent.Executor;

public final class je0 implements wg1 {
    public final gh1<le0> configProvider;
    public final gh1<Executor> executorProvider;

    /**
     * The module argument is not stored, because ce0.a is called statically.
     */
    public je0(ce0 module, gh1<le0> configProvider, gh1<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return Utils.checkNotNull(ce0.a(this.configProvider.get(), this.executorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
