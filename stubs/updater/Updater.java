/*
 * Stand-in for the maker's updater program (bin/updater.jar), which the application starts at
 * shutdown with {downloaded update file, application folder}. It installs nothing: it appends its
 * arguments, one line, to the file named by $DARCY_UPDATER_LOG (default /tmp/darcy-updater.log).
 *
 * Built into bin/updater.jar by stubs/updater/pom.xml (a module of stubs/pom.xml).
 */

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class Updater {

    public static void main(String[] args) throws IOException {
        String log = System.getenv().getOrDefault("DARCY_UPDATER_LOG", "/tmp/darcy-updater.log");
        Files.write(Paths.get(log), (String.join(" ", args) + System.lineSeparator()).getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
