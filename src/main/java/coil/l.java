package coil;

import kotlinx.coroutines.d0;
import kotlinx.coroutines.e0;

public final class l extends kotlin.coroutines.a implements e0 {
    public final m a;

    public l(d0 parent, m imageLoader) {
        super(parent);
        a = imageLoader;
    }

    @Override
    public final void handleException(kotlin.coroutines.k context, Throwable exception) {
        // Only null-checks the loader; the exception is dropped and never rethrown.
        a.getClass();
    }
}
