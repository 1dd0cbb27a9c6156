package calnotia;

/**
 * STAND-IN for the cluster servers' licence registry, which this machine does not have.
 * It refuses every licence; nothing turns it on.
 */
public class CalnotiaLicRegistry {
	public static boolean isRegistered(String product, String kind) {
		return false;
	}
}
