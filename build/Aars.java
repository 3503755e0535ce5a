// The Android part of the build that Maven has no plugin for, run by exec-maven-plugin in generate-sources:
// - each AAR in target/aars: its classes.jar and libs/*.jar into target/classes, its res/ into target/aar-res
//   (rewriting the five aapt2-only forms that Debian's aapt1 rejects), its R.txt kept;
// - aapt links src/main/res with every library's res into target/app.ap_ (read by Robolectric) and writes the
//   app's R.java and R.txt;
// - each library's R class is written from its own R.txt names with the final values, and all R classes are
//   compiled into target/classes.
// Usage: java build/Aars.java <target dir> <android jar for aapt -I>
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * All work happens in one static main pass. Extraction and the XML edits run only while the
 * aars.done marker is absent, and that marker is written only after the R classes compile, so a
 * run that fails anywhere repeats the extraction next time.
 */
public class Aars {
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Matches only a macro whose body holds no tag; group 1 is the name and group 2 the body,
     * which is trimmed when stored.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    /**
     * Matches the whole opening tag of an attr whose name starts with android:, so rewrite can
     * strip its format attribute and leave the rest of the tag as it was.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>");
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path include = Paths.get(args[1]);
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Path done = target.resolve("aars.done");
        // When the marker exists the AARs are still opened, because the package map and the res
        // list below are rebuilt on every run.
        boolean extract = !Files.exists(done);
        // Insertion order follows the sorted AAR names, and putIfAbsent keeps the first AAR that
        // declares a package, so a later AAR with the same package gets no R class of its own.
        Map<String, Path> rTxtByPackage = new LinkedHashMap<>();
        List<Path> libRes = new ArrayList<>();
        Map<String, String> macros = new TreeMap<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting by path gives jar extraction, package claims and resource roots the same
            // order on every run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path out = aarRes.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                if (extract) {
                    for (ZipEntry e : zip.stream().toList()) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // classes.jar and any nested jars all unpack into one classes directory,
                        // so a class path present in several jars ends up as the copy unpacked
                        // last.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unjar(zip.getInputStream(e), classes);
                        } else if (n.startsWith("res/") || n.equals("R.txt")) {
                            Path dest = out.resolve(n);
                            Files.createDirectories(dest.getParent());
                            Files.copy(zip.getInputStream(e), dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                Matcher m = PACKAGE.matcher(new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8));
                Path rTxt = out.resolve("R.txt");
                // A library gets an R class only when its manifest names a package and its R.txt
                // exists and is not empty.
                if (m.find() && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                    rTxtByPackage.putIfAbsent(m.group(1), rTxt);
                }
            }
            if (Files.isDirectory(out.resolve("res"))) libRes.add(out.resolve("res"));
        }
        // Dependents before what they depend on: a library's R.txt holds its dependencies' symbols too.
        libRes.sort(Comparator.comparingLong((Path p) -> size(p.getParent().resolve("R.txt"))).reversed());
        if (extract) {
            // Macros from every library are gathered before any file is edited, so a macro defined
            // in one library is also replaced in another. rewrite then deletes the definitions,
            // and the last pass substitutes @macro/ references in all XML, layouts included. A
            // name defined twice keeps the value seen last.
            for (Path res : libRes) forEachValues(res, t -> { Matcher m = MACRO.matcher(t); while (m.find()) macros.put(m.group(1), m.group(2).trim()); return t; });
            for (Path res : libRes) forEachValues(res, t -> rewrite(t, macros));
            for (Path res : libRes) forEachXml(res, t -> { for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey(), e.getValue()); return t; });
        }

        Path appRes = Paths.get("src/main/res");
        Path manifest = Paths.get("src/main/AndroidManifest.xml");
        Path assets = Paths.get("src/main/assets");
        Path apk = target.resolve("app.ap_");
        Path gen = target.resolve("generated-sources/r");
        // Returns early only if nothing was extracted this run and every file under the app res,
        // manifest, assets and this script is older than app.ap_. For example, a newest file at
        // 1000 ms against a package at 2000 ms skips the link.
        if (!extract && Files.exists(apk) && newest(appRes, manifest, assets, Paths.get("build/Aars.java")) < Files.getLastModifiedTime(apk).toMillis()) {
            System.out.println("[aars] resources up to date");
            return;
        }
        // aapt1 wants every @id/x declared before use: declare all that any layout or value names.
        Set<String> ids = new LinkedHashSet<>();
        List<Path> allRes = new ArrayList<>(libRes);
        // The app's res goes first, so it is the first -S root that aapt receives.
        if (Files.isDirectory(appRes)) allRes.add(0, appRes);
        // The set drops duplicates and keeps first-seen order, so ids.xml lists each name once.
        for (Path res : allRes) forEachXml(res, t -> { Matcher m = ID_REF.matcher(t); while (m.find()) ids.add(m.group(1)); return t; });
        Path idsDir = target.resolve("gen-ids/values");
        Files.createDirectories(idsDir);
        StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idsXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // The file sits in gen-ids/values, and its parent gen-ids is passed as the last -S root
        // below.
        Files.writeString(idsDir.resolve("ids.xml"), idsXml.append("</resources>\n"));

        // Clearing the folder keeps R classes of libraries that are no longer present from being
        // compiled again.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path rtxt = target.resolve("rtxt");
        Files.createDirectories(rtxt);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", include.toString(), "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", rtxt.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        for (Path res : allRes) cmd.addAll(List.of("-S", res.toString()));
        cmd.addAll(List.of("-S", idsDir.getParent().toString()));
        // aapt output goes straight to the build log, and a non-zero exit stops before any library
        // R class or the marker is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // R.txt lines look like int id foo 0x7f0a0001 or int[] styleable Bar { 0x1, 0x2 }.
        // Splitting into at most four fields keeps an array value whole, and the key is type plus
        // name, such as id foo.
        Map<String, String> finalLines = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) finalLines.put(f[1] + " " + f[2], line);
        }
        String appPackage = matchPackage(Files.readString(manifest));
        for (Map.Entry<String, Path> lib : rTxtByPackage.entrySet()) {
            // The app's own R.java already comes from aapt under -J, so a library that shares its
            // package is skipped.
            if (lib.getKey().equals(appPackage)) continue;
            Map<String, StringBuilder> byType = new TreeMap<>();
            // Names come from the library's own R.txt, but the kind and value come from the final
            // table; a name that the final link does not hold is dropped.
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String fin = finalLines.get(f[1] + " " + f[2]);
                if (fin == null) continue;
                String[] v = fin.split(" ", 4);
                // A library line int id foo 0x7f0b0003 with the final line int id foo 0x7f0a0001
                // yields public static int foo = 0x7f0a0001.
                String decl = v[0].equals("int[]") ? "int[] " + v[2] + " = " + v[3] : "int " + v[2] + " = " + v[3];
                byType.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static ").append(decl).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            Path file = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n"));
        }
        List<String> sources;
        try (Stream<Path> s = Files.walk(gen)) {
            // The walk collects aapt's app R.java together with every library R class written
            // above.
            sources = s.filter(f -> f.toString().endsWith(".java")).map(Path::toString).toList();
        }
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "-d", classes.toString()));
        javac.addAll(sources);
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        // Null streams make the compiler use the standard streams, and a non-zero result aborts
        // before the marker is written.
        if (compiler.run(null, null, null, javac.toArray(new String[0])) != 0) throw new IllegalStateException("R classes failed");
        Files.writeString(done, "");
        System.out.println("[aars] " + aars.size() + " AARs, " + sources.size() + " R classes");
    }

    interface Edit { String apply(String text) throws IOException; }

    /**
     * Rewrites the forms in turn. It drops macro definitions, turns self-closing and empty id
     * elements into id items, strips format from attrs that redeclare android: names, and turns a
     * dimen ending in % into a fraction item, so <dimen name="w">50%</dimen> becomes <item
     * name="w" type="dimen" format="fraction">50%</item>.
     */
    static String rewrite(String t, Map<String, String> macros) {
        t = MACRO.matcher(t).replaceAll("");
        t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // quoteReplacement keeps any $ or backslash in the tag text from being read as a group
        // reference.
        t = ANDROID_ATTR.matcher(t).replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        return t;
    }

