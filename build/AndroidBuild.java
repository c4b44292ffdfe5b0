/*
 * Runs one of three build steps chosen by the first argument, with every later argument read as a
 * key=value option. The sources step links a filtered copy of a source tree, the classes step
 * merges the class jars of AAR files into one folder, and the resources step chains aapt runs,
 * rewriting of unpacked AAR resource XML, manifest activity merging, R.java generation, optional
 * view-binding generation and a test config file. The classes and resources steps skip all work
 * when a SHA-256 fingerprint of their inputs, including this program's own source, equals a stamp
 * file. Each of them deletes its stamp first and writes it only after every output is complete, so
 * a run that fails midway is redone in full next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build, as one JDK 17 single-file program (no compile step:
 * exec-maven-plugin runs `java build/AndroidBuild.java COMMAND key=value...`).
 *
 *   sources   list=FILE src=DIR out=DIR [clean=DIR]
 *       Lay out in out a tree of links to the files of src that the list names: one pattern a
 *       line, a glob relative to src ("com/pridalor/core/model/**", "all" for every file),
 *       "!" before a pattern takes files out again, "#" starts a comment; the compilers read out.
 *       clean (the class output folders, colon-separated) is emptied first, so that no class of an
 *       earlier build stands in for a source or test that is no longer there.
 *
 *   classes   aar.dir=DIR out=DIR
 *       Merge classes.jar and libs/*.jar of every *.aar in aar.dir into the class folder out
 *       (android-libs and android-test-libs pack that folder as their jar).  Fails on two AARs
 *       holding the same class with different bytes.
 *
 *   resources aar.dir=DIR res=DIR manifest=FILE framework=APK supplement=DIR
 *             work=DIR r.out=DIR apk=FILE extra.packages=a.b:c.d test.config=FILE
 *             [assets=DIR] [viewbinding=true] [aapt=aapt]
 *       1. compile the framework supplement (public resources of API 30-35 that Debian's
 *          API 29 framework-res.apk lacks) into work/framework-supplement.apk (aapt -x);
 *       2. unpack res/ (and assets/) of every AAR into work/aar/<aar>/, rewriting what aapt v1 cannot read:
 *          <id name=".."/>, <macro> (inlined), format="" on android: attrs in styleables,
 *          forward references "@id/x" (made "@+id/x"), <dimen>30%</dimen> (made a fraction item);
 *       3. merge the <activity> elements of the AAR manifests into a copy of the app manifest,
 *          then run aapt package over the app's res + those res folders: resource apk, R.txt;
 *       4. write compact R.java files: the manifest package and every extra.packages entry get
 *          every symbol; each AAR package gets only the symbols of its own R.txt (as the AGP
 *          does), all with the ids of this build;
 *       5. with viewbinding=true, generate ViewBinding classes (<package>.databinding.*Binding)
 *          for the app's layouts, as the Android Gradle plugin does;
 *       6. write Robolectric's test_config.properties (android_resource_apk, ...).
 */
public class AndroidBuild {

