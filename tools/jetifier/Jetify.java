/*
 * Runs the AndroidX Jetifier once from the command line. It loads the default mapping
 * configuration, builds a processor and rewrites the archive named by the first argument into the
 * path given by the second.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/** 用法：java -cp <Jetifier 类路径> Jetify.java 输入.aar 输出.aar —— 与 Gradle 的 Jetifier 做同一件事。 */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        // With fewer than two arguments, reading args throws here before any output is written.
        processor.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
