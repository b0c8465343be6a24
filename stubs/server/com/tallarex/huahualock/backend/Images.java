/*
 * Part of the stand-in for the app's backend (test scope, not part of the app): the files it serves, made on request.
 * Images are plain solid PNGs whose colour comes from what they show and whose size is the one asked for.
 */
package com.tallarex.huahualock.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Images {

	private static final int MAX_SIDE = 4096;
	private static final Map<String, byte[]> cache = new ConcurrentHashMap<>();

	private Images() {
	}

	/** A w x h PNG in one colour, chosen from kind and id (the same pair always gives the same colour). */
	static byte[] solidPng(String kind, int id, int w, int h) {
		final int width = Math.max(1, Math.min(MAX_SIDE, w));
		final int height = Math.max(1, Math.min(MAX_SIDE, h));
		return cache.computeIfAbsent(kind + ":" + id + ":" + width + "x" + height, k -> {
			if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
			BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(colour(kind, id));
			g.fillRect(0, 0, width, height);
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

	private static Color colour(String kind, int id) {
		int hash = (kind.hashCode() * 31 + id) * 0x9E3779B1;
		float hue = ((hash >>> 8) & 0xFFFF) / 65536f;
		return Color.getHSBColor(hue, 0.45f, 0.85f);
	}

	/** A small APK-named package: a zip holding a manifest-like text naming the version. */
	static byte[] apk(String version, int innerVersion) {
		// The result is a plain zip whose only entry is META-INF/VERSION.txt. A real APK also
		// holds AndroidManifest.xml and compiled code and is signed, so Android's package
		// installer would refuse to install these bytes.
		return cache.computeIfAbsent("apk:" + version + ":" + innerVersion, k -> {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(out)) {
				zip.putNextEntry(new ZipEntry("META-INF/VERSION.txt"));
				zip.write(("version=" + version + "\ninner_version=" + innerVersion + "\n").getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			return out.toByteArray();
		});
	}
}
