import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step: Maven puts no AAR on a class path. For each AAR copied by maven-dependency-plugin
 * (aars/main, aars/test), this unpacks classes.jar and libs/*.jar into the class output folder
 * (test AARs into the test one) and keeps the AAR's res/ under aars/res/NAME for aapt.
 * Usage: java UnpackAars.java AARS_DIR CLASSES_DIR TEST_CLASSES_DIR
 */
public class UnpackAars {

    public static void main(String[] args) throws IOException {
        Path aars = Path.of(args[0]);
        unpackAll(aars, aars.resolve("main"), Path.of(args[1]), null);
        // Test AARs that are also in main were already unpacked into the main class folder by the
        // previous call.
        unpackAll(aars, aars.resolve("test"), Path.of(args[2]), aars.resolve("main"));
    }

    private static void unpackAll(Path aars, Path from, Path classes, Path skip) throws IOException {
        File[] files = from.toFile().listFiles((dir, name) -> name.endsWith(".aar"));
        // listFiles returns null when the folder is missing or cannot be read, so that phase is
        // skipped.
        if (files == null) {
            return;
        }
        for (File aar : files) {
            if (skip != null && Files.exists(skip.resolve(aar.getName()))) {
                continue;
            }
            // Drops the four-character ".aar" suffix, so "lib.aar" puts its resources under
            // res/lib.
            String name = aar.getName().substring(0, aar.getName().length() - 4);
            Path res = aars.resolve("res").resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    String path = entry.getName();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(entry), classes);
                    } else if (path.startsWith("res/")) {
                        // substring(4) strips "res/", so "res/values/a.xml" becomes
                        // res/NAME/values/a.xml.
                        copy(zip.getInputStream(entry), res.resolve(path.substring(4)));
                    }
                }
            }
        }
    }

    private static void unpackJar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(new ByteArrayInputStream(in.readAllBytes()))) {
            for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
                String path = entry.getName();
                // Manifests, signatures and module descriptors are not copied into the shared
                // class folder.
                if (entry.isDirectory() || path.startsWith("META-INF/") || path.endsWith("module-info.class")) {
                    continue;
                }
                // Files.copy reads from the ZipInputStream only up to the end of the current
                // entry.
                copy(jar, classes.resolve(path));
            }
        }
    }

    private static void copy(InputStream in, Path target) throws IOException {
        Files.createDirectories(target.getParent());
        // Without REPLACE_EXISTING, a rerun or a second jar with the same path would throw
        // FileAlreadyExistsException. With it, the last copy wins.
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
    }
}
