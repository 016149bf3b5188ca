// Stand-in for the Athena SDK's error reporter: keeps the reported errors.
package report;

import java.util.ArrayList;
import java.util.List;

public class ErrorReporter {
    public static final ErrorReporter shared = new ErrorReporter();
    public final List<Throwable> reported = new ArrayList<>();

    public void report(Throwable error) {
        reported.add(error);
    }
}
