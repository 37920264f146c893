package b.c.b.a.e.a;

import b.c.b.a.b.l.Utils;

import java.util.Set;
import java.util.concurrent.Executor;

public final class je0 implements wg1 {
    public final gh1<le0> a;
    public final gh1<Executor> b_4;

    public je0(ce0 module, gh1<le0> configProvider, gh1<Executor> executorProvider) {
        this.a = configProvider;
        this.b_4 = executorProvider;
    }

    @Override
    public final Object get() {
        Set result = ce0.a(this.a.get(), this.b_4.get());
        // A null set from ce0.a is checked here with this message instead of being handed on.
        Utils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
