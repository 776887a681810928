// Part of the backend stand-in (not rebuilt): the app's version check and the APK of the newest version.
package petserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * version/versionController: the newest version code and the address of its APK, which this
 * server serves (seed key "version").
 */
class Version extends Module {

	private String version = "1";
	private String apkUrl;

	Version(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		Map<String, Object> m = (Map<String, Object>) root.get("version");
		if (m == null) {
			return;
		}
		version = PetServer.str(m.get("version"));
		String name = PetServer.str(m.get("apk"));
		server.uploads.put(name, new PetServer.Upload("application/vnd.android.package-archive", apk(version)));
		apkUrl = PetServer.BASE + "/petshop/upload/" + name;
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if (!"version".equals(service) || !"versionController".equals(op)) {
			return null;
		}
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("version", version);
		m.put("downloadAPKUrl", apkUrl);
		return PetServer.ok(m);
	}

	/** A small APK-shaped archive (a zip with a manifest entry) standing for the new version. */
	private static byte[] apk(String version) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(out);
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			zip.write(("<manifest package=\"cn.evrovel.petapp\" android:versionCode=\"" + version + "\" />")
					.getBytes("UTF-8"));
			zip.putNextEntry(new ZipEntry("classes.dex"));
			zip.write(new byte[32 * 1024]);
			zip.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
