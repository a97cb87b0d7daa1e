// Stand-in for the receipt printer that BaseActivity prints the boarding roster on, because it is a device and
// its SDK is not served by Maven Central. It keeps every text it was given, so a run can read what was printed.
package stubs.device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReceiptPrinter {

    private static final List<String> printed = Collections.synchronizedList(new ArrayList<>());

    public static void print(String text) {
        printed.add(text);
    }

    /** The last text printed, or null when nothing was printed. */
    public static String lastPrinted() {
        synchronized (printed) {
            return printed.isEmpty() ? null : printed.get(printed.size() - 1);
        }
    }

    /** Every text printed so far, oldest first. */
    public static List<String> printed() {
        synchronized (printed) {
            return new ArrayList<>(printed);
        }
    }
}
