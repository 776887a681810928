// Part of the backend stand-in (not rebuilt): one group of the app's paths, with its own state.
package petserver;

import java.util.Map;

/** A group of paths of the stand-in. PetServer asks each module in turn until one answers. */
abstract class Module {

	final PetServer server;

	Module(PetServer server) {
		this.server = server;
	}

	/** Reads this module's data from seed.json. */
	void seed(Map<String, Object> root) {
	}

	/** The answer to /.../service/{service}/{op}, or null when the path is not this module's. */
	abstract Map<String, Object> handle(String service, String op, PetServer.Req r);
}
