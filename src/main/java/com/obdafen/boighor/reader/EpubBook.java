/*
 * The constructor does all the work once: it extracts the archive, follows the first rootfile's
 * full-path to the OPF, maps each manifest item id to its href, and resolves every spine itemref
 * through that map to a File relative to the OPF's folder. After that chapters is the only state,
 * indexed from 0 in spine order, and html and baseUrl only read it.
 */
package com.obdafen.boighor.reader;

import android.net.Uri;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * An EPUB unzipped into a folder: container.xml leads to the OPF, whose spine gives the
 * chapters (or the pages of a fixed-layout book) in reading order.
 */
class EpubBook {
    final List<File> chapters = new ArrayList<>();

    EpubBook(File epub, File dir) throws Exception {
        unzip(epub, dir);
        // The "*" namespace matches rootfile, item and itemref whatever namespace the files
        // declare; only the first rootfile is used.
        Element rootFile = (Element) parse(new File(dir, "META-INF/container.xml"))
                .getElementsByTagNameNS("*", "rootfile").item(0);
        File opfFile = new File(dir, rootFile.getAttribute("full-path"));
        Document opf = parse(opfFile);

        Map<String, String> hrefs = new HashMap<>();
        NodeList items = opf.getElementsByTagNameNS("*", "item");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            hrefs.put(item.getAttribute("id"), item.getAttribute("href"));
        }
        NodeList spine = opf.getElementsByTagNameNS("*", "itemref");
        for (int i = 0; i < spine.getLength(); i++) {
            String href = hrefs.get(((Element) spine.item(i)).getAttribute("idref"));
            // Hrefs are URL-encoded, so Uri.decode turns "Chapter%201.xhtml" into "Chapter
            // 1.xhtml" before it becomes a path.
            chapters.add(new File(opfFile.getParentFile(), Uri.decode(href)));
        }
    }

    /** The chapter's XHTML with the given CSS added at the end of its head. */
    String html(int index, String css) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(chapters.get(index))) {
            SkyUtility.copy(in, bytes);
        }
        // The whole file is decoded as UTF-8 whatever encoding it declares.
        String html = bytes.toString("UTF-8");
        String style = "<style>" + css + "</style>";
        int head = html.toLowerCase().indexOf("</head>");
        // The close tag is found through a lower-cased copy, so "</HEAD>" also matches; without a
        // head, "<p>x</p>" becomes "<style>css</style><p>x</p>".
        return head < 0 ? style + html : html.substring(0, head) + style + html.substring(head);
    }

    /** The file:// URL the chapter's relative links resolve against. */
    String baseUrl(int index) {
        return Uri.fromFile(chapters.get(index)).toString();
    }

    private static Document parse(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // getElementsByTagNameNS matches on local names, which the parser sets only in
        // namespace-aware mode.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(file);
    }

    private static void unzip(File epub, File dir) throws IOException {
        // The trailing separator keeps a sibling such as "reader/book2" from passing the prefix
        // check for "reader/book".
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(epub)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dir, entry.getName());
                // entries that would land outside the folder are left out
                if (entry.isDirectory() || !out.getCanonicalPath().startsWith(root)) continue;
                // Parents are created per file because directory entries are skipped and may be
                // missing altogether.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    SkyUtility.copy(in, os);
                }
            }
        }
    }
}
