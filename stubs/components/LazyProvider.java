// Stand-in for Firebase components' OptionalProvider (renamed): the provider once set and the handler waiting for it.
package components;

import inject.Factory;

public class LazyProvider {
    public interface Handler {
        void handle(Factory provider);
    }

    public static final Factory NOT_PROVIDED = () -> null;

    public Factory delegate = NOT_PROVIDED;
    public Handler pendingCallback = provider -> { };
}
