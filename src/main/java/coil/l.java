/*
 * Acts as the CoroutineExceptionHandler element of a coroutine context, registered under the key
 * given to the constructor and holding a RealImageLoader. handleException only dereferences that
 * loader and does nothing else with the exception.
 */
package coil;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class l extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final RealImageLoader a;

    public l(CoroutineExceptionHandler.Key parent, RealImageLoader imageLoader) {
        super(parent);
        a = imageLoader;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        a.getClass();
    }
}