    /**
     * Options are parsed into a HashMap, so a repeated key keeps its last value. The key ends at
     * the first '=' and the value may itself contain '=': "apk=a=b" gives key "apk" and value
     * "a=b".
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) throw new IllegalArgumentException("usage: AndroidBuild classes|resources key=value...");
        Map<String, String> o = new HashMap<>();
        // Index 0 holds the command name, so options start at index 1.
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq < 0) throw new IllegalArgumentException("not key=value: " + args[i]);
            o.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        long t0 = System.nanoTime();
        // An unknown command throws only after the options have been parsed, so a malformed option
        // is reported first.
        switch (args[0]) {
            case "sources" -> {
                // The clean folders are colon-separated: "target/classes:target/test-classes"
                // deletes both trees before any link is made.
                if (o.containsKey("clean")) for (String d : o.get("clean").split(":")) deleteTree(Path.of(d));
                sources(Path.of(req(o, "list")), Path.of(req(o, "src")), Path.of(req(o, "out")));
            }
            case "classes" -> classes(Path.of(req(o, "aar.dir")), Path.of(req(o, "out")));
            case "resources" -> resources(o);
            default -> throw new IllegalArgumentException("unknown command " + args[0]);
        }
        // Elapsed time in whole milliseconds, from nanoTime with integer division.
        log(args[0] + " done in " + (System.nanoTime() - t0) / 1_000_000 + " ms");
    }

    /**
     * A missing key and a blank value are rejected alike; a value that is present is returned
     * untrimmed.
     */
    static String req(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null || v.isBlank()) throw new IllegalArgumentException("missing " + k + "=...");
        return v;
    }

    static void log(String s) { System.out.println("[android-build] " + s); }

    /**
     * A missing folder yields an empty list, so both steps then run as if there were no AARs. The
     * sort by path fixes the processing order, the fingerprint order and which AAR wins on
     * duplicate entries.
     */
    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    // ---------------------------------------------------------------- sources

    static void sources(Path list, Path src, Path out) throws Exception {
        // Include and exclude globs are kept apart so that an exclude wins over every include,
        // whatever its place in the list.
        List<PathMatcher> in = new ArrayList<>(), not = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            // Everything from the first '#' is cut, so a '#' inside a pattern also ends it.
            String p = line.replaceFirst("#.*", "").trim();
            if (p.isEmpty()) continue;
            boolean exclude = p.startsWith("!");
            if (exclude) p = p.substring(1).trim();
            // "all" becomes "**", which matches every relative path, so "!all" takes out every
            // file.
            if (p.equals("all")) p = "**";
            (exclude ? not : in).add(src.getFileSystem().getPathMatcher("glob:" + p));
        }
        // The output tree is removed before walking, so links from an earlier list never survive.
        deleteTree(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        int n = 0;
        for (Path f : files) {
            Path rel = src.relativize(f);
            if (in.stream().noneMatch(m -> m.matches(rel)) || not.stream().anyMatch(m -> m.matches(rel))) continue;
            // Resolving the string form re-creates src's relative path under out even when the two
            // paths are on different file systems.
            Path link = out.resolve(rel.toString());
            Files.createDirectories(link.getParent());
            // Links point to absolute, normalized targets, so they resolve no matter where out
            // lies.
            Files.createSymbolicLink(link, f.toAbsolutePath().normalize());
            n++;
        }
        log("sources: " + n + " of " + files.size() + " files of " + src + " listed in " + list.getFileName());
    }

    // ---------------------------------------------------------------- classes

    static void classes(Path aarDir, Path out) throws Exception {
        // The stamp sits beside out in its parent folder, so deleting out does not remove it.
        Path stamp = out.toAbsolutePath().getParent().resolve("android-build-classes.stamp");
        // No trees are hashed here: the key covers this program's source, then each AAR's name and
        // bytes.
        String key = fingerprint(aars(aarDir), List.of());
        // Skipping needs both the folder and a matching stamp; a deleted out folder forces a
        // rebuild even with a current stamp.
        if (Files.isDirectory(out) && Files.exists(stamp) && Files.readString(stamp).equals(key)) {
            log("classes: up to date (" + stamp.getFileName() + ")");
            return;
        }
        // The stamp goes first, so a run that fails after this point always leaves no stamp
        // behind.
        Files.deleteIfExists(stamp);
        deleteTree(out);
        Files.createDirectories(out);
        // put returns the earlier owner and stores the current AAR, so the map always names the
        // AAR that wrote the file now on disk.
        Map<String, String> owner = new HashMap<>();   // entry -> aar that wrote it
        int n = 0;
        for (Path aar : aars(aarDir)) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    // Only classes.jar at the top and jars anywhere under libs/ are merged, e.g.
                    // "libs/a/b.jar"; res/, R.txt and the rest of the AAR are ignored.
                    if (e.isDirectory() || !(name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))))
                        continue;
                    // The inner jar is read as a stream straight from the outer zip entry, without
                    // writing it to disk.
                    try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            // Jar manifests, signature files and module descriptors are dropped,
                            // since one merged folder cannot hold a copy from every jar.
                            if (c.isDirectory() || skipInJar(cn)) continue;
                            Path dest = safeResolve(out, cn);
                            byte[] bytes = jar.readAllBytes();
                            String prev = owner.put(cn, aar.getFileName().toString());
                            // A repeat entry is compared with the bytes an earlier AAR already
                            // wrote. Identical bytes pass silently, differing .class files abort
                            // the run, and any other differing file is overwritten by the AAR
                            // later in sorted order.
                            if (prev != null && !Arrays.equals(bytes, Files.readAllBytes(dest))) {
                                if (cn.endsWith(".class"))
                                    throw new IllegalStateException(cn + " differs between " + prev + " and " + aar.getFileName());
                                log("WARNING: " + cn + " in both " + prev + " and " + aar.getFileName() + "; keeping the latter");
                            }
                            Files.createDirectories(dest.getParent());
                            Files.write(dest, bytes);
                            // Counts every write, duplicates included, so n can exceed the number
                            // of distinct files.
                            n++;
                        }
                    }
                }
            }
        }
        log("classes: " + n + " entries from " + aars(aarDir).size() + " AARs into " + out);
        // Written last, so the stamp exists only after every entry has been merged.
        Files.writeString(stamp, key);
    }

    /** SHA-256 over the bytes of the given files and the names/sizes/times of the files under the given trees. */
    static String fingerprint(List<Path> files, List<Path> trees, String... extra) throws Exception {
        var md = java.security.MessageDigest.getInstance("SHA-256");
        // The program's own source is hashed when its path shows up among the JVM arguments, so
        // editing this file invalidates every stamp. When the arguments cannot be read, this part
        // is skipped.
        for (String a : ProcessHandle.current().info().arguments().orElse(new String[0]))   // this program's source
            if (a.endsWith("AndroidBuild.java") && Files.exists(Path.of(a))) md.update(Files.readAllBytes(Path.of(a)));
        // Each extra string ends with a newline, so ("ab","c") and ("a","bc") give different
        // digests.
        for (String s : extra) md.update((s + "\n").getBytes(StandardCharsets.UTF_8));
        for (Path f : files) {
            // Name, then content, in list order; callers pass the sorted AAR list, so the order is
            // stable across runs.
            md.update((f.getFileName() + "\n").getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(f));
        }
        // Trees add only path, size and modification time per file, not contents. A missing tree
        // adds nothing, just like a folder with no files. A single file passed as a tree, such as
        // the manifest, is walked as itself and still counted.
        for (Path t : trees) {
            if (!Files.exists(t)) continue;
            try (Stream<Path> s = Files.walk(t)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    md.update((f + " " + Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        // Lowercase hex, 64 characters for SHA-256.
        return java.util.HexFormat.of().formatHex(md.digest());
    }

    /**
     * "META-INF/CERT.RSA" is skipped, but "META-INF/sub/x.RSA" is not, since [^/]+ allows no
     * deeper folder. Versioned descriptors such as "META-INF/versions/9/module-info.class" are
     * skipped too.
     */
    static boolean skipInJar(String n) {
        return n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
            || n.equals("module-info.class") || n.matches("META-INF/versions/\\d+/module-info\\.class");
    }

    /**
     * Normalizing removes ".." segments before the prefix test: "../x" or an absolute entry
     * outside root throws instead of resolving outside the output folder.
     */
    static Path safeResolve(Path root, String entry) {
        Path p = root.resolve(entry).normalize();
        if (!p.startsWith(root.normalize())) throw new IllegalStateException("bad zip entry " + entry);
        return p;
    }

    // ---------------------------------------------------------------- view binding

    record BView(String id, String type, boolean include, String includeLayout, boolean root) {}
    record BLayout(String rootType, boolean merge, boolean ignore, Map<String, BView> views) {}

    /**
     * ViewBinding classes in the shape the Android Gradle plugin generates: one per layout name,
     * a final field per view with an android:id (camelCase), <include android:id layout=X>
     * as X's binding, getRoot(), inflate(...) and bind(View).  Layout variants (layout-land, ...)
     * are merged: a view missing from a variant is @Nullable, differing types become View.
     * Not handled: data binding layouts (<layout> roots), which aapt v1 cannot compile anyway.
     */
    static void viewBindings(Path appRes, String appPackage, Path out) throws Exception {
        // A TreeMap yields classes in layout-name order. Folders are sorted, so "layout" comes
        // before "layout-land" and variants.get(0) is the base folder's file whenever one exists.
        Map<String, List<BLayout>> layouts = new TreeMap<>();
        var dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the android:id and tools: lookups done with
        // getAttributeNS.
        dbf.setNamespaceAware(true);
        try (Stream<Path> dirs = Files.list(appRes)) {
            // Only "layout" and "layout-<qualifier>" folders count, e.g. "layout-sw600dp";
            // "layouts" does not match.
            for (Path dir : dirs.filter(d -> d.getFileName().toString().matches("layout(-.*)?")).sorted().collect(Collectors.toList())) {
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.filter(x -> x.toString().endsWith(".xml")).sorted().collect(Collectors.toList())) {
                        org.w3c.dom.Element root = dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement();
                        // One <layout> root in any variant stops the whole run.
                        if (root.getTagName().equals("layout"))
                            throw new IllegalStateException(f + ": data binding layouts are not supported");
                        Map<String, BView> views = new LinkedHashMap<>();
                        collectViews(root, views, true);
                        // Variants share a key, the file name without ".xml", so main.xml in
                        // layout and layout-land both land under "main".
                        layouts.computeIfAbsent(f.getFileName().toString().replaceFirst("\\.xml$", ""), k -> new ArrayList<>())
                            .add(new BLayout(viewType(root), root.getTagName().equals("merge"),
                                "true".equals(root.getAttributeNS(TOOLS_NS, "viewBindingIgnore")), views));
                    }
                }
            }
        }
        Path dir = out.resolve(appPackage.replace('.', '/')).resolve("databinding");
        Files.createDirectories(dir);
        int n = 0;
        for (Map.Entry<String, List<BLayout>> e : layouts.entrySet()) {
            List<BLayout> variants = e.getValue();
            // tools:viewBindingIgnore="true" in any one variant drops the class for that layout
            // name.
            if (variants.stream().anyMatch(BLayout::ignore)) continue;
            // The merge flag comes from the first variant alone.
            boolean merge = variants.get(0).merge();
            // The root type is kept only when all variants agree: LinearLayout in one folder and
            // FrameLayout in another give android.view.View. A <merge> root always gives View.
            String rootType = variants.stream().map(BLayout::rootType).distinct().count() == 1 ? variants.get(0).rootType() : "android.view.View";
            if (merge) rootType = "android.view.View";
            // Fields keep the order in which ids are first seen, across variants in folder order.
            Map<String, BView> fields = new LinkedHashMap<>();
            Set<String> nullable = new HashSet<>();
            for (BLayout v : variants) {
                for (BView bv : v.views().values()) {
                    // The first variant's entry is kept. If a later one has a different type, two
                    // includes keep the first binding type and anything else becomes View; the
                    // root flag survives only if both are root views. Same type with a differing
                    // root flag clears the flag. For example, "title" as TextView in one variant
                    // and Button in another gives a View field.
                    BView prev = fields.putIfAbsent(bv.id(), bv);
                    if (prev != null && !prev.type().equals(bv.type()))
                        fields.put(bv.id(), new BView(bv.id(), prev.include() && bv.include() ? prev.type() : "android.view.View",
                            prev.include() && bv.include(), prev.includeLayout(), prev.root() && bv.root()));
                    else if (prev != null && prev.root() != bv.root())
                        fields.put(bv.id(), new BView(prev.id(), prev.type(), prev.include(), prev.includeLayout(), false));
                }
            }
            // An id missing from at least one variant becomes nullable: present in layout, absent
            // in layout-land means @Nullable.
            for (String id : fields.keySet())
                for (BLayout v : variants) if (!v.views().containsKey(id)) nullable.add(id);
            // "activity_main" gives ActivityMainBinding.
            String cls = camel(e.getKey(), true) + "Binding";
            Files.writeString(dir.resolve(cls + ".java"), bindingSource(appPackage, cls, e.getKey(), rootType, merge, fields, nullable, layouts));
            n++;
        }
        log("viewbinding: " + n + " binding classes in " + appPackage + ".databinding");
    }

    static void collectViews(org.w3c.dom.Element el, Map<String, BView> views, boolean isRoot) {
        String tag = el.getTagName();
        String id = el.getAttributeNS(ANDROID_NS, "id");
        if (id.startsWith("@+id/") || id.startsWith("@id/")) {
            String name = id.substring(id.indexOf('/') + 1);
            if (tag.equals("include")) {
                // "@layout/toolbar_main" gives the field type ToolbarMainBinding. An include is
                // never marked as root.
                String layout = el.getAttribute("layout").replaceFirst("^@layout/", "");
                views.putIfAbsent(name, new BView(name, camel(layout, true) + "Binding", true, layout, false));
            } else {
                views.putIfAbsent(name, new BView(name, viewType(el), false, null, isRoot));
            }
        }
        for (org.w3c.dom.Node c = el.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof org.w3c.dom.Element ce) collectViews(ce, views, false);
    }

    /**
     * tools:viewBindingType wins: a dotted value is used as is, and a bare name goes through
     * widgetClass. <view class="..."> uses its class attribute, and a dotted tag is a custom class
     * used unchanged. <fragment>, <merge> and <include> map to View. "TextView" gives
     * android.widget.TextView.
     */
    static String viewType(org.w3c.dom.Element el) {
        String override = el.getAttributeNS(TOOLS_NS, "viewBindingType");
        if (!override.isEmpty()) return override.contains(".") ? override : widgetClass(override);
        String tag = el.getTagName();
        if (tag.equals("view")) return el.getAttribute("class");
        if (tag.equals("fragment") || tag.equals("merge") || tag.equals("include")) return "android.view.View";
        return tag.contains(".") ? tag : widgetClass(tag);
    }

    /**
     * "ViewStub" gives android.view.ViewStub and "WebView" gives android.webkit.WebView; every
     * other bare name is placed in android.widget.
     */
    static String widgetClass(String simple) {
        return switch (simple) {
            case "View", "ViewGroup", "ViewStub", "TextureView", "SurfaceView" -> "android.view." + simple;
            case "WebView" -> "android.webkit." + simple;
            default -> "android.widget." + simple;
        };
    }

    /**
     * '_', '.' and '-' are dropped, and the next character is upper-cased: ("user_name", false)
     * gives "userName", and ("activity_main", true) gives "ActivityMain". In lower mode a leading
     * separator does not upper-case, so "_x" gives "x". Repeated separators collapse, and existing
     * capitals stay as they are.
     */
    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_' || c == '.' || c == '-') { up = b.length() > 0 || upper; continue; }
            b.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return b.toString();
    }

    /**
     * Emits the Java text for one binding class: root field, one field per id, a private
     * constructor taking them all, getRoot, inflate overloads and a static bind that looks each
     * view up.
     */
    static String bindingSource(String pkg, String cls, String layout, String rootType, boolean merge,
                                Map<String, BView> fields, Set<String> nullable, Map<String, List<BLayout>> layouts) {
        StringBuilder s = new StringBuilder();
        s.append("/* GENERATED by build/AndroidBuild.java (view binding) from layout ").append(layout).append(" */\n")
         .append("package ").append(pkg).append(".databinding;\n\n")
         .append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n")
         .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n")
         .append("import androidx.viewbinding.ViewBinding;\nimport androidx.viewbinding.ViewBindings;\nimport ")
         .append(pkg).append(".R;\n\npublic final class ").append(cls).append(" implements ViewBinding {\n")
         .append("  @NonNull\n  private final ").append(rootType).append(" rootView;\n\n");
        // Parameters and names are built in one pass over the fields, so the constructor's
        // parameter list and the argument list in bind stay in the same order.
        List<String> params = new ArrayList<>(), names = new ArrayList<>();
        for (BView v : fields.values()) {
            // "btn_ok" gives the field btnOk.
            String f = camel(v.id(), false);
            s.append("  @").append(nullable.contains(v.id()) ? "Nullable" : "NonNull").append("\n  public final ")
             .append(v.type()).append(' ').append(f).append(";\n\n");
            params.add(v.type() + " " + f);
            names.add(f);
        }
        s.append("  private ").append(cls).append("(@NonNull ").append(rootType).append(" rootView")
         .append(params.isEmpty() ? "" : ", " + String.join(", ", params)).append(") {\n    this.rootView = rootView;\n");
        for (String f : names) s.append("    this.").append(f).append(" = ").append(f).append(";\n");
        s.append("  }\n\n  @Override\n  @NonNull\n  public ").append(rootType).append(" getRoot() {\n    return rootView;\n  }\n\n");
        // A <merge> layout has no root of its own: it is inflated into a required parent, and the
        // parent is bound. Other layouts inflate detached and are added to the parent only when
        // attachToParent is true.
        if (merge) {
            s.append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {\n")
             .append("    if (parent == null) throw new NullPointerException(\"parent\");\n")
             .append("    inflater.inflate(R.layout.").append(layout).append(", parent);\n    return bind(parent);\n  }\n\n");
        } else {
            s.append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater) {\n")
             .append("    return inflate(inflater, null, false);\n  }\n\n")
             .append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {\n")
             .append("    View root = inflater.inflate(R.layout.").append(layout).append(", parent, false);\n")
             .append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n");
        }
        // When some field is both required and looked up (not the root), bind wraps the lookups in
        // a block labelled missingId. Any lookup that comes back null breaks out of it to the
        // throw below. Otherwise a plain block is emitted and nothing can throw.
        boolean checks = fields.values().stream().anyMatch(v -> !nullable.contains(v.id()) && !v.root());
        s.append("  @NonNull\n  public static ").append(cls).append(" bind(@NonNull View rootView) {\n")
         .append(checks ? "    int id;\n    missingId: {\n" : "    {\n      int id;\n");
        for (BView v : fields.values()) {
            String f = camel(v.id(), false);
            s.append("      id = R.id.").append(v.id()).append(";\n");
            // A required root field is the bound view itself, cast to its type, rather than a
            // child lookup.
            if (v.root() && !nullable.contains(v.id())) {       // the root view itself carries the id
                s.append("      ").append(v.type()).append(' ').append(f).append(" = (").append(v.type()).append(") rootView;\n");
            } else if (v.include()) {
                // An included layout is found as a plain View and then passed to the included
                // layout's own Binding.bind.
                s.append("      View ").append(f).append("View = ViewBindings.findChildViewById(rootView, id);\n");
                if (nullable.contains(v.id()))
                    s.append("      ").append(v.type()).append(' ').append(f).append(" = ").append(f).append("View == null ? null : ")
                     .append(v.type()).append(".bind(").append(f).append("View);\n");
                else
                    s.append("      if (").append(f).append("View == null) break missingId;\n      ").append(v.type()).append(' ').append(f)
                     .append(" = ").append(v.type()).append(".bind(").append(f).append("View);\n");
            } else {
                // For plain views, the generic findChildViewById returns the field's declared
                // type, so no cast is emitted.
                s.append("      ").append(v.type()).append(' ').append(f).append(" = ViewBindings.findChildViewById(rootView, id);\n");
                if (!nullable.contains(v.id())) s.append("      if (").append(f).append(" == null) break missingId;\n");
            }
        }
        // The return sits inside the block, so the code after the block runs only after a break.
        // For <merge>, rootView is passed uncast because the root type is View.
        s.append("      return new ").append(cls).append("(").append(merge ? "rootView" : "(" + rootType + ") rootView")
         .append(names.isEmpty() ? "" : ", " + String.join(", ", names)).append(");\n    }\n");
        // Builds the exception message from the resource entry name of the id that failed.
        if (checks)
            s.append("    String missingId = rootView.getResources().getResourceName(id);\n")
             .append("    throw new NullPointerException(\"Missing required view with ID: \".concat(missingId));\n");
        s.append("  }\n}\n");
        return s.toString();
    }

    // ---------------------------------------------------------------- resources

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches both "<id name=\"x\"/>" and "<id name=\"x\"></id>". An <id> with other attributes or
     * any text inside is left alone.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Matches the whole opening tag of any <attr> whose name starts with "android:", with or
     * without a format attribute; FORMAT_ATTR then strips the format inside it.
     */
    static final Pattern ANDROID_ATTR_WITH_FORMAT =
        Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*>");
    /**
     * Matches only percentage bodies such as "30%", "-2.5%" or "50%p"; plain dimensions like
     * "16dp" are untouched.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    /**
     * The leading whitespace is part of the match, so removing it leaves no double space in the
     * tag.
     */
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * The reluctant [^>]*? stops at the first package= in the <manifest> start tag.
     */
    static final Pattern PACKAGE_ATTR = Pattern.compile("<manifest\\b[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

    static void resources(Map<String, String> o) throws Exception {
        // Without aapt=..., the aapt found on the process's PATH is run.
        String aapt = o.getOrDefault("aapt", "aapt");
        Path aarDir = Path.of(req(o, "aar.dir"));
        Path work = Path.of(req(o, "work"));
        Path rOut = Path.of(req(o, "r.out"));
        Path apk = Path.of(req(o, "apk"));
        Path manifest = Path.of(req(o, "manifest"));
        Path appRes = Path.of(req(o, "res"));
        Path supplement = Path.of(req(o, "supplement"));
        Path testConfig = Path.of(req(o, "test.config"));
        // The stamp sits beside the work folder, e.g. "res-work" gives "res-work.stamp", because
        // work is deleted on every rebuild.
        Path stamp = work.resolveSibling(work.getFileName() + ".stamp");
        List<Path> trees = new ArrayList<>(List.of(appRes, manifest, supplement));
        if (o.containsKey("assets")) trees.add(Path.of(o.get("assets")));
        // The options are sorted before hashing, so argument order does not matter, but any
        // changed option value forces a rebuild.
        String key = fingerprint(aars(aarDir), trees, new TreeMap<>(o).toString());
        // Skipping also requires the apk, the test config and the R folder to exist, so deleting
        // any one of them forces a rebuild.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(apk) && Files.exists(testConfig)
                && Files.isDirectory(rOut)) {
            log("resources: up to date (" + stamp.getFileName() + ")");
            return;
        }
        // Removed before any output is touched, so a failure in a later step always leaves no
        // stamp.
        Files.deleteIfExists(stamp);
        deleteTree(work);
        deleteTree(rOut);
        Files.createDirectories(work);
        Files.createDirectories(rOut);
        Files.createDirectories(apk.toAbsolutePath().getParent());

        // 1. the framework supplement: a stand-in 'android' package (id 0x01) with real ids
        Path supplementApk = work.resolve("framework-supplement.apk");
        // The supplement apk is built first because the main aapt run needs it as a second -I
        // include next to the framework apk.
        run(List.of(aapt, "package", "-f", "-x", "-M", supplement.resolve("AndroidManifest.xml").toString(),
            "-S", supplement.resolve("res").toString(), "-F", supplementApk.toString()));

        // 2. unpack + rewrite AAR resources; remember each AAR's package and R.txt
        Map<String, String> macros = new HashMap<>();
        // resDirs collects the res folders of AARs that have resources. assetDirs collects each
        // AAR's assets folder once, in AAR order.
        List<Path> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new TreeMap<>();   // R package -> "type name" its code may use
        Map<String, String> libManifests = new LinkedHashMap<>(); // aar -> its AndroidManifest.xml
        List<Path> aars = aars(aarDir);
        // Macros are collected from every AAR before any file is rewritten, so a macro defined in
        // one library can be used in another. A name defined twice keeps the later AAR's body.
        for (Path aar : aars) {             // pass 1: macros of every library
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries()))
                    if (e.getName().matches("res/values[^/]*/[^/]+\\.xml")) {
                        Matcher m = MACRO.matcher(read(z, e));
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                    }
            }
        }
        for (Path aar : aars) {             // pass 2: unpack
            String base = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path resDir = work.resolve("aar").resolve(base).resolve("res");
            // pkg stays null without a manifest package, and an empty rTxt means the AAR has no
            // R.txt.
            String pkg = null, rTxt = "";
            int files = 0;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // The manifest and R.txt are only read here; neither starts with res/ or
                    // assets/, so both reach the continue below and are not unpacked.
                    if (n.equals("AndroidManifest.xml")) {
                        String mf = read(z, e);
                        libManifests.put(base, mf);
                        Matcher m = PACKAGE_ATTR.matcher(mf);
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        rTxt = read(z, e);
                    }
                    boolean res = n.startsWith("res/"), asset = n.startsWith("assets/");
                    if (e.isDirectory() || !(res || asset)) continue;
                    // Entries resolve under work/aar/<aar>/, so "res/..." lands in resDir and
                    // "assets/..." lands in the sibling assets folder.
                    Path dest = safeResolve(resDir.getParent(), n);
                    Files.createDirectories(dest.getParent());
                    // Only XML under res/ is decoded as UTF-8 and rewritten; other resources and
                    // all assets are copied byte for byte.
                    if (res && n.endsWith(".xml")) Files.writeString(dest, rewrite(read(z, e), macros), StandardCharsets.UTF_8);
                    else try (InputStream in = z.getInputStream(e)) { Files.copy(in, dest); }
                    if (res) files++;
                    else if (!assetDirs.contains(resDir.resolveSibling("assets"))) assetDirs.add(resDir.resolveSibling("assets"));
                }
            }
            // An AAR whose res/ holds no files adds no -S folder.
            if (files > 0) resDirs.add(resDir);
            // An R.txt needs a package to name its R class, so an AAR with one but without a
            // package stops the run.
            if (!rTxt.isBlank()) {
                if (pkg == null) throw new IllegalStateException(aar + " has an R.txt but no package in its AndroidManifest.xml");
                // AARs declaring the same package share one symbol set.
                Set<String> syms = libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>());
                for (String line : rTxt.split("\\R")) {
                    String[] f = line.trim().split("\\s+");
                    // A line such as "int string app_name 0x7f0e0001" adds "string app_name";
                    // lines with fewer than three fields are skipped.
                    if (f.length >= 3) syms.add(f[1] + " " + f[2]);
                }
            }
        }
        log("resources: " + resDirs.size() + " of " + aars.size() + " AARs have res/, " + libSymbols.size()
            + " an R.txt; " + macros.size() + " macros inlined");

        // 3. aapt: resource apk + the app's symbol table (R.txt); its R.java is not used
        String appPackage = manifestPackage(manifest);
        // The merged manifest replaces the app's for aapt and for the Robolectric config.
        Path merged = work.resolve("AndroidManifest.xml");
        mergeActivities(manifest, libManifests, appPackage, merged);
        manifest = merged;
        // With several -S folders the leftmost match takes precedence in aapt, so the app's res
        // overrides the libraries'. --auto-add-overlay lets the later folders add resources the
        // app does not define, and -m creates package folders under -J.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
            "-M", manifest.toString(),
            "-I", req(o, "framework"), "-I", supplementApk.toString(),
            "-S", appRes.toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        Path appAssets = o.containsKey("assets") ? Path.of(o.get("assets")) : null;    // app's first, then the AARs'
        if (appAssets != null && Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        for (Path a : assetDirs) { cmd.add("-A"); cmd.add(a.toString()); }
        Path aaptJava = work.resolve("aapt-java");
        Files.createDirectories(aaptJava);
        // --output-text-symbols makes aapt write the R.txt into work that step 4 reads.
        cmd.addAll(List.of("-J", aaptJava.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString()));
        run(cmd);

        // 4. R classes, compact and final: the app package and every extra app package get all
        //    symbols; each library package gets the symbols of its own R.txt, with the app's ids
        Map<String, String[]> sym = new LinkedHashMap<>();   // "type name" -> {javaType, value}
        // "int id title 0x7f0a0012" gives key "id title" with {"int", "0x7f0a0012"}. A styleable
        // array line gives javaType "int[]" and the whole "{ ... }" as its value. Lines of any
        // other shape are skipped.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            Matcher m = Pattern.compile("^(int(?:\\[\\])?) (\\w+) (\\w+) (.*)$").matcher(line.trim());
            if (m.matches()) sym.put(m.group(2) + " " + m.group(3), new String[]{m.group(1), m.group(4)});
        }
        Set<String> extra = new LinkedHashSet<>();
        // Entries may be separated by ':', ',' or whitespace: "a.b:c.d" gives a.b and c.d.
        for (String x : o.getOrDefault("extra.packages", "").split("[:,\\s]+")) if (!x.isBlank()) extra.add(x.trim());
        // The manifest package always gets the full R, even when extra.packages is absent.
        extra.add(appPackage);
        int missing = 0;
        for (String pkg : extra) writeR(rOut, pkg, sym, sym.keySet());
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            // A library package that is also an app or extra package already has a full R, so it
            // is not written a second time.
            if (extra.contains(e.getKey())) continue;
            Set<String> keep = new LinkedHashSet<>();
            // Only symbols this build defines are kept, so every key passed to writeR has a value
            // in sym.
            for (String s : e.getValue()) if (sym.containsKey(s)) keep.add(s); else missing++;
            writeR(rOut, e.getKey(), sym, keep);
        }
        if (missing > 0) log("note: " + missing + " symbols of library R.txt files have no resource in this build (libraries built against older dependencies); left out of their R");
        log("resources: R for " + extra + " (all " + sym.size() + " symbols) and " + libSymbols.size()
            + " library packages; " + apk);

        // 5. optional: ViewBinding classes for the app's layouts (AGP's viewBinding { enabled })
        if (Boolean.parseBoolean(o.getOrDefault("viewbinding", "false")))
            viewBindings(appRes, appPackage, rOut);

        // 6. Robolectric's config (binary resources mode reads the apk; the manifest gives the package)
        Files.createDirectories(testConfig.toAbsolutePath().getParent());
        // These three keys tell Robolectric where to find the resource apk, the merged manifest
        // and the R package.
        Properties p = new Properties();
        p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        p.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        p.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(testConfig)) { p.store(w, "written by build/AndroidBuild.java"); }
        // Written only after every output of this step exists.
        Files.writeString(stamp, key);
    }

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * The manifest aapt and Robolectric see: the app's, plus every <activity>/<activity-alias>
     * that an AAR declares and the app does not (e.g. androidx.activity.ComponentActivity from
     * compose ui-test-manifest, which createComposeRule() launches).  Providers, services,
     * receivers, permissions and meta-data of libraries are NOT merged (no androidx.startup).
     */
    static void mergeActivities(Path appManifest, Map<String, String> libManifests, String appPackage, Path out) throws Exception {
        // A namespace-aware parser is needed so android:name and tools: attributes can be read by
        // namespace.
        var dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        var db = dbf.newDocumentBuilder();
        org.w3c.dom.Document doc = db.parse(appManifest.toFile());
        // The first <application> anywhere under the root is used.
        org.w3c.dom.Element app = (org.w3c.dom.Element) doc.getDocumentElement().getElementsByTagName("application").item(0);
        if (app == null) throw new IllegalStateException("no <application> in " + appManifest);
        Set<String> declared = new HashSet<>();
        // Every child element of the app's <application> counts, whatever its tag, by its fully
        // qualified android:name. A library activity with the same class name as any of them is
        // skipped.
        for (org.w3c.dom.Node n = app.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof org.w3c.dom.Element el) declared.add(className(el.getAttributeNS(ANDROID_NS, "name"), appPackage));
        int added = 0;
        for (Map.Entry<String, String> lib : libManifests.entrySet()) {
            // Library manifests were read from the AARs as text, so they are parsed from strings.
            org.w3c.dom.Document ld = db.parse(new org.xml.sax.InputSource(new StringReader(lib.getValue())));
            String libPkg = ld.getDocumentElement().getAttribute("package");
            var apps = ld.getDocumentElement().getElementsByTagName("application");
            // A library manifest without <application> contributes nothing.
            if (apps.getLength() == 0) continue;
            for (org.w3c.dom.Node n = apps.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof org.w3c.dom.Element el)) continue;
                if (!el.getTagName().equals("activity") && !el.getTagName().equals("activity-alias")) continue;
                String name = className(el.getAttributeNS(ANDROID_NS, "name"), libPkg);
                // add returns false for a name already present, so each class is added at most
                // once; among libraries, the first AAR in sorted order wins.
                if (!declared.add(name)) continue;
                // A deep copy owned by the app document, since the library's node belongs to
                // another document.
                org.w3c.dom.Element copy = (org.w3c.dom.Element) doc.importNode(el, true);
                // The name is stored fully qualified, because a relative name would otherwise
                // resolve against the app's package.
                copy.setAttributeNS(ANDROID_NS, "android:name", name);
                stripTools(copy, appPackage);
                // A comment before each copy names the AAR it came from.
                app.appendChild(doc.createComment(" from " + lib.getKey() + " "));
                app.appendChild(copy);
                added++;
            }
        }
        // The default transformer copies the document unchanged into the output file.
        var tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
        log("manifest: " + added + " library activities merged into " + out);
    }

    /**
     * With pkg "a.b": ".Main" gives "a.b.Main", "Main" gives "a.b.Main", and "x.Y" is kept as it
     * is.
     */
    static String className(String name, String pkg) {
        return name.startsWith(".") ? pkg + name : name.contains(".") ? name : pkg + "." + name;
    }

    /**
     * Removes every tools: attribute and replaces ${applicationId} in the remaining attribute
     * values with the app package, through the whole subtree.
     */
    static void stripTools(org.w3c.dom.Element el, String appPackage) {
        var attrs = el.getAttributes();
        // Runs backwards because removing an attribute shifts the later indices of the live
        // attribute map.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            org.w3c.dom.Attr a = (org.w3c.dom.Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI())) el.removeAttributeNode(a);
            else a.setValue(a.getValue().replace("${applicationId}", appPackage));
        }
        for (org.w3c.dom.Node n = el.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof org.w3c.dom.Element c) stripTools(c, appPackage);
    }

    /** Writes pkg/R.java with the given symbols (types in R.txt order, one line per field). */
    static void writeR(Path root, String pkg, Map<String, String[]> sym, Set<String> keys) throws IOException {
        // Types are grouped in the order they first appear among the keys, and fields keep key
        // order within each type.
        Map<String, StringBuilder> types = new LinkedHashMap<>();
        for (String k : keys) {
            // "id title" splits into type "id" and name "title". Every key must be present in sym,
            // otherwise v is null.
            String[] tn = k.split(" "), v = sym.get(k);
            StringBuilder b = types.computeIfAbsent(tn[0], t -> new StringBuilder());
            // Each symbol gives one line, e.g. "public static final int title = 0x7f0a0012;".
            b.append("    public static final ").append(v[0]).append(' ').append(tn[1]).append(" = ")
             .append(v[0].equals("int[]") ? v[1].replace("{", "{").replace("}", "}") : v[1]).append(";\n");
        }
        StringBuilder s = new StringBuilder("/* GENERATED by build/AndroidBuild.java from aapt's R.txt */\npackage ")
            .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        // One nested class per type, each with a private constructor, inside an R with a private
        // constructor.
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            s.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
             .append("() {}\n").append(t.getValue()).append("  }\n");
        s.append("}\n");
        // Package "a.b" gives root/a/b/R.java.
        Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, s);
    }

    /** Rewrites the resource XML constructs that aapt v1 (Android 10) rejects. */
    static String rewrite(String xml, Map<String, String> macros) {
        // Macro definitions are removed from the file; their bodies were already collected from
        // every AAR.
        String s = MACRO.matcher(xml).replaceAll("");
        // Up to five passes resolve macros whose bodies name other macros; a reference still left
        // after five passes stays in the text. An unknown macro name stops the run.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {      // macros may name macros
            s = MACRO_REF.matcher(s).replaceAll(m -> {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group());
                // quoteReplacement keeps '$' and '\' in a macro body literal.
                return Matcher.quoteReplacement(v);
            });
        }
        // "<id name=\"x\"/>" becomes "<item type=\"id\" name=\"x\"/>".
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // Applies to every attribute value that starts with "@id/" in every resource XML, not only
        // in layouts.
        s = s.replace("=\"@id/", "=\"@+id/");          // forward id references in layouts
        // "<dimen name=\"w\">30%</dimen>" becomes "<item name=\"w\" type=\"dimen\"
        // format=\"fraction\">30%</item>".
        s = DIMEN_FRACTION.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // "<attr name=\"android:textColor\" format=\"color\"/>" becomes "<attr
        // name=\"android:textColor\"/>"; attrs outside the android: namespace keep their format.
        s = ANDROID_ATTR_WITH_FORMAT.matcher(s).replaceAll(m -> Matcher.quoteReplacement(FORMAT_ATTR.matcher(m.group()).replaceAll("")));
        return s;
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Found with a regular expression on the raw text, not by parsing XML.
        Matcher m = PACKAGE_ATTR.matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
        return m.group(1);
    }

    /**
     * Entries are decoded as UTF-8.
     */
    static String read(ZipFile z, ZipEntry e) throws IOException {
        try (InputStream in = z.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** aapt's ResTable warns on lookups that pass the supplement (a second package with id 0x01)
     *  and on each use of a supplement attr; results are unaffected (checked: identical
     *  resources.arsc with and without the supplement on inputs that need none), so those lines are dropped. */
    static final Pattern RESTABLE_NOISE = Pattern.compile(
        "^ResourceType W .*(typeSpec entry count inconsistent|is beyond type entryCount|Entry identifier .* is larger than entry count).*"
        + "|^warning: Package not found for resource #01[0-9a-f]{6}$");

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout so a single reader drains both, and the child cannot block
        // on a full, unread pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        int dropped = 0;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                // Matching lines are counted instead of printed; all other output is passed
                // straight through.
                if (RESTABLE_NOISE.matcher(line).matches()) dropped++;
                else System.out.println(line);
            }
        }
        if (dropped > 0) log("(" + dropped + " ResTable warnings about the two 'android' packages dropped)");
        // The exit code is read only after all output is consumed.
        int rc = p.waitFor();
        if (rc != 0) {
            String shown = String.join(" ", cmd);
            // Cut to 2000 characters, since the command can hold many -S and -A folders.
            if (shown.length() > 2000) shown = shown.substring(0, 2000) + " ...";
            throw new IllegalStateException("exit " + rc + " from: " + shown);
        }
    }

    /**
     * Children sort after their parents, so reverse order deletes files before their folders. A
     * missing path does nothing. Files.walk does not follow symbolic links by default, so the
     * links in a sources tree are deleted while their targets are left alone.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
