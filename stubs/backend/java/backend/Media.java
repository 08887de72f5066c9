// Backend stand-in for the app's tests and start (not part of the app).
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Makes the files the server serves: EPUB books (reflowable and fixed-layout), WAV chapters and
 * PNG images. Output is deterministic, so a book's size stays the same for the whole run.
 */
final class Media {

    private static final long ZIP_TIME = 1704067200000L; // 2024-01-01, fixed so sizes never change

    /** A chapter of a reflowable book, or a page of a fixed-layout one (text = caption). */
    record Part(String title, String text, int color) {
    }

    private Media() {
    }

    /**
     * An EPUB 3: mimetype stored first, META-INF/container.xml, the OPF with manifest and spine,
     * a navigation document and one XHTML document per part. Fixed-layout books get one image page
     * per part and rendition:layout pre-paginated.
     */
    static byte[] epub(String id, String title, String author, String language, byte[] cover, List<Part> parts, boolean fixed) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
                ZipEntry entry = new ZipEntry("mimetype");
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(mimetype.length);
                CRC32 crc = new CRC32();
                crc.update(mimetype);
                entry.setCrc(crc.getValue());
                entry.setTime(ZIP_TIME);
                zip.putNextEntry(entry);
                zip.write(mimetype);
                zip.closeEntry();

                put(zip, "META-INF/container.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">\n"
                        + "  <rootfiles>\n    <rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>\n"
                        + "  </rootfiles>\n</container>\n");

                StringBuilder manifest = new StringBuilder();
                StringBuilder spine = new StringBuilder();
                StringBuilder nav = new StringBuilder();
                for (int i = 0; i < parts.size(); i++) {
                    Part part = parts.get(i);
                    String name = (fixed ? "page" : "chapter") + (i + 1);
                    manifest.append("    <item id=\"").append(name).append("\" href=\"").append(name)
                            .append(".xhtml\" media-type=\"application/xhtml+xml\"/>\n");
                    spine.append("    <itemref idref=\"").append(name).append("\"/>\n");
                    nav.append("      <li><a href=\"").append(name).append(".xhtml\">").append(esc(part.title())).append("</a></li>\n");
                    if (fixed) {
                        manifest.append("    <item id=\"img").append(i + 1).append("\" href=\"images/").append(name)
                                .append(".png\" media-type=\"image/png\"/>\n");
                        put(zip, "OEBPS/images/" + name + ".png", png(600, 800, part.color(), 0xF5F0E1, 0.8));
                        put(zip, "OEBPS/" + name + ".xhtml", xhtml(part.title(), language,
                                "<meta name=\"viewport\" content=\"width=600, height=800\"/>",
                                "<div class=\"page\"><img src=\"images/" + name + ".png\" alt=\"" + esc(part.title())
                                        + "\"/><p class=\"caption\">" + esc(part.text()) + "</p></div>"));
                    } else {
                        StringBuilder body = new StringBuilder("<h2>").append(esc(part.title())).append("</h2>\n");
                        for (String paragraph : part.text().split("\n\n")) {
                            body.append("<p>").append(esc(paragraph).replace("\n", "<br/>")).append("</p>\n");
                        }
                        put(zip, "OEBPS/" + name + ".xhtml", xhtml(part.title(), language, "", body.toString()));
                    }
                }
                put(zip, "OEBPS/cover.png", cover);
                put(zip, "OEBPS/style.css", fixed
                        ? "body{margin:0}.page{position:relative;width:600px;height:800px}.page img{width:600px;height:800px}"
                        + ".caption{position:absolute;left:24px;right:24px;bottom:16px;font-size:26px;color:#222}\n"
                        : "body{font-family:serif;line-height:1.5;margin:1em}h2{text-align:center}\n");
                put(zip, "OEBPS/nav.xhtml", xhtml(title, language, "",
                        "<nav epub:type=\"toc\" id=\"toc\"><h1>" + esc(title) + "</h1>\n    <ol>\n" + nav + "    </ol></nav>"));
                put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"bookid\""
                        + (fixed ? " prefix=\"rendition: http://www.idpf.org/vocab/rendition/#\"" : "") + ">\n"
                        + "  <metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n"
                        + "    <dc:identifier id=\"bookid\">urn:bookshelf:" + id + "</dc:identifier>\n"
                        + "    <dc:title>" + esc(title) + "</dc:title>\n"
                        + "    <dc:creator>" + esc(author) + "</dc:creator>\n"
                        + "    <dc:language>" + language + "</dc:language>\n"
                        + "    <meta property=\"dcterms:modified\">2024-01-01T00:00:00Z</meta>\n"
                        + "    <meta name=\"cover\" content=\"cover\"/>\n"
                        + (fixed ? "    <meta property=\"rendition:layout\">pre-paginated</meta>\n"
                        + "    <meta property=\"rendition:spread\">none</meta>\n" : "")
                        + "  </metadata>\n  <manifest>\n"
                        + "    <item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>\n"
                        + "    <item id=\"css\" href=\"style.css\" media-type=\"text/css\"/>\n"
                        + "    <item id=\"cover\" href=\"cover.png\" media-type=\"image/png\" properties=\"cover-image\"/>\n"
                        + manifest + "  </manifest>\n  <spine>\n" + spine + "  </spine>\n</package>\n");
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An HTML page of a book's first part, served as its free preview. */
    static String preview(String title, Part first) {
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h2>"
                + esc(first.title()) + "</h2><p>" + esc(first.text()).replace("\n\n", "</p><p>").replace("\n", "<br>")
                + "</p></body></html>";
    }

    private static String xhtml(String title, String language, String head, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE html>\n"
                + "<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\" xml:lang=\""
                + language + "\" lang=\"" + language + "\">\n<head><meta charset=\"utf-8\"/><title>" + esc(title)
                + "</title>" + head + "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"/></head>\n<body>\n"
                + body + "\n</body>\n</html>\n";
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        put(zip, name, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(ZIP_TIME);
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * A mono 16-bit PCM WAV at 8 kHz: a soft tone of the given pitch that fades in and out, with a
     * short pause every second so chapters sound apart.
     */
    static byte[] wav(int seconds, double hertz) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteBuffer buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1.0, Math.min(i, samples - i) / (rate * 0.05));
            boolean pause = i % rate > rate * 0.8;
            double value = pause ? 0 : Math.sin(2 * Math.PI * hertz * i / rate) * 0.3 * fade;
            buf.putShort((short) (value * Short.MAX_VALUE));
        }
        return buf.array();
    }

    /** A PNG of two solid colours: the top share in one, the rest in the other. */
    static byte[] png(int width, int height, int top, int bottom, double split) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(raw, new Deflater(9))) {
                byte[] row = new byte[1 + width * 3];
                for (int y = 0; y < height; y++) {
                    int rgb = y < height * split ? top : bottom;
                    for (int x = 0; x < width; x++) {
                        row[1 + x * 3] = (byte) (rgb >> 16);
                        row[2 + x * 3] = (byte) (rgb >> 8);
                        row[3 + x * 3] = (byte) rgb;
                    }
                    out.write(row);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                    .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
