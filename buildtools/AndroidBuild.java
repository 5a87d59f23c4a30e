// Build steps that Maven has no plugin for: unpack AARs, copy the app sources that are in the
// build, run Debian's aapt over the app's and the libraries' resources, write one R class per
// library package, and tell Robolectric where the manifest and the resource package are.
// Run by exec-maven-plugin as a JDK single-file program: java AndroidBuild.java <command> <args>.

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {

    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "unpack" -> unpack(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
            case "sources" -> sources(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), Boolean.parseBoolean(args[4]),
                    args.length > 5 && args[5].equals("test"));
            case "aapt" -> aapt(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), Path.of(args[4]),
                    Path.of(args[5]), Path.of(args[6]));
            case "buildconfig" -> buildConfig(Path.of(args[1]), args[2], Arrays.copyOfRange(args, 3, args.length));
            case "testconfig" -> testConfig(Path.of(args[1]), Path.of(args[2]), args[3], Path.of(args[4]));
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    // ---- unpack: every AAR's classes.jar and libs/*.jar into one class folder; its res/, R.txt
    // and package name into resOut/<aar name>/, rewritten for Debian's aapt.

    static void unpack(Path aarDir, Path classesOut, Path resOut) throws IOException {
        Files.createDirectories(classesOut);
        Files.createDirectories(resOut);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        Map<String, String> macros = new HashMap<>();
        Set<String> fractions = new HashSet<>();
        List<Path> libs = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path lib = resOut.resolve(name);
            libs.add(lib);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        extractJar(zip.getInputStream(e), classesOut);
                    } else if (n.startsWith("res/")) {
                        Path out = lib.resolve(n);
                        if (skipResDir(out.getParent().getFileName().toString())) continue;
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                        if (n.endsWith(".xml") && n.contains("/values")) collectMacros(Files.readString(out), macros, fractions);
                    } else if (n.equals("R.txt")) {
                        Files.createDirectories(lib);
                        Files.copy(zip.getInputStream(e), lib.resolve("R.txt"), StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        Files.createDirectories(lib);
                        if (m.find()) Files.writeString(lib.resolve("package"), m.group(1));
                    }
                }
            }
        }
        Set<String> attrFormats = new HashSet<>();
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) {
                files = s.filter(p -> p.toString().endsWith(".xml")).sorted().toList();
            }
            for (Path f : files) {
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                String s = rewrite(Files.readString(f), values, macros, fractions, attrFormats);
                Files.writeString(f, s);
            }
        }
    }

    static boolean skipResDir(String dir) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(dir);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void extractJar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")
                    || n.startsWith("META-INF/versions/")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>");

    static void collectMacros(String s, Map<String, String> macros, Set<String> fractions) {
        Matcher m = MACRO.matcher(s);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        m = PERCENT_DIMEN.matcher(s);
        while (m.find()) fractions.add(m.group(1));
    }

    static String resolveMacro(String v, Map<String, String> macros) {
        for (int i = 0; i < 10 && v.startsWith("@macro/"); i++) v = macros.getOrDefault(v.substring(7), v);
        return v;
    }

    static String rewrite(String s, boolean values, Map<String, String> macros, Set<String> fractions,
                          Set<String> attrFormats) {
        s = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s)
                .replaceAll(m -> Matcher.quoteReplacement(resolveMacro(m.group(), macros)));
        s = Pattern.compile("@dimen/([A-Za-z0-9_.]+)").matcher(s)
                .replaceAll(m -> fractions.contains(m.group(1)) ? "@fraction/" + m.group(1) : m.group());
        s = s.replace("android:lStar", "lStar");
        if (!values) {
            if (s.contains("lStar") && !s.contains("xmlns:app=")) {
                s = s.replaceFirst("xmlns:android=\"http://schemas.android.com/apk/res/android\"",
                        "$0 xmlns:app=\"http://schemas.android.com/apk/res-auto\"");
            }
            s = s.replaceAll("(?<![:\\w])lStar=", "app:lStar=");
            return s.replace("\"@id/", "\"@+id/");
        }
        s = MACRO.matcher(s).replaceAll("");
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        s = PERCENT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"fraction\">$2</item>");
        // Styleables: android: attributes take no format there, and an attribute stands once in each.
        // Elsewhere an attribute is defined once across all libraries.
        Matcher m = VALUES_ATTR.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String rep;
            if (m.group(1) != null) {
                Set<String> seen = new HashSet<>();
                Matcher at = ATTR.matcher(m.group(1));
                StringBuilder body = new StringBuilder();
                while (at.find()) {
                    String name = attrName(at.group());
                    String r;
                    if (!seen.add(name)) r = "";
                    else if (name.startsWith("android:")) r = "<attr name=\"" + name + "\"/>";
                    else r = globalAttr(at.group(), name, attrFormats, "<attr name=\"" + name + "\"/>");
                    at.appendReplacement(body, Matcher.quoteReplacement(r));
                }
                at.appendTail(body);
                rep = body.toString();
            } else {
                String name = attrName(m.group(2));
                rep = name.startsWith("android:") ? m.group(2) : globalAttr(m.group(2), name, attrFormats, "");
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern VALUES_ATTR = Pattern.compile(
            "(<declare-styleable\\b[^>]*>.*?</declare-styleable>)|(<attr\\b[^>]*?(?:/>|>.*?</attr>))", Pattern.DOTALL);

    static String attrName(String decl) {
        Matcher m = Pattern.compile("name=\"([^\"]+)\"").matcher(decl);
        return m.find() ? m.group(1) : "";
    }

    // An attribute defined with a format (or enum/flag values) in one library is referenced by
    // name only in a later styleable, and not defined again at the top level, so aapt does not
    // see it defined twice.
    static String globalAttr(String decl, String name, Set<String> attrFormats, String again) {
        boolean defines = decl.contains("format=") || decl.contains("<enum") || decl.contains("<flag")
                || again.isEmpty();
        if (!defines) return decl;
        if (!attrFormats.add(name)) return again;
        return decl;
    }

    // ---- sources: copy the app's sources (or, with test, its tests) except those on the list of
    // files not in the build. Its sections: files that stay out, main files not compiling yet, tests
    // not compiling yet. With all = true only the files that stay out are left out.

    static void sources(Path src, Path excludeList, Path out, boolean all, boolean test) throws IOException {
        Set<String> excluded = new HashSet<>();
        int section = 1;
        for (String line : Files.readAllLines(excludeList)) {
            String l = line.trim();
            if (l.startsWith("# Not compiling yet")) section = 2;
            else if (l.startsWith("# Tests not compiling yet")) section = 3;
            else if (!l.isEmpty() && !l.startsWith("#")
                    && (test ? section == 3 && !all : section == 1 || section == 2 && !all)) excluded.add(l);
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
            }
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).toList();
        }
        for (Path p : files) {
            String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
            if (excluded.contains(rel)) continue;
            Path t = out.resolve(rel);
            Files.createDirectories(t.getParent());
            Files.copy(p, t);
        }
    }

    // ---- aapt: the app's res first, then each library's, as overlays; R for the app and for
    // each library package with the app's final ids.

    static void aapt(Path manifest, Path appRes, Path libsRes, Path framework, Path gen, Path apk) throws Exception {
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
                "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", apk.getParent().toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        List<Path> libs;
        try (Stream<Path> s = Files.list(libsRes)) {
            libs = s.filter(Files::isDirectory).sorted().toList();
        }
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();          // "type name" -> value
        Map<String, Set<String>> byName = new HashMap<>();   // name -> types
        for (String line : Files.readAllLines(apk.getParent().resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            ids.put(f[1] + " " + f[2], f[3]);
            byName.computeIfAbsent(f[2], k -> new TreeSet<>()).add(f[1]);
        }
        Map<String, Set<String>> perPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path pkg = lib.resolve("package"), rtxt = lib.resolve("R.txt");
            if (!Files.exists(pkg) || !Files.exists(rtxt)) continue;
            perPackage.computeIfAbsent(Files.readString(pkg).trim(), k -> new TreeSet<>()).addAll(Files.readAllLines(rtxt));
        }
        String appPackage = manifestPackage(manifest);
        for (var e : perPackage.entrySet()) {
            if (e.getKey().equals(appPackage)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : e.getValue()) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String value = ids.get(f[1] + " " + f[2]);
                if (value == null && !f[0].equals("int[]")) {
                    value = byName.getOrDefault(f[2], Set.of()).stream().map(t -> ids.get(t + " " + f[2]))
                            .filter(v -> !v.startsWith("{")).findFirst().orElse("0");
                }
                if (value == null) value = "{ }";
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ")
                        .append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            types.forEach((t, body) -> java.append("  public static final class ").append(t).append(" {\n")
                    .append(body).append("  }\n"));
            java.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    // ---- buildconfig: the BuildConfig class that Android's build would write, with the given fields.

    static void buildConfig(Path gen, String pkg, String[] fields) throws IOException {
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class BuildConfig {\n"
                + "  public static final boolean DEBUG = false;\n"
                + "  public static final String APPLICATION_ID = \"" + pkg + "\";\n");
        for (String f : fields) {
            String[] kv = f.split("=", 2);
            String type = kv[1].startsWith("\"") ? "String" : kv[1].matches("true|false") ? "boolean" : "int";
            java.append("  public static final ").append(type).append(' ').append(kv[0]).append(" = ").append(kv[1]).append(";\n");
        }
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("BuildConfig.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java.append("}\n"));
    }

    // ---- testconfig: where Robolectric finds the manifest and the resource package.

    static void testConfig(Path manifest, Path apk, String pkg, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        Files.writeString(out, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + pkg + "\n");
    }
}
