package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the platform over HTTP whether it is up. The system property platform.url points it at
 * another address.
 */
public final class HealthProbe {
    public static final String DEFAULT_URL = "https://plataforma.example/";
    public final int timeoutSeconds;

    /**
     * The byte is accepted only to match the call shape and is never stored.
     */
    public HealthProbe(int timeoutSeconds, byte ignored) {
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * True on a 2xx answer; false on any other status, failure or timeout.
     */
    public boolean isHealthy() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("platform.url", DEFAULT_URL)).openConnection();
            connection.setConnectTimeout(timeoutSeconds * 1000);
            connection.setReadTimeout(timeoutSeconds * 1000);
            try {
                int status = connection.getResponseCode();
                return status >= 200 && status < 300;
            } finally {
                connection.disconnect();
            }
        } catch (Exception error) {
            return false;
        }
    }
}
