/*
 * Builds a new kd0 on each get call from the current values of two providers, in order a then b.
 */
package b.c.b.a.e.a;

public final class jd0 implements wg1 {
    public final gh1<pd0> a;
    public final gh1<wd0> b;

    public jd0(gh1<pd0> firstProvider, gh1<wd0> secondProvider) {
        this.a = firstProvider;
        this.b = secondProvider;
    }

    @Override
    public final Object get() {
        return new kd0(this.a.get(), this.b.get());
    }
}
