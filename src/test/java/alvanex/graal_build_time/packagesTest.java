/*
 * Tests the packages class on a temporary classpath of a class directory, a jar and a nonexistent
 * path, checking list, listStr, and main run in a child JVM. Each expects only packages holding a
 * __init class file, without the default package, and lists a.b once though both the directory and
 * the jar hold it.
 */
package alvanex.graal_build_time;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class packagesTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  // A class directory, a jar and a missing entry, with empty class files.
  private String[] classpath() throws IOException {
    File dir = tmp.newFolder("classes");
    // Empty files suffice, and the default-package top__init and the x/y Plain class are expected
    // to add no package.
    for (String name : new String[] {"a/b/c__init.class", "a/d__init.class", "top__init.class", "x/y/Plain.class"}) {
      File f = new File(dir, name);
      f.getParentFile().mkdirs();
      f.createNewFile();
    }
    File jar = tmp.newFile("lib.jar");
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
      for (String name : new String[] {"a/b/e__init.class", "j/k/m__init.class", "j/k/Plain.class"})
        out.putNextEntry(new JarEntry(name));
    }
    // missing.jar is never created, so this entry checks that a nonexistent path causes no
    // failure.
    return new String[] {dir.getPath(), jar.getPath(), new File(tmp.getRoot(), "missing.jar").getPath()};
  }

  @Test public void list() throws IOException {
    String[] cp = classpath();
    assertArrayEquals(new String[] {"a", "a.b", "j.k"},
        packages.list(Arrays.asList(Paths.get(cp[0]), new File(cp[1]), cp[2])));
  }

  @Test public void listStr() throws IOException {
    assertEquals("a,a.b,j.k", packages.listStr(classpath()));
  }

  @Test public void main() throws Exception {
    List<String> cmd = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), packages.class.getName()));
    cmd.addAll(Arrays.asList(classpath()));
    Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    // Stdout is read before waitFor so a full pipe cannot block the child.
    String out = new String(p.getInputStream().readAllBytes());
    assertEquals(0, p.waitFor());
    assertEquals("a,a.b,j.k" + System.lineSeparator(), out);
  }
}
