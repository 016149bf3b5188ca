/*
 * Defers one content load or bridged method call as a Callable for an executor, with taskType
 * choosing how target and argument are read. Type 0 loads a Uri through the ContentLoader held by
 * a ResetWebViewClient's resolver. Type 1 parses a string into a Uri for a ContentLoader.
 */
package app.background;

import android.net.Uri;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.Callable;

import bridge.MethodBridge;
import content.ContentLoader;

public final class BackgroundCall implements Callable {

    public final int taskType;
    public final Object target;
    public final Object argument;

    public BackgroundCall(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (taskType) {
            case 0:
                ResetWebViewClient client = (ResetWebViewClient) target;
                return ((ContentLoader) client.resolver.target).load((Uri) argument);
            case 1:
                ContentLoader handler = (ContentLoader) target;
                return handler.load(Uri.parse((String) argument));
            // Every other taskType treats target as a MethodBridge and argument as a Pair of a
            // method name and an argument list.
            default:
                MethodBridge proxy = (MethodBridge) target;
                Pair args = (Pair) argument;
                return proxy.invoke((String) args.first,
                    (List) args.second);
        }
    }
}
