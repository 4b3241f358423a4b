// Build helper, run by exec-maven-plugin: unpacks the AAR dependencies so javac and surefire see their
// classes, and runs Debian's aapt over the app's and the AARs' resources (R classes + resources.ap_).
//   unpack <aarFilesDir> <unpackDir> <classesOutDir>
//   aapt <unpackDir> <manifest> <appResDir> <frameworkResApk> <rGenDir> <resourcesApkOut> [aapt args]
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
    public static void main(String[] args) throws Exception {
        // The aapt form needs at least seven arguments (the mode and six paths); anything from
        // index 7 on is filtered in aapt() before it reaches aapt.
        if (args.length > 0 && args[0].equals("unpack")) unpack(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
        else if (args.length > 6 && args[0].equals("aapt")) aapt(args);
        else throw new IllegalArgumentException("usage: unpack <aars> <dir> <classes> | aapt <dir> <manifest> <res> <framework> <rgen> <apk> [args]");
    }

    /**
     * The entries are sorted, so unpacking and the order of -S directories are the same on every
     * run; a directory that does not exist gives an empty list instead of an exception.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    /**
     * Each AAR unpacks into its own folder (foo-1.0.aar goes to foo-1.0), which is deleted first
     * so no files from an earlier run remain. All of its jars are merged into one shared classes
     * directory, where an entry from a later AAR in sort order replaces an earlier one.
     */
    static void unpack(Path aars, Path dir, Path classes) throws IOException {
        for (Path aar : list(aars)) {
            String name = aar.getFileName().toString();
            if (!name.endsWith(".aar")) continue;
            Path out = dir.resolve(name.substring(0, name.length() - 4));
            delete(out);
            unzip(Files.newInputStream(aar), out, false);
            List<Path> jars = new ArrayList<>(List.of(out.resolve("classes.jar")));
            jars.addAll(list(out.resolve("libs")));
            for (Path jar : jars) if (Files.isRegularFile(jar) && jar.toString().endsWith(".jar")) unzip(Files.newInputStream(jar), classes, true);
        }
    }

    static void unzip(InputStream in, Path out, boolean skipMeta) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // Only the jars merged into the classes directory drop their manifest and
                // signature files, since signatures would not match a directory that mixes the
                // classes of many jars.
                if (skipMeta && (n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)"))) continue;
                // Normalizing before the prefix check means an entry such as ../x, which would
                // resolve outside the target, is refused with an IOException.
                Path target = out.resolve(n).normalize();
                if (!target.startsWith(out.normalize())) throw new IOException("bad zip entry " + n);
                if (e.isDirectory()) { Files.createDirectories(target); continue; }
                Files.createDirectories(target.getParent());
                Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Deleting in reverse path order removes children before their parents, because
            // Files.delete fails on a directory that is not empty.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void aapt(String[] a) throws Exception {
        Path dir = Path.of(a[1]), res = Path.of(a[3]), framework = Path.of(a[4]), rgen = Path.of(a[5]);
        if (!Files.exists(framework)) throw new IOException(framework + " is missing: apt-get install android-framework-res");
        // -m creates the package directories under -J, and --auto-add-overlay lets the AAR res
        // directories add resources that the app's own res directory lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", a[2], "-I", a[4]));
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        List<String> packages = new ArrayList<>(), rest = new ArrayList<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path aar : list(dir)) {
            Path rtxt = aar.resolve("R.txt");
            // An AAR is used only if it has a non-empty R.txt and a res folder; its manifest
            // package is then added so that aapt also writes an R class for that package.
            if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0 || !Files.isDirectory(aar.resolve("res"))) continue;
            cmd.addAll(List.of("-S", aar.resolve("res").toString()));
            Matcher m = pkg.matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
        }
        // Extra arguments are sorted: each --extra-packages value is merged into the package list,
        // an -A pair is dropped when its folder is missing, and anything else is passed on
        // unchanged after -F.
        for (int i = 7; i < a.length; i++) {
            if (a[i].equals("--extra-packages") && i + 1 < a.length) packages.add(a[++i]);
            else if (a[i].equals("-A") && i + 1 < a.length) {
                if (Files.isDirectory(Path.of(a[++i]))) rest.addAll(List.of("-A", a[i]));
            }
            else rest.add(a[i]);
        }
        // The packages are joined with colons, for example com.a:com.b.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // The R source folder is cleared first so that R classes of packages no longer present do
        // not remain.
        delete(rgen);
        Files.createDirectories(rgen);
        cmd.addAll(List.of("-J", rgen.toString(), "-F", a[6]));
        cmd.addAll(rest);
        System.out.println("AarPrep: " + String.join(" ", cmd));
        Process p;
        // inheritIO sends aapt's output to the build log; a failure to start means the aapt binary
        // could not be run.
        try { p = new ProcessBuilder(cmd).inheritIO().start(); }
        catch (IOException e) { throw new IOException("aapt can't be started: apt-get install aapt", e); }
        int rc = p.waitFor();
        if (rc != 0) throw new IOException("aapt exited with " + rc);
    }
}