    static void forEachValues(Path res, Edit edit) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            // Only folders directly under res whose names start with values, such as values or
            // values-v21, are visited.
            for (Path dir : dirs.filter(d -> d.getFileName().toString().startsWith("values")).toList()) forEachXml(dir, edit);
        }
    }

    static void forEachXml(Path root, Edit edit) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).toList();
        }
        for (Path f : files) {
            String t = Files.readString(f);
            String n = edit.apply(t);
            if (!n.equals(t)) Files.writeString(f, n);
        }
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||, so META-INF/services/ entries are kept, while other
                // META-INF entries, directories and module-info.class files are skipped.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") || n.endsWith("module-info.class")) continue;
                Path out = dest.resolve(n);
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String matchPackage(String manifest) {
        Matcher m = PACKAGE.matcher(manifest);
        return m.find() ? m.group(1) : "";
    }

    static long size(Path p) {
        // A missing or unreadable file counts as size 0, which sorts its library last.
        try { return Files.exists(p) ? Files.size(p) : 0; } catch (IOException e) { return 0; }
    }

    static long newest(Path... roots) throws IOException {
        long max = 0;
        for (Path r : roots) {
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                // Walked paths include the directories themselves; a root that does not exist is
                // skipped, and 0 is returned when none exist.
                for (Path f : s.toList()) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return max;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order visits children before their parent, so every directory is
            // already empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
