// Stand-in for ExoPlayer's WebVTT cue parser (renamed here): cue settings and cue text markup, after the WebVTT format.
package app.webvtt;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.google.android.gms.internal.ads.W1;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.regex.Pattern;

public final class CueParser {
    /** A cue timing line: start, arrow, end, then the settings. */
    public static final Pattern CUE_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    /** Reads "name:value" settings separated by blanks: line, position, size, align and vertical. */
    public static void parseSettings(String settings, W1 builder) {
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            // ExoPlayer logs a warning for a malformed or unknown setting; this stub drops it
            // silently.
            try {
                switch (name) {
                    case "line":
                        // ExoPlayer's parser also reads the anchor after the comma; this stub
                        // drops it, as it does for position.
                        String line = value.split(",")[0];
                        if (line.endsWith("%")) {
                            builder.line = percentage(line);
                            builder.lineType = 0;
                        } else {
                            builder.line = Integer.parseInt(line);
                            builder.lineType = 1;
                        }
                        break;
                    case "position":
                        builder.position = percentage(value.split(",")[0]);
                        break;
                    case "size":
                        builder.size = percentage(value);
                        break;
                    case "align":
                        builder.textAlignment = "start".equals(value) || "left".equals(value) ? Layout.Alignment.ALIGN_NORMAL
                                : "end".equals(value) || "right".equals(value) ? Layout.Alignment.ALIGN_OPPOSITE
                                : Layout.Alignment.ALIGN_CENTER;
                        break;
                    case "vertical":
                        builder.verticalType = "rl".equals(value) ? 1 : "lr".equals(value) ? 2 : Integer.MIN_VALUE;
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                // A malformed setting is left out.
            }
        }
    }

    private static float percentage(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException(value);
        }
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    /** Cue text with its b, i and u tags as spans, other tags dropped and the character references decoded. */
    public static CharSequence parseText(String id, String markup, List styles) {
        // The id and styles are ignored, so unlike ExoPlayer no WebVTT CSS style is applied and
        // ruby text gets no ruby span.
        SpannableStringBuilder text = new SpannableStringBuilder();
        Deque<Object[]> open = new ArrayDeque<>();
        int i = 0;
        while (i < markup.length()) {
            char ch = markup.charAt(i);
            if (ch == '<') {
                int end = markup.indexOf('>', i);
                end = end < 0 ? markup.length() : end;
                String tag = markup.substring(i + 1, end).trim();
                i = end + 1;
                boolean closing = tag.startsWith("/");
                String name = (closing ? tag.substring(1) : tag).split("[ .\t]")[0];
                if (closing) {
                    while (!open.isEmpty()) {
                        Object[] start = open.pop();
                        applySpan(text, (String) start[0], (Integer) start[1]);
                        if (start[0].equals(name)) {
                            break;
                        }
                    }
                } else if (!name.isEmpty()) {
                    open.push(new Object[]{name, text.length()});
                }
            } else if (ch == '&') {
                int end = markup.indexOf(';', i);
                String entity = end < 0 ? "" : markup.substring(i + 1, end);
                String decoded = "lt".equals(entity) ? "<" : "gt".equals(entity) ? ">" : "amp".equals(entity) ? "&"
                        : "nbsp".equals(entity) ? " " : null;
                if (decoded != null) {
                    text.append(decoded);
                    i = end + 1;
                } else {
                    // ExoPlayer drops an unknown reference up to its semicolon; here only the
                    // ampersand is kept and the rest reads as text.
                    text.append(ch);
                    i++;
                }
            } else {
                text.append(ch);
                i++;
            }
        }
        while (!open.isEmpty()) {
            Object[] start = open.pop();
            applySpan(text, (String) start[0], (Integer) start[1]);
        }
        return text;
    }

    private static void applySpan(SpannableStringBuilder text, String tag, int start) {
        Object span = "b".equals(tag) ? new StyleSpan(Typeface.BOLD) : "i".equals(tag) ? new StyleSpan(Typeface.ITALIC)
                : "u".equals(tag) ? new UnderlineSpan() : null;
        if (span != null && start < text.length()) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
