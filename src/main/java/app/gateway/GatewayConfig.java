/*
 * Builds one static log configuration with a fixed tag, and gives access to the context and
 * preferences objects held by MultiHandler's shared instance. The static block fills a
 * LogConfigBuilder, checks whether the tag is blank, and freezes the result into config.
 * getInstance wraps the shared handler in an anonymous subclass whose three methods read and write
 * the handler's fields directly.
 */
package app.gateway;

import android.content.Context;

public abstract class GatewayConfig {

    public static final LogConfig config;

    static {
        LogConfigBuilder builder = new LogConfigBuilder(0);
        builder.tag = null;
        builder.tagIsBlank = true;
        builder.logHeadEnabled = true;
        builder.borderEnabled = true;

        String tag = "gateway_core";
        // A tag made only of whitespace counts as blank.
        int i = 0;
        boolean blank;
        while (true) {
            // The bound 12 is the length of "gateway_core", so reaching it means every character
            // checked was whitespace.
            if (i >= 12) {
                blank = true;
                break;
            }
            if (!Character.isWhitespace(tag.charAt(i))) {
                blank = false;
                break;
            }
            i++;
        }
        if (blank) {
            builder.tag = "";
            builder.tagIsBlank = true;
        } else {
            builder.tag = tag;
            builder.tagIsBlank = false;
        }

        // These run after the earlier defaults of true, so the built config ends with head and
        // border both disabled.
        builder.logHeadEnabled = false;
        builder.borderEnabled = false;

        config = new LogConfig(builder);
    }

    /**
     * The gateway's context holder: MultiHandler's kind-0 singleton, which keeps the application
     * context, and the "gateway_core" preferences once a caller has opened them.
     */
    public static GatewayConfig getInstance(Context context) {
        final MultiHandler handler = MultiHandler.getInstance(context);
        // Each call returns a new wrapper, but every wrapper reads the one shared handler, so
        // preferences set through one wrapper are seen through all the others.
        return new GatewayConfig() {
            @Override
            public Object getContext() {
                return handler.secondary;
            }

            @Override
            public Object getPreferences() {
                return handler.primary;
            }

            @Override
            public void setPreferences(Object preferences) {
                handler.primary = preferences;
            }
        };
    }

    public abstract Object getContext();

    public abstract Object getPreferences();

    public abstract void setPreferences(Object preferences);
}
