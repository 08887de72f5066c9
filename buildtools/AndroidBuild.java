/*
 * main runs a fixed pipeline over the target directory. It unpacks every AAR under aars and
 * test-aars, rewrites each compile library's res tree into aar-res, builds a stub android package
 * once, runs aapt package over the app's res and the rewritten trees, and finally turns the
 * resulting R.txt into one R.java per library package. Work is cached by empty marker files
 * (.done, .classes and <name>.done) and by the stub .apk's existence, so an output is regenerated
 * only after its marker or file is deleted. The macro map is filled from every library before any
 * rewrite, because one library's XML may use macros defined in another. The stub must exist before
 * the main aapt run, which includes it with -I, and writeLibraryRs needs the R.txt that run
 * writes.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.*;

/**
 * The part of an Android build that Gradle's plugin would do, for Maven (run by exec-maven-plugin with the
 * JDK's source launcher): unpacks the AARs' classes onto the class path, rewrites the AARs' resources into
 * a form Debian's aapt (v1) reads, compiles app and library resources with aapt into the resources .ap_
 * that Robolectric loads, and writes the app's R and each library's R with the final ids.
 *
 * Arguments: project dir, target dir, android-all jar, framework-res.apk [, output dir for R and .ap_ [, manifest]].
 */
public class AndroidBuild {
    /**
     * writeLibraryRs skips any library whose manifest package equals this value, so no library
     * R.java is written for this package.
     */
    static final String APP_PACKAGE = "com.obdafen.boighor";
    /**
     * Used three ways: as the xmlns:android declaration on extracted files and on the stub
     * manifest, and as the namespace URI for android: attributes set on parent elements.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * extractInlineAttrs looks up inline attribute elements by this namespace URI, not by their
     * prefix, so any prefix bound to it is matched.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /**
     * Positional arguments are read as follows: args[0] project, args[1] target, args[2]
     * android-all jar, args[3] framework-res.apk, then optional args[4] output dir and args[5]
     * manifest.
     */
    public static void main(String[] args) throws Exception {
        // With fewer than four arguments the program fails here with an array index error.
        Path base = Path.of(args[0]), target = Path.of(args[1]), androidAll = Path.of(args[2]);
        Path frameworkRes = Path.of(args[3]);
        // The argument count also decides class extraction below. With 4 args, out = target and
        // class jars are extracted. With 5 args, out = args[4] and args.length <= 4 is false, so
        // only the AARs themselves are unzipped.
        Path out = args.length > 4 ? Path.of(args[4]) : target;
        // Only compile AARs become Lib entries. Test-only AARs are unpacked for their classes, but
        // their resources are never compiled and they get no R.
        List<Lib> libs = new ArrayList<>();
        // Holds compile AAR file names so the test loop can skip them; their classes then land in
        // classes only, not also in test-classes.
        Set<String> compileAars = new HashSet<>();
        // list returns a sorted list, or an empty one when the aars folder is missing, so a
        // project without AARs just compiles the app's res.
        for (Path aar : list(target.resolve("aars"), ".aar")) {
            libs.add(unpack(aar, target, target.resolve("classes"), args.length <= 4));
            compileAars.add(aar.getFileName().toString());
        }
        for (Path aar : list(target.resolve("test-aars"), ".aar")) {
            // The match is by file name only. A test AAR named like a compile AAR is skipped even
            // if its contents differ.
            if (!compileAars.contains(aar.getFileName().toString())) {
                // The returned Lib is discarded, since test AARs take no part in resource
                // compilation.
                unpack(aar, target, target.resolve("test-classes"), args.length <= 4);
            }
        }
        // Libraries that override others' resources go first (the first -S wins).
        libs.sort(Comparator.comparing((Lib l) -> !l.pkg.startsWith("com.google.android.material")).thenComparing(l -> l.name));
        // One map is shared by all libraries. put overwrites, so for a duplicate macro name the
        // value from the library that comes last in the sorted order wins.
        Map<String, String> macros = new HashMap<>();
        for (Lib lib : libs) {
            // Libraries without a res folder contribute no macros.
            if (Files.isDirectory(lib.dir.resolve("res"))) collectMacros(lib.dir.resolve("res"), macros);
        }
        // The list order becomes the -S order. The app's res goes first, so under the first-wins
        // rule the app overrides every library, followed by the libraries in sorted order.
        List<Path> resDirs = new ArrayList<>();
        Path appRes = base.resolve("src/main/res");
        resDirs.add(appRes);
        for (Lib lib : libs) {
            Path res = lib.dir.resolve("res");
            if (!Files.isDirectory(res)) continue;
            // The rewritten copy and its marker sit side by side under target/aar-res, named after
            // the AAR.
            Path fixed = target.resolve("aar-res").resolve(lib.name);
            Path done = target.resolve("aar-res").resolve(lib.name + ".done");
            // The marker is written only after rewriteRes returns, so an interrupted rewrite is
            // redone next run, and deleteTree first clears its partial output. A finished rewrite
            // is reused even if the macro map has changed since.
            if (!Files.exists(done)) {
                deleteTree(fixed);
                rewriteRes(res, fixed, macros);
                Files.writeString(done, "");
            }
            // The folder is added whether it was just rewritten or reused.
            resDirs.add(fixed);
        }
        Path stub = target.resolve("framework-stub.apk");
        // The stub depends on which android: symbols resDirs reference, but it is built only when
        // the .apk is absent; deleting framework-stub.apk forces a rebuild.
        if (!Files.exists(stub)) buildFrameworkStub(resDirs, androidAll, frameworkRes, target.resolve("framework-stub"), stub);

        Path gen = out.resolve("generated-sources/r");
        // The generated-sources folder is wiped each run, so R.java files of libraries that were
        // removed do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = out.resolve("r-symbols");
        // aapt writes R.txt into this folder via --output-text-symbols, and writeLibraryRs reads
        // it from there.
        Files.createDirectories(symbols);
        // -f overwrites existing outputs, -m puts R.java in package folders under -J, and
        // --auto-add-overlay lets later -S folders add resources absent from earlier ones.
        // args[5], when given, replaces the project's manifest.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", args.length > 5 ? args[5] : base.resolve("src/main/AndroidManifest.xml").toString()));
        for (Path res : resDirs) cmd.addAll(List.of("-S", res.toString()));
        Path assets = base.resolve("src/main/assets");
        // The -A option is only passed when an assets folder exists.
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // Both the stub and framework-res.apk are included, so android: symbols resolve from
        // either one. -F writes the .ap_ that is loaded at test time.
        cmd.addAll(List.of("-I", stub.toString(), "-I", frameworkRes.toString(), "-J", gen.toString(),
                "--output-text-symbols", symbols.toString(), "-F", out.resolve("resources.ap_").toString()));
        // run throws on a nonzero exit, so a failed aapt stops the build before library R files
        // are written.
        run(cmd);
        // This must follow the aapt run, which produces R.txt with the final ids.
        writeLibraryRs(libs, symbols.resolve("R.txt"), gen);
    }

