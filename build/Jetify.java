import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Rewrites the AARs of folder IN that are built against the old support library (android.support.*)
 * to androidx, as Android's own build does with Jetifier, into folder OUT (the others are copied).
 * Usage: java -cp 'target/jetifier/*' build/Jetify.java IN OUT
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (File aar : new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"))) {
            files.add(new FileMapping(aar, new File(args[1], aar.getName())));
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform(files, true);
    }
}
