/*
 * Stand-in for the app's API server (stubs/server): the small solid-colour PNGs it serves for member
 * photos, stickers, blog images and icons, drawn in code so no binary files are kept.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class Images {
    private static final Map<String, byte[]> CACHE = new HashMap<>();

    /** A size x size PNG of one colour picked from the name, with a lighter square in its middle. */
    static synchronized byte[] png(String name, int size) {
        return CACHE.computeIfAbsent(name + "@" + size, k -> {
            BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
            Graphics2D g = img.createGraphics();
            g.setColor(c);
            g.fillRect(0, 0, size, size);
            g.setColor(c.brighter());
            g.fillRect(size / 4, size / 4, size / 2, size / 2);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }
}