    /**
     * name is the AAR file name without .aar, dir is its unpack folder under target/aar, and pkg
     * is the manifest package, or an empty string when none is found.
     */
    record Lib(String name, Path dir, String pkg) {}

    /**
     * The listing is not recursive. The suffix is matched on the whole path string, and results
     * are sorted by path so that library order, and thus -S order, is the same on every run.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        // try-with-resources closes the directory stream, which Files.list leaves open otherwise.
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /** Unzips an AAR once, and its classes.jar and libs/*.jar into the given class folder. */
    static Lib unpack(Path aar, Path target, Path classes, boolean unpackClasses) throws IOException {
        // For example, "foo.aar" becomes "foo"; only a trailing .aar is removed.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        // The .done marker marks a complete unzip. Without it, the folder is deleted and unzipped
        // afresh, so a half-written folder is never reused.
        if (!Files.exists(dir.resolve(".done"))) {
            deleteTree(dir);
            // A null filter accepts every non-directory entry.
            unzip(aar, dir, null);
            Files.writeString(dir.resolve(".done"), "");
        }
        // Classes have their own .classes marker, so a run with four arguments can extract them
        // later even if an earlier run with an output dir only unzipped the AAR.
        if (unpackClasses && !Files.exists(dir.resolve(".classes"))) {
            List<Path> jars = new ArrayList<>(list(dir.resolve("libs"), ".jar"));
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            // Only .class entries outside META-INF are kept, and the root module-info.class is
            // dropped by an exact-name check.
            for (Path jar : jars) unzip(jar, classes, e -> e.endsWith(".class") && !e.startsWith("META-INF/") && !e.equals("module-info.class"));
            Files.writeString(dir.resolve(".classes"), "");
        }
        String pkg = "";
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // The first package="..." found in the raw manifest text is taken. If the manifest is
            // missing or has no match, pkg stays empty and writeLibraryRs skips the library.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) pkg = m.group(1);
        }
        return new Lib(name, dir, pkg);
    }

    /**
     * Receives the raw entry name from the zip, with forward slashes and its full path inside the
     * archive.
     */
    interface NameFilter { boolean accept(String entry); }

    static void unzip(Path zip, Path to, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped because folders are created on demand for each
                // file.
                if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) continue;
                // After normalizing, any entry whose path resolves outside the destination (for
                // example "../x") fails the next check and is silently skipped.
                Path p = to.resolve(e.getName()).normalize();
                if (!p.startsWith(to)) continue;
                Files.createDirectories(p.getParent());
                // Copying from a ZipInputStream reads only up to the end of the current entry, and
                // an existing file is overwritten.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Does nothing when the folder is missing.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parents (a/b/c.xml, then a/b, then a),
            // so each folder is empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /**
     * Matches only a macro whose name attribute directly follows "<macro" and whose body holds no
     * tags. Group 2 is the raw body text.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files directly inside folders whose name starts with "values" (values,
            // values-night and so on) are scanned.
            for (Path p : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Copies a library's res folder, rewriting what aapt v1 can't read. */
    static void rewriteRes(Path res, Path to, Map<String, String> macros) throws Exception {
        List<Path> files;
        // All paths are collected and the walk stream is closed before any file is written.
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            // Each file keeps its path relative to res, so res/drawable-v21/x.xml is written to
            // to/drawable-v21/x.xml.
            Path dest = to.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) {
                // Non-XML files such as images are copied byte for byte.
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = Files.readString(f);
            // Values files get a different set of rewrites from layouts, drawables and other XML.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mm.group(1), mm.group())));
            mm.appendTail(sb);
            text = sb.toString();
            if (values) {
                // The macro definitions themselves are removed, since they have already been
                // inlined.
                text = MACRO.matcher(text).replaceAll("");
                // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>.
                // This works only when name is the element's sole attribute.
                text = text.replaceAll("<id\\s+(name=\"[^\"]+\")\\s*/>", "<item type=\"id\" $1/>");
                text = text.replaceAll("<id\\s+(name=\"[^\"]+\")\\s*>\\s*</id>", "<item type=\"id\" $1/>");
                // The format attribute is dropped from <attr> declarations of android: attributes,
                // whether it comes before or after name, but only when the two attributes are
                // adjacent.
                text = text.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // A dimen ending in % becomes a fraction item. For example, <dimen
                // name="a">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="a">50%</item>.
                text = text.replaceAll("<dimen\\s+(name=\"[^\"]+\")\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" $1>$2</item>");
            } else {
                // Outside values files, "@id/ references become "@+id/, so aapt defines any id not
                // declared elsewhere. Only references that follow a double quote directly are
                // changed.
                text = text.replace("\"@id/", "\"@+id/");
            }
            // The file is written before extraction because extractInlineAttrs parses it from
            // disk.
            Files.writeString(dest, text);
            // This is a plain substring test, so only files that mention aapt:attr are parsed as
            // DOM.
            if (text.contains("aapt:attr")) extractInlineAttrs(dest, to);
        }
    }

    /** Moves each inline {@code <aapt:attr>} into a resource file of its own, referenced from the attribute. */
    static void extractInlineAttrs(Path file, Path res) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getElementsByTagNameNS to match by URI.
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(file.toFile());
        String baseName = file.getFileName().toString().replaceAll("\\.xml$", "");
        // The counter numbers the extracted files per source file, giving baseName__0, baseName__1
        // and so on.
        int n = 0;
        while (true) {
            // The NodeList is queried again on every pass because removals change the tree.
            NodeList found = doc.getElementsByTagNameNS(AAPT_NS, "attr");
            Element inline = null;
            for (int i = 0; i < found.getLength() && inline == null; i++) {
                Element e = (Element) found.item(i);
                // The first inline attribute with no nested one is picked, so the innermost ones
                // are extracted first. Their outer attribute then holds only a reference when its
                // own turn comes. The loop ends once none remain.
                if (e.getElementsByTagNameNS(AAPT_NS, "attr").getLength() == 0) inline = e;
            }
            if (inline == null) break;
            String attr = inline.getAttribute("name");
            Element content = null;
            for (Node c = inline.getFirstChild(); c != null; c = c.getNextSibling()) {
                // The last element child becomes the content of the new file; text and comment
                // nodes are ignored.
                if (c instanceof Element) content = (Element) c;
            }
            // The part after the colon is taken; with no colon, indexOf returns -1 and the whole
            // name is used.
            String local = attr.substring(attr.indexOf(':') + 1);
            // "animation" maps to animator, "interpolator" to interpolator, and anything else to
            // drawable. For example, android:src gives drawable/<base>__0.xml.
            String type = local.equals("animation") ? "animator" : local.equals("interpolator") ? "interpolator" : "drawable";
            String name = baseName + "__" + n++;
            Document part = f.newDocumentBuilder().newDocument();
            Element copy = (Element) part.importNode(content, true);
            // The android namespace is declared on the new root because it is no longer inherited
            // from the source document.
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
            part.appendChild(copy);
            // The file goes into the unqualified type folder (drawable, not drawable-v21),
            // whatever folder the source came from.
            Path dest = res.resolve(type).resolve(name + ".xml");
            Files.createDirectories(dest.getParent());
            write(part, dest);
            Element parent = (Element) inline.getParentNode();
            // The attribute is set on the parent under its original qualified name, for example
            // android:src="@drawable/foo__0". The android: prefix selects ANDROID_NS, and any
            // other prefix selects res-auto.
            parent.setAttributeNS(attr.startsWith("android:") ? ANDROID_NS : "http://schemas.android.com/apk/res-auto", attr, "@" + type + "/" + name);
            parent.removeChild(inline);
        }
        // The source file is rewritten once, after all extractions.
        write(doc, file);
    }

    static void write(Document doc, Path dest) throws Exception {
        // The default transformer copies the tree as-is. Only the encoding is set, and the
        // destination is overwritten.
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream o = Files.newOutputStream(dest)) {
            t.transform(new DOMSource(doc), new StreamResult(o));
        }
    }

    /**
     * Matches android:name, ?android:attr/name and ?android:name, both in attribute names such as
     * android:layout_width and in values. Names stop at the first character outside letters,
     * digits and underscore.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("(?:android:|\\?android:attr/|\\?android:)([A-Za-z0-9_]+)");
    /**
     * Group 1 is the type and group 2 the name, with dots allowed, as in style names like Theme.X.
     */
    static final Pattern ANDROID_REF = Pattern.compile("@android:([a-z]+)/([A-Za-z0-9_.]+)");

    /** Builds an "android" package holding the framework symbols newer than framework-res.apk, at their real ids. */
    static void buildFrameworkStub(List<Path> resDirs, Path androidAll, Path frameworkRes, Path dir, Path apk) throws Exception {
        // Collects every type/name already in framework-res.apk, so only symbols it lacks go into
        // the stub.
        Set<String> known = new HashSet<>();
        Matcher spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):").matcher(
                run(List.of("aapt", "dump", "resources", frameworkRes.toString())));
        while (spec.find()) known.add(spec.group(1) + "/" + spec.group(2).replace('.', '_'));
        // A TreeSet keeps public.xml in a stable sorted order.
        Set<String> wanted = new TreeSet<>();
        // Every XML file in every res folder is scanned, including the app's own.
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = Files.readString(p);
                    Matcher a = ANDROID_ATTR.matcher(text);
                    while (a.find()) wanted.add("attr/" + a.group(1));
                    Matcher r = ANDROID_REF.matcher(text);
                    while (r.find()) wanted.add(r.group(1) + "/" + r.group(2));
                }
            }
        }
        StringBuilder pub = new StringBuilder(), defs = new StringBuilder();
        // A null parent means only the android-all jar and the bootstrap classes are searched, not
        // the build's class path.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (String w : wanted) {
                String type = w.substring(0, w.indexOf('/')), name = w.substring(w.indexOf('/') + 1);
                // Symbols that framework-res.apk already defines are skipped.
                if (known.contains(type + "/" + name.replace('.', '_'))) continue;
                Integer id = null;
                try {
                    // The id is read from the nested class android.R$<type>. If the class or field
                    // is missing, the symbol is skipped. For example, attr/lStar, when absent from
                    // framework-res but present in android-all, gets the id of
                    // android.R$attr.lStar.
                    Field field = loader.loadClass("android.R$" + type).getField(name.replace('.', '_'));
                    id = field.getInt(null);
                } catch (ReflectiveOperationException e) {
                    continue;
                }
                // The public entry pins the real id, formatted as eight hex digits.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                // Each type gets a placeholder definition so aapt has something to compile. lStar
                // is declared as a float, and other attrs accept every format.
                switch (type) {
                    case "attr" -> defs.append(name.equals("lStar") ? "  <attr name=\"lStar\" format=\"float\"/>\n"
                            : "  <attr name=\"" + name + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction|enum|flags\"/>\n");
                    case "color" -> defs.append("  <color name=\"" + name + "\">#ff808080</color>\n");
                    case "dimen" -> defs.append("  <dimen name=\"" + name + "\">0dp</dimen>\n");
                    case "style" -> defs.append("  <style name=\"" + name + "\"/>\n");
                    case "string" -> defs.append("  <string name=\"" + name + "\">" + name + "</string>\n");
                    case "integer" -> defs.append("  <integer name=\"" + name + "\">0</integer>\n");
                    case "bool" -> defs.append("  <bool name=\"" + name + "\">false</bool>\n");
                    case "id" -> defs.append("  <item type=\"id\" name=\"" + name + "\"/>\n");
                    // Any other type, such as drawable, gets an item with a color value.
                    default -> defs.append("  <item type=\"" + type + "\" name=\"" + name + "\">#ff808080</item>\n");
                }
            }
        }
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // All public entries come before all definitions in a single values file.
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + defs + "</resources>\n");
        // The package "android" makes the stub's symbols resolve as android:type/name in the main
        // run.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        // -x asks aapt for non-application resource ids, in line with the framework ids pinned in
        // public.xml.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    }

    /** Writes each library's R with the names of its own R.txt and the ids of the final table. */
    static void writeLibraryRs(List<Lib> libs, Path finalSymbols, Path gen) throws IOException {
        Map<String, String> finalValues = new HashMap<>();
        for (String line : Files.readAllLines(finalSymbols)) {
            // R.txt lines look like "int drawable icon 0x7f020001". Splitting into four gives the
            // Java type, resource type, name and value, so the key "drawable/icon" maps to "int
            // 0x7f020001". Lines with fewer fields are ignored.
            String[] p = line.split(" ", 4);
            if (p.length == 4) finalValues.put(p[1] + "/" + p[2], p[0] + " " + p[3]);
        }
        // A TreeMap sorts packages and types. Libraries that share a package are merged into one
        // R.
        Map<String, Map<String, SortedSet<String>>> byPackage = new TreeMap<>();
        for (Lib lib : libs) {
            Path rtxt = lib.dir.resolve("R.txt");
            // Libraries are skipped when they have no package, when they use the package in
            // APP_PACKAGE, or when they ship no R.txt.
            if (lib.pkg.isEmpty() || lib.pkg.equals(APP_PACKAGE) || !Files.exists(rtxt)) continue;
            Map<String, SortedSet<String>> types = byPackage.computeIfAbsent(lib.pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                // Only names that also exist in the final table are kept; names from a library
                // R.txt that aapt did not emit are dropped.
                if (p.length == 4 && finalValues.containsKey(p[1] + "/" + p[2])) {
                    // A TreeSet removes duplicate names and sorts them.
                    types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
                }
            }
        }
        for (var e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue()) {
                    // Splitting into two separates the Java type (int or int[]) from its value,
                    // for example "int[]" and "{ 0x7f010001, 0x7f010002 }". An int[] value is
                    // trimmed of surrounding spaces.
                    String[] v = finalValues.get(t.getKey() + "/" + name).split(" ", 2);
                    sb.append("    public static final ").append(v[0]).append(' ').append(name).append(" = ")
                            .append(v[0].equals("int[]") ? v[1].trim() : v[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            // The output path mirrors the package, so a.b.c goes to a/b/c/R.java under gen.
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.toString());
        }
    }

    static String run(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout, so a single stream carries all output.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so the process cannot block on a full pipe.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            // The error names only the first two words of the command, for example "failed: aapt
            // package", and the full output is printed just before.
            throw new IOException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
        // The output is returned for callers that parse it, such as the aapt dump in
        // buildFrameworkStub.
        return output;
    }
}
