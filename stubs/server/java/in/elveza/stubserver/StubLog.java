// Stands in for the app's own server: its log. Lines go to standard output with a prefix and are
// kept, so that tests can read what the server did (requests, unknown paths, one-time passwords).
package in.elveza.stubserver;

import java.util.ArrayList;
import java.util.List;

final class StubLog {

    private static final int KEEP = 2000;
    private final List<String> lines = new ArrayList<>();

    synchronized void info(String line) {
        if (lines.size() >= KEEP) {
            lines.remove(0);
        }
        lines.add(line);
        System.out.println("[stubserver] " + line);
        System.out.flush();
    }

    synchronized List<String> lines() {
        return new ArrayList<>(lines);
    }
}
