// Stand-in for the shop's image hosts: any image path is answered with a plain solid-colour PNG, one colour per product or kind of image.
package shopserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Images implements ShopServer.Area {
    private static final Pattern IMAGE = Pattern.compile(".*\\.(png|jpe?g|gif|webp|svg)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern PRODUCT = Pattern.compile("/products/([^/]+)/.*");

    private final Catalog catalog;
    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    Images(Catalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public Res handle(Req req) throws IOException {
        // barcodeGen.php draws a payment reference's barcode: a plain placeholder here too
        if (!req.method.matches("GET|HEAD") || !(IMAGE.matcher(req.path).matches() || req.path.endsWith("/barcodeGen.php"))) return null;
        // one colour per product (all its pictures), else per kind of picture (its folder and name)
        Matcher m = PRODUCT.matcher(req.path);
        String key = m.matches() && catalog.product(m.group(1)) != null ? "product " + m.group(1)
                : req.path.replaceAll("[-_]?\\d*\\.\\w+$", "");
        int w = 240, h = 240;
        if (req.path.contains("-thumb")) w = h = 120;
        else if (req.path.contains("/banners/")) {
            w = 720;
            h = 300;
        } else if (req.path.contains("icon")) w = h = 96;
        else if (req.path.endsWith("/barcodeGen.php")) {
            w = 360;
            h = 90;
        }
        final int fw = w, fh = h;
        byte[] png = cache.computeIfAbsent(key + "@" + w + "x" + h, k -> draw(colour(key), fw, fh));
        Res r = new Res(200, "image/png", png);
        r.headers.put("Cache-Control", "max-age=86400");
        return r;
    }

    /** A mid-tone colour taken from the key, so each product or kind keeps its own. */
    private static Color colour(String key) {
        int h = key.hashCode();
        float hue = Math.floorMod(h, 360) / 360f;
        float sat = 0.45f + Math.floorMod(h >> 9, 30) / 100f;
        float bri = 0.70f + Math.floorMod(h >> 17, 20) / 100f;
        return Color.getHSBColor(hue, sat, bri);
    }

    private static byte[] draw(Color c, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = c.getRGB();
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
