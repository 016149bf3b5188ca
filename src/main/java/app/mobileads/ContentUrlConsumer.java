/*
 * Validates a content URL handed to accept and, if it passes, stores it in the AdRequestData held
 * by the given RequestBuilder.
 */
package app.mobileads;

import com.google.android.gms.common.internal.Preconditions;

import java.util.function.Consumer;

import request.RequestBuilder;

public final class ContentUrlConsumer implements Consumer {
    public final RequestBuilder holder;

    public ContentUrlConsumer(RequestBuilder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object value) {
        Object[] formatArgs = new Object[2];
        String contentUrl = (String) value;
        RequestBuilder holder = this.holder;
        // Null or empty URLs fail these Preconditions checks before the length test runs.
        Preconditions.checkNotNull(contentUrl, "Content URL must be non-null.");
        Preconditions.checkNotEmpty(contentUrl, "Content URL must be non-empty.");
        int length = contentUrl.length();
        formatArgs[0] = 512;
        formatArgs[1] = contentUrl.length();
        // The limit is inclusive: a 512-character URL is stored, while a 513-character one throws
        // with "Provided length was 513".
        if (length > 512) {
            throw new IllegalArgumentException(String.format("Content URL must not exceed %d in length.  Provided length was %d.",
                    formatArgs));
        }
        ((AdRequestData) holder.data).contentUrl = contentUrl;
    }
}
