/*
 * Stand-in for the app's API server (stubs/server): one posted request, its form fields (query string,
 * application/x-www-form-urlencoded or multipart/form-data, as ETUrlConnection sends them), its uploaded
 * files and the member of its bearer token.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

final class Req {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    final String path;
    /** Field names are matched ignoring case, as the real server's model binding does. */
    final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, byte[]> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    JSONObject me;
    String token;
    Store st;

    Req(String path, String query, String contentType, byte[] body) {
        this.path = path;
        form(query);
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
            multipart(contentType.substring(contentType.indexOf("boundary=") + 9).trim(), body);
        } else {
            form(new String(body, StandardCharsets.ISO_8859_1));
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            p.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(String boundary, byte[] body) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int end = next - 2;                                   // the CRLF before the next delimiter
            byte[] value = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, value, 0, value.length);
            Matcher n = NAME.matcher(headers);
            if (n.find()) {
                if (FILE.matcher(headers).find()) files.put(n.group(1), value);
                else p.put(n.group(1), new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** A posted field, trimmed; "" when missing. */
    String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    int i(String k, int def) {
        try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
    }

    boolean b(String k) {
        String v = s(k);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** The keys listed in a field, however the app wraps them: "1,2", "[1,2]" or "[{'pkey':'1'},{'pkey':'2'}]". */
    java.util.List<String> keys(String k) {
        java.util.List<String> l = new java.util.ArrayList<>();
        Matcher m = Pattern.compile("[A-Za-z0-9_]+").matcher(s(k));
        while (m.find()) if (!m.group().equalsIgnoreCase("pkey")) l.add(m.group());
        return l;
    }

    byte[] file() { return files.isEmpty() ? null : files.values().iterator().next(); }

    String mine() { return me == null ? "" : me.optString("pkey"); }
}
